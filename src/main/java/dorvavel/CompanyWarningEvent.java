/*
 * Warning notification whose code and description the sender fills in after construction.
 */
package dorvavel;

import java.util.EventObject;

public class CompanyWarningEvent extends EventObject {

  public int code = 0;
  public String description = null;
  public CompanyWarningEvent(Object source) {
    super(source);
  }

}
