package dorvavel;

import ZalveVik.AccountRecord;
import ZalveVik.BaseSession;
import ZalveVik.KeyGenerator;
import ZalveVik.QBConnection;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;
import ZalveVik.QbxmlRequest;

import java.io.Serializable;

/**
 * Wrapper around an AccountRecord core: every property and operation delegates to it, and core
 * QbException2 failures are rethrown as DorvaVelException, so callers only see that one checked
 * type.
 */
public class Account implements QbxmlRequest, Serializable 
{
	/**
	 * Transient, so it is not written when the object is serialized.
	 */
	private transient String pendingText = null;



	// Account types.
	public static final int atUnspecified = 0;
	/**
	 * Account type codes accepted by setAccountType; AccountAccountTypePropertyEditor maps the
	 * same 0 to 16 values to these names, so both must change together.
	 */
	public static final int atAccountsPayable = 1;
	public static final int atAccountsReceivable = 2;
	public static final int atBank = 3;
	public static final int atCostOfGoodsSold = 4;
	public static final int atCreditCard = 5;
	public static final int atEquity = 6;
	public static final int atExpense = 7;
	public static final int atFixedAsset = 8;
	public static final int atIncome = 9;
	public static final int atLongTermLiability = 10;
	public static final int atOtherAsset = 11;
	public static final int atOtherCurrentAsset = 12;
	public static final int atOtherCurrentLiability = 13;
	public static final int atOtherExpense = 14;
	public static final int atOtherIncome = 15;
	public static final int atNonPosting = 16;


	// QuickBooks connection modes.
	public static final int cmDontCare = 0;
	/**
	 * Connection mode codes; AccountQBConnectionModePropertyEditor mirrors these 0 to 2 values by
	 * name.
	 */
	public static final int cmSingleUserMode = 1;
	public static final int cmMultiUserMode = 2;



