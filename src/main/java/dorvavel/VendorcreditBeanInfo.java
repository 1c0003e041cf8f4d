/*
 * Describes the Vendorcredit bean to JavaBeans tools through introspection. The bean class and two
 * property-editor classes are loaded by name through classForName and cached in static fields, so
 * each is looked up once and shared by all instances. getPropertyDescriptors builds one descriptor
 * per property, binds each to accessor method names on the bean class, adds a short description,
 * and hides line-item, expense-line and linked-transaction detail from ordinary property sheets.
 * getIcon picks an image resource by the requested icon kind.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class VendorcreditBeanInfo extends SimpleBeanInfo {

	/**
	 * Instance initializer that reads the static cache: the first instance loads
	 * dorvavel.Vendorcredit by name and stores it, and later instances reuse the stored Class. A
	 * missing class surfaces as NoClassDefFoundError from classForName while this BeanInfo is
	 * being constructed.
	 */
	public Class beanClass = vendorcreditClass == null
			? (vendorcreditClass = classForName("dorvavel.Vendorcredit"))
			: vendorcreditClass;

	/**
	 * Both 16x16 kinds share one image path and both 32x32 kinds share another, so monochrome
	 * requests get the colour images; loadImage resolves the path as a resource and may return
	 * null if it cannot be loaded. Any other kind falls through to null, which tools read as no
	 * icon.
	 */
	public Image getIcon(int iconKind) {
		switch (iconKind) {
		case BeanInfo.ICON_MONO_16x16:
			return loadImage("img/gif16c/vendorcredit.gif");
		case BeanInfo.ICON_MONO_32x32:
			return loadImage("img/gif32c/vendorcredit.gif");
		case BeanInfo.ICON_COLOR_16x16:
			return loadImage("img/gif16c/vendorcredit.gif");
		case BeanInfo.ICON_COLOR_32x32:
			return loadImage("img/gif32c/vendorcredit.gif");
		}
		return null;
	}

	/**
	 * Builds the full descriptor array on every call; nothing is cached, so each call looks up the
	 * named methods again. A method name the bean class does not provide makes a constructor throw
	 * IntrospectionException, which abandons the whole array rather than skipping that one
	 * property.
	 */
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {

		try {
			PropertyDescriptor About = new PropertyDescriptor("About",
					beanClass, "getAbout", "setAbout");
			// About and QBConnectionMode are the only properties given a custom editor; this
			// editor class is loaded on first use and kept in the static field for later calls.
			About.setPropertyEditorClass(aboutEditorClass == null
					? (aboutEditorClass = classForName("dorvavel.AboutPropertyEditor"))
					: aboutEditorClass);
			// A null write method name makes the property read-only; amount, linkedTxnCount,
			// QBAddRequestAggregate, QBOpenCompanyFile and refId follow this pattern.
			PropertyDescriptor amount = new PropertyDescriptor("amount",
					beanClass, "getAmount", null);
			amount.setShortDescription("Amount of transaction.");
			PropertyDescriptor APAccountId = new PropertyDescriptor(
					"APAccountId", beanClass, "getAPAccountId", "setAPAccountId");
			APAccountId.setShortDescription(
					"Reference to the Accounts Payable account where money goes.");
			PropertyDescriptor APAccountName = new PropertyDescriptor(
					"APAccountName", beanClass, "getAPAccountName",
					"setAPAccountName");
			APAccountName.setShortDescription("Reference to the Accounts Payable account.");
			// Indexed descriptors pass null for the plain array getter and setter, so the property
			// is reachable only through indexed accessors that take a line index; the expense and
			// item properties supply both indexed read and write names.
			IndexedPropertyDescriptor expenseAccountName = new IndexedPropertyDescriptor(
					"expenseAccountName", beanClass, null, null,
					"getExpenseAccountName", "setExpenseAccountName");
			expenseAccountName.setShortDescription(
					"Expense line property: the account for this expense.");
			// Hidden properties stay in the returned array but are marked for tool or expert use,
			// so a builder leaves them off its normal property list while code can still call the
			// accessors.
			expenseAccountName.setHidden(true);
			IndexedPropertyDescriptor expenseAccountId = new IndexedPropertyDescriptor(
					"expenseAccountId", beanClass, null, null,
					"getExpenseAccountId", "setExpenseAccountId");
			expenseAccountId.setShortDescription(
					"Expense line property: the account for this expense.");
			expenseAccountId.setHidden(true);
			IndexedPropertyDescriptor expenseAmount = new IndexedPropertyDescriptor(
					"expenseAmount", beanClass, null, null, "getExpenseAmount",
					"setExpenseAmount");
			expenseAmount.setShortDescription("Expense line property: amount of the expense.");
			expenseAmount.setHidden(true);
			IndexedPropertyDescriptor expenseClassName = new IndexedPropertyDescriptor(
					"expenseClassName", beanClass, null, null,
					"getExpenseClassName", "setExpenseClassName");
			expenseClassName.setShortDescription("Expense line property: class of the expense.");
			expenseClassName.setHidden(true);
			IndexedPropertyDescriptor expenseClassId = new IndexedPropertyDescriptor(
					"expenseClassId", beanClass, null, null,
					"getExpenseClassId", "setExpenseClassId");
			expenseClassId.setShortDescription("Expense line property: class of the expense.");
			expenseClassId.setHidden(true);
			// Unlike the expense fields around it, the count is a plain read-write property rather
			// than an indexed one, and it is hidden as well.
			PropertyDescriptor expenseCount = new PropertyDescriptor(
					"expenseCount", beanClass, "getExpenseCount",
					"setExpenseCount");
			expenseCount.setShortDescription("Expense line property: Number of expenses.");
			expenseCount.setHidden(true);
			IndexedPropertyDescriptor expenseCustomerName = new IndexedPropertyDescriptor(
					"expenseCustomerName", beanClass, null, null,
					"getExpenseCustomerName", "setExpenseCustomerName");
			expenseCustomerName.setShortDescription(
					"Expense line property: The customer for whom the expense was undertaken.");
			expenseCustomerName.setHidden(true);
			IndexedPropertyDescriptor expenseCustomerId = new IndexedPropertyDescriptor(
					"expenseCustomerId", beanClass, null, null,
					"getExpenseCustomerId", "setExpenseCustomerId");
			expenseCustomerId.setShortDescription(
					"Expense line property: The customer for whom the expense was undertaken.");
			expenseCustomerId.setHidden(true);
			IndexedPropertyDescriptor expenseMemo = new IndexedPropertyDescriptor(
					"expenseMemo", beanClass, null, null, "getExpenseMemo",
					"setExpenseMemo");
			expenseMemo.setShortDescription("Expense line property: Memo for this line.");
			expenseMemo.setHidden(true);
			IndexedPropertyDescriptor expenseBillableStatus = new IndexedPropertyDescriptor(
					"expenseBillableStatus", beanClass, null, null,
					"getExpenseBillableStatus", "setExpenseBillableStatus");
			expenseBillableStatus.setShortDescription(
					"Expense line property: Billing status of this expense line.");
			expenseBillableStatus.setHidden(true);
			// The linked-transaction group is read-only throughout: the count has no setter, and
			// each indexed linked-transaction descriptor passes null as its indexed write method.
			PropertyDescriptor linkedTxnCount = new PropertyDescriptor(
					"linkedTxnCount", beanClass, "getLinkedTxnCount", null);
			linkedTxnCount.setShortDescription(
					"Linked Transaction property: Number of linked transactions.");
			linkedTxnCount.setHidden(true);
			IndexedPropertyDescriptor linkedTxnAmount = new IndexedPropertyDescriptor(
					"linkedTxnAmount", beanClass, null, null,
					"getLinkedTxnAmount", null);
			linkedTxnAmount.setShortDescription(
					"Linked Transaction property: The amount of the transaction.");
			linkedTxnAmount.setHidden(true);
			IndexedPropertyDescriptor linkedTxnDate = new IndexedPropertyDescriptor(
					"linkedTxnDate", beanClass, null, null,
					"getLinkedTxnDate", null);
			linkedTxnDate.setShortDescription(
					"Linked Transaction property: The date of the transaction.");
			linkedTxnDate.setHidden(true);
			IndexedPropertyDescriptor linkedTxnId = new IndexedPropertyDescriptor(
					"linkedTxnId", beanClass, null, null, "getLinkedTxnId",
					null);
			linkedTxnId.setShortDescription("Linked Transaction property: Reference to the kind of item.");
			linkedTxnId.setHidden(true);
			IndexedPropertyDescriptor linkedTxnLinkType = new IndexedPropertyDescriptor(
					"linkedTxnLinkType", beanClass, null, null,
					"getLinkedTxnLinkType", null);
			linkedTxnLinkType.setShortDescription(
					"Linked Transaction property: Indicates the nature of the link between the transactions.");
			linkedTxnLinkType.setHidden(true);
			IndexedPropertyDescriptor linkedTxnRefNumber = new IndexedPropertyDescriptor(
					"linkedTxnRefNumber", beanClass, null, null,
					"getLinkedTxnRefNumber", null);
			linkedTxnRefNumber.setShortDescription(
					"Linked Transaction property: Reference number for the linked transaction.");
			linkedTxnRefNumber.setHidden(true);
			IndexedPropertyDescriptor linkedTxnType = new IndexedPropertyDescriptor(
					"linkedTxnType", beanClass, null, null,
					"getLinkedTxnType", null);
			linkedTxnType.setShortDescription("Linked Transaction property: The type of the transaction.");
			linkedTxnType.setHidden(true);
			// The getter name starts with is, the JavaBeans form for a boolean property; because
			// the descriptor looks the method up by this exact name, renaming it to a get form
			// would need the bean method renamed too.
			PropertyDescriptor includeLinkedTxns = new PropertyDescriptor(
					"includeLinkedTxns", beanClass, "isIncludeLinkedTxns",
					"setIncludeLinkedTxns");
			includeLinkedTxns.setShortDescription(
					"Indicates whether to include linked transactions in the response.");
			PropertyDescriptor memo = new PropertyDescriptor("memo", beanClass,
					"getMemo", "setMemo");
			memo.setShortDescription("Memo to appear on internal reports only.");
			PropertyDescriptor QBAddRequestAggregate = new PropertyDescriptor(
					"QBAddRequestAggregate", beanClass,
					"getQBAddRequestAggregate", null);
			QBAddRequestAggregate.setShortDescription("Request aggregate for an Add.");
			PropertyDescriptor QBResponseAggregate = new PropertyDescriptor(
					"QBResponseAggregate", beanClass, "getQBResponseAggregate",
					"setQBResponseAggregate");
			QBResponseAggregate.setShortDescription(
					"The last XML response aggregate received from QuickBooks.");
			PropertyDescriptor QBConnectionString = new PropertyDescriptor(
					"QBConnectionString", beanClass, "getQBConnectionString",
					"setQBConnectionString");
			QBConnectionString.setShortDescription(
					"An aggregate consisting of various QuickBooks connection properties.");
			PropertyDescriptor QBOpenCompanyFile = new PropertyDescriptor(
					"QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile",
					null);
			QBOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");
			QBOpenCompanyFile.setHidden(true);
			PropertyDescriptor QBConnectionMode = new PropertyDescriptor(
					"QBConnectionMode", beanClass, "getQBConnectionMode",
					"setQBConnectionMode");
			QBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
			// The connection-mode editor shows the stored integer as cmDontCare, cmSingleUserMode
			// or cmMultiUserMode, and its class is cached in connectionModeEditorClass the same
			// way as the About editor.
			QBConnectionMode
					.setPropertyEditorClass(connectionModeEditorClass == null
							? (connectionModeEditorClass = classForName(
									"dorvavel.VendorcreditQBConnectionModePropertyEditor"))
							: connectionModeEditorClass);
			// Request id and QBXML version stay writable but hidden, so code can set them while
			// property sheets do not show them.
			PropertyDescriptor QBRequestId = new PropertyDescriptor(
					"QBRequestId", beanClass, "getQBRequestId",
					"setQBRequestId");
			QBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
			QBRequestId.setHidden(true);
			PropertyDescriptor QBXMLVersion = new PropertyDescriptor(
					"QBXMLVersion", beanClass, "getQBXMLVersion",
					"setQBXMLVersion");
			QBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");
			QBXMLVersion.setHidden(true);
			PropertyDescriptor refId = new PropertyDescriptor("refId",
					beanClass, "getRefId", null);
			refId.setShortDescription("An alphanumerical identifier generated by the server.");
			refId.setHidden(true);
			PropertyDescriptor refNumber = new PropertyDescriptor("refNumber",
					beanClass, "getRefNumber", "setRefNumber");
			refNumber.setShortDescription("Reference number for the transaction.");
			// Line-item properties repeat the expense pattern: indexed, read-write and hidden,
			// with a name and an id variant for the same reference, such as itemName and itemId.
			IndexedPropertyDescriptor itemName = new IndexedPropertyDescriptor(
					"itemName", beanClass, null, null, "getItemName",
					"setItemName");
			itemName.setShortDescription("Line item property: Reference to the kind of item.");
			itemName.setHidden(true);
			IndexedPropertyDescriptor itemId = new IndexedPropertyDescriptor(
					"itemId", beanClass, null, null, "getItemId", "setItemId");
			itemId.setShortDescription("Line item property: Reference to the kind of item.");
			itemId.setHidden(true);
			IndexedPropertyDescriptor itemAmount = new IndexedPropertyDescriptor(
					"itemAmount", beanClass, null, null, "getItemAmount",
					"setItemAmount");
			itemAmount.setShortDescription("Line item property: the total amount of this line.");
			itemAmount.setHidden(true);
			IndexedPropertyDescriptor itemClassName = new IndexedPropertyDescriptor(
					"itemClassName", beanClass, null, null, "getItemClassName",
					"setItemClassName");
			itemClassName.setShortDescription("Line item property: Reference to the class of the item.");
			itemClassName.setHidden(true);
			IndexedPropertyDescriptor itemClassId = new IndexedPropertyDescriptor(
					"itemClassId", beanClass, null, null, "getItemClassId",
					"setItemClassId");
			itemClassId.setShortDescription("Line item property: Reference to the class of the item.");
			itemClassId.setHidden(true);
			IndexedPropertyDescriptor itemCost = new IndexedPropertyDescriptor(
					"itemCost", beanClass, null, null, "getItemCost",
					"setItemCost");
			itemCost.setShortDescription("Line item property: Unit cost for item.");
			itemCost.setHidden(true);
			PropertyDescriptor itemCount = new PropertyDescriptor("itemCount",
					beanClass, "getItemCount", "setItemCount");
			itemCount.setShortDescription("Number of line items.");
			itemCount.setHidden(true);
			IndexedPropertyDescriptor itemCustomerName = new IndexedPropertyDescriptor(
					"itemCustomerName", beanClass, null, null,
					"getItemCustomerName", "setItemCustomerName");
			itemCustomerName.setShortDescription(
					"Line item property: A reference to customer for whom the item was ordered.");
			itemCustomerName.setHidden(true);
			IndexedPropertyDescriptor itemCustomerId = new IndexedPropertyDescriptor(
					"itemCustomerId", beanClass, null, null,
					"getItemCustomerId", "setItemCustomerId");
			itemCustomerId.setShortDescription(
					"Line item property: A reference to customer for whom the item was ordered.");
			itemCustomerId.setHidden(true);
			IndexedPropertyDescriptor itemDescription = new IndexedPropertyDescriptor(
					"itemDescription", beanClass, null, null,
					"getItemDescription", "setItemDescription");
			itemDescription.setShortDescription("Line item property: Description of item.");
			itemDescription.setHidden(true);
			IndexedPropertyDescriptor itemGroupName = new IndexedPropertyDescriptor(
					"itemGroupName", beanClass, null, null,
					"getItemGroupName", "setItemGroupName");
			itemGroupName.setShortDescription("Line item property: Reference to a group of line items.");
			itemGroupName.setHidden(true);
			IndexedPropertyDescriptor itemGroupId = new IndexedPropertyDescriptor(
					"itemGroupId", beanClass, null, null, "getItemGroupId",
					"setItemGroupId");
			itemGroupId.setShortDescription("Line item property: Reference to a group of line items.");
			itemGroupId.setHidden(true);
			IndexedPropertyDescriptor itemQuantity = new IndexedPropertyDescriptor(
					"itemQuantity", beanClass, null, null, "getItemQuantity",
					"setItemQuantity");
			itemQuantity.setShortDescription("Line item property: Quantity of item or item group.");
			itemQuantity.setHidden(true);
			IndexedPropertyDescriptor itemBillableStatus = new IndexedPropertyDescriptor(
					"itemBillableStatus", beanClass, null, null,
					"getItemBillableStatus", "setItemBillableStatus");
			itemBillableStatus.setShortDescription("Line item property: Billing status of this item.");
			itemBillableStatus.setHidden(true);
			// transactionDate, vendorName and vendorId are left visible, like amount, memo and
			// refNumber, so they are among the properties a tool shows by default.
			PropertyDescriptor transactionDate = new PropertyDescriptor(
					"transactionDate", beanClass, "getTransactionDate",
					"setTransactionDate");
			transactionDate.setShortDescription("Date of transaction.");
			PropertyDescriptor vendorName = new PropertyDescriptor(
					"vendorName", beanClass, "getVendorName", "setVendorName");
			vendorName.setShortDescription("Reference to the vendor for this transaction.");
			PropertyDescriptor vendorId = new PropertyDescriptor("vendorId",
					beanClass, "getVendorId", "setVendorId");
			vendorId.setShortDescription("Reference to the vendor for this transaction.");

			// Order in this array is the order tools receive, and About is placed last although it
			// was created first. The array has 49 entries; a descriptor built above but not added
			// here is silently left out of introspection.
			PropertyDescriptor[] propDescs = new PropertyDescriptor[] {
					amount, APAccountId, APAccountName, expenseAccountName,
					expenseAccountId, expenseAmount, expenseClassName,
					expenseClassId, expenseCount, expenseCustomerName,
					expenseCustomerId, expenseMemo, expenseBillableStatus,
					linkedTxnCount, linkedTxnAmount, linkedTxnDate, linkedTxnId,
					linkedTxnLinkType, linkedTxnRefNumber, linkedTxnType,
					includeLinkedTxns, memo, QBAddRequestAggregate,
					QBResponseAggregate, QBConnectionString, QBOpenCompanyFile,
					QBConnectionMode, QBRequestId, QBXMLVersion, refId,
					refNumber, itemName, itemId, itemAmount, itemClassName,
					itemClassId, itemCost, itemCount, itemCustomerName,
					itemCustomerId, itemDescription, itemGroupName, itemGroupId,
					itemQuantity, itemBillableStatus, transactionDate, vendorName,
					vendorId, About, };
			return propDescs;
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Shared caches filled on first use by the ternary expressions above; being public and static,
	 * they hold the same values for all BeanInfo instances and for any outside code.
	 */
	public static Class aboutEditorClass;
	public static Class vendorcreditClass;
	public static Class connectionModeEditorClass;

	/**
	 * Wraps Class.forName so the ternary cache expressions can call it without a try block: the
	 * checked ClassNotFoundException becomes NoClassDefFoundError, an Error that the
	 * IntrospectionException catch in getPropertyDescriptors does not intercept, so a missing
	 * editor class propagates to the caller.
	 */
	public static Class classForName(String clsName) {
		try {
			return Class.forName(clsName);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
