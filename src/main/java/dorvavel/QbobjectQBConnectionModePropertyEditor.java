/*
 * Lets bean tools edit the connection mode as one of three names instead of a raw int. modeTags
 * and modeValues are parallel arrays: getAsText maps the stored Integer to its tag by index, and
 * setAsText maps a tag back.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class QbobjectQBConnectionModePropertyEditor extends PropertyEditorSupport
{
  private static  String[] modeTags =  {
    "cmDontCare",
    "cmSingleUserMode",
    "cmMultiUserMode"
  };

  private static  int[] modeValues =  {
    0
	,
    1
	,
    2
  };


  public  String[] getTags()
  {
    return modeTags;
  }

  public  String getJavaInitializationString()
  {
    // Emits the bare number, such as "1", which a generated source line can use as an int literal.
    return getValue().toString();
  }

  public  String getAsText()
  {
    // Requires an Integer value; an int outside 0 to 2 shows as an empty string.
    int value = ((Integer)getValue()).intValue();
    for (int i = 0; i < modeValues.length; i++) {
      if (value == modeValues[i])
        return modeTags[i];
    }
    return "";
  }

  public  void setAsText(String text) throws IllegalArgumentException
  {
    for (int i = 0; i < modeTags.length; i++) {
      if (text.equals(modeTags[i]))
      {
        setValue(new Integer(modeValues[i]));
        return;
      }
    }
    // Matching is exact and case-sensitive, so "cmsingleusermode" is rejected.
    throw new IllegalArgumentException("bad property value");
  }
}
