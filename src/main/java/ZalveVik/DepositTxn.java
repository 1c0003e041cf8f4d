package ZalveVik;

public class DepositTxn extends BaseRequestObject
{
   public String buildXmlHeader()
   {
      return "Deposit";
   }

   private StringField txnId;
   private StringField timeCreated;
   private StringField timeModified;
   private StringField editSequence;
   private IntField txnNumber;
   private DateField txnDate;
   private StringField memo;
   private CurrencyField depositTotal;
   private ReferenceField depositToAccount;
   /**
    * Both aggregates are built with this object as parent and are stored last in fields, with
    * depositLines in the final slot.
    */
   private CashBackInfo cashBackInfo;
   private DepositLine depositLines;

   /**
    * Slot of depositLines in fields, which is 10 once all eleven fields are placed;
    * getLineItemIndex returns it.
    */
   private int lastIndex;

   /**
    * ref2 goes to the base class, and ref becomes the listener only if it is a RecordType;
    * otherwise listener is not assigned here. initFields runs after super, so the fields are built
    * on a constructed base.
    */
   public DepositTxn(Object ref, Object ref2)
   {
      super(ref2);
      if (ref instanceof RecordType)
         listener = (RecordType) ref;
      initFields();
   }

   public void initFields()
   {
      // Sized for exactly the eleven fields stored below; one more store without growing the array
      // throws ArrayIndexOutOfBoundsException.
      fields = new Field[11];
      txnId = new StringField(this,  "",     "Id",                   "TxnID",               2, 2, 0);
      timeCreated = new StringField( this,  "",     "TimeCreated",          "TimeCreated",         2, 2, 0);
      timeModified = new StringField( this,  "",     "TimeModified",         "TimeModified",        2, 2, 0);
      editSequence = new StringField( this,  "",     "EditSequence",         "EditSequence",        2, 2, 2, 16);
      txnNumber = new IntField( this,  0,      "TransactionNumber",    "TxnNumber",           2, 2, 0);
      txnDate = new DateField( this,  "",     "TransactionDate",      "TxnDate",             1, 2, 2);
      memo = new StringField( this,  "",     "Memo",                 "Memo",                1, 2, 2, 4095);
      depositTotal = new CurrencyField( this,  0,      "DepositTotal",         "DepositTotal",        2, 2, 0);
      depositToAccount = new ReferenceField( this,  "",     "DepositToAccount",     "DepositToAccountRef", 0, 2, 2);
      cashBackInfo = new CashBackInfo( this,  "CashBackInfo", "CashBackInfo", 1, 2, 2);
      depositLines = new DepositLine( this,  "DepositLine",   "DepositLine",   1, 2, 2);

      fieldCount = 0;
      // The order of these stores, not the order of construction above, sets the field order:
      // depositToAccount goes before memo and depositTotal although it was built after them.
      fields[fieldCount++] = txnId;
      fields[fieldCount++] = timeCreated;
      fields[fieldCount++] = timeModified;
      fields[fieldCount++] = editSequence;
      fields[fieldCount++] = txnNumber;
      fields[fieldCount++] = txnDate;
      fields[fieldCount++] = depositToAccount;
      fields[fieldCount++] = memo;
      fields[fieldCount++] = depositTotal;
      fields[fieldCount++] = cashBackInfo;
      fields[fieldCount++] = depositLines;
      // Last index is known, so save it:
      lastIndex = fieldCount - 1;

      // "3.0" does not start with "1.", so this call reaches setQbxmlVersion.
      try
      {
         validateVersion("3.0");
      }
      catch (QbException2 e)
      {
         // A failure of the default version check is ignored.
      }
   }

   /////////////////////////////////////////////////////////////////////
   //
   //  validateVersion()
   //
   //  Called by internals to validate version
   //
   //////////////////////////////////////////////////////////////////////

