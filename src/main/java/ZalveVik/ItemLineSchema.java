package ZalveVik;

public class ItemLineSchema extends AggregateBase {
	public ItemLineSchema() {
	}

	public ItemLineSchema(Object client, String item, String group, int typeABC, int version, int txnDetail) {
		super(client, item, group, typeABC, version, txnDetail);
		lineElementName = "ItemLine";
		groupLineElementName = "ItemGroupLine";
		addField(FieldType.TEXT, "LineId", "TxnLineID", 2, 0, 0, 0);
		addField(FieldType.REF, "Item", "ItemRef", 1, 1, 2, 0);
		addField(FieldType.REF, "ItemGroup", "ItemGroupRef", 1, 1, 2, 0);
		addField(FieldType.TEXT, "Description", "Desc", 1, 1, 2, 4095);
		addField(FieldType.QUANTITY, "Quantity", "Quantity", 1, 1, 2, 1);
		addField(FieldType.PRICE, "Cost", "Cost", 1, 1, 2, 0);
		addField(FieldType.AMOUNT, "Amount", "Amount", 1, 1, 2, 0);
		addField(FieldType.REF, "Customer", "CustomerRef", 1, 1, 2, 0);
		addField(FieldType.REF, "Class", "ClassRef", 1, 1, 2, 0);
		addField(FieldType.TEXT, "BillableStatus", "BillableStatus", 1, 1, 2, 0);

		AggregateField billableStatusField = getLastField();
		billableStatusField.minVersion = "2.0";
		addField(FieldType.REF, "OverrideItemAccount", "OverrideItemAccountRef", 1, 1, 2,
				0);

		AggregateField overrideItemAccountField = getLastField();
		overrideItemAccountField.minVersion = "2.0";
		addField(FieldType.TEXT, "Other1", "Other1", 1, 1, 2, 0);

		AggregateField other1Field = getLastField();
		other1Field.minVersion = "6.0";
		addField(FieldType.TEXT, "Other2", "Other2", 1, 1, 2, 0);

		AggregateField other2Field = getLastField();
		other2Field.minVersion = "6.0";
		addField(FieldType.REF, "LinkToTxn", "LinkToTxn", 1, 2, 2, 0);
		AggregateField linkToTxnField = getLastField();
		linkToTxnField.minVersion = "4.0";
	}
}
