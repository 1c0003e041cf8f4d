package dorvavel;

import java.util.EventObject;

/**
* The <code>ItemStatusEvent<code> class extends java.util.EventObject and carries a status message
* reported by the Item class.
*/
public class ItemStatusEvent extends EventObject
{
	/**
	 * The status message.
	 */
	public String message = null;
	/*
	 * <code>This constructor initializes the EventObject</code>
	 */
	public ItemStatusEvent( Object source )
	{
		// A null source throws IllegalArgumentException, and message stays null until the sender
		// sets it.
		super( source );
	}
}
