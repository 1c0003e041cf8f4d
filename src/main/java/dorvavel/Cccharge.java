/*
 * Wraps a CreditCardCharge session as a credit card charge record with header fields, indexed
 * expense lines and indexed item lines, plus actions that connect, add, fetch, delete, reset and
 * move the record to and from XML. The constructor first hands the key to
 * KeyGenerator.checkLicense. It then builds the session with this object as its owner and seeds
 * the header strings and connection mode with defaults. Afterwards the properties read and write
 * session state, and the action methods send requests through the same session. Status, warning
 * and error notices reach at most one registered CcchargeEventListener through the fire methods.
 */
package dorvavel;

import ZalveVik.KeyGenerator;
import ZalveVik.CreditCardChargeOwner;
import ZalveVik.CreditCardCharge;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;
import ZalveVik.QBConnection;
import ZalveVik.BaseSession;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Every property and method delegates to a single CreditCardCharge. Each QbException2 from the
 * session is rethrown as an DorvaVelException that wraps it, so callers only ever see
 * DorvaVelException from these calls.
 */
public class Cccharge implements CreditCardChargeOwner, Serializable {
  private transient String label = null;

  /**
   * Built from ProductInfo.getEditionName(), so the text follows the running edition. setAbout
   * discards its argument, so callers cannot change this value.
   */
  public String getAbout() {
    return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() 
    + " Edition - www.vendor.example";
  }

  public void setAbout(String about) {
    // Nothing to do.
  }

  /**
   * Passes a null key, so the key check and the default setup in the one-argument constructor run
   * for both constructors.
   */
  public Cccharge() {
    this(null);
  }

  /**
   * The single session behind every property and action. Only the constructor assigns it. Unlike
   * the listener, it is not marked transient.
   */
  private CreditCardCharge connection = null;

  /**
   * Holds at most one listener. Because it is transient, it is null after Java deserialization, so
   * the fire methods do nothing until a listener is added again.
   */
  private transient CcchargeEventListener eventListener = null;

  /**
   * The key goes to KeyGenerator.checkLicense before the session is built; the no-argument constructor
   * passes null here. The argument 33 is passed through as given.
   */
  public Cccharge(String key) {
    // If this call throws, the constructor ends before any session is created, and the connection
    // field keeps its null initializer.
    KeyGenerator.checkLicense(33, key);

    // Any QbException2 raised inside this block is caught and dropped, so construction still
    // succeeds. Any defaults after the failing call are left unapplied. The active flag is true
    // only while these calls run, and it is cleared after the catch even when the sequence stops
    // early.
    try {
      // This object is passed as both constructor arguments, so the session is built with this
      // Cccharge as its CreditCardChargeOwner.
      connection = new CreditCardCharge(this, this);
      ((BaseSession) connection).active = true;
      // Passes true only when the edition code equals 74, and false for any other code.
      connection.applyOption(ProductInfo.getEditionCode() == 74);
      // Each header string starts as an empty string, so the matching getters have a value to
      // return before a record is loaded.
      connection.setAccountName("");

      connection.setAccountRefId("");
      connection.setMemo("");
      connection.setPayeeName("");
      connection.setPayeeRefId("");
      connection.setResponse("");
      // After the connection string is cleared, connectionMode is written straight to the field as
      // 0, the value of cmDontCare, without going through a session setter.
      connection.setConnectionString("");

      ((QBConnection) connection).connectionMode = 0;
      connection.setRefNumber("");
      // The transaction date is the last default applied, so a QbException2 in any earlier setter
      // also leaves the date unset.
      connection.setTxnDate("");

    } catch (QbException2 jex) {
      // ignored
    }

    ((BaseSession) connection).active = false;
  }

  // ----------------------------------------------------------------------------------
  // -------------- Properties
  // ----------------------------------------------------------------------------------

  public static final int cmDontCare = 0;

  /**
   * These three values are meant for setQBConnectionMode and getQBConnectionMode. The constructor
   * leaves the mode at 0, which is cmDontCare.
   */
  public static final int cmSingleUserMode = 1;

  public static final int cmMultiUserMode = 2;

  /** AccountName **/
  public String getAccountName() {
    // A plain pass-through. It has no try block, so it declares no DorvaVelException, unlike the
    // setter below.
    return connection.getAccountName();
  }

