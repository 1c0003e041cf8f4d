package ZalveVik;

import java.util.Vector;

/**
 * Holds a variable number of line items, each a Vector of NameValue pairs, plus one shared
 * descriptor list that controls how every line is parsed and written as xml. Subclasses supply the
 * tag names and register the descriptors.
 */
public abstract class LineObject extends Field {


  /**
   * Leaves lineValues and lineDescriptors null; only the six-argument constructor creates them.
   */
  public LineObject() { }

  public LineObject(Object owner, String altTag, String defaultTag, int context, int detail, int include) {
    super(owner, altTag, defaultTag, context, detail, include);
    lineValues = new Vector();
    lineDescriptors = new Vector();
  }

  /** The opening xml for a line item. */
  public abstract String getOpenXml();

  /** The closing xml for a line item. */
  public abstract String getCloseXml();

  /** The opening xml for a line item with tagMode=1. */
  public String getOpenXmlDetail() { return ""; }

  /** The closing xml for a line item with tagMode=1. */
  public String getCloseXmlDetail() { return ""; }

  /** The xml tag name of the actual line items. */
  public abstract String getLineTag();

  /** Number of line items. */
  public int getLineCount() { return lineValues.size(); }

  /** Set the number of lines in the object. This function will allocate values for
   *  lines previously not in the list. Note that line numbers are zero-based.
   */

  public void setLineCount(int count) throws QbException2 {
    if (count < 0) throw new QbException(301, "Negative line count " + count + " is not allowed");
    if (count > 1000) throw new QbException(302,"No more than 1000 line items allowed in a single object.");
    // Shrinking drops trailing lines; growing keeps the existing lines and appends new ones.
    int oldSize = lineValues.size();
    // setSize pads with nulls, which the loop below replaces before anything can read them.
    lineValues.setSize(count);
    if (count > oldSize) {
      for (int i = oldSize; i < count; i++) {
        lineValues.setElementAt(new Vector(), i);
        // New lines start with TxnLineID "-1". This must follow setSize, because setValue checks
        // the index against the new count. Growing from 2 to 4 lines fills indices 2 and 3.
        setValue(i, "TxnLineID", "-1");
      }
    }
  }

  /** Finds the corresponding descriptor for a line item given the xml tag of the field.
   * @param name The xml tag name of the field represented by the descriptor.
  */

  public FieldDescriptor findDescriptor(String name) {
    // Linear scan. If tags repeat, the first registered descriptor wins; an unknown tag gives
    // null.
    for (int i = 0; i < lineDescriptors.size(); i++) {
       if (((FieldDescriptor) lineDescriptors.elementAt(i)).xmlTag.equals(name))
         return (FieldDescriptor) lineDescriptors.elementAt(i);
    } return null;
  }

  /** Checks if the index parameter is 0 <= index < number of line items.
   *  @throws QbException if not. */
  public void checkLineIndex(int index) throws QbException2 {
    if (index < 0 || index >= getLineCount()) {
       throw new QbException(302, "Array index " + index + " out of bounds (0 - " + (getLineCount() - 1) + ")");
    }
  }


  /** Returns all line items in xml format, or an empty string on error. */
  public String getValue() {
    try {
      // Any parse or build failure is swallowed here, so an empty string can mean either no lines
      // or an error.
      return toXml();
    } catch (QbException2 e) {
      return "";
    }
  }


  /** The values of each line item, one Vector of NameValue per line. */
  public Vector lineValues;
  /** List of descriptors for all the fields in each line item. */
  public Vector lineDescriptors;

  /** Create (and add) a new descriptor for a field in this line item.
   * @param fieldType The type of field represented by the descriptor.
   * @param fieldName The name of the field represented by the descriptor.
   * @param xmlTag The xml tag name of the field.
   * @param zeroFlag Version flag of the field for tag mode 0.
   * @param oneFlag Version flag of the field for tag mode 1.
   * @param twoFlag Further flag passed on to the created field.
   * @param defaultInt Extra value passed on to string and float fields.
  */
  public void addDescriptor(int fieldType, String fieldName, String xmlTag, int zeroFlag, int oneFlag, int twoFlag, int defaultInt) {
    // Descriptor order is the order in which buildXml writes the fields.
    lineDescriptors.add( new FieldDescriptor(fieldType, fieldName, xmlTag, zeroFlag, oneFlag, twoFlag, defaultInt) );
  }

