/*
 * Event object carrying one status message, null until assigned.
 */
package dorvavel;

import java.util.EventObject;

public class CcchargeStatusEvent extends EventObject {
	public String message = null;

	public CcchargeStatusEvent(Object source) {
		super(source);
	}
}
