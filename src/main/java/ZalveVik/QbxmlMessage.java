/*
 * Builds qbXML request bodies for one record from its field array, sends add, mod, delete and get
 * requests through the inherited connection, and loads the returned object back into the fields.
 * Config-style reads and writes go through handleParams. It routes dotted names to special-field
 * hooks and reserved keywords to envelope, xpath, sender and import settings. Any other name goes
 * to a field, a custom DataExt value, an unmatched "extra" element or the superclass. Subclasses
 * supply the element header, the get and delete tags and initFields, which must fill fields and
 * fieldCount before any build or parse. Export wraps the body in an AcctSync-Export document with
 * a checksum, and import verifies that checksum before loading the single record.
 */
package ZalveVik;

import java.util.Vector;

public abstract class QbxmlMessage extends QBConnection {	
	
	/**
	 * Kept between calls: checkErrorResponse parses each response into this parser, and the xpath
	 * accessors at the end then navigate that same parsed document.
	 */
	public XmlSerializer parser = new XmlSerializer();
	public String response = "";
	/**
	 * Filled by importXml with the attributes of the AcctSync-Export root, such as Version and
	 * MIC, and read only by "import-" config queries; replaced on each import.
	 */
	private Vector tagNames, tagValues;
	/**
	 * Root children of the last parsed object that no field claimed; written back into the body
	 * only for export operations 7 and 8, and reset by clearAll and parseXmlFields.
	 */
	public Vector extraNames, extraValues;
	/**
	 * Custom field name and value pairs; these stay null until the first parse or setAttribute, so
	 * readers test for null first.
	 */
	public Vector dataExtNames, dataExtValues;
	/**
	 * Entries from "appendafter:" config writes: raw XML emitted right after the field with the
	 * named tag in buildXmlBody; cleared by clearAll.
	 */
	private Vector specialNames, specialValues;
	/**
	 * Only the first fieldCount slots are scanned, and null slots are skipped everywhere.
	 */
	public Field[] fields;
	public int fieldCount;
	public boolean useEnvelope = false;
	public static boolean debugMode = false;
	/**
	 * True only while exportXml builds its body, which makes suppressed fields drop out; importing
	 * is true only while an imported record is parsed.
	 */
	public boolean exporting = false;
	public boolean importing = false;
	private String senderName = "";
	private String senderAddress = "";
	public boolean forceLineItemUpdate = true;
	
	/**
	 * Element name prefix for every tag; if it returns "Customer", openAddTags yields
	 * "<CustomerAddRq><CustomerAdd>" and closeAddTags the matching closing pair.
	 */
	public abstract String buildXmlHeader();

	public String openAddTags() {
		return "<"+buildXmlHeader()+"AddRq><"+buildXmlHeader()+"Add>";
	}
	
	public String closeAddTags() {
		return "</"+buildXmlHeader()+"Add></"+buildXmlHeader()+"AddRq>"; 
	}
	
	public String openModTags() {
		return "<"+buildXmlHeader()+"ModRq><"+buildXmlHeader()+"Mod>";
	}
	
	public String closeModTags() {
		return "</"+buildXmlHeader()+"Mod></"+buildXmlHeader()+"ModRq>"; 
	}
	
	public abstract String openGetTag();
	public abstract String closeGetTag();
	public abstract String openDelTags();
	public abstract String closeDelTags();
	public abstract void initFields();
	
	/**
	 * Both checks compare only the leading region prefix of qbxmlVersion; isOceaniaOrUk is the
	 * same test without the CA prefix.
	 */
	public boolean isIntlCountry() {
		return super.qbxmlVersion.startsWith("CA") || super.qbxmlVersion.startsWith("OZ") ||
			   super.qbxmlVersion.startsWith("AU") || super.qbxmlVersion.startsWith("UK");
	}
	
	public boolean isOceaniaOrUk() {
		return super.qbxmlVersion.startsWith("OZ") || super.qbxmlVersion.startsWith("AU") ||
			super.qbxmlVersion.startsWith("UK");
	}
	
	/**
	 * Neither the fields nor the DataExt vectors are created here; fields come from initFields,
	 * which clearAll calls.
	 */
	public QbxmlMessage(Object owner) {
		super(owner);
		parser.reset();
		tagNames = new Vector();
		tagValues = new Vector();
		extraNames = new Vector();
		extraValues = new Vector();
		specialNames = new Vector();
		specialValues = new Vector();
	}
	
	/**
	 * Tag how resolveField matched a config name: the whole field, its ListId half or its FullName
	 * half.
	 */
	private static int KIND_PLAIN = 0;
	private static int KIND_ID = 1;
	private static int KIND_NAME = 2;
	
