/*
 * Lets bean tools edit the list type as names ltNotSet to ltVendorType instead of integers,
 * mapping between the two with parallel arrays.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class QblistsListTypePropertyEditor extends PropertyEditorSupport {
  private static String[] tagNames = { "ltNotSet", "ltClass", "ltCustomerType", "ltJobType", 
                                              "ltPaymentMethod", "ltPayrollItemWage", "ltSalesTaxCode", "ltShipMethod", 
                                              "ltSalesRep", "ltVendorType" };
  /**
   * Index i in this array must match index i in tagNames.
   */
  private static int[] tagValues = { 0, 1, 2, 3, 
                                     4, 5, 6, 7, 
                                     8, 9 };

  public String[] getTags() {
    return tagNames;
  }
  
  /**
   * Emits the decimal value, for example "3" for ltJobType.
   */
  public String getJavaInitializationString() {
    return getValue().toString();
  }
  
  /**
   * A value missing from the table yields "".
   */
  public String getAsText() {
    int val = ((Integer)getValue()).intValue();
    for (int i = 0; i < tagValues.length; i++)
      if (val == tagValues[i])
        return tagNames[i];
    return "";
  }
  
  /**
   * An unknown tag throws, and a null tag fails on equals.
   */
  public void setAsText(String tag) throws IllegalArgumentException {
    for (int i = 0; i < tagNames.length; i++)
      if (tag.equals(tagNames[i])) {
        setValue(new Integer(tagValues[i]));
        return;
      }
    throw new IllegalArgumentException("bad property value");
  }
}
