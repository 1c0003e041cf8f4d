package dorvavel;

import java.util.EventObject;

/**
 * Status notification carrying a public message string that starts as null.
 */
public class DepositStatusEvent extends EventObject {
	public String message = null;

	public DepositStatusEvent(Object source) {
		super(source);
	}
}
