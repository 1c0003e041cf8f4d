/*
 * Declares one interface for platform operations. It covers socket buffer options, creating and
 * configuring datagram and multicast sockets, filling packets, posting AWT events and swapping
 * event queues, and file helpers for temp files, URL encoding, path joining, root listing and
 * random-access files. Callers reach these operations through whatever implementation they hold.
 */
package ZalveVik;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.Socket;
import java.net.SocketException;

public interface SystemAccess {
  public boolean getReuseAddress(DatagramSocket s);

  public void setReceiveBufferSize(Socket s, int size) throws SocketException;
  public int getReceiveBufferSize(Socket s) throws SocketException;
  public void setSendBufferSize(Socket s, int size) throws SocketException;
  public int getSendBufferSize(Socket s) throws SocketException;

  /**
   * The reuse flag asks for address reuse on the new socket; getReuseAddress reads the setting
   * back.
   */
  public DatagramSocket createDatagramSocket(InetAddress inetAdr, int port, boolean reuse) throws IOException;
  public void connectDatagramSocket(DatagramSocket s, java.net.InetAddress inetAdr, int port) throws SecurityException, IllegalArgumentException;
  public void setDatagramReceiveBufferSize(DatagramSocket s, int size) throws SocketException;
  public int getDatagramReceiveBufferSize(DatagramSocket s) throws SocketException;
  public void setDatagramSendBufferSize(DatagramSocket s, int size) throws SocketException;
  public int getDatagramSendBufferSize(DatagramSocket s) throws SocketException;

  public MulticastSocket createMulticastSocket(InetAddress iAdr, int port, boolean reuse) throws IOException;
  public void setMulticastTtl(MulticastSocket s, int ttl) throws IOException;
  public int getMulticastTtl(MulticastSocket s) throws IOException;

  public void fillPacket(DatagramPacket packet, byte[] buf, int offset, int length);

  public void postEvent(AWTEvent e);
  public AWTEvent createEvent(Object source);
  /**
   * Reports whether this implementation can be used.
   */
  public boolean isAvailable();
  public void swapEventQueue(EventQueue queueOut, EventQueue queueIn);

  /**
   * Temp-file failures surface as QbException2, while the other file helpers use IOException.
   */
  public File getTempFile() throws QbException2;
  public File getTempFile(String directory) throws QbException2;
  public String urlEncode(String text) throws IOException;
  public String combinePath(String path, String name, String extension);
  public File[] listRoots();
  /**
   * Opens the named file for random access, with the length as a second argument.
   */
  public RandomAccessFile openRandomAccess(String name, long length) throws IOException;
}
