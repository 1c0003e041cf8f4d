/*
 * Lets builder tools edit the integer connection-mode property as one of three named choices,
 * matching tagNames to tagValues by array position.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class CccreditQBConnectionModePropertyEditor extends PropertyEditorSupport {

    private static String[] tagNames = {
"cmDontCare", "cmSingleUserMode", "cmMultiUserMode"
    };
    private static int[] tagValues = {
0, 1, 2
    };

    public String[]
    getTags() {
        return tagNames;
    }

    public String
    getJavaInitializationString() {
        return getValue().toString();
    }

    public String
    getAsText() {
        // The value must be an Integer; 1 gives cmSingleUserMode, and an unlisted value like 5
        // gives an empty string.
        int value = ((Integer)getValue()).intValue();
        for (int i = 0; i < tagValues.length; i++) {
            if (value == tagValues[i])
                return tagNames[i];
        }
        return "";
    }

    public void
    setAsText(String text)
        throws IllegalArgumentException
    {
        for (int i = 0; i < tagNames.length; i++) {
            if (text.equals(tagNames[i])) {
                setValue(new Integer(tagValues[i]));
                return;
            }
        }
        // Matching is case-sensitive; other text leaves the value unchanged.
        throw new IllegalArgumentException("bad property value");
    }

}
