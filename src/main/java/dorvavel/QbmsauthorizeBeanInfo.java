/*
 * Describes the bean class dorvavel.Qbmsauthorize to JavaBeans introspection and builder tools:
 * which icon to show, and which properties exist, with their accessor methods, short descriptions,
 * visibility and custom editors. The bean class and both editor classes are looked up by name
 * through class$ and kept in static fields, so each is loaded on first use and reused after that.
 * getPropertyDescriptors builds a new descriptor array on every call. If any named accessor cannot
 * be resolved, the whole set fails and the method returns null rather than a partial list.
 */
package dorvavel;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Extending SimpleBeanInfo keeps its defaults for everything not overridden here, such as events
 * and methods. It reports those as unknown, so introspection falls back to plain reflection for
 * them.
 */
public class QbmsauthorizeBeanInfo extends SimpleBeanInfo {
  
  /**
   * Each instance takes the cached Class: the first construction fills beanClassCache and later
   * ones reuse it. The static field is declared below, but it is already initialized to null
   * before any instance initializer runs, so the forward reference is valid.
   */
  public Class beanClass =
    (beanClassCache == null)? (beanClassCache = class$("dorvavel.Qbmsauthorize")):beanClassCache;
  /**
   * Shared by all instances and null until the first instance is built.
   */
  public static Class beanClassCache;

	
	/**
	 * Maps the four standard BeanInfo icon kinds to GIF resources loaded relative to this class.
	 * Each mono kind reuses the colour image of the same size, so only two files are involved. Any
	 * other iconType returns null, and so does a resource that loadImage cannot find.
	 */
	public Image getIcon(int iconType) {
    if (iconType == BeanInfo.ICON_COLOR_16x16) {
      return loadImage("img/gif16c/qbmsauthorize.gif");
    }
    if (iconType == BeanInfo.ICON_COLOR_32x32) {
      return loadImage("img/gif32c/qbmsauthorize.gif");
    }
    if (iconType == BeanInfo.ICON_MONO_16x16) {
      return loadImage("img/gif16c/qbmsauthorize.gif");
    }
    if (iconType == BeanInfo.ICON_MONO_32x32) {
      return loadImage("img/gif32c/qbmsauthorize.gif");
    }
		return null;
	}

