/*
 * Checks XmlReader path selection by element name and by 1-based position, the 1-based attribute
 * accessors with "" out of range, decoded text, subtree serialization through xmlAt, and the error
 * codes for a path before any parse, a wrong root, a missing child and malformed markup.
 */
package ZalveVik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class XmlReaderTest {
	private static final String DOC = "<QBXML><QBXMLMsgsRs><CustomerAddRs statusCode=\"0\" statusSeverity=\"Info\" statusMessage=\"OK\">"
			+ "<CustomerRet><ListID>1-1</ListID><Name>A &amp; B</Name></CustomerRet></CustomerAddRs></QBXMLMsgsRs></QBXML>";

	@Test
	void selectsByNameAndPositionAndSerializes() throws Exception {
		XmlSerializer r = new XmlSerializer();
		r.parse(DOC);
		// "[1]" under QBXMLMsgsRs selects its first child, CustomerAddRs.
		r.setPath("/QBXML/QBXMLMsgsRs/[1]");
		assertEquals("CustomerAddRs", r.getElementName());
		assertEquals("statusCode", r.getAttributeName(1));
		// Attributes keep source order, so 3 is statusMessage, and 4 is past the end.
		assertEquals("OK", r.getAttributeValue(3));
		assertEquals("", r.getAttributeValue(4));
		// The tokenizer skips the empty step between "//", so this walks root, QBXMLMsgsRs,
		// CustomerAddRs, CustomerRet, then its second child, Name.
		r.setPath("/[1]//[1]/[1]/CustomerRet/[2]");
		assertEquals("A & B", r.getElementText());
		assertEquals("<CustomerRet><ListID>1-1</ListID><Name>A &amp; B</Name></CustomerRet>", r.xmlAt("/QBXML/QBXMLMsgsRs/[1]"));
		r.setPath("/");
		assertEquals("QBXML", r.getElementName());
		assertEquals(1, r.getChildCount());
	}

	@Test
	void reportsBadPathsAndMalformedInput() throws Exception {
		XmlReader r = new XmlReader(null, null);
		// No document has been parsed, so the root is null.
		assertEquals(XmlException.XML_DOM_UNAVAILABLE, assertThrows(XmlException.class, () -> r.setPath("/a")).getErrorCode());
		r.parse(DOC);
		assertEquals(XmlException.XML_PATH_MISMATCH, assertThrows(XmlException.class, () -> r.setPath("/Other")).getErrorCode());
		assertEquals(XmlException.XML_NO_SUCH_CHILD, assertThrows(XmlException.class, () -> r.setPath("/QBXML/[2]")).getErrorCode());
		// Mismatched tags fail the parse, and validation is on by default, so it throws.
		assertEquals(XmlException.XML_INVALID_MARKUP, assertThrows(XmlException.class, () -> r.parse("<a><b></a>")).getErrorCode());
	}
}
