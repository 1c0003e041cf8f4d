/*
 * Refers to another record either by ListID or by FullName. The constructor's default string marks
 * "not set". Each setter fills one of the two and resets the other to that default, so at most one
 * is set after a setter call. loadValue pulls both out of an XML fragment. toXml writes a single
 * child element, and whether exporting is on picks which one.
 */
package ZalveVik;

public class ReferenceField extends Field {

  public String listId;
  public String fullName;
  /**
   * Sentinel compared against by isChanged and toXml to tell whether listId or fullName holds a
   * real value.
   */
  private String defaultValue;

  public ReferenceField(Object context, String defaultValue, String fieldLabel, String tagName, int updateMode, int addMode, int queryMode) {
    super(context, fieldLabel, tagName, updateMode, addMode, queryMode);
    listId = defaultValue;
    fullName = defaultValue;
    this.defaultValue = defaultValue;
  }

  public void setListId(String value) {
    // null is stored as an empty string so the equals calls in isChanged and toXml never see null.
    if(value == null) value = "";
    listId = value;
    fullName = defaultValue;
    modified = true;
  }

  public void setFullName(String value) {
    if(value == null) value = "";
    listId = defaultValue;
    fullName = value;
    modified = true;
  }
  /**
   * top-level method only extracts contained ListID/FullName
   */
  public void loadValue(String input) {
    // Both are reset first, so an element missing from the input reads as unset.
    listId = defaultValue;
    fullName = defaultValue;
    if(!input.equals("")) {
      input = input.trim();
      int lstIdFrom = input.indexOf("<ListID>");
      if(lstIdFrom != -1) {
        int lstIdTo = input.indexOf("</ListID>");
        // 8 and 10 are the lengths of "<ListID>" and "<FullName>"; "<ListID>80-1</ListID>" yields
        // "80-1". Only FullName text is unescaped.
        if(lstIdTo != -1) listId = input.substring(lstIdFrom + 8, lstIdTo);
      }
      int fullNameFrom = input.indexOf("<FullName>");
      if(fullNameFrom != -1) {
        int fullNameTo = input.indexOf("</FullName>");
        if(fullNameTo != -1) fullName = XmlSerializer.unescapeXml(input.substring(fullNameFrom + 10, fullNameTo));
      }
    }
  }

  /**
   * The value is the whole serialized element, or an empty string if building it throws.
   */
  public String getValue() {
    try {
      return toXml();
    }
    catch(QbException2 e) {
      return "";
    }
  }

  public boolean isChanged() {
    // Changed when either part differs from the default.
    return !listId.equals(defaultValue) || !fullName.equals(defaultValue);
  }

  public String toXml() throws QbException2 {
    String buf = "<"+getTagName()+">";
    // While exporting, a set FullName wins over ListID; otherwise a set ListID wins. If neither
    // is set, the fallback element carries the default value.
    if(isRequiredByContext()) {
      if(!fullName.equals(defaultValue)) {
        buf += ("<FullName>" + XmlSerializer.escapeXml(fullName) + "</FullName>");
      } 
      else {
        buf += ("<ListID>" + listId + "</ListID>");
      }
    }
    else {
      if(!listId.equals(defaultValue)) {
        buf += ("<ListID>" + listId + "</ListID>");
      } 
      else {
        buf += ("<FullName>" + XmlSerializer.escapeXml(fullName) + "</FullName>");
      }
    }
    buf += ("</"+getTagName()+">");
    return buf;
  }

}
