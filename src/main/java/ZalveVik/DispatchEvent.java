/*
 * AWT active event with a throwaway Object source; dispatching it does nothing.
 */
package ZalveVik;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;

public class DispatchEvent extends AWTEvent implements ActiveEvent {
	public DispatchEvent() {
		super(new Object(), 0);
	}

	public void dispatch() {
	} // Do nothing.
}
