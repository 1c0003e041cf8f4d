/*
 * Lets bean tools edit the connection mode as one of three names. Tags and values are parallel
 * arrays, so index i pairs a name with its integer.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class TimetrackingQBConnectionModePropertyEditor extends PropertyEditorSupport {
  private static String[] tags = { "cmDontCare", "cmSingleUserMode", "cmMultiUserMode" };
  private static int[] values = { 0, 1, 2 };

  public String[] getTags() {
    return tags;
  }

  public String getJavaInitializationString() {
    return getValue().toString();
  }

  public String getAsText() {
    // A mode outside 0 to 2 shows as empty text.
    int selected = ((Integer)getValue()).intValue();
    for (int i = 0; i < values.length; i++) {
      if (selected == values[i]) return tags[i];
    }
    return "";
  }

  /**
   * A name must match a tag exactly, including case; anything else throws.
   */
  public void setAsText(String selected) throws IllegalArgumentException  {
    for (int i = 0; i < tags.length; i++) {
      if (selected.equals(tags[i])) {
        setValue(new Integer(values[i]));
        return;
      }
    }
    throw new IllegalArgumentException("bad property value");
  }
}
