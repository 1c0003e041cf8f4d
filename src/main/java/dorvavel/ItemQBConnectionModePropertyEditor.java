package dorvavel;

import java.beans.PropertyEditorSupport;

/**
* <code>
* Provides a PropertyEditor for editing the QBConnectionMode property of an <code>Item</code> object.
* </code>
*
* @see <code> PropertyEditorSupport class</code>
*/
public class ItemQBConnectionModePropertyEditor extends PropertyEditorSupport
{
	/**
	 * Available tags of the preset list items
	 */
	private static String tags[] = 
	{"cmDontCare", "cmSingleUserMode", "cmMultiUserMode"};

	/**
	 * Available values of the preset list items
	 */
	private static int values[] = { 0, 1, 2};

	/**
	 *This method returns an array of strings from which the user can choose or type in a custom string.
	 */
	public String[] getTags()
	{ 
		return tags; 
	} 
	/**
	 * Returns the string form of the current value, used to initialize the property in generated Java code.
	 */
	public String getJavaInitializationString()
	{ 
		// This gives the bare number, for example "1" for cmSingleUserMode.
		return getValue().toString();
	}
	/**
	 * Returns the tag matching the current value, or an empty string if none matches.
	 */
	public String getAsText()
	{ 
		// The value must be a non-null Integer, or the cast or unboxing throws.
		int intValue = (Integer)getValue();
		// The tag at index i pairs with the value at index i, so both arrays must keep the same
		// length and order.
		for (int i = 0 ; i < values.length ; i++ ) 
		{ 
			if (intValue == values[i]) 
			{ 
				
				return tags[i]; 
			} 
		} 
		return "";
	}
	/**
	 * Sets the value matching the given tag; throws IllegalArgumentException for an unknown tag.
	 */
	public void setAsText(String aString) throws IllegalArgumentException
	{ 
		// Tags compare exactly and case-sensitively, and a null argument throws.
		for (int i = 0 ; i < tags.length ; i++)
		{ 
			if (aString.equals(tags[i]))
			{ 
				setValue(new Integer(values[i])); 
				return;
			} 
		} 
		throw new java.lang.IllegalArgumentException("bad property value");
	} 
}
