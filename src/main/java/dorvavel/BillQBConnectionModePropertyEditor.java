/*
 * Lets bean tools edit the integer QBConnectionMode as a choice of three tags; tagNames and
 * tagValues are parallel arrays, so the name at index i stands for the value at i, for example
 * cmMultiUserMode for 2.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class BillQBConnectionModePropertyEditor extends PropertyEditorSupport {

    private static String[] tagNames = {"cmDontCare",   "cmSingleUserMode",   "cmMultiUserMode",  };
	private static int[] tagValues = {
		0,
		1,
		2,
	};

	public String[] getTags() {
		return tagNames;
	}

	public String getJavaInitializationString() {
	     return (getValue()).toString();
	}

	public String getAsText() {
		int value = (Integer)getValue();
		for (int i = 0; i < tagValues.length; i++) {
			if (value == tagValues[i]) {
				return tagNames[i];
			}
		}
		// A value not found in tagValues is shown as empty text.
		return "";
	}


	public void setAsText(String text) throws java.lang.IllegalArgumentException {
		for (int i = 0; i < tagNames.length; i++) {
			if (text.equals(tagNames[i])) {
				setValue(new Integer(tagValues[i]));
				return;
			}
		}
		throw new java.lang.IllegalArgumentException("bad property value");
	}
}
