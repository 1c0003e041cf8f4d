/*
 * Property editor that shows an integer connection mode as a name, mapping by position between the
 * parallel tags and values arrays. Thus 0 shows as "cmDontCare" and 2 as "cmMultiUserMode".
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class DepositQBConnectionModePropertyEditor extends PropertyEditorSupport {
   private static String [] tags = {"cmDontCare", "cmSingleUserMode", "cmMultiUserMode"};
   private static int [] values = {0, 1, 2};
   
   public String[] getTags() {
      return tags;
   }

   public String getJavaInitializationString() {
      // Yields the integer's decimal text, for example "1", for use in generated code.
      return getValue().toString();
   }
   public String getAsText() {
      // The current value must be an Integer; a value outside 0 to 2 gets an empty string rather
      // than an error.
      int v = ((Integer)getValue()).intValue();

      for (int i = 0; i < values.length; i++)
         if (v == values[i])
            return tags[i];

      return "";
   }
   /**
    * Matching is exact and case-sensitive. Unknown text throws, and a null argument fails at
    * s.equals.
    */
   public void setAsText(String s) throws IllegalArgumentException {
      for (int i = 0; i < tags.length; i++)
         if (s.equals(tags[i])) {
            setValue(new Integer(values[i]));
            return;
         }

      throw new IllegalArgumentException("bad property value");
   }
}
