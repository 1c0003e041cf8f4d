/*
 * A status notification whose only payload is the public message text.
 */
package dorvavel;

import java.util.EventObject;

public class JournalentryStatusEvent extends EventObject
{
	
	public String message = null;
	
	public JournalentryStatusEvent(Object source)
	{
		super( source );
	}
	
}
