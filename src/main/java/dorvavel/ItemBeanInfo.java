/*
 * Describes the Item bean to a JavaBeans introspector or visual builder: getIcon picks one of two
 * GIF resources by icon kind, and getPropertyDescriptors maps each property name to getter and
 * setter names on Item. Each descriptor can also carry a short description, a hidden flag, or a
 * custom editor class. Class objects are looked up by name through class$ on first use. They are
 * cached in static fields shared by all instances, so later calls and instances reuse them.
 * beanClass is resolved when the object is constructed, so it is already set before any descriptor
 * is built.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/** 
* The <code>ItemBeanInfo<code> class extends SimpleBeanInfo, which provides helper functions to find icon graphics and default properties of the parent bean.
* Since ItemBeanInfo inherits from SimpleBeanInfo, we only need to worry about overriding two methods:
*   the getIcon method for specifying that we're using our own icons, and the getPropertyDescriptors method.<br>
*/

public class ItemBeanInfo extends SimpleBeanInfo
{
	/**<code> The Bean.  Really it's a class, but we call it a bean.</code>*/
	public Class beanClass = itemClass == null ? (itemClass = class$("dorvavel.Item")) : itemClass;
	/**<code>AboutPropertyEditor (See AboutPropertyEditor for details)</code>*/
	public static Class aboutEditorClass;
	/**<code>Cached class of the Item bean.</code>*/
	public static Class itemClass;
	/**<code>ItemItemTypePropertyEditor (See ItemItemTypePropertyEditor for details)</code>*/
	public static Class itemTypeEditorClass;
	/**<code>ItemQBConnectionModePropertyEditor (See ItemQBConnectionModePropertyEditor for details)</code>*/
	public static Class connectionModeEditorClass;

