/*
 * Describes a bill: on top of the vendor transaction fields it adds a due date, terms, linked
 * transactions and a paid flag. initFields puts all 21 fields into fixed slots 0 to 20 of the
 * fields array, and the getters and setters read or change single fields.
 */
package ZalveVik;

public class Bill extends VendorTransaction {
	
  public DateField dueDate;
  public StringField linkToTxnId;
  public ReferenceField terms;
  public BooleanField isPaid;
  
  public String buildXmlHeader() { return "Bill"; }
  /**
   * Both numbers are slots in the fields array: slot 15 holds expenses and slot 16 holds txnData.
   */
  public int getLineItemCount() { return 15; }    
  public int getLineItemIndex() { return 16; } 

 
  public void initFields() {
     // This call must come first because it creates the shared fields (txnId, memo, vendorRef,
     // expenses and others) that the slots below point to; without it those slots would hold
     // unassigned fields.
     super.initFields();
     // The array is replaced after the superclass setup, and each index from 0 to 20 is filled
     // exactly once below, though not in counting order.
     fields = new Field[21];
     fieldCount = 21;
     dueDate = new DateField(this, "", "DueDate", "DueDate", 1, 1, 2);
     // The bill's total is the Amount field, read from the AmountDue tag.
     amount = new CurrencyField(this, 0, "Amount", "AmountDue", 2, 2, 0);
     linkToTxnId = new StringField(this, "", "LinkToTxnID", "LinkToTxnID", 1, 2, 2);
     terms = new ReferenceField(this, "", "Terms", "TermsRef", 1, 1, 2);
     txnInfo = new TxnInfo(this, "LinkedTxnList", "LinkedTxn", 2, 2, 0);
     // Like the amount, isPaid is flagged 2 for tag modes 0 and 1, which FieldDescriptor treats as
     // not sent.
     isPaid = new BooleanField(this, false, "IsPaid", "IsPaid", 2, 2, 0);
     // Filters
     linkToTxnId.filterOne = "4.0";
     linkToTxnId.suppress();

     fields[0] = txnId;
     fields[1] = timeCreated;
     fields[2] = timeModified;
     fields[3] = editSequence;
     fields[4] = txnNumber;
     fields[5] = vendorRef;
     fields[7] = transactionDate;
     fields[6] = apAccountRef;
     fields[8] = dueDate;
     fields[9] = amount;
     fields[14] = linkToTxnId;
     fields[10] = refNumber;
     fields[11] = terms;
     fields[12] = memo;
     fields[16] = txnData;
     fields[15] = expenses;
     fields[17] = txnInfo;
     fields[13] = isPaid;
     fields[18] = tax1Total;
     fields[19] = tax2Total;
     fields[20] = exchangeRate;
}

  public Bill(Object listener, Object context) {
     super(context);
     // A listener that is not an ObjectSource is ignored, so super.listener keeps whatever the
     // superclass set.
     if (listener instanceof ObjectSource) super.listener = (ObjectSource) listener;
     initFields();
  }

  public void updateUnsupported() throws QbException2 {
    // For example, a message whose version is 2.0 gets error 752 here.
    if (!supportsVersion("3.0")) throw new QbException(752, "QBXMLVersion must be 3.0 or higher to modify bills.");
  }

  public String getDueDate() { return dueDate.value; }
  public void setDueDate(String newValue) throws QbException2 { dueDate.setValueModified(newValue); }

  /* Returns the list Id of the Terms object referenced in this bill. */
  public String getTermsRef() { return terms.listId; }
  public void setTermsRef(String listId)  throws QbException2 { terms.setListId(listId); }
  
  /* Returns the full name of the Terms object referenced in this bill. */
  public String getTermsName() { return terms.fullName; }
  public void setTermsName(String fullName)  throws QbException2 { terms.setFullName(fullName); }
  
  /**
   * There is no setter, so this value comes only from the loaded IsPaid tag.
   */
  public boolean isPaid() { return isPaid.value; }  
}
