package dorvavel;

import java.util.EventObject;

/**
 * SalesorderStatusEvent
 *
 * This event is fired when an status message is returned.
 *
 **/
public class SalesorderStatusEvent extends EventObject {
  /**
   * Holds value of property message.
   */
  public String message = null;

  /*
   * Constructor for SalesorderStatusEvent
   *
   * @param  source  the event source.
   */
  public SalesorderStatusEvent (Object source) {
    // EventObject rejects a null source. message stays null until the sender sets it.
    super (source);
  }
}
