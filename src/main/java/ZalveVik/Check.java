/*
 * Check transaction record. initFields builds an 18-slot fields array from the members declared
 * here and from inherited Transaction members. The accessors read or write payee, account, address
 * and the print flag through their field objects. The constructor makes the owner the listener
 * only when it implements CheckOwner, then calls initFields, so the field objects exist before any
 * accessor runs.
 */
package ZalveVik;

public class Check extends Transaction
{

	public String buildXmlHeader() { return "Check"; }

	public ReferenceField payee;
	public ReferenceField account;
	public AddressCore address;
	public BooleanField toBePrinted;

	/**
	 * 13 and 14 are the slots that initFields gives expenses and txnData, so these values must
	 * change whenever that array order changes.
	 */
	public int getLineItemCount() { return 13; }
	public int getLineItemIndex() { return 14; }

	public void initFields()
	{
		// super.initFields() runs first. The new 18-element array then replaces whatever fields
		// held, and fieldCount is taken from its length so the two stay equal.
		super.initFields();
		fields = new Field[18];
		fieldCount = fields.length;
		payee = new ReferenceField(this, "", "Payee", "PayeeEntityRef", 1, 2, 2);
		account = new ReferenceField(this, "", "Account", "AccountRef", 0, 2, 2);
		// amount and transactionDate are inherited members; they are replaced here with Check's
		// own field objects before being put into the array.
		amount = new CurrencyField(this, 0, "Amount", "Amount", 2, 2, 0);
		address = new AddressCore(this, "", "Address", "Address", 1, 2, 2);
		toBePrinted = new BooleanField(this, false, "IsToBePrinted", "IsToBePrinted", 1, 2, 2);
		transactionDate = new DateField(this, "", "TransactionDate", "TxnDate", 0, 2, 2);

		fields[0] = super.txnId;
		fields[1] = super.timeCreated;
		fields[2] = super.timeModified;
		fields[3] = super.editSequence;
		fields[4] = super.txnNumber;
		fields[5] = account;
		fields[6] = payee;
		fields[7] = refNumber;
		fields[8] = transactionDate;

		fields[9] = amount;
		fields[10] = memo;
		fields[11] = address;
		fields[12] = toBePrinted;
		fields[13] = expenses;
		fields[14] = txnData;
		fields[15] = super.tax1Total;
		fields[16] = super.tax2Total;
		fields[17] = super.exchangeRate;
	}

	public Check(Object owner, Object jobj)
	{
		super(jobj);
		if (owner instanceof CheckOwner)
			listener = (CheckOwner)owner;
		initFields();          // initialize the main data store
	}

	/**
	 * Reads take fullName or listId straight from the field object, while writes go through its
	 * setters, which can throw QbException2.
	 */
	public String getPayeeName()
	{
		return payee.fullName;
	}

	public void setPayeeName(String data)  throws QbException2
	{
		payee.setFullName(data);

	}

	public String getPayeeRefId()
	{
		return payee.listId;
	}

	public void setPayeeRefId(String data)  throws QbException2
	{
		payee.setListId(data);
	}

	public String getAccountName()
	{
		return account.fullName;
	}

	public void setAccountName(String data)  throws QbException2
	{
		account.setFullName(data);

	}

	public String getAccountRefId()
	{
		return account.listId;
	}

	public void setAccountRefId(String data)  throws QbException2
	{
		account.setListId(data);
	}

	public String getAddress()
	{
		return address.getLineAlias();
	}

	public void setAddress(String data)  throws QbException2
	{
		address.setLineAlias(data);
	}


	public boolean isToBePrinted()
	{
		return toBePrinted.value;
	}

	public void setToBePrinted(boolean data)  throws QbException2
	{
		toBePrinted.setValue(data);
	}

}
