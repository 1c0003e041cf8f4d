/*
 * Describes Pricelevel to bean tools: which getter and setter pairs form each property, which
 * properties are hidden, which ones use a named-choice editor, and which icon to show. Classes are
 * looked up by name the first time they are needed and cached in static fields shared by all
 * instances. A class that cannot be found becomes NoClassDefFoundError. A missing accessor makes
 * getPropertyDescriptors fall back to null.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class PricelevelBeanInfo extends SimpleBeanInfo {

    /**
     * Set when each instance is created. The first instance loads the class into the
     * pricelevelClass cache and later instances reuse it. This works even though that static field
     * is declared further down, because static fields are initialized before any instance
     * initializer runs.
     */
    public Class beanClass = pricelevelClass == null ? (pricelevelClass = loadClass("dorvavel.Pricelevel")) : pricelevelClass;

    /**
     * Mono requests get the same color images as color requests, and only the size picks the 16 or
     * 32 pixel file. Any other kind returns null, and loadImage also returns null when the
     * resource cannot be read.
     */
    public Image getIcon(int iconKind) {
        
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                return loadImage("img/gif16c/pricelevel.gif");
            case BeanInfo.ICON_COLOR_32x32:
                return loadImage("img/gif32c/pricelevel.gif");
            case BeanInfo.ICON_MONO_16x16:
                return loadImage("img/gif16c/pricelevel.gif");
            case BeanInfo.ICON_MONO_32x32:
                return loadImage("img/gif32c/pricelevel.gif");
            default:
                return null;
        }
    }

    /**
     * Builds new descriptors on every call. Each constructor checks by reflection that the named
     * methods exist on Pricelevel. If any name is missing, IntrospectionException is thrown, and
     * the catch below turns the whole result into null, so Introspector falls back to plain
     * reflection.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
		
        try {
            PropertyDescriptor rAbout = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
            rAbout.setPropertyEditorClass(aboutEditorClass == null ? (aboutEditorClass = loadClass("dorvavel.AboutPropertyEditor")) : aboutEditorClass);
            PropertyDescriptor rfixedPercentage = new PropertyDescriptor("fixedPercentage", beanClass, "getFixedPercentage", "setFixedPercentage");
            rfixedPercentage.setShortDescription("Fixed price level.");
            PropertyDescriptor risActive = new PropertyDescriptor("isActive", beanClass, "isIsActive", "setIsActive");
            risActive.setShortDescription("Whether or not entity is active.");
            // Null array read and write methods make this an index-only property. Tools can reach
            // one item at a time by index but cannot read or replace the whole list.
            IndexedPropertyDescriptor ritemAdjustPercentage = new IndexedPropertyDescriptor("itemAdjustPercentage", beanClass, null, null, "getItemAdjustPercentage", "setItemAdjustPercentage");
            ritemAdjustPercentage.setShortDescription("Percentage to adjust price for this item.");
            // Hidden properties stay available to tools but are kept off ordinary property sheets;
            // all the per-item properties are marked this way.
            ritemAdjustPercentage.setHidden(true);
            IndexedPropertyDescriptor ritemAdjustRelativeTo = new IndexedPropertyDescriptor("itemAdjustRelativeTo", beanClass, null, null, "getItemAdjustRelativeTo", "setItemAdjustRelativeTo");
            ritemAdjustRelativeTo.setShortDescription("Pricelevel percentage is adjusted relative to this property.");
            ritemAdjustRelativeTo.setHidden(true);
            // The editor class is loaded the first time this runs and then reused from the static
            // cache on later calls.
            ritemAdjustRelativeTo.setPropertyEditorClass(itemAdjustRelativeToEditorClass == null ? (itemAdjustRelativeToEditorClass = loadClass("dorvavel.PricelevelItemAdjustRelativeToPropertyEditor")) : itemAdjustRelativeToEditorClass);
            // A plain int property, not an indexed one, because it holds the size of the item list
            // rather than one entry in it.
            PropertyDescriptor ritemCount = new PropertyDescriptor("itemCount", beanClass, "getItemCount", "setItemCount");
            ritemCount.setShortDescription("Number of line items.");
            ritemCount.setHidden(true);
            IndexedPropertyDescriptor ritemCustomPrice = new IndexedPropertyDescriptor("itemCustomPrice", beanClass, null, null, "getItemCustomPrice", "setItemCustomPrice");
            ritemCustomPrice.setShortDescription("Fixed price for this item.");
            ritemCustomPrice.setHidden(true);
            IndexedPropertyDescriptor ritemCustomPricePercent = new IndexedPropertyDescriptor("itemCustomPricePercent", beanClass, null, null, "getItemCustomPricePercent", "setItemCustomPricePercent");
            ritemCustomPricePercent.setShortDescription("Discount percentage for each item.");
            ritemCustomPricePercent.setHidden(true);
            IndexedPropertyDescriptor ritemId = new IndexedPropertyDescriptor("itemId", beanClass, null, null, "getItemId", "setItemId");
            ritemId.setShortDescription("Line item property: Reference to the kind of item.");
            ritemId.setHidden(true);
            IndexedPropertyDescriptor ritemName = new IndexedPropertyDescriptor("itemName", beanClass, null, null, "getItemName", "setItemName");
            ritemName.setShortDescription("Line item property: Reference to the kind of item.");
            ritemName.setHidden(true);
            PropertyDescriptor rpriceLevelName = new PropertyDescriptor("priceLevelName", beanClass, "getPriceLevelName", "setPriceLevelName");
            rpriceLevelName.setShortDescription("The name of this price level.");
            PropertyDescriptor rpriceLevelType = new PropertyDescriptor("priceLevelType", beanClass, "getPriceLevelType", "setPriceLevelType");
            rpriceLevelType.setShortDescription("Indicates the type of PriceLevel returned.");
            rpriceLevelType.setPropertyEditorClass(priceLevelTypeEditorClass == null ? (priceLevelTypeEditorClass = loadClass("dorvavel.PricelevelPriceLevelTypePropertyEditor")) : priceLevelTypeEditorClass);
            // A null write method makes this property read-only, which matches Pricelevel having
            // no setter for it.
            PropertyDescriptor rqbAddRequestAggregate = new PropertyDescriptor("QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null);
            rqbAddRequestAggregate.setShortDescription("Request aggregate for an Add.");
            PropertyDescriptor rqbResponseAggregate = new PropertyDescriptor("QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
            rqbResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");
            PropertyDescriptor rqbConnectionString = new PropertyDescriptor("QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString");
            rqbConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");
            // Read-only and hidden: its value is only computed by the engine when it is read.
            PropertyDescriptor rqbOpenCompanyFile = new PropertyDescriptor("QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null);
            rqbOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");
            rqbOpenCompanyFile.setHidden(true);
            PropertyDescriptor rqbConnectionMode = new PropertyDescriptor("QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode");
            rqbConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
            rqbConnectionMode.setPropertyEditorClass(qbConnectionModeEditorClass == null ? (qbConnectionModeEditorClass = loadClass("dorvavel.PricelevelQBConnectionModePropertyEditor")) : qbConnectionModeEditorClass);
            PropertyDescriptor rqbRequestId = new PropertyDescriptor("QBRequestId", beanClass, "getQBRequestId", "setQBRequestId");
            rqbRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
            rqbRequestId.setHidden(true);
            PropertyDescriptor rqbxmlVersion = new PropertyDescriptor("QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion");
            rqbxmlVersion.setShortDescription("The version of QBXML used in the outgoing message.");
            rqbxmlVersion.setHidden(true);
            PropertyDescriptor rqbUpdateRequestAggregate = new PropertyDescriptor("QBUpdateRequestAggregate", beanClass, "getQBUpdateRequestAggregate", null);
            rqbUpdateRequestAggregate.setShortDescription("Request aggregate for an Update.");
            // Read-only and hidden, so tools can show the id but never assign it.
            PropertyDescriptor rrefId = new PropertyDescriptor("refId", beanClass, "getRefId", null);
            rrefId.setShortDescription("An alphanumerical identifier generated by the server.");
            rrefId.setHidden(true);

            // All 21 descriptors built above appear here, with About moved to the end.
            PropertyDescriptor[] pds = new PropertyDescriptor[]{
                rfixedPercentage,
                risActive,
                ritemAdjustPercentage,
                ritemAdjustRelativeTo,
                ritemCount,
                ritemCustomPrice,
                ritemCustomPricePercent,
                ritemId,
                ritemName,
                rpriceLevelName,
                rpriceLevelType,
                rqbAddRequestAggregate,
                rqbResponseAggregate,
                rqbConnectionString,
                rqbOpenCompanyFile,
                rqbConnectionMode,
                rqbRequestId,
                rqbxmlVersion,
                rqbUpdateRequestAggregate,
                rrefId,
                rAbout};

            return pds;
        } catch (IntrospectionException ex) {
            // The trace goes to standard error, and null tells Introspector that no explicit
            // descriptors are given.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * These stay null until first needed and are shared by every instance; once one is set, later
     * lookups skip Class.forName.
     */
    public static Class aboutEditorClass = null;
    public static Class pricelevelClass = null;
    public static Class itemAdjustRelativeToEditorClass = null;
    public static Class priceLevelTypeEditorClass = null;
    public static Class qbConnectionModeEditorClass = null;

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so it can
     * be called in field initializers and conditional expressions without a throws clause. Only
     * the message of the original exception is kept.
     */
    static public Class loadClass(String name) {
        
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
