/*
 * Property editor that shows an integer item-type property as one of its named tags and converts a
 * chosen tag back to its integer. itemTypeTags and itemTypeValues are parallel arrays in which
 * position i pairs a tag with a value, so the two must be edited together and kept the same
 * length.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class ObjsearchItemTypePropertyEditor extends PropertyEditorSupport
{
   private static String[] itemTypeTags = {
       "itAll",
       "itService",
       "itInventory",
       "itNonInventory",
       "itPayment",
       "itDiscount",
       "itSalesTax",
       "itSubtotal",
       "itOtherCharge",
       "itInventoryAssembly",
       "itGroup",
       "itSalesTaxGroup"
   };
   private static int[] itemTypeValues = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

   public String[] getTags(){
        return itemTypeTags;
   }

   public String getJavaInitializationString(){
      return getValue().toString();
   }

   public String getAsText(){
      int value =((Integer)getValue()).intValue();
      for(int i=0;i<itemTypeValues.length;i++){
         if(value == itemTypeValues[i]){
            return itemTypeTags[i];
         }
      }
      // An integer with no matching entry, such as 12, is shown as an empty string.
      return "";
   }

   public void setAsText(String s)throws IllegalArgumentException{
       for(int i=0;i<itemTypeTags.length;i++){
         if(s.equals(itemTypeTags[i])){
            setValue(new Integer(itemTypeValues[i]));
            return;
          }
       }
       throw new IllegalArgumentException("bad property value");
 }

}
