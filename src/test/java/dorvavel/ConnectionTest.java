/*
 * Opens the connection class against the test host's Remote Connector URL, sends a full qbXML
 * request as raw text and disconnects. Refusals come back as QbException2 codes: 601 for a string
 * with no URL, 881 for a rejected login or an untrusted https certificate, and 880 when another
 * thread interrupts a connect that is waiting on a silent server.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

import ZalveVik.QBConnection;
import ZalveVik.QbException2;

/** The Remote Connector path of QBConnection: open, raw request, close, interrupt, its refusals and https trust. */
class ConnectionTest {
	static final String COMPANY_QUERY = "<?xml version=\"1.0\" ?><?qbxml version=\"3.0\"?><QBXML>"
			+ "<QBXMLMsgsRq onError=\"stopOnError\"><CompanyQueryRq/></QBXMLMsgsRq></QBXML>";

	@Test
	void openRawRequestClose() throws Exception {
		QBConnection q = new QBConnection(new Object());
		q.setConnectionString(Host.connection());
		q.connect();
		assertTrue(q.sendRawRequest(COMPANY_QUERY).contains("<CompanyRet>"));
		q.disconnect();
	}

	@Test
	void refusalsMapToTheirCodes() throws Exception {
		QBConnection q = new QBConnection(new Object());
		q.setConnectionString("User='admin'");
		assertEquals(601, assertThrows(QbException2.class, () -> q.connect()).getErrorCode());
		q.setConnectionString("URL='http://127.0.0.1:" + Host.SERVER.httpPort() + "/rc' User='admin' Password='wrong'");
		QbException2 e = assertThrows(QbException2.class, () -> q.connect());
		assertEquals(881, e.getErrorCode());
		// The message begins with the HTTP status 401 that the server answered with.
		assertTrue(e.getMessage().startsWith("401"), e.getMessage());
	}

	@Test
	void httpsTrustsTheGivenCertificateOnly() throws Exception {
		QBConnection q = new QBConnection(new Object());
		q.setConnectionString("URL='https://127.0.0.1:" + Host.SERVER.httpsPort() + "/rc' User='admin' Password='secret'");
		assertEquals(881, assertThrows(QbException2.class, () -> q.connect()).getErrorCode());
		// Accepting the server's own PEM certificate lets the same connect succeed.
		q.handleString("SSLAcceptServerCert=" + Host.SERVER.certificatePem());
		q.connect();
		assertTrue(q.sendRawRequest(COMPANY_QUERY).contains("<CompanyRet>"));
	}

	@Test
	void interruptEndsTheRequest() throws Exception {
		// The socket is bound but never accepts, so the connect gets no reply.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			QBConnection q = new QBConnection(new Object());
			q.setConnectionString("URL='http://127.0.0.1:" + silent.getLocalPort() + "/rc' User='admin' Password='secret' Timeout='2'");
			// At 300 ms, well inside the 2 second timeout, the thread sends interrupt through the
			// connection string.
			new Thread(() -> { try { Thread.sleep(300); q.setConnectionString("interrupt"); } catch (Exception x) { } }).start();
			assertEquals(880, assertThrows(QbException2.class, () -> q.connect()).getErrorCode());
		}
	}
}
