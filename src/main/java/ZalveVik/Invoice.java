/*
 * Models an invoice by reusing field objects inherited from SalesTransaction and adding
 * invoice-only ones such as applied amount, balance remaining and paid status. The constructor
 * stores the listener only when it is an InvoiceHolder and then calls initFields. initFields runs
 * the superclass setup, creates the added fields, renames the SalesItemLine collection and turns
 * on its sub-lines, then places 43 fields in a fresh slot array with that collection at slot 37.
 * updateUnsupported throws error 752 unless supportsVersion("2.1") holds.
 */
package ZalveVik;

public class Invoice
    extends SalesTransaction {
  public CurrencyField appliedAmount;
  public CurrencyField balanceRemaining;
  public BooleanField financeCharge;
  public CurrencyField suggestedDiscountAmount;
  public DateField suggestedDiscountDate;
  public BooleanField paid;
  public StringField linkToTxnId;
  public StringField other;
  public BooleanField toBeEmailed;

  /**
   * A null listener or one of another type leaves this.listener untouched; unlike Estimate, there
   * is no one-argument constructor here.
   */
  public Invoice(Object listener, Object parent) {
    super(parent);
    if (listener instanceof InvoiceHolder) {
      this.listener = (InvoiceHolder) listener;
    }
    initFields();
  }

  public void initFields() {
    // super.initFields runs first, and any array it assigns is then replaced by the 43-slot one
    // below, so only the inherited field objects assigned to slots here end up in fields.
    super.initFields();
    fields = new Field[43];
    fieldCount = 43;
    appliedAmount = new CurrencyField(this
                                      , 0
                                      , "AppliedAmount"
                                      , "AppliedAmount"
                                      , 2
                                      , 2
                                      , 0);
    balanceRemaining = new CurrencyField(this
                                         , 0
                                         , "BalanceRemaining"
                                         , "BalanceRemaining"
                                         , 2
                                         , 2
                                         , 0);
    financeCharge = new BooleanField(this
                                     , false
                                     , "IsFinanceCharge"
                                     , "IsFinanceCharge"
                                     , 2
                                     , 2
                                     , 2);
    suggestedDiscountAmount = new CurrencyField(this
                                                , 0
                                                , "SuggestedDiscountAmount"
                                                , "SuggestedDiscountAmount"
                                                , 2
                                                , 2
                                                , 0);
    suggestedDiscountDate = new DateField(this
                                          , ""
                                          , "SuggestedDiscountDate"
                                          , "SuggestedDiscountDate"
                                          , 2
                                          , 2
                                          , 0);
    // txnInfo and lineGroup are rebuilt here, replacing any objects the superclass setup assigned
    // to them.
    txnInfo = new TxnInfo(this, "LinkedTxnList", "LinkedTxn", 2, 2, 0);
    paid = new BooleanField(this, false, "IsPaid", "IsPaid", 2, 2, 0);
    lineGroup = new ReferenceField(this
                                   , ""
                                   , "Template"
                                   , "TemplateRef"
                                   , 1
                                   , 1
                                   , 2);

    linkToTxnId = new StringField(this
                                  , ""
                                  , "LinkToTxnID"
                                  , "LinkToTxnID"
                                  , 1
                                  , 2
                                  , 2);
    // filterOne "6.0" is set on linkToTxnId, other and toBeEmailed, while lineGroup gets "3.0"
    // further down.
    linkToTxnId.filterOne = "6.0";
    other = new StringField(this, "", "Other", "Other", 1, 1, 2);
    other.filterOne = "6.0";
    toBeEmailed = new BooleanField(this
                                   , false
                                   , "IsToBeEmailed"
                                   , "IsToBeEmailed"
                                   , 1
                                   , 1
                                   , 2);
    toBeEmailed.filterOne = "6.0";

    // These three slots are filled before txnData is renamed; each of slots 0 to 42 is assigned
    // exactly once in this method.
    fields[36] = linkToTxnId;
    fields[35] = other;
    fields[31] = toBeEmailed;
    // The casts that follow need the inherited txnData to be a SalesItemLine, or they throw
    // ClassCastException; they overwrite its element names and set hasSubLines.
    lineGroup.filterOne = "3.0";
    ( (SalesItemLine) txnData).elementName = "InvoiceLine";
    ( (SalesItemLine) txnData).listElementName = "InvoiceLineGroup";

    ( (SalesItemLine) txnData).hasSubLines = true;

    fields[0] = txnId;

    fields[1] = timeCreated;
    fields[2] = timeModified;
    fields[3] = editSequence;
    fields[4] = txnNumber;
    fields[5] = customer;
    fields[7] = arAccount;
    fields[10] = billAddress;
    fields[9] = refNumber;
    fields[20] = dueDate;
    fields[17] = txnDate;
    // Slot 37 is the value getLineItemIndex returns; moving txnData means changing both.
    fields[37] = txnData;
    fields[12] = subtotal;
    fields[11] = taxItem;
    fields[21] = salesTaxTotal;
    fields[22] = memo;
    fields[23] = customerMessage;
    fields[25] = salesRep;
    fields[26] = appliedAmount;
    fields[27] = balanceRemaining;
    fields[28] = customerSalesTax;
    fields[29] = salesTaxPercentage;
    fields[30] = fob;
    fields[18] = classRef;
    fields[13] = pending;
    fields[14] = financeCharge;
    fields[15] = shipAddress;
    fields[16] = shipMethod;

    fields[33] = suggestedDiscountAmount;
    fields[34] = suggestedDiscountDate;
    fields[32] = poNumber;
    fields[24] = terms;
    fields[19] = shipDate;
    fields[6] = toBePrinted;
    fields[38] = txnInfo;
    fields[39] = paid;
    fields[40] = tax1Total;
    fields[41] = tax2Total;
    fields[42] = exchangeRate;
    fields[8] = lineGroup;
  }

  public String buildXmlHeader() {
    return "Invoice";
  }

  public int getLineItemIndex() {
    return 37;
  }

  public int getLineItemCount() {
    return -1;
  }

  public void updateUnsupported() throws QbException2 {
    // The threshold here is "2.1", against "3.0" in Estimate.updateUnsupported; below it,
    // QbException code 752 is thrown.
    if (!supportsVersion("2.1"))
      throw new QbException(752
                            , "QBXMLVersion must be 2.1 or higher to modify invoices.")
          ;
  }

  /**
   * Amounts come back as int through getInt.
   */
  public int getAppliedAmount() {
    return appliedAmount.getInt();
  }

  public int getBalanceRemaining() {
    return balanceRemaining.getInt();
  }

  public boolean isFinanceCharge() {
    return financeCharge.value;
  }

  public boolean isPaid() {
    return paid.value;
  }

  /**
   * Declares no QbException2, unlike the setters in Estimate and JournalEntry.
   */
  public void setFinanceCharge(boolean val) {
    financeCharge.setValue(val);
  }
}
