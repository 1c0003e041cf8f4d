/*
 * Event object carrying a warning code and description to a listener's warning callback.
 */
package dorvavel;

public class TimetrackingWarningEvent extends java.util.EventObject {

   public int code = 0;    // Warning Code
   public String description = null;    // Warning Description

   public TimetrackingWarningEvent(Object source) {
      super(source);
   }
}
