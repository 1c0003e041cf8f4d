/*
 * Holds the fields of a purchase order transaction, lets the caller fill them for an add or update
 * request, and exposes the values read back from a response. initFields builds each field object
 * and places it in a fixed slot of a 27-entry fields array, with the line items in slot 22, the
 * slot that getLineItemIndex reports. The constructor passes the connection to the base class,
 * keeps the owner as listener only when it implements PurchaseOrderOwner, and then calls
 * initFields, so the getters and setters work right after construction. Updates are gated by
 * updateUnsupported on the connection's QBXML version.
 */
package ZalveVik;

/**
 * This controller creates purchase order transactions and reports the status of those transactions to its owner.
 */
public class PurchaseOrder extends TxnLineBase
{
	/**
	 * These public fields are the same objects that initFields places in the fields array, so
	 * assigning a new object to one of them after construction leaves the array still pointing at
	 * the old one.
	 */
	public StringField txnId;
	public IntField transactionNumber;
	public StringField timeCreated;
	public StringField timeModified;
	public StringField editSequence;
	public ReferenceField vendor;
	public ReferenceField shipTo;
	public StringField refNumber;
	public DateField transactionDate;
	public DateField expectedDate;
	public DateField dueDate;
	public AddressCore shipAddress;
	public AddressCore vendorAddress;
	public ReferenceField shipMethod;
	public CurrencyField totalAmount;
	public StringField memo;
	public StringField vendorMessage;
	public BooleanField toBePrinted;
	public ReferenceField terms;
	public StringField fob;
	public ReferenceField classRef;
	
