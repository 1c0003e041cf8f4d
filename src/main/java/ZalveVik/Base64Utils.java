/*
 * Gives one-call Base64 decoding. Every overload ends in the four-argument decode, which wraps the
 * target in a new Base64DecoderStream, writes the slice and flushes it. The byte-array forms
 * collect the result in a ByteArrayOutputStream and return its contents.
 */
package ZalveVik;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Utils {
    public static byte[] decode(byte[] data) throws IOException {
        return decode(data, 0, data.length);
    }

    public static byte[] decode(byte[] data, int offset, int length) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        decode(output, data, offset, length);
        return output.toByteArray();
    }

    public static void decode(OutputStream output, byte[] data) throws IOException {
        decode(output, data, 0, data.length);
    }

    public static void decode(OutputStream output, byte[] data, int offset, int length) throws IOException {
        Base64DecoderStream decoder = new Base64DecoderStream(output);
        decoder.write(data, offset, length);
        decoder.flush();
    }
}
