/*
 * Edits the connection mode as an integer code, mapping 0 to 2 to three tag names by position and
 * back.
 */
package dorvavel;

public class EmployeeQBConnectionModePropertyEditor extends java.beans.PropertyEditorSupport
{
  private static String[] tags = {"cmDontCare", "cmSingleUserMode", "cmMultiUserMode"};
  private static int[]    values = { 0, 1, 2 };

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
    // Code 2 gives "cmMultiUserMode", and an unmatched code gives an empty string.
    int v = ((Integer)getValue()).intValue(); for (int i=0; i<values.length; i++) if (v == values[i]) return tags[i];  return "";
  }

  public void setAsText (String text) throws IllegalArgumentException
  {
    // The comparison is exact and case-sensitive, and unmatched text throws without changing the
    // value.
    for (int i=0; i<tags.length; i++) if (text.equals(tags[i])) {setValue(new Integer(values[i]));return;} throw new IllegalArgumentException("bad property value");
  }

}