	public String buildXmlHeader() {return "PurchaseOrder";}
	public int getLineItemCount() {return -1;}
	/**
	 * The value 22 must match the slot that initFields gives txnData; moving the line items to
	 * another slot without changing this number would make this method report the slot of a
	 * different field.
	 */
	public int getLineItemIndex() {return 22;}
	public void initFields()
	{
		// The count is set to the full 27 before any slot is filled, which holds because the
		// assignments below fill each slot from 0 through 26 exactly once; adding a field needs a
		// larger array, a larger count and a free slot.
		fields = new Field[27];
		fieldCount = 27;
		this.txnId = new StringField(this, "", "Id", "TxnID", 2, 0, 2);
		this.transactionNumber = new IntField(this, 0, "TransactionNumber", "TxnNumber", 2, 2, 0);
		this.vendor = new ReferenceField(this, "", "Vendor", "VendorRef", 1, 1, 2);
		this.shipTo = new ReferenceField(this, "", "ShipTo", "ShipToEntityRef", 1, 1, 2);
		this.refNumber = new StringField(this, "", "RefNumber", "RefNumber", 1, 1, 2, 20);
		this.transactionDate = new DateField(this, "", "TransactionDate", "TxnDate", 1, 1, 2);
		this.expectedDate = new DateField(this, "", "ExpectedDate", "ExpectedDate", 1, 1, 2);
		this.dueDate = new DateField(this, "", "DueDate", "DueDate", 1, 1, 2);
		// txnData is not declared in this class but is assigned here as a PurchaseOrderLine, the
		// holder of the order's line items, and it later goes into slot 22.
		this.txnData = new PurchaseOrderLine(this, "Items", "Items Tag Undefined", 0, 0, 2);
		this.shipAddress = new AddressCore(this, "", "ShippingAddress", "ShipAddress", 1, 1, 2);
		this.vendorAddress = new AddressCore(this, "", "VendorAddress", "VendorAddress", 1, 1, 2);
		this.shipMethod = new ReferenceField(this, "", "ShipMethod", "ShipMethodRef", 1, 1, 2);
		this.totalAmount = new CurrencyField(this, 0, "TotalAmount", "TotalAmount", 2, 2, 0);
		this.memo = new StringField(this, "", "Memo", "Memo", 1, 1, 2, 4095);
		this.vendorMessage = new StringField(this, "", "VendorMessage", "VendorMsg", 1, 1, 2, 99);
		this.toBePrinted = new BooleanField(this, true, "IsToBePrinted", "IsToBePrinted", 1, 1, 2);
		this.terms = new ReferenceField(this, "", "Terms", "TermsRef", 1, 1, 2);
		this.timeCreated = new StringField(this, "", "TimeCreated", "TimeCreated", 2, 2, 0);
		this.timeModified = new StringField(this, "", "TimeModified", "TimeModified", 2, 2, 0);
		this.editSequence = new StringField(this, "", "EditSequence", "EditSequence", 2, 0, 2, 16);
		this.fob = new StringField(this, "", "FOB", "FOB", 1, 1, 2, 13);
		this.classRef = new ReferenceField(this, "", "Class", "ClassRef", 1, 1, 2);
		// txnInfo, the two tax totals, the exchange rate and lineGroup are also not declared here;
		// this class only fills them in and places them in the array.
		this.txnInfo = new TxnInfo(this, "LinkedTxnList", "LinkedTxn", 2, 2, 0);
		this.tax1Total = new CurrencyField(this, 0, "Tax1Total", "Tax1Total", 1, 1, 2);
		this.tax2Total = new CurrencyField(this, 0, "Tax2Total", "Tax2Total", 1, 1, 2);
		this.exchangeRate = new StringField(this, "", "ExchangeRate", "ExchangeRate", 1, 1, 2);
		// lineGroup holds the TemplateRef. Its filterOne is "3.0", while the two tax totals and
		// the exchange rate are marked "CA2.0".
		this.lineGroup = new ReferenceField(this, "", "Template", "TemplateRef", 1, 1, 2);
		((Field) this.lineGroup).filterOne = "3.0";
		((Field) this.tax1Total).filterOne = "CA2.0";
		((Field) this.tax2Total).filterOne = "CA2.0";
		((Field) this.exchangeRate).filterOne = "CA2.0";
			
		// The slots are assigned out of construction order, so the array index, not the order of
		// the statements, fixes each field's position: lineGroup, for example, lands in slot 8,
		// between shipTo in 7 and transactionDate in 9.
		fields[0]=this.txnId;
		fields[4]=this.transactionNumber;
		fields[5]=this.vendor;
		fields[7]=this.shipTo;
		fields[10]=this.refNumber;
		fields[9]=this.transactionDate;
		fields[15]=this.expectedDate;
		fields[14]=this.dueDate;
		fields[22]=this.txnData;
		fields[12]=this.shipAddress;
		fields[11]=this.vendorAddress;
		fields[16]=this.shipMethod;
		fields[18]=this.totalAmount;
		fields[19]=this.memo;
		fields[20]=this.vendorMessage;
		fields[21]=this.toBePrinted;
		fields[13]=this.terms;
		fields[1]=this.timeCreated;
		fields[2]=this.timeModified;
		fields[3]=this.editSequence;
		fields[17]=this.fob;
		fields[6]=this.classRef;
		fields[23]=this.txnInfo;
		fields[24]=this.tax1Total;
		fields[25]=this.tax2Total;
		fields[26]=this.exchangeRate;
		fields[8]=this.lineGroup;
	}
	
	/**
	 * Constructor.
	 */
	public PurchaseOrder(Object owner, Object conn)
	{
		super(conn);
		// An owner of any other type is accepted without error, but this line then leaves listener
		// unassigned.
		if (owner instanceof PurchaseOrderOwner) listener = (PurchaseOrderOwner)owner;
		// Until this call runs, every field reference is null, so each getter and setter depends
		// on it.
		initFields();
	}
	
