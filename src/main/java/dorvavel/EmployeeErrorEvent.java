/*
 * Event object carrying an error code and description, starting at 0 and null.
 */
package dorvavel;

public class EmployeeErrorEvent extends java.util.EventObject
{
  public EmployeeErrorEvent(Object source)
  {
    super(source);
    errorCode   = 0;
    description = null;
  }

  public int errorCode;
  public String description;
}
