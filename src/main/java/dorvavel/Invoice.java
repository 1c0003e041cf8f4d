/*
 * Wraps one invoice record in a bean-style class whose getters, setters and actions all forward to
 * a single engine object created in the constructor and kept in connection. Setters and actions
 * catch the engine's QbException2 and rethrow it as DorvaVelException. Plain getters return engine
 * values directly, and a few properties read or write public engine fields through casts to
 * BaseRequestObject, QBConnection or QbxmlMessage instead of calling engine methods. Callers set
 * header and line fields, then call add, update, get or delete; the add and modify XML can also be
 * read through getters. fireError, fireStatus and fireWarning turn codes and text into typed
 * events for the one registered InvoiceEventListener.
 */
package dorvavel;

import ZalveVik.BaseRequestObject;
import ZalveVik.InvoiceHolder;
import ZalveVik.KeyGenerator;
import ZalveVik.QBConnection;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;
import ZalveVik.BaseRequestObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Public wrapper around an engine Invoice object held in connection. Every property and operation
 * is forwarded to it, and each QbException2 from the engine is rethrown as DorvaVelException. This
 * object is passed as both constructor arguments of the engine.
 */
public class Invoice implements InvoiceHolder, Serializable {
  private transient String aboutText = null;
  /**
   * Public int constants; 0 is the same value the constructor writes into the engine's
   * connectionMode field.
   */
  public static final int cmDontCare = 0;
  public static final int cmSingleUserMode = 1;
  public static final int cmMultiUserMode = 2;

  /**
   * The one engine instance every member forwards to; it is assigned only in the constructor and
   * never replaced, so no member checks it for null.
   */
  private ZalveVik.Invoice connection = null;
  /**
   * Holds at most one listener; while it is null the fire methods build no event and return. Being
   * transient, default serialization leaves it out.
   */
  private transient InvoiceEventListener eventListener = null;

  /**
   * Returns fixed text joined with the edition name from ProductInfo; setAbout below discards its
   * argument, so the value never changes.
   */
  public String getAbout() {
    return ("IBiz Integrator for QuickBooks - V4 Java "+ProductInfo.getEditionName()+" Edition - www.vendor.example");
  }

  public void setAbout(String value) {}

  /**
   * Same as calling the String constructor with a null key.
   */
  public Invoice (){
    this(null);
  }

  public Invoice(String key) {
    // The license check runs before the engine exists, with 38 and the key passed unchanged to
    // KeyGenerator.checkLicense.
    KeyGenerator.checkLicense(38, key);
    try {
      // Must come first, since every line after it and every other member dereference connection.
      connection = new ZalveVik.Invoice(this, this);
      // flag stays raised while the defaults below are applied
      ((BaseRequestObject) connection).active = true;
      // Passes true only when ProductInfo reports the edition code 'J'; any other edition passes
      // false.
      connection.applyOption(ProductInfo.getEditionCode() == 'J');
      // The setters from here on put each string property to empty and each flag to false. They
      // use the same checked engine setters a caller would, which is why they sit inside the try.
      connection.setArAccountName("");
      connection.setArAccountId("");
      connection.setBillAddress("");
      connection.setCustomerName("");
      connection.setCustomerId("");
      connection.setCustomerMessageName("");
      connection.setCustomerMessageId("");
      connection.setDueDate("");
      connection.setPending(false);
      connection.setToBePrinted(false);
      ((BaseRequestObject) connection).includeLinkedTxns = false;
      connection.setMemo("");
      connection.setPoNumber("");
      connection.setResponse("");
      // The connection string starts empty; getQBConnectionString later reads the public field
      // that this setter writes.
      connection.setConnectionString("");
      ((QBConnection) connection).connectionMode = 0;
      connection.setRefNumber("");
      connection.setSalesRepName("");
      connection.setSalesRepId("");
      connection.setShipDate("");
      connection.setShipMethodName("");
      connection.setShipMethodId("");
      connection.setShipAddress("");
      connection.setTaxItemName("");
      connection.setTaxItemId("");
      connection.setTermsName("");
      connection.setTermsId("");
      // If any default setter throws, the later ones are skipped and the exception is dropped by
      // the empty catch. The active flag is cleared in both cases because that step sits after the
      // try.
      connection.setTxnDate("");
    }catch(QbException2 e){
    }
    ((BaseRequestObject) connection).active = false;
  }

