/*
 * Holds a string value with an optional length limit. Every value, including loaded ones, passes
 * through setValue. setValue enforces the limit only when allowsEmpty returns true. That happens
 * when there is no context, or when the context's enforceMaxLength flag is set. The value is
 * XML-escaped on output.
 */
package ZalveVik;

public class StringField extends Field {

  public String value;
  public String original;

  /**
   * 0 means no limit.
   */
  public int maxLength;

  public StringField(){ }

  public StringField(Object context, String defaultValue, String fieldLabel, String tagName, int updateMode, int addMode, int queryMode) {
    super(context, fieldLabel, tagName, updateMode, addMode, queryMode);
    value = defaultValue;
    original = defaultValue;
    maxLength = 0;
  }
  public StringField(Object context, String defaultValue, String fieldLabel, String tagName, int updateMode, int addMode, int queryMode, int maxLength) {
    super(context, fieldLabel, tagName, updateMode, addMode, queryMode);
    value = defaultValue;
    original = defaultValue;
    this.maxLength = maxLength;
  }

  public void setValue(String newValue) throws QbException2 {
  	// null clears the value
  	if (newValue == null)
  	{
  		value = "";
  		return;
  	}
  	
  	// With allowsEmpty false the string is stored whole, whatever its length.
  	if (!allowsEmpty()) {
      value = newValue;
    }
    else {
      // The truncated string is kept before throwing: maxLength 3 and "abcdef" leave value "abc"
      // and raise code 101.
      if((maxLength != 0) && (newValue.length() > maxLength)) {
        value = newValue.substring(0, maxLength);
        throw new QbException(101, "String " + newValue + " too long. Maximum length: " + maxLength);
      }
      value = newValue;
    }
  }

  public void setValueModified(String newValue) throws QbException2 {
    modified = true;
    setValue(newValue);
  }

  public void loadValue(String rep) throws QbException2 {
    // Unlike the other fields, an empty string is stored rather than ignored, and it makes
    // isChanged true unless the original was also empty.
    setValue(rep);
  }

  public String getValue() {
    return value;
  }

  public boolean isChanged() {
    // Compared by content with the constructor's default.
    return !(value.equals(original));
  }

  public String toXml() throws QbException2 {
    return "<" + getTagName() + ">" + XmlSerializer.escapeXml(value) + "</" + getTagName() + ">";
  }

}
