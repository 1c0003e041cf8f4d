package ZalveVik;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.Vector;

/**
 * Helper routines for byte and string conversion used by other classes
 * in the toolkit.
 * 
 * Per-conversation charset handling is configured via setMode() or via a "/"-
 * separated charset spec string (setCharsetSpec / getCharsetSpec). The primary
 * charset is used to decode incoming data and the fallback charset to encode
 * outgoing data.
 */
public class EncodingUtil {
	
	/**
	 * Shared zero-length result for the null and error paths below. Being empty, it cannot be
	 * altered by callers who receive it.
	 */
	public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[] CRLF = new byte[] { 0x0D, 0x0A };
    public static final byte[] SPACE = new byte[] { 0x20 };
    public static final byte[] TAB = new byte[] { 0x09 };
    /**
     * Built through encodeAscii, so the markers are plain 7-bit bytes whatever the platform
     * default charset is.
     */
    public static final byte[] BEGIN_CERT_MARKER = encodeAscii("-----BEGIN CERTIFICATE-----");
    public static final byte[] END_CERT_MARKER = encodeAscii("-----END CERTIFICATE-----");
	private static Vector CHARSET_NAMES = new Vector();
	static {
		// The first two are standard
		CHARSET_NAMES.addElement("");
		CHARSET_NAMES.addElement("US-ASCII");
	}
    // List of charsets to be checked and used
    private Vector charsetList = new Vector();

    // Mode of encoding: 0=standard, 1=Japanese
    public int mode;

    // Primary and fallback charsets configured for this conversation.
    private String primaryCharset;
    private String fallbackCharset;

	/**
	 * Create an EncodingUtil configured for the current default locale
	 * (Japanese locale -> Japanese mode).
	 */
	public EncodingUtil() {
		this(true);
    }
	
    /**
     * Create an EncodingUtil. When initialize is false the mode is not set.
     */
    public EncodingUtil(boolean initialize) {
    	// With false, mode stays 0 and both charsets stay null, so decode and encode use the
    	// platform default charset.
    	if (!initialize)
    		return;
    	// Determine character mode by locale default
    	Locale l = Locale.getDefault();
    	// Only exact ja_JP or plain ja match. A Japanese locale with any other country or a
    	// variant gets mode 0.
    	if (l.equals(Locale.JAPAN) || l.equals(Locale.JAPANESE))
    		setMode(1);
    	else
    		setMode(0);
	}

    /**
     * Set the character mode. Values: 0=standard local, 1=Japanese fallback.
     * Any other value is treated as 0.
     */
    public void setMode(int m) {
    	// Out-of-range values become 0 before the switch.
    	mode = (m >= 0 && m < 2) ? m : 0;
        charsetList = new Vector();
        switch (mode) {
        case 0: // Standard local charset
            primaryCharset = null;
            fallbackCharset = null;
            charsetList.addElement("");
            charsetList.addElement("US-ASCII");
        	break;
        case 1: // japanese
            // An empty primary makes decode use the platform default, while outgoing text is
            // encoded as ISO-2022-JP.
            primaryCharset = "";
            fallbackCharset = "ISO-2022-JP";
            charsetList.addElement("");
            charsetList.addElement("US-ASCII");
            charsetList.addElement("ISO-2022-JP");
        	break;
        default:
        	break;
        }
    }

    /**
     * Return the charset spec currently in use. Will be "<primary>/<fallback>",
     * a single entry, or empty.
     */
    public String getCharsetSpec() {
    	// Examples: primary "UTF-8" with fallback "UTF-8" gives "UTF-8"; "A" with "B" gives "A/B";
    	// mode 1 ("" with "ISO-2022-JP") gives "ISO-2022-JP", with no slash.
    	String result = primaryCharset == null ? "" : primaryCharset;
    	if (fallbackCharset != null && fallbackCharset.length() > 0 && !result.equals(fallbackCharset)) {
	    	if (result.length() > 0)
	    		result += "/";
	    	result += fallbackCharset;
    	}
    	return result;
    }

    /**
     * Sets the charset name to the given value. A spec may be a single charset
     * name, or two charset names separated by "/". The first charset name is
     * used to translate incoming data; the charset that follows the "/" (or
     * the same charset if none is specified) is used to translate outgoing data.
     */
    public void setCharsetSpec(String charsetName) {
        if (charsetName == null)
        	charsetName = "";
        // Only the first slash splits: "a/b/c" gives primary "a" and fallback "b/c". null and ""
        // leave both charsets empty, which selects the platform default in both directions.
        int slash = charsetName.indexOf("/");
        primaryCharset = slash == -1 ? charsetName : charsetName.substring(0, slash);
        fallbackCharset = slash == -1 ? charsetName : charsetName.substring(slash + 1);
    }

