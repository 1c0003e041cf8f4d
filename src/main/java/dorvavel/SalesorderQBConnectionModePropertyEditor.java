package dorvavel;

import java.beans.PropertyEditorSupport;

/**
 * SalesorderQBConnectionModePropertyEditor
 *
 **/
public class SalesorderQBConnectionModePropertyEditor extends PropertyEditorSupport {

  /**
   * tagNames and tagValues are parallel arrays: the name at index i stands for the value at index
   * i. Both must keep the same length and order.
   */
  private static String[] tagNames = {
    "cmDontCare",
    "cmSingleUserMode",
    "cmMultiUserMode",
  };

  /**
   * Values 0, 1 and 2 map to cmDontCare, cmSingleUserMode and cmMultiUserMode.
   */
  private static int[] tagValues = {
    0,
    1,
    2,
  };

  /*
   * SalesorderQBConnectionModePropertyEditor
   */
  public SalesorderQBConnectionModePropertyEditor () {
    super ();
  }

  /**
   * @return the available values for a ValueEditor
   */
  public String[] getTags() {
    return tagNames;
  }

  /**
   * @return The strings used for java source code to initialize the value.
   * This output must be a valid java expression since it may
   * be used by JavaBeans Beans.instantiate
   *
   */
  public String getJavaInitializationString() {
    // For a value of 1 this returns "1", a valid int literal. A null value throws
    // NullPointerException.
    return "" + ((java.lang.Object)this.getValue()).toString() + "";
  }

  /**
   * @return the property value as a String suitable for presentation
   * to a human to edit.
   */
  public String getAsText() {
    // The value must be a non-null Integer. A value with no matching tag is shown as an empty
    // string.
    int i = ((java.lang.Integer)this.getValue()).intValue();
    for (int j = 0; j < tagValues.length; j++)
      if (i == tagValues[j]) return tagNames[j];
    return "";
  }

  /**
   * Sets the property value by parsing a given String.
   *
   * @param     text  The string specifying the new value.
   * @exception java.lang.IllegalArgumentException  if the String is not one of the tag names.
   */
  public void setAsText(String text) throws java.lang.IllegalArgumentException {
    // The match is exact and case-sensitive. Null text throws NullPointerException.
    for (int i = 0; i < tagNames.length; i++)
      if (text.equals(tagNames[i])) {
        // setValue notifies registered property change listeners.
        setValue(new java.lang.Integer(tagValues[i]));
        return;
      }
    // An unknown tag leaves the current value unchanged.
    throw new java.lang.IllegalArgumentException("bad property value");
  }

}
