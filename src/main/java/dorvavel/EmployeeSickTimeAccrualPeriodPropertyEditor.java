/*
 * Edits the sick time accrual period as an integer code from 0 to 3, showing the tag at the same
 * array position and parsing tags back.
 */
package dorvavel;

public class EmployeeSickTimeAccrualPeriodPropertyEditor extends java.beans.PropertyEditorSupport
{
  private static String[] tags = {"stNone", "stBeginningOfYear", "stEveryHourOnPaycheck", "stEveryPaycheck"};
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
    // Code 3 gives "stEveryPaycheck", and an unmatched code gives an empty string.
    int v = ((Integer)getValue()).intValue(); for (int i=0; i<values.length; i++) if (v == values[i]) return tags[i];  return "";
  }

  public void setAsText (String text) throws IllegalArgumentException
  {
    // "stBeginningOfYear" stores 1. Text that matches no tag exactly throws
    // IllegalArgumentException and leaves the value as it was.
    for (int i=0; i<tags.length; i++) if (text.equals(tags[i])) {setValue(new Integer(values[i]));return;} throw new IllegalArgumentException("bad property value");
  }

}