	/**
	 * Linear search by label; returns -100 when absent, and callers test for a negative index
	 * rather than for -1.
	 */
	public int indexOfField(String fieldName) {
		for (int x = 0; x < fieldCount; x++) {
			if (fields[x].fieldLabel.equals(fieldName)) return x;
		}
		return -100;
	}
	
	// Resolves a config name to a field index, recognising the "Name" and "Id" suffixes of reference fields
	private FieldRef resolveField(String name) {
		int index = indexOfField(name);
		
		if (index >= 0) return new FieldRef(index, KIND_PLAIN);
			
		int kind;

		// Example: "CustomerRefName" is not a label, so four characters are stripped and
		// "CustomerRef" is looked up with KIND_NAME. When a suffix matches but the base field does
		// not exist, the index stays negative, so callers must check the index before the kind.
		if (name.endsWith("Name")) {
			kind = KIND_NAME;
			index = indexOfField(name.substring(0, name.length()-4));
		}
		else if (name.endsWith("Id")) {
			kind = KIND_ID;
			index = indexOfField(name.substring(0, name.length()-2));
		}
		else kind = KIND_PLAIN;		
		return new FieldRef(index, kind);
	}
	
	/**
	 * Returns the first match among the first length entries, or -1; setting x to length ends the
	 * loop at that first match.
	 */
	public int indexOfName(String[] names, String name, int length) {
		int index = -1;
		for (int x = 0; x < length; x++) {
			if (names[x].equals(name)) {
				index = x;
				x = length;
			}
		}
		return index;
	}
	
	/**
	 * Returns the element index it consumed so parseXmlFields can mark it done. With setModified,
	 * a loaded field that isChanged does not already report is flagged modified.
	 */
	public int applyFieldValue(Field field, String[] names, String[] values, int length,
		boolean setModified) throws QbException2 {
		
		int x = indexOfName(names, field.getTagName(), length);
		
		if (x != -1) {
			field.loadValue(values[x]);
			if (setModified && !field.isChanged()) field.modified = true;
		}
		
		return x;
	}
	
	/**
	 * Runs the onBuildFields hook first, then emits fields in array order. The operation codes
	 * used in this class are 0 add, 1 mod, 3 get, 5 delete, and 7 or 8 for export with or without
	 * an Id.
	 */
	public String buildXmlBody(int operation) throws QbException2 {
		String body = "";
		int secondLength = 0;
		
		onBuildFields(operation);
		
		for (int x = 0; x < fieldCount; x++) {
			if (fields[x] == null) continue;

			if (exporting && fields[x].suppressed) continue;
			
			// mode codes: 0 required, 2 read-only, 3 special handling
			int code = fields[x].getModeCode(operation);
			boolean isSpecial = code == 3;
			
			// Mode 3 is resolved by the subclass; the base getSpecialField throws 903, so any
			// field reporting mode 3 requires an override.
			if (isSpecial) code = getSpecialField(x, operation);
						
			// A user-set value on a read-only field during a mod only raises a warning; the value
			// is still left out because code 2 fails the serialize test below.
			if (code == 2 && fields[x].modified && operation == 1) {
				onWarning(801, "User-set value of "+fields[x].fieldLabel+
					": "+fields[x].getValue()+" cannot be set for this operation. Ignoring.");
			}
			
			// Both checks reject a required field that is unchanged; the first gives a
			// context-specific message when the requirement came from getSpecialField.
			if (code == 0 && !fields[x].isChanged() && isSpecial)
				throw new QbException(201,
					"Field "+fields[x].fieldLabel+" is required in this context.");
			
			if (code == 0 && !fields[x].isChanged())
				throw new QbException(201, 
					"Required field "+fields[x].fieldLabel+" not specified.");
						
			if (code != 2 && fields[x].shouldSerialize(operation)) {
				if (!exporting || !fields[x].suppressed)
					body += fields[x].toXmlMode(operation);
			}

			// Appended content depends only on the tag name, so it is emitted even when the field
			// itself was skipped. indexOf finds the first entry, so only the first registration
			// per tag is used.
			int specialIndex = specialNames.indexOf(fields[x].getTagName());
			if (specialIndex != -1) {
				body += specialValues.elementAt(specialIndex);
			}
		}
		
		// Extras are written only for export, so unknown elements round-trip through export and
		// import but never enter add or mod requests.
		if ((operation == 7 || 
			 operation == 8) && extraNames.size() > 0) {
			for (int x = 0; x < extraNames.size(); x++) {
				body += "<"+extraNames.elementAt(x)+">";
				body += extraValues.elementAt(x);
				body += "</"+extraNames.elementAt(x)+">";
			}
		}
		
		return body;
	}
	
	/**
	 * Wraps the body in the envelope produced by the inherited buildRequest and buildRequestEnd.
	 */
	public String buildRequest(int operation, String openTag, String closeTag) throws QbException2 {
		return buildRequest()+openTag+buildXmlBody(operation)+closeTag+buildRequestEnd();
	}
	
