/*
 * Encodes, checks and builds license keys held as zero-terminated byte arrays, and many routines
 * change those arrays in place. computeChecksum normalizes an id against a 32-symbol alphabet and
 * may append feature text after '*'. It then folds 8-byte blocks through teaEncrypt, and
 * computeCheck renders the result as 12 base-32 symbols. generateKey places a key, an id and a
 * check into fixed slots and hex-encodes them. validateKey undoes that layout, has verifyCode
 * compare the check, then applies type-letter rules: a license count, or a date window through
 * checkExpiry.
 */
package ZalveVik;

import java.net.InetAddress;
import java.util.Calendar;

public class LicenseCodec {
	public final static int CODE_0 = 0;
	public final static int CODE_1 = 1;
	public final static int CODE_2 = 2;
	public final static int CODE_3 = 3;
	public final static int CODE_4 = 4;
	public final static int CODE_5 = 5;
	public final static int CODE_6 = 6;
	public final static int CODE_7 = 7;
	public final static int CODE_8 = 8;
	public final static int CODE_9 = 9;

	public final static int CODE_12 = 12;

	public final static int CODE_10 = 10;
	public final static int CODE_11 = 11;
	public final static int CODE_17 = 17;
	public final static int CODE_18 = 18;
	public final static int CODE_19 = 19;
	public final static int CODE_20 = 20;
	public final static int CODE_25 = 25;

	/**
	 * Holds digits and the letters other than I, L, O and Q, so index 0-31 maps to one printable
	 * symbol.
	 */
	public static byte[] ALPHABET = new byte[32];

	static {
		ALPHABET[0] = (byte) '0';
		ALPHABET[1] = (byte) '1';
		ALPHABET[2] = (byte) '2';
		ALPHABET[3] = (byte) '3';
		ALPHABET[4] = (byte) '4';
		ALPHABET[5] = (byte) '5';
		ALPHABET[6] = (byte) '6';
		ALPHABET[7] = (byte) '7';
		ALPHABET[8] = (byte) '8';
		ALPHABET[9] = (byte) '9';
		ALPHABET[10] = (byte) 'A';
		ALPHABET[11] = (byte) 'B';
		ALPHABET[12] = (byte) 'C';
		ALPHABET[13] = (byte) 'D';
		ALPHABET[14] = (byte) 'E';
		ALPHABET[15] = (byte) 'F';
		ALPHABET[16] = (byte) 'G';
		ALPHABET[17] = (byte) 'H';
		ALPHABET[18] = (byte) 'J';
		ALPHABET[19] = (byte) 'K';
		ALPHABET[20] = (byte) 'M';
		ALPHABET[21] = (byte) 'N';
		ALPHABET[22] = (byte) 'P';
		ALPHABET[23] = (byte) 'R';
		ALPHABET[24] = (byte) 'S';
		ALPHABET[25] = (byte) 'T';
		ALPHABET[26] = (byte) 'U';
		ALPHABET[27] = (byte) 'V';
		ALPHABET[28] = (byte) 'W';
		ALPHABET[29] = (byte) 'X';
		ALPHABET[30] = (byte) 'Y';
		ALPHABET[31] = (byte) 'Z';
	}

	/**
	 * validateKey and checkExpiry read the type letter from position 5 of the decoded key.
	 */
	public static boolean isKnownType(byte b) {
		switch ((char) b) {
		case 'A':
		case 'B':
		case 'C':
		case 'P':
		case 'T':
		case 'S':
		case 'X':
			return true;
		default:
			return false;
		}
	}

	public static boolean isTypeX(byte b) {
		return 'X' == (char) b;
	}

	public static boolean isTypeP(byte b) {
		return 'P' == (char) b;
	}

	public static boolean isTypeABC(byte b) {
		switch ((char) b) {
		case 'A':
		case 'B':
		case 'C':
			return true;
		default:
			return false;
		}
	}

	public static boolean isTypeCT(byte b) {
		return 'C' == (char) b || 'T' == (char) b;
	}

	public static boolean isTypeB(byte b) {
		return 'B' == (char) b;
	}

	/**
	 * Runs 32 rounds over the two words in intBuffer, overwriting them, with a four-word key; sum
	 * grows by delta each round, and all int additions wrap modulo 2^32.
	 */
	public static void teaEncrypt(int[] intBuffer, int[] key) {
		int bits16 = -1640531527;
		int v0 = intBuffer[0], v1 = intBuffer[1], sum = 0, i;
		int delta = bits16;
		for (i = 32; i-- > 0;) {
			sum += delta;
			v0 += (v1 << 4) + key[0] ^ v1 + sum ^ (v1 >>> 5) + key[1];
			v1 += (v0 << 4) + key[2] ^ v0 + sum ^ (v0 >>> 5) + key[3];
		}
		intBuffer[0] = v0;
		intBuffer[1] = v1;
	}

