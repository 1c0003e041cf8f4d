/*
 * Wraps an inherited java.security KeyStore to report its certificates and chains to a
 * DatagramSink listener and to read, write, import, export and delete entries. setState runs the
 * operations. Under the owner lock it requires idle, records the state and resets certificate or
 * error, then enumerates every X509 entry for state 2 or walks the current certificate's chain for
 * state 3. Its finally block always returns the state to 0, clears alias and subjectFilter, and
 * throws any recorded error. setState(0) records error 301 so that a running enumeration stops at
 * its next locked check.
 */
package ZalveVik;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;
import java.util.Enumeration;

public class KeyStoreCertificate extends CertStore {

	/**
	 * 0 means idle; any other value is set only while setState's operation runs, and it is guarded
	 * by the owner lock.
	 */
	public int state = 0;
	
	/**
	 * Reset for each enumerated certificate to whether its alias is a key entry, and passed to the
	 * listener with it.
	 */
	public boolean keyEntry = false;
	
	// Raw certificate bytes, returned when no X509Certificate is loaded.
	public byte[] rawData = EncodingUtil.EMPTY_BYTES;
	
	/**
	 * Caches getFingerprint's result. It stays empty, and is recomputed on each call, until a
	 * private key can be exported.
	 */
	private String fingerprint = "";

	/**
	 * Set only when the first constructor argument is a DatagramSink; otherwise it stays null and
	 * every notification is dropped.
	 */
	private DatagramSink listener0;
	
	/**
	 * The first failure of the running operation. setState's finally block throws it, and only the
	 * next non-zero setState or clearCertificate clears it.
	 */
	private QbException2 error;
	
	public KeyStoreCertificate(Object v1, Object v2) {
		super(v2);
		
		if (v1 instanceof DatagramSink == true) {
			listener0 = (DatagramSink) v1;
		}
	}
	
	/**
	 * Only acts while an operation runs and nothing is recorded yet, so an earlier real error is
	 * never replaced by 301.
	 */
	public void ensureError() {
		synchronized (owner) {
			// If we're actually doing something...
			if (state != 0) {
				if (error == null) {
					// Record an error so the running operation stops.
					error = new QbException2(301);
				}
			}
		}
	}

	public void clearCertificate() {
		this.certificate = null;
		this.error = null;
	}
	
	public void assertIdle() throws QbException2 {
		synchronized (owner) {
			// Java monitors are reentrant, so setState can call this while it already holds the
			// owner lock.
			if (state != 0) {
				throw new QbException2(10143);
			}
		}
	}