	private AccountRecord core = null;		// The core Account class.
	public String getAbout() { return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example"; }
	public void setAbout(String value) {}

	/**
	 * Creates a new instance of the Account Class.
	 */
	public Account ()
	{
		// A null key is passed on to checkLicense, which decides how a keyless instance is handled.
		this(null); 
	}
	
	/**
	 * Creates a new instance of the Account Class.
	 */
	public Account(String key) 
	{ 
		// The key is checked before any core object exists; the next steps depend on it passing.
		KeyGenerator.checkLicense(74, key);
		try {
			// The initializing flag stays set while the defaults below are applied, and is cleared
			// after the try block.
			this.core = new AccountRecord(this, this); ((BaseSession) this.core).active = true; 
			// Edition match is true only when the edition code equals 74, the same value passed to
			// checkLicense above.
			this.core.applyOption((ProductInfo.getEditionCode() == 74));
			this.core.setAccountName(""); 
			this.core.setAccountNumber(""); 
			this.core.setAccountType(0); 
			this.core.setBankNumber(""); 
			this.core.setDescription(""); 
			this.core.setActive(true); 
			this.core.setOpeningBalance(0); 
			this.core.setOpeningBalanceDate(""); 
			this.core.setParentListId(""); 
			this.core.setParentFullName(""); 
			this.core.setResponse(""); 
			// If any setter in this block throws, the exception is swallowed and the later
			// defaults are not applied; initializing is still cleared afterwards.
			this.core.setConnectionString("");			
			((QBConnection) this.core).connectionMode = 0; 
		} catch (QbException2 e) { }
		((BaseSession) this.core).active = false;
	}
	
	/**
	 * The name of the account (string).
	*/
	public String getAccountName()
	{
		return this.core.getAccountName();
	}
	public void setAccountName(String accountName) throws DorvaVelException 
	{
		try { this.core.setAccountName(accountName); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * Account number for this account (string).
	*/
	public String getAccountNumber()
	{
		return this.core.getAccountNumber();
	}
	public void setAccountNumber(String accountNumber) throws DorvaVelException 
	{
		try { this.core.setAccountNumber(accountNumber); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * The type of account (integer).
	*/
	public int getAccountType()
	{
		return this.core.getAccountType();
	}
	/**
	 * The integer goes to the core unchecked here; the at* constants above are the named values.
	 */
	public void setAccountType(int accountType) throws DorvaVelException 
	{
		try { this.core.setAccountType(accountType); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * The balance of this account, including sub-accounts (integer).
	*/
	public int getBalance()
	{
		return this.core.getTotalBalance();
	}
	
	
	/**
	 * Bank account number for this account (string).
	*/
	public String getBankNumber()
	{
		return this.core.getBankNumber();
	}
	public void setBankNumber(String bankNumber) throws DorvaVelException 
	{
		try { this.core.setBankNumber(bankNumber); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * Description for this account (string).
	*/
	public String getDescription()
	{
		return this.core.getDescription();
	}
	public void setDescription(String description) throws DorvaVelException 
	{
		try { this.core.setDescription(description); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * Whether or not entity is active (Boolean).
	*/
	public boolean isIsActive()
	{
		return this.core.isActive();
	}
	public void setIsActive(boolean isActive) throws DorvaVelException 
	{
		try { this.core.setActive(isActive); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * The opening balance of this account (integer).
	*/
	public int getOpeningBalance()
	{
		return this.core.getOpeningBalance();
	}
	public void setOpeningBalance(int openingBalance) throws DorvaVelException 
	{
		try { this.core.setOpeningBalance(openingBalance); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * The opening balance date of this account (string).
	*/
	public String getOpeningBalanceDate()
	{
		return this.core.getOpeningBalanceDate();
	}
	public void setOpeningBalanceDate(String openingBalanceDate) throws DorvaVelException 
	{
		try { this.core.setOpeningBalanceDate(openingBalanceDate); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * Reference to parent Account (string).
	*/
	public String getParentId()
	{
		return this.core.getParentListId();
	}
	public void setParentId(String parentId) throws DorvaVelException 
	{
		try { this.core.setParentListId(parentId); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * Reference to parent Account (string).
	*/
	public String getParentName()
	{
		return this.core.getParentFullName();
	}
	/**
	 * The parent full name is stored by setParentFullName and read back by getParentFullName.
	 */
	public void setParentName(String fullName) throws DorvaVelException 
	{
		try { this.core.setParentFullName(fullName); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * Request aggregate for an Add.
	 */
	public String getQBAddRequestAggregate() 
	{
		return this.core.toAddXml();
	}
	
	/**
	 * The last XML response aggregate received from QuickBooks.
	*/
	public String getQBResponseAggregate()
	{
		return ((QbxmlMessage) this.core).response;
	}
	public void setQBResponseAggregate(String qbResponseAggregate) throws DorvaVelException 
	{
		try { this.core.setResponse(qbResponseAggregate); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * An aggregate consisting of various QuickBooks connection properties.
	*/
	public String getQBConnectionString()
	{
		return this.core.connectionString;
	}
	public void setQBConnectionString(String qbConnectionString) throws DorvaVelException 
	{
		try { this.core.setConnectionString(qbConnectionString); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * The file currently open in QuickBooks.
	*/
	public String getQBOpenCompanyFile()
	{
		return this.core.queryVersionInfo();
	}
	
	/**
	 * The mode of connection to QuickBooks (integer).
	*/
	public int getQBConnectionMode()
	{
		return ((QBConnection) this.core).connectionMode;
	}
	/**
	 * Writes the core field directly with no range check and never throws, despite the declared
	 * exception; use the cm* constants (0 to 2).
	 */
	public void setQBConnectionMode(int qbConnectionMode) throws DorvaVelException 
	{
		((QBConnection) this.core).connectionMode = qbConnectionMode;
	}
	
	/**
	 * The Id of the next message to be sent to QuickBooks.
	*/
	public String getQBRequestId()
	{
		return ((QBConnection) this.core).messageSetId;
	}
	/**
	 * Assigned directly to the core field with no validation; it never throws.
	 */
	public void setQBRequestId(String qbRequestId) throws DorvaVelException 
	{
		((QBConnection) this.core).messageSetId = qbRequestId;
	}
	
	/**
	 * The version of QBXML used in the outgoing message.
	*/
	public String getQBXMLVersion()
	{
		return ((QBConnection) this.core).qbxmlVersion;
	}
	/**
	 * Unlike the getter, which reads the field, the setter goes through the core and may reject
	 * the value.
	 */
	public void setQBXMLVersion(String qbxmlVersion) throws DorvaVelException 
	{
		try { this.core.setQbxmlVersion(qbxmlVersion); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}
	
	/**
	 * An alphanumerical identifier generated by the server.
	*/
	public String getRefId()
	{
		return this.core.getListId();
	}


	/**
	 *	Passes a configuration string to the core object and returns its result.
	 *	@param configName The configuration setting.
	 */
	public String config(String configName) throws DorvaVelException 
	{
		try { return this.core.handleString(configName); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Add the record to QuickBooks.
	 */
	public void add() throws DorvaVelException 
	{
		try { this.core.sendAdd(); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Delete the record from QuickBooks.
	 */
	public void delete() throws DorvaVelException 
	{
		try { this.core.sendDelete(); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Query QuickBooks for an existing entity.
	 *	@param id The id of the item retrieved.
	 */
	public void get(String id) throws DorvaVelException 
	{
		try { this.core.sendGet(id); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Clear the settings of the Account object and start with default values.
	 */
	public void reset() throws DorvaVelException 
	{
		try { this.core.clearAll(); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Opens a connection to QuickBooks.
	 */
	public void openQBConnection() throws DorvaVelException 
	{
		try { this.core.connect(); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Closes the connection to QuickBooks.
	 */
	public void closeQBConnection() throws DorvaVelException 
	{
		try { this.core.disconnect(); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Import properties from an AXM aggregate.
	 *	@param aggregate An AXM aggregate with the property settings of this object.
	 */
	public void AXMImport(String aggregate) throws DorvaVelException 
	{
		try { this.core.importXml(aggregate); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Export properties of this object as an AXM aggregate.
	 */
	public String AXMExport() throws DorvaVelException 
	{
		try { return this.core.exportXml(); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Exports this object through the given request.
	 *	@param request The request to export to.
	 */
	public void webExport(Object request) throws DorvaVelException 
	{
		try { this.core.exportSelf(request); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Query QuickBooks for the current status of the specified request.
	 *	@param requestId The requestId of the request for which the status should be obtained.
	 */
	public String checkRequestStatus(String requestId) throws DorvaVelException 
	{
		try { return this.core.checkRequestStatus(requestId); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Gets the value of the specified custom field.
	 *	@param fieldName The custom field to get.
	 */
	public String getCustomField(String fieldName) throws DorvaVelException 
	{
		try { return this.core.getCustomField(fieldName); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Sets the value of the specified custom attribute.
	 *	@param fieldName The custom attribute to set.
	 *	@param fieldValue The value of the field to set.
	 */
	public void setCustomField(String fieldName, String fieldValue) throws DorvaVelException 
	{
		try { this.core.setAttribute(fieldName, fieldValue); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	/**
	 *	Query QuickBooks for an account by name.
	 *	@param fullName The FullName of the account retrieved.
	 */
	public void getByName(String fullName) throws DorvaVelException 
	{
		try { this.core.sendGetByName(fullName); }
		catch (QbException2 e) { throw new DorvaVelException(e); }
	}


	public void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {}
	public void readObject(java.io.ObjectInputStream is) throws java.io.IOException, java.lang.ClassNotFoundException {}

	/**
	 * Fires only when a listener is registered; anything the listener throws is discarded, so an
	 * error report never interrupts the caller.
	 */
	public void fireError(int errorCode, java.lang.String description) 
	{
		if (this.eventListener != null) 
		{
			AccountErrorEvent e = new AccountErrorEvent(this);
			e.errorCode = errorCode;
			e.description = description;
			try { this.eventListener.error(e); } catch (Throwable tt) { }
		}
	}

	/**
	 * Same contract as fireError: skipped with no listener, listener exceptions discarded.
	 */
	public void fireStatus(java.lang.String message) 
	{
		if (this.eventListener != null) 
		{
			AccountStatusEvent e = new AccountStatusEvent(this);
			e.message = message;
			try { this.eventListener.status(e); } catch (Throwable tt) { }
		}
	}

	/**
	 * Same contract as fireError: skipped with no listener, listener exceptions discarded.
	 */
	public void fireWarning(int code, java.lang.String description) 
	{
		if (this.eventListener != null) 
		{
			AccountWarningEvent e = new AccountWarningEvent(this);
			e.code = code;
			e.description = description;
			try { this.eventListener.warning(e); } catch (Throwable tt) { }
		}
	}


	/**
	 * Holds at most one listener and is transient, so it is not kept across serialization.
	 */
	private transient AccountEventListener eventListener = null;
	/**
	 * Replaces any listener already set; TooManyListenersException is declared but never thrown
	 * here.
	 */
	public synchronized void addAccountEventListener(AccountEventListener eListener) throws java.util.TooManyListenersException 
	{
		eventListener = eListener;
	}

	/**
	 * Clears the listener whatever argument is passed, even one that was never added.
	 */
	public synchronized void removeAccountEventListener(AccountEventListener eListener) 
	{
		if (eventListener == eListener) eventListener = null;
	}


}
