/*
 * Describes the Timetracking bean to JavaBeans introspection: an icon for each size, and a
 * descriptor for each exposed property that names its getter and setter, with short descriptions,
 * hidden flags and custom editors. Classes are looked up by name through classForName and cached
 * in static fields, so the bean class and the two editor classes are each resolved once and then
 * reused.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo class for dorvavel.Timetracking.
 */
public class TimetrackingBeanInfo extends SimpleBeanInfo {

   /**
    * Reads the static cache and fills it on the first instance, so later TimetrackingBeanInfo
    * objects reuse the same Class. If the bean class cannot be found, construction fails with the
    * NoClassDefFoundError thrown by classForName.
    */
   public Class beanClass = (timetrackingClass==null ? timetrackingClass = classForName("dorvavel.Timetracking") : timetrackingClass);


   /**
    * These static caches are shared by all instances. Null means a class has not been looked up
    * yet, and the ternaries in beanClass and getPropertyDescriptors fill them on first use.
    */
   public static Class aboutEditorClass = null;
   public static Class timetrackingClass = null;
   public static Class connectionModeEditorClass = null;

   /**
    * Mono and color requests of one size get the same image: the 16x16 kinds come from img/gif16c
    * and the 32x32 kinds from img/gif32c. Any other kind yields null. loadImage resolves the path
    * relative to this class's package.
    */
   public Image getIcon(int iconKind) {
     switch (iconKind) {
       case BeanInfo.ICON_MONO_16x16:
         return loadImage("img/gif16c/timetracking.gif");
       case BeanInfo.ICON_COLOR_16x16:
         return loadImage("img/gif16c/timetracking.gif");
       case BeanInfo.ICON_MONO_32x32:
         return loadImage("img/gif32c/timetracking.gif");
       case BeanInfo.ICON_COLOR_32x32:
         return loadImage("img/gif32c/timetracking.gif");
     }
     return null;
   }

