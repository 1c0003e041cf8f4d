/*
 * TLS layer over a plain socket. Setters store the protocol, key store, certificate and cipher
 * suite choices. connect attaches a socket, configure enables the filtered suites and the client
 * or server mode, and handshake runs inline or on a helper thread. Success and failure both pass
 * through finishHandshake under the owner's monitor, and errors wait in pendingError until
 * throwPendingError throws them on the calling thread.
 */
package ZalveVik;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.Socket;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSocket;

public class TlsSocket extends CertStore
{
	/**
	 * When set, the handshake starts on a helper thread and pumpRemaining is called while waiting;
	 * when null, the handshake runs inline.
	 */
	public ThreadedSession handshakeWaiter;

	public static final String[] protocols = {"TLSv1", "SSLv3", "SSLv2Hello", ""};
	public static final int[] cipherKeyBits = {192, 48, 12, 3};

	public String protocol = "TLS";
	public String keyStoreName = "";
	public String keyManagerAlgorithm = "SunX509";
	public String trustManagerAlgorithm = keyManagerAlgorithm;
	public String keyStorePassword = "";
	/**
	 * 0 turns off key-length filtering; otherwise suites below this many bits are dropped.
	 */
	public int minKeyBits;
	public int maxKeyBits = 255;
	/**
	 * A first element of "*" means every suite the SSL socket supports.
	 */
	public String[] cipherSuites = {"*"};
	public X509Certificate certificate2 = null;
	public byte[] certificateBytes = EMPTY_BYTES;
	public SSLSocket sslSocket;
	public Socket socket;
	public QbException2 pendingError;

	public TlsSocket(ThreadedSession waiter, Object owner)
	{
		super(owner);
		this.handshakeWaiter = waiter;
	}

	public TlsSocket() throws Exception
	{
		super(null);
		this.handshakeWaiter = null;
	}

	public void onConnect() {}
	public void onReady() throws QbException2 {}
	public void onSocketAttached(Socket socket) throws QbException2 {}

	// hook called when the handshake has finished or failed
	public void onError(QbException2 ex, Object socket, Object source)
	{
	}

	// reads the key length from a cipher suite name

	private int parseCipherKeyBits(String suite)
	{

		// Takes the bit count from the cipher name after _WITH_; names without _WITH_ give 0. For
		// TLS_RSA_WITH_3DES_EDE_CBC_SHA the prefix gives 168, and the leftover token SHA is not a
		// number, so 168 stays. For SSL_RSA_WITH_RC4_128_MD5 the token 128 gives 128.
		suite = suite.toUpperCase();
		int keyBits = 0;
		int i = suite.indexOf("_WITH_");
		if (i != -1)
		{
			int index = i + "_WITH_".length();
			String s = suite.substring(index);
			if (s.startsWith("FORTEZZA_CBC"))
			{
				keyBits = 96;
				index += "FORTEZZA_CBC".length();
			}
			else if (s.startsWith("IDEA_CBC"))
			{
				keyBits = 128;
				index += "IDEA_CBC".length();
			}
			else if (s.startsWith("RC2_CBC"))
				index += "RC2_CBC".length();
			else if (s.startsWith("RC4"))
				index += "RC4".length();
			else if (s.startsWith("DES40_CBC"))
			{
				keyBits = 40;
				index += "DES40_CBC".length();
			}
			else if (s.startsWith("DES_CBC"))
			{
				keyBits = 56;
				index += "DES_CBC".length();
			}
			else if (s.startsWith("3DES_EDE_CBC"))
			{
				keyBits = 168;
				index += "3DES_EDE_CBC".length();
			}
			else
				index = -1;

			// the last numeric part of the name wins
			StringTokenizer st = new StringTokenizer(suite.substring(index + 1), "_");
			// After a matched prefix, scanning starts one character past it, skipping the
			// underscore. When nothing matched, index is -1 and the whole name is scanned, so
			// TLS_RSA_WITH_AES_256_CBC_SHA yields 256. Tokens that fail to parse leave the
			// previous value.
			while (st.hasMoreTokens())
			{
				try
				{
					keyBits = Integer.parseInt(st.nextToken());
				}
				catch (Exception ex)
				{
				}
			}
		}
		return keyBits;
	}

	// selects the requested cipher suites that meet the minimum key length

