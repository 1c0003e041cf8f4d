/*
 * Builds qbXML list requests around the element name a subclass returns from buildXmlHeader:
 * queries by ListID or FullName, and delete wrappers. GetByName either sends the query or, through
 * handleParams, returns its XML.
 */
package ZalveVik;

public abstract class ListRecord extends QbxmlMessage {
	public String openGetTag() {
		return new StringBuffer("<").append(buildXmlHeader()).append(
				"QueryRq><ListID>").toString();
	}

	/**
	 * An OwnerID of 0 is added only when version 2.0 is supported and there is no session ticket.
	 * For an account record the result is </ListID>, then that optional OwnerID, then
	 * </AccountQueryRq>.
	 */
	public String closeGetTag() {
		String phaseOut = "</ListID>";

		if (supportsVersion("2.0") && !hasSessionTicket())
			phaseOut += "<OwnerID>0</OwnerID>";

		phaseOut = phaseOut + "</" + buildXmlHeader() + "QueryRq>";

		return phaseOut;
	}

	public String openFullNameQuery() {
		return new StringBuffer("<").append(buildXmlHeader()).append(
				"QueryRq><FullName>").toString();
	}

	public String closeFullNameQuery() {
		String phaseOut = "</FullName>";

		if (supportsVersion("2.0") && !hasSessionTicket())
			phaseOut += "<OwnerID>0</OwnerID>";

		phaseOut = phaseOut + "</" + buildXmlHeader() + "QueryRq>";

		return phaseOut;
	}

	public String openDelTags() {
		return new StringBuffer("<ListDelRq><ListDelType>").append(
				buildXmlHeader()).append("</ListDelType>").toString();
	}

	public String closeDelTags() {
		return "</ListDelRq>";
	}

	/**
	 * Returns the name as given; a subclass can override it to reshape the already escaped name.
	 */
	public String normalizeName(String opaqueName) {
		return opaqueName;
	}

	public ListRecord(Object connection) {
		super(connection);
	}

	public void updateUnsupported() throws QbException2 {
	}

	public void sendGetByName(String fullName) throws QbException2 {
		// Trimming and escaping happen before the empty check, so a name made only of spaces
		// throws code 110.
		fullName = XmlSerializer.escapeXml(fullName.trim());

		if (fullName.equals(""))
			throw new QbException(110, "A full name must be "
					+ "specified to GetByName.");

		fullName = normalizeName(fullName);

		String xml = buildRequest() + openFullNameQuery() + fullName
				+ closeFullNameQuery() + buildRequestEnd();
		sendRequest(xml, 3);
	}

	public String buildGetByName(String fullName) throws QbException2 {
		String xml;
		fullName = XmlSerializer.escapeXml(fullName.trim());

		if (fullName.equals(""))
			throw new QbException(110, "A full name must be "
					+ "specified to GetByName.");

		fullName = normalizeName(fullName);

		// With useEnvelope off, only the query element is returned, without the request wrapper.
		if (useEnvelope)
			xml = buildRequest() + openFullNameQuery() + fullName
					+ closeFullNameQuery() + buildRequestEnd();
		else
			xml = openFullNameQuery() + fullName + closeFullNameQuery();

		return xml;
	}

	public String handleParams(XmlAttribute attr) throws QbException2 {
		// A valueless GetByName returns an empty string. Otherwise the XML is built and returned,
		// not sent.
		if (attr.matchesName("GetByName")) {
			if (attr.valueless)
				return "";

			return buildGetByName(attr.value);
		} else
			return super.handleParams(attr);
	}
}
