/*
 * Wraps one session object that holds the fields of a single check transaction, and forwards each
 * property, line-item accessor and request action to it. The constructor first validates a key,
 * then creates the session with this object as its CheckOwner and fills the session's fields with
 * empty defaults while its active flag is raised. Most getters and setters map one-to-one onto
 * session methods. A few read or write the session's public fields through BaseSession,
 * QBConnection or QbxmlMessage casts. Every checked QbException2 the session raises comes out as
 * DorvaVelException. fireError, fireStatus and fireWarning turn codes and messages into event
 * objects for at most one registered CheckEventListener.
 */
package dorvavel;

import ZalveVik.BaseSession;
import ZalveVik.CheckOwner;
import ZalveVik.KeyGenerator;
import ZalveVik.QBConnection;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Implements CheckOwner so that the session built in the constructor can take this wrapper as its
 * owner. Serializable is declared, but the listener field is transient, so default serialization
 * leaves it out.
 */
public class Check implements CheckOwner, Serializable {
  private transient String placeholder = null;

  /**
   * Builds the text on every call from ProductInfo's edition name, so it reflects whatever edition
   * ProductInfo reports at that moment.
   */
  public String getAbout() {
    return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example";
  }
  /**
   * The value is discarded, so the about text cannot be changed through this setter.
   */
  public void setAbout(String value) {
  }

  /**
   * Connection mode values for setQBConnectionMode. The constructor starts the session at
   * cmDontCare.
   */
  public static final int cmDontCare = 0;
  public static final int cmSingleUserMode = 1;
  public static final int cmMultiUserMode = 2;

