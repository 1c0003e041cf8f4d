package ZalveVik;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * This class wraps a JSSE X509TrustManager with a custom version to interface with this control.
 */

public class TrustManagerWrapper implements X509TrustManager
{

/** The SslConnection instance that created this trust manager */
private final SslConnection owner;

private X509TrustManager delegate;

/**
 * Constructs the trust manager
 *
 * @param owner  the SslConnection instance that created this trust manager
 * @param delegate  the trust manager from the JSSE implementation to delegate verification to
 */
public TrustManagerWrapper(SslConnection owner, X509TrustManager delegate)
{
	this.owner    = owner;
	this.delegate = delegate;
}

/**
 * Checks if a certificate can be trusted.  In addition to using the delegate trust manager, this
 * method compares a server certificate with the one trusted by the user (if any).
 *
 * @param certs  the certificate chain to check for trustworthiness
 *
 * @param authType  the key exchange algorithm, handed on to the delegate
 *
 * @param server  whether the chain is a server (versus client) chain
 *
 * @return true if the certificate chain is accepted
 */
private boolean checkTrust(X509Certificate[] certs, String authType, boolean server)
{
	// Result of delegate verification
	boolean[] accept = { true };
	try {
		if (server) delegate.checkServerTrusted(certs, authType); else delegate.checkClientTrusted(certs, authType);
	} catch (Exception ex) {
		accept[0] = false;
	}

	String status = accept[0] ? "Certificate is trusted by the system" : "Certificate is not trusted by " +
	"the system";

	// Get the certificate properties
	byte[] info        = BaseSession.EMPTY_BYTES;
	String subjectName = "";
	String issuerName  = "";
	if (certs != null && certs.length > 0) {
		X509Certificate current = certs[0];
		try {
			// info is the PEM form of the first certificate only, or empty if encoding fails.
			info = EncodingUtil.encodePemCertificate(current.getEncoded());
		} catch(CertificateEncodingException ex) {
			info = BaseSession.EMPTY_BYTES;
		}
		subjectName = current.getSubjectDN().toString();
		issuerName = current.getIssuerDN().toString();

		// Accept if trust hasn't been established, this is a server
		// chain, and the certificate equals the one trusted by the user
		if (server && !accept[0] && current.equals(owner.certificate2)) {
			status = "Certificate is trusted by the user";
			accept[0] = true;
		}
	} else {
		info        = BaseSession.EMPTY_BYTES;
		subjectName = "";
		issuerName  = "";
	}

	// Fire the authentication event
	if (server) {
		// Listeners may set accept[0] either way. acceptedCertificate is recorded only if the
		// final answer is accept.
		owner.fireServerAuthentication(info, subjectName, issuerName, status, accept);
		if (accept[0])
			owner.acceptedCertificate = info;
	} else
		owner.fireClientAuthentication(info, subjectName, issuerName, status, accept);

	return accept[0];
}

/**
 * Takes an array of X509Certificates and validates a certificate chain defined by it.
 *
 * @param certs  the certificate chain to check for trustworthiness
 *
 * @throws java.security.cert.CertificateException if the server chain is not trusted
 */
public void checkServerTrusted(X509Certificate[] certs, String authType) throws java.security.cert.CertificateException
{
	if (!checkTrust(certs, authType, true)) throw new java.security.cert.CertificateException("Server certificate is not trusted");
}

/**
 * Takes an array of X509Certificates and validates a certificate chain defined by it.
 *
 * @param certs  the certificate chain to check for trustworthiness
 *
 * @throws java.security.cert.CertificateException if the client chain is not trusted
 */
public void checkClientTrusted(X509Certificate[] certs, String authType) throws java.security.cert.CertificateException
{
	if (!checkTrust(certs, authType, false)) throw new java.security.cert.CertificateException("Client certificate is not trusted");
}

/**
 * Returns an array of acceptable root authority certificates.  Simply calls the delegate trust
 * manager's method.
 *
 * @return an array of X509Certificates
 */
public X509Certificate[] getAcceptedIssuers()
{
	return delegate.getAcceptedIssuers();
}
}
