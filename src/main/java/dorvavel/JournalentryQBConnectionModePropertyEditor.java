/*
 * Shows an integer connection mode as one of three named tags and parses a tag back to its
 * integer. It uses two parallel arrays in which tags[i] names values[i], for example
 * "cmMultiUserMode" for 2.
 */
package dorvavel;

import java.beans.PropertyEditorSupport;

public class JournalentryQBConnectionModePropertyEditor extends PropertyEditorSupport
{

	private static String[] tags = {
		"cmDontCare",
		"cmSingleUserMode",
		"cmMultiUserMode",
	};
	private static int[] values = {
		0,
		1,
		2,
	};

	public String[] getTags()
	{
		return tags;
	}

	public String getJavaInitializationString()
	{
		// Emits the bare integer, such as "2", rather than the tag name.
		return getValue().toString();
	}
	
	public String getAsText()
	{
		int value = ((Integer) getValue()).intValue();
		for ( int i = 0; i < values.length; i++ ) {
			if ( value == values[ i ] ) {
				return tags[ i ];
			}
		}
		// Any value outside the table shows as empty text instead of failing.
		return "";
	}
	
	public void setAsText( String text ) throws IllegalArgumentException
	{
		for ( int i = 0; i < tags.length; i++ ) {
			if ( text.equals( tags[ i ] ) ) {
				setValue( new Integer( values[ i ] ) );
				return;
			}
		}
		throw new IllegalArgumentException( "bad property value" );
	}
}
