/*
 * Carries an error code and description to a PricelevelEventListener, with the firing bean as the
 * event's source.
 */
package dorvavel;

import java.util.EventObject;

public class PricelevelErrorEvent extends EventObject {

    public int errorCode = 0;
    public String description = null;

    public PricelevelErrorEvent(Object source) {
		
        super(source);
    }
}
