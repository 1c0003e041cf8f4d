package ZalveVik;

/**
 * Status listener for requests.
 * 
 * @see StatusListener
 */
public interface RequestListener extends StatusListener {
}
