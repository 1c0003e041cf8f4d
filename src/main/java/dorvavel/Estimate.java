package dorvavel;

import ZalveVik.KeyGenerator;
import ZalveVik.QbException2;
import ZalveVik.QbxmlRefValue;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Public wrapper around one ZalveVik.Estimate engine; each property and action forwards to it, and
 * every QbException2 the engine raises is rethrown as DorvaVelException so callers only handle the
 * one type.
 */
public class Estimate implements QbxmlRefValue, Serializable {
	transient private String text = null;

	/**
	* The value of no connection mode.
	*/
	public final static int cmDontCare = 0;

	/**
	* The value of single user connection mode.
	*/
	public final static int cmSingleUserMode = 1;

	/**
	* The value of multi user connection mode.
	*/
	public final static int cmMultiUserMode = 2;

	/**
	 * Created once in the constructor and never replaced, so all accessors assume it is set.
	 */
	private ZalveVik.Estimate engine = null;

	public String getAbout() {
		// Built on each call from the edition name, so it follows ProductInfo at runtime.
		return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example";
	}

	/**
	 * Intentionally ignores the value; getAbout always returns the built string.
	 */
	public void setAbout(String value) {}

	/**
	* Construct the class.
	*/
	public Estimate() {
		// A null key is passed straight to the keyed constructor, so both paths run the same
		// setup.
		this(null);
	}

	/**
	* Construct the class with a key.
	* @param licenseKey The purchased runtime key.
	*/
	public Estimate(String licenseKey) {
		super();
		// Runs before the engine exists, with the caller's key, which may be null.
		KeyGenerator.checkLicense(62, licenseKey);
		// The defaults are set while the engine session is active. If one setter throws, the rest are
		// skipped and the exception is dropped, so construction still succeeds with only some
		// defaults applied.
		try {
			engine = new ZalveVik.Estimate(this, this);
			((ZalveVik.BaseSession) engine).active = true;
			engine.applyOption(ProductInfo.getEditionCode() == 74);
			engine.setBillingAddress("");
			engine.setCustomerName("");
			engine.setCustomerId("");
			engine.setCustomerMessageName("");
			engine.setCustomerMessageId("");
			engine.setDueDate("");
			engine.includeLinkedTxns = false;
			engine.setMemo("");
			engine.setPoNumber("");
			engine.setResponse("");
			engine.setConnectionString("");
			// Written directly as a field, so the value bypasses any setter logic; cmDontCare (0)
			// is the starting mode.
			engine.connectionMode = cmDontCare;
			engine.setRefNumber("");
			engine.setSalesRepName("");
			engine.setSalesRepId("");
			engine.setTaxItemName("");
			engine.setTaxItemId("");
			engine.setTermsName("");
			engine.setTermsId("");
			engine.setTransactionDate("");
		} catch (QbException2 e3) {}
		// This sits outside the try so the engine is left inactive whether or not a default setter
		// threw.
		((ZalveVik.BaseSession) engine).active = false;
	}

	public int getAmount() {
		return engine.getAmount();
	}

	public String getBillingAddress() {
		return engine.getBillingAddress();
	}

	public void setBillingAddress(String value) throws DorvaVelException {
		try {
			engine.setBillingAddress(value);
		} catch (QbException2 e4) {
			throw new DorvaVelException(e4);
		}
	}

	public String getCustomerName() {
		return engine.getCustomerName();
	}

	/**
	* Customer's name.
	*/
	public void setCustomerName(String value) throws DorvaVelException {
		try {
			engine.setCustomerName(value);
		} catch (QbException2 e5) {
			throw new DorvaVelException(e5);
		}
	}

	/**
	* List ID for the customer.
	*/
	public String getCustomerId() {
		return engine.getCustomerId();
	}

	/**
	* List ID for the customer.
	*/
	public void setCustomerId(String value) throws DorvaVelException {
		try {
			engine.setCustomerId(value);
		} catch (QbException2 e6) {
			throw new DorvaVelException(e6);
		}
	}

	/**
	* Name of the customer message.
	*/
	public String getCustomerMessageName() {
		return engine.getCustomerMessageName();
	}

