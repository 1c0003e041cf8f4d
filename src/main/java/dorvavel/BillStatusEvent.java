package dorvavel;

import java.util.EventObject;

/**
 * This class encapsulates the contents of a notification of a certain status (progress of the transaction). 
 */
public class BillStatusEvent extends EventObject {

	/**
	 * Stays null until the firing code assigns a message.
	 */
	public String message = null;

	/**
	 * 
	 * @param source The object on which the Event occurred.
	 */
	public BillStatusEvent(Object source) {
		super(source);
	}
}
