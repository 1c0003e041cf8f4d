/*
 * Groups a customer's card details into one compound field. The constructor builds six subfields
 * and registers them in the inherited fields array, and the parent's XML writing, loading and
 * lookup by label walk that array up to fieldCount in slot order.
 */
package ZalveVik;

public class CreditCardInfo extends CompoundField {

	public StringField cardNumber;
	public IntField expirationMonth;
	public IntField expirationYear;
	public StringField nameOnCard;
	public StringField creditCardAddress;
	public StringField creditCardPostalCode;

	public CreditCardInfo(Object owner, String tagName, String xmlTagName,
			int encodeFlags, int setFlags, int getFlags) {
		super(owner, tagName, xmlTagName, encodeFlags, setFlags, getFlags);

		// Each subfield is built with the outer owner passed in, not with this compound field, so
		// they share the record's owner.
		cardNumber = new StringField(owner, "", "CreditCardNumber",
				"CreditCardNumber", 1, 1, 2);
		expirationMonth = new IntField(owner, 0, "ExpirationMonth",
				"ExpirationMonth", 1, 1, 2);
		expirationYear = new IntField(owner, 0, "ExpirationYear",
				"ExpirationYear", 1, 1, 2);
		nameOnCard = new StringField(owner, "", "NameOnCard", "NameOnCard",
				1, 1, 2);
		creditCardAddress = new StringField(owner, "", "CreditCardAddress",
				"CreditCardAddress", 1, 1, 2);
		creditCardPostalCode = new StringField(owner, "", "CreditCardPostalCode",
				"CreditCardPostalCode", 1, 1, 2);

		// fieldCount has to match the number of filled slots, because every inherited loop stops
		// at fieldCount and would skip or fail on a mismatch.
		fields = new Field[6];
		fieldCount = 6;
		fields[0] = cardNumber;
		fields[1] = expirationMonth;
		fields[2] = expirationYear;
		fields[3] = nameOnCard;
		fields[4] = creditCardAddress;
		fields[5] = creditCardPostalCode;
	}

	
	/**
	 * Returns true as soon as any of the six subfields reports a change, checking them in slot
	 * order; false only when none does.
	 */
	@Override
	public boolean isChanged() {
		for (int i = 0; i < fieldCount; i++) {
			if (fields[i].isChanged()) {
				return true;
			}
		}
		return false;
	}
	
	
}