    /**
     * Return the charset used to translate outgoing messages.
     */
    public String getFallbackCharset() {
    	return fallbackCharset == null ? "" : fallbackCharset;
    }

    /**
     * Decode a byte range into a String according to the charset currently
     * configured. Uses the primary charset if one is configured; otherwise
     * decodes the range with the platform default charset.
     */
    public String decodeRange(byte[] data, int start, int len) {
        // A null or empty primary counts as unset.
        if (primaryCharset != null && primaryCharset.length() > 0)
        	return decodeWithCharset(data, start, len, primaryCharset);
        // No charset specified - use the platform default
        return new String(data, start, len);
    }

    /**
     * Decode a byte array into a String according to the charset currently
     * configured. When no charset is set, returns a plain String.
     */
    public String decode(byte[] data) {
        if (primaryCharset != null && primaryCharset.length() > 0)
        	return decodeAll(data, primaryCharset);
        return bytesToString(data);
    }

    /**
     * Encode a string to bytes according to the charset currently configured.
     */
    public byte[] encode(String text) throws QbException2 {
        // A null or empty fallback means the platform default charset.
        if (fallbackCharset != null && fallbackCharset.length() > 0)
            return encodeWithCharset(text, fallbackCharset);
        else
            return encodeDefault(text);
    }

    /**
     * Convert a possibly null string to the empty string ("").
     */
    public static String nullToEmptyString(String s) {
        return s == null ? "" : s;
    }

    /**
     * Convert a possibly null byte array to an empty byte array.
     */
    public static byte[] nullToEmptyBytes(byte[] b) {
        return b == null ? EMPTY_BYTES : b;
    }

    public static byte[] copyBytes(byte[] b) {
        return b == null ? EMPTY_BYTES : copyRange(b, 0, b.length);
    }

    /**
     * Bounds are clamped instead of throwing. With length 10, offset 8 and len 5, 2 bytes are
     * copied; offset 12 copies nothing. A new array is returned unless src is null.
     */
    public static byte[] copyRange(byte[] src, int offset, int len) {
        if (src == null) return EMPTY_BYTES;
        // clamp bounds
        if (offset < 0) offset = 0;
        if (offset > src.length) offset = src.length;
        if (len < 0) len = 0;
        if (offset + len > src.length) len = src.length - offset;
        byte[] out = new byte[len];
        System.arraycopy(src, offset, out, 0, len);
        return out;
    }

    /**
     * null, empty, non-numeric and out-of-int-range input all give 0, so a real "0" cannot be told
     * apart from bad input.
     */
    public static int parseIntOrZero(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Any exception from the decoder yields EMPTY_BYTES, so callers see a failure only as an empty
     * result.
     */
    public static byte[] decompress(byte[] data) {
        try {
            return Base64Utils.decode(data);
        } catch (Exception ex) {
            // Empty bytes on error
            return EMPTY_BYTES;
        }
    }

    /**
     * Passes the whole array to sliceBytes, so the result is what Base64.encode returns for it,
     * not a plain copy.
     */
    public static byte[] copyOf(byte[] src) {
        return sliceBytes(src, 0, src.length);
    }

    /**
     * Returns Base64.encode of the range. Any exception there gives EMPTY_BYTES.
     */
    public static byte[] sliceBytes(byte[] src, int start, int len) {
    	try {
    		return Base64.encode(src, start, len);
    	}
    	catch (Exception ex) {
            // Empty bytes on error
            return EMPTY_BYTES;
    	}
    }

    /**
     * Convenience: transcode string using mode then return a string.
     * The input string is encoded with the platform default charset.
     */
    public static String transcodeString(int mode, String s) {
        // The platform default charset is used on both sides, so only the mode-driven conversion
        // changes the bytes.
        byte[] b = encodeDefault(s);
        return bytesToString(transcodeBytes(mode, b));
    }

    public static byte[] transcodeBytes(int mode, byte[] src) {
        return transcodeRange(mode, src, 0, src.length);
    }

    /**
     * A fresh codec is built per call. Input and mode must be set before convert(), and a
     * conversion failure returns EMPTY_BYTES.
     */
    public static byte[] transcodeRange(int mode, byte[] src, int start, int len) {
        Base64Codec codec = new Base64Codec(null, new Object());
        codec.setInput(src, start, len);
        codec.mode = mode;
    	try {
			codec.convert();
		} catch (QbException2 e) {
	        // Empty bytes on error
	        return EMPTY_BYTES;
		}
        return codec.output;
    }

    /**
     * Convert an int to a fixed number of bytes (big-endian order).
     * At most 4 bytes are produced.
     */
    public static byte[] intToBytes(int value, int ncount) {
        // The low-order bytes are kept: value 0x01020304 with ncount 2 gives {0x03, 0x04}. An
        // ncount of 0 gives an empty array.
        if (ncount > 4)
            ncount = 4;
        byte[] out = new byte[ncount];
        int v = value;
        for (int i = 0; i < ncount; i++) {
            out[ncount - i - 1] = (byte)(v & 0xFF);
            v = v >> 8;
        }
        return out;
    }

    public static String toHexPair(int value) throws QbException2 {
    	try {
	        String hex = intToHex(value).toLowerCase();
	        // Longer hex keeps its first two digits (0x1AB gives "1a"). A single digit gets a
	        // leading zero (5 gives "05").
	        return hex.length() > 2 ? hex.substring(0, 2) : (hex.length() < 2 ? "0" + hex : hex);
    	}
    	catch (Exception ex) {
    		throw new QbException2(202);
    	}
    }

    /**
     * Convert raw bytes to a hex string with spaces between bytes.
     */
    public static String toHexString(byte[] data) throws QbException2 {
        // null gives "" rather than an exception.
        if (data == null) return "";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // Masking maps the signed byte to 0..255, so each pair is exactly two digits: byte -1
            // becomes "ff".
            sb.append(toHexPair(data[i] & 0xFF));
            if (i < data.length - 1)
            	sb.append(" ");
        }
        return sb.toString();
    }

