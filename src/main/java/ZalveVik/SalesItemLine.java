package ZalveVik;

public class SalesItemLine extends AggregateBase
{

	public boolean hasSubLines = false;

	public SalesItemLine()
	{
	}

	public SalesItemLine(Object parent, String name, String displayName, int qbTypes, int lineMode, int filterBy)
	{
		super(parent, name, displayName, qbTypes, lineMode, filterBy);
		// Placeholder names: the owning transaction must overwrite lineName and lineGroupName, or
		// this text is what the line carries.
		lineName = "Error: not initialized";
		lineGroupName = "Error: not initialized";

		addField(FieldType.TYPE_STRING, "LineId", "TxnLineID", 2, 0, 0, 0);
		addField(FieldType.TYPE_REF, "Item", "ItemRef", 1, 1, 2, 0);
		addField(FieldType.TYPE_REF, "ItemGroup", "ItemGroupRef", 1, 1, 2, 0);
		addField(FieldType.TYPE_STRING, "Description", "Desc", 1, 1, 2, 4095);
		addField(FieldType.TYPE_QUANTITY, "Quantity", "Quantity", 1, 1, 2, 1);
		addField(FieldType.TYPE_RATE, "Rate", "Rate", 1, 1, 2, 0);
		addField(FieldType.TYPE_QUANTITY, "RatePercent", "RatePercent", 1, 1, 2, 0);
		addField(FieldType.TYPE_REF, "PriceLevel", "PriceLevelRef", 1, 1, 2, 0);
		// fieldCode and state apply to lastField, so each must follow its own addField directly.
		// Here it is PriceLevel; below, SalesTaxCodeRef and OverrideItemAccountRef.
		lastField().fieldCode = "4.0";
		addField(FieldType.TYPE_REF, "Class", "ClassRef", 1, 1, 2, 0);
		addField(FieldType.TYPE_AMOUNT, "Amount", "Amount", 1, 1, 2, 0);
		addField(FieldType.TYPE_DATE, "ServiceDate", "ServiceDate", 1, 1, 2, 0);
		addField(FieldType.TYPE_REF, "TaxCode", "SalesTaxCodeRef", 1, 1, 2, 0);
		lastField().state = "TaxCodeRef";
		addField(FieldType.TYPE_REF, "OverrideItemAccount", "OverrideItemAccountRef", 1, 1, 2, 0);
		lastField().fieldCode = "2.0";
		hasSubLines = false;
	}

	/**
	 * A non-empty lineValue counts first. Otherwise sub-lines decide when hasSubLines is set, and
	 * the parent check applies when it is not; the constructor leaves it false.
	 */
	public boolean hasValue()
	{
		if (lineValue.length() > 0)
			return true;
		if (hasSubLines)
			return getSubLineCount() > 0;
		else
			return super.hasValue();
	}

	public String normalizeRates(int lineNo, int addOrMod) throws QbException2
	{
		// Only addOrMod 1 takes the rate rules; any other value goes straight to the parent.
		if (addOrMod == 1)
		{
			// A null context also takes the new rules; only a connection with
			// useNewRateUpdatePriority false falls back to the parent.
			if (context != null && !((QBConnection)context).useNewRateUpdatePriority)
				return super.normalizeRates(lineNo, addOrMod);

			// Later checks override earlier ones. For example, Rate "5.00" with RatePercent "0"
			// ends false, and any price level reference forces true.
			boolean overwriteRate = false;
			String value = getFieldValue(lineNo, "Rate");
			if (value.length() > 0)
				overwriteRate = !value.equals("0.00");
			value = getFieldValue(lineNo, "RatePercent");
			if (value.length() > 0)
				overwriteRate = !value.equals("0");
			if (getLinkedValue(lineNo, "PriceLevelRef").length() > 0)
				overwriteRate = true;
			if (getRefValue(lineNo, "PriceLevelRef").length() > 0)
				overwriteRate = true;
			// Either Amount is cleared or Rate and RatePercent are, never both.
			if (overwriteRate)
				setFieldValue(lineNo, "Amount", "");
			else
			{
				setFieldValue(lineNo, "Rate", "");
				setFieldValue(lineNo, "RatePercent", "");
			}
			// The match ignores case, so "Subtotal" also returns the empty string, after the
			// clearing above.
			if (getRefValue(lineNo, "ItemRef").equalsIgnoreCase("subtotal"))
				return "";  // subtotal lines are not written
		}
		return super.normalizeRates(lineNo, addOrMod);

	}


}
