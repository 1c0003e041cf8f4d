/*
 * Carries an error code and description from a source object to a listener; both public fields
 * start at 0 and null and are set after construction.
 */
package dorvavel;

import java.util.EventObject;

public class QbobjectErrorEvent extends EventObject {
  public int errorCode;

  public String description;

  public QbobjectErrorEvent(Object source) {
    super(source);
    errorCode = 0;
    description = null;
  }
}
