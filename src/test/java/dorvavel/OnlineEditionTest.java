/*
 * Checks the Customer bean against the online-edition paths of the local server. Opening a
 * connection exchanges a session ticket, or a login, for a final session ticket that is written
 * into the connection string. A refused ticket, or an absolute login URL, raises code 651.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class OnlineEditionTest {
	private static final String BASE = "http://127.0.0.1:" + Host.SERVER.httpPort();

	/** A bean pointed at the stand-in's sign-in service and gateway. */
	private static Customer customer(String connection) throws DorvaVelException {
		Customer c = new Customer();
		c.config("QBOEPostURL=" + BASE + "/qboe");
		c.config("QBOELoginURL=" + BASE + "/connauth");
		c.setQBConnectionString(connection);
		return c;
	}

	@Test
	void addAndGetWithSessionTicket() throws Exception {
		Customer c = customer("ApplicationID='app1' QBOEConnectionTicket='conn1' QBOESessionTicket='sess1'");
		// openQBConnection rewrites the connection string, turning session ticket sess1 into
		// QBOEFinalSessionTicket "final-sess1".
		c.openQBConnection();
		assertTrue(c.getQBConnectionString().contains("QBOEFinalSessionTicket=\"final-sess1\""), c.getQBConnectionString());
		String name = Host.unique("Online");
		c.setCustomerName(name);
		c.setPhone("555-0142");
		c.add();
		String id = c.getRefId();
		assertFalse(id.isEmpty());

		c.get(id);
		assertEquals(name, c.getCustomerName());
		assertEquals("555-0142", c.getPhone());
	}

	@Test
	void desktopSignonGetsSessionTicket() throws Exception {
		Customer c = customer("ApplicationID='app1' QBOEConnectionTicket='conn1' QBOELogin='me@example.com'");
		c.openQBConnection();
		// With a login instead of a session ticket the final ticket starts with "ticket-", and a
		// get on an unknown id then fails with 702.
		assertTrue(c.getQBConnectionString().contains("QBOEFinalSessionTicket=\"ticket-"), c.getQBConnectionString());
		String id = Host.unique("none");
		assertEquals(702, assertThrows(DorvaVelException.class, () -> c.get(id)).getCode());
	}

	@Test
	void refusedLoginAndSignon() throws Exception {
		Customer c = customer("ApplicationID='app1' QBOEFinalSessionTicket='stale'");
		DorvaVelException e = assertThrows(DorvaVelException.class, () -> c.get("80000001-1"));
		assertEquals(651, e.getCode());
		assertTrue(e.getMessage().contains("stale"), e.getMessage());

		// With QBOEAbsoluteLoginURL pointing at the sign-in path, opening the connection fails
		// with 651.
		c.config("QBOEAbsoluteLoginURL=" + BASE + "/connauth");
		c.setQBConnectionString("ApplicationID='app1' QBOEConnectionTicket='conn1' QBOESessionTicket='sess1'");
		assertEquals(651, assertThrows(DorvaVelException.class, c::openQBConnection).getCode());
	}
}
