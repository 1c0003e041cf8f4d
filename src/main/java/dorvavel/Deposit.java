package dorvavel;

import ZalveVik.KeyGenerator;
import ZalveVik.RecordType;
import ZalveVik.DepositTxn;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;
import ZalveVik.QBConnection;
import ZalveVik.BaseSession;

/**
Provides Deposit management in QuickBooks.
<p>DepositToAccountName identifies the account that receives deposited funds. DepositToAccountId contains the Id of that account.
<p>DepositLine* (DepositLineAccountId, DepositLineAccountName, DepositLineEntityId, DepositLineEntityName, DepositLineId, DepositLinePaymentId, DepositLinePaymentMethodId, DepositLinePaymentMethodName, DepositLineAmount, DepositLineCheckNumber, DepositLineClassId, DepositLineClassName, DepositLineCount and DepositLineMemo) are parallel indexed arrays used to specify deposited items.
<br>
*/
public class Deposit implements RecordType, java.io.Serializable {

  private transient String about = null;
  public String getAbout() {
    // The text is built on every call from the edition name. The about field and setAbout do not
    // affect it.
    return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example";
  }
  public void setAbout(String s) {}


  /**
   * Equivalent to Deposit(null). The null password goes to the same license check.
   */
  public Deposit() {
    this(null);
  }

  /**
   * Every instance passes through this constructor. The license check runs before the connector
   * exists, so a failed check leaves no half-built connector behind.
   */
  public Deposit(String password) {
    KeyGenerator.checkLicense(90, password);


    try {
      // The connector is passed this object twice. All public members delegate to it, and its
      // QbException2 is rethrown as DorvaVelException with the original as cause.
      connector = new DepositTxn(this, this);

      ((BaseSession) connector).active = true;

      // Passes true only when the edition code is 'J'. It is applied before any default so that
      // each setter below runs under that option.
      connector.applyOption(ProductInfo.getEditionCode() == 'J');

      // The defaults are written while the active flag is set. If any setter throws, the
      // remaining defaults are skipped, but construction still completes and the flag is cleared
      // after the catch.
      connector.setCashBackAccountName("");
      connector.setCashBackAccountId("");
      // Amounts in this class are plain ints, and the cash back amount starts at 0.
      connector.setCashBackAmount(0);
      connector.setCashBackMemo("");
      connector.setAccountId("");
      connector.setAccountName("");
      connector.setMemo("");
      connector.setResponse("");
      // The connection mode below starts at 0, which equals cmDontCare.
      connector.setConnectionString("");
      ((QBConnection) connector).connectionMode = 0;
      // The transaction date is the last default. An empty string means no user-provided date has
      // been set yet.
      connector.setTxnDate("");
    }
    catch (QbException2 ex) {}
    ((BaseSession) connector).active = false;
  }

    
  /**
  The Id of the cash back account.
  
  */
  public String getCashBackAccountId() {
    String r;
    r = connector.getCashBackAccountId();

    return r;
  }

