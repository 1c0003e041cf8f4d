/*
 * Supplies JavaBeans introspection metadata for the class loaded by the name
 * dorvavel.Receivepayment: one property descriptor per property, with short descriptions, hidden
 * flags and custom editor classes, plus icons for builder toolboxes. Every Class object is
 * resolved by name through classForName and cached in public static fields, so all instances share
 * one lookup per class. The bean class is cached when the first instance is constructed, while the
 * three editor classes are cached the first time getPropertyDescriptors runs.
 * getPropertyDescriptors builds a fresh array of 24 descriptors on every call, and getIcon maps
 * each icon kind to an image path.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * The standard Introspector finds this class by appending BeanInfo to the bean class name, so the
 * class name and package must keep matching the bean.
 */
public class ReceivepaymentBeanInfo extends SimpleBeanInfo {

  // Bean descriptor information
  public Class beanClass = dorvavel.ReceivepaymentBeanInfo.receivepaymentClass == null ? 
                            dorvavel.ReceivepaymentBeanInfo.receivepaymentClass = classForName("dorvavel.Receivepayment") :
                            dorvavel.ReceivepaymentBeanInfo.receivepaymentClass;

  /**
   * Null until the first getPropertyDescriptors call loads the About editor, then reused by every
   * later call and every instance.
   */
  public static Class aboutEditorClass;
  /**
   * Filled by the beanClass initializer when the first instance is constructed; later instances
   * reuse the cached value.
   */
  public static Class receivepaymentClass;
  /**
   * Lazily loaded editor for applyTo, cached in the same way as aboutEditorClass.
   */
  public static Class applyToEditorClass;
  /**
   * Lazily loaded editor for QBConnectionMode; that editor offers three tag names mapped to the
   * integers 0, 1 and 2.
   */
  public static Class connectionModeEditorClass;

