/*
 * Holds one boolean value for a serialized record. Setters and loadValue set a private changed
 * flag, which isChanged reports and clearChanged resets. Both getValue and toXml write the value
 * as "1" or "0", inside the tag chosen by the inherited getTagName.
 */
package ZalveVik;

public class BooleanField extends Field {
  public boolean value;
  /**
   * changed is set by setValue and loadValue and cleared only by clearChanged; isChanged reports
   * it as is.
   */
  private boolean original, changed;
  
  public BooleanField(Object context, boolean defaultValue, String fieldLabel, String tagName, int updateMode, int addMode, int queryMode) {
    super(context, fieldLabel, tagName, updateMode, addMode, queryMode);
    value = defaultValue;
    original = defaultValue;
  }

  public void setValue(boolean newValue) {
    value = newValue;
    changed = true;
  }

  /**
   * Also sets the inherited modified flag, which Field.shouldSerialize counts in modes 1 and 7
   * even when isChanged is false.
   */
  public void setValueModified(boolean newValue) throws QbException2 {
    modified = true;
    setValue(newValue);
  }

  public void loadValue(String rep) throws QbException2 {
    
    //tolerate no value
    if(rep.equals("")) { 
      return;
    }
    
    // Six spellings are accepted and any other text throws code 107; on an empty string both value
    // and changed stay as they were.
    if(rep.equals("true"))         value = true;
    else if(rep.equals("True"))    value = true;
    else if(rep.equals("false"))   value = false;
    else if(rep.equals("False"))   value = false;
    else if(rep.equals("1"))       value = true;
    else if(rep.equals("0"))       value = false;
    else 
      throw new QbException(107, "Failure to parse "+rep+" as boolean (must be 'true' or 'false')");

    changed = true;
  }

  public String getValue() {
    // Output is numeric whatever spelling was loaded, so "True" is written back as "1".
    if(value) return "1";
    return "0";
  }

  public boolean isChanged() {
    return changed;
  }

  public String toXml() {
    return "<" + getTagName() + ">" + getValue() + "</" + getTagName() + ">";
  }

  public void clearChanged() {  changed=false; }
}