	/**
	 * The getter and setter are named explicitly rather than left to default naming. Each name
	 * must therefore match a public method on beanClass exactly, or the PropertyDescriptor
	 * constructor throws IntrospectionException.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
  // Stays null unless every descriptor below is created, so callers must handle a null result.
  PropertyDescriptor[] descriptors=null;
		try {
      
      // About gets no short description. Its value is edited through AboutPropertyEditor, which is
      // loaded by name on the first call and cached in aboutEditorClass.
      PropertyDescriptor pdAbout = new PropertyDescriptor("About", beanClass, "getAbout", "setAbout");
        pdAbout.setPropertyEditorClass(
          (aboutEditorClass == null)? (aboutEditorClass = class$("dorvavel.AboutPropertyEditor")):aboutEditorClass);
        
      PropertyDescriptor pdapplicationId = new PropertyDescriptor("applicationId", beanClass, "getApplicationId", "setApplicationId");
        // Short descriptions are only the explanatory text tools show beside a property; they do
        // not change how the property behaves.
        pdapplicationId.setShortDescription("Id of the application you registered.");
        
      PropertyDescriptor pdapplicationLogin = new PropertyDescriptor("applicationLogin", beanClass, "getApplicationLogin", "setApplicationLogin");
        pdapplicationLogin.setShortDescription("Name of the application that corresponds to the ApplicationId .");
        
      PropertyDescriptor pdapplicationVersion = new PropertyDescriptor("applicationVersion", beanClass, "getApplicationVersion", "setApplicationVersion");
        pdapplicationVersion.setShortDescription("Application version string.");
        
      PropertyDescriptor pdcardExpMonth = new PropertyDescriptor("cardExpMonth", beanClass, "getCardExpMonth", "setCardExpMonth");
        pdcardExpMonth.setShortDescription("Expiration month of the credit card specified in CardNumber .");
        
      PropertyDescriptor pdcardExpYear = new PropertyDescriptor("cardExpYear", beanClass, "getCardExpYear", "setCardExpYear");
        pdcardExpYear.setShortDescription("Expiration year of the credit card specified in CardNumber .");
        
      PropertyDescriptor pdcardNumber = new PropertyDescriptor("cardNumber", beanClass, "getCardNumber", "setCardNumber");
        pdcardNumber.setShortDescription("Customer's Credit Card number.");
        
      PropertyDescriptor pdcardSecurityCode = new PropertyDescriptor("cardSecurityCode", beanClass, "getCardSecurityCode", "setCardSecurityCode");
        pdcardSecurityCode.setShortDescription("A three digit security code located on the back of many credit cards (optional).");
        
      PropertyDescriptor pdcommercialCardCode = new PropertyDescriptor("commercialCardCode", beanClass, "getCommercialCardCode", "setCommercialCardCode");
        pdcommercialCardCode.setShortDescription("Used only for commercial credit cards.");
        
      PropertyDescriptor pdconnectionTicket = new PropertyDescriptor("connectionTicket", beanClass, "getConnectionTicket", "setConnectionTicket");
        pdconnectionTicket.setShortDescription("Ticket that specifies which connection to use.");
        
      // ECommerce and recurring are boolean properties read through is-prefixed methods. Those
      // names are passed explicitly, so no get-prefixed form is needed on the bean.
      PropertyDescriptor pdeCommerce = new PropertyDescriptor("ECommerce", beanClass, "isECommerce", "setECommerce");
        pdeCommerce.setShortDescription("Indicates whether this is an e-commerce or mail order transaction.");
        
      PropertyDescriptor pdinstallationId = new PropertyDescriptor("installationId", beanClass, "getInstallationId", "setInstallationId");
        pdinstallationId.setShortDescription("Optional unique Id.");
        
      PropertyDescriptor pdnameOnCard = new PropertyDescriptor("nameOnCard", beanClass, "getNameOnCard", "setNameOnCard");
        pdnameOnCard.setShortDescription("The name on the customer's credit card.");
        
      PropertyDescriptor pdpostalCode = new PropertyDescriptor("postalCode", beanClass, "getPostalCode", "setPostalCode");
        pdpostalCode.setShortDescription("Customer's zip code (or postal code if outside of the USA).");
        
      PropertyDescriptor pdrecurring = new PropertyDescriptor("recurring", beanClass, "isRecurring", "setRecurring");
        pdrecurring.setShortDescription("Indicates whether this transaction is part of a recurring billing cycle.");
        
      PropertyDescriptor pdresponseAuthCode = new PropertyDescriptor("responseAuthCode", beanClass, "getResponseAuthCode", "setResponseAuthCode");
        pdresponseAuthCode.setShortDescription("Authorization code returned from the credit card processor.");
        
      PropertyDescriptor pdresponseAuthStamp = new PropertyDescriptor("responseAuthStamp", beanClass, "getResponseAuthStamp", "setResponseAuthStamp");
        pdresponseAuthStamp.setShortDescription("Authorization Stamp returned from the QBMS server.");
        
      PropertyDescriptor pdresponseAuthTime = new PropertyDescriptor("responseAuthTime", beanClass, "getResponseAuthTime", "setResponseAuthTime");
        pdresponseAuthTime.setShortDescription("Time stamp indicating the time in which the card processor authorized the transaction");
        
      PropertyDescriptor pdresponseAVSStreet = new PropertyDescriptor("responseAVSStreet", beanClass, "getResponseAVSStreet", "setResponseAVSStreet");
        pdresponseAVSStreet.setShortDescription("Contains the Address Verification System result code for the street address.");
        
      PropertyDescriptor pdresponseAVSZip = new PropertyDescriptor("responseAVSZip", beanClass, "getResponseAVSZip", "setResponseAVSZip");
        pdresponseAVSZip.setShortDescription("Contains the Address Verification System result code for the street address.");
        
      PropertyDescriptor pdresponseBatchId = new PropertyDescriptor("responseBatchId", beanClass, "getResponseBatchId", "setResponseBatchId");
        pdresponseBatchId.setShortDescription("Needed for QuickBooks reconciliation.");
        
      PropertyDescriptor pdresponseCode = new PropertyDescriptor("responseCode", beanClass, "getResponseCode", "setResponseCode");
        pdresponseCode.setShortDescription("Indicates whether the transaction was a success or a failure.");
        
      PropertyDescriptor pdresponseCSCMatch = new PropertyDescriptor("responseCSCMatch", beanClass, "getResponseCSCMatch", "setResponseCSCMatch");
        pdresponseCSCMatch.setShortDescription("Contains the result of the Card Security Code check.");
        
      PropertyDescriptor pdresponseGroupingCode = new PropertyDescriptor("responseGroupingCode", beanClass, "getResponseGroupingCode", "setResponseGroupingCode");
        pdresponseGroupingCode.setShortDescription("Needed for QuickBooks reconciliation.");
        
      PropertyDescriptor pdresponseMerchantAccount = new PropertyDescriptor("responseMerchantAccount", beanClass, "getResponseMerchantAccount", "setResponseMerchantAccount");
        pdresponseMerchantAccount.setShortDescription("Merchant's QBMS account number.");
        
      PropertyDescriptor pdresponseMessage = new PropertyDescriptor("responseMessage", beanClass, "getResponseMessage", "setResponseMessage");
        pdresponseMessage.setShortDescription("Provides a user-readable explanation of the ResponseCode");
        
      PropertyDescriptor pdresponsePaymentStatus = new PropertyDescriptor("responsePaymentStatus", beanClass, "getResponsePaymentStatus", "setResponsePaymentStatus");
        pdresponsePaymentStatus.setShortDescription("Indicates whether the transaction has been settled successfully.");
        
      PropertyDescriptor pdresponseTransactionId = new PropertyDescriptor("responseTransactionId", beanClass, "getResponseTransactionId", "setResponseTransactionId");
        pdresponseTransactionId.setShortDescription("Transaction id returned from the credit card processor.");
        
      PropertyDescriptor pdsalesTaxAmount = new PropertyDescriptor("salesTaxAmount", beanClass, "getSalesTaxAmount", "setSalesTaxAmount");
        pdsalesTaxAmount.setShortDescription("The amount of sales tax charged in this transaction.");
        
      PropertyDescriptor pdsessionTicket = new PropertyDescriptor("sessionTicket", beanClass, "getSessionTicket", "setSessionTicket");
        pdsessionTicket.setShortDescription("Ticket used for session authentication.");
        
      // The certificate descriptors from here on are a mix. SSLAcceptServerCert, SSLCertEncoded,
      // SSLCertStore and SSLServerCert are marked hidden, meaning they are for tool use and left
      // out of ordinary property sheets. SSLCertStorePassword, SSLCertStoreType, SSLCertSubject
      // and SSLServerCertStatus stay visible.
      PropertyDescriptor pdsslAcceptServerCert = new PropertyDescriptor("SSLAcceptServerCert", beanClass, "getSSLAcceptServerCert", "setSSLAcceptServerCert");
        pdsslAcceptServerCert.setShortDescription("Instructs the component to unconditionally accept the server certificate that matches the supplied certificate.");
        pdsslAcceptServerCert.setHidden(true);
        
      PropertyDescriptor pdsslCertEncoded = new PropertyDescriptor("SSLCertEncoded", beanClass, "getSSLCertEncoded", "setSSLCertEncoded");
        pdsslCertEncoded.setShortDescription("The SSL certificate (PEM/base64 encoded).");
        pdsslCertEncoded.setHidden(true);
        pdsslCertEncoded.setHidden(true);
        
      PropertyDescriptor pdsslCertStore = new PropertyDescriptor("SSLCertStore", beanClass, "getSSLCertStore", "setSSLCertStore");
        pdsslCertStore.setShortDescription("The name of the certificate store for the client certificate.");
        pdsslCertStore.setHidden(true);
        
      PropertyDescriptor pdsslCertStorePassword = new PropertyDescriptor("SSLCertStorePassword", beanClass, "getSSLCertStorePassword", "setSSLCertStorePassword");
        pdsslCertStorePassword.setShortDescription("The password for the certificate store (if any).");
        
      PropertyDescriptor pdsslCertStoreType = new PropertyDescriptor("SSLCertStoreType", beanClass, "getSSLCertStoreType", "setSSLCertStoreType");
        pdsslCertStoreType.setShortDescription("The type of certificate store for the client certificate.");
        // The store type is an int, and this editor shows it as one of the names such as sstUser
        // for codes 0 to 4. Without the editor a tool would present the raw number.
        pdsslCertStoreType.setPropertyEditorClass(
          (sslCertStoreTypeEditorClass == null)? (sslCertStoreTypeEditorClass = class$("dorvavel.QbmsauthorizeSSLCertStoreTypePropertyEditor")):sslCertStoreTypeEditorClass);
        
      PropertyDescriptor pdsslCertSubject = new PropertyDescriptor("SSLCertSubject", beanClass, "getSSLCertSubject", "setSSLCertSubject");
        pdsslCertSubject.setShortDescription("The subject of the certificate used for client authentication.");
        
      // A null write-method name makes SSLServerCert read-only; SSLServerCertStatus below is built
      // the same way.
      PropertyDescriptor pdsslServerCert = new PropertyDescriptor("SSLServerCert", beanClass, "getSSLServerCert", null);
        pdsslServerCert.setShortDescription("The server certificate for the last established connection.");
        pdsslServerCert.setHidden(true);
        
      PropertyDescriptor pdsslServerCertStatus = new PropertyDescriptor("SSLServerCertStatus", beanClass, "getSSLServerCertStatus", null);
        pdsslServerCertStatus.setShortDescription("The verification status of the server certificate for the last established connection.");
        
      PropertyDescriptor pdstreetAddress = new PropertyDescriptor("streetAddress", beanClass, "getStreetAddress", "setStreetAddress");
        pdstreetAddress.setShortDescription("Customer's street address.");
        
      PropertyDescriptor pdtransactionAmount = new PropertyDescriptor("transactionAmount", beanClass, "getTransactionAmount", "setTransactionAmount");
        pdtransactionAmount.setShortDescription("Amount to charge the customer's credit card.");
        
    	// Only descriptors placed in this array are reported. The entries are sorted by property
    	// name, ignoring case, and About is appended at the end even though it was built first.
    	descriptors = new PropertyDescriptor[] {pdapplicationId,pdapplicationLogin,pdapplicationVersion,pdcardExpMonth,pdcardExpYear,pdcardNumber,pdcardSecurityCode,pdcommercialCardCode,pdconnectionTicket,pdeCommerce,pdinstallationId,pdnameOnCard,pdpostalCode,pdrecurring,pdresponseAuthCode,pdresponseAuthStamp,pdresponseAuthTime,pdresponseAVSStreet,pdresponseAVSZip,pdresponseBatchId,pdresponseCode,pdresponseCSCMatch,pdresponseGroupingCode,pdresponseMerchantAccount,pdresponseMessage,pdresponsePaymentStatus,pdresponseTransactionId,pdsalesTaxAmount,pdsessionTicket,pdsslAcceptServerCert,pdsslCertEncoded,pdsslCertStore,pdsslCertStorePassword,pdsslCertStoreType,pdsslCertSubject,pdsslServerCert,pdsslServerCertStatus,pdstreetAddress,pdtransactionAmount,pdAbout};

			
		}catch (IntrospectionException e) {
			// The failure is only printed; execution continues to the return, which hands back
			// null.
			e.printStackTrace();
		}
		return descriptors;
	}


	
  
  
  /**
   * Editor classes, filled on the first getPropertyDescriptors call and reused on later calls.
   */
  public static Class aboutEditorClass;
  public static Class sslCertStoreTypeEditorClass;
  
  /**
   * Loads a class by name through this class's loader. A missing class becomes
   * NoClassDefFoundError, an unchecked Error, so the initializers and expressions above need no
   * try/catch.
   */
  public static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  
}
