package dorvavel;

import java.beans.PropertyEditorSupport;

public class ReceivepaymentQBConnectionModePropertyEditor extends PropertyEditorSupport {

  /**
   * tagNames and tagValues are parallel arrays: name i maps to value i. Keep them the same length
   * and order.
   */
  private static String[] tagNames = {
    "cmDontCare",
    "cmSingleUserMode",
    "cmMultiUserMode"
  };
  private static int[] tagValues = {
    0,
    1,
    2
  };

  public String[] getTags() {
    return tagNames;
  }
  public String getJavaInitializationString() {
    // The int value is emitted as source text, e.g. 1 for cmSingleUserMode.
    return getValue().toString();
  }
  /**
   * The value must be an Integer, or the cast throws ClassCastException. A number with no tag
   * returns an empty string.
   */
  public String getAsText() {
    /** Return the name of the current value */
    int i = ((Integer) getValue()).intValue();
    for (int j = 0; j < tagValues.length; j++) {
      if (i == tagValues[j]) {
        return tagNames[j];
      }
    }
    /** Oops ... not found */
    return "";
  }
  /**
   * Matching is exact and case-sensitive. A null s throws NullPointerException.
   */
  public void setAsText(String s) throws java.lang.IllegalArgumentException {
    /** Set the value from the possible String constants */
    for (int i = 0; i < tagNames.length; i++) {
      if (s.equals(tagNames[i])) {
        setValue(new Integer(tagValues[i]));
        return;
      }
    }
    /** Oops ... value not in the list */
    throw new IllegalArgumentException("bad property value");
  }
}
