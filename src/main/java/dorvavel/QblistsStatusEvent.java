package dorvavel;

import java.util.EventObject;

// Fired with status messages.

public class QblistsStatusEvent extends EventObject {
  
  // Parameter variables
  public String message = null;
  
  /**
   * The source is the Qblists instance that fired the status message.
   */
  public QblistsStatusEvent(Object source) {
    super(source);
  }
  
}
