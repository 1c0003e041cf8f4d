/*
 * Carries a warning code and description from a Vendor to its listener.
 */
package dorvavel;

import java.util.EventObject;

public class VendorWarningEvent extends EventObject {
  public int code = 0;
  public String description = null;

  public VendorWarningEvent(Object source) {
      super(source);
    }
}
