/*
 * Declares nothing beyond what it inherits from StatusListener.
 */
package ZalveVik;

public interface JournalLineOwner extends StatusListener{
	
}
