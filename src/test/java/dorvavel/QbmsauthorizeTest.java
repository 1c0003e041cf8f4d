/*
 * Tests the Qbmsauthorize bean against the local server's card-processing and sign-in paths. A
 * listener records status and SSL events into events. Before each test the URLs, tickets and card
 * fields are set again, so a test can change any one of them. The tests cover authorize, capture,
 * void, charge, refund and voice authorization, a refused sign-on, a timeout interrupted from
 * another thread, and HTTPS certificate trust.
 */
package dorvavel;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class QbmsauthorizeTest {
	static final Qbmsauthorize q = new Qbmsauthorize();
	/**
	 * Cleared before each test; SSL events get the prefixes "auth " and "ssl " so tests can tell
	 * them apart from status messages.
	 */
	static final List<String> events = new CopyOnWriteArrayList<>();

	@BeforeAll
	static void listen() throws Exception {
		q.addQbmsauthorizeEventListener(new QbmsauthorizeEventListener() {
			public void error(QbmsauthorizeErrorEvent e) { }
			public void status(QbmsauthorizeStatusEvent e) { events.add(e.message); }
			public void warning(QbmsauthorizeWarningEvent e) { }
			public void SSLServerAuthentication(QbmsauthorizeSSLServerAuthenticationEvent e) { events.add("auth " + e.status); }
			public void SSLStatus(QbmsauthorizeSSLStatusEvent e) { events.add("ssl " + e.message); }
		});
	}

	@BeforeEach
	void card() throws Exception {
		events.clear();
		q.config("QBMSServer=http://127.0.0.1:" + Host.SERVER.httpPort() + "/qbms");
		q.config("SessionTicketUpdateURL=http://127.0.0.1:" + Host.SERVER.httpPort() + "/connauth");
		// With an empty session ticket the bean first requests a final session ticket, which the
		// authorize test sees as a status event.
		q.setSessionTicket("");
		q.setApplicationId("app-1");
		q.setApplicationLogin("login.example");
		q.setConnectionTicket("conn-1");
		q.setCardNumber("4111111111111111");
		q.setCardExpMonth("7");
		q.setCardExpYear("2031");
		q.setNameOnCard("Pat Smith");
		q.setStreetAddress("1 Main St");
		q.setPostalCode("62701");
		q.setTransactionAmount("25.00");
	}

	@Test
	void authorizeCaptureVoid() throws Exception {
		q.authorizeCard();
		String auth = q.getResponseTransactionId();
		assertFalse(auth.isEmpty());
		assertEquals("0", q.getResponseCode());
		assertEquals("Pass", q.getResponseAVSZip());
		assertTrue(events.contains("Requesting Final Session Ticket."), events.toString());
		String xml = q.getXMLAggregate();
		assertTrue(xml.contains("<CreditCardTransID>" + auth + "</CreditCardTransID>"), xml);
		// The XML aggregate carries the transaction id and authorization code of the last
		// response.
		assertTrue(xml.contains("<AuthorizationCode>" + q.getResponseAuthCode() + "</AuthorizationCode>"), xml);

		q.captureTransaction(auth, "20.00");
		String capture = q.getResponseTransactionId();
		// Capture yields a new transaction id, while void returns the id of the voided
		// transaction.
		assertNotEquals(auth, capture);
		q.voidTransaction(capture);
		assertEquals(capture, q.getResponseTransactionId());

		// Voiding the already captured authorization fails with 699, the message starts with the
		// server's code, and the response transaction id is cleared.
		DorvaVelException e = assertThrows(DorvaVelException.class, () -> q.voidTransaction(auth));
		assertEquals(699, e.getCode());
		assertTrue(e.getMessage().startsWith("10312: "), e.getMessage());
		assertEquals("", q.getResponseTransactionId());
	}

	@Test
	void chargeRefundAndVoiceAuth() throws Exception {
		// A preliminary session ticket leads instead to a session ticket update, seen as a status
		// event.
		q.setSessionTicket("prelim-1");
		q.chargeCard();
		assertFalse(q.getResponseTransactionId().isEmpty());
		assertTrue(events.contains("Updating Session Ticket."), events.toString());
		q.refundTransaction();
		assertEquals("0", q.getResponseCode());
		assertEquals("NotAvailable", q.getResponseAVSStreet()); // the refund leaves out the address
		q.voiceAuthorization("VA1234");
		assertEquals("VA1234", q.getResponseAuthCode());
	}

	@Test
	void refusedSignon() throws Exception {
		// Without a connection ticket, sign-on fails with 699 and a message starting with 2000.
		q.setConnectionTicket("");
		DorvaVelException e = assertThrows(DorvaVelException.class, () -> q.authorizeCard());
		assertEquals(699, e.getCode());
		assertTrue(e.getMessage().startsWith("2000: "), e.getMessage());
	}

	@Test
	void configAndInterrupt() throws Exception {
		// The socket is never read from, so with Timeout=1 the request waits until the other
		// thread interrupts it after 300 ms, giving 301; the call after it fails with 201.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			q.config("QBMSServer=http://127.0.0.1:" + silent.getLocalPort() + "/qbms");
			assertEquals("http://127.0.0.1:" + silent.getLocalPort() + "/qbms", q.config("QBMSServer"));
			q.config("Timeout=1");
			new Thread(() -> { try { Thread.sleep(300); q.interrupt(); } catch (Exception x) { } }).start();
			assertEquals(301, assertThrows(DorvaVelException.class, () -> q.authorizeCard()).getCode());
			assertEquals(201, assertThrows(DorvaVelException.class, () -> q.authorizeCard()).getCode());
			// Timeout goes back to 0 before the socket closes.
			q.config("Timeout=0");
		}
	}

	@Test
	void httpsTrust() throws Exception {
		q.config("QBMSServer=https://127.0.0.1:" + Host.SERVER.httpsPort() + "/qbms");
		// Before the certificate is accepted the call fails with 13003, the
		// SSLServerAuthentication event reports it untrusted, and no server certificate is kept.
		assertEquals(13003, assertThrows(DorvaVelException.class, () -> q.authorizeCard()).getCode());
		assertTrue(events.contains("auth Certificate is not trusted by the system"), events.toString());
		assertEquals(0, q.getSSLServerCert().length);

		// Accepting the server's PEM certificate lets the same call succeed, with the status
		// "trusted by the user".
		q.setSSLAcceptServerCert(Host.SERVER.certificatePem());
		q.authorizeCard();
		assertFalse(q.getResponseTransactionId().isEmpty());
		assertEquals("Certificate is trusted by the user", q.getSSLServerCertStatus());
		assertTrue(new String(q.getSSLServerCert()).contains("BEGIN CERTIFICATE"));
		assertTrue(events.stream().anyMatch(s -> s.startsWith("ssl ")), events.toString());
	}
}