	private String[] getEnabledCipherSuites()
	{
		// An empty list is returned unchanged. Only the first element is compared with "*", and
		// sslSocket must be set by then.
		if (cipherSuites.length == 0)
			return cipherSuites;
		String[] extendedSuites;
		if (cipherSuites[0].equals("*"))
			extendedSuites = sslSocket.getSupportedCipherSuites();
		else
			extendedSuites = cipherSuites;

		if (minKeyBits == 0)
			return extendedSuites;
		Vector filteredSuites = new Vector();
		for (int i = 0; i < extendedSuites.length; i++)
		{
			String suite = extendedSuites[i];
			// A suite whose length cannot be read counts as 0 and is dropped whenever minKeyBits
			// is positive.
			if (parseCipherKeyBits(suite) >= minKeyBits)

				filteredSuites.addElement(suite);
		}

		extendedSuites = new String[filteredSuites.size()];
		filteredSuites.toArray(extendedSuites);
		return extendedSuites;
	}

	/**
	 * Dereferences sslSocket, which this class never assigns itself, so it must be set before
	 * connect calls this.
	 */
	public void configure(boolean clientMode)
	{

		// set specified cipher suites

		String[] suites = getEnabledCipherSuites();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < suites.length; i++)
		{
			sb.append(suites[i]);
			if (i < suites.length - 1)
				sb.append("; ");
		}
		logMessage("Enabling requested cipher suites [" + sb + "]");
		sslSocket.setEnabledCipherSuites(suites);
		sslSocket.setUseClientMode(clientMode);
	}

	// keeps the first error; null clears it
	public void setError(QbException2 ex)
	{
		if (ex == null || pendingError == null)
			pendingError = ex;
	}

	public void throwPendingError() throws QbException2
	{
		// The field is cleared before throwing, so each error is thrown at most once.
		if (pendingError != null)
		{
			logMessage(pendingError.getMessage());
			QbException2 ex2 = pendingError;
			pendingError = null;
			throw ex2;
		}
	}

	public void setProtocol(String str)
	{
		protocol = EncodingUtil.nullToEmptyString(str);
		if (protocol.equals("*"))
			protocol = "TLS";
	}

	public void setKeyStore(String value) throws QbException2
	{
		keyStoreName = EncodingUtil.nullToEmptyString(value);
		// Every store and key setter ends with onConnect and then onReady, so overrides run after
		// each change.
		onConnect();
		onReady();
	}

	public void setCertStoreType(int n) throws QbException2 { setStoreType(n); }
	public int getCertStoreType() { return storeTypeCode; }

	public void setCertStore(byte[] data) throws QbException2
	{
		setStoreData(data);
		onConnect();
		onReady();
	}

	public void setCertStore(byte[] data, int offset, int count) throws QbException2
	{
		setStoreDataRange(data, offset, count);
		onConnect();
		onReady();
	}

	public byte[] getCertStore() {  return storeData; }

	public void setCertStorePassword(String value) throws QbException2
	{
		// Errors from setStorePassword are caught and dropped, so only the hooks can make this
		// method throw.
		try { setStorePassword(value); } catch (QbException2 e) { }

		onConnect();
		onReady();
	}

	public String getCertStorePassword() { return getStorePassword(); }

	public void setCertSubject(String value) throws QbException2
	{
		try { setSubjectFilter(value); } catch (QbException2 e) { }

		onConnect();
		onReady();
	}

	public String getCertSubject() { return getSubjectName(); }

	private void loadCertificate(byte[] data) throws QbException2
	{
		try
		{
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			certificate2 = (X509Certificate)cf.generateCertificate(
					new ByteArrayInputStream(EncodingUtil.decodePemCertificate(data)));
		}
		catch (Exception ex)
		{
			throw new QbException2(ex);
		}
	}

	public void setCertificate(byte[] data) throws QbException2 { loadCertificate(EncodingUtil.copyBytes(data));}
	public void setCertificate(byte[] data, int offset, int count) throws QbException2 { loadCertificate(EncodingUtil.copyRange(data,offset,count)); }
	public byte[] getCertificateEncoded()
	{
		try
		{
			// While certificate2 is null this throws, so callers get EMPTY_BYTES until a
			// certificate is loaded.
			return certificate2.getEncoded();
		}
		catch (Exception ex)
		{
			return EMPTY_BYTES;
		}
	}

	public void setCipherSuites(String value)
	{
		Vector suites = new Vector();
		// Splits on ';' and trims each entry: "A; B" becomes {"A","B"}, which getCipherSuites
		// joins back into "A; B".
		StringTokenizer st = new StringTokenizer(EncodingUtil.nullToEmptyString(value), ";");
		while (st.hasMoreTokens())
			suites.addElement(st.nextToken().trim());

		cipherSuites = new String[suites.size()];
		suites.toArray(cipherSuites);
	}

	public String getCipherSuites()
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < cipherSuites.length; i++)
		{
			sb.append(cipherSuites[i]);
			if (i < cipherSuites.length - 1)
				sb.append("; ");
		}
		return sb.toString();
	}

	/**
	 * closeWhenFinished is passed to handshake as its wait flag. In server mode, waitUntilReady
	 * sets whether a client certificate is required.
	 */
	public Socket connect(Socket socket, boolean clientMode, boolean closeWhenFinished,
			boolean waitUntilReady) throws QbException2
	{
		this.socket = socket;
		onSocketAttached(socket);
		configure(clientMode);
		if (!clientMode)
			sslSocket.setNeedClientAuth(waitUntilReady);

		// do handshake

		handshake(closeWhenFinished);
		return sslSocket;
	}

	private void finishHandshake(HandshakeCompletedEvent evt, QbException2 ex, boolean[] done)
	{
		// The done flag makes this run once per handshake, whichever of the listener or the
		// failure path arrives first. Every caller holds the owner's monitor, which notifyAll
		// requires.
		if (done[0])
			// already finished
			return;
		done[0] = true;
		if (ex == null)
			logMessage("Ending handshake sequence." + " Negotiated SSL parameters: " +
					evt.getCipherSuite());
		else
		{
			setError(ex);
			logMessage("Handshake failed. " + pendingError.getMessage());
		}

		// Also runs after a success, when pendingError is null unless an earlier error is still
		// pending.
		onError(pendingError, socket, sslSocket);
		owner.notifyAll();
	}

	public void handshake(boolean wait) throws QbException2
	{
		// Handshake events may come from another thread, so completion is
		// signalled through handshakeDone and the owner's monitor.

		final boolean[] handshakeDone = new boolean[]{false};
		HandshakeCompletedListener listener = new HandshakeCompletedListener()
		{
			public void handshakeCompleted(HandshakeCompletedEvent evt)
			{
				synchronized (owner) { finishHandshake(evt, null, handshakeDone); }
			}
		};
		sslSocket.addHandshakeCompletedListener(listener);
		logMessage("Starting handshake sequence.");

		if (handshakeWaiter != null)
		{
			// The helper thread reports a failure through finishHandshake, and the waiting loop
			// below then sees it as a pending error.
			new Thread()
			{
				public void run()
				{
					try
					{
						sslSocket.startHandshake();
					}
					catch (IOException ex)
					{
						synchronized (owner)
						{
							SocketControlException se = new SocketControlException(13003,
									"Cannot conclude ssl handshake. Cause: " + ex.getMessage() + ".");

							finishHandshake(null, se, handshakeDone);
						}
					}
				}
			}.start();
		}
		else
		{
			try
			{
				sslSocket.startHandshake();
			}
			catch (IOException ex)
			{
				synchronized (owner)
				{
					SocketControlException se = new SocketControlException(13003,
							"Cannot conclude ssl handshake. Cause: " + ex.getMessage() + ".");

					finishHandshake(null, se, handshakeDone);
				}
			}
		}

		// Surfaces an inline failure at once, even when the caller does not wait.
		throwPendingError();
		if(!wait )
			return;
		// block until the handshake has finished or failed
		synchronized (owner)
		{
			for (;;)
			{
				// The error is checked before the done flag, so a failed handshake throws instead
				// of breaking out of the loop.
				throwPendingError();
				if (handshakeDone[0])
					break;
				if (handshakeWaiter != null)
					handshakeWaiter.pumpRemaining();
				else
					try
					{
						// wait releases the owner's monitor for up to 100 ms, which lets the
						// listener or the helper thread enter finishHandshake.
						owner.wait(100);
					}
					catch (InterruptedException ex)
					{
					}
			}
		}
		logMessage("Finishing handshake sequence.");
	}

	public boolean isSslSocket(Socket socket) { return socket instanceof SSLSocket;}

	/**
	 * The boolean[] accept lets an override report its decision to the caller; both versions do
	 * nothing here.
	 */
	public void validateCertificate(byte[] certificateData, String certificateIssuer,
			String certificateSubject, String certificateChain, boolean[] accept)
	{
	}

	public void validateCertificate2(byte[] certificateData, String certificateIssuer,
			String certificateSubject, String certificateChain, boolean[] accept)
	{
	}

	/**
	 * All progress text passes through here and is dropped unless a subclass overrides this
	 * method.
	 */
	public void logMessage(String s)
	{
	}
}
