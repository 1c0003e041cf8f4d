/*
 * Holds one time-off category: four hour amounts kept as TimeInterval minutes, an accrual period
 * code, a reset flag and a start date. Hour amounts are reached by label through getFieldValue2
 * and setFieldValue2, which convert to and from clock strings, and the change check skips the
 * date. The used-hours and start-date fields are filtered to 5.0.
 */
package ZalveVik;

public class PaidTimeOff extends CompoundField {

    public TimeInterval hoursAvailable;
    public EnumField accrualPeriod;
    public TimeInterval hoursAccrued;
    public TimeInterval maximumHours;
    public BooleanField hoursResetEachYear;
    public TimeInterval hoursUsed;
    public DateField accrualStartDate;

    public PaidTimeOff(Object parent, String desc, String tag,
            int maxVer, int options, int flags) {
        super(parent, desc, tag, maxVer, options, flags);

        hoursAvailable = new TimeInterval(parent, 0, "HoursAvailable", "HoursAvailable", 1, 1, 2);
        accrualPeriod = new EnumField(parent, 0, "AccrualPeriod", "AccrualPeriod", 1, 0, 2, 3);
        hoursAccrued = new TimeInterval(parent, 0, "HoursAccrued", "HoursAccrued", 1, 1, 2);
        maximumHours = new TimeInterval(parent, 0, "MaximumHours", "MaximumHours", 1, 1, 2);
        hoursResetEachYear = new BooleanField(parent, false, "HoursResetEachYear",
                "IsResettingHoursEachNewYear", 1, 0, 2);
        hoursUsed = new TimeInterval(parent, 0, "HoursUsed", "HoursUsed", 1, 1, 2);
        accrualStartDate = new DateField(parent, "", "AccrualStartDate", "AccrualStartDate", 1, 1, 2);

        // Accrual period codes run from 0 to 3, with 0 mapped to an empty name; getAccrualPeriod
        // and setAccrualPeriod handle the raw code.
        accrualPeriod.setOption("", 0);
        accrualPeriod.setOption("BeginningOfYear", 1);
        accrualPeriod.setOption("EveryHourOnPaycheck", 2);
        accrualPeriod.setOption("EveryPaycheck", 3);

        ((Field) hoursUsed).filterOne = "5.0";
        ((Field) accrualStartDate).filterOne = "5.0";

        // The slots are fixed: isChanged relies on accrualStartDate staying in the last slot.
        fields = new Field[7];
        fieldCount = 7;
        fields[0] = hoursAvailable;
        fields[1] = accrualPeriod;
        fields[2] = hoursAccrued;
        fields[3] = maximumHours;
        fields[4] = hoursResetEachYear;
        fields[5] = hoursUsed;
        fields[6] = accrualStartDate;

    }

    /**
     * Matches by fieldLabel. A label that belongs to a non-interval field, such as AccrualPeriod,
     * gives the same empty string as an unknown label.
     */
    public String getFieldValue2(String name) {

        for (int idx = 0; idx < fieldCount; idx++) {
            if (name.equals(fields[idx].fieldLabel)) {

                if (fields[idx] instanceof TimeInterval) {
                    return ((TimeInterval) fields[idx]).formatAsClock();
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * A matching non-interval label throws code 999 and an unknown label throws code 211; for
     * HoursUsed, 2:15 stores 135 minutes.
     */
    public void setFieldValue2(String name, String value) throws QbException2 {
        for (int idx = 0; idx < fieldCount; idx++) {
            if (name.equals(fields[idx].fieldLabel)) {

                if (fields[idx] instanceof TimeInterval) {
                    ((TimeInterval) fields[idx]).setClockValue(value);

                } else {
                    throw new QbException(999,
                            "Internal error: IntField not where it was expected.");
                }
                return;

            }
        }
        throw new QbException(211, "Unsupported field: ", name);
    }

    public int getAccrualPeriod() {
        return ((IntField) accrualPeriod).value;

    }

    public void setAccrualPeriod(int value) throws QbException2 {
        ((IntField) accrualPeriod).value = value;

    }

    public void setHoursResetEachYear(boolean value) throws QbException2 {
        // Only the false-to-false case is skipped; true is always passed to setValue, even when
        // the field is already true.
        if (!value && (hoursResetEachYear.value == value)) {
            return;
        }

        hoursResetEachYear.setValue(value);

    }

    public boolean isChanged() {
        // loop through all the data except the date field at the end
        for (int idx = 0; idx < fieldCount - 1; idx++) {
            // A TimeInterval reports changed whenever it is flagged as time format, so any
            // non-empty value set through setFieldValue2 counts here.
            if (fields[idx].isChanged()) {
                return true;
            }
        }
        return false;
    }
}