  /**
   * Null when no descriptor exists yet; otherwise the one added most recently.
   */
  public FieldDescriptor getLastDescriptor() {
    if (lineDescriptors.size() == 0) return null;
    return (FieldDescriptor) lineDescriptors.lastElement();
  }

  /* Reads in a return and adds the individual value entries for this line item. */
  public void parseLines(String inputText, int lineNumber) throws QbException2 {
    // Replaces any earlier values of this line. lineNumber must already be below the line count,
    // since Vector.setElementAt throws otherwise.
    lineValues.setElementAt(new Vector(), lineNumber);
    XmlSerializer readXml = new XmlSerializer();
    try {
      readXml.reset();
      readXml.setValidate(false);
      readXml.parse(inputText);
      readXml.setPath("/");
      // The root element's name becomes the base path for selecting its children.
      String currentPath = "/" + readXml.getElementName();
      readXml.setPath(currentPath);
      int numNodes = readXml.getChildCount();
      for (int i = 0; i < numNodes; i++) {
        // Child positions in the path are one-based, hence i + 1.
        readXml.setPath(currentPath + "/[" + (i + 1) + "]");
        String nodeName = readXml.getElementName();
        // Leaf children keep their text. Children with nested elements keep their whole xml, which
        // the matching field type parses later.
        if (readXml.getChildCount() == 0) ((Vector) lineValues.elementAt(lineNumber)).add(new NameValue(nodeName, readXml.getElementText()));
        else ((Vector) lineValues.elementAt(lineNumber)).add(new NameValue(nodeName, readXml.toXml()));
      }
    } catch (QbException2 e) {
      // Every parser error is reported as code 901.
      throw new QbException(901, "XML Parser Error (ParseLineRet).");
    }
    // Convert any altTag names into xmlTag names, if one exists
    if (usesAltTag()) {
       for (int i = 0; i < lineDescriptors.size(); i++) {
          if (!((FieldDescriptor) lineDescriptors.elementAt(i)).altTag.equals("")) {
             for (int j = 0; j < ((Vector) lineValues.elementAt(lineNumber)).size(); j++) {
                NameValue nv = ((NameValue) ((Vector) lineValues.elementAt(lineNumber)).elementAt(j));
                if (((FieldDescriptor) lineDescriptors.elementAt(i)).altTag.equals(nv.name)) {
                   // Renamed in place so that lookups by xmlTag find values that arrived under the
                   // alternative name. Descriptors with an empty altTag are passed over.
                   nv.name = ((FieldDescriptor) lineDescriptors.elementAt(i)).xmlTag;
                   ((Vector) lineValues.elementAt(lineNumber)).setElementAt(nv, j);
                }
             }
          }
       }
    }
  }

  /* Returns a specific value from this line item given its xml tag name.
     Generally, the client should use one of the specific get methods below. */
  public String getValue(int lineNumber, String xmlTag) throws QbException2 {
    checkLineIndex(lineNumber);
    Vector currentLineValues = (Vector) lineValues.elementAt(lineNumber);
    for (int i = 0; i < currentLineValues.size(); i++) {
      NameValue nv = (NameValue) currentLineValues.elementAt(i);
      // The first match wins. An absent tag gives "", the same as an empty value.
      if (nv.name.equals(xmlTag)) return nv.value;
    }
    return "";
  }

  /** Returns the value of a single string field from the line item. */
  public String getStringValue(int lineNumber, String xmlTag) throws QbException2 {
    String tempValue = getValue(lineNumber, xmlTag);
    // A throwaway field that only normalizes the stored text through StringField.loadValue.
    StringField temp = new StringField(null, "", "", "", 0, 0, 0);
    temp.loadValue(tempValue);
    return temp.value;
  }

