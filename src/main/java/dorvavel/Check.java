package dorvavel;

import ZalveVik.BaseSession;
import ZalveVik.CheckOwner;
import ZalveVik.KeyGenerator;
import ZalveVik.QBConnection;
import ZalveVik.QbException2;
import ZalveVik.QbSession;
import ZalveVik.QbxmlMessage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Every property and operation delegates to the single session held in connection. The casts to
 * BaseSession, QBConnection and QbxmlMessage view that same object through whichever type declares
 * the member being read or written.
 */
public class Check implements CheckOwner, Serializable {
  private transient String placeholder = null;

  public String getAbout() {
    return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example";
  }
  /**
   * The value is discarded, so getAbout always returns the fixed text.
   */
  public void setAbout(String value) {
  }

  /**
   * These are the values stored in connectionMode. The constructor uses cmDontCare as the starting
   * value.
   */
  public static final int cmDontCare = 0;
  public static final int cmSingleUserMode = 1;
  public static final int cmMultiUserMode = 2;

  private QbSession connection;
  public Check() {
    this(null);
  }
  public Check(String key) {
    connection = null;
    // No listener is attached while the session is built and defaults are applied, so any event
    // fired during construction hits the null check in the fire methods and is dropped.
    eventListener = null;
    // Key validation runs first. If validate throws, construction stops before any session is
    // created. The no-argument constructor passes null here.
    KeyGenerator.checkLicense(32, key);
    // A QbException2 from any default setter jumps straight to the catch and is dropped, so the
    // remaining defaults are skipped with no error. The active flag is lowered after the try, so
    // it is cleared whether or not a setter failed.
    try {
      connection = (QbSession) (new QbSession(this, this));
      // flag stays raised while the defaults below are applied
      ((BaseSession) connection).active = true;
      ((QbSession) connection).applyOption(ProductInfo.getEditionCode() == 74);
      ((QbSession) connection).setAccountId("");
      ((QbSession) connection).setAccountName("");
      ((QbSession) connection).setAddress("");
      ((QbSession) connection).setIsToBePrinted(false);
      ((QbSession) connection).setMemo("");
      ((QbSession) connection).setPayeeId("");
      ((QbSession) connection).setPayeeName("");
      ((QbSession) connection).setQBResponseAggregate("");
      ((QbSession) connection).setQBConnectionString("");
      ((QBConnection) connection).connectionMode = Check.cmDontCare;
      ((QbSession) connection).setRefNumber("");
      ((QbSession) connection).setTransactionDate("");
    } catch (QbException2 exception) {
    }
    ((BaseSession) connection).active = false;
  }
  /**
   * Plain getters call the session without a try, so they declare no checked exception.
   */
  public String getAccountId() {
    return ((QbSession) connection).getAccountId();
  }
  /**
   * A checked QbException2 from the session is rethrown wrapped in DorvaVelException, the only
   * checked error type this class exposes. Every wrapper below follows the same pattern.
   */
  public void setAccountId(String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setAccountId(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getAccountName() {
    return ((QbSession) connection).getAccountName();
  }
  public void setAccountName(String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setAccountName(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getAddress() {
    return ((QbSession) connection).getAddress();
  }
  public void setAddress(String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setAddress(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * The amount getter has no index and no try, so it declares no checked exception.
   */
  public int getAmount() {
    return ((QbSession) connection).getAmount();
  }
  /**
   * The index is passed through unchanged with no bounds check here. Any range handling is left to
   * the session, and its QbException2 surfaces as DorvaVelException.
   */
  public String getExpenseAccountName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getExpenseAccountName(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseAccountName(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setExpenseAccountName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getExpenseAccountId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getExpenseAccountId(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseAccountId(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setExpenseAccountId(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public int getExpenseAmount(int index) throws DorvaVelException {
    int value;
    try {
      value = ((QbSession) connection).getExpenseAmount(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseAmount(int index, int value) throws DorvaVelException {
    try {
      ((QbSession) connection).setExpenseAmount(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getExpenseClassName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getExpenseClassName(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseClassName(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setExpenseClassName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getExpenseClassId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getExpenseClassId(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseClassId(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setExpenseClassId(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public int getExpenseCount() {
    return ((QbSession) connection).getExpenseCount();
  }
  /**
   * The count is set through the session. How it relates to the indexed expense accessors is
   * decided there, not in this class.
   */
  public void setExpenseCount(int value) throws DorvaVelException {
    try {
      ((QbSession) connection).setExpenseCount(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getExpenseCustomerName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getExpenseCustomerName(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseCustomerName(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setExpenseCustomerName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getExpenseCustomerId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getExpenseCustomerId(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseCustomerId(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setExpenseCustomerId(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getExpenseMemo(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getExpenseMemo(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseMemo(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setExpenseMemo(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getExpenseBillableStatus(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getExpenseBillableStatus(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseBillableStatus(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setExpenseBillableStatus(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public boolean isIsToBePrinted() {
    return ((QbSession) connection).isToBePrinted();
  }
  public void setIsToBePrinted(boolean value) throws DorvaVelException {
    try {
      ((QbSession) connection).setIsToBePrinted(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getMemo() {
    return ((QbSession) connection).getMemo();
  }
  public void setMemo(String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setMemo(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getPayeeId() {
    return ((QbSession) connection).getPayeeId();
  }
  public void setPayeeId(String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setPayeeId(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getPayeeName() {
    return ((QbSession) connection).getPayeeName();
  }
  public void setPayeeName(String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setPayeeName(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getQBAddRequestAggregate() {
    return ((QbSession) connection).getQBAddRequestAggregate();
  }
  /**
   * This reads the responseAggregate field directly, bypassing any accessor logic. The setter goes
   * through setQBResponseAggregate and can fail with DorvaVelException.
   */
  public String getQBResponseAggregate() {
    return ((QbxmlMessage) connection).responseAggregate;
  }
  public void setQBResponseAggregate(String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setQBResponseAggregate(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * This reads connectionString directly, while the setter goes through the session's method and
   * may throw.
   */
  public String getQBConnectionString() {
    return ((QbSession) connection).connectionString;
  }
  public void setQBConnectionString(String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setQBConnectionString(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getQBOpenCompanyFile() {
    return ((QbSession) connection).getQBOpenCompanyFile();
  }
  /**
   * The mode is read straight from the field. The constructor starts it at cmDontCare by writing
   * the field, not through a setter.
   */
  public int getQBConnectionMode() {
    return ((QBConnection) connection).connectionMode;
  }
  /**
   * The value is written straight to the field, with no check against the cm constants, so any int
   * is stored as given. This never throws despite the declared DorvaVelException.
   */
  public void setQBConnectionMode(int value) throws DorvaVelException {
    ((QBConnection) connection).connectionMode = value;
  }
  public String getQBRequestId() {
    return ((QBConnection) connection).requestId;
  }
  /**
   * This is a direct field write with no validation, and it never throws despite the signature.
   */
  public void setQBRequestId(String value) throws DorvaVelException {
    ((QBConnection) connection).requestId = value;
  }
  public String getQBXMLVersion() {
    return ((QBConnection) connection).qbxmlVersion;
  }
  public void setQBXMLVersion(String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setQBXMLVersion(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getRefId() {
    return ((QbSession) connection).getRefId();
  }
  public String getRefNumber() {
    return ((QbSession) connection).getRefNumber();
  }
  public void setRefNumber(String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setRefNumber(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getItemName(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemName(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getItemId(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemId(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemId(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public int getItemAmount(int index) throws DorvaVelException {
    int value;
    try {
      value = ((QbSession) connection).getItemAmount(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemAmount(int index, int value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemAmount(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemClassName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getItemClassName(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemClassName(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemClassName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemClassId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getItemClassId(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemClassId(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemClassId(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public int getItemCost(int index) throws DorvaVelException {
    int value;
    try {
      value = ((QbSession) connection).getItemCost(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemCost(int index, int value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemCost(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public int getItemCount() {
    return ((QbSession) connection).getItemCount();
  }
  /**
   * As with the expense count, the effect on the indexed item accessors is determined by the
   * session.
   */
  public void setItemCount(int value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemCount(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemCustomerName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getItemCustomerName(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemCustomerName(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemCustomerName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemCustomerId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getItemCustomerId(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemCustomerId(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemCustomerId(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemDescription(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getItemDescription(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemDescription(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemDescription(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemGroupName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getItemGroupName(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemGroupName(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemGroupName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemGroupId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getItemGroupId(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemGroupId(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemGroupId(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public int getItemQuantity(int index) throws DorvaVelException {
    int value;
    try {
      value = ((QbSession) connection).getItemQuantity(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemQuantity(int index, int value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemQuantity(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemBillableStatus(int index) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getItemBillableStatus(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemBillableStatus(int index, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setItemBillableStatus(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getTransactionDate() {
    return ((QbSession) connection).getTransactionDate();
  }
  public void setTransactionDate(String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setTransactionDate(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * The options string and the returned text pass through unchanged. Failures are wrapped like the
   * setters.
   */
  public String config(String options) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).config(options);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void add() throws DorvaVelException {
    try {
      ((QbSession) connection).add();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public void delete() throws DorvaVelException {
    try {
      ((QbSession) connection).delete();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * The refId goes to the session as given, with no null or empty check here.
   */
  public void get(String refId) throws DorvaVelException {
    try {
      ((QbSession) connection).get(refId);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public void reset() throws DorvaVelException {
    try {
      ((QbSession) connection).reset();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public void openQBConnection() throws DorvaVelException {
    try {
      ((QbSession) connection).openQBConnection();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public void closeQBConnection() throws DorvaVelException {
    try {
      ((QbSession) connection).closeQBConnection();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public void AXMImport(String filename) throws DorvaVelException {
    try {
      ((QbSession) connection).AXMImport(filename);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String AXMExport() throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).AXMExport();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  /**
   * The argument is forwarded untouched to the session.
   */
  public void webExport(Object reserved) throws DorvaVelException {
    try {
      ((QbSession) connection).webExport(reserved);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * The requestId goes to the session as given, and the returned status text is passed back
   * unchanged.
   */
  public String checkRequestStatus(String requestId) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).checkRequestStatus(requestId);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public String getCustomField(String name) throws DorvaVelException {
    String value;
    try {
      value = ((QbSession) connection).getCustomField(name);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  /**
   * The name and value are forwarded as given, with no check here on empty or unknown names.
   */
  public void setCustomField(String name, String value) throws DorvaVelException {
    try {
      ((QbSession) connection).setCustomField(name, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public void cancel() throws DorvaVelException {
    try {
      ((QbSession) connection).cancel();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public void writeObject(ObjectOutputStream out) throws IOException {
  }
  public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
  }

  /**
   * The listener is transient, so it is not kept by serialization. A deserialized Check starts
   * with no listener, and every fire method returns early until one is added again.
   */
  private transient CheckEventListener eventListener = null;

  /**
   * With no listener, this returns before allocating an event. Otherwise it builds one event per
   * call and hands it to the listener synchronously.
   */
  public void fireError(int errorCode, String description) {
    if (eventListener == null) {
      return;
    }
    CheckErrorEvent e = new CheckErrorEvent(this);
    e.errorCode = errorCode;
    e.description = description;
    // Any Throwable from the listener is swallowed, so a failing handler can never propagate back
    // into the session code that fired the error.
    try {
      eventListener.error(e);
    }
    catch (Throwable t) {
    }
  }

  public void fireStatus(String message) {
    if (eventListener == null) {
      return;
    }
    CheckStatusEvent e = new CheckStatusEvent(this);
    e.message = message;
    try {
      // Listener failures are swallowed here as well, so status reporting never interrupts the
      // caller.
      eventListener.status(e);
    }
    catch (Throwable t) {
    }
  }

  public void fireWarning(int code, String description) {
    if (eventListener == null) {
      return;
    }
    CheckWarningEvent e = new CheckWarningEvent(this);
    e.code = code;
    e.description = description;
    try {
      // Warnings follow the same rule: nothing thrown by the listener reaches the code that raised
      // the warning.
      eventListener.warning(e);
    }
    catch (Throwable t) {
    }
  }

  /**
   * There is a single listener slot. A second add replaces the first without throwing, even though
   * the signature declares TooManyListenersException.
   */
  public synchronized void addCheckEventListener(CheckEventListener eventListener) throws TooManyListenersException {
    this.eventListener = eventListener; // allow only one listener
  }

  /**
   * The argument is ignored. The current listener is cleared even if a different one is passed in.
   */
  public synchronized void removeCheckEventListener(CheckEventListener eventListener) {
    this.eventListener = null;
  }

}
