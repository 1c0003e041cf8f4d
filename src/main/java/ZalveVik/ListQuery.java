package ZalveVik;

import java.util.Vector;

/**
 * Holds information about a QuickBooks list entity and builds the QBXML
 * requests used to query, fetch and delete list entries from name/value pairs.
 */

public class ListQuery extends QbxmlMessage {
	/** Contains the string tag used with &lt;XXXQueryRq&gt; in the request. */
	public String objectName = "";
	
	/** Contains the string tag used with &lt;XXXID&gt; when retrieving a
  	single QuickBooks entity by reference identifier, and with the
  	&lt;XXXDelRq&gt; tags of delete requests.
	*/
	public String objectType = "List";
	/**
	 * names and values are parallel: entry i of one belongs with entry i of the other. Duplicate
	 * names are allowed.
	 */
	private Vector names;
	private Vector values;
	public StringBuffer body = new StringBuffer();

	public String buildXmlHeader() {
		return objectName;
	}

	/**
	 * Returns the opening tags of a query for a single entity by reference identifier.
	 * @return the tags, customized with objectName and objectType
	 */
	public String openGetTag() {
		// Example: objectName "Customer" with objectType "List" gives "<CustomerQueryRq><ListID>".
		return String.valueOf(String.valueOf((new StringBuffer("<")).append(objectName)
				.append("QueryRq><").append(objectType).append("ID>")));
	}

	/**
	 * Returns the closing tags of a query for a single entity by reference identifier.
	 * @return the tags, customized with objectName and objectType
	 */
	public String closeGetTag() {
		return String.valueOf(String.valueOf((new StringBuffer("</")).append(objectType)
				.append("ID></").append(objectName).append("QueryRq>")));
	}

	/**
	 * Returns the opening tags of a query by full name.
	 * @return the tags, customized with objectName
	 */
	public String openGetByNameTag() {
		return String.valueOf(String.valueOf((new StringBuffer("<")).append(objectName)
				.append("QueryRq><FullName>")));
	}

	/**
	 * Returns the closing tags of a query by full name.
	 * @return the tags, customized with objectName
	 */
	public String closeGetByNameTag() {
		return String.valueOf(String.valueOf((new StringBuffer("</FullName></")).append(objectName)
				.append("QueryRq>")));
	}

	/**
	 * Returns the opening tags of a delete request, including the delete type.
	 * @return the tags, customized with objectName and objectType
	 */
	public String openDelTags() {
		// Example: objectName "Customer" with objectType "List" gives
		// "<ListDelRq><ListDelType>Customer</ListDelType>".
		return String.valueOf(String.valueOf((new StringBuffer("<")).append(objectType)
				.append("DelRq><").append(objectType)
				.append("DelType>").append(objectName).append("</")
				.append(objectType).append("DelType>")));
	}

	/**
	 * Returns the closing tag of a delete request.
	 * @return the tag, customized with objectType
	 */
	public String closeDelTags() {
		return String.valueOf(String.valueOf((new StringBuffer("</")).append(objectType)
				.append("DelRq>")));
	}

	public ListQuery(Object SLIS, Object requestID) {
		super(requestID);
		// Any other listener object is ignored and the inherited listener is left as it is.
		if (SLIS instanceof SessionListener) {
			listener = (SessionListener) SLIS;
		}
		// Creates the pair vectors. addPair and parseAndHook need them to exist.
		initFields();
	}

	public String buildAddRequest() {
		String request = "";

		try {
			// Any QbException2 is dropped here, and callers get an empty string instead.
			request = buildRequest(0, openAddTags(), closeAddTags());
		} catch (QbException2 ignored) {
			;
		}

		return request;
	}

	/**
	 * Removes all name/value pairs held by this object.
	 */
	public void initFields() {
		names = new Vector();
		values = new Vector();
	}

	/**
	 * Adds a name/value pair to be written into the request body.
	 * @param name The name of the field or attribute.
	 * @param value The value of the field or attribute.
	 */
	public void addPair(String name, String value) throws QbException {
		// The value goes into the request unchanged, so it must already be valid XML content.
		names.addElement(name);
		values.addElement(value);
	}

	/**
	 * Finds the value associated with a name contained in this object
	 * and returns it.
	 * @param name The name of the field or attribute.
	 * @return The value of the named field, or an empty string if it is not present.
	 */
	public String getPairValue(String name) throws QbException {
		// With duplicate names, the first pair added wins.
		int index = names.indexOf(name);
		return index == -1 ? "" : (String) values.elementAt(index);
	}

