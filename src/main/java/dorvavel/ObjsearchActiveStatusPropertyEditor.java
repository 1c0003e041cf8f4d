/*
 * Lets a bean editor show the ActiveStatus property as the four as* names, converting names to int
 * values 0 to 3 through two parallel arrays kept in the same order.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class ObjsearchActiveStatusPropertyEditor extends PropertyEditorSupport {
  private static String[] tagNames = {"asUnspecified", "asActiveOnly", "asInactiveOnly", "asAll"};
  private static int[] tagValues = {0, 1, 2, 3};

  public String[] getTags() {
    return tagNames;
  }

  public String getJavaInitializationString() {
    return getValue().toString();
  }

  public String getAsText() {
    // The value must be an Integer; one with no matching tag, such as 7, yields an empty string.
    int i = ((Integer) getValue()).intValue();
    for (int j = 0; j < tagValues.length; j++)
      if (i == tagValues[j]) return tagNames[j];
    return "";
  }

  public void setAsText(String s) throws IllegalArgumentException {
    for (int i = 0; i < tagNames.length; i++) {
      // Matching is exact and case-sensitive, so asall or an unknown name throws.
      if (s.equals(tagNames[i])) {
        setValue(new Integer(tagValues[i]));
        return;
      }
    }
    throw new IllegalArgumentException("bad property value");
  }
}
