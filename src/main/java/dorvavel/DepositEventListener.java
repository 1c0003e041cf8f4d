/*
 * Callback contract with one method each for error, status and warning events.
 */
package dorvavel;

import java.util.EventListener;

public interface DepositEventListener extends EventListener {
	void error(DepositErrorEvent e);
	void status(DepositStatusEvent event);
	void warning(DepositWarningEvent e);
}
