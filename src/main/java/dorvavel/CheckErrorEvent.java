package dorvavel;

import java.util.EventObject;

/**
 * Fields hold 0 and null until the firing code sets them.
 */
public class CheckErrorEvent
  extends EventObject
{
  /**
   * The int property for the event.
   *
   */
  public int errorCode = 0;

  /**
   * The String property for the event.
   *
   */
  public String description = null;

  /**
   * Constructs an event.
   *
   */
  public CheckErrorEvent(Object source) { super(source); }
}
