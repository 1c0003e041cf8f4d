/*
 * Describes the Cccharge bean to JavaBeans introspection: getIcon hands out bundled GIF icons, and
 * getPropertyDescriptors builds a fixed descriptor array over beanClass. Per-line properties are
 * marked hidden, and properties with no setter are read-only. Two properties get custom editors,
 * one of them CcchargeQBConnectionModePropertyEditor, which maps connection-mode ints to tag
 * names. Builder tools see the bean through this metadata rather than through plain reflection, as
 * long as the array is built without error.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class CcchargeBeanInfo extends SimpleBeanInfo {

	/**
	 * Bean class that every descriptor is bound to; each accessor name given below is looked up on
	 * it, so it must declare each one with a fitting signature. It is read on each call to
	 * getPropertyDescriptors, so reassigning it before that call changes which class the
	 * descriptors describe.
	 */
	public Class beanClass = dorvavel.Cccharge.class;

	/**
	 * Maps the four standard icon kinds to GIF resources loaded through SimpleBeanInfo.loadImage,
	 * which resolves the path relative to this class and yields null if the resource cannot be
	 * read. Only 16x16 and 32x32 sizes exist; for example, ICON_COLOR_32x32 gives
	 * img/gif32c/cccharge.gif.
	 */
	public Image getIcon(int iconKind) {
		switch(iconKind) {
			case BeanInfo.ICON_COLOR_16x16:
				return loadImage("img/gif16c/cccharge.gif");
			case BeanInfo.ICON_COLOR_32x32:
				return loadImage("img/gif32c/cccharge.gif");
			// Monochrome requests get the same color images as the color kinds of the same size,
			// so both kinds return identical pictures.
			case BeanInfo.ICON_MONO_16x16:
				return loadImage("img/gif16c/cccharge.gif");
			case BeanInfo.ICON_MONO_32x32:
				return loadImage("img/gif32c/cccharge.gif");
			// Any other kind falls out of the switch to the null return, which tells the tool that
			// no icon is available.
			default:
		}

		return null;
	}

	/**
	 * Builds one descriptor per exposed property, each bound by name to a getter and setter on
	 * beanClass. A PropertyDescriptor constructor throws IntrospectionException when a named
	 * method is absent or its signature does not fit. A single mismatch therefore abandons the
	 * whole array, and the catch below returns null instead.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// About has no short description; its display and editing are handed to
			// AboutPropertyEditor.
			PropertyDescriptor AboutRec = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout"); 
			AboutRec.setPropertyEditorClass(dorvavel.AboutPropertyEditor.class);

			PropertyDescriptor accountNameRec = new PropertyDescriptor("accountName", beanClass, "getAccountName", "setAccountName"); 
			accountNameRec.setShortDescription("Reference to the bank or credit card company.");

			PropertyDescriptor accountIdRec = new PropertyDescriptor("accountId", beanClass, "getAccountId", "setAccountId"); 
			accountIdRec.setShortDescription("Reference to the bank or credit card company.");

			// A null write method makes amount read-only, so tools show it but offer no way to set
			// it; refId, QBOpenCompanyFile and QBAddRequestAggregate are declared the same way.
			PropertyDescriptor amountRec = new PropertyDescriptor("amount", beanClass, "getAmount", null); 
			amountRec.setShortDescription("Amount of transaction.");

			// Indexed descriptors pass null for the whole-array getter and setter, so only the
			// per-index accessors are bound, such as getExpenseAccountName(int) and
			// setExpenseAccountName(int, value); tools reach these values one expense line at a
			// time.
			IndexedPropertyDescriptor expenseAccountNameRec = new IndexedPropertyDescriptor("expenseAccountName", beanClass, null, null, "getExpenseAccountName", "setExpenseAccountName"); 
			expenseAccountNameRec.setShortDescription("Expense line property: the account for this expense.");
			// Hidden marks the property as meant for tools only, so ordinary property sheets leave
			// out the per-line fields.
			expenseAccountNameRec.setHidden(true);

			IndexedPropertyDescriptor expenseAccountIdRec = new IndexedPropertyDescriptor("expenseAccountId", beanClass, null, null, "getExpenseAccountId", "setExpenseAccountId"); 
			expenseAccountIdRec.setShortDescription("Expense line property: the account for this expense.");
			expenseAccountIdRec.setHidden(true);

			IndexedPropertyDescriptor expenseAmountRec = new IndexedPropertyDescriptor("expenseAmount", beanClass, null, null, "getExpenseAmount", "setExpenseAmount"); 
			expenseAmountRec.setShortDescription("Expense line property: amount of the expense.");
			expenseAmountRec.setHidden(true);

			IndexedPropertyDescriptor expenseClassNameRec = new IndexedPropertyDescriptor("expenseClassName", beanClass, null, null, "getExpenseClassName", "setExpenseClassName"); 
			expenseClassNameRec.setShortDescription("Expense line property: class of the expense.");
			expenseClassNameRec.setHidden(true);

			IndexedPropertyDescriptor expenseClassIdRec = new IndexedPropertyDescriptor("expenseClassId", beanClass, null, null, "getExpenseClassId", "setExpenseClassId"); 
			expenseClassIdRec.setShortDescription("Expense line property: class of the expense.");
			expenseClassIdRec.setHidden(true);

			// Unlike its neighbours, expenseCount is a plain property with both a getter and a
			// setter, though it is hidden like the expense-line entries.
			PropertyDescriptor expenseCountRec = new PropertyDescriptor("expenseCount", beanClass, "getExpenseCount", "setExpenseCount"); 
			expenseCountRec.setShortDescription("Expense line property: Number of expenses.");
			expenseCountRec.setHidden(true);

			IndexedPropertyDescriptor expenseCustomerNameRec = new IndexedPropertyDescriptor("expenseCustomerName", beanClass, null, null, "getExpenseCustomerName", "setExpenseCustomerName"); 
			expenseCustomerNameRec.setShortDescription("Expense line property: The customer for whom the expense was undertaken.");
			expenseCustomerNameRec.setHidden(true);

			IndexedPropertyDescriptor expenseCustomerIdRec = new IndexedPropertyDescriptor("expenseCustomerId", beanClass, null, null, "getExpenseCustomerId", "setExpenseCustomerId"); 
			expenseCustomerIdRec.setShortDescription("Expense line property: The customer for whom the expense was undertaken.");
			expenseCustomerIdRec.setHidden(true);

			IndexedPropertyDescriptor expenseMemoRec = new IndexedPropertyDescriptor("expenseMemo", beanClass, null, null, "getExpenseMemo", "setExpenseMemo"); 
			expenseMemoRec.setShortDescription("Expense line property: Memo for this line.");
			expenseMemoRec.setHidden(true);

			IndexedPropertyDescriptor expenseBillableStatusRec = new IndexedPropertyDescriptor("expenseBillableStatus", beanClass, null, null, "getExpenseBillableStatus", "setExpenseBillableStatus"); 
			expenseBillableStatusRec.setShortDescription("Expense line property: Billing status of this expense line.");
			expenseBillableStatusRec.setHidden(true);

			// refId pairs a getter with no setter and is hidden, so it is neither editable nor
			// shown in ordinary sheets.
			PropertyDescriptor refIdRec = new PropertyDescriptor("refId", beanClass, "getRefId", null); 
			refIdRec.setShortDescription("An alphanumerical identifier generated by the server.");
			refIdRec.setHidden(true);

			PropertyDescriptor memoRec = new PropertyDescriptor("memo", beanClass, "getMemo", "setMemo"); 
			memoRec.setShortDescription("Memo to appear on internal reports only.");

			PropertyDescriptor payeeNameRec = new PropertyDescriptor("payeeName", beanClass, "getPayeeName", "setPayeeName"); 
			payeeNameRec.setShortDescription("Reference to entity from whom merchandise was purchased.");

			PropertyDescriptor payeeIdRec = new PropertyDescriptor("payeeId", beanClass, "getPayeeId", "setPayeeId"); 
			payeeIdRec.setShortDescription("Reference to entity from whom merchandise was purchased.");

			PropertyDescriptor QBResponseAggregateRec = new PropertyDescriptor("QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate"); 
			QBResponseAggregateRec.setShortDescription("The last XML response aggregate received from QuickBooks.");

			PropertyDescriptor QBConnectionStringRec = new PropertyDescriptor("QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString"); 
			QBConnectionStringRec.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");

			PropertyDescriptor QBOpenCompanyFileRec = new PropertyDescriptor("QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null); 
			QBOpenCompanyFileRec.setShortDescription("The file currently open in QuickBooks.");
			QBOpenCompanyFileRec.setHidden(true);

			PropertyDescriptor QBConnectionModeRec = new PropertyDescriptor("QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode"); 
			QBConnectionModeRec.setShortDescription("The mode of connection to QuickBooks.");
			// QBConnectionMode is held as an int; the editor shows it as one of three tag names
			// and writes back the matching number.
			QBConnectionModeRec.setPropertyEditorClass(dorvavel.CcchargeQBConnectionModePropertyEditor.class);

			PropertyDescriptor QBRequestIdRec = new PropertyDescriptor("QBRequestId", beanClass, "getQBRequestId", "setQBRequestId"); 
			QBRequestIdRec.setShortDescription("The Id of the next message to be sent to QuickBooks.");
			QBRequestIdRec.setHidden(true);

			PropertyDescriptor QBXMLVersionRec = new PropertyDescriptor("QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion"); 
			QBXMLVersionRec.setShortDescription("The version of QBXML used in the outgoing message.");
			QBXMLVersionRec.setHidden(true);

			PropertyDescriptor refNumberRec = new PropertyDescriptor("refNumber", beanClass, "getRefNumber", "setRefNumber"); 
			refNumberRec.setShortDescription("Reference number for the transaction.");

			// Item lines repeat the expense-line pattern: only per-index accessors are bound, and
			// each descriptor is hidden.
			IndexedPropertyDescriptor itemNameRec = new IndexedPropertyDescriptor("itemName", beanClass, null, null, "getItemName", "setItemName"); 
			itemNameRec.setShortDescription("Line item property: Reference to the kind of item.");
			itemNameRec.setHidden(true);

			IndexedPropertyDescriptor itemIdRec = new IndexedPropertyDescriptor("itemId", beanClass, null, null, "getItemId", "setItemId"); 
			itemIdRec.setShortDescription("Line item property: Reference to the kind of item.");
			itemIdRec.setHidden(true);

			IndexedPropertyDescriptor itemAmountRec = new IndexedPropertyDescriptor("itemAmount", beanClass, null, null, "getItemAmount", "setItemAmount"); 
			itemAmountRec.setShortDescription("Line item property: the total amount of this line.");
			itemAmountRec.setHidden(true);

			IndexedPropertyDescriptor itemClassNameRec = new IndexedPropertyDescriptor("itemClassName", beanClass, null, null, "getItemClassName", "setItemClassName"); 
			itemClassNameRec.setShortDescription("Line item property: Reference to the class of the item.");
			itemClassNameRec.setHidden(true);

			IndexedPropertyDescriptor itemClassIdRec = new IndexedPropertyDescriptor("itemClassId", beanClass, null, null, "getItemClassId", "setItemClassId"); 
			itemClassIdRec.setShortDescription("Line item property: Reference to the class of the item.");
			itemClassIdRec.setHidden(true);

			IndexedPropertyDescriptor itemCostRec = new IndexedPropertyDescriptor("itemCost", beanClass, null, null, "getItemCost", "setItemCost"); 
			itemCostRec.setShortDescription("Line item property: Unit cost for item.");
			itemCostRec.setHidden(true);

			// Like expenseCount, itemCount is a plain hidden property with a getter and a setter
			// rather than an indexed one.
			PropertyDescriptor itemCountRec = new PropertyDescriptor("itemCount", beanClass, "getItemCount", "setItemCount"); 
			itemCountRec.setShortDescription("Number of line items.");
			itemCountRec.setHidden(true);

			IndexedPropertyDescriptor itemCustomerNameRec = new IndexedPropertyDescriptor("itemCustomerName", beanClass, null, null, "getItemCustomerName", "setItemCustomerName"); 
			itemCustomerNameRec.setShortDescription("Line item property: A reference to customer for whom the item was ordered.");
			itemCustomerNameRec.setHidden(true);

			IndexedPropertyDescriptor itemCustomerIdRec = new IndexedPropertyDescriptor("itemCustomerId", beanClass, null, null, "getItemCustomerId", "setItemCustomerId"); 
			itemCustomerIdRec.setShortDescription("Line item property: A reference to customer for whom the item was ordered.");
			itemCustomerIdRec.setHidden(true);

			IndexedPropertyDescriptor itemDescriptionRec = new IndexedPropertyDescriptor("itemDescription", beanClass, null, null, "getItemDescription", "setItemDescription"); 
			itemDescriptionRec.setShortDescription("Line item property: Description of item.");
			itemDescriptionRec.setHidden(true);

			IndexedPropertyDescriptor itemGroupNameRec = new IndexedPropertyDescriptor("itemGroupName", beanClass, null, null, "getItemGroupName", "setItemGroupName"); 
			itemGroupNameRec.setShortDescription("Line item property: Reference to a group of line items.");
			itemGroupNameRec.setHidden(true);

			IndexedPropertyDescriptor itemGroupIdRec = new IndexedPropertyDescriptor("itemGroupId", beanClass, null, null, "getItemGroupId", "setItemGroupId"); 
			itemGroupIdRec.setShortDescription("Line item property: Reference to a group of line items.");
			itemGroupIdRec.setHidden(true);

			IndexedPropertyDescriptor itemQuantityRec = new IndexedPropertyDescriptor("itemQuantity", beanClass, null, null, "getItemQuantity", "setItemQuantity"); 
			itemQuantityRec.setShortDescription("Line item property: Quantity of item or item group.");
			itemQuantityRec.setHidden(true);

			IndexedPropertyDescriptor itemBillableStatusRec = new IndexedPropertyDescriptor("itemBillableStatus", beanClass, null, null, "getItemBillableStatus", "setItemBillableStatus"); 
			itemBillableStatusRec.setShortDescription("Line item property: Billing status of this item.");
			itemBillableStatusRec.setHidden(true);

			PropertyDescriptor transactionDateRec = new PropertyDescriptor("transactionDate", beanClass, "getTransactionDate", "setTransactionDate"); 
			transactionDateRec.setShortDescription("Date of transaction.");

			// QBAddRequestAggregate is read-only but, like amount, stays visible in ordinary
			// sheets.
			PropertyDescriptor QBAddRequestAggregateRec = new PropertyDescriptor("QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null); 
			QBAddRequestAggregateRec.setShortDescription("Request aggregate for an Add.");

			// Holds every descriptor built above; AboutRec is created first but placed last.
			PropertyDescriptor rv[] = {accountNameRec, accountIdRec, amountRec, expenseAccountNameRec, expenseAccountIdRec, expenseAmountRec, expenseClassNameRec, expenseClassIdRec, expenseCountRec, expenseCustomerNameRec, expenseCustomerIdRec, expenseMemoRec, expenseBillableStatusRec, refIdRec, memoRec, payeeNameRec, payeeIdRec, QBResponseAggregateRec, QBConnectionStringRec, QBOpenCompanyFileRec, QBConnectionModeRec, QBRequestIdRec, QBXMLVersionRec, refNumberRec, itemNameRec, itemIdRec, itemAmountRec, itemClassNameRec, itemClassIdRec, itemCostRec, itemCountRec, itemCustomerNameRec, itemCustomerIdRec, itemDescriptionRec, itemGroupNameRec, itemGroupIdRec, itemQuantityRec, itemBillableStatusRec, transactionDateRec, QBAddRequestAggregateRec, AboutRec, };
			return rv;
		}
		catch(IntrospectionException e) {
			// Returning null tells the Introspector to fall back to plain reflection on the bean
			// class, which loses the descriptions, hidden flags and editors set here; the printed
			// stack trace is the only sign of the failure.
			e.printStackTrace();
			return null;
		}
	}
}
