/*
 * Converts the integer connection-mode values 0, 1 and 2 to the three tag names a bean property
 * editor shows, and back again.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class CheckQBConnectionModePropertyEditor extends PropertyEditorSupport {

  private static String tagNames[] = { "cmDontCare", "cmSingleUserMode", "cmMultiUserMode" };
  private static int tagValues[] = { 0, 1, 2 };

  public String[] getTags() {
    return tagNames;
  }

  public String getJavaInitializationString() {
    return getValue().toString();
  }

  public String getAsText() {
    int value = ((Integer)getValue()).intValue();
    for (int i = 0; i < tagValues.length; i++) {
      if (value == tagValues[i]) {
        return tagNames[i];
      }
    }
    // Values outside 0 to 2 give an empty string rather than an error.
    return "";
  }

  public void setAsText(String text) throws IllegalArgumentException {
    for (int i = 0; i < tagNames.length; i++) {
      // Matching is exact and case-sensitive, so "cmsingleusermode" falls through to the
      // exception.
      if (text.equals(tagNames[i])) {
        setValue(new Integer(tagValues[i]));
        return;
      }
    }
    throw new IllegalArgumentException("bad property value");
  }
}
