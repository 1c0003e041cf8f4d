package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The Remote Connector path's refusals and its https trust, through one bean. */
class ConnectionTest {
	static final Customer c = new Customer();

	@Test
	void refusalsMapToTheirCodes() throws Exception {
		c.setQBConnectionString("User='admin'");
		assertEquals(601, assertThrows(DorvaVelException.class, () -> c.get("1")).getCode());
		c.setQBConnectionString("URL='http://127.0.0.1:" + Host.SERVER.httpPort() + "/rc' User='admin' Password='wrong'");
		DorvaVelException e = assertThrows(DorvaVelException.class, () -> c.openQBConnection());
		assertEquals(881, e.getCode());
		assertTrue(e.getMessage().startsWith("401"), e.getMessage());
	}

	@Test
	void httpsTrustsTheGivenCertificateOnly() throws Exception {
		c.setQBConnectionString("URL='https://127.0.0.1:" + Host.SERVER.httpsPort() + "/rc' User='admin' Password='secret'");
		assertEquals(881, assertThrows(DorvaVelException.class, () -> c.openQBConnection()).getCode());
		c.config("SSLAcceptServerCert=" + Host.SERVER.certificatePem());
		c.openQBConnection();
		c.setCustomerName(Host.unique("Secure"));
		c.add();
		assertFalse(c.getRefId().isEmpty());
	}
}
