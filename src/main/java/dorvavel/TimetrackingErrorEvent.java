/*
 * Event object carrying an error code and description to a listener's error callback.
 */
package dorvavel;

public class TimetrackingErrorEvent extends java.util.EventObject {

   public int errorCode = 0;    // Error Code
   public String description = null;    // Error Description

   public TimetrackingErrorEvent(Object source) {
      super(source);
   }
}
