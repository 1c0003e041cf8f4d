/*
 * Describes the sub-elements of one estimate line as typed descriptors, 13 in all, which the
 * six-argument constructor appends in order. Element and list names start as placeholder text that
 * the owner must overwrite, as Estimate.initFields does right after construction.
 */
package ZalveVik;

public class EstimateLine
    extends AggregateBase {
  /**
   * Adds no descriptors and does not set elementName or listElementName in this class.
   */
  public EstimateLine() {
  }

  public EstimateLine(Object parent, String name, String altName, int id, int potty,
                      int repeat) {
    super(parent, name, altName, id, potty, repeat);
    elementName = "Error: not initialized";
    listElementName = "Error: not initialized";
    addDescriptor(ElementBase.TYPE_STRING, "LineId", "TxnLineID", 2, 0, 0, 0);
    addDescriptor(ElementBase.TYPE_REFERENCE, "Item", "ItemRef", 1, 1, 2, 0);
    addDescriptor(ElementBase.TYPE_REFERENCE, "ItemGroup", "ItemGroupRef", 1, 1, 2, 0);
    addDescriptor(ElementBase.TYPE_STRING, "Description", "Desc", 1, 1, 2, 4095);
    addDescriptor(ElementBase.TYPE_FLOAT, "Quantity", "Quantity", 1, 1, 2, 1);
    addDescriptor(ElementBase.TYPE_LONG, "Rate", "Rate", 1, 1, 2, 0);
    addDescriptor(ElementBase.TYPE_FLOAT, "RatePercent", "RatePercent", 1, 1, 2, 0);
    addDescriptor(ElementBase.TYPE_REFERENCE, "Class", "ClassRef", 1, 1, 2, 0);
    addDescriptor(ElementBase.TYPE_CURRENCY, "Amount", "Amount", 1, 1, 2, 0);
    addDescriptor(ElementBase.TYPE_REFERENCE, "SalesTax", "SalesTaxCodeRef", 1, 1, 2, 0);
    // getLastDescriptor acts on the descriptor just added, so this line and the contextKey line
    // below must stay directly after their addDescriptor calls.
    getLastDescriptor().altTag = "TaxCodeRef";
    addDescriptor(ElementBase.TYPE_LONG , "MarkupRate", "MarkupRate" , 1 , 1 , 2 , 0);
    addDescriptor(ElementBase.TYPE_FLOAT , "MarkupRatePercent" , "MarkupRatePercent" , 1 , 1 , 2 , 0);
    addDescriptor(ElementBase.TYPE_REFERENCE , "OverrideItemAccount" , "OverrideItemAccountRef" , 1 , 1 , 2 , 0);
    // Only OverrideItemAccount, the last descriptor, gets a contextKey, and only SalesTax gets an
    // altTag.
    getLastDescriptor().contextKey = "2.0";
  }
}
