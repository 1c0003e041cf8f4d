/*
 * Models an estimate transaction as a table of typed field objects plus one line-item collection.
 * The two-argument constructor stores the listener and calls initFields, which creates every
 * field, adjusts tag and filter settings on some of them, and places all 30 in a slot array. The
 * EstimateLine collection sits at slot 25, the index getLineItemIndex reports. Getters and setters
 * reach those field objects directly rather than through the array. handleParams renames
 * transaction-id attributes before the base class sees them, and updateUnsupported throws error
 * 752 unless supportsVersion("3.0") holds.
 */
package ZalveVik;

public class Estimate
    extends TxnLineBase {
  public StringField txnId;
  public IntField transactionNumber;
  public StringField timeCreated;
  public StringField timeModified;
  public StringField editSequence;
  public ReferenceField customer;
  public StringField refNumber;
  public DateField transactionDate;
  public DateField dueDate;
  public AddressCore billingAddress;
  public CurrencyField subtotal;
  public ReferenceField taxItem;
  public CurrencyField salesTaxTotal;
  public StringField memo;
  public ReferenceField customerMessage;
  public ReferenceField salesRep;
  public ReferenceField customerSalesTax;
  /**
   * Created last in initFields, after the altTag changes on taxItem and salesTaxTotal, and stored
   * at slot 19; no getter or setter here touches it.
   */
  public FloatField salesTaxPercentage;
  public StringField fob;
  public ReferenceField classRef;
  public StringField poNumber;
  public ReferenceField terms;
  public CurrencyField amount;
  /**
   * Starts as true; every other field here is created with an empty string or zero.
   */
  public BooleanField active;


  /**
   * Neither stores the listener nor calls initFields, unlike the two-argument constructor below.
   */
  public Estimate(Object parent) {
    super(parent);
  }

  public Estimate(Object listener, Object parent) {
    super(parent);

    // A null listener, or one of any other type, fails the instanceof test and leaves
    // this.listener untouched.
    if (listener instanceof QbxmlRefValue) {
      this.listener = (QbxmlRefValue) listener;
    }
    // Called after the listener is stored, so that assignment is already done when the fields are
    // built.
    initFields();
  }

  public void initFields() {
    // Each call builds a new 30-slot array and new field objects, dropping the earlier objects and
    // any values they held; fieldCount is kept equal to the array length.
    fields = new Field[30];
    fieldCount = 30;

    txnId = new StringField(this, "", "Id", "TxnID", 2, 0, 2);
    timeCreated = new StringField(this, "", "TimeCreated", "TimeCreated", 2, 2, 0
        );
    timeModified = new StringField(this, "", "TimeModified", "TimeModified", 2, 2, 0
        );
    editSequence = new StringField(this, "", "EditSequence", "EditSequence", 2, 0, 2
                                   , 16);
    transactionNumber = new IntField(this, 0, "TransactionNumber", "TxnNumber", 2, 2,
                                     0);
    customer = new ReferenceField(this, "", "Customer", "CustomerRef", 0, 1, 2);
    refNumber = new StringField(this, "", "RefNumber", "RefNumber", 1, 1, 2, 20);
    transactionDate = new DateField(this, "", "TransactionDate", "TxnDate", 1, 1, 2);
    dueDate = new DateField(this, "", "DueDate", "DueDate", 1, 1, 2);
    billingAddress = new AddressCore(this, "", "BillingAddress", "BillAddress", 1, 1,
                                     2);
    amount = new CurrencyField(this, 0, "Amount", "TotalAmount", 2, 2, 0);
    subtotal = new CurrencyField(this, 0, "Subtotal", "Subtotal", 2, 2, 0);
    taxItem = new ReferenceField(this, "", "TaxItem", "ItemSalesTaxRef", 1, 1, 2);
    salesTaxTotal = new CurrencyField(this, 0, "SalesTaxTotal", "SalesTaxTotal", 2, 2,
                                      0);
    // Starts with the placeholder names that EstimateLine's constructor gives; the two casts after
    // the field setup overwrite them with "EstimateLine" and "EstimateLineGroup".
    txnData = new EstimateLine(this, "Items", "Items Tag Undefined"
                               , 0, 1, 2);
    memo = new StringField(this, "", "Memo", "Memo", 1, 1, 2, 4095);
    customerMessage = new ReferenceField(this, "", "CustomerMessage", "CustomerMsgRef"
        , 1, 1, 2);
    salesRep = new ReferenceField(this, "", "SalesRep", "SalesRepRef", 1, 1, 2);
    customerSalesTax = new ReferenceField(this, "", "CustomerSalesTax",
                                          "CustomerSalesTaxCodeRef", 1, 1, 2);
    fob = new StringField(this, "", "FOB", "FOB", 1, 1, 2, 13);
    classRef = new ReferenceField(this, "", "Class", "ClassRef", 1, 1, 2);
    poNumber = new StringField(this, "", "PONumber", "PONumber", 1, 1, 2, 25);
    terms = new ReferenceField(this, "", "Terms", "TermsRef", 1, 1, 2);
    // txnInfo, tax1Total, tax2Total, exchangeRate and lineGroup, like txnData, are not declared in
    // this class but are inherited and created here.
    txnInfo = new TxnInfo(this, "LinkedTxnList", "LinkedTxn", 2, 2, 0);
    active = new BooleanField(this, true, "IsActive", "IsActive", 1, 1, 2);
    tax1Total = new CurrencyField(this, 0, "Tax1Total", "Tax1Total", 1, 1, 2);
    tax2Total = new CurrencyField(this, 0, "Tax2Total", "Tax2Total", 1, 1, 2);
    exchangeRate = new StringField(this, "", "ExchangeRate", "ExchangeRate", 1, 1, 2);
    lineGroup = new ReferenceField(this, "", "Template", "TemplateRef",
                                   1, 1, 2);
    // filterOne is set on these five fields only: "CA2.0" on the two tax totals and exchangeRate,
    // and "3.0" on lineGroup and active.
    tax1Total.filterOne = "CA2.0";
    tax2Total.filterOne = "CA2.0";
    exchangeRate.filterOne = "CA2.0";
    lineGroup.filterOne = "3.0";
    active.filterOne = "3.0";

    // altTag becomes "EXCLUDE" on taxItem, salesTaxTotal and salesTaxPercentage, while
    // customerSalesTax gets a tag that differs from the "CustomerSalesTaxCodeRef" it was built
    // with.
    taxItem.altTag = "EXCLUDE";
    salesTaxTotal.altTag = "EXCLUDE";
    customerSalesTax.altTag = "CustomerTaxCodeRef";
    salesTaxPercentage = new FloatField(this
        , 0
        , "SalesTaxPercentage"
        , "SalesTaxPercentage"
        , 2
        , 2
        , 2);
    salesTaxPercentage.altTag = "EXCLUDE";

    ( (EstimateLine) txnData).elementName = "EstimateLine";
    ( (EstimateLine) txnData).listElementName = "EstimateLineGroup";

    // Assignments run out of index order but fill slots 0 to 29 exactly once each, so no slot
    // stays null.
    fields[0] = txnId;
    fields[1] = timeCreated;
    fields[2] = timeModified;
    fields[3] = editSequence;
    fields[4] = transactionNumber;
    fields[5] = customer;
    fields[9] = refNumber;
    fields[8] = transactionDate;
    fields[14] = dueDate;
    // Slot 25 is the value getLineItemIndex returns; moving txnData means changing both.
    fields[25] = txnData;
    fields[10] = billingAddress;
    fields[17] = subtotal;
    fields[18] = taxItem;
    fields[20] = salesTaxTotal;
    fields[22] = memo;
    fields[23] = customerMessage;
    fields[15] = salesRep;
    fields[12] = poNumber;
    fields[13] = terms;
    fields[24] = customerSalesTax;
    fields[19] = salesTaxPercentage;
    fields[16] = fob;
    fields[6] = classRef;
    fields[21] = amount;
    fields[26] = txnInfo;
    fields[27] = tax1Total;
    fields[28] = tax2Total;
    fields[29] = exchangeRate;
    fields[7] = lineGroup;
    fields[11] = active;
  }

  public String buildXmlHeader() {
    return "Estimate";
  }

  public int getLineItemIndex() {
    return 25;
  }

  public int getLineItemCount() {
    return -1;
  }

  public void updateUnsupported() throws QbException2 {
    // Throws QbException with code 752 when supportsVersion("3.0") is false, and otherwise returns
    // with no effect.
    if (!supportsVersion("3.0"))
      throw new QbException(752
                            , "QBXMLVersion must be 3.0 or higher to modify Estimates.");
  }

  public String getEditSequence() {
    return editSequence.value;
  }

  public String getTxnId() {
    return txnId.value;
  }

  /**
   * A reference field keeps its name and list id apart: the Name getters read fullName and the Id
   * getters read listId of the same object.
   */
  public String getCustomerName() {
    return customer.fullName;
  }

  public String getCustomerId() {
    return customer.listId;
  }

  public String getRefNumber() {
    return refNumber.value;
  }

  public String getTransactionDate() {
    return transactionDate.value;
  }

  public String getDueDate() {
    return dueDate.value;
  }

  /**
   * Reads through getAddressText, whereas setBillingAddress writes through setAddressXml.
   */
  public String getBillingAddress() {
    return billingAddress.getAddressText();
  }

  /**
   * Currency values come back as int through getInt, and setSubtotal and setSalesTaxTotal write
   * them through setIntValue.
   */
  public int getSubtotal() {
    return subtotal.getInt();
  }

  public String getTaxItemName() {
    return taxItem.fullName;
  }

  public String getTaxItemId() {
    return taxItem.listId;
  }

  public int getSalesTaxTotal() {
    return salesTaxTotal.getInt();
  }

  public String getMemo() {
    return memo.value;
  }

  public String getCustomerMessageName() {
    return customerMessage.fullName;
  }

  public String getCustomerMessageId() {
    return customerMessage.listId;
  }

  public String getSalesRepName() {
    return salesRep.fullName;
  }

  public String getSalesRepId() {
    return salesRep.listId;
  }

  public String getPoNumber() {
    return poNumber.value;
  }

  public String getTermsId() {
    return terms.listId;
  }

  public String getTermsName() {
    return terms.fullName;
  }

  public int getAmount() {
    return amount.getInt();
  }

  /**
   * setTxnId and setEditSequence call setValue, while setRefNumber, setTransactionDate,
   * setDueDate, setMemo and setPoNumber call setValueModified.
   */
  public void setTxnId(String val) throws QbException2 {
    txnId.setValue(val);
  }

  public void setEditSequence(String val) throws QbException2 {
    editSequence.setValue(val);
  }

  /**
   * Each reference setter writes only fullName or only listId; no setter here sets both in one
   * call.
   */
  public void setCustomerName(String val) throws QbException2 {
    customer.setFullName(val);
  }

  public void setCustomerId(String val) throws QbException2 {
    customer.setListId(val);
  }

  public void setRefNumber(String val) throws QbException2 {
    refNumber.setValueModified(val);
  }

  public void setTransactionDate(String val) throws QbException2 {
    transactionDate.setValueModified(val);
  }

  public void setDueDate(String val) throws QbException2 {
    dueDate.setValueModified(val);
  }

  public void setBillingAddress(String val) throws QbException2 {
    billingAddress.setAddressXml(val);
  }

  public void setSubtotal(int val) throws QbException2 {
    subtotal.setIntValue(val);
  }

  public void setTaxItemName(String val) throws QbException2 {
    taxItem.setFullName(val);
  }

  public void setTaxItemId(String val) throws QbException2 {
    taxItem.setListId(val);
  }

  public void setSalesTaxTotal(int val) throws QbException2 {
    salesTaxTotal.setIntValue(val);
  }

  public void setMemo(String val) throws QbException2 {
    memo.setValueModified(val);
  }

  public void setCustomerMessageName(String val) throws QbException2 {
    customerMessage.setFullName(val);
  }

  public void setCustomerMessageId(String val) throws QbException2 {
    customerMessage.setListId(val);
  }

  public void setSalesRepName(String val) throws QbException2 {
    salesRep.setFullName(val);
  }

  public void setSalesRepId(String val) throws QbException2 {
    salesRep.setListId(val);
  }

  public void setPoNumber(String val) throws QbException2 {
    poNumber.setValueModified(val);
  }

  public void setTermsId(String val) throws QbException2 {
    terms.setListId(val);
  }

  public void setTermsName(String val) throws QbException2 {
    terms.setFullName(val);
  }

  // TransactionId attributes are mapped onto the generic Id attribute
  public String handleParams(XmlAttribute attr) throws QbException2 {
    // Example: TransactionId with value 42 is replaced by new XmlAttribute("Id=42"), and a
    // valueless TransactionId by XmlAttribute("Id"); "Id" is the name the txnId field is built
    // with in initFields.
    if (attr.matchesName("TransactionId")) {
      if (attr.valueless) {
        return super.handleParams(new XmlAttribute("Id"));
      }
      else {
        return super.handleParams(new XmlAttribute("Id="+attr.value));
      }
    }
    else if (attr.matchesName("ro-TransactionId")) {
      if (attr.valueless) {
        return super.handleParams(new XmlAttribute("ro-Id"));
      }
      else {
        return super.handleParams(new XmlAttribute("ro-Id="+attr.value));
      }
    }
    else {
      // Any other attribute goes to the base class unchanged.
      return super.handleParams(attr);
    }
  }
}
