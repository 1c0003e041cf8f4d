/*
 * Event object carrying a warning code, zero by default, and description text.
 */
package dorvavel;

public class AdjustinventoryWarningEvent extends java.util.EventObject {

  public AdjustinventoryWarningEvent(Object source) {
    super(source);
  }
  public int code = 0;
  public String description = null;

}
