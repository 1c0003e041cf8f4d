/*
 * Describes the dorvavel.Customer bean to JavaBeans introspection and GUI builders. getIcon picks
 * a GIF resource by icon kind. getPropertyDescriptors builds one descriptor per exposed property
 * on every call, with its getter and setter names, a short description and, for some properties, a
 * hidden flag or a custom editor class. Classes are looked up by name through class$, and each
 * result is cached in a static field shared by all instances, filled the first time it is needed.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Extends SimpleBeanInfo, so the BeanInfo queries not overridden here return the SimpleBeanInfo
 * defaults (null or -1), leaving those to the Introspector's own analysis.
 */
public class CustomerBeanInfo extends SimpleBeanInfo {
  /**
   * Resolved when each instance is created: the first instance loads dorvavel.Customer by name and
   * stores it in the static customerClass, and later instances reuse it. A missing class makes
   * construction fail with NoClassDefFoundError from class$.
   */
  public Class beanClass = customerClass == null ? (customerClass = class$("dorvavel.Customer")) : customerClass;
  /**
   * Editor class for the About property, loaded by name on the first getPropertyDescriptors call
   * and reused afterwards.
   */
  public static Class aboutEditorClass;
  /**
   * Shared cache behind beanClass; it stays null until the first instance is constructed.
   */
  public static Class customerClass;
  /**
   * Editor class for QBConnectionMode, loaded and cached the same way as aboutEditorClass.
   */
  public static Class connectionModeEditorClass;
  

