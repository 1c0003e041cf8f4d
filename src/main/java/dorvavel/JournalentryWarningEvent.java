/*
 * A warning notification carrying a public numeric code and description, which default to 0 and
 * null.
 */
package dorvavel;

import java.util.EventObject;

public class JournalentryWarningEvent extends EventObject
{
	
	public int code = 0;
	public String description = null;
	
	public JournalentryWarningEvent(Object source)
	{
		super( source );
	}
	
}
