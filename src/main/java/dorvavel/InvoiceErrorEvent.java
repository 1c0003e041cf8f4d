/*
 * Carries an error code and description to listeners; they start as 0 and null until the sender
 * sets them.
 */
package dorvavel;

import java.util.EventObject;

/** InvoiceError property event object
 */
public class InvoiceErrorEvent extends EventObject {
    
    public  int        errorCode;
    public  String     description;
    
    public InvoiceErrorEvent(Object source) {
        super(source);
        errorCode = 0;
        description = null;
    }
}
