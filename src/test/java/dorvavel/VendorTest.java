/*
 * Takes a vendor through add, get, update, lookup by name and delete, then checks the 1099 rules
 * on what add needs. fresh resets the shared static instance and sets the connection again. Each
 * read therefore shows only what came back from the server, not values left from earlier steps.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class VendorTest {
	static final Vendor v = new Vendor();

	private static void fresh() throws Exception {
		v.reset();
		v.setQBConnectionString(Host.connection());
	}

	@Test
	void addGetUpdateDelete() throws Exception {
		fresh();
		String name = Host.unique("Vendor");
		v.setVendorName(name);
		v.setCompanyName("Acme & Co");
		v.setContactName("Mr. Bob K Smith");
		v.setAltContactName("Sue");
		v.setPhone("555-0102");
		v.setEmail("bob@acme.example");
		v.setNameOnCheck("Acme Co");
		v.setAccountNumber("A-77");
		v.setNotes("Net 30 vendor");
		v.setCreditLimit(500000);
		v.setTermsName("Net 30");
		v.setVendorTypeId("80000099-1");
		v.setEligibleFor1099(true);
		v.setTaxIdentity("12-3456789");
		// The address is given as a raw aggregate of child elements, and on read back it is
		// checked only by substring.
		v.setAddress("<Addr1>1 Main St</Addr1><City>Springfield</City><State>IL</State><PostalCode>62701</PostalCode>");
		v.add();
		String id = v.getRefId();

		fresh();
		v.get(id);
		assertEquals(name, v.getVendorName());
		assertEquals("Acme & Co", v.getCompanyName());
		assertEquals("Mr. Bob K Smith", v.getContactName());
		assertEquals("Sue", v.getAltContactName());
		assertEquals("555-0102", v.getPhone());
		assertEquals("bob@acme.example", v.getEmail());
		assertEquals("Acme Co", v.getNameOnCheck());
		assertEquals("A-77", v.getAccountNumber());
		assertEquals("Net 30 vendor", v.getNotes());
		assertEquals(500000, v.getCreditLimit());
		assertEquals("Net 30", v.getTermsName());
		assertEquals("80000099-1", v.getVendorTypeId());
		assertTrue(v.isEligibleFor1099());
		assertEquals("12-3456789", v.getTaxIdentity());
		assertTrue(v.getAddress().contains("<City>Springfield</City>"), v.getAddress());

		// The update is issued straight after get, on the state that get loaded.
		v.setPhone("555-0199");
		v.update();
		fresh();
		v.getByName(name);
		// The lookup by name finds the same record, now with the changed phone.
		assertEquals(id, v.getRefId());
		assertEquals("555-0199", v.getPhone());
		v.delete();
		assertEquals(702, assertThrows(DorvaVelException.class, () -> v.get(id)).getCode());
	}

	@Test
	void vendor1099NeedsAddressAndTaxId() throws Exception {
		fresh();
		v.setVendorName(Host.unique("1099 vendor"));
		v.setEligibleFor1099(true);
		// A 1099 vendor without an address fails with 109.
		assertEquals(109, assertThrows(DorvaVelException.class, v::add).getCode());
		v.setAddress("<Addr1>2 Main St</Addr1>");
		// With an address set, add still fails with 201 and names TaxIdentity in the message.
		DorvaVelException x = assertThrows(DorvaVelException.class, v::add);
		assertEquals(201, x.getCode());
		assertTrue(x.getMessage().contains("TaxIdentity"), x.getMessage());
		v.setQBXMLVersion("CA3.0");                       // no tax id needed outside the US
		v.add();
	}
}
