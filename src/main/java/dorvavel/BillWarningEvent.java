package dorvavel;

import java.util.EventObject;

/**
 * This class encapsulates the contents of a warning sent from QuickBooks. 
 */
public class BillWarningEvent extends EventObject {

	/**
	 * Both fields keep these defaults until the firing code sets them.
	 */
	public int code = 0;

	public String description = null;

	/**
	 * 
	 * @param source The object on which the Event occurred.
	 */
	public BillWarningEvent(Object source) {
		super(source);
	}
}
