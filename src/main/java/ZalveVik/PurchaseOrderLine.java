package ZalveVik;

/**
 * This aggregate object holds the line items of a PurchaseOrder.
 */

public class PurchaseOrderLine extends AggregateBase
{
	/**
	 * This constructor sets no lineTag, groupTag or descriptors.
	 */
	public PurchaseOrderLine(){}
	
	public PurchaseOrderLine(Object parent, String xmlTag, String xmlTagQbFc, int reqAct, int reqMod, int reqRes)
	{
		super(parent, xmlTag, xmlTagQbFc, reqAct, reqMod, reqRes);
		// Line and group tags are set before the descriptors and name the per-line and
		// grouped-line elements.
		lineTag = "PurchaseOrderLine";
		groupTag = "PurchaseOrderLineGroup";
		addDescriptor(ElementBase.TEXT_TYPE, "LineId", "TxnLineID", 2, 0, 0, 0);
		addDescriptor(ElementBase.REF_TYPE, "Item", "ItemRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.REF_TYPE, "ItemGroup", "ItemGroupRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.TEXT_TYPE, "Description", "Desc", 1, 1, 2, 4095);
		addDescriptor(ElementBase.QUANTITY_TYPE, "Quantity", "Quantity", 1, 1, 2, 1);
		addDescriptor(ElementBase.RATE_TYPE, "Rate", "Rate", 1, 1, 2, 0);
		addDescriptor(ElementBase.REF_TYPE, "Class", "ClassRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.AMOUNT_TYPE, "Amount", "Amount", 1, 1, 2, 0);
		addDescriptor(ElementBase.REF_TYPE, "Customer", "CustomerRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.DATE_TYPE, "ServiceDate", "ServiceDate", 1, 1, 2, 0);
		// Requires QBXML version 2.0 or later.
		addDescriptor(ElementBase.REF_TYPE, "OverrideItemAccount", "OverrideItemAccountRef", 1, 1, 2, 0);
		// getLastDescriptor refers to the descriptor just added, so this must stay directly after
		// the OverrideItemAccount call.
		getLastDescriptor().sinceVersion = "2.0";
	}
}
