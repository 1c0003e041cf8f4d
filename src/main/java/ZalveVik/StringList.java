/*
 * Wraps a Vector as a list of strings whose reads do not throw: getItem turns out-of-range indexes
 * and null slots into "", and getInt turns unparsable text into 0. The add and set methods return
 * 0 instead of a status.
 */
package ZalveVik;

import java.util.Vector;

public class StringList {
  private Vector items = new java.util.Vector();

  public int size() {
    return items.size();
  }

  public void clear() {
    items.setSize(0);
  }

  public String getItem(int index) {
    return (index < 0 || index >= items.size()) ? "" :
           (items.elementAt(index) == null) ? "" :
              items.elementAt(index).toString();
  }

  public int getInt(int index) {
    int retVal = 0;
    try { retVal = Integer.parseInt(getItem(index)); }
    catch (Exception e) { }
    return retVal;
  }

  public int getLength(int index) { return getItem(index).length(); }

  public int addInt(int i) { items.addElement(""+i); return 0; }
  public int addItem(String item) { items.addElement(item); return 0; }
  /**
   * The length is clamped to the item, so addPrefix("abc", 5) stores "abc" and addPrefix("abcdef",
   * 2) stores "ab".
   */
  public int addPrefix(String item, int length) {
    length = (length > item.length()) ? item.length() : length;
    items.addElement(item.substring(0, length));
    return 0;
  }

  /**
   * Growing pads the list with nulls, which getItem reads back as "".
   */
  public int setSize(int size) { items.setSize(size); return 0; }

  public int setItem(int index, String item) {
    items.setElementAt(item, index); return 0;
  }

  public int setIntItem(int index, int i) {
    items.setElementAt(""+i, index); return 0;
  }

  public int removeLast() {
    if (size() > 0) return setSize(size()-1); else return 0;
  }

  public int indexOfItem(String item) {
    return items.indexOf(item);
  }

  public int indexOfItemFrom(String item, int start) {
    return items.indexOf(item, start);
  }
}
