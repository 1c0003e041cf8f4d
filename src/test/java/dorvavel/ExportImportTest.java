/*
 * A customer is added once before all tests, and the shared Customer and Invoice beans are then
 * exported to an AcctSync-Export document and imported back into a reset bean. Tampered documents
 * are refused: a wrong MIC with 999, and two objects or the wrong object type with 500.
 * checkRequestStatus is checked for a request that succeeded, one refused as a duplicate and one
 * never sent. config is used to set and read a property and to build query requests without
 * sending them.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ZalveVik.MicChecksum;

/** AXMExport/AXMImport, checkRequestStatus and config, through one list bean (Customer) and one transaction bean (Invoice). */
class ExportImportTest {
	static final String NAME = Host.unique("Export");
	static Customer c;
	static Invoice inv;
	static String id, sent;

	@BeforeAll
	static void beans() throws Exception {
		c = new Customer();
		inv = new Invoice();
		c.setQBConnectionString(Host.connection());
		inv.setQBConnectionString(Host.connection());
		c.setCustomerName(NAME);
		c.setPhone("555-0142");
		// The id is read before the add, so it names the request that the add sends.
		sent = c.getQBRequestId();
		c.add();
		id = c.getRefId();
	}

	static String document(String content) {
		// Wraps the content in the export header with a MIC computed over exactly that content, so
		// a test can build a document whose checksum holds and see only its content refused.
		return "<?xml version=\"1.0\" ?><AcctSync-Export Version=\"1.0.2\" MIC=\"" + MicChecksum.computeChecksum(content) + "\">" + content + "</AcctSync-Export>";
	}

	@Test
	void customerExportImport() throws Exception {
		// Re-read first, since another test may have reset the shared bean.
		c.get(id);
		String doc = c.AXMExport();
		assertTrue(doc.startsWith("<?xml version=\"1.0\" ?><AcctSync-Export Version=\"1.0.2\" MIC=\""), doc);
		c.reset();
		c.AXMImport(doc);
		assertEquals(id, c.getRefId());
		assertEquals(NAME, c.getCustomerName());
		assertEquals("555-0142", c.getPhone());

		String object = doc.substring(doc.indexOf("<Customer>"), doc.indexOf("</AcctSync-Export>"));
		// Prefixing a 1 to the MIC value breaks the checksum.
		assertEquals(999, assertThrows(DorvaVelException.class, () -> c.AXMImport(doc.replace("MIC=\"", "MIC=\"1"))).getCode());
		assertEquals(500, assertThrows(DorvaVelException.class, () -> c.AXMImport(document(object + object))).getCode());
		assertEquals(500, assertThrows(DorvaVelException.class, () -> c.AXMImport(document(object.replace("Customer>", "Vendor>")))).getCode());
	}

	@Test
	void invoiceExportImport() throws Exception {
		inv.reset();
		inv.setCustomerName(NAME);
		inv.setRefNumber("EX-1");
		inv.setItemCount(2);
		inv.setItemName(0, "Widget");
		inv.setItemQuantity(0, 3);
		inv.setItemName(1, "Gadget");
		inv.setItemDescription(1, "Blue");
		inv.add();
		String txnId = inv.getRefId();
		String doc = inv.AXMExport();
		inv.reset();
		inv.AXMImport(doc);
		assertEquals(txnId, inv.getRefId());
		assertEquals("EX-1", inv.getRefNumber());
		assertEquals(NAME, inv.getCustomerName());
		assertEquals(2, inv.getItemCount());
		assertEquals("Widget", inv.getItemName(0));
		assertEquals(3, inv.getItemQuantity(0));
		assertEquals("Gadget", inv.getItemName(1));
		assertEquals("Blue", inv.getItemDescription(1));
		assertEquals(doc, inv.AXMExport());               // each line once, not again as an extra
	}

	@Test
	void checkRequestStatus() throws Exception {
		assertEquals("", c.checkRequestStatus(sent));
		c.reset();
		c.setCustomerName(NAME);
		String refused = c.getQBRequestId();
		// The name was already added in beans(), so this second add is refused with 805.
		assertEquals(805, assertThrows(DorvaVelException.class, c::add).getCode());
		assertTrue(c.checkRequestStatus(refused).startsWith("805: "), c.checkRequestStatus(refused));
		// An unknown id gives a fixed text, not an exception.
		assertEquals("Request not processed.", c.checkRequestStatus("never-sent"));
	}

	@Test
	void config() throws Exception {
		c.reset();
		c.config("Phone=555-0177");
		assertEquals("555-0177", c.getPhone());
		assertEquals("555-0177", c.config("Phone"));
		String requestId = c.getQBRequestId();
		assertEquals("<CustomerQueryRq><ListID>80000001-1</ListID><OwnerID>0</OwnerID></CustomerQueryRq>", c.config("Get=80000001-1"));
		assertEquals("<CustomerQueryRq><FullName>A &amp; B</FullName><OwnerID>0</OwnerID></CustomerQueryRq>", c.config("GetByName=A & B"));
		// Building a query with Get or GetByName does not use up a request id.
		assertEquals(requestId, c.getQBRequestId());

		assertEquals("<InvoiceQueryRq><TxnID>1-1</TxnID><IncludeLineItems>true</IncludeLineItems><OwnerID>0</OwnerID></InvoiceQueryRq>",
			inv.config("Get=1-1"));
	}
}
