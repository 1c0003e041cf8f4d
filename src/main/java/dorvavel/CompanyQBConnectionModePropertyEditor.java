/*
 * Shows and edits an int connection mode as a tag name, mapping 0, 1 and 2 to the tag at the same
 * index.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class CompanyQBConnectionModePropertyEditor extends PropertyEditorSupport {

  private static int[] values = {0, 1, 2};
   private static String[] tags = {"cmDontCare", "cmSingleUserMode", "cmMultiUserMode"};

   @Override
  public String[] getTags () {
     return tags;
   }

   @Override
  public String getJavaInitializationString() {
     return getValue().toString();
   }

   @Override
  public String getAsText () {
     // The value must be an Integer; any number outside 0 to 2 yields an empty string.
     int state = ((Integer) getValue()).intValue();

     for (int i = 0; i < values.length; i++) {
       if (state == values[i])
         return tags[i];
     }
     return "";
   }

   @Override
  public void setAsText (String text) throws IllegalArgumentException {
     // Matching is exact and case-sensitive, so "cmMultiUserMode" stores 2.
     for (int i = 0; i < tags.length; i++)
       if (text.equals(tags[i])) {
         setValue(new Integer(values[i]));
         return;
       }
     throw new IllegalArgumentException("bad property value");
   }
}