   public void validateVersion(String ver) throws QbException2
   {
      // Any version string starting with "1." is rejected with code 999 before the base check runs.
      if (ver.startsWith("1."))  // Not supported in 1.x
         throw new QbException(999,  
                           "The Deposit component requires that QBXMLVersion be 2.0 or higher.");
      // For example, "2.0" reaches setQbxmlVersion while "1.1" never does. A null ver fails at
      // startsWith with a NullPointerException.
      super.setQbxmlVersion(ver);
   }

   ////////////////////////////////////////////////////////////////
   //
   //  getXXXX
   //
   //  Public Property get methods:
   //
   ////////////////////////////////////////////////////////////////

   public String getTxnId()                                   { return txnId.value;          }
   public String getMemo()                                    { return memo.value;           }
   public String getTxnDate()                                 { return txnDate.value;        }
   /**
    * The total comes back as an int through getInt, and this class has no setter for it.
    */
   public int getDepositTotal()                               { return depositTotal.getInt();   }
   /**
    * Name and id are the fullName and listId parts of the one DepositToAccountRef reference, each
    * read as stored with no fallback to the other.
    */
   public String getAccountName()                             { return depositToAccount.fullName; }
   public String getAccountId()                               { return depositToAccount.listId; }


   public String getCashBackLineId() {
      try {
         return cashBackInfo.getStringValue(0, "TxnLineID");
      } catch (QbException2 e) {
         return "";
      }
   }

   public String getCashBackAccountId() {
      try {
         return cashBackInfo.getRefListId(0, "AccountRef");
      } catch (QbException2 e) {
         return "";
      }
  }

   public String getCashBackAccountName() {
      try {
         return cashBackInfo.getRefFullName(0, "AccountRef");
      } catch (QbException2 e) {
         return "";
      }
   }

   public String getCashBackMemo() {
      try {
         return cashBackInfo.getStringValue(0, "Memo");
      } catch (QbException2 e) {
         return "";
      }
   }

   /**
    * Returns 0 on failure, so a failed read cannot be told apart from a cash-back amount of zero.
    */
   public int getCashBackAmount() {
      try {
         return cashBackInfo.getIntValue(0, "Amount");
      } catch (QbException2 e) {
         return 0;
      }
   }

   public int getLineCount() {
      return depositLines.getLineCount();
   }

   /**
    * Line getters hand index to depositLines unchecked and map any QbException2 it raises to ""
    * instead of passing it on.
    */
   public String getLinePaymentTxnId(int index) {
      try {
         return depositLines.getStringValue(index, "PaymentTxnID");
      } catch (QbException2 e) {
         return "";
      }
   }

   public String getLineTxnId(int index) {
      try {
         return depositLines.getStringValue(index, "TxnID");
      } catch (QbException2 e) {
         return "";
      }
   }

   public String getLineEntityId(int index) {
      try {
         return depositLines.getRefListId(index, "EntityRef");
      } catch (QbException2 e) {
         return "";
      }
   }

   public String getLineEntityName(int index) {
      try {
         return depositLines.getRefFullName(index, "EntityRef");
      } catch (QbException2 e) {
         return "";
      }
   }

   public String getLineAccountId(int index) {
      try {
         return depositLines.getRefListId(index, "AccountRef");
      } catch (QbException2 e) {
         return "";
      }
   }

   public String getLineAccountName(int index) {
      try {
         return depositLines.getRefFullName(index, "AccountRef");
      } catch (QbException2 e) {
         return "";
      }
   }

   public String getLineMemo(int index) {
      try {
         return depositLines.getStringValue(index, "Memo");
      } catch (QbException2 e) {
         return "";
      }
   }

   public String getLineCheckNumber(int index) {
      try {
         return depositLines.getStringValue(index, "CheckNumber");
      } catch (QbException2 e) {
         return "";
      }
   }

   public String getLinePaymentMethodId(int index) {
      try {
         return depositLines.getRefListId(index, "PaymentMethodRef");
      } catch (QbException2 e) {
         return "";
      }
   }

   public String getLinePaymentMethodName(int index) {
      try {
         return depositLines.getRefFullName(index, "PaymentMethodRef");
      } catch (QbException2 e) {
         return "";
      }
   }

