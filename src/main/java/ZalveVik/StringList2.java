package ZalveVik;

public class StringList2
{
	public int count;
	public String[] items = new String[10];  // holds at most 10 words; further ones overwrite the last

	public StringList2()
	{
		count = 0;
	}

	/**
	 * count stops at 9, so the tenth and later words are written to items[9] and are not counted.
	 */
	public void add( String aValue )
	{
		items[count] = aValue;
		if ( count < 9 )
			count += 1;
	}

	/**
	 * Both ends are inclusive: with items "Mary", "Ann", "Lee", join(0, 1) gives "Mary Ann".
	 */
	public String join( int startAt, int endAt )
	{
		String buff = items[startAt];
		for ( int i = startAt; i < endAt; i++ )
			buff = buff + " " + items[i+1];
		return buff;
	}

}