	/**
	* Name of the customer message.
	*/
	public void setCustomerMessageName(String value) throws DorvaVelException {
		try {
			engine.setCustomerMessageName(value);
		} catch (QbException2 e7) {
			throw new DorvaVelException(e7);
		}
	}

	/**
	* List ID for the customer message.
	*/
	public String getCustomerMessageId() {
		return engine.getCustomerMessageId();
	}

	/**
	* List ID for the customer message.
	*/
	public void setCustomerMessageId(String value) throws DorvaVelException {
		try {
			engine.setCustomerMessageId(value);
		} catch (QbException2 e8) {
			throw new DorvaVelException(e8);
		}
	}

	/**
	* Due date of the estimate.
	*/
	public String getDueDate() {
		return engine.getDueDate();
	}

	/**
	* Due date of the estimate.
	*/
	public void setDueDate(String value) throws DorvaVelException {
		try {
			engine.setDueDate(value);
		} catch (QbException2 e9) {
			throw new DorvaVelException(e9);
		}
	}

	public int getItemMarkupRate(int itemIdx) throws DorvaVelException {
		try {
			// The plain and Percent markup accessors go to separate engine methods. The same split
			// applies to getItemRate and getItemRatePercent.
			return engine.getMarkupRate(itemIdx);
		} catch (QbException2 e10) {
			throw new DorvaVelException(e10);
		}
	}

	public void setItemMarkupRate(int itemIdx, int value) throws DorvaVelException {
		try {
			engine.setMarkupRate(itemIdx, value);
		} catch (QbException2 e11) {
			throw new DorvaVelException(e11);
		}
	}

	public int getItemMarkupRatePercent(int itemIdx) throws DorvaVelException {
		try {
			return engine.getMarkupRatePercent(itemIdx);
		} catch (QbException2 e12) {
			throw new DorvaVelException(e12);
		}
	}

	public void setItemMarkupRatePercent(int itemIdx, int value) throws DorvaVelException {
		try {
			engine.setMarkupRatePercent(itemIdx, value);
		} catch (QbException2 e13) {
			throw new DorvaVelException(e13);
		}
	}

	/**
	* The number of items being passed.
	*/
	public int getItemCount() {
		return engine.getLineCount();
	}

	/**
	* The number of items being passed.
	*/
	public void setItemCount(int value) throws DorvaVelException {
		try {
			// The requested count is handed to deleteLine as is; the wrapper keeps no count of its
			// own, and getItemCount always re-reads getLineCount.
			engine.deleteLine(value);
		} catch (QbException2 e14) {
			throw new DorvaVelException(e14);
		}
	}

	/**
	* Name of the item.
	*/
	public String getItemName(int itemIdx) throws DorvaVelException {
		try {
			// Item name maps to the engine's ItemRefFullName and the item ID to ItemRef. A getter
			// and its setter must use the same engine member, or a value set will not read back.
			return engine.getItemRefFullName(itemIdx);
		} catch (QbException2 e17) {
			throw new DorvaVelException(e17);
		}
	}

	/**
	* Name of the item.
	*/
	public void setItemName(int itemIdx, String value) throws DorvaVelException {
		try {
			engine.setItemRefFullName(itemIdx, value);
		} catch (QbException2 e18) {
			throw new DorvaVelException(e18);
		}
	}

	/**
	* List ID for the item.
	*/
	public String getItemId(int itemIdx) throws DorvaVelException {
		try {
			// Paired with setItemRef; the group, class and tax-code IDs below follow the
			// same Ref/RefFullName split.
			return engine.getItemRef(itemIdx);
		} catch (QbException2 e19) {
			throw new DorvaVelException(e19);
		}
	}

	/**
	* List ID for the item.
	*/
	public void setItemId(int itemIdx, String value) throws DorvaVelException {
		try {
			engine.setItemRef(itemIdx, value);
		} catch (QbException2 e20) {
			throw new DorvaVelException(e20);
		}
	}

	/**
	* Name of the item group.
	*/
	public String getItemGroupName(int itemIdx) throws DorvaVelException {
		try {
			return engine.getItemGroupRefFullName(itemIdx);
		} catch (QbException2 e21) {
			throw new DorvaVelException(e21);
		}
	}

