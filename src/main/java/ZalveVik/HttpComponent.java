package ZalveVik;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * HTTP/1.1 client, one request per connection. http URLs use a plain socket, https URLs the
 * SslConnection in ssl, which holds the SSL settings and hands certificate checks and status
 * messages to the SSLEventListener given to the constructor. A request runs on its own thread
 * while the caller waits in pumpRemaining, so the timeout (seconds, 0 = none) and
 * interruptRequest end it. A status other than 2xx throws HttpError (3xx RedirectError; redirects
 * are not followed) with the status line after the version as message, and the body read so far
 * stays in getResponseBody.
 */
public class HttpComponent extends ThreadedSession {
	public SslConnection ssl;
	public String url = "";
	public String contentType = "";
	public byte[] postData = EMPTY_BYTES;
	public String otherHeaders = "";    // CRLF-joined, without a final CRLF
	public String user = "";            // sent as Basic authorization when not empty
	public String password = "";
	public boolean followRedirects = false;   // kept as given
	/**
	 * The request execute runs: 2 = POST. setAction(4) resets the request instead.
	 */
	public int action = 0;
	private ByteArrayOutputStream response = new ByteArrayOutputStream();

	public HttpComponent(Object listener, Object owner) {
		super(owner);
		try {
			ssl = new SslConnection(null, owner);
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}
		if (listener instanceof SSLEventListener)
			ssl.listener = (SSLEventListener) listener;
	}

	public void setUrl(String url) throws QbException2 {
		this.url = EncodingUtil.nullToEmptyString(url);
	}

	public void setContentType(String contentType) {
		this.contentType = EncodingUtil.nullToEmptyString(contentType);
	}

	public void setPostData(byte[] data) {
		postData = EncodingUtil.copyBytes(data);
	}

	/**
	 * The post data is cut to this many bytes; 0 sends no body.
	 */
	public void setContentLength(int length) {
		postData = EncodingUtil.copyRange(postData, 0, length);
	}

	public void setFollowRedirects(boolean follow) {
		followRedirects = follow;
	}

	public void setAction(int action) throws QbException2 {
		if (action == 4) {
			// Reset. Kept private so that no subclass reset() is reached from here.
			reset();
			action = 0;
		}
		this.action = action;
	}

	private void reset() {
		url = "";
		contentType = "";
		postData = EMPTY_BYTES;
		otherHeaders = "";
		response = new ByteArrayOutputStream();
	}

	/**
	 * Runs the action set by setAction. Every caller passes false for both flags, and they have no
	 * other meaning here.
	 */
	public void execute(boolean flag1, boolean flag2) throws QbException2 {
		if (action == 2)
			transfer("POST", url);
	}

	public void get(String url) throws QbException2 {
		transfer("GET", url);
	}

	public byte[] getResponseBody() {
		return response.toByteArray();
	}

	public String handleParams(XmlAttribute attr) throws QbException2 {
		return getProperty(attr);
	}

	/**
	 * Subclasses handle their own names here and defer to this one.
	 */
	public String getProperty(XmlAttribute attr) throws QbException2 {
		return super.handleParams(attr);
	}

	public void interrupt() throws QbException2 {
		interruptRequest();
	}

	// SSL settings, kept in ssl.

	/**
	 * A store that cannot be read yet is read again when a request needs the client certificate.
	 */
	public void setCertStore(byte[] data) throws QbException2 {
		try { ssl.setCertStore(data); } catch (CertificateException e) { }
	}

	public void setCertStore(byte[] data, int offset, int count) throws QbException2 {
		try { ssl.setCertStore(data, offset, count); } catch (CertificateException e) { }
	}

	public byte[] getCertStore() { return ssl.getCertStore(); }
	public void setCertStorePassword(String password) throws QbException2 { ssl.setCertStorePassword(password); }
	public String getCertStorePassword() { return ssl.getCertStorePassword(); }
	public void setCertStoreType(int type) throws QbException2 { ssl.setCertStoreType(type); }
	public int getCertStoreType() { return ssl.getCertStoreType(); }
	public void setCertSubject(String subject) throws QbException2 { ssl.setCertSubject(subject); }
	public String getCertSubject() { return ssl.getCertSubject(); }
	public void setCertEncoded(byte[] data) throws QbException2 { ssl.setCertificateBytes(data); }
	public void setCertEncoded(byte[] data, int offset, int count) throws QbException2 { ssl.importCertificate(data, offset, count); }
	public byte[] getCertEncoded() { return ssl.getCertificateBytes(); }
	public void setAcceptServerCert(byte[] data) throws QbException2 { ssl.setCertificate(data); }
	public void setAcceptServerCert(byte[] data, int offset, int count) throws QbException2 { ssl.setCertificate(data, offset, count); }
	public byte[] getAcceptServerCert() { return ssl.getCertificateEncoded(); }
	public byte[] getServerCert() { return ssl.acceptedCertificate; }
	public String getServerCertStatus() { return ssl.serverCertStatus; }

	/**
	 * Sends one request. The timeout counts from here.
	 */
	protected void transfer(String method, String url) throws QbException2 {
		synchronized (owner) {
			clearException();
			exchange(method, parseUrl(url));
		}
	}

