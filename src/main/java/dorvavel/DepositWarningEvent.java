package dorvavel;

import java.util.EventObject;

/**
 * Warning notification carrying a public numeric code (default 0) and description (default null).
 */
public class DepositWarningEvent extends EventObject {
	public int code = 0;
	public String description = null;

	public DepositWarningEvent(Object source) {
		super(source);
	}
}