  /** Returns the value of a single integer field from the line item. */
  public int getIntValue(int lineNumber, String xmlTag) throws QbException2 {
    String tempValue = getValue(lineNumber, xmlTag);
    CurrencyField temp = new CurrencyField(null, 0, "", "", 0, 0, 0);
    temp.loadValue(tempValue);
    return temp.getInt();
  }

  /** Returns the value of a single long field from the line item as an int. */
  public int getIntValueAsLong(int lineNumber, String xmlTag) throws QbException2 {
    String tempValue = getValue(lineNumber, xmlTag);
    Money temp = new Money(null, 0, "", "", 0, 0, 0);
    temp.loadValue(tempValue);
    return temp.getIntValue();
  }

  /** Returns the value of a single float field from the line item. */
  public int getQuantityValue(int lineNumber, String xmlTag) throws QbException2 {
    String tempValue = getValue(lineNumber, xmlTag);
    int maxDecimals = 0;
    // The second constructor argument becomes the FloatField's starting value, and loadValue keeps
    // it when the text is empty. So a missing Quantity reads as 1 and any other missing tag as 0.
    // A stored "2.7" gives 2 because the value is truncated.
    if (xmlTag.equals("Quantity")) maxDecimals = 1;
    FloatField temp = new FloatField(null, maxDecimals, "", "", 0, 0, 0);
    temp.loadValue(tempValue);
    return temp.getIntValue();
  }

  /** Returns the fullname of a reference field in the line item. */
  public String getRefFullName(int lineNumber, String xmlTag) throws QbException2 {
    String tempValue = getValue(lineNumber, xmlTag);
    ReferenceField temp = new ReferenceField(null, "", "", "", 0, 0, 0);
    temp.loadValue(tempValue);
    return temp.fullName;
  }

  /** Returns the listId of a reference field in the line item. */
  public String getRefListId(int lineNumber, String xmlTag) throws QbException2 {
    String tempValue = getValue(lineNumber, xmlTag);
    ReferenceField temp = new ReferenceField(null, "", "", "", 0, 0, 0);
    temp.loadValue(tempValue);
    return temp.listId;
  }

  /** Returns a boolean value from the line item. */
  public boolean getBooleanValue(int lineNumber, String xmlTag) throws QbException2 {
    String tempValue = getValue(lineNumber, xmlTag);
    BooleanField temp = new BooleanField(null, false, "", "", 0, 0, 0);
    temp.loadValue(tempValue);
    return temp.value;
  }

  /* This function uses the descriptor list to determine whether a value is non-empty.
     The client should call getBooleanValue() instead. */
  public boolean isFieldTrue(int lineNumber, String xmlTag) {
     try {
        // Any failure, including a bad line index, yields false rather than an exception.
        String tempValue = getValue(lineNumber, xmlTag);
        for (int i = 0; i < lineDescriptors.size(); i++) {
           FieldDescriptor currentDesc = (FieldDescriptor) lineDescriptors.elementAt(i);
           if (currentDesc.xmlTag.equals(xmlTag)) {
              return currentDesc.isNonEmpty(tempValue);
           }
        }
        // A tag that no descriptor describes counts as false.
        return false;
     } catch (Exception e) {
        return false;
     }
  }

  /* Sets a specific value in this line item. Generally, the client should use
     one of the specific set methods below. */
  public void setValue(int lineNumber, String xmlTag, String value) throws QbException2 {
    checkLineIndex(lineNumber);
    boolean newValue = false;
    Vector currentLineValues = (Vector) lineValues.elementAt(lineNumber);
    // Does not stop at the first match: every entry with this tag is overwritten.
    for (int i = 0; i < currentLineValues.size(); i++) {
      NameValue nv = (NameValue) currentLineValues.elementAt(i);
      if (nv.name.equals(xmlTag)) {
        nv.value = value;
        newValue = true;
      }
    }
    // This field is not already in the list.. add it to the list.
    if (!newValue) ((Vector) lineValues.elementAt(lineNumber)).add(new NameValue(xmlTag, value));
  }

