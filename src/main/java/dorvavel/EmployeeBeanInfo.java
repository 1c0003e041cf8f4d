/*
 * Describes the Employee bean to JavaBeans introspection and builder tools by supplying icons and
 * a list of property descriptors. getPropertyDescriptors binds each property name to getter and
 * setter method names on beanClass, then adds a short description and, for some properties, a
 * hidden flag or a property editor. The integer-coded properties use the small editor classes in
 * this package, which translate codes to tag names and back. A null setter name makes a property
 * read-only. The indexed descriptors expose only per-element accessors. One failed method lookup
 * makes the whole descriptor list come back as null.
 */
package dorvavel;

import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean info for the DorvaVel Employee bean: its icons and property descriptors.
 */
public class EmployeeBeanInfo extends SimpleBeanInfo
{
  /**
   * Every descriptor below resolves its accessor names against this class. Because the field is
   * public and not final, reassigning it before getPropertyDescriptors runs changes where those
   * methods are looked up.
   */
  public Class beanClass = dorvavel.Employee.class;

  /**
   * Picks an image by icon kind, keying only on size. loadImage resolves the path as a resource
   * relative to this class.
   */
  public java.awt.Image getIcon(int iconKind)
  {
    switch ( iconKind )
    {
      case BeanInfo.ICON_COLOR_16x16:
	return loadImage("img/gif16c/employee.gif");
      case BeanInfo.ICON_COLOR_32x32:
	return loadImage("img/gif32c/employee.gif");
      // Mono requests reuse the colour GIF of the same size, so a tool asking for either style
      // gets the same picture.
      case BeanInfo.ICON_MONO_16x16:
	return loadImage("img/gif16c/employee.gif");
      case BeanInfo.ICON_MONO_32x32:
	return loadImage("img/gif32c/employee.gif");
    }
    // Any kind other than the four standard constants falls through to here, and null means no
    // icon is offered.
    return null;
  }

