/*
 * Describes the dorvavel.Objsearch bean to JavaBeans introspection and builder tools. It states
 * which properties the bean exposes and through which accessor methods, along with their short
 * descriptions, which are hidden or read-only, which custom editors render them, and which icons
 * represent the bean. The target class and each editor class are loaded by name through
 * classForName and cached in static fields, so each lookup runs only the first time it is needed.
 * getPropertyDescriptors builds a fresh descriptor array on every call, and getIcon maps an icon
 * kind to an image resource path.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ObjsearchBeanInfo extends SimpleBeanInfo
{

  /**
   * Set when an instance is created. The first instance loads the class by name and stores it in
   * the static objsearchClass, and later instances reuse that value. Every descriptor in
   * getPropertyDescriptors checks its accessor names against this class, so assigning the field a
   * different value changes where those methods are looked up.
   */
  public Class beanClass = objsearchClass == null ? (objsearchClass = classForName("dorvavel.Objsearch")) : objsearchClass;

  // Classes resolved lazily by name
  public static Class
    aboutEditorClass,
    objsearchClass,
    activeStatusEditorClass,
    itemTypeEditorClass,
    paidStatusEditorClass,
    qbConnectionModeEditorClass,
    queryTypeEditorClass
        ;

  /**
   * loadImage resolves the path relative to this class and returns null if the resource cannot be
   * loaded. Requests of the same size read the same file, mono or color. Any other kind value
   * falls to the default and yields null, which callers treat as no icon.
   */
  public Image getIcon(int iconKind) {
    switch (iconKind){
      case BeanInfo.ICON_COLOR_16x16 :  return loadImage("img/gif16c/objsearch.gif");
      case BeanInfo.ICON_COLOR_32x32 :  return loadImage("img/gif32c/objsearch.gif");
      case BeanInfo.ICON_MONO_16x16 :  return loadImage("img/gif16c/objsearch.gif");
      case BeanInfo.ICON_MONO_32x32 :  return loadImage("img/gif32c/objsearch.gif");
      default: return null;
    }
  }

  /**
   * Each PropertyDescriptor constructor checks that the named getter and setter exist on beanClass
   * with compatible types. If an accessor is renamed in the bean without updating the strings
   * here, the whole method fails rather than leaving out just that one property.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try{
          // All descriptors are created before any attribute is set. If any lookup throws, control
          // leaves the try block with nothing returned. The order in which descriptors are created
          // has no effect on the order the caller sees, which is fixed by the array literal at the
          // end.
          PropertyDescriptor aboutPD = new PropertyDescriptor("About",beanClass, "getAbout", "setAbout");
          PropertyDescriptor accountNamePD = new PropertyDescriptor("accountName",beanClass, "getAccountName", "setAccountName");
          PropertyDescriptor activeStatusPD = new PropertyDescriptor("activeStatus",beanClass, "getActiveStatus", "setActiveStatus");
          PropertyDescriptor entityNamePD = new PropertyDescriptor("entityName",beanClass, "getEntityName", "setEntityName");
          // Boolean properties name an is-prefixed getter explicitly, and the property type is
          // taken from that method's return type.
          PropertyDescriptor includeLineItemsPD = new PropertyDescriptor("includeLineItems",beanClass, "isIncludeLineItems", "setIncludeLineItems");
          PropertyDescriptor includeLinkedTxnsPD = new PropertyDescriptor("includeLinkedTxns",beanClass, "isIncludeLinkedTxns", "setIncludeLinkedTxns");
          PropertyDescriptor itemTypePD = new PropertyDescriptor("itemType",beanClass, "getItemType", "setItemType");
          PropertyDescriptor maxResultsPD = new PropertyDescriptor("maxResults",beanClass, "getMaxResults", "setMaxResults");
          PropertyDescriptor modifiedDateEndPD = new PropertyDescriptor("modifiedDateEnd",beanClass, "getModifiedDateEnd", "setModifiedDateEnd");
          PropertyDescriptor modifiedDateStartPD = new PropertyDescriptor("modifiedDateStart",beanClass, "getModifiedDateStart", "setModifiedDateStart");
          PropertyDescriptor nameContainsPD = new PropertyDescriptor("nameContains",beanClass, "getNameContains", "setNameContains");
          PropertyDescriptor nameEndsWithPD = new PropertyDescriptor("nameEndsWith",beanClass, "getNameEndsWith", "setNameEndsWith");
          PropertyDescriptor nameRangeEndPD = new PropertyDescriptor("nameRangeEnd",beanClass, "getNameRangeEnd", "setNameRangeEnd");
          PropertyDescriptor nameRangeStartPD = new PropertyDescriptor("nameRangeStart",beanClass, "getNameRangeStart", "setNameRangeStart");
          PropertyDescriptor nameStartsWithPD = new PropertyDescriptor("nameStartsWith",beanClass, "getNameStartsWith", "setNameStartsWith");
          PropertyDescriptor paidStatusPD = new PropertyDescriptor("paidStatus",beanClass, "getPaidStatus", "setPaidStatus");
          PropertyDescriptor QBConnectionStringPD = new PropertyDescriptor("QBConnectionString",beanClass, "getQBConnectionString", "setQBConnectionString");
          // A null setter name makes the property read-only. The same pattern is used for
          // remainingResults and resultCount.
          PropertyDescriptor QBOpenCompanyFilePD = new PropertyDescriptor("QBOpenCompanyFile",beanClass, "getQBOpenCompanyFile", null);
          PropertyDescriptor QBConnectionModePD = new PropertyDescriptor("QBConnectionMode",beanClass, "getQBConnectionMode", "setQBConnectionMode");
          PropertyDescriptor QBRequestIdPD = new PropertyDescriptor("QBRequestId",beanClass, "getQBRequestId", "setQBRequestId");
          PropertyDescriptor QBXMLVersionPD = new PropertyDescriptor("QBXMLVersion",beanClass, "getQBXMLVersion", "setQBXMLVersion");
          PropertyDescriptor queryTypePD = new PropertyDescriptor("queryType",beanClass, "getQueryType", "setQueryType");
          PropertyDescriptor refNumberPD = new PropertyDescriptor("refNumber",beanClass, "getRefNumber", "setRefNumber");
          PropertyDescriptor refNumberContainsPD = new PropertyDescriptor("refNumberContains",beanClass, "getRefNumberContains", "setRefNumberContains");
          PropertyDescriptor refNumberEndsWithPD = new PropertyDescriptor("refNumberEndsWith",beanClass, "getRefNumberEndsWith", "setRefNumberEndsWith");
          PropertyDescriptor refNumberRangeEndPD = new PropertyDescriptor("refNumberRangeEnd",beanClass, "getRefNumberRangeEnd", "setRefNumberRangeEnd");
          PropertyDescriptor refNumberRangeStartPD = new PropertyDescriptor("refNumberRangeStart",beanClass, "getRefNumberRangeStart", "setRefNumberRangeStart");
          PropertyDescriptor refNumberStartsWithPD = new PropertyDescriptor("refNumberStartsWith",beanClass, "getRefNumberStartsWith", "setRefNumberStartsWith");
          PropertyDescriptor remainingResultsPD = new PropertyDescriptor("remainingResults",beanClass, "getRemainingResults", null);
          // Only an indexed getter is given, and both whole-array accessors are null. Tools can
          // read single elements by index, but they cannot read or write the array as a whole or
          // set an element. resultId below is configured the same way.
          IndexedPropertyDescriptor resultAggregatePD = new IndexedPropertyDescriptor("resultAggregate",beanClass, null, null, "getResultAggregate", null);
          PropertyDescriptor resultCountPD = new PropertyDescriptor("resultCount",beanClass, "getResultCount", null);
          IndexedPropertyDescriptor resultIdPD = new IndexedPropertyDescriptor("resultId",beanClass, null, null, "getResultId", null);
          PropertyDescriptor specialQueryTypePD = new PropertyDescriptor("specialQueryType",beanClass, "getSpecialQueryType", "setSpecialQueryType");
          PropertyDescriptor totalBalanceMaximumPD = new PropertyDescriptor("totalBalanceMaximum",beanClass, "getTotalBalanceMaximum", "setTotalBalanceMaximum");
          PropertyDescriptor totalBalanceMinimumPD = new PropertyDescriptor("totalBalanceMinimum",beanClass, "getTotalBalanceMinimum", "setTotalBalanceMinimum");
          PropertyDescriptor transactionDateEndPD = new PropertyDescriptor("transactionDateEnd",beanClass, "getTransactionDateEnd", "setTransactionDateEnd");
          PropertyDescriptor transactionDateStartPD = new PropertyDescriptor("transactionDateStart",beanClass, "getTransactionDateStart", "setTransactionDateStart");
    // Each editor class is loaded on first use and cached in its static field, so later calls skip
    // Class.forName. If a class is absent, classForName throws NoClassDefFoundError, which the
    // IntrospectionException handler below does not catch.
    aboutPD.setPropertyEditorClass(aboutEditorClass == null ? (aboutEditorClass = classForName("dorvavel.AboutPropertyEditor")) : aboutEditorClass);
    accountNamePD.setShortDescription ( "An account name to search for in a transaction." );
    activeStatusPD.setShortDescription ( "Limits the search to active or inactive records only." );
    activeStatusPD.setPropertyEditorClass(activeStatusEditorClass == null ? (activeStatusEditorClass = classForName("dorvavel.ObjsearchActiveStatusPropertyEditor")) : activeStatusEditorClass);
    entityNamePD.setShortDescription ( "An entity name to search for in a transaction." );
    includeLineItemsPD.setShortDescription ( "Indicates whether to include line items in the response." );
    includeLinkedTxnsPD.setShortDescription ( "Indicates whether to include linked transactions in the response." );
    itemTypePD.setShortDescription ( "The type of item to search for." );
    itemTypePD.setPropertyEditorClass(itemTypeEditorClass == null ? (itemTypeEditorClass = classForName("dorvavel.ObjsearchItemTypePropertyEditor")) : itemTypeEditorClass);
    maxResultsPD.setShortDescription ( "The maximum number of results to be returned from a search." );
    modifiedDateEndPD.setShortDescription ( "Latest modified date to search for." );
    modifiedDateStartPD.setShortDescription ( "Earliest modified date to search for." );
    nameContainsPD.setShortDescription ( "String which names are to contain." );
    nameEndsWithPD.setShortDescription ( "String which names are to end with." );
    nameRangeEndPD.setShortDescription ( "Ending point of a name range." );
    nameRangeStartPD.setShortDescription ( "Starting point of a name range." );
    nameStartsWithPD.setShortDescription ( "String which names are to start with." );
    paidStatusPD.setShortDescription ( "Limits the search to paid or unpaid transactions only." );
    paidStatusPD.setPropertyEditorClass(paidStatusEditorClass == null ? (paidStatusEditorClass = classForName("dorvavel.ObjsearchPaidStatusPropertyEditor")) : paidStatusEditorClass);
    QBConnectionStringPD.setShortDescription ( "An aggregate consisting of various QuickBooks connection properties." );
    QBOpenCompanyFilePD.setShortDescription ( "The file currently open in QuickBooks." );
    // Hidden descriptors still appear in the returned array and keep their accessors. The flag
    // only marks them for tools to leave off ordinary property sheets.
    QBOpenCompanyFilePD.setHidden ( true );
    QBConnectionModePD.setShortDescription ( "The mode of connection to QuickBooks." );
    QBConnectionModePD.setPropertyEditorClass(qbConnectionModeEditorClass == null ? (qbConnectionModeEditorClass = classForName("dorvavel.ObjsearchQBConnectionModePropertyEditor")) : qbConnectionModeEditorClass);
    QBRequestIdPD.setShortDescription ( "The Id of the next message to be sent to QuickBooks." );
    QBRequestIdPD.setHidden ( true );
    QBXMLVersionPD.setShortDescription ( "The version of QBXML used in the outgoing message." );
    QBXMLVersionPD.setHidden ( true );
    queryTypePD.setShortDescription ( "The type of search to perform." );
    queryTypePD.setPropertyEditorClass(queryTypeEditorClass == null ? (queryTypeEditorClass = classForName("dorvavel.ObjsearchQueryTypePropertyEditor")) : queryTypeEditorClass);
    refNumberPD.setShortDescription ( "Exact RefNumber to search for." );
    refNumberContainsPD.setShortDescription ( "String which RefNumbers are to contain." );
    refNumberEndsWithPD.setShortDescription ( "String which RefNumbers are to end with." );
    refNumberRangeEndPD.setShortDescription ( "Ending point of a RefNumber range." );
    refNumberRangeStartPD.setShortDescription ( "Starting point of a RefNumber range." );
    refNumberStartsWithPD.setShortDescription ( "String which RefNumbers are to start with." );
    remainingResultsPD.setShortDescription ( "Indicates the number of results left in an iterative search." );
    resultAggregatePD.setShortDescription ( "An array of XML aggregates returned from the server." );
    resultAggregatePD.setHidden ( true );
    resultCountPD.setShortDescription ( "The count of results returned from the server." );
    resultCountPD.setHidden ( true );
    resultIdPD.setShortDescription ( "An array of Ids returned from the server." );
    resultIdPD.setHidden ( true );
    specialQueryTypePD.setShortDescription ( "The special query type; for example ItemService." );
    totalBalanceMaximumPD.setShortDescription ( "A maximum balance which returned records should have." );
    totalBalanceMinimumPD.setShortDescription ( "A minimum balance which returned records should have." );
    transactionDateEndPD.setShortDescription ( "Latest transaction date to search for." );
    transactionDateStartPD.setShortDescription ( "Earliest transaction date to search for." );
    // Introspection reports properties in this array's order, so About comes last even though it
    // is created first. A new property must be both constructed above and listed here, or it is
    // left out without any error.
    return new PropertyDescriptor[] { accountNamePD, activeStatusPD, entityNamePD, includeLineItemsPD, includeLinkedTxnsPD, itemTypePD, maxResultsPD, modifiedDateEndPD, modifiedDateStartPD, nameContainsPD, nameEndsWithPD, nameRangeEndPD, nameRangeStartPD, nameStartsWithPD, paidStatusPD, QBConnectionStringPD, QBOpenCompanyFilePD, QBConnectionModePD, QBRequestIdPD, QBXMLVersionPD, queryTypePD, refNumberPD, refNumberContainsPD, refNumberEndsWithPD, refNumberRangeEndPD, refNumberRangeStartPD, refNumberStartsWithPD, remainingResultsPD, resultAggregatePD, resultCountPD, resultIdPD, specialQueryTypePD, totalBalanceMaximumPD, totalBalanceMinimumPD, transactionDateEndPD, transactionDateStartPD, aboutPD };
    }catch(IntrospectionException e){
      // The stack trace goes to standard error and null is returned. Under the BeanInfo contract,
      // a null array tells the Introspector to discover the bean's properties by reflection
      // instead.
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Class.forName loads and initializes the class through this class's own loader. The checked
   * ClassNotFoundException becomes an unchecked NoClassDefFoundError, so the method can be used in
   * field initializers and conditional expressions. The error carries only the message, not the
   * original exception as its cause.
   */
  public static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
