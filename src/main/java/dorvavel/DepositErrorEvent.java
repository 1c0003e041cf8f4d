/*
 * Error notification carrying a public numeric code (default 0) and description (default null).
 */
package dorvavel;

import java.util.EventObject;

public class DepositErrorEvent extends EventObject {
	public int errorCode = 0;
	public String description = null;

	public DepositErrorEvent(Object source) {
		super(source);
	}
}