	private boolean isIdChanged() {
		for (int x = 0; x < fieldCount; x++) {
			if (fields[x] == null) continue;
			
			if (fields[x].fieldLabel.equals("Id"))
				if (fields[x].isChanged()) return true;
		}
		
		return false;
	}
	
	/**
	 * Exports as operation 7 when an "Id" field is changed, otherwise 8. The finally block clears
	 * exporting even when a required-field check throws.
	 */
	public String exportXml() throws QbException2 {
		exporting = true;
		int operation = 8;
		if (isIdChanged()) operation = 7;
		
		String body;
		try {
			body = buildXmlBody(operation);
		}
		finally {
			exporting = false;
		}
		String openTag = "<"+buildXmlHeader()+">";
		String closeTag = "</"+buildXmlHeader()+">";
		
		String sender = "";
		if (!senderName.equals("")) {
			sender += "<SenderName>"+senderName+"</SenderName>";
		}
		if (!senderAddress.equals("")) {
			sender += "<SenderAddress>"+senderAddress+"</SenderAddress>";
		}
		
		// The MIC covers the sender elements plus the record element; importXml recomputes it over
		// the text from the first child tag to the closing root tag.
		String content = sender + openTag+body+closeTag;
		int mic = MicChecksum.computeChecksum(content);
		
		String req = "<?xml version=\"1.0\" ?>";
		req += "<AcctSync-Export Version=\"1.0.2";
		req += "\" MIC=\""+mic+"\">";
		req += content+"</AcctSync-Export>";
		
		return req;
	}
	
	public void exportSelf(Object file) throws QbException2 {
		exportXml();
	}
	
	public boolean isOwnElement(String name) {
		return name.equals(buildXmlHeader());
	}

	/**
	 * Order: parse, then collect root attributes, verify the MIC, and only then load children, so
	 * a bad checksum stops the import before any field changes.
	 */
	public void importXml(String xmlString) throws QbException2 {
		try {
			tagNames = new Vector();
			tagValues = new Vector();
			XmlSerializer data = new XmlSerializer();
			data.reset();
			data.setValidate(true);
			data.parse(xmlString);
			
			data.setPath("/AcctSync-Export");
			
			String mic = "";
			String version = "";
			// Attribute positions are 1-based, and every attribute is kept for later "import-"
			// queries.
			for (int x = 1; x <= data.getAttributeCount(); x++) {
				tagNames.add(data.getAttributeName(x));
				tagValues.add(data.getAttributeValue(x));
				if (data.getAttributeName(x).equals("Version"))
					version = data.getAttributeValue(x);
				if (data.getAttributeName(x).equals("MIC"))
					mic = data.getAttributeValue(x);
			}
		
			// Starts at the first '<' after the root's opening tag and ends before
			// "</AcctSync-Export>", so any text between the last child and the closing tag is part
			// of the checked span.
			int micStart = xmlString.indexOf("<", xmlString.indexOf("<AcctSync-Export")+1);
			int micEnd = xmlString.indexOf("</AcctSync-Export>");
			String micSource = xmlString.substring(micStart, micEnd);
			
			MicChecksum.verifyChecksum(micSource, mic);
			
			int max = data.getChildCount();
			int objects = 0;
			
			// loop through children of connector
			for (int x = 1; x <= max; x++) {
				data.setPath("/AcctSync-Export/["+x+"]");
				String name = data.getElementName();
				
				if (name.equals("SenderName")) senderName = data.getElementText();
				else if (name.equals("SenderAddress")) senderAddress = data.xmlAt("/AcctSync-Export/["+x+"]");
				else {
					// Anything other than SenderName, SenderAddress or this class's own element is
					// rejected, and a second record element is rejected as well, both with code
					// 500.
					if (!isOwnElement(name)) 
						throw new QbException(500, 
									  "Import: Unrecognized element "+name+".");
					else {
						objects++;
						if (objects > 1) 
							throw new QbException(500, "Can't import multiple objects at once.");
					}
					
					// The record text is cut from the raw string at the first "<name>" and the
					// first "</name>", so the opening tag must carry no attributes. Loading with
					// setModified true makes the imported values count as user-set.
					int start = xmlString.indexOf("<"+name+">");
					String endTag = "</"+name+">";
					int end = xmlString.indexOf(endTag);
					String thisPart = xmlString.substring(start, end+endTag.length());
					importing = true;
					parseAndHook(thisPart, true);
					importing = false;
				}
			}
		}
		catch (QbException2 e) {
			importing = false;
			if (e instanceof QbException) throw e;
			else throw new QbException(500, "Invalid data for import.");
		}
	}
	