	public void setState(int v) throws QbException2 {
		Enumeration aliases0;
		// Zero is a cancel request, not a new state, so it skips the idle check and only records
		// an error.
		if (v == 0) {
			ensureError();
			return;
		}
		synchronized (owner) {
			assertIdle();
			// The chain request keeps the current certificate; every other state clears both the
			// certificate and the error first.
			if (v == 3) {
				// The chain request works on the current certificate, so only the error is reset.
				this.error = null;
			}
			else {
				clearCertificate();
			}
			// Because state is set inside the lock, a concurrent non-zero setState gets 10143
			// until the finally block resets it.
			state = v;
		}
		
		try {
			switch (v) {
			case 1:
			case 4:
				// Caught below and rethrown from the finally block as a QbException2.
				throw new QbException2("Functionality not available");

			case 2:
				// Reports every X509 certificate in the key store.
				
				aliases0 = keyStore.aliases();
				String key = null;
				X509Certificate cert;
				while (aliases0.hasMoreElements()) {
					key = (String) aliases0.nextElement();
					java.security.cert.Certificate cert0;
					cert0 = keyStore.getCertificate(key);

					if (cert0 instanceof X509Certificate == true) {
						cert = (X509Certificate) cert0;
						// certificate is overwritten with each visited X509 entry, so afterwards
						// it holds the last one visited, including the one at which a cancel stops
						// the loop.
						certificate = cert;
						keyEntry = keyStore.isKeyEntry(key);

						// These hold the DN strings and the decimal form of the serial number.
						String subjectHex = cert.getSubjectDN().toString();
						String issuerHex = cert.getIssuerDN().toString();
						String serialHex = cert.getSerialNumber().toString();
						byte[] pem = EncodingUtil.pemEncode(cert0.getEncoded(), "CERTIFICATE");

						// Stop when an error was set meanwhile, e.g. by setState(0).
						synchronized (owner) {
							if (this.error != null) {
								// Break out of the loop.
								break;
							}

							// Notifying inside the lock means a cancel cannot slip in between the
							// error check and the report.
							notifyCertificate(pem, subjectHex, issuerHex, serialHex, keyEntry);
						}
					}
				}
				// The inner break only leaves the while loop; this one leaves the switch.
				break;

			case 3:
				// Reports the chain of the current certificate.

				KeyStore keyStore0 = keyStore;
				if (keyStore0 == null) {
					throw new CertificateException(10271);
				}

				java.security.cert.Certificate cert0 = certificate;
				if (cert0 == null) {
					throw new CertificateException(10272);
				}

				String subjectHex;
				String issuerHex;
				String serialHex;
				byte[] pem;
				
				try {
					subjectHex = "";
					issuerHex = "";
					serialHex = "";
					pem = EncodingUtil.EMPTY_BYTES;
					
					// getCertificateChain returns null for an entry that is not a key entry, so a
					// trusted-certificate entry fails at chain.length and ends as 10274.
					String alias0 = keyStore0.getCertificateAlias(cert0);
					
					Certificate[] chain = keyStore0.getCertificateChain(alias0);
					int i;
					for (i = 0; i < chain.length; i++) {
						if (chain[i] instanceof X509Certificate == true) {
							X509Certificate chainCert = (X509Certificate) chain[i];
							subjectHex = chainCert.getSubjectDN().toString();
							issuerHex = chainCert.getIssuerDN().toString();
							serialHex = chainCert.getSerialNumber().toString();
							pem = EncodingUtil.pemEncode(chainCert.getEncoded(), "CERTIFICATE");
							
							// Index and count are always passed as zero.
							notifyChainCertificate(pem, subjectHex, issuerHex, serialHex, 0, 0);
						}
					}
				}
				catch (Exception ex) {
					// Any failure in the chain walk, including a listener exception, becomes
					// 10274.
					throw new CertificateException(10274);
				}
				break;

			default:
				break;
			}
		}
		catch (Exception ex) {
			// Only the first error is kept, so a 301 recorded by a cancel wins over whatever
			// exception ended the run.
			if (this.error == null) {
				// e.g., CertificateException.
				this.error = new QbException2(ex);
			}
		}
		finally {
			synchronized (owner) {
				// Reset everything.
				this.state = 0;
				alias = "";
				subjectFilter = "";
				
				if (this.error != null) {
					// Throwing from finally here means the caller of setState sees the recorded
					// error only after the state is back to 0.
					throw this.error;
				}
			}
		}
	}

	public String getValidFrom() {
		return (certificate != null ? certificate.getNotBefore().toString() : "");
	}

	public int getStorageType() {
		return 1;
	}

	public void setFlags(int v) throws QbException2 {
		// Do nothing.
	}

	public String getValidTo() {
		return (certificate != null ? certificate.getNotAfter().toString() : "");
	}

	public int getValidity() throws QbException2 {
		
		if (certificate == null) {
			throw new QbException2(10272);
		}
		
		Date now0 = new Date();
		// Returns -1 before notBefore, 1 after notAfter and 0 otherwise, with both bounds
		// inclusive because an equal compareTo gives 0.
		if (now0.compareTo(certificate.getNotBefore()) < 0) {
			return -1;
		}
		if (now0.compareTo(certificate.getNotAfter()) > 0) {
			return 1;
		}
		return 0;
	}

	public Object getKeyObject() {
	    return null;
	}

	public void setPayload(Object objKey) throws QbException2 {
	}

	public String getIssuer() {
		return (certificate != null ? certificate.getIssuerDN().toString() : "");
	}

