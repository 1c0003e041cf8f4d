package ZalveVik;

/**
 * Holds at most 500 name/value pairs. parse stops there and drops any later headers.
 */
public class MimeHeaders {
	
	private static boolean isWhitespace(char c) {
		return c == ' ' || c == '\t';
	}
	
	private static int MAX_HEADERS = 500;		// Maximum number of headers held.
	public String text = "";
	private int position = 0;
	private String[] names = new String[MAX_HEADERS];
	private String[] values = new String[MAX_HEADERS];
	public int count = 0;
	
	public String getName(int index) {
		return names[index];
	}
	
	public String getValue(int index) {
		return values[index];
	}

	/**
	 * Joins folded lines. A CRLF followed by a space or tab continues the header; the CRLF is
	 * removed and the whitespace kept, so "A: x\r\n y" becomes "A: x y".
	 */
	private String readLine() {
		int n;
		String line = "";
		
		while (position < text.length()) {
			n = text.indexOf("\r\n", position);
			
			if (n == -1) {
				n = position;
				position = text.length();
				return line + text.substring(n);
			}
			else {
				line = line + text.substring(position, n);
				position = n + 2;
				
				if (position == text.length())
					return line;
					
				// Check for multiline headers
				if (isWhitespace(text.charAt(position)))	// Multiline header detected (line is wrapped)
					continue;
				else
					return line;
			}
		}
		
		return line;
	}
	
	public void parse() {
		int n;
		String line;

		count = 0;
		position = 0;
		
		while (position < text.length() && count < MAX_HEADERS) {
			line = readLine();

			n = line.indexOf(':');
			
			// A line with no colon becomes a name with an empty value.
			if (n == -1) {
				names[count] = line;
				values[count] = "";
			}
			else {
				names[count] = line.substring(0, n);
				// Skips the colon and the one character after it, so "Name: v" yields "v" and
				// "Name:" yields "".
				values[count] = (n + 2 <= line.length()) ? line.substring(n + 2) : "";
			}
			
			count++;
		}
	}
	
	/**
	 * Empty and continuation lines return "", which separates them from new headers.
	 */
	public static String getHeaderName(String line) {
		if (line.length() == 0 || line.startsWith(" ") || line.startsWith("\t"))
			return "";
		
		int n;
		n = line.indexOf(':');
		
		if (n == -1)			// If no colon, then just take the whole line as the name
			n = line.length();	//   (should always have a value since the above check got rid of an empty line)
			
		return line.substring(0, n);
	}
	
	public static String getHeaderValue(String line) {
		int n;
		
		if (line.startsWith(" ") || line.startsWith("\t"))		// If it begins with whitespace, 
			return line.substring(1);							//   strip off the first character and return the rest
		
		// Prefers ": " as the separator and falls back to a bare colon, so "A:b" yields "b".
		n = line.indexOf(": ");
		
		if (n != -1) return line.substring(n+2);
		
		// If we didn't find the specific syntax we want (colon followed by space) we'll 
		// loosen restrictions and treat a colon as name/value separator.
		
		n = line.indexOf(':');
		if (n == -1) return "";
		
		return line.substring(n+1);
	}
	
	public MimeHeaders() {}
}