  /**
   * The single session behind every accessor. It is assigned only in the constructor. Its declared
   * type is ZalveVik.Check, but some members cast it to BaseSession, QBConnection or QbxmlMessage
   * to reach public fields directly: active, connectionMode, messageSetId, qbxmlVersion and
   * response.
   */
  private ZalveVik.Check connection;
  /**
   * Delegates with a null key, so the same license check and default setup run as for the keyed
   * constructor.
   */
  public Check() {
    this(null);
  }
  public Check(String key) {
    connection = null;
    eventListener = null;
    // Key validation runs first. If checkLicense throws, construction stops before any session is
    // created. The no-argument constructor passes null here.
    KeyGenerator.checkLicense(32, key);
    // If any setter in this block throws QbException2, the defaults after it are skipped and the
    // empty catch swallows the exception, so construction still completes. The active flag is
    // lowered afterwards in either case, because that assignment sits outside the try.
    try {
      // This instance is passed as both constructor arguments, which ties the new session to this
      // wrapper as its CheckOwner.
      connection = (ZalveVik.Check) (new ZalveVik.Check(this, this));
      // flag stays raised while the defaults below are applied
      ((BaseSession) connection).active = true;
      ((ZalveVik.Check) connection).applyOption(ProductInfo.getEditionCode() == 74);
      ((ZalveVik.Check) connection).setAccountRefId("");
      ((ZalveVik.Check) connection).setAccountName("");
      ((ZalveVik.Check) connection).setAddress("");
      ((ZalveVik.Check) connection).setToBePrinted(false);
      ((ZalveVik.Check) connection).setMemo("");
      ((ZalveVik.Check) connection).setPayeeRefId("");
      ((ZalveVik.Check) connection).setPayeeName("");
      ((ZalveVik.Check) connection).setResponse("");
      ((ZalveVik.Check) connection).setConnectionString("");
      ((QBConnection) connection).connectionMode = Check.cmDontCare;
      ((ZalveVik.Check) connection).setRefNumber("");
      ((ZalveVik.Check) connection).setTxnDate("");
    } catch (QbException2 exception) {
    }
    ((BaseSession) connection).active = false;
  }
  /**
   * Returns the session's account RefId as stored. It is the empty string from the constructor
   * until a setter changes it.
   */
  public String getAccountId() {
    return ((ZalveVik.Check) connection).getAccountRefId();
  }
  /**
   * A checked QbException2 from the session is rethrown wrapped in DorvaVelException, the only
   * checked error type this class exposes. Every wrapper below follows the same pattern.
   */
  public void setAccountId(String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setAccountRefId(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getAccountName() {
    return ((ZalveVik.Check) connection).getAccountName();
  }
  public void setAccountName(String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setAccountName(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getAddress() {
    return ((ZalveVik.Check) connection).getAddress();
  }
  public void setAddress(String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setAddress(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Read-only from here, because the class has no setAmount. This no-index form calls a different
   * session method than the indexed getItemAmount and getExpenseAmount.
   */
  public int getAmount() {
    return ((ZalveVik.Check) connection).getAmount();
  }
  /**
   * The index is passed through unchanged with no bounds check here. Any range handling is left to
   * the session, and its QbException2 surfaces as DorvaVelException.
   */
  public String getExpenseAccountName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getExpenseAccountRef(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  /**
   * Writes through the session's FullName setter for the expense line at index. The session
   * decides whether that index is acceptable.
   */
  public void setExpenseAccountName(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setExpenseAccountRefFullName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Expense ids go through the session's ListId accessors, while the expense names use its Ref and
   * FullName accessors.
   */
  public String getExpenseAccountId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getExpenseAccountListId(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseAccountId(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setExpenseAccountListId(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Amounts are exchanged as plain ints in both directions. Any conversion happens inside the
   * session.
   */
  public int getExpenseAmount(int index) throws DorvaVelException {
    int value;
    try {
      value = ((ZalveVik.Check) connection).getExpenseAmount(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseAmount(int index, int value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setExpenseAmount(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getExpenseClassName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getExpenseClassRef(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseClassName(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setExpenseClassRefFullName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getExpenseClassId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getExpenseClassListId(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseClassId(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setExpenseClassListId(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Declares no exception, so the session's getExpenseCount is called without a try block.
   */
  public int getExpenseCount() {
    return ((ZalveVik.Check) connection).getExpenseCount();
  }
  /**
   * Passes the new count to the session. If the session rejects it, its QbException2 surfaces here
   * as DorvaVelException.
   */
  public void setExpenseCount(int value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setExpenseCount(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getExpenseCustomerName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getExpenseCustomerRef(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseCustomerName(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setExpenseCustomerRefFullName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getExpenseCustomerId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getExpenseCustomerListId(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseCustomerId(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setExpenseCustomerListId(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getExpenseMemo(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getExpenseMemo(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseMemo(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setExpenseMemo(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Billable status is exchanged as a String, and this wrapper neither checks nor maps the value.
   */
  public String getExpenseBillableStatus(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getExpenseBillableStatus(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setExpenseBillableStatus(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setExpenseBillableStatus(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Starts as false from the constructor and changes only through setIsToBePrinted.
   */
  public boolean isIsToBePrinted() {
    return ((ZalveVik.Check) connection).isToBePrinted();
  }
  public void setIsToBePrinted(boolean value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setToBePrinted(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getMemo() {
    return ((ZalveVik.Check) connection).getMemo();
  }
  public void setMemo(String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setMemo(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getPayeeId() {
    return ((ZalveVik.Check) connection).getPayeeRefId();
  }
  public void setPayeeId(String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setPayeeRefId(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getPayeeName() {
    return ((ZalveVik.Check) connection).getPayeeName();
  }
  public void setPayeeName(String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setPayeeName(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Returns the string that the session's toAddXml builds from its current state. The add method
   * calls sendAdd instead.
   */
  public String getQBAddRequestAggregate() {
    return ((ZalveVik.Check) connection).toAddXml();
  }
  /**
   * This reads the responseAggregate field directly, bypassing any accessor logic. The setter goes
   * through setQBResponseAggregate and can fail with DorvaVelException.
   */
  public String getQBResponseAggregate() {
    return ((QbxmlMessage) connection).response;
  }
  /**
   * Routes through setResponse, the same session method the constructor uses to start the response
   * as an empty string.
   */
  public void setQBResponseAggregate(String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setResponse(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Reads the session's public connectionString field directly. The setter goes through
   * setConnectionString, which can throw.
   */
  public String getQBConnectionString() {
    return ((ZalveVik.Check) connection).connectionString;
  }
  public void setQBConnectionString(String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setConnectionString(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getQBOpenCompanyFile() {
    return ((ZalveVik.Check) connection).queryVersionInfo();
  }
  /**
   * Returns the raw int stored in connectionMode. This can fall outside the three cm constants,
   * because setQBConnectionMode accepts any int.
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
  /**
   * The request id lives in the session's messageSetId field. Both the getter and the setter
   * access that field directly, so setting it never throws.
   */
  public String getQBRequestId() {
    return ((QBConnection) connection).messageSetId;
  }
  public void setQBRequestId(String value) throws DorvaVelException {
    ((QBConnection) connection).messageSetId = value;
  }
  /**
   * Reads the public qbxmlVersion field. The setter instead goes through setQbxmlVersion, which
   * can reject a value with QbException2.
   */
  public String getQBXMLVersion() {
    return ((QBConnection) connection).qbxmlVersion;
  }
  public void setQBXMLVersion(String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setQbxmlVersion(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Read-only: returns the session's transaction id, and the class has no setter for it. The get
   * method takes an id as its argument and passes it to the session's sendGet.
   */
  public String getRefId() {
    return ((ZalveVik.Check) connection).getTxnId();
  }
  public String getRefNumber() {
    return ((ZalveVik.Check) connection).getRefNumber();
  }
  public void setRefNumber(String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setRefNumber(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Item line accessors follow the same pattern as the expense ones: each passes its index to the
   * session unchanged and wraps any QbException2.
   */
  public String getItemName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getItemRefFullName(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemName(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setItemRefFullName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getItemRef(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemId(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setItemRef(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Calls the indexed overload of the session's getAmount, unlike the no-argument form used by
   * getAmount above.
   */
  public int getItemAmount(int index) throws DorvaVelException {
    int value;
    try {
      value = ((ZalveVik.Check) connection).getAmount(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemAmount(int index, int value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setAmount(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemClassName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getClassRefFullName(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemClassName(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setClassRefFullName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemClassId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getClassRef(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemClassId(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setClassRef(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public int getItemCost(int index) throws DorvaVelException {
    int value;
    try {
      value = ((ZalveVik.Check) connection).getCost(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemCost(int index, int value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setCost(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Reports the session's line count, and no exception is declared.
   */
  public int getItemCount() {
    return ((ZalveVik.Check) connection).getLineCount();
  }
  public void setItemCount(int value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).deleteLine(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemCustomerName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getCustomerRefFullName(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemCustomerName(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setCustomerRefFullName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemCustomerId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getCustomerRef(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemCustomerId(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setCustomerRef(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemDescription(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getDesc(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemDescription(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setDesc(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemGroupName(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getItemGroupRefFullName(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemGroupName(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setItemGroupRefFullName(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemGroupId(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getItemGroupRef(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemGroupId(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setItemGroupRef(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public int getItemQuantity(int index) throws DorvaVelException {
    int value;
    try {
      value = ((ZalveVik.Check) connection).getQuantity(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemQuantity(int index, int value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setQuantity(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public String getItemBillableStatus(int index) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getBillableStatus(index);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setItemBillableStatus(int index, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setBillableStatus(index, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * The date is held as a String. This wrapper applies no format check on either the get or the
   * set path.
   */
  public String getTransactionDate() {
    return ((ZalveVik.Check) connection).getTxnDate();
  }
  public void setTransactionDate(String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setTxnDate(value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Passes the options string to the session's handleString and returns its reply unchanged.
   */
  public String config(String options) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).handleString(options);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  /**
   * Acts on whatever field values the session holds at the moment of the call.
   */
  public void add() throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).sendAdd();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  public void delete() throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).sendDelete();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * The refId is passed unchanged to sendGet. Null or empty values are left to the session.
   */
  public void get(String refId) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).sendGet(refId);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Calls clearAll only. This method does not reapply the empty defaults that the constructor
   * assigns.
   */
  public void reset() throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).clearAll();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Calls the session's connect. The connection string and mode set earlier live on the same
   * session object.
   */
  public void openQBConnection() throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).connect();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Calls the session's disconnect. Failures come out as DorvaVelException, like every other
   * wrapper.
   */
  public void closeQBConnection() throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).disconnect();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Passes the file name to importXml. Opening and reading the file happen inside the session.
   */
  public void AXMImport(String filename) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).importXml(filename);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Returns the string exportXml produces, without changing it.
   */
  public String AXMExport() throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).exportXml();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  /**
   * The reserved argument is passed unchanged to the session's exportSelf.
   */
  public void webExport(Object reserved) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).exportSelf(reserved);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Forwards the request id and returns the session's status string as given.
   */
  public String checkRequestStatus(String requestId) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).checkRequestStatus(requestId);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  /**
   * Reading goes through getCustomField, while setCustomField writes through the session's
   * setAttribute.
   */
  public String getCustomField(String name) throws DorvaVelException {
    String value;
    try {
      value = ((ZalveVik.Check) connection).getCustomField(name);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
    return value;
  }
  public void setCustomField(String name, String value) throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).setAttribute(name, value);
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * Delegates to the session's cancel, and any QbException2 it raises surfaces as
   * DorvaVelException.
   */
  public void cancel() throws DorvaVelException {
    try {
      ((ZalveVik.Check) connection).cancel();
    } catch (QbException2 exception) {
      throw new DorvaVelException(exception);
    }
  }
  /**
   * The body is empty, so calling this writes nothing to the stream.
   */
  public void writeObject(ObjectOutputStream out) throws IOException {
  }
  /**
   * The body is empty, so calling this reads nothing from the stream and leaves this object
   * unchanged.
   */
  public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
  }

  /**
   * The single listener slot. Each fire method checks it for null before dispatching, and add and
   * remove replace or clear it.
   */
  private transient CheckEventListener eventListener = null;

  /**
   * With no listener, the method returns before building an event. Otherwise each call creates a
   * fresh CheckErrorEvent with this as its source.
   */
  public void fireError(int errorCode, String description) {
    if (eventListener == null) {
      return;
    }
    CheckErrorEvent e = new CheckErrorEvent(this);
    e.errorCode = errorCode;
    e.description = description;
    // Any Throwable from the listener, runtime exceptions and Errors alike, is caught and dropped,
    // so a failing handler never reaches the caller of fireError.
    try {
      eventListener.error(e);
    }
    catch (Throwable t) {
    }
  }

  /**
   * Same shape as fireError: skipped when no listener is set, and the message is copied onto a new
   * CheckStatusEvent.
   */
  public void fireStatus(String message) {
    if (eventListener == null) {
      return;
    }
    CheckStatusEvent e = new CheckStatusEvent(this);
    e.message = message;
    // A throwing status handler is ignored, so the caller of fireStatus carries on.
    try {
      eventListener.status(e);
    }
    catch (Throwable t) {
    }
  }

  /**
   * Copies the code and description onto a new CheckWarningEvent sourced from this wrapper.
   */
  public void fireWarning(int code, String description) {
    if (eventListener == null) {
      return;
    }
    CheckWarningEvent e = new CheckWarningEvent(this);
    e.code = code;
    e.description = description;
    // Listener failures are swallowed here too, so a throwing handler never reaches the caller of
    // fireWarning.
    try {
      eventListener.warning(e);
    }
    catch (Throwable t) {
    }
  }

  /**
   * Overwrites any earlier listener without throwing, despite the declared
   * TooManyListenersException. Passing null empties the slot.
   */
  public synchronized void addCheckEventListener(CheckEventListener eventListener) throws TooManyListenersException {
    this.eventListener = eventListener; // allow only one listener
  }

  /**
   * Compares by reference, so passing a different or merely equal object leaves the current
   * listener in place.
   */
  public synchronized void removeCheckEventListener(CheckEventListener eventListener) {
    if (this.eventListener == eventListener) this.eventListener = null;
  }

}
