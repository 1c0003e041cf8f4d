/*
 * Describes the dorvavel.Invoice bean to Java Beans introspection, so builder tools get its icons
 * and an explicit property list instead of deriving them from method names. The constructor
 * resolves the Invoice class once, caches it in a static field, and copies it into the instance
 * field that every descriptor binds to. getPropertyDescriptors pairs each property with named
 * accessor methods on that class, adds a short description, and hides the line-item,
 * linked-transaction and internal properties. It also attaches custom editors to About and
 * QBConnectionMode. Editor classes are resolved by name on first use and cached in static fields.
 * classForName turns a missing class into an Error, so neither the constructor nor
 * getPropertyDescriptors has to declare a checked exception.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/** 
 * BeanInfo class for the Invoice bean.
 * Supplies its icons and property descriptors
 */

public class InvoiceBeanInfo extends SimpleBeanInfo  {
    
    /**
     * Class every descriptor below is bound to. The constructor sets it before any other method
     * can run, so getPropertyDescriptors can rely on it being non-null.
     */
    public Class  invoiceClass;
    /**
     * Static caches shared by all instances and never reset; each stays null until first resolved.
     * invoiceClassCache is filled by the first constructor call, and the two editor classes by the
     * first getPropertyDescriptors call.
     */
    public static Class aboutEditorClass, invoiceClassCache, connectionModeEditorClass;
    
    /**
     * If dorvavel.Invoice cannot be loaded, classForName throws NoClassDefFoundError, so
     * construction fails instead of leaving invoiceClass null.
     */
    public InvoiceBeanInfo()
    {
        // The first instance resolves dorvavel.Invoice and stores it. Later instances reuse it. Two
        // threads racing here both resolve the same class, so the cache ends up holding the same
        // value either way.
        invoiceClass =  invoiceClassCache== null ? (invoiceClassCache = classForName("dorvavel.Invoice")) : invoiceClassCache;
    }
    
    /** Return icons for the component.
     * @param kind Icon spec
     * @return icon
     */
    public Image getIcon( int kind )
    {
        // Only the four BeanInfo icon constants are handled; any other kind value falls out of the
        // switch and reaches the null return.
        switch (kind) {
        case BeanInfo.ICON_COLOR_16x16:
            // loadImage resolves the path relative to this class's package, so the file is looked
            // up as dorvavel/img/gif16c/invoice.gif on the class path; it yields null if the
            // resource cannot be loaded.
            return loadImage("img/gif16c/invoice.gif");
            
        case BeanInfo.ICON_COLOR_32x32:
            return loadImage("img/gif32c/invoice.gif");
            
        case BeanInfo.ICON_MONO_16x16:
            // The mono kinds load the same GIF files as the color kinds of the same size, so a
            // tool asking for ICON_MONO_16x16 gets the same picture as for ICON_COLOR_16x16.
            return loadImage("img/gif16c/invoice.gif");
            
        case BeanInfo.ICON_MONO_32x32:
            return loadImage("img/gif32c/invoice.gif");
            
        } // end switch
        
        // Null tells the caller there is no icon for the requested kind.
        return null;
    } // end getIcon()
    
