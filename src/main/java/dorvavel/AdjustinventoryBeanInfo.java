/*
 * Describes the Adjustinventory bean to java.beans introspection. getIcon picks an image for each
 * icon kind, and getPropertyDescriptors binds every bean property to its accessor names, with a
 * short description and, for the advanced ones, a hidden flag. Line item properties are indexed
 * descriptors with index accessors only, and the connection mode uses a property editor that shows
 * its codes by name. Classes named in strings are loaded on first use and cached in static fields
 * that all instances share.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class AdjustinventoryBeanInfo extends SimpleBeanInfo {
	
	/**
	 * Runs when each instance is built, so the first instance loads dorvavel.Adjustinventory and
	 * later instances reuse the cached class.
	 */
	public Class beanClass = adjustinventoryClass == null ? (adjustinventoryClass = class$("dorvavel.Adjustinventory")) : adjustinventoryClass;
	
	public static Class aboutEditorClass;
	public static Class adjustinventoryClass;
	/**
	 * Cached editor class for QBConnectionMode, loaded by name the first time descriptors are
	 * built.
	 */
	public static Class connectionModeEditorClass;
	
	
	public Image getIcon(int type) {
		switch(type) {
			// The mono kinds reuse the colour images, and any other kind returns null.
			case BeanInfo.ICON_COLOR_16x16: return loadImage("img/gif16c/adjustinventory.gif");
			case BeanInfo.ICON_COLOR_32x32: return loadImage("img/gif32c/adjustinventory.gif");
			case BeanInfo.ICON_MONO_16x16: return loadImage("img/gif16c/adjustinventory.gif");
			case BeanInfo.ICON_MONO_32x32: return loadImage("img/gif32c/adjustinventory.gif");		
		}
		return null;
	}
	
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// About gets the same editor class as in the address bean info, loaded lazily through
			// the shared cache field.
			PropertyDescriptor about = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
			about.setPropertyEditorClass(aboutEditorClass == null ? (aboutEditorClass = class$("dorvavel.AboutPropertyEditor")) : aboutEditorClass);
			
			// Each constructor checks that the named getter and setter exist on Adjustinventory.
			// One missing method throws IntrospectionException, which makes the whole method
			// return null.
			PropertyDescriptor accountId = new PropertyDescriptor("accountId", beanClass, "getAccountId", "setAccountId");
accountId.setShortDescription("Reference to account from which funds are being drawn.");

			PropertyDescriptor accountName = new PropertyDescriptor("accountName", beanClass, "getAccountName", "setAccountName");
accountName.setShortDescription("Reference to account from which funds are being drawn.");
			PropertyDescriptor adjustmentCount = new PropertyDescriptor("adjustmentCount", beanClass, "getAdjustmentCount", "setAdjustmentCount");
adjustmentCount.setShortDescription("Number of adjustments for this transaction.");
// Hidden properties can still be reached in code but are marked for tools rather than for ordinary
// property sheets.
adjustmentCount.setHidden(true);
			// The two nulls mean there is no whole-array getter or setter, so the property can
			// only be reached through the int-index methods on the bean.
			IndexedPropertyDescriptor adjustmentItemId = new IndexedPropertyDescriptor("adjustmentItemId", beanClass, null, null, "getAdjustmentItemId", "setAdjustmentItemId");
adjustmentItemId.setShortDescription("Line item property: Reference to the kind of item to be adjusted.");
adjustmentItemId.setHidden(true);

			IndexedPropertyDescriptor adjustmentItemName = new IndexedPropertyDescriptor("adjustmentItemName", beanClass, null, null, "getAdjustmentItemName", "setAdjustmentItemName");
adjustmentItemName.setShortDescription("Line item property: Reference to the kind of item to be adjusted.");
adjustmentItemName.setHidden(true);

			IndexedPropertyDescriptor adjustmentNewQuantity = new IndexedPropertyDescriptor("adjustmentNewQuantity", beanClass, null, null, "getAdjustmentNewQuantity", "setAdjustmentNewQuantity");
adjustmentNewQuantity.setShortDescription("Line item property: The new quantity for this adjustment.");
adjustmentNewQuantity.setHidden(true);

			IndexedPropertyDescriptor adjustmentNewValue = new IndexedPropertyDescriptor("adjustmentNewValue", beanClass, null, null, "getAdjustmentNewValue", "setAdjustmentNewValue");
adjustmentNewValue.setShortDescription("Line item property: New value of this adjustment.");
adjustmentNewValue.setHidden(true);

			IndexedPropertyDescriptor adjustmentQuantityDifference = new IndexedPropertyDescriptor("adjustmentQuantityDifference", beanClass, null, null, "getAdjustmentQuantityDifference", "setAdjustmentQuantityDifference");
