package dorvavel;

import java.util.EventObject;

// Fires with warning messages.

public class QblistsWarningEvent extends EventObject {
  
  // Parameter variables
  public int code = 0;
  
  /**
   * Warning text; fireWarning sets it together with code.
   */
  public String description = null;
  
  public QblistsWarningEvent(Object source) {
    super(source);
  }
  
}
