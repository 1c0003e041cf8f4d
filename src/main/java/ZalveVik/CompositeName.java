package ZalveVik;

/**
 * Views five StringFields owned elsewhere as one name. It holds references, so writes made here
 * change the owner's fields.
 */
public class CompositeName extends ElementBase
{
	public StringField	name;
	public StringField	firstName;
	public StringField	middleName;
	public StringField	lastName;
	public StringField	salutation;

	public CompositeName( StringField name,
	                      StringField salutation, StringField firstName, StringField middleName,
	                      StringField lastName )
	{
		this.name = name;
		this.firstName = firstName;
		this.middleName = middleName;
		this.lastName = lastName;
		this.salutation = salutation;
	}

	/**
	 * Example with name empty, salutation "Dr.", first "Ann", middle "" and last "Lee": "Dr. Ann
	 * Lee". An empty part is skipped together with its space.
	 */
	public String getFullName()
	{
		// If name is specified directly, return it; otherwise join the
		// non-empty parts with spaces.

		if ( !name.value.equals( "" ) )
			return name.value;
		else
		{
			String result = "";
			if ( !salutation.value.equals( "" ) )
				result = result + salutation.value + " ";
			if ( !firstName.value.equals( "" ) )
				result = result + firstName.value + " ";
			if ( !middleName.value.equals( "" ) )
				result = result + middleName.value + " ";
			result = result + lastName.value;
			return result;
		}
	}

	/**
	 * name receives the raw input, not a rebuilt string, so getFullName afterwards returns the
	 * input as given. Flags are chosen after the setValue calls so that name.isChanged sees the
	 * new value. A changed name whose first part has state 0 leaves all part states as they were.
	 */
	public void parseName( String fullName )
	    throws QbException2
	{
		NameParser nameParser = new NameParser();
		nameParser.parse( fullName );

		name.setValue( nameParser.inputName );
		salutation.setValue( nameParser.salutation );
		firstName.setValue( nameParser.firstName );
		middleName.setValue( nameParser.middleInitial );
		lastName.setValue( nameParser.lastName );

		// A changed name whose parts already carry flags sets the parts
		// to 2; an unchanged name sets them to 1.

		if ( name.isChanged() && (firstName.macro != 0) )
			setPartFlags( 2 );
		else if ( !name.isChanged() )
			setPartFlags( 1 );
	}

	public void setNameWithFlags( String fullName )
	    throws QbException2
	{
		// Mark the name and its parts as modified before parsing.

		name.modified = true;
		firstName.modified = true;
		middleName.modified = true;
		lastName.modified = true;
		salutation.modified = true;

		// Now parse the full name they gave us:

		parseName( fullName );
	}

	public void setPartFlags( int flags )
	{
		firstName.macro = flags;
		middleName.macro = flags;
		lastName.macro = flags;
		salutation.macro = flags;
	}

	public void setNameFlags( int flags )
	{
		// Applies the flags to the parts and to the name itself.

		int fl = flags;
		setPartFlags( fl );
		name.macro = fl;
	}
}