	/**
	 * Parses the given XML and adds the name and value of each child of the
	 * root element as a pair to this object.
	 * @param QBXML The XML to parse.
	 * @param queueAggregate Not used.
	 */
	public void parseAndHook(String QBXML, boolean queueAggregate) throws QbException {
		// These locals shadow the fields, so the vectors are reached through this.
		String[] names;
		String[] values;
		try {
			parser.reset();
			parser.setIgnoreWhitespace(true);
			parser.parse(QBXML);
			parser.setPath("/");
			String root = String.valueOf(parser.getElementName());
			root = "/".concat(root);
			parser.setPath(root);
			int recordCount = parser.getChildCount();
			names = new String[recordCount];
			values = new String[recordCount];

			for (int i = 0; i < recordCount; ++i) {
				String path = String.valueOf(root);
				// Children are addressed 1-based, e.g. root "/CustomerRet" with i = 0 gives
				// "/CustomerRet/[1]".
				path = String.valueOf(path + "/[" + (i + 1) + "]");
				parser.setPath(path);
				names[i] = parser.getElementName();
				// A leaf child stores its text and a nested child stores its inner XML, so only
				// one level becomes pairs.
				if (parser.getChildCount() == 0) {
					values[i] = parser.getElementText();
				} else {
					values[i] = parser.toXml();
				}

				// Added after any pairs already held; nothing is cleared here.
				this.names.addElement(new String(names[i]));
				this.values.addElement(new String(values[i]));
			}
		} catch (QbException2 parseError) {
			// Parser failures are reported as code 901 with the offending XML attached.
			throw new QbException(901, "Error in XML Parser:" + parseError.getMessage(), QBXML);
		}

	}

	public String buildRequest(int requestType, String openTags, String closeTags) throws QbException2 {
		// Order: prefix, open tags, pair body, close tags, suffix.
		String request = String.valueOf(buildRequest());
		request = String.valueOf(request) + openTags;
		String xmlBody = String.valueOf(buildXmlBody(requestType));
		request = String.valueOf(request) + xmlBody + closeTags + buildRequestEnd();
		return request;
	}

	public String buildXmlBody(int requestType) throws QbException {
		String xml = "";

		for (int i = 0; i < names.size(); ++i) {
			xml = String.valueOf(xml);
			String tag = String.valueOf((new StringBuffer("<")).append((String) names.elementAt(i)).append(">"));
			xml = xml.concat(String.valueOf(tag));
			xml = xml.concat(String.valueOf((String) values.elementAt(i)));
			tag = String.valueOf((new StringBuffer("</")).append((String) names.elementAt(i)).append(">"));
			xml = xml.concat(String.valueOf(tag));
			// request type 5 uses only the first pair
			if (requestType == 5) {
				// Setting i to the size ends the loop once the increment runs.
				i = names.size();
			}
		}

		return xml;
	}

	/**
	 * Sends a query for the list entry with the given full name.
	 * Only supported when objectType is 'List'.
	 * @param fullName The full name of the entry.
	 */
	public void sendGetByName(String fullName) throws QbException2 {
		if (!objectType.equals("List")) {
			throw new QbException(451, "This method is only supported if objectType = List.");
		} else {
			// Trimming throws NullPointerException on null. A name that is blank after trimming is
			// rejected with code 110.
			fullName = fullName.trim();
			if (fullName.equals("")) {
				throw new QbException(110, "A full name must be specified to GetByName.");
			} else {
				String request = String.valueOf(buildRequest());
				request = String.valueOf(request) + openGetByNameTag();
				String part = String.valueOf(fullName);
				request = String.valueOf(request) + part;
				part = String.valueOf(closeGetByNameTag());
				request = String.valueOf(request) + part + buildRequestEnd();
				sendRequest(request, 3);
			}
		}
	}

	/**
	 * Sends the given request XML and
	 * parses the response.
	 * @param xmlRequest The request XML.
	 * @return The response XML.
	 */
	public String sendRawXml(String xmlRequest) throws QbException2 {
		parser.reset();
		parser.setIgnoreWhitespace(true);
		response = "";
		// response is cleared first, so if processRequest throws it stays empty rather than holding a
		// previous reply.
		response = processRequest(xmlRequest, 0);
		parser.parse(response);
		return response;
	}

	/**
	 * Removes all of the data contained in this object and resets all fields.
	 */
	public void clearAll() throws QbException2 {
		body = new StringBuffer();
		parser.reset();
		super.clearAll();
	}

	public void clearBody() throws QbException {
		body = new StringBuffer();
	}

	public void appendBody(String xmlData) throws QbException {
		body.append(xmlData);
	}

	public void sendBody() throws QbException2 {
		response = "";
		String request = buildBodyRequest();
		request = sendRawRequest(request);
		parseResponse(request);
		// body is cleared only after the response parses, so a failed send keeps the body for
		// another attempt.
		clearBody();
	}

	public String buildBodyRequest() throws QbException2 {
		String request = String.valueOf(buildRequest());
		request = String.valueOf(request) + body.toString() + buildRequestEnd();
		return request;
	}

