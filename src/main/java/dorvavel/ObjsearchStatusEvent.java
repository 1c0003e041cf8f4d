/*
 * Carries a status message from the given source; message starts null.
 */
package dorvavel;

import java.util.EventObject;

public class ObjsearchStatusEvent extends EventObject
{
    public String message = null;
    
    public ObjsearchStatusEvent(Object source)
    {
        super(source);
    }
}
