/*
 * Describes the Estimate bean to JavaBeans introspection and builder tools, supplying icons and an
 * explicit list of property descriptors instead of leaving the Introspector to derive them by
 * reflection. getIcon maps each of the four standard icon kinds to a GIF path and loads it through
 * SimpleBeanInfo.loadImage. getPropertyDescriptors binds every property to named accessor methods
 * of the class held in beanClass and attaches short descriptions, hidden flags and, for two
 * properties, custom editors. Line-item and linked-transaction values are exposed as indexed
 * properties, and read-only properties get a null setter name. If any descriptor fails to build,
 * the method returns null instead of a partial list.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Extends SimpleBeanInfo, so anything not overridden here (bean descriptor, events, methods,
 * default indices) keeps the inherited null or -1 answers and is left to automatic analysis.
 */
public class EstimateBeanInfo extends SimpleBeanInfo {
	
	// The bean class described by this BeanInfo
	public Class beanClass = dorvavel.Estimate.class;
	
	/**
	 * Same-size mono and color requests share one image: both 16x16 kinds load the gif16c path and
	 * both 32x32 kinds the gif32c path. loadImage resolves the path as a resource relative to this
	 * class and yields null when it cannot be read.
	 */
	public Image getIcon(int iconKind) {
		switch (iconKind) {
		case BeanInfo.ICON_MONO_16x16:
			return loadImage("img/gif16c/estimate.gif");
		case BeanInfo.ICON_MONO_32x32:
			return loadImage("img/gif32c/estimate.gif");
		case BeanInfo.ICON_COLOR_16x16:
			return loadImage("img/gif16c/estimate.gif");
		case BeanInfo.ICON_COLOR_32x32:
			return loadImage("img/gif32c/estimate.gif");
		}
		// Any iconKind outside the four BeanInfo constants, for example 99, falls through the
		// switch and reports no icon.
		return null;
	}
	
