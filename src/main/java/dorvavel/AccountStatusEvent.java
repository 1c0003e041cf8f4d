/*
 * Status message passed to AccountEventListener.status; it starts null.
 */
package dorvavel;

import java.util.EventObject;

public class AccountStatusEvent extends EventObject 
{
	public java.lang.String message = null;

	public AccountStatusEvent(Object source) 
	{
		super(source);
	}
}
