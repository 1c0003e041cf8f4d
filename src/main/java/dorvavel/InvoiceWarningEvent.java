/*
 * Carries a warning code and description to listeners; they start as 0 and null until the sender
 * sets them.
 */
package dorvavel;

import java.util.EventObject;

/** InvoiceWarning property event object
 */
public class InvoiceWarningEvent extends EventObject {
    
    public  int        code;
    public  String     description;
    
    public InvoiceWarningEvent(Object source) {
        super(source);
        code = 0;
        description = null;
    }
}
