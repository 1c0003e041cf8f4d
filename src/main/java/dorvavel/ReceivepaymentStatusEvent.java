/*
 * Status notification event whose only payload is a message, initially null.
 */
package dorvavel;

public class ReceivepaymentStatusEvent extends java.util.EventObject {

  public ReceivepaymentStatusEvent(Object source) {
    super(source);
  }

  public String message = null;
}
