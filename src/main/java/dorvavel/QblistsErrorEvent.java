package dorvavel;

import java.util.EventObject;

// The event fired when an error occurs.

public class QblistsErrorEvent extends EventObject {
  
  // Parameter variables
  public int errorCode = 0;
  
  /**
   * Error text; null until fireError sets it alongside errorCode.
   */
  public String description = null;
  
  /**
   * The source is the Qblists instance that raised the event.
   */
  public QblistsErrorEvent(Object source) {
    super(source);
  }
  
}
