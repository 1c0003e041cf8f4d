/*
 * Lets property sheets edit QBConnectionMode by tag name, translating between the tags and their
 * integer codes.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class SalesreceiptQBConnectionModePropertyEditor extends PropertyEditorSupport {

  private static String[] tags = {
    "cmDontCare",
    "cmSingleUserMode",
    "cmMultiUserMode"
  };
  /**
   * Matched to tags by position: the tag at index i stands for the code at index i.
   */
  private static int[] values = {
    0,
    1,
    2
  };

  public String[] getTags() {
    return tags;
  }

  public String getJavaInitializationString() {
    return getValue().toString();
  }

  /**
   * A code with no matching entry yields an empty string instead of an error.
   */
  public String getAsText() {
    int value = ((Integer) getValue()).intValue();

    for (int i = 0; i < values.length; i++)
      if (value == values[i]) return tags[i];

    return "";
  }

  /**
   * Tags are matched exactly and case-sensitively, and unknown text is rejected with an exception.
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