adjustmentQuantityDifference.setShortDescription("Line item property: The change in quantity for this adjustment.");
adjustmentQuantityDifference.setHidden(true);

			// No indexed setter is named, so this line property is read-only here while the other
			// line values can be written.
			IndexedPropertyDescriptor adjustmentValueDifference = new IndexedPropertyDescriptor("adjustmentValueDifference", beanClass, null, null, "getAdjustmentValueDifference", null);
adjustmentValueDifference.setShortDescription("Line item property: The change in total value for this adjustment.");
adjustmentValueDifference.setHidden(true);

			PropertyDescriptor classId = new PropertyDescriptor("classId", beanClass, "getClassId", "setClassId");
classId.setShortDescription("Reference to the class of the Inventory Adjustment.");

			PropertyDescriptor className = new PropertyDescriptor("className", beanClass, "getClassName", "setClassName");
className.setShortDescription("Reference to the class of the Inventory Adjustment.");

			PropertyDescriptor customerName = new PropertyDescriptor("customerName", beanClass, "getCustomerName", "setCustomerName");
customerName.setShortDescription("A reference to the customer or customer job.");

			PropertyDescriptor customerId = new PropertyDescriptor("customerId", beanClass, "getCustomerId", "setCustomerId");
customerId.setShortDescription("A reference to the customer or customer job.");

			PropertyDescriptor memo = new PropertyDescriptor("memo", beanClass, "getMemo", "setMemo");
memo.setShortDescription("Memo to appear on internal reports only.");

			// A null setter makes this property read-only, as with QBOpenCompanyFile and refId
			// below.
			PropertyDescriptor QBAddRequestAggregate = new PropertyDescriptor("QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null);
QBAddRequestAggregate.setShortDescription("Request aggregate for an Add.");

			PropertyDescriptor QBResponseAggregate = new PropertyDescriptor("QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
QBResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");

			PropertyDescriptor QBConnectionString = new PropertyDescriptor("QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString");
QBConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");

			PropertyDescriptor QBOpenCompanyFile = new PropertyDescriptor("QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null);
QBOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");
QBOpenCompanyFile.setHidden(true);

			PropertyDescriptor QBConnectionMode = new PropertyDescriptor("QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode");
QBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
// Links the int mode to the editor that shows 0, 1 and 2 as cmDontCare, cmSingleUserMode and
// cmMultiUserMode.
QBConnectionMode.setPropertyEditorClass(connectionModeEditorClass == null ? (connectionModeEditorClass = class$("dorvavel.AdjustinventoryQBConnectionModePropertyEditor")) : connectionModeEditorClass);

			PropertyDescriptor QBRequestId = new PropertyDescriptor("QBRequestId", beanClass, "getQBRequestId", "setQBRequestId");
QBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
QBRequestId.setHidden(true);

			PropertyDescriptor QBXMLVersion = new PropertyDescriptor("QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion");
QBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");
QBXMLVersion.setHidden(true);

			PropertyDescriptor refId = new PropertyDescriptor("refId", beanClass, "getRefId", null);
refId.setShortDescription("An alphanumerical identifier generated by the server.");
refId.setHidden(true);

			PropertyDescriptor refNumber = new PropertyDescriptor("refNumber", beanClass, "getRefNumber", "setRefNumber");
refNumber.setShortDescription("Reference number for the transaction.");

			PropertyDescriptor transactionDate = new PropertyDescriptor("transactionDate", beanClass, "getTransactionDate", "setTransactionDate");
transactionDate.setShortDescription("Date of transaction.");

			
			
			// Holds 25 descriptors, with about last. Because a non-null array replaces automatic
			// analysis, a bean property left out of this array is not reported by the
			// Introspector.
			return new PropertyDescriptor [] {accountId,accountName,adjustmentCount,adjustmentItemId,adjustmentItemName,adjustmentNewQuantity,adjustmentNewValue,adjustmentQuantityDifference,adjustmentValueDifference,classId,className,customerName,customerId,memo,QBAddRequestAggregate,QBResponseAggregate,QBConnectionString,QBOpenCompanyFile,QBConnectionMode,QBRequestId,QBXMLVersion,refId,refNumber,transactionDate, about};
		} catch (IntrospectionException e) {
		   e.printStackTrace();
		   // A null result makes the Introspector fall back to deriving properties by reflection.
		   return null;
		}
		
	}
	
	/**
	 * Loads a class by name and turns ClassNotFoundException into an Error, which field
	 * initialisers can throw.
	 */
	public static Class class$(String s) {
	try {
		return Class.forName(s);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
