package dorvavel;

import java.util.EventObject;

/**
 * code starts at 0 and description at null until the sender fills them.
 */
public class QbmsauthorizeWarningEvent extends EventObject {
  
  public int code = 0;
  public String description = null;
  
  /**
   * QbmsauthorizeWarningEvent constructor.
   *
   * @param source the Object that throws the event  
   */
  public QbmsauthorizeWarningEvent(Object source) {
    super(source);
  }
}