	// RETRIEVE RESPONSE DATA
	public String getEditSequence() {return this.editSequence.value;}
	public String getTxnId() {return this.txnId.value;}
	public String getVendorFullName() {return this.vendor.fullName;}
	public String getVendorListId() {return this.vendor.listId;}
	public String getShipToFullName() {return this.shipTo.fullName;}
	public String getShipToListId() {return this.shipTo.listId;}
	public String getRefNumber() {return this.refNumber.value;}
	public String getTransactionDate() {return this.transactionDate.value;}
	public String getExpectedDate() {return this.expectedDate.value;}
	public String getDueDate() {return this.dueDate.value;}
	/**
	 * Reads the address through getAddressText, while setShipAddress writes it through
	 * setAddressXml, which is a different AddressCore call.
	 */
	public String getShipAddress() {return this.shipAddress.getAddressText();}
	public String getVendorAddress() {return this.vendorAddress.getAddressText();}
	public String getShipMethodFullName() {return shipMethod.fullName;}
	public String getShipMethodListId() {return this.shipMethod.listId;}
	public int getTotalAmount() {return this.totalAmount.getInt();}
	public String getMemo() {return this.memo.value;}
	public String getVendorMessage() {return this.vendorMessage.value;}
	public boolean isToBePrinted() {return this.toBePrinted.value;}
	public String getTermsFullName() {return this.terms.fullName;}
	public String getTermsListId() {return this.terms.listId;}
	
	// SET NEW PURCHASE ORDER OR MODIFY VALUES
	/**
	 * After setting EditSequence from the basic Get, you can perform an Update.
	 */
	public void setEditSequence(String val) throws QbException2 {this.editSequence.setValue(val);}
	/**
	 * A reference can be given by full name or by list ID; each of the paired setters writes one
	 * part of the same ReferenceField.
	 */
	public void setVendorFullName(String val) throws QbException2 {this.vendor.setFullName(val);}
	public void setVendorListId(String val) throws QbException2 {this.vendor.setListId(val);}
	public void setShipToFullName(String val) throws QbException2 {this.shipTo.setFullName(val);}
	public void setShipToListId(String val) throws QbException2 {this.shipTo.setListId(val);}
	public void setRefNumber(String val) throws QbException2 {this.refNumber.setValue(val);}
	public void setTransactionDate(String val) throws QbException2 {this.transactionDate.setValue(val);}
	public void setExpectedDate(String val) throws QbException2 {this.expectedDate.setValue(val);}
	public void setDueDate(String val) throws QbException2 {this.dueDate.setValue(val);}
	public void setShipAddress(String val) throws QbException2 {this.shipAddress.setAddressXml(val);}
	public void setVendorAddress(String val) throws QbException2 {this.vendorAddress.setAddressXml(val);}
	/**
	 * Sets the ship method by full name or by list ID.
	 */
	public void setShipMethodFullName(String val) throws QbException2 {this.shipMethod.setFullName(val);}
	public void setShipMethodListId(String val) throws QbException2 {this.shipMethod.setListId(val);}
	/**
	 * Passes the int to setIntValue, the counterpart of getTotalAmount's getInt.
	 */
	public void setTotalAmount(int val) throws QbException2 {this.totalAmount.setIntValue(val);}
	public void setMemo(String val) throws QbException2 {this.memo.setValue(val);}
	public void setVendorMessage(String val) throws QbException2 {this.vendorMessage.setValue(val);}
	public void setToBePrinted(boolean val) throws QbException2 {this.toBePrinted.setValue(val);}
	/**
	 * You can set the terms name or permanent QuickBooks ID for the new item.
	 */
	public void setTermsFullName(String val) throws QbException2 {this.terms.setFullName(val);}
	public void setTermsListId(String val) throws QbException2 {this.terms.setListId(val);}
	
	/**
	 * Throws 752 unless the connection supports version 2.1; sendMod calls it before an update.
	 */
	public void updateUnsupported() throws QbException2
	{if (!supportsVersion("2.1")) throw new QbException(752, "QBXMLVersion must be 2.1 or higher to modify Purchase Orders.");}
}
