/*
 * Describes one sales line as a list of typed descriptors and adjusts rate and amount before a
 * line is written. The constructor registers the descriptors in order, and hasValue decides
 * whether the line carries data. When a line is added, buildXml clears either Amount or the rate
 * fields and drops any line whose item is named subtotal.
 */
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
		// Placeholder names: the owning transaction must overwrite elementName and listElementName, or
		// this text is what the line carries.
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
		// contextKey and altTag apply to getLastDescriptor(), so each must follow its own addDescriptor.
		// Here it is PriceLevel; below, SalesTaxCodeRef and OverrideItemAccountRef.
		getLastDescriptor().contextKey = "4.0";
		addDescriptor(ElementBase.TYPE_REFERENCE, "Class", "ClassRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_CURRENCY, "Amount", "Amount", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_DATE, "ServiceDate", "ServiceDate", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "TaxCode", "SalesTaxCodeRef", 1, 1, 2, 0);
		getLastDescriptor().altTag = "TaxCodeRef";
		addDescriptor(ElementBase.TYPE_REFERENCE, "OverrideItemAccount", "OverrideItemAccountRef", 1, 1, 2, 0);
		getLastDescriptor().contextKey = "2.0";
		hasSubLines = false;
	}

	public boolean hasValue()
	{
		// A non-empty own value wins outright; hasSubLines, which is false after either
		// constructor, switches the test to the count of lines.
		if (value.length() > 0)
			return true;
		if (hasSubLines)
			return getLineCount() > 0;
		else
			return super.hasData();
	}

	public String buildXml(int lineNo, int addOrMod) throws QbException2
	{
		if (addOrMod == 1)
		{
			// context is cast to QBConnection, so any other non-null type throws
			// ClassCastException; a null context skips this check and applies the newer rule.
			if (context != null && !((QBConnection)context).useNewRateUpdatePriority)
				return super.buildXml(lineNo, addOrMod);

			boolean overwriteRate = false;
			// This local value hides the inherited value field that hasValue reads. When
			// RatePercent is non-empty it replaces the Rate decision rather than adding to it:
			// Rate 12.50 with RatePercent 0 ends false. A price level reference by ListID or by
			// FullName forces true.
			String value = getFieldValue(lineNo, "Rate");
			if (value.length() > 0)
				overwriteRate = !value.equals("0.00");
			value = getFieldValue(lineNo, "RatePercent");
			if (value.length() > 0)
				overwriteRate = !value.equals("0");
			if (getRefListId(lineNo, "PriceLevelRef").length() > 0)
				overwriteRate = true;
			if (getRefFullName(lineNo, "PriceLevelRef").length() > 0)
				overwriteRate = true;
			// True clears Amount so the rate side remains; false clears Rate and RatePercent so
			// Amount remains. Either way the fields change before the subtotal check, so a line
			// that is skipped is still altered.
			if (overwriteRate)
				setField(lineNo, "Amount", "");
			else
			{
				setField(lineNo, "Rate", "");
				setField(lineNo, "RatePercent", "");
			}
			if (getRefFullName(lineNo, "ItemRef").equalsIgnoreCase("subtotal"))
				return "";  // subtotal lines are not written
		}
		return super.buildXml(lineNo, addOrMod);

	}


}
