/*
 * Platform helper that ThreadedSession picks for JDK level 4. It sets address reuse on sockets
 * before binding them, URL-encodes text as UTF-8 and opens files cut to a fixed length.
 */
package ZalveVik;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.URLEncoder;

public class JdkNetworkHelper extends NetworkAdapter implements SystemAccess {
	/**
	 * Reports false when the socket cannot answer.
	 */
	public boolean getReuseAddress(DatagramSocket socket) {
		try {
			boolean ret = socket.getReuseAddress();

			return ret;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * The socket is created unbound so that reuse can be set before bind. On any failure the
	 * partial socket is closed and a plain bound socket is returned without the reuse setting.
	 */
	public DatagramSocket createDatagramSocket(InetAddress address, int port,
			boolean reuse) throws IOException {
		DatagramSocket socket = null;
		try {
			socket = new DatagramSocket(null);
			socket.setReuseAddress(reuse);
			socket.bind(new InetSocketAddress(address, port));

			return socket;
		} catch (Throwable e) {
			if (socket != null) {
				socket.close();
			}
			return new DatagramSocket(port, address);
		}
	}

	public MulticastSocket createMulticastSocket(InetAddress address, int port,
			boolean reuse) throws IOException {
		MulticastSocket socket = null;
		try {
			socket = new MulticastSocket(null);
			socket.setReuseAddress(reuse);
			socket.bind(new InetSocketAddress(address, port));

			return socket;
		} catch (Throwable e) {
			if (socket != null) {
				socket.close();
			}
			// This fallback binds the port alone, without the given address.
			return new MulticastSocket(port);
		}
	}

	public String urlEncode(String text) throws IOException {
		return URLEncoder.encode(text, "UTF8");
	}

	public String combinePath(String dir, String slash, String sep) {
		return dir.replace(slash, sep);
	}

	public File[] listRoots() {
		return File.listRoots();
	}

	/**
	 * The file is cut or extended to exactly blockIndex bytes, with the pointer at its end; e.g. 0
	 * empties it.
	 */
	public RandomAccessFile openRandomAccess(String location, long blockIndex)
			throws IOException {
		RandomAccessFile ret = new RandomAccessFile(location, "rw");
		ret.seek(blockIndex); // Move to the given offset
		ret.setLength(blockIndex); // Truncate

		return ret;
	}
}
