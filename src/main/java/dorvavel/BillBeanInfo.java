/*
 * Describes the Bill bean to JavaBeans introspection: getIcon picks an image resource by icon
 * kind, and getPropertyDescriptors builds one descriptor per exposed Bill property, each bound to
 * getter and setter names passed explicitly. Both methods work against the class the constructor
 * stores in billClass, which is Bill. Plain properties use PropertyDescriptor, while the per-line
 * values of expense, item and linked-transaction lines use IndexedPropertyDescriptor with indexed
 * accessors only. Many descriptors are flagged hidden, two get custom property editors, and any
 * introspection failure turns the whole descriptor result into null.
 */
package dorvavel;

import java.awt.Image;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Extends SimpleBeanInfo, so every descriptor method not overridden here keeps its default answer,
 * which tells the Introspector to work that information out by reflection.
 */
public class BillBeanInfo extends SimpleBeanInfo {

	/**
	 * Target class for every descriptor built below; each accessor name given later is looked up
	 * on whatever class this field holds when getPropertyDescriptors runs.
	 */
	public Class billClass;

    /**
     * Binds the descriptors to Bill, so every method name passed later must exist on that class
     * with suitable types.
     */
    public BillBeanInfo() {
        this.billClass = dorvavel.Bill.class;
    }

	/**
	 * loadImage resolves each path as a resource relative to this class and returns null when it
	 * cannot load one, so a missing image yields no icon rather than an exception.
	 */
	public Image getIcon(int iconKind) {
		switch (iconKind) {
		case ICON_COLOR_16x16: {
			Image image = loadImage("img/gif16c/bill.gif");
			return image;
		}
		case ICON_COLOR_32x32: {
			Image image = loadImage("img/gif32c/bill.gif");
			return image;
		}
		// The monochrome kinds reuse the colour image paths, so a tool asking for a mono icon
		// receives the same image as for the colour kind of that size.
		case ICON_MONO_16x16: {
			Image image = loadImage("img/gif16c/bill.gif");
			return image;
		}
		case ICON_MONO_32x32: {
			Image image = loadImage("img/gif32c/bill.gif");
			return image;
		}
		// Any other icon kind gets null, which tells the caller that no icon is offered for it.
		default:
			return null;
		}
	}

