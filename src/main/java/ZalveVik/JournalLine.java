/*
 * Describes one journal transaction line. The constructor registers seven descriptors with the
 * base LineObject: line id, account, amount, memo, entity, class and billable status. The
 * no-argument constructor registers none and leaves lineType empty. getOpenXml, getCloseXml and
 * getLineTag all read lineType each time they are called, so a change to it after construction
 * shows up in all three tags.
 */
package ZalveVik;

public class JournalLine extends LineObject {
	public String lineType = ""; 
	
	public String getOpenXml() {
			return new StringBuffer().append("<Journal")
					.append(lineType).append("Line>").toString();
	}
	
	public String getCloseXml() {
		return new StringBuffer().append("</Journal")
				.append(lineType).append("Line>").toString();
	}
	
	public JournalLine() {}
	
	public JournalLine(Object userMessageObj, String tagName, String lineName,
			int lineFormat, int setFormat, int getFormat, String type) {
		super(userMessageObj, tagName, lineName, lineFormat, setFormat, getFormat);
		addDescriptor(ElementBase.TYPE_STRING, "LineId",
						"TxnLineID",
						2,
						0,
						0, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE, "Account",
						"AccountRef",
						0,
						1,
						2, 0);
		addDescriptor(ElementBase.TYPE_CURRENCY, "Amount",
						"Amount",
						0,
						1,
						2, 0);
		addDescriptor(ElementBase.TYPE_STRING,"Memo",
						"Memo",
						1,
						1,
						2, 4095);
		addDescriptor(ElementBase.TYPE_REFERENCE,"Entity",
						"EntityRef",
						1,
						1,
						2, 0);
		addDescriptor(ElementBase.TYPE_REFERENCE,"Class",
						"ClassRef",
						1,
						1,
						2, 0);
		addDescriptor(ElementBase.TYPE_STRING,"BillableStatus",
						"BillableStatus",
						1,
						1,
						2,100);			
		// BillableStatus is tied to qbXML 3.0
		getLastDescriptor().contextKey = "3.0";
		// lineType is stored after every descriptor is added; with type "X" the tags become
		// <JournalXLine>, </JournalXLine> and JournalXLine.
		lineType = type;
	}
	
	public String getLineTag() {
		return new StringBuffer().append("Journal")
					.append(lineType).append("Line").toString();
	}
			
}
