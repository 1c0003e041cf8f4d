/*
 * Supplies JavaBeans introspection metadata for dorvavel.Salesorder: a list of property
 * descriptors with short descriptions, hidden flags and custom editors, plus toolbox icons. Bean
 * builders and java.beans.Introspector call getPropertyDescriptors and getIcon instead of
 * inferring these by reflection. The bean class and both editor classes are resolved through
 * loadClass and stored in public static fields, so each lookup by name happens only on first use
 * per class loader and later calls reuse the cached Class. The beanClass field reads that cache
 * when an instance is created, so it must resolve before any descriptor is built.
 */
package dorvavel;

import java.awt.Image;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * SalesorderBeanInfo
 *
 **/
public class SalesorderBeanInfo extends SimpleBeanInfo {
  /*
   * Bean associated with this BeanInfo
   */
  public Class<?> beanClass = salesorderClassCache == null ?
    (salesorderClassCache = loadClass ("dorvavel.Salesorder")) : salesorderClassCache;

  /*
   * Class cache variables
   */
  public static Class
    aboutPropertyEditorClass,
    salesorderClassCache,
    connectionModeEditorClass;

  /**
   * Gets the bean's <code>PropertyDescriptor</code>s.
   *
   * @return An array of <code>PropertyDescriptor</code>s describing the editable
   * properties supported by this bean, or null if a descriptor could not be built.
   * <p>
   * If a property is indexed, then its entry in the result array will
   * belong to the <code>IndexedPropertyDescriptor</code> subclass of
   * <code>PropertyDescriptor</code>.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // Every descriptor constructor below throws IntrospectionException if the named accessor
    // cannot be found on beanClass with a suitable signature. A single failure therefore abandons
    // the whole list and goes to the catch block, not just that one property.
    try {
      // The editor class is loaded only when aboutPropertyEditorClass is still null and is cached
      // afterwards. A missing class surfaces as NoClassDefFoundError from loadClass, which the
      // IntrospectionException handler does not catch, so it escapes this method.
      PropertyDescriptor about = new PropertyDescriptor ("About", beanClass, "getAbout", "setAbout");
      about.setPropertyEditorClass
        (aboutPropertyEditorClass == null ?
         (aboutPropertyEditorClass = loadClass ("dorvavel.AboutPropertyEditor")) : aboutPropertyEditorClass);

      // Passing null as the write method name makes the property read-only: builders can display
      // amount but offer no setter. The same convention marks every other descriptor below whose
      // fourth argument is null.
      PropertyDescriptor amount = new PropertyDescriptor ("amount", beanClass, "getAmount", null);
      amount.setShortDescription ("Amount of transaction.");

      // Each of these descriptors names its read and write methods explicitly, so introspection
      // checks exactly these methods and does not derive accessor names from the property name.
      PropertyDescriptor billingAddress = new PropertyDescriptor ("billingAddress", beanClass, "getBillingAddress", "setBillingAddress");
      billingAddress.setShortDescription ("Address to bill to.");

      PropertyDescriptor customerName = new PropertyDescriptor ("customerName", beanClass, "getCustomerName", "setCustomerName");
      customerName.setShortDescription ("A reference to the customer or customer job.");

      // customerId repeats the description of customerName, and the same name/id pairing recurs
      // for customerMessage, item, itemGroup, itemClass, itemTaxCode, itemPriceLevel, salesRep,
      // shipMethod, taxItem and terms. Either member of a pair can refer to the same entity.
      PropertyDescriptor customerId = new PropertyDescriptor ("customerId", beanClass, "getCustomerId", "setCustomerId");
      customerId.setShortDescription ("A reference to the customer or customer job.");

      PropertyDescriptor customerMessageName = new PropertyDescriptor ("customerMessageName", beanClass, "getCustomerMessageName", "setCustomerMessageName");
      customerMessageName.setShortDescription ("Reference to message to appear to customer.");

      PropertyDescriptor customerMessageId = new PropertyDescriptor ("customerMessageId", beanClass, "getCustomerMessageId", "setCustomerMessageId");
      customerMessageId.setShortDescription ("Reference to message to appear to customer.");

      PropertyDescriptor dueDate = new PropertyDescriptor ("dueDate", beanClass, "getDueDate", "setDueDate");
      dueDate.setShortDescription ("Date when payment is due.");

      // The read method uses the "is" prefix plus the full property name, giving
      // isIsFullyInvoiced. With no write method, this flag can only be read.
      PropertyDescriptor isFullyInvoiced = new PropertyDescriptor ("isFullyInvoiced", beanClass, "isIsFullyInvoiced", null);
      isFullyInvoiced.setShortDescription ("Whether the sales order is fully invoiced.");

      PropertyDescriptor isManuallyClosed = new PropertyDescriptor ("isManuallyClosed", beanClass, "isIsManuallyClosed", "setIsManuallyClosed");
      isManuallyClosed.setShortDescription ("Whether the sales order is manually closed.");

      PropertyDescriptor isToBePrinted = new PropertyDescriptor ("isToBePrinted", beanClass, "isIsToBePrinted", "setIsToBePrinted");
      isToBePrinted.setShortDescription ("Whether this transaction is to be printed.");

      // Marking a descriptor hidden keeps it in the returned array, so code can still reach it,
      // but signals that builders should not list it for people to edit. Unlike linkedTxnCount
      // further down, itemCount has a setter.
      PropertyDescriptor itemCount = new PropertyDescriptor ("itemCount", beanClass, "getItemCount", "setItemCount");
      itemCount.setShortDescription ("Number of line items.");
      itemCount.setHidden (true);

      // Both array-accessor names are null, so only the indexed methods getItemName(int) and
      // setItemName(int, value) are looked up. The property is reachable per index only, never as
      // a whole array.
      IndexedPropertyDescriptor itemName = new IndexedPropertyDescriptor ("itemName", beanClass, null, null, "getItemName", "setItemName");
      itemName.setShortDescription ("Line item property: Reference to the kind of item.");
      itemName.setHidden (true);

      IndexedPropertyDescriptor itemId = new IndexedPropertyDescriptor ("itemId", beanClass, null, null, "getItemId", "setItemId");
      itemId.setShortDescription ("Line item property: Reference to the kind of item.");
      itemId.setHidden (true);

      IndexedPropertyDescriptor itemGroupName = new IndexedPropertyDescriptor ("itemGroupName", beanClass, null, null, "getItemGroupName", "setItemGroupName");
      itemGroupName.setShortDescription ("Line item property: Reference to a group of line items.");
      itemGroupName.setHidden (true);

      IndexedPropertyDescriptor itemGroupId = new IndexedPropertyDescriptor ("itemGroupId", beanClass, null, null, "getItemGroupId", "setItemGroupId");
      itemGroupId.setShortDescription ("Line item property: Reference to a group of line items.");
      itemGroupId.setHidden (true);

      IndexedPropertyDescriptor itemDescription = new IndexedPropertyDescriptor ("itemDescription", beanClass, null, null, "getItemDescription", "setItemDescription");
      itemDescription.setShortDescription ("Line item property: Description of item.");
      itemDescription.setHidden (true);

      IndexedPropertyDescriptor itemQuantity = new IndexedPropertyDescriptor ("itemQuantity", beanClass, null, null, "getItemQuantity", "setItemQuantity");
      itemQuantity.setShortDescription ("Line item property: Quantity of item or item group.");
      itemQuantity.setHidden (true);

      IndexedPropertyDescriptor itemRate = new IndexedPropertyDescriptor ("itemRate", beanClass, null, null, "getItemRate", "setItemRate");
      // This is the only item descriptor whose short description lacks the "Line item property:"
      // prefix that the other indexed item descriptors carry.
      itemRate.setShortDescription ("Unit rate of item.");
      itemRate.setHidden (true);

      IndexedPropertyDescriptor itemRatePercent = new IndexedPropertyDescriptor ("itemRatePercent", beanClass, null, null, "getItemRatePercent", "setItemRatePercent");
      itemRatePercent.setShortDescription ("Line item property: A markup or discount percentage.");
      itemRatePercent.setHidden (true);

      IndexedPropertyDescriptor itemPriceLevelId = new IndexedPropertyDescriptor ("itemPriceLevelId", beanClass, null, null, "getItemPriceLevelId", "setItemPriceLevelId");
      itemPriceLevelId.setShortDescription ("Line Item Property: Specify custom pricing for specific customers.");
      itemPriceLevelId.setHidden (true);

      IndexedPropertyDescriptor itemPriceLevelName = new IndexedPropertyDescriptor ("itemPriceLevelName", beanClass, null, null, "getItemPriceLevelName", "setItemPriceLevelName");
      itemPriceLevelName.setShortDescription ("Line Item Property: Specify custom pricing for specific customers.");
      itemPriceLevelName.setHidden (true);

      IndexedPropertyDescriptor itemClassName = new IndexedPropertyDescriptor ("itemClassName", beanClass, null, null, "getItemClassName", "setItemClassName");
      itemClassName.setShortDescription ("Line item property: Reference to the class of the item.");
      itemClassName.setHidden (true);

      IndexedPropertyDescriptor itemClassId = new IndexedPropertyDescriptor ("itemClassId", beanClass, null, null, "getItemClassId", "setItemClassId");
      itemClassId.setShortDescription ("Line item property: Reference to the class of the item.");
      itemClassId.setHidden (true);

      IndexedPropertyDescriptor itemAmount = new IndexedPropertyDescriptor ("itemAmount", beanClass, null, null, "getItemAmount", "setItemAmount");
      itemAmount.setShortDescription ("Line item property: the total amount of this line.");
      itemAmount.setHidden (true);

      IndexedPropertyDescriptor itemTaxCodeId = new IndexedPropertyDescriptor ("itemTaxCodeId", beanClass, null, null, "getItemTaxCodeId", "setItemTaxCodeId");
      itemTaxCodeId.setShortDescription ("Line item property: Sales tax information for this item.");
      itemTaxCodeId.setHidden (true);

      IndexedPropertyDescriptor itemTaxCodeName = new IndexedPropertyDescriptor ("itemTaxCodeName", beanClass, null, null, "getItemTaxCodeName", "setItemTaxCodeName");
      itemTaxCodeName.setShortDescription ("Line item property: Sales tax information for this item.");
      itemTaxCodeName.setHidden (true);

      // linkedTxnCount has no setter, and every linkedTxn indexed descriptor that follows also
      // passes null for its indexed write method. The linked-transaction group can therefore only
      // be read through these descriptors.
      PropertyDescriptor linkedTxnCount = new PropertyDescriptor ("linkedTxnCount", beanClass, "getLinkedTxnCount", null);
      linkedTxnCount.setShortDescription ("Linked Transaction property: Number of linked transactions.");
      linkedTxnCount.setHidden (true);

      // With the array getter, array setter and indexed setter all null, getLinkedTxnAmount(int)
      // is the only accessor; introspection fails for the whole list if it is absent.
      IndexedPropertyDescriptor linkedTxnAmount = new IndexedPropertyDescriptor ("linkedTxnAmount", beanClass, null, null, "getLinkedTxnAmount", null);
      linkedTxnAmount.setShortDescription ("Linked Transaction property: The amount of the transaction.");
      linkedTxnAmount.setHidden (true);

      IndexedPropertyDescriptor linkedTxnDate = new IndexedPropertyDescriptor ("linkedTxnDate", beanClass, null, null, "getLinkedTxnDate", null);
      linkedTxnDate.setShortDescription ("Linked Transaction property: The date of the transaction.");
      linkedTxnDate.setHidden (true);

      IndexedPropertyDescriptor linkedTxnId = new IndexedPropertyDescriptor ("linkedTxnId", beanClass, null, null, "getLinkedTxnId", null);
      linkedTxnId.setShortDescription ("Linked Transaction property: Reference to the kind of item.");
      linkedTxnId.setHidden (true);

      IndexedPropertyDescriptor linkedTxnLinkType = new IndexedPropertyDescriptor ("linkedTxnLinkType", beanClass, null, null, "getLinkedTxnLinkType", null);
      linkedTxnLinkType.setShortDescription ("Linked Transaction property: Indicates the nature of the link between the transactions.");
      linkedTxnLinkType.setHidden (true);

      IndexedPropertyDescriptor linkedTxnRefNumber = new IndexedPropertyDescriptor ("linkedTxnRefNumber", beanClass, null, null, "getLinkedTxnRefNumber", null);
      linkedTxnRefNumber.setShortDescription ("Linked Transaction property: Reference number for the linked transaction.");
      linkedTxnRefNumber.setHidden (true);

      IndexedPropertyDescriptor linkedTxnType = new IndexedPropertyDescriptor ("linkedTxnType", beanClass, null, null, "getLinkedTxnType", null);
      linkedTxnType.setShortDescription ("Linked Transaction property: The type of the transaction.");
      linkedTxnType.setHidden (true);

      // includeLinkedTxns is a visible read/write boolean-style flag read through
      // isIncludeLinkedTxns; it is not hidden like the linkedTxn values themselves.
      PropertyDescriptor includeLinkedTxns = new PropertyDescriptor ("includeLinkedTxns", beanClass, "isIncludeLinkedTxns", "setIncludeLinkedTxns");
      includeLinkedTxns.setShortDescription ("Indicates whether to include linked transactions in the response.");

      PropertyDescriptor memo = new PropertyDescriptor ("memo", beanClass, "getMemo", "setMemo");
      memo.setShortDescription ("Memo to appear on internal reports only.");

      // The property name keeps the leading capitals "PONumber", matching how
      // Introspector.decapitalize leaves names whose first two letters are uppercase. The QB
      // descriptors below follow the same form.
      PropertyDescriptor poNumber = new PropertyDescriptor ("PONumber", beanClass, "getPONumber", "setPONumber");
      poNumber.setShortDescription ("P.O. number.");

      // The add and update request aggregates are read-only here, while QBResponseAggregate below
      // also has a setter.
      PropertyDescriptor qbAddRequestAggregate = new PropertyDescriptor ("QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null);
      qbAddRequestAggregate.setShortDescription ("Request aggregate for an Add.");

      PropertyDescriptor qbResponseAggregate = new PropertyDescriptor ("QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
      qbResponseAggregate.setShortDescription ("The last XML response aggregate received from QuickBooks.");

      PropertyDescriptor qbConnectionString = new PropertyDescriptor ("QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString");
      qbConnectionString.setShortDescription ("An aggregate consisting of various QuickBooks connection properties.");

      // QBOpenCompanyFile is both hidden and read-only, so builders neither list nor edit it.
      PropertyDescriptor qbOpenCompanyFile = new PropertyDescriptor ("QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null);
      qbOpenCompanyFile.setShortDescription ("The file currently open in QuickBooks.");
      qbOpenCompanyFile.setHidden (true);

      // The custom editor exchanges the values 0, 1 and 2 with the tags cmDontCare,
      // cmSingleUserMode and cmMultiUserMode. For example, choosing cmMultiUserMode in a builder
      // stores the integer 2 through setQBConnectionMode.
      PropertyDescriptor qbConnectionMode = new PropertyDescriptor ("QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode");
      qbConnectionMode.setShortDescription ("The mode of connection to QuickBooks.");
      // As with the About editor, the class is resolved on first use and cached in
      // connectionModeEditorClass for all later calls and instances.
      qbConnectionMode.setPropertyEditorClass
        (connectionModeEditorClass == null ?
         (connectionModeEditorClass = loadClass ("dorvavel.SalesorderQBConnectionModePropertyEditor")) : connectionModeEditorClass);

      // QBRequestId, QBXMLVersion and refId are hidden; refId additionally has no setter.
      PropertyDescriptor qbRequestId = new PropertyDescriptor ("QBRequestId", beanClass, "getQBRequestId", "setQBRequestId");
      qbRequestId.setShortDescription ("The Id of the next message to be sent to QuickBooks.");
      qbRequestId.setHidden (true);

      PropertyDescriptor qbUpdateRequestAggregate = new PropertyDescriptor ("QBUpdateRequestAggregate", beanClass, "getQBUpdateRequestAggregate", null);
      qbUpdateRequestAggregate.setShortDescription ("Request aggregate for an Update.");

      PropertyDescriptor qbXmlVersion = new PropertyDescriptor ("QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion");
      qbXmlVersion.setShortDescription ("The version of QBXML used in the outgoing message.");
      qbXmlVersion.setHidden (true);

      PropertyDescriptor refId = new PropertyDescriptor ("refId", beanClass, "getRefId", null);
      refId.setShortDescription ("An alphanumerical identifier generated by the server.");
      refId.setHidden (true);

      PropertyDescriptor refNumber = new PropertyDescriptor ("refNumber", beanClass, "getRefNumber", "setRefNumber");
      refNumber.setShortDescription ("Reference number for the transaction.");

      PropertyDescriptor salesRepName = new PropertyDescriptor ("salesRepName", beanClass, "getSalesRepName", "setSalesRepName");
      salesRepName.setShortDescription ("Reference to (initials of) sales rep.");

      PropertyDescriptor salesRepId = new PropertyDescriptor ("salesRepId", beanClass, "getSalesRepId", "setSalesRepId");
      salesRepId.setShortDescription ("Reference to (initials of) sales rep.");

      // salesTaxTotal and subtotal expose only getters, so builders show them without offering
      // edits.
      PropertyDescriptor salesTaxTotal = new PropertyDescriptor ("salesTaxTotal", beanClass, "getSalesTaxTotal", null);
      salesTaxTotal.setShortDescription ("Total amount of sales tax.");

      PropertyDescriptor shipDate = new PropertyDescriptor ("shipDate", beanClass, "getShipDate", "setShipDate");
      shipDate.setShortDescription ("Date of shipping.");

      PropertyDescriptor shipMethodName = new PropertyDescriptor ("shipMethodName", beanClass, "getShipMethodName", "setShipMethodName");
      shipMethodName.setShortDescription ("Reference to preferred method of shipping.");

      PropertyDescriptor shipMethodId = new PropertyDescriptor ("shipMethodId", beanClass, "getShipMethodId", "setShipMethodId");
      shipMethodId.setShortDescription ("Reference to preferred method of shipping.");

      PropertyDescriptor shippingAddress = new PropertyDescriptor ("shippingAddress", beanClass, "getShippingAddress", "setShippingAddress");
      shippingAddress.setShortDescription ("Address to ship to.");

      PropertyDescriptor subtotal = new PropertyDescriptor ("subtotal", beanClass, "getSubtotal", null);
      subtotal.setShortDescription ("Gross subtotal; doesn't count taxes/amount already paid.");

      PropertyDescriptor taxItemName = new PropertyDescriptor ("taxItemName", beanClass, "getTaxItemName", "setTaxItemName");
      taxItemName.setShortDescription ("Reference to detailed taxation information.");

      PropertyDescriptor taxItemId = new PropertyDescriptor ("taxItemId", beanClass, "getTaxItemId", "setTaxItemId");
      taxItemId.setShortDescription ("Reference to detailed taxation information.");

      PropertyDescriptor termsName = new PropertyDescriptor ("termsName", beanClass, "getTermsName", "setTermsName");
      termsName.setShortDescription ("Reference to terms of payment.");

      PropertyDescriptor termsId = new PropertyDescriptor ("termsId", beanClass, "getTermsId", "setTermsId");
      termsId.setShortDescription ("Reference to terms of payment.");

      PropertyDescriptor transactionDate = new PropertyDescriptor ("transactionDate", beanClass, "getTransactionDate", "setTransactionDate");
      // transactionDate is the last descriptor built before the array is assembled; every local
      // created above appears exactly once in the array.
      transactionDate.setShortDescription ("Date of transaction.");

      // The "About" descriptor is placed last in the list.
      return new PropertyDescriptor[] {
        amount, billingAddress, customerName, customerId, customerMessageName,
        customerMessageId, dueDate, isFullyInvoiced, isManuallyClosed, isToBePrinted,
        itemCount, itemName, itemId, itemGroupName, itemGroupId,
        itemDescription, itemQuantity, itemRate, itemRatePercent, itemPriceLevelId,
        itemPriceLevelName, itemClassName, itemClassId, itemAmount, itemTaxCodeId,
        itemTaxCodeName, linkedTxnCount, linkedTxnAmount, linkedTxnDate, linkedTxnId,
        linkedTxnLinkType, linkedTxnRefNumber, linkedTxnType, includeLinkedTxns, memo,
        poNumber, qbAddRequestAggregate, qbResponseAggregate, qbConnectionString, qbOpenCompanyFile,
        qbConnectionMode, qbRequestId, qbUpdateRequestAggregate, qbXmlVersion, refId,
        refNumber, salesRepName, salesRepId, salesTaxTotal, shipDate,
        shipMethodName, shipMethodId, shippingAddress, subtotal, taxItemName,
        taxItemId, termsName, termsId, transactionDate, about
      };
    } catch (IntrospectionException e) {
      // The stack trace goes to standard error and is the only record of which descriptor failed.
      e.printStackTrace ();
      // Returning null from a SimpleBeanInfo method tells the Introspector to fall back to its own
      // reflection-based analysis. In that case none of the descriptions, hidden flags or editors
      // above are applied.
      return null;
    }
  }

  /**
   * This method returns an image object that can be used to
   * represent the bean in toolboxes, toolbars, etc.
   *
   * @param  iconKind  The kind of icon requested.  This should be
   *    one of the constant values ICON_COLOR_16x16, ICON_COLOR_32x32,
   *    ICON_MONO_16x16, or ICON_MONO_32x32.
   * @return  An image object representing the requested icon, or
   *    null for any other kind.
   */
  public Image getIcon(int iconKind) {
    // Four icon kinds are recognised, but only two image paths are used: each monochrome request
    // returns the same gif16c or gif32c colour image as the colour request of the same size.
    switch (iconKind) {
      case ICON_COLOR_16x16:
        // SimpleBeanInfo.loadImage resolves the path as a resource relative to this class and
        // returns null if the resource cannot be loaded, so a missing file yields no icon rather
        // than an exception.
        return loadImage ("img/gif16c/salesorder.gif");
      case ICON_COLOR_32x32:
        return loadImage ("img/gif32c/salesorder.gif");
      case ICON_MONO_16x16:
        return loadImage ("img/gif16c/salesorder.gif");
      case ICON_MONO_32x32:
        return loadImage ("img/gif32c/salesorder.gif");
    }
    // Any iconKind other than the four constants falls through the switch and gets null, meaning
    // no icon is available.
    return null;
  }

  /**
   * Loads a class corresponding to a fullPathClassName string.
   */
  public static Class loadClass (String fullPathClassName) {
    // Class.forName loads and initialises the named class through the caller's class loader, so
    // the classes named in this file must be visible to that loader.
    try {
      return Class.forName (fullPathClassName);
    } catch (ClassNotFoundException cnfe) {
      // The checked ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked
      // Error. This lets loadClass be called from the beanClass field initializer and the
      // conditional expressions above without a try block, but the error propagates past
      // getPropertyDescriptors' IntrospectionException handler.
      throw new NoClassDefFoundError (cnfe.getMessage ());
    }
  }
}
