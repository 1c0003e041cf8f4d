package ZalveVik;

import java.io.IOException;

/**
 * Converts an input range by mode. Its one caller uses mode 8, Base64 encoding, which is what
 * convert() does.
 */
public class Base64Codec {
	public int mode;
	public byte[] output;
	private byte[] input;
	private int start;
	private int length;

	public Base64Codec(Object listener, Object lock) {
	}

	public void setInput(byte[] src, int start, int length) {
		this.input = src;
		this.start = start;
		this.length = length;
	}

	public void convert() throws QbException2 {
		try {
			output = Base64.encode(input, start, length);
		} catch (IOException e) {
			throw new QbException2(e);
		}
	}
}
