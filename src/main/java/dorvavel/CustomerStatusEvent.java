/*
 * Event object carrying a status message text for its listeners.
 */
package dorvavel;

import java.util.EventObject;

public class CustomerStatusEvent extends EventObject {
  public String message = null;

  public CustomerStatusEvent(Object source) {
    super(source);
  }
}
