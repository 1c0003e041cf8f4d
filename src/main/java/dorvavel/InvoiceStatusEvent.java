/*
 * Carries one status message to listeners; message starts null until the sender sets it.
 */
package dorvavel;

import java.util.EventObject;

/** InvoiceStatus property event object
 */
public class InvoiceStatusEvent extends EventObject {
    public  String     message;
    
    public InvoiceStatusEvent(Object source) {
        super(source);
        message = null;
    }
}
