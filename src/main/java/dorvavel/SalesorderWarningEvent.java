package dorvavel;

import java.util.EventObject;

/**
 * SalesorderWarningEvent
 *
 * This event is fired when a warning occurs.
 *
 **/
public class SalesorderWarningEvent extends EventObject {
  /**
   * Holds value of property code.
   */
  public int code = 0;

  /**
   * Holds value of property description.
   */
  public String description = null;

  /*
   * Constructor for SalesorderWarningEvent
   *
   * @param  source  the event source.
   */
  public SalesorderWarningEvent (Object source) {
    // EventObject rejects a null source. code stays 0 and description stays null until the sender
    // sets them.
    super (source);
  }
}
