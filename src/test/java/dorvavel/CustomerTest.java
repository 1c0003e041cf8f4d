/*
 * Runs one customer through add, get, update and delete on a single bean, with a listener that
 * collects status messages and error codes. The values include an ampersand and a non-BMP
 * character, so that both are checked over the round trip to the host.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CustomerTest {
	@Test
	void addGetUpdateDelete() throws Exception {
		Customer c = new Customer();
		List<String> status = new ArrayList<>();
		List<Integer> errors = new ArrayList<>();
		c.addCustomerEventListener(new CustomerEventListener() {
			public void status(CustomerStatusEvent e) { status.add(e.message); }
			public void warning(CustomerWarningEvent e) { }
			public void error(CustomerErrorEvent e) { errors.add(e.errorCode); }
		});
		c.setQBConnectionString(Host.connection());
		// A unique name, since an add with a name already on the host is refused.
		String name = Host.unique("Customer");
		c.setCustomerName(name);
		c.setCompanyName("Acme & Sons");
		c.setPhone("555-0100");
		// The escaped pair is one emoji outside the Basic Multilingual Plane, which must survive
		// the trip to the host and back.
		c.setNotes("Met at the fair \uD83D\uDE00");
		c.setBillingAddress("<Addr1>1 Main St</Addr1><City>Springfield</City><State>IL</State><PostalCode>62701</PostalCode>");
		c.add();
		String id = c.getRefId();
		assertFalse(id.isEmpty());
		assertFalse(status.isEmpty());

		c.reset();
		c.setQBConnectionString(Host.connection());
		c.get(id);
		assertEquals(name, c.getCustomerName());
		assertEquals("Acme & Sons", c.getCompanyName());
		assertEquals("555-0100", c.getPhone());
		assertEquals("Met at the fair \uD83D\uDE00", c.getNotes());
		assertTrue(c.getBillingAddress().contains("<Addr1>1 Main St</Addr1>"), c.getBillingAddress());
		assertTrue(c.getBillingAddress().contains("<City>Springfield</City>"), c.getBillingAddress());

		c.setPhone("555-0199");
		c.update();
		c.get(id);
		assertEquals("555-0199", c.getPhone());

		c.delete();
		DorvaVelException e = assertThrows(DorvaVelException.class, () -> c.get(id));
		assertEquals(702, e.getCode());
		// The successful calls fire no error event; only the get after the delete does.
		assertEquals(List.of(702), errors);
	}
}
