/*
 * Edits the pay period as an integer code from 0 to 7, showing it as the tag at the same position
 * and parsing tags back.
 */
package dorvavel;

public class EmployeePayPeriodPropertyEditor extends java.beans.PropertyEditorSupport
{
  private static String[] tags = {"ppNotSet", "ppDaily", "ppWeekly", "ppBiweekly", "ppSemimonthly", "ppMonthly", "ppQuarterly", "ppYearly"};
  private static int[]    values = { 0, 1, 2, 3, 4, 5, 6, 7 };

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
    // Code 3 gives "ppBiweekly", and 8 or any negative code gives an empty string.
    int v = ((Integer)getValue()).intValue(); for (int i=0; i<values.length; i++) if (v == values[i]) return tags[i];  return "";
  }

  public void setAsText (String text) throws IllegalArgumentException
  {
    // A matched tag stores its code, for example "ppMonthly" stores 5. Any other text throws.
    for (int i=0; i<tags.length; i++) if (text.equals(tags[i])) {setValue(new Integer(values[i]));return;} throw new IllegalArgumentException("bad property value");
  }

}
