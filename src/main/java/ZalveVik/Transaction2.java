/*
 * Holds the header fields shared by sales transactions and the accessors over them. initFields
 * creates the field objects and sets filter and alternate-tag markers on some of them, but it
 * neither fills the fields array nor creates customer; subclasses do both after calling it. The
 * constructor only passes its argument up and does not call initFields, so every concrete subclass
 * must, and each accessor throws NullPointerException until it has. Getters read the value,
 * fullName or listId of the field objects directly, and setters hand new values to each field's
 * own setter.
 */
package ZalveVik;

public abstract class Transaction2 extends TxnLineBase
{

	// public declarations to allow access to fields:
	public StringField txnId;
	public IntField txnNumber;
	public StringField timeCreated;
	public StringField timeModified;
	public StringField editSequence;
	public ReferenceField customer;
	public StringField refNumber;
	public DateField txnDate;
	public DateField shipDate;
	public DateField dueDate;
	public AddressCore shipAddress;
	public AddressCore billAddress;
	public ReferenceField shipMethod;
	public CurrencyField subtotal;
	public CurrencyField salesTaxTotal;
	public ReferenceField taxItem;
	public StringField memo;
	public ReferenceField customerMessage;
	public BooleanField toBePrinted;
	public ReferenceField salesRep;
	public ReferenceField customerSalesTax;
	public FloatField salesTaxPercentage;
	public StringField fob;
	public ReferenceField classRef;


	/**
	 * Receives whatever parent object the subclass passes up, as CreditMemo does through
	 * SalesTransaction, and forwards it unchanged.
	 */
	public Transaction2(Object connectionFactory)
	{
		super(connectionFactory);
	}


	public void initFields()
	{
		// Each call creates new objects, so running initFields again drops earlier values, and any
		// fields array built from the old objects no longer refers to these.
		txnId = new StringField(this, "", "Id", "TxnID", 2, 0, 2);
		timeCreated = new StringField(this, "", "TimeCreated", "TimeCreated", 2, 2, 0);
		timeModified = new StringField(this, "", "TimeModified", "TimeModified", 2, 2, 0);
		editSequence = new StringField(this, "", "EditSequence", "EditSequence", 2, 0, 2, 16);
		txnNumber = new IntField(this, 0, "TransactionNumber", "TxnNumber", 2, 2, 0);
		refNumber = new StringField(this, "", "RefNumber", "RefNumber", 1, 1, 2, 20);
		txnDate = new DateField(this, "", "TransactionDate", "TxnDate", 1, 1, 2);
		shipDate = new DateField(this, "", "ShipDate", "ShipDate", 1, 1, 2);
		dueDate = new DateField(this, "", "DueDate", "DueDate", 1, 1, 2);
		shipAddress = new AddressCore(this, "", "ShippingAddress", "ShipAddress", 1, 1, 2);
		billAddress = new AddressCore(this, "", "BillingAddress", "BillAddress", 1, 1, 2);
		shipMethod = new ReferenceField(this, "", "ShipMethod", "ShipMethodRef", 1, 1, 2);
		subtotal = new CurrencyField(this, 0, "Subtotal", "Subtotal", 2, 2, 0);
		salesTaxTotal = new CurrencyField(this, 0, "SalesTaxTotal", "SalesTaxTotal", 2, 2, 0);
		taxItem = new ReferenceField(this, "", "TaxItem", "ItemSalesTaxRef", 1, 1, 2);
		memo = new StringField(this, "", "Memo", "Memo", 1, 1, 2, 4095);
		customerMessage = new ReferenceField(this, "", "CustomerMessage", "CustomerMsgRef", 1, 1, 2);
		toBePrinted = new BooleanField(this, false, "IsToBePrinted", "IsToBePrinted", 1, 1, 2); 
		salesRep = new ReferenceField(this, "", "SalesRep", "SalesRepRef", 1, 1, 2);
		customerSalesTax = new ReferenceField(this, "", "CustomerSalesTax", "CustomerSalesTaxCodeRef", 1, 1, 2);
		salesTaxPercentage = new FloatField(this, 0, "SalesTaxPercentage", "SalesTaxPercentage", 2, 2, 2);
		fob = new StringField(this, "", "FOB", "FOB", 1, 1, 2, 13);
		classRef = new ReferenceField(this, "", "Class", "ClassRef", 1, 1, 2);
		tax1Total = new CurrencyField(this, 0, "Tax1Total", "Tax1Total", 1, 1, 2);
		tax2Total = new CurrencyField(this, 0, "Tax2Total", "Tax2Total", 1, 1, 2);
		exchangeRate = new StringField(this, "", "ExchangeRate", "ExchangeRate", 1, 1, 2);
		// The markers here act on the objects constructed just above, so they must stay after
		// them; tax1Total, tax2Total and exchangeRate are not declared in this class but are
		// assigned here.
		tax1Total.filterOne = "CA2.0";
		tax2Total.filterOne = "CA2.0";
		exchangeRate.filterOne = "CA2.0";
		customerSalesTax.altTag = "CustomerTaxCodeRef";
		taxItem.altTag = "EXCLUDE";
		salesTaxTotal.altTag = "EXCLUDE";
		salesTaxPercentage.altTag = "EXCLUDE";

	}

