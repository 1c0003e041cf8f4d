package dorvavel;

import java.beans.PropertyEditorSupport;

/**
* <code>
* Provides a PropertyEditor for editing the ItemType property of an <code>Item</code> object.
* </code>
*
* @see <code> PropertyEditorSupport class</code>
*/

public class ItemItemTypePropertyEditor extends PropertyEditorSupport
{
	/**
	 * Available tags of the preset list items
	 */

	private static String tags[] = 
	{"itUnknown", "itService", "itInventory", "itNonInventory", "itPayment", "itDiscount", "itSalesTax", "itSubtotal", 
	"itOtherCharge", "itInventoryAssembly", "itGroup", "itSalesTaxGroup"};

	/**
	 * Available values of the preset list items
	 */

	private static int values[] = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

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
		// This yields the bare number, for example "2" for itInventory, not the tag name.
		return getValue().toString();
	}

	/**
	 * Returns the tag matching the current value, or an empty string if none matches.
	 */

	public String getAsText()
	{ 
		// A null value fails on unboxing, and a value that is not an Integer fails the cast.
		int intValue = (Integer)getValue();
		// tags and values are parallel arrays, so index i of each must describe the same item
		// type.
		for ( int i = 0 ; i < values.length ; i++ ) 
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
		// Matching is exact and case-sensitive, and a null argument throws NullPointerException.
		for ( int i = 0 ; i < tags.length ; i++ )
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