	/**
	 * The byte at offset is the least significant, so bytes 01 02 03 04 give 0x04030201; a high
	 * byte of 0x80 or more wraps to a negative int with the same bits.
	 */
	public static int readIntLE(byte[] b, int offset) {
		return (((b[offset + 3] & 0xff) * 256 + (b[offset + 2] & 0xff)) * 256 + (b[offset + 1] & 0xff)) * 256
				+ (b[offset] & 0xff);
	}

	public static void writeIntLE(int intVal, byte[] bytes, int offset) {
		int i = offset;
		bytes[i++] = (byte) (intVal); // LSB long byte
		bytes[i++] = (byte) ((intVal >>> 8) & 0xFF);
		bytes[i++] = (byte) ((intVal >>> 16) & 0xFF);
		bytes[i++] = (byte) ((intVal >>> 24) & 0xFF);
	}

	/**
	 * Reads two words from in and four key words from tkey, both starting at offset, encrypts
	 * them, and writes the result over the first eight bytes of in.
	 */
	public static void encryptBlock(byte[] in, int offset, byte[] tkey) {
		int[] workbuf = new int[2];
		int[] key = new int[4];

		for (int i = 0; i < 2; i++)
			workbuf[i] = readIntLE(in, offset + i * 4);

		for (int i = 0; i < 4; i++)
			key[i] = readIntLE(tkey, offset + i * 4);

		teaEncrypt(workbuf, key);

		for (int i = 0; i < 2; i++)
			writeIntLE(workbuf[i], in, i * 4);
	}

	// n is the number of bits to pack into 5-bit groups
	public static void packBits(byte[] in, int n) {
		// Walking from the top bit down means a byte is rewritten as a group only after every
		// source bit stored in it has been read; for example, 80 bits fill 16 group bytes.
		for (int i = n - 1; i >= 0; --i) {
			if (0 != (in[i / 8] & (1 << (i % 8))))
				in[i / 5] |= 1 << (i % 5);
			else
				in[i / 5] &= ~((byte) (1 << (i % 5)));

			// Once bit 0 of a group is written, the bits above bit 4 left over from the source
			// byte are cleared, so each group ends as 0-31.
			if (0 == i % 5)
				in[i / 5] &= (1 << 5) - 1;
		}
	}

	/**
	 * in must be 0 to 31, as packBits and fromAlphabet produce.
	 */
	public static byte toAlphabet(byte in) {
		return ALPHABET[in % 32];
	}

	public static byte fromAlphabet(byte in) {
		byte result;

		if (in >= 'a' && in <= 'z')
			in -= (byte) ' ';

		if ('I' == in)
			in = '1';
		if ('L' == in)
			in = '1';
		if ('O' == in)
			in = '0';
		for (result = 0; result < 32; ++result)
			if (in == ALPHABET[result])
				return result;

		return -1;
	}

	public static byte toUpperCase(byte b) {
		if (b >= 'a' && b <= 'z')
			return (byte) (b + ('A' - 'a'));
		else
			return b;
	}

	/**
	 * Compacts the zero-terminated text starting at offset: symbols outside ALPHABET are dropped,
	 * the rest are rewritten in canonical form, and the freed tail is zeroed. For example, "ab-c"
	 * becomes "ABC" and the method returns 3.
	 */
	public static int normalizeChars(byte[] in, int offset) {
		int i, i_new;
		byte b;

		for (i = i_new = offset; 0 != in[i]; ++i) {
			b = fromAlphabet(in[i]);
			if (-1 == b)
				in[i] = 0;
			else
				in[i_new++] = toAlphabet(b);
		}

		for (int j = i_new; j < i; j++)
			in[j] = 0;

		return i_new - offset;
	}

	/**
	 * Pads the first iw bytes to a multiple of 5 and writes one more zero after them, so in needs
	 * spare room. Eight bytes pad to 10, which packBits turns into 80 bits, giving 16 symbols plus
	 * a terminator.
	 */
	public static byte[] encodeBase32(byte[] in, int iw) {
		int ii;

		// our internal routines work on blocks of 5 bytes, easiest to just
		// make sure our buffer is zero-padded to a multiple of 5 bytes
		for (ii = iw; 0 != ii % 5; ++ii)
			in[ii] = 0;

		in[ii] = 0;

		int outLen = ii / 5 * 8;
		byte[] out = new byte[outLen + 1];

		for (int i = 0; i < ii; i++) {
			out[i] = (byte) (in[i]);
		}

		packBits(out, ii * 8);

		for (int i = 0; i < outLen; ++i)
			out[i] = toAlphabet(out[i]);

		out[outLen] = 0;
		return out;
	}

