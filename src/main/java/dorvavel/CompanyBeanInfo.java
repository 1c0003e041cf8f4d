/*
 * Describes the bean properties of dorvavel.Company to a visual builder through the JavaBeans
 * introspection hooks of SimpleBeanInfo. The Company class and the two property editor classes are
 * resolved by name through loadClass and kept in static fields, so later instances and calls reuse
 * them. getIcon picks a bundled GIF by requested size. getPropertyDescriptors builds one
 * descriptor per property against the cached Company class, attaches the two custom editors and
 * hides three internal properties.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * The Introspector finds this class by the JavaBeans naming rule of bean class name plus BeanInfo,
 * so the class name must stay paired with Company.
 */
public class CompanyBeanInfo extends SimpleBeanInfo {

  // class where the property belongs...
  public static Class companyClassCache;
  /**
   * Loaded once through the static cache and shared by every instance; a missing dorvavel.Company
   * fails construction with NoClassDefFoundError.
   */
  public Class companyClass = companyClassCache == null ?
     (companyClassCache = loadClass("dorvavel.Company")) : companyClassCache;


  /**
   * Returns null for any iconType other than the four BeanInfo constants, and loadImage yields
   * null when the resource cannot be found relative to this class. Both 16x16 kinds share one
   * image path and both 32x32 kinds share the other.
   */
  public Image getIcon(int iconType) {
    switch (iconType) {
      case BeanInfo.ICON_COLOR_16x16:
        return loadImage("img/gif16c/company.gif");
      case BeanInfo.ICON_COLOR_32x32:
        return loadImage("img/gif32c/company.gif");
      case BeanInfo.ICON_MONO_16x16:
        return loadImage("img/gif16c/company.gif");
      case BeanInfo.ICON_MONO_32x32:
        return loadImage("img/gif32c/company.gif");
    }
    return null;
  }

