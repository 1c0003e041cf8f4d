package dorvavel;

import java.beans.PropertyEditorSupport;

/** Property Editor class for Creditmemo's QBConnectionMode property */
public class CreditmemoQBConnectionModePropertyEditor extends PropertyEditorSupport {

  /** The property tags */
  private static String[] tags =
    { "cmDontCare",
      "cmSingleUserMode",
      "cmMultiUserMode" };
  
  /** The property values */
  private static int[] values =
    { 0,
      1,
      2 };

  /** Return an array of tags for this property */
    public String[] getTags() {
        return tags;
    }

  /** Return an initializion string for this property */
  public String getJavaInitializationString() {
    // Produces the bare int, for example "2" for cmMultiUserMode, and not the tag name.
    return getValue().toString();
  }

  /** Return the property value as a string */
  public String getAsText() {
      // The current value must be a non-null Integer, or this cast fails. A value outside 0 to 2
      // yields an empty string rather than an exception.
      int intValue = ((Integer)getValue()).intValue();
      for (int i = 0; i < values.length; i++) {
        if (intValue == values[i]) return tags[i];
      }
      return "";
  }

  /** Set the property value to a given string */
  public void setAsText(String text) throws IllegalArgumentException {
    for (int i = 0; i < tags.length; i++) 
    {
      // Matching is exact and case-sensitive, and a null text throws NullPointerException. tags[i]
      // pairs with values[i] by position, so both arrays must stay aligned.
      if (text.equals(tags[i])) 
      {
        setValue(new Integer(values[i]));
        return;
      }
    }
    throw new IllegalArgumentException("bad property value");
  }
}
