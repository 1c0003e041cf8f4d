/*
 * Carries a status message to listeners; message stays null until it is assigned.
 */
package dorvavel;

import java.util.EventObject;

public class VendorcreditStatusEvent extends EventObject {
  public String message = null;

  public VendorcreditStatusEvent(Object source) {
    super(source);
  }
}
