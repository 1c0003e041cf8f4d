package dorvavel;

import java.util.EventListener;

/**
 * public interface SalesorderEventListener
 *
 * To capture events, implement this interface.  When
 * the event is fired, the corresponding method in the event listener
 * is called.
 *
 **/
public interface SalesorderEventListener extends EventListener {

  // Event Handlers

  /**
   * Fired when an error occurred.
   *
   * @param evt  The SalesorderErrorEvent
   */
  public void error(SalesorderErrorEvent evt);

  /**
   * Fired when status message is returned.
   *
   * @param evt  The SalesorderStatusEvent
   */
  public void status(SalesorderStatusEvent evt);

  /**
   * Fired when a warning occurred.
   *
   * @param evt  The SalesorderWarningEvent
   */
  public void warning(SalesorderWarningEvent evt);

}
