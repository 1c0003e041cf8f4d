package dorvavel;

import java.util.EventListener;

/**
* <code>ItemEventListener interface<code> extends EventListener and receives the error, status and warning
* events of the Item class.
*/
public interface ItemEventListener extends EventListener
{
	/**
	 * <code>
	 * Receives an ItemStatusEvent describing the status of the process taking place.
	 * </code>
	 * @see ItemStatusEvent
	 */
	void status(ItemStatusEvent ItemStatusEvent);
	/**
	 * <code>
	 * Receives an ItemWarningEvent.
	 * </code>
	 * @see ItemWarningEvent
	 * */
	void warning(ItemWarningEvent ItemWarningEvent);
	/**
	 * <code>Receives an ItemErrorEvent reporting an error.</code>
	 * @see ItemErrorEvent
	 */
	void error(ItemErrorEvent ItemErrorEvent);
}
