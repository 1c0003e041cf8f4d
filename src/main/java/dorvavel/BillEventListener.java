package dorvavel;

import java.util.EventListener;

/**
 * <p/>This interface receives one or more event notification messages with details on error, warning or status messages
 * received from QuickBooks. Among these messages are included details on error message errorCode, warning message code, or status messages.
 * <p/>Use this interface as a template to allow an object to handle any of these events.
 */
public interface BillEventListener extends EventListener {

	/**
	 * Using this method, other objects receive notifications about the occurrence of any status change.
	 */
	public void status(BillStatusEvent e);

	/**
	 * Using this method, other objects receive notifications of warnings of different natures. 
	 */
	public void warning(BillWarningEvent e);

	/**
	 * Using this method, other objects receive notifications of errors of different severity, including QuickBooks program errors.
	 */
	public void error(BillErrorEvent e);
}
