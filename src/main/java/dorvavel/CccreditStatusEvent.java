/*
 * Event carrying a progress message string, null until a sender sets it.
 */
package dorvavel;

import java.util.EventObject;

public class CccreditStatusEvent extends EventObject {
    public CccreditStatusEvent(Object source) {
        super(source);
    }

/**
 * A progress message.
 */
    public String message = null;
}
