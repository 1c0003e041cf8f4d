/*
 * Presents a sales receipt as a set of header properties, indexed line-item properties and request
 * actions, all carried out by a single SalesReceipt engine held in the engine field. The keyed
 * constructor checks the license, creates the engine with this object passed as both of its
 * arguments, and loads default values while the engine's active flag is raised. Header reads
 * mostly call engine getters, but a few read public engine fields directly while their writes go
 * through engine setters. Actions such as add, delete, get, openQBConnection and closeQBConnection
 * each make one engine call. fireError, fireStatus and fireWarning wrap their arguments in event
 * objects for the one registered listener.
 */
package dorvavel;

import ZalveVik.KeyGenerator;
import ZalveVik.QbException2;
import ZalveVik.QbxmlLineValue;
import ZalveVik.SalesReceipt;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * A thin wrapper around a SalesReceipt engine. Every property and action delegates to it, and each
 * engine QbException2 is rethrown as DorvaVelException with the original as its cause. Property
 * getters that take no index never throw.
 */
public class Salesreceipt implements QbxmlLineValue, Serializable {
  private transient String label = null;


  /**
   * The text is rebuilt on every call from fixed parts plus ProductInfo.getEditionName(), so only
   * the edition can change what comes back.
   */
  public String getAbout() {
    return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() +
          " Edition - www.vendor.example";
  }

  /**
   * The about text is read-only in effect: getAbout computes it on each call, and this body stores
   * nothing.
   */
  public void setAbout(String aboutStr) {
  }


  /**
   * These three values are the modes the constructor and setQBConnectionMode work with; the
   * constructor starts the engine at cmDontCare (0), and setQBConnectionMode writes any int
   * unchecked, so 5 would be stored as is.
   */
  public static final int cmDontCare = 0;

  public static final int cmSingleUserMode = 1;

  public static final int cmMultiUserMode = 2;

  /**
   * Every property and action dereferences this field, and only the constructor assigns it.
   */
  private SalesReceipt engine = null;
  /**
   * Passes a null key, so the license check below runs with null and the same defaults are loaded
   * as for a keyed instance.
   */
  public Salesreceipt() {
    this(null);
  }

  public Salesreceipt(String key) {
    // The license check runs first, before any engine exists, and is given the fixed product
    // number 42 along with the caller's key.
    KeyGenerator.checkLicense(42, key);

    try {
      // This object is passed in both engine constructor positions.
      engine = new SalesReceipt(this,this);

      //initialize param and cfg props
      engine.active = true; //set internal active flag
      // The option flag is true only when the edition code equals 74, and false for every other
      // edition.
      engine.applyOption((ProductInfo.getEditionCode() == 74));
      {
  	    // Every header string starts as "" and both flags start as false. These setters can throw
  	    // QbException2; the catch below is empty, so a throw stops the remaining defaults and
  	    // construction still completes.
  	    engine.setBillAddress("");
        engine.setCheckNumber("");
        engine.setCustomerName("");
  	    engine.setCustomerId("");
  	    engine.setCustomerMessageName("");
  	    engine.setCustomerMessageId("");
  	    engine.setDepositAccountId("");
  	    engine.setDepositAccountName("");
  	    engine.setDueDate("");
  	    engine.setIsPending(false);
  	    engine.setToBePrinted(false);
  	    engine.setMemo("");
  	    engine.setPaymentMethodId("");
  	    engine.setPaymentMethodName("");
  	    engine.setResponse("");
  	    engine.setConnectionString("");
  	    // The connection mode is written straight into the engine field with no setter, and it
  	    // starts at cmDontCare.
  	    engine.connectionMode = cmDontCare;
  	    engine.setRefNumber("");
  	    engine.setSalesRepName("");
  	    engine.setSalesRepId("");
  	    engine.setShipDate("");
  	    engine.setShipMethodName("");
  	    engine.setShipMethodId("");
  	    engine.setShipAddress("");
  	    engine.setTaxItemName("");
  	    engine.setTaxItemId("");
  	    engine.setTxnDate("");
  	}
    } catch(QbException2 x) {
    }

    // This sits outside the try, so active is cleared even if a default setter threw. The flag is
    // raised only while the defaults load.
    engine.active = false; //clear internal active flag
  }

