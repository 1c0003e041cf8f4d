/*
 * Holds fixed product data: a byte array cut from an embedded string, and an edition name derived
 * from the edition code, which with code 'E' yields Server.
 */
package dorvavel;

import java.io.UnsupportedEncodingException;

public class ProductInfo {
  public static byte[] getKeyBytes() {
    String pi = 
      "poegjeteketedhesidomospomundetalexoshnadergodygjishtljeterseekehaktepaktennjekopjefalaskerkoandinosegentinok?424245345653315352563731394E313230340000000000000000000000000000000000000000000057575637435756520000434A59453041314A473758350000                       ";
    byte keyBytes[] = null;
    int k = pi.indexOf("?") + 1;
    // Reads the character just after the '?' marker; a space there means no key, so null is
    // returned.
    if (pi.charAt(k) == ' ') {
      return null;
    } else {
      try {
        keyBytes = pi.substring(k, k + 129).getBytes("UTF8");
      } catch (UnsupportedEncodingException ex) {
        try {
          keyBytes = pi.substring(k, k + 129).getBytes("US-ASCII");
        } catch (UnsupportedEncodingException ex2) { keyBytes = pi.substring(k, k + 129).getBytes(); }
      }
      // With ASCII text each of the 129 characters becomes one byte, so index 128 is the last byte
      // and it is forced to zero.
      keyBytes[128] = 0;
      return keyBytes;
    }
  }

  public static byte getEditionCode() {
    return (byte)'E';
  }  // 'E','J'

  public static String getEditionName() {
    if (getEditionCode() == (byte)'J') return "Desktop";
    else if (getEditionCode() == (byte)'E') return "Server";
    else return "";
  }
}
