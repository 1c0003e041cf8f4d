/*
 * StandInServer: a plain STAND-IN for the outside servers the library talks to. It is not the
 * real thing. It answers, on 127.0.0.1 only, for
 *   (a) the Remote Connector with the accounting program behind it (any POST carrying the header
 *       X-AcctSyncInteractionType),
 *   (b) the online-edition sign-in service (GET /connauth, also the merchant ticket update),
 *   (c) the online-edition gateway (POST /qboe) and
 *   (d) the merchant gateway (POST /qbms).
 * It keeps one small company in memory, shared by (a) and (c), and computes every answer from the
 * request, generically for every element name: XxxAdd stores a record, XxxQuery filters the stored
 * ones, XxxMod merges, ListDel/TxnDel/TxnVoid/DataExt work on them. The company's fixed data (its
 * CompanyRet and the open company file's name) is read from stubs/company.xml, or from the file
 * named by the system property standin.company.
 *
 * Command line: java stubs/standin/StandInServer.java <httpPort> [<httpsPort> [<user> <password>]]
 * Tests:        StandInServer s = StandInServer.start(0, 0, null, null); s.httpPort(); s.stop();
 * httpsPort -1 means no https. With a user, the Remote Connector path wants Basic credentials.
 * For https a self-signed certificate for 127.0.0.1 is made with the JDK's keytool at start;
 * certificatePem() gives it.
 */
