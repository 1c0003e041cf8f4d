/*
 * Receives a Vendor's error, status and warning events, one method each.
 */
package dorvavel;

import java.util.EventListener;

public interface VendorEventListener extends EventListener {
  
  public void error(VendorErrorEvent e);
  public void status(VendorStatusEvent e);
  public void warning(VendorWarningEvent e);
}