	public boolean hasPrivateKey() {
		try {
			// Any failure, such as a missing store or certificate, counts as having no private
			// key.
			return keyStore.isKeyEntry(keyStore.getCertificateAlias(certificate));
		} catch (Exception ex) {
			return false;
		}
	}
	
	public String getDisplayName() {
		return "";
	}

	public String getFingerprint() {
		if (this.fingerprint.length() > 0) {
			return this.fingerprint;
		}
		this.fingerprint = "";
		
		Hasher digest0;
		byte[] bytes0;
		
		bytes0 = EncodingUtil.EMPTY_BYTES;
		try {
			// The fingerprint is taken over the exported private key bytes, not the certificate;
			// when the export fails it stays empty.
			bytes0 = exportPrivateKey();
		}
		catch (QbException2 ex0) {
		}
		
		if (bytes0.length > 0) {
			digest0 = new Hasher();
			digest0.feed(EncodingUtil.transcodeBytes(8, bytes0));
			this.fingerprint = EncodingUtil.bytesToString(digest0.digest());
		}

		return this.fingerprint;
	}

	public byte[] exportPrivateKey() throws QbException2 {
		try {
			if (hasPrivateKey() == true) {
				// The key is read under the certificate's alias with the store password. A missing
				// key, any exception, or a key that is not a PrivateKey all end in 10288.
				return ((PrivateKey) keyStore.getKey(keyStore.getCertificateAlias(certificate), super.storePassword)).getEncoded();
			}
		}
		catch (Exception ex) {
		}
		throw new CertificateException(10288, "Cannot export private key.");
	}
	
	public String getPublicKeyHex() {
    	if (this.certificate == null) {
    		return "";
    	}

    	PublicKey key0 = this.certificate.getPublicKey();
    	// DSA keys give Y and RSA keys give the modulus, both in base 16 without leading zeros;
    	// any other key type gives "".
    	if (key0 instanceof DSAPublicKey == true) {
    		DSAPublicKey pub = (DSAPublicKey) key0;
    		return pub.getY().toString(16);
    	}
    	if (key0 instanceof RSAPublicKey == true) {
    		RSAPublicKey pub = (RSAPublicKey) key0;
    		return pub.getModulus().toString(16);
    	}
    	return "";
	}

	public String getKeyAlgorithm() {
		return (this.certificate != null ? this.certificate.getPublicKey().getAlgorithm() : "");
	}

	public int getKeyLength() {
		String hex = getPublicKeyHex();
		// Counts four bits per hex digit. A 2048-bit RSA modulus has its top bit set, so it gives
		// 512 digits and 2048; a key of another type gives 0.
		return hex.length() * 4;
	}

	public String getSerialHex() {
		return (this.certificate != null ? this.certificate.getSerialNumber().toString(16) : "");
	}

	public String getSignatureAlgorithm() {
		return (this.certificate != null ? this.certificate.getSigAlgName() : "");
	}

	public void setStoreData(byte[] v) throws QbException2 {
		// While active is set, new store data is ignored.
		if (active == true) {
			return;
		}
		super.setStoreData(v);
	}

	public void setSubjectFilter(String v) throws QbException2 {
		this.subjectFilter = EncodingUtil.nullToEmptyString(v);
		// Choosing a subject filter discards any raw bytes and loaded certificate, and loading
		// bytes clears the filter. The two ways of selecting a certificate exclude each other.
		this.rawData = EncodingUtil.EMPTY_BYTES;
		this.certificate = null;
		super.setSubjectFilter(v);
	}

	public void setCertificateBytes(byte[] v) throws QbException2 {
		this.rawData = EncodingUtil.copyBytes(v);
		this.subjectFilter = "";
		super.setCertificateBytes(v);
	}

	public void importCertificate(byte[] v, int start, int length) throws QbException2 {
		this.rawData = EncodingUtil.copyRange(v, start, length);
		this.subjectFilter = "";
		super.importCertificate(v, start, length);
	}

	public byte[] getCertificatePem() {
		if (this.certificate == null) {
			// Without a parsed certificate, the raw bytes from setCertificateBytes or
			// importCertificate are returned as they were given.
			return this.rawData;
		}
		else {
			return super.getCertificatePem();
		}
	}

