package ZalveVik;

import java.net.Socket;

/**
 * The TlsSocket that SslConnection fills in: TlsSocket's hooks build the key managers, the trust
 * managers and the SSL socket, and status messages and certificate checks go to the listener.
 */
public abstract class SslSocketBase extends TlsSocket
{
	public String sslProvider = "";      // "" or "*" selects the default provider
	public String trustProvider = "";    // "" selects the default provider
	public String defaultTrustAlgorithm = trustManagerAlgorithm;
	public byte[] acceptedCertificate = EMPTY_BYTES;    // PEM of the last server certificate accepted
	public String serverCertStatus = "";   // status of the last server certificate checked
	public SSLEventListener listener;

	public SslSocketBase(ThreadedSession waiter, Object owner)
	{
		super(waiter, owner);
	}

	public abstract void initKeyManagers();
	public abstract void initTrustManagers() throws QbException2;
	public abstract void connect(Socket socket) throws QbException2;

	public void onConnect() { initKeyManagers(); }
	public void onReady() throws QbException2 { initTrustManagers(); }
	public void onSocketAttached(Socket socket) throws QbException2 { connect(socket); }

	/**
	 * The listener may set accept[0] either way.
	 */
	public void fireServerAuthentication(byte[] certificate, String subject, String issuer, String status, boolean[] accept)
	{
		serverCertStatus = status;
		if (listener != null)
			listener.fireSSLServerAuthentication(certificate, subject, issuer, status, accept);
	}

	/**
	 * The listener has no client event, so the trust managers' answer stands.
	 */
	public void fireClientAuthentication(byte[] certificate, String subject, String issuer, String status, boolean[] accept)
	{
	}

	public void logMessage(String s)
	{
		if (listener != null)
			listener.fireSSLStatus(s);
	}
}
