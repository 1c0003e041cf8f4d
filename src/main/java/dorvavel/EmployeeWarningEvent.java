/*
 * Event object carrying a warning code and description, starting at 0 and null.
 */
package dorvavel;

public class EmployeeWarningEvent extends java.util.EventObject
{
  public EmployeeWarningEvent(Object source)
  {
    super(source);
    code        = 0;
    description = null;
  }

  public int code;
  public String description;
}
