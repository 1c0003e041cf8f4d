package ZalveVik;

/**
 * Receive payment transaction. Each field lives at a fixed slot in fields, and
 * onXmlParsed depends on slot 17 holding appliedToTransactions.
 */
public class ReceivePayment extends BaseRequestObject {
	public StringField txnId;
	public IntField txnNumber;
	public StringField timeCreated;
	public StringField timeModified;
	public StringField editSequence;
	public ReferenceField customer;
	public ReferenceField arAccount;
	public DateField transactionDate;
	public StringField refNumber;
	public CurrencyField amount;
	public ReferenceField paymentMethod;
	public StringField memo;
	public ReferenceField depositToAccount;
	public CurrencyField unusedPayment;
	public CurrencyField unusedCredits;
	public ApplyToTxn appliedToTransactionDetails;
	public AppliedToTxn appliedToTransactions;
	public CreditCardTxnInfo creditCardTxnInfo;
	public int applyTo;
	public String appliedToTransactionDetailsXml;
	/**
	 * The only values setApplyTo accepts.
	 */
	public static final int APPLY_TO_0 = 0;
	public static final int APPLY_TO_1 = 1;
	public static final int APPLY_TO_2 = 2;

	public String buildXmlHeader() {
		return "ReceivePayment";
	}

	/** No line aggregate in fields; -1 for this request type. */
	public int getLineItemIndex() {
		return -1;
	}

	/** No extracted line field; -1 for this request type. */
	public int getLineItemCount() {
		return -1;
	}

	public void initFields() {
		// The array size and fieldCount must agree, and every slot 0..17 is filled below.
		fields = new Field[18];
		fieldCount = 18;
		txnId = new StringField(this, "", "Id", "TxnID", 2, 2, 0);
		txnNumber = new IntField(this, 0, "TransactionNumber", "TxnNumber", 2, 2, 0);
		refNumber = new StringField(this, "", "RefNumber", "RefNumber", 1, 2, 2, 20);
		transactionDate = new DateField(this, "", "TransactionDate", "TxnDate", 1, 2, 2);
		timeCreated = new StringField(this, "", "TimeCreated", "TimeCreated", 2, 2, 0);
		timeModified = new StringField(this, "", "TimeModified", "TimeModified", 2, 2, 0);
		editSequence = new StringField(this, "", "EditSequence", "EditSequence", 2, 2, 0, 16);
		customer = new ReferenceField(this, "", "Customer", "CustomerRef", 0, 2, 2);
		arAccount = new ReferenceField(this, "", "ARAccount", "ARAccountRef", 1, 2, 2);
		paymentMethod = new ReferenceField(this, "", "PaymentMethod", "PaymentMethodRef", 1, 2, 2);
		memo = new StringField(this, "", "Memo", "Memo", 1, 2, 2, 4095);
		depositToAccount = new ReferenceField(this, "", "DepositToAccount", "DepositToAccountRef", 1, 2, 2);
		amount = new CurrencyField(this, 0, "Amount", "TotalAmount", 1, 2, 2);
		unusedPayment = new CurrencyField(this, 0, "UnusedPayment", "UnusedPayment", 2, 2, 0);
		unusedCredits = new CurrencyField(this, 0, "UnusedCredits", "UnusedCredits", 2, 2, 0);
		creditCardTxnInfo = new CreditCardTxnInfo(this, "CreditCardTxnInfo", "CreditCardTxnInfo", 1, 2, 2);
		((Field) creditCardTxnInfo).filterOne = "4.1";
		creditCardTxnInfo.propagateVersion();
		((Field) creditCardTxnInfo).altTag = "EXCLUDE";
		appliedToTransactionDetails = new ApplyToTxn(this);
		appliedToTransactions = new AppliedToTxn(this, "AppliedToTransactions", "Undefined", 2, 2, 0);
		// Defaults to APPLY_TO_0.
		applyTo = 0;
		appliedToTransactionDetailsXml = "";
		fields[0] = txnId;
		fields[1] = timeCreated;
		fields[2] = timeModified;
		fields[3] = editSequence;
		fields[4] = txnNumber;
		fields[8] = refNumber;
		fields[7] = transactionDate;
		fields[9] = amount;
		fields[13] = unusedPayment;
		fields[14] = unusedCredits;
		fields[12] = depositToAccount;
		fields[6] = arAccount;
		fields[10] = paymentMethod;
		fields[5] = customer;
		fields[11] = memo;
		fields[16] = appliedToTransactionDetails;
		fields[17] = appliedToTransactions;
		fields[15] = creditCardTxnInfo;
	}