	/**
	 * Adds the values of two ASCII digits to each of the first 16 bytes; for example, '3' and '4'
	 * add 7.
	 */
	public static void addDigits(byte[] buf, byte n1, byte n2) {
		for (int i = 0; i < 16; ++i)
			buf[i] += n1 - 48 + n2 - 48;
	}

	/**
	 * The id is copied into a 301-byte buffer. If nothing remains after normalizing, the all-zero
	 * 14-byte array is returned unchanged. Otherwise, each 8-byte block is XORed into the running
	 * checksum and then encrypted with deriv, so every block affects the blocks after it.
	 */
	public static byte[] computeChecksum(byte[] idIn, byte[] features, byte[] deriv) {
		int l, f;
		byte[] id = new byte[301];
		byte[] checksum = new byte[14];

		System.arraycopy(idIn, 0, id, 0, idIn.length);

		l = normalizeChars(id, 0);

		if (0 == l)
			return checksum;

		if (null != features && 0 < features.length) {
			// The '*' stays as a separator, because normalization starts after it and only covers
			// the feature text.
			id[l++] = (byte) '*';
			f = 0;
			int j;
			// Copying stops at the end of features, at the first zero in features, or one byte
			// before the buffer ends.
			for (j = l; j < id.length - 1 && j - l < features.length && features[j - l] != 0; ++j)
				id[j] = features[j - l];
			id[j] = 0;

			l += normalizeChars(id, l);
		}

		// Zero padding to a multiple of 8: a 10-symbol id with no features becomes two blocks.
		while (0 != l % 8)
			id[l++] = 0;

		for (int i = 0; i < l / 8; ++i) {
			for (int j = 0; j < 8; j++) {
				checksum[j] ^= id[8 * i + j];
			}
			encryptBlock(checksum, 0, deriv);
		}

		return checksum;
	}

	public static byte[] computeCheck(byte[] id, byte[] features, byte[] deriv) {

		byte[] checksum = computeChecksum(id, features, deriv);
		byte[] check = encodeBase32(checksum, 8);
		// Truncates the 16 symbols to 12.
		check[12] = 0;

		return check;
	}

	/**
	 * The supplied check is copied into 31 bytes and normalized. It is then compared with a check
	 * recomputed using inKey as the id, inDerivative as the feature text and outID as the cipher
	 * key. The method returns 1 if the check is too short, 2 on a mismatch, 3 if a 13th symbol
	 * follows, and otherwise 0.
	 */
	public static int verifyCode(byte[] inKey, byte[] inDerivative, byte[] inID, byte[] outID) {
		int iZeroTest;
		byte[] zechecks = new byte[31];
		int n;
		for (n = 0; n < inID.length && inID[n] != 0; n++)
			zechecks[n] = inID[n];
		zechecks[n] = 0;
		normalizeChars(zechecks, 0);
		byte[] checks = computeCheck(inKey, inDerivative, outID);
		iZeroTest = 1; // initialisation!
		// A zero at a position returns 1 before that position is compared, so a short check never
		// reports a mismatch.
		for (int i = 0; i < 12; ++i) {
			if (zechecks[i] != 0)
				iZeroTest = 0;
			if (zechecks[i] == 0)
				return 1; // check too short
			if (zechecks[i] != checks[i])
				return 2; // "invalid check",
		}

		if (zechecks[12] != 0) {
			return 3; // "invalid format of check"
		}

		if (iZeroTest != 0) {
			return 4; // "license generation disabled with all zeros key"
		}
		return 0; // no detected failure
	}

