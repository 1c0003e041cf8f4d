/*
 * One expense line of a transaction, described by typed child descriptors registered in the
 * constructor. The tag methods choose between the Add, Mod and Ret element names.
 */
package ZalveVik;

public class ExpenseLine extends LineObject
{

	public String getOpenXml() { return "<ExpenseLineAdd>"; }
	public String getCloseXml() { return "</ExpenseLineAdd>"; }
	/**
	 * The detail variants wrap the line in ExpenseLineMod instead of ExpenseLineAdd.
	 */
	public String getOpenXmlDetail() { return "<ExpenseLineMod>"; }
	public String getCloseXmlDetail() { return "</ExpenseLineMod>"; }

	public ExpenseLine()
	{
	}

	public ExpenseLine(Object owner,  String vrname,  String tagname,
	    int dataType,  int attr,  int relReqobj)
	{
		super(owner, vrname, tagname, dataType, attr, relReqobj);
		// Descriptors are kept in the order they are added, starting with LineId, and
		// getLastDescriptor refers to the most recently added one.
		addDescriptor(ElementBase.TYPE_STRING, "LineId", "TxnLineID", 2, 0, 0, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "Account", "AccountRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_CURRENCY, "Amount", "Amount", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_STRING, "Memo", "Memo", 1, 1, 2, 4095);
		addDescriptor(ElementBase.TYPE_REFERENCE, "Customer", "CustomerRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "Class", "ClassRef", 1, 1, 2, 0);
		addDescriptor(ElementBase.TYPE_STRING, "BillableStatus", "BillableStatus",
				1, 1, 2, 100);
		// contextKey applies to the descriptor just added, so it must directly follow that
		// addDescriptor.
		getLastDescriptor().contextKey = "2.0";
		addDescriptor(ElementBase.TYPE_REFERENCE, "TaxCode", "TaxCodeRef", 1, 1, 2, 0);
		// Same pattern as above: only the TaxCode descriptor gets the CA2.0 key.
		getLastDescriptor().contextKey = "CA2.0";
	}

	public String getTagName(boolean add)
	{
		return add ? "ExpenseLineAdd" : "ExpenseLineRet";
	}
	/**
	 * Returns ExpenseLineAdd when isEnabledByContext() is true, otherwise ExpenseLineRet.
	 */
	public String getLineTag()
	{
		return getTagName(isEnabledByContext());
	}

	/**
	 * Static twin of getTagName for callers that have no instance.
	 */
	public static String getTagName2(boolean add)
	{
		return add ? "ExpenseLineAdd" : "ExpenseLineRet";
	}
}
