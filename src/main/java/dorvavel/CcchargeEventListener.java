/*
 * Callbacks a listener implements to receive error, status and warning events, one method each.
 */
package dorvavel;

import java.util.EventListener;

public abstract interface CcchargeEventListener extends EventListener {
	public abstract void error(CcchargeErrorEvent evt);
	public abstract void status(CcchargeStatusEvent evt);
	public abstract void warning(CcchargeWarningEvent evt);
}