   public String getLineClassId(int index) {
      try {
         return depositLines.getRefListId(index, "ClassRef");
      } catch (QbException2 e) {
         return "";
      }
   }

   public String getLineClassName(int index) {
      try {
         return depositLines.getRefFullName(index, "ClassRef");
      } catch (QbException2 e) {
         return "";
      }
   }

   /**
    * As with getCashBackAmount, a failure here reads as an amount of 0.
    */
   public int getLineAmount(int index) {
      try {
         return depositLines.getIntValue(index, "Amount");
      } catch (QbException2 e) {
         return 0;
      }
   }

   /////////////////////////////////////////////////////////////////////
   //
   //  ensureCashBack()
   //
   //  Makes sure the cash-back aggregate has a line before one of
   //  its values is set.
   //
   //////////////////////////////////////////////////////////////////////

   private void ensureCashBack() throws QbException2
   {
      if (cashBackInfo.getLineCount() == 0)
         cashBackInfo.setLineCount(1);
   }


   ////////////////////////////////////////////////////////////////
   //
   //  setXXXX
   //
   //  Public Property set methods:
   //
   ////////////////////////////////////////////////////////////////

   public void setTxnDate(String arg)  throws QbException2         { txnDate.setValueModified(arg);     }
   public void setMemo(String arg)  throws QbException2            { memo.setValueModified(arg);  }
   public void setAccountName(String arg)  throws QbException2               { depositToAccount.setFullName(arg); }
   public void setAccountId(String arg)  throws QbException2                 { depositToAccount.setListId(arg); }

   public void setCashBackAccountId(String arg) throws QbException2 {
      ensureCashBack();
      cashBackInfo.setRefListId(0, "AccountRef", arg);
   }

   public void setCashBackAccountName(String arg) throws QbException2 {
      ensureCashBack();
      cashBackInfo.setRefFullName(0, "AccountRef", arg);
   }

   public void setCashBackMemo(String arg) throws QbException2 {
      ensureCashBack();
      cashBackInfo.setStringValue(0, "Memo", arg);
   }

   /**
    * The amount is written with setIntValue, matching the getIntValue read in getCashBackAmount.
    */
   public void setCashBackAmount(int arg) throws QbException2 {
      ensureCashBack();
      cashBackInfo.setIntValue(0, "Amount", arg);
   }

   public void removeLine(int index) throws QbException2 {
      // Sets the line count to index, which truncates the list: with five lines, removeLine(2)
      // leaves a count of 2 rather than 4.
      depositLines.setLineCount(index);
   }

   public void initLine(int index, String paymentTxnId) throws QbException2 {
      // Clears the line's other values and sets its PaymentTxnID.
      depositLines.setRefListId(index, "EntityRef", "");
      depositLines.setRefFullName(index, "EntityRef", "");
      depositLines.setRefListId(index, "AccountRef", "");
      depositLines.setRefFullName(index, "AccountRef", "");
      depositLines.setStringValue(index, "Memo", "");
      depositLines.setStringValue(index, "CheckNumber", "");
      depositLines.setRefListId(index, "PaymentMethodRef", "");
      depositLines.setRefFullName(index, "PaymentMethodRef", "");
      depositLines.setRefListId(index, "ClassRef", "");
      depositLines.setRefFullName(index, "ClassRef", "");
      // Amount is emptied through setStringValue with "" rather than set to a number with
      // setIntValue.
      depositLines.setStringValue(index, "Amount", "");
      depositLines.setStringValue(index, "PaymentTxnID", paymentTxnId);
   }

   /////////////////////////////////////////////////////////////////////
   //
   //  Each of the following setters empties the line's PaymentTxnID
   //  field before setting its value.
   //
   /////////////////////////////////////////////////////////////////////

   public void setLineEntityId(int index, String arg) throws QbException2 {
      // The clearing comes first, so if it throws QbException2 the new entity id is not written
      // either.
      depositLines.setStringValue(index, "PaymentTxnID", "");
      depositLines.setRefListId(index, "EntityRef", arg);
   }

