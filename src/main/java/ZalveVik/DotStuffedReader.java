package ZalveVik;

import java.io.IOException;
import java.io.RandomAccessFile;

/*
Reads a file and doubles every dot that starts a line.
Keeps its own internal read buffer.
*/

public class DotStuffedReader extends RandomAccessFile
{
	private int bufferLength;
	private int bufferStart;
	private boolean recentEOL; // Newline last char read;
	private byte[] outBuf = new byte[0];

	public DotStuffedReader(String loc) throws IOException

	{
		super(loc, "r");
		bufferStart = bufferLength = 0;
		recentEOL = true;
	}

	public int read(byte arr[], int offset, int len) throws IOException
	{
		// Refills only when the request exceeds the buffered bytes. outBuf grows to len, and
		// unread bytes move to its start.
		if (len > bufferLength)
		{
			byte[] oldBuf = outBuf;
			outBuf = new byte[len];

			System.arraycopy(oldBuf, bufferStart, outBuf, 0, bufferLength);

			// Reads only enough to fill the buffer up to len bytes.
			int readIn = super.read(outBuf, bufferLength, len - bufferLength);

			if (readIn == -1)
			{
				// Returns -1 only at end of file with nothing left buffered.
				if (bufferLength == 0)
					return -1;
			}
			else
				bufferLength += readIn;

			bufferStart = 0;
		}
		int b = 0;
		int end = bufferStart + bufferLength;
		// Inserted dots take output space, so file bytes that do not fit stay buffered. Example:
		// ".a\n.b" reads as "..a\n..b".
		while (b < len && bufferStart < end)
		{
			// an extra dot is written; the original one follows on the next pass
			if (outBuf[bufferStart] == '.' && recentEOL)
			{
				arr[b++] = '.';
				recentEOL = false;
			}
			else
			{
				recentEOL = (outBuf[bufferStart] == '\n');
				arr[b++] = outBuf[bufferStart++];
			}
		}

		// Keeps the count of unread bytes for the next call.
		bufferLength = end - bufferStart;
		return b;
	}

}
