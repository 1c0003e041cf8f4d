package ZalveVik;

/**
 * Listener that receives progress updates.
 */
public interface ProgressListener {

	/**
	 * Called with a size on each update; the caller sets its meaning.
	 */
	void onProgress(int size);
	
}
