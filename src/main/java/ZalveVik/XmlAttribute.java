/*
 * Parses one attribute as written, either "name=value" or a bare name, and takes an optional index
 * from a bracket in the name. Example: Width[2] = "10" gives name "Width", index 2 and value "10".
 * The getters read value and throw QbException2 code 202 when it does not fit.
 */
package ZalveVik;

public class XmlAttribute {
  public String name;
  public String value;
  public boolean valueless;
  public int index = -1;

  public XmlAttribute(String str) {
    // Null or empty input leaves name and value null and index -1.
    if (str == null || str.length() == 0) return;
    int i = str.indexOf("=");
    valueless = (i == -1);
    if (valueless) name = str.trim();
    else {
      name = str.substring(0, i).trim();
      value = (i < str.length()-1) ? str.substring(i+1).trim() : "";
      // Only the text between the first and last double quote is kept. With a single quote mark
      // the value runs from that mark to the end, and unquoted text is kept whole.
      int begin = value.indexOf("\"")+1;
      int end = value.lastIndexOf("\"");
      if (begin > 0 && end < begin) end = value.length();
      if (begin < 0) begin = 0;
      if (end < 0) end = value.length();
      value = value.substring(begin, end);
    }
    i = name.indexOf("[");
    if (i != -1) {
      int j = name.indexOf("]", i);
      if (j < 0) j = name.length();
      // The bracket text must parse as an integer, or NumberFormatException leaves the
      // constructor; "[]" throws too.
      if (j != i) index = Integer.parseInt(name.substring(i+1, j));
      name = name.substring(0, i)+
          ((j == name.length()) ? "" : name.substring(j+1));
    }
  }

  public boolean matchesName(String testName) {
    return name.equalsIgnoreCase(testName);
  }

  public boolean getBoolean() throws QbException2 {
    if (value.equals("1") || value.equalsIgnoreCase("yes") ||
        value.equalsIgnoreCase("true")) return true;
    else if (value.equals("0") || value.equalsIgnoreCase("no") ||
        value.equalsIgnoreCase("false")) return false;
    throw new QbException2(202, "Error parsing boolean value ["+value+"]");
  }

  public int getInt() throws QbException2 {
    String s = value.trim();
    try {
      // A 0x or 0X prefix is read as hex. The long is then cast to int, so "4294967297" yields 1.
      if (s.startsWith("0x") || s.startsWith("0X"))
        return (int)EncodingUtil.parseHexLong(s.substring(2));
      return (int)Long.parseLong(s);
    }
    catch (Exception e) {
      throw new QbException2(202, "Error parsing integer value ["+s+"]");
    }
  }

  public long getLong() throws QbException2 {
    try {
      return Long.parseLong(value.trim());
    }
    catch (Exception e) {
      throw new QbException2(202, "Error parsing long value ["+value+"]");
    }
  }

}
