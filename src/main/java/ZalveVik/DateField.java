package ZalveVik;

public class DateField extends StringField {
  public DateField() {
    original = "";
  }

  public DateField(Object parent, String name, String sql_name, String xml_name,
                   int index, int line, int flags) {
    super(parent, name, sql_name, xml_name, index, line, flags); maxLength = 0;
  }

  /**
   * Splits a date on two delimiters and pads one-digit fields. Example: "3/7/24" gives
   * "2024-03-07", with the first field in the middle slot.
   */
  private String reorderDate(String datestr, char delim) {
    String newStr = "";
    String y = ""; String d = ""; String m = "";
    int index = datestr.indexOf(delim);
    int index2 = datestr.indexOf(delim, index+1);
    // With fewer than two delimiters the input comes back unchanged, and setValue then checks it
    // as it stands.
    if (index2 == -1) return datestr; // bad string format
    if (index == 1) d = "0";
    d = d+datestr.substring(0, index);
    if ((index2-index) == 2) m = "0";
    m = m+datestr.substring(index+1, index2);
    // A two-digit year gets "20" in front; any other length is copied as is.
    if ((datestr.length() - index2) == 3) y = "20"; // change code in year 2099 :)
    y = y+datestr.substring(index2+1);
    newStr = y+"-"+d+"-"+m;
    return newStr;
  }

  /* Since there is no way to tell whether MM/DD/YYYY or DD/MM/YYYY formatting is
     used, we have to assume the standard locale and convert MM/DD/YY or M/D/YY to YYYY-MM-DD.
     (This is assuming you are in the US, NOT assuming the dates in the code will not change!) */
  private String normalizeDate(String datestr) {
    if (datestr.indexOf('/') != -1) return reorderDate(datestr, '/');
    else {
      // A '-' at position 1 or 2 means a short leading field, as in "3-7-24". "2024-03-07" has its
      // first '-' at 4, so it passes through untouched.
      if (datestr.indexOf('-') < 3 && datestr.indexOf('-') > -1)
        return reorderDate(datestr, '-');
    }
    return datestr;
  }

  public void setValue(String value) throws QbException2 {
    if (value == null) throw new QbException(QbException.INVALID_DATE,
										     "Bad date format. Dates may be YYYY-MM-DD.");
    else if (!value.equals(original)) {
      // Trim and normalize first, so the fixed positions below apply only to the YYYY-MM-DD form.
      value = normalizeDate(value.trim());
      boolean error = false;
      if (value.length() != 10) error = true;
      else {
        for (int i = 0; i < 4; i++) {                   // YYYY
          if (value.charAt(i) >= '0' && value.charAt(i) <= '9') { }
          else error = true;
        }
        for (int i = 5; i < 7; i++) {                   // MM
          if (value.charAt(i) >= '0' && value.charAt(i) <= '9') { }
          else error = true;
        }
        for (int i = 8; i < 10; i++) {                  // DD
          if (value.charAt(i) >= '0' && value.charAt(i) <= '9') { }
          else error = true;
        }
        if (value.charAt(4) != '-') error = true;       // YYYY-
        if (value.charAt(7) != '-') error = true;       // MM-
      }
      if (error) throw new QbException(QbException.INVALID_DATE,
		         "Bad date format "+value+". Dates may be YYYY-MM-DD.");
    }
    this.value = value;
  }
}
