/*
 * Credit card credit: keeps every inherited field, sets its own XML header, and adopts only
 * CreditCardCreditOwner owners as listener.
 */
package ZalveVik;

public class CreditCardCredit extends CreditCardTransaction
{
	public String buildXmlHeader() { return "CreditCardCredit"; }

	public CreditCardCredit(Object owner, Object jobj)
	{
		super(jobj);
		if (owner instanceof CreditCardCreditOwner)
			listener = (CreditCardCreditOwner)owner;
	}
}
