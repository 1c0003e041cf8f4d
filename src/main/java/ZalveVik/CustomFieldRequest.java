/*
 * Builds the XML body for adding, modifying or deleting one custom DataExt field value on a list
 * object or a transaction. The send methods hand buildXmlBody's action code and the matching open
 * and close tags to the inherited buildRequest, send the result raw and check the response. An
 * empty value turns a modify into a delete.
 */
package ZalveVik;

/**
 * Sets or clears a custom field.
 */
public class CustomFieldRequest extends QbxmlMessage {

	/**
	 * OWNER_LIST adds ListDataExtType and ListObjRef to the body, and OWNER_TXN adds
	 * TxnDataExtType and TxnID. The default ownerType of 0 adds neither.
	 */
	public static final int OWNER_LIST = 1;
	public static final int OWNER_TXN = 2;

	public int ownerType = 0;
	public String dataExtType = "";
	public String fieldName;
	public String fieldValue;
	public String objectId = "";

	public CustomFieldRequest(Object v) {
		super(v);
	}

	public String openGetTag() {
		return "";
	}

	public String closeGetTag() {
		return "";
	}
	
	public String openDelTags() {
		
		// Produces "<DataExtDelRq><DataExtDel>", and closeDelTags closes the two elements in
		// reverse order.
		return new StringBuffer().append("<").append(
				buildXmlHeader()).append("DelRq><").append(
				buildXmlHeader()).append("Del>").toString();
	}

	public String closeDelTags() {
		return new StringBuffer().append("</").append(
				buildXmlHeader()).append("Del></").append(
				buildXmlHeader()).append("DelRq>").toString();
	}

	public String buildXmlHeader() {
		return "DataExt";
	}

	public void initFields() {
	}

	public String buildXmlBody(int action) throws QbException2 {
		
		// OwnerID is always sent as "0".
		String s = "0";
		String output = "";
		
		output = output + "<OwnerID>" + s + "</OwnerID>";
		// An empty fieldName throws 999 before any name or owner element is added.
		if (fieldName.equals("") == true) {
			throw new QbException(999, "Field name cannot be empty.");
		}
		output = output + "<DataExtName>" + XmlSerializer.escapeXml(fieldName) + "</DataExtName>";
		
		if (ownerType == OWNER_LIST) {
			// Any type that starts with "Item" is sent as "Item"; for example, "ItemService"
			// becomes "Item".
			output = output + "<ListDataExtType>" + XmlSerializer.escapeXml(dataExtType.startsWith("Item") ? "Item" : dataExtType) + "</ListDataExtType>";
			output = output + "<ListObjRef><ListID>" + XmlSerializer.escapeXml(objectId) + "</ListID></ListObjRef>";
		}
		else if (ownerType == OWNER_TXN) {
			output = output + "<TxnDataExtType>" + XmlSerializer.escapeXml(dataExtType) + "</TxnDataExtType>";
			output = output + "<TxnID>" + XmlSerializer.escapeXml(objectId) + "</TxnID>";
		}
		
		// Action 5 is the delete request, which carries no value.
		if (action != 5) {
			output = output + "<DataExtValue>" + XmlSerializer.escapeXml(fieldValue) + "</DataExtValue>";
		}

		return output;
	}

	/**
	 * Sends the add request.
	 * @throws QbException2
	 */
	public void sendAdd() throws QbException2 {
		
		String s;
		
		s = buildRequest(0, openAddTags(), closeAddTags());
		checkErrorResponse(sendRawRequest(s), 0);
	}

	/**
	 * Sends a modify request, or a delete request when the value is empty.
	 * @throws QbException2
	 */
	public void sendMod() throws QbException2 {
		
		String s = "";

		if (fieldValue.equals("") == true) {
			// Issue the <Del> command.
			s = buildRequest(5, openDelTags(), closeDelTags());
		}
		else {
			// Issue the <Mod> command.
			s = buildRequest(1, openModTags(), closeModTags());
		}
		// A delete is still checked with action code 1, as a modify is.
		checkErrorResponse(sendRawRequest(s), 1);
	}

}