	public String getProvider() {
		return "";
	}

	public String getKeyStoreType() {
		return "";
	}

	public String getAlias() {
		return "";
	}
	
	public int getKeyUsage() {
		return 0;
	}

	public String getVersionText() {
	    return (certificate != null ? Integer.toString(this.certificate.getVersion()) : "");
	}

	public void setAliasName(String v) {
		// Ignore it
	}

	public void setSubjectName(String v) {
		// Ignore it
	}

	public void setIssuerName(String v) {
		// Ignore it
	}

	public void setKeyUsage(int v) {
		// Ignore it
	}

	public void setProvider(String v) {
		// Ignore it
	}

	public void setKeyStoreType(String v) {
		// Ignore it
	}

	public void setAliasIndex(int v) {
		// Ignore it
	}

	public void setAliasText(String v) {
		// Ignore it
	}
	
	public void notifyCertificate(byte[] bytes, String subjectHex, String issuerHex, String serialHex, boolean keyEntry) {
		if (this.listener0 != null) {
			this.listener0.writeMessageSecure(bytes, subjectHex, issuerHex, serialHex, keyEntry);
		}
	}

	public void notifyChainCertificate(byte[] bytes, String subjectHex, String issuerHex, String serialHex, int index0, int count) {
		synchronized (owner) {
			if (this.listener0 != null) {
				this.listener0.writeMessage(bytes, subjectHex, issuerHex, serialHex, index0, count);
			}
		}
	}
	
	public String unsupportedExport() throws QbException2 {
		// Each unsupported operation below throws 702 without touching any state.
		throw new QbException2(702);
	}
	
	public String unsupportedImport() throws QbException2 {
		throw new QbException2(702);
	}
	
	public String requestExport() throws QbException2 {
		// Blocks while setState enumerates the store, reporting through the listener, and rethrows
		// any recorded error.
		setState(2);
		return "";
	}

	public String requestImport() throws QbException2 {
		// Runs the chain report for the current certificate rather than importing anything.
		setState(3);
		return "";
	}
	
	public void resetState() throws QbException2 {
		subjectFilter = "";
		storeData = EncodingUtil.EMPTY_BYTES;
		rawData = EncodingUtil.EMPTY_BYTES;
		certificate = null;
		privateKey = null;
		alias = null;
		state = 0;
	}

	public String unsupportedSign(String v1, String v2) throws QbException2 {
		throw new QbException2(702);
	}
	
	public String unsupportedVerify(byte[] v1, long v2) throws QbException2 {
		throw new QbException2(702);
	}
	
	public void unsupportedWrap(byte[] v1, String v2) throws QbException2 {
		throw new QbException2(702);
	}
	
	public void unsupportedLoad(String v) throws QbException2 {
		throw new QbException2(702);
	}
	
	public void unsupportedSave(String v) throws QbException2 {
		throw new QbException2(702);
	}
	
	public String unsupportedDelete() throws QbException2 {
		throw new QbException2(702);
	}
	
	public void unsupportedSetInt(String a, int b) throws QbException2 {
		throw new QbException2(702);
	}
	
	public void unsupportedGetInt(String a, int b) throws QbException2 {
		throw new QbException2(702);
	}

	public void deleteCertificate() throws QbException2 {
		// saveToStore runs before the store and certificate checks, then the entry under the
		// certificate's alias is removed and the store is saved. A KeyStoreException becomes
		// 10287.
		saveToStore();
		
		KeyStore store0 = keyStore;
		if (store0 == null) {
			throw new CertificateException(10271);
		}

		java.security.cert.Certificate cert0 = certificate;
		if (cert0 == null) {
			throw new CertificateException(10272);
		}
		
		try {
			String alias = keyStore.getCertificateAlias(certificate);
			keyStore.deleteEntry(alias);
			saveStore();
		}
		catch (KeyStoreException ex) {
			throw new CertificateException(10287);
		}
	}

	public void saveToStore() throws QbException2 {
		loadCertificate(getSubjectName(), getCertificatePem(), true);
	}

