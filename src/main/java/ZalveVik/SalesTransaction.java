/*
 * Adds the accounts-receivable account, PO number, terms, pending flag, customer reference and the
 * SalesItemLine container to the Transaction2 fields. initFields must call the base version first.
 * It creates these objects but builds no fields array, which concrete transactions such as
 * CreditMemo lay out. The getters and setters delegate to the field objects, and reference fields
 * expose fullName and listId separately.
 */
package ZalveVik;

public abstract class SalesTransaction extends Transaction2
{

	// public declarations to allow access to fields:
	public ReferenceField arAccount;
	public StringField poNumber;
	public ReferenceField terms;
	public BooleanField pending;

	public SalesTransaction(Object parent)
	{
		super(parent);

	}


	public void initFields()
	{
		super.initFields();
		// customer is declared in Transaction2 but created here, so the base customer accessors
		// work only after this method has run.
		customer = new ReferenceField(this, "", "Customer", "CustomerRef", 0, 1, 2);
		arAccount = new ReferenceField(this, "", "ARAccount", "ARAccountRef", 1, 1, 2);
		poNumber = new StringField(this, "", "PONumber", "PONumber", 1, 1, 2, 25);
		terms = new ReferenceField(this, "", "Terms", "TermsRef", 1, 1, 2);
		txnData = new SalesItemLine(this, "Items", "Items Tag Undefined", 0, 0, 2);
		pending = new BooleanField(this, false, "IsPending", "IsPending", 1, 1, 2);
	}

	public String getArAccountName()
	{
		return arAccount.fullName;
	}

	public String getArAccountId()
	{
		return arAccount.listId;
	}

	public String getPoNumber()
	{
		return poNumber.value;
	}

	public String getTermsId()
	{
		return terms.listId;
	}

	public String getTermsName()
	{
		return terms.fullName;
	}

	public boolean isPending()
	{
		return (pending.value);
	}

	public void setArAccountName(String ipString) throws QbException2
	{
		arAccount.setFullName(ipString);
	}

	public void setArAccountId(String ipString) throws QbException2
	{
		arAccount.setListId(ipString);
	}

	public void setPoNumber(String ipString) throws QbException2
	{
		poNumber.setValueModified(ipString);
	}

	public void setTermsId(String ipString) throws QbException2
	{
		terms.setListId(ipString);
	}

	public void setTermsName(String ipString) throws QbException2
	{
		terms.setFullName(ipString);
	}

	public void setPending(boolean pending) throws QbException2
	{
		this.pending.setValueModified(pending);
	}
}
