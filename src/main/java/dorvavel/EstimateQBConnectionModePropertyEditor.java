/*
 * Shows an int connection mode as a name. tags and values are parallel arrays, so the tag at index
 * j stands for the value at index j.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class EstimateQBConnectionModePropertyEditor extends PropertyEditorSupport {

    private static String[] tags = new String[] { "cmDontCare", "cmSingleUserMode", "cmMultiUserMode" };

    private static int[] values = new int[] { 0, 1, 2 };

    public String[] getTags() {
			return tags;
    }

    public String getJavaInitializationString() {
			return getValue().toString();
    }
    
    public String getAsText() {
			// A non-Integer value throws at the cast and a null value throws at intValue. An
			// unlisted int such as 5 yields an empty string.
			int i = ((Integer) (getValue())).intValue();
			for ( int j = 0; j < values.length; j++ ) {
				if ( i == values[j] ) {
					return tags[j];
				}
			}
			return "";
    }

    public void setAsText(String s) throws IllegalArgumentException {
			for ( int i = 0; i < tags.length; i++ ) {
				if ( s.equals(tags[i]) ) {
					setValue(new Integer(values[i]));
					return;
				}
			}
			throw new java.lang.IllegalArgumentException("bad property value");
    }

}
