/*
 * Describes Vendor to JavaBean tools. It supplies icons by size and a list of property descriptors
 * naming each getter and setter, with short descriptions, hidden flags and custom editors. Classes
 * are resolved by name on first use and cached in public static fields, and classForName turns a
 * missing class into NoClassDefFoundError. Read-only properties are registered with a null setter
 * name. About uses AboutPropertyEditor and QBConnectionMode uses
 * VendorQBConnectionModePropertyEditor.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class VendorBeanInfo extends SimpleBeanInfo {
  /**
   * Resolved when each BeanInfo instance is created. The first one loads dorvavel.Vendor and
   * stores it in the static vendorClass, and later instances reuse that value.
   */
  public Class beanClass = (vendorClass == null) ? (vendorClass = classForName("dorvavel.Vendor")) : vendorClass;

  /**
   * The 16-pixel color and mono requests share one image, as do the 32-pixel ones; any other icon
   * type gets null.
   */
  public Image getIcon(int iconType) {
    switch (iconType) { 
        case BeanInfo.ICON_COLOR_16x16:
        case BeanInfo.ICON_MONO_16x16:
          // SimpleBeanInfo.loadImage resolves this path as a resource relative to this class.
          return loadImage("img/gif16c/vendor.gif");
        case BeanInfo.ICON_COLOR_32x32:
        case BeanInfo.ICON_MONO_32x32:
          return loadImage("img/gif32c/vendor.gif");
    }
    return null;
  }

  /**
   * Each PropertyDescriptor constructor checks by reflection that the named methods exist on
   * Vendor with matching types. If any check fails, the whole list is abandoned and null is
   * returned.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      
      	  // About is described first but placed last in the returned array. Its editor class is
      	  // looked up once and cached in aboutEditorClass.
      	  PropertyDescriptor pdAbout = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
	  pdAbout.setPropertyEditorClass((aboutEditorClass == null) ? (aboutEditorClass = classForName("dorvavel.AboutPropertyEditor")) : aboutEditorClass);
      

PropertyDescriptor pdaccountnumber = new PropertyDescriptor("accountNumber", beanClass, "getAccountNumber", "setAccountNumber");
pdaccountnumber.setShortDescription("Account number for this entity.");
PropertyDescriptor pdaddress = new PropertyDescriptor("address", beanClass, "getAddress", "setAddress");
pdaddress.setShortDescription("Address of vendor.");
PropertyDescriptor pdaltcontactname = new PropertyDescriptor("altContactName", beanClass, "getAltContactName", "setAltContactName");
pdaltcontactname.setShortDescription("Alternate contact person for entity.");
PropertyDescriptor pdaltphone = new PropertyDescriptor("altPhone", beanClass, "getAltPhone", "setAltPhone");
pdaltphone.setShortDescription("Alternate phone number of entity.");
// A null write method makes balance read-only. The same pattern is used for the add and update
// aggregates, the open company file and refId.
PropertyDescriptor pdbalance = new PropertyDescriptor("balance", beanClass, "getBalance", null);
pdbalance.setShortDescription("Balance with this vendor.");
PropertyDescriptor pdcompanyname = new PropertyDescriptor("companyName", beanClass, "getCompanyName", "setCompanyName");
pdcompanyname.setShortDescription("Company name of customer or vendor.");
PropertyDescriptor pdfullname = new PropertyDescriptor("contactName", beanClass, "getContactName", "setContactName");
pdfullname.setShortDescription("Contact person for a customer or vendor.");
PropertyDescriptor pdcreditlimit = new PropertyDescriptor("creditLimit", beanClass, "getCreditLimit", "setCreditLimit");
pdcreditlimit.setShortDescription("Credit limit for this entity.");
PropertyDescriptor pdeligiblefor1099 = new PropertyDescriptor("eligibleFor1099", beanClass, "isEligibleFor1099", "setEligibleFor1099");
pdeligiblefor1099.setShortDescription("Whether vendor is eligible for 1099 tracking.");
PropertyDescriptor pdemail = new PropertyDescriptor("email", beanClass, "getEmail", "setEmail");
pdemail.setShortDescription("Email address of entity.");
PropertyDescriptor pdfax = new PropertyDescriptor("fax", beanClass, "getFax", "setFax");
pdfax.setShortDescription("Fax number of entity.");
PropertyDescriptor pdisactive = new PropertyDescriptor("isActive", beanClass, "isIsActive", "setIsActive");
pdisactive.setShortDescription("Whether or not entity is active.");
PropertyDescriptor pdnameoncheck = new PropertyDescriptor("nameOnCheck", beanClass, "getNameOnCheck", "setNameOnCheck");
pdnameoncheck.setShortDescription("Name to write on checks to this vendor.");
PropertyDescriptor pdnotes = new PropertyDescriptor("notes", beanClass, "getNotes", "setNotes");
pdnotes.setShortDescription("Notes for this transaction.");
PropertyDescriptor pdphone = new PropertyDescriptor("phone", beanClass, "getPhone", "setPhone");
pdphone.setShortDescription("Phone number of entity.");
PropertyDescriptor pdqbaddrequestaggregate = new PropertyDescriptor("QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null);
pdqbaddrequestaggregate.setShortDescription("Request aggregate for an Add.");
PropertyDescriptor pdqbresponseaggregate = new PropertyDescriptor("QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
pdqbresponseaggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");
PropertyDescriptor pdqbconnectionstring = new PropertyDescriptor("QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString");
pdqbconnectionstring.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");
PropertyDescriptor pdqbopencompanyfile = new PropertyDescriptor("QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null);
pdqbopencompanyfile.setShortDescription("The file currently open in QuickBooks.");
// Hidden properties are still in the returned array; only the flag tells tools to leave them out
// of normal display.
pdqbopencompanyfile.setHidden(true);
PropertyDescriptor pdqbconnectionmode = new PropertyDescriptor("QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode");
pdqbconnectionmode.setShortDescription("The mode of connection to QuickBooks.");
// Gives QBConnectionMode the enumerated editor, so tools show cmDontCare, cmSingleUserMode or
// cmMultiUserMode instead of 0, 1 or 2.
pdqbconnectionmode.setPropertyEditorClass((connectionModeEditorClass == null) ? (connectionModeEditorClass = classForName("dorvavel.VendorQBConnectionModePropertyEditor")) : connectionModeEditorClass);
PropertyDescriptor pdqbrequestid = new PropertyDescriptor("QBRequestId", beanClass, "getQBRequestId", "setQBRequestId");
pdqbrequestid.setShortDescription("The Id of the next message to be sent to QuickBooks.");
pdqbrequestid.setHidden(true);
PropertyDescriptor pdqbxmlversion = new PropertyDescriptor("QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion");
pdqbxmlversion.setShortDescription("The version of QBXML used in the outgoing message.");
pdqbxmlversion.setHidden(true);
PropertyDescriptor pdqbupdaterequestaggregate = new PropertyDescriptor("QBUpdateRequestAggregate", beanClass, "getQBUpdateRequestAggregate", null);
pdqbupdaterequestaggregate.setShortDescription("Request aggregate for an Update.");
PropertyDescriptor pdrefid = new PropertyDescriptor("refId", beanClass, "getRefId", null);
pdrefid.setShortDescription("An alphanumerical identifier generated by the server.");
pdrefid.setHidden(true);
PropertyDescriptor pdtaxidentity = new PropertyDescriptor("taxIdentity", beanClass, "getTaxIdentity", "setTaxIdentity");
pdtaxidentity.setShortDescription("String that identifies a vendor to the IRS.");
PropertyDescriptor pdtermsname = new PropertyDescriptor("termsName", beanClass, "getTermsName", "setTermsName");
pdtermsname.setShortDescription("Reference to terms of payment.");
PropertyDescriptor pdtermsid = new PropertyDescriptor("termsId", beanClass, "getTermsId", "setTermsId");
pdtermsid.setShortDescription("Reference to terms of payment.");
PropertyDescriptor pdvendorname = new PropertyDescriptor("vendorName", beanClass, "getVendorName", "setVendorName");
pdvendorname.setShortDescription("Vendor's name.");
PropertyDescriptor pdvendortypeid = new PropertyDescriptor("vendorTypeId", beanClass, "getVendorTypeId", "setVendorTypeId");
pdvendortypeid.setShortDescription("Reference to the type of vendor.");
PropertyDescriptor pdvendortypename = new PropertyDescriptor("vendorTypeName", beanClass, "getVendorTypeName", "setVendorTypeName");
pdvendortypename.setShortDescription("Reference to the type of vendor.");

 
      // Thirty-one descriptors, each created above once, in the order tools will list them.
      return new PropertyDescriptor[] {pdaccountnumber,pdaddress,pdaltcontactname,pdaltphone,
                                       pdbalance,pdcompanyname,pdfullname,pdcreditlimit,
                                       pdeligiblefor1099,pdemail,pdfax,pdisactive,
                                       pdnameoncheck,pdnotes,pdphone,pdqbaddrequestaggregate,
                                       pdqbresponseaggregate,pdqbconnectionstring,pdqbopencompanyfile,pdqbconnectionmode,
                                       pdqbrequestid,pdqbxmlversion,pdqbupdaterequestaggregate,pdrefid,
                                       pdtaxidentity,pdtermsname,pdtermsid,pdvendorname,
                                       pdvendortypeid,pdvendortypename,pdAbout};
    } 
    catch (IntrospectionException ex) {
      // The trace is printed and null returned. Under the JavaBeans API, null means tools fall
      // back to automatic introspection of Vendor.
      ex.printStackTrace();
      return null;
    }
  }
  
  /**
   * Lazily filled caches shared by all instances, each set by the first lookup that finds it null.
   */
  public static Class aboutEditorClass;
  public static Class vendorClass;
  public static Class connectionModeEditorClass;
  
  /**
   * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
   * same message, so field initializers and inline lookups can call it without try blocks.
   */
  public static Class classForName(String className) {
    try {
      return Class.forName(className);
    } 
    catch(ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
    }

  }
}
