package ZalveVik;

/**
 * Splits a free-form person name into salutation, first name, middle initial and last name. Only
 * ASCII letters, '-', '.', ',' and spaces are accepted; any other character makes parse put the
 * whole input in firstName.
 */
public class NameParser
{
	public NameParser() { }

	public String firstName = "";
	public String middleInitial = "";
	public String lastName = "";
	public String salutation = "";
	public String inputName = "";

	private int salutationLength( String name, int nameIndex )
	{
		// Returns how many characters at the start of nameIndex
		// we have for a salutation, including trailing delimeter(s)
		// as appropriate.  Returns 0 if no salutation was found.

		int sallen = 0;
		String lname = name.toLowerCase();
		// Five spaces of padding let the four-character test and the delimiter check after it read
		// past a short name without going out of range. nameIndex must not exceed name.length().
		lname = lname + "     ";

		// "mrs" is tested before "mr" because "mr" is its prefix. Otherwise "Mrs." would match
		// "mr", fail on the 's' and give 0.
		if ( lname.substring( nameIndex, nameIndex+3 ).equals( "mrs" ) )
			sallen = 3;
		else if ( lname.substring( nameIndex, nameIndex+2 ).equals( "mr" ) )
			sallen = 2;
		else if ( lname.substring( nameIndex, nameIndex+2 ).equals( "ms" ) )
			sallen = 2;
		else if ( lname.substring( nameIndex, nameIndex+2 ).equals( "dr" ) )
			sallen = 2;
		else if ( lname.substring( nameIndex, nameIndex+4 ).equals( "miss" ) )
			sallen = 4;

		// Only a following '.' or space counts as a delimiter: "Dr. Ann" gives 3 and "Drew" gives
		// 0.
		if ( sallen > 0 )
		{
			if ( ( lname.charAt( nameIndex+sallen ) == '.' ) ||
			     ( lname.charAt( nameIndex+sallen ) == ' ' ) )
				sallen = sallen + 1;
			else
				sallen = 0;
		}

		// Never more than the length of the name:

		if ( sallen > name.length() )
			sallen = name.length();
		// Example: the input "Mr" scores 3 from the padded delimiter and is clipped to 2 above.
		return sallen;
	}

	/**
	 * Digits, apostrophes, tabs and non-ASCII letters are rejected. A lone '.' or ',' counts as a
	 * name character.
	 */
	private boolean isNameChar( char c )
	{
		// Returns true if the given character is allowed in a name part.

		if ( ( c == '-' ) ||
		     ( ( c >= 97 ) && ( c <= 122 ) ) ||
		     ( ( c >= 65 ) && ( c <= 90 ) ) ||
		     ( c == '.' ) ||
		     ( c == ',' ) )
			return true;
		else
			return false;
	}

	private int wordLength( String name, int nameIndex ) throws ParseException
	{
		// Returns how many characters are at the start of nameIndex
		// in name that is not a space.  Throws ParseException if we
		// encounter an unexpected character

		int wordlen = 0;
		for ( int ii = nameIndex; ii < name.length(); ii++ )
		{
			if ( name.charAt( ii ) == ' ' )
				return wordlen;
			else if ( !isNameChar( name.charAt( ii ) ) )
				throw new ParseException();
			wordlen++;
		}
		return wordlen;
	}

	private int spaceLength( String name, int nameIndex )
	{
		// Returns length of spaces starting at given index

		int spacelen = 0;
		for ( int ii = nameIndex; ii < name.length(); ii++ )
		{
			if ( name.charAt( ii ) == ' ' )
				spacelen++;
			else
				return spacelen;
		}
		return spacelen;
	}

	/**
	 * The first word is mandatory, so an empty remainder, such as the part after the comma in
	 * "Lee,", throws and the whole input falls back to firstName. Spaces are skipped before each
	 * word, so the loop ends only at the end of the string.
	 */
	private void parseWords( String name, int nameIndex, StringList2 result ) throws ParseException
	{
		//	Add all space-separated words to the list:

		int wordlen = wordLength( name, nameIndex );
		if ( wordlen == 0 )
			throw new ParseException();
		result.add( name.substring( nameIndex, nameIndex + wordlen ) );
		nameIndex = nameIndex + wordlen;
		do
		{
			nameIndex = nameIndex + spaceLength( name, nameIndex );
			wordlen = wordLength( name, nameIndex );
			if ( wordlen > 0 )
			{
				result.add( name.substring( nameIndex,
				                            nameIndex+wordlen ) );
				nameIndex = nameIndex + wordlen;
			}
		} while ( wordlen > 0 );
	}

