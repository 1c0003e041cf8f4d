/*
 * Carries a warning from a source; code starts 0, description null.
 */
package dorvavel;

import java.util.EventObject;

public class ObjsearchWarningEvent extends EventObject
{
    public int code = 0;
    public String description = null;
    
    public ObjsearchWarningEvent(Object source)
    {
        super(source);
    }
}
