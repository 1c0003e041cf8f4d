/*
 * Implements SSLEventListener with empty methods, so SSL status and server-certificate events are
 * ignored.
 */
package ZalveVik;

public class NullSslListener implements SSLEventListener {
  public void fireSSLStatus(String message) { }
  public void fireSSLServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer, String status, boolean[] accept) { }
}
