/*
 * Wraps a SHA-1 MessageDigest: feed adds bytes, and digest returns the hash of everything fed and
 * resets for new input.
 */
package ZalveVik;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digest of the bytes fed to it.
 */
public class Hasher {
	private final MessageDigest digest;

	public Hasher() {
		try {
			digest = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public void feed(byte[] b) {
		digest.update(b);
	}

	public byte[] digest() {
		return digest.digest();
	}
}