	/**
	* Name of the item group.
	*/
	public void setItemGroupName(int itemIdx, String value) throws DorvaVelException {
		try {
			engine.setItemGroupRefFullName(itemIdx, value);
		} catch (QbException2 e22) {
			throw new DorvaVelException(e22);
		}
	}

	/**
	* List ID for the item group.
	*/
	public String getItemGroupId(int itemIdx) throws DorvaVelException {
		try {
			return engine.getItemGroupRef(itemIdx);
		} catch (QbException2 e23) {
			throw new DorvaVelException(e23);
		}
	}

	/**
	* List ID for the item group.
	*/
	public void setItemGroupId(int itemIdx, String value) throws DorvaVelException {
		try {
			engine.setItemGroupRef(itemIdx, value);
		} catch (QbException2 e24) {
			throw new DorvaVelException(e24);
		}
	}

	/**
	* Description text for the line item.
	*/
	public String getItemDescription(int itemIdx) throws DorvaVelException {
		try {
			return engine.getDesc(itemIdx);
		} catch (QbException2 e25) {
			throw new DorvaVelException(e25);
		}
	}

	/**
	* Description text for the line item.
	*/
	public void setItemDescription(int itemIdx, String value) throws DorvaVelException {
		try {
			engine.setDesc(itemIdx, value);
		} catch (QbException2 e26) {
			throw new DorvaVelException(e26);
		}
	}

	/**
	* Quantity of items.
	*/
	public int getItemQuantity(int itemIdx) throws DorvaVelException {
		try {
			return engine.getQuantity(itemIdx);
		} catch (QbException2 e27) {
			throw new DorvaVelException(e27);
		}
	}

	/**
	* Quantity of items.
	*/
	public void setItemQuantity(int itemIdx, int value) throws DorvaVelException {
		try {
			engine.setQuantity(itemIdx, value);
		} catch (QbException2 e28) {
			throw new DorvaVelException(e28);
		}
	}

	/**
	* Price per item.
	*/
	public int getItemRate(int itemIdx) throws DorvaVelException {
		try {
			return engine.getRate(itemIdx);
		} catch (QbException2 e29) {
			throw new DorvaVelException(e29);
		}
	}

	/**
	* Price per item.
	*/
	public void setItemRate(int itemIdx, int value) throws DorvaVelException {
		try {
			engine.setRate(itemIdx, value);
		} catch (QbException2 e30) {
			throw new DorvaVelException(e30);
		}
	}

	public int getItemRatePercent(int itemIdx) throws DorvaVelException {
		try {
			return engine.getRatePercent(itemIdx);
		} catch (QbException2 e31) {
			throw new DorvaVelException(e31);
		}
	}

	public void setItemRatePercent(int itemIdx, int value) throws DorvaVelException {
		try {
			engine.setRatePercent(itemIdx, value);
		} catch (QbException2 e32) {
			throw new DorvaVelException(e32);
		}
	}

	/**
	* Name of the class for the item.
	*/
	public String getItemClassName(int itemIdx) throws DorvaVelException {
		try {
			return engine.getClassRefFullName(itemIdx);
		} catch (QbException2 e33) {
			throw new DorvaVelException(e33);
		}
	}

	/**
	* Name of the class for the item.
	*/
	public void setItemClassName(int itemIdx, String value) throws DorvaVelException {
		try {
			engine.setClassRefFullName(itemIdx, value);
		} catch (QbException2 e34) {
			throw new DorvaVelException(e34);
		}
	}

	/**
	* List ID for the class.
	*/
	public String getItemClassId(int itemIdx) throws DorvaVelException {
		try {
			return engine.getClassRef(itemIdx);
		} catch (QbException2 e35) {
			throw new DorvaVelException(e35);
		}
	}

	/**
	* List ID for the class.
	*/
	public void setItemClassId(int itemIdx, String value) throws DorvaVelException {
		try {
			engine.setClassRef(itemIdx, value);
		} catch (QbException2 e36) {
			throw new DorvaVelException(e36);
		}
	}

	public int getItemAmount(int itemIdx) throws DorvaVelException {
		try {
			return engine.getAmount(itemIdx);
		} catch (QbException2 e48) {
			throw new DorvaVelException(e48);
		}
	}