  /**
   * Read-only int total with no setter; getBalanceRemaining, getSalesTaxTotal and getSubtotal
   * follow the same pattern.
   */
  public int getAppliedAmount() {
    return connection.getAppliedAmount();
  }

  /**
   * Header references come in Name and Id pairs. Each getter returns the engine value directly and
   * does not declare DorvaVelException, while each setter does.
   */
  public String getARAccountName() {
    return connection.getArAccountName();
  }

  /**
   * The value goes to the engine unchanged; any QbException2 it raises comes back wrapped in a
   * DorvaVelException, so the caller sees a single exception type.
   */
  public void setARAccountName(String value) throws DorvaVelException {
    try {
      connection.setArAccountName(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getARAccountId() {
    return connection.getArAccountId();
  }

  public void setARAccountId(String value) throws DorvaVelException {
    try {
      connection.setArAccountId(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Line-item accessors take a zero- or one-based index as defined by the engine. Out-of-range
   * handling is left to the engine, and its QbException2 comes back as DorvaVelException.
   */
  public String getItemName(int index) throws DorvaVelException {
    try {
      return connection.getItemRefFullName(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Each line setter passes the index and value straight through; the wrapper keeps no copy of
   * line data.
   */
  public void setItemName(int index, String value) throws DorvaVelException {
    try {
       connection.setItemRefFullName(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Id properties map to the engine's bare Ref accessors and Name properties map to the
   * RefFullName ones. For example, getItemId(2) calls getItemRef(2), and getItemName(2) calls
   * getItemRefFullName(2).
   */
  public String getItemId(int index) throws DorvaVelException {
    try {
      return connection.getItemRef(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void setItemId(int index, String value) throws DorvaVelException {
    try {
       connection.setItemRef(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Line amounts are int in both directions, and the wrapper does no scaling. Linked transaction
   * amounts, further down, come back as String instead.
   */
  public int getItemAmount(int index) throws DorvaVelException {
    try {
      return connection.getAmount(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Like the other numeric line setters, it passes the int unchanged, so any range rule belongs to
   * the engine.
   */
  public void setItemAmount(int index, int value) throws DorvaVelException {
    try {
       connection.setAmount(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getItemClassName(int index) throws DorvaVelException {
    try {
      return connection.getClassRefFullName(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Class properties use the same mapping: Name goes to setClassRefFullName and Id goes to
   * setClassRef.
   */
  public void setItemClassName(int index, String value) throws DorvaVelException {
    try {
       connection.setClassRefFullName(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getItemClassId(int index) throws DorvaVelException {
    try {
      return connection.getClassRef(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void setItemClassId(int index, String value) throws DorvaVelException {
    try {
       connection.setClassRef(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Returns getLineCount with no try block, because that engine call declares no QbException2.
   */
  public int getItemCount() {
    return connection.getLineCount();
  }

  public void setItemCount(int index) throws DorvaVelException {
    try {
       connection.deleteLine(index);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Description maps to the engine's getDesc and setDesc for the given line.
   */
  public String getItemDescription(int index) throws DorvaVelException {
    try {
      return connection.getDesc(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void setItemDescription(int index, String value) throws DorvaVelException {
    try {
       connection.setDesc(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Group properties follow the Name to RefFullName and Id to Ref mapping, here on ItemGroupRef.
   */
  public String getItemGroupName(int index) throws DorvaVelException {
    try {
      return connection.getItemGroupRefFullName(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void setItemGroupName(int index, String value) throws DorvaVelException {
    try {
       connection.setItemGroupRefFullName(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getItemGroupId(int index) throws DorvaVelException {
    try {
      return connection.getItemGroupRef(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void setItemGroupId(int index, String value) throws DorvaVelException {
    try {
       connection.setItemGroupRef(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Quantity, like amount, rate and rate percent, is a plain int per line.
   */
  public int getItemQuantity(int index) throws DorvaVelException {
    try {
      return connection.getQuantity(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void setItemQuantity(int index, int value) throws DorvaVelException {
    try {
       connection.setQuantity(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public int getItemRate(int index) throws DorvaVelException {
    try {
      return connection.getRate(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void setItemRate(int index, int value) throws DorvaVelException {
    try {
       connection.setRate(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Rate percent has its own engine accessor pair, separate from rate.
   */
  public int getItemRatePercent(int index) throws DorvaVelException {
    try {
      return connection.getRatePercent(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void setItemRatePercent(int index, int value) throws DorvaVelException {
    try {
       connection.setRatePercent(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Price-level properties use the same mapping: Id goes to getPriceLevelRef and Name goes to
   * getPriceLevelRefFullName.
   */
  public String getItemPriceLevelId(int index) throws DorvaVelException {
    try {
      return connection.getPriceLevelRef(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void setItemPriceLevelId(int index, String value) throws DorvaVelException {
    try {
       connection.setPriceLevelRef(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getItemPriceLevelName(int index) throws DorvaVelException {
    try {
      return connection.getPriceLevelRefFullName(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void setItemPriceLevelName(int index, String value) throws DorvaVelException {
    try {
       connection.setPriceLevelRefFullName(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * The tax code pair maps onto the engine's SalesTaxCodeRef accessors rather than a TaxCode name.
   */
  public String getItemTaxCodeId(int index) throws DorvaVelException {
    try {
      return connection.getSalesTaxCodeRef(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void setItemTaxCodeId(int index, String value) throws DorvaVelException {
    try {
       connection.setSalesTaxCodeRef(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getItemTaxCodeName(int index) throws DorvaVelException {
    try {
      return connection.getSalesTaxCodeRefFullName(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void setItemTaxCodeName(int index, String value) throws DorvaVelException {
    try {
       connection.setSalesTaxCodeRefFullName(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * The service date is a per-line String passed through unchanged; the wrapper does no date
   * parsing.
   */
  public String getItemServiceDate(int index) throws DorvaVelException {
    try {
      return connection.getServiceDate(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void setItemServiceDate(int index, String value) throws DorvaVelException {
    try {
       connection.setServiceDate(index, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public int getBalanceRemaining() {
    return connection.getBalanceRemaining();
  }

  /**
   * The public name BillingAddress maps to the engine's BillAddress, which the constructor set to
   * empty.
   */
  public String getBillingAddress() {
    return connection.getBillAddress();
  }

  public void setBillingAddress(String value) throws DorvaVelException {
    try {
      connection.setBillAddress(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getCustomerName() {
    return connection.getCustomerName();
  }

  public void setCustomerName(String value) throws DorvaVelException {
    try {
      connection.setCustomerName(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getCustomerId() {
    return connection.getCustomerId();
  }

  public void setCustomerId(String value) throws DorvaVelException {
    try {
      connection.setCustomerId(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getCustomerMessageName() {
    return connection.getCustomerMessageName();
  }

  public void setCustomerMessageName(String value) throws DorvaVelException {
    try {
      connection.setCustomerMessageName(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getCustomerMessageId() {
    return connection.getCustomerMessageId();
  }

  public void setCustomerMessageId(String value) throws DorvaVelException {
    try {
      connection.setCustomerMessageId(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getDueDate() {
    return connection.getDueDate();
  }

  public void setDueDate(String value) throws DorvaVelException {
    try {
      connection.setDueDate(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Both flags are read-only here, with no setter in this class.
   */
  public boolean isIsFinanceCharge() {
    return connection.isFinanceCharge();
  }

  public boolean isIsPaid() {
    return connection.isPaid();
  }

  /**
   * The pending flag is the only boolean header field with a setter besides to-be-printed; the
   * constructor sets both to false.
   */
  public boolean isIsPending() {
    return connection.isPending();
  }

  public void setIsPending(boolean value) throws DorvaVelException {
    try {
      connection.setPending(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public boolean isIsToBePrinted() {
    return connection.isToBePrinted();
  }

  public void setIsToBePrinted(boolean value) throws DorvaVelException {
    try {
      connection.setToBePrinted(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Linked transaction properties are read-only. The count maps to getTxnCount, and each indexed
   * getter maps to a per-entry engine accessor; for example, getLinkedTxnId(0) calls getTxnID(0).
   */
  public int getLinkedTxnCount() {
    return connection.getTxnCount();
  }

  public String getLinkedTxnAmount(int index) throws DorvaVelException {
    try {
      return connection.getTxnAmount(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Calls the indexed getTxnDate(index); getTransactionDate further down calls the no-argument
   * form for the header date.
   */
  public String getLinkedTxnDate(int index) throws DorvaVelException {
    try {
      return connection.getTxnDate(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getLinkedTxnId(int index) throws DorvaVelException {
    try {
      return connection.getTxnID(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getLinkedTxnLinkType(int index) throws DorvaVelException {
    try {
      return connection.getLinkType(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Calls the indexed getRefNumber(index); the header getRefNumber below uses the no-argument
   * form.
   */
  public String getLinkedTxnRefNumber(int index) throws DorvaVelException {
    try {
      return connection.getRefNumber(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getLinkedTxnType(int index) throws DorvaVelException {
    try {
      return connection.getTxnType(index);
    }catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Read straight from the BaseRequestObject field rather than through an engine getter. The constructor
   * sets it to false.
   */
  public boolean isIncludeLinkedTxns() {
    return ((BaseRequestObject) connection).includeLinkedTxns;
  }

  /**
   * Writes the public field directly, so no engine check runs and no QbException2 can arise here.
   */
  public void setIncludeLinkedTxns(boolean includeLinkedTxns) throws DorvaVelException {
    ((BaseRequestObject) connection).includeLinkedTxns = includeLinkedTxns;
  }

  public String getMemo() {
    return connection.getMemo();
  }

  public void setMemo(String value) throws DorvaVelException {
    try {
      connection.setMemo(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * The public name PONumber maps to the engine's poNumber accessors.
   */
  public String getPONumber() {
    return connection.getPoNumber();
  }

  public void setPONumber(String value) throws DorvaVelException {
    try {
      connection.setPoNumber(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Returns the engine's toAddXml text; this getter sends nothing, unlike add(), which calls
   * sendAdd.
   */
  public String getQBAddRequestAggregate() {
    return connection.toAddXml();
  }

  /**
   * Reads the public response field through the QbxmlMessage cast, while the setter below goes
   * through setResponse, which can throw.
   */
  public String getQBResponseAggregate() {
    return ((QbxmlMessage) connection).response;
  }

  public void setQBResponseAggregate(String value) throws DorvaVelException {
    try {
      connection.setResponse(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Reads the connectionString field directly without a cast; writes go through
   * setConnectionString.
   */
  public String getQBConnectionString() {
    return connection.connectionString;
  }

  public void setQBConnectionString(String value) throws DorvaVelException {
    try {
      connection.setConnectionString(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Returns whatever queryVersionInfo reports; no exception is declared.
   */
  public String getQBOpenCompanyFile() {
    return connection.queryVersionInfo();
  }

  /**
   * Reads and writes the public connectionMode field through the QBConnection cast, so any int is
   * stored without a check.
   */
  public int getQBConnectionMode() {
    return ((QBConnection) connection).connectionMode;
  }

  public void setQBConnectionMode(int value) throws DorvaVelException {
    ((QBConnection) connection).connectionMode = value;
  }

  /**
   * The request id is the engine's messageSetId field; the setter stores the given value, null
   * included, with no engine call.
   */
  public String getQBRequestId() {
    return ((QBConnection) connection).messageSetId;
  }

  public void setQBRequestId(String messageSetId) throws DorvaVelException {
    ((QBConnection) connection).messageSetId = messageSetId;
  }

  /**
   * Reads the qbxmlVersion field directly, while writing goes through setQbxmlVersion, which can
   * reject the value.
   */
  public String getQBXMLVersion() {
    return ((QBConnection) connection).qbxmlVersion;
  }

  public void setQBXMLVersion(String value) throws DorvaVelException {
    try {
      connection.setQbxmlVersion(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Returns the engine's toModXml text, the counterpart to getQBAddRequestAggregate; nothing is
   * sent.
   */
  public String getQBUpdateRequestAggregate() {
    return connection.toModXml();
  }

  /**
   * Returns the engine's getTxnId, which is a different value from the reference number returned
   * by getRefNumber.
   */
  public String getRefId() {
    return connection.getTxnId();
  }

  public String getRefNumber() {
    return connection.getRefNumber();
  }

  public void setRefNumber(String value) throws DorvaVelException {
    try {
      connection.setRefNumber(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getSalesRepName() {
    return connection.getSalesRepName();
  }

  public void setSalesRepName(String value) throws DorvaVelException {
    try {
      connection.setSalesRepName(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getSalesRepId() {
    return connection.getSalesRepId();
  }

  public void setSalesRepId(String value) throws DorvaVelException {
    try {
      connection.setSalesRepId(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public int getSalesTaxTotal() {
    return connection.getSalesTaxTotal();
  }

  public String getShipDate() {
    return connection.getShipDate();
  }

  public void setShipDate(String value) throws DorvaVelException {
    try {
      connection.setShipDate(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getShipMethodName() {
    return connection.getShipMethodName();
  }

  public void setShipMethodName(String value) throws DorvaVelException {
    try {
      connection.setShipMethodName(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getShipMethodId() {
    return connection.getShipMethodId();
  }

  public void setShipMethodId(String value) throws DorvaVelException {
    try {
      connection.setShipMethodId(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getShippingAddress() {
    return connection.getShipAddress();
  }

  public void setShippingAddress(String value) throws DorvaVelException {
    try {
      connection.setShipAddress(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public int getSubtotal() {
    return connection.getSubtotal();
  }

  public String getTaxItemName() {
    return connection.getTaxItemName();
  }

  public void setTaxItemName(String value) throws DorvaVelException {
    try {
      connection.setTaxItemName(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getTaxItemId() {
    return connection.getTaxItemId();
  }

  public void setTaxItemId(String value) throws DorvaVelException {
    try {
      connection.setTaxItemId(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getTermsName() {
    return connection.getTermsName();
  }

  public void setTermsName(String value) throws DorvaVelException {
    try {
      connection.setTermsName(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getTermsId() {
    return connection.getTermsId();
  }

  public void setTermsId(String value) throws DorvaVelException {
    try {
      connection.setTermsId(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * The public name TransactionDate maps to the engine's no-argument getTxnDate and setTxnDate for
   * the header.
   */
  public String getTransactionDate() {
    return connection.getTxnDate();
  }

  public void setTransactionDate(String value) throws DorvaVelException {
    try {
      connection.setTxnDate(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Passes the string to handleString and returns the engine's reply unchanged.
   */
  public String config(String value) throws DorvaVelException {
    try {
      return connection.handleString(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Calls sendAdd; engine failures surface as DorvaVelException.
   */
  public void add() throws DorvaVelException {
    try {
      connection.sendAdd();
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Calls sendDelete on the engine.
   */
  public void delete() throws DorvaVelException {
    try {
      connection.sendDelete();
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Passes the argument to sendGet unchanged.
   */
  public void get(String value) throws DorvaVelException {
    try {
      connection.sendGet(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Calls clearAll; it does not rerun the constructor's default setters.
   */
  public void reset() throws DorvaVelException {
    try {
      connection.clearAll();
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Calls connect; closeQBConnection below is its counterpart and calls disconnect.
   */
  public void openQBConnection() throws DorvaVelException {
    try {
      connection.connect();
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void closeQBConnection() throws DorvaVelException {
    try {
      connection.disconnect();
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * importXml and exportXml form a pair: AXMImport passes text in, and AXMExport returns the
   * engine's text.
   */
  public void AXMImport(String value) throws DorvaVelException {
    try {
      connection.importXml(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String AXMExport() throws DorvaVelException {
    try {
      return connection.exportXml();
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Passes any Object to exportSelf, with no type check in this wrapper.
   */
  public void webExport(Object value) throws DorvaVelException {
    try {
      connection.exportSelf(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Forwards the argument to checkRequestStatus and returns its String result.
   */
  public String checkRequestStatus(String value) throws DorvaVelException {
    try {
      return connection.checkRequestStatus(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public String getCustomField(String value) throws DorvaVelException {
    try {
      return connection.getCustomField(value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Calls the engine's setAttribute, not a method named after custom fields, while getCustomField
   * above calls the engine's getCustomField.
   */
  public void setCustomField(String name, String value) throws DorvaVelException {
    try {
      connection.setAttribute(name, value);
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Forwards to the engine's cancel.
   */
  public void cancel() throws DorvaVelException {
    try {
      connection.cancel();
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  /**
   * Calls sendMod; its XML can be read first through getQBUpdateRequestAggregate.
   */
  public void update() throws DorvaVelException {
    try {
      connection.sendMod();
    } catch(QbException2 e){
      throw(new DorvaVelException(e));
    }
  }

  public void writeObject(ObjectOutputStream stream) throws IOException {
  }

  public void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
  }

  /**
   * Builds an event only when a listener is set, with this object as source, and copies the code
   * and description into it. Anything the listener throws, Errors included, is caught and dropped,
   * so the caller never sees it.
   */
  public void fireError(int errorCode, String description) {
    if (eventListener != null) {
      InvoiceErrorEvent event = new InvoiceErrorEvent(this);
      event.errorCode = errorCode;
      event.description = description;
      try {
        eventListener.error(event);
      } catch (Throwable t) {
      }
    }
  }

  /**
   * Same pattern as fireError, with one message field, delivered to the listener's status method.
   */
  public void fireStatus(String message) {
    if (eventListener != null) {
      InvoiceStatusEvent event = new InvoiceStatusEvent(this);
      event.message = message;
      try {
        eventListener.status(event);
      } catch (Throwable t) {
      }
    }
  }

  /**
   * Same pattern again; the warning event names its field code, whereas the error event uses
   * errorCode.
   */
  public void fireWarning(int code, String description) {
    if (eventListener != null) {
      InvoiceWarningEvent event = new InvoiceWarningEvent(this);
      event.code = code;
      event.description = description;
      try {
        eventListener.warning(event);
      } catch (Throwable t) {
      }
    }
  }

  /**
   * Stores listener as the only listener, replacing any earlier one; passing null clears the slot.
   */
  public synchronized void addInvoiceEventListener(InvoiceEventListener listener) throws TooManyListenersException {
    eventListener = listener;
  }

  /**
   * Clears the slot only when the same reference is passed; any other listener leaves the current
   * one in place.
   */
  public synchronized void removeInvoiceEventListener(InvoiceEventListener listener) {
    if (eventListener == listener) eventListener = null;
  }

}