	private void parseSalutation( String name, int nameIndex, StringList2 result ) throws ParseException
	{
		// Determines if the name starts with a salutation and if so,
		// assigns it to salutation.  The remaining words are put into
		// result

		int slength = salutationLength( name, nameIndex );

		if ( slength > 0 )
		{
			salutation = name.substring( nameIndex, nameIndex + slength );
			nameIndex = nameIndex + slength;
			nameIndex = nameIndex + spaceLength( name, nameIndex );
		}
		parseWords( name, nameIndex, result );
	}

	private void parseNameParts( String name,
	                             StringList2 postCommaWords,
	                             StringList2 preCommaWords
	                           ) throws ParseException
	{
		// Splits the trimmed name at the first comma: the words before it
		// go to preCommaWords, the rest (with an optional salutation) to
		// postCommaWords.

		int count = 0;

		String tname = name.trim();

		count = tname.indexOf(',');
		if (count == -1)
		{
			parseSalutation( tname, 0, postCommaWords );
		}
		else
		{
			parseWords( tname.substring( 0, count ), 0, preCommaWords );
			// spaceLength counts the spaces after the comma in tname. The substring starts at
			// count+1, so that same count is the offset of the first word inside the substring.
			// Only the first comma splits; later commas stay inside words.
			parseSalutation( tname.substring( count+1 ), spaceLength( tname, count+1 ), postCommaWords );
		}
	}

	/**
	 * "B" and "B." are initials; "Bo" is not.
	 */
	private boolean isInitial( String word )
	{
		// A convenience function to determine if the passed in word
		// is or is not a middle initial.

		if ( word.length() > 2 )
			return false;
		else if ( word.length() == 0 )
			return false;
		else if ( word.length() == 1 )
			return isNameChar( word.charAt( 0 ) );
		else if ( isNameChar( word.charAt( 0 ) ) && ( word.charAt( 1 ) == '.' ) )
			return true;
		else
			return false;
	}

	/**
	 * Example with a comma: "Lee, Ann B." gives last "Lee", first "Ann" and middle "B.".
	 */
	private void assignParts( StringList2 postName, StringList2 preName )
	{
		// Sorts the lists into fields representing the name parts.

		firstName = "";
		middleInitial = "";
		lastName = "";

		if (preName.count > 0)
		{
			lastName = preName.join(0, preName.count - 1);
			if ( ( postName.count > 1 ) && isInitial( postName.items[postName.count - 1] ) )
			{
				middleInitial = postName.items[postName.count - 1];
				firstName = postName.join( 0, postName.count - 2 );
			}
			else
			{
				firstName = postName.join(0, postName.count - 1);
			}
		}

		// Determine where the middle initial might be, assuming for the time
		// being that the last name could be at the end

		else if ( postName.count > 2 )
		{
			// Start with the next to the back and move forward.
			// We may find multiple options and we only care about the first.

			int index = (postName.count - 2);
			boolean foundIt = false;
			while ( !foundIt && (index > 0))
			{
				if ( isInitial( postName.items[index] ) )
					foundIt = true;
				else
					index = index - 1;
			}

			if ( foundIt )
			{
				middleInitial = postName.items[index];
				firstName = postName.join( 0, index - 1 );
				lastName = postName.join( index + 1, postName.count - 1 );
			}
			else
			{
				lastName = postName.items[postName.count - 1];
				firstName = postName.join(0, postName.count - 2);
			}
		}

		else if (postName.count == 2)
		{
			lastName = postName.items[1];
			firstName = postName.items[0];
		}

		else if (postName.count == 1)
		{
			// If it follows a salutation it is taken as the last name,
			// otherwise as the first name:

			if ( salutation.equals("") )
				firstName = postName.items[0];
			else
				lastName = postName.items[0];
		}
	}

	/**
	 * salutation is reset here because parseSalutation assigns it only when one is found. A null
	 * name throws NullPointerException from trim, which is not caught. A ParseException returns
	 * false with the whole input in firstName. inputName always keeps the raw input.
	 */
	public boolean parse( String aName )
	{
		try
		{
			inputName = aName;
			salutation = "";

			StringList2 postCommaWords = new StringList2();
			StringList2 preCommaWords = new StringList2();

			parseNameParts( aName, postCommaWords, preCommaWords );
			assignParts( postCommaWords, preCommaWords );
			return true;
		}
		catch ( ParseException ex )
		{
			firstName = aName;
			middleInitial = "";
			lastName = "";
			salutation = "";
			return false;
		}
	}

}
