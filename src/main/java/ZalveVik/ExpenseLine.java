package ZalveVik;

/**
 * An expense line that uses ExpenseLineAdd/ExpenseLineMod tags when written and ExpenseLineRet
 * when read.
 */
public class ExpenseLine extends LineObject
{

	public String getOpenXml() { return "<ExpenseLineAdd>"; }
	public String getCloseXml() { return "</ExpenseLineAdd>"; }
	public String getModOpenXml() { return "<ExpenseLineMod>"; }
	public String getModCloseXml() { return "</ExpenseLineMod>"; }

	public ExpenseLine()
	{
	}

	public ExpenseLine(Object owner,  String vrname,  String tagname,
	    int dataType,  int attr,  int relReqobj)
	{
		super(owner, vrname, tagname, dataType, attr, relReqobj);
		addDescriptor(FieldKind.TEXT, "LineId", "TxnLineID", 2, 0, 0, 0);
		addDescriptor(FieldKind.REF, "Account", "AccountRef", 1, 1, 2, 0);
		addDescriptor(FieldKind.VALUE, "Amount", "Amount", 1, 1, 2, 0);
		addDescriptor(FieldKind.TEXT, "Memo", "Memo", 1, 1, 2, 4095);
		addDescriptor(FieldKind.REF, "Customer", "CustomerRef", 1, 1, 2, 0);
		addDescriptor(FieldKind.REF, "Class", "ClassRef", 1, 1, 2, 0);
		addDescriptor(FieldKind.TEXT, "BillableStatus", "BillableStatus",
				1, 1, 2, 100);
		// validOnServer applies to the descriptor just added, so it must directly follow that
		// addDescriptor.
		getLastDescriptor().validOnServer = "2.0";
		addDescriptor(FieldKind.REF, "TaxCode", "TaxCodeRef", 1, 1, 2, 0);
		getLastDescriptor().validOnServer = "CA2.0";
	}

	public String getTagName(boolean add)
	{
		return add ? "ExpenseLineAdd" : "ExpenseLineRet";
	}
	public String getLineTag()
	{
		return getTagName(isAdding());
	}

	/**
	 * Static form of getTagName with the same mapping, usable without an instance.
	 */
	public static String getTagName2(boolean add)
	{
		return add ? "ExpenseLineAdd" : "ExpenseLineRet";
	}
}
