package dorvavel;

import ZalveVik.KeyGenerator;
import ZalveVik.QBConnection;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;
import ZalveVik.TimeTracking;
import ZalveVik.TimeTrackingOwner;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Bean wrapper around a TimeTracking session. Every property and operation is forwarded to
 * qbSession, and each QbException2 is rethrown as DorvaVelException, so callers only ever handle the
 * package's own exception type. The session field is serialized; the listener and buffer are
 * transient and are not.
 */
public class Timetracking implements TimeTrackingOwner, Serializable {

  public String getAbout() {
    return ("IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example");
  }

  /**
   * Ignores its argument, so About always reads the same text. The setter must still exist because
   * the bean descriptor names setAbout, and introspection fails if the method is missing.
   */
  public void setAbout(String dummy) {
    //do nothing
  }

  private transient String buffer = null;
  
  // Constants for use with setQBConnectionMode.
  public static final int cmDontCare = 0;
  public static final int cmSingleUserMode = 1;
  public static final int cmMultiUserMode = 2;



  private TimeTracking qbSession = null;
  /**
   * Only one listener is held at a time. Because the field is transient, a deserialized copy
   * starts with no listener.
   */
  private transient TimetrackingEventListener eventListener = null;

  public Timetracking(){
    this(null);
  }
  public Timetracking(String license){
    // The license is checked before any session is built. The no-argument constructor passes null
    // here.
    KeyGenerator.checkLicense(0x44, license);
    try {
      qbSession = new TimeTracking(this, this);
      // active is true only while the defaults below are applied. It is cleared after the try
      // block even when a setter fails, because the catch swallows QbException2.
      qbSession.active = true;
      qbSession.applyOption(ProductInfo.getEditionCode() == 'J');

      // Defaults are applied in this order. If one setter throws, the ones after it are skipped
      // and construction still completes.
      qbSession.setCustomerName("");
      qbSession.setCustomerId("");
      qbSession.setDuration("");
      qbSession.setEmployeeName("");
      qbSession.setEmployeeId("");
      qbSession.setIsBillable(false);
      qbSession.setNotes("");
      qbSession.setPayrollWageItemName("");
      qbSession.setPayrollWageItemId("");
      qbSession.setResponse("");
      qbSession.setConnectionString("");
      // 0 is the value of cmDontCare.
      qbSession.connectionMode = 0;
      qbSession.setServiceItemName("");
      qbSession.setServiceItemId("");
      qbSession.setTransactionDate("");
    }
    catch(QbException2 e) {
    }
    qbSession.active = false;
  }


  public String getCustomerName() {
    return qbSession.getCustomerName();
  }

                                                /**
 * Customer referenced by the the transaction.
 *
 * @param customerName Sets Value
 */
  public void setCustomerName(String customerName) throws DorvaVelException {
    try {
      qbSession.setCustomerName(customerName);
    }
    catch(QbException2 e) {
      // Wrapping keeps QbException2 from reaching callers. Every setter and operation below
      // follows the same pattern.
      throw new DorvaVelException(e);
    }
  }


  public String getCustomerId() {
    return qbSession.getCustomerId();
  }

