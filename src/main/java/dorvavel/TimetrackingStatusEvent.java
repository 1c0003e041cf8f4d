/*
 * Event object carrying one status message to a listener's status callback.
 */
package dorvavel;

public class TimetrackingStatusEvent extends java.util.EventObject {

   public String message = null;    // Message

   public TimetrackingStatusEvent(Object source) {
      super(source);
   }
}
