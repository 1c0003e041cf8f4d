/*
 * Callback contract for receiving estimate status, error and warning events.
 */
package dorvavel;

public interface EstimateEventListener extends java.util.EventListener {

	public void status(EstimateStatusEvent event);

	public void error(EstimateErrorEvent event);

	public void warning(EstimateWarningEvent event);
}
