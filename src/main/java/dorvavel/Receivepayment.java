/*
 * Presents a received payment as a Java bean. Each property getter or setter, and each action such
 * as add, delete, get or reset, forwards to one ReceivePayment engine created in the constructor.
 * The constructor must finish before any other member is used, since every one of them reads
 * engine. Events raised through fireError, fireStatus and fireWarning reach at most one registered
 * listener.
 */
package dorvavel;

import ZalveVik.KeyGenerator;
import ZalveVik.QbException2;
import ZalveVik.ReceivePayment;
import ZalveVik.RequestListener;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Thin wrapper over the ReceivePayment engine. Each call delegates to the engine and rethrows
 * QbException2 as DorvaVelException. The engine reports back through this object as its
 * RequestListener.
 */
public class Receivepayment implements RequestListener, Serializable {

  private transient String pendingName = null;

  /**
   * ApplyTo codes, the same values ReceivepaymentApplyToPropertyEditor maps to its tags.
   */
  public static final int atExistingTransactions	=  0
;

  public static final int atFutureTransactions	=  1
;

  public static final int atCustom	=  2
;

  /**
   * Connection mode codes, the same 0, 1 and 2 that QbobjectQBConnectionModePropertyEditor names.
   */
  public static final int cmDontCare	=  0
;

  public static final int cmSingleUserMode	=  1
;

  public static final int cmMultiUserMode	=  2
;

  /**
   * Created once per instance in the constructor and never replaced; every property and action
   * reads or writes through it.
   */
  private ReceivePayment engine = null;

  /**
   * Fixed text that varies only with the edition name; setAbout discards any value it is given.
   */
  public String getAbout() {
    return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example";
  }

  public void setAbout(String value) {
    
  }

  /**
   * A missing license is passed on as null to the same check that an explicit one goes through.
   */
  public Receivepayment() {
    this(null);
  }

  /**
   * The license check runs before the engine exists. The defaults then set each listed property to
   * 0 or an empty string. If any of those setters throws QbException2, the later defaults are
   * skipped, and active is still cleared afterwards.
   */
  public Receivepayment(String license) {
    KeyGenerator.checkLicense(64, license);
    try {
      engine = new ReceivePayment(this, this);
      // the engine is flagged active only while the defaults below are applied
      engine.active = true;
      // Passes true only when the edition code equals 74.
      engine.applyOption(ProductInfo.getEditionCode() == 74);
      engine.setAmount( 0 );
      engine.setApplyTo( 0 );
      engine.setArAccountFullName( "" );
      engine.setArAccountId( "" );
      engine.setCustomerFullName( "" );
      engine.setCustomerId( "" );
      engine.setDepositToAccountFullName( "" );
      engine.setDepositToAccountId( "" );
      engine.setMemo( "" );
      engine.setPaymentMethodFullName( "" );
      engine.setPaymentMethodId( "" );
      engine.setResponse( "" );
      engine.setConnectionString( "" );
      // Set on the field rather than through a setter, so no engine check runs here.
      engine.connectionMode = 0;
      engine.setRefNumber( "" );
      engine.setTransactionDate( "" );
    }
    catch (QbException2 e) {}
    engine.active = false;


    
  }