	public void setItemAmount(int itemIdx, int value) throws DorvaVelException {
		try {
			engine.setAmount(itemIdx, value);
		} catch (QbException2 e49) {
			throw new DorvaVelException(e49);
		}
	}

	/**
	* Tax code ListID.
	*/
	public String getItemTaxCodeId(int itemIdx) throws DorvaVelException {
		try {
			return engine.getSalesTaxCodeRef(itemIdx);
		} catch (QbException2 e50) {
			throw new DorvaVelException(e50);
		}
	}

	/**
	* Tax code ListID.
	*/
	public void setItemTaxCodeId(int itemIdx, String value) throws DorvaVelException {
		try {
			engine.setSalesTaxCodeRef(itemIdx, value);
		} catch (QbException2 e51) {
			throw new DorvaVelException(e51);
		}
	}

	public String getItemTaxCodeName(int itemIdx) throws DorvaVelException {
		try {
			return engine.getSalesTaxCodeRefFullName(itemIdx);
		} catch (QbException2 e52) {
			throw new DorvaVelException(e52);
		}
	}

	public void setItemTaxCodeName(int itemIdx, String value) throws DorvaVelException {
		try {
			engine.setSalesTaxCodeRefFullName(itemIdx, value);
		} catch (QbException2 e53) {
			throw new DorvaVelException(e53);
		}
	}

	/**
	* Number of linked transactions.
	*/
	public int getLinkedTxnCount() {
		return engine.getTxnCount();
	}

	/**
	* Amount of the transaction.
	*/
	public String getLinkedTxnAmount(int txnIdx) throws DorvaVelException {
		try {
			return engine.getTxnAmount(txnIdx);
		} catch (QbException2 e54) {
			throw new DorvaVelException(e54);
		}
	}

	/**
	* Transaction date.
	*/
	public String getLinkedTxnDate(int txnIdx) throws DorvaVelException {
		try {
			return engine.getTxnDate(txnIdx);
		} catch (QbException2 e55) {
			throw new DorvaVelException(e55);
		}
	}

	/**
	* Transaction ID.
	*/
	public String getLinkedTxnId(int txnIdx) throws DorvaVelException {
		try {
			return engine.getTxnID(txnIdx);
		} catch (QbException2 e56) {
			throw new DorvaVelException(e56);
		}
	}

	/**
	* The type of link.
	*/
	public String getLinkedTxnLinkType(int txnIdx) throws DorvaVelException {
		try {
			return engine.getLinkType(txnIdx);
		} catch (QbException2 e57) {
			throw new DorvaVelException(e57);
		}
	}

	/**
	* Transaction reference number.
	*/
	public String getLinkedTxnRefNumber(int txnIdx) throws DorvaVelException {
		try {
			return engine.getRefNumber(txnIdx);
		} catch (QbException2 e58) {
			throw new DorvaVelException(e58);
		}
	}

	/**
	* The transaction type.
	*/
	public String getLinkedTxnType(int txnIdx) throws DorvaVelException {
		try {
			return engine.getTxnType(txnIdx);
		} catch (QbException2 e59) {
			throw new DorvaVelException(e59);
		}
	}

	/**
	* Set to true to include related transactions as a response to the request.
	*/
	public boolean isIncludeLinkedTxns() {
		return engine.includeLinkedTxns;
	}

	/**
	* Set to true to include related transactions as a response to the request.
	*/
	public void setIncludeLinkedTxns(boolean value) throws DorvaVelException {
		try {
			// This branch never runs; it lets the try block throw QbException2, so the catch stays
			// legal Java and the setter keeps the same try/catch shape as the others. The plain
			// field assignment itself cannot throw.
			if (false) {
				throw (QbException2) null;
			}
			engine.includeLinkedTxns = value;
		} catch (QbException2 e60) {
			throw new DorvaVelException(e60);
		}
	}

	public String getMemo() {
		return engine.getMemo();
	}

	public void setMemo(String value) throws DorvaVelException {
		try {
			engine.setMemo(value);
		} catch (QbException2 e61) {
			throw new DorvaVelException(e61);
		}
	}