	/** 
	 * Returns the icon for the requested kind:<br>
	 * BeanInfo.ICON_COLOR_16x16<br>
	 * BeanInfo.ICON_COLOR_32x32<br>
	 * BeanInfo.ICON_MONO_16x16<br>
	 * BeanInfo.ICON_MONO_32x32<br>
	 * The 16x16 kinds use <i>img/gif16c/item.gif</i>, the 32x32 kinds use <i>img/gif32c/item.gif</i>.
	 * Any other kind returns null.
	 * @see java.beans.BeanInfo
	 * @see java.beans.SimpleBeanInfo
	 */
	public Image getIcon(int iconKind)
	{
		// iconKind is compared with the four BeanInfo icon constants. Any other value leaves the
		// switch and reaches the null return, which tells the caller there is no icon of that
		// kind.
		switch(iconKind)
		{
			// The 16x16 colour and mono kinds load the same file, so a mono request gets the
			// colour image. loadImage resolves the name as a resource relative to this class and
			// yields null if the resource cannot be found.
			case BeanInfo.ICON_COLOR_16x16:
				return loadImage("img/gif16c/item.gif");
			// Both 32x32 kinds share img/gif32c/item.gif in the same way, so the two sizes differ
			// only in which folder is read.
			case BeanInfo.ICON_COLOR_32x32:
				return loadImage("img/gif32c/item.gif");
			case BeanInfo.ICON_MONO_16x16:
				return loadImage("img/gif16c/item.gif");
			case BeanInfo.ICON_MONO_32x32:
				return loadImage("img/gif32c/item.gif");
				
		}
		return null;
	}
	/** <code>
	 * The property definitions for the BeanInfo.  Any changes to properties can be made here.
	 * In the setHidden method, true hides the property.
	 * The About property is returned last.
	 * </code>
	 * <br>
	 * Returns null if introspection fails.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// The descriptors are built fresh on every call. Each constructor looks up the named
		// accessors on beanClass by reflection. The first name with no matching public method
		// throws IntrospectionException, which discards the whole array rather than skipping that
		// one property.
		try
		{
			// About is created first but returned last. Its editor class is resolved by class$
			// only when aboutEditorClass is still null, and is then kept in that static field for
			// later calls.
			PropertyDescriptor localPropertyDescriptor1 = new PropertyDescriptor("About",beanClass,"getAbout","setAbout"); 
			//About
			localPropertyDescriptor1.setPropertyEditorClass(((aboutEditorClass==null)
				?(aboutEditorClass = class$("dorvavel.AboutPropertyEditor"))
				: aboutEditorClass));
			// Name and Id descriptors come in pairs here and for parent, purchase accounts,
			// preferred vendor and sales tax code. Each pair carries identical short descriptions,
			// so a builder's tooltip cannot tell the two apart.
			PropertyDescriptor localPropertyDescriptor2 = new PropertyDescriptor("accountName",beanClass,"getAccountName", "setAccountName");
			//accountName
			localPropertyDescriptor2.setShortDescription("An account for this item.");
			PropertyDescriptor localPropertyDescriptor3 = new PropertyDescriptor("accountId",beanClass,"getAccountId", "setAccountId");
			//accountId
			localPropertyDescriptor3.setShortDescription("An account for this item."); 
			PropertyDescriptor localPropertyDescriptor4 = new PropertyDescriptor("description",beanClass,"getDescription", "setDescription");
			//description
			localPropertyDescriptor4.setShortDescription("A description for the item.");
			PropertyDescriptor localPropertyDescriptor5 = new PropertyDescriptor("inventoryQuantityOnHand",beanClass,"getInventoryQuantityOnHand", "setInventoryQuantityOnHand");
			//inventoryQuantityOnHand
			localPropertyDescriptor5.setShortDescription("The quantity in stock for this inventory item."); 
			PropertyDescriptor localPropertyDescriptor6 = new PropertyDescriptor("inventoryReorderPoint",beanClass,"getInventoryReorderPoint", "setInventoryReorderPoint");
			//inventoryReorderPoint
			localPropertyDescriptor6.setShortDescription("The reorder point for this inventory item."); 
			PropertyDescriptor localPropertyDescriptor7 = new PropertyDescriptor("inventoryTotalValue",beanClass,"getInventoryTotalValue", "setInventoryTotalValue");
			//inventoryTotalValue
			localPropertyDescriptor7.setShortDescription("The total value of this inventory item."); 
			PropertyDescriptor localPropertyDescriptor8 = new PropertyDescriptor("itemName",beanClass,"getItemName", "setItemName");
			//itemName
			localPropertyDescriptor8.setShortDescription("Name of the item."); 
			// The itemType editor offers the twelve tags of ItemItemTypePropertyEditor and stores
			// the matching int from 0 to 11. For example, choosing itInventory sets the value 2.
			PropertyDescriptor localPropertyDescriptor9 = new PropertyDescriptor("itemType",beanClass,"getItemType", "setItemType");
			//itemType
			localPropertyDescriptor9.setShortDescription("The type of item.");
			// ItemItemTypePropertyEditor.getAsText casts the current value to Integer, so the
			// value the builder passes it for this property must be an Integer. An unmatched
			// number displays as an empty string.
			localPropertyDescriptor9.setPropertyEditorClass(((itemTypeEditorClass==null)
				?(itemTypeEditorClass = class$("dorvavel.ItemItemTypePropertyEditor"))
				: itemTypeEditorClass));
			// The line-item and sales-tax-item counts are hidden along with the indexed lists they
			// size, so a property sheet shows none of that list data.
			PropertyDescriptor localPropertyDescriptor10 = new PropertyDescriptor("lineItemCount",beanClass,"getLineItemCount", "setLineItemCount");
			//lineItemCount
			localPropertyDescriptor10.setShortDescription("Number of line items returned.");
			localPropertyDescriptor10.setHidden(true);
			// Passing null for both array accessors makes this an indexed-only property. Only the
			// indexed forms getLineItemId(int) and setLineItemId(int, value) are looked up, and no
			// whole-array getter or setter is expected.
			IndexedPropertyDescriptor localPropertyDescriptor11 = new IndexedPropertyDescriptor("lineItemId",beanClass,null,null,"getLineItemId", "setLineItemId");
			//lineItemId
			localPropertyDescriptor11.setShortDescription("Id of the Line Item");
			localPropertyDescriptor11.setHidden(true);
			IndexedPropertyDescriptor localPropertyDescriptor12 = new IndexedPropertyDescriptor("lineItemName",beanClass,null,null,"getLineItemName", "setLineItemName");
			//lineItemName
			localPropertyDescriptor12.setShortDescription("Name of the Line Item");
			localPropertyDescriptor12.setHidden(true);
			IndexedPropertyDescriptor localPropertyDescriptor13 = new IndexedPropertyDescriptor("lineItemQuantity",beanClass,null,null,"getLineItemQuantity", "setLineItemQuantity");
			//lineItemQuantity
			localPropertyDescriptor13.setShortDescription("Quantity of items.");
			localPropertyDescriptor13.setHidden(true);
			PropertyDescriptor localPropertyDescriptor14 = new PropertyDescriptor("parentName",beanClass,"getParentName", "setParentName");
			//parentName
			localPropertyDescriptor14.setShortDescription("Reference to parent Item .");
			PropertyDescriptor localPropertyDescriptor15 = new PropertyDescriptor("parentId",beanClass,"getParentId", "setParentId");
			//parentId
			localPropertyDescriptor15.setShortDescription("Reference to parent Item .");
			PropertyDescriptor localPropertyDescriptor16 = new PropertyDescriptor("price",beanClass,"getPrice", "setPrice");
			//price
			localPropertyDescriptor16.setShortDescription("The price for this item."); 
			PropertyDescriptor localPropertyDescriptor17 = new PropertyDescriptor("pricePercent",beanClass,"getPricePercent", "setPricePercent");
			//pricePercent
			localPropertyDescriptor17.setShortDescription("A price percent for this item."); 
			PropertyDescriptor localPropertyDescriptor18 = new PropertyDescriptor("purchaseAssetAccountName",beanClass,"getPurchaseAssetAccountName", "setPurchaseAssetAccountName");
			//purchaseAssetAccountName
			localPropertyDescriptor18.setShortDescription("The inventory asset account for this item.");
			PropertyDescriptor localPropertyDescriptor19 = new PropertyDescriptor("purchaseAssetAccountId",beanClass,"getPurchaseAssetAccountId", "setPurchaseAssetAccountId");
			//purchaseAssetAccountId
			localPropertyDescriptor19.setShortDescription("The inventory asset account for this item."); 
			PropertyDescriptor localPropertyDescriptor20 = new PropertyDescriptor("purchaseCOGSAccountName",beanClass,"getPurchaseCOGSAccountName", "setPurchaseCOGSAccountName");
			//purchaseCOGSAccountName
			localPropertyDescriptor20.setShortDescription("The Cost Of Goods Sold account for this item."); 
			PropertyDescriptor localPropertyDescriptor21 = new PropertyDescriptor("purchaseCOGSAccountId",beanClass,"getPurchaseCOGSAccountId", "setPurchaseCOGSAccountId");
			//purchaseCOGSAccountId
			localPropertyDescriptor21.setShortDescription("The Cost Of Goods Sold account for this item.");
			PropertyDescriptor localPropertyDescriptor22 = new PropertyDescriptor("purchaseCost",beanClass,"getPurchaseCost", "setPurchaseCost");
			//purchaseCost
			localPropertyDescriptor22.setShortDescription("The purchase cost for this item.");
			PropertyDescriptor localPropertyDescriptor23 = new PropertyDescriptor("purchaseDescription",beanClass,"getPurchaseDescription", "setPurchaseDescription");
			//purchaseDescription
			localPropertyDescriptor23.setShortDescription("The purchase description for this item."); 
			PropertyDescriptor localPropertyDescriptor24 = new PropertyDescriptor("purchaseExpenseAccountName",beanClass,"getPurchaseExpenseAccountName", "setPurchaseExpenseAccountName");
			//purchaseExpenseAccountName
			localPropertyDescriptor24.setShortDescription("The expense account for this item.");
			PropertyDescriptor localPropertyDescriptor25 = new PropertyDescriptor("purchaseExpenseAccountId",beanClass,"getPurchaseExpenseAccountId", "setPurchaseExpenseAccountId");
			//purchaseExpenseAccountId
			localPropertyDescriptor25.setShortDescription("The expense account for this item."); 
			PropertyDescriptor localPropertyDescriptor26 = new PropertyDescriptor("purchasePreferredVendorName",beanClass,"getPurchasePreferredVendorName", "setPurchasePreferredVendorName");
			//purchasePreferredVendorName
			localPropertyDescriptor26.setShortDescription("The preferred vendor for this item."); 
			PropertyDescriptor localPropertyDescriptor27 = new PropertyDescriptor("purchasePreferredVendorId",beanClass,"getPurchasePreferredVendorId", "setPurchasePreferredVendorId");
			//purchasePreferredVendorId
			localPropertyDescriptor27.setShortDescription("The preferred vendor for this item."); 
			// A null write method name makes the descriptor read-only. The same holds for
			// QBOpenCompanyFile, QBUpdateRequestAggregate and refId, which a builder can display
			// but never set.
			PropertyDescriptor localPropertyDescriptor28 = new PropertyDescriptor("QBAddRequestAggregate",beanClass,"getQBAddRequestAggregate", null);
			//QBAddRequestAggregate
			localPropertyDescriptor28.setShortDescription("Request aggregate for an Add.");
			PropertyDescriptor localPropertyDescriptor29 = new PropertyDescriptor("QBResponseAggregate",beanClass,"getQBResponseAggregate", "setQBResponseAggregate");
			//QBResponseAggregate
			localPropertyDescriptor29.setShortDescription("The last XML response aggregate received from QuickBooks.");
			PropertyDescriptor localPropertyDescriptor30 = new PropertyDescriptor("QBConnectionString",beanClass,"getQBConnectionString", "setQBConnectionString");
			//QBConnectionString
			localPropertyDescriptor30.setShortDescription("An aggregate consisting of various QuickBooks connection properties."); 
			PropertyDescriptor localPropertyDescriptor31 = new PropertyDescriptor("QBOpenCompanyFile",beanClass,"getQBOpenCompanyFile", null);
			//QBOpenCompanyFile
			localPropertyDescriptor31.setShortDescription("The file currently open in QuickBooks.");
			localPropertyDescriptor31.setHidden(true);
			// The connection mode editor offers three tags mapped to 0, 1 and 2. Typing any other
			// text makes its setAsText throw IllegalArgumentException("bad property value")
			// instead of storing a value.
			PropertyDescriptor localPropertyDescriptor32 = new PropertyDescriptor("QBConnectionMode",beanClass,"getQBConnectionMode", "setQBConnectionMode");
			//QBConnectionMode
			localPropertyDescriptor32.setShortDescription("The mode of connection to QuickBooks."); 
			localPropertyDescriptor32.setPropertyEditorClass(((connectionModeEditorClass==null)
				?(connectionModeEditorClass = class$("dorvavel.ItemQBConnectionModePropertyEditor"))
				: connectionModeEditorClass));
			PropertyDescriptor localPropertyDescriptor33 = new PropertyDescriptor("QBRequestId",beanClass,"getQBRequestId", "setQBRequestId");
			//QBRequestId
			localPropertyDescriptor33.setShortDescription("The Id of the next message to be sent to QuickBooks.");
			// QBRequestId and QBXMLVersion keep their setters but are hidden. Code can still set
			// them, but a property sheet will not list them.
			localPropertyDescriptor33.setHidden(true);
			PropertyDescriptor localPropertyDescriptor34 = new PropertyDescriptor("QBXMLVersion",beanClass,"getQBXMLVersion", "setQBXMLVersion");
			//QBXMLVersion
			localPropertyDescriptor34.setShortDescription("The version of QBXML used in the outgoing message.");
			localPropertyDescriptor34.setHidden(true);
			PropertyDescriptor localPropertyDescriptor35 = new PropertyDescriptor("QBUpdateRequestAggregate",beanClass,"getQBUpdateRequestAggregate", null);
			//QBUpdateRequestAggregate
			localPropertyDescriptor35.setShortDescription("Request aggregate for an Update.");
			// refId is both read-only and hidden, so it exists in the descriptor set only for
			// tools that read hidden properties.
			PropertyDescriptor localPropertyDescriptor36 = new PropertyDescriptor("refId",beanClass,"getRefId", null);
			//refId
			localPropertyDescriptor36.setShortDescription("An alphanumerical identifier generated by the server.");
			localPropertyDescriptor36.setHidden(true);
			PropertyDescriptor localPropertyDescriptor37 = new PropertyDescriptor("salesTaxCodeName",beanClass,"getSalesTaxCodeName", "setSalesTaxCodeName");
			//salesTaxCodeName
			localPropertyDescriptor37.setShortDescription("Whether or not this item is taxable.");
			PropertyDescriptor localPropertyDescriptor38 = new PropertyDescriptor("salesTaxCodeId",beanClass,"getSalesTaxCodeId", "setSalesTaxCodeId");
			//salesTaxCodeId
			localPropertyDescriptor38.setShortDescription("Whether or not this item is taxable.");
			PropertyDescriptor localPropertyDescriptor39 = new PropertyDescriptor("salesTaxItemCount",beanClass,"getSalesTaxItemCount", "setSalesTaxItemCount");
			//salesTaxItemCount
			localPropertyDescriptor39.setShortDescription("Number of sales tax items returned.");
			localPropertyDescriptor39.setHidden(true);
			IndexedPropertyDescriptor localPropertyDescriptor40 = new IndexedPropertyDescriptor("salesTaxItemId",beanClass,null,null,"getSalesTaxItemId", "setSalesTaxItemId");
			//salesTaxItemId
			localPropertyDescriptor40.setShortDescription("Used to calculate sales tax.");
			localPropertyDescriptor40.setHidden(true);
			IndexedPropertyDescriptor localPropertyDescriptor41 = new IndexedPropertyDescriptor("salesTaxItemName",beanClass,null,null,"getSalesTaxItemName","setSalesTaxItemName");
			//salesTaxItemName
			localPropertyDescriptor41.setShortDescription("Used to calculate sales tax."); 
			localPropertyDescriptor41.setHidden(true);
			// The array holds 41 descriptors, numbers 2 through 41 in declaration order followed
			// by About, and 11 of them are hidden. A property added above must also be listed
			// here, or the introspector never reports it.
			return new PropertyDescriptor[] { 

localPropertyDescriptor2, localPropertyDescriptor3, localPropertyDescriptor4, 
localPropertyDescriptor5, localPropertyDescriptor6, localPropertyDescriptor7, localPropertyDescriptor8, 
localPropertyDescriptor9, localPropertyDescriptor10, localPropertyDescriptor11, localPropertyDescriptor12, 
localPropertyDescriptor13, localPropertyDescriptor14, localPropertyDescriptor15, localPropertyDescriptor16, 
localPropertyDescriptor17, localPropertyDescriptor18, localPropertyDescriptor19, localPropertyDescriptor20,
localPropertyDescriptor21, localPropertyDescriptor22, localPropertyDescriptor23, localPropertyDescriptor24, 
localPropertyDescriptor25, localPropertyDescriptor26, localPropertyDescriptor27, localPropertyDescriptor28, 
localPropertyDescriptor29, localPropertyDescriptor30, localPropertyDescriptor31, localPropertyDescriptor32,
localPropertyDescriptor33, localPropertyDescriptor34, localPropertyDescriptor35, localPropertyDescriptor36, 
localPropertyDescriptor37, localPropertyDescriptor38, localPropertyDescriptor39, localPropertyDescriptor40, 
localPropertyDescriptor41, localPropertyDescriptor1 };
		}
		catch ( IntrospectionException localIntrospectionException )
		{
			// The stack trace goes to standard error before returning null. Under the BeanInfo
			// contract, null from this method tells the Introspector to derive the properties by
			// its own reflection over Item.
			localIntrospectionException.printStackTrace();
			return null;
		}
	}
	/**
	 * Loads a class by name, turning a ClassNotFoundException into a NoClassDefFoundError.
	 */
	public static Class class$(String paramString) 
	{ 
		// Converting the checked ClassNotFoundException into an Error lets class$ appear inside
		// field initializers and conditional expressions with no surrounding try.
		try 
		{ 
			// Class.forName here resolves the name through the class loader that loaded
			// ItemBeanInfo and initializes the class it finds.
			return Class.forName(paramString); 
		} 
		catch(ClassNotFoundException e) 
		{ 
			// NoClassDefFoundError is an Error, so the IntrospectionException catch in
			// getPropertyDescriptors does not stop it. A missing editor class therefore propagates
			// to whoever asked for the descriptors, and a missing Item class fails construction
			// itself.
			throw new NoClassDefFoundError(e.getMessage()); 
		} 
	}
}
