/*
 * Error notification whose errorCode and description the sender fills in after construction.
 */
package dorvavel;

import java.util.EventObject;

public class CompanyErrorEvent extends EventObject {

  public int errorCode = 0;
  public String description = null;
  public CompanyErrorEvent(Object source) {
    super(source);
  }

}