	/**
	 * Reads the certificate bytes from a file.
	 * @param v The path and name of the file.
	 * @throws QbException2 on failure.
	 */
	public void readFile(String v) throws QbException2 {
		InputStream input = null;
		try {
			
			input = new FileInputStream(EncodingUtil.nullToEmptyString(v));
			byte[] cert = new byte[input.available()];
			input.read(cert);
			setCertificateBytes(cert);
			input.close();
		}
		catch (IOException ex) {
			// Any I/O failure, including a missing file, is reported as 10271.
			throw new CertificateException(10271);
		}
		finally {
			if (input != null) {
				try { input.close(); } catch (IOException ex) { }
			}
		}
	}

	/**
	 * Writes the certificate bytes to a file.
	 * @param v The path and name of the file.
	 * @throws QbException2 on failure.
	 */
	public void writeFile(String v) throws QbException2 {
		
		OutputStream output = null;
		try {
			
			output = new FileOutputStream(EncodingUtil.nullToEmptyString(v));
			output.write(getCertificatePem());
			output.close();
			
		}
		catch (IOException ex) {
			throw new CertificateException(10271);
		}
		finally {
			if (output != null) {
				try { output.close(); } catch (IOException ex) { }
			}
		}
	}

	/**
	 * Exports the private key and chain of the certificate into a new key
	 * store file.
	 * @param path The path and name of the file.
	 * @param passwd The password to use for securing the file.
	 * @throws QbException2 on failure.
	 */
	public void exportToKeyStore(String path, String passwd) throws QbException2 {
		if (certificate == null) {
			throw new CertificateException(10272);
		}
		OutputStream stream = null;
		try {
			String alias = keyStore.getCertificateAlias(certificate);
			Key key0 = keyStore.getKey(alias, super.storePassword);
			Certificate[] chain0 = keyStore.getCertificateChain(alias);

			// The new store has this store's type. load(null, null) initialises it empty, and the
			// entry is stored under getSubjectName() with passwd protecting both the key and the
			// file.
			KeyStore newStore = KeyStore.getInstance(super.storeType);
			newStore.load(null, null);
			newStore.setKeyEntry(getSubjectName(), key0, passwd.toCharArray(), chain0);
			// The file is overwritten rather than appended to. Any failure in the export becomes
			// 10288.
			stream = new FileOutputStream(path, false);
			newStore.store(stream, passwd.toCharArray());
			
		}
		catch (Exception ex) {
			throw new CertificateException(10288);
		}
		finally {
			if (stream != null) {
				try { stream.close(); } catch (IOException ex) { }
			}
		}
	}

	/**
	 * Imports a private key and its chain from a key store file.
	 * @param path The path and name of the file.
	 * @param passwd The password for the file.
	 * @param alias0 The alias of the entry to import; when empty, the first
	 * alias of the file is used.
	 * @throws QbException2 on failure.
	 */
	public void importFromKeyStore(String path, String passwd, String alias0) throws QbException2 {
		if (keyStore == null) {
			throw new CertificateException(10271);
		}
		InputStream stream = null;
		try {
			KeyStore otherStore = KeyStore.getInstance(super.storeType);
			stream = new FileInputStream(path);
			otherStore.load(stream, passwd.toCharArray());
			if (alias0.length() == 0) {
				// With an empty alias, the first alias of the file is used; a file with no entries
				// makes nextElement throw, which ends as 10288.
				alias0 = (String) (otherStore.aliases().nextElement());
			}
			Certificate[] chain0 = otherStore.getCertificateChain(alias0);
			Key key0 = otherStore.getKey(alias0, passwd.toCharArray());
			// passwd opens both the file and its key, but the entry is stored here under the store
			// password. setKeyEntry replaces any existing entry with the same alias before
			// saveStore persists the store.
			keyStore.setKeyEntry(alias0, key0, super.storePassword, chain0);
			saveStore();
			
		}
		catch (Exception ex) {
			throw new CertificateException(10288);
		}
		finally {
			if (stream != null) {
				try { stream.close(); } catch (IOException ex) { }
			}
		}
	}

}
