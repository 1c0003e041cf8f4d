/*
 * Declares the columns of a sales order line through addDescriptor, from the line ID, item and
 * quantity to the amount, tax code and closed flag.
 */
package ZalveVik;

public class SalesOrderLine extends AggregateBase {

    public SalesOrderLine() {
    }

    public SalesOrderLine(Object parent, String name, String tag, int max, int flags, int loc) {
        super(parent, name, tag, max, flags, loc);
        // Both names are placeholders; SalesOrder.initFields sets the real ones right after
        // construction.
        elementName = "Error: not initialized";
        listElementName = "Error: not initialized";

        addDescriptor(ElementBase.TYPE_STRING, "LineId", "TxnLineID", 2, 0, 0, 0);
        addDescriptor(ElementBase.TYPE_REFERENCE, "Item", "ItemRef", 1, 1, 2, 0);
        addDescriptor(ElementBase.TYPE_REFERENCE, "ItemGroup", "ItemGroupRef", 1, 1, 2, 0);
        addDescriptor(ElementBase.TYPE_STRING, "Description", "Desc", 1, 1, 2, 4095);
        addDescriptor(ElementBase.TYPE_FLOAT, "Quantity", "Quantity", 1, 1, 2, 1);
        addDescriptor(ElementBase.TYPE_LONG, "Rate", "Rate", 1, 1, 2, 0);
        addDescriptor(ElementBase.TYPE_FLOAT, "RatePercent", "RatePercent", 1, 1, 2, 0);
        addDescriptor(ElementBase.TYPE_REFERENCE, "PriceLevel", "PriceLevelRef", 1, 1, 2, 0);
        // getLastDescriptor targets the PriceLevel descriptor just added, so this line must stay
        // directly after that addDescriptor call.
        getLastDescriptor().contextKey = "4.0";
        addDescriptor(ElementBase.TYPE_REFERENCE, "Class", "ClassRef", 1, 1, 2, 0);
        addDescriptor(ElementBase.TYPE_CURRENCY, "Amount", "Amount", 1, 1, 2, 0);

        addDescriptor(ElementBase.TYPE_REFERENCE, "SalesTax", "SalesTaxCodeRef", 1, 1, 2, 0);
        // This likewise applies to the SalesTax descriptor; inserting another descriptor in
        // between would attach TaxCodeRef to the wrong column.
        getLastDescriptor().altTag = "TaxCodeRef";

        addDescriptor(ElementBase.TYPE_BOOLEAN, "IsManuallyClosed", "IsManuallyClosed", 1, 1, 2, 0);

    }
}
