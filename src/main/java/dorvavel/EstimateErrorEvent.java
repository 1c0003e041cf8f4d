package dorvavel;

/**
 * Carries an error code and text; listeners read the public fields.
 */
public class EstimateErrorEvent extends java.util.EventObject {

	public int errorCode = 0;

	public String description = null;

	/**
	 * Constructs an EstimateErrorEvent object.
	 * @param source The object that fired the event.
	 */
	public EstimateErrorEvent(Object source) {
		super(source);
	}
}