	/**
	 * Takes up to 15 characters of the host name, places them after a marker byte, checks them
	 * with a fixed key, and returns the first 8 symbols. If the host name cannot be looked up, it
	 * returns "00000000".
	 */
	public static String getMachineId() {
		String tempHostName;
		byte[] hostName;
		byte[] out = new byte[100];
		try {
			tempHostName = InetAddress.getLocalHost().getHostName();
			if (tempHostName.length() > 15)
				tempHostName = tempHostName.substring(0, 15);
			hostName = tempHostName.getBytes();

		} catch (Exception e) {
			return "00000000";
		}

		System.arraycopy(hostName, 0, out, 1, hostName.length);
		out[0] = (byte) 0x41;

		byte[] hashKey = { 'K', 'E', 'Y', '_', 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R', '_' };
		byte[] result = computeCheck(out, new byte[0], hashKey);

		return new String(result, 0, 8); // first 8 characters of the check
	}

	// in must be at least 2 * hexlen bytes long; converted in place
	public static byte[] toHex(byte[] in, int hexlen) {
		byte[] hex = new byte[16];
		hex[0] = (byte) '0';
		hex[1] = (byte) '1';
		hex[2] = (byte) '2';
		hex[3] = (byte) '3';
		hex[4] = (byte) '4';
		hex[5] = (byte) '5';
		hex[6] = (byte) '6';
		hex[7] = (byte) '7';
		hex[8] = (byte) '8';
		hex[9] = (byte) '9';
		hex[10] = (byte) 'A';
		hex[11] = (byte) 'B';
		hex[12] = (byte) 'C';
		hex[13] = (byte) 'D';
		hex[14] = (byte) 'E';
		hex[15] = (byte) 'F';

		byte[] out = new byte[hexlen * 2];
		// Goes from the last byte to the first, so each source byte is read before its two output
		// slots overwrite it; for example, 0x3C becomes '3','C'.
		for (int i = hexlen - 1; i >= 0; i--) {
			in[2 * i + 1] = hex[in[i] & 0xF];
			in[2 * i] = hex[(in[i] >> 4)];
		}
		return in;
	}

	// in must be hexlen bytes long
	public static byte[] fromHex(byte[] in, int hexlen) {
		byte[] hex = new byte[16];
		hex[0] = (byte) '0';
		hex[1] = (byte) '1';
		hex[2] = (byte) '2';
		hex[3] = (byte) '3';
		hex[4] = (byte) '4';
		hex[5] = (byte) '5';
		hex[6] = (byte) '6';
		hex[7] = (byte) '7';
		hex[8] = (byte) '8';
		hex[9] = (byte) '9';
		hex[10] = (byte) 'A';
		hex[11] = (byte) 'B';
		hex[12] = (byte) 'C';
		hex[13] = (byte) 'D';
		hex[14] = (byte) 'E';
		hex[15] = (byte) 'F';

		for (int i = 0; i < hexlen / 2; i++) {
			if (in[2 * i] >= (byte) '0' && in[2 * i] <= (byte) '9') {
				in[i] = (byte) ((in[2 * i] - (byte) '0') << 4);
			} else if ((in[2 * i] >= (byte) 'A' && in[2 * i] <= (byte) 'F')) {
				in[i] = (byte) ((in[2 * i] - (byte) 'A' + 10) << 4);
			} else {
				for (int k = 0; k < hexlen; k++) {
					in[k] = 0;
				}
				return in;
			}
			if (in[2 * i + 1] >= (byte) '0' && in[2 * i + 1] <= (byte) '9') {
				in[i] += (byte) (in[2 * i + 1] - (byte) '0');
			} else if ((in[2 * i + 1] >= (byte) 'A' && in[2 * i + 1] <= (byte) 'F')) {
				in[i] += (byte) (in[2 * i + 1] - (byte) 'A' + 10);
			} else {
				for (int k = 0; k < hexlen; k++) {
					in[k] = 0;
				}
				return in;
			}
		}
		return in;
	}

	/**
	 * Slots 0-39 take the normalized inKey, 40-47 take outID and 50-61 take the 12-symbol check.
	 * The first 64 bytes then become 128 hex characters plus a terminator, so key needs at least
	 * 129 bytes. If inKey is empty after normalizing, only key[0] is cleared.
	 */
	public static byte[] generateKey(byte[] key, byte[] inKey, byte[] inDerivative, byte[] outID) {
		if (null != key)
			key[0] = '\0';

		normalizeChars(inKey, 0);
		if (inKey[0] == 0) {
			return key;
		}
		byte[] outCode = computeCheck(inKey, inDerivative, outID);

		for (int ii = 0; ii < 40; ii++) {
			key[ii] = inKey[ii];
		}
		for (int ii = 40; ii < 48; ii++) {
			key[ii] = outID[ii - 40];
		}
		for (int ii = 50; ii < 50 + 12; ii++) {
			key[ii] = outCode[ii - 50];
		}

		key = toHex(key, 64);
		key[128] = '\0';
		return key;
	}

	public static byte[] generateKeyForHost(byte[] key, byte[] inKey, byte[] inDerivative) {
		// The machine id goes in as generateKey's third argument.
		return generateKey(key, inKey, getMachineId().getBytes(), inDerivative);
	}

	public static int validateKey(byte[] key, byte[] derivative, int numberOfLicenses) {
		if (null == key)
			return CODE_17; // "invalid key"
		// The key must hold 128 hex characters plus one more byte.
		if (key.length - 1 < 128)
			return CODE_17; // "invalid key"

		byte[] bkey = fromHex(key, 128);
		// After decoding, the key is 64 bytes, sliced into the same slots that generateKey fills.
		bkey[64] = 0;

		if (bkey[0] == 0)
			return CODE_18; // "invalid key"

		byte[] inKey = new byte[40];
		byte[] id = new byte[9];
		byte[] check = new byte[16];
		// check them
		for (int ii = 0; ii < 40; ii++) {
			inKey[ii] = bkey[ii];
		}
		for (int ii = 40; ii < 49; ii++) {
			id[ii - 40] = bkey[ii];
		}
		for (int ii = 50; ii < 62; ii++) {
			check[ii - 50] = bkey[ii];
		}

		int retcode;

		// verifyCode's non-zero codes are passed back unchanged.
		if (0 != (retcode = verifyCode(inKey, id, check, derivative)))
			return retcode;

		byte l_ls = toUpperCase(bkey[5]);
		if (!isKnownType(l_ls))
			return CODE_10; // "invalid key", "unknown key type(numeric)"
		// Types other than A, B and C go to the date check. Of A, B and C, only C reaches the
		// count test.
		if (!isTypeABC(l_ls)) {
			getMachineId().getBytes();
			return checkExpiry(bkey);
		}
		if (!isTypeCT(l_ls)) {
			return CODE_0; // "valid key",
		}
		// Digits 6 and 7 form the count, so '0','5' must match numberOfLicenses 5.
		if (numberOfLicenses != 10 * (bkey[6] - 48) + bkey[7] - 48)
			return CODE_11; // "invalid key", "license count mismatch"
		return CODE_0; // "valid key",
	}

	/**
	 * Normalizes id in place, then for type X builds rough day numbers: 365 per year after 2000,
	 * 30 per month. Digits 10-11, 6-7 and 8-9 give the key's date and 12-13 its window. With a
	 * date of 7400 and a window of 15, 7385 to 7415 passes, a later day returns 9 and an earlier
	 * one returns 12.
	 */
	public static int checkExpiry(byte[] id) {
		id[id.length - 1] = 0;
		normalizeChars(id, 0);
		if (isTypeX(id[5])) {
			int intExpires = 10 * (id[12] - 48) + (id[13] - 48);
			Calendar now = Calendar.getInstance();
			int intNow = 365 * (now.get(Calendar.YEAR) - 2000) + 30 * (now.get(Calendar.MONTH) + 1)
					+ now.get(Calendar.DAY_OF_MONTH);
			int intDate = 365 * (10 * (id[10] - 48) + (id[11] - 48)) + 30 * (10 * (id[6] - 48) + (id[7] - 48))
					+ (10 * (id[8] - 48) + (id[9] - 48));
			if (intNow > intDate + intExpires) {
				return CODE_9; // "expired key"
			}

			if (intNow < intDate - intExpires) {
				return CODE_12; // "premature key"
			}
		}

		if (isTypeP(id[5])) {
			int patches = id[6] <= 56 ? id[6] - 48 : 0;
		}
		return 0;
	}

	/**
	 * Uses the same arithmetic as checkExpiry. It returns 0 after the window, before the date
	 * itself, or for non-X keys. Otherwise it returns the days left, so date 7400, window 15 and
	 * today 7405 give 10.
	 */
	public static int daysRemaining(byte[] id) {
		id[id.length - 1] = 0;
		normalizeChars(id, 0);
		if (isTypeX(id[5])) {
			int intExpires = 10 * (id[12] - 48) + (id[13] - 48);
			Calendar now = Calendar.getInstance();
			int intNow = 365 * (now.get(Calendar.YEAR) - 2000) + 30 * (now.get(Calendar.MONTH) + 1)
					+ now.get(Calendar.DAY_OF_MONTH);
			int intDate = 365 * (10 * (id[10] - 48) + (id[11] - 48)) + 30 * (10 * (id[6] - 48) + (id[7] - 48))
					+ (10 * (id[8] - 48) + (id[9] - 48));
			if (intNow > intDate + intExpires) {
				return 0;
			}

			if (intNow < intDate) {
				return 0;
			}
			return intDate + intExpires - intNow;
		}
		return 0;
	}
}
