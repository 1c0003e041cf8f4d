/*
 * Carries one status message from a source object; message starts null and is set by the sender.
 */
package dorvavel;

import java.util.EventObject;

public class QbobjectStatusEvent extends EventObject {
  public String message;

  public QbobjectStatusEvent(Object source) {
    super(source);
    message = null;
  }
}