    public static byte[] decodePemCertificate(byte[] data) {
        return pemDecode(data, "CERTIFICATE");
    }

    public static byte[] encodePemCertificate(byte[] data) {
        return pemEncode(data, "CERTIFICATE");
    }

    public static byte[] pemEncode(byte[] data, String type) {
        // Empty or null data yields no PEM block at all, not an empty one.
        if (data == null || data.length == 0)
            return EMPTY_BYTES;
        // The type is uppercased, so "certificate" and "CERTIFICATE" give the same markers. The
        // header ends with CRLF and the footer starts with one, so the body sits on its own lines.
        byte[] header = encodeAscii("-----BEGIN " + type.toUpperCase() + "-----\r\n");
        byte[] footer = encodeAscii("\r\n-----END " + type.toUpperCase() + "-----\r\n");
        // If the data appears to be binary (contains high-order bytes),
        // we need to base64 convert it.
        if (looksBinary(data))
            data = copyOf(data);
        // Only data with a high-bit byte in its first 5000 bytes has gone through copyOf. 7-bit
        // data is wrapped as is.
        return new ByteArrayBuilder().append(header).append(data).append(footer).toByteArray();
    }

    /**
     * Simple method to see if we are looking at encoded data or unencoded data:
     * checks the first 5000 bytes for any byte with the high bit set.
     */
    public static boolean looksBinary(byte[] b) {
        // Only the first 5000 bytes are scanned, so a high byte after that is not seen.
        int len = b.length < 5000 ? b.length : 5000;
        for (int i = 0; i < len; i++) {
            // Java bytes are signed, so 0x80 to 0xFF read as negative.
            if (b[i] < 0)
                return true;
        }
        return false;
    }

    /**
     * Decode a PEM-encoded blob and return the raw bytes.
     * Accepts PEM blobs delimited with -----BEGIN <type>----- and returns
     * decoded bytes when possible.
     */
    public static byte[] pemDecode(byte[] data, String type) {
        if (data == null || data.length == 0)
            return EMPTY_BYTES;
        // Uppercased as in pemEncode, so both sides build the same markers.
        byte[] beginMark = encodeAscii("-----BEGIN " + type.toUpperCase() + "-----");
        byte[] endMark = encodeAscii("-----END " + type.toUpperCase() + "-----");
        ByteArrayBuilder byb = new ByteArrayBuilder().set(data);
        // Without a BEGIN marker the body starts at offset 0.
        int startPos = byb.indexOf(beginMark);
        if (startPos == -1)
        	startPos = 0;
        else
            startPos += beginMark.length;
        // The last END marker is used. If it is missing or lies before the body start, the body
        // runs to the end of data.
        int stopPos = byb.lastIndexOf(endMark);
        if (stopPos < startPos)
        	stopPos = data.length;
        byte[] b = copyRange(data, startPos, stopPos - startPos);
        // A body with high-bit bytes is taken as raw DER and returned undecoded. Otherwise it goes
        // to decompress.
        if (looksBinary(b))
        	return b;
        else
        	return decompress(b);
    }

