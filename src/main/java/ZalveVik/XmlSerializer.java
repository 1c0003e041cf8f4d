package ZalveVik;

/**
 * This class is a derivation of <a href="ZalveVik.XmlReader.html"><code>XmlReader</code></a> that serializes the in-memory
 * parsed XML back into text.
 */
public class XmlSerializer extends XmlReader {

    /**
     * Constructor.
     */
    public XmlSerializer() {
    	super(null, null);
    }

   /**
     * Take escaped XML text and return it with entities resolved.
     * 
     * @param xml
     *            The XML string to be unescaped.
     * @return The unescaped XML in string format.
     */
	public static String unescapeXml(String xml) {
	    String result = "";
	    for (int x = 0; x < xml.length(); x++){
	        if (xml.charAt(x) == '&') {
	            // Each branch moves x to the entity's last char, and the loop's x++ then steps
	            // past it: for "&lt;", 3 then 1.
	            if (xml.startsWith("&lt;", x)) {
	                result += '<';
	                x += 3;
	            } else if (xml.startsWith("&gt;", x)) {
	                result += '>';
	                x += 3;
	            } else if (xml.startsWith("&amp;", x)) {
	                result += '&';
	                x += 4;
	            } else if (xml.startsWith("&apos;", x)) {
	                result += '\'';
	                x += 5;
	            } else if (xml.startsWith("&quot;", x)) { // quote
	                result += '\"';
	                x += 5;
	            } else if (xml.startsWith("&#", x)) {
	                int val = 0;
	                // Only decimal digits are read: "&#233;" gives 'é'. The loop stops on the
	                // first non-digit, and the outer x++ skips it, which consumes the ';'.
	                for (x += 2; x < xml.length() && xml.charAt(x) >= '0' && xml.charAt(x) <= '9'; x++)
	                    val = val * 10 + xml.charAt(x) - '0';
	                result += Character.toString(val);
	            } else
	                result += '&';
	        } else {
	            result += xml.charAt(x);
	        }
	    }
	    return result;
	}
	
	/**
	 * Escape the given string for safe XML inclusion.
	 */
    public static String escapeXml(String s) throws QbException2 {
        String result = "";
        for (int x = 0; x < s.length(); x++) {
            // More than 127 is mapped to &#nnn;
            char c = s.charAt(x);
            // Chars above 127 become decimal references, so 'é' (233) becomes "&#233;" and the
            // output is pure ASCII.
            if (c > 127) {
                int cp = s.codePointAt(x);
                result += "&#" + cp + ";";
                x += Character.charCount(cp) - 1;
            } else if (c < 32) {
                // Less than 32 is removed, except for 0x09, 0x0A, 0x0D
                if (c == 0x09 || c == 0x0A || c == 0x0D)
                    result += c;
            } else {
                switch (s.charAt(x)) {
                case '<':
                    result += "&lt;";
                    break;
                case '>':
                    result += "&gt;";
                    break;
                case '&':
                    result += "&amp;";
                    break;
                case '\'':
                    result += "&apos;";
                    break;
                case '\"':
                    result += "&quot;";
                    break;
                default:
                    result += s.charAt(x);
                }
            }
        }
        return result;
	}

    public static void validateXml(String s) throws QbException2 {
    	escapeXml(s);
    }

    /**
     * Serialize XML at this location
     */
    private String buildXmlNode(String xmlPath, boolean doTags) throws QbException2 {
		int i;
		String result = "";

        // Move to the node
        setPath(xmlPath);
    	
        // Parent element
        if (doTags)
        	result += "<" + getElementName()+ ">" + escapeXml(getElementText());
        
        // Child elements
        for (i = 0; i < getChildCount(); i++) {
        	// Recurse and reposition back at the node
        	result += buildXmlNode(xmlPath + "/[" + (i+1) + "]", true);
        	// The recursive call moves the cursor to the child, so it is moved back before
        	// getChildCount and the next child. Child indices are 1-based: "/[1]" is the first
        	// child.
        	setPath(xmlPath);
		}
        
        // Parent element
        if (doTags)
        	result += "</" + getElementName()+ ">";

        // Return
        return result;
	}

    /**
     * Serialize XML from root
     */
	public String toXml() throws QbException2 {
        getPath();
        // With doTags false, the node's own tags and text are left out and only its descendants
        // are written.
        return this.buildXmlNode(getPath(), false);
    }

	/**
	 * Serialize the descendants of a node
	 * 
	 * @param xmlPath
	 * @return the serialized child elements
	 * @throws QbException2
	 */
	public String xmlAt(String xmlPath) throws QbException2 {
		setPath(xmlPath);
        String result = buildXmlNode(xmlPath, false);
        // Leaves the cursor at xmlPath rather than at the last child visited.
        setPath(xmlPath);
        return result;
	}
}
