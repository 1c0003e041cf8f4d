/*
 * Maps priceLevelType ints to the names tUnspecified, tFixedPercentage and tPerItem for bean
 * tools. Names and values come from two parallel static arrays, so both must keep the same order.
 * Text lookup is exact and case-sensitive: "tPerItem" stores 2 and anything else throws
 * IllegalArgumentException. An int outside 0 to 2 shows as empty text, and the Java initialization
 * string is just the number.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class PricelevelPriceLevelTypePropertyEditor extends PropertyEditorSupport {

    private static String[] tagNames;
    private static int[] tagValues;

    static {
        tagNames = new String[]{
            "tUnspecified",
            "tFixedPercentage",
            "tPerItem"};
        tagValues = new int[]{
            Pricelevel.tUnspecified,
            Pricelevel.tFixedPercentage,
            Pricelevel.tPerItem};
    }

    public String[] getTags() {
		
        return tagNames;
    }

    public String getJavaInitializationString() {
		
        return getValue().toString();
    }

    public String getAsText() {
		
        int value = ((Integer) getValue()).intValue();
        for (int i = 0; i < tagValues.length; i++) {
            if (value == tagValues[i]) return tagNames[i];
        }
        return "";
    }

    public void setAsText(String s) throws IllegalArgumentException {
		
        for (int i = 0; i < tagNames.length; i++) {
            if (s.equals(tagNames[i])) {
                setValue(new Integer(tagValues[i]));
                return;
            }
        }
        throw new IllegalArgumentException("bad property value");
    }
}
