/*
 * Carries a warning's numeric code and text to listeners, with the originating object as source.
 */
package dorvavel;

import java.util.EventObject;

public class VendorcreditWarningEvent extends EventObject {
  public int code = 0;

  public String description = null;

  public VendorcreditWarningEvent(Object source) {
    super(source);
  }
}
