package ZalveVik;

//**********************************************************
// This class is used to represent a time interval
// It is an IntField that has the additional ability to be
// displayed and set in string form HH:MM if the string is
// set with that format instead of as a decimal number.
//**********************************************************
public class TimeInterval extends IntField {

    /**
     * This is set whenever a value comes through a string parser or setter. It drives both
     * formatAsClock and isChanged.
     */
    public boolean isTimeFormat = false;

    public TimeInterval() {
        super();
    }

    public TimeInterval(Object parent, int value, String desc, String tag,
            int maxVer, int options, int flags) {
        super(parent, value, desc, tag, maxVer, options, flags);
        isTimeFormat = false;
    }

    /**
     * This accepts "" (0), whole minutes such as "90", or a duration such as "PT14H3M". A plain
     * integer leaves isTimeFormat as it was.
     */
    public void loadValue(String val) throws QbException2 {
        int min = 0;
        int hours = 0;

        if (val.equals("")) {
            isTimeFormat = false;
            value = 0;
            return;
        }
        boolean is1FormatSet = true;
        try {// try to parse it as an integer
            value = Integer.parseInt(val);
        } catch (Exception e) {
            // If an error was thrown in parsing the field as an integer, then it
            // must be a duration field in the format PT14H3M.
            is1FormatSet = false;
        }
        if (!is1FormatSet) {
            try {
                val = val.trim();
                int sign = 1;
                if (val.charAt(0) == '-') {// negative number
                    sign = -1;
                }
                int hourIndex = val.indexOf("H");
                int minuteIndex = val.indexOf("M");
                int dateIndex = val.indexOf("T");
                // Without a 'T', the number is read from index 2.
                if (dateIndex == -1) {
                    dateIndex = 1;
                }


                if (hourIndex != -1) {
                    hours = Integer.parseInt(val.substring(dateIndex + 1, hourIndex));
                    if (minuteIndex != -1) {
                        min = Integer.parseInt(val.substring(hourIndex + 1, minuteIndex));
                    }
                } else {
                    // A minutes-only form such as "PT45M" gives 45. With neither 'H' nor 'M',
                    // substring fails and error 110 is thrown.
                    min = Integer.parseInt(val.substring(dateIndex + 1, minuteIndex));
                }
                // "PT14H3M" gives 14*60+3 = 843, and "-PT1H30M" gives -90.
                value = ((hours * 60) + min) * sign;
            } catch (Exception e) {
                // If there was an exception here, something is wrong with the data,
                // so throw a data error.
                value = 0;
                throw new QbException(110,
                        "Invalid time interval representation "
                        + val + ".");
            }
            isTimeFormat = true;
        }
    }

    /**
     * Integer division truncates toward zero, so the sign is written once up front. 843 becomes
     * "PT14H3M" and -90 becomes "-PT1H30M".
     */
    public String getValue() {
        int hour = value / 60;
        if (hour < 0) {
            hour = -hour;
        }
        int min = Math.abs(value) - (hour * 60);

        String result = "";

        // Duration in the format PT14H3M.
        result += (value < 0) ? "-" : "";
        result += "PT";
        result += hour;
        result += "H";
        result += min;
        result += "M";
        return result;
    }

    public String toXml() {
        StringBuffer result = new StringBuffer();
        result.append("<");
        result.append(getTagName());
        result.append(">");
        result.append(getValue());
        result.append("</");
        result.append(getTagName());
        result.append(">");
        return result.toString();

    }

    /**
     * 843 becomes "14:03" and -90 becomes "-1:30". The minutes are padded to two digits.
     */
    public String formatAsClock() {
        if (!isTimeFormat) {
            return "";
        }

        int hours = value / 60;
        if (hours < 0) {
            hours = -hours;
        }
        int mins = Math.abs(value) - (hours * 60);

        StringBuffer result = new StringBuffer();
        result.append((value < 0) ? "-" : "");
        result.append(hours);
        result.append(":");
        result.append((mins < 10) ? "0" : "");
        result.append(mins);
        return result.toString();
    }

    public void setClockValue(String val) throws QbException2 {
        int min = 0;
        int hours = 0;

        val = val.trim();
        if (val.length() == 0) {
            value = 0;
            isTimeFormat = false;
            return;
        } else if (val.equals("0")) {
            value = 0;
            isTimeFormat = true;
            return;
        } else if (val.indexOf('.') != -1) { // 1.5 is equivalent to 90
            // minutes, not to time interval 1:05.
            setDecimalValue(val);
            return;
        }

        int sign = 1;

        if (val.charAt(0) == '-') {
            sign = -1;
            val = val.substring(1);
        }
        // A value with no colon, such as "90", is rejected. Non-digit parts surface as
        // NumberFormatException from parseInt.
        int index = val.indexOf(':');
        if (index == -1) {
            throw new QbException(110,
                    "This property must be in the format hours:minutes. The colon is required.");
        }

        hours = Integer.parseInt(val.substring(0, index));
        if ((index + 1) < val.length()) {
            min = Integer.parseInt(val.substring(index + 1));
        } else {
            min = 0;
        }

        // "-1:30" gives (30 + 1*60) * -1 = -90.
        value = ((min + hours * 60)) * sign;
        isTimeFormat = true;
    }

    /**
     * The fraction is read as a part of an hour and truncated to whole minutes. "1.5" gives 90,
     * "1.05" gives 63, and "1.33" gives 79.
     */
    public void setDecimalValue(String val) throws QbException2 {
        int hours;
        double min = 0;

        val = val.trim();

        int sign = 1;
        if (val.charAt(0) == '-') {
            sign = -1;
            val = val.substring(1);
        }

        int index = val.indexOf('.');
        if (index == -1) {
            hours = Integer.parseInt(val);
        } else {
            hours = Integer.parseInt(val.substring(0, index));
            // keep leading zeros of the fraction (1.05 is not 1.5)
            min = Double.parseDouble("0." + val.substring(index + 1));
        }
        while (min >= 1) {
            min = min / 10;
        }

        value = ((int) (min * 60) + hours * 60) * sign;
        isTimeFormat = true;

    }

    /**
     * This reports whether a formatted value was set, not whether it differs from an earlier one.
     */
    public boolean isChanged() {
        return isTimeFormat;

    }
}