	/**
	 * Line items, line groups, the cash back and DataExt are handled elsewhere, so they never go into the
	 * extras: neither as returned (...Ret) nor as an export writes them (...Add, journal and per-item lines).
	 */
	private boolean isReturnElement(String name) {
		if (name.indexOf("LineRet") != -1 || name.indexOf("LineAdd") != -1) return true;
		if (name.indexOf("LineGroupRet") != -1 || name.indexOf("LineGroupAdd") != -1) return true;
		if (name.equals("JournalDebitLine") || name.equals("JournalCreditLine")) return true;
		if (name.startsWith("PriceLevelPerItem") || name.startsWith("CashBackInfo")) return true;
		if (name.equals("DataExtRet")) return true;
		return false;
	}
	
	/**
	 * The Dummy wrapper gives the DataExtRet children a single root. The dataExtNames list must
	 * already exist; parseXmlFields creates it before calling here.
	 */
	public void addDataExt(String xml) throws QbException2 {
		xml = "<Dummy>"+xml+"</Dummy>";
		XmlReader sso;
		sso = new XmlSerializer();
		try {
			sso.reset();
			sso.setValidate(true);
			sso.parse(xml);
			sso.setPath("/Dummy/DataExtName");
			String name = sso.getElementText();
			sso.setPath("/Dummy/DataExtValue");
			String value = sso.getElementText();
			dataExtNames.add(name);
			dataExtValues.add(value);
		}
		catch (QbException2 e) {
			throw new QbException(901, "Error in XML Parser:"+e.getMessage());
		}
	}
	
	/**
	 * Each direct child of the root becomes one name and value pair: leaf elements give their
	 * text, nested elements their XML. Example: with children ListID, Name and Foo, where fields
	 * cover only the first two, Foo becomes an extra readable through the "Foo" config name.
	 */
	public void parseXmlFields(String xmlString, boolean setModified) throws QbException2 {
		XmlSerializer sso = new XmlSerializer();
		try {
			sso.reset();
			sso.setValidate(true);
			sso.parse(xmlString);
			
			sso.setPath("/");
			String startName = "/"+sso.getElementName();
			sso.setPath(startName);
			
			String[] names;
			String[] values;
			int max = sso.getChildCount();
			
			names = new String[max];
			values = new String[max];

			for (int x = 0; x < max; x++) {
				sso.setPath(startName+"/["+(x+1)+"]");
				names[x] = sso.getElementName();
				if (sso.getChildCount() == 0) values[x] = sso.getElementText();
				else values[x] = sso.xmlAt(startName+"/["+(x+1)+"]");
			}

			boolean[] done = new boolean[max];
			
			// Extras and DataExt lists are replaced on every parse, so values from an earlier
			// parse are lost.
			extraNames = new Vector();
			extraValues = new Vector();
			dataExtNames = new Vector();
			dataExtValues = new Vector();

			for (int x = 0; x < max; x++) done[x] = false;
			for (int x = 0; x < fieldCount; x++) {
				if (fields[x] == null) continue;

				// Each field claims the first child with its tag; two fields sharing a tag would
				// both load that same child.
				int fieldIndex = applyFieldValue(fields[x], names, values, max, setModified);

				if (fieldIndex != -1) done[fieldIndex] = true;
			}
			
			// unmatched elements are kept as extras, except line items and DataExt, which is collected separately
			for (int x = 0; x < max; x++) {
				if (!done[x] && !isReturnElement(names[x])) {
					extraNames.add(names[x]);
					extraValues.add(values[x]);
				}
				// DataExtRet is checked independently of the done flag, and isReturnElement keeps
				// it out of the extras, so it lands only in the DataExt lists.
				if (names[x].equals("DataExtRet")) {
					addDataExt(values[x]);
				}
			}		
		}
		catch (QbException2 e) {
			throw new QbException(901, "Error in XML Parser:"+e.getMessage(), xmlString);
		}
	}
	
	/**
	 * Hook called by parseAndHook after the fields are loaded; empty here.
	 */
	public void onXmlParsed(String xmlString) throws QbException2 {
		
	}
	
	public void parseAndHook(String xmlString, boolean setModified) throws QbException2 {
		parseXmlFields(xmlString, setModified);
		onXmlParsed(xmlString);
	}
	
