/*
 * Declares a chunked byte sink that reports its length and contents.
 */
package ZalveVik;

public interface DataChannel {

	public void write(byte[] chunk, int offset, int len);

	public long getLength();

	public byte[] getBytes();

}
