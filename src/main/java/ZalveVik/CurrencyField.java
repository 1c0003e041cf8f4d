/*
 * Integer field that holds a money amount as a string of cents. loadValue turns decimal text into
 * that form, and getValue, which toXml uses, puts the two-digit decimal point back.
 */
package ZalveVik;

public class CurrencyField extends IntegerField
{
	public CurrencyField()
	{
		super();
	}

	public CurrencyField(Object parent, int value, String dt, String nodeName, int def_min, int def_max,
							int acType)
	{
		super(parent, value, dt, nodeName, def_min, def_max, acType);
		return;
	}

	public void loadValue(String aStr) throws QbException2 {
		if (!aStr.equals("")) {
			String s = aStr.trim(), s0 = "", s1 = "";
			int id = s.indexOf('.');
			if (id != -1) {
				// Two zeros are appended so at least two fraction digits exist. Example: "12.5"
				// becomes "12.500", giving fraction "50" and text "1250"; "1.239" keeps only
				// "123".
				s = s + "00";
				s0 = s.substring(id+1);
				s1 = s0.substring(0, 2);
				s = s.substring(0, id);
				if (!isNumeric(s) || !isNumeric(s1)) {
					throw new QbException(106,
							"Failure to parse " + aStr + " as dollar amount.");
				}
				this.text = s + s1;
			} else {
				if (isNumeric(s)) {
					this.text = s + "00";
				} else {
					throw new QbException(106,
							"Failure to parse " + aStr + " as dollar amount.");
				}
			}
		}
	}
	
	public String getValue()
	{
		String st = "", prefix = "", s = "";
		st = this.text;
		if (st.startsWith("-")) {
			prefix = "-";
			st = st.substring(1);
		}
		// Example: text "5" gives "0.05", "-1250" gives "-12.50", and empty text gives "0.00".
		switch (st.length()) {
			case 0:
				return "0.00";
			case 1:
				s = "0.0" + st;
				break;
			case 2:
				s = "0." + st;
				break;
			default:
		int id = st.length() - 2;	
		s = st.substring(0, id) + "." + st.substring(id);
			break;
		}
		
	return prefix + s;	
	}

	public String toXml()
	{
		return "<" + this.getTagName() + ">" + this.getValue() + "</" +	this.getTagName() + ">" ;
	}


}
