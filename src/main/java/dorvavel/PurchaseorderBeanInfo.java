/*
 * Supplies JavaBeans metadata for `Purchaseorder`, so that builder tools and
 * `java.beans.Introspector` see a curated property list instead of one found by reflection.
 * `getPropertyDescriptors` delegates to `getPdescriptor`, which fills a fixed-size array slot by
 * slot. Each slot's position comes from one of the `PROPERTY_` constants, and each entry binds
 * explicit accessor names on `beanClass`. Entries are plain or indexed descriptors, read-only
 * where no setter is named, and many are hidden. Two carry custom editor classes. `getIcon` maps
 * the four standard icon kinds to GIF resources.
 */
package dorvavel;

import java.awt.Image;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class PurchaseorderBeanInfo extends SimpleBeanInfo {

	/**
	 * Every descriptor looks up its accessor methods by name on this class, when `getPdescriptor`
	 * runs. The field is public and mutable, so reassigning it changes the class that later calls
	 * inspect; that class must declare every named method, or the whole array comes back null.
	 */
	public Class beanClass = Purchaseorder.class;

	// Property identifiers: positions in the returned descriptor array
	private static final int PROPERTY_dueDate = 0;
	/**
	 * The constants are used only as array indexes, so their values must stay unique and fall
	 * within 0..50.
	 */
	private static final int PROPERTY_expectedDate = 1;
	private static final int PROPERTY_isToBePrinted = 2;
	private static final int PROPERTY_linkedTxnCount = 3;
	private static final int PROPERTY_linkedTxnAmount = 4;
	private static final int PROPERTY_linkedTxnDate = 5;
	private static final int PROPERTY_linkedTxnIDs = 6;
	private static final int PROPERTY_linkedTxnLinkType = 7;
	private static final int PROPERTY_linkedTxnRefNumbers = 8;
	private static final int PROPERTY_linkedTxnTypes = 9;
	private static final int PROPERTY_includeLinkedTxns = 10;
	private static final int PROPERTY_memo = 11;
	private static final int PROPERTY_itemName = 12;
	private static final int PROPERTY_itemIDs = 13;
	private static final int PROPERTY_itemAmount = 14;
	private static final int PROPERTY_itemClassName = 15;
	private static final int PROPERTY_itemClassIDs = 16;
	private static final int PROPERTY_itemCustomerName = 17;
	private static final int PROPERTY_itemCustomerIDs = 18;
	private static final int PROPERTY_itemCount = 19;
	private static final int PROPERTY_itemDescription = 20;
	private static final int PROPERTY_itemGroupName = 21;
	private static final int PROPERTY_itemGroupIDs = 22;
	private static final int PROPERTY_itemQuantity = 23;
	private static final int PROPERTY_itemRate = 24;
	private static final int PROPERTY_itemRatePercent = 25;
	private static final int PROPERTY_itemServiceDate = 26;
	/**
	 * The `QB` group covers connection, request and response values rather than purchase-order
	 * data.
	 */
	private static final int PROPERTY_QBAddRequestAggregate = 27;
	private static final int PROPERTY_QBResponseAggregate = 28;
	private static final int PROPERTY_QBConnectionString = 29;
	private static final int PROPERTY_qBOpenCompanyFile = 30;
	private static final int PROPERTY_QBConnectionMode = 31;
	private static final int PROPERTY_QBRequestId = 32;
	private static final int PROPERTY_QBXMLVersion = 33;
	private static final int PROPERTY_QBUpdateRequestAggregate = 34;
	private static final int PROPERTY_RefId = 35;
	private static final int PROPERTY_refNumber = 36;
	private static final int PROPERTY_shipMethodName = 37;
	private static final int PROPERTY_shipMethodId = 38;
	private static final int PROPERTY_shippingAddress = 39;
	private static final int PROPERTY_shipToId = 40;
	private static final int PROPERTY_shipToName = 41;
	private static final int PROPERTY_termsName = 42;
	private static final int PROPERTY_termsId = 43;
	private static final int PROPERTY_totalAmount = 44;
	private static final int PROPERTY_transactionDate = 45;
	private static final int PROPERTY_vendorName = 46;
	private static final int PROPERTY_vendorId = 47;
	private static final int PROPERTY_vendorAddress = 48;
	private static final int PROPERTY_vendorMessage = 49;
	/**
	 * `PROPERTY_about` is the highest index (50), which is why the array below has length 51.
	 * Adding a property needs a new constant and a larger array. Otherwise the store throws
	 * `ArrayIndexOutOfBoundsException`, which the catch below does not handle.
	 */
	private static final int PROPERTY_about = 50;

	// Property array
	private PropertyDescriptor[] getPdescriptor() {
		// Slots are filled by constant, not in declaration order. Any index that no statement
		// assigns stays null in the returned array.
		PropertyDescriptor[] properties = new PropertyDescriptor[51];

		// A failure on any single descriptor, such as a missing or mis-typed accessor, aborts the
		// whole block. No partially filled array is ever returned.
		try {
			// `About` is assigned first although its slot is last; the position is fixed by the
			// constant. Explicit getter and setter names mean the capitalised property name plays
			// no part in the method lookup.
			properties[PROPERTY_about] = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
			// Tools that honour the editor class use `AboutPropertyEditor` for this property
			// instead of the default editor for its type.
			properties[PROPERTY_about].setPropertyEditorClass(AboutPropertyEditor.class);
			properties[PROPERTY_dueDate] = new PropertyDescriptor("dueDate", beanClass, "getDueDate",
					"setDueDate");
			properties[PROPERTY_dueDate].setShortDescription("Date when payment is due.");
			properties[PROPERTY_expectedDate] = new PropertyDescriptor("expectedDate", beanClass,
					"getExpectedDate", "setExpectedDate");
			properties[PROPERTY_expectedDate].setShortDescription("Date shipment is expected.");
			// The read method is named explicitly as `isIsToBePrinted`, so introspection looks for
			// exactly that no-argument method, not one derived from the property name.
			properties[PROPERTY_isToBePrinted] = new PropertyDescriptor("isToBePrinted", beanClass,
					"isIsToBePrinted", "setIsToBePrinted");
			properties[PROPERTY_isToBePrinted].setShortDescription("Whether this transaction is to be printed.");
			// A null setter name makes the descriptor read-only. `setHidden(true)` asks tools to
			// leave it out of ordinary property sheets.
			properties[PROPERTY_linkedTxnCount] = new PropertyDescriptor("linkedTxnCount", beanClass,
					"getLinkedTxnCount", null);
			properties[PROPERTY_linkedTxnCount]
					.setShortDescription("Linked Transaction property: Number of linked transactions.");
			properties[PROPERTY_linkedTxnCount].setHidden(true);
			// Both whole-array accessor names are null, so this property is reached only through
			// `getLinkedTxnAmount(int)`, one element at a time. With no indexed setter it is
			// read-only, as is every linked-transaction property below.
			properties[PROPERTY_linkedTxnAmount] = new IndexedPropertyDescriptor("linkedTxnAmount",
					beanClass, null, null, "getLinkedTxnAmount", null);
			properties[PROPERTY_linkedTxnAmount]
					.setShortDescription("Linked Transaction property: The amount of the transaction.");
			properties[PROPERTY_linkedTxnAmount].setHidden(true);
			properties[PROPERTY_linkedTxnDate] = new IndexedPropertyDescriptor("linkedTxnDate",
					beanClass, null, null, "getLinkedTxnDate", null);
			properties[PROPERTY_linkedTxnDate]
					.setShortDescription("Linked Transaction property: The date of the transaction.");
			properties[PROPERTY_linkedTxnDate].setHidden(true);
			// The descriptor name `linkedTxnId` differs from the constant name. Tools see only the
			// descriptor name, so renaming a constant does not change what they display.
			properties[PROPERTY_linkedTxnIDs] = new IndexedPropertyDescriptor("linkedTxnId", beanClass,
					null, null, "getLinkedTxnId", null);
			properties[PROPERTY_linkedTxnIDs]
					.setShortDescription("Linked Transaction property: Reference to the kind of item.");
			properties[PROPERTY_linkedTxnIDs].setHidden(true);
			properties[PROPERTY_linkedTxnLinkType] = new IndexedPropertyDescriptor("linkedTxnLinkType",
					beanClass, null, null, "getLinkedTxnLinkType", null);
			properties[PROPERTY_linkedTxnLinkType].setShortDescription(
					"Linked Transaction property: Indicates the nature of the link between the transactions.");
			properties[PROPERTY_linkedTxnLinkType].setHidden(true);
			properties[PROPERTY_linkedTxnRefNumbers] = new IndexedPropertyDescriptor("linkedTxnRefNumber",
					beanClass, null, null, "getLinkedTxnRefNumber", null);
			properties[PROPERTY_linkedTxnRefNumbers].setShortDescription(
					"Linked Transaction property: Reference number for the linked transaction.");
			properties[PROPERTY_linkedTxnRefNumbers].setHidden(true);
			properties[PROPERTY_linkedTxnTypes] = new IndexedPropertyDescriptor("linkedTxnType",
					beanClass, null, null, "getLinkedTxnType", null);
			properties[PROPERTY_linkedTxnTypes]
					.setShortDescription("Linked Transaction property: The type of the transaction.");
			properties[PROPERTY_linkedTxnTypes].setHidden(true);
			// Unlike the linked-transaction values it governs, this flag is read-write and
			// visible.
			properties[PROPERTY_includeLinkedTxns] = new PropertyDescriptor("includeLinkedTxns",
					beanClass, "isIncludeLinkedTxns", "setIncludeLinkedTxns");
			properties[PROPERTY_includeLinkedTxns]
					.setShortDescription("Indicates whether to include linked transactions in the response.");
			properties[PROPERTY_memo] = new PropertyDescriptor("memo", beanClass, "getMemo",
					"setMemo");
			properties[PROPERTY_memo].setShortDescription("Memo to appear on internal reports only.");
			// Line-item descriptors name indexed setters as well as getters. Each line's fields
			// can therefore be written per index, whereas linked-transaction fields can only be
			// read.
			properties[PROPERTY_itemName] = new IndexedPropertyDescriptor("itemName", beanClass, null,
					null, "getItemName", "setItemName");
			properties[PROPERTY_itemName]
					.setShortDescription("Line item property: Reference to the kind of item.");
			properties[PROPERTY_itemName].setHidden(true);
			properties[PROPERTY_itemIDs] = new IndexedPropertyDescriptor("itemId", beanClass, null,
					null, "getItemId", "setItemId");
			properties[PROPERTY_itemIDs]
					.setShortDescription("Line item property: Reference to the kind of item.");
			properties[PROPERTY_itemIDs].setHidden(true);
			properties[PROPERTY_itemAmount] = new IndexedPropertyDescriptor("itemAmount", beanClass,
					null, null, "getItemAmount", "setItemAmount");
			properties[PROPERTY_itemAmount]
					.setShortDescription("Line item property: the total amount of this line.");
			properties[PROPERTY_itemAmount].setHidden(true);
			properties[PROPERTY_itemClassName] = new IndexedPropertyDescriptor("itemClassName",
					beanClass, null, null, "getItemClassName", "setItemClassName");
			properties[PROPERTY_itemClassName]
					.setShortDescription("Line item property: Reference to the class of the item.");
			properties[PROPERTY_itemClassName].setHidden(true);
			properties[PROPERTY_itemClassIDs] = new IndexedPropertyDescriptor("itemClassId", beanClass,
					null, null, "getItemClassId", "setItemClassId");
			properties[PROPERTY_itemClassIDs]
					.setShortDescription("Line item property: Reference to the class of the item.");
			properties[PROPERTY_itemClassIDs].setHidden(true);
			properties[PROPERTY_itemCustomerName] = new IndexedPropertyDescriptor("itemCustomerName",
					beanClass, null, null, "getItemCustomerName", "setItemCustomerName");
			properties[PROPERTY_itemCustomerName]
					.setShortDescription("Line item property: A reference to customer for whom the item was ordered.");
			properties[PROPERTY_itemCustomerName].setHidden(true);
			properties[PROPERTY_itemCustomerIDs] = new IndexedPropertyDescriptor("itemCustomerId",
					beanClass, null, null, "getItemCustomerId", "setItemCustomerId");
			properties[PROPERTY_itemCustomerIDs]
					.setShortDescription("Line item property: A reference to customer for whom the item was ordered.");
			properties[PROPERTY_itemCustomerIDs].setHidden(true);
			// `itemCount` is a plain descriptor with a setter, while `linkedTxnCount` above has
			// none. Only the line-item count can be written through these descriptors.
			properties[PROPERTY_itemCount] = new PropertyDescriptor("itemCount", beanClass,
					"getItemCount", "setItemCount");
			properties[PROPERTY_itemCount].setShortDescription("Number of line items.");
			properties[PROPERTY_itemCount].setHidden(true);
			properties[PROPERTY_itemDescription] = new IndexedPropertyDescriptor("itemDescription",
					beanClass, null, null, "getItemDescription", "setItemDescription");
			properties[PROPERTY_itemDescription].setShortDescription("Line item property: Description of item.");
			properties[PROPERTY_itemDescription].setHidden(true);
			properties[PROPERTY_itemGroupName] = new IndexedPropertyDescriptor("itemGroupName",
					beanClass, null, null, "getItemGroupName", "setItemGroupName");
			properties[PROPERTY_itemGroupName]
					.setShortDescription("Line item property: Reference to a group of line items.");
			properties[PROPERTY_itemGroupName].setHidden(true);
			properties[PROPERTY_itemGroupIDs] = new IndexedPropertyDescriptor("itemGroupId",
					beanClass, null, null, "getItemGroupId", "setItemGroupId");
			properties[PROPERTY_itemGroupIDs]
					.setShortDescription("Line item property: Reference to a group of line items.");
			properties[PROPERTY_itemGroupIDs].setHidden(true);
			properties[PROPERTY_itemQuantity] = new IndexedPropertyDescriptor("itemQuantity",
					beanClass, null, null, "getItemQuantity", "setItemQuantity");
			properties[PROPERTY_itemQuantity]
					.setShortDescription("Line item property: Quantity of item or item group.");
			properties[PROPERTY_itemQuantity].setHidden(true);
			properties[PROPERTY_itemRate] = new IndexedPropertyDescriptor("itemRate", beanClass, null,
					null, "getItemRate", "setItemRate");
			// This description lacks the "Line item property:" prefix that the other indexed
			// line-item entries carry.
			properties[PROPERTY_itemRate].setShortDescription("Unit rate of item.");
			properties[PROPERTY_itemRate].setHidden(true);
			properties[PROPERTY_itemRatePercent] = new IndexedPropertyDescriptor("itemRatePercent",
					beanClass, null, null, "getItemRatePercent", "setItemRatePercent");
			properties[PROPERTY_itemRatePercent]
					.setShortDescription("Line item property: A markup or discount percentage.");
			properties[PROPERTY_itemRatePercent].setHidden(true);
			properties[PROPERTY_itemServiceDate] = new IndexedPropertyDescriptor("itemServiceDate",
					beanClass, null, null, "getItemServiceDate", "setItemServiceDate");
			properties[PROPERTY_itemServiceDate].setShortDescription("Line item property: Date of service.");
			properties[PROPERTY_itemServiceDate].setHidden(true);
			// The `Add` and `Update` request aggregates are read-only but not hidden, so tools
			// list them without offering to edit them.
			properties[PROPERTY_QBAddRequestAggregate] = new PropertyDescriptor("QBAddRequestAggregate",
					beanClass, "getQBAddRequestAggregate", null);
			properties[PROPERTY_QBAddRequestAggregate]
					.setShortDescription("Request aggregate for an Add.");
			// The response aggregate has a setter, so it can be written as well as read through
			// the bean.
			properties[PROPERTY_QBResponseAggregate] = new PropertyDescriptor("QBResponseAggregate",
					beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
			properties[PROPERTY_QBResponseAggregate]
					.setShortDescription("The last XML response aggregate received from QuickBooks.");
			properties[PROPERTY_QBConnectionString] = new PropertyDescriptor("QBConnectionString",
					beanClass, "getQBConnectionString", "setQBConnectionString");
			properties[PROPERTY_QBConnectionString]
					.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");
			// The constant starts with a lower-case `q`, but the descriptor is named
			// `QBOpenCompanyFile`, matching the accessor.
			properties[PROPERTY_qBOpenCompanyFile] = new PropertyDescriptor("QBOpenCompanyFile",
					beanClass, "getQBOpenCompanyFile", null);
			properties[PROPERTY_qBOpenCompanyFile]
					.setShortDescription("The file currently open in QuickBooks.");
			properties[PROPERTY_qBOpenCompanyFile].setHidden(true);
			properties[PROPERTY_QBConnectionMode] = new PropertyDescriptor("QBConnectionMode",
					beanClass, "getQBConnectionMode", "setQBConnectionMode");
			properties[PROPERTY_QBConnectionMode]
					.setShortDescription("The mode of connection to QuickBooks.");
			// The editor maps the stored integers 0, 1 and 2 to named tags, so tools can offer a
			// fixed choice instead of free numeric entry.
			properties[PROPERTY_QBConnectionMode]
					.setPropertyEditorClass(PurchaseorderQBConnectionModePropertyEditor.class);
			properties[PROPERTY_QBRequestId] = new PropertyDescriptor("QBRequestId", beanClass,
					"getQBRequestId", "setQBRequestId");
			properties[PROPERTY_QBRequestId]
					.setShortDescription("The Id of the next message to be sent to QuickBooks.");
			properties[PROPERTY_QBRequestId].setHidden(true);
			properties[PROPERTY_QBXMLVersion] = new PropertyDescriptor("QBXMLVersion", beanClass,
					"getQBXMLVersion", "setQBXMLVersion");
			properties[PROPERTY_QBXMLVersion]
					.setShortDescription("The version of QBXML used in the outgoing message.");
			properties[PROPERTY_QBXMLVersion].setHidden(true);
			properties[PROPERTY_QBUpdateRequestAggregate] = new PropertyDescriptor("QBUpdateRequestAggregate",
					beanClass, "getQBUpdateRequestAggregate", null);
			properties[PROPERTY_QBUpdateRequestAggregate]
					.setShortDescription("Request aggregate for an Update.");
			// Read-only and hidden. The property name `refId` is lower-case even though the
			// constant is `PROPERTY_RefId`.
			properties[PROPERTY_RefId] = new PropertyDescriptor("refId", beanClass, "getRefId",
					null);
			properties[PROPERTY_RefId]
					.setShortDescription("An alphanumerical identifier generated by the server.");
			properties[PROPERTY_RefId].setHidden(true);
			properties[PROPERTY_refNumber] = new PropertyDescriptor("refNumber", beanClass,
					"getRefNumber", "setRefNumber");
			properties[PROPERTY_refNumber].setShortDescription("Reference number for the transaction.");
			properties[PROPERTY_shipMethodName] = new PropertyDescriptor("shipMethodName", beanClass,
					"getShipMethodName", "setShipMethodName");
			properties[PROPERTY_shipMethodName]
					.setShortDescription("Reference to preferred method of shipping.");
			properties[PROPERTY_shipMethodId] = new PropertyDescriptor("shipMethodId", beanClass,
					"getShipMethodId", "setShipMethodId");
			properties[PROPERTY_shipMethodId]
					.setShortDescription("Reference to preferred method of shipping.");
			properties[PROPERTY_shippingAddress] = new PropertyDescriptor("shippingAddress",
					beanClass, "getShippingAddress", "setShippingAddress");
			properties[PROPERTY_shippingAddress].setShortDescription("Address to ship to.");
			properties[PROPERTY_shipToId] = new PropertyDescriptor("shipToId", beanClass,
					"getShipToId", "setShipToId");
			properties[PROPERTY_shipToId]
					.setShortDescription("Reference to entity to whom shipment is to be made.");
			properties[PROPERTY_shipToName] = new PropertyDescriptor("shipToName", beanClass,
					"getShipToName", "setShipToName");
			properties[PROPERTY_shipToName]
					.setShortDescription("Reference to entity to whom shipment is to be made.");
			properties[PROPERTY_termsName] = new PropertyDescriptor("termsName", beanClass,
					"getTermsName", "setTermsName");
			properties[PROPERTY_termsName].setShortDescription("Reference to terms of payment.");
			properties[PROPERTY_termsId] = new PropertyDescriptor("termsId", beanClass, "getTermsId",
					"setTermsId");
			properties[PROPERTY_termsId].setShortDescription("Reference to terms of payment.");
			// No setter is named, so through this metadata the total can only be read.
			properties[PROPERTY_totalAmount] = new PropertyDescriptor("totalAmount", beanClass,
					"getTotalAmount", null);
			properties[PROPERTY_totalAmount].setShortDescription("The total amount.");
			properties[PROPERTY_transactionDate] = new PropertyDescriptor("transactionDate", beanClass,
					"getTransactionDate", "setTransactionDate");
			properties[PROPERTY_transactionDate].setShortDescription("Date of transaction.");
			properties[PROPERTY_vendorName] = new PropertyDescriptor("vendorName", beanClass,
					"getVendorName", "setVendorName");
			properties[PROPERTY_vendorName]
					.setShortDescription("Reference to the vendor for this transaction.");
			properties[PROPERTY_vendorId] = new PropertyDescriptor("vendorId", beanClass,
					"getVendorId", "setVendorId");
			properties[PROPERTY_vendorId]
					.setShortDescription("Reference to the vendor for this transaction.");
			properties[PROPERTY_vendorAddress] = new PropertyDescriptor("vendorAddress", beanClass,
					"getVendorAddress", "setVendorAddress");
			properties[PROPERTY_vendorAddress].setShortDescription("Address of vendor.");
			properties[PROPERTY_vendorMessage] = new PropertyDescriptor("vendorMessage", beanClass,
					"getVendorMessage", "setVendorMessage");
			properties[PROPERTY_vendorMessage].setShortDescription("Message to appear to vendor.");
		} catch (IntrospectionException e) {
			e.printStackTrace();
			// Returning null, rather than the partly built array, makes `getPropertyDescriptors`
			// return null. Under the `BeanInfo` contract, null tells the `Introspector` to fall
			// back to automatic analysis of the bean class.
			return null;
		}

		return properties;
	}

	/**
	 * Gets the bean's <code>PropertyDescriptor</code>s.
	 *
	 * @return An array of PropertyDescriptors describing the editable properties
	 *         supported by this bean, or null if a descriptor could not be
	 *         created.
	 * 
	 *         <p>
	 * 
	 *         If a property is indexed, then its entry in the result array will
	 *         belong to the IndexedPropertyDescriptor subclass of
	 *         PropertyDescriptor. A client of getPropertyDescriptors can use
	 *         "instanceof" to check if a given PropertyDescriptor is an
	 *         IndexedPropertyDescriptor.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Nothing is cached: each call builds a fresh array and repeats every reflective lookup,
		// so callers may modify the result without affecting later calls.
		return getPdescriptor();
	}

	/**
	 * This method returns an image object that can be used to represent the bean in
	 * toolboxes, toolbars, etc.
	 * <p>
	 * The icon argument will have one of the following values: ICON_COLOR_16x16
	 * ICON_COLOR_32x32 ICON_MONO_16x16 ICON_MONO_32x32
	 * <p>
	 * 
	 * @param iconKind
	 *            The kind of icon requested.
	 * @return An image object representing the requested icon, or null for any
	 *         other kind.
	 */
	public Image getIcon(int iconKind) {
		// The cases are the four `ICON_` constants inherited through `SimpleBeanInfo` from
		// `BeanInfo`.
		switch (iconKind) {
		case ICON_COLOR_16x16:
			// `loadImage` resolves the path as a resource relative to this class and yields null
			// if it cannot be loaded. A missing GIF therefore gives a null icon, not an exception.
			return loadImage("img/gif16c/purchaseorder.gif");
		case ICON_COLOR_32x32:
			return loadImage("img/gif32c/purchaseorder.gif");
		case ICON_MONO_16x16:
			// Mono requests are served from the same `gif16c`/`gif32c` files as the colour ones;
			// only the size picks the directory.
			return loadImage("img/gif16c/purchaseorder.gif");
		case ICON_MONO_32x32:
			return loadImage("img/gif32c/purchaseorder.gif");
		}
		// Any value other than the four icon kinds falls through to null.
		return null;
	}
}
