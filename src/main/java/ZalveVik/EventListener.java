/*
 * Callback interface of eleven events, covering messages, errors, headers, fields, records and
 * byte blocks. onCheck receives a boolean[] cancel, an array through which the handler can hand a
 * value back to the caller.
 */
package ZalveVik;

public interface EventListener
{

	void onMessage(int messageType, String message);
	void onHeader(String name, int index, String value);
	void onError(int errorCode, String message);
	void onCode(int errorCode);
	void onStatusChange(int statusCode, String status);
	void onField(String name, String value);
	void onCheck(String name, boolean[] cancel);
	void onTransfer(String fileName, String tagList, String namespace,
	                String directory, String docName, boolean recur);
	void onFlag(int authType);

	void onRecord(String name, int count, String value);
	void onBlock(int tagIdx, long count, byte[] value);
}
