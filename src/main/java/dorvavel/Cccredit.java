/*
 * Presents a credit card credit transaction as a bean by forwarding every property and action to
 * one CreditCardCredit engine, and turns each checked QbException2 from that engine into
 * DorvaVelException. The constructor passes the wrapper itself into the engine, which implements
 * CreditCardCreditOwner. The fireError, fireStatus and fireWarning methods hand events to the
 * single registered CccreditEventListener. Header fields are set directly, while expense lines and
 * item lines are addressed by integer index and their range is left to the engine. A few
 * connection properties are read or written as raw engine fields through casts to QBConnection,
 * BaseSession and QbxmlMessage rather than through engine methods.
 */
package dorvavel;

import ZalveVik.BaseSession;
import ZalveVik.CreditCardCreditOwner;
import ZalveVik.CreditCardCredit;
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
 * Thin wrapper over CreditCardCredit. Every engine call that can raise QbException2 is caught and
 * rethrown as DorvaVelException, so callers only see the public exception type. Getters without a
 * throws clause read engine fields or call engine methods that raise no checked exception.
 */
public class Cccredit implements CreditCardCreditOwner, Serializable {
    
    private transient String pendingText = null;

    /**
     * Values meant for setQBConnectionMode. The constructor starts the engine's connectionMode at
     * 0, which equals cmDontCare, and the setter stores any int without checking it against these
     * three.
     */
    public static final int cmDontCare = 0;
    public static final int cmSingleUserMode = 1;
    public static final int cmMultiUserMode = 2;
    

    /**
     * Holds all transaction state, and every accessor reads or writes through it. Only the
     * constructor assigns it. It is not marked transient, so default serialization tries to write
     * it along with the wrapper.
     */
    private CreditCardCredit engine = null;
    /**
     * Holds at most one listener. Being transient, it is null after deserialization, so the fire
     * methods drop every event until a listener is added again.
     */
    private transient CccreditEventListener eventListener = null;

    /**
     * Builds the text from ProductInfo's edition name at each call, so it follows the edition and
     * not anything passed to setAbout.
     */
    public String getAbout() {
        return "IBiz Integrator for QuickBooks - V4 Java "+ProductInfo.getEditionName()+" Edition - www.vendor.example";
    }

    /**
     * The value is discarded; the about text comes only from what getAbout builds.
     */
    public void setAbout(String value) {
    }
    
    /**
     * Same as Cccredit(null). The null key goes to KeyGenerator.checkLicense.
     */
    public Cccredit() {
        this(null);
    }

    /**
     * Runs KeyGenerator.checkLicense before the engine is created, so the engine is only built
     * once that call has returned.
     */
    public Cccredit(String key) {
       
        KeyGenerator.checkLicense(34, key);
       
        // Defaults are applied while the BaseSession active flag is true. The flag is cleared
        // after the try, so it ends false whether the block completes or a QbException2 skips the
        // remaining defaults.
        try {
            // This wrapper is passed in both argument positions, so the engine keeps a reference
            // back to this CreditCardCreditOwner.
            engine = new CreditCardCredit(this, this);
            ((BaseSession) engine).active = true;
            // The option is true only when the edition code is the character 'J', and false for
            // every other edition.
            engine.applyOption((ProductInfo.getEditionCode() == 'J'));
            // Each string property starts as an empty string, set through the same engine setters
            // the public setters use, so a new object does not begin with nulls in these
            // properties.
            engine.setAccountName("");
            engine.setAccountRefId("");
            engine.setMemo("");
            engine.setPayeeName("");
            engine.setPayeeRefId("");
            engine.setResponse("");
            engine.setConnectionString("");
            ((QBConnection) engine).connectionMode = 0;
            engine.setRefNumber("");
            engine.setTxnDate("");
 
        } catch (QbException2 e) {
        }
        ((BaseSession) engine).active = false;
       
    }
    
    public String getAccountName() {
        return engine.getAccountName();
    }

