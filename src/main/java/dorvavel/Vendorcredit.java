/*
 * Wraps one VendorCredit object behind a bean-style API of plain and indexed getters and setters
 * for header fields, expense lines, item lines and linked transactions, plus operations such as
 * add, delete, get, reset, opening and closing the connection, and XML import and export. Nearly
 * every method is a one-line delegation to the single connection field, and the try-wrapped ones
 * rethrow QbException2 as DorvaVelException. The constructor must run its license check and
 * default setup before any property is used. The fire methods build event objects and pass them to
 * the one registered listener, dropping anything the listener throws. A few properties read or
 * write fields of the wrapped object directly instead of calling its methods.
 */
package dorvavel;

import ZalveVik.BaseRequestObject;
import ZalveVik.BaseSession;
import ZalveVik.KeyGenerator;
import ZalveVik.QBConnection;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;
import ZalveVik.QbxmlResponse;
import ZalveVik.VendorCredit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Exposes the state and operations of the wrapped VendorCredit as bean-style properties. Every
 * QbException2 it raises reaches callers as DorvaVelException. Events go to at most one listener.
 */
public class Vendorcredit implements QbxmlResponse, Serializable
{
  /**
   * Transient and set to null by the constructor; getAbout builds its text on every call and never
   * reads this field.
   */
  private transient String about;

  /**
   * These are the values for the QBConnectionMode property; the constructor starts the mode at 0,
   * which equals cmDontCare.
   */
  static public final int cmDontCare = 0;
  static public final int cmSingleUserMode = 1;
  static public final int cmMultiUserMode = 2;

  /**
   * The one wrapped object that every property and operation delegates to; it is created in the
   * constructor with this instance passed as both arguments, and unlike the listener it is not
   * marked transient.
   */
  private VendorCredit connection;
  /**
   * Holds at most one listener. Because it is transient, a deserialized instance starts with this
   * field null, so no events reach anyone until a listener is added again.
   */
  private transient VendorcreditEventListener eventListener;

  public String getAbout()
  {
    // Only the edition name varies between calls; the rest of the text is fixed.
    return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName()
      + " Edition - www.componentvendor.example";
  }
  /**
   * The argument is ignored, so About cannot be changed through this setter.
   */
  public void setAbout(String s)
  {
  }

  public Vendorcredit()
  {
    // Passes a null timeout, so the license check below receives null.
    this(null);
  }

  public Vendorcredit(String timeout)
  {
    about = null;
    eventListener = null;
    // The license check runs before the wrapped object is created, so anything it throws stops
    // construction before a connection exists.
    KeyGenerator.checkLicense(41, timeout);
    // The session's active flag is set true before the defaults are applied and set false after
    // this try. Because the catch below is empty, a QbException2 from any default setter stops the
    // remaining defaults but still lets control reach the line that clears the flag.
    try {
      connection = new VendorCredit(this, this);
      ((BaseSession) connection).active = true;
      // Passes whether the edition code equals 74; what the option does is decided inside
      // VendorCredit.
      connection.applyOption(ProductInfo.getEditionCode() == 74);
      // Each text property gets an empty-string default through its own setter, the same path a
      // caller's setter call takes later.
      connection.setApAccountRef("");
      connection.setApAccountFullName("");
      ((BaseRequestObject) connection).includeLinkedTxns = false;
      connection.setMemo("");
      connection.setResponse("");
      connection.setConnectionString("");
      ((QBConnection) connection).connectionMode = 0;
      // The reference-number default goes through setRefNumber, as the RefNumber setter does.
      connection.setRefNumber("");
      connection.setTxnDate("");
      connection.setVendorFullName("");
      connection.setVendorRef("");
    } catch (QbException2 ignored) {} // empty catch clause
    ((BaseSession) connection).active = false;
  }

  /**
   * The header amount; this read declares no exception, unlike the indexed item amount read.
   */
  public int getAmount()
  {
    // Uses the no-argument getAmount overload; getItemAmount uses the indexed one.
    return connection.getAmount();
  }

  public String getAPAccountId()
  {
    // The account id maps to ApAccountRef on the wrapped object, while the account name maps to
    // ApAccountFullName.
    return connection.getApAccountRef();
  }

