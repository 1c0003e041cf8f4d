/*
 * Edits the gender as an integer code, mapping it to one of three tag names by position and back.
 */
package dorvavel;

public class EmployeeGenderPropertyEditor extends java.beans.PropertyEditorSupport
{
  private static String[] tags = {"gUnspecified", "gMale", "gFemale"};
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
    // Code 1 gives "gMale", and an unmatched code gives an empty string instead of an error.
    int v = ((Integer)getValue()).intValue(); for (int i=0; i<values.length; i++) if (v == values[i]) return tags[i];  return "";
  }

  public void setAsText (String text) throws IllegalArgumentException
  {
    // Only an exact tag is accepted, and "gmale" or an empty string throws
    // IllegalArgumentException.
    for (int i=0; i<tags.length; i++) if (text.equals(tags[i])) {setValue(new Integer(values[i]));return;} throw new IllegalArgumentException("bad property value");
  }

}
