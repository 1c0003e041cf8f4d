/*
 * An error notification carrying a public numeric code and description, which default to 0 and
 * null.
 */
package dorvavel;

import java.util.EventObject;

public class JournalentryErrorEvent extends EventObject
{
	
	public int errorCode = 0;
	public String description = null;
	
	public JournalentryErrorEvent(Object source)
	{
		super( source );
	}
	
}
