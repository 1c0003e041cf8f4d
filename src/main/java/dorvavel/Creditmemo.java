/*
 * Wraps one credit memo engine object behind a bean-style API of properties, commands and events.
 * The constructor checks the key, builds the engine with this wrapper passed in twice, loads empty
 * defaults through the engine's setters, then clears the engine's active flag. After that, each
 * getter or setter either calls an engine method or reads or writes a public engine field through
 * a cast to BaseSession, BaseRequestObject, QBConnection or QbxmlMessage. Only one event listener
 * is held at a time, and the three fire methods build an event and hand it to that listener.
 */
package dorvavel;

import ZalveVik.BaseRequestObject;
import ZalveVik.BaseSession;
import ZalveVik.CreditMemo;
import ZalveVik.KeyGenerator;
import ZalveVik.QBConnection;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;
import ZalveVik.TxnOwner;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Public wrapper around a CreditMemo engine. Every property and method forwards to qbEngine, and
 * each QbException2 the engine raises is rethrown as DorvaVelException, so callers only see the
 * wrapper's checked type.
 */
public class Creditmemo implements TxnOwner, Serializable {
  private transient String about = null;

  public String getAbout() {
    // The text is rebuilt on each call from the edition name that ProductInfo supplies. The about
    // field is not consulted, so the result follows the edition at run time rather than any stored
    // value.
    return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName()
      + " Edition - www.vendor.example";
  }

  public void setAbout(String value) { /* Read-only property */ }

  
  // Constants

  public static final int cmDontCare = 0;
  /**
   * These values match the ints that setQBConnectionMode stores without checking. The constructor
   * starts the engine at 0, which is the same value as cmDontCare.
   */
  public static final int cmSingleUserMode = 1;
  public static final int cmMultiUserMode = 2;

  /**
   * The single engine this wrapper owns, created once in the constructor and never replaced by the
   * shown code. Unlike about and eventListener it is not transient, so default Java serialization
   * would include it with this object.
   */
  private CreditMemo qbEngine = null;
  /**
   * Holds at most one listener. Being transient, it is not carried through serialization, so a
   * deserialized instance starts with no listener and the fire methods do nothing.
   */
  private transient CreditmemoEventListener eventListener = null;

  /**
   * Delegates with a null key, so the license check below receives null.
   */
  public Creditmemo() {
    this((String) null);
  }

  public Creditmemo(String key) {
    // This check runs before the engine exists. If it completes abruptly, no engine is created and
    // the object is never returned.
    KeyGenerator.checkLicense(35, key);
    try {
      // The engine receives this wrapper in two constructor arguments, and the class implements
      // TxnOwner for that role. The active flag is set true just after this and set back to false
      // once the defaults are loaded.
      qbEngine = new CreditMemo(this, this);
      ((BaseSession) qbEngine).active = true;
      // The boolean passed here is true only when ProductInfo reports edition code 74, and false
      // for any other code.
      qbEngine.applyOption(ProductInfo.getEditionCode() == 74);
      // The defaults go through the engine's own setters, not through clearAll. If any of these
      // setters throws QbException2, the empty catch below swallows it and the later defaults are
      // skipped. The active flag is still reset to false afterwards.
      qbEngine.setArAccountName("");
      qbEngine.setArAccountId("");
      qbEngine.setBillAddress("");
      qbEngine.setCustomerName("");
      qbEngine.setCustomerId("");
      qbEngine.setCustomerMessageName("");
      qbEngine.setCustomerMessageId("");
      qbEngine.setDueDate("");
      // Both booleans start false. includeLinkedTxns is likewise forced to false by a direct field
      // write just after this.
      qbEngine.setPending(false);
      qbEngine.setToBePrinted(false);
      ((BaseRequestObject) qbEngine).includeLinkedTxns = false;
      qbEngine.setMemo("");
      qbEngine.setPoNumber("");
      // This clears the stored response text, which getQBResponseAggregate later reads directly
      // from the engine's response field.
      qbEngine.setResponse("");
      // The connection string starts empty. Straight after this, connectionMode is written as 0
      // (cmDontCare) directly on the field, with no engine check.
      qbEngine.setConnectionString("");
      ((QBConnection) qbEngine).connectionMode = 0;
      qbEngine.setRefNumber("");
      qbEngine.setSalesRepName("");
      qbEngine.setSalesRepId("");
      qbEngine.setShipDate("");
      qbEngine.setShipMethodName("");
      qbEngine.setShipMethodId("");
      qbEngine.setShipAddress("");
      qbEngine.setTaxItemName("");
      qbEngine.setTaxItemId("");
      qbEngine.setTermsName("");
      qbEngine.setTermsId("");
      qbEngine.setTxnDate("");
    }
    catch (QbException2 ex) {
    }
    ((BaseSession) qbEngine).active = false;
  }

  
  // CreditMemo-specific properties

