/*
 * Carries a status message text from a Vendor to its listener.
 */
package dorvavel;

import java.util.EventObject;

public class VendorStatusEvent extends EventObject {
  public String message = null;

  public VendorStatusEvent(Object source) {
      super(source);
    }
}
