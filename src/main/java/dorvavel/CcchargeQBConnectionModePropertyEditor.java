/*
 * Property editor for the connection-mode int: getTags offers three names, and the name and value
 * at the same index of the two arrays belong together. For example, 2 displays as cmMultiUserMode,
 * and an unmatched number displays as an empty string.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class CcchargeQBConnectionModePropertyEditor extends PropertyEditorSupport {
	private static String tagNames[] = new String[]{
		"cmDontCare",
		"cmSingleUserMode",
		"cmMultiUserMode"
	};

	private static int tagValues[] = new int[]{
		0,
		1,
		2
	};

	public String[] getTags() {
		return tagNames;
	}

	public String getJavaInitializationString() {
		return getValue().toString();
	}

	public String getAsText() {
		int v = ((Integer)getValue()).intValue();

		for(int i=0;i<tagValues.length;i++) {
			if(v == tagValues[i]) return tagNames[i];
		}

		return "";
	}

	/**
	 * Matching is exact and case-sensitive; any other text throws IllegalArgumentException and
	 * leaves the value unchanged.
	 */
	public void setAsText(String text) throws java.lang.IllegalArgumentException {
		for(int i=0;i<tagNames.length;i++) {
			if(text.equals(tagNames[i])) {
				setValue(new Integer(tagValues[i]));
				return;
			}
		}

		throw new java.lang.IllegalArgumentException("bad property value");
	}
}