  /* Sets a value given the field name of its descriptor. */
  public void setField(int lineNumber, String fieldName, String value) throws QbException2 {
    boolean setValue = false;
    for (int i = 0; i < lineDescriptors.size(); i++) {
      FieldDescriptor currentDesc = (FieldDescriptor) lineDescriptors.elementAt(i);
      // Every descriptor with this field name is set, not just the first. Throws 401 when none
      // matches.
      if (currentDesc.fieldName.equals(fieldName)) {
        setValue(lineNumber, currentDesc.xmlTag, value);
        setValue = true;
      }
    }
    if (!setValue) throw new QbException(401, "Could not set field " + fieldName + ".");
  }

  /* Returns a value given the field name of its descriptor. */
  public String getFieldValue(int lineNumber, String fieldName) throws QbException2 {
    boolean setValue = false;
    for (int i = 0; i < lineDescriptors.size(); i++) {
      FieldDescriptor currentDesc = (FieldDescriptor) lineDescriptors.elementAt(i);
      if (currentDesc.fieldName.equals(fieldName)) return getValue(lineNumber, currentDesc.xmlTag);
    }
    throw new QbException(401, "Could not get field " + fieldName + ".");
  }

  /* The following functions set a value for a specific field type. */

  /** Sets a string value for a single string field in this line item. */
  public void setStringValue(int lineNumber, String xmlTag, String value) throws QbException2 {
    StringField temp = new StringField(null, "", "", "", 0, 0, 0);
    temp.setValue(value);
    setValue(lineNumber, xmlTag, temp.getValue() );
  }

  /* Sets an integer value for a single integer field in this line item. A zero value
     is not stored if the field has no value yet. */

  public void setIntValue(int lineNumber, String xmlTag, int value) throws QbException2 {
    // An absent field given 0 stays absent, so buildXml leaves it out. A value already stored is
    // still overwritten with 0.
    if (getValue(lineNumber, xmlTag).equals("") && value == 0) return;
    CurrencyField temp = new CurrencyField(null, 0, "", "", 0, 0, 0);
    temp.setValue(value);
    setValue(lineNumber, xmlTag, temp.getValue() );
  }

  /* Sets the full name of a reference field for this line item. */
  public void setRefFullName(int lineNumber, String xmlTag, String value) throws QbException2 {
    // An empty name is stored as "", which buildXml treats as absent instead of writing an empty
    // reference.
    if (value.equals("")) setValue(lineNumber, xmlTag, "");
    else {
      ReferenceField temp = new ReferenceField(null, "", xmlTag, "", 0, 0, 0);
      temp.setFullName(value);
      setValue(lineNumber, xmlTag, temp.getValue());
    }
  }

  /* Sets the listId of a reference field for this line item. */
  public void setRefListId(int lineNumber, String xmlTag, String value) throws QbException2 {
    // Same rule as setRefFullName: an empty value is stored as "".
    if (value.equals("")) setValue(lineNumber, xmlTag, "");
    else {
      ReferenceField temp = new ReferenceField(null, "", xmlTag, "", 0, 0, 0);
      temp.setListId(value);
      setValue(lineNumber, xmlTag, temp.getValue());
    }
  }

  /* Sets a floating-point value for a single float field in this line item. */
  public void setFloatValue(int lineNumber, String xmlTag, int value) throws QbException2 {
    FloatField temp = new FloatField(null, 0, xmlTag, "", 0, 0, 0);
    temp.setIntValue(value);
    setValue(lineNumber, xmlTag, temp.getValue() );
  }

  /* Sets a long integer value for a single long field in this line item. */

  public void setIntValueAsLong(int lineNumber, String xmlTag, int value) throws QbException2 {
    Money temp = new Money(null, 0, xmlTag, "", 0, 0, 0);
    temp.setCents(value);
    setValue(lineNumber, xmlTag, temp.getValue() );
  }

  /* Sets a boolean value for a single boolean field in this line item. */
  public void setBooleanValue(int lineNumber, String xmlTag, boolean value) throws QbException2 {
    BooleanField temp = new BooleanField(null, false, xmlTag, "", 0, 0, 0);
    temp.setValue(value);
    setValue(lineNumber, xmlTag, temp.getValue() );
  }


