/*
 * Models a journal entry as ten field objects, two of which are JournalLine collections for debit
 * and credit lines. The constructor stores the listener when it is a JournalEntryHolder and then
 * calls initFields, which fills slots 0 to 9. Debit and credit accessors pass a line index and a
 * sub-element name such as "AccountRef" or "Amount" to the matching collection. onXmlParsed
 * reloads both collections from the parsed text. missingField and missingFieldSet route the object
 * names "CreditLines" and "DebitLines" to the same collections and send other names to the base
 * class.
 */
package ZalveVik;

public class JournalEntry
    extends BaseRequestObject {
  public StringField txnId;
  public IntField transactionNumber;
  public StringField timeCreated;
  public StringField timeModified;
  public StringField editSequence;
  public DateField transactionDate;
  public StringField refNumber;
  /**
   * Built with "Debit" as the last constructor argument and kept at slot 8; creditLines mirrors it
   * with "Credit" at slot 9.
   */
  public JournalLine debitLines;
  public JournalLine creditLines;
  /**
   * The only field here with a filterOne, set to "2.0", the same string getSpecialField passes to
   * supportsVersion for case 5.
   */
  public BooleanField adjustment;

  public JournalEntry(Object listener, Object parent) {
    super(parent);
    // A null listener or one of another type leaves this.listener untouched.
    if (listener instanceof JournalEntryHolder) {
      this.listener = (JournalEntryHolder) listener;
    }
    initFields();
  }

  public void initFields() {
    // Slots 0 to 9 are each filled once below. onXmlParsed addresses slots 8 and 9 directly, so
    // debitLines and creditLines must stay there.
    fields = new Field[10];
    fieldCount = 10;
    txnId = new StringField(this, "", "Id", "TxnID", 2, 2, 0);
    transactionNumber = new IntField(this
                                     , 0
                                     , "TransactionNumber"
                                     , "TxnNumber"
                                     , 2
                                     , 2
                                     , 0);
    refNumber = new StringField(this, "", "RefNumber", "RefNumber", 1, 2, 2, 20);
    transactionDate = new DateField(this
                                    , ""
                                    , "TransactionDate"
                                    , "TxnDate"
                                    , 3
                                    , 2
                                    , 2);
    timeCreated = new StringField(this
                                  , ""
                                  , "TimeCreated"
                                  , "TimeCreated"
                                  , 2
                                  , 2
                                  , 0);
    timeModified = new StringField(this
                                   , ""
                                   , "TimeModified"
                                   , "TimeModified"
                                   , 2
                                   , 2
                                   , 0);
    editSequence = new StringField(this
                                   , ""
                                   , "EditSequence"
                                   , "EditSequence"
                                   , 2
                                   , 2
                                   , 2
                                   , 16);
    // Apart from the names, the last argument is the only difference from the creditLines
    // construction below.
    debitLines = new JournalLine(this
                                 , "JournalDebitLines"
                                 , "JournalDebitLines"
                                 , 0
                                 , 1
                                 , 2
                                 , "Debit");
    creditLines = new JournalLine(this
                                  , "JournalCreditLines"
                                  , "JournalCreditLines"
                                  , 0
                                  , 1
                                  , 2
                                  , "Credit");
    adjustment = new BooleanField(this
                                  , false
                                  , "IsAdjustment"
                                  , "IsAdjustment"
                                  , 1
                                  , 2
                                  , 2);
    adjustment.filterOne = "2.0";

    fields[0] = txnId;
    fields[1] = timeCreated;
    fields[2] = timeModified;
    fields[3] = editSequence;
    fields[4] = transactionNumber;
    fields[6] = refNumber;
    fields[5] = transactionDate;
    fields[7] = adjustment;
    fields[8] = debitLines;
    fields[9] = creditLines;
  }

  public String buildXmlHeader() {
    return "JournalEntry";
  }

  /**
   * Both line-item hooks return -1 here; the debit and credit collections sit in slots 8 and 9
   * instead.
   */
  public int getLineItemCount() {
    return -1;
  }

  /**
   * Returns -1, like getLineItemCount, whereas Estimate returns 25 and Invoice returns 37.
   */
  public int getLineItemIndex() {
    return -1;
  }

  /**
   * getEditSequence and setEditSequence read and write the same editSequence field object, which
   * occupies slot 3.
   */
  public String getEditSequence() {
    return editSequence.value;
  }

  /**
   * Setters here call setValue only; none uses the setValueModified call that Estimate uses for
   * RefNumber and TransactionDate.
   */
  public void setEditSequence(String val) throws QbException2 {
    editSequence.setValue(val);
  }

  /**
   * txnId sits in slot 0 and has no setter in this class.
   */
  public String getTxnId() {
    return txnId.value;
  }

  public String getRefNumber() {
    return refNumber.value;
  }

  /**
   * Returns the stored string value as is, with no date parsing here.
   */
  public String getTransactionDate() {
    return transactionDate.value;
  }

  public void setTransactionDate(String val) throws QbException2 {
    transactionDate.setValue(val);
  }

  public void setRefNumber(String val) throws QbException2 {
    refNumber.setValue(val);
  }

  public int getDebitLineCount() {
    return debitLines.getLineCount();
  }

  /**
   * Returns the full name of the AccountRef on the given line; the ListID of that reference comes
   * from getDebitAccountRef, whereas on the credit side getCreditAccountRef gives the name and
   * getCreditAccountId the ListID.
   */
  public String getDebitLineRef(int index) throws QbException2 {
    return debitLines.getRefFullName(index, "AccountRef");
  }

  /**
   * Amount comes back as int through getIntValue, and setDebitAmount writes it through
   * setIntValue.
   */
  public int getDebitAmount(int index) throws QbException2 {
    return debitLines.getIntValue(index, "Amount");
  }

  public String getDebitMemo(int index) throws QbException2 {
    return debitLines.getStringValue(index, "Memo");
  }

  /**
   * The EntityRef and ClassRef getters follow the same pattern: the Ref form reads the full name
   * and the Id form reads the ListID.
   */
  public String getDebitEntityRef(int index) throws QbException2 {
    return debitLines.getRefFullName(index, "EntityRef");
  }

  public String getDebitClassRef(int index) throws QbException2 {
    return debitLines.getRefFullName(index, "ClassRef");
  }

  public String getDebitAccountRef(int index) throws QbException2 {
    return debitLines.getRefListId(index, "AccountRef");
  }

  public String getDebitEntityId(int index) throws QbException2 {
    return debitLines.getRefListId(index, "EntityRef");
  }

  public String getDebitClassId(int index) throws QbException2 {
    return debitLines.getRefListId(index, "ClassRef");
  }

  /**
   * BillableStatus is read and written as a plain string, with no check on its value here.
   */
  public String getDebitBillableStatus(int index) throws QbException2 {
    return debitLines.getStringValue(index, "BillableStatus");
  }

  /**
   * The index is passed as the new count, so removeDebitLine(2) becomes
   * debitLines.setLineCount(2).
   */
  public void removeDebitLine(int index) throws QbException2 {
    debitLines.setLineCount(index);
  }

  /**
   * The Ref setters write the full name and the Id setters write the ListID of the same reference,
   * each for the line at index.
   */
  public void setDebitAccountRef(int index, String name) throws QbException2 {
    debitLines.setRefFullName(index, "AccountRef", name);
  }

  public void setDebitAmount(int index, int val) throws QbException2 {
    debitLines.setIntValue(index, "Amount", val);
  }

  public void setDebitMemo(int index, String val) throws QbException2 {
    debitLines.setStringValue(index, "Memo", val);
  }

  public void setDebitEntityRef(int index, String name) throws QbException2 {
    debitLines.setRefFullName(index, "EntityRef", name);
  }

  public void setDebitClassRef(int index, String name) throws QbException2 {
    debitLines.setRefFullName(index, "ClassRef", name);
  }

  public void setDebitAccountId(int index, String id) throws QbException2 {
    debitLines.setRefListId(index, "AccountRef", id);
  }

  public void setDebitEntityId(int index, String id) throws QbException2 {
    debitLines.setRefListId(index, "EntityRef", id);
  }

  public void setDebitClassId(int index, String id) throws QbException2 {
    debitLines.setRefListId(index, "ClassRef", id);
  }

  public void setDebitBillableStatus(int index, String val) throws QbException2 {
    debitLines.setStringValue(index, "BillableStatus", val);
  }

  public void onXmlParsed(String xml) throws QbException2 {
    // The credit element is extracted and loaded into slot 9 first; the same variable then holds
    // the JournalDebitLine text, which is loaded into slot 8.
    String creditLineXml = extractElement(xml, "JournalCreditLine");
    fields[9].loadValue(creditLineXml);
    creditLineXml = extractElement(xml, "JournalDebitLine");
    fields[8].loadValue(creditLineXml);
  }

  /**
   * Credit accessors call the same methods on creditLines as the debit ones do on debitLines,
   * except for the AccountRef naming noted at getDebitLineRef.
   */
  public int getCreditLineCount() {
    return creditLines.getLineCount();
  }

  public String getCreditAccountRef(int index) throws QbException2 {
    return creditLines.getRefFullName(index, "AccountRef");
  }

  public int getCreditAmount(int index) throws QbException2 {
    return creditLines.getIntValue(index, "Amount");
  }

  public String getCreditMemo(int index) throws QbException2 {
    return creditLines.getStringValue(index, "Memo");
  }

  public String getCreditEntityRef(int index) throws QbException2 {
    return creditLines.getRefFullName(index, "EntityRef");
  }

  public String getCreditClassRef(int index) throws QbException2 {
    return creditLines.getRefFullName(index, "ClassRef");
  }

  public String getCreditAccountId(int index) throws QbException2 {
    return creditLines.getRefListId(index, "AccountRef");
  }

  public String getCreditEntityId(int index) throws QbException2 {
    return creditLines.getRefListId(index, "EntityRef");
  }

  public String getCreditClassId(int index) throws QbException2 {
    return creditLines.getRefListId(index, "ClassRef");
  }

  public String getCreditBillableStatus(int index) throws QbException2 {
    return creditLines.getStringValue(index, "BillableStatus");
  }

  /**
   * Works like removeDebitLine: removeCreditLine(0) becomes creditLines.setLineCount(0).
   */
  public void removeCreditLine(int index) throws QbException2 {
    creditLines.setLineCount(index);
  }

  public void setCreditAccountRef(int index, String name) throws QbException2 {
    creditLines.setRefFullName(index, "AccountRef", name);
  }

  public void setCreditAmount(int index, int val) throws QbException2 {
    creditLines.setIntValue(index, "Amount", val);
  }

  public void setCreditMemo(int index, String val) throws QbException2 {
    creditLines.setStringValue(index, "Memo", val);
  }

  public void setCreditEntityRef(int index, String name) throws QbException2 {
    creditLines.setRefFullName(index, "EntityRef", name);
  }

  public void setCreditClassRef(int index, String name) throws QbException2 {
    creditLines.setRefFullName(index, "ClassRef", name);
  }

  public void setCreditAccountId(int index, String id) throws QbException2 {
    creditLines.setRefListId(index, "AccountRef", id);
  }

  public void setCreditEntityId(int index, String id) throws QbException2 {
    creditLines.setRefListId(index, "EntityRef", id);
  }

  public void setCreditClassId(int index, String id) throws QbException2 {
    creditLines.setRefListId(index, "ClassRef", id);
  }

  public void setCreditBillableStatus(int index, String val) throws QbException2 {
    creditLines.setStringValue(index, "BillableStatus", val);
  }

  /**
   * Only fieldId 5 is handled; it returns 1 when supportsVersion("2.0") holds and 0 otherwise.
   */
  public int getSpecialField(int fieldId, int index) throws QbException2 {
    switch (fieldId) {
      case 5:
        return (supportsVersion("2.0") ? 1 : 0);
    }
    // Any other id throws QbException 904; for example, fieldId 7 gives the message "Internal
    // error: Unknown usage for field 7".
    throw new QbException(904
                          , "Internal error: Unknown usage for field "
                          + String.valueOf(String.valueOf(fieldId)));
  }

  public void missingFieldSet(String fieldObject, String fieldName, String param, int line) throws
      QbException2 {
    // Names are compared with equals, so matching is exact and case-sensitive, and a null
    // fieldObject throws NullPointerException.
    if (fieldObject.equals("CreditLines")) {
      // line is passed unchanged as the line index, with fieldName and param as given.
      creditLines.setField(line, fieldName, param);
    }
    else if (fieldObject.equals("DebitLines")) {
      debitLines.setField(line, fieldName, param);
    }
    else {
      // Any other object name goes to the base class with all four arguments unchanged.
      super.missingFieldSet(fieldObject, fieldName, param, line);
    }
  }

  /**
   * When the formatted read throws QbException, the raw stored value is returned instead, and
   * other exceptions propagate. Names are matched as in missingFieldSet.
   */
  public String missingField(String fieldObject, String fieldName, int line) throws
      QbException2 {
    // The same line and fieldName are passed to both getFieldValue and the getValue fallback.
    if (fieldObject.equals("CreditLines")) {
      try {
        return creditLines.getFieldValue(line, fieldName);
      }
      catch (QbException ex) {
        return creditLines.getValue(line, fieldName);
      }
    }
    else if (fieldObject.equals("DebitLines")) {
      try {
        return debitLines.getFieldValue(line, fieldName);
      }
      catch (QbException ex) {
        return debitLines.getValue(line, fieldName);
      }
    }
    else {
      // Other object names go to the base class unchanged.
      return super.missingField(fieldObject, fieldName, line);
    }
  }
}
