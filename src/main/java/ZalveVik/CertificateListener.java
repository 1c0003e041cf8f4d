package ZalveVik;

/**
 * Callbacks for data, completion, error, warning, status and event
 * notifications.
 */
public interface CertificateListener {

	public void onData(byte[] buf, boolean applyBase64);

	public void onComplete();

	public void onError(int code, String desc);

	public void onWarning(int code, String desc);

	public void onStatus(int code, String desc);

	/**
	 * Unlike the other callbacks, this one also carries an event name.
	 */
	public void onEvent(String name, int code, String desc);

}
