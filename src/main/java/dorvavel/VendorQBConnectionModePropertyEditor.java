package dorvavel;

import java.beans.PropertyEditorSupport;

/**
 * This is a property editor for enumerated properties.
 */
public class VendorQBConnectionModePropertyEditor extends PropertyEditorSupport {

  /**
   * These two arrays pair up by index: tagNames[i] names tagValues[i]. Both must keep the same
   * length and order, matching Vendor's cm* constants.
   */
  private static String[] tagNames = {"cmDontCare","cmSingleUserMode","cmMultiUserMode"};
  private static int[] tagValues = {0,1,2};
/**
 * Returns a list of property options for displaying in a property editor.
 * @return an Array of property options.
 */
  public String[] getTags() {
    return tagNames;
  }

  public String getJavaInitializationString() {
    // Produces the bare number, for example "2", not the constant name.
    return getValue().toString();
  }

  public String getAsText() {
    int value = ((Integer)getValue()).intValue();
    for (int i = 0; i < tagValues.length; i++) {
      if (value == tagValues[i]) {
        return tagNames[i];
      }
    }
    // Values outside 0..2 show as an empty string.
    return "";
  }

  public void setAsText(String value) throws IllegalArgumentException {
    for (int i = 0; i < tagNames.length; i++) {
      // Matching is exact and case-sensitive. A null value throws NullPointerException.
      if (value.equals(tagNames[i])) {
        this.setValue(new Integer(tagValues[i]));
        return;
      }
    }
    throw new IllegalArgumentException("bad property value");
  }

}