	/**
	 * Checks three things in order. The sign-on error is checked only when qboeFinalSessionTicket
	 * is non-empty. Then any messageSetStatusCode attribute on QBXMLMsgsRs is treated as a reused
	 * request id. Then the first response's first attribute is read as the status code and its
	 * third as the message. On status 0 it returns that response's XML.
	 */
	public String checkErrorResponse(String xmlString, int operation) throws QbException2 {
		QbException error = null;
		try {
			parser.reset();
			parser.setValidate(true);
			parser.parse(xmlString);
			
			if (!qboeFinalSessionTicket.equals(""))
				error = parseLoginError(parser, operation, "/QBXML/SignonMsgsRs/SignonTicketRs");
						
			if (error == null) {
				parser.setPath("/QBXML/QBXMLMsgsRs");
				int len = parser.getAttributeCount();
				
				for (int x = 1; x <= len; x++) {
					if (parser.getAttributeName(x).equals("messageSetStatusCode")) {
						error = new QbException(511, 
						"The QBRequestId has been used previously for another request. Please use a different Id.");
					}
				}
			}
			
			if (error == null) {
				parser.setPath("/QBXML/QBXMLMsgsRs/[1]");

				// The status and message are read by attribute position, not name; a non-numeric
				// first attribute surfaces as 901 through the NumberFormatException handler.
				error = mapWarning(Integer.parseInt(parser.getAttributeValue(1)), 
									XmlSerializer.unescapeXml(parser.getAttributeValue(3)),
									operation);
		
				if (error.getErrorCode() == 0) {
					return parser.xmlAt("/QBXML/QBXMLMsgsRs/[1]");
				}
			}
		}
		catch (NumberFormatException e) {
			throw new QbException(901, 
				"Failure to parse error code", xmlString);
		}
		catch (QbException2 e) {
			throw new QbException(901, 
				"Internal error in XML Parser (ParseForReturnedObject)", xmlString);
		}
		
		// Only errors with a non-zero code are thrown; an earlier error object carrying code 0
		// falls through and returns an empty string.
		if (error.getErrorCode() != 0) {
			throw error;
		}
		
		return "";
	}
	
	/**
	 * The error check runs before clearAll, so a failed request leaves the fields intact, while
	 * success clears them before the returned object reloads them.
	 */
	public void sendRequest(String str, int operation) throws QbException2 {
		if (debugMode) printMessage("\n\n*** DEBUGGING INFO --- Outgoing To QB: \n"+str);
		String retval = sendRawRequest(str);	
		if (debugMode) printMessage("\n\n*** DEBUGGING INFO --- Incoming From QB: \n"+retval);
		
		retval = checkErrorResponse(retval, operation);
		clearAll();

		// responses to get (3), mod (1) and add (0) carry the object back
		if (operation == 3 ||
			operation == 1 ||
			operation == 0) {
			// Delete (5) leaves response empty and the fields cleared.
			response = retval;
			parseAndHook(retval, false);
		}
		else response = "";
	}
	
	public void onBuildFields(int operation) throws QbException2 {
		
	}
	
	/**
	 * Base version throws 903; required for any field whose mode code is 3.
	 */
	public int getSpecialField(int index, int operation) throws QbException2 {
		throw new QbException(903, "Internal Error: Special usage for field "+index+" under operation "+operation+" should not exist");
	}
	
	/**
	 * Reached from setFieldFlag for out-of-range indexes; the base version always throws 303.
	 */
	public void setFieldIndex(int index, int value)  throws QbException2 {
		throw new QbException(303, "Invalid field index "+index);
	}
	
	/**
	 * Always throws 421 in this class, and sendMod calls it before sending, so mod works only
	 * where a subclass overrides this.
	 */
	public void updateUnsupported() throws QbException2 {
		throw new QbException(421, "Update is not supported for this component." );
	}
	
	/**
	 * A full envelope is detected by the "<QBXML>" substring and checked as an add; bare object
	 * XML is parsed directly, and an empty string leaves the fields just cleared.
	 */
	public void setResponse(String xmlString) throws QbException2 {
		clearAll();
		if (xmlString.indexOf("<QBXML>") != -1) xmlString = checkErrorResponse(xmlString, 0);
		response = xmlString;
		if (!xmlString.equals("")) parseAndHook(xmlString, false);
	}
	
	public void sendAdd() throws QbException2 {
		sendRequest(buildRequest(0, openAddTags(), closeAddTags()), 0);
	}
	
	public void sendMod() throws QbException2 {
		ensureParsed(false);
		updateUnsupported();
		sendRequest(buildRequest(1, openModTags(), closeModTags()), 1);
	}
	
	public void sendDelete() throws QbException2 {
		sendRequest(buildRequest(5, openDelTags(), closeDelTags()), 5);	
	}
	
	/**
	 * The id is trimmed and inserted as is between the get tags; an empty id is rejected with 110
	 * before anything is sent.
	 */
	public void sendGet(String listId) throws QbException2 {
		listId = listId.trim();
		if (listId.equals("")) throw new QbException(110,  "An Id must be specified to Get.");
		sendRequest(buildRequest()+openGetTag()+listId+closeGetTag()+buildRequestEnd(), 3);
	}
	
	/**
	 * Default targets for dotted "Object.Field" names; both throw 401 unless a subclass overrides
	 * them.
	 */
	public String missingField(String object, String field, int index) throws QbException2 {
		throw new QbException(401, "The field does not exist: "+object+"."+field+"["+index+"]");
	}
	
