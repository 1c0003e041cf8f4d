package ZalveVik;

import java.io.StringReader;
import java.util.StringTokenizer;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an XML document into a tree of <code>XmlElement</code> nodes and selects nodes in it by
 * path: "/" or "/[1]" is the root, "/a/b" the first child named b, "/a/[n]" the nth child
 * (1-based). A handler given to the constructor also receives the parse as events: a start tag
 * through onAttributeSet, text through onText and an end tag through onElement.
 */
public class XmlReader {
	/** Text goes to the handler as bytes, escaped as in the source markup. */
	public boolean rawBytes = false;

	private final XmlEventHandler handler;
	private boolean validate = true;
	private boolean buildDom = true;
	private boolean ignoreWhitespace = false;
	private XmlElement root;
	private XmlElement current;
	private String path = "";

	public XmlReader(Object handler, Object owner) {
		this.handler = (handler instanceof XmlEventHandler) ? (XmlEventHandler) handler : null;
	}

	public void reset() {
		root = null;
		current = null;
		path = "";
	}

	/**
	 * When false, malformed input ends the parse quietly and is reported to the handler's onError.
	 */
	public void setValidate(boolean validate) {
		this.validate = validate;
	}

	public void setBuildDom(boolean buildDom) {
		this.buildDom = buildDom;
	}

	/** Drops text made of white space alone. */
	public void setIgnoreWhitespace(boolean ignoreWhitespace) {
		this.ignoreWhitespace = ignoreWhitespace;
	}

	public void parse(String xml) throws QbException2 {
		reset();
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser parser = factory.newSAXParser();
			parser.parse(new InputSource(new StringReader(xml)), new TreeBuilder());
		} catch (SAXParseException e) {
			if (validate)
				throw new XmlException(XmlException.XML_INVALID_MARKUP);
			if (handler != null)
				handler.onError(e.getLineNumber(), e.getMessage());
		} catch (Exception e) {
			throw new XmlException(XmlException.XML_INVALID_MARKUP);
		}
		current = root;
		path = (root == null) ? "" : "/" + root.localName;
	}

	/**
	 * Selects the node at the path. The first step names the root element (or is "[1]").
	 */
	public void setPath(String xpath) throws QbException2 {
		if (root == null)
			throw new XmlException(XmlException.XML_DOM_UNAVAILABLE);
		StringTokenizer st = new StringTokenizer(xpath, "/");
		if (!st.hasMoreTokens()) {
			current = root;
			path = "/" + root.localName;
			return;
		}
		String top = st.nextToken();
		if (!top.equals(root.localName) && !top.equals("[1]"))
			throw new XmlException(XmlException.XML_PATH_MISMATCH);
		XmlElement e = st.hasMoreTokens() ? root.resolvePath(st) : root;
		if (e == null)
			throw new XmlException(XmlException.XML_NO_SUCH_CHILD);
		current = e;
		path = xpath;
	}

	public String getPath() {
		return path;
	}

	public String getElementName() {
		return (current == null) ? "" : current.localName;
	}

	public String getElementText() {
		return (current == null) ? "" : current.getText();
	}

	public int getChildCount() {
		return (current == null) ? 0 : current.getChildCount();
	}

	public int getAttributeCount() {
		return (current == null) ? 0 : current.attributeNames.size();
	}

	/** The name of attribute i (1-based), or "". */
	public String getAttributeName(int i) {
		if (i < 1 || i > getAttributeCount())
			return "";
		return (String) current.attributeNames.elementAt(i - 1);
	}

	/** The value of attribute i (1-based), or "". */
	public String getAttributeValue(int i) {
		if (i < 1 || i > getAttributeCount())
			return "";
		return (String) current.attributeValues.elementAt(i - 1);
	}

	public String getAttribute(String name) throws QbException2 {
		if (current == null)
			throw new XmlException(XmlException.XML_DOM_UNAVAILABLE);
		return current.getAttribute(name);
	}

	private class TreeBuilder extends DefaultHandler {
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			XmlElement e = new XmlElement(current, "", qName, "", null, null, null, 0, 0);
			for (int i = 0; i < attributes.getLength(); i++) {
				e.attributeNames.addElement(attributes.getQName(i));
				e.attributeValues.addElement(attributes.getValue(i));
			}
			if (current == null)
				root = e;
			else
				current.addChild(e);
			current = e;
			if (handler != null)
				handler.onAttributeSet(uri, qName, qName, false);
		}

		public void characters(char[] ch, int start, int length) throws SAXException {
			String s = new String(ch, start, length);
			if (ignoreWhitespace && s.trim().length() == 0)
				return;
			current.text.append(s);
			if (handler == null)
				return;
			if (!rawBytes) {
				handler.onText(s);
				return;
			}
			try {
				handler.onText(XmlSerializer.escapeXml(s).getBytes());
			} catch (QbException2 e) {
				throw new SAXException(e);
			}
		}

		public void endElement(String uri, String localName, String qName) throws SAXException {
			if (handler != null)
				handler.onElement(uri, qName, qName, false);
			current = current.parent;
		}
	}
}
