package dorvavel;

import java.util.EventObject;

/**
 * SalesorderErrorEvent
 *
 * This event is fired when an error is generated.
 *
 **/
public class SalesorderErrorEvent extends EventObject {
  /**
   * Holds value of property errorCode.
   */
  public int errorCode = 0;

  /**
   * Holds value of property description.
   */
  public String description = null;

  /*
   * Constructor for SalesorderErrorEvent
   *
   * @param  source  the event source.
   */
  public SalesorderErrorEvent (Object source) {
    // EventObject rejects a null source with IllegalArgumentException. errorCode stays 0 and
    // description stays null until the sender sets them.
    super (source);
  }
}
