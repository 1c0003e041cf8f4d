/*
 * Credit card charge: keeps every inherited field, sets its own XML header, and adopts only
 * CreditCardChargeOwner owners as listener.
 */
package ZalveVik;

public class CreditCardCharge extends CreditCardTransaction
{
	public String buildXmlHeader() { return "CreditCardCharge"; }

	public CreditCardCharge(Object owner, Object jobj)
	{
		super(jobj);
		if (owner instanceof CreditCardChargeOwner)
			listener = (CreditCardChargeOwner)owner;
	}
}