    /**
     * Compare two PEM or DER blobs ignoring header/footer; returns true if the
     * decoded contents match.
     */
    public static boolean certificatesEqual(byte[] a, byte[] b) {
        // Both sides are normalized first, so a PEM blob and its raw form compare equal.
        byte[] ra = decodePemCertificate(a);
        byte[] rb = decodePemCertificate(b);
        return ByteArrayBuilder.bytesEqual(ra, rb);
    }

    /**
     * Decode a byte range into a String using the provided charset name.
     * If the charset name is empty or the charset is not available, the bytes
     * are decoded as ISO-8859-1.
     */
    public static String decodeWithCharset(byte[] src, int start, int length, String charsetName) {
        // Returns before touching src, so a zero length never reads the array.
        if (length == 0) return "";
        if (charsetName != null && charsetName.length() > 0) {
            try {
                String charset = charsetName;
                // An unknown charset name throws here. The exception is dropped and Latin-1 is
                // used instead.
                return new String(src, start, length, charset);
            } catch (Exception e) {
            }
        }
        // Latin-1 maps each byte to one char, so no byte is lost on this fallback.
        return bytesToLatin1Range(src, start, length);
    }

    /**
     * Decode a full byte array using the provided charset name.
     * If the charset name is empty or the charset is not available, the bytes
     * are decoded as ISO-8859-1.
     */
    public static String decodeAll(byte[] src, String charsetName) {
        return decodeWithCharset(src, 0, src.length, charsetName);
    }

    /**
     * Convert a byte array to a String using the platform default charset.
     */
    public static String bytesToString(byte[] b) {
    	return new String(b);
    }

    /**
     * Convert a byte range to a String using the platform default charset.
     */
    public static String bytesToStringRange(byte[] b, int off, int len) {
        return new String(b, off, len);
    }
    
    /**
     * Convert a byte array to a String by straight 1-to-1 byte-to-char mapping
     * (ISO-8859-1), preserving the byte values.
     */
    public static String bytesToLatin1(byte[] b) {
        try {
            // Every Java platform must support ISO-8859-1, so the catch only satisfies the checked
            // exception.
            return new String(b, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            return new String(b);
    	}
    }

    /**
     * Convert a byte range to a String by straight 1-to-1 byte-to-char mapping
     * (ISO-8859-1), preserving the byte values.
     */
    public static String bytesToLatin1Range(byte[] b, int off, int len) {
        try {
            return new String(b, off, len, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            return new String(b, off, len);
    	}
    }

    /**
     * Encode a String to bytes using the given charset name. Uses the
     * platform default charset if the name is null or empty; any failure is
     * rethrown as a QbException2.
     */
    public static byte[] encodeWithCharset(String s, String charsetName) throws QbException2 {
    	try {
	        // Any exception, including one from a null s, comes out as QbException2.
	        if (charsetName != null && charsetName.length() != 0)
	            return s.getBytes(charsetName);
	        return s.getBytes();
        } catch (Exception e) {
        	throw new QbException2(e);
    	}
    }

    /**
     * Encode a String to bytes using the platform default charset.
     */
    public static byte[] encodeDefault(String s) {
        return s.getBytes();
    }

    /**
     * Encode a String as 7-bit ascii to bytes, falling back to the platform
     * default charset if US-ASCII is not available.
     */
    public static byte[] encodeAscii(String original) {
    	byte[] b;
		try {
			// US-ASCII is also a required charset. Characters outside it are replaced with '?' by
			// getBytes.
			b = original.getBytes("US-ASCII");
		} catch (UnsupportedEncodingException e) {
			b = original.getBytes();
		}
		return b;
    }

    /**
     * Convert an int to hex string
     */
	public static String intToHex(int x) {
		return Integer.toHexString(x);
	}
	
	/**
	 * Convert a hex string to long
	 */
	public static long parseHexLong(String s) {
		return Long.parseLong(s, 16);
	}
	
	/**
	 * Return the character at the given index in a StringBuffer.
	 */
	public static char charAtBuffer(StringBuffer sb, int index) {
		return sb.charAt(index);
	}
	
	/**
	 * Return a substring from the given start index to the end of the string.
	 */
	public static String substringFrom(String s, int from) {
		return s.substring(from);
	}

	/**
	 * Return a substring from the given start index to the given end index.
	 */
	public static String substringRange(String s, int from, int to) {
		return s.substring(from, to);
	}

	/**
	 * Compare two strings for equality ignoring case.
	 */
	public static boolean equalsIgnoreCase(String a, String b) {
		return a.equalsIgnoreCase(b);
	}

}
