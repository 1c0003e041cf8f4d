/*
 * Receives error, status and warning events; Account holds one listener.
 */
package dorvavel;

public interface AccountEventListener extends java.util.EventListener 
{
	public void error(AccountErrorEvent e);
	public void status(AccountStatusEvent e);
	public void warning(AccountWarningEvent e);
}