  /**
   * Builds 22 descriptors afresh on every call, each resolving its getter and, where named, its
   * setter by reflection on companyClass. A null write method makes a property read-only, so only
   * About and the five QB-prefixed properties given setters can be edited.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor _About = new PropertyDescriptor("About", companyClass, "getAbout","setAbout");
      // The editor class is loaded on the first call only and afterwards read from the static
      // aboutEditorClass field.
      _About.setPropertyEditorClass(aboutEditorClass == null?(aboutEditorClass = loadClass("dorvavel.AboutPropertyEditor")):aboutEditorClass);

      PropertyDescriptor _address = new PropertyDescriptor("address", companyClass, "getAddress", null);
      _address.setShortDescription("Company address.");
      PropertyDescriptor _companyName = new PropertyDescriptor("companyName", companyClass, "getCompanyName", null);
      _companyName.setShortDescription("Company name.");
      PropertyDescriptor _companyType = new PropertyDescriptor("companyType", companyClass, "getCompanyType", null);
      _companyType.setShortDescription("The type of company.");
      PropertyDescriptor _EIN = new PropertyDescriptor("EIN", companyClass, "getEIN", null);
      _EIN.setShortDescription("The EIN of the company.");
      PropertyDescriptor _email = new PropertyDescriptor("email", companyClass, "getEmail", null);
      _email.setShortDescription("Company email address.");
      PropertyDescriptor _fax = new PropertyDescriptor("fax", companyClass, "getFax", null);
      _fax.setShortDescription("Company fax number.");
      PropertyDescriptor _firstMonthFiscal = new PropertyDescriptor("firstMonthFiscal", companyClass, "getFirstMonthFiscal", null);
      _firstMonthFiscal.setShortDescription("The first month in the company's fiscal year.");
      PropertyDescriptor _firstMonthTax = new PropertyDescriptor("firstMonthTax", companyClass, "getFirstMonthTax", null);
      _firstMonthTax.setShortDescription("The first month in the company's tax year.");
      PropertyDescriptor _legalAddress = new PropertyDescriptor("legalAddress", companyClass, "getLegalAddress", null);
      _legalAddress.setShortDescription("Legal company address.");
      PropertyDescriptor _legalName = new PropertyDescriptor("legalName", companyClass, "getLegalName", null);
      _legalName.setShortDescription("Legal company name.");
      PropertyDescriptor _phone = new PropertyDescriptor("phone", companyClass, "getPhone", null);
      _phone.setShortDescription("Company phone number.");
      PropertyDescriptor _QBResponseAggregate = new PropertyDescriptor("QBResponseAggregate", companyClass, "getQBResponseAggregate","setQBResponseAggregate");
      _QBResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");
      PropertyDescriptor _QBConnectionString = new PropertyDescriptor("QBConnectionString", companyClass, "getQBConnectionString","setQBConnectionString");
      _QBConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");
      PropertyDescriptor _QBOpenCompanyFile = new PropertyDescriptor("QBOpenCompanyFile", companyClass, "getQBOpenCompanyFile", null);
      _QBOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");
// don't show this property in the Toolbox's property page!
      _QBOpenCompanyFile.setHidden(true);
      PropertyDescriptor _QBConnectionMode = new PropertyDescriptor("QBConnectionMode", companyClass, "getQBConnectionMode","setQBConnectionMode");
      _QBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
      // Makes the property sheet show the int mode as one of the editor's three named tags instead
      // of a raw number.
      _QBConnectionMode.setPropertyEditorClass(connectionModeEditorClass == null?(connectionModeEditorClass = loadClass("dorvavel.CompanyQBConnectionModePropertyEditor")):connectionModeEditorClass);
      PropertyDescriptor _QBRequestId = new PropertyDescriptor("QBRequestId", companyClass, "getQBRequestId","setQBRequestId");
      _QBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
// don't show this property in the Toolbox's property page!
      _QBRequestId.setHidden(true);
      PropertyDescriptor _QBXMLVersion = new PropertyDescriptor("QBXMLVersion", companyClass, "getQBXMLVersion","setQBXMLVersion");
      _QBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");
// don't show this property in the Toolbox's property page!
      _QBXMLVersion.setHidden(true);
      PropertyDescriptor _shipToAddress = new PropertyDescriptor("shipToAddress", companyClass, "getShipToAddress", null);
      _shipToAddress.setShortDescription("Company shipping address.");
      PropertyDescriptor _SSN = new PropertyDescriptor("SSN", companyClass, "getSSN", null);
      _SSN.setShortDescription("The SSN of the company.");
      PropertyDescriptor _taxForm = new PropertyDescriptor("taxForm", companyClass, "getTaxForm", null);
      _taxForm.setShortDescription("The tax form used by the company.");
      PropertyDescriptor _website = new PropertyDescriptor("website", companyClass, "getWebsite", null);
      _website.setShortDescription("Company website URL.");

      // About is built first but placed last, so it follows website in the order the builder
      // receives.
      return new PropertyDescriptor[] {_address, _companyName, _companyType, _EIN, _email, _fax, _firstMonthFiscal, _firstMonthTax, _legalAddress, _legalName, _phone, _QBResponseAggregate, _QBConnectionString, _QBOpenCompanyFile, _QBConnectionMode, _QBRequestId, _QBXMLVersion, _shipToAddress, _SSN, _taxForm, _website, _About};
    }
    catch (IntrospectionException ex) {
      // Thrown when a named getter or setter is missing or does not fit on companyClass; returning
      // null tells the Introspector to fall back to plain reflection on Company.
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
   * message, so field initializers and inline ternaries can call it without a try block.
   * Class.forName also initializes the class it loads.
   */
  public static Class loadClass (String sCls) {
    try {
      return Class.forName(sCls);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
        /**
         * Both start null and are filled by the first getPropertyDescriptors call.
         */
        public static Class aboutEditorClass;
        public static Class connectionModeEditorClass;
}