	public String getTxnId()
	{
		return txnId.value;
	}

	/**
	 * customer is created by the subclass's initFields, so both customer getters and both customer
	 * setters fail with NullPointerException when a subclass skips that step.
	 */
	public String getCustomerName()
	{
		return (customer.fullName);
	}

	public String getCustomerId()
	{
		return (customer.listId);
	}

	public String getRefNumber()
	{
		return refNumber.value;
	}

	public String getTxnDate()
	{
		return txnDate.value;
	}

	public String getShipDate()
	{
		return shipDate.value;
	}

	public String getShipMethodName()
	{
		return shipMethod.fullName;
	}

	public String getShipMethodId()
	{
		return shipMethod.listId;
	}

	public String getDueDate()
	{
		return dueDate.value;
	}

	public String getShipAddress()
	{
		return shipAddress.getAddressText();
	}

	/**
	 * Reading and writing an address go through different AddressCore methods, getAddressText here
	 * and setAddressXml in the setters, so a round trip depends on how AddressCore converts
	 * between them.
	 */
	public String getBillAddress()
	{
		return billAddress.getAddressText();
	}

	/**
	 * subtotal and salesTaxTotal are read and written as int through getInt and setIntValue; the
	 * conversion to and from the currency value is left to CurrencyField.
	 */
	public int getSubtotal()
	{
		return (subtotal.getInt());
	}

	public String getTaxItemName()
	{
		return taxItem.fullName;
	}

	public String getTaxItemId()
	{
		return taxItem.listId;
	}

	public int getSalesTaxTotal()
	{
		return (salesTaxTotal.getInt());
	}

	public String getMemo()
	{
		return memo.value;
	}

	public String getCustomerMessageName()
	{
		return customerMessage.fullName;
	}

	public String getCustomerMessageId()
	{
		return customerMessage.listId;
	}

	public boolean isToBePrinted()
	{
		return (toBePrinted.value);
	}

	public String getSalesRepName()
	{
		return salesRep.fullName;
	}

	public String getSalesRepId()
	{
		return salesRep.listId;
	}

	public String getEditSequence()
	{
		return editSequence.value;
	}

	/**
	 * Each reference field is set by name or by ID through separate setters, and these delegate to
	 * ReferenceField, which decides how the two relate.
	 */
	public void setCustomerName(String ipString) throws QbException2
	{
		customer.setFullName(ipString);
	}

	public void setCustomerId(String ipString) throws QbException2
	{
		customer.setListId(ipString);
	}

	public void setRefNumber(String ipString) throws QbException2
	{
		refNumber.setValueModified(ipString);
	}

	public void setTxnDate(String ipString) throws QbException2
	{
		txnDate.setValueModified(ipString);
	}

	public void setShipDate(String ipString) throws QbException2
	{
		shipDate.setValueModified(ipString);
	}

	public void setShipMethodName(String ipString) throws QbException2
	{
		shipMethod.setFullName(ipString);
	}

	public void setShipMethodId(String ipString) throws QbException2
	{
		shipMethod.setListId(ipString);
	}

	public void setDueDate(String ipString) throws QbException2
	{
		dueDate.setValueModified(ipString);
	}

	public void setShipAddress(String ipString) throws QbException2
	{
		shipAddress.setAddressXml(ipString);
	}

	public void setBillAddress(String ipString) throws QbException2
	{
		billAddress.setAddressXml(ipString);
	}


	/**
	 * The int passes through setIntValue unchanged here; any scaling belongs to CurrencyField.
	 */
	public void setSubtotal(int subtotal) throws QbException2
	{
		this.subtotal.setIntValue(subtotal);
	}

	public void setTaxItemName(String ipString) throws QbException2
	{
		taxItem.setFullName(ipString);
	}

	public void setTaxItemId(String ipString) throws QbException2
	{
		taxItem.setListId(ipString);
	}

	public void setMemo(String ipString) throws QbException2
	{
		memo.setValueModified(ipString);
	}

	public void setCustomerMessageName(String ipString) throws QbException2
	{
		customerMessage.setFullName(ipString);
	}

	public void setCustomerMessageId(String ipString) throws QbException2
	{
		customerMessage.setListId(ipString);
	}

	public void setSalesRepName(String ipString) throws QbException2
	{
		salesRep.setFullName(ipString);
	}

	public void setSalesRepId(String ipString) throws QbException2
	{
		salesRep.setListId(ipString);
	}

	public void setEditSequence(String ipString) throws QbException2
	{
		// txnId and editSequence are set with setValue, while the other field setters use
		// setValueModified or the reference and address setters; keep that split when adding
		// identity fields.
		editSequence.setValue(ipString);
	}

	public void setTxnId(String ipString) throws QbException2
	{
		txnId.setValue(ipString);
	}

	public void setToBePrinted(boolean toBePrinted) throws QbException2
	{
		this.toBePrinted.setValueModified(toBePrinted);
	}

	public void setSalesTaxTotal(int salesTaxTotal) throws QbException2
	{
		this.salesTaxTotal.setIntValue(salesTaxTotal);

	}
}
