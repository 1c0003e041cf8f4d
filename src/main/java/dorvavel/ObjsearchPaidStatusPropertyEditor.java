/*
 * Property editor that presents a paid-status integer as one of four tags and parses a tag back to
 * its integer, using two parallel arrays matched by position.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class ObjsearchPaidStatusPropertyEditor extends PropertyEditorSupport
{
   private static String[] paidStatusTags = {
       "psUnspecified",
       "psAll",
       "psPaid",
       "psUnpaid"
   };
   private static int[] paidStatusValues = {0, 1, 2, 3};

   public String[] getTags(){
        return paidStatusTags;
   }

   public String getJavaInitializationString(){
      return getValue().toString();
   }

   public String getAsText(){
      int value =((Integer)getValue()).intValue();
      for(int i=0;i<paidStatusValues.length;i++){
         if(value == paidStatusValues[i]){
            return paidStatusTags[i];
         }
      }
      return "";
   }

   public void setAsText(String s)throws IllegalArgumentException{
       for(int i=0;i<paidStatusTags.length;i++){
         if(s.equals(paidStatusTags[i])){
            setValue(new Integer(paidStatusValues[i]));
            return;
          }
       }
       // Matching is exact and case-sensitive, so "psunpaid" is rejected. A null argument throws
       // NullPointerException on the first comparison.
       throw new IllegalArgumentException("bad property value");
 }

}
