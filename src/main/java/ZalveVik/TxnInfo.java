package ZalveVik;

/**
 * A linked-transaction line whose fields are all registered with 2, 2, 0, 0.
 */
public class TxnInfo extends LineObject
{

	public TxnInfo(Object owner,  String vrname,  String tagname,
	    int dataType,  int attr,  int relReqobj)
	{
		super(owner, vrname, tagname, dataType, attr, relReqobj);
		addDescriptor(FieldKind.TEXT, "TransactionId", "TxnID", 2, 2, 0, 0);
		addDescriptor(FieldKind.REF, "TransactionType", "TxnType", 2, 2, 0, 0);
		addDescriptor(FieldKind.VALUE, "TransactionDate", "TxnDate", 2, 2, 0, 0);
		addDescriptor(FieldKind.TEXT, "RefNumber", "RefNumber", 2, 2, 0, 0);
		addDescriptor(FieldKind.REF, "LinkType", "LinkType", 2, 2, 0, 0);
		addDescriptor(FieldKind.REF, "Amount", "Amount", 2, 2, 0, 0);
		// The whole line requires server version 2.0.
		minServerVersion = "2.0";
	}

	public String getLineTag() { return "LinkedTxn"; }

	/**
	 * Empty open and close strings, unlike ExpenseLine's tags.
	 */
	public String getOpenXml() { return ""; }

	public String getCloseXml() { return ""; }
}
