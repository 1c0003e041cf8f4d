/*
 * Exposes one QueryRequest as a bean-style search component. The constructor checks the supplied
 * key string, builds the request with this object passed for both owner arguments, and sets its
 * search fields to empty strings or zero. Getters and setters then read or write the request's
 * fields, either directly or through the request's own setter methods. When a request setter is
 * used, its QbException2 is rethrown as DorvaVelException. Operations such as search,
 * getNextResults, reset and connect are forwarded unchanged in the same wrapped way, and error,
 * status and warning notices reach at most one registered listener.
 */
package dorvavel;

import ZalveVik.KeyGenerator;
import ZalveVik.QbException2;
import ZalveVik.JournalLineOwner;
import ZalveVik.QueryRequest;
import ZalveVik.QBConnection;
import ZalveVik.BaseSession;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Java-bean wrapper around one QueryRequest that does the real work; properties read and write its
 * fields, and its checked QbException2 is rethrown as DorvaVelException.
 */
public class Objsearch implements JournalLineOwner, Serializable {
  private transient String cachedValue = null;

  public String getAbout() {
    return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.componentvendor.example";
  }

  /**
   * Discards its argument, so getAbout keeps returning the same fixed text plus the edition name.
   */
  public void setAbout(String s) {}
  /**
   * Values for setActiveStatus; the constructor starts at 0 (asUnspecified), and
   * ObjsearchActiveStatusPropertyEditor maps these same four names to 0 through 3.
   */
  public static final int asUnspecified = 0;
  public static final int asActiveOnly = 1;
  public static final int asInactiveOnly = 2;
  public static final int asAll = 3;
  /**
   * Values for setItemType; the constructor's setItemType(0) selects itAll.
   */
  public static final int itAll = 0;
  public static final int itService = 1;
  public static final int itInventory = 2;
  public static final int itNonInventory = 3;
  public static final int itPayment = 4;
  public static final int itDiscount = 5;
  public static final int itSalesTax = 6;
  public static final int itSubtotal = 7;
  public static final int itOtherCharge = 8;
  public static final int itInventoryAssembly = 9;
  public static final int itGroup = 10;
  public static final int itSalesTaxGroup = 11;
  /**
   * Values for setPaidStatus; the constructor's default of 0 is psUnspecified.
   */
  public static final int psUnspecified = 0;
  public static final int psAll = 1;
  public static final int psPaid = 2;
  public static final int psUnpaid = 3;
  /**
   * Values for the connection mode; the constructor writes 0, which is cmDontCare.
   */
  public static final int cmDontCare = 0;
  public static final int cmSingleUserMode = 1;
  public static final int cmMultiUserMode = 2;
  /**
   * Values for queryType, starting at 0 (qtNone) as set by the constructor; the numbering jumps
   * from 31 to 100 for the two Other searches, so the values are not contiguous.
   */
  public static final int qtNone = 0;
  public static final int qtVendorSearch = 1;
  public static final int qtEmployeeSearch = 2;
  public static final int qtBillSearch = 3;
  public static final int qtInvoiceSearch = 4;
  public static final int qtCreditMemoSearch = 5;
  public static final int qtVendorCreditSearch = 6;
  public static final int qtSalesReceiptSearch = 7;
  public static final int qtPurchaseOrderSearch = 8;
  public static final int qtCheckSearch = 9;
  public static final int qtCCCreditSearch = 10;
  public static final int qtCCChargeSearch = 11;
  public static final int qtCustomerSearch = 12;
  public static final int qtEstimateSearch = 13;
  public static final int qtSalesOrderSearch = 14;
  public static final int qtTimeTrackingSearch = 15;
  public static final int qtReceivePaymentSearch = 16;
  public static final int qtJournalEntrySearch = 17;
  public static final int qtItemSearch = 18;
  public static final int qtAccountSearch = 19;
  public static final int qtDepositSearch = 20;
  public static final int qtInventoryAdjustmentSearch = 21;
  public static final int qtPriceLevelSearch = 22;
  public static final int qtClass = 23;
  public static final int qtCustomerType = 24;
  public static final int qtJobType = 25;
  public static final int qtPaymentMethod = 26;
  public static final int qtPayrollItemWage = 27;
  public static final int qtSalesTaxCode = 28;
  public static final int qtShipMethod = 29;
  public static final int qtSalesRep = 30;
  public static final int qtVendorType = 31;
  public static final int qtOtherTransactionSearch = 100;
  public static final int qtOtherListSearch = 101;
  /**
   * Holds all search criteria and results; it is created once in the constructor and never
   * reassigned, and every property and operation below goes through it. Not transient, so default
   * serialization includes it.
   */
  private QueryRequest query = null;
  /**
   * Only one listener is kept. Being transient, it is null after deserialization, so no events
   * fire until one is added again.
   */
  private transient ObjsearchEventListener listener = null;

