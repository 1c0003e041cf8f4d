/*
 * Gives JavaBeans builder tools the metadata for dorvavel.Salesreceipt: icon images by size and
 * colour, and a descriptor for each exposed property with its accessors, description, hidden flag
 * and, where present, a custom editor. Classes are looked up by name through loadClass and kept in
 * static fields, so the bean and each editor class are loaded once and then reused by later
 * instances and calls. beanClass must be resolved before getPropertyDescriptors runs, since every
 * descriptor is checked against it. A missing class ends in NoClassDefFoundError, while a bad
 * accessor name makes getPropertyDescriptors print the trace and return null.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean metadata for dorvavel.Salesreceipt. Builder tools read the icons and property list from here
 * instead of reflecting on the bean directly.
 */
public class SalesreceiptBeanInfo extends SimpleBeanInfo {
/**
 * Runs when each instance is constructed: the first one loads Salesreceipt and stores it in the
 * static salesreceiptClass, and later instances take the cached value. If the bean class cannot be
 * found, construction itself fails with NoClassDefFoundError from loadClass.
 */
public Class beanClass = salesreceiptClass == null ? (salesreceiptClass = loadClass("dorvavel.Salesreceipt")) : salesreceiptClass;

  /**
   * Mono and colour requests of the same size share one GIF, and any other iconType falls through
   * to null. loadImage from SimpleBeanInfo resolves the path as a resource relative to this class,
   * so a missing file also yields null rather than an exception.
   */
  public Image getIcon(int iconType) {
    switch (iconType) {
      case BeanInfo.ICON_COLOR_16x16:
        return loadImage("img/gif16c/salesreceipt.gif");
      // Monochrome 16x16 deliberately reuses the colour image.
      case BeanInfo.ICON_MONO_16x16:
        return loadImage("img/gif16c/salesreceipt.gif");
      case BeanInfo.ICON_COLOR_32x32:
        return loadImage("img/gif32c/salesreceipt.gif");
      case BeanInfo.ICON_MONO_32x32:
        return loadImage("img/gif32c/salesreceipt.gif");
    }
    // A null icon tells the builder tool that no image of that kind is available.
    return null;
  }

    /**
     * Editor class for the About property, loaded by name the first time getPropertyDescriptors
     * runs and reused afterwards.
     */
    public static Class aboutPropertyEditorClass;
    /**
     * Shared cache for the bean class; the beanClass initializer fills it on first use.
     */
    public static Class salesreceiptClass;
    /**
     * Cached class of the enumerated editor for QBConnectionMode, filled on the first
     * getPropertyDescriptors call.
     */
    public static Class connectionModePropertyEditorClass;

