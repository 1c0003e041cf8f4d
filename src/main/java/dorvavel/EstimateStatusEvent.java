package dorvavel;

/**
 * Carries a status message; null until the sender fills it in.
 */
public class EstimateStatusEvent extends java.util.EventObject {

	public String message = null;

	/**
	 * Constructs an EstimateStatusEvent object.
	 * @param source The object that fired the event.
	 */
	public EstimateStatusEvent(Object source) {
		super(source);
	}
}