  /**
   * Passes a null key string to the main constructor.
   */
  public Objsearch() {
    this(null);
  }

  public Objsearch(String s) {
    // Runs before the request exists, with the key string as given (null from the no-argument
    // constructor).
    KeyGenerator.checkLicense(61, s);

    try {
      // This component is passed for both arguments, so the request holds references back to it.
      query = new QueryRequest(this, this);
      // defaults are applied while the session is flagged as initializing
      ((BaseSession) query).active = true;
      query.applyOption(ProductInfo.getEditionCode() == 74);
      query.accountFullName = "";
      // Each int property starts at 0, which is the unspecified, all, none or don't-care constant
      // of its group; for example, setActiveStatus(0) selects asUnspecified.
      query.setActiveStatus(0);
      query.setEntityFullName("");
      query.includeLineItems = true;
      query.includeLinkedTxns = false;
      query.setItemType(0);
      query.maxReturned = 0;
      query.setToModifiedDate("");
      query.setFromModifiedDate("");
      query.nameContains = "";
      query.nameEndsWith = "";
      query.toName = "";
      query.fromName = "";
      query.nameStartsWith = "";
      query.setPaidStatus(0);
      query.setConnectionString("");
      ((QBConnection) query).connectionMode = 0;
      query.queryType = 0;
      query.refNumber = "";
      query.refNumberContains = "";
      query.refNumberEndsWith = "";
      query.toRefNumber = "";
      query.fromRefNumber = "";
      query.refNumberStartsWith = "";
      query.customTypeName = "";
      query.maxTotalBalance = 0;
      query.minTotalBalance = 0;
      query.setToTxnDate("");
      query.setFromTxnDate("");
    } catch (QbException2 ex) {
    }

    ((BaseSession) query).active = false;
  }

  public String getAccountName() {
    return query.accountFullName;
  }

  /**
   * Stored as given with no check, although DorvaVelException is declared. The same holds for
   * every setter here that assigns a request field directly instead of calling a request setter.
   */
  public void setAccountName(String s) throws DorvaVelException {
    query.accountFullName = s;
  }

  public int getActiveStatus() {
    return query.activeStatus;
  }

