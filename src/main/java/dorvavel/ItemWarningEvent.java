package dorvavel;

import java.util.EventObject;

/**
* The <code>ItemWarningEvent<code> class extends java.util.EventObject and carries a warning
* reported by the Item class.
*/
public class ItemWarningEvent extends EventObject
{
	/**
	 * <code>public int code = 0</code>
	 * The code of the warning.
	 */
	public int code = 0;
	/**
	 * <code>public String description = null</code>
	 * A description of the warning.
	 */
	public String description = null;
	/*
	 * <code>This constructor initializes the EventObject</code>
	 */
	public ItemWarningEvent(Object source)
	{
		// A null source throws IllegalArgumentException, and code and description stay 0 and null
		// until the sender assigns them.
		super(source);
	}
}