package standin;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.*;
import javax.net.ssl.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public final class StandInServer {

	/** Record types that are transactions (TxnID); every other type is a list (ListID). */
	private static final Set<String> TXN = Set.of("Invoice", "SalesReceipt", "CreditMemo", "Estimate",
		"SalesOrder", "PurchaseOrder", "Bill", "VendorCredit", "Check", "CreditCardCharge",
		"CreditCardCredit", "Deposit", "JournalEntry", "ReceivePayment", "TimeTracking",
		"InventoryAdjustment", "BillPaymentCheck", "BillPaymentCreditCard", "ItemReceipt", "Charge",
		"StatementCharge", "SalesTaxPaymentCheck", "BuildAssembly", "VehicleMileage", "Transfer");
	/** Elements of an Add that come back under another name although they have no Add suffix. */
	private static final Map<String, String> RET_NAMES = Map.of("PriceLevelPerItem", "PriceLevelPerItemRet",
		"PaymentAmount", "Amount");
	/** Highest QBXML version the stand-in accepts (interaction type 103). */
	private static final String HIGHEST = "6.0";
	/** Transactions whose total the host computes from the line Amounts: type -> total element. */
	private static final Map<String, String> TOTALS = Map.of("Check", "Amount", "CreditCardCharge", "Amount",
		"CreditCardCredit", "Amount", "Bill", "AmountDue", "VendorCredit", "CreditAmount", "PurchaseOrder", "TotalAmount",
		"Deposit", "DepositTotal");
	/** Sales transactions: Subtotal (the lines), SalesTaxTotal (no tax rates are kept) and TotalAmount. */
	private static final Set<String> SALES = Set.of("Invoice", "CreditMemo", "Estimate", "SalesOrder", "SalesReceipt");
	private static final String MERCHANT_ACCOUNT = "5000000001";
	private static final char[] STORE_PASSWORD = "stand-in".toCharArray();
	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
	private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

	private HttpServer http;
	private HttpsServer https;
	private ExecutorService pool;
	private Path dir;
	private String pem;
	private final String auth;
	private final String companyFile;
	private final N companyRet;

	// the in-memory company and the gateways' state; all guarded by "this"
	private final List<Rec> recs = new ArrayList<>();
	private final Map<String, String> messageSets = new HashMap<>();
	private final Map<String, List<Rec>> iterators = new HashMap<>();
	private final Set<String> tickets = new HashSet<>();
	private final Map<String, String[]> cards = new HashMap<>(); // CreditCardTransID -> {kind, amount}
	private final long started = System.currentTimeMillis() / 1000;
	private long seq;
	private int txnNumber;

	private record Reply(int code, String type, String text) {}

	/** One stored record: its type, its XxxRet element and its custom fields (DataExt). */
	private static final class Rec {
		final String type;
		final boolean txn;
		final N ret;
		final Map<String, String> ext = new LinkedHashMap<>();
		boolean derivedName;

		Rec(String type, N ret) { this.type = type; this.txn = TXN.contains(type); this.ret = ret; }

		String id() { return ret.get(txn ? "TxnID" : "ListID"); }
		String full() { return ret.get("FullName"); }
	}

	/** A plain XML element: name, attributes in order, text (leaves only) and children. */
	static final class N {
		final String name;
		String text;
		final Map<String, String> at = new LinkedHashMap<>();
		final List<N> kids = new ArrayList<>();

		N(String name) { this(name, ""); }
		N(String name, String text) { this.name = name; this.text = text; }
		N add(N kid) { kids.add(kid); return this; }
		N add(String name, String text) { return add(new N(name, text)); }

		N kid(String name) { return kids.stream().filter(k -> k.name.equals(name)).findFirst().orElse(null); }
		String get(String name) { N k = kid(name); return k == null ? "" : k.text; }

		/** Sets the text of the first child of that name, or inserts the child at pos. */
		void set(String name, String text, int pos) {
			N k = kid(name);
			if (k != null) k.text = text;
			else kids.add(Math.min(pos, kids.size()), new N(name, text));
		}

		StringBuilder xml(StringBuilder b) {
			b.append('<').append(name);
			at.forEach((k, v) -> b.append(' ').append(k).append("=\"").append(esc(v)).append('"'));
			b.append('>');
			if (kids.isEmpty()) b.append(esc(text));
			for (N k : kids) k.xml(b);
			return b.append("</").append(name).append('>');
		}

		public String toString() { return xml(new StringBuilder()).toString(); }
	}

	/** An error status of one request. */
	private static final class Fail extends Exception {
		final String code;

		Fail(String code, String message) { super(message, null, false, false); this.code = code; }
	}

	// ---------------------------------------------------------------- start, stop, command line

	private StandInServer(String user, String password) throws IOException {
		auth = user == null || user.isEmpty() ? null : "Basic " + Base64.getEncoder().encodeToString(
			(user + ":" + (password == null ? "" : password)).getBytes(StandardCharsets.UTF_8));
		Path file = Path.of(System.getProperty("standin.company", "stubs/company.xml"));
		N data = Files.exists(file) ? parse(Files.readString(file)) : null;
		if (data == null && Files.exists(file)) throw new IOException("Cannot read " + file);
		companyFile = data == null ? "Stand-in Company.company" : data.get("CompanyFile");
		companyRet = data == null || data.kid("CompanyRet") == null
			? new N("CompanyRet").add("CompanyName", "Stand-in Company") : data.kid("CompanyRet");
	}

	/** Starts the stand-in: port 0 = any free port; httpsPort -1 = no https; user null = no auth. */
	public static StandInServer start(int httpPort, int httpsPort, String user, String password) throws IOException {
		StandInServer s = new StandInServer(user, password);
		try {
			InetAddress local = InetAddress.getByName("127.0.0.1");
			s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; });
			s.http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
			if (httpsPort >= 0) {
				s.https = HttpsServer.create(new InetSocketAddress(local, httpsPort), 0);
				s.https.setHttpsConfigurator(new HttpsConfigurator(s.makeCertificate()));
			}
			for (HttpServer server : s.https == null ? List.of(s.http) : List.of(s.http, s.https)) {
				server.createContext("/", s::handle);
				server.setExecutor(s.pool);
				server.start();
			}
			return s;
		}
		catch (IOException | RuntimeException e) { s.stop(); throw e; }
	}

	/** Makes a self-signed certificate for 127.0.0.1 with keytool in a temp dir. */
	private SSLContext makeCertificate() throws IOException {
		dir = Files.createTempDirectory("stand-in");
		Path store = dir.resolve("stand-in.p12");
		String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
		Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA",
			"-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1, O=Stand-in server",
			"-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", store.toString(),
			"-storepass", new String(STORE_PASSWORD), "-keypass", new String(STORE_PASSWORD))
			.redirectErrorStream(true).start();
		try {
			String out = new String(p.getInputStream().readAllBytes());
			if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
			KeyStore ks = KeyStore.getInstance("PKCS12");
			try (var in = Files.newInputStream(store)) { ks.load(in, STORE_PASSWORD); }
			pem = "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, new byte[] {'\n'})
				.encodeToString(ks.getCertificate("stand-in").getEncoded()) + "\n-----END CERTIFICATE-----\n";
			Files.writeString(dir.resolve("stand-in.pem"), pem);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, STORE_PASSWORD);
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(kmf.getKeyManagers(), null, null);
			return ctx;
		}
		catch (InterruptedException | java.security.GeneralSecurityException e) { throw new IOException("No certificate: " + e, e); }
	}

	public int httpPort() { return http.getAddress().getPort(); }
	public int httpsPort() { return https == null ? -1 : https.getAddress().getPort(); }

	/** The server certificate as PEM text, or null without https. */
	public String certificatePem() { return pem; }

	public synchronized void stop() {
		if (http != null) http.stop(0);
		if (https != null) https.stop(0);
		if (pool != null) pool.shutdownNow();
		http = https = null;
		if (dir != null) try (Stream<Path> files = Files.walk(dir)) {
			files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
		}
		catch (IOException ignored) { }
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: java stubs/standin/StandInServer.java <httpPort> [<httpsPort> [<user> <password>]]");
			System.exit(2);
		}
		StandInServer s = start(Integer.parseInt(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : -1,
			args.length > 2 ? args[2] : null, args.length > 3 ? args[3] : "");
		int httpsPort = s.httpsPort();
		Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
		System.out.println("Stand-in server (a stand-in for the outside servers, not the real thing)");
		System.out.println("  http://127.0.0.1:" + s.httpPort() + "/  (Remote Connector: any path; /connauth, /qboe, /qbms)");
		if (httpsPort >= 0) {
			System.out.println("  https://127.0.0.1:" + httpsPort + "/  (same paths)");
			System.out.println("  certificate: " + s.dir.resolve("stand-in.pem"));
			System.out.print(s.pem);
		}
		Thread.currentThread().join();
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Reply r;
			synchronized (this) { r = route(ex, body); }
			byte[] out = r.text().getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", r.type());
			if (r.code() == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"stand-in\"");
			ex.sendResponseHeaders(r.code(), out.length == 0 ? -1 : out.length);
			if (out.length > 0) ex.getResponseBody().write(out);
		}
		catch (RuntimeException e) { e.printStackTrace(); ex.sendResponseHeaders(500, -1); }
		finally { ex.close(); }
	}

	private Reply route(HttpExchange ex, String body) {
		Headers h = ex.getRequestHeaders();
		String path = ex.getRequestURI().getPath();
		boolean post = ex.getRequestMethod().equalsIgnoreCase("POST");
		if (post && h.containsKey("X-AcctSyncInteractionType")) return connector(h, body);
		if (path.endsWith("/connauth")) return new Reply(200, "text/plain", connauth(ex.getRequestURI()));
		if (post && path.endsWith("/qboe")) return new Reply(200, "application/x-qbxml", gateway(body, false));
		if (post && path.endsWith("/qbms")) return new Reply(200, "application/x-qbmsxml", gateway(body, true));
		return new Reply(404, "text/plain", "Not found: " + ex.getRequestMethod() + " " + path);
	}

	/** (a) The Remote Connector: Basic auth, checksum, then the interaction type. */
	private Reply connector(Headers h, String body) {
		if (auth != null && !auth.equals(h.getFirst("Authorization")))
			return new Reply(401, "text/plain", "Unauthorized");
		String mic = h.getFirst("X-AcctSyncMIC");
		if (mic == null || !mic.trim().equals(String.valueOf(checksum(body))))
			return new Reply(400, "text/plain", "X-AcctSyncMIC does not match the request body.");
		String text;
		switch (h.getFirst("X-AcctSyncInteractionType").trim()) {
			case "101", "102" -> text = "";
			case "1" -> text = companyFile;
			case "103" -> text = HIGHEST;
			case "0" -> {
				N doc = parse(body);
				N msgs = doc == null || !doc.name.equals("QBXML") ? null : doc.kid("QBXMLMsgsRq");
				if (tooNew(h.getFirst("X-QBXMLVersion"))) text = "Error: -2147220445";
				else if (msgs == null) text = "Error: -2147220480";
				else text = "<?xml version=\"1.0\" ?><QBXML>" + messageSet(msgs) + "</QBXML>";
			}
			default -> text = "Error: -2147220440";
		}
		return new Reply(200, "text/plain", text);
	}

	/** The body checksum sent as X-AcctSyncMIC (the library's MicChecksum.computeChecksum). */
	static int checksum(String s) {
		int[] mask = {23, 45, 67, 85, 34, 23, 22, 45, 76, 88, 90, 12};
		int a = 1, b = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c >= 32 && c <= 127) {
				a = (a + (c ^ mask[i % 12])) % 65521;
				b = (b + a) % 65521;
			}
		}
		return (a << 12) + b;
	}

	private static boolean tooNew(String version) {
		try { return version != null && Double.parseDouble(version.replaceAll("^[A-Za-z]+", "")) > Double.parseDouble(HIGHEST); }
		catch (NumberFormatException e) { return false; }
	}

	/** (b) Sign-in: 000 + a final ticket made from the session ticket given. */
	private String connauth(URI uri) {
		Map<String, String> p = new HashMap<>();
		if (uri.getQuery() != null) for (String kv : uri.getQuery().split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) p.put(kv.substring(0, i), kv.substring(i + 1));
		}
		String session = p.getOrDefault("sessiontkt", "");
		if (session.isEmpty()) return "100 no session ticket";
		String ticket = "final-" + session;
		tickets.add(ticket);
		return "000" + ticket;
	}

	/** (c) and (d): the sign-on, then the messages of the online edition or the merchant gateway. */
	private String gateway(String body, boolean merchant) {
		String root = merchant ? "QBMSXML" : "QBXML";
		N doc = parse(body);
		N signon = doc == null ? null : doc.kid("SignonMsgsRq");
		N rs = new N("SignonMsgsRs");
		String msgs = "";
		if (doc == null || !doc.name.equals(root))
			rs.add(status(new N("SignonTicketRs"), "2000", "ERROR", "The request is not a well-formed " + root + " document."));
		else if (signon != null && signon.kid("SignonDesktopRq") != null)
			rs.add(desktopSignon(signon.kid("SignonDesktopRq"), merchant));
		else {
			N ticket = ticketSignon(signon == null ? null : signon.kid("SignonTicketRq"));
			rs.add(ticket);
			N rq = doc.kid(merchant ? "QBMSXMLMsgsRq" : "QBXMLMsgsRq");
			if (ticket.at.get("statusCode").equals("0") && rq != null) msgs = merchant ? cardMessages(rq) : messageSet(rq);
		}
		return "<?xml version=\"1.0\" ?><" + root + ">" + rs + msgs + "</" + root + ">";
	}

	private N desktopSignon(N rq, boolean merchant) {
		N rs = new N("SignonDesktopRs");
		if (rq.get("ApplicationLogin").isEmpty() || merchant && rq.get("ConnectionTicket").isEmpty())
			return status(rs, "2000", "ERROR", merchant ? "ApplicationLogin and ConnectionTicket are required."
				: "ApplicationLogin is required.");
		String ticket = "ticket-" + UUID.randomUUID();
		tickets.add(ticket);
		return status(rs, "0", "INFO", "OK").add("ServerDateTime", now()).add("SessionTicket", ticket);
	}

	private N ticketSignon(N rq) {
		N rs = new N("SignonTicketRs");
		if (rq == null) return status(rs, "2000", "ERROR", "A sign-on with a session ticket is required.");
		String ticket = rq.get("SessionTicket");
		if (!tickets.contains(ticket)) return status(rs, "2000", "ERROR", "The session ticket \"" + ticket + "\" is not valid.");
		return status(rs, "0", "INFO", "OK").add("ServerDateTime", now()).add("SessionTicket", ticket);
	}

	private static N status(N rs, String code, String severity, String message) {
		rs.at.put("statusCode", code);
		rs.at.put("statusSeverity", severity);
		rs.at.put("statusMessage", message);
		return rs;
	}

	// ---------------------------------------------------------------- the merchant gateway

	private String cardMessages(N rq) {
		N rs = new N("QBMSXMLMsgsRs");
		for (N k : rq.kids) rs.add(card(k));
		return rs.toString();
	}

	/** CustomerCreditCard{Auth|Charge|Capture|TxnVoid|Refund|VoiceAuth}Rq. */
	private N card(N rq) {
		String base = rq.name.replaceAll("Rq$", ""), kind = base.replaceFirst("^CustomerCreditCard", "");
		N rs = new N(base + "Rs");
		String id = rq.get("CreditCardTransID"), amount = rq.get("Amount");
		String[] prior = cards.get(id);
		String needs = switch (kind) {                      // what the given CreditCardTransID must be
			case "Auth", "Charge", "VoiceAuth" -> "";
			case "Capture" -> "Auth";
			case "TxnVoid" -> "Charge Capture";
			case "Refund" -> id.isEmpty() ? "" : "Charge Capture";
			default -> null;
		};
		if (needs == null || !rq.name.endsWith("Rq"))
			return status(rs, "9001", "ERROR", "Request " + rq.name + " not supported by the stand-in.");
		if (!needs.isEmpty() && (prior == null || !needs.contains(prior[0])))
			return status(rs, "10312", "ERROR", "Transaction not found");
		if (amount.isEmpty() && prior != null) amount = prior[1];
		if (kind.equals("Capture")) prior[0] = "Captured";
		String transId = kind.equals("TxnVoid") ? id : String.format("ST%010d", ++seq);
		cards.put(transId, new String[] {kind.equals("VoiceAuth") ? "Auth" : kind, amount});
		OffsetDateTime time = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS);
		status(rs, "0", "INFO", "Status OK").add("CreditCardTransID", transId)
			.add("AuthorizationCode", kind.equals("VoiceAuth") ? rq.get("AuthorizationCode") : String.format("%06d", seq % 1000000))
			.add("AVSStreet", rq.get("CreditCardAddress").isEmpty() ? "NotAvailable" : "Pass")
			.add("AVSZip", rq.get("CreditCardPostalCode").isEmpty() ? "NotAvailable" : "Pass")
			.add("CardSecurityCodeMatch", rq.get("CardSecurityCode").isEmpty() ? "NotAvailable" : "Pass")
			.add("MerchantAccountNumber", MERCHANT_ACCOUNT)
			.add("ReconBatchID", "RB" + time.toLocalDate().toString().replace("-", ""))
			.add("PaymentGroupingCode", "5")
			.add("PaymentStatus", "Completed")
			.add("TxnAuthorizationTime", time.format(LOCAL))
			.add("TxnAuthorizationStamp", String.valueOf(time.toEpochSecond()));
		if (!amount.isEmpty()) rs.add("Amount", amount);
		return rs;
	}

	// ---------------------------------------------------------------- QBXML message sets

	/** Answers a QBXMLMsgsRq with the text of its QBXMLMsgsRs, remembered by newMessageSetID. */
	private String messageSet(N rq) {
		String old = rq.at.get("oldMessageSetID");
		if (old != null) return messageSets.getOrDefault(old, "<QBXMLMsgsRs></QBXMLMsgsRs>");
		N rs = new N("QBXMLMsgsRs");
		for (N k : rq.kids) {
			N r = request(k);
			rs.add(r);
			if ("stopOnError".equals(rq.at.get("onError")) && "Error".equals(r.at.get("statusSeverity"))) break;
		}
		String text = rs.toString();
		if (rq.at.containsKey("newMessageSetID")) messageSets.put(rq.at.get("newMessageSetID"), text);
		return text;
	}

	/** One XxxRq: statusCode, statusSeverity, statusMessage (in that order), requestID, the rest. */
	private N request(N rq) {
		String base = rq.name.replaceAll("Rq$", "");
		N body = new N(base + "Rs");
		String[] st;
		try { st = dispatch(base, rq, body); }
		catch (Fail f) {
			st = new String[] {f.code, "Error", f.getMessage()};
			body.kids.clear();
			body.at.clear();
		}
		if (st == null) st = new String[] {"0", "Info", "Status OK"};
		N rs = status(new N(body.name), st[0], st[1], st[2]);
		if (rq.at.containsKey("requestID")) rs.at.put("requestID", rq.at.get("requestID"));
		rs.at.putAll(body.at);
		rs.kids.addAll(body.kids);
		return rs;
	}

	/** Returns null for OK, else {code, severity, message} of a non-error status; throws errors. */
	private String[] dispatch(String base, N rq, N rs) throws Fail {
		if (base.equals("ListDel") || base.equals("TxnDel")) return delete(base.substring(0, base.length() - 3), rq, rs);
		if (base.equals("TxnVoid")) return voidTxn(rq, rs);
		if (base.equals("CompanyQuery")) {
			rs.add(companyRet);
			return null;
		}
		N element = rq.kid(base);
		if (element != null && base.matches("DataExt(Add|Mod|Del)")) return dataExt(element, rs);
		if (base.endsWith("Query") && rq.name.endsWith("Rq")) return query(base.substring(0, base.length() - 5), rq, rs);
		if (element != null && base.endsWith("Add")) return add(base.substring(0, base.length() - 3), element, rs);
		if (element != null && base.endsWith("Mod")) return mod(base.substring(0, base.length() - 3), element, rs);
		throw new Fail("9001", "Request " + rq.name + " not supported by the stand-in.");
	}

	private static Fail notFound(String id) {
		return new Fail("3120", "Object \"" + id + "\" specified in the request cannot be found.");
	}

	private Rec find(String id) {
		for (Rec r : recs) if (!id.isEmpty() && r.id().equals(id)) return r;
		return null;
	}

	private String now() { return OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(STAMP); }
	private String newId() { return Long.toHexString(0x80000000L + ++seq).toUpperCase() + "-" + started; }
	private String newEditSequence() { return String.valueOf(started + ++seq); }

	/** XxxAdd: a new ListID/TxnID, times, EditSequence, FullName/Sublevel or TxnNumber, then the Add's children. */
	private String[] add(String type, N a, N rs) throws Fail {
		boolean txn = TXN.contains(type);
		String t = now();
		N ret = new N(type + "Ret").add(txn ? "TxnID" : "ListID", newId()).add("TimeCreated", t)
			.add("TimeModified", t).add("EditSequence", newEditSequence());
		if (txn) ret.add("TxnNumber", String.valueOf(++txnNumber));
		for (N k : a.kids) ret.add(convert(k, type, txn));
		Rec r = new Rec(type, ret);
		if (!txn) {
			names(r);
			for (Rec o : recs)
				if (o.type.equals(type) && !r.full().isEmpty() && o.full().equalsIgnoreCase(r.full()))
					throw new Fail("3100", "The name \"" + r.full() + "\" of the list element is already in use.");
		}
		hostFields(type, a, ret);
		recs.add(r);
		total(r);
		rs.add(ret);
		return null;
	}

	/**
	 * What the host adds to a new record: Balance (Account and Customer also TotalBalance) from an
	 * OpenBalance, a PriceLevelType, IsResettingHoursEachNewYear (false) in Sick/VacationHours, and
	 * a ReceivePayment's IsAutoApply applied to the customer's open invoices, oldest first.
	 */
	private void hostFields(String type, N a, N ret) {
		if (ret.kid("OpenBalance") != null) {
			ret.add("Balance", ret.get("OpenBalance"));
			if (type.equals("Account") || type.equals("Customer")) ret.add("TotalBalance", ret.get("OpenBalance"));
		}
		if (type.equals("PriceLevel") && a.kid("PriceLevelFixedPercentage") != null) ret.add("PriceLevelType", "FixedPercentage");
		if (type.equals("PriceLevel") && a.kid("PriceLevelPerItem") != null) ret.add("PriceLevelType", "PerItem");
		if (type.equals("Employee")) hours(ret);
		if (!type.equals("ReceivePayment") || !yes(ret.get("IsAutoApply"))) return;
		double left = number(ret.get("TotalAmount"));
		List<Rec> open = new ArrayList<>();
		for (Rec o : recs)
			if (o.type.equals("Invoice") && sameRef(o.ret.kid("CustomerRef"), ret.kid("CustomerRef"))) open.add(o);
		open.sort(Comparator.comparing(o -> txnDate(o.ret)));
		for (Rec o : open) {
			double part = Math.min(left, number(o.ret.get("BalanceRemaining")));
			if (part <= 0) continue;
			ret.add(new N("AppliedToTxnRet").add("TxnID", o.id()).add("TxnType", "Invoice").add("Amount", money(part)));
			left -= part;
		}
	}

	private static void hours(N n) {
		for (N k : n.kids) {
			if (k.name.matches("SickHours|VacationHours") && k.kid("IsResettingHoursEachNewYear") == null)
				k.add("IsResettingHoursEachNewYear", "false");
			hours(k);
		}
	}

	/** Booleans come as true/false or, from the library, as 1/0. */
	private static boolean yes(String s) { return s.equals("true") || s.equals("1"); }

	private static boolean sameRef(N a, N b) {
		if (a == null || b == null) return false;
		return a.get("ListID").isEmpty() || b.get("ListID").isEmpty()
			? a.get("FullName").equalsIgnoreCase(b.get("FullName")) : a.get("ListID").equals(b.get("ListID"));
	}

	/** The TxnDate, or the day it was made. */
	private static String txnDate(N ret) {
		return ret.kid("TxnDate") != null ? ret.get("TxnDate") : ret.get("TimeCreated").substring(0, 10);
	}

	private static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }

	/**
	 * Turns a child of an Add/Mod into its Ret form: ...Add/...Mod aggregates become ...Ret (in a
	 * list record the plain name: SalesOrPurchaseMod, EmployeePayrollInfoMod), line
	 * aggregates of a transaction get a TxnLineID (a "-1" one gets a new id), and a Ref holding
	 * only a ListID or only a FullName gets the other half from a stored list record.
	 */
	private N convert(N k, String owner, boolean txn) {
		boolean aggregate = k.name.endsWith("Add") || k.name.endsWith("Mod");
		String name = aggregate ? k.name.substring(0, k.name.length() - 3) + (txn ? "Ret" : "") : RET_NAMES.getOrDefault(k.name, k.name);
		N c = new N(name, k.text);
		if (txn && k.kid("TxnLineID") == null && (isLine(name) || aggregate && k.kid("TxnID") == null))
			c.add("TxnLineID", newId());
		for (N g : k.kids) {
			N d = convert(g, owner, txn);
			// As the host answers a Quantity/ValueAdjustment: the line's QuantityDifference/ValueDifference
			// (no stock is kept, so a new level is the difference).
			if (g.name.matches("(Quantity|Value)Adjustment")) d.kids.forEach(x -> c.add(x.name.replaceFirst("^New(.+)", "$1Difference"), x.text));
			else c.add(d);
		}
		N lineId = c.kid("TxnLineID");
		if (lineId != null && lineId.text.equals("-1")) lineId.text = newId();
		if (name.endsWith("Ref")) fillRef(c, name.equals("ParentRef") ? owner : name.substring(0, name.length() - 3));
		if (txn && isLine(name) && c.kid("Amount") == null && c.kid("Quantity") != null && c.kid("Rate") != null)
			c.add("Amount", money(number(c.get("Quantity")) * number(c.get("Rate"))));
		if (txn && k.name.matches(".*LineGroupAdd|ItemGroupLineAdd")) members(c, owner);
		return c;
	}

	/** A line group naming a stored ItemGroup gets a ...LineRet (ItemLineRet) per ItemGroupLine, as the host expands it. */
	private void members(N group, String owner) {
		Rec g = find(group.kid("ItemGroupRef") == null ? "" : group.kid("ItemGroupRef").get("ListID"));
		if (g == null || !g.type.equals("ItemGroup")) return;
		double times = group.kid("Quantity") == null ? 1 : number(group.get("Quantity"));
		for (N l : g.ret.kids)
			if (l.name.equals("ItemGroupLine") && l.kid("ItemRef") != null)
				group.add(new N(group.name.replaceFirst("^ItemGroupLine", "ItemLine").replace("LineGroupRet", "LineRet")).add("TxnLineID", newId())
					.add(convert(l.kid("ItemRef"), owner, true)).add("Quantity", String.valueOf(number(l.get("Quantity")) * times)));
	}

	/** InvoiceLineRet, ItemLineAdd, InvoiceLineGroupRet, JournalDebitLine, ... */
	private static boolean isLine(String name) {
		String base = name.replaceAll("(Add|Mod|Ret)$", "");
		return base.endsWith("Line") || base.endsWith("LineGroup");
	}

	private void fillRef(N ref, String prefer) {
		String id = ref.get("ListID"), fullName = ref.get("FullName");
		if (id.isEmpty() == fullName.isEmpty()) return;
		Rec m = null;
		for (Rec r : recs)
			if (!r.txn && (id.isEmpty() ? r.full().equalsIgnoreCase(fullName) : r.id().equals(id))
				&& (m == null || !fits(prefer, m.type) && fits(prefer, r.type))) m = r;
		if (m == null) return;
		if (id.isEmpty()) ref.kids.add(0, new N("ListID", m.id()));
		else ref.add("FullName", m.full());
	}

	/** Whether a record type fits a Ref or DataExt type name (ARAccount ~ Account, Item ~ ItemService). */
	private static boolean fits(String name, String type) {
		return name.endsWith(type) || type.startsWith("Item") && name.endsWith("Item");
	}

	/** A list record's Name (from First/Middle/LastName when none was sent), FullName and Sublevel. */
	private void names(Rec r) {
		N ret = r.ret;
		if (ret.kid("Name") == null || r.derivedName) {
			String name = Stream.of(ret.get("FirstName"), ret.get("MiddleName"), ret.get("LastName"))
				.filter(s -> !s.isEmpty()).collect(Collectors.joining(" "));
			if (!name.isEmpty()) {
				ret.set("Name", name, 4);
				r.derivedName = true;
			}
		}
		N parent = ret.kid("ParentRef");
		String full = (parent == null || parent.get("FullName").isEmpty() ? "" : parent.get("FullName") + ":")
			+ (ret.kid("Name") == null ? ret.get("Initial") : ret.get("Name"));      // a SalesRep goes by its Initial
		ret.set("FullName", full, 4);
		ret.set("Sublevel", String.valueOf(full.length() - full.replace(":", "").length()), 5);
	}

	private void touch(Rec r) {
		r.ret.set("TimeModified", now(), 2);
		r.ret.set("EditSequence", newEditSequence(), 3);
		total(r);
	}

	/**
	 * The total of a transaction in TOTALS or SALES: the sum of its lines' Amounts (a Deposit's less
	 * the cash back), ahead of the first line. An invoice's BalanceRemaining and IsPaid follow from
	 * the stored payments applied to it; a payment's UnusedPayment is what it did not apply.
	 */
	private void total(Rec r) {
		N ret = r.ret;
		if (r.type.equals("ReceivePayment")) {
			ret.set("UnusedPayment", money(number(ret.get("TotalAmount")) - applied(ret, null)), ret.kids.size());
			for (Rec o : recs) if (o.type.equals("Invoice")) total(o);
		}
		String total = SALES.contains(r.type) ? "Subtotal" : TOTALS.get(r.type);
		if (total == null) return;
		double sum = 0;
		int pos = ret.kids.size();
		for (int i = ret.kids.size() - 1; i >= 0; i--)
			if (isLine(ret.kids.get(i).name)) {
				sum += amount(ret.kids.get(i));
				pos = i;
			}
		if (ret.kid("CashBackInfoRet") != null) sum -= number(ret.kid("CashBackInfoRet").get("Amount"));
		ret.set(total, money(sum), pos);
		if (!SALES.contains(r.type)) return;
		ret.set("SalesTaxTotal", "0.00", pos + 1);
		ret.set("TotalAmount", money(sum), pos + 2);
		if (!r.type.equals("Invoice")) return;
		double paid = 0;
		for (Rec p : recs) if (p.type.equals("ReceivePayment")) paid += applied(p.ret, r.id());
		double open = Math.round((sum - paid) * 100) / 100.0;
		ret.set("BalanceRemaining", money(open), pos + 3);
		ret.set("IsPaid", String.valueOf(open <= 0), pos + 4);
	}

	/** A line's Amount; a line group's is the sum of its member lines. */
	private static double amount(N line) {
		double sum = number(line.get("Amount"));
		for (N k : line.kids) if (isLine(k.name)) sum += amount(k);
		return sum;
	}

	/** What a payment applies to the transaction txnId, or to all with null. */
	private static double applied(N payment, String txnId) {
		double sum = 0;
		for (N k : payment.kids)
			if (k.name.equals("AppliedToTxnRet") && (txnId == null || txnId.equals(k.get("TxnID")))) sum += number(k.get("Amount"));
		return sum;
	}

	/**
	 * XxxMod: checks id and EditSequence, merges the children, new EditSequence and TimeModified. A
	 * line (by TxnLineID) or a non-line aggregate changes only the children it names.
	 */
	private String[] mod(String type, N m, N rs) throws Fail {
		boolean txn = TXN.contains(type);
		String id = m.get(txn ? "TxnID" : "ListID");
		Rec r = find(id);
		if (r == null || !r.type.equals(type)) throw notFound(id);
		if (!m.get("EditSequence").equals(r.ret.get("EditSequence")))
			throw new Fail("3200", "The provided edit sequence \"" + m.get("EditSequence") + "\" is out-of-date.");
		List<N> changes = new ArrayList<>();
		for (N k : m.kids) {
			if (k.name.equals("ListID") || k.name.equals("TxnID") || k.name.equals("EditSequence")) continue;
			N c = convert(k, type, txn);
			String lineId = c.get("TxnLineID");
			boolean aggregate = !c.kids.isEmpty() && !isLine(c.name) && !c.name.endsWith("Ref");
			for (N stored : r.ret.kids)
				if (stored.name.equals(c.name) && (lineId.isEmpty() ? aggregate && stored.get("TxnID").equals(c.get("TxnID"))
					: stored.get("TxnLineID").equals(lineId))) {
					merge(stored, c.kids);
					c = stored;
					break;
				}
			changes.add(c);
		}
		merge(r.ret, changes);
		touch(r);
		if (!txn) names(r);
		rs.add(r.ret);
		return null;
	}

	/**
	 * Each name among the changes replaces all children of that name, at the first one's place; a
	 * true ClearXxx (ClearEarnings) removes the children named Xxx.
	 */
	private static void merge(N base, List<N> changes) {
		Map<String, List<N>> byName = new LinkedHashMap<>();
		for (N c : changes) byName.computeIfAbsent(c.name, x -> new ArrayList<>()).add(c);
		byName.forEach((name, list) -> {
			int pos = base.kids.size();
			for (int i = base.kids.size() - 1; i >= 0; i--)
				if (base.kids.get(i).name.equals(name)) {
					base.kids.remove(i);
					pos = i;
				}
			base.kids.addAll(Math.min(pos, base.kids.size()), list);
		});
		for (N c : changes) if (c.name.startsWith("Clear") && yes(c.text)) base.kids.removeIf(k -> k.name.equals(c.name.substring(5)));
	}

	/** ListDelRq (ListDelType, ListID) and TxnDelRq (TxnDelType, TxnID). */
	private String[] delete(String kind, N rq, N rs) throws Fail {
		String type = rq.get(kind + "DelType"), id = rq.get(kind + "ID");
		Rec r = find(id);
		if (r == null || !r.type.equals(type) || r.txn != kind.equals("Txn")) throw notFound(id);
		recs.remove(r);
		for (Rec o : recs) if (o.type.equals("Invoice")) total(o);
		rs.add(kind + "DelType", type).add(kind + "ID", id).add("TimeDeleted", now());
		if (!r.txn) rs.add("FullName", r.full());
		return null;
	}

	/** TxnVoidRq: the amounts become 0.00; the transaction stays. */
	private String[] voidTxn(N rq, N rs) throws Fail {
		String type = rq.get("TxnVoidType"), id = rq.get("TxnID");
		Rec r = find(id);
		if (r == null || !r.txn || !r.type.equals(type)) throw notFound(id);
		zeroAmounts(r.ret);
		touch(r);
		rs.add("TxnVoidType", type).add("TxnID", id);
		return null;
	}

	private static void zeroAmounts(N n) {
		for (N k : n.kids) {
			if (k.name.endsWith("Amount") && k.kids.isEmpty() && !k.text.isEmpty()) k.text = "0.00";
			zeroAmounts(k);
		}
	}

	/** DataExtAdd/Mod/Del: a custom field on the list record (ListObjRef) or transaction (TxnID). */
	private String[] dataExt(N d, N rs) throws Fail {
		N obj = d.kid("ListObjRef");
		String type = d.get(obj != null ? "ListDataExtType" : "TxnDataExtType");
		String id = obj != null ? obj.get("ListID") : d.get("TxnID"), name = d.get("DataExtName");
		boolean byName = obj != null && id.isEmpty();
		Rec r = null;
		for (Rec x : recs)
			if (x.txn == (obj == null) && (byName ? x.full().equalsIgnoreCase(obj.get("FullName")) : x.id().equals(id))
				&& (type.isEmpty() || fits(type, x.type))) r = x;
		if (r == null) throw notFound(byName ? obj.get("FullName") : id);
		if (d.name.equals("DataExtDel")) {
			if (r.ext.remove(name) == null) throw notFound(name);
			N ret = new N("DataExtDelRet");
			ret.kids.addAll(d.kids);
			rs.add(ret.add("TimeDeleted", now()));
		}
		else {
			r.ext.put(name, d.get("DataExtValue"));
			rs.add(dataExtRet(name, d.get("DataExtValue")));
		}
		return null;
	}

	private static N dataExtRet(String name, String value) {
		return new N("DataExtRet").add("OwnerID", "0").add("DataExtName", name)
			.add("DataExtType", "STR255TYPE").add("DataExtValue", value);
	}

	/** XxxQueryRq: by ListID/TxnID/FullName/RefNumber, or by the search filters; iterators. */
	private String[] query(String type, N q, N rs) throws Fail {
		String iterator = q.at.getOrDefault("iterator", "");
		List<Rec> found = new ArrayList<>();
		String[] st = null;
		if (iterator.equals("Continue")) {
			List<Rec> rest = iterators.get(q.at.getOrDefault("iteratorID", ""));
			if (rest == null) throw notFound(q.at.getOrDefault("iteratorID", ""));
			found.addAll(rest);
		}
		else {
			List<Rec> pool = new ArrayList<>();
			for (Rec r : recs)
				if (r.type.equals(type) || type.equals("Item") && !r.txn && r.type.startsWith("Item")) pool.add(r);
			List<N> keys = new ArrayList<>();
			for (N k : q.kids)
				if (List.of("ListID", "TxnID", "FullName", "RefNumber", "RefNumberCaseSensitive").contains(k.name)) keys.add(k);
			for (N key : keys) {
				boolean hit = false;
				for (Rec r : pool)
					if (isKey(r, key)) {
						hit = true;
						if (!found.contains(r)) found.add(r);
					}
				if (!hit && st == null) st = new String[] {"500", "Warn", "The query request has not been fully completed. "
					+ "There was a required element (\"" + key.text + "\") that could not be found."};
			}
			if (keys.isEmpty()) for (Rec r : pool) if (matches(r, q)) found.add(r);
		}
		int max = (int) number(q.get("MaxReturned"));
		List<Rec> page = max > 0 && found.size() > max ? found.subList(0, max) : found;
		if (iterator.equals("Start") || iterator.equals("Continue")) {
			String iteratorId = iterator.equals("Start") ? "{" + UUID.randomUUID() + "}" : q.at.get("iteratorID");
			List<Rec> rest = new ArrayList<>(found.subList(page.size(), found.size()));
			iterators.put(iteratorId, rest);
			rs.at.put("iteratorRemainingCount", String.valueOf(rest.size()));
			rs.at.put("iteratorID", iteratorId);
		}
		boolean lines = yes(q.get("IncludeLineItems")), ext = q.kid("OwnerID") != null;
		for (Rec r : page) {
			N o = new N(r.ret.name);
			for (N k : r.ret.kids) if (lines || !r.txn || !isLine(k.name)) o.add(k);
			if (ext) r.ext.forEach((n, v) -> o.add(dataExtRet(n, v)));
			rs.add(o);
		}
		if (st == null && page.isEmpty()) st = new String[] {"1", "Info", "A query request did not find a matching object"};
		return st;
	}

	private static boolean isKey(Rec r, N key) {
		return switch (key.name) {
			case "FullName" -> r.full().equalsIgnoreCase(key.text);
			case "RefNumber" -> r.ret.get("RefNumber").equalsIgnoreCase(key.text);
			case "RefNumberCaseSensitive" -> r.ret.get("RefNumber").equals(key.text);
			default -> r.id().equals(key.text);
		};
	}

	/** The search filters, each compared with the stored children. */
	private boolean matches(Rec r, N q) {
		N ret = r.ret;
		boolean active = ret.get("IsActive").isEmpty() || yes(ret.get("IsActive"));
		String activeStatus = q.get("ActiveStatus");              // lists: ActiveOnly unless asked
		if (!r.txn && !activeStatus.equals("All") && activeStatus.equals("InactiveOnly") == active) return false;
		String modified = ret.get("TimeModified"), name = r.full(), ref = ret.get("RefNumber");
		String txnDate = txnDate(ret);
		for (N f : q.kids) {
			boolean ok = switch (f.name) {
				case "FromModifiedDate" -> range(modified, f.text, "");
				case "ToModifiedDate" -> range(modified, "", f.text);
				case "ModifiedDateRangeFilter" -> range(modified, f.get("FromModifiedDate"), f.get("ToModifiedDate"));
				case "TxnDateRangeFilter" -> range(txnDate, f.get("FromTxnDate"), f.get("ToTxnDate"));
				case "NameFilter" -> like(name, f.get("MatchCriterion"), f.get("Name"));
				case "NameRangeFilter" -> range(name, f.get("FromName"), f.get("ToName"));
				case "RefNumberFilter" -> like(ref, f.get("MatchCriterion"), f.get("RefNumber"));
				case "RefNumberRangeFilter" -> refRange(ref, f.get("FromRefNumber"), f.get("ToRefNumber"));
				case "EntityFilter", "TimeTrackingEntityFilter" -> hasRef(ret, f, false);
				case "AccountFilter" -> hasRef(ret, f, true);
				case "PaidStatus" -> f.text.equals("PaidOnly") == yes(ret.get("IsPaid"));
				case "TotalBalanceFilter" -> compare(number(Stream.of("TotalBalance", "Balance").map(ret::get)
					.filter(v -> !v.isEmpty()).findFirst().orElse("0")), f.get("Operator"), number(f.get("Amount")));
				default -> true;
			};
			if (!ok) return false;
		}
		return true;
	}

	/** from <= v <= to, comparing v cut to the bound's length, ignoring case; "" = open. */
	private static boolean range(String v, String from, String to) {
		return (from.isEmpty() || cut(v, from).compareToIgnoreCase(from) >= 0)
			&& (to.isEmpty() || cut(v, to).compareToIgnoreCase(to) <= 0);
	}

	private static String cut(String v, String bound) {
		return v.length() > bound.length() ? v.substring(0, bound.length()) : v;
	}

	private static boolean refRange(String v, String from, String to) {
		try {
			double d = Double.parseDouble(v);
			return (from.isEmpty() || d >= Double.parseDouble(from)) && (to.isEmpty() || d <= Double.parseDouble(to));
		}
		catch (NumberFormatException e) { return range(v, from, to); }
	}

	private static boolean like(String v, String criterion, String s) {
		v = v.toLowerCase();
		s = s.toLowerCase();
		return switch (criterion) {
			case "StartsWith" -> v.startsWith(s);
			case "EndsWith" -> v.endsWith(s);
			default -> v.contains(s);
		};
	}

	private static boolean compare(double v, String operator, double amount) {
		int c = Double.compare(v, amount);
		return switch (operator) {
			case "LessThan" -> c < 0;
			case "LessThanEqual" -> c <= 0;
			case "Equal" -> c == 0;
			case "GreaterThan" -> c > 0;
			default -> c >= 0;
		};
	}

	private static double number(String s) {
		try { return Double.parseDouble(s.trim()); }
		catch (NumberFormatException e) { return 0; }
	}

	/** Entity filters look at the record's own Refs; account filters at every ...AccountRef inside. */
	private boolean hasRef(N n, N filter, boolean account) {
		for (N k : n.kids) {
			if (k.name.endsWith("Ref") && k.name.endsWith("AccountRef") == account && !k.name.equals("ParentRef")
				&& refMatches(k, filter)) return true;
			if (account && hasRef(k, filter, true)) return true;
		}
		return false;
	}

	private boolean refMatches(N ref, N filter) {
		String fullName = ref.get("FullName").toLowerCase();
		for (N c : filter.kids) {
			String v = c.text;
			if (c.name.equals("ListIDWithChildren")) {
				Rec e = find(v);
				v = e == null ? null : e.full();
			}
			boolean hit = switch (c.name) {
				case "ListID" -> v.equals(ref.get("ListID"));
				case "FullName" -> v.equalsIgnoreCase(fullName);
				case "ListIDWithChildren", "FullNameWithChildren" ->
					v != null && (fullName.equals(v.toLowerCase()) || fullName.startsWith(v.toLowerCase() + ":"));
				default -> false;
			};
			if (hit) return true;
		}
		return false;
	}

	// ---------------------------------------------------------------- XML in and out

	/** Parses a request (any DOCTYPE is cut off first, nothing is fetched); null if it does not parse. */
	static N parse(String text) {
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			f.setExpandEntityReferences(false);
			DocumentBuilder b = f.newDocumentBuilder();
			b.setErrorHandler(new DefaultHandler());
			String s = text.replaceAll("<!DOCTYPE[^>]*>", "").trim();
			return tree(b.parse(new InputSource(new StringReader(s))).getDocumentElement());
		}
		catch (Exception e) { return null; }
	}

	private static N tree(Element e) {
		N n = new N(e.getTagName());
		NamedNodeMap a = e.getAttributes();
		for (int i = 0; i < a.getLength(); i++) n.at.put(a.item(i).getNodeName(), a.item(i).getNodeValue());
		StringBuilder text = new StringBuilder();
		for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (c instanceof Element) n.add(tree((Element) c));
			else if (c instanceof Text) text.append(c.getNodeValue());
		}
		n.text = n.kids.isEmpty() ? text.toString() : "";
		return n;
	}

	static String esc(String s) {
		StringBuilder b = new StringBuilder();
		s.codePoints().forEach(c -> {
			switch (c) {
				case '&' -> b.append("&amp;");
				case '<' -> b.append("&lt;");
				case '>' -> b.append("&gt;");
				case '"' -> b.append("&quot;");
				case '\'' -> b.append("&apos;");
				default -> {
					if (c > 126) b.append("&#").append(c).append(';');
					else b.append((char) c);
				}
			}
		});
		return b.toString();
	}
}
