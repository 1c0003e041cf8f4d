/*
 * Shared base for credit card charges and credits. initFields lays out a 16-slot fields array with
 * payee and account references, and the getters and setters forward to those ReferenceField
 * objects. The constructor calls initFields right after super, so subclasses get the fields
 * without calling it themselves.
 */
package ZalveVik;

public abstract class CreditCardTransaction extends Transaction
{


	/**
	 * 11 and 12 are the slots that initFields gives expenses and txnData; keep them in step with
	 * that array.
	 */
	public int getLineItemCount() { return 11; }
	public int getLineItemIndex() { return 12; }

	public ReferenceField payee;
	public ReferenceField account;

	public void initFields()
	{
		// Here the array is allocated before super.initFields() runs, the reverse of the order
		// used in Check.
		fields = new Field[16];
		fieldCount = fields.length;
		super.initFields();
		payee = new ReferenceField(this, "", "Payee", "PayeeEntityRef", 1, 2, 2);
		account = new ReferenceField(this, "", "Account", "AccountRef", 0, 2, 2);
		transactionDate = new DateField(this, "", "TransactionDate", "TxnDate", 1, 2, 2);
		amount = new CurrencyField(this, 0, "Amount", "Amount", 2, 2, 0);

		fields[0] = super.txnId;
		fields[1] = super.timeCreated;
		fields[2] = super.timeModified;
		fields[3] = super.editSequence;
		fields[4] = super.txnNumber;
		fields[5] = account;
		fields[6] = payee;
		fields[7] = transactionDate;
		fields[8] = amount;
		fields[9] = refNumber;
		fields[10] = memo;
		fields[11] = expenses;
		fields[12] = txnData;
		fields[13] = super.tax1Total;
		fields[14] = super.tax2Total;
		fields[15] = super.exchangeRate;
	}

	public CreditCardTransaction(Object jobj)
	{
		// Subclass constructors continue after this returns, so they assign their listener only
		// once the fields are set up.
		super(jobj);
		initFields();
	}

	public String getPayeeName()
	{
		return payee.fullName;
	}

	public String getPayeeRefId()
	{
		return payee.listId;
	}

	public String getAccountName()
	{
		return account.fullName;
	}

	public String getAccountRefId()
	{
		return account.listId;
	}

	public void setPayeeName(String data) throws QbException2
	{
		payee.setFullName(data);
	}

	public void setPayeeRefId(String data) throws QbException2
	{
		payee.setListId(data);
	}

	public void setAccountName(String data) throws QbException2
	{
		account.setFullName(data);
	}

	public void setAccountRefId(String data) throws QbException2
	{
		account.setListId(data);
	}

}
