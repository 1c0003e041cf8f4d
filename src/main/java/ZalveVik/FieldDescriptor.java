package ZalveVik;

/** This class describes a field of a line item, and how its value deals with QuickBooks versions. */

public class FieldDescriptor extends ElementBase {


  /** Type of this field, one of the ElementBase.TYPE_ constants. */
  public int fieldType;
  /** The name of the field represented by the descriptor.
   *  Note that this is different than the xml tag name. */
  public String fieldName;
  /** The xml tag name of the field. */
  public String xmlTag;
  /* Per tag mode: 0 = required, 1 = sent if not empty, 2 = not sent */
  public int zeroFlag, oneFlag, twoFlag;
  /**
   * Passed to StringField, and to FloatField as its starting value; the other types ignore it.
   */
  public int defaultInt;
  /*  Key that must be present in the context to support this field */
  public String contextKey;
  /* Alternative tag name that is mapped to xmlTag when parsing */
  public String altTag;

  /** Constructor for FieldDescriptor.
   * @param fieldType The type of field represented by the descriptor.
   * @param fieldName The name of the field represented by the descriptor.
   * @param xmlTag The xml tag name of the field.
   * @param zeroFlag Version flag of the field for tag mode 0.
   * @param oneFlag Version flag of the field for tag mode 1.
   * @param twoFlag Further flag passed on to the created field.
   * @param defaultInt Extra value passed on to string and float fields. */

  public FieldDescriptor(int fieldType, String fieldName, String xmlTag, int zeroFlag, int oneFlag, int twoFlag, int defaultInt) {
    this.fieldType = fieldType;
    this.fieldName = fieldName;
    this.xmlTag = xmlTag;
    this.zeroFlag = zeroFlag;
    this.oneFlag = oneFlag;
    this.twoFlag = twoFlag;
    this.defaultInt = defaultInt;
    // contextKey and altTag stay empty until set after construction.
    contextKey = "";
    altTag = "";
  }


  /** Returns a new field containing the original value given the type stored in this descriptor. */
  public Field createField(String origValue, QbxmlMessage context) throws QbException2 {
    Field newField;
    // An unknown fieldType throws 999 before any field is created.
    if (fieldType == TYPE_STRING) newField = new StringField(context,"", fieldName, xmlTag, zeroFlag, oneFlag, twoFlag, defaultInt);
    else if (fieldType == TYPE_REFERENCE) newField = new ReferenceField(context, "", fieldName, xmlTag, zeroFlag, oneFlag, twoFlag);
    else if (fieldType == TYPE_CURRENCY) newField = new CurrencyField(context, 0, fieldName, xmlTag, zeroFlag, oneFlag, twoFlag);
    else if (fieldType == TYPE_FLOAT) newField = new FloatField(context, defaultInt, fieldName, xmlTag, zeroFlag, oneFlag, twoFlag);
    else if (fieldType == TYPE_LONG) newField = new Money(context, 0, fieldName, xmlTag, zeroFlag, oneFlag, twoFlag);
    else if (fieldType == TYPE_DATE) newField = new DateField(context, "", fieldName, xmlTag, zeroFlag, oneFlag, twoFlag);
    else if (fieldType == TYPE_BOOLEAN) newField = new BooleanField(context, false, fieldName, xmlTag, zeroFlag, oneFlag, twoFlag);
    else throw new QbException(999, "Invalid field type!");
    // Copied only when set, so the field keeps its own altTag otherwise.
    if (!altTag.equals("")) newField.altTag = altTag;
    // Every call builds a new field from the stored text; nothing is kept between calls.
    newField.loadValue(origValue);
    return newField;
  }

  /** Returns the xml value for only this particular field of the object the descriptor represents.
   * @param origValue The value of the field.
   */
  public String toXmlValue(String origValue) throws QbException2 {
     return toXmlValue(origValue, null);
  }
  
  /** Returns the xml value for this field, created with the given context. */
  public String toXmlValue(String origValue, QbxmlMessage context) throws QbException2 {
    return createField(origValue, context).toXml();
  }

  /** Returns the flag that decides whether the field represented by this descriptor is sent
   * in the given tag mode.
   * @return zeroFlag for tag modes 0, 7 and 8, oneFlag for tag mode 1, else 2. */

  public int getVersionFlag(int tagMode) {
        // Modes 7 and 8 share mode 0's flag. Any other mode gives 2, so buildXml writes no fields
        // in it.
        if (tagMode == 0) return zeroFlag;
        else if (tagMode == 1) return oneFlag;
        else if (tagMode == 7 || tagMode == 8) return zeroFlag;
        else return 2;
  }


  /** Returns whether the value is non-empty, for deciding whether to include this field in the QBXML. */
	public boolean isNonEmpty(String value) throws QbException2 {
    // Only the exact empty string counts as empty; whitespace counts as a value.
    return !value.equals("");
  }
}
