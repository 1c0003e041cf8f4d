/*
 * Event object holding an error code and description; the constructor starts them at 0 and null.
 */
package dorvavel;

import java.util.EventObject;

public class PurchaseorderErrorEvent extends EventObject {

    public int errorCode;
    public String description;

    /** Creates a new instance of PurchaseorderErrorEvent */
    public PurchaseorderErrorEvent(Object source) {
        super(source);
        this.errorCode = 0;
        this.description = null;
    }
}
