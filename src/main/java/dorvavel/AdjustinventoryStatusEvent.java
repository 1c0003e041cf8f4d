/*
 * Event object carrying a status message string, null until the sender fills it in.
 */
package dorvavel;

public class AdjustinventoryStatusEvent extends java.util.EventObject {

  public AdjustinventoryStatusEvent(Object source) {
    super(source);
  }
  public String message = null;

}