  /**
   * Maps the icon kind to an image resource by size only. The monochrome kinds load the same color
   * GIFs as the color kinds, so ICON_MONO_32x32 yields img/gif32c/customer.gif. loadImage resolves
   * the path relative to this class and gives null if the resource can't be loaded.
   */
  public Image getIcon(int iconKind) {
    switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
      return loadImage("img/gif16c/customer.gif");
    case BeanInfo.ICON_COLOR_32x32:
      return loadImage("img/gif32c/customer.gif");
    case BeanInfo.ICON_MONO_16x16:
      return loadImage("img/gif16c/customer.gif");
    case BeanInfo.ICON_MONO_32x32:
      return loadImage("img/gif32c/customer.gif");
    // Any other kind value means this bean offers no icon of that kind.
    default:
      return null;
    }
  }

  /**
   * Each PropertyDescriptor constructor looks up the named accessors on beanClass and throws
   * IntrospectionException when one cannot be found, which abandons the whole list rather than
   * just that property. A null result makes the Introspector fall back to its own reflection over
   * the bean's methods. So renaming an accessor on Customer without changing its name here drops
   * every description, editor and hidden flag at once.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor _About = new PropertyDescriptor ( "About", beanClass, "getAbout", "setAbout" );
      // Binding an editor class here makes tools use it for this property instead of the one
      // PropertyEditorManager would find for the property's type.
      _About.setPropertyEditorClass( (aboutEditorClass == null ? (aboutEditorClass = class$("dorvavel.AboutPropertyEditor")) : aboutEditorClass) );
      PropertyDescriptor _AccountNumber = new PropertyDescriptor ( "accountNumber", beanClass, "getAccountNumber", "setAccountNumber" );
        _AccountNumber.setShortDescription("Account number for this entity.");
      PropertyDescriptor _AltContactName = new PropertyDescriptor ( "altContactName", beanClass, "getAltContactName", "setAltContactName" );
        _AltContactName.setShortDescription("Alternate contact person for entity.");
      PropertyDescriptor _AltPhone = new PropertyDescriptor ( "altPhone", beanClass, "getAltPhone", "setAltPhone" );
        _AltPhone.setShortDescription("Alternate phone number of entity.");
      // Passing null as the write method name makes the property read-only; only the getter has to
      // exist.
      PropertyDescriptor _Balance = new PropertyDescriptor ( "balance", beanClass, "getBalance", null );
        _Balance.setShortDescription("Money owed by this Customer , including sub-customers.");
      PropertyDescriptor _BillingAddress = new PropertyDescriptor ( "billingAddress", beanClass, "getBillingAddress", "setBillingAddress" );
        _BillingAddress.setShortDescription("Billing address for customer.");
      PropertyDescriptor _CompanyName = new PropertyDescriptor ( "companyName", beanClass, "getCompanyName", "setCompanyName" );
        _CompanyName.setShortDescription("Company name of customer or vendor.");
      PropertyDescriptor _ContactName = new PropertyDescriptor ( "contactName", beanClass, "getContactName", "setContactName" );
        _ContactName.setShortDescription("Contact person for a customer or vendor.");
      PropertyDescriptor _CreditCardAddress = new PropertyDescriptor ( "creditCardAddress", beanClass, "getCreditCardAddress", "setCreditCardAddress" );
        _CreditCardAddress.setShortDescription("The address associated with the address for this credit card.");
      PropertyDescriptor _CreditCardExpMonth = new PropertyDescriptor ( "creditCardExpMonth", beanClass, "getCreditCardExpMonth", "setCreditCardExpMonth" );
        _CreditCardExpMonth.setShortDescription("The month when the credit card expires.");
      PropertyDescriptor _CreditCardExpYear = new PropertyDescriptor ( "creditCardExpYear", beanClass, "getCreditCardExpYear", "setCreditCardExpYear" );
        _CreditCardExpYear.setShortDescription("The year when the credit card expires.");
      PropertyDescriptor _CreditCardNumber = new PropertyDescriptor ( "creditCardNumber", beanClass, "getCreditCardNumber", "setCreditCardNumber" );
        _CreditCardNumber.setShortDescription("The credit card number on file for this customer.");
      PropertyDescriptor _CreditCardPostalCode = new PropertyDescriptor ( "creditCardPostalCode", beanClass, "getCreditCardPostalCode", "setCreditCardPostalCode" );
        _CreditCardPostalCode.setShortDescription("The postal code associated with the address for this credit card.");
      PropertyDescriptor _CreditLimit = new PropertyDescriptor ( "creditLimit", beanClass, "getCreditLimit", "setCreditLimit" );
        _CreditLimit.setShortDescription("Credit limit for this entity.");
      PropertyDescriptor _CustomerName = new PropertyDescriptor ( "customerName", beanClass, "getCustomerName", "setCustomerName" );
        _CustomerName.setShortDescription("Customer's name.");
      PropertyDescriptor _CustomerTypeId = new PropertyDescriptor ( "customerTypeId", beanClass, "getCustomerTypeId", "setCustomerTypeId" );
        _CustomerTypeId.setShortDescription("Reference to type of customer.");
      PropertyDescriptor _CustomerTypeName = new PropertyDescriptor ( "customerTypeName", beanClass, "getCustomerTypeName", "setCustomerTypeName" );
        _CustomerTypeName.setShortDescription("Reference to type of customer.");
      PropertyDescriptor _Email = new PropertyDescriptor ( "email", beanClass, "getEmail", "setEmail" );
        _Email.setShortDescription("Email address of entity.");
      PropertyDescriptor _Fax = new PropertyDescriptor ( "fax", beanClass, "getFax", "setFax" );
        _Fax.setShortDescription("Fax number of entity.");
      // The getter is named isIsActive, the is-prefix applied to the property name isActive, and
      // that exact name must exist on Customer.
      PropertyDescriptor _IsActive = new PropertyDescriptor ( "isActive", beanClass, "isIsActive", "setIsActive" );
        _IsActive.setShortDescription("Whether or not entity is active.");
      PropertyDescriptor _NameOnCard = new PropertyDescriptor ( "nameOnCard", beanClass, "getNameOnCard", "setNameOnCard" );
        _NameOnCard.setShortDescription("The name as it appears on the customer's credit card");
      PropertyDescriptor _Notes = new PropertyDescriptor ( "notes", beanClass, "getNotes", "setNotes" );
        _Notes.setShortDescription("Notes for this transaction.");
      PropertyDescriptor _ParentId = new PropertyDescriptor ( "parentId", beanClass, "getParentId", "setParentId" );
        _ParentId.setShortDescription("Reference to parent Customer .");
      PropertyDescriptor _ParentName = new PropertyDescriptor ( "parentName", beanClass, "getParentName", "setParentName" );
      _ParentName.setShortDescription("Reference to parent Customer .");
      PropertyDescriptor _Phone = new PropertyDescriptor ( "phone", beanClass, "getPhone", "setPhone" );
      _Phone.setShortDescription("Phone number of entity.");
      PropertyDescriptor _QBAddRequestAggregate = new PropertyDescriptor ( "QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null );
      _QBAddRequestAggregate.setShortDescription("Request aggregate for an Add.");
      PropertyDescriptor _QBResponseAggregate = new PropertyDescriptor ( "QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate" );
      _QBResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");
      PropertyDescriptor _QBConnectionString = new PropertyDescriptor ( "QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString" );
      _QBConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");
      PropertyDescriptor _QBOpenCompanyFile = new PropertyDescriptor ( "QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null );
      _QBOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");
      // Hidden properties stay in the returned array and remain usable through the descriptor; the
      // flag only tells tools not to show them to users.
      _QBOpenCompanyFile.setHidden(true);
      PropertyDescriptor _QBConnectionMode = new PropertyDescriptor ( "QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode" );
      _QBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
      // The editor presents the int connection mode as the tags cmDontCare, cmSingleUserMode and
      // cmMultiUserMode for the values 0, 1 and 2.
      _QBConnectionMode.setPropertyEditorClass( (connectionModeEditorClass == null ? (connectionModeEditorClass = class$("dorvavel.CustomerQBConnectionModePropertyEditor")) : connectionModeEditorClass) );
      PropertyDescriptor _QBRequestId = new PropertyDescriptor ( "QBRequestId", beanClass, "getQBRequestId", "setQBRequestId" );
      _QBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
      _QBRequestId.setHidden(true);
      // QBXMLVersion keeps its setter yet is hidden, so code can still write it while builders
      // leave it off their sheets.
      PropertyDescriptor _QBXMLVersion = new PropertyDescriptor ( "QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion" );
      _QBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");
      _QBXMLVersion.setHidden(true);
      PropertyDescriptor _QBUpdateRequestAggregate = new PropertyDescriptor ( "QBUpdateRequestAggregate", beanClass, "getQBUpdateRequestAggregate", null );
      _QBUpdateRequestAggregate.setShortDescription("Request aggregate for an Update.");
      // Read-only and hidden, unlike the visible read-only properties such as balance.
      PropertyDescriptor _RefId = new PropertyDescriptor ( "refId", beanClass, "getRefId", null );
      _RefId.setShortDescription("An alphanumerical identifier generated by the server.");
      _RefId.setHidden(true);
      PropertyDescriptor _ResaleNumber = new PropertyDescriptor ( "resaleNumber", beanClass, "getResaleNumber", "setResaleNumber" );
      _ResaleNumber.setShortDescription("Resale number.");
      PropertyDescriptor _SalesRepName = new PropertyDescriptor ( "salesRepName", beanClass, "getSalesRepName", "setSalesRepName" );
      _SalesRepName.setShortDescription("Reference to (initials of) sales rep.");
      PropertyDescriptor _SalesRepId = new PropertyDescriptor ( "salesRepId", beanClass, "getSalesRepId", "setSalesRepId" );
      _SalesRepId.setShortDescription("Reference to (initials of) sales rep.");
      PropertyDescriptor _ShippingAddress = new PropertyDescriptor ( "shippingAddress", beanClass, "getShippingAddress", "setShippingAddress" );
      _ShippingAddress.setShortDescription("Shipping address for customer.");
      PropertyDescriptor _TaxCodeId = new PropertyDescriptor ( "taxCodeId", beanClass, "getTaxCodeId", "setTaxCodeId" );
      _TaxCodeId.setShortDescription("Whether or not transactions with customer are taxable.");
      PropertyDescriptor _TaxCodeName = new PropertyDescriptor ( "taxCodeName", beanClass, "getTaxCodeName", "setTaxCodeName" );
      _TaxCodeName.setShortDescription("Whether or not transactions with customer are taxable.");
      PropertyDescriptor _TaxItemName = new PropertyDescriptor ( "taxItemName", beanClass, "getTaxItemName", "setTaxItemName" );
      _TaxItemName.setShortDescription("Reference to detailed taxation information.");
      PropertyDescriptor _TaxItemId = new PropertyDescriptor ( "taxItemId", beanClass, "getTaxItemId", "setTaxItemId" );
      _TaxItemId.setShortDescription("Reference to detailed taxation information.");
      PropertyDescriptor _TermsName = new PropertyDescriptor ( "termsName", beanClass, "getTermsName", "setTermsName" );
      _TermsName.setShortDescription("Reference to terms of payment.");
      PropertyDescriptor _TermsId = new PropertyDescriptor ( "termsId", beanClass, "getTermsId", "setTermsId" );
      _TermsId.setShortDescription("Reference to terms of payment.");
      // Callers receive the descriptors in this array's order: About is built first but returned
      // last. A descriptor built above but left out of this array would never be exposed.
      return new PropertyDescriptor[] { _AccountNumber, _AltContactName, _AltPhone, _Balance, _BillingAddress, _CompanyName, _ContactName, _CreditCardAddress, _CreditCardExpMonth, _CreditCardExpYear, _CreditCardNumber, _CreditCardPostalCode, _CreditLimit, _CustomerName, _CustomerTypeId, _CustomerTypeName, _Email, _Fax, _IsActive, _NameOnCard, _Notes, _ParentId, _ParentName, _Phone, _QBAddRequestAggregate, _QBResponseAggregate, _QBConnectionString, _QBOpenCompanyFile, _QBConnectionMode, _QBRequestId, _QBXMLVersion, _QBUpdateRequestAggregate, _RefId, _ResaleNumber, _SalesRepName, _SalesRepId, _ShippingAddress, _TaxCodeId, _TaxCodeName, _TaxItemName, _TaxItemId, _TermsName, _TermsId, _About};
    } catch(IntrospectionException ex) {
      // The printed trace is the only record of which accessor was missing, since callers just
      // receive null.
      ex.printStackTrace();
      return null;
    }
  }
    
  /**
   * Loads a class by fully qualified name with Class.forName, which also initializes it, and turns
   * ClassNotFoundException into NoClassDefFoundError, an unchecked Error. Field initializers can
   * therefore call it without a catch. getPropertyDescriptors catches only IntrospectionException,
   * so this error reaches its caller.
   */
  public static Class class$(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
