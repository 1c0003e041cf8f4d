package ZalveVik;

import java.util.Arrays;

/**
 * A growable byte buffer.
 */
public class ByteArrayBuilder {
	private byte[] data = new byte[64];
	private int length = 0;

	public ByteArrayBuilder() {
	}

	public ByteArrayBuilder append(byte[] b) {
		write(b);
		return this;
	}

	/**
	 * Replaces the contents with a copy of b.
	 */
	public ByteArrayBuilder set(byte[] b) {
		length = 0;
		return append(b);
	}

	public void write(byte[] b) {
		if (length + b.length > data.length)
			data = Arrays.copyOf(data, Math.max(data.length * 2, length + b.length));
		System.arraycopy(b, 0, data, length, b.length);
		length += b.length;
	}

	public void writeByte(int b) {
		write(new byte[] {(byte) b});
	}

	public byte[] toByteArray() {
		return Arrays.copyOf(data, length);
	}

	/**
	 * Position of the first match of b, or -1.
	 */
	public int indexOf(byte[] b) {
		for (int i = 0; i + b.length <= length; i++)
			if (matchesAt(b, i))
				return i;
		return -1;
	}

	/**
	 * Position of the last match of b, or -1.
	 */
	public int lastIndexOf(byte[] b) {
		for (int i = length - b.length; i >= 0; i--)
			if (matchesAt(b, i))
				return i;
		return -1;
	}

	private boolean matchesAt(byte[] b, int pos) {
		return Arrays.equals(data, pos, pos + b.length, b, 0, b.length);
	}

	/**
	 * The contents in the platform charset.
	 */
	public String toString() {
		return new String(data, 0, length);
	}

	public static boolean bytesEqual(byte[] a, byte[] b) {
		return Arrays.equals(a, b);
	}
}
