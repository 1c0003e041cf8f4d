/*
 * Marker extending StatusListener that CreditCardCredit checks before adopting its owner as
 * listener.
 */
package ZalveVik;

public interface CreditCardCreditOwner extends StatusListener

{
}
