package ZalveVik;

/** The base transaction object. */

public abstract class Transaction extends TxnLineBase  {
    
  public StringField txnId, timeCreated, timeModified, editSequence, refNumber;
  public IntField txnNumber;
  public DateField transactionDate;
  public StringField memo;
  public ExpenseLine expenses;
  /** The transaction total, created by the subclasses that carry one. */
  public CurrencyField amount;
  
   public Transaction (Object context) {
     super(context);
  }

   /**
    * Subclasses call this first and then add their own fields.
    */
   public void initFields() {
    txnId = new StringField(this, "", "Id", "TxnID", 2, 0, 2);
    timeCreated = new StringField(this, "", "TimeCreated", "TimeCreated", 2, 2, 0);
    timeModified = new StringField(this, "", "TimeModified", "TimeModified", 2, 2, 0);
    // The trailing number is the extra value StringField receives, as with refNumber and memo.
    editSequence = new StringField(this, "", "EditSequence", "EditSequence", 2, 0, 2, 16);
    txnNumber = new IntField(this, 0, "TransactionNumber", "TxnNumber", 2, 2, 0);
    refNumber = new StringField(this, "", "RefNumber", "RefNumber", 1, 1, 2, 20);
    txnData = new ItemLineSchema(this, "Items", "Items Tag Undefined", 1, 1, 2);
    expenses = new ExpenseLine(this, "Expenses", "Expenses Tag Undefined", 1, 1, 2);
    memo = new StringField(this, "", "Memo", "Memo", 1, 1, 2, 4095);
    tax1Total = new CurrencyField(this, 0, "Tax1Total", "Tax1Total", 1, 1, 2);
    tax2Total = new CurrencyField(this, 0, "Tax2Total", "Tax2Total", 1, 1, 2);
    exchangeRate = new StringField(this, "", "ExchangeRate", "ExchangeRate", 1, 1, 2);
    ((Field) tax1Total).filterOne = "CA2.0";
    ((Field) tax2Total).filterOne = "CA2.0";
    ((Field) exchangeRate).filterOne = "CA2.0";
 }

 /** Returns the EditSequence number of the object. */
 public String getEditSequence() { return editSequence.value; }
 /** Returns the transaction Id of the transaction. */
 public String getTxnId() { return txnId.value; }
 /* Returns the date of the transaction. */
 public String getTxnDate() { return transactionDate.value; }
 public String getMemo() { return memo.value; }
 /* Returns the ref number of the transaction. */
 public String getRefNumber() { return refNumber.value; }
 /* Returns the tax total on the transaction. */
 public int getTax1Total() { return tax1Total.getInt(); }
 /* Returns the total amount of the transaction. */
 public int getAmount() { return amount.getInt(); }

  /* Number of expenses. */
 public int getExpenseCount() { return expenses.getLineCount(); }
 /** Returns the expense account name in an ExpenseLine. */
 public String getExpenseAccountRef(int index) throws QbException2 { return expenses.getRefFullName(index, "AccountRef"); }
 /** Returns the expense amount of an ExpenseLine. */
 public int getExpenseAmount(int index) throws QbException2 { return expenses.getIntValue(index, "Amount"); }
 /** Returns the expense memo name of an ExpenseLine. */
 public String getExpenseMemo(int index) throws QbException2 { return expenses.getStringValue(index, "Memo"); }
 /** Returns the customer full name of an ExpenseLine. */
 public String getExpenseCustomerRef(int index) throws QbException2  { return expenses.getRefFullName(index, "CustomerRef"); }
 /** Returns the class full name of an ExpenseLine. */
 public String getExpenseClassRef(int index) throws QbException2  { return expenses.getRefFullName(index, "ClassRef"); }

 /** Returns the account reference of an ExpenseLine. */
 public String getExpenseAccountListId(int index) throws QbException2 { return expenses.getRefListId(index, "AccountRef"); }
 /** Returns the customer reference of an ExpenseLine. */
 public String getExpenseCustomerListId(int index) throws QbException2  { return expenses.getRefListId(index, "CustomerRef"); }
 /** Returns the class reference of an ExpenseLine. */
 public String getExpenseClassListId(int index) throws QbException2  { return expenses.getRefListId(index, "ClassRef"); }

