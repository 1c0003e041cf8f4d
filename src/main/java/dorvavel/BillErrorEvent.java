package dorvavel;

import java.util.EventObject;

/**
 * This class encapsulates the details of an error that occured.
 */
public class BillErrorEvent extends EventObject {

	/**
	 * Both fields keep these defaults until the code that fires the event sets them.
	 */
	public int errorCode = 0;

	public String description = null;

	/**
	 * 
	 * @param source The object on which the Event occurred.
	 */
	public BillErrorEvent(Object source) {
		// The source passed here must not be null; EventObject rejects a null source.
		super(source);
	}
}