  /** Creates an xml string for this line item in the given tag mode.
   *  @param lineNumber Zero-based line number index to be returned.
   *  @param tagMode The tag mode; mode 1 uses the detail open and close xml.
   *  @return The xml, or an empty string if a required field is empty.
   */

  public String buildXml(int lineNumber, int tagMode) throws QbException2 {
    String openXml, workingXml;
    // Tag mode 1 uses the detail wrappers, which default to empty strings.
    if (tagMode == 1) openXml = getOpenXmlDetail();
    else openXml = getOpenXml();
    workingXml = openXml;

    for (int i = 0; i < lineDescriptors.size(); i++) {
      FieldDescriptor currentDesc = (FieldDescriptor) lineDescriptors.elementAt(i);
      // Also rejects an out-of-range line number. The skip test comes before the required test, so
      // a skipped or flag-2 field can never empty the line.
      String tempValue = getItemValue(lineNumber, i);

      // Skipped fields and fields flagged 2 for this tag mode are left out.
      if (isSkippedField(currentDesc.xmlTag) || currentDesc.getVersionFlag(tagMode) == 2) continue;
      // An empty field flagged 0 (required) makes the whole line empty.
      if (!currentDesc.isNonEmpty(tempValue) && currentDesc.getVersionFlag(tagMode) == 0) return "";
      // Fields are written in descriptor order, only when non-empty and only when the message
      // context supports the descriptor's contextKey.
      if (currentDesc.isNonEmpty(tempValue) && super.context.supportsVersion(currentDesc.contextKey))
        workingXml += currentDesc.toXmlValue(tempValue, super.context);
    }
    if (tagMode == 1) workingXml += getCloseXmlDetail();
    else workingXml += getCloseXml();
    return workingXml;
  }

  /* Returns the value of the field of descriptor descIndex in a line, as buildXml writes it. */
  public String getItemValue(int lineNumber, int descIndex) throws QbException2 {
    return getValue(lineNumber, ((FieldDescriptor) lineDescriptors.elementAt(descIndex)).xmlTag);
  }

  /* Override this function to leave fields out of the xml. */
  public boolean isSkippedField(String xmlTag) {
     return false;
  }

  /** Creates an xml string for all line items. */
  public String toXml() throws QbException2 {
    String workingXml = "";
    for (int i = 0; i < getLineCount(); i++) {
      // Lines that lack a required field add nothing, so the output can hold fewer items than
      // getLineCount.
      workingXml += buildXml(i, super.tagMode);
    }
    return workingXml;
  }

  /** Loads the line items from an xml fragment. */
  public void loadValue(String fieldAndValue) throws QbException2 {
    // Both arrays hold at most 1000 entries, matching the loop limit below and the limit in
    // setLineCount.
    int startTag[] = new int[1000];
    int endTag[] = new int[1000];
    int tagCount = 0;
    int charPos = 0;
    // First, look for any open and close tags.
    while (charPos != -1 && tagCount < 1000) {
      // Matches only the exact open tag, without attributes. Each search resumes after the
      // previous closing tag, so items are collected left to right.
      charPos = fieldAndValue.indexOf( "<" + getLineTag() + ">", charPos);
      if (charPos != -1) {
        startTag[tagCount] = charPos;
        charPos = fieldAndValue.indexOf( "</" + getLineTag() + ">", charPos );
        // endTag points just past the closing tag so the substring includes it. With tag "L",
        // "<L>x</L>" gives start 0 and end 8.
        charPos += ("</" + getLineTag() + ">").length();
        endTag[tagCount] = charPos;
        tagCount++;
      }
    }
    // Found all the line items of this type.. assume they're in order. Extract the items
    // and pass it along to be processed through parseLines.
    setLineCount(tagCount);
    for (int i = 0; i < tagCount; i++) {
      // setLineCount has already created each index, which parseLines requires.
      parseLines(fieldAndValue.substring(startTag[i], endTag[i]), i);
    }
  }

  /** Returns whether any of the line item data has been changed. */
  public boolean isChanged() {
    // Any line that produces xml in mode 0 counts as changed, and so does an exception.
    try { return !toXmlMode(0).equals(""); } catch (Exception e) { return true; }
  }
}