   public void setLineEntityName(int index, String arg) throws QbException2 {
      depositLines.setStringValue(index, "PaymentTxnID", "");
      depositLines.setRefFullName(index, "EntityRef", arg);
   }

   public void setLineAccountId(int index, String arg) throws QbException2 {
      depositLines.setStringValue(index, "PaymentTxnID", "");
      depositLines.setRefListId(index, "AccountRef", arg);
   }

   public void setLineAccountName(int index, String arg) throws QbException2 {
      depositLines.setStringValue(index, "PaymentTxnID", "");
      depositLines.setRefFullName(index, "AccountRef", arg);
   }

   public void setLineMemo(int index, String arg) throws QbException2 {
      depositLines.setStringValue(index, "PaymentTxnID", "");
      depositLines.setStringValue(index, "Memo", arg);
   }

   public void setLineCheckNumber(int index, String arg) throws QbException2 {
      depositLines.setStringValue(index, "PaymentTxnID", "");
      depositLines.setStringValue(index, "CheckNumber", arg);
   }

   public void setLinePaymentMethodId(int index, String arg) throws QbException2 {
      depositLines.setStringValue(index, "PaymentTxnID", "");
      depositLines.setRefListId(index, "PaymentMethodRef", arg);
   }

   public void setLinePaymentMethodName(int index, String arg) throws QbException2 {
      depositLines.setStringValue(index, "PaymentTxnID", "");
      depositLines.setRefFullName(index, "PaymentMethodRef", arg);
   }

   public void setLineClassId(int index, String arg) throws QbException2 {
      depositLines.setStringValue(index, "PaymentTxnID", "");
      depositLines.setRefListId(index, "ClassRef", arg);
   }

   public void setLineClassName(int index, String arg) throws QbException2 {
      depositLines.setStringValue(index, "PaymentTxnID", "");
      depositLines.setRefFullName(index, "ClassRef", arg);
   }

   public void setLineAmount(int index, int arg) throws QbException2 {
      depositLines.setStringValue(index, "PaymentTxnID", "");
      // Written with setIntValue, whereas initLine clears Amount as a string.
      depositLines.setIntValue(index, "Amount", arg);
   }

   /////////////////////////////////////////////////////////////////////
   //
   //  getLineItemCount()
   //
   //  Index of the 'default' line group; this transaction has none,
   //  so it is -1.
   //
   //////////////////////////////////////////////////////////////////////

   public int getLineItemCount()             { return -1;               }

   /**
    * Points at depositLines, the last slot of fields, through the lastIndex saved in initFields.
    */
   public int getLineItemIndex()                   { return lastIndex;          }

   /**
    * The response goes to the cash-back aggregate first, then to the base class, which loads the
    * deposit lines.
    */
   public void onXmlParsed(String response) throws QbException2 
   {
     // If the cash-back parse throws QbException2, super.onXmlParsed is not reached and the lines
     // are not loaded.
     cashBackInfo.setAllItemRets(response);
     super.onXmlParsed(response);
   }

   /////////////////////////////////////////////////////////////////////
   //
   //  handleParams()
   //
   //  Reads (when valueless) or writes the line aggregates named by the
   //  attribute; other attributes go to the base class.
   //
   //////////////////////////////////////////////////////////////////////

   public String handleParams(XmlAttribute a) throws QbException2 {
      // For example, a valueless ItemsAggregate returns depositLines.toXml(), while one with a
      // value hands its text to depositLines.setValue and falls through to return "".
      if (a.matchesName("ItemsAggregate")) {
         if (a.valueless)
            return depositLines.toXml();
         depositLines.setValue(a.value);
      }
      else if (a.matchesName("CashBackItemsAggregate")) {
         if (a.valueless)
            return cashBackInfo.toXml();
         cashBackInfo.setValue(a.value);
      }
      else
         return super.handleParams(a);

     return "";
   }


}
