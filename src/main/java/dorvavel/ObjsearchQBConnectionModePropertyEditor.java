/*
 * Property editor that maps a connection-mode integer to one of three tags and back, pairing the
 * tag and value arrays by index.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class ObjsearchQBConnectionModePropertyEditor extends PropertyEditorSupport
{
   private static String[] connectionModeTags = {
       "cmDontCare",
       "cmSingleUserMode",
       "cmMultiUserMode"
   };
   private static int[] connectionModeValues = {0, 1, 2};

   public String[] getTags(){
        return connectionModeTags;
   }

   public String getJavaInitializationString(){
      return getValue().toString();
   }

   public String getAsText(){
      // This assumes the bean value is a non-null Integer. A null value throws
      // NullPointerException, a non-Integer throws ClassCastException, and an unknown integer such
      // as 5 yields empty text.
      int value =((Integer)getValue()).intValue();
      for(int i=0;i<connectionModeValues.length;i++){
         if(value == connectionModeValues[i]){
            return connectionModeTags[i];
         }
      }
      return "";
   }

   public void setAsText(String s)throws IllegalArgumentException{
       for(int i=0;i<connectionModeTags.length;i++){
         if(s.equals(connectionModeTags[i])){
            setValue(new Integer(connectionModeValues[i]));
            return;
          }
       }
       throw new IllegalArgumentException("bad property value");
 }

}