	/**
	* The purchase order number.
	*/
	public String getPONumber() {
		return engine.getPoNumber();
	}

	/**
	* The purchase order number.
	*/
	public void setPONumber(String value) throws DorvaVelException {
		try {
			engine.setPoNumber(value);
		} catch (QbException2 e62) {
			throw new DorvaVelException(e62);
		}
	}

	/**
	* Complete QBXML document to be sent to QuickBooks for processing.
	*/
	public String getQBAddRequestAggregate() {
		// Rebuilt by the engine on every call from the current properties, so it reflects later
		// changes. getQBUpdateRequestAggregate works the same way through toModXml.
		return engine.toAddXml();
	}

	/**
	* The QBXML response sent by QuickBooks.
	*/
	public String getQBResponseAggregate() {
		// Reads the engine field directly, while the setter goes through setResponse. The value
		// returned is whatever the engine stored, which may differ from the string passed in.
		return engine.response;
	}

	/**
	* The QBXML response sent by QuickBooks.
	*/
	public void setQBResponseAggregate(String value) throws DorvaVelException {
		try {
			engine.setResponse(value);
		} catch (QbException2 e63) {
			throw new DorvaVelException(e63);
		}
	}

	/**
	* Connection string used to connect to an existing QuickBooks company file.
	*/
	public String getQBConnectionString() {
		// A direct field read, paired with setConnectionString on the engine.
		return engine.connectionString;
	}

	/**
	* Connection string used to connect to an existing QuickBooks company file.
	*/
	public void setQBConnectionString(String value) throws DorvaVelException {
		try {
			engine.setConnectionString(value);
		} catch (QbException2 e64) {
			throw new DorvaVelException(e64);
		}
	}

	/**
	* The path to a Quickbooks company file.
	*/
	public String getQBOpenCompanyFile() {
		return engine.queryVersionInfo();
	}

	/**
	* The flag that determines how the control will maintain a connection with QuickBooks.
	*/
	public int getQBConnectionMode() {
		return engine.connectionMode;
	}

	/**
	* The flag that determines how the control will maintain a connection with QuickBooks.
	*/
	public void setQBConnectionMode(int value) throws DorvaVelException {
		try {
			if (false) {
				throw (QbException2) null;
			}
			// Stored as given with no check against cmDontCare, cmSingleUserMode or
			// cmMultiUserMode, so any int, including a negative one, ends up in the engine.
			engine.connectionMode = value;
		} catch (QbException2 e65) {
			throw new DorvaVelException(e65);
		}
	}

	/**
	* The request ID from QBXML or set manually.
	*/
	public String getQBRequestId() {
		// Get and set both use the engine's messageSetId field with no conversion, so a null set
		// reads back as null.
		return engine.messageSetId;
	}

	/**
	* The request ID from QBXML or set manually.
	*/
	public void setQBRequestId(String value) throws DorvaVelException {
		// Same never-taken throw as in setIncludeLinkedTxns; messageSetId is a plain field write.
		try {
			if (false) {
				throw (QbException2) null;
			}
			engine.messageSetId = value;
		} catch (QbException2 e66) {
			throw new DorvaVelException(e66);
		}
	}

	/**
	* The QBXML version that QuickBooks supports.
	*/
	public String getQBXMLVersion() {
		return engine.qbxmlVersion;
	}

	/**
	* The QBXML version that QuickBooks supports.
	*/
	public void setQBXMLVersion(String value) throws DorvaVelException {
		try {
			engine.setQbxmlVersion(value);
		} catch (QbException2 e67) {
			throw new DorvaVelException(e67);
		}
	}

	/**
	* Complete QBXML update document to be sent to QuickBooks for processing.
	*/
	public String getQBUpdateRequestAggregate() {
		return engine.toModXml();
	}

	/**
	* The ID of the QuickBooks linked item containing the reference.
	*/
	public String getRefId() {
		return engine.getTxnId();
	}

	/**
	* The reference number for this transaction.
	*/
	public String getRefNumber() {
		return engine.getRefNumber();
	}

