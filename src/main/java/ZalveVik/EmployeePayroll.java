/*
 * Groups the payroll settings of an employee modification: pay period, payroll class, earnings
 * lines, whether time data drives paychecks, and sick and vacation time off. The constructor
 * builds seven sub-fields, registers them in a fixed order and sets version filters, and every
 * accessor afterwards delegates to one of them. Time-off hours are read and written as clock
 * strings through PaidTimeOff, and earnings values through indexed line access whose getters
 * swallow errors. Setting the time-data option also updates the matching boolean, and the start
 * and end tags append Mod to the tag name.
 */
package ZalveVik;

//*********************************************************
// This class is used for the payroll elements in the
// EmployeeMod request.
//*********************************************************
public class EmployeePayroll extends CompoundField {

    public ReferenceField payrollClass;
    public EnumField payPeriod;
    public EarningsList earnings;
    public EnumField useTimeDataToCreatePaychecks;
    public BooleanField isUsingTimeDataToCreatePaychecks;
    public PaidTimeOff sickHours;
    public PaidTimeOff vacationHours;

    public EmployeePayroll(Object parent, String desc, String tag, int maxVer,
            int options, int flags) {
        super(parent, desc, tag, maxVer, options, flags);

        // Each sub-field is built with the parent object passed to this constructor, not with this
        // instance.
        payPeriod = new EnumField(parent, 0, "PayPeriod", "PayPeriod", 1, 1, 2, 7);
        payrollClass = new ReferenceField(parent, "", "PayrollClass", "ClassRef", 1, 1, 2);
        earnings = new EarningsList(parent, "Earnings", "Earnings", 1, 1, 2);
        useTimeDataToCreatePaychecks = new EnumField(parent, 0,
                "UseTimeDataToCreatePaychecks", "UseTimeDataToCreatePaychecks", 1, 1, 2, 2);
        sickHours = new PaidTimeOff(parent, "SickHours", "SickHours", 1, 1, 2);
        vacationHours = new PaidTimeOff(parent, "VacationHours", "VacationHours", 1, 1, 2);
        isUsingTimeDataToCreatePaychecks =
                new BooleanField(parent, false, "IsUsingTimeDataToCreatePaychecks",
                "IsUsingTimeDataToCreatePaychecks", 1, 1, 2);

        // The array is sized for exactly the seven fields added below, and fieldCount ends at 7;
        // registering another field without enlarging the array throws
        // ArrayIndexOutOfBoundsException.
        fields = new Field[7];
        fieldCount = 0;

        fields[fieldCount++] = payPeriod;
        fields[fieldCount++] = payrollClass;
        fields[fieldCount++] = earnings;
        fields[fieldCount++] = useTimeDataToCreatePaychecks;
        fields[fieldCount++] = isUsingTimeDataToCreatePaychecks;
        fields[fieldCount++] = sickHours;
        fields[fieldCount++] = vacationHours;

        // filterOne is assigned before propagateVersion runs, so that call sees 2.0; the two
        // per-field filters are set only afterwards.
        filterOne = "2.0";
        super.propagateVersion();

        ((Field) isUsingTimeDataToCreatePaychecks).filterTwo = "2.1";
        ((Field) useTimeDataToCreatePaychecks).filterOne = "3.0";
        // These codes are what setUseTimeDataToCreatePaychecks switches on: 0 clears the boolean
        // mirror, 1 sets it and 2 unsets it.
        useTimeDataToCreatePaychecks.setOption("NotSet", 0);
        useTimeDataToCreatePaychecks.setOption("UseTimeData", 1);
        useTimeDataToCreatePaychecks.setOption("DoNotUseTimeData", 2);

        // Pay period codes run from 0 to 7; setPayPeriod stores an int without checking it against
        // this range.
        payPeriod.setOption("NotSet", 0);
        payPeriod.setOption("Daily", 1);
        payPeriod.setOption("Weekly", 2);
        payPeriod.setOption("Biweekly", 3);
        payPeriod.setOption("Semimonthly", 4);
        payPeriod.setOption("Monthly", 5);
        payPeriod.setOption("Quarterly", 6);
        payPeriod.setOption("Yearly", 7);
    }

    /**
     * Returns the clock form, such as 1:30 for 90 minutes, or an empty string when the interval is
     * not flagged as time format.
     */
    public String getSickHoursAvailable() {
        return sickHours.getFieldValue2("HoursAvailable");
    }