	private static ParsedUrl parseUrl(String url) throws QbException2 {
		ParsedUrl target;
		try {
			target = new ParsedUrl(url);
		} catch (NumberFormatException e) { // bad port
			throw new HttpError(HttpError.NO_SERVER);
		}
		if (!target.protocol.equals("http") && !target.protocol.equals("https"))
			throw new HttpError(HttpError.INVALID_SCHEME);
		if (target.host.length() == 0)
			throw new HttpError(HttpError.NO_SERVER);
		return target;
	}

	/**
	 * The worker thread talks to the server; the socket is closed afterwards, also when the caller
	 * stops waiting on a timeout or an interrupt.
	 */
	private void exchange(final String method, final ParsedUrl target) throws QbException2 {
		final Socket socket = new Socket();
		final ByteArrayOutputStream body = response = new ByteArrayOutputStream();
		final QbException2[] error = new QbException2[1];
		final boolean[] done = new boolean[]{false};

		Thread thread = new Thread() {
			public void run() {
				try {
					converse(socket, target, method, body);
				} catch (QbException2 e) {
					error[0] = e;
				} catch (Exception e) {
					error[0] = new QbException2(e);
				}
				synchronized (owner) {
					done[0] = true;
					owner.notifyAll();
				}
			}
		};
		thread.start();
		try {
			while (!done[0])
				pumpRemaining();
		} finally {
			try { socket.close(); } catch (IOException e) { }
		}
		if (error[0] != null)
			throw error[0];
	}

	private void converse(Socket socket, ParsedUrl target, String method, ByteArrayOutputStream body) throws QbException2, IOException {
		socket.connect(new InetSocketAddress(target.host, target.port));
		Socket s = socket;
		if (target.protocol.equals("https")) {
			ssl.acceptedCertificate = EMPTY_BYTES;
			ssl.serverCertStatus = "";
			// A client certificate asked for by subject is looked up now.
			if (ssl.certificate == null && EncodingUtil.nullToEmptyString(ssl.subjectFilter).length() > 0) {
				ssl.loadStore();
				ssl.setSubjectFilter(ssl.subjectFilter);
			}
			ssl.initKeyManagers();
			ssl.initTrustManagers();
			s = ssl.connect(socket, true, true, true);
		}

		boolean post = method.equals("POST");
		StringBuffer head = new StringBuffer();
		head.append(method + " " + target.path + " HTTP/1.1" + CRLF);
		head.append("Host: " + target.host + ":" + target.port + CRLF);
		if (user.length() > 0)
			head.append("Authorization: Basic " + java.util.Base64.getEncoder().encodeToString(
					EncodingUtil.encodeDefault(user + ":" + password)) + CRLF);
		if (post && contentType.length() > 0)
			head.append("Content-Type: " + contentType + CRLF);
		if (post)
			head.append("Content-Length: " + postData.length + CRLF);
		if (otherHeaders.length() > 0)
			head.append(otherHeaders + CRLF);
		head.append("Connection: close" + CRLF + CRLF);
		OutputStream out = s.getOutputStream();
		out.write(EncodingUtil.encodeDefault(head.toString()));
		if (post)
			out.write(postData);
		out.flush();

		InputStream in = new BufferedInputStream(s.getInputStream());
		String statusLine = readLine(in);
		MimeHeaders headers = new MimeHeaders();
		for (String line = readLine(in); line.length() > 0; line = readLine(in))
			headers.text += line + CRLF;
		headers.parse();
		int length = -1;
		boolean chunked = false;
		for (int i = 0; i < headers.count; i++) {
			String name = headers.getName(i).trim();
			if (name.equalsIgnoreCase("Content-Length"))
				length = Integer.parseInt(headers.getValue(i).trim());
			else if (name.equalsIgnoreCase("Transfer-Encoding"))
				chunked = headers.getValue(i).toLowerCase().indexOf("chunked") != -1;
		}

		// "HTTP/1.1 517 Server Error: text" gives code 517 and status "517 Server Error: text".
		String status = statusLine.substring(statusLine.indexOf(' ') + 1);
		int code;
		try {
			code = Integer.parseInt((status + " ").substring(0, (status + " ").indexOf(' ')));
		} catch (NumberFormatException e) {
			throw new HttpError(HttpError.HTTP_PROTOCOL_ERROR);
		}

		if (chunked) {
			for (int size; (size = Integer.parseInt((readLine(in) + ";").split(";")[0].trim(), 16)) > 0; readLine(in))
				copy(in, body, size);
			while (readLine(in).length() > 0) // trailers
				;
		} else if (code != 204 && code != 304)
			copy(in, body, length);

		if (code >= 300 && code < 400)
			throw new RedirectError(code, status);
		if (code < 200 || code >= 300)
			throw new HttpError(code, status);
	}

	/**
	 * A line without its CR LF; "" at the end of the stream.
	 */
	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c = in.read(); c != -1 && c != LF_CODE; c = in.read())
			if (c != CR_CODE)
				line.write(c);
		return EncodingUtil.bytesToString(line.toByteArray());
	}

	/**
	 * Copies count bytes, or up to the end of the stream when count is negative.
	 */
	private void copy(InputStream in, ByteArrayOutputStream body, int count) throws IOException {
		byte[] buf = new byte[4096];
		while (count != 0) {
			int n = in.read(buf, 0, (count < 0 || count > buf.length) ? buf.length : count);
			if (n < 0)
				break;
			body.write(buf, 0, n);
			if (count > 0)
				count -= n;
			refreshStart(n);
		}
	}
}
