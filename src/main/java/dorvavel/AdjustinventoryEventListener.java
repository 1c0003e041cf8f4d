/*
 * Receives the error, status and warning events that Adjustinventory raises through its fire
 * methods.
 */
package dorvavel;

import java.util.EventListener;

public interface AdjustinventoryEventListener extends EventListener {
	
	public void error(AdjustinventoryErrorEvent e);
	public void status(AdjustinventoryStatusEvent e);
	public void warning(AdjustinventoryWarningEvent e);	
}
