/*
 * Carries a code and description for Salesreceipt warning notifications.
 */
package dorvavel;

import java.util.EventObject;

public class SalesreceiptWarningEvent extends EventObject {
   public int code = 0;
   public String description = null;

   public SalesreceiptWarningEvent(Object source) {
    super(source);
   }
}
