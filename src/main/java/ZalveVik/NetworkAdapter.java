/*
 * Implements SystemAccess by delegating to java.net sockets, AWT event dispatch and java.io files.
 * Buffer-size setters apply only sizes above 2048 bytes, events are dispatched on the calling
 * thread, and temporary files come from File.createTempFile in a given or default directory.
 */
package ZalveVik;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLEncoder;

public class NetworkAdapter implements SystemAccess {


    
    public boolean getReuseAddress(DatagramSocket socket) {
        return false;
    }
    
    /**
     * Sizes of 2048 or less are ignored, leaving the socket's current buffer: 1024 changes
     * nothing, 4096 is applied.
     */
    public void setReceiveBufferSize(Socket socket, int size) throws SocketException {
        if (size > 2*1024)
            socket.setReceiveBufferSize(size);
    }

    public int getReceiveBufferSize(Socket socket) throws SocketException {
        return socket.getReceiveBufferSize();
    }
    
    public void setSendBufferSize(Socket socket, int size) throws SocketException {
        if (size > 2*1024)
            socket.setSendBufferSize(size);
    }

    public int getSendBufferSize(Socket socket) throws SocketException {
        return socket.getSendBufferSize();
    }
    
	public DatagramSocket createDatagramSocket(InetAddress localHost, int port, boolean reuse) throws IOException {
		return new DatagramSocket(port, localHost);
	}

	/**
	 * Connecting limits the datagram socket to sending to and receiving from this host and port.
	 */
	public void connectDatagramSocket(DatagramSocket socket, InetAddress host, int port) throws SecurityException, IllegalArgumentException	{
		socket.connect(host, port);
	}
	
	public void setDatagramReceiveBufferSize(DatagramSocket socket, int size) throws SocketException {
        if (size > 2*1024)
            socket.setReceiveBufferSize(size);
	}
	
	public int getDatagramReceiveBufferSize(DatagramSocket socket) throws SocketException {
        return socket.getReceiveBufferSize();
	}
	
	public void setDatagramSendBufferSize(DatagramSocket socket, int size) throws SocketException {
        if (size > 2*1024)
    		socket.setSendBufferSize(size);
        // otherwise leave buffer size alone.
	}
	
	public int getDatagramSendBufferSize(DatagramSocket socket) throws SocketException {
		return socket.getSendBufferSize();
	}
	
	public MulticastSocket createMulticastSocket(InetAddress localHost, int port, boolean reuse) throws IOException {
		return new MulticastSocket(port);
	}
	
	public void setMulticastTtl(MulticastSocket socket, int ttl) throws IOException {
		socket.setTimeToLive(ttl);
	}
	
	public int getMulticastTtl(MulticastSocket socket) throws IOException {
		return socket.getTimeToLive();
	}

	/**
	 * Points the packet at the caller's buffer without copying, so changes to buffer before
	 * sending alter what is sent.
	 */
	public void fillPacket(DatagramPacket packet, byte[] buffer, int start, int length) {
		packet.setData(buffer, start, length);
	}

	private static final AWTEvent IDLE_EVENT =
		new DispatchEvent();

	/**
	 * An ActiveEvent dispatches itself before its source is considered; otherwise Component or
	 * MenuComponent sources are dispatched, and any other event is reported on standard error.
	 */
	public void postEvent(AWTEvent event) {
		Object source = event.getSource();

		if (event instanceof ActiveEvent) {
			((ActiveEvent)event).dispatch();
		}

		else if (source instanceof Component) {
			((Component)source).dispatchEvent(event);
		}

		else if (source instanceof MenuComponent) {
			((MenuComponent)source).dispatchEvent(event);
		}
		else {
			System.err.println("unable to dispatch event: " + event);
		}
	}
	
	/**
	 * Ignores source and returns the one shared instance.
	 */
	public AWTEvent createEvent(Object source) {
		return IDLE_EVENT;
	}
	
	/**
	 * True only when called on the AWT event dispatch thread.
	 */
	public boolean isAvailable() {
		return EventQueue.isDispatchThread();
	}

	/**
	 * push makes to replace from, so events posted to from are then handled by to.
	 */
	public void swapEventQueue(EventQueue from, EventQueue to) {
		from.push(to);
	}

	public File getTempFile() throws QbException2 {
		return getTempFile(null);
	}
	
	public File getTempFile(String directory) throws QbException2 {
		File home = null;
		// A directory that is missing or does not exist becomes null, which makes createTempFile
		// use the system's default temporary directory.
		if (directory != null && directory.length() > 0) {
			home = new File(directory);
			if (!home.exists()) home = null;
		}
		
		
		File temporaryFile;

        try {
        	// This creates an empty file on disk, named ipw plus a generated part and the default
        	// .tmp suffix; an IOException becomes error 285.
        	temporaryFile = File.createTempFile("ipw", null, home);
        }
        catch (IOException e) {
        	throw new QbException2(285);
		}
		
		return temporaryFile;
	}
	
	public String urlEncode(String text) throws IOException {
		 return URLEncoder.encode(text);
	}
	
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
		return File.listRoots();
	}

	/**
	 * Opens or creates the file, then setLength cuts it to position, so a 100-byte file opened at
	 * 40 keeps only its first 40 bytes with the pointer at 40, and position 0 empties it.
	 */
	public RandomAccessFile openRandomAccess(String path, long position) throws IOException {
		RandomAccessFile raf = new RandomAccessFile(path, "rw");
		raf.seek(position);
		raf.setLength(position);
		return raf;
	}
}
