/*
 * Linked transaction entry. The constructor registers six descriptors, all with the flags 2, 2, 0,
 * 0, and sets filterOne to 2.0. getLineTag names the element LinkedTxn, and the open and close XML
 * methods both return empty strings.
 */
package ZalveVik;

public class TxnInfo extends LineObject
{

	public TxnInfo(Object owner,  String vrname,  String tagname,
	    int dataType,  int attr,  int relReqobj)
	{
		super(owner, vrname, tagname, dataType, attr, relReqobj);
		addDescriptor(ElementBase.TYPE_STRING, "TransactionId", "TxnID", 2, 2, 0, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "TransactionType", "TxnType", 2, 2, 0, 0);
		addDescriptor(ElementBase.TYPE_DATE, "TransactionDate", "TxnDate", 2, 2, 0, 0);
		addDescriptor(ElementBase.TYPE_STRING, "RefNumber", "RefNumber", 2, 2, 0, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "LinkType", "LinkType", 2, 2, 0, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "Amount", "Amount", 2, 2, 0, 0);
		filterOne = "2.0";
	}

	public String getLineTag() { return "LinkedTxn"; }

	public String getOpenXml() { return ""; }

	public String getCloseXml() { return ""; }
}
