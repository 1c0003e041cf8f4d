/*
 * Shows the connection mode integer in bean tools as cmDontCare, cmSingleUserMode or
 * cmMultiUserMode, matching names to 0, 1 and 2 by array index.
 */
package dorvavel;

public class AccountQBConnectionModePropertyEditor extends java.beans.PropertyEditorSupport
{
	private static String[] tagNames = {"cmDontCare","cmSingleUserMode","cmMultiUserMode"};
	private static int[] tagValues = {0,1,2};

	public String[] getTags()
	{
		return tagNames;
	}
	public String getJavaInitializationString()
	{
		return getValue().toString();
	}
	public String getAsText() {
		// An unknown mode, such as 3, shows as an empty string. setAsText throws on any name not
		// in the list.
		int value = ((Integer)(getValue())).intValue();
		for (int i = 0; i < tagValues.length; i++) {
			if (value == tagValues[i]) {
				return tagNames[i];
			}
		}
		return "";
	}
	public void setAsText(String text) throws java.lang.IllegalArgumentException {
		for (int i = 0; i < tagNames.length; i++) {
			if (text.equals(tagNames[i])) {
				setValue(new Integer(tagValues[i]));
				return;
			}
		}
		throw new IllegalArgumentException("bad property value");
	}
}
