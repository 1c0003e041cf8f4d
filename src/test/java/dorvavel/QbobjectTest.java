/*
 * Runs a Customer list record through add, get by id, get by name, update and delete, then queues
 * raw request aggregates and sends a full request document directly. One static instance is set up
 * once in bean and shared by both tests. Each test therefore calls reset before building a
 * request, so that properties left from earlier calls are not sent.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class QbobjectTest {
	static Qbobject q;

	@BeforeAll
	static void bean() throws Exception {
		q = new Qbobject();
		q.setQBConnectionString(Host.connection());
	}

	@Test
	void addGetUpdateDelete() throws Exception {
		String name = Host.unique("Qbobject");
		q.reset();
		q.setObjectName("Customer");
		q.setObjectType("List");
		q.addProperty("Name", name);
		q.addProperty("Phone", "555-0101");
		q.add();
		// The id comes from the properties that add filled in, and get, update and delete below
		// all key on it.
		String id = q.getProperty("ListID");
		assertFalse(id.isEmpty());

		q.get(id);
		assertEquals(name, q.getProperty("Name"));
		assertEquals("555-0101", q.getProperty("Phone"));
		String editSequence = q.getProperty("EditSequence");
		q.getByName(name);
		assertEquals(id, q.getProperty("ListID"));

		// After reset, only the id, the EditSequence captured from the last read and the changed
		// Phone are sent.
		q.reset();
		q.addProperty("ListID", id);
		q.addProperty("EditSequence", editSequence);
		q.addProperty("Phone", "555-0199");
		q.update();
		q.get(id);
		assertEquals("555-0199", q.getProperty("Phone"));

		q.reset();
		q.addProperty("ListID", id);
		q.delete();
		assertEquals(702, assertThrows(DorvaVelException.class, () -> q.get(id)).getCode());
		// With the type switched to Txn, getByName fails with code 451 rather than the 702 a
		// missing record gave.
		q.setObjectType("Txn");
		assertEquals(451, assertThrows(DorvaVelException.class, () -> q.getByName(name)).getCode());
	}

	@Test
	void queueAndRawXml() throws Exception {
		String name = Host.unique("Queued");
		q.reset();
		q.queue("<CustomerQueryRq><FullName>no such customer</FullName></CustomerQueryRq>");
		// resetQueue drops the query queued just above, so the batch holds only the add and the
		// company query, and the result count is 2, not 3.
		q.resetQueue();
		q.queue("<CustomerAddRq><CustomerAdd><Name>" + name + "</Name></CustomerAdd></CustomerAddRq>");
		q.queue("<CompanyQueryRq />");
		q.processQueue();
		assertEquals(2, q.getResultCount());
		assertEquals("Customer", q.getResultObjName(0));
		assertTrue(q.getResultAggregate(0).contains("<Name>" + name + "</Name>"), q.getResultAggregate(0));
		assertEquals("Company", q.getResultObjName(1));

		String answer = q.sendRawXML("<?xml version=\"1.0\" ?><?qbxml version=\"3.0\"?><QBXML><QBXMLMsgsRq onError=\"stopOnError\">"
			+ "<CustomerQueryRq><FullName>" + name + "</FullName></CustomerQueryRq></QBXMLMsgsRq></QBXML>");
		assertTrue(answer.contains("<Name>" + name + "</Name>"), answer);
		q.setXPath("/QBXML/QBXMLMsgsRs/CustomerQueryRs/CustomerRet/Name");
		assertEquals("Name", q.getXElement());
		assertEquals(name, q.getXText());
		// config("sendrawxml=...") sends a request too and returns the answer text.
		assertTrue(q.config("sendrawxml=\"" + ConnectionTest.COMPANY_QUERY + "\"").contains("<CompanyRet>"));
	}
}
