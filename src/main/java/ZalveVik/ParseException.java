/*
 * Checked exception without a message, which NameParser throws when parsing fails.
 */
package ZalveVik;

public class ParseException extends Exception
{

	public ParseException()
	{
		super();
	}

}
