/*
 * Wraps a Java KeyStore that is loaded either from a file name or from in-memory bytes, and picks
 * one certificate from it, plus its private key if asked, by subject text or by certificate bytes.
 * storeType, storeProvider, storeTypeCode, storeData and storePassword decide how loadStore builds
 * keyStore. The data and password setters call loadStore themselves, which clears alias and
 * certificate. loadCertificate asks findAlias for an alias: findAlias runs matchAlias once for
 * exact subject matches, then once more for substring matches, and loadCertificate then fills
 * alias, certificate and privateKey. saveStore serializes keyStore and either writes it to the
 * file or feeds the bytes back through setStoreData.
 */
package ZalveVik;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public class CertStore extends BaseSession {
	public String storeType       = "jks";    //JKS keystore (default type)
	public String storeProvider   = "";       //Default provider
	/**
	 * Even codes (0, 2) treat storeData as a file name and odd codes (1, 3) as the store contents;
	 * setStoreType maps 0 and 1 to jks and 2 and 3 to pkcs12.
	 */
	public int storeTypeCode  = 0;
	public byte[]   storeData = EMPTY_BYTES;     // Keystore file name or keystore data
	public char[]   storePassword   = EMPTY_CHARS;     // Store password
	public char[]   keyPassword     = EMPTY_CHARS;     // Private key password (blank uses the store password)
	public String   alias = "";                  // Alias of the entry in the keystore
	/**
	 * Set by loadCertificate from the chosen alias, or by importCertificate when the given bytes
	 * are parsed on their own.
	 */
	public X509Certificate certificate;
	/**
	 * Raw value given to setSubjectFilter, reused by importCertificate; it may be null.
	 */
	public String subjectFilter;
	public PrivateKey privateKey;

	/**
	 * Null until loadStore succeeds, and null again after loadStore runs on empty storeData.
	 */
	public KeyStore keyStore;

public CertStore(Object owner)
{
	super(owner);
}

/**
 * A valueless CertKeyPassword parameter reads the key password back; otherwise its value replaces
 * the key password. Every other name goes to the superclass.
 */
public String handleParams(XmlAttribute param) throws QbException2 {
	if(param.matchesName("CertKeyPassword")) {
		if (param.valueless) {
			return new String(keyPassword);
		}
		keyPassword = param.value.toCharArray();
		return "";
	}
	return super.handleParams(param);
}

/**
 * Passes the input through EncodingUtil.pemDecode with the CERTIFICATE label; loadStore applies
 * this to in-memory store data before loading it.
 */
public static byte[] wrapPem(byte[] pem) {
	return EncodingUtil.pemDecode(pem, "CERTIFICATE");
}

///////////////////////////////////////////////////////////////
// Store management functions                                //
///////////////////////////////////////////////////////////////
public void saveStore() throws QbException2 {
	try {
		// The store is serialized into memory first, so a failure in store happens before the
		// output file is opened and leaves that file untouched.
		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		keyStore.store(bas, storePassword);
		// For codes 0 and 2, storeData holds the file name. For 1 and 3, the bytes go through
		// setStoreData, which also clears keyPassword and reloads the store, resetting alias and
		// certificate.
		switch(storeTypeCode) {
		case 0:
		case 2:
			FileOutputStream fos = new FileOutputStream(EncodingUtil.bytesToString(storeData));
			try {
				fos.write(bas.toByteArray());
			}
			finally {
				fos.close();
			}
			break;
		case 1:
		case 3:
			setStoreData(bas.toByteArray()); 
			break;
		}
	}
	 
	catch (Exception e) {
		// Any failure, including a null keyStore, is reported as error 10000 and the cause is
		// dropped.
		throw new CertificateException(10000, "Cannot modify cert store.");
	}
}

public void loadStore() throws QbException2 {
	// Selection state is cleared before loading, so a failed load never leaves a certificate from
	// the previous store behind.
	keyStore     = null;
	certificate  = null;
	alias        = null;

	// With no data the method returns quietly and keyStore stays null.
	if(storeData.length == 0)
		return;

	try {
		// An empty storeProvider asks for any installed provider of storeType.
		KeyStore ks = storeProvider.length() == 0 ? KeyStore.getInstance(storeType) :
		KeyStore.getInstance(storeType, storeProvider);

		switch (storeTypeCode) {
		case 0:
		case 2:
			boolean loaded = false;

			// Try and load this storefile
			String filename_ = EncodingUtil.bytesToString(storeData);
			FileInputStream fis = null;
			// If the file cannot be opened, the outer catch turns the failure into error 10271.
			fis = new FileInputStream(new String(filename_));
			try {
				ks.load(fis, storePassword);
				loaded = true;
			}
			catch (Exception e) {
				try {
					fis.close();
				}
				catch (Exception e2) {
				}

				// try to recover by opening stream with null password, for use in recovery process
				try {
					// The retry reopens the file because the first stream was already partly read,
					// and loads with a null password; if that also fails, the rethrow reaches the
					// outer catch and error 10271.
					fis = new FileInputStream(new String(filename_));
					ks.load(fis, null);
					loaded = true;
				}
				catch (Exception ex) {
					throw(ex);
				}
			}
			finally {
				if (fis != null) {
					try {
						fis.close();
					}
					catch (Exception ex) {
					}
				}
			}
			if (loaded) {
				keyStore = ks;
			}
			return;
		case 1:
		case 3:
			// Try and load this byte array
			byte[] pemcert = wrapPem(storeData);
			ByteArrayInputStream bis = new ByteArrayInputStream(pemcert);
			try {
				ks.load(bis, storePassword);
				loaded = true;
			}

			catch (Exception e) {
				try {
					bis.close();
				}
				catch (Exception e2) {
				}

				// try to recover by opening stream with null password, for use in recovery process
				try {
					// Same retry as in the file case, over a fresh stream on the same decoded
					// bytes.
					bis = new ByteArrayInputStream(pemcert);
					ks.load(bis, null);
					loaded = true;
				}
				catch (Exception ex) {
					throw(ex);
				}
			}
			finally {
				if (bis != null) {
					try {
						bis.close();
					}

					catch (Exception ex) {
					}
				}
			}
			if (loaded) {
				keyStore = ks;
			}
			return;
		}
	}
	catch (Exception e) {
	}

	// Reached on any load failure, or when storeTypeCode is outside 0 to 3.
	throw new CertificateException(10271);

}

/**
 * Gets an alias from findAlias, which throws error 10272 if no entry matches, then reads that
 * entry's certificate and, when findKey is set, its private key.
 */
public void loadCertificate(String subjectFilter, byte[] CertificateBytes, boolean findKey) throws
QbException2 {
	certificate = null;
	privateKey = null;
	alias = findAlias(subjectFilter, CertificateBytes, findKey);

	try {
		// if an alias has been found and note that private key can be empty!
		if(alias != null) {
			certificate = (X509Certificate)keyStore.getCertificate(alias);
			if (findKey) {
				try {
					// A null password is tried first; if that throws, keyPassword is used when it
					// is non-empty and storePassword otherwise.
					privateKey = (PrivateKey)keyStore.getKey(alias, null);
				}
				catch (Exception e) {
					privateKey = (PrivateKey)keyStore.getKey(alias,
					 keyPassword.length > 0 ? keyPassword : storePassword);
				}
			}
		}
	}
	catch(Exception ex) {
		// A failure while reading the entry is reported like no match: alias becomes empty and
		// 10272 is thrown.
		alias = null;
	}

	if(alias == null)
	{
		alias = "";
		throw new CertificateException(10272);
	}
}


///////////////////////////////////////////////////////////////
// Properties                                               //
///////////////////////////////////////////////////////////////

public void setAlias(String _keyStoreProvider) throws QbException2 {
	// Sets storeProvider, not alias: null becomes empty, and "*" is also stored as empty, which
	// selects the default provider lookup in loadStore.
	this.storeProvider = EncodingUtil.nullToEmptyString(_keyStoreProvider);
	if(storeProvider.equals("*"))
		this.storeProvider = "";
}

public void setStoreType(int storeType) throws QbException2 {
	// Changes only the type and code and does not reload the store, so set the type before the
	// data or password. Unknown codes throw 202 and leave both fields as they were.
	switch (storeType) {
	case 0:
	case 1:
		this.storeType="jks";
		break;
	case 2:
	case 3:
		this.storeType="pkcs12";
		break;

	default:
		throw new QbException2(202,"Unsupported cert store type.");
	}
	this.storeTypeCode=storeType;
}

public void setStoreData(byte[] data) throws QbException2 {
	// The input is copied and keyPassword cleared so the new store starts with no key password;
	// loadStore then runs at once.
	storeData = EncodingUtil.copyBytes(data);
	keyPassword = EMPTY_CHARS;
	loadStore();
}

public void setStoreDataRange(byte[] buf, int offset, int length) throws QbException2 {
	storeData = EncodingUtil.copyRange(buf, offset, length);
	keyPassword = EMPTY_CHARS;
	loadStore();
}

public void setStorePassword(String password) throws QbException2 {
	// A null password is kept as null and handed to KeyStore.load as is.
	storePassword     = password != null ? password.toCharArray() : null;
	loadStore();
}

public String getStorePassword() {
	return ((storePassword != null) ? new String(storePassword) : "");
}

public void setSubjectFilter(String subjectFilter) throws QbException2 {
	this.subjectFilter = subjectFilter;
	// A null filter is searched as the empty string, and "*" picks the first key entry; throws
	// 10272 when nothing matches.
	loadCertificate(EncodingUtil.nullToEmptyString(subjectFilter), EMPTY_BYTES, true);
}

public String getSubjectName() {
	return certificate != null ? certificate.getSubjectDN().toString() : "";
}

public void setCertificateBytes(byte[] value) throws QbException2 {
	// A null array becomes a zero-length range.
	importCertificate(value, 0, value != null ? value.length : 0);
}

public void importCertificate(byte[] data, int offset, int length) throws QbException2 {
	try {
		// The store is searched first, using the saved subject filter together with the given
		// bytes.
		loadCertificate(this.subjectFilter, EncodingUtil.copyRange(data, offset, length), true);
	}
	catch (CertificateException ex) {
		// Only a not-found result falls back to parsing; alias is then empty and privateKey null,
		// so the parsed certificate has no key.
		if (ex.getErrorCode() == 10272) {
			// Not found in the store: parse the data as a standalone certificate
			try {
				// Parsing reads the same range of the original buffer; data that cannot be parsed
				// becomes error 10280.
				certificate = (X509Certificate)CertificateFactory.getInstance("X.509").
				generateCertificate(new ByteArrayInputStream(data, offset, length));
			}
			catch (Exception ex2) {
				throw new CertificateException(10280);
			}
		}
	}
}

public byte[] getCertificatePem() {
	return EncodingUtil.pemEncode(getCertificateBytes(), "CERTIFICATE");
}

/**
 * Returns the DER encoding, or an empty array when no certificate is set or encoding fails.
 */
public byte[] getCertificateBytes() {
	if (certificate == null) {
		return EMPTY_BYTES;
	}

	try {
		return certificate.getEncoded();
	}
	catch (Exception e) {
		return EMPTY_BYTES;
	}
}

/**
  * Finds the alias of the entry matching the subject or the certificate data.
  *
  * @return String
  * @param subject String
  * @param certBytes byte[]
  * @param find boolean
  */
private String findAlias(String subject, byte[] certBytes, boolean find) throws
QbException2 {
	String alias = null;
	// Exact subject matches take priority over substring ones. Exceptions from the keystore are
	// swallowed and end in 10272, so this method never returns null.
	try {
		// Search for first exact alias match, and use it it's found
		alias=matchAlias(keyStore,subject, certBytes, find, true);
		if (alias!=null)
	  return alias;

		// Search for first substring alias match, and use it it's found
		alias=matchAlias(keyStore, subject, certBytes, find,false);
		if (alias!=null)
	  return alias;
	}
	catch (Exception ex) {
		// Throw exception
	}

	throw new CertificateException(10272);
}

/**
 * Returns the first alias in enumeration order that passes, or null when ks is null or nothing
 * matches; b_cert must be non-null because its length is read.
 */
public static String matchAlias(KeyStore ks, String cn, byte[] b_cert, boolean bCert, boolean exactMatch) throws Exception {
	if (ks==null)
		return null;

	for (Enumeration enum1 = ks.aliases(); enum1.hasMoreElements(); ) {
		String alias = (String)enum1.nextElement();
		// With bCert set, only key entries are candidates, so trusted-certificate entries are
		// skipped.
		if (   bCert && !ks.isKeyEntry(alias) )
			continue;

		// "*" accepts the first remaining entry without looking at its certificate.
		if (cn != null && cn.equals("*")) {
			return alias;
		}
		
		X509Certificate certificate = (X509Certificate)ks.getCertificate(alias);
		// Non-empty certificate bytes that equal this entry's certificate match whatever the
		// subject filter says.
		if (b_cert.length > 0 && EncodingUtil.certificatesEqual(certificate.getEncoded(), b_cert))
			return alias;
		

		// Example: cn "CN=Test" exact-matches only a subject DN string of exactly "CN=Test", while
		// the substring pass also matches "CN=Test, O=Example".
		if (cn != null && cn.length()>0) // Subject specified
		{
			if (exactMatch) {
				if (certificate.getSubjectDN().toString().equals(cn))
					return alias;
			} else if (certificate.getSubjectDN().toString().indexOf(cn) != -1) {
				return alias;
			}
		} else if (ByteArrayBuilder.bytesEqual(certificate.getEncoded(), b_cert)) {
			return alias;
		}
	}
	return null;
}
}
