/*
 * Warning code and description passed to AccountEventListener.warning; the defaults are 0 and
 * null.
 */
package dorvavel;

import java.util.EventObject;

public class AccountWarningEvent extends EventObject 
{
	public int code = 0;
	public java.lang.String description = null;

	public AccountWarningEvent(Object source) 
	{
		super(source);
	}
}
