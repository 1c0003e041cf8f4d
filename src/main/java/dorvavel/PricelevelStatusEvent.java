/*
 * Carries one status message to a PricelevelEventListener, with the firing bean as the event's
 * source.
 */
package dorvavel;

import java.util.EventObject;

public class PricelevelStatusEvent extends EventObject {

    public String message = null;

    public PricelevelStatusEvent(Object source) {
		
        super(source);
    }
}
