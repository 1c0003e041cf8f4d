/*
 * Lets bean tools show and edit itemAdjustRelativeTo as one of four named choices instead of a
 * bare int. The two static arrays are parallel: the name at position i goes with the Pricelevel
 * constant at position i. getAsText scans the values and returns empty text for an int with no
 * match, such as 7. setAsText scans the names, so "aCost" stores 2, and unknown text throws
 * IllegalArgumentException.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class PricelevelItemAdjustRelativeToPropertyEditor extends PropertyEditorSupport {

    private static String[] tagNames;
    private static int[] tagValues;

    static {
        tagNames = new String[]{
            "aNotSet",
            "aStandardPrice",
            "aCost",
            "aCurrentCustomPrice"};
        tagValues = new int[]{
            Pricelevel.aNotSet,
            Pricelevel.aStandardPrice,
            Pricelevel.aCost,
            Pricelevel.aCurrentCustomPrice};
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
