/*
 * Exposes one QuickBooks list object as a JavaBean: each property and operation is forwarded to a
 * single ListEntity held in qbList. The constructor checks the license, creates that entity and
 * seeds its defaults. Exceptions of type QbException2 from the entity are turned into
 * DorvaVelException at this boundary. Error, status and warning callbacks reach at most one
 * registered QblistsEventListener, and anything the listener throws is swallowed. The int
 * constants name the values accepted by the list type and connection mode properties.
 */
package dorvavel;

import ZalveVik.BaseSession;
import ZalveVik.KeyGenerator;
import ZalveVik.ListEntity;
import ZalveVik.ListOwner;
import ZalveVik.QBConnection;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

// The entity for QuickBooks List Objects.
public class Qblists implements ListOwner, Serializable {
  
    // Constructor.
    public Qblists() {
      // Passes a null license key, so the keyless path runs through the same license check as the
      // keyed one.
      this(null);
    }
    
    /**
     * The order matters: license check first, then the entity, then its defaults; if the check
     * ends in an exception, no entity is created.
     */
    public Qblists(String sLicense) {
      KeyGenerator.checkLicense(93, sLicense);

      // The active flag is raised while the defaults are applied and lowered afterwards. A
      // QbException2 from any default is swallowed, so construction still completes.
      try {
        // The entity is given this object for both of its constructor parameters.
        qbList = new ListEntity(this, this);
        ((BaseSession)qbList).active = true;
        // The flag passed to applyOption is true only when ProductInfo reports that one edition
        // code, and false for all others.
        qbList.applyOption(ProductInfo.getEditionCode() == 74);
        
        // A fresh object starts out active and not taxable.
        qbList.setActive(true);
        qbList.setTaxable(false);
        // 0 starts the list type at ltNotSet.
        qbList.setListType(0);
        // Text properties are seeded with empty strings rather than left null.
        qbList.setParentListId("");
        qbList.setParentFullName("");
        qbList.setExpenseAccountListId("");
        qbList.setExpenseAccountFullName("");
        qbList.setWageType("");
        qbList.setResponse("");
        qbList.setConnectionString("");
        ((QBConnection)qbList).connectionMode = cmDontCare;
        qbList.setNameAndInitial("");
        qbList.setSalesRepListId("");
        qbList.setSalesRepFullName("");
        qbList.setDescription("");
      }
      catch (QbException2 e) { }
      ((BaseSession)qbList).active = false;
      // Also reached after a failed default, because the catch is empty; the defaults after the
      // failing call are then left unset.
      return;
    }
  
    // The QuickBooks List object types currently supported by IBiz.
    
    public static final int ltNotSet           =  0;  public static final int ltClass               =  1;  
    /**
     * The values 0 to 9 must stay in step with the tag tables in QblistsListTypePropertyEditor.
     */
    public static final int ltCustomerType     =  2;  public static final int ltJobType             =  3;  
    public static final int ltPaymentMethod    =  4;  public static final int ltPayrollItemWage      =  5;  
    public static final int ltSalesTaxCode     =  6;  public static final int ltShipMethod          =  7;  
    public static final int ltSalesRep         =  8;  public static final int ltVendorType          =  9;  

    // The mode of connection the component will make to QuickBooks.

    public static final int cmDontCare         =    0;                     // Automatic.
    /**
     * These three values are mirrored in QblistsQBConnectionModePropertyEditor.
     */
    public static final int cmSingleUserMode   =    1;                     // Single user mode.
    public static final int cmMultiUserMode    =    2;                     // Multi user mode.

    /**
     * The text is rebuilt on every call from the current edition name.
     */
    public java.lang.String getAbout() {
      return("IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example");
    }
    /**
     * Ignores its argument, so bean tools see a writable About property whose value never changes.
     */
    public void setAbout(java.lang.String newValue) { }

