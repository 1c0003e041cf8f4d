/*
 * The callback contract for journal entry listeners, which receive error, warning and status
 * events.
 */
package dorvavel;

import java.util.EventListener;

public interface JournalentryEventListener extends EventListener
{
	public void error( JournalentryErrorEvent e ) ;
	public void warning( JournalentryWarningEvent e ) ;
	public void status( JournalentryStatusEvent e ) ;
}