    /** BeanInfo extra properties
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        
        // All descriptors are built inside one try block, so the first IntrospectionException
        // abandons the whole list, not just the failing property.
        try {
            // Every descriptor here names its getter and setter explicitly. The constructor looks
            // them up on invoiceClass and throws IntrospectionException if a named method is
            // missing or the setter's parameter type does not match the getter's return type.
            PropertyDescriptor aboutDescriptor = new PropertyDescriptor("About",
                invoiceClass, "getAbout", "setAbout");
            // The editor class is resolved on the first call and reused afterwards. A missing
            // AboutPropertyEditor raises NoClassDefFoundError, which the catch below does not
            // intercept because it handles only IntrospectionException.
            aboutDescriptor.setPropertyEditorClass(aboutEditorClass == null ?
                (aboutEditorClass = classForName("dorvavel.AboutPropertyEditor")) : aboutEditorClass);
            
            // A null setter name makes the property read-only, so tools can display appliedAmount
            // but offer no way to change it.
            PropertyDescriptor appliedAmountDescriptor = new PropertyDescriptor("appliedAmount",
                invoiceClass, "getAppliedAmount", null);
            appliedAmountDescriptor.setShortDescription("Amount customer has paid on this invoice.");
            
            // Because the accessor names are passed explicitly, the leading capitals in
            // "ARAccountName" do not change which methods are found; renaming getARAccountName on
            // the bean breaks this line, not the property name.
            PropertyDescriptor accountNameDescriptor = new PropertyDescriptor("ARAccountName",
                invoiceClass, "getARAccountName", "setARAccountName");
            accountNameDescriptor.setShortDescription("Reference to the Accounts Receivable account where money goes.");
            
            PropertyDescriptor accountIdDescriptor = new PropertyDescriptor("ARAccountId",
                invoiceClass, "getARAccountId", "setARAccountId");
            accountIdDescriptor.setShortDescription("Reference to the Accounts Receivable account where money goes.");
            
            // Passing null for the whole-array getter and setter leaves only per-index access:
            // getItemName takes an int index and setItemName takes an index and a value. No
            // array-valued accessor is needed on the bean.
            IndexedPropertyDescriptor itemNameDescriptor = new IndexedPropertyDescriptor("itemName", invoiceClass,
                null, null, "getItemName", "setItemName" );
            itemNameDescriptor.setShortDescription("Line item property: Reference to the kind of item.");
            // A hidden descriptor is meant for tool use only, so ordinary property sheets leave
            // out each line-item field; code reaches them by index instead.
            itemNameDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemIdDescriptor = new IndexedPropertyDescriptor("itemId", invoiceClass,
                null, null, "getItemId", "setItemId" );
            itemIdDescriptor.setShortDescription("Line item property: Reference to the kind of item.");
            itemIdDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemAmountDescriptor = new IndexedPropertyDescriptor("itemAmount", invoiceClass,
                null, null, "getItemAmount", "setItemAmount" );
            itemAmountDescriptor.setShortDescription("Line item property: the total amount of this line.");
            itemAmountDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemClassNameDescriptor = new IndexedPropertyDescriptor("itemClassName", invoiceClass,
                null, null, "getItemClassName", "setItemClassName" );
            itemClassNameDescriptor.setShortDescription("Line item property: Reference to the class of the item.");
            itemClassNameDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemClassIdDescriptor = new IndexedPropertyDescriptor("itemClassId", invoiceClass,
                null, null, "getItemClassId", "setItemClassId" );
            itemClassIdDescriptor.setShortDescription("Line item property: Reference to the class of the item.");
            itemClassIdDescriptor.setHidden(true);
            
            // itemCount is the only plain (non-indexed) member of the line-item group. It has both
            // a getter and a setter, and is hidden like the indexed fields around it.
            PropertyDescriptor itemCountDescriptor = new PropertyDescriptor("itemCount", invoiceClass,
                "getItemCount", "setItemCount" );
            itemCountDescriptor.setShortDescription("Number of line items.");
            itemCountDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemDescriptionDescriptor = new IndexedPropertyDescriptor("itemDescription", invoiceClass,
                null, null, "getItemDescription", "setItemDescription" );
            itemDescriptionDescriptor.setShortDescription("Line item property: Description of item.");
            itemDescriptionDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemGroupNameDescriptor = new IndexedPropertyDescriptor("itemGroupName", invoiceClass,
                null, null, "getItemGroupName", "setItemGroupName" );
            itemGroupNameDescriptor.setShortDescription("Line item property: Reference to a group of line items.");
            itemGroupNameDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemGroupIdDescriptor = new IndexedPropertyDescriptor("itemGroupId", invoiceClass,
                null, null, "getItemGroupId", "setItemGroupId" );
            itemGroupIdDescriptor.setShortDescription("Line item property: Reference to a group of line items.");
            itemGroupIdDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemQuantityDescriptor = new IndexedPropertyDescriptor("itemQuantity", invoiceClass,
                null, null, "getItemQuantity", "setItemQuantity" );
            itemQuantityDescriptor.setShortDescription("Line item property: Quantity of item or item group.");
            itemQuantityDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemRateDescriptor = new IndexedPropertyDescriptor("itemRate", invoiceClass,
                null, null, "getItemRate", "setItemRate" );
            itemRateDescriptor.setShortDescription("Unit rate of item.");
            itemRateDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemRatePercentDescriptor = new IndexedPropertyDescriptor("itemRatePercent", invoiceClass,
                null, null, "getItemRatePercent", "setItemRatePercent" );
            itemRatePercentDescriptor.setShortDescription("Line item property: A markup or discount percentage.");
            itemRatePercentDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemPriceLevelIdDescriptor = new IndexedPropertyDescriptor("itemPriceLevelId", invoiceClass,
                null, null, "getItemPriceLevelId", "setItemPriceLevelId" );
            itemPriceLevelIdDescriptor.setShortDescription("Line Item Property: Specify custom pricing for specific customers.");
            itemPriceLevelIdDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemPriceLevelNameDescriptor = new IndexedPropertyDescriptor("itemPriceLevelName", invoiceClass,
                null, null, "getItemPriceLevelName", "setItemPriceLevelName" );
            itemPriceLevelNameDescriptor.setShortDescription("Line Item Property: Specify custom pricing for specific customers.");
            itemPriceLevelNameDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemTaxCodeIdDescriptor = new IndexedPropertyDescriptor("itemTaxCodeId", invoiceClass,
                null, null, "getItemTaxCodeId", "setItemTaxCodeId" );
            itemTaxCodeIdDescriptor.setShortDescription("Line item property: Sales tax information for this item.");
            itemTaxCodeIdDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemTaxCodeNameDescriptor = new IndexedPropertyDescriptor("itemTaxCodeName", invoiceClass,
                null, null, "getItemTaxCodeName", "setItemTaxCodeName" );
            itemTaxCodeNameDescriptor.setShortDescription("Line item property: Sales tax information for this item.");
            itemTaxCodeNameDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor itemServiceDateDescriptor = new IndexedPropertyDescriptor("itemServiceDate", invoiceClass,
                null, null, "getItemServiceDate", "setItemServiceDate" );
            itemServiceDateDescriptor.setShortDescription("Line item property: Date of service.");
            itemServiceDateDescriptor.setHidden(true);
            
            // No setter is named, so balanceRemaining is read-only, like appliedAmount,
            // salesTaxTotal and subtotal.
            PropertyDescriptor balanceRemainingDescriptor = new PropertyDescriptor("balanceRemaining",
                invoiceClass, "getBalanceRemaining", null);
            balanceRemainingDescriptor.setShortDescription("Balance remaining.");
            
            PropertyDescriptor billingAddressDescriptor = new PropertyDescriptor("billingAddress",
                invoiceClass, "getBillingAddress", "setBillingAddress");
            billingAddressDescriptor.setShortDescription("Address to bill to.");
            
            PropertyDescriptor customerNameDescriptor = new PropertyDescriptor("customerName",
                invoiceClass, "getCustomerName","setCustomerName");
            customerNameDescriptor.setShortDescription("A reference to the customer or customer job.");
            
            PropertyDescriptor customerIdDescriptor = new PropertyDescriptor("customerId",
                invoiceClass, "getCustomerId","setCustomerId");
            customerIdDescriptor.setShortDescription("A reference to the customer or customer job.");
            
            PropertyDescriptor customerMessageNameDescriptor = new PropertyDescriptor("customerMessageName",
                invoiceClass, "getCustomerMessageName", "setCustomerMessageName");
            customerMessageNameDescriptor.setShortDescription("Reference to message to appear to customer.");
            
            PropertyDescriptor customerMessageIdDescriptor = new PropertyDescriptor("customerMessageId",
                invoiceClass, "getCustomerMessageId", "setCustomerMessageId");
            customerMessageIdDescriptor.setShortDescription("Reference to message to appear to customer.");
            
            PropertyDescriptor dueDateDescriptor = new PropertyDescriptor("dueDate",
                invoiceClass, "getDueDate", "setDueDate");
            dueDateDescriptor.setShortDescription("Date when payment is due.");
            
            // The doubled prefix in isIsFinanceCharge is the exact method that must exist on
            // Invoice, since the name is given explicitly and not derived from "isFinanceCharge".
            // With no setter, the flag is read-only.
            PropertyDescriptor isFinanceChargeDescriptor = new PropertyDescriptor("isFinanceCharge",
                invoiceClass, "isIsFinanceCharge", null);
            isFinanceChargeDescriptor.setShortDescription("If true, this invoice includes a finance charge.");
            
            // isPaid is read-only in the same way as isFinanceCharge.
            PropertyDescriptor isPaidDescriptor = new PropertyDescriptor("isPaid",
                invoiceClass, "isIsPaid", null);
            isPaidDescriptor.setShortDescription("Indicates whether this invoice has been paid.");
            
            // Unlike isPaid, isPending also names a setter, so setIsPending must accept the same
            // type isIsPending returns.
            PropertyDescriptor isPendingDescriptor = new PropertyDescriptor("isPending",
                invoiceClass, "isIsPending",  "setIsPending");
            isPendingDescriptor.setShortDescription("If true, this transaction has not been completed.");
            
            PropertyDescriptor isToBePrintedDescriptor = new PropertyDescriptor("isToBePrinted",
                invoiceClass, "isIsToBePrinted", "setIsToBePrinted");
            isToBePrintedDescriptor.setShortDescription("Whether this transaction is to be printed.");
            
            // The linked-transaction group is read-only throughout: the count has no setter, and
            // every indexed member below passes null for the indexed setter as well.
            PropertyDescriptor linkedTxnCountDescriptor = new PropertyDescriptor("linkedTxnCount",
                invoiceClass, "getLinkedTxnCount", null);
            linkedTxnCountDescriptor.setShortDescription("Linked Transaction property: Number of linked transactions.");
            linkedTxnCountDescriptor.setHidden(true);
            
            // Only the indexed getter is named, so a linked transaction's amount is read one index
            // at a time and cannot be written through this descriptor.
            IndexedPropertyDescriptor linkedTxnAmountDescriptor = new IndexedPropertyDescriptor(
                "linkedTxnAmount", invoiceClass, null, null, "getLinkedTxnAmount", null );
            linkedTxnAmountDescriptor.setShortDescription("Linked Transaction property: The amount of the transaction.");
            linkedTxnAmountDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor linkedTxnDateDescriptor = new IndexedPropertyDescriptor(
                "linkedTxnDate", invoiceClass, null, null, "getLinkedTxnDate", null );
            linkedTxnDateDescriptor.setShortDescription("Linked Transaction property: The date of the transaction.");
            linkedTxnDateDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor linkedTxnIdDescriptor = new IndexedPropertyDescriptor(
                "linkedTxnId", invoiceClass, null, null, "getLinkedTxnId", null );
            linkedTxnIdDescriptor.setShortDescription("Linked Transaction property: Reference to the kind of item.");
            linkedTxnIdDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor linkedTxnLinkTypeDescriptor = new IndexedPropertyDescriptor(
                "linkedTxnLinkType", invoiceClass, null, null, "getLinkedTxnLinkType", null );
            linkedTxnLinkTypeDescriptor.setShortDescription(
                "Linked Transaction property: Indicates the nature of the link between the transactions.");
            linkedTxnLinkTypeDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor linkedTxnRefNumberDescriptor = new IndexedPropertyDescriptor(
                "linkedTxnRefNumber", invoiceClass, null, null, "getLinkedTxnRefNumber", null );
            linkedTxnRefNumberDescriptor.setShortDescription(
                "Linked Transaction property: Reference number for the linked transaction.");
            linkedTxnRefNumberDescriptor.setHidden(true);
            
            IndexedPropertyDescriptor linkedTxnTypeDescriptor = new IndexedPropertyDescriptor(
                "linkedTxnType", invoiceClass, null, null, "getLinkedTxnType", null );
            linkedTxnTypeDescriptor.setShortDescription("Linked Transaction property: The type of the transaction.");
            linkedTxnTypeDescriptor.setHidden(true);
            
            // Unlike the linkedTxn values it relates to, includeLinkedTxns is visible and
            // writable, so it shows up on a normal property sheet.
            PropertyDescriptor includeLinkedTxnsDescriptor = new PropertyDescriptor("includeLinkedTxns",
                invoiceClass, "isIncludeLinkedTxns", "setIncludeLinkedTxns");
            includeLinkedTxnsDescriptor.setShortDescription("Indicates whether to include linked transactions in the response.");
            
            PropertyDescriptor memoDescriptor = new PropertyDescriptor("memo",
                invoiceClass, "getMemo", "setMemo");
            memoDescriptor.setShortDescription("Memo to appear on internal reports only.");
            
            PropertyDescriptor poNumberDescriptor = new PropertyDescriptor("PONumber",
                invoiceClass, "getPONumber", "setPONumber");
            poNumberDescriptor.setShortDescription("P.O. number.");
            
            // Both request aggregates (Add here, Update further below) are read-only, while the
            // response aggregate that follows names a setter.
            PropertyDescriptor addRequestAggregateDescriptor = new PropertyDescriptor("QBAddRequestAggregate",
                invoiceClass, "getQBAddRequestAggregate", null);
            addRequestAggregateDescriptor.setShortDescription("Request aggregate for an Add.");
            
            PropertyDescriptor responseAggregateDescriptor = new PropertyDescriptor("QBResponseAggregate",
                invoiceClass, "getQBResponseAggregate", "setQBResponseAggregate");
            responseAggregateDescriptor.setShortDescription("The last XML response aggregate received from QuickBooks.");
            
            PropertyDescriptor connectionStringDescriptor = new PropertyDescriptor("QBConnectionString",
                invoiceClass, "getQBConnectionString","setQBConnectionString");
            connectionStringDescriptor.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");
            
            // Read-only and hidden, so the open company file is neither shown nor editable on a
            // normal property sheet.
            PropertyDescriptor openCompanyFileDescriptor = new PropertyDescriptor("QBOpenCompanyFile",
                invoiceClass, "getQBOpenCompanyFile", null);
            openCompanyFileDescriptor.setShortDescription("The file currently open in QuickBooks.");
            openCompanyFileDescriptor.setHidden(true);
            
            PropertyDescriptor connectionModeDescriptor = new PropertyDescriptor("QBConnectionMode",
                invoiceClass, "getQBConnectionMode", "setQBConnectionMode");
            connectionModeDescriptor.setShortDescription("The mode of connection to QuickBooks.");
            // Attaches the connection-mode editor, which shows the integer mode as one of its tag
            // names. That editor casts the value to Integer, so getQBConnectionMode must return an
            // int or Integer. A missing editor class raises NoClassDefFoundError, as for About.
            connectionModeDescriptor.setPropertyEditorClass(connectionModeEditorClass == null ?
                (connectionModeEditorClass = classForName("dorvavel.InvoiceQBConnectionModePropertyEditor")) : connectionModeEditorClass);
            
            // requestId and xmlVersion both name setters but are hidden, so they can be set from
            // code yet stay off ordinary property sheets.
            PropertyDescriptor requestIdDescriptor = new PropertyDescriptor("QBRequestId",
                invoiceClass, "getQBRequestId", "setQBRequestId");
            requestIdDescriptor.setShortDescription("The Id of the next message to be sent to QuickBooks.");
            requestIdDescriptor.setHidden(true);
            
            PropertyDescriptor xmlVersionDescriptor = new PropertyDescriptor("QBXMLVersion",
                invoiceClass, "getQBXMLVersion", "setQBXMLVersion");
            xmlVersionDescriptor.setShortDescription("The version of QBXML used in the outgoing message.");
            xmlVersionDescriptor.setHidden(true);
            
            PropertyDescriptor updateRequestAggregateDescriptor = new PropertyDescriptor("QBUpdateRequestAggregate",
                invoiceClass, "getQBUpdateRequestAggregate", null);
            updateRequestAggregateDescriptor.setShortDescription("Request aggregate for an Update.");
            
            // refId has no setter and is hidden, so it is only ever read back from the bean.
            PropertyDescriptor refIdDescriptor = new PropertyDescriptor("refId",
                invoiceClass, "getRefId", null);
            refIdDescriptor.setShortDescription("An alphanumerical identifier generated by the server.");
            refIdDescriptor.setHidden(true);
            
            PropertyDescriptor refNumberDescriptor = new PropertyDescriptor("refNumber",
                invoiceClass, "getRefNumber", "setRefNumber");
            refNumberDescriptor.setShortDescription("Reference number for the transaction.");
            
            PropertyDescriptor salesRepNameDescriptor = new PropertyDescriptor("salesRepName",
                invoiceClass, "getSalesRepName", "setSalesRepName");
            salesRepNameDescriptor.setShortDescription("Reference to (initials of) sales rep.");
            
            PropertyDescriptor salesRepIdDescriptor = new PropertyDescriptor("salesRepId",
                invoiceClass, "getSalesRepId", "setSalesRepId");
            salesRepIdDescriptor.setShortDescription("Reference to (initials of) sales rep.");
            
            PropertyDescriptor salesTaxTotalDescriptor = new PropertyDescriptor("salesTaxTotal",
                invoiceClass, "getSalesTaxTotal", null);
            salesTaxTotalDescriptor.setShortDescription("Total amount of sales tax.");
            
            PropertyDescriptor shipDateDescriptor = new PropertyDescriptor("shipDate",
                invoiceClass, "getShipDate", "setShipDate");
            shipDateDescriptor.setShortDescription("Date of shipping.");
            
            PropertyDescriptor shipMethodNameDescriptor = new PropertyDescriptor("shipMethodName",
                invoiceClass, "getShipMethodName", "setShipMethodName");
            shipMethodNameDescriptor.setShortDescription("Reference to preferred method of shipping.");
            
            PropertyDescriptor shipMethodIdDescriptor = new PropertyDescriptor("shipMethodId",
                invoiceClass, "getShipMethodId", "setShipMethodId");
            shipMethodIdDescriptor.setShortDescription("Reference to preferred method of shipping.");
            
            PropertyDescriptor shippingAddressDescriptor = new PropertyDescriptor("shippingAddress",
                invoiceClass, "getShippingAddress", "setShippingAddress");
            shippingAddressDescriptor.setShortDescription("Address to ship to.");
            
            // Read-only like salesTaxTotal; neither total can be set through this descriptor.
            PropertyDescriptor subtotalDescriptor = new PropertyDescriptor("subtotal",
                invoiceClass, "getSubtotal", null);
            subtotalDescriptor.setShortDescription("Gross subtotal; doesn't count taxes/amount already paid.");
            
            PropertyDescriptor taxItemNameDescriptor = new PropertyDescriptor("taxItemName",
                invoiceClass, "getTaxItemName", "setTaxItemName");
            taxItemNameDescriptor.setShortDescription("Reference to detailed taxation information.");
            
            PropertyDescriptor taxItemIdDescriptor = new PropertyDescriptor("taxItemId",
                invoiceClass, "getTaxItemId", "setTaxItemId");
            taxItemIdDescriptor.setShortDescription("Reference to detailed taxation information.");
            
            PropertyDescriptor termsNameDescriptor = new PropertyDescriptor("termsName",
                invoiceClass, "getTermsName", "setTermsName");
            termsNameDescriptor.setShortDescription("Reference to terms of payment.");
            
            PropertyDescriptor termsIdDescriptor = new PropertyDescriptor("termsId",
                invoiceClass, "getTermsId", "setTermsId");
            termsIdDescriptor.setShortDescription("Reference to terms of payment.");
            
            PropertyDescriptor transactionDateDescriptor = new PropertyDescriptor("transactionDate",
                invoiceClass, "getTransactionDate", "setTransactionDate");
            transactionDateDescriptor.setShortDescription("Date of transaction.");
            
            
            
            // Every descriptor built above appears once. About is built first but placed last, and
            // this order is the order callers receive.
            PropertyDescriptor rtn[] = {
                appliedAmountDescriptor, accountNameDescriptor, accountIdDescriptor, itemNameDescriptor, itemIdDescriptor,
                itemAmountDescriptor, itemClassNameDescriptor, itemClassIdDescriptor, itemCountDescriptor, itemDescriptionDescriptor, itemGroupNameDescriptor, itemGroupIdDescriptor,
                itemQuantityDescriptor, itemRateDescriptor, itemRatePercentDescriptor, itemPriceLevelIdDescriptor, itemPriceLevelNameDescriptor, itemTaxCodeIdDescriptor, itemTaxCodeNameDescriptor,
                itemServiceDateDescriptor, balanceRemainingDescriptor, billingAddressDescriptor, customerNameDescriptor, customerIdDescriptor, customerMessageNameDescriptor, customerMessageIdDescriptor,
                dueDateDescriptor, isFinanceChargeDescriptor, isPaidDescriptor, isPendingDescriptor, isToBePrintedDescriptor, linkedTxnCountDescriptor, linkedTxnAmountDescriptor,
                linkedTxnDateDescriptor, linkedTxnIdDescriptor, linkedTxnLinkTypeDescriptor, linkedTxnRefNumberDescriptor, linkedTxnTypeDescriptor, includeLinkedTxnsDescriptor, memoDescriptor,
                poNumberDescriptor, addRequestAggregateDescriptor, responseAggregateDescriptor, connectionStringDescriptor, openCompanyFileDescriptor, connectionModeDescriptor, requestIdDescriptor,
                xmlVersionDescriptor, updateRequestAggregateDescriptor, refIdDescriptor, refNumberDescriptor, salesRepNameDescriptor, salesRepIdDescriptor,
                salesTaxTotalDescriptor, shipDateDescriptor, shipMethodNameDescriptor, shipMethodIdDescriptor, shippingAddressDescriptor, subtotalDescriptor,
                taxItemNameDescriptor, taxItemIdDescriptor, termsNameDescriptor, termsIdDescriptor, transactionDateDescriptor, aboutDescriptor
            };
            // A new array is built on every call, and every accessor lookup is repeated, so
            // changes a caller makes to the returned array do not reach later callers.
            return rtn;
        }
        catch (IntrospectionException e) {
            // After printing the trace, returning null tells the introspector to fall back to
            // automatic analysis of Invoice. All the descriptions, hidden flags and custom editors
            // above are then lost, not just the one property that failed.
            e.printStackTrace();
            return null;
        }
    }// end getPropertyDescriptors()
    
    /**
     * Wraps Class.forName so callers need no checked-exception handling. A ClassNotFoundException
     * becomes a NoClassDefFoundError that keeps only its message.
     */
    public static Class classForName(String clsName)
    {
        try         {
            // The one-argument form loads with this class's loader and initializes the class it
            // loads.
            return Class.forName (clsName);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError (e.getMessage());
        }
    } // end classForName()
}
