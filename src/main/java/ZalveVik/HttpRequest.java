package ZalveVik;

/**
 * The request of the Remote Connector and online-edition paths: post(url) sends the post data,
 * setUrl(url) fetches url when the method is GET (0). setHost and setPath receive the connection
 * string's User and Password, which go out as Basic authorization. The firewall and proxy settings
 * and the request flags are kept as given; nothing here reads them.
 */
public class HttpRequest extends HttpComponent {
	public int method = 0;
	public int requestFlags = 0;
	public String firewallHost = "";
	public String firewallPassword = "";
	public int firewallPort = 0;
	public int firewallType = 0;
	public String firewallUser = "";
	public String proxyAuthorization = "";
	public String proxyPassword = "";
	public int proxyPort = 0;
	public int proxySsl = 0;
	public String proxyServer = "";
	public String proxyUser = "";

	public HttpRequest(Object listener, Object owner) {
		super(listener, owner);
	}

	public void setSecurityProvider(String provider) throws QbException2 {
		ssl.sslProvider = provider;
	}

	public void setRequestFlags(int flags) { requestFlags = flags; }
	public void setOtherHeaders(String headers) { otherHeaders = EncodingUtil.nullToEmptyString(headers); }
	public void setHost(String user) { this.user = EncodingUtil.nullToEmptyString(user); }
	public void setPath(String password) { this.password = EncodingUtil.nullToEmptyString(password); }
	public void setMethod(int method) { this.method = method; }

	public void setUrl(String url) throws QbException2 {
		super.setUrl(url);
		if (method == 0)
			get(this.url);
	}

	public void post(String url) throws QbException2 {
		transfer("POST", url);
	}

	public byte[] getTransferredData() { return getResponseBody(); }
	public byte[] getResponseBytes() { return getResponseBody(); }

	public void setFirewallHost(String value) { firewallHost = value; }
	public void setFirewallPassword(String value) { firewallPassword = value; }
	public void setFirewallPort(int value) { firewallPort = value; }
	public void setFirewallType(int value) { firewallType = value; }
	public void setFirewallUser(String value) { firewallUser = value; }
	public void setProxyAuthorization(String value) { proxyAuthorization = value; }
	public void setProxyPassword(String value) { proxyPassword = value; }
	public void setProxyServer(String value) { proxyServer = value; }
	public void setProxyUser(String value) { proxyUser = value; }
}
