/*
 * Carries an error's numeric code and text to listeners, with the originating object as source.
 */
package dorvavel;

import java.util.EventObject;

public class VendorcreditErrorEvent extends EventObject {
  public int errorCode = 0;

  public String description = null;

  public VendorcreditErrorEvent(Object source) {
    super(source);
  }
}
