/*
 * Describes the fields of an item line that sits inside a grouped list. The full constructor
 * passes its arguments to AggregateBase, sets the element and list element names, then registers
 * one descriptor per field in a fixed order. Some descriptors get a context key right after they
 * are added, because getLastDescriptor returns whichever descriptor was registered most recently.
 */
package ZalveVik;

public class ItemLineSchema extends AggregateBase {
	/**
	 * Registers no descriptors and leaves elementName and listElementName unset.
	 */
	public ItemLineSchema() {
	}

	public ItemLineSchema(Object client, String item, String group, int typeABC, int version, int txnDetail) {
		super(client, item, group, typeABC, version, txnDetail);
		elementName = "ItemLine";
		listElementName = "ItemGroupLine";
		addDescriptor(ElementBase.TYPE_STRING, "LineId", "TxnLineID", 2, 0, 0, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "Item", "ItemRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "ItemGroup", "ItemGroupRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_STRING, "Description", "Desc", 1, 1, 2, 4095);
		addDescriptor(ElementBase.TYPE_FLOAT, "Quantity", "Quantity", 1, 1, 2, 1);
		addDescriptor(ElementBase.TYPE_LONG, "Cost", "Cost", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_CURRENCY, "Amount", "Amount", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "Customer", "CustomerRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "Class", "ClassRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_STRING, "BillableStatus", "BillableStatus", 1, 1, 2, 0);

		// Each getLastDescriptor call must come directly after its own addDescriptor; putting
		// another addDescriptor between them would give "2.0" to the wrong field.
		FieldDescriptor billableStatusField = getLastDescriptor();
		billableStatusField.contextKey = "2.0";
		addDescriptor(ElementBase.TYPE_REFERENCE, "OverrideItemAccount", "OverrideItemAccountRef", 1, 1, 2,
				0);

		FieldDescriptor overrideItemAccountField = getLastDescriptor();
		overrideItemAccountField.contextKey = "2.0";
		addDescriptor(ElementBase.TYPE_STRING, "Other1", "Other1", 1, 1, 2, 0);

		FieldDescriptor other1Field = getLastDescriptor();
		other1Field.contextKey = "6.0";
		addDescriptor(ElementBase.TYPE_STRING, "Other2", "Other2", 1, 1, 2, 0);

		FieldDescriptor other2Field = getLastDescriptor();
		other2Field.contextKey = "6.0";
		// LinkToTxn is the only descriptor here whose fifth argument is 2 instead of 1.
		addDescriptor(ElementBase.TYPE_REFERENCE, "LinkToTxn", "LinkToTxn", 1, 2, 2, 0);
		FieldDescriptor linkToTxnField = getLastDescriptor();
		linkToTxnField.contextKey = "4.0";
	}
}
