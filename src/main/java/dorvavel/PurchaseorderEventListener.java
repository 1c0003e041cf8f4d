/*
 * Callback interface receiving the error, status and warning events, one method per event type.
 */
package dorvavel;

import java.util.EventListener;

/**
 * Purchaseorder listener
 */
public interface PurchaseorderEventListener extends EventListener {

    public void error(dorvavel.PurchaseorderErrorEvent event);

    public void status(dorvavel.PurchaseorderStatusEvent event);

    public void warning(dorvavel.PurchaseorderWarningEvent event);
}
