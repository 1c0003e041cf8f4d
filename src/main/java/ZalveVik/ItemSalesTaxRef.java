/*
 * Wraps an ItemSalesTaxRef element with FullName and Id string descriptors, returning the same
 * fixed tags for the plain and detail forms.
 */
package ZalveVik;

public class ItemSalesTaxRef
    extends LineObject {
  public ItemSalesTaxRef(Object parent, String name, String altName, int id,
                         int potty, int repeat) {
    super(parent, name, altName, id, potty, repeat);
    addDescriptor(ElementBase.TYPE_STRING, "FullName", "FullName", 1, 1, 2, 0);
    addDescriptor(ElementBase.TYPE_STRING, "Id", "ListID", 1, 1, 2, 0);
  }

  public String getOpenXml() {
    return "<ItemSalesTaxRef>";
  }

  public String getCloseXml() {
    return "</ItemSalesTaxRef>";
  }

  public String getOpenXmlDetail() {
    return getOpenXml();
  }

  public String getCloseXmlDetail() {
    return getCloseXml();
  }

  public String getLineTag() {
    return "ItemSalesTaxRef";
  }

  public boolean isChanged() {
    // True only when a first line exists and isFieldTrue holds for its FullName or ListID; with no
    // lines, isFieldTrue is never called.
    return getLineCount() > 0
        && (isFieldTrue(0, "FullName") || isFieldTrue(0, "ListID"));
  }
}
