/*
 * Receives the error, status and warning events that Timetracking fires.
 */
package dorvavel;

public interface TimetrackingEventListener extends java.util.EventListener {

   void error(TimetrackingErrorEvent e);
   void status(TimetrackingStatusEvent e);
   void warning(TimetrackingWarningEvent e);
}
