/*
 * Carries an error code and description for a Vendor error notification.
 */
package dorvavel;

import java.util.EventObject;

public class VendorErrorEvent extends EventObject {
  public int errorCode = 0;
  public String description = null;

  public VendorErrorEvent(Object source) {
      super(source);
    }
}
