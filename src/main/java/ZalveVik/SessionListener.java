package ZalveVik;

/**
 * Status listener for sessions.
 * 
 * @see StatusListener
 */

public interface SessionListener extends StatusListener {
}