  public int getAmount() {
     return engine.getAmount();
  }
  /**
   * Each setter hands the value to the engine's setter, which may reject it with QbException2;
   * that exception is wrapped in DorvaVelException, and nothing else is caught.
   */
  public void setAmount(int amount) throws DorvaVelException {
    try { engine.setAmount( amount );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  /**
   * Reads the engine field directly rather than a getter, as the response, connection string,
   * connection mode, request id and version getters also do.
   */
  public int getApplyTo() {
     return engine.applyTo;
  }
  public void setApplyTo(int applyTo) throws DorvaVelException {
    try { engine.setApplyTo( applyTo );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  /**
   * Name here corresponds to the engine's FullName accessors; the Id properties are set
   * separately.
   */
  public String getARAccountName() {
     return engine.getArAccountFullName();
  }
  public void setARAccountName(String arAccountName) throws DorvaVelException {
    try { engine.setArAccountFullName( arAccountName );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String getARAccountId() {
     return engine.getArAccountId();
  }
  public void setARAccountId(String arAccountId) throws DorvaVelException {
    try { engine.setArAccountId( arAccountId );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  /**
   * Maps to the engine's credit-card transaction info; unlike most text properties it gets no
   * default in the constructor, nor do the version and request id.
   */
  public String getCCAggregate() {
     return engine.getCreditCardTxnInfo();
  }
  public void setCCAggregate(String cCAggregate) throws DorvaVelException {
    try { engine.setCreditCardTxnInfo( cCAggregate );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String getCustomerName() {
     return engine.getCustomerFullName();
  }
  public void setCustomerName(String customerName) throws DorvaVelException {
    try { engine.setCustomerFullName( customerName );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String getCustomerId() {
     return engine.getCustomerId();
  }
  public void setCustomerId(String customerId) throws DorvaVelException {
    try { engine.setCustomerId( customerId );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String getDepositToAccountName() {
     return engine.getDepositToAccountFullName();
  }
  public void setDepositToAccountName(String depositToAccountName) throws DorvaVelException {
    try { engine.setDepositToAccountFullName( depositToAccountName );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String getDepositToAccountId() {
     return engine.getDepositToAccountId();
  }
  public void setDepositToAccountId(String depositToAccountId) throws DorvaVelException {
    try { engine.setDepositToAccountId( depositToAccountId );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String getMemo() {
     return engine.getMemo();
  }
  public void setMemo(String memo) throws DorvaVelException {
    try { engine.setMemo( memo );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String getPaymentMethodName() {
     return engine.getPaymentMethodFullName();
  }
  public void setPaymentMethodName(String paymentMethodName) throws DorvaVelException {
    try { engine.setPaymentMethodFullName( paymentMethodName );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String getPaymentMethodId() {
     return engine.getPaymentMethodId();
  }
  public void setPaymentMethodId(String paymentMethodId) throws DorvaVelException {
    try { engine.setPaymentMethodId( paymentMethodId );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  /**
   * Read-only; asks the engine for the add request on every read.
   */
  public String getQBAddRequestAggregate() {
     return engine.toAddXml();
  }

  public String getQBResponseAggregate() {
     return engine.response;
  }
  public void setQBResponseAggregate(String qBResponseAggregate) throws DorvaVelException {
    try { engine.setResponse( qBResponseAggregate );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String getQBConnectionString() {
     return engine.connectionString;
  }
  public void setQBConnectionString(String qBConnectionString) throws DorvaVelException {
    try { engine.setConnectionString( qBConnectionString );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  /**
   * Read-only; comes from the engine's version query on every read.
   */
  public String getQBOpenCompanyFile() {
     return engine.queryVersionInfo();
  }

  public int getQBConnectionMode() {
     return engine.connectionMode;
  }
  /**
   * Assigns the engine field directly: no range check runs, so a value outside 0 to 2 is stored as
   * given, and the declared DorvaVelException is never thrown.
   */
  public void setQBConnectionMode(int qBConnectionMode) throws DorvaVelException {
    engine.connectionMode = qBConnectionMode;
  }

  public String getQBRequestId() {
     return engine.messageSetId;
  }
  /**
   * Also a direct field write, with no check and no exception.
   */
  public void setQBRequestId(String qBRequestId) throws DorvaVelException {
    engine.messageSetId = qBRequestId;
  }

  public String getQBXMLVersion() {
     return engine.qbxmlVersion;
  }
  public void setQBXMLVersion(String qBXMLVersion) throws DorvaVelException {
    try { engine.setQbxmlVersion( qBXMLVersion );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  /**
   * Read-only; maps to the engine's transaction id.
   */
  public String getRefId() {
     return engine.getTxnId();
  }

  public String getRefNumber() {
     return engine.getRefNumber();
  }
  public void setRefNumber(String refNumber) throws DorvaVelException {
    try { engine.setRefNumber( refNumber );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String getTransactionDate() {
     return engine.getTransactionDate();
  }
  public void setTransactionDate(String transactionDate) throws DorvaVelException {
    try { engine.setTransactionDate( transactionDate );
    } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public int getUnusedPayment() {
     return engine.getUnusedPayment();
  }

  /**
   * Returns whatever text the engine returns for the configuration string.
   */
  public String config(String configurationString) throws DorvaVelException {
    try { return engine.handleString(configurationString);
     } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  /**
   * Actions share one pattern: the engine call runs and any QbException2 becomes
   * DorvaVelException; runtime exceptions pass through unchanged.
   */
  public void add() throws DorvaVelException {
    try { engine.sendAdd(); } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public void delete() throws DorvaVelException {
    try { engine.sendDelete(); } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public void get(String refId) throws DorvaVelException {
    try { engine.sendGet(refId); } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public void reset() throws DorvaVelException {
    try { engine.clearAll(); } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  /**
   * Only forwards to connect; the wrapper keeps no connection state of its own, and
   * closeQBConnection likewise just forwards to disconnect.
   */
  public void openQBConnection() throws DorvaVelException {
    try { engine.connect(); } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public void closeQBConnection() throws DorvaVelException {
    try { engine.disconnect(); } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  /**
   * Passes the XML text straight to importXml; AXMExport returns exportXml's result the same way.
   */
  public void AXMImport(String inputString) throws DorvaVelException {
    try { engine.importXml(inputString); } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String AXMExport() throws DorvaVelException {
    try { return engine.exportXml();
     } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  /**
   * The session object is passed through untyped to exportSelf.
   */
  public void webExport(Object session) throws DorvaVelException {
    try { engine.exportSelf(session); } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String checkRequestStatus(String requestId) throws DorvaVelException {
    try { return engine.checkRequestStatus(requestId);
     } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public String getCustomField(String typename) throws DorvaVelException {
    try { return engine.getCustomField(typename);
     } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  /**
   * The setter forwards to the engine's setAttribute, while the getter uses getCustomField.
   */
  public void setCustomField(String name, String field) throws DorvaVelException {
    try { engine.setAttribute(name, field); } 
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public void writeObject(ObjectOutputStream out) throws IOException
  {
    
  }

  public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    
  }

//eventhandling

  private transient ReceivepaymentEventListener eventListener = null;

  /**
   * Each fire method builds a fresh event with this wrapper as source, but only when a listener is
   * registered; any Throwable the listener throws is discarded, so a failing listener never
   * interrupts the caller.
   */
  public void fireError(int errorCode, String description) {
    if (eventListener != null) {
      ReceivepaymentErrorEvent e = new ReceivepaymentErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      try {
        eventListener.error(e);
      }
      catch (Throwable t) { }
    }
  }

  public void fireStatus(String message) {
    if (eventListener != null) {
      ReceivepaymentStatusEvent e = new ReceivepaymentStatusEvent(this);
      e.message = message;
      try {
        eventListener.status(e);
      }
      catch (Throwable t) { }
    }
  }

  public void fireWarning(int code, String description) {
    if (eventListener != null) {
      ReceivepaymentWarningEvent e = new ReceivepaymentWarningEvent(this);
      e.code = code;
      e.description = description;
      try {
        eventListener.warning(e);
      }
      catch (Throwable t) { }
    }
  }

  /**
   * Holds one listener: a new one replaces the old without notice, and TooManyListenersException
   * is declared but never thrown.
   */
  public synchronized void addReceivepaymentEventListener(ReceivepaymentEventListener l)
  throws TooManyListenersException {
    
    eventListener = l;
    
  }

  public synchronized void removeReceivepaymentEventListener(ReceivepaymentEventListener l) {
    
    // Compares by reference, so passing a different listener leaves the registered one in place.
    if (eventListener == l) eventListener = null;
    
  }

}
