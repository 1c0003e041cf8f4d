package dorvavel;

import java.util.EventListener;

/**
 * Event notification interface for Check.
 *
 */
public interface CheckEventListener
  extends EventListener
{
  /**
   * Fired when there is an exception, warning, or information message from IBiz Integrator for QuickBooks.
   *
   */
  public abstract void error(CheckErrorEvent e);
  /**
   * Fired when there are status messages from IBiz Integrator for QuickBooks.
   *
   */
  public abstract void status(CheckStatusEvent e);
  /**
   * Fired when there is an exception, warning, or information message from IBiz Integrator for QuickBooks.
   *
   */
  public abstract void warning(CheckWarningEvent e);
}