	private void parseResponse(String QBXML) throws QbException2 {
		try {
			parser.reset();
			parser.setIgnoreWhitespace(true);
			parser.parse(QBXML);
		} catch (QbException2 parseError) {
			throw new QbException(901, "Internal error in XML Parser (ParseForReturnedObject)");
		}

		// The signon status is checked only while a session ticket is held.
		if (!qboeFinalSessionTicket.equals("")) {
			QbException signonError = parseLoginError(parser,
					-1,
					"/QBXML/SignonMsgsRs/SignonTicketRs");
			if (signonError != null) {
				throw signonError;
			}
		}

		try {
			parser.setPath("/QBXML/QBXMLMsgsRs");
		} catch (QbException2 moveError) {
			throw new QbException(901, "Internal error in XML Parser (ParseForReturnedObject)");
		}

		int attributeCount = parser.getAttributeCount();

		// Attribute positions are 1-based. The presence of messageSetStatusCode alone is reported
		// as code 511.
		for (int i = 1; i <= attributeCount; ++i) {
			if (parser.getAttributeName(i).equals("messageSetStatusCode")) {
				throw new QbException(511,
						"The QBRequestId has been used previously for another request. Please use a different Id.");
			}
		}
	}

	/**
	 * Returns the XML of the aggregate at a 0-based index, or throws the status error carried by
	 * that aggregate.
	 */
	public String getResultAggregate(int index) throws QbException {
		Object result = null;
		String path = String.valueOf(new StringBuffer("/QBXML/QBXMLMsgsRs/[").append(index + 1).append("]"));

		try {
			parser.setPath(path);
		} catch (QbException2 moveError) {
			throw new QbException(902, "No aggregate exists at that index.");
		}

		// The first attribute is read as the status code and the third as its message, by
		// position. The code must be a non-empty run of digits, so a sign is rejected.
		if (parser.getAttributeValue(1).equals("")) {
			throw new QbException(901, "Failure to parse error code");
		} else {
			for (int i = 0; i < parser.getAttributeValue(1).length(); ++i) {
				if (parser.getAttributeValue(1).charAt(i) < '0'
						|| parser.getAttributeValue(1).charAt(i) > '9') {
					throw new QbException(901, "Failure to parse error code");
				}
			}

			int statusCode = Integer.parseInt(parser.getAttributeValue(1));
			String statusMessage = parser.getAttributeValue(3);
			QbException error = mapWarning(statusCode, statusMessage, -1);
			// A null error or code 0 counts as success.
			if (error != null && error.errorCode != 0) {
				throw error;
			} else {
				try {
					return parser.xmlAt(path);
				} catch (QbException2 xmlError) {
					throw new QbException(901,
							"Internal error in XML Parser (GetResultAggregate).");
				}
			}
		}
	}

	/**
	 * Maps the aggregate at a 0-based index to an object type name. Returns an empty string when
	 * there is no aggregate there.
	 */
	public String getResultObjName(int index) {
		String path = String.valueOf(String.valueOf((new StringBuffer("/QBXML/QBXMLMsgsRs/[")).append(index + 1).append("]")));

		try {
			parser.setPath(path);
		} catch (QbException2 moveError) {
			return "";
		}

		String name = parser.getElementName();
		// Prefix checks run first, so "ItemQueryRs" gives "Item" and never reaches the suffix
		// stripping.
		if (name.startsWith("Item")) {
			return "Item";
		} else if (name.startsWith("CreditCardCharge")) {
			return "CCCharge";
		} else if (name.startsWith("CreditCardCredit")) {
			return "CCCredit";
		} else {
			if (name.startsWith("Class")
					|| name.startsWith("CustomerType")
					|| name.startsWith("JobType")
					|| name.startsWith("PaymentMethod")
					|| name.startsWith("PayrollItemWage")
					|| name.startsWith("SalesTaxCode")
					|| name.startsWith("ShipMethod")
					|| name.startsWith("SalesRep") || name.startsWith("VendorType")) {
				name = "QBLists";
			} else if (name.endsWith("QueryRs")) {
				byte start = 0;
				byte suffixLength = 7;
				// Drops "QueryRs", e.g. "CustomerQueryRs" gives "Customer".
				name = name.substring(start, name.length() - suffixLength);
			} else if (name.endsWith("AddRs")
					|| name.endsWith("ModRs")) {
				// Drops "AddRs" or "ModRs", e.g. "CustomerAddRs" gives "Customer".
				name = name.substring(0, name.length() - 5);
			}

			return name;
		}
	}

	public int getResultCount() {
		try {
			parser.setPath("/QBXML/QBXMLMsgsRs");
		} catch (QbException2 moveError) {
			// Zero when the response has no message set.
			return 0;
		}

		return parser.getChildCount();
	}

	public void setResponse(String xml) throws QbException2 {
		// The old state is cleared first. A full QBXML document is parsed as a response, other
		// non-empty text becomes pairs, and empty text leaves the object cleared.
		clearAll();
		response = xml;
		if (xml.indexOf("<QBXML>") != -1) {
			parseResponse(xml);
		} else if (!xml.equals("")) {
			parseAndHook(xml, false);
		}

	}

	public String handleParams(XmlAttribute attribute) throws QbException2 {
		// Reading QueueAggregate returns the request built from body.
		if (attribute.matchesName("QueueAggregate") && attribute.valueless) {
			return buildBodyRequest();
		} else {
			return super.handleParams(attribute);
		}
	}

	public void updateUnsupported() throws QbException {
	}
}
