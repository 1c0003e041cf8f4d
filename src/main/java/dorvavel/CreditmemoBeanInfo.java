/*
 * Supplies JavaBeans introspection metadata for the Creditmemo bean: which icon to show and which
 * properties it exposes, with their accessor names, short descriptions, hidden flags and custom
 * editors. The instance field beanClass is set when the BeanInfo is built and every descriptor is
 * bound to it. The Class objects for the bean and its two editors are loaded lazily through class$
 * and cached in public static fields, so later lookups reuse them. getPropertyDescriptors builds a
 * new descriptor array on every call, and returns null if any descriptor cannot be built.
 */
package dorvavel;

import java.awt.Image;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Beaninfo class for Creditmemo
 */
public class CreditmemoBeanInfo extends SimpleBeanInfo {

    /** Reference to Creditmemo's class */
    public Class beanClass = creditmemoClass == null ? (creditmemoClass = class$("dorvavel.Creditmemo")) : creditmemoClass;


    
    /**
     * Returns an image object for a specific icon.
     * @param iconKind The kind of icon.
     * @return The image object.
     */
    public Image getIcon(int iconKind) {
        // Picks an image by the icon kind constants inherited from SimpleBeanInfo; loadImage reads
        // the path as a resource relative to this class and returns null if it is not found.
        switch(iconKind) {
            case ICON_COLOR_16x16: return loadImage("img/gif16c/creditmemo.gif");
            case ICON_COLOR_32x32: return loadImage("img/gif32c/creditmemo.gif");
            // Mono requests get the same colour files as the colour requests, so a 16x16 mono
            // request gets the colour 16x16 gif.
            case ICON_MONO_16x16: return loadImage("img/gif16c/creditmemo.gif");
            case ICON_MONO_32x32: return loadImage("img/gif32c/creditmemo.gif");
            // Any other kind returns null, which tells the caller that no icon exists for that
            // kind.
            default: return null;
        }
    }