                                                /**
 * Customer referenced by the the transaction.
 *
 * @param customerId Sets Value
 */
  public void setCustomerId(String customerId) throws DorvaVelException {
    try {
      qbSession.setCustomerId(customerId);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  public String getDuration() {
    return qbSession.getDuration();
  }

                                                /**
 * Duration of the time entry.
 *
 * @param duration Sets Value
 */
  public void setDuration(String duration) throws DorvaVelException {
    try {
      qbSession.setDuration(duration);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  public String getEmployeeName() {
    return qbSession.getEmployeeName();
  }

                                                /**
 * Employee that worked on time activity.
 *
 * @param employeeName Sets Value
 */
  public void setEmployeeName(String employeeName) throws DorvaVelException {
    try {
      qbSession.setEmployeeName(employeeName);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  public String getEmployeeId() {
    return qbSession.getEmployeeId();
  }

                                                /**
 * Employee that worked on time activity.
 *
 * @param employeeId Sets Value
 */
  public void setEmployeeId(String employeeId) throws DorvaVelException {
    try {
      qbSession.setEmployeeId(employeeId);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  public boolean isIsBillable() {
    return qbSession.isBillable();
  }

                                                /**
 * Whether or not this time is billable.
 *
 * @param isBillable Sets Value
 */
  public void setIsBillable(boolean isBillable) throws DorvaVelException {
    try {
      qbSession.setIsBillable(isBillable);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  public boolean isIsBilled() {
    return qbSession.isBilled();
  }

                                                // Read Only


  public String getNotes() {
    return qbSession.getNotes();
  }

                                                /**
 * Notes about this transaction.
 *
 * @param notes Sets Value
 */
  public void setNotes(String notes) throws DorvaVelException {
    try {
      qbSession.setNotes(notes);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  public String getPayrollWageItemName() {
    return qbSession.getPayrollWageItemName();
  }

                                                /**
 * A payment scheme, such as 'Regular Pay'.
 *
 * @param payrollWageItemName Sets Value
 */
  public void setPayrollWageItemName(String payrollWageItemName) throws DorvaVelException {
    try {
      qbSession.setPayrollWageItemName(payrollWageItemName);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  public String getPayrollWageItemId() {
    return qbSession.getPayrollWageItemId();
  }

                                                /**
 * A payment scheme, such as 'Regular Pay'.
 *
 * @param payrollWageItemId Sets Value
 */
  public void setPayrollWageItemId(String payrollWageItemId) throws DorvaVelException {
    try {
      qbSession.setPayrollWageItemId(payrollWageItemId);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  public String getQBAddRequestAggregate() {
    return qbSession.toAddXml();
  }

                                                // Read-only.


  public String getQBResponseAggregate() {
    // Read straight from the session's field, while the setter goes through setResponse.
    return ((QbxmlMessage)qbSession).response;
  }

                                                /**
 * The last XML response aggregate received from QuickBooks.
 *
 * @param qBResponseAggregate Sets Value
 */
  public void setQBResponseAggregate(String qBResponseAggregate) throws DorvaVelException {
    try {
      qbSession.setResponse(qBResponseAggregate);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  public String getQBConnectionString() {
    return qbSession.connectionString;
  }

                                                /**
 * An aggregate consisting of various QuickBooks connection properties.
 *
 * @param qBConnectionString Sets Value
 */
  public void setQBConnectionString(String qBConnectionString) throws DorvaVelException {
    try {
      qbSession.setConnectionString(qBConnectionString);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  /**
   * Queried from the session on each read. There is no setter, so the bean descriptor declares
   * this property read-only.
   */
  public String getQBOpenCompanyFile() {
    return qbSession.queryVersionInfo();
  }

                                                // Read-only.


  public int getQBConnectionMode() {
    return ((QBConnection)qbSession).connectionMode;
  }

                                                /**
 * The mode of connection to QuickBooks.
 *
 * @param qBConnectionMode Sets Value
 */
  public void setQBConnectionMode(int qBConnectionMode) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      // No range check is made, so any int is stored. Values other than 0, 1 and 2 show as empty
      // text in the connection-mode property editor.
      qbSession.connectionMode = qBConnectionMode;
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  public String getQBRequestId() {
    return ((QBConnection)qbSession).messageSetId;
  }

                                                /**
 * The Id of the next message to be sent to QuickBooks.
 *
 * @param qBRequestId Sets Value
 */
  public void setQBRequestId(String qBRequestId) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      // Stored directly on the session field without any check.
      qbSession.messageSetId = qBRequestId;
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  public String getQBXMLVersion() {
    return ((QBConnection)qbSession).qbxmlVersion;
  }

                                                /**
 * The version of QBXML used in the outgoing message.
 *
 * @param qBXMLVersion Sets Value
 */
  public void setQBXMLVersion(String qBXMLVersion) throws DorvaVelException {
    try {
      qbSession.setQbxmlVersion(qBXMLVersion);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  /**
   * Exposes the session's transaction id. There is no setter, so the descriptor makes refId
   * read-only.
   */
  public String getRefId() {
    return qbSession.getTxnId();
  }

                                                // Read-only


  public String getServiceItemName() {
    return qbSession.getServiceItemName();
  }

                                                /**
 * Reference to the type of work being performed.
 *
 * @param serviceItemName Sets Value
 */
  public void setServiceItemName(String serviceItemName) throws DorvaVelException {
    try {
      qbSession.setServiceItemName(serviceItemName);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  public String getServiceItemId() {
    return qbSession.getServiceItemId();
  }

                                                /**
 * Reference to the type of work being performed.
 *
 * @param serviceItemId Sets Value
 */
  public void setServiceItemId(String serviceItemId) throws DorvaVelException {
    try {
      qbSession.setServiceItemId(serviceItemId);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


  public String getTransactionDate() {
    return qbSession.getTransactionDate();
  }

                                                /**
 * Date of transaction.
 *
 * @param transactionDate Sets Value
 */
  public void setTransactionDate(String transactionDate) throws DorvaVelException {
    try {
      qbSession.setTransactionDate(transactionDate);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

                                        /**
 * Passes a configuration string to the session and returns its result.
 */
  public String config(String dsn) throws DorvaVelException {
    String res = null;
   try {
    // The result comes straight from the session. On QbException2 nothing is returned and the
    // exception is wrapped instead.
    res = qbSession.handleString(dsn);
    }
   catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
   return res;
  }


                                        /**
 * This method adds the transaction into QuickBooks.
 */
  public void add() throws DorvaVelException {
    try {
      qbSession.sendAdd();
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }
                                        /**
 * This method deletes the transaction from QuickBooks.
 */
  public void delete() throws DorvaVelException {
    try {
      qbSession.sendDelete();
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

                                        /**
 * Retrieves a transaction from QuickBooks.
 * @param idsArray Id of the transaction being retrieved.
 */
  public void get(String idsArray) throws DorvaVelException {
    try {
      qbSession.sendGet(idsArray);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

                                        /**
 * Resets the object by clearing any properties set.
 */
  public void reset() throws DorvaVelException {
    try {
      qbSession.clearAll();
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

                                    /**
 * Open a connection to QuickBooks.
 */
  public void openQBConnection() throws DorvaVelException {
    try {
      qbSession.connect();
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

                                       /**
 * Close the connection to QuickBooks.
 */
  public void closeQBConnection() throws DorvaVelException {
    try {
      qbSession.disconnect();
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }


                                       /**
 * Sets the property values of the object from an XML document.
 *
 * @param importXML XML being imported.
 */
  public void AXMImport(String importXML) throws DorvaVelException {
    try {
      qbSession.importXml(importXML);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

                                       /**
 * Returns the exported objects of the component as an XML string.
 *
 * @return XMl data for exported object.
 */
  public String AXMExport() throws DorvaVelException {
    try {
      return  qbSession.exportXml();
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

/**
 * Exports the component's properties into out.
 *
 * @param out output.
 */
  public void webExport(Object out) throws DorvaVelException {
try {
      qbSession.exportSelf(out);
 }
catch(QbException2 e) {
  throw new DorvaVelException(e);
 }
}

/*
   Checks the status of a previously submitted request with a specific Id.
 */
  public String checkRequestStatus(String qbId) throws DorvaVelException {
    try {
      return qbSession.checkRequestStatus(qbId);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String getCustomField(String name) throws DorvaVelException {
    try {
      return qbSession.getCustomField(name);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public void setCustomField(String name, String value) throws DorvaVelException {
    try {
      // Writes go through setAttribute, while reads go through getCustomField. The name is passed
      // unchanged to both.
      qbSession.setAttribute(name, value);
    }
    catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public void writeObject(ObjectOutputStream out) throws IOException {
  }

  public void readObject(ObjectInputStream in) throws IOException,
    ClassNotFoundException {
  }

  //{{The following three functions are the event firers.}}

  public void fireError(int errorCode, String description) {
    // The event object is only built when a listener is registered.
    if (eventListener != null) {
      TimetrackingErrorEvent e = new TimetrackingErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;

      // Any Throwable from the listener, Errors included, is discarded. A failing listener
      // therefore never propagates back into the code that fired the event.
      try {
        eventListener.error(e);
      }
      catch(Throwable t) {
      }
    }
  }

  public void fireStatus(String message) {
    if (eventListener != null) {
      TimetrackingStatusEvent e = new TimetrackingStatusEvent(this);
      e.message = message;

      try {
        eventListener.status(e);
      }
      catch(Throwable t) {
      }
    }
  }

  public void fireWarning(int code, String description) {
    if (eventListener != null) {
      TimetrackingWarningEvent e = new TimetrackingWarningEvent(this);
      e.code = code;
      e.description = description;

      try {
        eventListener.warning(e);
      }
      catch(Throwable t) {
      }
    }
  }


  //{{The following two functions manage event listeners.}}
  public synchronized void addTimetrackingEventListener(TimetrackingEventListener l) throws TooManyListenersException {
    // Replaces any earlier listener rather than adding a second one. This method never actually
    // throws TooManyListenersException.
    eventListener = l;
  }

  public synchronized void removeTimetrackingEventListener(TimetrackingEventListener l) {
    if (eventListener == l) eventListener = null;
  }


}
