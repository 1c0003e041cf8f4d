/*
 * Supplies java.beans metadata for dorvavel.Qbobject: an icon for each requested size, and a fixed
 * array of property descriptors with short descriptions, hidden flags and two custom editors. The
 * bean class and both editor classes are resolved by name through classForName and kept in static
 * fields, so later lookups reuse the cached Class. A missing class surfaces as
 * NoClassDefFoundError. A missing or renamed accessor makes getPropertyDescriptors print the trace
 * and return null.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Describes the bean properties of dorvavel.Qbobject to builder tools. Every class is looked up by
 * name at run time, not through a class literal.
 */
public class QbobjectBeanInfo extends SimpleBeanInfo {

  /**
   * Filled while each instance is constructed; the shared static field is set on first use and
   * reused after, so every instance of this BeanInfo refers to the same Class object.
   */
  public Class beanClass = qbobjectClass == null ? (qbobjectClass = QbobjectBeanInfo.classForName("dorvavel.Qbobject")) : qbobjectClass;

  /**
   * Static caches for classes looked up by name; each stays null until its first lookup, which
   * then fills it.
   */
  public static Class aboutEditorClass;

  public static Class qbobjectClass;

  public static Class connectionModeEditorClass;

  
  /**
   * Mono requests get the same color images as the matching size, so ICON_MONO_16x16 returns
   * img/gif16c/qbobject.gif; loadImage resolves the path as a resource relative to this class and
   * yields null when it is absent.
   */
  public Image getIcon(int iconType) {
    switch(iconType) {
      case BeanInfo.ICON_COLOR_16x16 : return loadImage("img/gif16c/qbobject.gif");
      case BeanInfo.ICON_COLOR_32x32 : return loadImage("img/gif32c/qbobject.gif");
      case BeanInfo.ICON_MONO_16x16 : return loadImage("img/gif16c/qbobject.gif");
      case BeanInfo.ICON_MONO_32x32 : return loadImage("img/gif32c/qbobject.gif");
    }
    // Any icon type other than the four constants has no image.
    return null;
  }

