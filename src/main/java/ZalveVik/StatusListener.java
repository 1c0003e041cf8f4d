/*
 * Callbacks for coded warnings, coded errors and plain status text.
 */
package ZalveVik;

public interface StatusListener {
	void fireWarning(int errorId, String errorText);

	void fireError(int errorId, String errorText);

	void fireStatus(String errorText);
}
