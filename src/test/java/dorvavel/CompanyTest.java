/*
 * Reads the company record, which has no add, and compares its fields with fixed values. The three
 * addresses come back as element fragments, so each is checked for one element rather than
 * compared in full.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CompanyTest {
	/** The values come from the stand-in's data file, stubs/company.xml. */
	@Test
	void get() throws Exception {
		Company c = new Company();
		c.setQBConnectionString(Host.connection());
		c.get();
		assertEquals("Stand-in Trading", c.getCompanyName());
		assertEquals("Stand-in Trading Ltd", c.getLegalName());
		assertEquals("555-0100", c.getPhone());
		assertEquals("office@stand-in.example", c.getEmail());
		assertEquals("Form1120", c.getTaxForm());
		assertTrue(c.getAddress().contains("<Addr2>1 Harbour Road</Addr2>"), c.getAddress());
		assertTrue(c.getLegalAddress().startsWith("<Addr1>1 Harbour Road</Addr1>"), c.getLegalAddress());
		assertTrue(c.getShipToAddress().contains("<PostalCode>94001</PostalCode>"), c.getShipToAddress());
	}
}
