/*
 * Carries an error from the given source; errorCode and description start at 0 and null.
 */
package dorvavel;

import java.util.EventObject;

public class ObjsearchErrorEvent extends EventObject
{
    public int errorCode = 0;
    public String description = null;
    
    public ObjsearchErrorEvent(Object source)
    {
        super(source);
    }
}
