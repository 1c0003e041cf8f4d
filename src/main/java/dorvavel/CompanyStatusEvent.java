/*
 * Status notification carrying a message that stays null unless the sender sets it.
 */
package dorvavel;

import java.util.EventObject;

public class CompanyStatusEvent extends EventObject {

  public String message = null;
  public CompanyStatusEvent(Object source) {
    super(source);
  }

}
