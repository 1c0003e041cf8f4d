package ZalveVik;

public class SalesOrderLine extends AggregateBase {

    public SalesOrderLine() {
    }

    /**
     * The line and group tags start as placeholders; the owning transaction must set both.
     */
    public SalesOrderLine(Object parent, String name, String tag, int max, int flags, int loc) {
        super(parent, name, tag, max, flags, loc);
        lineTag = "Error: not initialized";
        groupTag = "Error: not initialized";

        addDescriptor(FieldType.STRING, "LineId", "TxnLineID", 2, 0, 0, 0);
        addDescriptor(FieldType.REFERENCE, "Item", "ItemRef", 1, 1, 2, 0);
        addDescriptor(FieldType.REFERENCE, "ItemGroup", "ItemGroupRef", 1, 1, 2, 0);
        addDescriptor(FieldType.STRING, "Description", "Desc", 1, 1, 2, 4095);
        addDescriptor(FieldType.DECIMAL, "Quantity", "Quantity", 1, 1, 2, 1);
        addDescriptor(FieldType.PRICE, "Rate", "Rate", 1, 1, 2, 0);
        addDescriptor(FieldType.DECIMAL, "RatePercent", "RatePercent", 1, 1, 2, 0);
        addDescriptor(FieldType.REFERENCE, "Class", "ClassRef", 1, 1, 2, 0);
        addDescriptor(FieldType.AMOUNT, "Amount", "Amount", 1, 1, 2, 0);

        addDescriptor(FieldType.REFERENCE, "SalesTax", "SalesTaxCodeRef", 1, 1, 2, 0);
        // The sales tax reference is also recognized under the tag TaxCodeRef.
        getLastDescriptor().alternateTag = "TaxCodeRef";

        addDescriptor(FieldType.BOOLEAN, "IsManuallyClosed", "IsManuallyClosed", 1, 1, 2, 0);

    }
}
