/*
 * Models a sales receipt on top of Transaction2. initFields builds a 35-slot fields table from
 * inherited fields plus receipt-specific ones, and the typed getters and setters read or change
 * those field objects directly. handleParams routes named attributes to one of four places: the
 * whole credit-card block, an Update request that calls sendMod, paths under the credit-card input
 * or result sections, or otherwise the superclass. The receipt-specific field objects exist only
 * once initFields has run, which the constructor does as its last step.
 */
package ZalveVik;

public class SalesReceipt extends Transaction2
{

	public CurrencyField totalAmount;
	public ReferenceField depositAccount;
	public StringField checkNumber;
	public ReferenceField paymentMethod;
	public BooleanField isPending;
	public CreditCardTxnInfo creditCardTxnInfo;
		
	public String buildXmlHeader() {
		return "SalesReceipt";
	}

	/**
	 * Must equal the slot txnData takes in initFields (fields[31]); move both together.
	 */
	public int getLineItemIndex() {
		return 31;
	}

	public int getLineItemCount() {
		return -1;
	}

	public void initFields() {
		// The superclass setup runs first, and the inherited fields placed below, such as txnId
		// and refNumber, are read only after it. Whatever array it may have assigned to fields is
		// then replaced by the 35-slot one.
		super.initFields();

		fields = new Field[35];
		fieldCount = 35;

		// customer and lineGroup are inherited members; they are replaced here with
		// receipt-specific ReferenceFields before they go into the table.
		customer = new ReferenceField(this, "", "Customer", "CustomerRef", 1, 1, 2);
		totalAmount = new CurrencyField(this, 0, "TotalAmount", "TotalAmount", 2, 2, 0);
		depositAccount = new ReferenceField(this, "", "DepositToAccount", "DepositToAccountRef", 1, 1, 2);
		checkNumber = new StringField(this, "", "CheckNumber", "CheckNumber", 1, 1, 2, 25);
		paymentMethod = new ReferenceField(this, "", "PaymentMethod", "PaymentMethodRef", 1, 1, 2);
		isPending = new BooleanField(this, false, "IsPending", "IsPending", 1, 1, 2);

		// After the version setup, this SalesItemLine is given the element name SalesReceiptLine
		// and the list name SalesReceiptLineGroup, and sub-lines are turned on. It is stored in
		// slot 31, the slot getLineItemIndex reports.
		txnData = new SalesItemLine(this, "Items", "Items Tag Undefined", 0, 0, 2);

		creditCardTxnInfo = new CreditCardTxnInfo(this, "CreditCardTxnInfo", "CreditCardTxnInfo", 1, 2, 2);
		
		lineGroup = new ReferenceField(this, "", "Template", "TemplateRef", 1, 1, 2);
		// filterOne is assigned before propagateVersion() and altTag after it; keep that order when
		// moving these lines.
		creditCardTxnInfo.filterOne = "4.1";
		creditCardTxnInfo.propagateVersion();
		creditCardTxnInfo.altTag = "EXCLUDE";
		lineGroup.filterOne = "3.0";
		

		((SalesItemLine) txnData).elementName = "SalesReceiptLine";
		((SalesItemLine) txnData).listElementName = "SalesReceiptLineGroup";
		((SalesItemLine) txnData).hasSubLines = true;

		// Slots are assigned out of statement order, and every index from 0 to 34 is filled
		// exactly once. The array index, not the line order, fixes each field's position, and a
		// slot left out would stay null.
		fields[0] = txnId;
		fields[1] = timeCreated;
		fields[2] = timeModified;
		fields[3] = editSequence;
		fields[4] = txnNumber;
		fields[5] = customer;

		
		fields[29] = depositAccount;

		fields[9] = refNumber;
		fields[8] = txnDate;
		fields[17] = shipDate;
		
		fields[15] = dueDate;

		fields[31] = txnData;

		fields[11] = shipAddress;

		fields[10] = billAddress;

		
		fields[18] = shipMethod;
		
		fields[20] = subtotal;
		fields[21] = taxItem;
		fields[23] = salesTaxTotal;
		fields[24] = totalAmount;
		fields[25] = memo;
		fields[26] = customerMessage;
		fields[27] = toBePrinted;
		fields[16] = salesRep;
		fields[12] = isPending;
		fields[13] = checkNumber;
		fields[14] = paymentMethod;
		fields[28] = customerSalesTax;
		fields[22] = salesTaxPercentage;
		fields[19] = fob;
		fields[6] = classRef;
		
		fields[30] = creditCardTxnInfo;
		
		fields[32] = tax1Total;
		fields[33] = tax2Total;
		fields[34] = exchangeRate;
		fields[7] = this.lineGroup;

	}