    public int getSickAccrualPeriod() {
        return sickHours.getAccrualPeriod();
    }

    public String getSickHoursAccrued() {
        return sickHours.getFieldValue2("HoursAccrued");
    }

    public String getSickMaximumHours() {
        return sickHours.getFieldValue2("MaximumHours");
    }

    public boolean isSickHoursResetEachYear() {
        // Any first character other than '0' counts as true; if getFieldValue returns an empty
        // string, charAt throws StringIndexOutOfBoundsException.
        return (sickHours.getFieldValue("HoursResetEachYear").charAt(0) != '0');
    }

    public String getSickHoursUsed() {
        return sickHours.getFieldValue2("HoursUsed");
    }

    public String getSickAccrualStartDate() {
        return sickHours.getFieldValue("AccrualStartDate");
    }

    public String getVacationHoursAvailable() {
        return vacationHours.getFieldValue2("HoursAvailable");
    }

    public int getVacationAccrualPeriod() {
        return vacationHours.getAccrualPeriod();
    }

    public String getVacationHoursAccrued() {
        return vacationHours.getFieldValue2("HoursAccrued");
    }

    public String getVacationMaximumHours() {
        return vacationHours.getFieldValue2("MaximumHours");
    }

    public boolean isVacationHoursResetEachYear() {
        return (vacationHours.getFieldValue("HoursResetEachYear").charAt(0) != '0');
    }

    public String getVacationHoursUsed() {
        return vacationHours.getFieldValue2("HoursUsed");
    }

    public String getVacationAccrualStartDate() {
        return vacationHours.getFieldValue("AccrualStartDate");
    }

    /**
     * Accepts hours:minutes such as 1:30 or a decimal such as 1.5, both giving 90 minutes. It also
     * accepts 0, or an empty string that resets the interval. A string with neither a colon nor a
     * decimal point is rejected with code 110.
     */
    public void setSickHoursAvailable(String value) throws QbException2 {
        sickHours.setFieldValue2("HoursAvailable", value);
    }

    public void setSickAccrualPeriod(int value) throws QbException2 {
        sickHours.setAccrualPeriod(value);
    }

    public void setSickHoursAccrued(String value) throws QbException2 {
        sickHours.setFieldValue2("HoursAccrued", value);
    }

    public void setSickMaximumHours(String value) throws QbException2 {
        sickHours.setFieldValue2("MaximumHours", value);
    }

    /**
     * Passing false while the stored value is already false returns early inside PaidTimeOff
     * without calling setValue.
     */
    public void setSickHoursResetEachYear(boolean value) throws QbException2 {
        sickHours.setHoursResetEachYear(value);
    }

    public void setSickHoursUsed(String value) throws QbException2 {
        sickHours.setFieldValue2("HoursUsed", value);
    }

    public void setSickAccrualStartDate(String value) throws QbException2 {
        sickHours.setFieldValue("AccrualStartDate", value);
    }

    public void setVacationHoursAvailable(String value) throws QbException2 {
        vacationHours.setFieldValue2("HoursAvailable", value);
    }

    public void setVacationAccrualPeriod(int value) throws QbException2 {
        vacationHours.setAccrualPeriod(value);
    }

    public void setVacationHoursAccrued(String value) throws QbException2 {
        vacationHours.setFieldValue2("HoursAccrued", value);
    }

    public void setVacationMaximumHours(String value) throws QbException2 {
        vacationHours.setFieldValue2("MaximumHours", value);
    }

    public void setVacationHoursResetEachYear(boolean value) throws QbException2 {
        vacationHours.setHoursResetEachYear(value);
    }

    public void setVacationHoursUsed(String value) throws QbException2 {
        vacationHours.setFieldValue2("HoursUsed", value);
    }

    public void setVacationAccrualStartDate(String value) throws QbException2 {
        vacationHours.setFieldValue("AccrualStartDate", value);
    }

    public int getPayPeriod() {
        return ((IntField) payPeriod).value;
    }

    public String getPayrollClassRef() {
        return payrollClass.listId;
    }

    public String getPayrollClassName() {
        return payrollClass.fullName;
    }

    /**
     * Writes the raw code straight into the inherited value field, with no setter involved.
     */
    public void setPayPeriod(int value) throws QbException2 {
        ((IntField) payPeriod).value = value;
    }

