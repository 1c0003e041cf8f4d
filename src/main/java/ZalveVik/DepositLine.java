/*
 * Describes one deposit line as an aggregate of eleven registered elements, running from the
 * transaction type and ids through the entity, account, payment method and class references to the
 * amount. hasContent reports whether there is anything to send. DepositTxn reads and writes these
 * elements by their tag names, such as PaymentTxnID or ClassRef.
 */
package ZalveVik;

/////////////////////////////////////////////////////////////////////////
//
//  DepositLine
//
//  Aggregate for the lines of a deposit transaction.  The setters of
//  DepositTxn empty a line's PaymentTxnID before setting one of its
//  other values.
//
//////////////////////////////////////////////////////////////////////////

public class DepositLine extends AggregateBase
{
   public DepositLine(Object parent, String parentName, String myName, int dimensionFlags, int featureFlags, int versionFlags)
   {
      super(parent, parentName, myName, dimensionFlags, featureFlags, versionFlags);
      elementName = "DepositLine";
      listElementName = "Error: not initialized";
      // The three id-like elements share the flag pattern 2, 2, 0, 0, while the eight after them
      // use 1, 2, 2, 0.
      addDescriptor(ElementBase.TYPE_STRING,         "TransactionType",  "TxnType",        2, 2, 0, 0);
      addDescriptor(ElementBase.TYPE_STRING,         "TransactionId",    "TxnID",          2, 2, 0, 0);
      addDescriptor(ElementBase.TYPE_STRING,         "LineId",           "TxnLineID",      2, 2, 0, 0);
      addDescriptor(ElementBase.TYPE_STRING,         "PaymentTxnId",     "PaymentTxnID",   1, 2, 2, 0);
      addDescriptor(ElementBase.TYPE_REFERENCE,      "Entity",         "EntityRef",      1, 2, 2, 0);
      addDescriptor(ElementBase.TYPE_REFERENCE,      "Account",        "AccountRef",     1, 2, 2, 0);
      addDescriptor(ElementBase.TYPE_STRING,         "Memo",             "Memo",           1, 2, 2, 0);
      addDescriptor(ElementBase.TYPE_STRING,         "CheckNumber",      "CheckNumber",    1, 2, 2, 0);
      addDescriptor(ElementBase.TYPE_REFERENCE,      "PaymentMethod",  "PaymentMethodRef", 1, 2, 2, 0);
      addDescriptor(ElementBase.TYPE_REFERENCE,      "Class",          "ClassRef",       1, 2, 2, 0);
      addDescriptor(ElementBase.TYPE_CURRENCY,         "Amount",         "Amount",         1, 2, 2, 0);
   }

   public boolean hasContent()
   {
      if (value.length() > 0)
         return true;
      // Unlike CashBackInfo, any line counts as content, even one whose values are all empty.
      if (getLineCount() > 0)
         return true;
      return false;
   }
}
