/*
 * Describes the dorvavel.Cccredit bean to JavaBeans introspection by handing out hand-built
 * property descriptors and icons instead of letting the Introspector discover them by reflection.
 * Each getPropertyDescriptors call builds fresh descriptors against beanClass. That class is
 * resolved once by name and then shared through a static cache, and the two custom editor classes
 * are cached the same way. Indexed line properties are registered through their per-index
 * accessors only, and many properties are flagged hidden for builder tools. A lookup failure
 * surfaces either as a null descriptor array or, for a class missing from the classpath, as a
 * NoClassDefFoundError from classForName.
 */
package dorvavel;

import java.awt.Image;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Extends SimpleBeanInfo, whose defaults report no explicit information for every aspect not
 * overridden here, so events, methods and the bean descriptor are still found by reflection.
 */
public class CccreditBeanInfo extends SimpleBeanInfo {

    /**
     * Evaluated on each instance construction: the first instance loads dorvavel.Cccredit by name
     * and stores it in the static cache, and later ones reuse it; if the class can't be found,
     * construction fails with NoClassDefFoundError.
     */
    public Class       beanClass = cccreditClassCache == null ? (cccreditClassCache = classForName("dorvavel.Cccredit")) : cccreditClassCache;

    /**
     *  Gets the bean's <code>PropertyDescriptor</code>s.
     *
     *  @return An array of PropertyDescriptors describing the editable
     *  properties supported by this bean, or null if introspection fails.
     *  <p>
     *  If a property is indexed, then its entry in the result array will
     *  belong to the IndexedPropertyDescriptor subclass of PropertyDescriptor.
     *  A client of getPropertyDescriptors can use "instanceof" to check
     *  if a given PropertyDescriptor is an IndexedPropertyDescriptor.
     */

