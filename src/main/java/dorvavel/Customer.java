/*
 * Exposes a customer record as a bean whose properties and actions all pass through to one
 * ZalveVik.Customer delegate, which the constructor creates after a license check and fills with
 * empty or zero defaults. Most setters and every action catch QbException2 and throw
 * DorvaVelException instead. Getters read straight from the delegate, and two properties,
 * connection mode and request id, are written straight into the delegate's fields. Actions such as
 * add, update, delete, get and open/close connection each make one delegate call, so the rules
 * about their order live in the delegate. Events reach at most one registered
 * CustomerEventListener through the fire methods, which swallow anything the listener throws.
 */
package dorvavel;

import ZalveVik.KeyGenerator;
import ZalveVik.LineItemOwner;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;
import ZalveVik.QBConnection;
import ZalveVik.BaseSession;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Public wrapper around the core Customer. Each property and action forwards to delegate, and
 * every QbException2 it raises is rethrown as DorvaVelException.
 */
public class Customer implements
	LineItemOwner,
	java.io.Serializable
{
	private transient String text = null;

	/**
	 * Values for QBConnectionMode. The constructor writes 0 straight into the delegate's
	 * connectionMode field, which matches cmDontCare. setQBConnectionMode stores any int without
	 * checking it against these three.
	 */
	public static final int cmDontCare = 0;
	public static final int cmSingleUserMode = 1;
	public static final int cmMultiUserMode = 2;

	/**
	 * Holds every property value. The wrapper keeps no copy of its own, so each getter returns
	 * whatever the delegate holds at the moment of the call.
	 */
	private ZalveVik.Customer delegate = null;
	
	public String getAbout()
	{
		// Builds a fixed banner around the edition name from ProductInfo. setAbout below ignores
		// its argument, so this value can't be changed.
		return new StringBuffer("IBiz Integrator for QuickBooks - V4 Java ").append(ProductInfo.getEditionName()).append(" Edition - www.vendor.example").toString();
	}	
	public void setAbout(String s)
	{
	}
	
	public Customer()
	{
		this(null);
	}

	/**
	 * The license check runs before the delegate exists. The no-argument constructor passes null
	 * as the license.
	 */
	public Customer(String runtimeLicense)
	{
		KeyGenerator.checkLicense(36, runtimeLicense);
		try {
			// The delegate gets this wrapper as both constructor arguments. Its active flag is
			// raised just before the defaults are written and lowered after the try block, whether
			// or not a setter threw. A QbException2 from any default setter skips the remaining
			// ones and is not rethrown.
			delegate = new ZalveVik.Customer(this, this);
			((BaseSession)delegate).active = true;
			// Passes true only when the edition code equals 74.
			delegate.applyOption(ProductInfo.getEditionCode() == 74);
		    // Each text property starts as an empty string, each number as 0, and IsActive as
		    // true, provided no earlier setter in this block failed. Until a caller sets them, the
		    // getters return these values.
		    delegate.setAccountNumber( "" );
			delegate.setAltContactName( "" );
			delegate.setAltPhone( "" );
			delegate.setBillingAddress( "" );
			delegate.setCompanyName( "" );
		    delegate.setContactName( "" );
		    delegate.setCreditCardAddress( "" );
			delegate.setExpirationMonth( 0 );
			delegate.setExpirationYear( 0 );
			delegate.setCreditCardNumber( "" );
			delegate.setCreditCardPostalCode( "" );
			delegate.setCreditLimit( 0 );
			delegate.setCustomerName( "" );
			delegate.setCustomerTypeId( "" );
			delegate.setCustomerTypeName( "" );
			delegate.setEmail( "" );
			delegate.setFax( "" );
			delegate.setActive( true );
			delegate.setNameOnCard( "" );
			delegate.setNotes( "" );
			delegate.setParentListId( "" );
			delegate.setParentFullName( "" );
			delegate.setPhone( "" );
			delegate.setResponse( "" );
			delegate.setConnectionString( "" );
			((QBConnection)delegate).connectionMode = 0;
			delegate.setResaleNumber( "" );
			delegate.setSalesRepName( "" );
			delegate.setSalesRepId( "" );
			delegate.setShippingAddress( "" );
			delegate.setTaxCodeId( "" );
			delegate.setTaxCodeName( "" );
			delegate.setTaxItemName( "" );
			delegate.setTaxItemId( "" );
			delegate.setTermsName( "" );
			delegate.setTermsId( "" );


		} catch (QbException2 e3) {
		    
		}
		((BaseSession)delegate).active = false;
	}

		public String getAccountNumber() {
			return delegate.getAccountNumber();
	}
		/**
		 * Each setter in this class hands the value to the delegate unchanged. No trimming or
		 * validation happens on this side, so any rule on allowed values lives in the delegate's
		 * setter.
		 */
		public void setAccountNumber(String val) throws DorvaVelException{
			try {
				delegate.setAccountNumber(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getAltContactName() {
			return delegate.getAltContactName();
	}
		public void setAltContactName(String val) throws DorvaVelException{
			try {
				delegate.setAltContactName(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getAltPhone() {
			return delegate.getAltPhone();
	}
		public void setAltPhone(String val) throws DorvaVelException{
			try {
				delegate.setAltPhone(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		/**
		 * Read-only, with no setBalance. The value comes from the delegate's total balance.
		 */
		public int getBalance() {
			return delegate.getTotalBalance();
	}
		public String getBillingAddress() {
			return delegate.getBillingAddress();
	}
		public void setBillingAddress(String val) throws DorvaVelException{
			try {
				delegate.setBillingAddress(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getCompanyName() {
			return delegate.getCompanyName();
	}
		public void setCompanyName(String val) throws DorvaVelException{
			try {
				delegate.setCompanyName(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getContactName() {
			return delegate.getContactName();
	}
		public void setContactName(String val) throws DorvaVelException{
			try {
				delegate.setContactName(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getCreditCardAddress() {
			return delegate.getCreditCardAddress();
	}
		public void setCreditCardAddress(String val) throws DorvaVelException{
			try {
				delegate.setCreditCardAddress(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		/**
		 * The wrapper's CreditCardExpMonth and CreditCardExpYear map to the delegate's
		 * ExpirationMonth and ExpirationYear properties.
		 */
		public int getCreditCardExpMonth() {
			return delegate.getExpirationMonth();
	}
		public void setCreditCardExpMonth(int val) throws DorvaVelException{
			try {
				delegate.setExpirationMonth(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public int getCreditCardExpYear() {
			return delegate.getExpirationYear();
	}
		public void setCreditCardExpYear(int val) throws DorvaVelException{
			try {
				delegate.setExpirationYear( val );
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getCreditCardNumber() {
			return delegate.getCreditCardNumber();
	}
		public void setCreditCardNumber(String val) throws DorvaVelException{
			try {
				delegate.setCreditCardNumber(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getCreditCardPostalCode() {
			return delegate.getCreditCardPostalCode();
	}
		public void setCreditCardPostalCode(String val) throws DorvaVelException{
			try {
				delegate.setCreditCardPostalCode(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public int getCreditLimit() {
			return delegate.getCreditLimit();
	}
		public void setCreditLimit(int val) throws DorvaVelException{
			try {
				delegate.setCreditLimit( val );
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getCustomerName() {
			return delegate.getCustomerName();
	}
		public void setCustomerName(String val) throws DorvaVelException{
			try {
				delegate.setCustomerName( val );
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getCustomerTypeId() {
			return delegate.getCustomerTypeId();
	}
		public void setCustomerTypeId(String val) throws DorvaVelException{
			try {
				delegate.setCustomerTypeId(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getCustomerTypeName() {
			return delegate.getCustomerTypeName();
	}
		public void setCustomerTypeName(String val) throws DorvaVelException{
			try {
				delegate.setCustomerTypeName(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getEmail() {
			return delegate.getEmail();
	}
		public void setEmail(String val) throws DorvaVelException{
			try {
				delegate.setEmail(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getFax() {
			return delegate.getFax();
	}
		public void setFax(String val) throws DorvaVelException{
			try {
				delegate.setFax(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		/**
		 * Maps to the delegate's isActive and setActive pair.
		 */
		public boolean isIsActive() {
			return delegate.isActive();
	}
		public void setIsActive(boolean val) throws DorvaVelException{
			try {
				delegate.setActive( val );
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getNameOnCard() {
			return delegate.getNameOnCard();
	}
		public void setNameOnCard(String val) throws DorvaVelException{
			try {
				delegate.setNameOnCard(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getNotes() {
			return delegate.getNotes();
	}
		public void setNotes(String val) throws DorvaVelException{
			try {
				delegate.setNotes(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		/**
		 * ParentId and ParentName map to the delegate's ParentListId and ParentFullName.
		 */
		public String getParentId() {
			return delegate.getParentListId();
	}
		public void setParentId(String val) throws DorvaVelException{
			try {
				delegate.setParentListId(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getParentName() {
			return delegate.getParentFullName();
	}
		public void setParentName(String val) throws DorvaVelException{
			try {
				delegate.setParentFullName(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getPhone() {
			return delegate.getPhone();
	}
		public void setPhone(String val) throws DorvaVelException{
			try {
				delegate.setPhone(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		/**
		 * Returns the delegate's toAddXml text without sending anything. add() sends through its
		 * own delegate call, sendAdd.
		 */
		public String getQBAddRequestAggregate() {
			return delegate.toAddXml();
	}
		/**
		 * Reads the response field directly through a cast. setQBResponseAggregate instead goes
		 * through setResponse.
		 */
		public String getQBResponseAggregate() {
			return ((QbxmlMessage)delegate).response;
	}
		public void setQBResponseAggregate(String val) throws DorvaVelException{
			try {
				delegate.setResponse(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getQBConnectionString() {
			// Reads the connectionString field directly. Writes go through setConnectionString, so
			// any checks made there apply only when setting.
			return delegate.connectionString;
	}
		public void setQBConnectionString(String val) throws DorvaVelException{
			try {
				delegate.setConnectionString(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		/**
		 * Returns what queryVersionInfo gives back and, unlike the action methods, declares no
		 * exception.
		 */
		public String getQBOpenCompanyFile() {
			return delegate.queryVersionInfo();
	}
		public int getQBConnectionMode() {
			return ((QBConnection)delegate).connectionMode;
	}
		/**
		 * Writes the field directly with no try block, so this setter never raises
		 * DorvaVelException despite its signature. Any int is accepted, not just the three cm
		 * constants.
		 */
		public void setQBConnectionMode(int val) throws DorvaVelException{
			((QBConnection)delegate).connectionMode=(val);
	}
		public String getQBRequestId() {
			return ((QBConnection)delegate).messageSetId;
	}
		/**
		 * Same direct field write as connection mode. The id is stored exactly as given, null
		 * included.
		 */
		public void setQBRequestId(String val) throws DorvaVelException{
			((QBConnection)delegate).messageSetId=(val);
	}
		public String getQBXMLVersion() {
			return ((QBConnection)delegate).qbxmlVersion;
	}
		/**
		 * The getter above reads the qbxmlVersion field, but writes go through setQbxmlVersion.
		 */
		public void setQBXMLVersion(String val) throws DorvaVelException{
			try {
				delegate.setQbxmlVersion(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		/**
		 * Returns the delegate's toModXml text without sending it. update() sends through sendMod.
		 */
		public String getQBUpdateRequestAggregate() {
			return delegate.toModXml();
	}
		/**
		 * The value comes from the delegate's getListId.
		 */
		public String getRefId() {
			return delegate.getListId();
	}
		public String getResaleNumber() {
			return delegate.getResaleNumber();
	}
		public void setResaleNumber(String val) throws DorvaVelException{
			try {
				delegate.setResaleNumber(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getSalesRepName() {
			return delegate.getSalesRepName();
	}
		public void setSalesRepName(String val) throws DorvaVelException{
			try {
				delegate.setSalesRepName(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getSalesRepId() {
			return delegate.getSalesRepId();
	}
		public void setSalesRepId(String val) throws DorvaVelException{
			try {
				delegate.setSalesRepId(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getShippingAddress() {
			return delegate.getShippingAddress();
	}
		public void setShippingAddress(String val) throws DorvaVelException{
			try {
				delegate.setShippingAddress(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getTaxCodeId() {
			return delegate.getTaxCodeId();
	}
		public void setTaxCodeId(String val) throws DorvaVelException{
			try {
				delegate.setTaxCodeId(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getTaxCodeName() {
			return delegate.getTaxCodeName();
	}
		public void setTaxCodeName(String val) throws DorvaVelException{
			try {
				delegate.setTaxCodeName(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getTaxItemName() {
			return delegate.getTaxItemName();
	}
		public void setTaxItemName(String val) throws DorvaVelException{
			try {
				delegate.setTaxItemName(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getTaxItemId() {
			return delegate.getTaxItemId();
	}
		public void setTaxItemId(String val) throws DorvaVelException{
			try {
				delegate.setTaxItemId(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getTermsName() {
			return delegate.getTermsName();
	}
		public void setTermsName(String val) throws DorvaVelException{
			try {
				delegate.setTermsName(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}
		public String getTermsId() {
			return delegate.getTermsId();
	}
		public void setTermsId(String val) throws DorvaVelException{
			try {
				delegate.setTermsId(val);
			} catch (QbException2 e) {
							throw new DorvaVelException(e);
						
			}
	}

		/**
		 * Returns whatever handleString gives back for the configuration string.
		 */
		public String config(String configurationString) throws DorvaVelException {
			try {
				return delegate.handleString( configurationString );
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		/**
		 * From here on each action is a single delegate call. This class checks no preconditions,
		 * such as an open connection or a loaded record.
		 */
		public void add() throws DorvaVelException {
			try {
				delegate.sendAdd();
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		public void delete() throws DorvaVelException {
			try {
				delegate.sendDelete();
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		public void get(String id) throws DorvaVelException {
			try {
				delegate.sendGet(id);
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		/**
		 * Forwards to clearAll. The constructor's defaults are not reapplied here.
		 */
		public void reset() throws DorvaVelException {
			try {
				delegate.clearAll();
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		public void openQBConnection() throws DorvaVelException {
			try {
				delegate.connect();
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		public void closeQBConnection() throws DorvaVelException {
			try {
				delegate.disconnect();
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		/**
		 * AXMImport and AXMExport forward to the delegate's importXml and exportXml.
		 */
		public void AXMImport(String data) throws DorvaVelException {
			try {
				delegate.importXml(data);
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		public String AXMExport() throws DorvaVelException {
			try {
				return delegate.exportXml();
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		/**
		 * The response object is handed untyped to exportSelf.
		 */
		public void webExport(Object response) throws DorvaVelException {
			try {
				delegate.exportSelf(response);
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		public String checkRequestStatus(String requestId) throws DorvaVelException {
			try {
				return delegate.checkRequestStatus( requestId );
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		/**
		 * Reads go through getCustomField, but writes go through setAttribute.
		 */
		public String getCustomField(String fieldName) throws DorvaVelException {
			try {
				return delegate.getCustomField( fieldName );
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		public void setCustomField(String fieldName, String value) throws DorvaVelException {
			try {
				delegate.setAttribute( fieldName, value );
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		public void getByName(String name) throws DorvaVelException {
			try {
				delegate.sendGetByName( name );
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}
		public void update() throws DorvaVelException {
			try {
				delegate.sendMod();
			} catch (QbException2 e) {
				throw new DorvaVelException(e);
			}
	}



	/**
	 * Both serialization hooks have empty bodies. The transient eventListener is not carried over
	 * when the object is serialized.
	 */
	public void writeObject(ObjectOutputStream os) throws java.io.IOException
	{
	}

	public void readObject(ObjectInputStream is) throws java.io.IOException, ClassNotFoundException
	{
	}

	/**
	 * An event is built only when a listener is registered. A Throwable from the listener is
	 * caught and dropped, so it never reaches the caller. fireStatus and fireWarning follow the
	 * same pattern with their own event types.
	 */
	public void fireError(int errorCode, String description)
	{
	if (eventListener != null) {
		CustomerErrorEvent e = new CustomerErrorEvent(this);
		e.errorCode = errorCode;
		e.description = description;
		try {
			eventListener.error(e);
		} catch (Throwable t) { }
	}
	}
	public void fireStatus(String message)
	{
	if (eventListener != null) {
		CustomerStatusEvent e = new CustomerStatusEvent(this);
		e.message = message;
		try {
			eventListener.status(e);
		} catch (Throwable t) { }
	}
	}
	public void fireWarning(int code, String description)
	{
	if (eventListener != null) {
		CustomerWarningEvent e = new CustomerWarningEvent(this);
		e.code = code;
		e.description = description;
		try {
			eventListener.warning(e);
		} catch (Throwable t) { }
	}
	}

	/**
	 * Holds at most one listener at a time.
	 */
	private transient CustomerEventListener eventListener = null;

	/**
	 * Replaces any listener already set. This body never throws TooManyListenersException, even
	 * though the signature declares it.
	 */
	public synchronized void addCustomerEventListener(CustomerEventListener eventListener1)
	throws java.util.TooManyListenersException
	{
			this.eventListener = eventListener1;
	}
	/**
	 * Clears the listener only when the same instance is passed, compared by reference. Any other
	 * argument, null included while a listener is set, leaves it in place.
	 */
	public synchronized void removeCustomerEventListener(CustomerEventListener eventListener1)
	{
			if (this.eventListener == eventListener1) this.eventListener = null;
	}



}