	/**
	* The reference number for this transaction.
	*/
	public void setRefNumber(String value) throws DorvaVelException {
		try {
			engine.setRefNumber(value);
		} catch (QbException2 e68) {
			throw new DorvaVelException(e68);
		}
	}

	/**
	* Name of the sales rep.
	*/
	public String getSalesRepName() {
		return engine.getSalesRepName();
	}

	/**
	* Name of the sales rep.
	*/
	public void setSalesRepName(String value) throws DorvaVelException {
		try {
			engine.setSalesRepName(value);
		} catch (QbException2 e69) {
			throw new DorvaVelException(e69);
		}
	}

	/**
	* List ID for the sales rep.
	*/
	public String getSalesRepId() {
		return engine.getSalesRepId();
	}

	/**
	* List ID for the sales rep.
	*/
	public void setSalesRepId(String value) throws DorvaVelException {
		try {
			engine.setSalesRepId(value);
		} catch (QbException2 e70) {
			throw new DorvaVelException(e70);
		}
	}

	public int getSalesTaxTotal() {
		return engine.getSalesTaxTotal();
	}

	/**
	* Subtotal of the estimate.
	*/
	public int getSubtotal() {
		return engine.getSubtotal();
	}

	/**
	* Name of the tax item.
	*/
	public String getTaxItemName() {
		return engine.getTaxItemName();
	}

	/**
	* Name of the tax item.
	*/
	public void setTaxItemName(String value) throws DorvaVelException {
		try {
			engine.setTaxItemName(value);
		} catch (QbException2 e71) {
			throw new DorvaVelException(e71);
		}
	}

	/**
	* List ID for the tax item.
	*/
	public String getTaxItemId() {
		return engine.getTaxItemId();
	}

	/**
	* List ID for the tax item.
	*/
	public void setTaxItemId(String value) throws DorvaVelException {
		try {
			engine.setTaxItemId(value);
		} catch (QbException2 e72) {
			throw new DorvaVelException(e72);
		}
	}

	/**
	* Name of the terms.
	*/
	public String getTermsName() {
		return engine.getTermsName();
	}

	/**
	* Name of the terms.
	*/
	public void setTermsName(String value) throws DorvaVelException {
		try {
			engine.setTermsName(value);
		} catch (QbException2 e73) {
			throw new DorvaVelException(e73);
		}
	}

	/**
	* List ID for the terms.
	*/
	public String getTermsId() {
		return engine.getTermsId();
	}

	/**
	* List ID for the terms.
	*/
	public void setTermsId(String value) throws DorvaVelException {
		try {
			engine.setTermsId(value);
		} catch (QbException2 e74) {
			throw new DorvaVelException(e74);
		}
	}

	/**
	* The date the transaction occurred.
	*/
	public String getTransactionDate() {
		return engine.getTransactionDate();
	}

	/**
	* The date the transaction occurred.
	*/
	public void setTransactionDate(String value) throws DorvaVelException {
		try {
			engine.setTransactionDate(value);
		} catch (QbException2 e75) {
			throw new DorvaVelException(e75);
		}
	}

	/**
	 * The command string goes to the engine unchanged, and the engine's answer is returned as is.
	 */
	public String config(String command) throws DorvaVelException {
		try {
			return engine.handleString(command);
		} catch (QbException2 e76) {
			throw new DorvaVelException(e76);
		}
	}

	public void add() throws DorvaVelException {
		try {
			engine.sendAdd();
		} catch (QbException2 e77) {
			throw new DorvaVelException(e77);
		}
	}

	public void delete() throws DorvaVelException {
		try {
			engine.sendDelete();
		} catch (QbException2 e78) {
			throw new DorvaVelException(e78);
		}
	}

	/**
	 * The item argument is passed unchanged to sendGet.
	 */
	public void get(String item) throws DorvaVelException {
		try {
			engine.sendGet(item);
		} catch (QbException2 e79) {
			throw new DorvaVelException(e79);
		}
	}

	/**
	 * Delegates to clearAll, so what is reset is decided entirely by the engine.
	 */
	public void reset() throws DorvaVelException {
		try {
			engine.clearAll();
		} catch (QbException2 e80) {
			throw new DorvaVelException(e80);
		}
	}

