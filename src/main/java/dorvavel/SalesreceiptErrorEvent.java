/*
 * Carries an error code and description for Salesreceipt error notifications.
 */
package dorvavel;

import java.util.EventObject;

public class SalesreceiptErrorEvent extends EventObject {
   public int errorCode = 0;
   public String description = null;

   public SalesreceiptErrorEvent(Object source) {
    super(source);
   }
}