    /**
     * Builds new descriptor objects on every call. Each constructor reflects on beanClass to find
     * the named accessors and throws IntrospectionException if one is missing or has the wrong
     * signature. Because all of them share one try block, a single bad name loses the whole array
     * and the method returns null, which under the BeanInfo contract sends the Introspector back
     * to its own reflection.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
    // Holds the About descriptor, which is built first but placed last in the returned array.
    PropertyDescriptor pd;
    
    try {

      // Property: About
      pd = new PropertyDescriptor("About", 
          beanClass, "getAbout", "setAbout");
      // loadClass throws NoClassDefFoundError, an Error, so a missing editor class is not caught
      // by the IntrospectionException handler below and escapes the method.
      pd.setPropertyEditorClass((aboutPropertyEditorClass == null ? (aboutPropertyEditorClass = loadClass("dorvavel.AboutPropertyEditor")) : aboutPropertyEditorClass));
      // Null array-level accessors mean only the indexed forms exist, getItemName(int) and
      // setItemName(int, value), so tools read and write one line item at a time by position. The
      // same pattern is used for every item* descriptor except itemCount.
      IndexedPropertyDescriptor tmpipiitemName = new IndexedPropertyDescriptor("itemName",
        beanClass, null, null,
        "getItemName", "setItemName");
      tmpipiitemName.setShortDescription("Line item property: Reference to the kind of item.");
      // Hidden descriptors stay off property sheets; line-item values are meant to be set from
      // code, not from a builder's editor.
      tmpipiitemName.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemId = new IndexedPropertyDescriptor("itemId",
        beanClass, null, null,
        "getItemId", "setItemId");
      tmpipiitemId.setShortDescription("Line item property: Reference to the kind of item.");
      tmpipiitemId.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemAmount = new IndexedPropertyDescriptor("itemAmount",
        beanClass, null, null,
        "getItemAmount", "setItemAmount");
      tmpipiitemAmount.setShortDescription("Line item property: the total amount of this line.");
      tmpipiitemAmount.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemClassName = new IndexedPropertyDescriptor("itemClassName",
        beanClass, null, null,
        "getItemClassName", "setItemClassName");
      tmpipiitemClassName.setShortDescription("Line item property: Reference to the class of the item.");
      tmpipiitemClassName.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemClassId = new IndexedPropertyDescriptor("itemClassId",
        beanClass, null, null,
        "getItemClassId", "setItemClassId");
      tmpipiitemClassId.setShortDescription("Line item property: Reference to the class of the item.");
      tmpipiitemClassId.setHidden(true);
    // Property: ItemCount
      PropertyDescriptor tmpipiitemCount = new PropertyDescriptor("itemCount", 
          beanClass, "getItemCount", "setItemCount");
      tmpipiitemCount.setShortDescription("Number of line items.");
      tmpipiitemCount.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemDescription = new IndexedPropertyDescriptor("itemDescription",
        beanClass, null, null,
        "getItemDescription", "setItemDescription");
      tmpipiitemDescription.setShortDescription("Line item property: Description of item.");
      tmpipiitemDescription.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemGroupName = new IndexedPropertyDescriptor("itemGroupName",
        beanClass, null, null,
        "getItemGroupName", "setItemGroupName");
      tmpipiitemGroupName.setShortDescription("Line item property: Reference to a group of line items.");
      tmpipiitemGroupName.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemGroupId = new IndexedPropertyDescriptor("itemGroupId",
        beanClass, null, null,
        "getItemGroupId", "setItemGroupId");
      tmpipiitemGroupId.setShortDescription("Line item property: Reference to a group of line items.");
      tmpipiitemGroupId.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemQuantity = new IndexedPropertyDescriptor("itemQuantity",
        beanClass, null, null,
        "getItemQuantity", "setItemQuantity");
      tmpipiitemQuantity.setShortDescription("Line item property: Quantity of item or item group.");
      tmpipiitemQuantity.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemRate = new IndexedPropertyDescriptor("itemRate",
        beanClass, null, null,
        "getItemRate", "setItemRate");
      tmpipiitemRate.setShortDescription("Unit rate of item.");
      tmpipiitemRate.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemRatePercent = new IndexedPropertyDescriptor("itemRatePercent",
        beanClass, null, null,
        "getItemRatePercent", "setItemRatePercent");
      tmpipiitemRatePercent.setShortDescription("Line item property: A markup or discount percentage.");
      tmpipiitemRatePercent.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemPriceLevelId = new IndexedPropertyDescriptor("itemPriceLevelId",
        beanClass, null, null,
        "getItemPriceLevelId", "setItemPriceLevelId");
      tmpipiitemPriceLevelId.setShortDescription("Line Item Property: Specify custom pricing for specific customers.");
      tmpipiitemPriceLevelId.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemPriceLevelName = new IndexedPropertyDescriptor("itemPriceLevelName",
        beanClass, null, null,
        "getItemPriceLevelName", "setItemPriceLevelName");
      tmpipiitemPriceLevelName.setShortDescription("Line Item Property: Specify custom pricing for specific customers.");
      tmpipiitemPriceLevelName.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemTaxCodeId = new IndexedPropertyDescriptor("itemTaxCodeId",
        beanClass, null, null,
        "getItemTaxCodeId", "setItemTaxCodeId");
      tmpipiitemTaxCodeId.setShortDescription("Line item property: Sales tax information for this item.");
      tmpipiitemTaxCodeId.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemTaxCodeName = new IndexedPropertyDescriptor("itemTaxCodeName",
        beanClass, null, null,
        "getItemTaxCodeName", "setItemTaxCodeName");
      tmpipiitemTaxCodeName.setShortDescription("Line item property: Sales tax information for this item.");
      tmpipiitemTaxCodeName.setHidden(true);
    IndexedPropertyDescriptor tmpipiitemServiceDate = new IndexedPropertyDescriptor("itemServiceDate",
        beanClass, null, null,
        "getItemServiceDate", "setItemServiceDate");
      tmpipiitemServiceDate.setShortDescription("Line item property: Date of service.");
      tmpipiitemServiceDate.setHidden(true);
    // Property: BillingAddress
      PropertyDescriptor billingAddress = new PropertyDescriptor("billingAddress", 
          beanClass, "getBillingAddress", "setBillingAddress");
      // Not marked hidden, so billingAddress appears on property sheets, as do the other header
      // fields below that have no setHidden call.
      billingAddress.setShortDescription("Address to bill to.");
    // Property: CCAggregate
      PropertyDescriptor CCAggregate = new PropertyDescriptor("CCAggregate", 
          beanClass, "getCCAggregate", "setCCAggregate");
      CCAggregate.setShortDescription("Credit Card transaction aggregate from the QBMSAuthorize component.");
      CCAggregate.setHidden(true);
    // Property: CheckNumber
      PropertyDescriptor checkNumber = new PropertyDescriptor("checkNumber", 
          beanClass, "getCheckNumber", "setCheckNumber");
      checkNumber.setShortDescription("Check number (if payment was made by check).");
    // Property: CustomerName
      PropertyDescriptor customerName = new PropertyDescriptor("customerName", 
          beanClass, "getCustomerName", "setCustomerName");
      customerName.setShortDescription("A reference to the customer or customer job.");
    // Property: CustomerId
      PropertyDescriptor customerId = new PropertyDescriptor("customerId", 
          beanClass, "getCustomerId", "setCustomerId");
      customerId.setShortDescription("A reference to the customer or customer job.");
    // Property: CustomerMessageName
      PropertyDescriptor customerMessageName = new PropertyDescriptor("customerMessageName", 
          beanClass, "getCustomerMessageName", "setCustomerMessageName");
      customerMessageName.setShortDescription("Reference to message to appear to customer.");
    // Property: CustomerMessageId
      PropertyDescriptor customerMessageId = new PropertyDescriptor("customerMessageId", 
          beanClass, "getCustomerMessageId", "setCustomerMessageId");
      customerMessageId.setShortDescription("Reference to message to appear to customer.");
    // Property: DepositToAccountId
      PropertyDescriptor depositToAccountId = new PropertyDescriptor("depositToAccountId", 
          beanClass, "getDepositToAccountId", "setDepositToAccountId");
      depositToAccountId.setShortDescription("Reference to account where money will be deposited.");
    // Property: DepositToAccountName
      PropertyDescriptor depositToAccountName = new PropertyDescriptor("depositToAccountName", 
          beanClass, "getDepositToAccountName", "setDepositToAccountName");
      depositToAccountName.setShortDescription("Reference to account where money will be deposited.");
    // Property: DueDate
      PropertyDescriptor dueDate = new PropertyDescriptor("dueDate", 
          beanClass, "getDueDate", "setDueDate");
      dueDate.setShortDescription("Date when payment is due.");
    // Property: IsPending
      PropertyDescriptor isPending = new PropertyDescriptor("isPending", 
          beanClass, "isIsPending", "setIsPending");
      isPending.setShortDescription("If true, this transaction has not been completed.");
    // Property: IsToBePrinted
      PropertyDescriptor isToBePrinted = new PropertyDescriptor("isToBePrinted", 
          beanClass, "isIsToBePrinted", "setIsToBePrinted");
      isToBePrinted.setShortDescription("Whether this transaction is to be printed.");
    // Property: Memo
      PropertyDescriptor memo = new PropertyDescriptor("memo", 
          beanClass, "getMemo", "setMemo");
      memo.setShortDescription("Memo to appear on internal reports only.");
    // Property: PaymentMethodId
      PropertyDescriptor paymentMethodId = new PropertyDescriptor("paymentMethodId", 
          beanClass, "getPaymentMethodId", "setPaymentMethodId");
      paymentMethodId.setShortDescription("Reference to method of payment.");
    // Property: PaymentMethodName
      PropertyDescriptor paymentMethodName = new PropertyDescriptor("paymentMethodName", 
          beanClass, "getPaymentMethodName", "setPaymentMethodName");
      paymentMethodName.setShortDescription("Reference to method of payment.");
    // Property: QBAddRequestAggregate
      PropertyDescriptor QBADD = new PropertyDescriptor("QBAddRequestAggregate", 
          beanClass, "getQBAddRequestAggregate", null);
      QBADD.setShortDescription("Request aggregate for an Add.");
    // Property: QBResponseAggregate
      PropertyDescriptor QBResponseAggregate = new PropertyDescriptor("QBResponseAggregate", 
          beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
      QBResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");
    // Property: QBConnectionString
      PropertyDescriptor QBConnectionString = new PropertyDescriptor("QBConnectionString", 
          beanClass, "getQBConnectionString", "setQBConnectionString");
      QBConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");
    // Property: QBOpenCompanyFile
      PropertyDescriptor QBOPENCOMPANYFILE = new PropertyDescriptor("QBOpenCompanyFile", 
          beanClass, "getQBOpenCompanyFile", null);
      QBOPENCOMPANYFILE.setShortDescription("The file currently open in QuickBooks.");
      QBOPENCOMPANYFILE.setHidden(true);
    // Property: QBConnectionMode
      PropertyDescriptor QBConnectionMode = new PropertyDescriptor("QBConnectionMode", 
          beanClass, "getQBConnectionMode", "setQBConnectionMode");
      QBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
      // The editor turns the mode's integer into named tags for the property sheet; it is loaded
      // and cached the same way as the About editor.
      QBConnectionMode.setPropertyEditorClass((connectionModePropertyEditorClass == null ? (connectionModePropertyEditorClass = loadClass("dorvavel.SalesreceiptQBConnectionModePropertyEditor")) : connectionModePropertyEditorClass));
    // Property: QBRequestId
      PropertyDescriptor QBRequestId = new PropertyDescriptor("QBRequestId", 
          beanClass, "getQBRequestId", "setQBRequestId");
      QBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
      QBRequestId.setHidden(true);
    // Property: QBXMLVersion
      PropertyDescriptor QBXMLVersion = new PropertyDescriptor("QBXMLVersion", 
          beanClass, "getQBXMLVersion", "setQBXMLVersion");
      QBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");
      QBXMLVersion.setHidden(true);
    // Property: QBUpdateRequestAggregate
      PropertyDescriptor QBUPDATE = new PropertyDescriptor("QBUpdateRequestAggregate", 
          beanClass, "getQBUpdateRequestAggregate", null);
      QBUPDATE.setShortDescription("Request aggregate for an Update.");
    // Property: RefId
      PropertyDescriptor refId = new PropertyDescriptor("refId", 
          beanClass, "getRefId", null);
      refId.setShortDescription("An alphanumerical identifier generated by the server.");
      refId.setHidden(true);
    // Property: RefNumber
      PropertyDescriptor refNumber = new PropertyDescriptor("refNumber", 
          beanClass, "getRefNumber", "setRefNumber");
      refNumber.setShortDescription("Reference number for the transaction.");
    // Property: SalesRepName
      PropertyDescriptor salesRepName = new PropertyDescriptor("salesRepName", 
          beanClass, "getSalesRepName", "setSalesRepName");
      salesRepName.setShortDescription("Reference to (initials of) sales rep.");
    // Property: SalesRepId
      PropertyDescriptor salesRepId = new PropertyDescriptor("salesRepId", 
          beanClass, "getSalesRepId", "setSalesRepId");
      salesRepId.setShortDescription("Reference to (initials of) sales rep.");
    // Property: SalesTaxTotal
      PropertyDescriptor salesTaxTotal = new PropertyDescriptor("salesTaxTotal", 
          beanClass, "getSalesTaxTotal", null);
      salesTaxTotal.setShortDescription("Total amount of sales tax.");
    // Property: ShipDate
      PropertyDescriptor shipDate = new PropertyDescriptor("shipDate", 
          beanClass, "getShipDate", "setShipDate");
      shipDate.setShortDescription("Date of shipping.");
    // Property: ShipMethodName
      PropertyDescriptor shipMethodName = new PropertyDescriptor("shipMethodName", 
          beanClass, "getShipMethodName", "setShipMethodName");
      shipMethodName.setShortDescription("Reference to preferred method of shipping.");
    // Property: ShipMethodId
      PropertyDescriptor shipMethodId = new PropertyDescriptor("shipMethodId", 
          beanClass, "getShipMethodId", "setShipMethodId");
      shipMethodId.setShortDescription("Reference to preferred method of shipping.");
    // Property: ShippingAddress
      PropertyDescriptor shippingAddress = new PropertyDescriptor("shippingAddress", 
          beanClass, "getShippingAddress", "setShippingAddress");
      shippingAddress.setShortDescription("Address to ship to.");
    // Property: Subtotal
      PropertyDescriptor subtotal = new PropertyDescriptor("subtotal", 
          beanClass, "getSubtotal", null);
      subtotal.setShortDescription("Gross subtotal; doesn't count taxes/amount already paid.");
    // Property: TaxItemName
      PropertyDescriptor taxItemName = new PropertyDescriptor("taxItemName", 
          beanClass, "getTaxItemName", "setTaxItemName");
      taxItemName.setShortDescription("Reference to detailed taxation information.");
    // Property: TaxItemId
      PropertyDescriptor taxItemId = new PropertyDescriptor("taxItemId", 
          beanClass, "getTaxItemId", "setTaxItemId");
      taxItemId.setShortDescription("Reference to detailed taxation information.");
    // Property: TotalAmount
      PropertyDescriptor totalAmount = new PropertyDescriptor("totalAmount", 
          beanClass, "getTotalAmount", null);
      totalAmount.setShortDescription("Subtotal + SalesTaxTotal.");
    // Property: TransactionDate
      PropertyDescriptor transactionDate = new PropertyDescriptor("transactionDate", 
          beanClass, "getTransactionDate", "setTransactionDate");
      transactionDate.setShortDescription("Date of transaction.");
      // Every descriptor built above appears once in this array, with the item descriptors first
      // and the About descriptor pd last. Builder tools typically list properties in this order,
      // so moving an entry changes how the property sheet is laid out.
      PropertyDescriptor rv[] = {        tmpipiitemName, tmpipiitemId, tmpipiitemAmount, tmpipiitemClassName, tmpipiitemClassId, 
        tmpipiitemCount, tmpipiitemDescription, tmpipiitemGroupName, tmpipiitemGroupId, tmpipiitemQuantity, 
        tmpipiitemRate, tmpipiitemRatePercent, tmpipiitemPriceLevelId, tmpipiitemPriceLevelName, tmpipiitemTaxCodeId, 
        tmpipiitemTaxCodeName, tmpipiitemServiceDate, 
        billingAddress, CCAggregate, checkNumber, customerName, 
        customerId, customerMessageName, customerMessageId, depositToAccountId, depositToAccountName, 
        dueDate, isPending, isToBePrinted, memo, paymentMethodId, 
        paymentMethodName, QBADD, QBResponseAggregate, QBConnectionString, QBOPENCOMPANYFILE, 
        QBConnectionMode, QBRequestId, QBXMLVersion, QBUPDATE, refId, 
        refNumber, salesRepName, salesRepId, salesTaxTotal, shipDate, 
        shipMethodName, shipMethodId, shippingAddress, subtotal, taxItemName, 
        taxItemId, totalAmount, transactionDate, pd
      };
      return rv;
    } catch (IntrospectionException e) {
      // After the trace is printed, control falls through to the null return instead of passing
      // the exception on to the caller.
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Resolves a class by fully qualified name through Class.forName, using this class's loader. The
   * checked ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked Error, so the
   * method can be called from field initializers and inline expressions that declare no
   * exceptions.
   */
  public static Class loadClass(java.lang.String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
