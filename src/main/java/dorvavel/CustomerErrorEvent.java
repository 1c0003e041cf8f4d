/*
 * Event object carrying a numeric error code and description for listeners.
 */
package dorvavel;

import java.util.EventObject;

public class CustomerErrorEvent extends EventObject {
  public int errorCode = 0;
  public String description = null;
  
  public CustomerErrorEvent(Object source) {
    super(source);
  }
}
