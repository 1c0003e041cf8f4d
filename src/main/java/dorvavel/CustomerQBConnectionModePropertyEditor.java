/*
 * Edits the connection-mode int property as a choice of three named tags, mapping each name to the
 * int at the same index.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class CustomerQBConnectionModePropertyEditor extends PropertyEditorSupport {
  private static String[] tagNames = { "cmDontCare", "cmSingleUserMode", "cmMultiUserMode" };
  private static int[] tagValues = { 0, 1, 2 };

  public String[] getTags() {
    return tagNames;
  }

  public String getJavaInitializationString() {
    return getValue().toString();
  }

  public String getAsText() {
    // The value must be a non-null Integer; an int other than 0, 1 or 2 shows as empty text.
    int curValue = ((Integer)getValue()).intValue();
    for (int i = 0; i < tagValues.length; i++) {
      if (curValue == tagValues[i]) {
        return tagNames[i];
      }
    }
    return "";
  }

  public void setAsText(String text) throws IllegalArgumentException {
    for (int i = 0; i < tagNames.length; i++) {
      if (text.equals(tagNames[i])) {
        // Names match case-sensitively; for example, cmMultiUserMode stores 2.
        setValue( new Integer(tagValues[i]) );
        return;
      }
    }
    throw new IllegalArgumentException( "bad property value" );
  }
}