  /**
   * Each PropertyDescriptor constructor checks that the named accessors exist on beanClass, so a
   * renamed getter or setter throws IntrospectionException here. A null setter name makes the
   * property read-only.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      
      PropertyDescriptor _About =
        new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
      // The editor class is looked up lazily and cached, like beanClass.
      _About.setPropertyEditorClass(aboutEditorClass == null ? (aboutEditorClass = 
QbobjectBeanInfo.classForName("dorvavel.AboutPropertyEditor")) : aboutEditorClass);

      PropertyDescriptor _objectName =
        new PropertyDescriptor("objectName", beanClass, "getObjectName", "setObjectName");
      _objectName.setShortDescription("The name of the object.");

      PropertyDescriptor _objectType =
        new PropertyDescriptor("objectType", beanClass, "getObjectType", "setObjectType");
      _objectType.setShortDescription("The type of the object - generally List or Txn.");

      PropertyDescriptor _QBAddRequestAggregate =
        new PropertyDescriptor("QBAddRequestAggregate", beanClass, "getQBAddRequestAggregate", null);
      _QBAddRequestAggregate.setShortDescription("Request aggregate for an Add.");

      PropertyDescriptor _QBResponseAggregate =
        new PropertyDescriptor("QBResponseAggregate", beanClass, "getQBResponseAggregate", "setQBResponseAggregate");
      _QBResponseAggregate.setShortDescription("The last XML response aggregate received from QuickBooks.");

      PropertyDescriptor _QBConnectionString =
        new PropertyDescriptor("QBConnectionString", beanClass, "getQBConnectionString", "setQBConnectionString");
      _QBConnectionString.setShortDescription("An aggregate consisting of various QuickBooks connection properties.");

      PropertyDescriptor _QBOpenCompanyFile =
        new PropertyDescriptor("QBOpenCompanyFile", beanClass, "getQBOpenCompanyFile", null);
      _QBOpenCompanyFile.setShortDescription("The file currently open in QuickBooks.");
      // Hidden descriptors stay in the returned array, but tools are meant to keep them off
      // ordinary property sheets.
      _QBOpenCompanyFile.setHidden(true);

      PropertyDescriptor _QBConnectionMode =
        new PropertyDescriptor("QBConnectionMode", beanClass, "getQBConnectionMode", "setQBConnectionMode");
      _QBConnectionMode.setShortDescription("The mode of connection to QuickBooks.");
      // The stored int is shown through a tag editor that maps 0, 1 and 2 to mode names.
      _QBConnectionMode.setPropertyEditorClass(connectionModeEditorClass == null ? (connectionModeEditorClass = 
QbobjectBeanInfo.classForName("dorvavel.QbobjectQBConnectionModePropertyEditor")) : connectionModeEditorClass);

      PropertyDescriptor _QBRequestId =
        new PropertyDescriptor("QBRequestId", beanClass, "getQBRequestId", "setQBRequestId");
      _QBRequestId.setShortDescription("The Id of the next message to be sent to QuickBooks.");
      _QBRequestId.setHidden(true);

      PropertyDescriptor _QBXMLVersion =
        new PropertyDescriptor("QBXMLVersion", beanClass, "getQBXMLVersion", "setQBXMLVersion");
      _QBXMLVersion.setShortDescription("The version of QBXML used in the outgoing message.");
      _QBXMLVersion.setHidden(true);

      PropertyDescriptor _QBUpdateRequestAggregate =
        new PropertyDescriptor("QBUpdateRequestAggregate", beanClass, "getQBUpdateRequestAggregate", null);
      _QBUpdateRequestAggregate.setShortDescription("Request aggregate for an Update.");

      // Only the indexed getter is named: there is no array getter and no setter, so values can be
      // read one index at a time and never written through the bean.
      IndexedPropertyDescriptor _resultAggregate =
        new IndexedPropertyDescriptor("resultAggregate", beanClass,
          null, null,
          "getResultAggregate", null);
      _resultAggregate.setShortDescription("A list of responses from QuickBooks, filled after calling ProcessQueue .");
      _resultAggregate.setHidden(true);

      PropertyDescriptor _resultCount =
        new PropertyDescriptor("resultCount", beanClass, "getResultCount", null);
      _resultCount.setShortDescription("Number of results returned from Quickbooks after calling ProcessQueue .");
      _resultCount.setHidden(true);

      IndexedPropertyDescriptor _resultObjName =
        new IndexedPropertyDescriptor("resultObjName", beanClass,
          null, null,
          "getResultObjName", null);
      _resultObjName.setShortDescription("Indicates which component is used to parse the corresponding ResultAggregate .");
      _resultObjName.setHidden(true);

      PropertyDescriptor _XChildren =
        new PropertyDescriptor("XChildren", beanClass, "getXChildren", null);
      _XChildren.setShortDescription("Number of children for the current element.");

      PropertyDescriptor _XElement =
        new PropertyDescriptor("XElement", beanClass, "getXElement", null);
      _XElement.setShortDescription("The name of the current element.");

      PropertyDescriptor _XPath =
        new PropertyDescriptor("XPath", beanClass, "getXPath", "setXPath");
      _XPath.setShortDescription("Provides a way to point to a specific element in the document.");

      PropertyDescriptor _XText =
        new PropertyDescriptor("XText", beanClass, "getXText", null);
      _XText.setShortDescription("The text of the current element.");

      // About is built first but placed last; the array holds all eighteen descriptors built
      // above.
      return new PropertyDescriptor[] { 
        _objectName,
        _objectType,
        _QBAddRequestAggregate,
        _QBResponseAggregate,
        _QBConnectionString,
        _QBOpenCompanyFile,
        _QBConnectionMode,
        _QBRequestId,
        _QBXMLVersion,
        _QBUpdateRequestAggregate,
        _resultAggregate,
        _resultCount,
        _resultObjName,
        _XChildren,
        _XElement,
        _XPath,
        _XText,
        _About };
  }
  catch (IntrospectionException e) {
    // Printing the trace and returning null makes java.beans.Introspector treat the property list
    // as not supplied and fall back to reflecting on the bean class itself.
    e.printStackTrace();
    return null;
  }
  }

  /**
   * Wraps Class.forName so field initializers need no checked exception; a missing class becomes
   * NoClassDefFoundError carrying the original message.
   */
  public static Class classForName(String name) {
    try { return Class.forName(name); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
}
}