  /**
   * Returns an array of PropertyDescriptor objects for this bean
   * @return array of PropertyDescriptor, or null if introspection fails
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // If any single descriptor fails, the whole method fails; under the BeanInfo contract, a null
    // result makes the Introspector fall back to reflection for properties.
    try {

      // The constructor looks up the named getter and setter on beanClass and throws
      // IntrospectionException if either is missing or their types do not fit.
      PropertyDescriptor _About = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
      // The conditional stores the loaded class in the static cache only when it is still null; a
      // NoClassDefFoundError from classForName is not caught by the IntrospectionException handler
      // and propagates to the caller.
      _About.setPropertyEditorClass(aboutEditorClass == null ?
        aboutEditorClass = classForName("dorvavel.AboutPropertyEditor")
         : aboutEditorClass);

      PropertyDescriptor _amount = new PropertyDescriptor("amount", beanClass, "getAmount", "setAmount");
      _amount.setShortDescription("Amount of payment.");

      PropertyDescriptor _applyTo = new PropertyDescriptor("applyTo", beanClass, "getApplyTo", "setApplyTo");
      _applyTo.setShortDescription("How the payment should be applied.");
      _applyTo.setPropertyEditorClass(applyToEditorClass == null ?
        applyToEditorClass = classForName("dorvavel.ReceivepaymentApplyToPropertyEditor")
           : applyToEditorClass);

      PropertyDescriptor _ARAccountName = new PropertyDescriptor("ARAccountName", beanClass, "getARAccountName", "setARAccountName");
      _ARAccountName.setShortDescription("Reference to the Accounts Receivable account where money goes.");

      PropertyDescriptor _ARAccountId = new PropertyDescriptor("ARAccountId", beanClass, "getARAccountId", "setARAccountId");
      _ARAccountId.setShortDescription("Reference to the Accounts Receivable account where money goes.");

      PropertyDescriptor _CCAggregate = new PropertyDescriptor("CCAggregate", beanClass, "getCCAggregate", "setCCAggregate");
      _CCAggregate.setShortDescription("Credit Card transaction aggregate from the QBMSAuthorize component.");
      // A hidden property is still returned in the array, but builder tools normally leave it off
      // ordinary property sheets.
      _CCAggregate.setHidden(true);

      PropertyDescriptor _customerName = new PropertyDescriptor("customerName", beanClass, "getCustomerName", "setCustomerName");
      _customerName.setShortDescription("A reference to the customer or customer job.");

      PropertyDescriptor _customerId = new PropertyDescriptor("customerId", beanClass, "getCustomerId", "setCustomerId");
      _customerId.setShortDescription("A reference to the customer or customer job.");

      PropertyDescriptor _depositToAccountName = new PropertyDescriptor("depositToAccountName", beanClass, "getDepositToAccountName", "setDepositToAccountName");
      _depositToAccountName.setShortDescription("The account to which the payment should be deposited.");

      PropertyDescriptor _depositToAccountId = new PropertyDescriptor("depositToAccountId", beanClass, "getDepositToAccountId", "setDepositToAccountId");
      _depositToAccountId.setShortDescription("The account to which the payment should be deposited.");

      PropertyDescriptor _memo = new PropertyDescriptor("memo", beanClass, "getMemo", "setMemo");
      _memo.setShortDescription("Memo to appear on internal reports only.");

      PropertyDescriptor _paymentMethodName = new PropertyDescriptor("paymentMethodName", beanClass, "getPaymentMethodName", "setPaymentMethodName");
      _paymentMethodName.setShortDescription("Reference to method of payment.");

      PropertyDescriptor _paymentMethodId = new PropertyDescriptor("paymentMethodId", beanClass, "getPaymentMethodId", "setPaymentMethodId");
      _paymentMethodId.setShortDescription("Reference to method of payment.");

      // A null write-method name makes the property read-only; the same holds for
      // QBOpenCompanyFile, refId and unusedPayment.
      PropertyDescriptor _QBAddRequestAggregate = new PropertyDescriptor("QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null);
      _QBAddRequestAggregate.setShortDescription("Request aggregate for an Add.");

      PropertyDescriptor _QBResponseAggregate = new PropertyDescriptor("QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
      _QBResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");

      PropertyDescriptor _QBConnectionString = new PropertyDescriptor("QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString");
      _QBConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");

      PropertyDescriptor _QBOpenCompanyFile = new PropertyDescriptor("QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null);
      _QBOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");
      _QBOpenCompanyFile.setHidden(true);

      PropertyDescriptor _QBConnectionMode = new PropertyDescriptor("QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode");
      _QBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
      // Without an editor class, a builder would show this int property as a plain number instead
      // of the three named modes.
      _QBConnectionMode.setPropertyEditorClass(connectionModeEditorClass == null ?
        connectionModeEditorClass = classForName("dorvavel.ReceivepaymentQBConnectionModePropertyEditor")
           : connectionModeEditorClass);

      PropertyDescriptor _QBRequestId = new PropertyDescriptor("QBRequestId", beanClass, "getQBRequestId", "setQBRequestId");
      _QBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
      _QBRequestId.setHidden(true);

      PropertyDescriptor _QBXMLVersion = new PropertyDescriptor("QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion");
      _QBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");
      _QBXMLVersion.setHidden(true);

      PropertyDescriptor _refId = new PropertyDescriptor("refId", beanClass, "getRefId", null);
      _refId.setShortDescription("An alphanumerical identifier generated by the server.");
      _refId.setHidden(true);

      PropertyDescriptor _refNumber = new PropertyDescriptor("refNumber", beanClass, "getRefNumber", "setRefNumber");
      _refNumber.setShortDescription("Reference number for the transaction.");

      PropertyDescriptor _transactionDate = new PropertyDescriptor("transactionDate", beanClass, "getTransactionDate", "setTransactionDate");
      _transactionDate.setShortDescription("Date of transaction.");

      PropertyDescriptor _unusedPayment = new PropertyDescriptor("unusedPayment", beanClass, "getUnusedPayment", null);
      _unusedPayment.setShortDescription("The amount of the payment that remains unused.");

      // Every descriptor created above is listed here, but About is placed last rather than first,
      // so the array order differs from the creation order.
      return new PropertyDescriptor[] { _amount, _applyTo, _ARAccountName, _ARAccountId, _CCAggregate, _customerName, _customerId, _depositToAccountName, _depositToAccountId, _memo, _paymentMethodName, _paymentMethodId, _QBAddRequestAggregate, _QBResponseAggregate, _QBConnectionString, _QBOpenCompanyFile, _QBConnectionMode, _QBRequestId, _QBXMLVersion, _refId, _refNumber, _transactionDate, _unusedPayment, _About };

    }
    catch (IntrospectionException e) {
      // The stack trace goes to standard error, and callers see only the null return.
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Returns an image object that can be used to represent this bean in toolboxes, toolbars, etc.
   * @param iconKind the type, size and color of the icon
   * @return the icon image
   */
  public Image getIcon(int iconKind) {
    // Each call loads the image again through SimpleBeanInfo.loadImage, which resolves the path as
    // a resource relative to this class and returns null if loading fails.
    switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
      return loadImage("img/gif16c/receivepayment.gif");
    case BeanInfo.ICON_COLOR_32x32:
      return loadImage("img/gif32c/receivepayment.gif");
    case BeanInfo.ICON_MONO_16x16:
      // The monochrome kinds reuse the same colour image files as the colour kinds of the same
      // size.
      return loadImage("img/gif16c/receivepayment.gif");
    case BeanInfo.ICON_MONO_32x32:
      return loadImage("img/gif32c/receivepayment.gif");
    }
    // Any iconKind outside the four BeanInfo constants gets null, which means no icon is
    // available.
    return null;
  }

  /**
   * Loads a class by its fully qualified name
   * @param s fully qualified name of the class
   * @return the requested class
   */
  public static Class classForName(String s) {
    try {
      // Class.forName initializes the named class and loads it through this class's own loader.
      return Class.forName(s);
    }
    catch (ClassNotFoundException classnotfoundexception) {
      // The checked exception is turned into an Error so that field initializers and inline
      // conditional expressions can call this method without a try block.
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

}
