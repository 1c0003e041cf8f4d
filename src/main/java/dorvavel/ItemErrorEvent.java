package dorvavel;

import java.util.EventObject;

/**
* The <code>ItemErrorEvent<code> class extends java.util.EventObject and carries an error reported by the Item class.
* ItemWarningEvent and ItemStatusEvent are used to identify other behaviors of the class.
*/
public class ItemErrorEvent extends EventObject
{
	/** 
	 * <code>public int errorCode = 0</code>
	 * The code of the error.
	 */
	public int errorCode = 0;
	/** 
	 * <code>public String description = null</code>
	 * A description of the error.
	 */
	public String description = null;
	/*
	 * <code>This constructor initializes the EventObject</code>
	 */
	public ItemErrorEvent(Object source)
	{
		// Source is the object raising the error. EventObject throws IllegalArgumentException when
		// source is null.
		super(source);
	}
}
