package dorvavel;

import java.util.EventObject;

/**
 * Carries one message, which stays null until the sender sets it.
 */
public class QbmsauthorizeStatusEvent extends EventObject {
  
  public String message = null;
  
  /**
   * QbmsauthorizeStatusEvent constructor.
   *
   * @param source the Object that throws the event  
   */
  public QbmsauthorizeStatusEvent(Object source) {
    super(source);
  }
}
