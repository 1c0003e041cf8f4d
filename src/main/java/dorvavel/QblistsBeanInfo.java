/*
 * Describes Qblists to JavaBeans tools. It names the getter and setter behind each property, gives
 * short descriptions, marks some properties read-only or hidden, attaches custom editors, and
 * supplies icons. Class objects are looked up by name once and cached in static fields. A missing
 * class surfaces as NoClassDefFoundError.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

// The BeanInfo descriptor for the Qblists component.

public class QblistsBeanInfo extends SimpleBeanInfo{
  /**
   * Uses the static cache, so only the first BeanInfo instance loads the class and later ones
   * reuse it.
   */
  public Class beanClass = qblistsClass == null ? (qblistsClass = classForName("dorvavel.Qblists")) : qblistsClass;
  
  /**
   * Each PropertyDescriptor checks that its named methods exist on beanClass. One missing method
   * throws IntrospectionException and the method returns null. Under the BeanInfo contract, null
   * sends the Introspector back to automatic analysis, so every custom description is lost
   * together.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // The About editor class is cached on first use like the bean class.
      PropertyDescriptor propAbout = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
      propAbout.setPropertyEditorClass(aboutEditorClass == null ? (aboutEditorClass = classForName("dorvavel.AboutPropertyEditor")) : aboutEditorClass);
      // Property names differ from the Java names here, for example isActive is backed by
      // isIsActive and setIsActive.
      PropertyDescriptor propIsActive = new PropertyDescriptor("isActive", beanClass, "isIsActive", "setIsActive");
      propIsActive.setShortDescription("Whether or not entity is active.");
      PropertyDescriptor propIsTaxable = new PropertyDescriptor("isTaxable", beanClass, "isIsTaxable", "setIsTaxable");
      propIsTaxable.setShortDescription("Indicates whether sales tax is charged.");
      PropertyDescriptor propListType = new PropertyDescriptor("listType", beanClass, "getListType", "setListType");
      propListType.setShortDescription("Indicates the type of List Object to add or query.");
      // The editor lets tools show ltNotSet to ltVendorType instead of raw ints.
      propListType.setPropertyEditorClass(listTypeEditorClass == null ? (listTypeEditorClass = classForName("dorvavel.QblistsListTypePropertyEditor")) : listTypeEditorClass);
      PropertyDescriptor propParentId = new PropertyDescriptor("parentId", beanClass, "getParentId", "setParentId");
      propParentId.setShortDescription("Parent Id for this object.");
      PropertyDescriptor propParentName = new PropertyDescriptor("parentName", beanClass, "getParentName", "setParentName");
      propParentName.setShortDescription("Parent Name for this object.");
      PropertyDescriptor propPayrollAccountId = new PropertyDescriptor("payrollAccountId", beanClass, "getPayrollAccountId", "setPayrollAccountId");
      propPayrollAccountId.setShortDescription("Expense account Id.");
      PropertyDescriptor propPayrollAccountName = new PropertyDescriptor("payrollAccountName", beanClass, "getPayrollAccountName", "setPayrollAccountName");
      propPayrollAccountName.setShortDescription("Expense account Name.");
      PropertyDescriptor propPayrollWageType = new PropertyDescriptor("payrollWageType", beanClass, "getPayrollWageType", "setPayrollWageType");
      propPayrollWageType.setShortDescription("Type type of pay.");
      // A null write method makes the property read-only.
      PropertyDescriptor propQBAddRequestAggregate = new PropertyDescriptor("QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null);
      propQBAddRequestAggregate.setShortDescription("Request aggregate for an Add.");
      PropertyDescriptor propQBResponseAggregate = new PropertyDescriptor("QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
      propQBResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");
      PropertyDescriptor propQBConnectionString = new PropertyDescriptor("QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString");
      propQBConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");
      PropertyDescriptor propQBOpenCompanyFile = new PropertyDescriptor("QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null);
      propQBOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");
      // Hidden properties are kept out of ordinary tool views but still readable in code.
      propQBOpenCompanyFile.setHidden(true);
      PropertyDescriptor propQBConnectionMode = new PropertyDescriptor("QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode");
      propQBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
      // Shows cmDontCare, cmSingleUserMode and cmMultiUserMode instead of 0, 1, 2.
      propQBConnectionMode.setPropertyEditorClass(connectionModeEditorClass == null ? (connectionModeEditorClass = classForName("dorvavel.QblistsQBConnectionModePropertyEditor")) : connectionModeEditorClass);
      PropertyDescriptor propQBRequestId = new PropertyDescriptor("QBRequestId", beanClass, "getQBRequestId", "setQBRequestId");
      propQBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
      propQBRequestId.setHidden(true);
      PropertyDescriptor propQBXMLVersion = new PropertyDescriptor("QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion");
      propQBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");
      propQBXMLVersion.setHidden(true);
      PropertyDescriptor propQBName = new PropertyDescriptor("QBName", beanClass, "getQBName", "setQBName");
      propQBName.setShortDescription("Name of the object.");
      PropertyDescriptor propQBUpdateRequestAggregate = new PropertyDescriptor("QBUpdateRequestAggregate", beanClass, "getQBUpdateRequestAggregate", null);
      propQBUpdateRequestAggregate.setShortDescription("Request aggregate for an Update.");
      // Read-only and hidden, since refId comes from the entity.
      PropertyDescriptor propRefId = new PropertyDescriptor("refId", beanClass, "getRefId", null);
      propRefId.setShortDescription("An alphanumerical identifier generated by the server.");
      propRefId.setHidden(true);
      PropertyDescriptor propSalesRepEntityId = new PropertyDescriptor("salesRepEntityId", beanClass, "getSalesRepEntityId", "setSalesRepEntityId");
      propSalesRepEntityId.setShortDescription("Sales representative's entity Id.");
      PropertyDescriptor propSalesRepEntityName = new PropertyDescriptor("salesRepEntityName", beanClass, "getSalesRepEntityName", "setSalesRepEntityName");
      propSalesRepEntityName.setShortDescription("Sales representative's entity name.");
      PropertyDescriptor propTaxCodeDescription = new PropertyDescriptor("taxCodeDescription", beanClass, "getTaxCodeDescription", "setTaxCodeDescription");
      propTaxCodeDescription.setShortDescription("Longer explanation of QBName");

      // About is built first but placed last in the array.
      return new PropertyDescriptor[] { propIsActive, propIsTaxable, propListType, propParentId, 
                                        propParentName, propPayrollAccountId, propPayrollAccountName, propPayrollWageType, 
                                        propQBAddRequestAggregate, propQBResponseAggregate, propQBConnectionString, propQBOpenCompanyFile, 
                                        propQBConnectionMode, propQBRequestId, propQBXMLVersion, propQBName, 
                                        propQBUpdateRequestAggregate, propRefId, propSalesRepEntityId, propSalesRepEntityName, 
                                        propTaxCodeDescription, propAbout };
} catch(IntrospectionException ex) {
  // After the trace is printed, null is returned and automatic introspection takes over.
  ex.printStackTrace();
  return null;
}
}
  
  
  /**
   * Both mono kinds reuse the color GIF files; any other kind gets null. loadImage resolves the
   * paths as resources relative to this class.
   */
  public Image getIcon(int iconKind) {
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        return loadImage("img/gif16c/qblists.gif");
      case BeanInfo.ICON_COLOR_32x32:
        return loadImage("img/gif32c/qblists.gif");
      case BeanInfo.ICON_MONO_16x16:
        return loadImage("img/gif16c/qblists.gif");
      case BeanInfo.ICON_MONO_32x32:
        return loadImage("img/gif32c/qblists.gif");
    }
    return null;
  }
  
  // Class reference cache
  
  public static Class aboutEditorClass = null;
  /**
   * These static fields are shared by every instance and stay null until first use.
   */
  public static Class qblistsClass = null;
  public static Class listTypeEditorClass = null;
  public static Class connectionModeEditorClass = null;
  
  /**
   * Turns the checked ClassNotFoundException into an error so that field initializers and
   * descriptor building can call it without a try block.
   */
  public static Class classForName(String className) {
    try { return Class.forName(className); }
    catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
  }
}
