/*
 * Event object carrying one text message from its source, initially null.
 */
package dorvavel;

public class EmployeeStatusEvent extends java.util.EventObject
{
  public EmployeeStatusEvent(Object source)
  {
    super(source);
    message = null;
  }

  public String message;
}