	/**
	 * All descriptors are created inside one try block, so construction is all-or-nothing: the
	 * array is assembled only after every constructor and setter call has succeeded.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor About = null;
		PropertyDescriptor amount = null;
		PropertyDescriptor billingAddress = null;
		PropertyDescriptor customerName = null;
		PropertyDescriptor customerId = null;
		PropertyDescriptor customerMessageName = null;
		PropertyDescriptor customerMessageId = null;
		PropertyDescriptor dueDate = null;
		PropertyDescriptor ItemMarkupRate = null;
		PropertyDescriptor ItemMarkupRatePercent = null;
		PropertyDescriptor ItemCount = null;
		PropertyDescriptor ItemName = null;
		PropertyDescriptor ItemId = null;
		PropertyDescriptor ItemGroupName = null;
		PropertyDescriptor ItemGroupId = null;
		PropertyDescriptor ItemDescription = null;
		PropertyDescriptor ItemQuantity = null;
		PropertyDescriptor ItemRate = null;
		PropertyDescriptor ItemRatePercent = null;
		PropertyDescriptor ItemClassName = null;
		PropertyDescriptor ItemClassId = null;
		PropertyDescriptor ItemAmount = null;
		PropertyDescriptor ItemTaxCodeId = null;
		PropertyDescriptor ItemTaxCodeName = null;
		PropertyDescriptor linkedTxnCount = null;
		PropertyDescriptor linkedTxnAmount = null;
		PropertyDescriptor linkedTxnDate = null;
		PropertyDescriptor linkedTxnId = null;
		PropertyDescriptor linkedTxnLinkType = null;
		PropertyDescriptor linkedTxnRefNumber = null;
		PropertyDescriptor linkedTxnType = null;
		PropertyDescriptor includeLinkedTxns = null;
		PropertyDescriptor memo = null;
		PropertyDescriptor PONumber = null;
		PropertyDescriptor QBAddRequestAggregate = null;
		PropertyDescriptor QBResponseAggregate = null;
		PropertyDescriptor QBConnectionString = null;
		PropertyDescriptor QBOpenCompanyFile = null;
		PropertyDescriptor QBConnectionMode = null;
		PropertyDescriptor QBRequestId = null;
		PropertyDescriptor QBXMLVersion = null;
		PropertyDescriptor QBUpdateRequestAggregate = null;
		PropertyDescriptor refId = null;
		PropertyDescriptor refNumber = null;
		PropertyDescriptor salesRepName = null;
		PropertyDescriptor salesRepId = null;
		PropertyDescriptor salesTaxTotal = null;
		PropertyDescriptor subtotal = null;
		PropertyDescriptor taxItemName = null;
		PropertyDescriptor taxItemId = null;
		PropertyDescriptor termsName = null;
		PropertyDescriptor termsId = null;
		PropertyDescriptor transactionDate = null;
		
		try {
			// About is the one property created first but placed last in the returned array, and
			// it is shown and edited through AboutPropertyEditor instead of a default editor.
			About = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout" );
			About.setPropertyEditorClass(dorvavel.AboutPropertyEditor.class);
			// A null write-method name makes a property read-only. amount, linkedTxnCount, both
			// request aggregates, QBOpenCompanyFile, refId, salesTaxTotal and subtotal can be read
			// through the bean but not set through these descriptors.
			amount = new PropertyDescriptor("amount", beanClass, "getAmount", null);
			amount.setShortDescription("Amount of transaction.");
			billingAddress = new PropertyDescriptor("billingAddress", beanClass, "getBillingAddress", "setBillingAddress");
			billingAddress.setShortDescription("Address to bill to.");
			// customerName and customerId share one short description but have separate accessor
			// pairs. The same Name/Id pairing repeats for the customer message, item, item group,
			// item class, item tax code, sales rep, tax item and terms.
			customerName = new PropertyDescriptor("customerName", beanClass, "getCustomerName", "setCustomerName");
			customerName.setShortDescription("A reference to the customer or customer job.");
			customerId = new PropertyDescriptor("customerId", beanClass, "getCustomerId", "setCustomerId");
			customerId.setShortDescription("A reference to the customer or customer job.");
			customerMessageName = new PropertyDescriptor("customerMessageName", beanClass, "getCustomerMessageName", "setCustomerMessageName");
			customerMessageName.setShortDescription("Reference to message to appear to customer.");
			customerMessageId = new PropertyDescriptor("customerMessageId", beanClass, "getCustomerMessageId", "setCustomerMessageId");
			customerMessageId.setShortDescription("Reference to message to appear to customer.");
			dueDate = new PropertyDescriptor("dueDate", beanClass, "getDueDate", "setDueDate");
			dueDate.setShortDescription("Date when payment is due.");
			// Indexed descriptors pass null for the plain read and write methods, so only the
			// index-taking accessors are bound. For example, getItemMarkupRate takes an int index,
			// and no whole-array accessor is looked up on the bean.
			ItemMarkupRate = new IndexedPropertyDescriptor("itemMarkupRate", beanClass, null, null, "getItemMarkupRate", "setItemMarkupRate");
			ItemMarkupRate.setShortDescription("Line item property: A markup rate for the item.");
			// Hidden marks a feature as meant for tool use rather than for people, so property
			// sheets may leave it out; calls to the accessors themselves are unaffected.
			ItemMarkupRate.setHidden(true);
			ItemMarkupRatePercent = new IndexedPropertyDescriptor("itemMarkupRatePercent", beanClass, null, null, "getItemMarkupRatePercent", "setItemMarkupRatePercent");
			ItemMarkupRatePercent.setShortDescription("Line item property: A markup rate percent for the item.");
			ItemMarkupRatePercent.setHidden(true);
			// Unlike the item fields around it, itemCount is a plain non-indexed read/write
			// property, though it is hidden like them.
			ItemCount = new PropertyDescriptor("itemCount", beanClass, "getItemCount", "setItemCount");
			ItemCount.setShortDescription("Number of line items.");
			ItemCount.setHidden(true);
			ItemName = new IndexedPropertyDescriptor("itemName", beanClass, null, null, "getItemName", "setItemName");
			ItemName.setShortDescription("Line item property: Reference to the kind of item.");
			ItemName.setHidden(true);
			ItemId = new IndexedPropertyDescriptor("itemId", beanClass, null, null, "getItemId", "setItemId");
			ItemId.setShortDescription("Line item property: Reference to the kind of item.");
			ItemId.setHidden(true);
			ItemGroupName = new IndexedPropertyDescriptor("itemGroupName", beanClass, null, null, "getItemGroupName", "setItemGroupName");
			ItemGroupName.setShortDescription("Line item property: Reference to a group of line items.");
			ItemGroupName.setHidden(true);
			ItemGroupId = new IndexedPropertyDescriptor("itemGroupId", beanClass, null, null, "getItemGroupId", "setItemGroupId");
			ItemGroupId.setShortDescription("Line item property: Reference to a group of line items.");
			ItemGroupId.setHidden(true);
			ItemDescription = new IndexedPropertyDescriptor("itemDescription", beanClass, null, null, "getItemDescription", "setItemDescription");
			ItemDescription.setShortDescription("Line item property: Description of item.");
			ItemDescription.setHidden(true);
			ItemQuantity = new IndexedPropertyDescriptor("itemQuantity", beanClass, null, null, "getItemQuantity", "setItemQuantity");
			ItemQuantity.setShortDescription("Line item property: Quantity of item or item group.");
			ItemQuantity.setHidden(true);
			ItemRate = new IndexedPropertyDescriptor("itemRate", beanClass, null, null, "getItemRate", "setItemRate");
			ItemRate.setShortDescription("Unit rate of item.");
			ItemRate.setHidden(true);
			ItemRatePercent = new IndexedPropertyDescriptor("itemRatePercent", beanClass, null, null, "getItemRatePercent", "setItemRatePercent");
			ItemRatePercent.setShortDescription("Line item property: A markup or discount percentage.");
			ItemRatePercent.setHidden(true);
			ItemClassName = new IndexedPropertyDescriptor("itemClassName", beanClass, null, null, "getItemClassName", "setItemClassName");
			ItemClassName.setShortDescription("Line item property: Reference to the class of the item.");
			ItemClassName.setHidden(true);
			ItemClassId = new IndexedPropertyDescriptor("itemClassId", beanClass, null, null, "getItemClassId", "setItemClassId");
			ItemClassId.setShortDescription("Line item property: Reference to the class of the item.");
			ItemClassId.setHidden(true);
			ItemAmount = new IndexedPropertyDescriptor("itemAmount", beanClass, null, null, "getItemAmount", "setItemAmount");
			ItemAmount.setShortDescription("Line item property: the total amount of this line.");
			ItemAmount.setHidden(true);
			ItemTaxCodeId = new IndexedPropertyDescriptor("itemTaxCodeId", beanClass, null, null, "getItemTaxCodeId", "setItemTaxCodeId");
			ItemTaxCodeId.setShortDescription("Line item property: Sales tax information for this item.");
			ItemTaxCodeId.setHidden(true);
			ItemTaxCodeName = new IndexedPropertyDescriptor("itemTaxCodeName", beanClass, null, null, "getItemTaxCodeName", "setItemTaxCodeName");
			ItemTaxCodeName.setShortDescription("Line item property: Sales tax information for this item.");
			ItemTaxCodeName.setHidden(true);
			// Every linked-transaction property is read-only. The count has a plain getter with no
			// setter, and each indexed one below passes null as its indexed write method.
			linkedTxnCount = new PropertyDescriptor("linkedTxnCount", beanClass, "getLinkedTxnCount", null);
			linkedTxnCount.setShortDescription("Linked Transaction property: Number of linked transactions.");
			linkedTxnCount.setHidden(true);
			linkedTxnAmount = new IndexedPropertyDescriptor("linkedTxnAmount", beanClass, null, null, "getLinkedTxnAmount", null);
			linkedTxnAmount.setShortDescription("Linked Transaction property: The amount of the transaction.");
			linkedTxnAmount.setHidden(true);
			linkedTxnDate = new IndexedPropertyDescriptor("linkedTxnDate", beanClass, null, null, "getLinkedTxnDate", null);
			linkedTxnDate.setShortDescription("Linked Transaction property: The date of the transaction.");
			linkedTxnDate.setHidden(true);
			linkedTxnId = new IndexedPropertyDescriptor("linkedTxnId", beanClass, null, null, "getLinkedTxnId", null);
			linkedTxnId.setShortDescription("Linked Transaction property: Reference to the kind of item.");
			linkedTxnId.setHidden(true);
			linkedTxnLinkType = new IndexedPropertyDescriptor("linkedTxnLinkType", beanClass, null, null, "getLinkedTxnLinkType", null);
			linkedTxnLinkType.setShortDescription("Linked Transaction property: Indicates the nature of the link between the transactions.");
			linkedTxnLinkType.setHidden(true);
			linkedTxnRefNumber = new IndexedPropertyDescriptor("linkedTxnRefNumber", beanClass, null, null, "getLinkedTxnRefNumber", null);
			linkedTxnRefNumber.setShortDescription("Linked Transaction property: Reference number for the linked transaction.");
			linkedTxnRefNumber.setHidden(true);
			linkedTxnType = new IndexedPropertyDescriptor("linkedTxnType", beanClass, null, null, "getLinkedTxnType", null);
			linkedTxnType.setShortDescription("Linked Transaction property: The type of the transaction.");
			linkedTxnType.setHidden(true);
			// The read method uses the is prefix rather than get, so the bean must expose
			// isIncludeLinkedTxns for this descriptor to build.
			includeLinkedTxns = new PropertyDescriptor("includeLinkedTxns", beanClass, "isIncludeLinkedTxns", "setIncludeLinkedTxns");
			includeLinkedTxns.setShortDescription("Indicates whether to include linked transactions in the response.");
			memo = new PropertyDescriptor("memo", beanClass, "getMemo", "setMemo");
			memo.setShortDescription("Memo to appear on internal reports only.");
			// Names that begin with two capitals, such as PONumber and the QB-prefixed group, keep
			// their case, because the JavaBeans rule does not decapitalize such names.
			PONumber = new PropertyDescriptor("PONumber", beanClass, "getPONumber", "setPONumber");
			PONumber.setShortDescription("P.O. number.");
			// The Add and Update request aggregates are read-only, while the response aggregate
			// next gets a setter as well and so is writable.
			QBAddRequestAggregate = new PropertyDescriptor("QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null);
			QBAddRequestAggregate.setShortDescription("Request aggregate for an Add.");
			QBResponseAggregate = new PropertyDescriptor("QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
			QBResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");
			QBConnectionString = new PropertyDescriptor("QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString");
			QBConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");
			QBOpenCompanyFile = new PropertyDescriptor("QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null);
			QBOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");
			QBOpenCompanyFile.setHidden(true);
			QBConnectionMode = new PropertyDescriptor("QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode");
			QBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
			// The connection mode is edited through EstimateQBConnectionModePropertyEditor, which
			// shows the stored int 0, 1 or 2 as one of three tag names; for example, 1 appears as
			// cmSingleUserMode.
			QBConnectionMode.setPropertyEditorClass(dorvavel.EstimateQBConnectionModePropertyEditor.class);
			QBRequestId = new PropertyDescriptor("QBRequestId", beanClass, "getQBRequestId", "setQBRequestId");
			QBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
			QBRequestId.setHidden(true);
			QBXMLVersion = new PropertyDescriptor("QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion");
			QBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");
			QBXMLVersion.setHidden(true);
			QBUpdateRequestAggregate = new PropertyDescriptor("QBUpdateRequestAggregate", beanClass, "getQBUpdateRequestAggregate", null);
			QBUpdateRequestAggregate.setShortDescription("Request aggregate for an Update.");
			// refId is hidden and read-only, unlike refNumber next, which is visible and writable.
			refId = new PropertyDescriptor("refId", beanClass, "getRefId", null);
			refId.setShortDescription("An alphanumerical identifier generated by the server.");
			refId.setHidden(true);
			refNumber = new PropertyDescriptor("refNumber", beanClass, "getRefNumber", "setRefNumber");
			refNumber.setShortDescription("Reference number for the transaction.");
			salesRepName = new PropertyDescriptor("salesRepName", beanClass, "getSalesRepName", "setSalesRepName");
			salesRepName.setShortDescription("Reference to (initials of) sales rep.");
			salesRepId = new PropertyDescriptor("salesRepId", beanClass, "getSalesRepId", "setSalesRepId");
			salesRepId.setShortDescription("Reference to (initials of) sales rep.");
			salesTaxTotal = new PropertyDescriptor("salesTaxTotal", beanClass, "getSalesTaxTotal", null);
			salesTaxTotal.setShortDescription("Total amount of sales tax.");
			subtotal = new PropertyDescriptor("subtotal", beanClass, "getSubtotal", null);
			subtotal.setShortDescription("Gross subtotal; doesn't count taxes/amount already paid.");
			taxItemName = new PropertyDescriptor("taxItemName", beanClass, "getTaxItemName", "setTaxItemName");
			taxItemName.setShortDescription("Reference to detailed taxation information.");
			taxItemId = new PropertyDescriptor("taxItemId", beanClass, "getTaxItemId", "setTaxItemId");
			taxItemId.setShortDescription("Reference to detailed taxation information.");
			termsName = new PropertyDescriptor("termsName", beanClass, "getTermsName", "setTermsName");
			termsName.setShortDescription("Reference to terms of payment.");
			termsId = new PropertyDescriptor("termsId", beanClass, "getTermsId", "setTermsId");
			termsId.setShortDescription("Reference to terms of payment.");
			transactionDate = new PropertyDescriptor("transactionDate", beanClass, "getTransactionDate", "setTransactionDate");
			transactionDate.setShortDescription("Date of transaction.");
		}
		
		catch (IntrospectionException ex) {
			// On failure the stack trace goes to standard error and null is returned, which the
			// Introspector treats as a request to analyse the class by reflection. Because of
			// that, none of the descriptors built before the failure are used.
			ex.printStackTrace();
			return null;
		}
		// Every descriptor built above goes into the array, with About last. The trailing comma
		// after it is legal in a Java array initializer.
		return new PropertyDescriptor[] { amount, billingAddress, customerName, customerId, customerMessageName, customerMessageId, dueDate, ItemMarkupRate, ItemMarkupRatePercent, ItemCount, ItemName, ItemId, ItemGroupName, ItemGroupId, ItemDescription, ItemQuantity, ItemRate, ItemRatePercent, ItemClassName, ItemClassId, ItemAmount, ItemTaxCodeId, ItemTaxCodeName, linkedTxnCount, linkedTxnAmount, linkedTxnDate, linkedTxnId, linkedTxnLinkType, linkedTxnRefNumber, linkedTxnType, includeLinkedTxns, memo, PONumber, QBAddRequestAggregate, QBResponseAggregate, QBConnectionString, QBOpenCompanyFile, QBConnectionMode, QBRequestId, QBXMLVersion, QBUpdateRequestAggregate, refId, refNumber, salesRepName, salesRepId, salesTaxTotal, subtotal, taxItemName, taxItemId, termsName, termsId, transactionDate, About,  
 };
	}
	}
