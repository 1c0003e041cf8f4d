/*
 * Warning notification event carrying a numeric code, defaulting to zero, and a description.
 */
package dorvavel;

public class ReceivepaymentWarningEvent extends java.util.EventObject {

  public ReceivepaymentWarningEvent(Object source) {
    super(source);
  }

  public int code = 0;
  public String description = null;
}
