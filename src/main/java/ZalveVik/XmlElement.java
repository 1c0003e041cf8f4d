/*
 * Represents one node of a parsed XML tree, holding its name parts, attributes, text, source
 * positions and children. addChild stores each child in four parallel Vectors and in a per-key
 * group in childrenByKey. removeChild drops the same index from all four and the element from its
 * group, so lookups stay aligned. findElement splits a slash path and resolvePath walks it,
 * recursing into each matched child. getPath and getAttribute climb the parent links that addChild
 * sets.
 */
package ZalveVik;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class XmlElement {
  public XmlElement parent;
  public String prefix;
  public String localName;
  public String uri;
  public String key;

  public Vector attributeNames = new Vector();
  public Vector attributeValues = new Vector();
  public Vector elementNames;
  public Vector elementValues;
  public Vector elementTypes;

  /**
   * Index i in children, childNames, childUris and childKeys refers to the same child; only
   * addChild and removeChild change these lists, and they change all four together.
   */
  private Vector children = new Vector();
  private Vector childNames = new Vector();
  private Vector childUris = new Vector();
  private Vector childKeys = new Vector();
  /**
   * Maps each key to the Vector of children with that key, in insertion order; "key[n]" counts in
   * that order.
   */
  public Hashtable childrenByKey = new Hashtable();

  public StringBuffer text = new StringBuffer();
  public int startIndex;
  public int lineNumber;
  public int endIndex;
  public int column;

  public XmlElement(XmlElement parent, String p, String l, String u, Vector eN, Vector eV, Vector eT, int sIndex, int eIndex) {
    this.parent = parent;
    this.prefix = p;
    this.localName = l;
    this.uri = u;
    // Joins prefix and uri with no separator, so prefix "a" and uri "urn:x" give "aurn:x".
    this.key = prefix+uri;
    this.elementNames = eN;
    this.elementValues = eV;
    this.elementTypes = eT;
    this.startIndex = sIndex;
    this.endIndex = eIndex;
  }

  public String getPath() {
    // Built from the root down, so root "a" with child "b" gives "/a/b"; prefixes are left out.
    return (parent != null ? parent.getPath() : "") +"/"+ localName;
  }

  public int getChildCount() {
    return children.size();
  }

  private Vector getChildrenByKey(String key) {
    return (Vector)childrenByKey.get(key);
  }

  public int countChildrenByKey(String key) {
    Vector v = getChildrenByKey(key);
    return (v == null) ? 0 : v.size();
  }

  /**
   * Looks on this element first and then on each ancestor in turn, so a child sees attributes set
   * on any element above it; returns "" when the root has none.
   */
  public String getAttribute(String name) {
    int i = attributeNames.indexOf(name);
    if (i != -1) return (String)attributeValues.elementAt(i);
    i = attributeValues.indexOf(name);
    if (i != -1) return (String)attributeValues.elementAt(i);
    return (parent != null) ? parent.getAttribute(name) : "";
  }

  public XmlElement findElement(String path) {
    StringTokenizer st = new StringTokenizer(path, "/");
    return resolvePath(st);
  }

  /**
   * "." is this element and ".." is the parent. "name" is the first child matched by localName,
   * key or uri. "key[n]" is the nth child, 1-based, in that key group. The path must hold at least
   * one token, or nextToken throws NoSuchElementException. "[n]" alone is the nth child of all.
   */
  public XmlElement resolvePath(StringTokenizer path) {
    XmlElement retVal = null;
    String next = path.nextToken();
    if (next.equals("."))
      retVal = this;
    else if (next.equals(".."))
      retVal = parent;
    else {
      String key = "";
      int index = 0;
      int colonIndex = next.indexOf(":");
      if (colonIndex != -1) {
        // The text before the colon is looked up as an attribute, and its value replaces it. With
        // attribute ns set to "urn:x", "ns:item" becomes "urn:xitem", which can then match a key.
        next = getAttribute(next.substring(0, colonIndex)) +
            next.substring(colonIndex+1);
      }
      // holds the bracket position until it is replaced by the 0-based child index
      index = next.indexOf("[");
      if (index >= 0) {
        try {
          int rightBracket = next.indexOf("]", index);
          if (rightBracket == -1) rightBracket = next.length();
          // For "item[2]", the 2 becomes index 1. A missing ']' reads the number to the end of the
          // token, and non-numeric text makes the lookup return null.
          index = Integer.parseInt(next.substring(index+1, rightBracket)) -1;
        }
        catch (NumberFormatException nfe) { return null; }
        next = next.substring(0, next.indexOf("["));
      }
      if (index != -1) {
        // An empty name, as in "[3]", indexes across all children; otherwise the index counts
        // within that key's group.
        Vector v = (next.length() == 0) ? children : getChildrenByKey(next);
        if (v == null || index < 0 || index >= v.size()) return null;
        retVal = (XmlElement)v.elementAt(index);
      }
      else {
        // With no bracket, index is still -1, and the child is found by name instead.
        index = indexOfChild(next);
        if (index == -1) return null;
        retVal = (XmlElement)children.elementAt(index);
      }
    }
    // Each matched element resolves the remaining tokens itself, so "a/b[2]" finds child a and
    // then a's second child keyed "b".
    return (path.hasMoreTokens()) ? retVal.resolvePath(path) : retVal;
  }

  public void addChild(XmlElement child) {
    // The child's parent link and its place in the key group follow the order of calls, so later
    // "key[n]" results reflect the order children were added.
    children.addElement(child); childNames.addElement(child.localName);
    childKeys.addElement(child.key); childUris.addElement(child.uri);
    child.parent = this;
    Vector v = getChildrenByKey(child.key);
    if (v == null) {
      v = new Vector(); childrenByKey.put(child.key, v);
    }
    v.addElement(child);
  }

  public void removeChild(String path) {
    // The path is resolved from this element, but only a direct child is removed; an element found
    // deeper is not in children, so nothing changes.
    XmlElement element = findElement(path);
    int i = (element != null) ? children.indexOf(element) : -1;
    if (i != -1) {
      children.removeElementAt(i); childNames.removeElementAt(i);
      childKeys.removeElementAt(i); childUris.removeElementAt(i);
      Vector v = getChildrenByKey(element.key);
      if (v != null) v.removeElement(element);
    }
  }

  /**
   * Local names are searched first, then keys, then uris, so an earlier name match wins even when
   * another child's key matches exactly.
   */
  public int indexOfChild(String name) {
    int i = childNames.indexOf(name);
    if (i == -1) i = childKeys.indexOf(name);
    if (i == -1) i = childUris.indexOf(name);
    return i;
  }

  public XmlElement getChild(int index) {
    return (XmlElement)children.elementAt(index);
  }

  public String getText() { return text.toString(); }

  public void setText(String text) {
    // The buffer is emptied before appending, so the new text replaces the old.
    this.text.setLength(0); this.text.append(text);
  }
}