  public void setCashBackAccountId(String cashBackAccountId) throws DorvaVelException {
    try {
      connector.setCashBackAccountId(cashBackAccountId);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The name of the cash back account.
  
  */
  public String getCashBackAccountName() {
    String r;
    r = connector.getCashBackAccountName();

    return r;
  }

  public void setCashBackAccountName(String cashBackAccountName) throws DorvaVelException {
    try {
      connector.setCashBackAccountName(cashBackAccountName);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  Cash Back Deposit amount.
  
  */
  public int getCashBackAmount() {
    int r;
    r = connector.getCashBackAmount();

    return r;
  }

  public void setCashBackAmount(int cashBackAmount) throws DorvaVelException {
    try {
      connector.setCashBackAmount(cashBackAmount);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The Id of the cash back line (Read Only).
  
  */
  public String getCashBackId() {
    String r;
    r = connector.getCashBackLineId();

    return r;
  }

  /**
  CashBackAmount memo.
  
  */
  public String getCashBackMemo() {
    String r;
    r = connector.getCashBackMemo();

    return r;
  }

  public void setCashBackMemo(String cashBackMemo) throws DorvaVelException {
    try {
      connector.setCashBackMemo(cashBackMemo);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The 'n'th DepositLine Account Id.
  
  */
  public String getDepositLineAccountId(int lineNumber) throws DorvaVelException {
    String r;
    r = connector.getLineAccountId(lineNumber);

    return r;
    
  }

  public void setDepositLineAccountId(int lineNumber, String depositLineAccountId) throws DorvaVelException {
    try {
      connector.setLineAccountId(lineNumber, depositLineAccountId);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The 'n'th DepositLine Account Name.
  
  */
  public String getDepositLineAccountName(int lineNumber) throws DorvaVelException {
    String r;
    r = connector.getLineAccountName(lineNumber);

    return r;
    
  }

  public void setDepositLineAccountName(int lineNumber, String depositLineAccountName) throws DorvaVelException {
    try {
      connector.setLineAccountName(lineNumber, depositLineAccountName);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The 'n'th DepositLine Amount.
  
  */
  public int getDepositLineAmount(int lineNumber) throws DorvaVelException {
    int r;
    r = connector.getLineAmount(lineNumber);

    return r;
    
  }

  public void setDepositLineAmount(int lineNumber, int depositLineAmount) throws DorvaVelException {
    try {
      connector.setLineAmount(lineNumber, depositLineAmount);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The 'n'th DepositLine Check Number.
  
  */
  public String getDepositLineCheckNumber(int lineNumber) throws DorvaVelException {
    String r;
    r = connector.getLineCheckNumber(lineNumber);

    return r;
    
  }

  public void setDepositLineCheckNumber(int lineNumber, String depositLineCheckNumber) throws DorvaVelException {
    try {
      connector.setLineCheckNumber(lineNumber, depositLineCheckNumber);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The 'n'th DepositLine Class Id.
  
  */
  public String getDepositLineClassId(int lineNumber) throws DorvaVelException {
    String r;
    r = connector.getLineClassId(lineNumber);

    return r;
    
  }

  public void setDepositLineClassId(int lineNumber, String depositLineClassId) throws DorvaVelException {
    try {
      connector.setLineClassId(lineNumber, depositLineClassId);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The 'n'th DepositLine Class Name.
  
  */
  public String getDepositLineClassName(int lineNumber) throws DorvaVelException {
    String r;
    r = connector.getLineClassName(lineNumber);

    return r;
    
  }

  public void setDepositLineClassName(int lineNumber, String depositLineClassName) throws DorvaVelException {
    try {
      connector.setLineClassName(lineNumber, depositLineClassName);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The number of deposit lines in this deposit.
  
  */
  public int getDepositLineCount() {
    int r;
    r = connector.getLineCount();

    return r;
  }

  public void setDepositLineCount(int depositLineCount) throws DorvaVelException {
    try {
      connector.removeLine(depositLineCount);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The 'n'th DepositLine Entity Id.
  
  */
  public String getDepositLineEntityId(int lineNumber) throws DorvaVelException {
    String r;
    r = connector.getLineEntityId(lineNumber);

    return r;
    
  }

  public void setDepositLineEntityId(int lineNumber, String depositLineEntityId) throws DorvaVelException {
    try {
      connector.setLineEntityId(lineNumber, depositLineEntityId);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The 'n'th DepositLine Entity Name.
  
  */
  public String getDepositLineEntityName(int lineNumber) throws DorvaVelException {
    String r;
    r = connector.getLineEntityName(lineNumber);

    return r;
    
  }

  public void setDepositLineEntityName(int lineNumber, String depositLineEntityName) throws DorvaVelException {
    try {
      connector.setLineEntityName(lineNumber, depositLineEntityName);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The 'n'th DepositLine Id.
  READ ONLY.
  
  */
  public String getDepositLineId(int lineNumber) throws DorvaVelException {
    String r;
    r = connector.getLineTxnId(lineNumber);

    return r;
    
  }

  /**
  The 'n'th DepositLine Memo.
  
  */
  public String getDepositLineMemo(int lineNumber) throws DorvaVelException {
    String r;
    r = connector.getLineMemo(lineNumber);

    return r;
    
  }

  public void setDepositLineMemo(int lineNumber, String depositLineMemo) throws DorvaVelException {
    try {
      connector.setLineMemo(lineNumber, depositLineMemo);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The 'n'th DepositLine PaymentId of an existing payment.
  
  */
  public String getDepositLinePaymentId(int lineNumber) throws DorvaVelException {
    String r;
    r = connector.getLinePaymentTxnId(lineNumber);

    return r;
    
  }

  public void setDepositLinePaymentId(int lineNumber, String depositLinePaymentId) throws DorvaVelException {
    try {
      // Setting a payment Id goes through initLine rather than a field setter, so the line at
      // lineNumber is set up from the payment Id.
      connector.initLine(lineNumber, depositLinePaymentId);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The 'n'th DepositLine PaymentMethod Id.
  
  */
  public String getDepositLinePaymentMethodId(int lineNumber) throws DorvaVelException {
    String r;
    r = connector.getLinePaymentMethodId(lineNumber);

    return r;
    
  }

  public void setDepositLinePaymentMethodId(int lineNumber, String depositLinePaymentMethodId) throws DorvaVelException {
    try {
      connector.setLinePaymentMethodId(lineNumber, depositLinePaymentMethodId);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The 'n'th DepositLine PaymentMethod Name.
  
  */
  public String getDepositLinePaymentMethodName(int lineNumber) throws DorvaVelException {
    String r;
    r = connector.getLinePaymentMethodName(lineNumber);

    return r;
    
  }

  public void setDepositLinePaymentMethodName(int lineNumber, String depositLinePaymentMethodName) throws DorvaVelException {
    try {
      connector.setLinePaymentMethodName(lineNumber, depositLinePaymentMethodName);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The Id of the account that receives the deposited funds.
  
  */
  public String getDepositToAccountId() {
    String r;
    r = connector.getAccountId();

    return r;
  }

  public void setDepositToAccountId(String depositToAccountId) throws DorvaVelException {
    try {
      connector.setAccountId(depositToAccountId);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The name of the account that receives the deposited funds.
  
  */
  public String getDepositToAccountName() {
    String r;
    r = connector.getAccountName();

    return r;
  }

  public void setDepositToAccountName(String depositToAccountName) throws DorvaVelException {
    try {
      connector.setAccountName(depositToAccountName);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  Deposit memo.
  
  */
  public String getMemo() {
    String r;
    r = connector.getMemo();

    return r;
  }

  public void setMemo(String memo) throws DorvaVelException {
    try {
      connector.setMemo(memo);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The aggregate of an add request.
  READ ONLY.
  
  */
  public String getQBAddRequestAggregate() {
    String r;
    r = connector.toAddXml();

    return r;
  }

  /**
  This is the Aggregate Response from QuickBooks.
  
  */
  public String getQBResponseAggregate() {
    String r;
    // Reads the stored response field directly. Writing goes through setResponse, which can raise
    // QbException2, so use the setter rather than assigning the field.
    r = ((QbxmlMessage) connector).response;

    return r;
  }

  public void setQBResponseAggregate(String QBResponseAggregate) throws DorvaVelException {
    try {
      connector.setResponse(QBResponseAggregate);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The connection string used when connecting to QuickBooks.
  
  */
  public String getQBConnectionString() {
    String r;
    r = connector.connectionString;

    return r;
  }

  public void setQBConnectionString(String QBConnectionString) throws DorvaVelException {
    try {
      connector.setConnectionString(QBConnectionString);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The currently open QuickBooks company file.
  
  */
  public String getQBOpenCompanyFile() {
    String r;
    r = connector.queryVersionInfo();

    return r;
  }

  /**
  The connection mode (cmDontCare, cmSingleUserMode or cmMultiUserMode).
  
  */
  public int getQBConnectionMode() {
    int r;
    // The raw int is returned as stored. The named values are cmDontCare 0, cmSingleUserMode 1 and
    // cmMultiUserMode 2.
    r = ((QBConnection) connector).connectionMode;

    return r;
  }

  public void setQBConnectionMode(int QBConnectionMode) throws DorvaVelException {
    
    ((QBConnection) connector).connectionMode = QBConnectionMode;
  
    return;
  }

  /**
  The request Id sent with requests to QuickBooks.
  
  */
  public String getQBRequestId() {
    String r;
    r = ((QBConnection) connector).messageSetId;

    return r;
  }

  public void setQBRequestId(String QBRequestId) throws DorvaVelException {
    
    ((QBConnection) connector).messageSetId = QBRequestId;
  
    return;
  }

  /**
  This is the QBXMLVersion.
  
  */
  public String getQBXMLVersion() {
    String r;
    // Reads the field directly. Setting a version goes through validateVersion, so a value it
    // rejects surfaces as DorvaVelException.
    r = ((QBConnection) connector).qbxmlVersion;

    return r;
  }

  public void setQBXMLVersion(String QBXMLVersion) throws DorvaVelException {
    try {
      // Whether the stored version changes is decided by validateVersion.
      connector.validateVersion(QBXMLVersion);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  The QuickBooks reference Id of this transaction (Read Only).
  
  */
  public String getRefId() {
    String r;
    r = connector.getTxnId();

    return r;
  }

  /**
  Total deposit amount.
  
  */
  public int getTotalDeposit() {
    int r;
    r = connector.getDepositTotal();

    return r;
  }

  /**
  User provided transaction date.
  
  */
  public String getTransactionDate() {
    String r;
    r = connector.getTxnDate();

    return r;
  }

  public void setTransactionDate(String transactionDate) throws DorvaVelException {
    try {
      connector.setTxnDate(transactionDate);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }

  /**
  Configures the component using configuration strings.
  parameter: configurationString - The configuration string to apply to the component.
  <br>
  
  */
  public String config(String configurationString) throws DorvaVelException {
    String r;
    try {
      // Returns whatever text the connector produces for the configuration string.
      r = connector.handleString(configurationString);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
    
    return r;
  }
  /**
  Adds the deposit to QuickBooks.
  <br>
  
  */
  public void add() throws DorvaVelException {
    try {
      // Sends an add request. On a QbException2, nothing in this method rolls back or clears the
      // values set on this object.
      connector.sendAdd();
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }
  /**
  Deletes the deposit from QuickBooks.
  <br>
  
  */
  public void delete() throws DorvaVelException {
    try {
      connector.sendDelete();
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }
  /**
  Gets the deposit with the supplied Id from QuickBooks.
  parameter: FQName - The Id of the deposit to get.
  <br>
  
  */
  public void get(String FQName) throws DorvaVelException {
    try {
      connector.sendGet(FQName);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }
  /**
  Resets all component attributes to their default values.
  <br>
  
  */
  public void reset() throws DorvaVelException {
    try {
      // Clears the values held by the connector. The registered event listener is kept because it
      // lives in this object.
      connector.clearAll();
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }
  /**
  Opens a connection with QuickBooks.
  <br>
  
  */
  public void openQBConnection() throws DorvaVelException {
    try {
      connector.connect();
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }
  /**
  Closes the connection with QuickBooks.
  <br>
  
  */
  public void closeQBConnection() throws DorvaVelException {
    try {
      connector.disconnect();
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }
  /**
  Imports a string into the current component.
  parameter: IIFMessageSet - The data to import.
  <br>
  
  */
  public void AXMImport(String IIFMessageSet) throws DorvaVelException {
    try {
      connector.importXml(IIFMessageSet);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }
  /**
  Exports the current component into a string.
  <br>
  
  */
  public String AXMExport() throws DorvaVelException {
    String r;
    try {
      r = connector.exportXml();
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
    
    return r;
  }
  /**
  Exports the current component to the supplied object.
  parameter: obj - The target object.
  <br>
  
  */
  public void webExport(Object obj) throws DorvaVelException {
    try {
      connector.exportSelf(obj);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }
  /**
  Checks the status of the specified request.
  parameter: qbxmlResponse - The request to check.
  <br>
  
  */
  public String checkRequestStatus(String qbxmlResponse) throws DorvaVelException {
    String r;
    try {
      r = connector.checkRequestStatus(qbxmlResponse);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
    
    return r;
  }
  /**
  Returns the value of the specified custom field.
  parameter: FQCustomField - The custom field to get the value of.
  <br>
  
  */
  public String getCustomField(String FQCustomField) throws DorvaVelException {
    String r;
    try {
      r = connector.getCustomField(FQCustomField);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
    
    return r;
  }
  /**
  Sets the value of the specified custom field.
  parameter: FQCustomField - The custom field to set.
  parameter: customValue - The value to set.
  <br>
  
  */
  public void setCustomField(String FQCustomField, String customValue) throws DorvaVelException {
    try {
      // The custom field is written through the generic setAttribute entry point. The read goes
      // through getCustomField.
      connector.setAttribute(FQCustomField, customValue);
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }
  /**
  Cancels the current operation.
  <br>
  
  */
  public void cancel() throws DorvaVelException {
    try {
      connector.cancel();
    }
    catch (QbException2 ex) { throw new DorvaVelException(ex); }
  
    return;
  }
  
  /**
   * The connector is cast to BaseSession, QBConnection and QbxmlMessage in this class, so
   * DepositTxn must be all three or those members fail with ClassCastException. It is not
   * transient, so it is part of the serialized form.
   */
  private DepositTxn connector = null;
  
  /**
   * Transient, so a deserialized instance starts with no listener. Only one listener is held at a
   * time.
   */
  private transient DepositEventListener eventListener = null;
  

  public void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {

  }

  public void readObject(java.io.ObjectInputStream is) throws java.io.IOException, ClassNotFoundException {

  }


	/**
	 * These values are accepted by setQBConnectionMode and returned by getQBConnectionMode. The
	 * constructor starts at cmDontCare.
	 */
	public final static int cmDontCare = 0;
	public final static int cmSingleUserMode = 1;
	public final static int cmMultiUserMode = 2;



  /**
   * Does nothing when no listener is registered. Any Throwable from the listener is discarded, so
   * a failing handler cannot abort the connector operation that raised the event.
   */
  public void fireError(int errorCode, String description) {
    if (eventListener != null) {
      // A new event is built for each call, so the listener may keep it.
      DepositErrorEvent event = new DepositErrorEvent(this);
      event.errorCode = errorCode;
      event.description = description;
      try {
        eventListener.error(event);
      }
      catch (Throwable t) {}
    }    
  }  
  
  /**
   * Same rules as fireError: no listener means no event, and listener failures are discarded.
   */
  public void fireStatus(String message) {
    if (eventListener != null) {
      DepositStatusEvent event = new DepositStatusEvent(this);
      event.message = message;
      try {
        eventListener.status(event);
      }
      catch (Throwable t) {}
    }    
  }  
  
  /**
   * Same rules as fireError. The field here is code, not errorCode, matching DepositWarningEvent.
   */
  public void fireWarning(int code, String description) {
    if (eventListener != null) {
      DepositWarningEvent event = new DepositWarningEvent(this);
      event.code = code;
      event.description = description;
      try {
        eventListener.warning(event);
      }
      catch (Throwable t) {}
    }    
  }  
  
  /**
   * Replaces any listener already registered. This body never throws TooManyListenersException,
   * even though the signature declares it.
   */
  synchronized public void addDepositEventListener(DepositEventListener listener)
    throws java.util.TooManyListenersException {
    // Declared synchronized with removeDepositEventListener, so one registration change cannot
    // interleave with another. The fire methods read the field without locking.
    eventListener = (DepositEventListener)listener;
  }

  synchronized public void removeDepositEventListener(DepositEventListener listener) {
    if (eventListener == listener) eventListener = null;
  }

}
