/*
 * Presents one bill record as bean properties and operations that all go through a single session
 * object created in the constructor. Header fields, expense lines, item lines and read-only linked
 * transactions are read and written by index on that session. Add, update, get and delete send
 * requests built from the session's state, and the add and update aggregates expose that request
 * text directly. Connection settings, request id and version live on the same session, so they
 * apply to whatever request is sent next. Status, warning and error notifications reach at most
 * one registered listener through the fire methods.
 */
package dorvavel;

import ZalveVik.KeyGenerator;
import ZalveVik.QbException2;

/**
 * Wraps one ZalveVik.Bill. Every property and operation delegates to it, and each QbException2 is
 * rethrown as DorvaVelException, so callers only handle the public exception type. Getters without a
 * throws clause read the session directly.
 */
public class Bill implements ZalveVik.ObjectSource, java.io.Serializable {

  private transient String pendingMessage = null;

  /**
   * Returns fixed text with the edition name from ProductInfo inserted, so it has no per-instance
   * content.
   */
  public String getAbout() {
    return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example";
  }

  public void setAbout(String about) {

  }

  /**
   * Values for the connection mode property; the constructor starts the session at 0, the same
   * value as cmDontCare, and setQBConnectionMode stores any int without checking it against these.
   */
  public static final int cmDontCare = 0;
  public static final int cmSingleUserMode = 1;
  public static final int cmMultiUserMode = 2;

  /**
   * The one session this wrapper delegates to; it is assigned only in the constructor and replaced
   * nowhere, so reset and every setter act on the same object for the wrapper's whole life.
   */
  private ZalveVik.Bill qbSession = null;
  /**
   * Single listener slot, not a list; transient, so Java serialization does not write it and a
   * deserialized copy starts with no listener.
   */
  private transient BillEventListener eventListener = null;
  
  /**
   * Passes a null key through to the keyed constructor, so the license check receives null.
   */
  public Bill() {
    this(null);
  }

  public Bill(String key) {
    // The license check runs before the session exists, so if it throws, no session is built and
    // construction does not complete.
    KeyGenerator.checkLicense(72, key);

    try {
      qbSession = new ZalveVik.Bill(this, this);
      // The active flag is raised only while the defaults below are written, and cleared after the
      // try whether the setters succeed or not, because the empty catch lets control reach the
      // final assignment.
      qbSession.active = true;
      qbSession.applyOption(ProductInfo.getEditionCode() == 74);
      // Set defaults
      qbSession.setApAccountRef("");
      qbSession.setApAccountFullName("");
      qbSession.setDueDate("");
      qbSession.includeLinkedTxns = false;
      qbSession.setMemo("");
      qbSession.setResponse("");
      qbSession.setConnectionString("");
      qbSession.connectionMode = 0;
      qbSession.setRefNumber("");
      qbSession.setTermsName("");
      qbSession.setTermsRef("");
      qbSession.setTxnDate("");
      qbSession.setVendorFullName("");
      qbSession.setVendorRef("");
    }
    catch (QbException2 ex) {}
    qbSession.active = false;
  }

	/**
	 * Header total from the session's no-argument getAmount; getItemAmount uses the indexed
	 * overload for a single item line instead.
	 */
	public int getAmount() {
		return qbSession.getAmount();
	}

