package ZalveVik;

/**
 * A field made of subfields held in fields[0..fieldCount-1]. fieldCount starts at 0, so a subclass
 * must set both the array and the count.
 */
public class CompoundField extends Field
{
    public Field[] fields;
	public int		  fieldCount;

	public CompoundField( Object owner, String tagName, String xmlTagName,
	                      int encodeFlags, int getFlags, int setFlags )
	{
		super( owner, tagName, xmlTagName, encodeFlags, getFlags, setFlags );
		fieldCount = 0;
	}

	/**
	 * Writes this field's version limits (filterOne, filterTwo) into every subfield.
	 */
	public void propagateVersion()
	{
		for ( int i = 0; i < fieldCount; i++ )
		{
			fields[i].filterOne = filterOne;
			fields[i].filterTwo = filterTwo;
		}
	}

	public boolean isChanged()
	{
		// Changed if any embedded field is changed.

		for (int i = 0; i < fieldCount; i++ )
		{
			if ( fields[i].isChanged() )
				return true;
		}
		return false;
	}

	/**
	 * Any serialization failure, including a missing required subfield, comes back as "", the same
	 * result as an empty value.
	 */
	public String getValue()
	{
		try
		{
			return toXml();
		}
		catch ( QbException2 e )
		{
			return "";
		}
	}

	/**
	 * Matches on fieldLabel and takes the first match; an unknown label gives "".
	 */
	public String getFieldValue( String tagName )
	{
		// Returns the value of the field with the given label, or "" if
		// it is not known.

		for ( int i = 0; i < fieldCount; i++ )
		{
			if ( tagName.equals( fields[i].fieldLabel ) )
				return fields[i].getValue();
		}
		return "";
	}
	
	/**
	 * Unlike getFieldValue, an unknown label throws code 211 instead of being ignored.
	 */
	public void setFieldValue( String tagName, String value ) throws QbException2
	{
		// Sets the field with the given tag name if it is known.
	
		for ( int i = 0; i < fieldCount; i++ )
		{
			if ( tagName.equals( fields[i].fieldLabel ) )
			{
				fields[i].loadValue(value);
				return;
			}
		}
		throw new QbException( 211, "Unsupported field: ", tagName );
	}
	
	/**
	 * Returns 0 both for an unknown label and for a non-int field, so a 0 does not prove the field
	 * exists.
	 */
	public int getFieldInt( String tagName )
	{
		// Returns the int value of the field with the given tag name if it
		// is known.

		for ( int i = 0; i < fieldCount; i++ )
		{
			if ( tagName.equals( fields[ i ].fieldLabel ) )
			{
				if ( fields[ i ] instanceof IntField )
					return ( (IntField) fields[ i ] ).value;
				else
					return 0;
			}
		}
		return 0;
	 }

	/**
	 * An unknown label throws 211; a known label on a field that is not an IntField throws 999.
	 */
	public void setFieldInt( String tagName, int value ) throws QbException2
	{
		// Sets the int value of the field with the given tag name if it is known.

		for ( int i = 0; i < fieldCount; i++ )
		{
			if ( tagName.equals( fields[ i ].fieldLabel ) )
			{
				if ( fields[ i ] instanceof IntField )
				{
					( (IntField) fields[ i ] ).value = value;
					return;
				}
				else
					throw new QbException( 999, "Internal error: IntField not " +
					                       "where it was expected." );
			}
		}
		throw new QbException( 211, "Unsupported field: ", tagName );
	}

	public String toXml()
	    throws QbException2
	{
		StringBuffer b = new StringBuffer();

		// Tag mode 1 uses the start and end tags, other modes the plain
		// open and close tags:

		int mode;

		if ( tagMode == 1 )
			b.append( getStartTag() );
		else
			b.append( getOpenTag() );
		for ( int i = 0; i < fieldCount; i++ )
		{
			if ( fields[i] != null )
			{
				mode = ( (Field) fields[i] ).getModeCode( tagMode );
				// The required check runs before shouldSerialize, so an unchanged mode-0 subfield
				// throws 201 even if it would not be written. Null slots are skipped entirely.
				if ( ( mode == 0 ) &&
				     !( (Field) fields[i] ).isChanged() )
					throw new QbException( 201,
					                       new StringBuffer( "Required field ")
					                       .append( fields[i].fieldLabel )
					                       .append( " not specified." ).toString() );

				// Mode 2 fields are skipped; the others are written only
				// if they are to be serialized in this tag mode.

				if ( (mode != 2) &&
				     ( fields[i].shouldSerialize( tagMode ) ) )
				{
					b.append( ( (Field) fields[i] ).toXmlMode( tagMode ) );
					b.append( "\n" );
				}
			}
		}

		if ( tagMode == 1 )
			b.append( getEndTag() );
		else
			b.append( getCloseTag() );
		return b.toString();
	}

	public String getOpenTag()
	{
		return( new StringBuffer( "<" ).append( ( getTagName() ) ).append( ">" ).toString() );
	}

	public String getCloseTag()
	{
		return( new StringBuffer( "</" ).append( ( getTagName() ) ).append( ">" ).toString() );
	}

	public String getStartTag()
	{
		return getOpenTag();
	}

	public String getEndTag()
	{
		return getCloseTag();
	}

	/**
	 * Empty input clears every subfield, so each slot below fieldCount must be non-null. Any other
	 * input is wrapped in DummyTag so that several sibling elements parse as one document. A parse
	 * failure becomes code 901 and the original error is dropped.
	 */
	public void loadValue( String aValue )
	    throws QbException2
	{
		String path;
		String value = aValue;

		// If it's empty, we set each field to empty as well:

		if ( value.length() == 0 )
		{
			for ( int i = 0; i < fieldCount; i++ )
			{
				fields[i].loadValue( "" );
			}
		}

		// Otherwise we wrap it in a dummy root element to be parsed:

		else
		{
			XmlSerializer doc = new XmlSerializer();
			doc.reset();
			try
			{
				doc.setValidate( true );
				doc.parse( new StringBuffer( "<DummyTag>" )
				       .append( value )
				       .append( "</DummyTag>" ).toString() );
			} catch ( QbException2 ex )
			{
				throw new QbException( 901, "Unable to parse input string." );
			}

			// We now run through our fields, setting their value only if
			// a tag for the field is found.

			for ( int i = 0; i < fieldCount; i++ )
			{
				// Here subfields are matched by getTagName, not by the fieldLabel used by the get
				// and set helpers. A missing tag leaves that subfield's current value untouched.
				path = "/DummyTag/" + fields[i].getTagName();
				try
				{
					doc.setPath( path );
				}
				catch ( QbException2 ex )
				{
					continue;
				}
				if (doc.getChildCount() == 0) // No child elements: take the text
					fields[i].loadValue( doc.getElementText() );
				else
					fields[i].loadValue( doc.xmlAt( path ) );
			}
		}
	}
}