  /**
   * Any check on the value is left to QueryRequest.setActiveStatus; its QbException2 is wrapped so
   * callers see a single exception type.
   */
  public void setActiveStatus(int i) throws DorvaVelException {
    try {
      query.setActiveStatus(i);
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  public String getEntityName() {
    return query.entityFullName;
  }

  /**
   * Unlike setActiveStatus, this setter catches nothing, which means setEntityFullName cannot
   * throw the checked QbException2.
   */
  public void setEntityName(String s) throws DorvaVelException {
    query.setEntityFullName(s);
  }

  public boolean isIncludeLineItems() {
    return query.includeLineItems;
  }

  public void setIncludeLineItems(boolean flag) throws DorvaVelException {
    query.includeLineItems = flag;
  }

  public boolean isIncludeLinkedTxns() {
    return query.includeLinkedTxns;
  }

  public void setIncludeLinkedTxns(boolean flag) throws DorvaVelException {
    query.includeLinkedTxns = flag;
  }

  public int getItemType() {
    return query.itemType;
  }

  public void setItemType(int i) throws DorvaVelException {
    try {
      query.setItemType(i);
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  public int getMaxResults() {
    return query.maxReturned;
  }

  /**
   * The count goes to the request unchecked, so a negative value is not rejected here; the
   * constructor's default is 0.
   */
  public void setMaxResults(int i) throws DorvaVelException {
    query.maxReturned = i;
  }

  public String getModifiedDateEnd() {
    return query.toModifiedDate;
  }

  /**
   * The date string is handed to setToModifiedDate unchanged; the empty string is the
   * constructor's default.
   */
  public void setModifiedDateEnd(String s) throws DorvaVelException {
    try {
      query.setToModifiedDate(s);
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  public String getModifiedDateStart() {
    return query.fromModifiedDate;
  }

  public void setModifiedDateStart(String s) throws DorvaVelException {
    try {
      query.setFromModifiedDate(s);
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  public String getNameContains() {
    return query.nameContains;
  }

  public void setNameContains(String s) throws DorvaVelException {
    query.nameContains = s;
  }

  public String getNameEndsWith() {
    return query.nameEndsWith;
  }

  public void setNameEndsWith(String s) throws DorvaVelException {
    query.nameEndsWith = s;
  }

  public String getNameRangeEnd() {
    return query.toName;
  }

  public void setNameRangeEnd(String s) throws DorvaVelException {
    query.toName = s;
  }

  public String getNameRangeStart() {
    return query.fromName;
  }

  public void setNameRangeStart(String s) throws DorvaVelException {
    query.fromName = s;
  }

  public String getNameStartsWith() {
    return query.nameStartsWith;
  }

  public void setNameStartsWith(String s) throws DorvaVelException {
    query.nameStartsWith = s;
  }

  public int getPaidStatus() {
    return query.paidStatus;
  }

  public void setPaidStatus(int i) throws DorvaVelException {
    try {
      query.setPaidStatus(i);
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  public String getQBConnectionString() {
    return query.connectionString;
  }

  public void setQBConnectionString(String s) throws DorvaVelException {
    try {
      query.setConnectionString(s);
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  /**
   * Reads no stored field; the returned text is whatever queryVersionInfo on the request produces.
   */
  public String getQBOpenCompanyFile() {
    return query.queryVersionInfo();
  }

  /**
   * connectionMode and messageSetId are read and written through the QBConnection view of the same
   * request object.
   */
  public int getQBConnectionMode() {
    return ((QBConnection) query).connectionMode;
  }

  public void setQBConnectionMode(int i) throws DorvaVelException {
    ((QBConnection) query).connectionMode = i;
  }

  public String getQBRequestId() {
    return ((QBConnection) query).messageSetId;
  }

  public void setQBRequestId(String s) throws DorvaVelException {
    ((QBConnection) query).messageSetId = s;
  }

  public String getQBXMLVersion() {
    return ((QBConnection) query).qbxmlVersion;
  }

  /**
   * The getter reads qbxmlVersion directly, but the setter goes through setQbxmlVersion and can
   * fail with a wrapped QbException2.
   */
  public void setQBXMLVersion(String s) throws DorvaVelException {
    try {
      query.setQbxmlVersion(s);
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  public int getQueryType() {
    return query.queryType;
  }

  /**
   * No range check: a value outside the qt constants, such as 50, is stored as given.
   */
  public void setQueryType(int i) throws DorvaVelException {
    query.queryType = i;
  }

  public String getRefNumber() {
    return query.refNumber;
  }

  public void setRefNumber(String s) throws DorvaVelException {
    query.refNumber = s;
  }

  public String getRefNumberContains() {
    return query.refNumberContains;
  }

  public void setRefNumberContains(String s) throws DorvaVelException {
    query.refNumberContains = s;
  }

  public String getRefNumberEndsWith() {
    return query.refNumberEndsWith;
  }

  public void setRefNumberEndsWith(String s) throws DorvaVelException {
    query.refNumberEndsWith = s;
  }

  public String getRefNumberRangeEnd() {
    return query.toRefNumber;
  }

  public void setRefNumberRangeEnd(String s) throws DorvaVelException {
    query.toRefNumber = s;
  }

  public String getRefNumberRangeStart() {
    return query.fromRefNumber;
  }

  public void setRefNumberRangeStart(String s) throws DorvaVelException {
    query.fromRefNumber = s;
  }

  public String getRefNumberStartsWith() {
    return query.refNumberStartsWith;
  }

  public void setRefNumberStartsWith(String s) throws DorvaVelException {
    query.refNumberStartsWith = s;
  }

  /**
   * Read-only here; the value is the request's remainingCount, which no setter in this class
   * changes.
   */
  public int getRemainingResults() {
    return query.remainingCount;
  }

  /**
   * The index is passed through as given; a QbException2 from the request comes back as
   * DorvaVelException.
   */
  public String getResultAggregate(int i) throws DorvaVelException {
    try {
      // The index is not compared with getResultCount in this class, so any bounds handling
      // happens inside the request.
      return query.getResultXml(i);
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  /**
   * Use this count to bound the indexes passed to getResultId and getResultAggregate.
   */
  public int getResultCount() {
    return query.getResultCount();
  }

  /**
   * As with getResultAggregate, the index goes to the request unchanged and failures come back as
   * DorvaVelException.
   */
  public String getResultId(int i) throws DorvaVelException {
    try {
      return query.getResultId(i);
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  public String getSpecialQueryType() {
    return query.customTypeName;
  }

  public void setSpecialQueryType(String s) throws DorvaVelException {
    query.customTypeName = s;
  }

  public int getTotalBalanceMaximum() {
    return query.maxTotalBalance;
  }

  /**
   * The balance bounds are plain ints stored unchecked; nothing here requires the minimum to be at
   * most the maximum, and both start at 0.
   */
  public void setTotalBalanceMaximum(int i) throws DorvaVelException {
    query.maxTotalBalance = i;
  }

  public int getTotalBalanceMinimum() {
    return query.minTotalBalance;
  }

  public void setTotalBalanceMinimum(int i) throws DorvaVelException {
    query.minTotalBalance = i;
  }

  public String getTransactionDateEnd() {
    return query.toTxnDate;
  }

  public void setTransactionDateEnd(String s) throws DorvaVelException {
    try {
      query.setToTxnDate(s);
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  public String getTransactionDateStart() {
    return query.fromTxnDate;
  }

  public void setTransactionDateStart(String s) throws DorvaVelException {
    try {
      query.setFromTxnDate(s);
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  /**
   * The string goes to handleString and its reply is returned; QbException2 is wrapped the same
   * way as in the setters.
   */
  public String config(String s) throws DorvaVelException {
    try {
      return query.handleString(s);
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  public String checkRequestStatus(String s) throws DorvaVelException {
    try {
      return query.checkRequestStatus(s);
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  public void getNextResults() throws DorvaVelException {
    try {
      query.getNextResults();
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  /**
   * Connection state lives only in the request; this class keeps none of its own, so any handling
   * of repeated opens or closes belongs to connect and disconnect.
   */
  public void openQBConnection() throws DorvaVelException {
    try {
      query.connect();
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  public void closeQBConnection() throws DorvaVelException {
    try {
      query.disconnect();
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  /**
   * Only QueryRequest.reset runs here; the constructor's defaults are not reapplied, so field
   * values afterwards are whatever reset leaves.
   */
  public void reset() throws DorvaVelException {
    try {
      query.reset();
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  public void search() throws DorvaVelException {
    try {
      query.search();
    } catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }

  public void writeObject(ObjectOutputStream objectoutputstream) throws IOException {}

  public void readObject(ObjectInputStream objectinputstream) throws IOException, ClassNotFoundException {}

  /**
   * An event is built only when a listener is registered, so with none the call does nothing. Any
   * Throwable from the listener is caught and dropped, so it never reaches the code that called
   * fireError.
   */
  public void fireError(int i, String s) {
    if (listener != null) {
      ObjsearchErrorEvent objsearcherrorevent = new ObjsearchErrorEvent(this);

      objsearcherrorevent.errorCode = i;
      objsearcherrorevent.description = s;

      try {
        listener.error(objsearcherrorevent);
      } catch (Throwable throwable) {
        ;
      }
    }
  }

  /**
   * Follows the same pattern as fireError, but the event carries only a message.
   */
  public void fireStatus(String s) {
    if (listener != null) {
      ObjsearchStatusEvent objsearchstatusevent = new ObjsearchStatusEvent(this);

      objsearchstatusevent.message = s;

      try {
        listener.status(objsearchstatusevent);
      } catch (Throwable throwable) {
        ;
      }
    }
  }

  /**
   * Follows the same pattern as fireError, with the code and description copied onto the warning
   * event.
   */
  public void fireWarning(int i, String s) {
    if (listener != null) {
      ObjsearchWarningEvent objsearchwarningevent = new ObjsearchWarningEvent(this);

      objsearchwarningevent.code = i;
      objsearchwarningevent.description = s;

      try {
        listener.warning(objsearchwarningevent);
      } catch (Throwable throwable) {
        ;
      }
    }
  }

  /**
   * Assigns instead of adding: a second call replaces the first listener, and this body never
   * throws TooManyListenersException.
   */
  public synchronized void addObjsearchEventListener(ObjsearchEventListener objsearcheventlistener) throws TooManyListenersException {
    listener = objsearcheventlistener;
  }

  /**
   * The listener is cleared only when the same instance is passed, compared by reference; any
   * other argument leaves it in place.
   */
  public synchronized void removeObjsearchEventListener(ObjsearchEventListener objsearcheventlistener) {
    if (listener == objsearcheventlistener) {
      listener = null;
    }
  }
}
