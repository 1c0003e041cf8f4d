/*
 * Lets a property sheet show and set an int connection mode as one of three names. Each name in
 * tagNames maps to the integer at the same index in tagValues.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class InvoiceQBConnectionModePropertyEditor extends PropertyEditorSupport {
        private static String[] tagNames =
                {"cmDontCare", "cmSingleUserMode", "cmMultiUserMode"};
        private static int[] tagValues = { 0, 1, 2 };
        
        public String[] getTags() {
            return tagNames; }
        
        public String getJavaInitializationString() {
            // Returns the plain number, for example "2" for Integer 2, which is valid as a Java
            // int literal in generated code.
            return getValue().toString(); }
        
        public String getAsText() {
            int intValue = ((Integer)getValue()).intValue();
            for (int i = 0; i < tagValues.length; i++)
                if (intValue == tagValues[i])
                    return tagNames[i];
            // A value not in tagValues, such as 5, falls through to an empty string.
            return ""; }
        
        public void setAsText(String text)
                throws IllegalArgumentException {
            // Only an exact, case-sensitive match is accepted; any other text throws and leaves
            // the current value unchanged.
            for (int i = 0; i < tagNames.length; i++)
                if (text.equals(tagNames[i])) {
                    setValue(new Integer(tagValues[i]));
                    return;}
            throw new IllegalArgumentException("bad property value"); }
    }
