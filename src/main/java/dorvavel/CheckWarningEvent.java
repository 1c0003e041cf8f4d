package dorvavel;

import java.util.EventObject;

/**
 * Fields hold 0 and null until the firing code sets them.
 */
public class CheckWarningEvent
  extends EventObject
{
  /**
   * The int property for the event.
   *
   */
  public int code = 0;

  /**
   * The String property for the event.
   *
   */
  public String description = null;

  /**
   * Constructs an event.
   *
   */
  public CheckWarningEvent(Object source) { super(source); }
}