	/**
	 * Creates a new ReceivePayment entity object.
	 * @param listener Registered as the listener if it is a RequestListener; may be null.
	 * @param trackingToken A token passed on to the base class; may be null.
	 * @see BaseRequestObject
	 * @see RequestListener
	 */

	public ReceivePayment(Object listener, Object trackingToken) {
		super(trackingToken);
		// Any other listener object is ignored.
		if (listener instanceof RequestListener) {
			this.listener = (RequestListener) listener;
		}

		// Runs after the base constructor, so fields and the typed members are null until then.
		initFields();
	}

	/**
	 * Sets the applyTo field of this object.
	 * @param degree The new value; must be 0, 1 or 2.
	 */

	public void setApplyTo(int degree) throws QbException {
		// Any other value throws code 104 and leaves applyTo unchanged.
		if (degree == 0 || degree == 1 || degree == 2) {
			applyTo = degree;
		} else {
			throw new QbException(104, "Bad value for enumerated field ApplyTo.");
		}
	}

	/**
	 * @return the transaction id of this object
	 */
	public String getTxnId() {
		return txnId.value;
	}

	/**
	 * @return the reference number of this object
	 */
	public String getRefNumber() {
		return refNumber.value;
	}

	/**
	 * @return the transaction date of this object
	 */
	public String getTransactionDate() {
		return transactionDate.value;
	}

	/**
	 * @return the customer full name of this object
	 */
	public String getCustomerFullName() {
		return customer.fullName;
	}

	/**
	 * @return the customer id of this object
	 */
	public String getCustomerId() {
		return customer.listId;
	}

	/**
	 * @return the AR account full name of this object
	 */
	public String getArAccountFullName() {
		return arAccount.fullName;
	}
	/**
	 * @return the AR account id of this object
	 */
	public String getArAccountId() {
		return arAccount.listId;
	}
	/**
	 * @return the memo of this object
	 */
	public String getMemo() {
		return memo.value;
	}

	/**
	 * @return the total amount of this object
	 */
	public int getAmount() {
		return amount.getInt();
	}

	/**
	 * @return the deposit-to account full name of this object
	 */
	public String getDepositToAccountFullName() {
		return depositToAccount.fullName;
	}
	/**
	 * @return the deposit-to account id of this object
	 */
	public String getDepositToAccountId() {
		return depositToAccount.listId;
	}
	/**
	 * @return the payment method full name of this object
	 */
	public String getPaymentMethodFullName() {
		return paymentMethod.fullName;
	}
	/**
	 * @return the payment method id of this object
	 */
	public String getPaymentMethodId() {
		return paymentMethod.listId;
	}

	/**
	 * @return the unused payment of this object
	 */
	public int getUnusedPayment() {
		return unusedPayment.getInt();
	}
	/**
	 * @return the credit card transaction info of this object
	 */
	public String getCreditCardTxnInfo() {
		return creditCardTxnInfo.getValue();
	}
	
	/**
	 * Sets the reference number.
	 * @param cReference the new value
	 */

	public void setRefNumber(String cReference) throws QbException2 {
		refNumber.setValue(cReference);
	}

	/**
	 * Sets the transaction date.
	 * @param cReference the new value
	 */

	public void setTransactionDate(String cReference) throws QbException2 {
		transactionDate.setValue(cReference);
	}

	/**
	 * Sets the customer full name.
	 * @param cReference the new value
	 */

	public void setCustomerFullName(String cReference) throws QbException {
		customer.setFullName(cReference);
	}

	/**
	 * Sets the customer id.
	 * @param cReference the new value
	 */

	public void setCustomerId(String cReference) throws QbException {
		customer.setListId(cReference);
	}
	/**
	 * Sets the AR account full name.
	 * @param cReference the new value
	 */

	public void setArAccountFullName(String cReference) throws QbException {
		arAccount.setFullName(cReference);
	}

	/**
	 * Sets the AR account id.
	 * @param cReference the new value
	 */

	public void setArAccountId(String cReference) throws QbException {
		arAccount.setListId(cReference);
	}

	/**
	 * Sets the memo.
	 * @param cReference the new value
	 */

	public void setMemo(String cReference) throws QbException2 {
		memo.setValue(cReference);
	}

	/**
	 * Sets the total amount.
	 * @param degree the new value
	 */

	public void setAmount(int degree) throws QbException2 {
		amount.setIntValue(degree);
	}

	/**
	 * Sets the deposit-to account full name.
	 * @param cReference the new value
	 */

	public void setDepositToAccountFullName(String cReference) throws QbException {
		depositToAccount.setFullName(cReference);
	}
	/**
	 * Sets the deposit-to account id.
	 * @param cReference the new value
	 */

	public void setDepositToAccountId(String cReference) throws QbException {
		depositToAccount.setListId(cReference);
	}

