/*
 * Edits the vacation time accrual period as an integer code from 0 to 3, showing the tag at the
 * same position and parsing tags back.
 */
package dorvavel;

public class EmployeeVacationTimeAccrualPeriodPropertyEditor extends java.beans.PropertyEditorSupport
{
  private static String[] tags = {"vtNone", "vtBeginningOfYear", "vtEveryHourOnPaycheck", "vtEveryPaycheck"};
  private static int[]    values = { 0, 1, 2, 3 };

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
    // Code 2 gives "vtEveryHourOnPaycheck", and an unmatched code gives an empty string.
    int v = ((Integer)getValue()).intValue(); for (int i=0; i<values.length; i++) if (v == values[i]) return tags[i];  return "";
  }

  public void setAsText (String text) throws IllegalArgumentException
  {
    // "vtNone" stores 0. Any text that matches no tag exactly throws IllegalArgumentException.
    for (int i=0; i<tags.length; i++) if (text.equals(tags[i])) {setValue(new Integer(values[i]));return;} throw new IllegalArgumentException("bad property value");
  }

}