    /**
     * The doubled "Is" lets the bean property named isActive in QblistsBeanInfo map onto this
     * method.
     */
    public boolean isIsActive() {
      return qbList.isActive(); 
    }
    /**
     * Every setter below follows this pattern: QbException2 from the entity is rethrown as
     * DorvaVelException, so callers only ever see the public exception type.
     */
    public void setIsActive(boolean newValue) throws DorvaVelException { 
      try {
        qbList.setActive(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    public boolean isIsTaxable() {
      return qbList.isTaxable(); 
    }
    public void setIsTaxable(boolean newValue) throws DorvaVelException { 
      try {
        qbList.setTaxable(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    /**
     * Reads the entity's field directly, while writes go through the entity's setListType, which
     * can reject a value with QbException2.
     */
    public int getListType() {
      return qbList.listType; 
    }
    public void setListType(int newValue) throws DorvaVelException { 
      try {
        qbList.setListType(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    /**
     * The bean names differ from the entity's: parentId and parentName are the entity's parent
     * list id and parent full name.
     */
    public java.lang.String getParentId() {
      return qbList.getParentListId(); 
    }
    public void setParentId(java.lang.String newValue) throws DorvaVelException { 
      try {
        qbList.setParentListId(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    public java.lang.String getParentName() {
      return qbList.getParentFullName(); 
    }
    public void setParentName(java.lang.String newValue) throws DorvaVelException { 
      try {
        qbList.setParentFullName(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    /**
     * The payroll account properties are stored as the entity's expense account id and full name.
     */
    public java.lang.String getPayrollAccountId() {
      return qbList.getExpenseAccountListId(); 
    }
    public void setPayrollAccountId(java.lang.String newValue) throws DorvaVelException { 
      try {
        qbList.setExpenseAccountListId(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    public java.lang.String getPayrollAccountName() {
      return qbList.getExpenseAccountFullName(); 
    }
    public void setPayrollAccountName(java.lang.String newValue) throws DorvaVelException { 
      try {
        qbList.setExpenseAccountFullName(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    public java.lang.String getPayrollWageType() {
      return qbList.getWageType(); 
    }
    public void setPayrollWageType(java.lang.String newValue) throws DorvaVelException { 
      try {
        qbList.setWageType(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    /**
     * Read-only. The text comes from toAddXml on the entity at each read, so it follows the
     * current property values.
     */
    public java.lang.String getQBAddRequestAggregate() {
      return qbList.toAddXml(); 
    }
    /**
     * Read through the QbxmlMessage view's public field, while writes go through setResponse.
     */
    public java.lang.String getQBResponseAggregate() {
      return ((QbxmlMessage)qbList).response; 
    }
    public void setQBResponseAggregate(java.lang.String newValue) throws DorvaVelException { 
      try {
         qbList.setResponse(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    /**
     * Reads the public field directly; setQBConnectionString still routes writes through the
     * entity.
     */
    public java.lang.String getQBConnectionString() {
      return qbList.connectionString; 
    }
    public void setQBConnectionString(java.lang.String newValue) throws DorvaVelException { 
      try {
        qbList.setConnectionString(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    /**
     * Delegates to queryVersionInfo; QblistsBeanInfo exposes this as read-only and hidden.
     */
    public java.lang.String getQBOpenCompanyFile() {
      return qbList.queryVersionInfo(); 
    }
    /**
     * qbList is cast to QBConnection, BaseSession or QbxmlMessage to reach their public fields.
     * ListEntity must stay assignable to these types, or each cast fails at runtime.
     */
    public int getQBConnectionMode() {
      return ((QBConnection)qbList).connectionMode; 
    }
    /**
     * Assigned straight to the field with no entity call, so any int is stored, for example 7,
     * which is none of cmDontCare, cmSingleUserMode or cmMultiUserMode.
     */
    public void setQBConnectionMode(int newValue) throws DorvaVelException { 
      ((QBConnection)qbList).connectionMode = newValue;
    }
    public java.lang.String getQBRequestId() {
      return ((QBConnection)qbList).messageSetId; 
    }
    /**
     * Like the connection mode, the request id is a plain field assignment, so nothing here raises
     * the declared exception.
     */
    public void setQBRequestId(java.lang.String newValue) throws DorvaVelException { 
      ((QBConnection)qbList).messageSetId = newValue;
    }
    /**
     * Read from the field directly; writes go through setQbxmlVersion, which can fail.
     */
    public java.lang.String getQBXMLVersion() {
      return ((QBConnection)qbList).qbxmlVersion; 
    }
    public void setQBXMLVersion(java.lang.String newValue) throws DorvaVelException { 
      try {
        qbList.setQbxmlVersion(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    /**
     * Read through getNameOrInitial but written through setNameAndInitial.
     */
    public java.lang.String getQBName() {
      return qbList.getNameOrInitial(); 
    }
    public void setQBName(java.lang.String newValue) throws DorvaVelException { 
      try {
        qbList.setNameAndInitial(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    /**
     * Read-only, produced by toModXml on the entity at each read.
     */
    public java.lang.String getQBUpdateRequestAggregate() {
      return qbList.toModXml(); 
    }
    /**
     * Read-only: the id comes from the entity's list id, which setters here never assign.
     */
    public java.lang.String getRefId() {
      return qbList.getListId(); 
    }
    public java.lang.String getSalesRepEntityId() {
      return qbList.getSalesRepListId(); 
    }
    public void setSalesRepEntityId(java.lang.String newValue) throws DorvaVelException { 
      try {
        qbList.setSalesRepListId(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    public java.lang.String getSalesRepEntityName() {
      return qbList.getSalesRepFullName(); 
    }
    public void setSalesRepEntityName(java.lang.String newValue) throws DorvaVelException { 
      try {
        qbList.setSalesRepFullName(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    /**
     * Stored as the entity's general description field.
     */
    public java.lang.String getTaxCodeDescription() {
      return qbList.getDescription(); 
    }
    public void setTaxCodeDescription(java.lang.String newValue) throws DorvaVelException { 
      try {
        qbList.setDescription(newValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // String Config(String configurationString)
    public java.lang.String config(java.lang.String configurationString) throws DorvaVelException {
      // Returns whatever handleString yields for the given configuration text.
      try {
        return qbList.handleString(configurationString);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // Void Add()
    public void add() throws DorvaVelException {
      try {
        // The request content comes from the properties set beforehand.
        qbList.sendAdd();
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // Void Delete()
    public void delete() throws DorvaVelException {
      try {
        // Delegates to sendDelete on the entity.
        qbList.sendDelete();
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // Void Get(String refId)
    public void get(java.lang.String refId) throws DorvaVelException {
      try {
        // Passes the id straight to sendGet; the lookup by name is getByName.
        qbList.sendGet(refId);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // Void Reset()
    public void reset() throws DorvaVelException {
      try {
        // Clearing is left to clearAll; the constructor's defaults are not reapplied here.
        qbList.clearAll();
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // Void OpenQBConnection()
    public void openQBConnection() throws DorvaVelException {
      try {
        // connect and disconnect on the entity back these two methods.
        qbList.connect();
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // Void CloseQBConnection()
    public void closeQBConnection() throws DorvaVelException {
      try {
        qbList.disconnect();
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // Void AXMImport(String importAggregate)
    public void AXMImport(java.lang.String importAggregate) throws DorvaVelException {
      try {
        // importXml receives the aggregate text unchanged.
        qbList.importXml(importAggregate);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // String AXMExport()
    public java.lang.String AXMExport() throws DorvaVelException {
      try {
        // Returns exportXml output without change.
        return qbList.exportXml();
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // Void WebExport(Object webAppData)
    public void webExport(java.lang.Object webAppData) throws DorvaVelException {
      try {
        // The web data object goes to exportSelf untouched.
        qbList.exportSelf(webAppData);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // String CheckRequestStatus(String requestId)
    public java.lang.String checkRequestStatus(java.lang.String requestId) throws DorvaVelException {
      try {
        // The id is forwarded as given to the entity's checkRequestStatus.
        return qbList.checkRequestStatus(requestId);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // String GetCustomField(String fieldName)
    public java.lang.String getCustomField(java.lang.String fieldName) throws DorvaVelException {
      try {
        // Reads through getCustomField, while setCustomField below writes through setAttribute.
        return qbList.getCustomField(fieldName);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // Void SetCustomField(String fieldName, String fieldValue)
    public void setCustomField(java.lang.String fieldName, java.lang.String fieldValue) throws DorvaVelException {
      try {
        qbList.setAttribute(fieldName, fieldValue);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // Void GetByName(String qbName)
    public void getByName(java.lang.String qbName) throws DorvaVelException {
      try {
        // Looks the object up by name instead of by refId.
        qbList.sendGetByName(qbName);
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
    
    // Void Update()
    public void update() throws DorvaVelException {
      try {
        // Sends the modification through sendMod; its content matches getQBUpdateRequestAggregate.
        qbList.sendMod();
      }
      catch (QbException2 e) {
        throw new DorvaVelException(e);
      }
    }
  
  public void writeObject(ObjectOutputStream objectoutputstream) throws IOException { }
    
   
  public void readObject(ObjectInputStream objectinputstream) throws IOException, ClassNotFoundException { }

  private transient String cachedString = null;

  // Default list entity provided by ListEntity class
   private ListEntity qbList = null;
  
  /**
   * Does nothing when no listener is registered. Any Throwable from the handler is caught, so a
   * failing listener cannot break the operation that raised the error.
   */
  public void fireError(int i, java.lang.String s) {
    if(eventListener != null) {
      QblistsErrorEvent ev = new QblistsErrorEvent(this);
      ev.errorCode = i;
      ev.description = s;
      try { eventListener.error(ev); } catch (Throwable t) { }
    }
  }
  /**
   * Same pattern as fireError, carrying only the message text.
   */
  public void fireStatus(java.lang.String s) {
    if(eventListener != null) {
      QblistsStatusEvent ev = new QblistsStatusEvent(this);
      ev.message = s;
      try { eventListener.status(ev); } catch (Throwable t) { }
    }
  }
  /**
   * Fills code and description, then swallows any Throwable from the listener.
   */
  public void fireWarning(int i, java.lang.String s) {
    if(eventListener != null) {
      QblistsWarningEvent ev = new QblistsWarningEvent(this);
      ev.code = i;
      ev.description = s;
      try { eventListener.warning(ev); } catch (Throwable t) { }
    }
  }
    
  /**
   * Transient, so a deserialized copy starts with no listener.
   */
  private transient QblistsEventListener eventListener = null;
  /**
   * Holds one listener: a second call replaces the first instead of adding to it.
   */
  public synchronized void addQblistsEventListener(QblistsEventListener l) throws TooManyListenersException {
    eventListener = l;
  }
  /**
   * Clears the slot only if the same instance is passed; any other listener leaves it unchanged.
   */
  public synchronized void removeQblistsEventListener(QblistsEventListener l) { if (eventListener == l) eventListener = null; }
}
