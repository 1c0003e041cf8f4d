/*
 * Destination for outgoing message bytes, given as numbered packets of a known count or as secure
 * chunks marked final at the end, plus connect, option and log hooks.
 */
package ZalveVik;

public interface DatagramSink {
    public void writeMessage(byte[] data, String messageType, String messageUUID, String guid, int packetNumber, int packetCount);

    public void writeMessageSecure(byte[] data, String messageType, String messageUUID, String guid, boolean finalPacket);

    public void connect(String hostName, int timeout, String messageType, int messageId);

    public void setOption(int option, String value);

    public void log(String message);
}
