package ZalveVik;

/**
 * This interface specifies the methods that must be implemented by classes
 * that want to listen for SSL events.
 * 
 */
public interface SSLEventListener {

    /**
     * Called when a status message is reported.<br>
     * <br>
     * 
     * @param message
     *            The status message.
     */
    void fireSSLStatus(String message);

    /**
     * This event is fired when a request to authenticate the server during a
     * connection handshake is being processed.<br>
     * <br>
     * 
     * @param oCert
     *            The server certificate for authentication.
     * @param serverIdentity
     *            The subject identity of the certificate.
     * @param issuer
     *            Issuer identity of the certificate.
     * @param fingerPrint
     *            Certificate's fingerprint.
     * @param enableIt
     *            Set element 0 to true to accept the server.
     */
    void fireSSLServerAuthentication(byte[] oCert, String serverIdentity, String issuer, String fingerPrint, boolean[] enableIt);
}
