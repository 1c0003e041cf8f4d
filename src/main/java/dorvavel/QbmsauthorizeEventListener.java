/*
 * Callback contract for the five notifications a bean may raise (error, status, warning, SSL
 * server authentication and SSL status), each carrying its own event object.
 */
package dorvavel;

import java.util.EventListener;

public interface QbmsauthorizeEventListener extends EventListener {
  
  public void error(QbmsauthorizeErrorEvent e);
  public void status(QbmsauthorizeStatusEvent s);
  public void warning(QbmsauthorizeWarningEvent p);
  public void SSLServerAuthentication(QbmsauthorizeSSLServerAuthenticationEvent e);
  public void SSLStatus(QbmsauthorizeSSLStatusEvent e);
  
}
