/*
 * Field whose value lives in text as a decimal string; intValue keeps the constructor's value so
 * isChanged can tell whether text has moved since then.
 */
package ZalveVik;

public class IntegerField extends Field
{
	public String text = "";
	public int intValue = 0;

	public IntegerField(Object object,int value, String dt, String nodeName, int def_min, int def_max,
							int acType)
	{
		super(object, dt, nodeName, def_min, def_max, acType);
		text = "" + value;
		intValue = value;
		return;
	}

	public IntegerField()
	{
		super();
		return;
	}

	public boolean isNumeric(String s)
	{
		boolean b = true;
		int index = 0;
		// Expects a non-empty string. A leading minus is allowed, so "-" alone counts as numeric.
		if (s.charAt(index) == '-')
			index++;
		while (index < s.length()) {
			if (s.charAt(index) < 48 || s.charAt(index) > 57) {
				b = false;
				break;
			}
			index++;
		}
		return b;
	}

	public void setIntValue(int val) throws QbException2 {
		// Marks the field modified; setValue alone changes only text.
		modified = true;
		setValue(val);
	}

	public void loadValue(String aStr) throws QbException2 {
		if (aStr.trim().equals("")) {
			return;
		}

		String s = aStr.trim();

		if (this.isNumeric(s)) {
			this.text = s;
		} else {
			throw new QbException(105,
				"Failure to parse integer " + s);
		}
	}

	public void setValue(int value)
	{
		text = "" + value;
	}

	public String getValue()
	{
		return text;
	}

	public int getInt()
	{
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			// Text that does not parse, including digits out of int range, yields -1, which cannot
			// be told apart from a stored -1.
			return -1;
		}
	}

	public boolean isChanged()
	{
		return !text.equals("" + intValue);
	}

	public String toXml()
	{
		return "<" + this.getTagName() + ">" + text + "</" +
			this.getTagName() + ">" ;
	}


}