  /**
   * Each PropertyDescriptor constructor looks up the named methods by reflection and throws
   * IntrospectionException if one is missing or mismatched. Renaming an accessor in Employee
   * without updating its name here therefore drops to the catch block for the whole list. The
   * returned order is the order of the statements below.
   */
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try {
      PropertyDescriptor pd;

      // The scratch array holds 1000 slots while 46 descriptors are added below. Going past 1000
      // would throw ArrayIndexOutOfBoundsException, which the catch block does not handle.
      PropertyDescriptor apd[] = new PropertyDescriptor[1000]; // Very big array ;-) Add some more room if you need it!
      // i is both the next free slot and the running count. After the last entry it is 46, the
      // length of the trimmed result.
      int i = 0;

      // Add descriptors

apd[i++] = pd = new PropertyDescriptor("accountNumber", beanClass, "getAccountNumber", "setAccountNumber");
	// pd always points at the descriptor just stored, so each following setter call configures
	// that same entry in apd.
	pd.setShortDescription("Account number for this entity.");
apd[i++] = pd = new PropertyDescriptor("address", beanClass, "getAddress", "setAddress");
	pd.setShortDescription("Address of employee.");
apd[i++] = pd = new PropertyDescriptor("altPhone", beanClass, "getAltPhone", "setAltPhone");
	pd.setShortDescription("Alternate phone number of entity.");
apd[i++] = pd = new PropertyDescriptor("earningsCount", beanClass, "getEarningsCount", "setEarningsCount");
	pd.setShortDescription("Payroll property: Number of Earnings elements.");
// The array read and write names are null, so only indexed element access is available with no
// whole-array accessor. setHidden marks the property as one that builder tools need not show to
// users.
apd[i++] = pd = new IndexedPropertyDescriptor("earningsRate", beanClass, null, null, "getEarningsRate", "setEarningsRate");
	pd.setShortDescription("Payroll property: Amount employee has earned for this period.");
	pd.setHidden(true);
apd[i++] = pd = new IndexedPropertyDescriptor("earningsRatePercent", beanClass, null, null, "getEarningsRatePercent", "setEarningsRatePercent");
	pd.setShortDescription("Payroll property: Percentage employee has earned for this period.");
	pd.setHidden(true);
apd[i++] = pd = new IndexedPropertyDescriptor("earningsWageId", beanClass, null, null, "getEarningsWageId", "setEarningsWageId");
	pd.setShortDescription("Payroll property: Type of wages.");
	pd.setHidden(true);
apd[i++] = pd = new IndexedPropertyDescriptor("earningsWageName", beanClass, null, null, "getEarningsWageName", "setEarningsWageName");
	pd.setShortDescription("Payroll property: Type of wages.");
	pd.setHidden(true);
apd[i++] = pd = new PropertyDescriptor("email", beanClass, "getEmail", "setEmail");
	pd.setShortDescription("Email address of entity.");
apd[i++] = pd = new PropertyDescriptor("employeeName", beanClass, "getEmployeeName", "setEmployeeName");
	pd.setShortDescription("Employee's name.");
apd[i++] = pd = new PropertyDescriptor("employeeType", beanClass, "getEmployeeType", "setEmployeeType");
	pd.setShortDescription("Type of employee.");
	// The editor shows the integer code as a tag name, so the tool offers a fixed choice list
	// instead of a raw number.
	pd.setPropertyEditorClass(EmployeeEmployeeTypePropertyEditor.class);
apd[i++] = pd = new PropertyDescriptor("gender", beanClass, "getGender", "setGender");
	pd.setShortDescription("Gender of Employee .");
	pd.setPropertyEditorClass(EmployeeGenderPropertyEditor.class);
apd[i++] = pd = new PropertyDescriptor("hiredDate", beanClass, "getHiredDate", "setHiredDate");
	pd.setShortDescription("Date employee was hired.");
// The read method is named with the boolean "is" prefix followed by the full property name, giving
// isIsActive.
apd[i++] = pd = new PropertyDescriptor("isActive", beanClass, "isIsActive", "setIsActive");
	pd.setShortDescription("Whether or not entity is active.");
apd[i++] = pd = new PropertyDescriptor("notes", beanClass, "getNotes", "setNotes");
	pd.setShortDescription("Notes for this transaction.");
apd[i++] = pd = new PropertyDescriptor("payPeriod", beanClass, "getPayPeriod", "setPayPeriod");
	pd.setShortDescription("Payroll property: Indicates how often employees are paid.");
	pd.setPropertyEditorClass(EmployeePayPeriodPropertyEditor.class);
apd[i++] = pd = new PropertyDescriptor("payrollClassId", beanClass, "getPayrollClassId", "setPayrollClassId");
	pd.setShortDescription("Payroll property: class of the employee payroll info.");
apd[i++] = pd = new PropertyDescriptor("payrollClassName", beanClass, "getPayrollClassName", "setPayrollClassName");
	pd.setShortDescription("Payroll property: class of the employee payroll info.");
apd[i++] = pd = new PropertyDescriptor("phone", beanClass, "getPhone", "setPhone");
	pd.setShortDescription("Phone number of entity.");
// No write method name is given, so this property is read-only.
apd[i++] = pd = new PropertyDescriptor("QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null);
	pd.setShortDescription("Request aggregate for an Add.");
apd[i++] = pd = new PropertyDescriptor("QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
	pd.setShortDescription("The last XML response aggregate received from QuickBooks.");
apd[i++] = pd = new PropertyDescriptor("QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString");
	pd.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");
// It is both read-only and hidden.
apd[i++] = pd = new PropertyDescriptor("QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null);
	pd.setShortDescription("The file currently open in QuickBooks.");
	pd.setHidden(true);
apd[i++] = pd = new PropertyDescriptor("QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode");
	pd.setShortDescription("The mode of connection to QuickBooks.");
	pd.setPropertyEditorClass(EmployeeQBConnectionModePropertyEditor.class);
apd[i++] = pd = new PropertyDescriptor("QBRequestId", beanClass, "getQBRequestId", "setQBRequestId");
	pd.setShortDescription("The Id of the next message to be sent to QuickBooks.");
	pd.setHidden(true);
apd[i++] = pd = new PropertyDescriptor("QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion");
	pd.setShortDescription("The version of QBXML used in the outgoing message.");
	pd.setHidden(true);
apd[i++] = pd = new PropertyDescriptor("QBUpdateRequestAggregate", beanClass, "getQBUpdateRequestAggregate", null);
	pd.setShortDescription("Request aggregate for an Update.");
// refId is read-only and hidden, so it can be read but never set through this descriptor.
apd[i++] = pd = new PropertyDescriptor("refId", beanClass, "getRefId", null);
	pd.setShortDescription("An alphanumerical identifier generated by the server.");
	pd.setHidden(true);
apd[i++] = pd = new PropertyDescriptor("releasedDate", beanClass, "getReleasedDate", "setReleasedDate");
	pd.setShortDescription("Date employee was released.");
apd[i++] = pd = new PropertyDescriptor("sickAccrualStartDate", beanClass, "getSickAccrualStartDate", "setSickAccrualStartDate");
	pd.setShortDescription("Payroll property: Date sick time is accrued from");
apd[i++] = pd = new PropertyDescriptor("sickMaximumTime", beanClass, "getSickMaximumTime", "setSickMaximumTime");
	pd.setShortDescription("Payroll property: The maximum amount of sick time which can be accrued.");
apd[i++] = pd = new PropertyDescriptor("sickTimeAccrualPeriod", beanClass, "getSickTimeAccrualPeriod", "setSickTimeAccrualPeriod");
	pd.setShortDescription("Payroll property: How an employee accrues sick time.");
	pd.setPropertyEditorClass(EmployeeSickTimeAccrualPeriodPropertyEditor.class);
apd[i++] = pd = new PropertyDescriptor("sickTimeAccrued", beanClass, "getSickTimeAccrued", "setSickTimeAccrued");
	pd.setShortDescription("Payroll property: Sick time employee will accrue per period.");
apd[i++] = pd = new PropertyDescriptor("sickTimeAvailable", beanClass, "getSickTimeAvailable", "setSickTimeAvailable");
	pd.setShortDescription("Payroll property: Sick time available for this employee.");
// As with isActive, this boolean property is read through an "is" method.
apd[i++] = pd = new PropertyDescriptor("sickTimeResetsEachYear", beanClass, "isSickTimeResetsEachYear", "setSickTimeResetsEachYear");
	pd.setShortDescription("Payroll property: Indicates whether sick time resets or carries over each year.");
apd[i++] = pd = new PropertyDescriptor("sickTimeUsed", beanClass, "getSickTimeUsed", "setSickTimeUsed");
	pd.setShortDescription("Payroll property: Sick time employee has used.");
apd[i++] = pd = new PropertyDescriptor("SSN", beanClass, "getSSN", "setSSN");
	pd.setShortDescription("Social security number.");
apd[i++] = pd = new PropertyDescriptor("useTimeDataToCreatePaychecks", beanClass, "getUseTimeDataToCreatePaychecks", "setUseTimeDataToCreatePaychecks");
	pd.setShortDescription("Payroll property: Indicates whether time data is used to create paychecks for this employee.");
	pd.setPropertyEditorClass(EmployeeUseTimeDataToCreatePaychecksPropertyEditor.class);
apd[i++] = pd = new PropertyDescriptor("vacationAccrualStartDate", beanClass, "getVacationAccrualStartDate", "setVacationAccrualStartDate");
	pd.setShortDescription("Payroll property: Date vacation time is accrued from");
apd[i++] = pd = new PropertyDescriptor("vacationMaximumTime", beanClass, "getVacationMaximumTime", "setVacationMaximumTime");
	pd.setShortDescription("Payroll property: The maximum amount of vacation time which can be accrued.");
apd[i++] = pd = new PropertyDescriptor("vacationTimeAccrualPeriod", beanClass, "getVacationTimeAccrualPeriod", "setVacationTimeAccrualPeriod");
	pd.setShortDescription("Payroll property: How an employee accrues vacation time.");
	pd.setPropertyEditorClass(EmployeeVacationTimeAccrualPeriodPropertyEditor.class);
apd[i++] = pd = new PropertyDescriptor("vacationTimeAccrued", beanClass, "getVacationTimeAccrued", "setVacationTimeAccrued");
	pd.setShortDescription("Payroll property: Vacation time employee will accrue per period.");
apd[i++] = pd = new PropertyDescriptor("vacationTimeAvailable", beanClass, "getVacationTimeAvailable", "setVacationTimeAvailable");
	pd.setShortDescription("Payroll property: Vacation time available for this employee.");
apd[i++] = pd = new PropertyDescriptor("vacationTimeResetsEachYear", beanClass, "isVacationTimeResetsEachYear", "setVacationTimeResetsEachYear");
	pd.setShortDescription("Payroll property: Indicates whether vacation time resets or carries over each year.");
apd[i++] = pd = new PropertyDescriptor("vacationTimeUsed", beanClass, "getVacationTimeUsed", "setVacationTimeUsed");
	pd.setShortDescription("Payroll property: Vacation time employee has used.");
// About has an editor but no short description, unlike every other entry.
apd[i++] = pd = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
	pd.setPropertyEditorClass(AboutPropertyEditor.class);

      // Create a new array with the right size and return it
      // This must be the last statement

      PropertyDescriptor[] zpd = new PropertyDescriptor[i]; 
      // Only the first i filled slots are copied, so callers never see the unused trailing null
      // slots of apd.
      System.arraycopy (apd, 0, zpd, 0, i);
      return zpd;
    }
    catch(IntrospectionException ex)
    {
      // The failure is reported only on standard error. A null result tells the Introspector to
      // fall back to its own reflection for properties.
      ex.printStackTrace();
      return null;
    }
  }

}