  /**
   * Every setter and indexed getter below follows this pattern: the call is delegated unchanged,
   * and a QbException2 is rethrown as an DorvaVelException built from it. Callers only ever see that
   * one checked type.
   */
  public void setAPAccountId(String apAccountId) throws DorvaVelException
  {
    try
    {
      connection.setApAccountRef(apAccountId);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getAPAccountName()
  {
    return connection.getApAccountFullName();
  }

  public void setAPAccountName(String apAccountName) throws DorvaVelException
  {
    try
    {
      connection.setApAccountFullName(apAccountName);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Expense lines are addressed by expenseIndex. Any range checking happens inside VendorCredit
   * and surfaces here as DorvaVelException.
   */
  public String getExpenseAccountName(int expenseIndex) throws DorvaVelException
  {
    try
    {
      // Reads ExpenseAccountRef for the name, while the setter below writes through
      // setExpenseAccountRefFullName; the id pair uses the ListId methods instead.
      return connection.getExpenseAccountRef(expenseIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setExpenseAccountName(int expenseIndex, String expenseAccountName) throws DorvaVelException
  {
    try
    {
      connection.setExpenseAccountRefFullName(expenseIndex, expenseAccountName);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getExpenseAccountId(int expenseIndex) throws DorvaVelException
  {
    try
    {
      // Name and id are separate properties of the same expense line, each with its own getter and
      // setter pair.
      return connection.getExpenseAccountListId(expenseIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setExpenseAccountId(int expenseIndex, String expenseAccountId) throws DorvaVelException
  {
    try
    {
      connection.setExpenseAccountListId(expenseIndex, expenseAccountId);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public int getExpenseAmount(int expenseIndex) throws DorvaVelException
  {
    try
    {
      // Expense amounts are ints here, while linked transaction amounts come back as strings.
      return connection.getExpenseAmount(expenseIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setExpenseAmount(int expenseIndex, int expenseAmount) throws DorvaVelException
  {
    try
    {
      connection.setExpenseAmount(expenseIndex, expenseAmount);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getExpenseClassName(int expenseIndex) throws DorvaVelException
  {
    try
    {
      // Class, customer and account names each follow the same split: the getter reads the Ref
      // accessor and the setter writes the RefFullName accessor.
      return connection.getExpenseClassRef(expenseIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setExpenseClassName(int expenseIndex, String expenseClassName) throws DorvaVelException
  {
    try
    {
      connection.setExpenseClassRefFullName(expenseIndex, expenseClassName);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getExpenseClassId(int expenseIndex) throws DorvaVelException
  {
    try
    {
      return connection.getExpenseClassListId(expenseIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setExpenseClassId(int expenseIndex, String expenseClassId) throws DorvaVelException
  {
    try
    {
      connection.setExpenseClassListId(expenseIndex, expenseClassId);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  /**
   * The count read declares no exception; only the setter can fail.
   */
  public int getExpenseCount()
  {
    return connection.getExpenseCount();
  }

  public void setExpenseCount(int expenseCount) throws DorvaVelException
  {
    try
    {
      // The new count reaches VendorCredit unchanged; zero or negative values are judged there,
      // and a rejection arrives as DorvaVelException.
      connection.setExpenseCount(expenseCount);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getExpenseCustomerName(int expenseIndex) throws DorvaVelException
  {
    try
    {
      return connection.getExpenseCustomerRef(expenseIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setExpenseCustomerName(int expenseIndex, String expenseCustomerName) throws DorvaVelException
  {
    try
    {
      connection.setExpenseCustomerRefFullName(expenseIndex, expenseCustomerName);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getExpenseCustomerId(int expenseIndex) throws DorvaVelException
  {
    try
    {
      return connection.getExpenseCustomerListId(expenseIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setExpenseCustomerId(int expenseIndex, String expenseCustomerId) throws DorvaVelException
  {
    try
    {
      connection.setExpenseCustomerListId(expenseIndex, expenseCustomerId);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getExpenseMemo(int expenseIndex) throws DorvaVelException
  {
    try
    {
      return connection.getExpenseMemo(expenseIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setExpenseMemo(int expenseIndex, String expenseMemo) throws DorvaVelException
  {
    try
    {
      connection.setExpenseMemo(expenseIndex, expenseMemo);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getExpenseBillableStatus(int expenseIndex) throws DorvaVelException
  {
    try
    {
      // Billable status travels as a string in both directions with no checking in this class.
      return connection.getExpenseBillableStatus(expenseIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setExpenseBillableStatus(int expenseIndex, String expenseBillableStatus) throws DorvaVelException
  {
    try
    {
      connection.setExpenseBillableStatus(expenseIndex, expenseBillableStatus);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Linked transactions have a count and indexed getters but no setters anywhere in this class, so
   * they can only be read.
   */
  public int getLinkedTxnCount()
  {
    // The count comes from getTxnCount on the wrapped object.
    return connection.getTxnCount();
  }

  public String getLinkedTxnAmount(int linkedTxnIndex) throws DorvaVelException
  {
    try
    {
      // A linked transaction's amount is returned as a string, not an int as for item and expense
      // amounts.
      return connection.getTxnAmount(linkedTxnIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getLinkedTxnDate(int linkedTxnIndex) throws DorvaVelException
  {
    try
    {
      // This is the indexed getTxnDate; the header TransactionDate uses the no-argument overload.
      return connection.getTxnDate(linkedTxnIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getLinkedTxnId(int linkedTxnIndex) throws DorvaVelException
  {
    try
    {
      // Calls getTxnID with capital ID, a different method from getTxnId, which getRefId uses.
      return connection.getTxnID(linkedTxnIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getLinkedTxnLinkType(int linkedTxnIndex) throws DorvaVelException
  {
    try
    {
      return connection.getLinkType(linkedTxnIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getLinkedTxnRefNumber(int linkedTxnIndex) throws DorvaVelException
  {
    try
    {
      // The indexed getRefNumber; the header RefNumber property uses the no-argument overload.
      return connection.getRefNumber(linkedTxnIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getLinkedTxnType(int linkedTxnIndex) throws DorvaVelException
  {
    try
    {
      return connection.getTxnType(linkedTxnIndex);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public boolean isIncludeLinkedTxns()
  {
    // Read straight from the field declared on BaseRequestObject; the constructor starts it false.
    return ((BaseRequestObject) connection).includeLinkedTxns;
  }

  public void setIncludeLinkedTxns(boolean includeLinkedTxns) throws DorvaVelException
  {
    try
    {
      // The condition is the constant false, so the throw never runs. It gives the try block a
      // statement that can throw QbException2, without which Java rejects the catch clause below
      // for a checked exception the block cannot throw.
      if (false)
      {
        throw (QbException2) null;
      }
      ((BaseRequestObject) connection).includeLinkedTxns = includeLinkedTxns;
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getMemo()
  {
    // The memo starts as an empty string because the constructor sets it through setMemo.
    return connection.getMemo();
  }

  public void setMemo(String memo) throws DorvaVelException
  {
    try
    {
      connection.setMemo(memo);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getQBAddRequestAggregate()
  {
    // Returns whatever toAddXml builds from the wrapped object; this read declares no exception.
    return connection.toAddXml();
  }

  public String getQBResponseAggregate()
  {
    // Reads the response field on the QbxmlMessage view directly, while the setter below goes
    // through setResponse, which can throw.
    return ((QbxmlMessage) connection).response;
  }

  public void setQBResponseAggregate(String qbResponseAggregate) throws DorvaVelException
  {
    try
    {
      connection.setResponse(qbResponseAggregate);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getQBConnectionString()
  {
    // Read directly from the connectionString field, while writes go through setConnectionString.
    return connection.connectionString;
  }

  public void setQBConnectionString(String qbConnectionString) throws DorvaVelException
  {
    try
    {
      connection.setConnectionString(qbConnectionString);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getQBOpenCompanyFile()
  {
    // The value comes from queryVersionInfo on the wrapped object.
    return connection.queryVersionInfo();
  }

  public int getQBConnectionMode()
  {
    // A plain field with no validation in this class: the constants give 0, 1 and 2, but any int
    // is stored as given, so setting 5 reads back as 5.
    return ((QBConnection) connection).connectionMode;
  }

  public void setQBConnectionMode(int connectionMode) throws DorvaVelException
  {
    try
    {
      // Same constant-false guard as in setIncludeLinkedTxns, which keeps the catch clause legal.
      if (false)
      {
        throw (QbException2) null;
      }
      ((QBConnection) connection).connectionMode = connectionMode;
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getQBRequestId()
  {
    // Read directly from the messageSetId field; the constructor sets no default for it.
    return ((QBConnection) connection).messageSetId;
  }

  public void setQBRequestId(String messageSetId) throws DorvaVelException
  {
    try
    {
      if (false)
      {
        throw (QbException2) null;
      }
      ((QBConnection) connection).messageSetId = messageSetId;
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getQBXMLVersion()
  {
    // Read directly from the field, while the setter goes through setQbxmlVersion, which can
    // throw.
    return ((QBConnection) connection).qbxmlVersion;
  }

  public void setQBXMLVersion(String qbxmlVersion) throws DorvaVelException
  {
    try
    {
      connection.setQbxmlVersion(qbxmlVersion);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getRefId()
  {
    // RefId comes from getTxnId, the transaction id, not from the reference number returned by
    // getRefNumber.
    return connection.getTxnId();
  }

  public String getRefNumber()
  {
    return connection.getRefNumber();
  }

  public void setRefNumber(String refNumber) throws DorvaVelException
  {
    try
    {
      connection.setRefNumber(refNumber);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Item lines are addressed by index. Range handling belongs to VendorCredit and surfaces as
   * DorvaVelException.
   */
  public String getItemName(int index) throws DorvaVelException
  {
    try
    {
      // Item name maps to ItemRefFullName and item id to ItemRef; both address the same line by
      // index.
      return connection.getItemRefFullName(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setItemName(int index, String itemName) throws DorvaVelException
  {
    try
    {
      connection.setItemRefFullName(index, itemName);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getItemId(int index) throws DorvaVelException
  {
    try
    {
      return connection.getItemRef(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setItemId(int index, String itemId) throws DorvaVelException
  {
    try
    {
      connection.setItemRef(index, itemId);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public int getItemAmount(int index) throws DorvaVelException
  {
    try
    {
      // Uses the indexed getAmount overload; the header Amount uses the no-argument one.
      return connection.getAmount(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setItemAmount(int index, int itemAmount) throws DorvaVelException
  {
    try
    {
      connection.setAmount(index, itemAmount);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getItemClassName(int index) throws DorvaVelException
  {
    try
    {
      return connection.getClassRefFullName(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setItemClassName(int index, String itemClassName) throws DorvaVelException
  {
    try
    {
      connection.setClassRefFullName(index, itemClassName);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getItemClassId(int index) throws DorvaVelException
  {
    try
    {
      return connection.getClassRef(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setItemClassId(int index, String itemClassId) throws DorvaVelException
  {
    try
    {
      connection.setClassRef(index, itemClassId);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public int getItemCost(int index) throws DorvaVelException
  {
    try
    {
      return connection.getCost(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setItemCost(int index, int itemCost) throws DorvaVelException
  {
    try
    {
      connection.setCost(index, itemCost);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public int getItemCount()
  {
    // The item count comes from getLineCount.
    return connection.getLineCount();
  }

  public void setItemCount(int index) throws DorvaVelException
  {
    try
    {
      // The value goes to deleteLine on the wrapped object, while the count read back by
      // getItemCount comes from getLineCount.
      connection.deleteLine(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getItemCustomerName(int index) throws DorvaVelException
  {
    try
    {
      return connection.getCustomerRefFullName(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setItemCustomerName(int index, String itemCustomerName) throws DorvaVelException
  {
    try
    {
      connection.setCustomerRefFullName(index, itemCustomerName);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getItemCustomerId(int index) throws DorvaVelException
  {
    try
    {
      return connection.getCustomerRef(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setItemCustomerId(int index, String itemCustomerId) throws DorvaVelException
  {
    try
    {
      connection.setCustomerRef(index, itemCustomerId);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getItemDescription(int index) throws DorvaVelException
  {
    try
    {
      return connection.getDesc(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setItemDescription(int index, String itemDescription) throws DorvaVelException
  {
    try
    {
      connection.setDesc(index, itemDescription);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getItemGroupName(int index) throws DorvaVelException
  {
    try
    {
      // Item group name and id follow the same split as item name and id: FullName for the name,
      // Ref for the id.
      return connection.getItemGroupRefFullName(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setItemGroupName(int index, String itemGroupName) throws DorvaVelException
  {
    try
    {
      connection.setItemGroupRefFullName(index, itemGroupName);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getItemGroupId(int index) throws DorvaVelException
  {
    try
    {
      return connection.getItemGroupRef(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setItemGroupId(int index, String itemGroupId) throws DorvaVelException
  {
    try
    {
      connection.setItemGroupRef(index, itemGroupId);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public int getItemQuantity(int index) throws DorvaVelException
  {
    try
    {
      return connection.getQuantity(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setItemQuantity(int index, int itemQuantity) throws DorvaVelException
  {
    try
    {
      connection.setQuantity(index, itemQuantity);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getItemBillableStatus(int index) throws DorvaVelException
  {
    try
    {
      return connection.getBillableStatus(index);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setItemBillableStatus(int index, String itemBillableStatus) throws DorvaVelException
  {
    try
    {
      connection.setBillableStatus(index, itemBillableStatus);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getTransactionDate()
  {
    // The no-argument getTxnDate gives the header date; the indexed overload serves linked
    // transactions.
    return connection.getTxnDate();
  }

  public void setTransactionDate(String transactionDate) throws DorvaVelException
  {
    try
    {
      connection.setTxnDate(transactionDate);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getVendorName()
  {
    return connection.getVendorFullName();
  }

  public void setVendorName(String vendorName) throws DorvaVelException
  {
    try
    {
      connection.setVendorFullName(vendorName);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getVendorId()
  {
    return connection.getVendorRef();
  }

  public void setVendorId(String vendorId) throws DorvaVelException
  {
    try
    {
      connection.setVendorRef(vendorId);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String config(String configurationString) throws DorvaVelException
  {
    try
    {
      // The configuration string goes to handleString unchanged and its reply is returned as is.
      return connection.handleString(configurationString);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Sends using the current property values. Failures come back as DorvaVelException.
   */
  public void add() throws DorvaVelException
  {
    try
    {
      connection.sendAdd();
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void delete() throws DorvaVelException
  {
    try
    {
      // No id is passed, so the record to delete is decided by VendorCredit from its current
      // state.
      connection.sendDelete();
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void get(String objectId) throws DorvaVelException
  {
    try
    {
      // The object id reaches sendGet unchanged; this class does no checking of it.
      connection.sendGet(objectId);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void reset() throws DorvaVelException
  {
    try
    {
      // The listener held here is not touched by a reset, since only the wrapped object is
      // cleared.
      connection.clearAll();
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Opening and closing are explicit calls, and each failure is rethrown as DorvaVelException.
   */
  public void openQBConnection() throws DorvaVelException
  {
    try
    {
      connection.connect();
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void closeQBConnection() throws DorvaVelException
  {
    try
    {
      connection.disconnect();
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void AXMImport(String inputString) throws DorvaVelException
  {
    try
    {
      // Import and export go through importXml and exportXml on the wrapped object.
      connection.importXml(inputString);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String AXMExport() throws DorvaVelException
  {
    try
    {
      return connection.exportXml();
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void webExport(Object obj) throws DorvaVelException
  {
    try
    {
      // Any object may be passed; there is no type or null check in this class.
      connection.exportSelf(obj);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String checkRequestStatus(String tpProcessID) throws DorvaVelException
  {
    try
    {
      return connection.checkRequestStatus(tpProcessID);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public String getCustomField(String attributeName) throws DorvaVelException
  {
    try
    {
      // Reading uses getCustomField but writing uses setAttribute; both are keyed by the same
      // attribute name.
      return connection.getCustomField(attributeName);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void setCustomField(String attributeName, String value) throws DorvaVelException
  {
    try
    {
      connection.setAttribute(attributeName, value);
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void cancel() throws DorvaVelException
  {
    try
    {
      connection.cancel();
    }
    catch(QbException2 e)
    {
      throw(new DorvaVelException(e));
    }
  }

  public void writeObject(ObjectOutputStream oos)
    throws IOException
  {
  }

  public void readObject(ObjectInputStream ois)
    throws IOException, ClassNotFoundException
  {
  }

  public void fireError(int errorCode, String description)
  {
    // Without a listener the call does nothing and builds no event. Otherwise a new event is
    // filled in and passed to the listener.
    if(eventListener != null)
    {
      VendorcreditErrorEvent e = new VendorcreditErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      // Catching Throwable means even an Error from the listener is dropped, so a failing listener
      // never propagates into whoever fired the event.
      try
      {
        eventListener.error(e);
      }
      catch(Throwable t)
      {
      }
    }
  }

  public void fireStatus(String message)
  {
    // Same pattern as fireError: skipped without a listener, and any Throwable from the listener
    // is discarded.
    if(eventListener != null)
    {
      VendorcreditStatusEvent e = new VendorcreditStatusEvent(this);
      e.message = message;
      try
      {
        eventListener.status(e);
      }
      catch(Throwable t)
      {
      }
    }
  }

  public void fireWarning(int code, String description)
  {
    // Same pattern again, carrying a code and a description.
    if(eventListener != null)
    {
      VendorcreditWarningEvent e = new VendorcreditWarningEvent(this);
      e.code = code;
      e.description = description;
      try
      {
        eventListener.warning(e);
      }
      catch(Throwable t)
      {
      }
    }
  }

  public synchronized void addVendorcreditEventListener(VendorcreditEventListener when) throws TooManyListenersException
  {
    // A second call replaces the current listener instead of adding one; this body never throws
    // the declared TooManyListenersException.
    eventListener = when;
  }

  public synchronized void removeVendorcreditEventListener(VendorcreditEventListener when)
  {
    // Clears only when the same instance, by reference, is passed; removing any other listener
    // leaves the current one in place.
    if (eventListener == when) eventListener = null;
  }
}
