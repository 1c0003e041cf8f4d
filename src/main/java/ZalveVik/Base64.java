package ZalveVik;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Static helpers around Base64OutputStream. Output uses '=' padding and a CRLF after every 76
 * characters.
 */
public class Base64 {
	/**
	 * Base64 encodes the passed byte array and returns the results
	 * @param contents byte array containing the bytes to convert to Base64 encoding
	 * @return byte[] containing the Base64 encoding of the passed byte[]
	 */
	public static byte[] encode(byte[] contents) throws IOException {
		// contents must not be null: reading its length throws NullPointerException first.
		return encode(contents, 0, contents.length);
	}
	/**
	 * Base64 encodes the number of bytes given in the length argument, starting at offset, in the passed contents array
	 * @param contents byte array containing the bytes to convert to Base64 encoding
	 * @param offset the starting point in the contents array to encode from
	 * @param length the number of bytes to encode
	 * @return byte[] containing the Base64 encoding of some portion of the passed contents array
	 */
	public static byte[] encode(byte[] contents, int offset, int length) throws IOException {
		ByteArrayOutputStream encoded = new ByteArrayOutputStream();
		encode(encoded, contents, offset, length);
		// Every started group of 3 input bytes yields 4 characters, e.g. 5 bytes give 8
		// characters.
		return encoded.toByteArray();
	}
	/**
	 * Base64 encodes the bytes in the passed contents array and writes the encoded bytes to the passed stream
	 * @param out OutputStream to which the Base64 encoded bytes will be written
	 * @param contents byte array containing the bytes to convert to Base64 encoding
	 */
	public static void encode(OutputStream out, byte[] contents) throws IOException {
		encode(out, contents, 0, contents.length);
	}

	/**
	 * Base64 encodes the number of bytes given in the length argument, starting at offset, in the passed contents array
	 * and writes those bytes to the passed output stream
	 * @param out OutputStream to which the converted bytes will be written
	 * @param contents byte array containing the bytes to write to out after converting them to Base64 encoding
	 * @param offset the starting point in the contents array to encode from
	 * @param length the number of bytes to encode
	 */
	public static void encode(OutputStream out, byte[] contents, int offset, int length) throws IOException {
		// Each call uses a fresh stream, so no partial group or line count carries over from an
		// earlier call.
		Base64OutputStream encoded = new Base64OutputStream(out);
		encoded.write(contents, offset, length);
		// Pads and writes the last 1 or 2 bytes, then flushes out. The stream is not closed; the
		// caller keeps ownership of it.
		encoded.flush();
	}
}
