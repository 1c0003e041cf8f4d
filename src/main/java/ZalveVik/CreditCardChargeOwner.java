/*
 * Marker extending StatusListener that CreditCardCharge checks before adopting its owner as
 * listener.
 */
package ZalveVik;

public interface CreditCardChargeOwner extends StatusListener
{
}