	public String getAPAccountId() {
		return qbSession.getApAccountRef();
	}
	/**
	 * Setter pattern used throughout: the value goes to the session unchanged and any QbException2
	 * it raises is wrapped, so rejected input reaches callers as DorvaVelException built from the
	 * session's exception.
	 */
	public void setAPAccountId(String value) throws DorvaVelException {
  	try {
  		qbSession.setApAccountRef(value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public String getAPAccountName() {
		return qbSession.getApAccountFullName();
	}
	public void setAPAccountName(String value) throws DorvaVelException {
  	try {
  		qbSession.setApAccountFullName(value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getDueDate() {
		return qbSession.getDueDate();
	}
	public void setDueDate(String value) throws DorvaVelException {
  	try {
  		qbSession.setDueDate(value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	/**
	 * Per-line accessors pass the index to the session unchanged. Range checks and their failures
	 * come from the session and surface here as DorvaVelException.
	 */
	public String getExpenseAccountName(int index) throws DorvaVelException {
    try {
      return qbSession.getExpenseAccountRef(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setExpenseAccountName(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setExpenseAccountRefFullName(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getExpenseAccountId(int index) throws DorvaVelException {
    try {
      return qbSession.getExpenseAccountListId(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setExpenseAccountId(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setExpenseAccountListId(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	/**
	 * Amounts are plain ints here and in the item amount and cost accessors; this wrapper does no
	 * scaling or conversion of them.
	 */
	public int getExpenseAmount(int index) throws DorvaVelException {
    try {
      return qbSession.getExpenseAmount(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setExpenseAmount(int index, int amount) throws DorvaVelException {
  	try {
  		qbSession.setExpenseAmount(index, amount);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getExpenseClassName(int index) throws DorvaVelException {
    try {
      return qbSession.getExpenseClassRef(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setExpenseClassName(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setExpenseClassRefFullName(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getExpenseClassId(int index) throws DorvaVelException {
    try {
      return qbSession.getExpenseClassListId(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setExpenseClassId(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setExpenseClassListId(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public int getExpenseCount() {
		return qbSession.getExpenseCount();
	}
	/**
	 * Passes the number straight to the session's setExpenseCount; whether lines are added or
	 * dropped to reach it, and which indexes stay valid for the expense accessors, is decided by
	 * the session.
	 */
	public void setExpenseCount(int index) throws DorvaVelException {
  	try {
  		qbSession.setExpenseCount(index);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getExpenseCustomerName(int index) throws DorvaVelException {
    try {
      return qbSession.getExpenseCustomerRef(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setExpenseCustomerName(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setExpenseCustomerRefFullName(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getExpenseCustomerId(int index) throws DorvaVelException {
    try {
      return qbSession.getExpenseCustomerListId(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setExpenseCustomerId(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setExpenseCustomerListId(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getExpenseMemo(int index) throws DorvaVelException {
    try {
      return qbSession.getExpenseMemo(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setExpenseMemo(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setExpenseMemo(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getExpenseBillableStatus(int index) throws DorvaVelException {
    try {
      return qbSession.getExpenseBillableStatus(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setExpenseBillableStatus(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setExpenseBillableStatus(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	/**
	 * Read straight from the session's isPaid; this class offers no setter, so the value can only
	 * change inside the session.
	 */
	public boolean isIsPaid() {
		return qbSession.isPaid();
	}

	/**
	 * Linked transactions are read-only here, a count plus indexed getters. They map onto the
	 * session's indexed getTxnDate, getRefNumber and getTxnID, which are overloads distinct from
	 * the no-argument versions used for this bill's own date, ref number and id.
	 */
	public int getLinkedTxnCount() {
		return qbSession.getTxnCount();
	}

	public String getLinkedTxnAmount(int index) throws DorvaVelException {
    try {
      return qbSession.getTxnAmount(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getLinkedTxnDate(int index) throws DorvaVelException {
    try {
      return qbSession.getTxnDate(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getLinkedTxnId(int index) throws DorvaVelException {
    try {
      return qbSession.getTxnID(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getLinkedTxnLinkType(int index) throws DorvaVelException {
    try {
      return qbSession.getLinkType(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getLinkedTxnRefNumber(int index) throws DorvaVelException {
    try {
      return qbSession.getRefNumber(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getLinkedTxnType(int index) throws DorvaVelException {
    try {
      return qbSession.getTxnType(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	/**
	 * The flag is a plain field on the session: the getter and setter touch it directly, so this
	 * setter performs no validation and raises nothing itself.
	 */
	public boolean isIncludeLinkedTxns() {
    return qbSession.includeLinkedTxns;
  }
  public void setIncludeLinkedTxns(boolean include) throws DorvaVelException {
    qbSession.includeLinkedTxns = include;
  }
	public String getMemo() {
		return qbSession.getMemo();
	}
	public void setMemo(String value) throws DorvaVelException {
  	try {
  		qbSession.setMemo(value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	/**
	 * Request text comes from the session's toAddXml on every call; this wrapper keeps no copy of
	 * it.
	 */
	public String getQBAddRequestAggregate() {
		return qbSession.toAddXml();
	}

	/**
	 * Reads the session's response field directly, while the setter goes through setResponse,
	 * whose QbException2 is wrapped like the other setters.
	 */
	public String getQBResponseAggregate() {
    return qbSession.response;
  }
  public void setQBResponseAggregate(String value) throws DorvaVelException {
    try {
      qbSession.setResponse(value);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
	/**
	 * Same split as the response: the field is read directly, while writes pass through
	 * setConnectionString.
	 */
	public String getQBConnectionString() {
		return qbSession.connectionString;
	}
	public void setQBConnectionString(String value) throws DorvaVelException {
  	try {
  		qbSession.setConnectionString(value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	/**
	 * Answered by the session's queryVersionInfo on each call; nothing is cached here.
	 */
	public String getQBOpenCompanyFile() {
		return qbSession.queryVersionInfo();
	}

	/**
	 * Mode and request id are plain session fields written without checks, so these setters never
	 * raise an exception of their own.
	 */
	public int getQBConnectionMode() {
    return qbSession.connectionMode;
  }
  public void setQBConnectionMode(int mode) throws DorvaVelException {
    qbSession.connectionMode = mode;
  }
	/**
	 * Stored in the session's messageSetId field.
	 */
	public String getQBRequestId() {
    return qbSession.messageSetId;
  }
  public void setQBRequestId(String requestId) throws DorvaVelException {
    qbSession.messageSetId = requestId;
  }
	/**
	 * Read from the session's qbxmlVersion field; writes go through setQbxmlVersion, which can
	 * reject a value.
	 */
	public String getQBXMLVersion() {
		return qbSession.qbxmlVersion;
	}
	public void setQBXMLVersion(String value) throws DorvaVelException {
  	try {
      qbSession.setQbxmlVersion(value);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	/**
	 * Update request text from toModXml, the counterpart of the add aggregate, again produced on
	 * each call.
	 */
	public String getQBUpdateRequestAggregate() {
		return qbSession.toModXml();
	}
	/**
	 * The bill's own id comes from the no-argument getTxnId, distinct from the indexed lookup
	 * behind getLinkedTxnId.
	 */
	public String getRefId() {
		return qbSession.getTxnId();
	}
	public String getRefNumber() {
		return qbSession.getRefNumber();
	}
	public void setRefNumber(String value) throws DorvaVelException {
  	try {
  		qbSession.setRefNumber(value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	/**
	 * Item line accessors follow the expense ones: the index is passed through, and names and ids
	 * are separate session fields written through the FullName and plain Ref methods.
	 */
	public String getItemName(int index) throws DorvaVelException {
    try {
      return qbSession.getItemRefFullName(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setItemName(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setItemRefFullName(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getItemId(int index) throws DorvaVelException {
    try {
      return qbSession.getItemRef(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setItemId(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setItemRef(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public int getItemAmount(int index) throws DorvaVelException {
    try {
      return qbSession.getAmount(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setItemAmount(int index, int amount) throws DorvaVelException {
  	try {
  		qbSession.setAmount(index, amount);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getItemClassName(int index) throws DorvaVelException {
    try {
      return qbSession.getClassRefFullName(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setItemClassName(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setClassRefFullName(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getItemClassId(int index) throws DorvaVelException {
    try {
      return qbSession.getClassRef(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setItemClassId(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setClassRef(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public int getItemCost(int index) throws DorvaVelException {
    try {
      return qbSession.getCost(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setItemCost(int index, int cost) throws DorvaVelException {
  	try {
  		qbSession.setCost(index, cost);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	/**
	 * Item lines are counted by the session's getLineCount.
	 */
	public int getItemCount() {
		return qbSession.getLineCount();
	}
	/**
	 * Forwards its argument to the session's deleteLine, not to a count setter, so the effect on
	 * the line list is whatever deleteLine does with that number.
	 */
	public void setItemCount(int index) throws DorvaVelException {
  	try {
  		qbSession.deleteLine(index);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getItemCustomerName(int index) throws DorvaVelException {
    try {
      return qbSession.getCustomerRefFullName(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setItemCustomerName(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setCustomerRefFullName(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getItemCustomerId(int index) throws DorvaVelException {
    try {
      return qbSession.getCustomerRef(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setItemCustomerId(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setCustomerRef(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getItemDescription(int index) throws DorvaVelException {
    try {
      return qbSession.getDesc(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setItemDescription(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setDesc(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getItemGroupName(int index) throws DorvaVelException {
    try {
      return qbSession.getItemGroupRefFullName(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setItemGroupName(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setItemGroupRefFullName(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getItemGroupId(int index) throws DorvaVelException {
    try {
      return qbSession.getItemGroupRef(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setItemGroupId(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setItemGroupRef(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public int getItemQuantity(int index) throws DorvaVelException {
    try {
      return qbSession.getQuantity(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setItemQuantity(int index, int quantity) throws DorvaVelException {
  	try {
  		qbSession.setQuantity(index, quantity);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getItemBillableStatus(int index) throws DorvaVelException {
    try {
      return qbSession.getBillableStatus(index);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setItemBillableStatus(int index, String value) throws DorvaVelException {
  	try {
  		qbSession.setBillableStatus(index, value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	/**
	 * Terms, vendor and AP account each have name and id forms stored as separate session fields
	 * and set independently of each other.
	 */
	public String getTermsName() {
		return qbSession.getTermsName();
	}
	public void setTermsName(String value) throws DorvaVelException {
  	try {
  		qbSession.setTermsName(value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getTermsId() {
		return qbSession.getTermsRef();
	}
	public void setTermsId(String value) throws DorvaVelException {
  	try {
  		qbSession.setTermsRef(value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	/**
	 * Reads the bill's own date via the no-argument getTxnDate; getLinkedTxnDate uses the indexed
	 * overload.
	 */
	public String getTransactionDate() {
		return qbSession.getTxnDate();
	}
	public void setTransactionDate(String value) throws DorvaVelException {
  	try {
  		qbSession.setTxnDate(value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getVendorName() {
		return qbSession.getVendorFullName();
	}
	public void setVendorName(String value) throws DorvaVelException {
  	try {
  		qbSession.setVendorFullName(value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public String getVendorId() {
		return qbSession.getVendorRef();
	}
	public void setVendorId(String value) throws DorvaVelException {
  	try {
  		qbSession.setVendorRef(value);
  	}catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	/**
	 * Hands the configuration text to the session's handleString and returns its answer unchanged.
	 */
	public String config(String configure) throws DorvaVelException {
    try {
      return qbSession.handleString(configure);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	/**
	 * Send operations map one to one: add to sendAdd, update to sendMod, delete to sendDelete and
	 * get to sendGet, each with its failure wrapped.
	 */
	public void add() throws DorvaVelException {
    try {
      qbSession.sendAdd();
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	public void delete() throws DorvaVelException {
    try {
      qbSession.sendDelete();
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	/**
	 * The id goes to sendGet unchanged; this wrapper does not check it for null or empty.
	 */
	public void get(String QBListID) throws DorvaVelException {
    try {
      qbSession.sendGet(QBListID);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	/**
	 * Delegates to clearAll; the empty-string defaults written by the constructor are not
	 * reapplied here.
	 */
	public void reset() throws DorvaVelException {
    try {
      qbSession.clearAll();
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

	/**
	 * Connects through the same session object that holds the connection string and mode set
	 * above.
	 */
	public void openQBConnection() throws DorvaVelException {
    try {
      qbSession.connect();
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	/**
	 * Disconnects the same session that openQBConnection connected.
	 */
	public void closeQBConnection() throws DorvaVelException {
    try {
      qbSession.disconnect();
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	/**
	 * Import passes XML text to importXml and export returns exportXml's text, with no parsing in
	 * this wrapper.
	 */
	public void AXMImport(String xml) throws DorvaVelException {
    try {
      qbSession.importXml(xml);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public String AXMExport() throws DorvaVelException {
    try {
      return qbSession.exportXml();
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	/**
	 * The argument is typed Object and passed unchecked to exportSelf.
	 */
	public void webExport(Object servlet) throws DorvaVelException {
    try {
      qbSession.exportSelf(servlet);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	/**
	 * The status lookup for the given request id is answered by the session.
	 */
	public String checkRequestStatus(String requestId) throws DorvaVelException {
    try {
      return qbSession.checkRequestStatus(requestId);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	/**
	 * Custom fields are read through getCustomField but written through setAttribute, both keyed
	 * by the field id.
	 */
	public String getCustomField(String fieldID) throws DorvaVelException {
    try {
      return qbSession.getCustomField(fieldID);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void setCustomField(String fieldID, String value) throws DorvaVelException {
    try {
      qbSession.setAttribute(fieldID, value);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	/**
	 * Delegates to the session's cancel.
	 */
	public void cancel() throws DorvaVelException {
    try {
      qbSession.cancel();
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}
	public void update() throws DorvaVelException {
    try {
      qbSession.sendMod();
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
	}

  public void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {

  }

  public void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, java.lang.ClassNotFoundException {

  }

  /**
   * Builds a fresh event per call and delivers it only if a listener is registered; any Throwable
   * thrown by the listener is caught and dropped, so reporting never fails the caller.
   */
  public void fireError(int ErrorCode, String Description) {
    if (eventListener != null) {
      BillErrorEvent event = new BillErrorEvent(this);
      event.errorCode = ErrorCode;
      event.description = Description;
      try {
        eventListener.error(event);
      }
      catch (Throwable e) {}
    }
  }

  /**
   * Status messages follow the same pattern as fireError: with no listener, no event is built.
   */
  public void fireStatus(String Message) {
    if (eventListener != null) {
      BillStatusEvent event = new BillStatusEvent(this);
      event.message = Message;
      try {
        eventListener.status(event);
      }
      catch (Throwable e) {}
    }
  }


  /**
   * Warnings carry a code and description and are delivered the same way, with listener failures
   * dropped.
   */
  public void fireWarning(int Code, String Description) {
    if (eventListener != null) {
      BillWarningEvent event = new BillWarningEvent(this);
      event.code = Code;
      event.description = Description;
      try {
        eventListener.warning(event);
      }
      catch (Throwable e) {}
    }
  }


   /**
    * Stores the listener in the single slot, replacing any earlier one rather than throwing
    * TooManyListenersException; passing null clears it.
    */
   public synchronized void addBillEventListener(BillEventListener listener)
      throws java.util.TooManyListenersException {
       eventListener = listener;
   }

   /**
    * Clears the slot only when the same listener instance is passed, compared by reference; any
    * other argument is ignored.
    */
   public synchronized void removeBillEventListener(BillEventListener listener) {
       if (eventListener == listener) eventListener = null;
   }

}