	public SalesReceipt(Object connection, Object session) {
		super(session);

		// Only a QbxmlLineValue becomes the listener; for any other connection object, this
		// constructor leaves listener untouched.
		if (connection instanceof QbxmlLineValue) {
			listener = (QbxmlLineValue)connection;
		}

		initFields();
	}

	public int getTotalAmountLength() {
		return totalAmount.getInt();
	}
	
	public String getDepositAccountName(){
		return depositAccount.fullName;
	}
	
	public String getDepositAccountId(){
		return depositAccount.listId;
	}
	
	public String getCheckNumber(){
		return checkNumber.value;
	}
	
	public String getPaymentMethodName(){
		return paymentMethod.fullName;
	}
	
	public String getPaymentMethodId(){
		return paymentMethod.listId;
	}
	
	public boolean isPending(){
		return isPending.value;
	}
	
	public String getCreditCardTxnInfoXml(){
		// Returns the whole credit-card block as one value, the counterpart of what
		// setCreditCardTxnInfoXml loads.
		return creditCardTxnInfo.getValue();
	}
	
	// Setter methods
	public void setDepositAccountName(String value) throws QbException2 {
		depositAccount.setFullName(value);
	}

	public void setDepositAccountId(String value) throws QbException2 {
		depositAccount.setListId(value);
	}

	public void setCheckNumber(String value) throws QbException2 {
		checkNumber.setValueModified(value);
	}

	public void setPaymentMethodName(String value) throws QbException2 {
		paymentMethod.setFullName(value);
	}

	public void setPaymentMethodId(String value) throws QbException2 {
		paymentMethod.setListId(value);
	}

	public void setIsPending(boolean value) throws QbException2 {
		isPending.setValueModified(value);
	}
	public void setCreditCardTxnInfoXml(String value) throws QbException2 {
		creditCardTxnInfo.loadValue(value);
	}

	public String handleParams(XmlAttribute attr) throws QbException2 {
		// The exact name CreditCardTxnInfo is tested before the two path prefixes. In each branch,
		// a valueless attribute reads a value and returns it, while one with a value writes it.
		// Write branches and Update fall through to return an empty string.
		if (attr.matchesName("CreditCardTxnInfo"))
		{
			if (attr.valueless)
				return getCreditCardTxnInfoXml();
            setCreditCardTxnInfoXml(attr.value);
		}
		else if (attr.matchesName("Update"))
		{
			// Issues the modification through sendMod, which calls updateUnsupported first;
			// nothing from it is returned to the caller.
			sendMod();
		}
		else if (attr.name.startsWith("CreditCardTxnInfo/CreditCardTxnInputInfo/"))
		{
			if (attr.valueless)
			{
				// 41 is the length of the prefix CreditCardTxnInfo/CreditCardTxnInputInfo/, so the
				// name CreditCardTxnInfo/CreditCardTxnInputInfo/Field hands just Field to the
				// credit-card object.
				return this.creditCardTxnInfo.getFieldValue(attr.name.substring(41));
			}
			this.creditCardTxnInfo.setFieldValue(attr.name.substring(41), attr.value);
		}
		else if (attr.name.startsWith("CreditCardTxnInfo/CreditCardTxnResultInfo/"))
		{
			if (attr.valueless)
			{
				// 42 is the length of CreditCardTxnInfo/CreditCardTxnResultInfo/, one more than
				// the input prefix because Result has one letter more than Input.
				return this.creditCardTxnInfo.getFieldValue(attr.name.substring(42));
			}
			this.creditCardTxnInfo.setFieldValue(attr.name.substring(42), attr.value);
		}
		else
		{
			// Every attribute not matched above, known or not, is left to the superclass to
			// resolve.
			return super.handleParams(attr);
		}
		return "";
	}

	/**
	 * Throws error 752 when the negotiated qbXML version is below 5.0; sendMod calls it before an
	 * update.
	 */
	public void updateUnsupported() throws QbException2 {
		if (!supportsVersion("5.0")) {
			throw new QbException(752, "QBXMLVersion must be 5.0 or higher to modify Sales Receipts.");
		}
	}
}
