package dorvavel;

import java.util.EventObject;

/**
 * Error details for a listener. errorCode starts at 0 and description at null until the sender
 * fills them.
 */
public class QbmsauthorizeErrorEvent extends EventObject {
  
  public int errorCode = 0;
  public String description = null;
  
  /**
   * QbmsauthorizeErrorEvent constructor.
   *
   * @param source the Object that throws the event  
   */
  public QbmsauthorizeErrorEvent(Object source) {
    super(source);
  }
}
