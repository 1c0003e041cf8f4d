package ZalveVik;

/**
 * Default listener for SSL events.  It collects status messages and accepts a server
 * certificate that matches all of the configured filters.
 */
public class SslAuthListener implements SSLEventListener
{
private StringBuffer status = new StringBuffer();

public byte[] certificateBytes;

public String filterCommonName = "";

public String filterHostName = "";

public String filterIssuer = "";

public String filterFingerprint = "";

public String commonName = "";

public String hostName = "";

public String issuerName = "";

public String unusedFilter = "";

public SslAuthListener()
{
}

public void clearStatus()
{
	status = new StringBuffer();
}

public String getStatus()
{
	return status.toString();
}

/**
 * The certificate details are recorded before any check. Only accept is changed, and only ever to
 * true. No filters means no change; every non-empty filter must match exactly.
 */
public void fireSSLServerAuthentication(byte[] certificateBytes_, String issuerName_,
 String cn, String hostName_, boolean[] accept)
{
	certificateBytes = certificateBytes_;
	issuerName = issuerName_;
	commonName = cn;
	hostName = hostName_;

	// Do nothing if accept is true (already trusted or a previous trust handler said so)
	if (accept[0]) {
		return;
	}

	// Do nothing if there are no filters
	if ((filterCommonName.length() == 0) && (filterHostName.length() == 0) &&
	(filterIssuer.length() == 0) && (filterFingerprint.length() == 0)) {
		return;
	}

	// Do nothing if the certificate doesn't match the issuer filter
	if (filterIssuer.length() != 0 && !filterIssuer.equals(issuerName_)) {
		return;
	}

	// Do nothing if the certificate doesn't match the subject filter
	if (filterCommonName.length() != 0 && !filterCommonName.equals(cn)) {
		return;
	}

	// Do nothing if the certificate doesn't match the hostname filter
	if (filterHostName.length() != 0 && !filterHostName.equals(hostName_)) {
		return;
	}

	if (filterFingerprint.length() != 0) {
		KeyStoreCertificate f = new KeyStoreCertificate(null, new Object());
		// A load failure is ignored, and the fingerprint check still runs.
		try{f.setCertificateBytes(certificateBytes_);}catch(QbException2 ex){}
		// Do nothing if the certificate doesn't match the fingerprint
		if (!filterFingerprint.equals(f.getFingerprint())) {
			return;
		}
	}

	// Looks like everything matched so we can accept this certificate
	accept[0] = true;
}

public void fireSSLStatus(String msg)
{
	// Each message ends with CRLF.
	status.append(msg + "\r\n");
}
}
