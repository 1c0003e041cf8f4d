/*
 * Edits the employee type as an integer code, showing it as one of five tag names and parsing a
 * tag back into its code by matching array positions.
 */
package dorvavel;

public class EmployeeEmployeeTypePropertyEditor extends java.beans.PropertyEditorSupport
{
  /**
   * tags[i] pairs with values[i], so both arrays must keep the same length and order.
   */
  private static String[] tags = {"etUnspecified", "etRegular", "etOfficer", "etStatutory", "etOwner"};
  private static int[]    values = { 0, 1, 2, 3, 4 };

  public String[] getTags()
  {
    return tags;
  }

  public String getJavaInitializationString()
  {
    return getValue().toString();
  }

  public String getAsText()
  {
    // Value 2 gives "etOfficer", and a code outside 0 to 4 gives an empty string. A non-Integer
    // value throws ClassCastException.
    int v = ((Integer)getValue()).intValue(); for (int i=0; i<values.length; i++) if (v == values[i]) return tags[i];  return "";
  }

  public void setAsText (String text) throws IllegalArgumentException
  {
    // The match is exact and case-sensitive, and any other text throws.
    for (int i=0; i<tags.length; i++) if (text.equals(tags[i])) {setValue(new Integer(values[i]));return;} throw new IllegalArgumentException("bad property value");
  }

}