   /**
    * Each descriptor binds a property name to method names on beanClass. A null setter makes the
    * property read-only, as for isBilled, QBAddRequestAggregate, QBOpenCompanyFile and refId. The
    * PropertyDescriptor constructor checks that the named methods exist, so renaming an accessor
    * in Timetracking throws IntrospectionException here.
    */
   public PropertyDescriptor[] getPropertyDescriptors() {
     try {

        PropertyDescriptor _About = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
        _About.setPropertyEditorClass(aboutEditorClass==null ? aboutEditorClass = classForName("dorvavel.AboutPropertyEditor") : aboutEditorClass);
        PropertyDescriptor _customerName = new PropertyDescriptor("customerName", beanClass, "getCustomerName", "setCustomerName");
        _customerName.setShortDescription("A reference to the customer or customer job.");
        PropertyDescriptor _customerId = new PropertyDescriptor("customerId", beanClass, "getCustomerId", "setCustomerId");
        _customerId.setShortDescription("A reference to the customer or customer job.");
        PropertyDescriptor _duration = new PropertyDescriptor("duration", beanClass, "getDuration", "setDuration");
        _duration.setShortDescription("The duration of time.");
        PropertyDescriptor _employeeName = new PropertyDescriptor("employeeName", beanClass, "getEmployeeName", "setEmployeeName");
        _employeeName.setShortDescription("Reference to employee or subcontractor whose time is being tracked.");
        PropertyDescriptor _employeeId = new PropertyDescriptor("employeeId", beanClass, "getEmployeeId", "setEmployeeId");
        _employeeId.setShortDescription("Reference to employee or subcontractor whose time is being tracked.");
        // The getter is isIsBillable because the property itself is called isBillable and boolean
        // getters take the is prefix.
        PropertyDescriptor _isBillable = new PropertyDescriptor("isBillable", beanClass, "isIsBillable", "setIsBillable");
        _isBillable.setShortDescription("Whether or not this time is billable.");
        PropertyDescriptor _isBilled = new PropertyDescriptor("isBilled", beanClass, "isIsBilled", null);
        _isBilled.setShortDescription("Whether or not this time has been billed.");
        PropertyDescriptor _notes = new PropertyDescriptor("notes", beanClass, "getNotes", "setNotes");
        _notes.setShortDescription("Notes about this transaction.");
        PropertyDescriptor _payrollWageItemName = new PropertyDescriptor("payrollWageItemName", beanClass, "getPayrollWageItemName", "setPayrollWageItemName");
        _payrollWageItemName.setShortDescription("A payment scheme, such as 'Regular Pay'.");
        PropertyDescriptor _payrollWageItemId = new PropertyDescriptor("payrollWageItemId", beanClass, "getPayrollWageItemId", "setPayrollWageItemId");
        _payrollWageItemId.setShortDescription("A payment scheme, such as 'Regular Pay'.");
        PropertyDescriptor _qBAddRequestAggregate = new PropertyDescriptor("QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null);
        _qBAddRequestAggregate.setShortDescription("Request aggregate for an Add.");
        PropertyDescriptor _qBResponseAggregate = new PropertyDescriptor("QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
        _qBResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");
        PropertyDescriptor _qBConnectionString = new PropertyDescriptor("QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString");
        _qBConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");
        PropertyDescriptor _qBOpenCompanyFile = new PropertyDescriptor("QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null);
        _qBOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");
        // Hidden properties stay readable and writable on the bean but are flagged so builder
        // tools can leave them out of ordinary property lists.
        _qBOpenCompanyFile.setHidden(true);
        PropertyDescriptor _qBConnectionMode = new PropertyDescriptor("QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode");
        _qBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
        // The editor shows this int as cmDontCare, cmSingleUserMode or cmMultiUserMode instead of
        // 0, 1 or 2.
        _qBConnectionMode.setPropertyEditorClass(connectionModeEditorClass==null ? connectionModeEditorClass = classForName("dorvavel.TimetrackingQBConnectionModePropertyEditor") : connectionModeEditorClass);
        PropertyDescriptor _qBRequestId = new PropertyDescriptor("QBRequestId", beanClass, "getQBRequestId", "setQBRequestId");
        _qBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
        _qBRequestId.setHidden(true);
        PropertyDescriptor _qBXMLVersion = new PropertyDescriptor("QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion");
        _qBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");
        _qBXMLVersion.setHidden(true);
        PropertyDescriptor _refId = new PropertyDescriptor("refId", beanClass, "getRefId", null);
        _refId.setShortDescription("An alphanumerical identifier generated by the server.");
        _refId.setHidden(true);
        PropertyDescriptor _serviceItemName = new PropertyDescriptor("serviceItemName", beanClass, "getServiceItemName", "setServiceItemName");
        _serviceItemName.setShortDescription("Reference to the type of work being performed.");
        PropertyDescriptor _serviceItemId = new PropertyDescriptor("serviceItemId", beanClass, "getServiceItemId", "setServiceItemId");
        _serviceItemId.setShortDescription("Reference to the type of work being performed.");
        PropertyDescriptor _transactionDate = new PropertyDescriptor("transactionDate", beanClass, "getTransactionDate", "setTransactionDate");
        _transactionDate.setShortDescription("Date of transaction.");
        // This order is the order returned to the introspector; About is built first but placed
        // last.
        PropertyDescriptor[] pds = new PropertyDescriptor[] {
          _customerName,
          _customerId,
          _duration,
          _employeeName,
          _employeeId,
          _isBillable,
          _isBilled,
          _notes,
          _payrollWageItemName,
          _payrollWageItemId,
          _qBAddRequestAggregate,
          _qBResponseAggregate,
          _qBConnectionString,
          _qBOpenCompanyFile,
          _qBConnectionMode,
          _qBRequestId,
          _qBXMLVersion,
          _refId,
          _serviceItemName,
          _serviceItemId,
          _transactionDate,
          _About,
        };
        return pds;
     }
     catch (IntrospectionException ex) {
        // A failure in any one descriptor drops all of them. Returning null tells the Introspector
        // to fall back to reflection over the bean's methods.
        ex.printStackTrace();
        return null;
     }
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so lookups
   * can sit in field initializers and conditional expressions without try blocks. The message is
   * kept but the cause is not.
   */
  public static Class classForName(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
