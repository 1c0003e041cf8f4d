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

/**
 * Socket, event-queue and file access go through this interface. File lookups report failure as
 * QbException2, and I/O and socket calls as IOException or SocketException.
 */
public interface SystemAccess {
  public boolean isBroadcast(DatagramSocket s);

  public void setReceiveBufferSize(Socket s, int size) throws SocketException;
  public int getReceiveBufferSize(Socket s) throws SocketException;
  public void setSendBufferSize(Socket s, int size) throws SocketException;
  public int getSendBufferSize(Socket s) throws SocketException;

  public DatagramSocket createDatagramSocket(InetAddress inetAdr, int port, boolean broadcastOption) throws IOException;
  public void connectDatagramSocket(DatagramSocket s, java.net.InetAddress inetAdr, int port) throws SecurityException, IllegalArgumentException;
  public void setDatagramTimeout(DatagramSocket s, int timeout) throws SocketException;
  public int getDatagramTimeout(DatagramSocket s) throws SocketException;
  public void setDatagramReceiveBuffer(DatagramSocket s, int size) throws SocketException;
  public int getDatagramReceiveBuffer(DatagramSocket s) throws SocketException;

  public MulticastSocket createMulticastSocket(InetAddress iAdr, int port, boolean optionSet) throws IOException;
  public void setMulticastTtl(MulticastSocket s, int ttl) throws IOException;
  public int getMulticastTtl(MulticastSocket s) throws IOException;

  /**
   * Arguments come as buf, length, offset, which differs from DatagramPacket.setData(buf, offset,
   * length).
   */
  public void fillPacket(DatagramPacket packet, byte[] buf, int length, int offset);

  public void postEvent(AWTEvent e);
  public AWTEvent createEvent(Object source);
  public boolean isAvailable();
  /**
   * The first argument is the queue being replaced and the second is its successor.
   */
  public void swapEventQueue(EventQueue queueOut, EventQueue queueIn);

  public File getHomeDirectory() throws QbException2;
  public File resolveFile(String path) throws QbException2;
  public String readFileText(String fileName) throws IOException;
  public String combinePath(String path, String name, String extension);
  public File[] listRoots();
  public RandomAccessFile openRandomAccess(String name, long length) throws IOException;
}
