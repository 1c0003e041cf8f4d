package dorvavel;

/**
 * Carries a warning code and text; listeners read the public fields.
 */
public class EstimateWarningEvent extends java.util.EventObject {

	public int code = 0;

	public String description = null;

	/**
	 * Constructs an EstimateWarningEvent object.
	 * @param source The object that fired the event.
	 */
	public EstimateWarningEvent(Object source) {
		super(source);
	}
}
