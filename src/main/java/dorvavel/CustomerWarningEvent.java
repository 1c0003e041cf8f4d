/*
 * Event object carrying a numeric warning code and description for listeners.
 */
package dorvavel;

import java.util.EventObject;

public class CustomerWarningEvent extends EventObject {
  public int code = 0;
  public String description = null;
  
  public CustomerWarningEvent(Object source) {
    super(source);
  }
}
