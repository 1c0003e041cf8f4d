/*
 * Holds one integer. It compares the integer against the default given at construction to decide
 * whether it changed. The string form is a decimal number.
 */
package ZalveVik;

public class IntField extends Field {

  public IntField() { }

  public int value;
  public int original;

  public IntField(Object context, int defaultValue, String fieldLabel, String tagName, int updateMode, int addMode, int queryMode) {
    super(context, fieldLabel, tagName, updateMode, addMode, queryMode);
    value = defaultValue;
    original = defaultValue;
  }

  public void loadValue(String rep) throws QbException2 {

    //tolerate no value
    if(rep.equals("")) { 
      return;
    }
    
    int i = 0;
    try {
      // Surrounding whitespace is trimmed, so " 42 " loads as 42; an empty string leaves the value
      // untouched.
      i = Integer.parseInt(rep.trim());
    }
    catch(NumberFormatException e) {
      throw new QbException(105, "Failure to parse integer " + rep);
    }
    value = i;
  }

  public String getValue() {
    return Integer.valueOf(value).toString();	
  }

  public boolean isChanged() {
    // Returning to the default counts as unchanged: default 0, load "5" is changed, load "0" again
    // is not.
    return !(value == original);
  }

  public String toXml() {
    return "<" + getTagName() + ">" + value + "</" + getTagName() + ">";
  }

}
