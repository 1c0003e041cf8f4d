/*
 * Event object holding a warning code and description; the constructor starts them at 0 and null.
 */
package dorvavel;

import java.util.EventObject;

public class PurchaseorderWarningEvent extends EventObject {

    public int code;
    public String description;

    /** Creates a new instance of PurchaseorderWarningEvent */
    public PurchaseorderWarningEvent(Object source) {
        super(source);
        this.code = 0;
        this.description = null;
    }
}
