/*
 * Error code and description passed to AccountEventListener.error; the defaults are 0 and null.
 */
package dorvavel;

import java.util.EventObject;

public class AccountErrorEvent extends EventObject 
{
	public int errorCode = 0;
	public java.lang.String description = null;

	public AccountErrorEvent(Object source) 
	{
		super(source);
	}
}
