/*
 * Error notification event carrying a numeric code and text description.
 */
package dorvavel;

public class ReceivepaymentErrorEvent extends java.util.EventObject {

  public ReceivepaymentErrorEvent(Object source) {
    super(source);
  }

  public int errorCode = 0;
  public String description = null;
}
