/*
 * Maps connection mode integers 0 to 2 to the names cmDontCare, cmSingleUserMode and
 * cmMultiUserMode for bean tools.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class QblistsQBConnectionModePropertyEditor extends PropertyEditorSupport {
  private static String[] tagNames = { "cmDontCare", "cmSingleUserMode", "cmMultiUserMode" };
  private static int[] tagValues = { 0, 1, 2 };

  public String[] getTags() {
    return tagNames;
  }
  
  public String getJavaInitializationString() {
    return getValue().toString();
  }
  
  /**
   * For example, 2 gives "cmMultiUserMode", and an unlisted value such as 5 gives "".
   */
  public String getAsText() {
    int val = ((Integer)getValue()).intValue();
    for (int i = 0; i < tagValues.length; i++)
      if (val == tagValues[i])
        return tagNames[i];
    return "";
  }
  
  /**
   * Only the three exact names are accepted; any other name throws.
   */
  public void setAsText(String tag) throws IllegalArgumentException {
    for (int i = 0; i < tagNames.length; i++)
      if (tag.equals(tagNames[i])) {
        setValue(new Integer(tagValues[i]));
        return;
      }
    throw new IllegalArgumentException("bad property value");
  }
}
