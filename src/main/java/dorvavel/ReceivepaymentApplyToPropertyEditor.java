/*
 * Lets bean tools edit Receivepayment's applyTo as one of three names. applyToTags and
 * applyToValues are parallel arrays, and the values come from the Receivepayment constants, so
 * changing a constant changes the stored number without touching its tag.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class ReceivepaymentApplyToPropertyEditor extends PropertyEditorSupport
{
  private static  String[] applyToTags =  {
    "atExistingTransactions",
    "atFutureTransactions",
    "atCustom"
  };

  private static  int[] applyToValues =  {
    Receivepayment.atExistingTransactions
	,
    Receivepayment.atFutureTransactions
	,
    Receivepayment.atCustom
  };


  public  String[] getTags()
  {
    return applyToTags;
  }

  public  String getJavaInitializationString()
  {
    // Emits the bare number, such as "1", rather than a constant name.
    return getValue().toString();
  }

  public  String getAsText()
  {
    // Requires an Integer value; an unknown number such as 5 shows as an empty string.
    int value = ((Integer)getValue()).intValue();
    for (int i = 0; i < applyToValues.length; i++) {
      if (value == applyToValues[i])
        return applyToTags[i];
    }
    return "";
  }

  public  void setAsText(String text) throws IllegalArgumentException
  {
    for (int i = 0; i < applyToTags.length; i++) {
      if (text.equals(applyToTags[i]))
      {
        // The tag's index picks the value, so "atCustom" at index 2 stores
        // Receivepayment.atCustom, which is 2.
        setValue(new Integer(applyToValues[i]));
        return;
      }
    }
    // Any text that matches no tag exactly, including a case variant, is rejected here.
    throw new IllegalArgumentException("bad property value");
  }
}