	public void openQBConnection() throws DorvaVelException {
		try {
			engine.connect();
		} catch (QbException2 e81) {
			throw new DorvaVelException(e81);
		}
	}

	public void closeQBConnection() throws DorvaVelException {
		try {
			engine.disconnect();
		} catch (QbException2 e82) {
			throw new DorvaVelException(e82);
		}
	}

	/**
	* Import properties for a custom tag.
	*/
	public void AXMImport(String value) throws DorvaVelException {
		try {
			engine.importXml(value);
		} catch (QbException2 e83) {
			throw new DorvaVelException(e83);
		}
	}

	/**
	* Export properties for a custom tag.
	*/
	public String AXMExport() throws DorvaVelException {
		try {
			return engine.exportXml();
		} catch (QbException2 e84) {
			throw new DorvaVelException(e84);
		}
	}

	public void webExport(Object cfg) throws DorvaVelException {
		try {
			engine.exportSelf(cfg);
		} catch (QbException2 e85) {
			throw new DorvaVelException(e85);
		}
	}

	public String checkRequestStatus(String requestID) throws DorvaVelException {
		try {
			return engine.checkRequestStatus(requestID);
		} catch (QbException2 e86) {
			throw new DorvaVelException(e86);
		}
	}

	/**
	* Returns the value of a custom field
	*/
	public String getCustomField(String name) throws DorvaVelException {
		try {
			return engine.getCustomField(name);
		} catch (QbException2 e87) {
			throw new DorvaVelException(e87);
		}
	}

	/**
	* Sets a value to a given custom field.@param name The name of the custom field to set.@param value The value to be set for the field.
	*/
	public void setCustomField(String name, String value) throws DorvaVelException {
		try {
			// Writes through setAttribute while the getter reads through getCustomField; both key
			// on the same name string.
			engine.setAttribute(name, value);
		} catch (QbException2 e88) {
			throw new DorvaVelException(e88);
		}
	}

	public void update() throws DorvaVelException {
		try {
			engine.sendMod();
		} catch (QbException2 e89) {
			throw new DorvaVelException(e89);
		}
	}

	/**
	 * Empty, so calling it directly writes nothing to the stream.
	 */
	public void writeObject(ObjectOutputStream out) throws IOException {}

	/**
	 * Empty, so calling it directly reads nothing from the stream.
	 */
	public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	}

	/**
	 * Called back by the engine. fireStatus and fireWarning follow the same pattern: a null check,
	 * then one event, then a guarded dispatch.
	 */
	public void fireError(int errorCode, String description) {
		// With no listener registered, the event object is never built and the call does nothing.
		if (eventListener != null) {
			EstimateErrorEvent e = new EstimateErrorEvent(this);
			e.errorCode = errorCode;
			e.description = description;
			// Anything a listener throws, including Errors, is swallowed so a failing handler
			// can't break the engine operation that raised the event.
			try {
				eventListener.error(e);
			} catch (Throwable e2) {}
		}
	}

	public void fireStatus(String statusMessage) {
		if (eventListener != null) {
			EstimateStatusEvent e = new EstimateStatusEvent(this);
			e.message = statusMessage;
			try {
				eventListener.status(e);
			} catch (Throwable e2) {}
		}
	}

	public void fireWarning(int code, String description) {
		if (eventListener != null) {
			EstimateWarningEvent e = new EstimateWarningEvent(this);
			e.code = code;
			e.description = description;
			try {
				eventListener.warning(e);
			} catch (Throwable e2) {}
		}
	}

	// Event and Error Handling

	/**
	* eventListener variable.
	*/
	transient private EstimateEventListener eventListener = null;

	/**
	* Adds EstimateEventListener, replacing any listener already added.
	* @param   listener EstimateEventListener implementor
	*/
	synchronized public void addEstimateEventListener(EstimateEventListener listener) throws TooManyListenersException {
		// Only one listener is kept: adding replaces the current one instead of throwing
		// TooManyListenersException, despite the declaration.
		eventListener = listener;
	}

	/**
	* Removes EstimateEventListener
	*/
	synchronized public void removeEstimateEventListener(EstimateEventListener listener) {
		if (eventListener == listener) eventListener = null;
	}

}
