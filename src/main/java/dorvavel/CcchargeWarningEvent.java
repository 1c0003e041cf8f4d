/*
 * Event object carrying a warning code, default 0, and a description, default null.
 */
package dorvavel;

import java.util.EventObject;

public class CcchargeWarningEvent extends EventObject {
	public int code = 0;
	public String description = null;

	public CcchargeWarningEvent(Object source) {
		super(source);
	}
}
