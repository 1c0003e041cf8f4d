/*
 * Stores an integer index into a table of string literals. The table is filled through setOption.
 * getValue and toXml write the literal at that index. loadValue maps a literal, or failing that a
 * plain number, back to an index. The range check runs against maxIndex.
 */
package ZalveVik;

public class EnumField extends IntField {

  public String options[];
  public int maxIndex;

  public EnumField(Object context, int defaultValue, String fieldLabel, String tagName, int updateMode, int addMode, int queryMode, int maxIndex) {
    super(context, defaultValue, fieldLabel, tagName, updateMode, addMode, queryMode);
    // The table has maxIndex + 1 slots, so valid indexes run from 0 to maxIndex.
    options = new String[maxIndex + 1];
    // zero value serializes as empty string
    options[0] = "";
    this.maxIndex = maxIndex;
  }

  public void setOption(String literal, int index) {
    options[index] = literal;
  }

  public String getValue() {
    // An out-of-range index yields this message text instead of throwing.
    if((super.value < 0) || (super.value > maxIndex)) return "Internal error! Malformed enumerated field!";
    return options[super.value];
  }

  public void setIndex(int i) throws QbException2 {
    // Rejects the index before touching value, and marks the field modified so modes 1 and 7
    // serialize it.
    if((i < 0) || (i > maxIndex)) throw new QbException(104, "Illegal value " + i + " for enumerated field " + getTagName());
    modified = true;
    super.value = i;
  }

  public void loadValue(String rep) throws QbException2 {
    //tolerate no value
    if(rep.equals("")) { 
      return;
    }
    
    int j = 0;
    boolean found = false;
    // The scan does not stop at a match, so for a repeated literal the highest matching index
    // wins.
    while(j < (maxIndex + 1)) {
      if(options[j].equals(rep)) {
        found = true;
        super.value = j;
      }
      j++;
    }
    if(!found) {
      // Falls back to a number: with maxIndex 5, "3" gives index 3. "9" is stored first and then
      // throws at the range check below.
      int i = 0;
      try {
        i = Integer.parseInt(rep.trim());
      }
      catch(NumberFormatException e) {
        // Resets value to 0 before throwing.
        super.value = 0;
        throw new QbException(104, "Unrecognized value " + rep + " in enumerated field " + getTagName());
      }
      super.value = i;
    }
    if((super.value < 0) || (super.value > maxIndex)) throw new QbException(104, "Illegal value " + rep + " for enumerated field " + getTagName());
  }

  public String toXml() {
    return "<" + getTagName() + ">" + getValue() + "</" + getTagName() + ">";
  }

}
