package ZalveVik;

/**
 * Base for one serializable value. Whether it is written depends on the mode code, the context
 * filters, macro and the change state; the tag name depends on the context.
 */
public abstract class Field extends ElementBase {
  /**
   * cached reference to the context
   */
  public QbxmlMessage context = null;

  /**
   * values for conditional inclusion during serialization:
   * 0 never, 2 always, otherwise according to the change state
   */
  public int macro;

  /**
   * Tag names.
   * Default tag is used unless the alternate tag or the tag override applies.
   * Field label is used in error messages.
   */
  public String defaultTag;
  public String altTag;
  public String tagOverride;

  public String fieldLabel;
  public int zeroCode;
  public int defaultCode;
  public int fieldCode;

  public int tagMode = -1;
  public boolean modified;

  /**
   * Filters checked against the context before serialization;
   * the third one applies only in mode 1
   */
  public String filterOne;
  public String filterTwo = "";
  public String filterThree = "";

  /**
   * Marks the field as suppressed. Default is false.
   */
  public boolean suppressed = false;

  /**
   * Context determination to decide if tag name overrides are enabled.
   */
  public boolean usesTagOverride() {
    if(context == null) return false;
    else return context.isOceaniaOrUk();
  }

  public boolean usesAltTag() {
    if(context == null) return false;
    else return context.isIntlCountry();
  }

  public boolean isEnabledByContext() {
    if(context == null) return false;
    else return context.importing;
  }

  public boolean isRequiredByContext() {
    if(context == null) return false;
    else return context.exporting;
  }

  public boolean allowsEmpty() {
    if(context == null) return true;
    else return context.enforceMaxLength;
  }

  // Empty constructor

  public Field() { }

  /**
   * Field constructor
   */
  public Field(Object context, String fieldLabel, String tagName, int updateMode, int addMode, int queryMode) {
    // Any context that is not a QbxmlMessage counts as absent: the context checks then report
    // false and allowsEmpty() reports true.
    this.context = null;
    if(context instanceof QbxmlMessage) this.context = (QbxmlMessage)context;
    // 1 makes serialization depend on the change state. filterThree keeps its "" initializer.
    macro = 1;
    altTag = "";
    tagOverride = "";
    filterOne = "";
    filterTwo = "";
    this.defaultTag = tagName;
    this.fieldLabel = fieldLabel;
    zeroCode = updateMode;
    this.defaultCode = addMode;
    this.fieldCode = queryMode;
    modified = false;
  }

  /**
   * Marks the field as suppressed
   */
  public void suppress() {
    suppressed = true;
  }

  /**
   * Returns the mode code of the field for the supplied mode (2 excludes it)
   */
  public int getModeCode(int mode) {
    // An alternate tag of "EXCLUDE" removes the field whenever alternate tags apply, before any
    // mode is looked at.
    if(altTag.equals("EXCLUDE") && usesAltTag()) return 2;
    switch (mode) {
      case 7: return 1;
      case 8: return 1;
      // In modes 5 and 6 only the field labelled "Id" is kept.
      case 5: if(fieldLabel.equals("Id")) return 0; else return 2;
      case 6: if(fieldLabel.equals("Id")) return 0; else return 2;
      case 2: return 1;
      // Mode 0 uses updateMode; every other unlisted mode uses addMode.
      default: if(mode == 0) return zeroCode; else return defaultCode;
    }
  }

  /**
   * Field must implement loadValue and getValue,
   * both of which are implemented as string conversions
   */
  public abstract void loadValue(String rep) throws QbException2;
  public abstract String getValue();

  /**
   * Field must know if its value changed
   */
  public abstract boolean isChanged();

  /**
   * Determines if this field should be serialized
   * according to macro, mode, isChanged status
   * and contextual filter criteria
   */
  public boolean shouldSerialize(int mode) {
    // Any exception while matching a filter suppresses the field. Filters come before macro, so
    // even macro 2 cannot write a field that fails a filter.
    try {
      if(context != null) {
        if(!context.supportsVersion(filterOne)) return false;
        if(!context.isVersionAtMost(filterTwo)) return false;
        if(mode == 1 && !filterThree.equals("")) {
          if(!context.supportsVersion(filterThree)) return false;
        }
      }
    }
    catch(Exception e) {
      return false;
    }

    if(macro == 0) return false;
    else if(macro == 2) return true;
    else {
      // Modes 1 and 7 also write a field whose modified flag is set when its value equals the
      // original; the other modes need isChanged().
      if(mode == 8) return isChanged();
      else if(mode == 7) return (isChanged() || modified);
      else if(mode != 1) return isChanged();
      else return (isChanged() || modified);
    }
  }

  /**
   * All fields serialize themselves as <Tag>value</Tag>
   */
  public abstract String toXml() throws QbException2;

  /**
   * Determines serialization according to macros
   */
  public String toXmlMode(int mode) throws QbException2 {
    // tagMode holds the mode only while toXml runs and is -1 otherwise.
    tagMode = mode;
    String value = toXml();
    tagMode = -1;
    return value;
  }
  public String serialize(int mode) throws QbException2 {
    // The exclusion code is checked first, so an excluded field returns "" without consulting the
    // filters.
    if(getModeCode(mode) == 2) return "";
    if(shouldSerialize(mode)) return toXmlMode(mode);
    else return "";
  }

  /**
   * Throws if mode equals the required mode and the field
   * would not be serialized
   */
  public String serializeRequired(int mode, int def) throws QbException2 {
    // Only in the required mode does an unwritten field throw 201; in other modes it just yields
    // "".
    if(mode == def && !shouldSerialize(mode)) {
      throw new QbException(201, "Required field " + fieldLabel + " not specified.");
    }
    return serialize(mode);
  }

  /**
   * Determines the tag name to serialize according to context
   */
  public String getTagName() {
    // Precedence: a non-empty override when usesTagOverride() holds, then a non-empty alternate
    // tag when usesAltTag() holds, else the default tag.
    if(usesTagOverride() && !tagOverride.equals("")) return tagOverride;
    if(usesAltTag()) {
      if(altTag.equals("")) return defaultTag;
      return altTag;
    }
    return defaultTag;
  }

}
