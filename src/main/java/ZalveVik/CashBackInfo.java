/*
 * Describes the cash-back part of a deposit as an aggregate of four registered elements: a line
 * id, an account reference, a memo and a currency amount. hasContent decides whether anything is
 * there.
 */
package ZalveVik;

/////////////////////////////////////////////////////////////////////////
//
//  CashBackInfo
//
//  Aggregate holding the cash-back line of a deposit transaction.
//
/////////////////////////////////////////////////////////////////////////

public class CashBackInfo extends AggregateBase
{
   public CashBackInfo(Object parent, String parentName, String name, int containFlags, int modFlags, int validFlags)
   {
      super(parent, parentName, name, containFlags, modFlags, validFlags);
      elementName = "CashBackInfo";
      listElementName = "Error: not initialized";
      addDescriptor(ElementBase.TYPE_STRING,   "LineId",   "TxnLineID",     2, 2, 0, 0);
      addDescriptor(ElementBase.TYPE_REFERENCE, "Account", "AccountRef", 1, 2, 2, 0);
      addDescriptor(ElementBase.TYPE_STRING,   "Memo",     "Memo",          1, 2, 2, 0);
      addDescriptor(ElementBase.TYPE_CURRENCY,    "Amount",   "Amount",        1, 2, 2, 0);

   }

   public boolean hasContent()
   {
     if (value.length() > 0)
        return true;
     if (getLineCount() > 0 && isFieldTrue(0, "AccountRef"))
        return true;
     return false;
   }
   


}
