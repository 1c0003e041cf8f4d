/*
 * Models an employee list record. initFields builds 28 fields, tunes them with version filters,
 * tag overrides and enum options, and places them by fixed index in the fields array. Most getters
 * and setters touch a single field, but the name goes through a CompositeName over five name
 * fields and every payroll value is delegated to an EmployeePayroll aggregate. Before the base
 * builds a request, buildRequest sets the address Addr3 rule from the mode code. onBuildFields,
 * when called with 0, demands that some name part was changed.
 */
package ZalveVik;

public class EmployeeRecord
    extends ListRecord {
    public static final int FILTER_0 = 0;
    public static final int FILTER_1 = 1;
    public static final int FILTER_2 = 2;
    public static final int FILTER_3 = 3;
    public static final int FILTER_4 = 4;

    public static final int SORT_0 = 0;
    public static final int SORT_1 = 1;
    public static final int SORT_2 = 2;

    public StringField listId;
    public BooleanField isActive;
    /**
     * Groups employeeName, salutation, firstName, middleInitial and lastName; getEmployeeName,
     * setEmployeeName and setFieldIndex(-1, ...) go through it rather than through the five
     * fields.
     */
    public CompositeName nameGroup;
    public AddressCore address;
    public StringField phone;
    public StringField mobile;
    public StringField pager;
    public StringField pagerPin;
    public StringField altPhone;
    public StringField fax;
    public StringField email;
    public StringField ssn;
    public EnumField employeeType;
    public EnumField gender;
    public DateField hiredDate;
    public DateField releasedDate;
    public DateField birthDate;
    public StringField accountNumber;
    public StringField timeCreated;
    public StringField timeModified;
    public StringField editSequence;
    public StringField employeeName;
    public StringField salutation;
    public StringField firstName;
    public StringField middleInitial;
    public StringField lastName;
    public StringField printAs;
    public StringField notes;
    /**
     * Every payroll getter and setter below forwards to this aggregate.
     */
    public EmployeePayroll payrollInfo;

    public String buildXmlHeader() {
        return "Employee";
    }

    public void initFields() {
        // fieldCount is set to 28 up front and the slots are filled by literal index below, so
        // adding a field means changing both numbers and the index list.
        fields = new Field[28];
        fieldCount = 28;
        listId = new StringField(this, "", "Id", "ListID", 2, 0, 2);
        timeCreated = new StringField(this, "", "TimeCreated", "TimeCreated", 2, 2, 0);
        timeModified = new StringField(this, "", "TimeModified", "TimeModified", 2, 2, 0);
        editSequence = new StringField(this, "", "EditSequence", "EditSequence", 2, 0, 2, 16);
        employeeName = new StringField(this, "", "EmployeeName", "Name", 2, 2, 0, 41);
        // Starts true, so a new record reports active until it is set otherwise, for example
        // through setActive(false).
        isActive = new BooleanField(this, true, "IsActive", "IsActive", 1, 1, 2);
        salutation = new StringField(this, "", "Salutation", "Salutation", 1, 1, 2, 15);
        firstName = new StringField(this, "", "FirstName", "FirstName", 1, 1, 2, 25);
        middleInitial = new StringField(this, "", "MiddleInitial", "MiddleName", 1, 1, 2, 5);
        lastName = new StringField(this, "", "LastName", "LastName", 1, 1, 2, 25);
        address = new AddressCore(this, "", "Address", "EmployeeAddress", 1, 1, 2);
        printAs = new StringField(this, "", "PrintAs", "PrintAs", 1, 1, 2, 41);
        phone = new StringField(this, "", "Phone", "Phone", 1, 1, 2, 21);
        // mobile, pager, pagerPin and fax get filterOne "2.1" below, birthDate gets "2.0" and
        // isActive gets filterThree "3.0"; these filters are set after construction, not through
        // these arguments.
        mobile = new StringField(this, "", "Mobile", "Mobile", 1, 1, 2, 21);
        pager = new StringField(this, "", "Pager", "Pager", 1, 1, 2, 21);
        pagerPin = new StringField(this, "", "PagerPIN", "PagerPIN", 1, 1, 2, 10);
        altPhone = new StringField(this, "", "AltPhone", "AltPhone", 1, 1, 2, 21);
        fax = new StringField(this, "", "Fax", "Fax", 1, 1, 2, 21);
        // SSN also gets altTag "SIN" and tagOverride "NiNumber" below, and gender gets tagOverride
        // "Sex", so their tags can differ from the names given here.
        ssn = new StringField(this, "", "SSN", "SSN", 1, 2, 2, 15);
        email = new StringField(this, "", "Email", "Email", 1, 1, 2, 99);
        // The last argument equals the number of options registered below: 4 here and 2 for
        // gender.
        employeeType = new EnumField(this, 0, "EmployeeType", "EmployeeType", 1, 2, 2, 4);
        gender = new EnumField(this, 0, "Gender", "Gender", 1, 2, 2, 2);
        hiredDate = new DateField(this, "", "HiredDate", "HiredDate", 1, 2, 2);
        releasedDate = new DateField(this, "", "ReleasedDate", "ReleasedDate", 1, 2, 2);
        birthDate = new DateField(this, "", "BirthDate", "BirthDate", 1, 1, 2);
        accountNumber = new StringField(this, "", "AccountNumber", "AccountNumber", 1, 1, 2, 99);
        // Built only after its five parts exist; moved above them, it would receive null fields.
        nameGroup = new CompositeName(employeeName, salutation, firstName, middleInitial, lastName);
        notes = new StringField(this, "", "Notes", "Notes", 1, 1, 2);
        // The payroll aggregate takes this record as parent and fills the last slot of fields.
        payrollInfo = new EmployeePayroll(this, "PayrollInfo", "EmployeePayrollInfo", 1, 1, 2);
        ((Field) isActive).filterThree = "3.0";
        // The employee address takes no Country; the Addr3 rule is set here but recomputed on
        // every buildRequest from the read-only state.
        address.countryDisallowed = true;
        address.addr3Disallowed = true;
        ((Field) mobile).filterOne = "2.1";
        ((Field) pager).filterOne = "2.1";
        ((Field) pagerPin).filterOne = "2.1";
        ((Field) fax).filterOne = "2.1";
        ((Field) birthDate).filterOne = "2.0";
        ((Field) ssn).altTag = "SIN";
        ((Field) ssn).tagOverride = "NiNumber";
        ((Field) gender).tagOverride = "Sex";
        // Option numbers start at 1, while both EnumFields were built with a starting value of 0,
        // so a new record's getEmployeeType and getGender return 0 until set.
        employeeType.setOption("Regular", 1);
        employeeType.setOption("Officer", 2);
        employeeType.setOption("Statutory", 3);
        employeeType.setOption("Owner", 4);
        gender.setOption("Male", 1);
        gender.setOption("Female", 2);
        // This index list fixes the field order. nameGroup has no slot; its parts sit at 4 and 6
        // to 9, with isActive between EmployeeName and Salutation, and payrollInfo is last.
        fields[0] = listId;
        fields[1] = timeCreated;
        fields[2] = timeModified;
        fields[3] = editSequence;
        fields[4] = employeeName;
        fields[5] = isActive;
        fields[6] = salutation;
        fields[7] = firstName;
        fields[8] = middleInitial;
        fields[9] = lastName;
        fields[10] = address;
        fields[11] = printAs;
        fields[12] = phone;
        fields[13] = mobile;
        fields[14] = pager;
        fields[15] = pagerPin;
        fields[16] = altPhone;
        fields[17] = fax;
        fields[18] = ssn;
        fields[19] = email;
        fields[20] = employeeType;
        fields[21] = gender;
        fields[22] = hiredDate;
        fields[23] = releasedDate;
        fields[24] = birthDate;
        fields[25] = accountNumber;
        fields[26] = notes;
        fields[27] = payrollInfo;
    }

    /**
     * initFields runs after super(conn), so every field is built on a constructed base; a parent
     * that is not a TxnSource leaves listener unassigned here.
     */
    public EmployeeRecord(Object parent, Object conn) {
        // listener must be a TxnSource object
        super(conn);
        if (parent instanceof TxnSource)
            listener = (TxnSource) parent;
        initFields();
    }

    // Public methods:

    public String getListId() {
        return listId.value;
    }

    public boolean isActive() {
        return isActive.value;
    }

    public void setActive(boolean b) throws QbException2 {
        isActive.setValueModified(b);
    }

    public String getNotes() {
        return notes.value;
    }

    public String getEmployeeName() {
        // The name comes from nameGroup.getFullName, which holds all five name fields, not from
        // employeeName.value alone.
        return nameGroup.getFullName();
    }

    public String getAddress() {
        // Returns the address as text from the address aggregate, while setAddress takes XML
        // through setAddressXml.
        return address.getAddressText();
    }

    public String getPhone() {
        return phone.value;
    }

    public String getAltPhone() {
        return altPhone.value;
    }

    public String getSsn() {
        return ssn.value;
    }

    public String getEmail() {
        return email.value;
    }

    public int getEmployeeType() {
        // The enum field is read through its IntField value, so the raw option number comes back,
        // for example 2 for the Officer option registered in initFields.
        return ((IntField) employeeType).value;
    }

    public int getGender() {
        return ((IntField) gender).value;
    }

    public String getHiredDate() {
        return hiredDate.value;
    }

    public String getReleasedDate() {
        return releasedDate.value;
    }

    public String getAccountNumber() {
        return accountNumber.value;
    }

    public void setNotes(String s) throws QbException2 {
        // Written with setValue, unlike the neighbouring setters that use setValueModified.
        notes.setValue(s);
    }

    public void setEmployeeName(String s) throws QbException2 {
        // Goes through nameGroup.setNameWithFlags rather than employeeName directly;
        // setFieldIndex(-1, flags) also reaches nameGroup, through setNameFlags.
        nameGroup.setNameWithFlags(s);
    }

    public void setAddress(String s) throws QbException2 {
        address.setAddressXml(s);
    }

    public void setPhone(String s) throws QbException2 {
        phone.setValueModified(s);
    }

    public void setAltPhone(String s) throws QbException2 {
        altPhone.setValueModified(s);
    }

    public void setSsn(String s) throws QbException2 {
        ssn.setValueModified(s);
    }

    public void setEmail(String s) throws QbException2 {
        email.setValueModified(s);
    }

    public void setEmployeeType(int i) throws QbException2 {
        // Takes an option index through setIndex instead of writing the value directly.
        employeeType.setIndex(i);
    }

    public void setGender(int i) throws QbException2 {
        gender.setIndex(i);
    }

    public void setHiredDate(String s) throws QbException2 {
        hiredDate.setValueModified(s);
    }

    public void setReleasedDate(String s) throws QbException2 {
        releasedDate.setValueModified(s);
    }

    public void setAccountNumber(String s) throws QbException2 {
        accountNumber.setValueModified(s);
    }

    /**
     * Payroll entries are the earnings lines of payrollInfo: count, wage reference and name, rate
     * and rate percent, all addressed by the same entry index i.
     */
    public int getPayrollEntryCount() {
        return payrollInfo.getEarningsCount();
    }

    public String getPayrollItemRef(int i) {
        return payrollInfo.getEarningsWageRef(i);
    }

    public String getPayrollItemName(int i) {
        return payrollInfo.getEarningsWageName(i);
    }

    public int getPayrollRate(int i) {
        return payrollInfo.getEarningsRate(i);
    }

    public int getPayrollRatePercent(int i) {
        return payrollInfo.getEarningsRatePercent(i);
    }

    public void setPayrollEntryCount(int i) throws QbException2 {
        payrollInfo.setEarningsCount(i);
    }

    public void setPayrollItemRef(int i, String s) throws QbException2 {
        payrollInfo.setEarningsWageRef(i, s);
    }

    public void setPayrollItemName(int i, String s) throws QbException2 {
        payrollInfo.setEarningsWageName(i, s);
    }

    public void setPayrollRate(int i, int j) throws QbException2 {
        payrollInfo.setEarningsRate(i, j);
    }

    public void setPayrollRatePercent(int i, int j) throws QbException2 {
        payrollInfo.setEarningsRatePercent(i, j);
    }

    public String getEditSequence() {
        return editSequence.value;
    }

    /**
     * From here on, the getters read pay period, payroll class, sick and vacation values from
     * payrollInfo.
     */
    public int getPayPeriod() {
        return payrollInfo.getPayPeriod();
    }

    public String getPayrollClassRef() {
        return payrollInfo.getPayrollClassRef();
    }

    public String getPayrollClassName() {
        return payrollInfo.getPayrollClassName();
    }

    public int getUseTimeDataToCreatePaychecks() {
        return payrollInfo.getUseTimeDataToCreatePaychecks();
    }

    public String getSickHoursAvailable() {
        return payrollInfo.getSickHoursAvailable();
    }

    public int getSickAccrualPeriod() {
        return payrollInfo.getSickAccrualPeriod();
    }

    public String getSickHoursAccrued() {
        return payrollInfo.getSickHoursAccrued();
    }

    public String getSickMaximumHours() {
        return payrollInfo.getSickMaximumHours();
    }

    public boolean isSickHoursResetEachYear() {
        return payrollInfo.isSickHoursResetEachYear();
    }

    public String getSickHoursUsed() {
        return payrollInfo.getSickHoursUsed();
    }

    public String getSickAccrualStartDate() {
        return payrollInfo.getSickAccrualStartDate();
    }

    public String getVacationHoursAvailable() {
        return payrollInfo.getVacationHoursAvailable();
    }

    public int getVacationAccrualPeriod() {
        return payrollInfo.getVacationAccrualPeriod();
    }

    public String getVacationHoursAccrued() {
        return payrollInfo.getVacationHoursAccrued();
    }

    public String getVacationMaximumHours() {
        return payrollInfo.getVacationMaximumHours();
    }

    public boolean isVacationHoursResetEachYear() {
        return payrollInfo.isVacationHoursResetEachYear();
    }

    public String getVacationHoursUsed() {
        return payrollInfo.getVacationHoursUsed();
    }

    public String getVacationAccrualStartDate() {
        return payrollInfo.getVacationAccrualStartDate();
    }

    public void setListId(String s) throws QbException2 {
        // Written with setValue rather than setValueModified, as setNotes is.
        listId.setValue(s);
    }

    public void setEditSequence(String s) throws QbException2 {
        editSequence.setValueModified(s);
    }

    public void setPayPeriod(int i) throws QbException2 {
        payrollInfo.setPayPeriod(i);
    }

    public void setPayrollClassRef(String s) throws QbException2 {
        payrollInfo.setPayrollClassRef(s);
    }

    public void setPayrollClassName(String s) throws QbException2 {
        payrollInfo.setPayrollClassName(s);
    }

    public void setUseTimeDataToCreatePaychecks(int i) throws QbException2 {
        payrollInfo.setUseTimeDataToCreatePaychecks(i);
    }

    public void setSickHoursAvailable(String s) throws QbException2 {
        payrollInfo.setSickHoursAvailable(s);
    }

    public void setSickAccrualPeriod(int i) throws QbException2 {
        payrollInfo.setSickAccrualPeriod(i);
    }

    public void setSickHoursAccrued(String s) throws QbException2 {
        payrollInfo.setSickHoursAccrued(s);
    }

    public void setSickMaximumHours(String s) throws QbException2 {
        payrollInfo.setSickMaximumHours(s);
    }

    public void setSickHoursResetEachYear(boolean b) throws QbException2 {
        payrollInfo.setSickHoursResetEachYear(b);
    }

    public void setSickHoursUsed(String s) throws QbException2 {
        payrollInfo.setSickHoursUsed(s);
    }

    public void setSickAccrualStartDate(String s) throws QbException2 {
        payrollInfo.setSickAccrualStartDate(s);
    }

    public void setVacationHoursAvailable(String s) throws QbException2 {
        payrollInfo.setVacationHoursAvailable(s);
    }

    public void setVacationAccrualPeriod(int i) throws QbException2 {
        payrollInfo.setVacationAccrualPeriod(i);
    }

    public void setVacationHoursAccrued(String s) throws QbException2 {
        payrollInfo.setVacationHoursAccrued(s);
    }

    public void setVacationMaximumHours(String s) throws QbException2 {
        payrollInfo.setVacationMaximumHours(s);
    }

    public void setVacationHoursResetEachYear(boolean b) throws QbException2 {
        payrollInfo.setVacationHoursResetEachYear(b);
    }

    public void setVacationHoursUsed(String s) throws QbException2 {
        payrollInfo.setVacationHoursUsed(s);
    }

    public void setVacationAccrualStartDate(String s) throws QbException2 {
        payrollInfo.setVacationAccrualStartDate(s);
    }

    public String handleParams(XmlAttribute xmlattribute) throws QbException2 {
        // A ClearEarningsFlag with a value sets payrollInfo's clear-earnings switch and answers
        // "". A valueless one reads the switch back, for example "True" after a true value was
        // written. Other attributes go to the base class.
        if (xmlattribute.matchesName("ClearEarningsFlag")) {
            if (!xmlattribute.valueless) {
                payrollInfo.setClearEarnings(xmlattribute.getBoolean());
                return "";
            }
            else
                return payrollInfo.isClearEarnings() ? "True" : "False";
        }
        else
            return super.handleParams(xmlattribute);
    }

    public void onBuildFields(int i) throws QbException2 {
        // Only when i is 0 must at least one of the five name parts be changed: a record with only
        // phone set then throws code 201, while any other i skips the check.
        if (i == 0) {
            if (!employeeName.isChanged() && !salutation.isChanged() &&
                !firstName.isChanged() && !middleInitial.isChanged()
                && !lastName.isChanged())
                throw new QbException(201, "You must specify an employee name.");
        }
    }

    public void setFieldIndex(int i, int j) throws QbException2 {
        // Only index -1 is known, and it forwards j to nameGroup.setNameFlags; any other index,
        // such as 0, throws code 902 with that index in the message.
        if (i == -1)
            nameGroup.setNameFlags(j);
        else
            throw new QbException(902, "Invalid field index " + i);
    }

    public String normalizeName(String s) {
        // Returns the name unchanged, with no trimming or case change.
        return s;
    }

    /**
     * The Addr3 rule is reset on every call before the base builds the request, so a record
     * reused after a read-only request (address mode code 2) disallows Addr3 again.
     */
    public String buildRequest(int i, String s, String s1) throws QbException2 {
        // getModeCode(i) picks the rule from the build argument: code 2 allows Addr3 for this
        // build and any other code disallows it, overriding the value set in initFields.
        if (address.getModeCode(i) == 2)
            address.addr3Disallowed = false;
        else
            address.addr3Disallowed = true;
        // The base builds the request only after the rule is set, so it sees the value for this
        // call.
        return super.buildRequest(i, s, s1);
    }
}