  public String getARAccountName() {
    return qbEngine.getArAccountName();
  }

  public void setARAccountName(String pARAccountName) throws DorvaVelException {
    try { qbEngine.setArAccountName(pARAccountName); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getARAccountId() {
    return qbEngine.getArAccountId();
  }

  public void setARAccountId(String pARAccountId) throws DorvaVelException {
    try { qbEngine.setArAccountId(pARAccountId); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  /**
   * itemIndex is passed to the engine unchanged. Any QbException2 from the engine comes back as
   * DorvaVelException.
   */
  public String getItemName(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getItemRefFullName(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemName(int itemIndex, String pItemName) throws DorvaVelException {
    try { qbEngine.setItemRefFullName(itemIndex, pItemName); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getItemId(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getItemRef(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemId(int itemIndex, String pItemId) throws DorvaVelException {
    try { qbEngine.setItemRef(itemIndex, pItemId); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  /**
   * Line amounts, quantities, rates and rate percents are all plain ints both ways. This class
   * applies no scaling or rounding, so the meaning of a value is whatever the engine assigns.
   */
  public int getItemAmount(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getAmount(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemAmount(int itemIndex, int pItemAmount) throws DorvaVelException {
    try { qbEngine.setAmount(itemIndex, pItemAmount); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getItemClassName(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getClassRefFullName(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemClassName(int itemIndex, String pItemClassName) throws DorvaVelException {
    try { qbEngine.setClassRefFullName(itemIndex, pItemClassName); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getItemClassId(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getClassRef(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemClassId(int itemIndex, String pItemClassId) throws DorvaVelException {
    try { qbEngine.setClassRef(itemIndex, pItemClassId); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  /**
   * The line count comes from the engine's getLineCount, and the itemIndex arguments of the
   * per-line accessors are forwarded unchanged against those lines.
   */
  public int getItemCount() {
    return qbEngine.getLineCount();
  }

  public void setItemCount(int pItemCount) throws DorvaVelException {
    try { qbEngine.deleteLine(pItemCount); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getItemDescription(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getDesc(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemDescription(int itemIndex, String pItemDescription) throws DorvaVelException {
    try { qbEngine.setDesc(itemIndex, pItemDescription); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getItemGroupName(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getItemGroupRefFullName(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemGroupName(int itemIndex, String pItemGroupName) throws DorvaVelException {
    try { qbEngine.setItemGroupRefFullName(itemIndex, pItemGroupName); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getItemGroupId(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getItemGroupRef(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemGroupId(int itemIndex, String pItemGroupId) throws DorvaVelException {
    try { qbEngine.setItemGroupRef(itemIndex, pItemGroupId); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public int getItemQuantity(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getQuantity(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemQuantity(int itemIndex, int pItemQuantity) throws DorvaVelException {
    try { qbEngine.setQuantity(itemIndex, pItemQuantity); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public int getItemRate(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getRate(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemRate(int itemIndex, int pItemRate) throws DorvaVelException {
    try { qbEngine.setRate(itemIndex, pItemRate); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public int getItemRatePercent(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getRatePercent(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemRatePercent(int itemIndex, int pItemRatePercent) throws DorvaVelException {
    try { qbEngine.setRatePercent(itemIndex, pItemRatePercent); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getItemPriceLevelId(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getPriceLevelRef(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemPriceLevelId(int itemIndex, String pItemPriceLevelId) throws DorvaVelException {
    try { qbEngine.setPriceLevelRef(itemIndex, pItemPriceLevelId); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getItemPriceLevelName(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getPriceLevelRefFullName(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemPriceLevelName(int itemIndex, String pItemPriceLevelName) throws DorvaVelException {
    try { qbEngine.setPriceLevelRefFullName(itemIndex, pItemPriceLevelName); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getItemTaxCodeId(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getSalesTaxCodeRef(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemTaxCodeId(int itemIndex, String pItemTaxCodeId) throws DorvaVelException {
    try { qbEngine.setSalesTaxCodeRef(itemIndex, pItemTaxCodeId); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getItemTaxCodeName(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getSalesTaxCodeRefFullName(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemTaxCodeName(int itemIndex, String pItemTaxCodeName) throws DorvaVelException {
    try { qbEngine.setSalesTaxCodeRefFullName(itemIndex, pItemTaxCodeName); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getItemServiceDate(int itemIndex) throws DorvaVelException {
    try { return qbEngine.getServiceDate(itemIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setItemServiceDate(int itemIndex, String pItemServiceDate) throws DorvaVelException {
    try { qbEngine.setServiceDate(itemIndex, pItemServiceDate); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getBillingAddress() {
    return qbEngine.getBillAddress();
  }

  public void setBillingAddress(String pBillingAddress) throws DorvaVelException {
    try { qbEngine.setBillAddress(pBillingAddress); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getCustomerName() {
    return qbEngine.getCustomerName();
  }

  public void setCustomerName(String pCustomerName) throws DorvaVelException {
    try { qbEngine.setCustomerName(pCustomerName); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getCustomerId() {
    return qbEngine.getCustomerId();
  }

  public void setCustomerId(String pCustomerId) throws DorvaVelException {
    try { qbEngine.setCustomerId(pCustomerId); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getCustomerMessageName() {
    return qbEngine.getCustomerMessageName();
  }

  public void setCustomerMessageName(String pCustomerMessageName) throws DorvaVelException {
    try { qbEngine.setCustomerMessageName(pCustomerMessageName); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getCustomerMessageId() {
    return qbEngine.getCustomerMessageId();
  }

  public void setCustomerMessageId(String pCustomerMessageId) throws DorvaVelException {
    try { qbEngine.setCustomerMessageId(pCustomerMessageId); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getDueDate() {
    return qbEngine.getDueDate();
  }

  public void setDueDate(String pDueDate) throws DorvaVelException {
    try { qbEngine.setDueDate(pDueDate); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public boolean isIsPending() {
    return qbEngine.isPending();
  }

  public void setIsPending(boolean pIsPending) throws DorvaVelException {
    try { qbEngine.setPending(pIsPending); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public boolean isIsToBePrinted() {
    return qbEngine.isToBePrinted();
  }

  public void setIsToBePrinted(boolean pIsToBePrinted) throws DorvaVelException {
    try { qbEngine.setToBePrinted(pIsToBePrinted); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  /**
   * The linked transaction list is read-only here: no setter exists, and each getLinkedTxn* call
   * forwards its index unchanged. The engine's overloaded getters take an int, as in
   * getTxnDate(int) and getRefNumber(int), which keeps them apart from the no-argument versions
   * used for this memo's own date and number.
   */
  public int getLinkedTxnCount() {
    return qbEngine.getTxnCount();
  }

  public String getLinkedTxnAmount(int linkedTxnIndex) throws DorvaVelException {
    try { return qbEngine.getTxnAmount(linkedTxnIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getLinkedTxnDate(int linkedTxnIndex) throws DorvaVelException {
    try { return qbEngine.getTxnDate(linkedTxnIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getLinkedTxnId(int linkedTxnIndex) throws DorvaVelException {
    try { return qbEngine.getTxnID(linkedTxnIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getLinkedTxnLinkType(int linkedTxnIndex) throws DorvaVelException {
    try { return qbEngine.getLinkType(linkedTxnIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getLinkedTxnRefNumber(int linkedTxnIndex) throws DorvaVelException {
    try { return qbEngine.getRefNumber(linkedTxnIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getLinkedTxnType(int linkedTxnIndex) throws DorvaVelException {
    try { return qbEngine.getTxnType(linkedTxnIndex); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public boolean isIncludeLinkedTxns() {
    // This reads the engine's public field directly instead of calling an engine method, so it
    // reflects the last value set here or by the constructor.
    return ((BaseRequestObject) qbEngine).includeLinkedTxns;
  }

  /**
   * This writes the field directly, so no engine check runs and nothing here throws
   * DorvaVelException.
   */
  public void setIncludeLinkedTxns(boolean pIncludeLinkedTxns) throws DorvaVelException {
    ((BaseRequestObject) qbEngine).includeLinkedTxns = pIncludeLinkedTxns;
  }

  public String getMemo() {
    return qbEngine.getMemo();
  }

  public void setMemo(String pMemo) throws DorvaVelException {
    try { qbEngine.setMemo(pMemo); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getPONumber() {
    return qbEngine.getPoNumber();
  }

  public void setPONumber(String pPONumber) throws DorvaVelException {
    try { qbEngine.setPoNumber(pPONumber); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  /**
   * The add request XML is produced by toAddXml each time this getter is called, so it reflects
   * the properties as they stand at that moment. No QbException2 can reach this wrapper from the
   * call, since none is declared or caught.
   */
  public String getQBAddRequestAggregate() {
    return qbEngine.toAddXml();
  }

  public String getQBResponseAggregate() {
    // The getter reads the raw response field, while the setter below goes through setResponse,
    // whose checks can raise QbException2. A value stored by the setter may therefore come back in
    // whatever form the engine keeps in that field.
    return ((QbxmlMessage) qbEngine).response;
  }

  public void setQBResponseAggregate(String pQBResponseAggregate) throws DorvaVelException {
    try { qbEngine.setResponse(pQBResponseAggregate); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  
  // Connection properties

  public String getQBConnectionString() {
    // The connection string is read straight from the engine field, while writes go through
    // setConnectionString and can fail with QbException2.
    return qbEngine.connectionString;
  }

  public void setQBConnectionString(String pQBConnectionString) throws DorvaVelException {
    try { qbEngine.setConnectionString(pQBConnectionString); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getQBOpenCompanyFile() {
    // Each read calls queryVersionInfo on the engine, and the result is returned as-is with
    // nothing cached in this class.
    return qbEngine.queryVersionInfo();
  }

  public int getQBConnectionMode() {
    // The mode is a raw int field. The setter below stores any value, for example 5, without
    // comparing it to the three cm constants.
    return ((QBConnection) qbEngine).connectionMode;
  }

  public void setQBConnectionMode(int pQBConnectionMode) throws DorvaVelException {
    ((QBConnection) qbEngine).connectionMode = pQBConnectionMode;
  }

  public String getQBRequestId() {
    // Request id reads and writes both touch messageSetId directly, so setting it never raises an
    // exception despite the declared throws clause.
    return ((QBConnection) qbEngine).messageSetId;
  }

  public void setQBRequestId(String pQBRequestId) throws DorvaVelException {
    ((QBConnection) qbEngine).messageSetId = pQBRequestId;
  }

  public String getQBXMLVersion() {
    // The version getter reads the qbxmlVersion field, but the setter goes through
    // setQbxmlVersion, so only writes are subject to engine checks.
    return ((QBConnection) qbEngine).qbxmlVersion;
  }

  public void setQBXMLVersion(String pQBXMLVersion) throws DorvaVelException {
    try { qbEngine.setQbxmlVersion(pQBXMLVersion); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  
  public String getRefId() {
    // getTxnId() with no argument gives this memo's id. getTxnID(int), used by getLinkedTxnId,
    // addresses an entry in the linked transaction list instead.
    return qbEngine.getTxnId();
  }

  public String getRefNumber() {
    // The no-argument getRefNumber returns this memo's reference number, while the int overload
    // serves getLinkedTxnRefNumber.
    return qbEngine.getRefNumber();
  }

  public void setRefNumber(String pRefNumber) throws DorvaVelException {
    try { qbEngine.setRefNumber(pRefNumber); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getSalesRepName() {
    return qbEngine.getSalesRepName();
  }

  public void setSalesRepName(String pSalesRepName) throws DorvaVelException {
    try { qbEngine.setSalesRepName(pSalesRepName); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getSalesRepId() {
    return qbEngine.getSalesRepId();
  }

  public void setSalesRepId(String pSalesRepId) throws DorvaVelException {
    try { qbEngine.setSalesRepId(pSalesRepId); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  /**
   * The tax total, the subtotal and the total amount are read-only ints computed or held by the
   * engine, with no setter in this class.
   */
  public int getSalesTaxTotal() {
    return qbEngine.getSalesTaxTotal();
  }

  public String getShipDate() {
    return qbEngine.getShipDate();
  }

  public void setShipDate(String pShipDate) throws DorvaVelException {
    try { qbEngine.setShipDate(pShipDate); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getShipMethodName() {
    return qbEngine.getShipMethodName();
  }

  public void setShipMethodName(String pShipMethodName) throws DorvaVelException {
    try { qbEngine.setShipMethodName(pShipMethodName); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getShipMethodId() {
    return qbEngine.getShipMethodId();
  }

  public void setShipMethodId(String pShipMethodId) throws DorvaVelException {
    try { qbEngine.setShipMethodId(pShipMethodId); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getShippingAddress() {
    return qbEngine.getShipAddress();
  }

  public void setShippingAddress(String pShippingAddress) throws DorvaVelException {
    try { qbEngine.setShipAddress(pShippingAddress); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public int getSubtotal() {
    return qbEngine.getSubtotal();
  }

  public String getTaxItemName() {
    return qbEngine.getTaxItemName();
  }

  public void setTaxItemName(String pTaxItemName) throws DorvaVelException {
    try { qbEngine.setTaxItemName(pTaxItemName); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getTaxItemId() {
    return qbEngine.getTaxItemId();
  }

  public void setTaxItemId(String pTaxItemId) throws DorvaVelException {
    try { qbEngine.setTaxItemId(pTaxItemId); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getTermsName() {
    return qbEngine.getTermsName();
  }

  public void setTermsName(String pTermsName) throws DorvaVelException {
    try { qbEngine.setTermsName(pTermsName); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getTermsId() {
    return qbEngine.getTermsId();
  }

  public void setTermsId(String pTermsId) throws DorvaVelException {
    try { qbEngine.setTermsId(pTermsId); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public int getTotalAmount() {
    return qbEngine.getTotalAmount();
  }

  public String getTransactionDate() {
    // The no-argument getTxnDate gives this memo's date. getLinkedTxnDate uses the int overload
    // instead.
    return qbEngine.getTxnDate();
  }

  public void setTransactionDate(String pTransactionDate) throws DorvaVelException {
    try { qbEngine.setTxnDate(pTransactionDate); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  
  // Methods

  public String config(String configurationString) throws DorvaVelException {
    // The configuration string is passed to handleString unchanged, and its return value goes back
    // to the caller. Any QbException2 becomes DorvaVelException.
    try { return qbEngine.handleString(configurationString); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void add() throws DorvaVelException {
    // add, delete and get each trigger one engine send call, and they rely on the connection and
    // property state already set on the engine.
    try { qbEngine.sendAdd(); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void delete() throws DorvaVelException {
    try { qbEngine.sendDelete(); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  /**
   * The argument is passed to sendGet exactly as given, with no parsing or validation in this
   * class.
   */
  public void get(String mODEnumeration) throws DorvaVelException {
    try { qbEngine.sendGet(mODEnumeration); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void reset() throws DorvaVelException {
    // clearAll is a separate engine operation from the constructor's default loading, which uses
    // the individual setters instead.
    try { qbEngine.clearAll(); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void openQBConnection() throws DorvaVelException {
    // Opening and closing map one-to-one onto connect and disconnect. This class keeps no flag of
    // its own recording whether a connection is open.
    try { qbEngine.connect(); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void closeQBConnection() throws DorvaVelException {
    try { qbEngine.disconnect(); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void AXMImport(String axmString) throws DorvaVelException {
    try { qbEngine.importXml(axmString); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String AXMExport() throws DorvaVelException {
    try { return qbEngine.exportXml(); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void webExport(Object dOMNode) throws DorvaVelException {
    // The node is typed as Object and handed to exportSelf without a cast or check here, so any
    // type mismatch surfaces from the engine.
    try { qbEngine.exportSelf(dOMNode); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String checkRequestStatus(String requestId) throws DorvaVelException {
    try { return qbEngine.checkRequestStatus(requestId); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public String getCustomField(String fieldName) throws DorvaVelException {
    try { return qbEngine.getCustomField(fieldName); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void setCustomField(String fieldName, String fieldValue) throws DorvaVelException {
    // Custom fields are written through setAttribute but read back through getCustomField. Both
    // receive fieldName unchanged.
    try { qbEngine.setAttribute(fieldName, fieldValue); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void cancel() throws DorvaVelException {
    try { qbEngine.cancel(); }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  }

  public void writeObject(ObjectOutputStream oos) throws IOException {
  }

  public void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
  }

  
  // Event firing methods

  public void fireError(int errorCode, String description) {
    // A new event is built on each call, with this wrapper as its source. Any Throwable the
    // listener throws is discarded, so the code that called fireError carries on. With no listener
    // registered, the method does nothing.
    if (this.eventListener != null) {
      CreditmemoErrorEvent e = new CreditmemoErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      try { eventListener.error(e); } catch (Throwable t) { }
    }
  }

  public void fireStatus(String message) {
    if (this.eventListener != null) {
      // Same pattern as fireError, but the event carries only the message text.
      CreditmemoStatusEvent e = new CreditmemoStatusEvent(this);
      e.message = message;
      try { eventListener.status(e); } catch (Throwable t) { }
    }
  }

  public void fireWarning(int code, String description) {
    if (this.eventListener != null) {
      // The warning event stores the number in a field named code, whereas the error event uses
      // errorCode. Listeners must read the field that matches each event type.
      CreditmemoWarningEvent e = new CreditmemoWarningEvent(this);
      e.code = code;
      e.description = description;
      try { eventListener.warning(e); } catch (Throwable t) { }
    }
  }

  
  // EventListener-related methods

  public synchronized void addCreditmemoEventListener(CreditmemoEventListener listener) throws TooManyListenersException {
    // Registering replaces any earlier listener, so only the most recent one receives events. This
    // body never throws the declared TooManyListenersException.
    this.eventListener = listener;
  }

  public synchronized void removeCreditmemoEventListener(CreditmemoEventListener listener) {
    // The listener is cleared only when the argument is the same reference as the stored one
    // (compared with ==, not equals). Passing any other object leaves the current listener in
    // place.
    if (this.eventListener == listener) this.eventListener = null;
  }

}
