/*
 * Carries a warning code and description to a PricelevelEventListener, with the firing bean as the
 * event's source.
 */
package dorvavel;

import java.util.EventObject;

public class PricelevelWarningEvent extends EventObject {

    public int code = 0;
    public String description = null;

    public PricelevelWarningEvent(Object source) {
		
        super(source);
    }
}
