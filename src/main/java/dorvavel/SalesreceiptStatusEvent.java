/*
 * Carries a text message for Salesreceipt status notifications.
 */
package dorvavel;

import java.util.EventObject;

public class SalesreceiptStatusEvent extends EventObject {
   public String message = null;

   public SalesreceiptStatusEvent(Object source) {
    super(source);
   }
}