	public void missingFieldSet(String object, String field, String value, int index)  throws QbException2 {
		throw new QbException(401, "The field does not exist: "+object+"."+field+"["+index+"]");
	}

	/**
	 * Splits "Object.Field" at the first dot, and a Name or Id suffix wraps the value. Example:
	 * "Line.ItemRefId" set to "80000001" calls missingFieldSet("Line", "ItemRef",
	 * "<ListId>80000001</ListId>", index). Any failure in parsing, including the missing dot,
	 * becomes 112.
	 */
	private void setSpecialField(XmlAttribute attr) throws QbException2 {
		String adoString = attr.name;
		String attrName = attr.value;
		int index = -1;
		String objectType;
		String fieldName;
		try {
			int x = adoString.indexOf(".");
			index = attr.index;
			if (x == -1) {
				throw new QbException(112, "Incorrect special field syntax.");
			}
			objectType = adoString.substring(0, x);
			fieldName = adoString.substring(x+1);
			if (fieldName.endsWith("Name")) {
				fieldName = fieldName.substring(0, fieldName.length()-4);
				attrName = "<FullName>"+attrName+"</FullName>";
			}
			else if (fieldName.endsWith("Id")) {
				fieldName = fieldName.substring(0, fieldName.length()-2);
				attrName = "<ListId>"+attrName+"</ListId>";
			}
		}
		catch (Exception e) {
			throw new QbException(112, "Incorrect special field syntax.");
		}
		missingFieldSet(objectType, fieldName, attrName, index);
	}
	
	
	/**
	 * TransactionId and LineId keep their suffix. For Name or Id names, the raw XML from
	 * missingField is loaded into a throwaway ReferenceField to pick out its fullName or listId.
	 */
	private String readSpecialField(XmlAttribute attr) throws QbException2 {
		String adoString = attr.name;
		int index = -1;
		
		try {
			int x = adoString.indexOf(".");
			index = attr.index;
			if (x == -1) {
				throw new QbException(112, "Incorrect special field syntax.");
			}
			String objectType = adoString.substring(0, x);
			String fieldName = adoString.substring(x+1);
			String mod = "";
			if (fieldName.endsWith("Name")) {
				fieldName = fieldName.substring(0, fieldName.length()-4);
				mod = "Name";
			}
			else if (fieldName.endsWith("Id") && !(fieldName.equals("TransactionId") || fieldName.equals("LineId"))) {
				fieldName = fieldName.substring(0, fieldName.length()-2);
				mod = "Id";
			}
			String ret = missingField(objectType, fieldName, index);
			
			if (mod.equals("")) return ret;
			
			else {
				ReferenceField temp = new ReferenceField(null, "", "", "", 0, 0, 2);
				temp.loadValue(ret);
				if (mod.equals("Name")) return temp.fullName;
				else return temp.listId; 
			}
		} 
		catch (Exception e) {
			// QbException2 errors, such as the 401 from missingField, keep their code; any other
			// exception becomes 112.
			if (e instanceof QbException2) throw (QbException2)e;
			else throw new QbException(112, "Incorrect special field syntax.");
		}
	}
	
	/**
	 * Needs qbXML 3.0 or later and an Id, so the object must already be retrieved. An empty cached
	 * value means add, which is skipped when the new value is also empty; otherwise it sends a
	 * mod. On success the local cache is updated, and an empty value removes the entry.
	 */
	public void setAttribute(String field, String value) throws QbException2 {
		if (!supportsVersion("3.0")) 
			throw new QbException(752, "Setting custom fields requires that QBXMLVersion be at least 3.0.");
		
		String ret = getCustomField(field);
		
		CustomFieldRequest cfr = new CustomFieldRequest(owner);
		cfr.owner = owner;
		cfr.listener = listener;
		cfr.fieldName = field;
		cfr.fieldValue = value;
		// Owner type 1 marks list records and 2 request objects; otherwise the request keeps its
		// default.
		if (this instanceof ListRecord) cfr.ownerType = 1;
		else if (this instanceof BaseRequestObject) cfr.ownerType = 2;

		
		cfr.dataExtType = buildXmlHeader();	
		String id = handleParams(new XmlAttribute("Id"));
		
		if (id == null || id.equals("")) throw new QbException(-1, "You must retreive this object from QuickBooks before setting custom fields.");
		cfr.objectId = id;
		
		cfr.setConnectionString(connectionString);
		cfr.setQbxmlVersion(super.qbxmlVersion);
		
		if (ret.equals("")) {
			if (value.equals("")) return;
			else cfr.sendAdd();
		}
		else cfr.sendMod();
		
		if (dataExtNames == null) {
			dataExtNames = new Vector();
			dataExtValues = new Vector();
		}
		int indx = dataExtNames.indexOf(field);
		if (indx == -1) {
			dataExtNames.add(field);
			dataExtValues.add(value);
		}
		else {
			if (!value.equals("")) dataExtValues.set(indx, value);
			else {
				dataExtNames.remove(indx);
				dataExtValues.remove(indx);
			}
		}

	}
	
