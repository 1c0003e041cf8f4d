/*
 * Exposes a payment-card client as a bean-style component. The constructor runs a license check,
 * builds the client with this object as owner and event target, and writes a default into every
 * property. After that, the getters and setters pass values straight through to the client, and
 * each transaction method calls exactly one send method on it. Those send methods take few or no
 * arguments, so the values they use come from properties set beforehand. The client reports
 * progress back through the fire methods, which forward to at most one registered listener and
 * swallow anything that listener throws.
 */
package dorvavel;

import ZalveVik.BaseSession;
import ZalveVik.KeyGenerator;
import ZalveVik.ListTypeOwner;
import ZalveVik.QbException2;
import ZalveVik.QbmsClient;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Wraps a QbmsClient: every property reads or writes a field or accessor on the connection, and
 * every QbException2 from it is rethrown as DorvaVelException. This object is passed to the client
 * twice, as owner and as event target, so the fire methods below are called back from the client.
 */
public class Qbmsauthorize implements ListTypeOwner, Serializable {

  // Member variables
  private transient String pendingNote = null;



  /**
   * Certificate store types for setSSLCertStoreType, numbered 0 to 4. The constructor selects
   * sstUser and pairs it with a store value made from the bytes of "MY".
   */
  public static final int
    sstUser                             = 0,
    sstMachine                          = 1,
    sstPFXFile                          = 2,
    sstPFXBlob                          = 3,
    sstPEMKey                           = 4;


  /**
   * Holds every property value. It is null only until the constructor assigns it, and every
   * accessor below dereferences it without a null check.
   */
  private QbmsClient connection = null;

  // Constructor
  public Qbmsauthorize() {
    // Delegates with a null key, so the license check receives null. Whatever KeyGenerator does
    // with a null key decides whether this form can be used.
    this(null);
  }

  public String getAbout() {
    // The edition name comes from ProductInfo, so the text can differ between builds.
    return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example";
  }
  /**
   * Accepts and discards any value, so getAbout is unaffected by it.
   */
  public void setAbout(String dummy) {
    // do nothing
  }

  public Qbmsauthorize(final String key) {

    // If checkLicense throws, the constructor ends here before any client is built.
    KeyGenerator.checkLicense(89, key);

    try {
      connection = new QbmsClient(this, this);
      ((BaseSession) connection).active = true;
      // The boolean passed depends only on whether ProductInfo reports edition code 74. What the
      // option does is decided inside the client.
      connection.applyOption(ProductInfo.getEditionCode()==74);
    // Defaults: most strings are empty, the version is "1.0", e-commerce is on and recurring is
    // off. Each getter returns these values until a setter changes them.
    connection.appId = "";
    connection.applicationLogin = "";
    connection.appVersion = "1.0";
    // Expiration month and year are written through client methods rather than fields, so any
    // checking those methods do also applies to the defaults. The month starts at "01" and the
    // year empty.
    connection.setExpirationMonth("01");
    connection.setExpirationYear("");
    connection.cardNumber = "";
    connection.securityCode = "";
    connection.commercialCardCode = "";
    connection.connectionTicket = "";
    connection.eCommerce = true;
    connection.memo = "";
    connection.nameOnCard = "";
    connection.postalCode = "";
    connection.recurring = false;
    connection.authorizationCode = "";
    connection.authorizationStamp = "";
    connection.authorizationTime = "";
    connection.avsStreet = "";
    connection.avsZip = "";
    connection.reconBatchId = "";
    connection.statusCode = "";
    connection.securityCodeMatch = "";
    connection.paymentGroupingCode = "";
    connection.merchantAccountNumber = "";
    connection.statusMessage = "";
    connection.paymentStatus = "";
    connection.creditCardTransId = "";
    connection.salesTaxAmount = "";
    connection.preliminaryTicket = "";
    // The store bytes come from String.getBytes with the platform default charset, and the store
    // type is set to sstUser to match.
    connection.setCertStore("MY".getBytes());
    connection.setCertStorePassword("");
    connection.setCertStoreType(sstUser);
    connection.setCertSubject("");
    connection.address = "";
    connection.amount = "";
    } catch (QbException2 e) {
      // initialization errors are ignored
    }

    ((BaseSession) connection).active = false;

  }


  // Properties

