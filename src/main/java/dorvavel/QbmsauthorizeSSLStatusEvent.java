package dorvavel;

import java.util.EventObject;

/**
 * Carries one message, which stays null until the sender sets it.
 */
public class QbmsauthorizeSSLStatusEvent extends EventObject {
  
  public String message = null;
  
  /**
   * QbmsauthorizeSSLStatusEvent constructor.
   *
   * @param source the Object that throws the event  
   */
  public QbmsauthorizeSSLStatusEvent(Object source) {
    super(source);
  }
}