    public void setPayrollClassRef(String value) throws QbException2 {
        payrollClass.setListId(value);
    }

    public void setPayrollClassName(String value) throws QbException2 {
        payrollClass.setFullName(value);
    }

    public int getEarningsCount() {
        return earnings.getLineCount();
    }

    public boolean isClearEarnings() {
        return earnings.clearEarnings;
    }

    /**
     * Any exception from the line lookup is swallowed, so an empty string means either no
     * reference or a failed lookup.
     */
    public String getEarningsWageRef(int index) {
        try {
            return earnings.getRefListId(index, "PayrollItemWageRef");
        } catch (Exception e) {
            // just return empty string
        }
        return "";
    }

    public String getEarningsWageName(int index) {
        try {
            return earnings.getRefFullName(index, "PayrollItemWageRef");
        } catch (Exception e) {
            // just return empty string
        }
        return "";
    }

    /**
     * Failures map to 0, so a zero rate and a failed lookup look the same to the caller.
     */
    public int getEarningsRate(int index) {
        try {
            return earnings.getIntValue(index, "Rate");
        } catch (Exception e) {
            // just return 0
        }
        return 0;

    }

    public int getEarningsRatePercent(int index) {
        try {
            return earnings.getIntValue(index, "RatePercent");
        } catch (Exception e) {
            // just return 0
        }
        return 0;

    }

    /**
     * The parameter is the new number of lines, not a line position.
     */
    public void setEarningsCount(int index) throws QbException2 {
        earnings.setLineCount(index);
    }

    /**
     * Setting true makes EarningsList.toXml emit only the ClearEarnings element instead of the
     * lines.
     */
    public void setClearEarnings(boolean value) throws QbException2 {
        earnings.clearEarnings = value;
    }

    public void setEarningsWageRef(int index, String ref) throws QbException2 {
        earnings.setRefListId(index, "PayrollItemWageRef", ref);
    }

    public void setEarningsWageName(int index, String name) throws QbException2 {
        earnings.setRefFullName(index, "PayrollItemWageRef", name);
    }

    public void setEarningsRate(int index, int value) throws QbException2 {
        // clear a potentially earlier version of the rate percent and set the rate.
        earnings.setStringValue(index, "RatePercent", "");
        earnings.setIntValue(index, "Rate", value);
    }

    public void setEarningsRatePercent(int index, int value) throws QbException2 {
        // clear a potentially earlier version of the Rate and set the RatePercent.
        earnings.setStringValue(index, "Rate", "");
        earnings.setIntValue(index, "RatePercent", value);
    }

    public int getUseTimeDataToCreatePaychecks() {
        return ((IntField) useTimeDataToCreatePaychecks).value;
    }

    public void setUseTimeDataToCreatePaychecks(int value) throws QbException2 {
        ((IntField) useTimeDataToCreatePaychecks).value = value;

        // Keeps the boolean mirror in step with the code. For 0 the boolean is also marked
        // unchanged, and a code outside 0 to 2 leaves it as it was.
        switch (value) {
            case 0: // notset
                isUsingTimeDataToCreatePaychecks.setValue(false);
                isUsingTimeDataToCreatePaychecks.clearChanged();
                break;
            case 1: // use time data to make paychecks
                isUsingTimeDataToCreatePaychecks.setValue(true);
                break;
            case 2: // do not use time data to make paychecks
                isUsingTimeDataToCreatePaychecks.setValue(false);
                break;
        }
    }

    /**
     * The same input string is loaded into this compound first and then handed unchanged to the
     * earnings list.
     */
    public void loadValue(String value) throws QbException2 {
        super.loadValue(value);
        earnings.loadValue(value);
    }

    /**
     * If getTagName returns "Foo", this yields "<FooMod>". getEndTag must keep the same
     * suffix so the tags pair up.
     */
    public String getStartTag() {
        String result = "<";

        result += getTagName();

        // EmployeeMod has the special form ModTagMod so this is hardcoded to
        // handle that format.
        return result + "Mod>";
    }

    /**
     * Mirrors getStartTag, so a tag name Foo yields </FooMod>.
     */
    public String getEndTag() {
        String result = "</";

        result += getTagName();

        // EmployeeMod has the special form ModTagMod so this is hardcoded to
        // handle that format.
        return result + "Mod>";
    }
}
