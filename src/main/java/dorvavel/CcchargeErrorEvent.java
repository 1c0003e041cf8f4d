/*
 * Event object carrying an error code, default 0, and a description, default null.
 */
package dorvavel;

import java.util.EventObject;

public class CcchargeErrorEvent extends EventObject {
	public int errorCode = 0;
	public String description = null;

	public CcchargeErrorEvent(Object source) {
		super(source);
	}
}
