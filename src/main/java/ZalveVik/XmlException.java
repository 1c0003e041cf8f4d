/*
 * Builds an XML-parsing error from a code alone and leaves the message null, so getMessage fills
 * it in on the first call from the XML_ code table.
 */
package ZalveVik;

public class XmlException extends QbException2 {
  public XmlException(int errorCode) {
    super(errorCode,null);
  }

  /**
   * The text is set once and kept in the inherited message field, so later calls skip the switch.
   * Code 10201 is also rewritten to XML_UNBALANCED_TAG, so errorCode holds 10201 before the first
   * getMessage call and 201 after it.
   */
  public String getMessage() {
    if (super.message == null) {
      switch (super.errorCode) {
        case 10201:              super.message = "Unbalanced element tag.";
                                 super.errorCode = XML_UNBALANCED_TAG;
                                 break;
        case XML_UNKNOWN_ELEMENT_PREFIX:
                                 super.message = "Unknown element prefix (can't find namespace).";
                                 break;
        case XML_UNKNOWN_ATTRIBUTE_PREFIX:
                                 super.message = "Unknown attribute prefix (can't find namespace).";
                                 break;
        case XML_INVALID_MARKUP: super.message = "Invalid XML markup.";
                                 break;
        case XML_INVALID_END_STATE: super.message = "Invalid end state for parser..";
                                 break;
        case XML_UNBALANCED_ELEMENTS: super.message = "Document contains unbalanced elements.";
                                 break;
        case XML_INVALID_XPATH: super.message = "Invalid XPath.";
                                 break;
        case XML_NO_SUCH_CHILD: super.message = "No such child.";
                                 break;
        case XML_PATH_MISMATCH: super.message = "Top element does not match start of path.";
                                 break;
        case XML_DOM_UNAVAILABLE: super.message = "DOM tree unavailable (set BuildDOM to true and reparse).";
                                 break;
        // Codes outside the table defer to QbException2's getMessage, and the message field is
        // then returned as that call left it.
        default: super.getMessage();
      }
    }
    return super.message;
  }

  /**
   * These values overlap QbException's codes (201 is also REQUIRED_FIELD_MISSING), so a code means
   * something only together with the exception class that carries it.
   */
  public final static int XML_UNBALANCED_TAG = 201;
  public final static int XML_UNKNOWN_ELEMENT_PREFIX = 202;
  public final static int XML_UNKNOWN_ATTRIBUTE_PREFIX = 203;
  public final static int XML_INVALID_MARKUP = 204;
  public final static int XML_INVALID_END_STATE = 205;
  public final static int XML_UNBALANCED_ELEMENTS = 206;
  public final static int XML_INVALID_XPATH = 207;
  public final static int XML_NO_SUCH_CHILD = 208;
  public final static int XML_PATH_MISMATCH = 209;
  public final static int XML_DOM_UNAVAILABLE = 210;
}
