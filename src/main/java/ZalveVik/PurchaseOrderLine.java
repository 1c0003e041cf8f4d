/*
 * Describes one purchase order line as a set of descriptors, each with a value type, a display
 * name, a QBXML tag and integer codes, and names the line and group elements for that line data.
 */
package ZalveVik;

/**
 * This aggregate object holds the line items of a PurchaseOrder.
 */

public class PurchaseOrderLine extends AggregateBase
{
	/**
	 * This constructor sets no elementName, listElementName or descriptors.
	 */
	public PurchaseOrderLine(){}
	
	/**
	 * In the shown code, PurchaseOrder builds this object with itself as the parent and "Items" as
	 * the tag.
	 */
	public PurchaseOrderLine(Object parent, String xmlTag, String xmlTagQbFc, int reqAct, int reqMod, int reqRes)
	{
		super(parent, xmlTag, xmlTagQbFc, reqAct, reqMod, reqRes);
		elementName = "PurchaseOrderLine";
		listElementName = "PurchaseOrderLineGroup";
		// LineId maps to the TxnLineID tag and, unlike the other descriptors, carries the codes 2,
		// 0, 0.
		addDescriptor(ElementBase.TYPE_STRING, "LineId", "TxnLineID", 2, 0, 0, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "Item", "ItemRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "ItemGroup", "ItemGroupRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_STRING, "Description", "Desc", 1, 1, 2, 4095);
		addDescriptor(ElementBase.TYPE_FLOAT, "Quantity", "Quantity", 1, 1, 2, 1);
		addDescriptor(ElementBase.TYPE_LONG, "Rate", "Rate", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "Class", "ClassRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_CURRENCY, "Amount", "Amount", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "Customer", "CustomerRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_DATE, "ServiceDate", "ServiceDate", 1, 1, 2, 0);
		// Requires QBXML version 2.0 or later.
		addDescriptor(ElementBase.TYPE_REFERENCE, "OverrideItemAccount", "OverrideItemAccountRef", 1, 1, 2, 0);
		// getLastDescriptor takes the descriptor added just before this line, so it must stay
		// right after the OverrideItemAccount call; an addDescriptor placed between them would put
		// the key on the wrong element.
		getLastDescriptor().contextKey = "2.0";
	}
}
