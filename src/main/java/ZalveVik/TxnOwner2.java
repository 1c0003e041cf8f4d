/*
 * Declares nothing beyond what it inherits from StatusListener.
 */
package ZalveVik;

public interface TxnOwner2 extends StatusListener{
	
}