	/**
	 * Sets the payment method full name.
	 * @param cReference the new value
	 */

	public void setPaymentMethodFullName(String cReference) throws QbException {
		paymentMethod.setFullName(cReference);
	}
	/**
	 * Sets the payment method id.
	 * @param cReference the new value
	 */

	public void setPaymentMethodId(String cReference) throws QbException {
		paymentMethod.setListId(cReference);
	}
	/**
	 * Sets the credit card transaction info.
	 * @param cReference the new value
	 */

	public void setCreditCardTxnInfo(String cReference) throws QbException2 {
		creditCardTxnInfo.loadValue(cReference);
	}

	/**
	 * Reads or sets the attribute handled by this class: the applied-to
	 * transaction details, the applied-to transaction count and the credit card
	 * transaction info and its sub-values. Other attributes are passed to the
	 * base class.
	 * @param attribute The attribute to read (if valueless) or set.
	 * @return The value read, or an empty string.
	 */

	public String handleParams(XmlAttribute attribute) throws QbException2 {
		// Exact names are tested before prefixes, so "CreditCardTxnInfo" alone is handled
		// separately from its sub-paths.
		if (attribute.matchesName("AppliedToTransactionDetails")) {
			if (attribute.valueless) {
				return appliedToTransactionDetailsXml;
			}

			// Only the raw XML string is stored; appliedToTransactionDetails is not touched.
			appliedToTransactionDetailsXml = attribute.value;
			return "";
		} else if (attribute.matchesName("AppliedToTransactions.Count")) {
			if (attribute.valueless) {
				// Reading returns the count. Setting a value is left to the base class.
				return "".concat(String.valueOf(appliedToTransactions.getLineCount()));
			}

			return super.handleParams(attribute);
		} else if (attribute.matchesName("CreditCardTxnInfo")) {
			if (attribute.valueless) {
				return getCreditCardTxnInfo();
			}

			setCreditCardTxnInfo(attribute.value);
		} else if (attribute.name.startsWith("CreditCardTxnInfo/CreditCardTxnInputInfo/")) {
			if (attribute.valueless) {
				// Passes the remainder after the prefix as the sub-field name. Setters in these
				// branches fall through and return an empty string.
				return creditCardTxnInfo.getFieldValue(attribute.name.substring("CreditCardTxnInfo/CreditCardTxnInputInfo/".length()));
			}

			creditCardTxnInfo.setFieldValue(attribute.name.substring("CreditCardTxnInfo/CreditCardTxnInputInfo/".length()), attribute.value);
		} else {
			// Paths outside CreditCardTxnInfo go to the base class.
			if (!attribute.name.startsWith("CreditCardTxnInfo/CreditCardTxnResultInfo/")) {
				return super.handleParams(attribute);
			}

			if (attribute.valueless) {
				return creditCardTxnInfo.getFieldValue(attribute.name.substring("CreditCardTxnInfo/CreditCardTxnResultInfo/".length()));
			}

			creditCardTxnInfo.setFieldValue(attribute.name.substring("CreditCardTxnInfo/CreditCardTxnResultInfo/".length()), attribute.value);
		}

		return "";
	}

	/**
	 * Loads the span from the first &lt;AppliedToTxnRet&gt; to the last
	 * &lt;/AppliedToTxnRet&gt; of the response into the applied-to transactions field.
	 * @param response The response XML.
	 */

	public void onXmlParsed(String response) throws QbException2 {
		int start = response.indexOf("<AppliedToTxnRet>");
		// Without an opening tag, the applied-to transactions stay as they were.
		if (start == -1) {
			return;
		}
		String str = "</AppliedToTxnRet>";
		int end = response.lastIndexOf(str) + str.length();
		if (end == str.length() - 1) {
			throw new QbException(901, "Malformed XML : AppliedToTxnRet",response);
		}

		// The span runs from the first entry to the end of the last one, including anything
		// between them.
		fields[17].loadValue(response.substring(start, end));
	}

	/**
	 * Retrieves the value of a specific field in a specific aggregate.
	 * @param aggregate The name of the aggregate field.
	 * @param subField The name of the field within the aggregate.
	 * @param numericalValue The index of the aggregate entry.
	 * @return A string containing the value for the given field.
	 */

	public String missingField(String aggregate, String subField, int numericalValue) throws QbException2 {
		String value = "";
		// Only AppliedToTransactions is resolved here. Other aggregates go to the base class.
		if (aggregate.equals("AppliedToTransactions")) {
			value = appliedToTransactions.getFieldValue(numericalValue, subField);
		} else {
			value = super.missingField(aggregate, subField, numericalValue);
		}

		return value;
	}

}
