package dorvavel;

import java.util.EventObject;

/**
 * Carries a status message to PurchaseorderEventListener.status.
 */
public class PurchaseorderStatusEvent extends EventObject {

    public String message;

    /** Creates a new instance of PurchaseorderStatusEvent */
    public PurchaseorderStatusEvent(Object source) {
        super(source);
        // Null until the firer sets it.
        this.message = null;
    }
}
