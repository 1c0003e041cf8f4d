package ZalveVik;

import java.net.Socket;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

/**
 * Layers SSL over an existing socket. It uses the selected keystore alias for the local key and
 * the system trust managers wrapped in TrustManagerWrapper.
 */
public class SslConnection extends SslSocketBase {

/** The array of key managers to use in building the SSL context */
private KeyManager[] keyManagers;

/** The array of trust managers to use in building the SSL context */
private X509TrustManager[] trustManagers;

/**
 * Constructs a new SslConnection from a ThreadedSession
 *
 * @param socket  the <code>ThreadedSession</code> to use for the connection
 * @param owner  the owner object
 */
public SslConnection(ThreadedSession socket, Object owner) throws Exception {
	super(socket, owner);
	try {
		// On failure, defaultTrustAlgorithm keeps whatever value the base class gave it.
		this.defaultTrustAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
		trustManagerAlgorithm = this.defaultTrustAlgorithm;
	} catch (Exception e) {
	}
	// Initialize a context up front; errors are ignored here
	try {
		// The context is created and discarded, and any error is ignored.
		SSLContext.getInstance(protocol).init(null, null, null);
	} catch (Exception e) {
	}
}

/**
 * Initializes the KeyManager array to use for the SSL connection
 */
public void initKeyManagers()
{
	// Stays null when no store is loaded; ctx.init then receives null key managers.
	keyManagers = null;

	// Return if no key store has been loaded
	if (keyStore == null)
		return;

	// Create a new KeyManager that uses the selected key
	keyManagers = new X509KeyManager[] {
		new X509KeyManager() {
			public String chooseClientAlias(String[] keyTypes, java.security.Principal[] arg1, Socket arg2) {
				synchronized (owner) {
					// Return the alias if we have it and its type matches one of the requested ones
					for (int i = 0; certificate != null && i < keyTypes.length; i++)
						if (certificate.getSigAlgName().endsWith(keyTypes[i])) return alias;
					return null;
				}
			}

			public String chooseServerAlias(String keyType, java.security.Principal[] arg1, Socket arg2) {
				synchronized (owner) {
					// Return the alias if we have it and its type matches
					if (certificate != null && certificate.getSigAlgName().endsWith(keyType)) return alias;
					else return null;
				}
			}

			public X509Certificate[] getCertificateChain(String alias) {
				try {
					Certificate[] chain = keyStore.getCertificateChain(alias);

					// Convert to a certificate chain
					X509Certificate[] cert = new X509Certificate[chain == null ? 0 : chain.length];
					for(int i = 0; i < cert.length; ++i)
						cert[i] = (X509Certificate)chain[i];

					return cert;
				} catch(Exception ex) {
					setError(new QbException2(ex));
					return null;
				}
			}

			public String[] getClientAliases(String keyType, java.security.Principal[] arg1) { return null; }
			public String[] getServerAliases(String keyType, java.security.Principal[] arg1) { return null; }

			// Tries storePassword, then null, then keyPassword. The reported error is
			// the first exception.
			public PrivateKey getPrivateKey(String alias) {
				try {
					return (PrivateKey)keyStore.getKey(alias, storePassword);
				} catch (Exception ex) {
					try {
						return (PrivateKey)keyStore.getKey(alias, null);
					}

					catch (Exception ex2) {
						try {
							return (PrivateKey)keyStore.getKey(alias, keyPassword);
						} catch (Exception ex3) {
							setError(new QbException2(ex));
						}
					}
				}
				return null;
			}
		}
	};
}

public void initTrustManagers() throws QbException2 {
	try {
		trustManagers = null;

		// Create the trust manager factory
		TrustManagerFactory factory = trustProvider.length() == 0 ? TrustManagerFactory.getInstance(trustManagerAlgorithm) :
		TrustManagerFactory.getInstance(trustManagerAlgorithm, trustProvider);

		// Create the trust manager
		factory.init((KeyStore)null);

		// We need to convert the trust managers to our wrapper class
		TrustManager[] managers = factory.getTrustManagers();
		trustManagers = new X509TrustManager[managers.length];

		for(int i = 0; i < managers.length; ++i) {
			// Wrap the trust manager in our own class
			trustManagers[i] = new TrustManagerWrapper(this, (X509TrustManager)managers[i]);
		}
	} catch(Exception ex) {
		throw new QbException2(ex);
	}
}

public void connect(Socket socket) throws QbException2 {
	try {
		// An empty sslProvider or "*" selects the default provider.
		SSLContext ctx = sslProvider.length() == 0 || sslProvider.equals("*") ? SSLContext.getInstance(protocol) :
		SSLContext.getInstance(protocol, sslProvider);

		// Initialize the SSL context
		ctx.init(keyManagers, trustManagers, null);

		// Get the host string
		String host = socket.getInetAddress().getHostAddress();
		int port = socket.getPort();

		logMessage("Creating SSL socket.");

		// Get the SSL socket factory to create the socket
		sslSocket = (SSLSocket)ctx.getSocketFactory().createSocket(socket, host, port, true);
	} catch(Exception ex) {
		setError(new QbException2(ex));
	}
	// Now set up the socket objects
	throwPendingError();
}
}
