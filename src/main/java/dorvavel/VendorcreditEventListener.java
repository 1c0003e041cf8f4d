/*
 * Callback contract through which a Vendorcredit source reports errors, status messages and
 * warnings as separate events.
 */
package dorvavel;

import java.util.EventListener;

public interface VendorcreditEventListener extends EventListener {
  void error(final VendorcreditErrorEvent e);
  void status(final VendorcreditStatusEvent e);
  void warning(final VendorcreditWarningEvent e);
}
