/*
 * Converts the integer connection mode to and from one of three tags, using parallel arrays
 * matched by position. `getAsText` returns the tag at the index whose entry in `values` equals the
 * value, or "" if none does. `setAsText` stores the matching number, or throws for an unknown tag.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class PurchaseorderQBConnectionModePropertyEditor extends PropertyEditorSupport {

    private static String[] tags = { "cmDontCare", "cmSingleUserMode", "cmMultiUserMode" };

    private static int[] values = { 0, 1, 2 };

    public String[] getTags() {
        return tags;
    }

    public String getJavaInitializationString() {
        return getValue().toString();
    }

    public String getAsText() {
        // The cast assumes the current value is an `Integer`; any other type throws
        // `ClassCastException`.
        int val = ((Integer) this.getValue()).intValue();
        for (int i = 0; i < values.length; i++) {
            if (val == values[i]) return (String) tags[i];
        }
        return "";
    }

    public void setAsText(String tag) throws java.lang.IllegalArgumentException {
        for (int i = 0; i < tags.length; i++) {
            if (tag.equals(tags[i])) {
                this.setValue(new Integer(values[i]));
                return;
            }
        }
        throw new java.lang.IllegalArgumentException("bad property value");
    }
}
