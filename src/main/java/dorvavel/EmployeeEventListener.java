/*
 * Listener with one callback for each of the status, warning and error event types.
 */
package dorvavel;

public interface EmployeeEventListener extends java.util.EventListener
{
   public void status(EmployeeStatusEvent e);
   public void warning(EmployeeWarningEvent e);
   public void error(EmployeeErrorEvent e);
}