	/**
	 * Each descriptor constructor checks by reflection that the named methods exist on billClass
	 * with matching types, so a single misspelled or changed accessor name throws
	 * IntrospectionException and discards the whole list, not just that property.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {

			// Built first but placed last in the returned array; its value is edited through
			// AboutPropertyEditor instead of the default editor for its type.
			PropertyDescriptor about = new PropertyDescriptor("About", billClass, "getAbout", "setAbout");
			about.setPropertyEditorClass(AboutPropertyEditor.class);

			// A null write method name makes the property read-only: only getAmount is looked up
			// and tools get no setter. The same pattern is used for isPaid, linkedTxnCount, refId,
			// QBOpenCompanyFile and the Add and Update request aggregates.
			PropertyDescriptor amount = new PropertyDescriptor("amount", billClass, "getAmount", null);
			amount.setShortDescription("Amount of transaction.");

			PropertyDescriptor APAccountId = new PropertyDescriptor("APAccountId", billClass, "getAPAccountId", "setAPAccountId");
			APAccountId.setShortDescription("Reference to the Accounts Payable account where money goes.");

			PropertyDescriptor APAccountName = new PropertyDescriptor("APAccountName", billClass, "getAPAccountName", "setAPAccountName");
			APAccountName.setShortDescription("Reference to the Accounts Payable account.");

			PropertyDescriptor dueDate = new PropertyDescriptor("dueDate", billClass, "getDueDate", "setDueDate");
			dueDate.setShortDescription("Date when payment is due.");

			// Both non-indexed accessor names are null, so the property exists only as indexed
			// access through getExpenseAccountName(int) and setExpenseAccountName(int, value);
			// tools cannot read or replace the whole array at once. Every expense and item line
			// descriptor below has this shape.
			IndexedPropertyDescriptor expenseAccountName = new IndexedPropertyDescriptor("expenseAccountName", billClass,
		                null,   
		                null,   
		                "getExpenseAccountName",   
		                "setExpenseAccountName");   
			expenseAccountName.setShortDescription("Expense line property: the account for this expense.");
			// Hidden marks a property as meant for tools rather than people, so property sheets
			// typically leave it out; every indexed property and every count property in this
			// method is hidden.
			expenseAccountName.setHidden(true);

			IndexedPropertyDescriptor expenseAccountId = new IndexedPropertyDescriptor("expenseAccountId", billClass,
		                null,   
		                null,   
		                "getExpenseAccountId",   
		                "setExpenseAccountId");   
			expenseAccountId.setShortDescription("Expense line property: the account for this expense.");
			expenseAccountId.setHidden(true);

			IndexedPropertyDescriptor expenseAmount = new IndexedPropertyDescriptor("expenseAmount", billClass,
		                null,   
		                null,   
		                "getExpenseAmount",   
		                "setExpenseAmount");   
			expenseAmount.setShortDescription("Expense line property: amount of the expense.");
			expenseAmount.setHidden(true);

			IndexedPropertyDescriptor expenseClassName = new IndexedPropertyDescriptor("expenseClassName", billClass,
		                null,   
		                null,   
		                "getExpenseClassName",   
		                "setExpenseClassName");   
			expenseClassName.setShortDescription("Expense line property: class of the expense.");
			expenseClassName.setHidden(true);

			IndexedPropertyDescriptor expenseClassId = new IndexedPropertyDescriptor("expenseClassId", billClass,
		                null,   
		                null,   
		                "getExpenseClassId",   
		                "setExpenseClassId");   
			expenseClassId.setShortDescription("Expense line property: class of the expense.");
			expenseClassId.setHidden(true);

			// Unlike the expense line fields this is a plain read-write property; its description
			// gives it as the number of expenses, and it is hidden like them.
			PropertyDescriptor expenseCount = new PropertyDescriptor("expenseCount", billClass, "getExpenseCount", "setExpenseCount");
			expenseCount.setShortDescription("Expense line property: Number of expenses.");
			expenseCount.setHidden(true);

			IndexedPropertyDescriptor expenseCustomerName = new IndexedPropertyDescriptor("expenseCustomerName", billClass,
		                null,   
		                null,   
		                "getExpenseCustomerName",   
		                "setExpenseCustomerName");   
			expenseCustomerName.setShortDescription("Expense line property: The customer for whom the expense was undertaken.");
			expenseCustomerName.setHidden(true);

			IndexedPropertyDescriptor expenseCustomerId = new IndexedPropertyDescriptor("expenseCustomerId", billClass,
		                null,   
		                null,   
		                "getExpenseCustomerId",   
		                "setExpenseCustomerId");   
			expenseCustomerId.setShortDescription("Expense line property: The customer for whom the expense was undertaken.");
			expenseCustomerId.setHidden(true);

			IndexedPropertyDescriptor expenseMemo = new IndexedPropertyDescriptor("expenseMemo", billClass,
		                null,   
		                null,   
		                "getExpenseMemo",   
		                "setExpenseMemo");   
			expenseMemo.setShortDescription("Expense line property: Memo for this line.");
			expenseMemo.setHidden(true);

			IndexedPropertyDescriptor expenseBillableStatus = new IndexedPropertyDescriptor("expenseBillableStatus", billClass,
		                null,   
		                null,   
		                "getExpenseBillableStatus",   
		                "setExpenseBillableStatus");   
			expenseBillableStatus.setShortDescription("Expense line property: Billing status of this expense line.");
			expenseBillableStatus.setHidden(true);

			// Read-only and visible, read through isIsPaid; no setter is looked up.
			PropertyDescriptor isPaid = new PropertyDescriptor("isPaid", billClass, "isIsPaid", null);
			isPaid.setShortDescription("Indicates whether this bill has been paid.");

			// Read-only as well as hidden, whereas expenseCount and itemCount both have setters.
			PropertyDescriptor linkedTxnCount = new PropertyDescriptor("linkedTxnCount", billClass, "getLinkedTxnCount", null);
			linkedTxnCount.setShortDescription("Linked Transaction property: Number of linked transactions.");
			linkedTxnCount.setHidden(true);

			// The indexed write name is null as well as both plain accessors, so each
			// linked-transaction field can only be read by position through
			// getLinkedTxnAmount(int); all six linked-transaction line properties take this
			// read-only form.
			IndexedPropertyDescriptor linkedTxnAmount = new IndexedPropertyDescriptor("linkedTxnAmount", billClass,
		                null,   
		                null,   
		                "getLinkedTxnAmount",   
		                null);   
			linkedTxnAmount.setShortDescription("Linked Transaction property: The amount of the transaction.");
			linkedTxnAmount.setHidden(true);

			IndexedPropertyDescriptor linkedTxnDate = new IndexedPropertyDescriptor("linkedTxnDate", billClass,
		                null,   
		                null,   
		                "getLinkedTxnDate",   
		                null);   
			linkedTxnDate.setShortDescription("Linked Transaction property: The date of the transaction.");
			linkedTxnDate.setHidden(true);

			IndexedPropertyDescriptor linkedTxnId = new IndexedPropertyDescriptor("linkedTxnId", billClass,
		                null,   
		                null,   
		                "getLinkedTxnId",   
		                null);   
			linkedTxnId.setShortDescription("Linked Transaction property: Reference to the kind of item.");
			linkedTxnId.setHidden(true);

			IndexedPropertyDescriptor linkedTxnLinkType = new IndexedPropertyDescriptor("linkedTxnLinkType", billClass,
		                null,   
		                null,   
		                "getLinkedTxnLinkType",   
		                null);   
			linkedTxnLinkType.setShortDescription("Linked Transaction property: Indicates the nature of the link between the transactions.");
			linkedTxnLinkType.setHidden(true);

			IndexedPropertyDescriptor linkedTxnRefNumber = new IndexedPropertyDescriptor("linkedTxnRefNumber", billClass,
		                null,   
		                null,   
		                "getLinkedTxnRefNumber",   
		                null);   
			linkedTxnRefNumber.setShortDescription("Linked Transaction property: Reference number for the linked transaction.");
			linkedTxnRefNumber.setHidden(true);

			IndexedPropertyDescriptor linkedTxnType = new IndexedPropertyDescriptor("linkedTxnType", billClass,
		                null,   
		                null,   
		                "getLinkedTxnType",   
		                null);   
			linkedTxnType.setShortDescription("Linked Transaction property: The type of the transaction.");
			linkedTxnType.setHidden(true);

			// Read through isIncludeLinkedTxns and written through setIncludeLinkedTxns; its
			// description says it decides whether linked transactions are included in the
			// response.
			PropertyDescriptor includeLinkedTxns = new PropertyDescriptor("includeLinkedTxns", billClass, "isIncludeLinkedTxns", "setIncludeLinkedTxns");
			includeLinkedTxns.setShortDescription("Indicates whether to include linked transactions in the response.");

			PropertyDescriptor memo = new PropertyDescriptor("memo", billClass, "getMemo", "setMemo");
			memo.setShortDescription("Memo to appear on internal reports only.");

			// The Add and Update request aggregates are read-only yet visible, while the response
			// aggregate below also has a setter.
			PropertyDescriptor QBAddRequestAggregate = new PropertyDescriptor("QBAddRequestAggregate", billClass, "getQBAddRequestAggregate", null);
			QBAddRequestAggregate.setShortDescription("Request aggregate for an Add.");

			PropertyDescriptor QBResponseAggregate = new PropertyDescriptor("QBResponseAggregate", billClass, "getQBResponseAggregate", "setQBResponseAggregate");
			QBResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");

			PropertyDescriptor QBConnectionString = new PropertyDescriptor("QBConnectionString", billClass, "getQBConnectionString", "setQBConnectionString");
			QBConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");

			// Read-only and hidden; its description says it reports the company file currently
			// open.
			PropertyDescriptor QBOpenCompanyFile = new PropertyDescriptor("QBOpenCompanyFile", billClass, "getQBOpenCompanyFile", null);
			QBOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");
			QBOpenCompanyFile.setHidden(true);

			PropertyDescriptor QBConnectionMode = new PropertyDescriptor("QBConnectionMode", billClass, "getQBConnectionMode", "setQBConnectionMode");
			QBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
			// This integer property is edited as one of three named tags through
			// BillQBConnectionModePropertyEditor, which maps the tags to the values 0, 1 and 2.
			QBConnectionMode.setPropertyEditorClass(BillQBConnectionModePropertyEditor.class);

			// QBRequestId and QBXMLVersion keep their setters although hidden, so code can still
			// assign them while property sheets typically skip them.
			PropertyDescriptor QBRequestId = new PropertyDescriptor("QBRequestId", billClass, "getQBRequestId", "setQBRequestId");
			QBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
			QBRequestId.setHidden(true);

			PropertyDescriptor QBXMLVersion = new PropertyDescriptor("QBXMLVersion", billClass, "getQBXMLVersion", "setQBXMLVersion");
			QBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");
			QBXMLVersion.setHidden(true);

			PropertyDescriptor QBUpdateRequestAggregate = new PropertyDescriptor("QBUpdateRequestAggregate", billClass, "getQBUpdateRequestAggregate", null);
			QBUpdateRequestAggregate.setShortDescription("Request aggregate for an Update.");

			// Read-only and hidden; its description says the server generates this identifier.
			PropertyDescriptor refId = new PropertyDescriptor("refId", billClass, "getRefId", null);
			refId.setShortDescription("An alphanumerical identifier generated by the server.");
			refId.setHidden(true);

			PropertyDescriptor refNumber = new PropertyDescriptor("refNumber", billClass, "getRefNumber", "setRefNumber");
			refNumber.setShortDescription("Reference number for the transaction.");

			// Line item fields follow the same indexed, read-write, hidden shape as the expense
			// lines; itemName and itemId share one description, as do the class, customer and
			// group Name and Id pairs.
			IndexedPropertyDescriptor itemName = new IndexedPropertyDescriptor("itemName", billClass,
		                null,   
		                null,   
		                "getItemName",   
		                "setItemName");   
			itemName.setShortDescription("Line item property: Reference to the kind of item.");
			itemName.setHidden(true);

			IndexedPropertyDescriptor itemId = new IndexedPropertyDescriptor("itemId", billClass,
		                null,   
		                null,   
		                "getItemId",   
		                "setItemId");   
			itemId.setShortDescription("Line item property: Reference to the kind of item.");
			itemId.setHidden(true);

			IndexedPropertyDescriptor itemAmount = new IndexedPropertyDescriptor("itemAmount", billClass,
		                null,   
		                null,   
		                "getItemAmount",   
		                "setItemAmount");   
			itemAmount.setShortDescription("Line item property: the total amount of this line.");
			itemAmount.setHidden(true);

			IndexedPropertyDescriptor itemClassName = new IndexedPropertyDescriptor("itemClassName", billClass,
		                null,   
		                null,   
		                "getItemClassName",   
		                "setItemClassName");   
			itemClassName.setShortDescription("Line item property: Reference to the class of the item.");
			itemClassName.setHidden(true);

			IndexedPropertyDescriptor itemClassId = new IndexedPropertyDescriptor("itemClassId", billClass,
		                null,   
		                null,   
		                "getItemClassId",   
		                "setItemClassId");   
			itemClassId.setShortDescription("Line item property: Reference to the class of the item.");
			itemClassId.setHidden(true);

			IndexedPropertyDescriptor itemCost = new IndexedPropertyDescriptor("itemCost", billClass,
		                null,   
		                null,   
		                "getItemCost",   
		                "setItemCost");   
			itemCost.setShortDescription("Line item property: Unit cost for item.");
			itemCost.setHidden(true);

			// Plain, writable and hidden, matching expenseCount; its description gives it as the
			// number of line items.
			PropertyDescriptor itemCount = new PropertyDescriptor("itemCount", billClass, "getItemCount", "setItemCount");
			itemCount.setShortDescription("Number of line items.");
			itemCount.setHidden(true);

			IndexedPropertyDescriptor itemCustomerName = new IndexedPropertyDescriptor("itemCustomerName", billClass,
		                null,   
		                null,   
		                "getItemCustomerName",   
		                "setItemCustomerName");   
			itemCustomerName.setShortDescription("Line item property: A reference to customer for whom the item was ordered.");
			itemCustomerName.setHidden(true);

			IndexedPropertyDescriptor itemCustomerId = new IndexedPropertyDescriptor("itemCustomerId", billClass,
		                null,   
		                null,   
		                "getItemCustomerId",   
		                "setItemCustomerId");   
			itemCustomerId.setShortDescription("Line item property: A reference to customer for whom the item was ordered.");
			itemCustomerId.setHidden(true);

			IndexedPropertyDescriptor itemDescription = new IndexedPropertyDescriptor("itemDescription", billClass,
		                null,   
		                null,   
		                "getItemDescription",   
		                "setItemDescription");   
			itemDescription.setShortDescription("Line item property: Description of item.");
			itemDescription.setHidden(true);

			IndexedPropertyDescriptor itemGroupName = new IndexedPropertyDescriptor("itemGroupName", billClass,
		                null,   
		                null,   
		                "getItemGroupName",   
		                "setItemGroupName");   
			itemGroupName.setShortDescription("Line item property: Reference to a group of line items.");
			itemGroupName.setHidden(true);

			IndexedPropertyDescriptor itemGroupId = new IndexedPropertyDescriptor("itemGroupId", billClass,
		                null,   
		                null,   
		                "getItemGroupId",   
		                "setItemGroupId");   
			itemGroupId.setShortDescription("Line item property: Reference to a group of line items.");
			itemGroupId.setHidden(true);

			IndexedPropertyDescriptor itemQuantity = new IndexedPropertyDescriptor("itemQuantity", billClass,
		                null,   
		                null,   
		                "getItemQuantity",   
		                "setItemQuantity");   
			itemQuantity.setShortDescription("Line item property: Quantity of item or item group.");
			itemQuantity.setHidden(true);

			IndexedPropertyDescriptor itemBillableStatus = new IndexedPropertyDescriptor("itemBillableStatus", billClass,
		                null,   
		                null,   
		                "getItemBillableStatus",   
		                "setItemBillableStatus");   
			itemBillableStatus.setShortDescription("Line item property: Billing status of this item.");
			itemBillableStatus.setHidden(true);

			// The terms and vendor Name and Id pairs each share one description, and all four stay
			// visible and writable.
			PropertyDescriptor termsName = new PropertyDescriptor("termsName", billClass, "getTermsName", "setTermsName");
			termsName.setShortDescription("Reference to terms of payment.");

			PropertyDescriptor termsId = new PropertyDescriptor("termsId", billClass, "getTermsId", "setTermsId");
			termsId.setShortDescription("Reference to terms of payment.");

			PropertyDescriptor transactionDate = new PropertyDescriptor("transactionDate", billClass, "getTransactionDate", "setTransactionDate");
			transactionDate.setShortDescription("Date of transaction.");

			PropertyDescriptor vendorName = new PropertyDescriptor("vendorName", billClass, "getVendorName", "setVendorName");
			vendorName.setShortDescription("Reference to the vendor for this transaction.");

			PropertyDescriptor vendorId = new PropertyDescriptor("vendorId", billClass, "getVendorId", "setVendorId");
			vendorId.setShortDescription("Reference to the vendor for this transaction.");

			// The array order is the order in which descriptors are reported, with about last
			// although it was built first; a descriptor built above but left out of this array
			// would not be reported at all.
			PropertyDescriptor rv[] = {
					amount,
					APAccountId,
					APAccountName,
					dueDate,
					expenseAccountName,
					expenseAccountId,
					expenseAmount,
					expenseClassName,
					expenseClassId,
					expenseCount,
					expenseCustomerName,
					expenseCustomerId,
					expenseMemo,
					expenseBillableStatus,
					isPaid,
					linkedTxnCount,
					linkedTxnAmount,
					linkedTxnDate,
					linkedTxnId,
					linkedTxnLinkType,
					linkedTxnRefNumber,
					linkedTxnType,
					includeLinkedTxns,
					memo,
					QBAddRequestAggregate,
					QBResponseAggregate,
					QBConnectionString,
					QBOpenCompanyFile,
					QBConnectionMode,
					QBRequestId,
					QBXMLVersion,
					QBUpdateRequestAggregate,
					refId,
					refNumber,
					itemName,
					itemId,
					itemAmount,
					itemClassName,
					itemClassId,
					itemCost,
					itemCount,
					itemCustomerName,
					itemCustomerId,
					itemDescription,
					itemGroupName,
					itemGroupId,
					itemQuantity,
					itemBillableStatus,
					termsName,
					termsId,
					transactionDate,
					vendorName,
					vendorId,
					about,
			};
			return rv;

		} catch (IntrospectionException ex) {
			// The failure is only printed to standard error; the caller sees no exception.
			ex.printStackTrace();
			// Null is the SimpleBeanInfo convention for no explicit descriptors, so the
			// Introspector falls back to deriving properties from Bill's method names by
			// reflection, losing the descriptions, hidden flags and editors set above.
			return null;
		}
	}
}