	/**
	 * The match ignores case; "" is returned both for an absent field and an empty value, so
	 * callers cannot tell the two apart.
	 */
	public String getCustomField(String field) throws QbException2 {
		if (dataExtNames == null) return "";
		for (int x = 0; x < dataExtNames.size(); x++) {
			if (((String)dataExtNames.get(x)).toLowerCase().equals(field.toLowerCase())) {
				return (String)dataExtValues.get(x);
			}
		}
		return "";
	}
	
	/**
	 * String-keyed special-field hooks do nothing by default.
	 */
	public void setSpecialField(String field, String value) throws QbException2 {}; // default to nothing. 
	public String getSpecialField(String field) throws QbException2 { return ""; }; 
	
	/**
	 * An in-range index sets the field's macro state; any other index goes to setFieldIndex, which
	 * throws 303 in this class.
	 */
	public void setFieldFlag(int index, int state) throws QbException2 {
		if (index >= 0 && index < fieldCount) fields[index].macro = state;
		else setFieldIndex(index, state);
	}
	
	/**
	 * Rebuilds the fields and drops extras and appendafter entries, but keeps the DataExt lists,
	 * import attributes and sender values.
	 */
	public void clearAll() throws QbException2 {
		initFields();
		extraNames = new Vector();
		extraValues = new Vector();
		specialNames = new Vector();
		specialValues = new Vector();
		renewMessageSetId();
	}
	