    public void setAccountName(String value) throws DorvaVelException {
        try {
          engine.setAccountName(value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * The Id property maps to the engine's account ref id and the Name property maps to the
     * account name. The two are stored through separate setters, and this class does not keep them
     * consistent.
     */
    public String getAccountId() {
        return engine.getAccountRefId();
    }

    public void setAccountId(String value) throws DorvaVelException {
        try {
          engine.setAccountRefId(value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Header total from the engine's no-argument getAmount. No setter exists here, and per-item
     * amounts go through the indexed getAmount overload in getItemAmount.
     */
    public int getAmount() {
        return engine.getAmount();
    }

    /**
     * This wrapper does no index checking. Whatever QbException2 the engine raises for
     * expensesIndex is rethrown as DorvaVelException. The same holds for every indexed expense and
     * item accessor below.
     */
    public String getExpenseAccountName(int expensesIndex) throws DorvaVelException {
        try {
            return engine.getExpenseAccountRef(expensesIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * The setter writes through setExpenseAccountRefFullName, while the getter reads
     * getExpenseAccountRef. The Id pair below uses the list id methods instead.
     */
    public void setExpenseAccountName(int expensesIndex, String value) throws DorvaVelException {
        try {
          engine.setExpenseAccountRefFullName(expensesIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getExpenseAccountId(int expensesIndex) throws DorvaVelException {
        try {
            return engine.getExpenseAccountListId(expensesIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setExpenseAccountId(int expensesIndex, String value) throws DorvaVelException {
        try {
          engine.setExpenseAccountListId(expensesIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Amounts are plain ints that pass to and from the engine unchanged; this class applies no
     * scaling or rounding.
     */
    public int getExpenseAmount(int expensesIndex) throws DorvaVelException {
        try {
            return engine.getExpenseAmount(expensesIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setExpenseAmount(int expensesIndex, int value) throws DorvaVelException {
        try {
          engine.setExpenseAmount(expensesIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Class name and class id follow the same split as the account pair: the full name is written
     * on set and the ref is read on get.
     */
    public String getExpenseClassName(int expensesIndex) throws DorvaVelException {
        try {
            return engine.getExpenseClassRef(expensesIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setExpenseClassName(int expensesIndex, String value) throws DorvaVelException {
        try {
          engine.setExpenseClassRefFullName(expensesIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getExpenseClassId(int expensesIndex) throws DorvaVelException {
        try {
            return engine.getExpenseClassListId(expensesIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setExpenseClassId(int expensesIndex, String value) throws DorvaVelException {
        try {
          engine.setExpenseClassListId(expensesIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * The expense line count reported by the engine. Valid expensesIndex values depend on how the
     * engine numbers these lines.
     */
    public int getExpenseCount() {
        return engine.getExpenseCount();
    }

    /**
     * The new count goes to engine.setExpenseCount unchanged. Any line creation or removal, and
     * any rejection of a negative count, happens there.
     */
    public void setExpenseCount(int value) throws DorvaVelException {
        try {
          engine.setExpenseCount(value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Customer name and customer id per expense line use separate engine methods, so setting one
     * does not clear the other in this wrapper.
     */
    public String getExpenseCustomerName(int expensesIndex) throws DorvaVelException {
        try {
            return engine.getExpenseCustomerRef(expensesIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setExpenseCustomerName(int expensesIndex, String value) throws DorvaVelException {
        try {
          engine.setExpenseCustomerRefFullName(expensesIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getExpenseCustomerId(int expensesIndex) throws DorvaVelException {
        try {
            return engine.getExpenseCustomerListId(expensesIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setExpenseCustomerId(int expensesIndex, String value) throws DorvaVelException {
        try {
          engine.setExpenseCustomerListId(expensesIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getExpenseMemo(int expensesIndex) throws DorvaVelException {
        try {
            return engine.getExpenseMemo(expensesIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setExpenseMemo(int expensesIndex, String value) throws DorvaVelException {
        try {
          engine.setExpenseMemo(expensesIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * The billable status string is passed through without validation; only the engine can reject
     * a value.
     */
    public String getExpenseBillableStatus(int expensesIndex) throws DorvaVelException {
        try {
            return engine.getExpenseBillableStatus(expensesIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setExpenseBillableStatus(int expensesIndex, String value) throws DorvaVelException {
        try {
          engine.setExpenseBillableStatus(expensesIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Exposes the engine's transaction id. This class has no setter for it.
     */
    public String getRefId() {
        return engine.getTxnId();
    }

    public String getMemo() {
        return engine.getMemo();
    }

    public void setMemo(String value) throws DorvaVelException {
        try {
          engine.setMemo(value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * The payee name and payee id are stored separately, like the account pair. The constructor
     * initialises both to empty strings.
     */
    public String getPayeeName() {
        return engine.getPayeeName();
    }

    public void setPayeeName(String value) throws DorvaVelException {
        try {
          engine.setPayeeName(value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getPayeeId() {
        return engine.getPayeeRefId();
    }

    public void setPayeeId(String value) throws DorvaVelException {
        try {
          engine.setPayeeRefId(value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Reads the response field directly. The setter goes through engine.setQBResponseAggregate and
     * can fail with DorvaVelException.
     */
    public String getQBResponseAggregate() {
        return ((QbxmlMessage) engine).response;
    }

    public void setQBResponseAggregate(String value) throws DorvaVelException {
        try {
          engine.setResponse(value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Reads the engine's connectionString field directly instead of calling a getter, so it
     * returns what the field holds after setQBConnectionString.
     */
    public String getQBConnectionString() {
        return engine.connectionString;
    }

    public void setQBConnectionString(String value) throws DorvaVelException {
        try {
          engine.setConnectionString(value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getQBOpenCompanyFile() {
        return engine.queryVersionInfo();
    }

    /**
     * Read straight from the QBConnection field with no translation. It returns whatever int was
     * last stored, including values outside the three cm constants.
     */
    public int getQBConnectionMode() {
        return ((QBConnection) engine).connectionMode;
    }

    /**
     * Stores the value without a range check and calls no engine method, so no DorvaVelException
     * arises from the assignment itself.
     */
    public void setQBConnectionMode(int value) throws DorvaVelException {
        try {
          // keeps the catch clause reachable for the checked exception
          if (false) {
              throw (QbException2) null;
          }
          ((QBConnection) engine).connectionMode = value;
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * messageSetId is a plain QBConnection field, and the getter and setter touch it directly with
     * no engine logic in between.
     */
    public String getQBRequestId() {
        return ((QBConnection) engine).messageSetId;
    }

    public void setQBRequestId(String value) throws DorvaVelException {
        try {
          // keeps the catch clause reachable for the checked exception
          if (false) {
              throw (QbException2) null;
          }
          ((QBConnection) engine).messageSetId = value;
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * The getter reads the qbxmlVersion field, but the setter goes through setQbxmlVersion, which
     * can raise QbException2 and may reject a value.
     */
    public String getQBXMLVersion() {
        return ((QBConnection) engine).qbxmlVersion;
    }

    public void setQBXMLVersion(String value) throws DorvaVelException {
        try {
          engine.setQbxmlVersion(value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getRefNumber() {
        return engine.getRefNumber();
    }

    public void setRefNumber(String value) throws DorvaVelException {
        try {
          engine.setRefNumber(value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Item name and id use different engine lookups: getItemRefFullName for the name and
     * getItemRef for the id. The setters mirror this split.
     */
    public String getItemName(int itemsIndex) throws DorvaVelException {
        try {
            return engine.getItemRefFullName(itemsIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setItemName(int itemsIndex, String value) throws DorvaVelException {
        try {
          engine.setItemRefFullName(itemsIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getItemId(int itemsIndex) throws DorvaVelException {
        try {
            return engine.getItemRef(itemsIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setItemId(int itemsIndex, String value) throws DorvaVelException {
        try {
          engine.setItemRef(itemsIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Uses the indexed getAmount overload, which differs from the header getAmount with no
     * arguments.
     */
    public int getItemAmount(int itemsIndex) throws DorvaVelException {
        try {
            return engine.getAmount(itemsIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setItemAmount(int itemsIndex, int value) throws DorvaVelException {
        try {
          engine.setAmount(itemsIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getItemClassName(int itemsIndex) throws DorvaVelException {
        try {
            return engine.getClassRefFullName(itemsIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setItemClassName(int itemsIndex, String value) throws DorvaVelException {
        try {
          engine.setClassRefFullName(itemsIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getItemClassId(int itemsIndex) throws DorvaVelException {
        try {
            return engine.getClassRef(itemsIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setItemClassId(int itemsIndex, String value) throws DorvaVelException {
        try {
          engine.setClassRef(itemsIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Cost and quantity per item are ints passed unchanged, like the amounts.
     */
    public int getItemCost(int itemsIndex) throws DorvaVelException {
        try {
            return engine.getCost(itemsIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setItemCost(int itemsIndex, int value) throws DorvaVelException {
        try {
          engine.setCost(itemsIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * The item count is the engine's line count, so itemsIndex refers to positions among those
     * lines.
     */
    public int getItemCount() {
        return engine.getLineCount();
    }

    public void setItemCount(int value) throws DorvaVelException {
        try {
          engine.deleteLine(value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getItemCustomerName(int itemsIndex) throws DorvaVelException {
        try {
            return engine.getCustomerRefFullName(itemsIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setItemCustomerName(int itemsIndex, String value) throws DorvaVelException {
        try {
          engine.setCustomerRefFullName(itemsIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getItemCustomerId(int itemsIndex) throws DorvaVelException {
        try {
            return engine.getCustomerRef(itemsIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setItemCustomerId(int itemsIndex, String value) throws DorvaVelException {
        try {
          engine.setCustomerRef(itemsIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getItemDescription(int itemsIndex) throws DorvaVelException {
        try {
            return engine.getDesc(itemsIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setItemDescription(int itemsIndex, String value) throws DorvaVelException {
        try {
          engine.setDesc(itemsIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Item group name and id are a separate pair from the item name and id, each with its own
     * engine getter and setter.
     */
    public String getItemGroupName(int itemsIndex) throws DorvaVelException {
        try {
            return engine.getItemGroupRefFullName(itemsIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setItemGroupName(int itemsIndex, String value) throws DorvaVelException {
        try {
          engine.setItemGroupRefFullName(itemsIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getItemGroupId(int itemsIndex) throws DorvaVelException {
        try {
            return engine.getItemGroupRef(itemsIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setItemGroupId(int itemsIndex, String value) throws DorvaVelException {
        try {
          engine.setItemGroupRef(itemsIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public int getItemQuantity(int itemsIndex) throws DorvaVelException {
        try {
            return engine.getQuantity(itemsIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setItemQuantity(int itemsIndex, int value) throws DorvaVelException {
        try {
          engine.setQuantity(itemsIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String getItemBillableStatus(int itemsIndex) throws DorvaVelException {
        try {
            return engine.getBillableStatus(itemsIndex);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setItemBillableStatus(int itemsIndex, String value) throws DorvaVelException {
        try {
          engine.setBillableStatus(itemsIndex, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * The date is handled as a string in both directions. This class does no date parsing or
     * formatting.
     */
    public String getTransactionDate() {
        return engine.getTxnDate();
    }

    public void setTransactionDate(String value) throws DorvaVelException {
        try {
          engine.setTxnDate(value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Returns the engine's toAddXml output for the fields set so far. It declares no checked
     * exception, unlike add.
     */
    public String getQBAddRequestAggregate() {
        return engine.toAddXml();
    }

    /**
     * Hands the whole configuration string to engine.handleString and returns that method's reply
     * unchanged.
     */
    public String config(String configurationString) throws DorvaVelException {
        try {
            return engine.handleString(configurationString);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Each transaction action below is a single engine call. A failure reaches the caller as a
     * DorvaVelException built from the QbException2.
     */
    public void add() throws DorvaVelException {
        try {
          engine.sendAdd();
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void delete() throws DorvaVelException {
        try {
          engine.sendDelete();
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * The id string is passed to engine.sendGet as given. This wrapper does no empty or null
     * check.
     */
    public void get(String id) throws DorvaVelException {
        try {
          engine.sendGet(id);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Delegates clearing to engine.clearAll. Which fields return to the constructor's empty
     * defaults is decided there.
     */
    public void reset() throws DorvaVelException {
        try {
          engine.clearAll();
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Opening and closing only delegate to engine.connect and engine.disconnect; this class keeps
     * no connection state of its own.
     */
    public void openQBConnection() throws DorvaVelException {
        try {
          engine.connect();
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void closeQBConnection() throws DorvaVelException {
        try {
          engine.disconnect();
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * The XML string goes to importXml, and AXMExport returns exportXml's string. Both are wrapped
     * in the same way as the other engine calls.
     */
    public void AXMImport(String xml) throws DorvaVelException {
        try {
          engine.importXml(xml);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public String AXMExport() throws DorvaVelException {
        try {
            return engine.exportXml();
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * The invoker object is passed through to engine.exportSelf untouched.
     */
    public void webExport(Object invoker) throws DorvaVelException {
        try {
          engine.exportSelf(invoker);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * Returns the engine's status string for the given request id.
     */
    public String checkRequestStatus(String requestId) throws DorvaVelException {
        try {
            return engine.checkRequestStatus(requestId);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    /**
     * The getter reads with getCustomField, while the setter writes with setAttribute under the
     * same key.
     */
    public String getCustomField(String key) throws DorvaVelException {
        try {
            return engine.getCustomField(key);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void setCustomField(String key, String value) throws DorvaVelException {
        try {
          engine.setAttribute(key, value);
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void cancel() throws DorvaVelException {
        try {
          engine.cancel();
        } catch (QbException2 e) {
            throw new DorvaVelException(e);
        }
    }

    public void writeObject(ObjectOutputStream oos) throws IOException {
    }

    public void readObject(ObjectInputStream ois) throws java.io.IOException, ClassNotFoundException {
    }


    /**
     * Does nothing when no listener is registered. Otherwise it fills a new event with the code
     * and description, and catches every Throwable from the listener, Errors included, so nothing
     * the listener throws reaches the caller of fireError.
     */
    public void fireError(int errorCode, String description) {
        if (eventListener != null) {
            CccreditErrorEvent e = new CccreditErrorEvent(this);
            e.errorCode = errorCode;
            e.description = description;
            try {
                eventListener.error(e);
            } catch (Throwable ex) {
            }
        }
    }

    /**
     * Works the same way as fireError, with a single message field. Listener failures are caught
     * and dropped.
     */
    public void fireStatus(String message) {
        if (eventListener != null) {
            CccreditStatusEvent e = new CccreditStatusEvent(this);
            e.message = message;
            try {
                eventListener.status(e);
            } catch (Throwable ex) {
            }
        }
    }

    /**
     * Works the same way as fireError, but fills code and description on a warning event and calls
     * warning on the listener.
     */
    public void fireWarning(int code, String description) {
        if (eventListener != null) {
            CccreditWarningEvent e = new CccreditWarningEvent(this);
            e.code = code;
            e.description = description;
            try {
                eventListener.warning(e);
            } catch (Throwable ex) {
            }
        }
    }

    /**
     * Replaces any listener already held instead of refusing a second one, so only the latest
     * listener receives events. This body never throws the declared TooManyListenersException.
     */
    public synchronized void addCccreditEventListener(CccreditEventListener listener) throws TooManyListenersException {
        eventListener = listener;
    }

    /**
     * Clears the field only when the same instance is passed, compared by reference. Passing any
     * other listener, or null while one is held, leaves the current listener in place.
     */
    public synchronized void removeCccreditEventListener(CccreditEventListener listener) {
        if (eventListener == listener) eventListener = null;
    }
}