  /**
   * Line-item accessors take a zero-or-greater line index picked by the caller. Range checks
   * belong to the engine, and a bad index surfaces as DorvaVelException. Each Name and Id property
   * here maps to an engine Ref or RefFullName method, not to one named alike.
   */
  public String getItemName(int lineindex) throws DorvaVelException {
    try {
      // Reads the item's full name through the engine's RefFullName getter for this line; an index
      // the engine rejects becomes DorvaVelException.
      return engine.getItemRefFullName(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemName(int lineindex, String ItemName) throws DorvaVelException {
    try {
      engine.setItemRefFullName(lineindex, ItemName);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String getItemId(int lineindex) throws DorvaVelException {
    try {
      // Reads the Ref value, not the full name. Id and Name are kept by separate engine methods,
      // and this class does not keep them in step.
      return engine.getItemRef(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemId(int lineindex, String ItemId) throws DorvaVelException {
    try {
      engine.setItemRef(lineindex, ItemId);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public int getItemAmount(int lineindex) throws DorvaVelException {
    try {
      // Amount is an int here and is passed through unchanged, with no scaling or rounding in this
      // class.
      return engine.getAmount(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemAmount(int lineindex, int ItemAmount) throws DorvaVelException {
    try {
      engine.setAmount(lineindex, ItemAmount);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String getItemClassName(int lineindex) throws DorvaVelException {
    try {
      // Class name and class Id follow the same Name to RefFullName and Id to Ref split as the
      // item accessors.
      return engine.getClassRefFullName(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemClassName(int lineindex, String ItemClassName) throws DorvaVelException {
    try {
      engine.setClassRefFullName(lineindex, ItemClassName);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String getItemClassId(int lineindex) throws DorvaVelException {
    try {
      return engine.getClassRef(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemClassId(int lineindex, String ItemClassId) throws DorvaVelException {
    try {
      engine.setClassRef(lineindex, ItemClassId);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public int getItemCount() {
    // Reads the engine's line count. It declares no exception and catches none, so callers can
    // read it without a try block.
    return engine.getLineCount();
  }

  public void setItemCount(int lineindex) throws DorvaVelException {
    try {
      // The argument is handed to deleteLine as a line index, not stored as a count. For example,
      // setItemCount(1) asks the engine to delete the line at index 1.
      engine.deleteLine(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String getItemDescription(int lineindex) throws DorvaVelException {
    try {
      // Description maps to the engine's Desc getter for this line.
      return engine.getDesc(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemDescription(int lineindex, String ItemDescription) throws DorvaVelException {
    try {
      engine.setDesc(lineindex, ItemDescription);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String getItemGroupName(int lineindex) throws DorvaVelException {
    try {
      // Group name and group Id form their own Ref and RefFullName pair, separate from the plain
      // item pair above.
      return engine.getItemGroupRefFullName(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemGroupName(int lineindex, String ItemGroupName) throws DorvaVelException {
    try {
      engine.setItemGroupRefFullName(lineindex, ItemGroupName);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String getItemGroupId(int lineindex) throws DorvaVelException {
    try {
      return engine.getItemGroupRef(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemGroupId(int lineindex, String ItemGroupId) throws DorvaVelException {
    try {
      engine.setItemGroupRef(lineindex, ItemGroupId);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public int getItemQuantity(int lineindex) throws DorvaVelException {
    try {
      // Quantity, rate and rate percent are int values passed straight through; any rule linking
      // them to amount is left to the engine.
      return engine.getQuantity(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemQuantity(int lineindex, int ItemQuantity) throws DorvaVelException {
    try {
      engine.setQuantity(lineindex, ItemQuantity);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public int getItemRate(int lineindex) throws DorvaVelException {
    try {
      return engine.getRate(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemRate(int lineindex, int ItemRate) throws DorvaVelException {
    try {
      engine.setRate(lineindex, ItemRate);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public int getItemRatePercent(int lineindex) throws DorvaVelException {
    try {
      return engine.getRatePercent(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemRatePercent(int lineindex, int ItemRatePercent) throws DorvaVelException {
    try {
      engine.setRatePercent(lineindex, ItemRatePercent);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String getItemPriceLevelId(int lineindex) throws DorvaVelException {
    try {
      // Price level Id maps to PriceLevelRef and price level name maps to PriceLevelRefFullName.
      return engine.getPriceLevelRef(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemPriceLevelId(int lineindex, String ItemPriceLevelId) throws DorvaVelException {
    try {
      engine.setPriceLevelRef(lineindex, ItemPriceLevelId);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String getItemPriceLevelName(int lineindex) throws DorvaVelException {
    try {
      return engine.getPriceLevelRefFullName(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemPriceLevelName(int lineindex, String ItemPriceLevelName) throws DorvaVelException {
    try {
      engine.setPriceLevelRefFullName(lineindex, ItemPriceLevelName);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String getItemTaxCodeId(int lineindex) throws DorvaVelException {
    try {
      // Tax code properties map to the engine's SalesTaxCodeRef pair. They are per line, separate
      // from the header-level TaxItem pair further down.
      return engine.getSalesTaxCodeRef(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemTaxCodeId(int lineindex, String ItemTaxCodeId) throws DorvaVelException {
    try {
      engine.setSalesTaxCodeRef(lineindex, ItemTaxCodeId);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String getItemTaxCodeName(int lineindex) throws DorvaVelException {
    try {
      return engine.getSalesTaxCodeRefFullName(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemTaxCodeName(int lineindex, String ItemTaxCodeName) throws DorvaVelException {
    try {
      engine.setSalesTaxCodeRefFullName(lineindex, ItemTaxCodeName);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String getItemServiceDate(int lineindex) throws DorvaVelException {
    try {
      // Service date is kept as a String, and any format check is the engine's.
      return engine.getServiceDate(lineindex);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setItemServiceDate(int lineindex, String ItemServiceDate) throws DorvaVelException {
    try {
      engine.setServiceDate(lineindex, ItemServiceDate);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getBillingAddress() {
    // The billing address maps to the engine's BillAddress, which the constructor set to "".
    return engine.getBillAddress();
  }

  public void setBillingAddress(String BillingAddress) throws DorvaVelException {
    try {
      engine.setBillAddress(BillingAddress);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getCCAggregate() {
    // Credit-card transaction details cross this boundary as one XML string in both directions.
    return engine.getCreditCardTxnInfoXml();
  }

  public void setCCAggregate(String CCAggregate) throws DorvaVelException {
    try {
      engine.setCreditCardTxnInfoXml(CCAggregate);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getCheckNumber() {
    return engine.getCheckNumber();
  }

  public void setCheckNumber(String CheckNumber) throws DorvaVelException {
    try {
      engine.setCheckNumber(CheckNumber);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getCustomerName() {
    return engine.getCustomerName();
  }

  public void setCustomerName(String CustomerName) throws DorvaVelException {
    try {
      engine.setCustomerName(CustomerName);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getCustomerId() {
    return engine.getCustomerId();
  }

  public void setCustomerId(String CustomerId) throws DorvaVelException {
    try {
      engine.setCustomerId(CustomerId);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getCustomerMessageName() {
    return engine.getCustomerMessageName();
  }

  public void setCustomerMessageName(String CustomerMessageName) throws DorvaVelException {
    try {
      engine.setCustomerMessageName(CustomerMessageName);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getCustomerMessageId() {
    return engine.getCustomerMessageId();
  }

  public void setCustomerMessageId(String CustomerMessageId) throws DorvaVelException {
    try {
      engine.setCustomerMessageId(CustomerMessageId);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getDepositToAccountId() {
    return engine.getDepositAccountId();
  }

  public void setDepositToAccountId(String DepositToAccountId) throws DorvaVelException {
    try {
      engine.setDepositAccountId(DepositToAccountId);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getDepositToAccountName() {
    return engine.getDepositAccountName();
  }

  public void setDepositToAccountName(String DepositToAccountName) throws DorvaVelException {
    try {
      engine.setDepositAccountName(DepositToAccountName);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getDueDate() {
    return engine.getDueDate();
  }

  public void setDueDate(String DueDate) throws DorvaVelException {
    try {
      engine.setDueDate(DueDate);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public boolean isIsPending() {
    // The engine's getter is named isPending, and this wrapper adds a second "Is".
    return engine.isPending();
  }

  public void setIsPending(boolean IsPending) throws DorvaVelException {
    try {
      engine.setIsPending(IsPending);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public boolean isIsToBePrinted() {
    // The to-be-printed flag starts false from the constructor defaults.
    return engine.isToBePrinted();
  }

  public void setIsToBePrinted(boolean IsToBePrinted) throws DorvaVelException {
    try {
      engine.setToBePrinted(IsToBePrinted);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getMemo() {
    return engine.getMemo();
  }

  public void setMemo(String Memo) throws DorvaVelException {
    try {
      engine.setMemo(Memo);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getPaymentMethodId() {
    return engine.getPaymentMethodId();
  }

  public void setPaymentMethodId(String PaymentMethodId) throws DorvaVelException {
    try {
      engine.setPaymentMethodId(PaymentMethodId);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getPaymentMethodName() {
    return engine.getPaymentMethodName();
  }

  public void setPaymentMethodName(String PaymentMethodName) throws DorvaVelException {
    try {
      engine.setPaymentMethodName(PaymentMethodName);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getQBAddRequestAggregate() {
    // Builds the add request XML from the current field values on each call; nothing is cached
    // here.
    return engine.toAddXml();
  }


  public String getQBResponseAggregate() {
    // Reads the engine's response field directly, while writes go through setResponse and can
    // throw.
    return engine.response;
  }

  public void setQBResponseAggregate(String QBResponseAggregate) throws DorvaVelException {
    try {
      engine.setResponse(QBResponseAggregate);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getQBConnectionString() {
    // Like the response, the connection string is read from an engine field but written through an
    // engine setter.
    return engine.connectionString;
  }

  public void setQBConnectionString(String QBConnectionString) throws DorvaVelException {
    try {
      engine.setConnectionString(QBConnectionString);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getQBOpenCompanyFile() {
    // The value comes from the engine's queryVersionInfo call each time it is read.
    return engine.queryVersionInfo();
  }


  public int getQBConnectionMode() {
    // Returns the raw engine field, so it can hold a value outside the three cm constants if one
    // was written.
    return engine.connectionMode;
  }

  public void setQBConnectionMode(int QBConnectionMode) throws DorvaVelException {
    try {
      // The constant-false throw never runs; it gives the try block a QbException2 throw site, so
      // Java accepts the shared catch clause even though the field write cannot throw it.
      if (false) {
        throw (QbException2) null;
      }
      engine.connectionMode = QBConnectionMode;

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getQBRequestId() {
    // The request Id is the engine's messageSetId field, read and written directly with no setter.
    return engine.messageSetId;
  }

  public void setQBRequestId(String QBRequestId) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      engine.messageSetId = QBRequestId;

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getQBXMLVersion() {
    // The version is read from an engine field but written through setQbxmlVersion, which can
    // reject a value.
    return engine.qbxmlVersion;
  }

  public void setQBXMLVersion(String QBXMLVersion) throws DorvaVelException {
    try {
      engine.setQbxmlVersion(QBXMLVersion);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getQBUpdateRequestAggregate() {
    // Builds the update request XML from the current fields; it is the modify counterpart of the
    // add aggregate.
    return engine.toModXml();
  }



  public String getRefId() {
    // This returns the engine's TxnId, and the class offers no setter for it.
    return engine.getTxnId();
  }


  public String getRefNumber() {
    return engine.getRefNumber();
  }

  public void setRefNumber(String RefNumber) throws DorvaVelException {
    try {
      engine.setRefNumber(RefNumber);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getSalesRepName() {
    return engine.getSalesRepName();
  }

  public void setSalesRepName(String SalesRepName) throws DorvaVelException {
    try {
      engine.setSalesRepName(SalesRepName);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getSalesRepId() {
    return engine.getSalesRepId();
  }

  public void setSalesRepId(String SalesRepId) throws DorvaVelException {
    try {
      engine.setSalesRepId(SalesRepId);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public int getSalesTaxTotal() {
    // The totals (this one, subtotal and total amount) are read-only ints that the engine
    // computes.
    return engine.getSalesTaxTotal();
  }


  public String getShipDate() {
    return engine.getShipDate();
  }

  public void setShipDate(String ShipDate) throws DorvaVelException {
    try {
      engine.setShipDate(ShipDate);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getShipMethodName() {
    return engine.getShipMethodName();
  }

  public void setShipMethodName(String ShipMethodName) throws DorvaVelException {
    try {
      engine.setShipMethodName(ShipMethodName);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getShipMethodId() {
    return engine.getShipMethodId();
  }

  public void setShipMethodId(String ShipMethodId) throws DorvaVelException {
    try {
      engine.setShipMethodId(ShipMethodId);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getShippingAddress() {
    return engine.getShipAddress();
  }

  public void setShippingAddress(String ShippingAddress) throws DorvaVelException {
    try {
      engine.setShipAddress(ShippingAddress);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public int getSubtotal() {
    return engine.getSubtotal();
  }


  public String getTaxItemName() {
    return engine.getTaxItemName();
  }

  public void setTaxItemName(String TaxItemName) throws DorvaVelException {
    try {
      engine.setTaxItemName(TaxItemName);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String getTaxItemId() {
    return engine.getTaxItemId();
  }

  public void setTaxItemId(String TaxItemId) throws DorvaVelException {
    try {
      engine.setTaxItemId(TaxItemId);

    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public int getTotalAmount() {
    // The value is read from the engine's getTotalAmountLength.
    return engine.getTotalAmountLength();
  }


  public String getTransactionDate() {
    return engine.getTxnDate();
  }

  public void setTransactionDate(String TransactionDate) throws DorvaVelException {
    try {
      engine.setTxnDate(TransactionDate);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public String config(String cfgstr) throws DorvaVelException {
    try {
      // The configuration string goes to handleString unchanged, and its result is returned to the
      // caller.
      return engine.handleString(cfgstr);
    } catch(QbException2 x) {
      throw new DorvaVelException(x);
    }
  }



  /**
   * Sends an add request built from the current fields; engine failures come back as
   * DorvaVelException.
   */
  public void add() throws DorvaVelException {
    try {
      engine.sendAdd();
    } catch (QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void delete() throws DorvaVelException {
    try {
      // Sends the engine's delete request; no arguments are passed from here.
      engine.sendDelete();
    } catch (QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void get(String requestType) throws DorvaVelException {
    try {
      // The request type string goes to sendGet unchanged; this class does not check it.
      engine.sendGet(requestType);
    } catch (QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void reset() throws DorvaVelException {
    try {
      // Clears the engine through clearAll. The constructor's default loading is not rerun here.
      engine.clearAll();
    } catch (QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void openQBConnection() throws DorvaVelException {
    try {
      // Opens the engine's connection. closeQBConnection calls the engine's disconnect, the
      // matching step.
      engine.connect();
    } catch (QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void closeQBConnection() throws DorvaVelException {
    try {
      engine.disconnect();
    } catch (QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void AXMImport(String filename) throws DorvaVelException {
    try {
      // The file name goes to importXml as given; any failure to read or parse it comes back as
      // DorvaVelException.
      engine.importXml(filename);
    } catch (QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String AXMExport() throws DorvaVelException {
    try {
      // Returns the engine's XML export string.
      return engine.exportXml();
    } catch (QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void webExport(Object context) throws DorvaVelException {
    try {
      // The context object is passed to exportSelf untouched, with no type check here.
      engine.exportSelf(context);
    } catch (QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String checkRequestStatus(String pending) throws DorvaVelException {
    try {
      // The pending argument goes to the engine's checkRequestStatus, and its String result is
      // returned.
      return engine.checkRequestStatus(pending);
    } catch (QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public String getCustomField(String key) throws DorvaVelException {
    try {
      // Reads go through getCustomField, but writes go through the engine's setAttribute.
      return engine.getCustomField(key);
    } catch (QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  public void setCustomField(String key, String value) throws DorvaVelException {
    try {
      engine.setAttribute(key, value);
    } catch (QbException2 x) {
      throw new DorvaVelException(x);
    }
  }

  /**
   * Asks the engine to cancel its current request; a failure arrives as DorvaVelException.
   */
  public void cancel() throws DorvaVelException {
    try {
      engine.cancel();
    } catch (QbException2 x) {
      throw new DorvaVelException(x);
    }
  }


  public void writeObject(ObjectOutputStream out) throws IOException {
  }
  public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
  }
  /**
   * With no listener registered, nothing happens. Otherwise an error event is built carrying the
   * code and description. Any Throwable from the listener is caught and dropped, so the caller
   * continues.
   */
  public void fireError(int errorCode, String description) {
    if (listener != null) {
      SalesreceiptErrorEvent e =
          new SalesreceiptErrorEvent(this);
      e.errorCode = errorCode; e.description = description;
      try { listener.error(e); } catch (Throwable ee) { }
    }
  }


  /**
   * Only the message is copied into the status event; a listener failure is dropped as in
   * fireError.
   */
  public void fireStatus(String message) {
    if (listener != null) {
      SalesreceiptStatusEvent e =
          new SalesreceiptStatusEvent(this);
      e.message = message;
      try { listener.status(e); } catch (Throwable ee) { }
    }
  }


  /**
   * The warning code is stored in the event's code field, unlike the errorCode field the error
   * event uses.
   */
  public void fireWarning(int warningCode, String description) {
    if (listener != null) {
      SalesreceiptWarningEvent e =
          new SalesreceiptWarningEvent(this);
      e.code = warningCode; e.description = description;
      try { listener.warning(e); } catch (Throwable ee) { }
    }
  }

  /**
   * There is one listener slot, and it is transient, so a registered listener is not carried
   * through serialization.
   */
  private transient SalesreceiptEventListener listener = null;
  /**
   * Registering replaces any current listener, so only the last one added receives events. This
   * body never throws the declared TooManyListenersException.
   */
  public synchronized void addSalesreceiptEventListener(SalesreceiptEventListener l)
      throws TooManyListenersException {
    listener = l;
  }

  public synchronized void removeSalesreceiptEventListener(SalesreceiptEventListener l) {
    // The listener is cleared only when l is the same instance as the current one; passing any
    // other listener leaves the registration unchanged.
    if (listener == l) listener = null;
  }

}