  // ApplicationID
  public String getApplicationId() {
    // Returns the client field as stored, including the empty default written by the constructor.
    return connection.appId;
  }
  public void setApplicationId(String v) throws DorvaVelException {
    try {
      // The unreachable throw names QbException2 inside the try block, so the catch clause below
      // compiles even if QbException2 is a checked exception. A plain field write cannot raise it,
      // and the same pattern recurs in every field-backed setter.
      if (false) {
        throw (QbException2) null;
      }
      connection.appId = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ApplicationLogin
  public String getApplicationLogin() {
    return connection.applicationLogin;
  }
  public void setApplicationLogin(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.applicationLogin = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }


  // ApplicationVersion
  public String getApplicationVersion() {
    return connection.appVersion;
  }
  public void setApplicationVersion(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.appVersion = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // CardExpMonth
  public String getCardExpMonth() {
    // Reads the expMonth field directly while the setter goes through setExpirationMonth, so this
    // returns whatever that method stored there.
    return connection.expMonth;
  }
  public void setCardExpMonth(String v) throws DorvaVelException {
    try {
      connection.setExpirationMonth(v);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // CardExpYear
  public String getCardExpYear() {
    // As with the month, the year is read from the field that setExpirationYear writes.
    return connection.expYear;
  }
  public void setCardExpYear(String v) throws DorvaVelException {
    try {
      connection.setExpirationYear(v);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // CardNumber
  public String getCardNumber() {
    return connection.cardNumber;
  }
  public void setCardNumber(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.cardNumber = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // CardSecurityCode
  public String getCardSecurityCode() {
    return connection.securityCode;
  }
  public void setCardSecurityCode(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.securityCode = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // CommercialCardCode
  public String getCommercialCardCode() {
    return connection.commercialCardCode;
  }
  public void setCommercialCardCode(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.commercialCardCode = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ConnectionTicket
  public String getConnectionTicket() {
    return connection.connectionTicket;
  }
  public void setConnectionTicket(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.connectionTicket = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ECommerce
  public boolean isECommerce() {
    return connection.eCommerce;
  }
  public void setECommerce(boolean v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.eCommerce = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // InstallationId
  public String getInstallationId() {
    // InstallationId is kept in the client's memo field, so both names refer to one value, and
    // setting either one overwrites the other.
    return connection.memo;
  }
  public void setInstallationId(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.memo = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // NameOnCard
  public String getNameOnCard() {
    return connection.nameOnCard;
  }
  public void setNameOnCard(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.nameOnCard = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // PostalCode
  public String getPostalCode() {
    return connection.postalCode;
  }
  public void setPostalCode(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.postalCode = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // Recurring
  public boolean isRecurring() {
    return connection.recurring;
  }
  public void setRecurring(boolean v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.recurring = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ResponseAuthCode
  public String getResponseAuthCode() {
    return connection.authorizationCode;
  }
  /**
   * Response values have setters as well. Each setter just overwrites the client field, with no
   * check.
   */
  public void setResponseAuthCode(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.authorizationCode = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ResponseAuthStamp
  public String getResponseAuthStamp() {
    return connection.authorizationStamp;
  }
  public void setResponseAuthStamp(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.authorizationStamp = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ResponseAuthTime
  public String getResponseAuthTime() {
    return connection.authorizationTime;
  }
  public void setResponseAuthTime(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.authorizationTime = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ResponseAVSStreet
  public String getResponseAVSStreet() {
    return connection.avsStreet;
  }
  public void setResponseAVSStreet(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.avsStreet = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ResponseAVSZip
  public String getResponseAVSZip() {
    return connection.avsZip;
  }
  public void setResponseAVSZip(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.avsZip = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ResponseBatchId
  public String getResponseBatchId() {
    return connection.reconBatchId;
  }
  public void setResponseBatchId(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.reconBatchId = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ResponseCode
  public String getResponseCode() {
    return connection.statusCode;
  }
  public void setResponseCode(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.statusCode = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ResponseCSCMatch
  public String getResponseCSCMatch() {
    return connection.securityCodeMatch;
  }
  public void setResponseCSCMatch(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.securityCodeMatch = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ResponseGroupingCode
  public String getResponseGroupingCode() {
    return connection.paymentGroupingCode;
  }
  public void setResponseGroupingCode(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.paymentGroupingCode = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ResponseMerchantAccount
  public String getResponseMerchantAccount() {
    return connection.merchantAccountNumber;
  }
  public void setResponseMerchantAccount(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.merchantAccountNumber = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ResponseMessage
  public String getResponseMessage() {
    return connection.statusMessage;
  }
  public void setResponseMessage(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.statusMessage = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ResponsePaymentStatus
  public String getResponsePaymentStatus() {
    return connection.paymentStatus;
  }
  public void setResponsePaymentStatus(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.paymentStatus = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // ResponseTransactionId
  public String getResponseTransactionId() {
    return connection.creditCardTransId;
  }
  public void setResponseTransactionId(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.creditCardTransId = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // SalesTaxAmount
  public String getSalesTaxAmount() {
    return connection.salesTaxAmount;
  }
  public void setSalesTaxAmount(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.salesTaxAmount = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // SessionTicket
  public String getSessionTicket() {
    // SessionTicket is kept in the client's preliminaryTicket field.
    return connection.preliminaryTicket;
  }
  public void setSessionTicket(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.preliminaryTicket = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // SSLAcceptServerCert
  public byte[] getSSLAcceptServerCert() {
    return connection.getAcceptServerCert();
  }
  /**
   * Unlike the field-backed properties, the SSL properties go through client accessors that can
   * raise QbException2 themselves, so these setters need no placeholder throw.
   */
  public void setSSLAcceptServerCert(byte[] v) throws DorvaVelException {
    try {
      connection.setAcceptServerCert(v);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // SSLCertEncoded
  public byte[] getSSLCertEncoded() {
    return connection.getCertEncoded();
  }
  public void setSSLCertEncoded(byte[] v) throws DorvaVelException {
    try {
      connection.setCertEncoded(v);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // SSLCertStore
  public byte[] getSSLCertStore() {
    return connection.getCertStore();
  }
  public void setSSLCertStore(byte[] v) throws DorvaVelException {
    try {
      connection.setCertStore(v);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // SSLCertStorePassword
  public String getSSLCertStorePassword() {
    return connection.getCertStorePassword();
  }
  public void setSSLCertStorePassword(String v) throws DorvaVelException {
    try {
      connection.setCertStorePassword(v);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // SSLCertStoreType
  public int getSSLCertStoreType() {
    return connection.getCertStoreType();
  }
  /**
   * Takes one of the sst constants above. How other integers are handled is left to the client.
   */
  public void setSSLCertStoreType(int v) throws DorvaVelException {
    try {
      connection.setCertStoreType(v);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // SSLCertSubject
  public String getSSLCertSubject() {
    return connection.getCertSubject();
  }
  public void setSSLCertSubject(String v) throws DorvaVelException {
    try {
      connection.setCertSubject(v);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // SSLServerCert
  public byte[] getSSLServerCert() {
    // Read-only, since there is no setter: the value can only be filled in by the client.
    return connection.getServerCert();
  }


  // SSLServerCertStatus
  public String getSSLServerCertStatus() {
    // Also read-only; the status text is whatever the client reports.
    return connection.getServerCertStatus();
  }


  // StreetAddress
  public String getStreetAddress() {
    return connection.address;
  }
  public void setStreetAddress(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.address = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  // TransactionAmount
  public String getTransactionAmount() {
    return connection.amount;
  }
  public void setTransactionAmount(String v) throws DorvaVelException {
    try {
      if (false) {
        throw (QbException2) null;
      }
      connection.amount = v;
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }





  // Methods

  public void setSSLAcceptServerCert(byte[] data, int offset, int size) throws DorvaVelException {
    try {
      // Passes the range through unchanged. Checking offset and size against data.length is left
      // to the client.
      connection.setAcceptServerCert(data, offset, size);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }
  public void setSSLAcceptServerCert(String data) throws DorvaVelException {
    try {
      // getBytes uses the platform default charset. A null string throws NullPointerException
      // here, which is not wrapped in DorvaVelException.
      connection.setAcceptServerCert(data.getBytes());
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  public void setSSLCertEncoded(byte[] data, int offset, int size) throws DorvaVelException {
    try {
      connection.setCertEncoded(data, offset, size);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }
  public void setSSLCertEncoded(String data) throws DorvaVelException {
    try {
      // Converts with the platform default charset, as in the other String overloads; a null
      // string fails before the client is called.
      connection.setCertEncoded(data.getBytes());
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  public void setSSLCertStore(byte[] data, int offset, int size) throws DorvaVelException {
    try {
      connection.setCertStore(data, offset, size);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }
  public void setSSLCertStore(String data) throws DorvaVelException {
    try {
      // A text store value is converted the same way as the "MY" default in the constructor.
      connection.setCertStore(data.getBytes());
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }
  /**
   * Returns whatever the client reports for the named setting; errors surface as DorvaVelException.
   */
  public String config(String propertyName) throws DorvaVelException {
    try {
      return connection.handleString(propertyName);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  public void authorizeCard() throws DorvaVelException {
    try {
      // Takes no arguments, so the request is built from the client's current state as written by
      // the setters above.
      connection.sendAuthorization();
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  public void captureTransaction(String transactionId, String amountToCapture) throws DorvaVelException {
    try {
      // Only the id and amount are passed here. This class does not check the format of the
      // amount.
      connection.sendCapture(transactionId, amountToCapture);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  public void chargeCard() throws DorvaVelException {
    try {
      // Like authorizeCard, this relies on the properties already set on the client.
      connection.sendCharge();
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  public String getXMLAggregate() throws DorvaVelException {
    try {
      // Returns the client's text unchanged; nothing here parses or caches it.
      return connection.buildTransactionInfo();
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  public void interrupt() throws DorvaVelException {
    try {
      // Delegates directly. Any effect on a send already in progress depends on the client, and a
      // QbException2 from it is wrapped like the others.
      connection.interrupt();
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  public void refundTransaction() throws DorvaVelException {
    try {
      // No transaction id is passed, unlike captureTransaction and voidTransaction, so the client
      // works from its own state.
      connection.sendRefund();
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  /**
   * amount holds the authorization code obtained by phone; the amount sent is TransactionAmount.
   */
  public void voiceAuthorization(String amount) throws DorvaVelException {
    try {
      connection.sendVoiceAuth(amount);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }

  public void voidTransaction(String transactionId) throws DorvaVelException {
    try {
      // Only the id is forwarded, and an empty or null id reaches the client as is.
      connection.sendVoid(transactionId);
    } catch (QbException2 e2) {
      throw new DorvaVelException(e2);
    }
  }



  // Serialization stubs; state is not written or read.
  public void writeObject(final ObjectOutputStream oos) throws IOException {
  }

  /**
   * eventListener and pendingNote are transient and never serialized, so a deserialized copy
   * starts with no listener.
   */
  public void readObject(final ObjectInputStream ois) throws IOException, ClassNotFoundException {
  }

  /**
   * Called by the client. With no listener the error is dropped, and anything the listener throws
   * is caught so it never reaches the client.
   */
  public void fireError(final int errorCode, final String description) {
    if(eventListener != null) {
      final QbmsauthorizeErrorEvent e = new QbmsauthorizeErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;

      try {
        // Catching Throwable keeps a failing listener from unwinding into the client's call path.
        eventListener.error(e);
      } catch(final Throwable t) {}
    }
  }

  /**
   * Same pattern as fireError: an event is built only when a listener exists, then the listener is
   * called and any throwable is discarded.
   */
  public void fireStatus(final String message) {
    if(eventListener != null) {
      final QbmsauthorizeStatusEvent e = new QbmsauthorizeStatusEvent(this);
      e.message = message;

      try {
        eventListener.status(e);
      } catch(final Throwable t) {}
    }
  }

  /**
   * Warnings carry a numeric code and a description, copied unchanged into the event.
   */
  public void fireWarning(final int code, final String description) {
    if(eventListener != null) {
      final QbmsauthorizeWarningEvent e = new QbmsauthorizeWarningEvent(this);
      e.code = code;
      e.description = description;

      try {
        eventListener.warning(e);
      } catch(final Throwable t) {}
    }
  }

  /**
   * accept is a one-element in/out array: its value seeds e.accept, the listener may change it,
   * and the result is copied back for the client. For example, the client passes {false}, the
   * listener sets e.accept to true, and accept[0] becomes true. With no listener the array is left
   * untouched.
   */
  public void fireSSLServerAuthentication(final byte[] certEncoded, final String certSubject, final String certIssuer, final String status, final boolean[] accept) {
    if(eventListener != null) {
      final QbmsauthorizeSSLServerAuthenticationEvent e = new QbmsauthorizeSSLServerAuthenticationEvent(this);
      e.certEncoded = certEncoded;
      e.certSubject = certSubject;
      e.certIssuer = certIssuer;
      e.status = status;
      e.accept = accept[0];

      try {
        eventListener.SSLServerAuthentication(e);
      } catch(final Throwable t) {}

      // Runs even if the listener threw, so any change it made to e.accept before throwing still
      // reaches the client.
      accept[0] = e.accept;
    }
  }

  /**
   * SSL progress messages go to the listener's SSLStatus method, separate from the general status
   * path in fireStatus.
   */
  public void fireSSLStatus(final String message) {
    if(eventListener != null) {
      final QbmsauthorizeSSLStatusEvent e = new QbmsauthorizeSSLStatusEvent(this);
      e.message = message;

      try {
        eventListener.SSLStatus(e);
      } catch(final Throwable t) {}
    }
  }

  /**
   * A single slot rather than a list, so at most one listener receives events.
   */
  private transient QbmsauthorizeEventListener eventListener = null;
  /**
   * A second call replaces the earlier listener; the declared TooManyListenersException is not
   * thrown here. This method is synchronized on this object, as is removal.
   */
  public synchronized void addQbmsauthorizeEventListener(final QbmsauthorizeEventListener listener) throws TooManyListenersException {
    eventListener = listener;
  }
  public synchronized void removeQbmsauthorizeEventListener(final QbmsauthorizeEventListener listener) {
    // Clears the slot only when the same reference is passed, so removing a different listener has
    // no effect.
    if (eventListener == listener) eventListener = null;
  }
}