 /** Returns the billable status of an ExpenseLine. */
 public String getExpenseBillableStatus(int index) throws QbException2  { return expenses.getStringValue(index, "BillableStatus"); }

 /**
  * Uses plain setValue, unlike the date, memo and ref-number setters, which call setValueModified.
  */
 public void setTxnId(String newValue) throws QbException2 { txnId.setValue(newValue); }
 public void setEditSequence(String newValue) throws QbException2 { editSequence.setValue(newValue); }

 /* Sets the date of the transaction. */
 public void setTxnDate(String newValue) throws QbException2 { transactionDate.setValueModified(newValue); }
 public void setMemo(String newValue) throws QbException2 { memo.setValueModified(newValue); }
 /* Sets the ref number of the transaction. */
 public void setRefNumber(String newValue) throws QbException2 { refNumber.setValueModified(newValue); }

  /* Set number of expenses. */
 public void setExpenseCount(int lineCount) throws QbException2 { expenses.setLineCount(lineCount); }
 /** Set the expense's account refFullName of an ExpenseLine. */
 public void setExpenseAccountRefFullName(int index, String newValue) throws QbException2 { expenses.setRefFullName(index, "AccountRef", newValue); }
 /** Set the expense's amount of an ExpenseLine. */
 public void setExpenseAmount(int index, int newValue) throws QbException2 { expenses.setIntValue(index, "Amount", newValue); }
 /** Set the expense's memo  of an ExpenseLine. */
 public void setExpenseMemo(int index, String newValue) throws QbException2 { expenses.setStringValue(index, "Memo", newValue); }
 /** Set the expense's customer  of an ExpenseLine. */
 public void setExpenseCustomerRefFullName(int index, String newValue) throws QbException2  { expenses.setRefFullName(index, "CustomerRef", newValue); }
 /** Set the expense's class refFullName  of an ExpenseLine. */
 public void setExpenseClassRefFullName(int index, String newValue) throws QbException2  { expenses.setRefFullName(index, "ClassRef", newValue); }

 /** Set the expense's account reference of an ExpenseLine. */
 public void setExpenseAccountListId(int index, String newValue) throws QbException2 { expenses.setRefListId(index, "AccountRef", newValue); }
 /** Set the expense's customer reference of an ExpenseLine. */
 public void setExpenseCustomerListId(int index, String newValue) throws QbException2  { expenses.setRefListId(index, "CustomerRef", newValue); }
 /** Set the expense's class reference  of an ExpenseLine. */
 public void setExpenseClassListId(int index, String newValue) throws QbException2  { expenses.setRefListId(index, "ClassRef", newValue); }

 /** Set the expense's billable status of an ExpenseLine. */
 public void setExpenseBillableStatus(int index, String newValue) throws QbException2  { expenses.setStringValue(index, "BillableStatus", newValue); }

 /* Redirect setting fields of the "Expenses" object to the expense lines. */

 public void missingFieldSet(String objectName, String fieldName, String newValue, int index) throws QbException2 {
  // Routes by object name. setField throws 401 if no expense descriptor has this field name.
  if (objectName.equals("Expenses")) expenses.setField(index, fieldName, newValue);
  else super.missingFieldSet(objectName, fieldName, newValue, index);
 }

 /* Get a field value, reading fields of the "Expenses" object from the expense lines. */

 public String missingField(String objectName, String fieldName, int index) throws QbException2 {
  if (objectName.equals("Expenses")) {
    // An unknown field name is retried as an xml tag, so callers may pass either one. An
    // out-of-range index still throws, from getValue.
    try {
      return expenses.getFieldValue(index, fieldName); }
    catch (QbException e) {
      // fieldName is not defined, so default to old-style getValue()
      return expenses.getValue(index, fieldName);
    }
  }
  else return super.missingField(objectName, fieldName, index);
 }

}
