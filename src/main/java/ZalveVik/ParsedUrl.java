package ZalveVik;

import java.net.URL;

/**
 * Fields default to port 80 and path "/" when the text does not set them.
 */
public class ParsedUrl
{

// Protocol part of the URL
public String protocol = "";

/// Hostname part of the URL
public String host = "";

/// Port number specified or default port
public int port = 80;

/// File path part of the URL
public String path = "/";

public ParsedUrl(String _protocol, String _host, int _port, String _path)
{
	protocol = _protocol;
	host = _host;
	port = _port;
	path = _path;
}

public ParsedUrl(URL _url)
{
	// URL.getPort gives -1 when no port is written, and getFile includes the query.
	this(_url.getProtocol(), _url.getHost(),
		_url.getPort() == -1 ? _url.getDefaultPort() : _url.getPort(),
		_url.getPath().length() == 0 ? "/" + _url.getFile() : _url.getFile());
}

/**
 * Parses a URL and initializes the object with values
 *
 * @param text_  the URL to initialize object with
 */
public ParsedUrl(String text_)
{
	String text = text_;

	// Protocol part
	int pos = text.indexOf(':');
	// Text starting with "/" never has a protocol, so "/a:b" stays a path.
	if (!text.startsWith("/") && pos != -1) {
		protocol = text.substring(0, pos);

		// Set the port based on protocol
		if (protocol.equals("http")) port = 80;
		if (protocol.equals("https")) port = 443;

		text = text.substring(pos + 1);
	}

	// Handle hostname and port parts
	if (text.startsWith("//")) {
		text = text.substring(2);
		pos = text.indexOf(':');

		// Find out if we have a path part for later
		int slashPos = text.indexOf('/');

		/**
		  * If we have a colon and it's before the path part, the port was specified.  Otherwise, we
		  * assume that only a host part is present.  Note that there's only two possible formats
		  * at the moment.
		  */
		if (pos != -1 && (slashPos == -1 || pos < slashPos)) {
			// The name is up to the colon
			host = text.substring(0, pos);

			// Get everything after that
			String portStuff = text.substring(pos + 1);

			// Get the position of the path part
			slashPos = portStuff.indexOf('/');
			// The path starts at the first "/" or else "?". For example, "//h:8080?x=1" gives host
			// "h", port 8080 and path "/?x=1".
			if (slashPos == -1) {
				slashPos = portStuff.indexOf('?');
			}

			// If we don't have that, assume the whole thing is the port number
			if (slashPos == -1) {
				slashPos = portStuff.length();
			}

			// A non-numeric or empty port, as in "//h:/x", throws NumberFormatException.
			port = Integer.parseInt(portStuff.substring(0, slashPos));
			// Set the path part if present
			path = portStuff.substring(slashPos);
			if (path.startsWith("?"))
				path = "/"+path;
		} else {
			// Get the position of the path part
			slashPos = text.indexOf('/');
			if (slashPos == -1) {
				slashPos = text.indexOf('?');
			}

			// If we don't have that, assume the whole thing is the hostname
			if (slashPos == -1) {
				slashPos = text.length();
			}

			host = text.substring(0, slashPos);
			// Set the path part if present
			path = text.substring(slashPos);
			if (path.startsWith("?"))
				path = "/"+path;
		}
	} else if (text.startsWith("/")) {
		path = text;
	}

	// Text such as "mailto:x", which has no "//" after the protocol, leaves host "" and path "/".
	if (path.length() == 0) {
		path = "/";
	}
}

}
