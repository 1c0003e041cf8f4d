package ZalveVik;

/**
 * Element whose tags come from getTagName(): a tag of "Foo" yields "<Foo>" and "</Foo>", and the
 * detail forms return the same strings.
 */
public class XmlWrappedElement
    extends LineObject {
  public XmlWrappedElement(Object parent, String name, String altName, int id, int potty,
                           int repeat) {
    super(parent, name, altName, id, potty, repeat);
  }

  public String getOpenXml() {
    return String.valueOf(String.valueOf( (new StringBuffer("<")).append(getTagName()).
                          append(">")));
  }

  public String getCloseXml() {
    return String.valueOf(String.valueOf( (new StringBuffer("</")).append(getTagName()).
                          append(">")));
  }

  public String getOpenXmlDetail() {
    return getOpenXml();
  }

  public String getCloseXmlDetail() {
    return getCloseXml();
  }

  public String getLineTag() {
    return getTagName();
  }

  /**
   * Counts as changed as soon as it holds one line, whatever that line contains.
   */
  public boolean isChanged() {
    return getLineCount() > 0;
  }
}