	/**
	 * A valueless attribute is a read, otherwise a write. Dotted names are tested first, then the
	 * reserved keywords, then fields. A write to a read-only keyword such as XChildren, and any
	 * acctsync-import or appendafter call, ends at the final return of "".
	 */
	public String handleParams(XmlAttribute tmpAttr) throws QbException2 {
		String retval = "";
		// Stays 1 unless a "ro-" prefix sets it to 0, which bypasses the read-only check on
		// writes.
		int operation = 1;

		if (tmpAttr.name.indexOf('.') != -1) {
			if (!tmpAttr.valueless) {
				setSpecialField(tmpAttr);
				return "";
			}
			else return readSpecialField(tmpAttr);
		}
		else if (tmpAttr.matchesName("FullRequest")) {
			if (!tmpAttr.valueless) {
				useEnvelope = tmpAttr.getBoolean();
				return "";
			}
			else return retval+useEnvelope;
		}
		else if (tmpAttr.matchesName("xpath")) {
			if (!tmpAttr.valueless) {
				setXpath(tmpAttr.value);
				return "";
			}
			else return getXpathRaw();
		}
		else if (tmpAttr.matchesName("XChildren")) {
			if (tmpAttr.valueless) return retval+getXpathCount();
		}
		else if (tmpAttr.matchesName("XElement")) {
			if (tmpAttr.valueless) return getXpathName();
		}
		else if (tmpAttr.matchesName("XText")) {
			if (tmpAttr.valueless) return getXpathValue();
		}
		
		else if (tmpAttr.matchesName("Get")) {
			if (!tmpAttr.valueless) return buildGetXml(tmpAttr.value);
			else return retval;
		}
		else if (tmpAttr.matchesName("sendername")) {
			if (!tmpAttr.valueless) {
				senderName = tmpAttr.value;
				return "";
			}
			else return senderName;
		}
		else if (tmpAttr.matchesName("senderaddress")) {
			if (!tmpAttr.valueless) {
				senderAddress = tmpAttr.value;
				return "";
			}
			else return senderAddress;
		}
		else if (tmpAttr.matchesName("sendrawxml") && !tmpAttr.valueless) {
			String param2 = tmpAttr.value.trim();
			return processRequest(param2, 0);
		}
		else if (tmpAttr.name.startsWith("import-") && tmpAttr.valueless) {
			String name = tmpAttr.name.substring(7);
			
			int index = 0;
			while (index < tagNames.size() && !name.equals(tagNames.elementAt(index))) index++;
			
			if (index >= tagNames.size()) 
				throw new QbException(401, tmpAttr.name+" may not be accessed by a Config query");
			else return (String) tagValues.elementAt(index);
		}
		else if (tmpAttr.matchesName("acctsync-import") && !tmpAttr.valueless) {
			importXml(tmpAttr.value);
		}
		else if (tmpAttr.matchesName("forcelineitemupdate")) {
			if (!tmpAttr.valueless) {
				forceLineItemUpdate = tmpAttr.getBoolean();
				return "";
			}
			else return forceLineItemUpdate ? "True" : "False";
		}
		else if (tmpAttr.name.toLowerCase().startsWith("appendafter:")) {
			if (!tmpAttr.valueless) {
				String attributeName = tmpAttr.name.substring(12).trim();
				specialNames.add(attributeName);
				specialValues.add(tmpAttr.value);
			}
		}
		else {
			// a "ro-" prefix allows writing read-only fields
			String name;
			
			if (tmpAttr.name.startsWith("ro-")) {
				name = tmpAttr.name.substring(3);	
				operation = 0;
			}
			else name = tmpAttr.name;

			name = name.trim();
			FieldRef fieldRef = resolveField(name);
			
			if (tmpAttr.valueless) {
				if (fieldRef.first >= 0) {
					// fieldCode 1 marks write-only fields, blocked for reads; fieldCode 0 marks
					// read-only fields, blocked for writes unless "ro-" was used.
					if (fields[fieldRef.first].fieldCode == 1)
						throw new QbException(403, "Read access attempted of write only field "+name);
					else {
						if (fieldRef.second == KIND_PLAIN) return fields[fieldRef.first].getValue();
						else {
							ReferenceField rf;
							try {
								// A Name or Id suffix resolved to a field that is not a
								// ReferenceField fails this cast and is reported as 999.
								rf = (ReferenceField)fields[fieldRef.first];
							}
							catch (Exception e) {
								throw new QbException(999, "Error parsing config name.");
							}
							if (fieldRef.second == KIND_ID) return rf.listId;
							else return rf.fullName;
						}
					}
				}
				else {
					// not a QB field: look in custom fields, then in unmatched elements
					String exists = getCustomField(tmpAttr.name);
					if (!exists.equals("")) return exists;

					
					int xx = extraNames.indexOf(tmpAttr.name);
					if (xx != -1) return (String)extraValues.elementAt(xx);
					
					return super.handleParams(tmpAttr);
				}
			}
			else {
				if (fieldRef.first >= 0) {
					if (fields[fieldRef.first].fieldCode == 0 && operation != 0)
						throw new QbException(402, "Write access attempted of read only field "+name);
					else {
						// The field is flagged modified before its value is loaded, for plain and
						// reference halves alike.
						fields[fieldRef.first].modified = true;
						if (fieldRef.second == KIND_PLAIN) fields[fieldRef.first].loadValue(tmpAttr.value);
						else {
							ReferenceField rf;
							try {
								rf = (ReferenceField)fields[fieldRef.first];
							}
							catch (Exception e) {
								throw new QbException(999, "Error parsing special field name.");
							}
							if (fieldRef.second == KIND_ID) rf.setListId(tmpAttr.value);
							else if (fieldRef.second == KIND_NAME) rf.setFullName(tmpAttr.value);
						}
						return "";
					}
				}
				else {
					return super.handleParams(tmpAttr);
				}
			}
		}
		return retval;
	}
			

	/**
	 * Same builders as sendAdd and sendMod but without sending; the envelope is added only when
	 * useEnvelope (the "FullRequest" setting) is on, and any QbException2, such as a missing
	 * required field, yields "".
	 */
	public String toAddXml() {
		try {
			if (useEnvelope)
				return buildRequest()+openAddTags()+buildXmlBody(0)+closeAddTags()+buildRequestEnd();
			else
				return openAddTags()+buildXmlBody(0)+closeAddTags();
		}
		catch (QbException2 e) {
			return "";
		}
	}
	
	public String toModXml() {
		try {
			if (useEnvelope) 
				return buildRequest()+openModTags()+buildXmlBody(1)+closeModTags()+buildRequestEnd();
			else
				return openModTags()+buildXmlBody(1)+closeModTags();
		}
		catch (QbException2 e) {
			return "";
		}
	}
	
	/**
	 * Same id rules as sendGet; the envelope depends on useEnvelope.
	 */
	public String buildGetXml(String listId) throws QbException2 {
		listId = listId.trim();
		if (listId.equals("")) throw new QbException(110,  "An Id must be specified to Get.");
		if (useEnvelope) return buildRequest()+openGetTag()+listId+closeGetTag()+buildRequestEnd();
		else return openGetTag()+listId+closeGetTag();
	}
	
	/**
	 * These accessors act on parser, which holds the last response checked by checkErrorResponse.
	 */
	public void setXpath(String xpath) throws QbException2 {
		parser.setPath(xpath);
	}
	
	public String getXpathRaw() {
		return parser.getPath();
	}
	
	public int getXpathCount() {
		return parser.getChildCount();
	}
	
	public String getXpathName() {
		return parser.getElementName();
	}
	
	public String getXpathValue() {
		return parser.getElementText();
	}
}
