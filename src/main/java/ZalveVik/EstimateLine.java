package ZalveVik;

/**
 * Line aggregate for Estimate; the descriptors below define the per-line elements in the order
 * they are added.
 */
public class EstimateLine
    extends AggregateBase {
  public EstimateLine() {
  }

  public EstimateLine(Object parent, String name, String altName, int id, int potty,
                      int repeat) {
    super(parent, name, altName, id, potty, repeat);
    // Placeholder tags. The owner must overwrite both, as Estimate.initFields does right after
    // construction.
    lineTag = "Error: not initialized";
    groupTag = "Error: not initialized";
    addDescriptor(ElementBase.TYPE_STRING, "LineId", "TxnLineID", 2, 0, 0, 0);
    addDescriptor(ElementBase.TYPE_REF, "Item", "ItemRef", 1, 1, 2, 0);
    addDescriptor(ElementBase.TYPE_REF, "ItemGroup", "ItemGroupRef", 1, 1, 2, 0);
    addDescriptor(ElementBase.TYPE_STRING, "Description", "Desc", 1, 1, 2, 4095);
    addDescriptor(ElementBase.TYPE_DECIMAL, "Quantity", "Quantity", 1, 1, 2, 1);
    addDescriptor(ElementBase.TYPE_PRICE, "Rate", "Rate", 1, 1, 2, 0);
    addDescriptor(ElementBase.TYPE_DECIMAL, "RatePercent", "RatePercent", 1, 1, 2, 0);
    addDescriptor(ElementBase.TYPE_REF, "Class", "ClassRef", 1, 1, 2, 0);
    addDescriptor(ElementBase.TYPE_AMOUNT, "Amount", "Amount", 1, 1, 2, 0);
    addDescriptor(ElementBase.TYPE_REF, "SalesTax", "SalesTaxCodeRef", 1, 1, 2, 0);
    // getLastDescriptor acts on the descriptor just added, so this line and the filterOne line
    // below must stay directly after their addDescriptor calls.
    getLastDescriptor().altTag = "TaxCodeRef";
    addDescriptor(ElementBase.TYPE_PRICE , "MarkupRate", "MarkupRate" , 1 , 1 , 2 , 0);
    addDescriptor(ElementBase.TYPE_DECIMAL , "MarkupRatePercent" , "MarkupRatePercent" , 1 , 1 , 2 , 0);
    addDescriptor(ElementBase.TYPE_REF , "OverrideItemAccount" , "OverrideItemAccountRef" , 1 , 1 , 2 , 0);
    getLastDescriptor().filterOne = "2.0";
  }
}
