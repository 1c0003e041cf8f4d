package ZalveVik;

/** A float xml field. */

public class FloatField extends Field {

  public float floatValue;
  public float defaultValue;

  public FloatField() {}
  
  public FloatField(Object owner, int maxDigits, String altTag, String defaultTag, int context, int detail, int include) {
    super(owner, altTag, defaultTag, context, detail, include);
    // maxDigits becomes both the starting value and the default that isChanged compares against.
    floatValue = maxDigits;
    defaultValue = maxDigits;
  }

  public void setIntValue(int newValue) {
    floatValue = newValue;
  }

  /** Sets the value of this field and marks it as modified. */
  public void setModifiedValue(int newValue) throws QbException2 {
    modified = true;
    setIntValue(newValue);
  }

  public void loadValue(String loadValue) throws QbException2 {
    // Empty text keeps the current value instead of resetting it to zero.
    if (loadValue.equals("")) return;
    float temp = 0f;
    try { temp = new Float(loadValue.trim()).floatValue(); }
    catch (NumberFormatException e) { throw new QbException(108, "Internal Error: Failure to parse float " + loadValue); }
    floatValue = temp;
  }

  /** Returns the value of this field as a string. */
  public String getValue() { return floatValue + ""; }

  /**
   * Truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
   */
  public int getIntValue() { return (int) floatValue; }

  public boolean isChanged() { return floatValue != defaultValue; }

  /** Returns the xml string representing this field. */
  public String toXml() {
    // Uses Java's float text form, so 3 is written as "3.0".
    return "<" + getTagName() + ">" + floatValue + "</" + getTagName() + ">";
  }
}
