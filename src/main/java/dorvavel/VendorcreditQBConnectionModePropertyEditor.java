/*
 * Maps the integer connection-mode property to the three names builders show; tags and values are
 * parallel arrays, so tag i stands for value i, as in cmMultiUserMode for 2.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class VendorcreditQBConnectionModePropertyEditor extends PropertyEditorSupport {
  private static String tags[] = {"cmDontCare", "cmSingleUserMode", "cmMultiUserMode"};
  private static int values[] = {0, 1, 2};

  public String[] getTags() { return tags; }

  public String getJavaInitializationString() {
    return getValue().toString();
  }

  public String getAsText() {
    // A value outside 0 to 2 is shown as an empty string, while setAsText rejects any unknown
    // name.
    int sel = ((Integer)getValue()).intValue();
    for (int i=0; i < values.length; i++) {
      if (sel == values[i]) {
        return tags[i];
      }
    }
    return "";
  }

  public void setAsText(String tag) throws IllegalArgumentException {
    for (int i=0; i < tags.length; i++) {
      if (tag.equals(tags[i])) {
        setValue(new Integer(values[i]));
        return;
      }
    }
    throw new IllegalArgumentException("bad property value");
  }

}
