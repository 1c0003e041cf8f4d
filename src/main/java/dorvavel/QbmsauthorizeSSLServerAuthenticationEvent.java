package dorvavel;

import java.util.EventObject;

/**
 * accept starts false, and a handler may set it to true. The other fields describe the certificate
 * being checked.
 */
public class QbmsauthorizeSSLServerAuthenticationEvent extends EventObject {
  
  public byte[] certEncoded = null;
  public String certSubject = null;
  public String certIssuer = null;
  public String status = null;
  public boolean accept = false;
  
  /**
   * QbmsauthorizeSSLServerAuthenticationEvent constructor.
   *
   * @param source the Object that throws the event  
   */
  public QbmsauthorizeSSLServerAuthenticationEvent(Object source) {
    super(source);
  }
}
