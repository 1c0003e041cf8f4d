/*
 * Implements SystemAccess with reduced behavior: buffer-size setters and datagram connect do
 * nothing, buffer getters report fixed sizes, events are dispatched directly on the calling
 * thread, and isAvailable is false. Temporary files are chosen by probing numbered names built
 * from the current thread's hash code, and openRandomAccess rewrites an existing file through a
 * side copy before seeking.
 */
package ZalveVik;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLEncoder;

public class LegacyNetworkAdapter implements SystemAccess {

	
	public boolean getReuseAddress(DatagramSocket socket) {
		return false;
	}
	
	public void setReceiveBufferSize(Socket socket, int size) throws SocketException {
		
	}
	
	/**
	 * Always 2048, whatever was requested, since the setter does nothing.
	 */
	public int getReceiveBufferSize(Socket socket) throws SocketException {
		return 2048;
	}

	public void setSendBufferSize(Socket socket, int size) throws SocketException {
		
	}
	
	public int getSendBufferSize(Socket socket) throws SocketException {
		return 2048;
	}

	public DatagramSocket createDatagramSocket(InetAddress localHost, int port, boolean reuse) throws IOException {
			return new DatagramSocket(port, localHost);
	}
	
	public void connectDatagramSocket(DatagramSocket socket, InetAddress host, int port) throws SecurityException, IllegalArgumentException	{
		
	}
	
	public void setDatagramReceiveBufferSize(DatagramSocket socket, int size) throws SocketException {
		
	}
	
	public int getDatagramReceiveBufferSize(DatagramSocket socket) throws SocketException {
		return 0;
	}
	
	public void setDatagramSendBufferSize(DatagramSocket socket, int size) throws SocketException {
		
	}
	
	public int getDatagramSendBufferSize(DatagramSocket socket) throws SocketException {
		return 0;
	}
	
	public MulticastSocket createMulticastSocket(InetAddress localHost, int port, boolean reuse) throws IOException {
		return new MulticastSocket(port);
	}
	
	public void setMulticastTtl(MulticastSocket socket, int ttl) throws IOException {
		// The cast keeps only the low eight bits, so a ttl of 300 is passed as 44.
		socket.setTTL((byte)ttl);
	}
	
	public int getMulticastTtl(MulticastSocket socket) throws IOException {
		return socket.getTTL();		
	}

	/**
	 * Copies the slice into a new array so the packet's data starts at index 0; for start 4 and
	 * length 3 the packet holds buffer[4] to buffer[6], and later changes to buffer do not reach
	 * it.
	 */
	public void fillPacket(DatagramPacket packet, byte[] buffer, int start, int length) {
		byte[] data = new byte[length];
		System.arraycopy(buffer, start, data, 0, length);
		packet.setData(data);
		packet.setLength(length);
	}
	
	/**
	 * Single shared event whose source is a plain Object, so postEvent dispatches nothing for it.
	 */
	private static final AWTEvent NO_OP_EVENT = new AWTEvent(new Object(), 0) {
		public void noOp() {
		}
	};
	
	
	/**
	 * Dispatches synchronously on the calling thread and only for Component or MenuComponent
	 * sources; any other source is silently dropped.
	 */
	public void postEvent(AWTEvent event) {
		Object source = event.getSource();
		
		if (source instanceof Component)
			((Component)source).dispatchEvent(event);
		else if (source instanceof MenuComponent)
			((MenuComponent)source).dispatchEvent(event);
	}
	
	public AWTEvent createEvent(Object source) {
		return NO_OP_EVENT;
	}
	
	public boolean isAvailable() {
		return false;
	}
	
	public void swapEventQueue(EventQueue from, EventQueue to) {
	}


	public static int fileCounter = 0;
	
