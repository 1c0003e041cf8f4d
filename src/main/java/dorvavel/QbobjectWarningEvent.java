/*
 * Carries a warning code and description from a source object; both start at 0 and null and are
 * filled in by whoever fires the event.
 */
package dorvavel;

import java.util.EventObject;

public class QbobjectWarningEvent extends EventObject {
  public int code;

  public String description;

  public QbobjectWarningEvent(Object source) {
    super(source);
    code = 0;
    description = null;
  }
}
