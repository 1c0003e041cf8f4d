/*
 * Callback interface receiving Salesreceipt error, status and warning events in separate methods.
 */
package dorvavel;

import java.util.EventListener;

public interface SalesreceiptEventListener extends EventListener {
   public void error(SalesreceiptErrorEvent evt);
   public void status(SalesreceiptStatusEvent evt);
   public void warning(SalesreceiptWarningEvent evt);
}