    public PropertyDescriptor[] getPropertyDescriptors() {
    // All descriptors are built inside one try, so a single accessor name that doesn't resolve on
    // beanClass aborts the whole list rather than dropping just that property.
    try {
            // Explicit getter and setter names are checked against beanClass here; the constructor
            // throws IntrospectionException if either method is absent or has the wrong signature.
            PropertyDescriptor _About = new PropertyDescriptor ( "About", beanClass, "getAbout", "setAbout" );
            // The About property gets its own editor class, loaded by name on the first call and
            // kept in aboutEditorClass so later calls skip the lookup.
            _About.setPropertyEditorClass(aboutEditorClass == null ? (aboutEditorClass = classForName("dorvavel.AboutPropertyEditor")) : aboutEditorClass);

            // Name and Id variants of the same reference carry the same short description, here
            // and for the expense, payee and item references below.
            PropertyDescriptor _accountName = new PropertyDescriptor ( "accountName", beanClass, "getAccountName", "setAccountName" );
            _accountName.setShortDescription ( "Reference to the bank or credit card company." );
            PropertyDescriptor _accountId = new PropertyDescriptor ( "accountId", beanClass, "getAccountId", "setAccountId" );
            _accountId.setShortDescription ( "Reference to the bank or credit card company." );
            // A null write method makes amount read-only: tools see a getter but no setter, and no
            // setAmount method is looked up.
            PropertyDescriptor _amount = new PropertyDescriptor ( "amount", beanClass, "getAmount", null );
            _amount.setShortDescription ( "Amount of transaction." );
            // Passing null for both array accessors registers only the indexed forms, so
            // getExpenseAccountName and setExpenseAccountName must take an int index; no
            // whole-array getter or setter is expected on the bean.
            IndexedPropertyDescriptor _expenseAccountName = new IndexedPropertyDescriptor ( "expenseAccountName", beanClass, null, null, "getExpenseAccountName", "setExpenseAccountName" );
            _expenseAccountName.setShortDescription ( "Expense line property: the account for this expense." );
            // Hidden descriptors stay in the returned array and remain usable from code, but the
            // flag tells builder tools to keep them off their property sheets.
            _expenseAccountName.setHidden(true);
            IndexedPropertyDescriptor _expenseAccountId = new IndexedPropertyDescriptor ( "expenseAccountId", beanClass, null, null, "getExpenseAccountId", "setExpenseAccountId" );
            _expenseAccountId.setShortDescription ( "Expense line property: the account for this expense." );
            _expenseAccountId.setHidden(true);
            IndexedPropertyDescriptor _expenseAmount = new IndexedPropertyDescriptor ( "expenseAmount", beanClass, null, null, "getExpenseAmount", "setExpenseAmount" );
            _expenseAmount.setShortDescription ( "Expense line property: amount of the expense." );
            _expenseAmount.setHidden(true);
            IndexedPropertyDescriptor _expenseClassName = new IndexedPropertyDescriptor ( "expenseClassName", beanClass, null, null, "getExpenseClassName", "setExpenseClassName" );
            _expenseClassName.setShortDescription ( "Expense line property: class of the expense." );
            _expenseClassName.setHidden(true);
            IndexedPropertyDescriptor _expenseClassId = new IndexedPropertyDescriptor ( "expenseClassId", beanClass, null, null, "getExpenseClassId", "setExpenseClassId" );
            _expenseClassId.setShortDescription ( "Expense line property: class of the expense." );
            _expenseClassId.setHidden(true);
            // expenseCount is a plain, non-indexed property with both accessors, unlike the
            // indexed expense fields around it.
            PropertyDescriptor _expenseCount = new PropertyDescriptor ( "expenseCount", beanClass, "getExpenseCount", "setExpenseCount" );
            _expenseCount.setShortDescription ( "Expense line property: Number of expenses." );
            _expenseCount.setHidden(true);
            IndexedPropertyDescriptor _expenseCustomerName = new IndexedPropertyDescriptor ( "expenseCustomerName", beanClass, null, null, "getExpenseCustomerName", "setExpenseCustomerName" );
            _expenseCustomerName.setShortDescription ( "Expense line property: The customer for whom the expense was undertaken." );
            _expenseCustomerName.setHidden(true);
            IndexedPropertyDescriptor _expenseCustomerId = new IndexedPropertyDescriptor ( "expenseCustomerId", beanClass, null, null, "getExpenseCustomerId", "setExpenseCustomerId" );
            _expenseCustomerId.setShortDescription ( "Expense line property: The customer for whom the expense was undertaken." );
            _expenseCustomerId.setHidden(true);
            IndexedPropertyDescriptor _expenseMemo = new IndexedPropertyDescriptor ( "expenseMemo", beanClass, null, null, "getExpenseMemo", "setExpenseMemo" );
            _expenseMemo.setShortDescription ( "Expense line property: Memo for this line." );
            _expenseMemo.setHidden(true);
            IndexedPropertyDescriptor _expenseBillableStatus = new IndexedPropertyDescriptor ( "expenseBillableStatus", beanClass, null, null, "getExpenseBillableStatus", "setExpenseBillableStatus" );
            _expenseBillableStatus.setShortDescription ( "Expense line property: Billing status of this expense line." );
            _expenseBillableStatus.setHidden(true);
            // refId has only a getter and is hidden, so tools neither show nor edit it.
            PropertyDescriptor _refId = new PropertyDescriptor ( "refId", beanClass, "getRefId", null );
            _refId.setShortDescription ( "An alphanumerical identifier generated by the server." );
            _refId.setHidden(true);
            PropertyDescriptor _memo = new PropertyDescriptor ( "memo", beanClass, "getMemo", "setMemo" );
            _memo.setShortDescription ( "Memo to appear on internal reports only." );
            PropertyDescriptor _payeeName = new PropertyDescriptor ( "payeeName", beanClass, "getPayeeName", "setPayeeName" );
            _payeeName.setShortDescription ( "Reference to entity from whom merchandise was purchased." );
            PropertyDescriptor _payeeId = new PropertyDescriptor ( "payeeId", beanClass, "getPayeeId", "setPayeeId" );
            _payeeId.setShortDescription ( "Reference to entity from whom merchandise was purchased." );
            PropertyDescriptor _QBResponseAggregate = new PropertyDescriptor ( "QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate" );
            _QBResponseAggregate.setShortDescription ( "The last XML response aggregate received from QuickBooks." );
            PropertyDescriptor _QBConnectionString = new PropertyDescriptor ( "QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString" );
            _QBConnectionString.setShortDescription ( "An aggregate consisting of various QuickBooks connection properties." );
            // The open company file and the request id and XML version below are hidden, and the
            // company file property is read-only as well.
            PropertyDescriptor _QBOpenCompanyFile = new PropertyDescriptor ( "QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null );
            _QBOpenCompanyFile.setShortDescription ( "The file currently open in QuickBooks." );
            _QBOpenCompanyFile.setHidden(true);
            PropertyDescriptor _QBConnectionMode = new PropertyDescriptor ( "QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode" );
            _QBConnectionMode.setShortDescription ( "The mode of connection to QuickBooks." );
            // Connection mode uses an editor that shows its integer values as named choices; its
            // class is cached statically just like the About editor.
            _QBConnectionMode.setPropertyEditorClass(connectionModeEditorClass == null ? (connectionModeEditorClass = classForName("dorvavel.CccreditQBConnectionModePropertyEditor")) : connectionModeEditorClass);

            PropertyDescriptor _QBRequestId = new PropertyDescriptor ( "QBRequestId", beanClass, "getQBRequestId", "setQBRequestId" );
            _QBRequestId.setShortDescription ( "The Id of the next message to be sent to QuickBooks." );
            _QBRequestId.setHidden(true);
            PropertyDescriptor _QBXMLVersion = new PropertyDescriptor ( "QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion" );
            _QBXMLVersion.setShortDescription ( "The version of QBXML used in the outgoing message." );
            _QBXMLVersion.setHidden(true);
            PropertyDescriptor _refNumber = new PropertyDescriptor ( "refNumber", beanClass, "getRefNumber", "setRefNumber" );
            _refNumber.setShortDescription ( "Reference number for the transaction." );
            IndexedPropertyDescriptor _itemName = new IndexedPropertyDescriptor ( "itemName", beanClass, null, null, "getItemName", "setItemName" );
            _itemName.setShortDescription ( "Line item property: Reference to the kind of item." );
            _itemName.setHidden(true);
            IndexedPropertyDescriptor _itemId = new IndexedPropertyDescriptor ( "itemId", beanClass, null, null, "getItemId", "setItemId" );
            _itemId.setShortDescription ( "Line item property: Reference to the kind of item." );
            _itemId.setHidden(true);
            IndexedPropertyDescriptor _itemAmount = new IndexedPropertyDescriptor ( "itemAmount", beanClass, null, null, "getItemAmount", "setItemAmount" );
            _itemAmount.setShortDescription ( "Line item property: the total amount of this line." );
            _itemAmount.setHidden(true);
            IndexedPropertyDescriptor _itemClassName = new IndexedPropertyDescriptor ( "itemClassName", beanClass, null, null, "getItemClassName", "setItemClassName" );
            _itemClassName.setShortDescription ( "Line item property: Reference to the class of the item." );
            _itemClassName.setHidden(true);
            IndexedPropertyDescriptor _itemClassId = new IndexedPropertyDescriptor ( "itemClassId", beanClass, null, null, "getItemClassId", "setItemClassId" );
            _itemClassId.setShortDescription ( "Line item property: Reference to the class of the item." );
            _itemClassId.setHidden(true);
            IndexedPropertyDescriptor _itemCost = new IndexedPropertyDescriptor ( "itemCost", beanClass, null, null, "getItemCost", "setItemCost" );
            _itemCost.setShortDescription ( "Line item property: Unit cost for item." );
            _itemCost.setHidden(true);
            // itemCount, like expenseCount, is a plain hidden property rather than an indexed one.
            PropertyDescriptor _itemCount = new PropertyDescriptor ( "itemCount", beanClass, "getItemCount", "setItemCount" );
            _itemCount.setShortDescription ( "Number of line items." );
            _itemCount.setHidden(true);
            IndexedPropertyDescriptor _itemCustomerName = new IndexedPropertyDescriptor ( "itemCustomerName", beanClass, null, null, "getItemCustomerName", "setItemCustomerName" );
            _itemCustomerName.setShortDescription ( "Line item property: A reference to customer for whom the item was ordered." );
            _itemCustomerName.setHidden(true);
            IndexedPropertyDescriptor _itemCustomerId = new IndexedPropertyDescriptor ( "itemCustomerId", beanClass, null, null, "getItemCustomerId", "setItemCustomerId" );
            _itemCustomerId.setShortDescription ( "Line item property: A reference to customer for whom the item was ordered." );
            _itemCustomerId.setHidden(true);
            IndexedPropertyDescriptor _itemDescription = new IndexedPropertyDescriptor ( "itemDescription", beanClass, null, null, "getItemDescription", "setItemDescription" );
            _itemDescription.setShortDescription ( "Line item property: Description of item." );
            _itemDescription.setHidden(true);
            IndexedPropertyDescriptor _itemGroupName = new IndexedPropertyDescriptor ( "itemGroupName", beanClass, null, null, "getItemGroupName", "setItemGroupName" );
            _itemGroupName.setShortDescription ( "Line item property: Reference to a group of line items." );
            _itemGroupName.setHidden(true);
            IndexedPropertyDescriptor _itemGroupId = new IndexedPropertyDescriptor ( "itemGroupId", beanClass, null, null, "getItemGroupId", "setItemGroupId" );
            _itemGroupId.setShortDescription ( "Line item property: Reference to a group of line items." );
            _itemGroupId.setHidden(true);
            IndexedPropertyDescriptor _itemQuantity = new IndexedPropertyDescriptor ( "itemQuantity", beanClass, null, null, "getItemQuantity", "setItemQuantity" );
            _itemQuantity.setShortDescription ( "Line item property: Quantity of item or item group." );
            _itemQuantity.setHidden(true);
            IndexedPropertyDescriptor _itemBillableStatus = new IndexedPropertyDescriptor ( "itemBillableStatus", beanClass, null, null, "getItemBillableStatus", "setItemBillableStatus" );
            _itemBillableStatus.setShortDescription ( "Line item property: Billing status of this item." );
            _itemBillableStatus.setHidden(true);
            PropertyDescriptor _transactionDate = new PropertyDescriptor ( "transactionDate", beanClass, "getTransactionDate", "setTransactionDate" );
            _transactionDate.setShortDescription ( "Date of transaction." );
            // QBAddRequestAggregate has no setter, so it is exposed to tools as read-only.
            PropertyDescriptor _QBAddRequestAggregate = new PropertyDescriptor ( "QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null );
            _QBAddRequestAggregate.setShortDescription ( "Request aggregate for an Add." );
            // The array holds all 41 descriptors built above, with About placed last although it
            // was created first; a descriptor that is built but left out of this list stays
            // invisible to introspection, so any new property needs both steps.
            return new PropertyDescriptor[] { _accountName, _accountId, _amount, _expenseAccountName, _expenseAccountId, _expenseAmount, _expenseClassName, _expenseClassId, _expenseCount, _expenseCustomerName, _expenseCustomerId, _expenseMemo, _expenseBillableStatus, _refId, _memo, _payeeName, _payeeId, _QBResponseAggregate, _QBConnectionString, _QBOpenCompanyFile, _QBConnectionMode, _QBRequestId, _QBXMLVersion, _refNumber, _itemName, _itemId, _itemAmount, _itemClassName, _itemClassId, _itemCost, _itemCount, _itemCustomerName, _itemCustomerId, _itemDescription, _itemGroupName, _itemGroupId, _itemQuantity, _itemBillableStatus, _transactionDate, _QBAddRequestAggregate, _About };
        }
        catch(IntrospectionException e) {
            // On failure the stack trace goes to standard error and null is returned, which the
            // BeanInfo contract treats as no explicit descriptors, so the Introspector falls back
            // to reflecting over the bean's methods.
            e.printStackTrace();
            return null;
        }
    }

   /**
    *  Gets the bean's <code>icons</code>.
    *
    *  @param  iconKind  The kind of icon requested.  This should be
    *      one of the constants ICON_COLOR_16x16, ICON_COLOR_32x32,
    *      ICON_MONO_16x16, or ICON_MONO_32x32.
    *  @return  An image object representing the requested icon, or
    *      null for an unknown icon kind.
    */
    public Image getIcon(int iconKind) {
        // Both sizes are served from GIF resources that loadImage resolves relative to this
        // class's package; loadImage yields null when the resource is absent.
        switch ( iconKind ) {
            case ICON_COLOR_16x16:
                return loadImage( "img/gif16c/cccredit.gif" );
            case ICON_COLOR_32x32:
                return loadImage( "img/gif32c/cccredit.gif" );
            case ICON_MONO_16x16:
                // Monochrome requests reuse the colour image of the same size, e.g.
                // ICON_MONO_16x16 loads the same file as ICON_COLOR_16x16.
                return loadImage( "img/gif16c/cccredit.gif" );
            case ICON_MONO_32x32:
                return loadImage( "img/gif32c/cccredit.gif" );
            default:
                return null;
        }
    }

    /**
     * Editor classes shared by all instances; each stays null until its first load in
     * getPropertyDescriptors.
     */
    public static Class aboutEditorClass;
    public static Class connectionModeEditorClass;

    // Lazily loaded bean class, shared by all instances.
    public static Class cccreditClassCache;

    /**
     * Wraps Class.forName so class lookups can sit inside field initializers and conditional
     * expressions without a try block; the checked ClassNotFoundException becomes an unchecked
     * NoClassDefFoundError carrying the same message.
     */
    public static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // This error is not caught in getPropertyDescriptors, so it propagates to whoever
            // asked the Introspector rather than turning into a null result.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
