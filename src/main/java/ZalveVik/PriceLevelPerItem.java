package ZalveVik;

/**
 * This internal aggregate object is used by the PriceLevel class to manage the PerItem portion of the PriceLevel.
 */
public class PriceLevelPerItem extends LineObject
{
	public PriceLevelPerItem(Object parent, String xmlTag, String xmlTagQbFc, int reqAct, int reqMod, int reqRes)
	{
		super(parent, xmlTag, xmlTagQbFc, reqAct, reqMod, reqRes);
		addDescriptor(ElementBase.TYPE_REFERENCE, "Item", "ItemRef", 0, 0, 2, 0);
		addDescriptor(ElementBase.TYPE_CURRENCY, "CustomPrice", "CustomPrice", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_STRING, "CustomPricePercent", "CustomPricePercent", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_STRING, "AdjustPercentage", "AdjustPercentage", 2, 1, 1, 0);
		addDescriptor(ElementBase.TYPE_STRING, "AdjustRelativeTo", "AdjustRelativeTo", 2, 1, 1, 0);
	}
	/**
	 * Response lines are read under the element name followed by "Ret"; imported lines under the
	 * element name alone, as the export writes them.
	 */
	public String getLineTag() {return getTagName() + (isEnabledByContext() ? "" : "Ret");}
	public String getOpenXml() {return "<" + getTagName() + ">";}
	public String getCloseXml() {return "</" + getTagName() + ">";}
	public String getOpenXmlDetail() {return getOpenXml();}
	public String getCloseXmlDetail() {return getCloseXml();}
	
	/**
	 * The check runs on every value read for a line. Building a request therefore fails with code
	 * 201 as soon as any line has neither a custom price nor a custom price percent.
	 */
	public String getItemValue(int index, int descIndex)
		throws QbException2 {
		// Each item line must specify either a custom price or a custom price percent.
		if (getStringValue(index, "CustomPrice").equals("") && getStringValue(index, "CustomPricePercent").equals(""))
			throw new QbException(201, "You must set either ItemCustomPrice or ItemCustomPricePercent for the item at index " + index + ".");
		return super.getItemValue(index, descIndex);
	}
}