  public void setAccountName(String accountName) throws DorvaVelException {
    try {
      connection.setAccountName(accountName);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** AccountId **/
  public String getAccountId() {
    // The public AccountId property maps onto the session's AccountRefId, which is a separate
    // field from AccountName.
    return connection.getAccountRefId();
  }

  public void setAccountId(String accountId) throws DorvaVelException {
    try {
      connection.setAccountRefId(accountId);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** Amount **/
  public int getAmount() {
    // Read-only here, because no setter exists. It takes no index and reads the record's total,
    // whereas getItemAmount(index) reads one item line through the indexed getAmount.
    return connection.getAmount();
  }

  /** ExpenseAccountName **/
  public String getExpenseAccountName(int index) throws DorvaVelException {
    try {
      // Reads through getExpenseAccountRef, while setExpenseAccountName writes through
      // setExpenseAccountRefFullName. The Id pair below uses the ListId methods. Any QbException2
      // the session raises for this index, including one for an index it does not accept, reaches
      // the caller as DorvaVelException.
      return connection.getExpenseAccountRef(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setExpenseAccountName(int index, String expenseAccountName)
      throws DorvaVelException {
    try {
      connection.setExpenseAccountRefFullName(index, expenseAccountName);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ExpenseAccountId **/
  public String getExpenseAccountId(int index) throws DorvaVelException {
    try {
      // Pairs with getExpenseAccountName at the same index: this side reads the list id, and that
      // side reads the name.
      return connection.getExpenseAccountListId(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setExpenseAccountId(int index, String expenseAccountId)
      throws DorvaVelException {
    try {
      connection.setExpenseAccountListId(index, expenseAccountId);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ExpenseAmount **/
  public int getExpenseAmount(int index) throws DorvaVelException {
    try {
      // Amounts for expense lines are ints, as are the item amount, cost and quantity. No scaling
      // is applied at this layer.
      return connection.getExpenseAmount(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setExpenseAmount(int index, int expenseAmount)
      throws DorvaVelException {
    try {
      connection.setExpenseAmount(index, expenseAmount);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ExpenseClassName **/
  public String getExpenseClassName(int index) throws DorvaVelException {
    try {
      // Class references follow the same name and id pairing as the expense account: the name goes
      // through the Ref and RefFullName methods, and the id goes through the ListId methods.
      return connection.getExpenseClassRef(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setExpenseClassName(int index, String expenseClassName)
      throws DorvaVelException {
    try {
      connection.setExpenseClassRefFullName(index, expenseClassName);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ExpenseClassId **/
  public String getExpenseClassId(int index) throws DorvaVelException {
    try {
      return connection.getExpenseClassListId(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setExpenseClassId(int index, String expenseClassId)
      throws DorvaVelException {
    try {
      connection.setExpenseClassListId(index, expenseClassId);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ExpenseCount **/
  public int getExpenseCount() {
    // The number of expense lines reported by the session. Valid indexes for the Expense accessors
    // are judged by the session, not checked here.
    return connection.getExpenseCount();
  }

  public void setExpenseCount(int expenseCount) throws DorvaVelException {
    try {
      // The new count goes straight to the session's setExpenseCount. Any QbException2 it raises
      // is wrapped like the others.
      connection.setExpenseCount(expenseCount);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ExpenseCustomerName **/
  public String getExpenseCustomerName(int index) throws DorvaVelException {
    try {
      // Customer references on expense lines use the same name and id split as accounts and
      // classes.
      return connection.getExpenseCustomerRef(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setExpenseCustomerName(int index, String expenseCustomerName)
      throws DorvaVelException {
    try {
      connection.setExpenseCustomerRefFullName(index, expenseCustomerName);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ExpenseCustomerId **/
  public String getExpenseCustomerId(int index) throws DorvaVelException {
    try {
      return connection.getExpenseCustomerListId(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setExpenseCustomerId(int index, String expenseCustomerId)
      throws DorvaVelException {
    try {
      connection.setExpenseCustomerListId(index, expenseCustomerId);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ExpenseMemo **/
  public String getExpenseMemo(int index) throws DorvaVelException {
    try {
      return connection.getExpenseMemo(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setExpenseMemo(int index, String expenseMemo)
      throws DorvaVelException {
    try {
      connection.setExpenseMemo(index, expenseMemo);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ExpenseBillableStatus **/
  public String getExpenseBillableStatus(int index) throws DorvaVelException {
    try {
      // The billable status is passed through as a string. This layer does not restrict it to any
      // set of values.
      return connection.getExpenseBillableStatus(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setExpenseBillableStatus(int index, String expenseBillableStatus)
      throws DorvaVelException {
    try {
      connection.setExpenseBillableStatus(index, expenseBillableStatus);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** RefId **/
  public String getRefId() {
    // RefId exposes the session's transaction id and has no setter. Fetching a record by id goes
    // through get(String), which hands its argument to sendGet.
    return connection.getTxnId();
  }

  /** Memo **/
  public String getMemo() {
    return connection.getMemo();
  }

  public void setMemo(String memo) throws DorvaVelException {
    try {
      connection.setMemo(memo);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** PayeeName **/
  public String getPayeeName() {
    return connection.getPayeeName();
  }

  public void setPayeeName(String payeeName) throws DorvaVelException {
    try {
      connection.setPayeeName(payeeName);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** PayeeId **/
  public String getPayeeId() {
    return connection.getPayeeRefId();
  }

  public void setPayeeId(String payeeId) throws DorvaVelException {
    try {
      connection.setPayeeRefId(payeeId);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** QBResponseAggregate **/
  public String getQBResponseAggregate() {
    // Reads the session's response field directly through a cast to QbxmlMessage. The setter goes
    // through setResponse instead, which can throw.
    return ((QbxmlMessage) connection).response;
  }

  public void setQBResponseAggregate(String qBResponseAggregate)
      throws DorvaVelException {
    try {
      connection.setResponse(qBResponseAggregate);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** QBConnectionString **/
  public String getQBConnectionString() {
    // Reads the connectionString field directly. Writes go through setConnectionString, which can
    // reject a value with a QbException2.
    return connection.connectionString;
  }

  public void setQBConnectionString(String qBConnectionString)
      throws DorvaVelException {
    try {
      connection.setConnectionString(qBConnectionString);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** QBOpenCompanyFile **/
  public String getQBOpenCompanyFile() {
    // Returns whatever the session's queryVersionInfo produces. This getter has no setter and
    // declares no exception.
    return connection.queryVersionInfo();
  }

  /** QBConnectionMode **/
  public int getQBConnectionMode() {
    // Reads the raw field through a cast to QBConnection, so it returns exactly the last int
    // stored, whether or not it matches a cm constant.
    return ((QBConnection) connection).connectionMode;
  }

  /**
   * Any int is stored as is, with no range check against the cm constants. The declared
   * DorvaVelException is never thrown here.
   */
  public void setQBConnectionMode(int qBConnectionMode) throws DorvaVelException {
    ((QBConnection) connection).connectionMode = qBConnectionMode;
  }

  /** QBRequestId **/
  public String getQBRequestId() {
    // Read and written directly on the QBConnection field messageSetId. The setter does no
    // checking, and nothing in it throws.
    return ((QBConnection) connection).messageSetId;
  }

  public void setQBRequestId(String qBRequestId) throws DorvaVelException {
    ((QBConnection) connection).messageSetId = qBRequestId;
  }

  /** QBXMLVersion **/
  public String getQBXMLVersion() {
    // Reads the field directly, while the setter validates through setQbxmlVersion and can
    // therefore fail with DorvaVelException.
    return ((QBConnection) connection).qbxmlVersion;
  }

  public void setQBXMLVersion(String qBXMLVersion) throws DorvaVelException {
    try {
      connection.setQbxmlVersion(qBXMLVersion);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** RefNumber **/
  public String getRefNumber() {
    return connection.getRefNumber();
  }

  public void setRefNumber(String refNumber) throws DorvaVelException {
    try {
      connection.setRefNumber(refNumber);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemName **/
  public String getItemName(int index) throws DorvaVelException {
    try {
      // For item lines, the name property maps to the RefFullName methods, and the id property
      // maps to the plain Ref methods.
      return connection.getItemRefFullName(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setItemName(int index, String itemName) throws DorvaVelException {
    try {
      connection.setItemRefFullName(index, itemName);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemId **/
  public String getItemId(int index) throws DorvaVelException {
    try {
      return connection.getItemRef(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setItemId(int index, String itemId) throws DorvaVelException {
    try {
      connection.setItemRef(index, itemId);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemAmount **/
  public int getItemAmount(int index) throws DorvaVelException {
    try {
      // This is the indexed overload of getAmount, returning one item line's amount, as distinct
      // from the record total returned by getAmount().
      return connection.getAmount(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setItemAmount(int index, int itemAmount) throws DorvaVelException {
    try {
      connection.setAmount(index, itemAmount);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemClassName **/
  public String getItemClassName(int index) throws DorvaVelException {
    try {
      // Item class name and id map to ClassRefFullName and ClassRef respectively.
      return connection.getClassRefFullName(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setItemClassName(int index, String itemClassName)
      throws DorvaVelException {
    try {
      connection.setClassRefFullName(index, itemClassName);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemClassId **/
  public String getItemClassId(int index) throws DorvaVelException {
    try {
      return connection.getClassRef(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setItemClassId(int index, String itemClassId)
      throws DorvaVelException {
    try {
      connection.setClassRef(index, itemClassId);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemCost **/
  public int getItemCost(int index) throws DorvaVelException {
    try {
      // The cost for one item line, kept separate from that line's amount and quantity. None of
      // these is derived from the others at this layer.
      return connection.getCost(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setItemCost(int index, int itemCost) throws DorvaVelException {
    try {
      connection.setCost(index, itemCost);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemCount **/
  public int getItemCount() {
    // The item line count comes from the session's getLineCount, so item indexes count the same
    // lines that the session holds.
    return connection.getLineCount();
  }

  /**
   * The requested count is handed to the session's deleteLine.
   */
  public void setItemCount(int itemCount) throws DorvaVelException {
    try {
      connection.deleteLine(itemCount);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemCustomerName **/
  public String getItemCustomerName(int index) throws DorvaVelException {
    try {
      // Customer name and id for an item line map to CustomerRefFullName and CustomerRef.
      return connection.getCustomerRefFullName(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setItemCustomerName(int index, String itemCustomerName)
      throws DorvaVelException {
    try {
      connection.setCustomerRefFullName(index, itemCustomerName);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemCustomerId **/
  public String getItemCustomerId(int index) throws DorvaVelException {
    try {
      return connection.getCustomerRef(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setItemCustomerId(int index, String itemCustomerId)
      throws DorvaVelException {
    try {
      connection.setCustomerRef(index, itemCustomerId);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemDescription **/
  public String getItemDescription(int index) throws DorvaVelException {
    try {
      return connection.getDesc(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setItemDescription(int index, String itemDescription)
      throws DorvaVelException {
    try {
      connection.setDesc(index, itemDescription);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemGroupName **/
  public String getItemGroupName(int index) throws DorvaVelException {
    try {
      // Item group name and id map to ItemGroupRefFullName and ItemGroupRef.
      return connection.getItemGroupRefFullName(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setItemGroupName(int index, String itemGroupName)
      throws DorvaVelException {
    try {
      connection.setItemGroupRefFullName(index, itemGroupName);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemGroupId **/
  public String getItemGroupId(int index) throws DorvaVelException {
    try {
      return connection.getItemGroupRef(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setItemGroupId(int index, String itemGroupId)
      throws DorvaVelException {
    try {
      connection.setItemGroupRef(index, itemGroupId);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemQuantity **/
  public int getItemQuantity(int index) throws DorvaVelException {
    try {
      return connection.getQuantity(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setItemQuantity(int index, int itemQuantity)
      throws DorvaVelException {
    try {
      connection.setQuantity(index, itemQuantity);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** ItemBillableStatus **/
  public String getItemBillableStatus(int index) throws DorvaVelException {
    try {
      // Item billable status is a string passed through unchanged, matching the expense line
      // version.
      return connection.getBillableStatus(index);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void setItemBillableStatus(int index, String itemBillableStatus)
      throws DorvaVelException {
    try {
      connection.setBillableStatus(index, itemBillableStatus);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** TransactionDate **/
  public String getTransactionDate() {
    // The date is kept as a string and defaults to an empty string from the constructor. Its
    // format is left to the session's setTxnDate.
    return connection.getTxnDate();
  }

  public void setTransactionDate(String transactionDate) throws DorvaVelException {
    try {
      connection.setTxnDate(transactionDate);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /** QBAddRequestAggregate **/
  public String getQBAddRequestAggregate() {
    // Builds the add request text from the current fields with toAddXml. It declares no exception,
    // so nothing here is sent.
    return connection.toAddXml();
  }

  // ----------------------------------------------------------------------------------
  // -------------- Methods
  // ----------------------------------------------------------------------------------

  /**
   * Applies a configuration setting and returns the result.
   **/
  public String config(String configurationString) throws DorvaVelException {
    try {
      // Returns the session's reply to the configuration string unchanged.
      return connection.handleString(configurationString);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /**
   * The add method adds the current record to the QuickBooks company file.
   **/
  public void add() throws DorvaVelException {
    try {
      // Sends the current field values as an add request. Any failure comes back as
      // DorvaVelException wrapping the session's QbException2.
      connection.sendAdd();
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /**
   * The delete method deletes the current record.
   **/
  public void delete() throws DorvaVelException {
    try {
      connection.sendDelete();
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /**
   * The get method retrieves the record specified by refId.
   **/
  public void get(String refId) throws DorvaVelException {
    try {
      // The refId is passed unchanged to sendGet, which loads the matching record into the
      // session.
      connection.sendGet(refId);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /**
   * The reset method resets the component.
   **/
  public void reset() throws DorvaVelException {
    try {
      // Delegates to clearAll. The constructor's empty-string defaults are not reapplied here.
      connection.clearAll();
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /**
   * The openQBConnection method opens the connection specified by
   * QBConnectionString.
   **/
  public void openQBConnection() throws DorvaVelException {
    try {
      // Opens a connection through the session's connect. Connection settings come from the
      // properties set before this call.
      connection.connect();
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /**
   * The closeQBConnection method closes the open connection.
   **/
  public void closeQBConnection() throws DorvaVelException {
    try {
      connection.disconnect();
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /**
   * The AXMImport method imports information from the AXML string to the
   * component fields.
   **/
  public void AXMImport(String AXMLString) throws DorvaVelException {
    try {
      // Loads field values from the given XML string into the session through importXml.
      connection.importXml(AXMLString);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /**
   * The AXMExport method exports the data currently found in the component
   * fields to an AXML string.
   **/
  public String AXMExport() throws DorvaVelException {
    try {
      // The reverse of AXMImport: it serializes the session's current fields through exportXml.
      return connection.exportXml();
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /**
   * Exports the component's data to the given output object.
   **/
  public void webExport(Object outObj) throws DorvaVelException {
    try {
      // The output object is passed as a plain Object to exportSelf, so its accepted types are
      // decided by the session.
      connection.exportSelf(outObj);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /**
   * Checks the status of the given request.
   **/
  public String checkRequestStatus(String qBRequest) throws DorvaVelException {
    try {
      // The request string is passed unchanged, and the session's status text is returned as it
      // is.
      return connection.checkRequestStatus(qBRequest);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /**
   * The getCustomField method returns the value of the custom field found within
   * the current record.
   **/
  public String getCustomField(String key) throws DorvaVelException {
    try {
      // Reads through getCustomField, while setCustomField writes through setAttribute with the
      // same key.
      return connection.getCustomField(key);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /**
   * The setCustomField method stores Key and Value in the custom field found
   * within the current record.
   **/
  public void setCustomField(String key, String value) throws DorvaVelException {
    try {
      // Stores the pair through the session's setAttribute. A failing key or value surfaces as
      // DorvaVelException.
      connection.setAttribute(key, value);
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  /**
   * The cancel method cancels the current operation.
   **/
  public void cancel() throws DorvaVelException {
    try {
      // Delegates to the session's cancel.
      connection.cancel();
    } catch (QbException2 jex) {
      throw new DorvaVelException(jex);
    }
  }

  public void writeObject(ObjectOutputStream oos) throws IOException {
  }

  public void readObject(ObjectInputStream ois) throws IOException,
      ClassNotFoundException {
  }

  /**
   * Builds the error event only when a listener is registered, so with no listener the call does
   * nothing.
   */
  public void fireError(int errorCode, String description) {
    if (eventListener != null) {
      CcchargeErrorEvent e = new CcchargeErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      try {
        // Any Throwable from the listener is swallowed, so a failing listener cannot break the
        // session call that raised the error.
        eventListener.error(e);
      } catch (Throwable ignored) {
      }
    }
  }

  /**
   * Same pattern as fireError: the event carries only the status message, and listener failures
   * are ignored.
   */
  public void fireStatus(String statusInfo) {
    if (eventListener != null) {
      CcchargeStatusEvent e = new CcchargeStatusEvent(this);
      e.message = statusInfo;
      try {
        eventListener.status(e);
      } catch (Throwable ignored) {
      }
    }
  }

  /**
   * Carries a code and a description like fireError, but it goes to the listener's warning method
   * instead.
   */
  public void fireWarning(int code, String description) {
    if (eventListener != null) {
      CcchargeWarningEvent e = new CcchargeWarningEvent(this);
      e.code = code;
      e.description = description;
      try {
        eventListener.warning(e);
      } catch (Throwable ignored) {
      }
    }
  }

  /**
   * Replaces any listener already registered, leaving only one slot. The declared
   * TooManyListenersException is never thrown by this body.
   */
  public synchronized void addCcchargeEventListener(
      CcchargeEventListener listener) throws TooManyListenersException {
    this.eventListener = listener;
  }

  public synchronized void removeCcchargeEventListener(
      CcchargeEventListener listener) {
    // Uses an identity comparison, so removal clears the slot only for the exact listener instance
    // that is registered. Any other argument leaves it in place.
    if (this.eventListener == listener) this.eventListener = null;
  }
}
