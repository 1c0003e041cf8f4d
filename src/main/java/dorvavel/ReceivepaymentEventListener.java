/*
 * Listener callbacks for error, status and warning events; implementers define all three.
 */
package dorvavel;

public interface ReceivepaymentEventListener extends java.util.EventListener {

  public void error(ReceivepaymentErrorEvent e);
  public void status(ReceivepaymentStatusEvent e);
  public void warning(ReceivepaymentWarningEvent e);
}