	/**
	 * Probes relative names in the working directory: for thread hash 1234 it tries ipw12340.tmp,
	 * then ipw12341.tmp and so on, throwing error 285 once 10000 names are taken. Only existence
	 * is checked; the file is not created.
	 */
	public File getTempFile() throws QbException2 {
		int hashCode = Thread.currentThread().hashCode();
		String temporaryFileName = "ipw" + hashCode + "0" + ".tmp";
		File randomTemporaryFile = new File(temporaryFileName);
		int counter = 1;
		
		while (randomTemporaryFile.exists()) {
			if (counter == 10000)	// Fall back & fail
				throw new QbException2(285);
			randomTemporaryFile = new File("ipw" + hashCode + "" + counter + ".tmp");
			counter++;
		}
		
		return randomTemporaryFile;
	}
	
	public File getTempFile(String baseName) throws QbException2 {
		int hashCode = Thread.currentThread().hashCode();
		// A missing or nonexistent directory resolves to an empty prefix, so the same probing
		// happens in the working directory.
		String dir = resolveDirectory(baseName);
		String temporaryFileName = dir+"ipw" + hashCode + "0" + ".tmp";
		File randomTemporaryFile = new File(temporaryFileName);
		int counter = 1;
		
		while (randomTemporaryFile.exists()) {
			if (counter == 10000)	// Fall back & fail
				throw new QbException2(285);
			randomTemporaryFile = new File(dir+"ipw" + hashCode + "" + counter + ".tmp");
			counter++;
		}
		
		return randomTemporaryFile;
	}
	
	private String resolveDirectory(String baseName) throws QbException2 {
		if (baseName != null && baseName.length() > 0) {
			String dir;
			dir = baseName;
			if (!dir.endsWith("/")) dir = dir + "/";
			
			File test = new File(dir);
			if (test.exists()) return dir;
		}
		return "";
	}
	
	public String urlEncode(String text) throws IOException {
		 return URLEncoder.encode(text);
	}
	
	/**
	 * Replaces every occurrence of root in basePath with path: "a/R/b/R" with root "R" and path
	 * "x" gives "a/x/b/x", since each match appends the text before it plus path and resumes after
	 * the match.
	 */
	public String combinePath(String basePath, String root, String path) {
		int l, n, s = 0;

		l = root.length();
		StringBuffer buf = new StringBuffer();
		
		while (s < basePath.length()) {
			n = basePath.indexOf(root, s);

			if (n == -1) {
				buf.append(
					basePath.substring(s)
				);
				break;
			}

			else {
				buf.append(
					basePath.substring(s, n)
				).append(path);
			}
			
			s = n + l;
		}
		
		return buf.toString();
	}
	
	public File[] listRoots() {
		return new File[0];
	}

	public RandomAccessFile openRandomAccess(String name, long pos) throws IOException {
		File f;
		
		f = new File(name);
		
		// Position 0 starts from an empty file by deleting any existing one.
		if (pos == 0) {
			if (f.exists()) f.delete();
			return new RandomAccessFile(name, "rw");
		}
		else {
			if (f.exists()) {
				// Move the existing file aside and copy its contents back under the original name.
				
				File a = new File(name + fileCounter++);
			    // The copy back keeps the original contents under the original name; if copying
			    // fails the partial file is deleted and the side copy renamed back before the
			    // exception propagates.
			    f.renameTo(a);
			    
			    boolean copied = false;
			    FileInputStream in = new FileInputStream(a);
			    try {
			        FileOutputStream out = new FileOutputStream(name);
			        try {
			            byte[] buffer = new byte[4096];
			            int bytesRead;
			    
			            while ((bytesRead = in.read(buffer)) > 0)
			                out.write(buffer, 0, bytesRead);
			        } finally {
			            out.close();
			        }
			        copied = true;
			    } finally {
			        in.close();
			        if (!copied) {
			            f.delete();
			            a.renameTo(f);
			        }
			    }
			    
			    a.delete();
			}

			// Unlike position 0, existing bytes beyond pos are kept, because the file is not
			// truncated.
			RandomAccessFile raf = new RandomAccessFile(name, "rw");
			raf.seek(pos);
			
	        return raf;
		}
	}
}
