/*
 * Property editor that shows a query-type integer as one of its named tags and parses a tag back
 * to the integer. Both directions search the parallel tag and value arrays linearly, matching by
 * position.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class ObjsearchQueryTypePropertyEditor extends PropertyEditorSupport
{
   private static String[] queryTypeTags = {
       "qtNone",
       "qtVendorSearch",
       "qtEmployeeSearch",
       "qtBillSearch",
       "qtInvoiceSearch",
       "qtCreditMemoSearch",
       "qtVendorCreditSearch",
       "qtSalesReceiptSearch",
       "qtPurchaseOrderSearch",
       "qtCheckSearch",
       "qtCCCreditSearch",
       "qtCCChargeSearch",
       "qtCustomerSearch",
       "qtEstimateSearch",
       "qtSalesOrderSearch",
       "qtTimeTrackingSearch",
       "qtReceivePaymentSearch",
       "qtJournalEntrySearch",
       "qtItemSearch",
       "qtAccountSearch",
       "qtDepositSearch",
       "qtInventoryAdjustmentSearch",
       "qtPriceLevelSearch",
       "qtClass",
       "qtCustomerType",
       "qtJobType",
       "qtPaymentMethod",
       "qtPayrollItemWage",
       "qtSalesTaxCode",
       "qtShipMethod",
       "qtSalesRep",
       "qtVendorType",
       "qtOtherTransactionSearch",
       "qtOtherListSearch"
   };
   /**
    * Values run from 0 through 31 and then jump to 100 and 101, so for the last two entries the
    * index no longer equals the value. For example, qtOtherTransactionSearch sits at index 32 but
    * maps to 100. Lookups must go through this array rather than using a value as an index, and
    * values such as 32 or 99 have no tag, so getAsText returns empty text for them.
    */
   private static int[] queryTypeValues = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 100, 101};

   public String[] getTags(){
        return queryTypeTags;
   }

   public String getJavaInitializationString(){
      return getValue().toString();
   }

   public String getAsText(){
      int value =((Integer)getValue()).intValue();
      for(int i=0;i<queryTypeValues.length;i++){
         if(value == queryTypeValues[i]){
            return queryTypeTags[i];
         }
      }
      return "";
   }

   public void setAsText(String s)throws IllegalArgumentException{
       for(int i=0;i<queryTypeTags.length;i++){
         if(s.equals(queryTypeTags[i])){
            setValue(new Integer(queryTypeValues[i]));
            return;
          }
       }
       throw new IllegalArgumentException("bad property value");
 }

}