    /**
     * Returns an array of properties descriptors (instances of PropertyDescriptor)
     * for Creditmemo's properties.
     * @return  An array of properties descriptors (instances of PropertyDescriptor)
     * for Creditmemo's properties.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Each descriptor constructor looks up the named methods on beanClass and checks their
        // signatures. One misspelled or mistyped accessor throws IntrospectionException, so the
        // whole method returns null rather than a partial list.
        try {
            
            // Created first but placed last in the returned array. Its custom editor class is what
            // a property sheet uses to display and edit the value.
            PropertyDescriptor _about = new PropertyDescriptor ( "About", beanClass, "getAbout", "setAbout" );
            // On the first call the static cache is null, so class$ loads the editor and stores
            // it. Later calls, even from other instances, reuse the cached Class.
            _about.setPropertyEditorClass(aboutEditorClass == null ? (aboutEditorClass = class$("dorvavel.AboutPropertyEditor")) : aboutEditorClass);
            // Each reference comes as a pair of separate properties, a Name and an Id with the
            // same description (here ARAccountName and ARAccountId). Each half has its own getter
            // and setter.
            PropertyDescriptor _ARAccountName = new PropertyDescriptor ( "ARAccountName", beanClass, "getARAccountName", "setARAccountName" );
            _ARAccountName.setShortDescription("Reference to the Accounts Receivable account where money goes.");
            PropertyDescriptor _ARAccountId = new PropertyDescriptor ( "ARAccountId", beanClass, "getARAccountId", "setARAccountId" );
            _ARAccountId.setShortDescription("Reference to the Accounts Receivable account where money goes.");
            // Null array read and write methods make this an indexed-only property. Only
            // getItemName(int) and setItemName(int, value) must exist, so callers reach one line
            // item at a time by index.
            IndexedPropertyDescriptor _itemName = new IndexedPropertyDescriptor ( "itemName", beanClass, null, null, "getItemName", "setItemName" );
            _itemName.setShortDescription("Line item property: Reference to the kind of item.");
            // Hidden descriptors are still returned; tools that honour the flag leave them out of
            // ordinary property sheets. Every per-line item property below is hidden the same way.
            _itemName.setHidden(true);
            IndexedPropertyDescriptor _itemId = new IndexedPropertyDescriptor ( "itemId", beanClass, null, null, "getItemId", "setItemId" );
            _itemId.setShortDescription("Line item property: Reference to the kind of item.");
            _itemId.setHidden(true);
            IndexedPropertyDescriptor _itemAmount = new IndexedPropertyDescriptor ( "itemAmount", beanClass, null, null, "getItemAmount", "setItemAmount" );
            _itemAmount.setShortDescription("Line item property: the total amount of this line.");
            _itemAmount.setHidden(true);
            IndexedPropertyDescriptor _itemClassName = new IndexedPropertyDescriptor ( "itemClassName", beanClass, null, null, "getItemClassName", "setItemClassName" );
            _itemClassName.setShortDescription("Line item property: Reference to the class of the item.");
            _itemClassName.setHidden(true);
            IndexedPropertyDescriptor _itemClassId = new IndexedPropertyDescriptor ( "itemClassId", beanClass, null, null, "getItemClassId", "setItemClassId" );
            _itemClassId.setShortDescription("Line item property: Reference to the class of the item.");
            _itemClassId.setHidden(true);
            // Unlike its neighbours this is a plain read/write property, not an indexed one,
            // though it is hidden like the item properties.
            PropertyDescriptor _itemCount = new PropertyDescriptor ( "itemCount", beanClass, "getItemCount", "setItemCount" );
            _itemCount.setShortDescription("Number of line items.");
            _itemCount.setHidden(true);
            IndexedPropertyDescriptor _itemDescription = new IndexedPropertyDescriptor ( "itemDescription", beanClass, null, null, "getItemDescription", "setItemDescription" );
            _itemDescription.setShortDescription("Line item property: Description of item.");
            _itemDescription.setHidden(true);
            IndexedPropertyDescriptor _itemGroupName = new IndexedPropertyDescriptor ( "itemGroupName", beanClass, null, null, "getItemGroupName", "setItemGroupName" );
            _itemGroupName.setShortDescription("Line item property: Reference to a group of line items.");
            _itemGroupName.setHidden(true);
            IndexedPropertyDescriptor _itemGroupId = new IndexedPropertyDescriptor ( "itemGroupId", beanClass, null, null, "getItemGroupId", "setItemGroupId" );
            _itemGroupId.setShortDescription("Line item property: Reference to a group of line items.");
            _itemGroupId.setHidden(true);
            IndexedPropertyDescriptor _itemQuantity = new IndexedPropertyDescriptor ( "itemQuantity", beanClass, null, null, "getItemQuantity", "setItemQuantity" );
            _itemQuantity.setShortDescription("Line item property: Quantity of item or item group.");
            _itemQuantity.setHidden(true);
            IndexedPropertyDescriptor _itemRate = new IndexedPropertyDescriptor ( "itemRate", beanClass, null, null, "getItemRate", "setItemRate" );
            _itemRate.setShortDescription("Unit rate of item.");
            _itemRate.setHidden(true);
            IndexedPropertyDescriptor _itemRatePercent = new IndexedPropertyDescriptor ( "itemRatePercent", beanClass, null, null, "getItemRatePercent", "setItemRatePercent" );
            _itemRatePercent.setShortDescription("Line item property: A markup or discount percentage.");
            _itemRatePercent.setHidden(true);
            IndexedPropertyDescriptor _itemPriceLevelId = new IndexedPropertyDescriptor ( "itemPriceLevelId", beanClass, null, null, "getItemPriceLevelId", "setItemPriceLevelId" );
            _itemPriceLevelId.setShortDescription("Line Item Property: Specify custom pricing for specific customers.");
            _itemPriceLevelId.setHidden(true);
            IndexedPropertyDescriptor _itemPriceLevelName = new IndexedPropertyDescriptor ( "itemPriceLevelName", beanClass, null, null, "getItemPriceLevelName", "setItemPriceLevelName" );
            _itemPriceLevelName.setShortDescription("Line Item Property: Specify custom pricing for specific customers.");
            _itemPriceLevelName.setHidden(true);
            IndexedPropertyDescriptor _itemTaxCodeId = new IndexedPropertyDescriptor ( "itemTaxCodeId", beanClass, null, null, "getItemTaxCodeId", "setItemTaxCodeId" );
            _itemTaxCodeId.setShortDescription("Line item property: Sales tax information for this item.");
            _itemTaxCodeId.setHidden(true);
            IndexedPropertyDescriptor _itemTaxCodeName = new IndexedPropertyDescriptor ( "itemTaxCodeName", beanClass, null, null, "getItemTaxCodeName", "setItemTaxCodeName" );
            _itemTaxCodeName.setShortDescription("Line item property: Sales tax information for this item.");
            _itemTaxCodeName.setHidden(true);
            IndexedPropertyDescriptor _itemServiceDate = new IndexedPropertyDescriptor ( "itemServiceDate", beanClass, null, null, "getItemServiceDate", "setItemServiceDate" );
            _itemServiceDate.setShortDescription("Line item property: Date of service.");
            _itemServiceDate.setHidden(true);
            // From here the header properties such as addresses, customer and dates are left
            // visible, so property editors show them.
            PropertyDescriptor _billingAddress = new PropertyDescriptor ( "billingAddress", beanClass, "getBillingAddress", "setBillingAddress" );
            _billingAddress.setShortDescription("Address to bill to.");
            PropertyDescriptor _customerName = new PropertyDescriptor ( "customerName", beanClass, "getCustomerName", "setCustomerName" );
            _customerName.setShortDescription("A reference to the customer or customer job.");
            PropertyDescriptor _customerId = new PropertyDescriptor ( "customerId", beanClass, "getCustomerId", "setCustomerId" );
            _customerId.setShortDescription("A reference to the customer or customer job.");
            PropertyDescriptor _customerMessageName = new PropertyDescriptor ( "customerMessageName", beanClass, "getCustomerMessageName", "setCustomerMessageName" );
            _customerMessageName.setShortDescription("Reference to message to appear to customer.");
            PropertyDescriptor _customerMessageId = new PropertyDescriptor ( "customerMessageId", beanClass, "getCustomerMessageId", "setCustomerMessageId" );
            _customerMessageId.setShortDescription("Reference to message to appear to customer.");
            PropertyDescriptor _dueDate = new PropertyDescriptor ( "dueDate", beanClass, "getDueDate", "setDueDate" );
            _dueDate.setShortDescription("Date when payment is due.");
            // The getter name is spelled out as isIsPending, so the doubled prefix must match the
            // bean's method exactly. It is not derived from the property name.
            PropertyDescriptor _isPending = new PropertyDescriptor ( "isPending", beanClass, "isIsPending", "setIsPending" );
            _isPending.setShortDescription("If true, this transaction has not been completed.");
            PropertyDescriptor _isToBePrinted = new PropertyDescriptor ( "isToBePrinted", beanClass, "isIsToBePrinted", "setIsToBePrinted" );
            _isToBePrinted.setShortDescription("Whether this transaction is to be printed.");
            // A null write method makes the property read-only; no setLinkedTxnCount is looked up
            // or required.
            PropertyDescriptor _linkedTxnCount = new PropertyDescriptor ( "linkedTxnCount", beanClass, "getLinkedTxnCount", null );
            _linkedTxnCount.setShortDescription("Linked Transaction property: Number of linked transactions.");
            _linkedTxnCount.setHidden(true);
            // Indexed and read-only: the array getter, array setter and indexed setter are all
            // null, so only getLinkedTxnAmount(int) must exist. The other linkedTxn properties
            // follow the same pattern.
            IndexedPropertyDescriptor _linkedTxnAmount = new IndexedPropertyDescriptor ( "linkedTxnAmount", beanClass, null, null, "getLinkedTxnAmount", null );
            _linkedTxnAmount.setShortDescription("Linked Transaction property: The amount of the transaction.");
            _linkedTxnAmount.setHidden(true);
            IndexedPropertyDescriptor _linkedTxnDate = new IndexedPropertyDescriptor ( "linkedTxnDate", beanClass, null, null, "getLinkedTxnDate", null );
            _linkedTxnDate.setShortDescription("Linked Transaction property: The date of the transaction.");
            _linkedTxnDate.setHidden(true);
            IndexedPropertyDescriptor _linkedTxnId = new IndexedPropertyDescriptor ( "linkedTxnId", beanClass, null, null, "getLinkedTxnId", null );
            _linkedTxnId.setShortDescription("Linked Transaction property: Reference to the kind of item.");
            _linkedTxnId.setHidden(true);
            IndexedPropertyDescriptor _linkedTxnLinkType = new IndexedPropertyDescriptor ( "linkedTxnLinkType", beanClass, null, null, "getLinkedTxnLinkType", null );
            _linkedTxnLinkType.setShortDescription("Linked Transaction property: Indicates the nature of the link between the transactions.");
            _linkedTxnLinkType.setHidden(true);
            IndexedPropertyDescriptor _linkedTxnRefNumber = new IndexedPropertyDescriptor ( "linkedTxnRefNumber", beanClass, null, null, "getLinkedTxnRefNumber", null );
            _linkedTxnRefNumber.setShortDescription("Linked Transaction property: Reference number for the linked transaction.");
            _linkedTxnRefNumber.setHidden(true);
            IndexedPropertyDescriptor _linkedTxnType = new IndexedPropertyDescriptor ( "linkedTxnType", beanClass, null, null, "getLinkedTxnType", null );
            _linkedTxnType.setShortDescription("Linked Transaction property: The type of the transaction.");
            _linkedTxnType.setHidden(true);
            // A visible boolean read/write property read through isIncludeLinkedTxns. It sits
            // beside the linkedTxn group but is neither indexed nor hidden.
            PropertyDescriptor _includeLinkedTxns = new PropertyDescriptor ( "includeLinkedTxns", beanClass, "isIncludeLinkedTxns", "setIncludeLinkedTxns" );
            _includeLinkedTxns.setShortDescription("Indicates whether to include linked transactions in the response.");
            PropertyDescriptor _memo = new PropertyDescriptor ( "memo", beanClass, "getMemo", "setMemo" );
            _memo.setShortDescription("Memo to appear on internal reports only.");
            PropertyDescriptor _PONumber = new PropertyDescriptor ( "PONumber", beanClass, "getPONumber", "setPONumber" );
            _PONumber.setShortDescription("P.O. number.");
            // Read-only: only a getter is registered for the add request aggregate.
            PropertyDescriptor _QBAddRequestAggregate = new PropertyDescriptor ( "QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null );
            _QBAddRequestAggregate.setShortDescription("Request aggregate for an Add.");
            // Read/write, so a tool can both read and assign the last response aggregate.
            PropertyDescriptor _QBResponseAggregate = new PropertyDescriptor ( "QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate" );
            _QBResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");
            PropertyDescriptor _QBConnectionString = new PropertyDescriptor ( "QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString" );
            _QBConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");
            // Both read-only and hidden, so it is neither settable nor shown in ordinary property
            // sheets.
            PropertyDescriptor _QBOpenCompanyFile = new PropertyDescriptor ( "QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null );
            _QBOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");
            _QBOpenCompanyFile.setHidden(true);
            PropertyDescriptor _QBConnectionMode = new PropertyDescriptor ( "QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode" );
            _QBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
            // Uses the cached connection-mode editor, which shows the int values 0, 1 and 2 as the
            // tags cmDontCare, cmSingleUserMode and cmMultiUserMode.
            _QBConnectionMode.setPropertyEditorClass(connectionModeEditorClass == null ? (connectionModeEditorClass = class$("dorvavel.CreditmemoQBConnectionModePropertyEditor")) : connectionModeEditorClass);
            // Hidden but still writable, unlike the hidden read-only properties such as refId.
            PropertyDescriptor _QBRequestId = new PropertyDescriptor ( "QBRequestId", beanClass, "getQBRequestId", "setQBRequestId" );
            _QBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
            _QBRequestId.setHidden(true);
            PropertyDescriptor _QBXMLVersion = new PropertyDescriptor ( "QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion" );
            _QBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");
            _QBXMLVersion.setHidden(true);
            // Read-only and hidden: only getRefId is needed.
            PropertyDescriptor _refId = new PropertyDescriptor ( "refId", beanClass, "getRefId", null );
            _refId.setShortDescription("An alphanumerical identifier generated by the server.");
            _refId.setHidden(true);
            PropertyDescriptor _refNumber = new PropertyDescriptor ( "refNumber", beanClass, "getRefNumber", "setRefNumber" );
            _refNumber.setShortDescription("Reference number for the transaction.");
            PropertyDescriptor _salesRepName = new PropertyDescriptor ( "salesRepName", beanClass, "getSalesRepName", "setSalesRepName" );
            _salesRepName.setShortDescription("Reference to (initials of) sales rep.");
            PropertyDescriptor _salesRepId = new PropertyDescriptor ( "salesRepId", beanClass, "getSalesRepId", "setSalesRepId" );
            _salesRepId.setShortDescription("Reference to (initials of) sales rep.");
            // Read-only totals: salesTaxTotal, subtotal and totalAmount register no setter.
            PropertyDescriptor _salesTaxTotal = new PropertyDescriptor ( "salesTaxTotal", beanClass, "getSalesTaxTotal", null );
            _salesTaxTotal.setShortDescription("Total amount of sales tax.");
            PropertyDescriptor _shipDate = new PropertyDescriptor ( "shipDate", beanClass, "getShipDate", "setShipDate" );
            _shipDate.setShortDescription("Date of shipping.");
            PropertyDescriptor _shipMethodName = new PropertyDescriptor ( "shipMethodName", beanClass, "getShipMethodName", "setShipMethodName" );
            _shipMethodName.setShortDescription("Reference to preferred method of shipping.");
            PropertyDescriptor _shipMethodId = new PropertyDescriptor ( "shipMethodId", beanClass, "getShipMethodId", "setShipMethodId" );
            _shipMethodId.setShortDescription("Reference to preferred method of shipping.");
            PropertyDescriptor _shippingAddress = new PropertyDescriptor ( "shippingAddress", beanClass, "getShippingAddress", "setShippingAddress" );
            _shippingAddress.setShortDescription("Address to ship to.");
            PropertyDescriptor _subtotal = new PropertyDescriptor ( "subtotal", beanClass, "getSubtotal", null );
            _subtotal.setShortDescription("Gross subtotal; doesn't count taxes/amount already paid.");
            PropertyDescriptor _taxItemName = new PropertyDescriptor ( "taxItemName", beanClass, "getTaxItemName", "setTaxItemName" );
            _taxItemName.setShortDescription("Reference to detailed taxation information.");
            PropertyDescriptor _taxItemId = new PropertyDescriptor ( "taxItemId", beanClass, "getTaxItemId", "setTaxItemId" );
            _taxItemId.setShortDescription("Reference to detailed taxation information.");
            PropertyDescriptor _termsName = new PropertyDescriptor ( "termsName", beanClass, "getTermsName", "setTermsName" );
            _termsName.setShortDescription("Reference to terms of payment.");
            PropertyDescriptor _termsId = new PropertyDescriptor ( "termsId", beanClass, "getTermsId", "setTermsId" );
            _termsId.setShortDescription("Reference to terms of payment.");
            // Read-only; its description defines it as subtotal plus sales tax total.
            PropertyDescriptor _totalAmount = new PropertyDescriptor ( "totalAmount", beanClass, "getTotalAmount", null );
            _totalAmount.setShortDescription("Subtotal + SalesTaxTotal.");
            PropertyDescriptor _transactionDate = new PropertyDescriptor ( "transactionDate", beanClass, "getTransactionDate", "setTransactionDate" );
            _transactionDate.setShortDescription("Date of transaction.");

            // Callers receive properties in this array order, not the order they were created, and
            // _about comes last. A descriptor built above but left out of this list is silently
            // dropped.
            return new PropertyDescriptor[] { _ARAccountName, _ARAccountId, _itemName, _itemId, _itemAmount, _itemClassName, _itemClassId, _itemCount, _itemDescription, _itemGroupName, _itemGroupId, _itemQuantity, _itemRate, _itemRatePercent, _itemPriceLevelId, _itemPriceLevelName, _itemTaxCodeId, _itemTaxCodeName, _itemServiceDate, _billingAddress, _customerName, _customerId, _customerMessageName, _customerMessageId, _dueDate, _isPending, _isToBePrinted, _linkedTxnCount, _linkedTxnAmount, _linkedTxnDate, _linkedTxnId, _linkedTxnLinkType, _linkedTxnRefNumber, _linkedTxnType, _includeLinkedTxns, _memo, _PONumber, _QBAddRequestAggregate, _QBResponseAggregate, _QBConnectionString, _QBOpenCompanyFile, _QBConnectionMode, _QBRequestId, _QBXMLVersion, _refId, _refNumber, _salesRepName, _salesRepId, _salesTaxTotal, _shipDate, _shipMethodName, _shipMethodId, _shippingAddress, _subtotal, _taxItemName, _taxItemId, _termsName, _termsId, _totalAmount, _transactionDate, _about };
        }
        catch(IntrospectionException e) {
            // The failure is only printed. Returning null from getPropertyDescriptors tells the
            // Introspector to fall back to its own reflective analysis of the bean's properties.
            e.printStackTrace();
            return null;
        }

    }
    
    /** Cached About property editor class */
    public static Class aboutEditorClass;
    /** Cached Creditmemo class */
    public static Class creditmemoClass;
    /** Cached QBConnectionMode property editor class */
    public static Class connectionModeEditorClass;
    
    /**
     * Resolves a class by fully qualified name for the lazy caches above. It is also called while
     * the beanClass field is initialised, so it runs each time this BeanInfo is constructed unless
     * creditmemoClass is already cached.
     */
    public static Class class$(String className)
    {
        try 
        {
            // The one-argument Class.forName uses this class's loader and initialises the loaded
            // class.
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) 
        {
            // Rethrowing as NoClassDefFoundError turns a missing class into an Error. That Error
            // is not caught by the IntrospectionException handler in getPropertyDescriptors, so it
            // propagates to whoever requested the metadata.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
