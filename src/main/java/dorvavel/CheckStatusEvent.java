package dorvavel;

import java.util.EventObject;

/**
 * message stays null unless the firing code assigns it.
 */
public class CheckStatusEvent
  extends EventObject
{
  /**
   * The String property for the event.
   *
   */
  public String message = null;

  /**
   * Constructs an event.
   *
   */
  public CheckStatusEvent(Object source) { super(source); }
}
