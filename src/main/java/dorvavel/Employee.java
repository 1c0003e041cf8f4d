/*
 * Wraps one ZalveVik.EmployeeRecord, held in qbConnector, and exposes its fields, request builders
 * and send operations as getter and setter pairs plus action methods. The constructor checks the
 * runtime key, creates the record with this object as its TxnSource, and loads default values
 * while the session's active flag is set. Most setters and actions forward to the record and
 * rethrow a ZalveVik.QbException2 as DorvaVelException. A few properties read or write record
 * fields directly through casts to ZalveVik.BaseSession, QBConnection or QbxmlMessage. Errors,
 * status and warnings go to at most one EmployeeEventListener through the fire methods.
 */
package dorvavel;

/**
 * Implements ZalveVik.TxnSource so the record created in the constructor can take this object as
 * its source. Of its own fields, only eventListener and lastValue are marked transient.
 */
public class Employee  implements ZalveVik.TxnSource, java.io.Serializable {

  /**
   * Returns a fixed text that varies only with ProductInfo.getEditionName(). setAbout ignores its
   * argument, so the property is read-only in effect.
   */
  public String getAbout() { return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example"; }
  public void setAbout(String ver) {}
  
  private transient String lastValue = null;
  /**
   * Employee type codes 0 to 4. The constructor's setEmployeeType(0) leaves a new record at
   * etUnspecified.
   */
  public static final int etUnspecified=0;
  public static final int etRegular=1;
  public static final int etOfficer=2;
  public static final int etStatutory=3;
  public static final int etOwner=4;
  /**
   * Gender codes. The constructor's default of 0 is gUnspecified.
   */
  public static final int gUnspecified=0;
  public static final int gMale=1;
  public static final int gFemale=2;
  /**
   * Pay period codes 0 to 7, from not set up to yearly. A new instance starts at 0, which is
   * ppNotSet.
   */
  public static final int ppNotSet=0;
  public static final int ppDaily=1;
  public static final int ppWeekly=2;
  public static final int ppBiweekly=3;
  public static final int ppSemimonthly=4;
  public static final int ppMonthly=5;
  public static final int ppQuarterly=6;
  public static final int ppYearly=7;
  /**
   * Connection mode codes. The constructor writes 0, which is cmDontCare, straight into the
   * QBConnection field rather than through a setter.
   */
  public static final int cmDontCare=0;
  public static final int cmSingleUserMode=1;
  public static final int cmMultiUserMode=2;

  
  // Default Constructor
  public Employee() {
    // Delegates with a null key, so the no-argument form goes through the same license check and
    // the same defaults.
    this(null);
  }
  
  // Overloaded Constructor, instantiating with a runtime key
  public Employee(String key) {
    // The key, possibly null, is checked before any record exists. The call sits outside the try
    // block, so anything it throws reaches the caller of the constructor.
    ZalveVik.KeyGenerator.checkLicense(37, key);

    // The try covers record creation and every default below. The active flag is cleared after the
    // catch, so it is also cleared when a default setter throws a QbException2. That exception is
    // swallowed, which ends the default sequence early and leaves later fields at whatever the
    // record holds.
    try {
      // The record receives this object twice, once as owner and once typed as TxnSource. The cast
      // is only an upcast, since the class implements that interface.
      this.qbConnector = new ZalveVik.EmployeeRecord(this,
        ((ZalveVik.TxnSource) this));
      // flag stays set while the default values below are applied
      ((ZalveVik.BaseSession) qbConnector).active = true;
      // Passes true only when the edition code equals 74, and runs ahead of every default while
      // the active flag is still set.
      qbConnector.applyOption(ProductInfo.getEditionCode() == 74);
      // Defaults are empty strings for text fields, 0 for counts and codes, and false for the two
      // reset-each-year flags. The active flag defaults to true, so a new employee reads as active
      // through isIsActive.
      qbConnector.
      setAccountNumber("");
      qbConnector.
      setAddress("");
      qbConnector.
      setAltPhone("");
      qbConnector.
      setPayrollEntryCount(0);
      qbConnector.
      setEmail("");
      qbConnector.
      setEmployeeName("");
      qbConnector.
      setEmployeeType(0);
      qbConnector.
      setGender(0);
      qbConnector.
      setHiredDate("");
      qbConnector.
      setActive(true);
      qbConnector.
      setNotes("");
      qbConnector.
      setPayPeriod(0);
      qbConnector.
      setPayrollClassRef("");
      qbConnector.
      setPayrollClassName("");
      qbConnector.
      setPhone("");
      qbConnector.
      setResponse("");
      // The connection string goes through its setter, but the connection mode assigned right
      // after it is written directly to the QBConnection field.
      qbConnector.
      setConnectionString("");
      ((ZalveVik.QBConnection) qbConnector).connectionMode = 0;
      qbConnector.
      setReleasedDate("");
      qbConnector.
      setSickAccrualStartDate("");
      qbConnector.
      setSickMaximumHours("");
      qbConnector.
      setSickAccrualPeriod(0);
      qbConnector.
      setSickHoursAccrued("");
      qbConnector.
      setSickHoursAvailable("");
      qbConnector.
      setSickHoursResetEachYear(false);
      qbConnector.
      setSickHoursUsed("");
      qbConnector.
      setSsn("");
      qbConnector.
      setUseTimeDataToCreatePaychecks(0);
      qbConnector.
      setVacationAccrualStartDate("");
      qbConnector.
      setVacationMaximumHours("");
      qbConnector.
      setVacationAccrualPeriod(0);
      qbConnector.
      setVacationHoursAccrued("");
      qbConnector.
      setVacationHoursAvailable("");
      qbConnector.
      setVacationHoursResetEachYear(false);
      qbConnector.
      setVacationHoursUsed("");
    }
    catch (ZalveVik.QbException2 ex) {
    }
    ((ZalveVik.BaseSession) qbConnector).active = false;
  }
  


  /**
   * The getter and setter pairs from here on share one shape. Where the public name differs from
   * the record method, the record method is the one that holds the value, for example
   * EarningsCount maps to PayrollEntryCount.
   */
  public String getAccountNumber() { return qbConnector.getAccountNumber(); }
  /**
   * Each setter turns a QbException2 into an DorvaVelException that wraps the original. Getters
   * without a try block never throw.
   */
  public void setAccountNumber(String AccountNumber) throws DorvaVelException {
    try {
      qbConnector.setAccountNumber(AccountNumber);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getAddress() { return qbConnector.getAddress(); }
  public void setAddress(String Address) throws DorvaVelException {
    try {
      qbConnector.setAddress(Address);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getAltPhone() { return qbConnector.getAltPhone(); }
  public void setAltPhone(String AltPhone) throws DorvaVelException {
    try {
      qbConnector.setAltPhone(AltPhone);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * EarningsCount is stored as the record's payroll entry count. The indexed Earnings properties
   * below map to the record's payroll rate, rate percent, item ref and item name.
   */
  public int getEarningsCount() { return qbConnector.getPayrollEntryCount(); }
  public void setEarningsCount(int EarningsCount) throws DorvaVelException {
    try {
      qbConnector.setPayrollEntryCount(EarningsCount);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * Index is forwarded unchanged. Range rules belong to the record, which reads a bad index as 0.
   */
  public int getEarningsRate(int Index) throws DorvaVelException {
    // Unlike the setter, this has no try block. Any unchecked exception from getPayrollRate
    // reaches the caller unwrapped, even though DorvaVelException is declared.
    return qbConnector.getPayrollRate(Index);
  }
  public void setEarningsRate(int Index, int EarningsRate) throws DorvaVelException {
    try {
      qbConnector.setPayrollRate(Index, EarningsRate);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }


  /**
   * Same shape as getEarningsRate, backed by the record's payroll rate percent for the given
   * index.
   */
  public int getEarningsRatePercent(int Index) throws DorvaVelException {
    return qbConnector.getPayrollRatePercent(Index);
  }
  public void setEarningsRatePercent(int Index, int EarningsRatePercent) throws DorvaVelException {
    try {
      qbConnector.setPayrollRatePercent(Index, EarningsRatePercent);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }


  /**
   * The wage id is read through getPayrollItemRef. The setter passes the same Index to
   * setPayrollItemRef.
   */
  public String getEarningsWageId(int Index) throws DorvaVelException {
    return qbConnector.getPayrollItemRef(Index);
  }
  public void setEarningsWageId(int Index, String EarningsWageId) throws DorvaVelException {
    try {
      qbConnector.setPayrollItemRef(Index, EarningsWageId);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }


  /**
   * The wage name uses the record's payroll item name, in parallel with the wage id above.
   */
  public String getEarningsWageName(int Index) throws DorvaVelException {
    return qbConnector.getPayrollItemName(Index);
  }
  public void setEarningsWageName(int Index, String EarningsWageName) throws DorvaVelException {
    try {
      qbConnector.setPayrollItemName(Index, EarningsWageName);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }


  public String getEmail() { return qbConnector.getEmail(); }
  public void setEmail(String Email) throws DorvaVelException {
    try {
      qbConnector.setEmail(Email);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getEmployeeName() { return qbConnector.getEmployeeName(); }
  public void setEmployeeName(String EmployeeName) throws DorvaVelException {
    try {
      qbConnector.setEmployeeName(EmployeeName);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public int getEmployeeType() { return qbConnector.getEmployeeType(); }
  public void setEmployeeType(int EmployeeType) throws DorvaVelException {
    try {
      qbConnector.setEmployeeType(EmployeeType);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public int getGender() { return qbConnector.getGender(); }
  public void setGender(int Gender) throws DorvaVelException {
    try {
      qbConnector.setGender(Gender);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getHiredDate() { return qbConnector.getHiredDate(); }
  public void setHiredDate(String HiredDate) throws DorvaVelException {
    try {
      qbConnector.setHiredDate(HiredDate);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * The bean property is named IsActive, so the boolean getter becomes isIsActive. Both methods
   * map to the record's active flag, which the constructor sets to true.
   */
  public boolean isIsActive() { return qbConnector.isActive(); }
  public void setIsActive(boolean IsActive) throws DorvaVelException {
    try {
      qbConnector.setActive(IsActive);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getNotes() { return qbConnector.getNotes(); }
  public void setNotes(String Notes) throws DorvaVelException {
    try {
      qbConnector.setNotes(Notes);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public int getPayPeriod() { return qbConnector.getPayPeriod(); }
  public void setPayPeriod(int PayPeriod) throws DorvaVelException {
    try {
      qbConnector.setPayPeriod(PayPeriod);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * PayrollClassId maps to the record's payroll class reference. PayrollClassName below is read
   * and written through its own record methods.
   */
  public String getPayrollClassId() { return qbConnector.getPayrollClassRef(); }
  public void setPayrollClassId(String PayrollClassId) throws DorvaVelException {
    try {
      qbConnector.setPayrollClassRef(PayrollClassId);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getPayrollClassName() { return qbConnector.getPayrollClassName(); }
  public void setPayrollClassName(String PayrollClassName) throws DorvaVelException {
    try {
      qbConnector.setPayrollClassName(PayrollClassName);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getPhone() { return qbConnector.getPhone(); }
  public void setPhone(String Phone) throws DorvaVelException {
    try {
      qbConnector.setPhone(Phone);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * Returns the record's toAddXml output and has no setter. add() is the method that calls
   * sendAdd.
   */
  public String getQBAddRequestAggregate() { return qbConnector.toAddXml(); }

  /**
   * Reads the response field directly through a QbxmlMessage cast, while the setter goes through
   * setResponse. The constructor starts it as an empty string.
   */
  public String getQBResponseAggregate() { return ((ZalveVik.QbxmlMessage) qbConnector).response; }
  public void setQBResponseAggregate(String QBResponseAggregate) throws DorvaVelException {
    try {
      qbConnector.setResponse(QBResponseAggregate);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * Reads the connectionString field directly. The setter goes through setConnectionString, and
   * that is where a QbException2 can arise.
   */
  public String getQBConnectionString() { return qbConnector.connectionString; }
  public void setQBConnectionString(String QBConnectionString) throws DorvaVelException {
    try {
      qbConnector.setConnectionString(QBConnectionString);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * Returns whatever the record's queryVersionInfo produces. There is no matching setter.
   */
  public String getQBOpenCompanyFile() { return qbConnector.queryVersionInfo(); }

  /**
   * Mode and request id are plain field accesses on the QBConnection view, with no validation and
   * no wrapping. Nothing in these bodies raises DorvaVelException, despite the declared throws.
   * Mode values follow the cm constants above.
   */
  public int getQBConnectionMode() { return ((ZalveVik.QBConnection) qbConnector).connectionMode; }
  public void setQBConnectionMode(int QBConnectionMode) throws DorvaVelException {
    ((ZalveVik.QBConnection) qbConnector).connectionMode = QBConnectionMode;
    }
  


  /**
   * messageSetId is not touched by the constructor, so its starting value is whatever the record
   * holds.
   */
  public String getQBRequestId() { return ((ZalveVik.QBConnection) qbConnector).messageSetId; }
  public void setQBRequestId(String QBRequestId) throws DorvaVelException {
    ((ZalveVik.QBConnection) qbConnector).messageSetId = QBRequestId;
    }
  


  public String getQBXMLVersion() { return ((ZalveVik.QBConnection) qbConnector).qbxmlVersion; }
  /**
   * Unlike the mode and request id, the version goes through the record and can fail with
   * DorvaVelException.
   */
  public void setQBXMLVersion(String QBXMLVersion) throws DorvaVelException {
    try {
      qbConnector.setQbxmlVersion(QBXMLVersion);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * The counterpart of getQBAddRequestAggregate for modifications. It returns toModXml, and
   * update() is the method that calls sendMod.
   */
  public String getQBUpdateRequestAggregate() { return qbConnector.toModXml(); }

  /**
   * RefId has no setter here. It is the record's list id.
   */
  public String getRefId() { return qbConnector.getListId(); }

  public String getReleasedDate() { return qbConnector.getReleasedDate(); }
  public void setReleasedDate(String ReleasedDate) throws DorvaVelException {
    try {
      qbConnector.setReleasedDate(ReleasedDate);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getSickAccrualStartDate() { return qbConnector.getSickAccrualStartDate(); }
  public void setSickAccrualStartDate(String SickAccrualStartDate) throws DorvaVelException {
    try {
      qbConnector.setSickAccrualStartDate(SickAccrualStartDate);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * The Time names map to Hours methods on the record. The values are strings, not numbers, on
   * both sides.
   */
  public String getSickMaximumTime() { return qbConnector.getSickMaximumHours(); }
  public void setSickMaximumTime(String SickMaximumTime) throws DorvaVelException {
    try {
      qbConnector.setSickMaximumHours(SickMaximumTime);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * Accrual periods are int values passed through unchanged. The constructor starts both the sick
   * and vacation periods at 0.
   */
  public int getSickTimeAccrualPeriod() { return qbConnector.getSickAccrualPeriod(); }
  public void setSickTimeAccrualPeriod(int SickTimeAccrualPeriod) throws DorvaVelException {
    try {
      qbConnector.setSickAccrualPeriod(SickTimeAccrualPeriod);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getSickTimeAccrued() { return qbConnector.getSickHoursAccrued(); }
  public void setSickTimeAccrued(String SickTimeAccrued) throws DorvaVelException {
    try {
      qbConnector.setSickHoursAccrued(SickTimeAccrued);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getSickTimeAvailable() { return qbConnector.getSickHoursAvailable(); }
  public void setSickTimeAvailable(String SickTimeAvailable) throws DorvaVelException {
    try {
      qbConnector.setSickHoursAvailable(SickTimeAvailable);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * The reset-each-year flags default to false in the constructor.
   */
  public boolean isSickTimeResetsEachYear() { return qbConnector.isSickHoursResetEachYear(); }
  public void setSickTimeResetsEachYear(boolean SickTimeResetsEachYear) throws DorvaVelException {
    try {
      qbConnector.setSickHoursResetEachYear(SickTimeResetsEachYear);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getSickTimeUsed() { return qbConnector.getSickHoursUsed(); }
  public void setSickTimeUsed(String SickTimeUsed) throws DorvaVelException {
    try {
      qbConnector.setSickHoursUsed(SickTimeUsed);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * The SSN is passed to setSsn as given. Its empty default comes from the constructor.
   */
  public String getSSN() { return qbConnector.getSsn(); }
  public void setSSN(String SSN) throws DorvaVelException {
    try {
      qbConnector.setSsn(SSN);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * This is an int, not a boolean like the reset flags. The constructor default is 0.
   */
  public int getUseTimeDataToCreatePaychecks() { return qbConnector.getUseTimeDataToCreatePaychecks(); }
  public void setUseTimeDataToCreatePaychecks(int UseTimeDataToCreatePaychecks) throws DorvaVelException {
    try {
      qbConnector.setUseTimeDataToCreatePaychecks(UseTimeDataToCreatePaychecks);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * The vacation properties mirror the sick ones above field for field, with the same renaming of
   * Time to Hours.
   */
  public String getVacationAccrualStartDate() { return qbConnector.getVacationAccrualStartDate(); }
  public void setVacationAccrualStartDate(String VacationAccrualStartDate) throws DorvaVelException {
    try {
      qbConnector.setVacationAccrualStartDate(VacationAccrualStartDate);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getVacationMaximumTime() { return qbConnector.getVacationMaximumHours(); }
  public void setVacationMaximumTime(String VacationMaximumTime) throws DorvaVelException {
    try {
      qbConnector.setVacationMaximumHours(VacationMaximumTime);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public int getVacationTimeAccrualPeriod() { return qbConnector.getVacationAccrualPeriod(); }
  public void setVacationTimeAccrualPeriod(int VacationTimeAccrualPeriod) throws DorvaVelException {
    try {
      qbConnector.setVacationAccrualPeriod(VacationTimeAccrualPeriod);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getVacationTimeAccrued() { return qbConnector.getVacationHoursAccrued(); }
  public void setVacationTimeAccrued(String VacationTimeAccrued) throws DorvaVelException {
    try {
      qbConnector.setVacationHoursAccrued(VacationTimeAccrued);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getVacationTimeAvailable() { return qbConnector.getVacationHoursAvailable(); }
  public void setVacationTimeAvailable(String VacationTimeAvailable) throws DorvaVelException {
    try {
      qbConnector.setVacationHoursAvailable(VacationTimeAvailable);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public boolean isVacationTimeResetsEachYear() { return qbConnector.isVacationHoursResetEachYear(); }
  public void setVacationTimeResetsEachYear(boolean VacationTimeResetsEachYear) throws DorvaVelException {
    try {
      qbConnector.setVacationHoursResetEachYear(VacationTimeResetsEachYear);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String getVacationTimeUsed() { return qbConnector.getVacationHoursUsed(); }
  public void setVacationTimeUsed(String VacationTimeUsed) throws DorvaVelException {
    try {
      qbConnector.setVacationHoursUsed(VacationTimeUsed);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }


  

  /**
   * Hands the configuration string to the record's handleString and returns its reply as is.
   */
  public String config(String configurationString) throws DorvaVelException {
    try {
      return qbConnector.handleString(configurationString);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }


  /**
   * add, delete, get, getByName and update each call exactly one send method on the record. A
   * QbException2 from the send becomes a DorvaVelException.
   */
  public void add() throws DorvaVelException {
    try {
      qbConnector.sendAdd();
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public void delete() throws DorvaVelException {
    try {
      qbConnector.sendDelete();
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public void get(String ListID) throws DorvaVelException {
    try {
      qbConnector.sendGet(ListID);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * Calls clearAll on the record. The constructor's defaults are not replayed here, so the values
   * afterwards are whatever clearAll leaves.
   */
  public void reset() throws DorvaVelException {
    try {
      qbConnector.clearAll();
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * Pairs with closeQBConnection; a failure to connect comes back as DorvaVelException.
   */
  public void openQBConnection() throws DorvaVelException {
    // The record's connect call is the only step. Its exceptions are wrapped the same way as the
    // setters' exceptions.
    try {
      qbConnector.connect();
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * Pairs with openQBConnection; a failure to disconnect comes back as DorvaVelException.
   */
  public void closeQBConnection() throws DorvaVelException {
    try {
      qbConnector.disconnect();
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * Passes dir straight to importXml. AXMExport below is its counterpart and returns the record's
   * exportXml string.
   */
  public void AXMImport(String dir) throws DorvaVelException {
    try {
      qbConnector.importXml(dir);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public String AXMExport() throws DorvaVelException {
    try {
      return qbConnector.exportXml();
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * oColl is untyped here and is handed to exportSelf unchanged.
   */
  public void webExport(Object oColl) throws DorvaVelException {
    try {
      qbConnector.exportSelf(oColl);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * Returns the record's reply for requestId. The value passed is independent of the request id
   * field set through setQBRequestId.
   */
  public String checkRequestStatus(String requestId) throws DorvaVelException {
    try {
      return qbConnector.checkRequestStatus(requestId);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  /**
   * The getter calls getCustomField, while setCustomField below calls setAttribute. Reading and
   * writing a custom field therefore go through different record methods.
   */
  public String getCustomField(String customFieldName) throws DorvaVelException {
    try {
      return qbConnector.getCustomField(customFieldName);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public void setCustomField(String customFieldName, String customFieldValue) throws DorvaVelException {
    try {
      qbConnector.setAttribute(customFieldName, customFieldValue);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public void getByName(String EmployeeName) throws DorvaVelException {
    try {
      qbConnector.sendGetByName(EmployeeName);
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  


  public void update() throws DorvaVelException {
    try {
      qbConnector.sendMod();
    }
    catch (ZalveVik.QbException2 ex) {
      throw new DorvaVelException(ex);
    }
    }
  
    
  /**
   * The single record behind every property. It is assigned only in the constructor and, unlike
   * the listener, is not marked transient.
   */
  private ZalveVik.EmployeeRecord qbConnector = null;
  


  
  /**
   * Both methods are public, so Java serialization does not use them as its private writeObject
   * and readObject hooks. Default field serialization applies instead.
   */
  public void writeObject(java.io.ObjectOutputStream objectOutputStream) throws java.io.IOException {
  }

  public void readObject(java.io.ObjectInputStream objectInputStream) throws java.io.IOException, ClassNotFoundException {
  }

  /**
   * Builds an event only when a listener is registered. Anything the listener throws, Throwable
   * included, is caught, so the report never propagates back into the code that fired it.
   */
  public void fireError(int errorCode, String description) {
    if (eventListener != null) {
      EmployeeErrorEvent e = new EmployeeErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      try {
        eventListener.error(e);
      } catch (Throwable t) {
        // user error
      }
    }
  }
  
  /**
   * Same pattern as fireError, with an event that carries only a message.
   */
  public void fireStatus(String message) {
    if (eventListener != null) {
      EmployeeStatusEvent e = new EmployeeStatusEvent(this);
      e.message = message;
      try {
        eventListener.status(e);
      } catch (Throwable t) {
        // user error
      }
    }
  }
  
  /**
   * Same pattern, with a warning event that carries a code and a description.
   */
  public void fireWarning(int code, String description) {
    if (eventListener != null) {
      EmployeeWarningEvent e = new EmployeeWarningEvent(this);
      e.code = code;
      e.description = description;
      try {
        eventListener.warning(e);
      } catch (Throwable t) {
        // user error
      }
    }
  }
  
  /**
   * Holds at most one listener. Because it is transient, an instance restored by deserialization
   * starts with no listener.
   */
  private transient EmployeeEventListener eventListener = null;

  /**
   * Replaces any existing listener instead of throwing TooManyListenersException, so the later
   * call wins. Passing null clears the listener.
   */
  public synchronized void addEmployeeEventListener(EmployeeEventListener newListener) throws java.util.TooManyListenersException {
    // only one listener per instance
    eventListener = newListener;
  }
  
  /**
   * Clears the listener only if the argument is the same reference as the one registered. Any
   * other value leaves the current listener in place.
   */
  public synchronized void removeEmployeeEventListener(EmployeeEventListener eventListener) {
    if (this.eventListener == eventListener) this.eventListener = null;
  }
}
