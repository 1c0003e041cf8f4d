/*
 * Exposes a sales order as bean-style properties, indexed accessors for order lines and linked
 * transactions, and action methods, all backed by one SalesOrder connector object. A setter or
 * action passes its argument straight to the connector, and a getter returns the connector's value
 * unchanged; this class keeps no copy or cache of order data. The constructor checks the key,
 * builds the connector, and marks it active while blank defaults are written. It then clears that
 * flag. Events flow the other way: the fire methods wrap a code, message or description in an
 * event object and hand it to the single registered listener, the only other field that changes
 * after construction.
 */
package dorvavel;

import ZalveVik.KeyGenerator;
import ZalveVik.QbException2;
import ZalveVik.QbxmlListValue;
import ZalveVik.SalesOrder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Each property and method forwards to the one SalesOrder connector created in the constructor.
 * Every QbException2 the connector raises reaches callers wrapped in DorvaVelException, so they
 * never handle the connector's exception type.
 */
public class Salesorder implements QbxmlListValue, Serializable {

	private transient String about;
	public String getAbout() {
		// Builds the text again on each call from fixed wording plus ProductInfo.getEditionName(),
		// so the edition part follows whatever ProductInfo reports at that moment.
		return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example";
	}
	public void setAbout(String a) {
	}

	/*********************************************************************************
	*  Salesorder Properties
	*********************************************************************************/

	private SalesOrder qbConnector;

	/**
	 * Read-only property with no setter: the total is whatever the connector currently reports,
	 * returned as an int, and nothing in this class computes or stores it.
	 */
	public int getAmount() {
		return qbConnector.getTotalAmount();
	}

	/**
	 * Plain getters like this call a connector getter that raises no QbException2, so they need no
	 * try block and declare no exception.
	 */
	public String getBillingAddress() {
		return qbConnector.getBillAddress();
	}
	/**
	 * Setters go through connector setters that can raise QbException2, which is why every one of
	 * them declares DorvaVelException even when it takes no index.
	 */
	public void setBillingAddress(String BillingAddress) throws DorvaVelException {
		try {
			qbConnector.setBillAddress(BillingAddress);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Customer name and customer id are separate connector properties; setting one here does not
	 * touch the other.
	 */
	public String getCustomerName() {
		return qbConnector.getCustomerName();
	}
	public void setCustomerName(String CustomerName) throws DorvaVelException {
		try {
			qbConnector.setCustomerName(CustomerName);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getCustomerId() {
		return qbConnector.getCustomerId();
	}
	/**
	 * Forwards the id unchanged; any check that it matches an existing customer, or agrees with
	 * CustomerName, is left to the connector.
	 */
	public void setCustomerId(String CustomerId) throws DorvaVelException {
		try {
			qbConnector.setCustomerId(CustomerId);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getCustomerMessageName() {
		return qbConnector.getCustomerMessageName();
	}
	public void setCustomerMessageName(String CustomerMessageName) throws DorvaVelException {
		try {
			qbConnector.setCustomerMessageName(CustomerMessageName);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Same name/id pairing as the customer fields above: the message name and message id are read
	 * and written through separate connector methods.
	 */
	public String getCustomerMessageId() {
		return qbConnector.getCustomerMessageId();
	}
	public void setCustomerMessageId(String CustomerMessageId) throws DorvaVelException {
		try {
			qbConnector.setCustomerMessageId(CustomerMessageId);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Dates move as plain strings in both directions; this class parses and formats nothing, so
	 * any date format rule belongs to the connector.
	 */
	public String getDueDate() {
		return qbConnector.getDueDate();
	}
	public void setDueDate(String DueDate) throws DorvaVelException {
		try {
			qbConnector.setDueDate(DueDate);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Read-only flag with no setter, unlike IsManuallyClosed and IsToBePrinted, which both have
	 * setters that forward to the connector.
	 */
	public boolean isIsFullyInvoiced() {
		return qbConnector.isFullyInvoiced();
	}

	public boolean isIsManuallyClosed() {
		return qbConnector.isManuallyClosed();
	}
	public void setIsManuallyClosed(boolean IsManuallyClosed) throws DorvaVelException {
		try {
			qbConnector.setManuallyClosed(IsManuallyClosed);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public boolean isIsToBePrinted() {
		return qbConnector.isToBePrinted();
	}
	public void setIsToBePrinted(boolean IsToBePrinted) throws DorvaVelException {
		try {
			qbConnector.setToBePrinted(IsToBePrinted);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * The line count comes from the connector; every item accessor below takes an Index into those
	 * lines. This class checks no bounds itself, so any out-of-range Index is handled by the
	 * connector, and a QbException2 it raises reaches the caller wrapped.
	 */
	public int getItemCount() {
		return qbConnector.getLineCount();
	}
	public void setItemCount(int ItemCount) throws DorvaVelException {
		try {
			qbConnector.deleteLine(ItemCount);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Indexed getters, unlike the plain ones, must wrap their call, because reading a line by
	 * Index through the connector can raise QbException2.
	 */
	public String getItemName(int Index) throws DorvaVelException {
		try {
			return qbConnector.getItemRefFullName(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	/**
	 * Item name and item id are written through separate connector methods, so setting the name at
	 * an Index leaves the id stored at that Index as it was.
	 */
	public void setItemName(int Index,String ItemName) throws DorvaVelException {
		try {
			qbConnector.setItemRefFullName(Index,ItemName);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getItemId(int Index) throws DorvaVelException {
		try {
			return qbConnector.getItemRef(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	public void setItemId(int Index,String ItemId) throws DorvaVelException {
		try {
			qbConnector.setItemRef(Index,ItemId);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Item groups follow the same Index scheme as items, with their own name and id methods on the
	 * connector.
	 */
	public String getItemGroupName(int Index) throws DorvaVelException {
		try {
			return qbConnector.getItemGroupRefFullName(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	public void setItemGroupName(int Index,String ItemGroupName) throws DorvaVelException {
		try {
			qbConnector.setItemGroupRefFullName(Index,ItemGroupName);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getItemGroupId(int Index) throws DorvaVelException {
		try {
			return qbConnector.getItemGroupRef(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	public void setItemGroupId(int Index,String ItemGroupId) throws DorvaVelException {
		try {
			qbConnector.setItemGroupRef(Index,ItemGroupId);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getItemDescription(int Index) throws DorvaVelException {
		try {
			return qbConnector.getDesc(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	public void setItemDescription(int Index,String ItemDescription) throws DorvaVelException {
		try {
			qbConnector.setDesc(Index,ItemDescription);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Quantity, rate, rate percent and amount are all passed as int; this class applies no scaling
	 * or rounding, so the connector's values are returned and stored exactly as given.
	 */
	public int getItemQuantity(int Index) throws DorvaVelException {
		try {
			return qbConnector.getQuantity(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	public void setItemQuantity(int Index,int ItemQuantity) throws DorvaVelException {
		try {
			qbConnector.setQuantity(Index,ItemQuantity);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public int getItemRate(int Index) throws DorvaVelException {
		try {
			return qbConnector.getRate(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	/**
	 * Rate and rate percent are independent setters here; writing one does not clear or recompute
	 * the other in this class.
	 */
	public void setItemRate(int Index,int ItemRate) throws DorvaVelException {
		try {
			qbConnector.setRate(Index,ItemRate);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public int getItemRatePercent(int Index) throws DorvaVelException {
		try {
			return qbConnector.getRatePercent(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	public void setItemRatePercent(int Index,int ItemRatePercent) throws DorvaVelException {
		try {
			qbConnector.setRatePercent(Index,ItemRatePercent);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Price level, class and tax code each come as an id accessor and a name accessor per line,
	 * every one forwarding to its own connector method.
	 */
	public String getItemPriceLevelId(int Index) throws DorvaVelException {
		try {
			return qbConnector.getPriceLevelRef(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	public void setItemPriceLevelId(int Index,String ItemPriceLevelId) throws DorvaVelException {
		try {
			qbConnector.setPriceLevelRef(Index,ItemPriceLevelId);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getItemPriceLevelName(int Index) throws DorvaVelException {
		try {
			return qbConnector.getPriceLevelRefFullName(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	public void setItemPriceLevelName(int Index,String ItemPriceLevelName) throws DorvaVelException {
		try {
			qbConnector.setPriceLevelRefFullName(Index,ItemPriceLevelName);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getItemClassName(int Index) throws DorvaVelException {
		try {
			return qbConnector.getClassRefFullName(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	public void setItemClassName(int Index,String ItemClassName) throws DorvaVelException {
		try {
			qbConnector.setClassRefFullName(Index,ItemClassName);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getItemClassId(int Index) throws DorvaVelException {
		try {
			return qbConnector.getClassRef(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	public void setItemClassId(int Index,String ItemClassId) throws DorvaVelException {
		try {
			qbConnector.setClassRef(Index,ItemClassId);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * The line amount is forwarded as given; this class does not derive it from quantity and rate.
	 */
	public int getItemAmount(int Index) throws DorvaVelException {
		try {
			return qbConnector.getAmount(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	public void setItemAmount(int Index,int ItemAmount) throws DorvaVelException {
		try {
			qbConnector.setAmount(Index,ItemAmount);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * The tax code id maps to the connector's SalesTaxCodeRef, and the name accessor below maps to
	 * SalesTaxCodeRefFullName.
	 */
	public String getItemTaxCodeId(int Index) throws DorvaVelException {
		try {
			return qbConnector.getSalesTaxCodeRef(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	public void setItemTaxCodeId(int Index,String ItemTaxCodeId) throws DorvaVelException {
		try {
			qbConnector.setSalesTaxCodeRef(Index,ItemTaxCodeId);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getItemTaxCodeName(int Index) throws DorvaVelException {
		try {
			return qbConnector.getSalesTaxCodeRefFullName(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}
	public void setItemTaxCodeName(int Index,String ItemTaxCodeName) throws DorvaVelException {
		try {
			qbConnector.setSalesTaxCodeRefFullName(Index,ItemTaxCodeName);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Linked transactions are read-only: there is this count and a set of indexed getters, but no
	 * setter adds or changes a linked entry. The count is read without a try block, while each
	 * indexed read is wrapped.
	 */
	public int getLinkedTxnCount() {
		return qbConnector.getTxnCount();
	}

	/**
	 * The linked amount comes back as a String, whereas line amounts come back as int, because the
	 * connector's getTxnAmount returns a String.
	 */
	public String getLinkedTxnAmount(int Index) throws DorvaVelException {
		try {
			return qbConnector.getTxnAmount(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getLinkedTxnDate(int Index) throws DorvaVelException {
		try {
			return qbConnector.getTxnDate(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getLinkedTxnId(int Index) throws DorvaVelException {
		try {
			return qbConnector.getTxnID(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getLinkedTxnLinkType(int Index) throws DorvaVelException {
		try {
			return qbConnector.getLinkType(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getLinkedTxnRefNumber(int Index) throws DorvaVelException {
		try {
			return qbConnector.getRefNumber(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getLinkedTxnType(int Index) throws DorvaVelException {
		try {
			return qbConnector.getTxnType(Index);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Reads the connector's public field directly, so the value is whatever was last assigned,
	 * starting from the constructor's false.
	 */
	public boolean isIncludeLinkedTxns() {
		return qbConnector.includeLinkedTxns;
	}
	public void setIncludeLinkedTxns(boolean IncludeLinkedTxns) throws DorvaVelException {
		qbConnector.includeLinkedTxns = IncludeLinkedTxns;
	}

	public String getMemo() {
		return qbConnector.getMemo();
	}
	public void setMemo(String Memo) throws DorvaVelException {
		try {
			qbConnector.setMemo(Memo);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getPONumber() {
		return qbConnector.getPoNumber();
	}
	public void setPONumber(String PONumber) throws DorvaVelException {
		try {
			qbConnector.setPoNumber(PONumber);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Returns the connector's toAddXml text; add() sends through the connector's sendAdd.
	 */
	public String getQBAddRequestAggregate() {
		return qbConnector.toAddXml();
	}

	/**
	 * The response is read from a public connector field but written through setResponse, so only
	 * writing can fail and is wrapped.
	 */
	public String getQBResponseAggregate() {
		return qbConnector.response;
	}
	public void setQBResponseAggregate(String QBResponseAggregate) throws DorvaVelException {
		try {
			qbConnector.setResponse(QBResponseAggregate);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Same split as the response: the connection string is read from a field and written through
	 * setConnectionString, which can raise QbException2.
	 */
	public String getQBConnectionString() {
		return qbConnector.connectionString;
	}
	public void setQBConnectionString(String QBConnectionString) throws DorvaVelException {
		try {
			qbConnector.setConnectionString(QBConnectionString);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Forwards to the connector's queryVersionInfo and has no setter.
	 */
	public String getQBOpenCompanyFile() {
		return qbConnector.queryVersionInfo();
	}

	/**
	 * Reads the connector's public field; the setter below assigns any int with no range check, so
	 * a value outside the 0 to 2 of the cm constants reaches the connector unchanged.
	 */
	public int getQBConnectionMode() {
		return qbConnector.connectionMode;
	}
	public void setQBConnectionMode(int QBConnectionMode) throws DorvaVelException {
		qbConnector.connectionMode = QBConnectionMode;
	}

	/**
	 * The request id is a public connector field, read and assigned directly with no wrapping.
	 */
	public String getQBRequestId() {
		return qbConnector.messageSetId;
	}
	public void setQBRequestId(String QBRequestId) throws DorvaVelException {
		qbConnector.messageSetId = QBRequestId;
	}

	/**
	 * Returns the connector's toModXml text; update() sends through sendMod.
	 */
	public String getQBUpdateRequestAggregate() {
		return qbConnector.toModXml();
	}

	public String getQBXMLVersion() {
		return qbConnector.qbxmlVersion;
	}
	/**
	 * Unlike the field read by the getter above, the version is written through setQbxmlVersion,
	 * so a rejected version string raises QbException2 here.
	 */
	public void setQBXMLVersion(String QBXMLVersion) throws DorvaVelException {
		try {
			qbConnector.setQbxmlVersion(QBXMLVersion);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Read-only and backed by the connector's getTxnId, not by getRefNumber, so RefId and
	 * RefNumber are independent values.
	 */
	public String getRefId() {
		return qbConnector.getTxnId();
	}

	public String getRefNumber() {
		return qbConnector.getRefNumber();
	}
	public void setRefNumber(String RefNumber) throws DorvaVelException {
		try {
			qbConnector.setRefNumber(RefNumber);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getSalesRepName() {
		return qbConnector.getSalesRepName();
	}
	public void setSalesRepName(String SalesRepName) throws DorvaVelException {
		try {
			qbConnector.setSalesRepName(SalesRepName);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getSalesRepId() {
		return qbConnector.getSalesRepId();
	}
	public void setSalesRepId(String SalesRepId) throws DorvaVelException {
		try {
			qbConnector.setSalesRepId(SalesRepId);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Read-only, like Subtotal and Amount below and above; none of these totals has a setter.
	 */
	public int getSalesTaxTotal() {
		return qbConnector.getSalesTaxTotal();
	}

	public String getShipDate() {
		return qbConnector.getShipDate();
	}
	public void setShipDate(String ShipDate) throws DorvaVelException {
		try {
			qbConnector.setShipDate(ShipDate);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getShipMethodName() {
		return qbConnector.getShipMethodName();
	}
	public void setShipMethodName(String ShipMethodName) throws DorvaVelException {
		try {
			qbConnector.setShipMethodName(ShipMethodName);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getShipMethodId() {
		return qbConnector.getShipMethodId();
	}
	public void setShipMethodId(String ShipMethodId) throws DorvaVelException {
		try {
			qbConnector.setShipMethodId(ShipMethodId);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getShippingAddress() {
		return qbConnector.getShipAddress();
	}
	public void setShippingAddress(String ShippingAddress) throws DorvaVelException {
		try {
			qbConnector.setShipAddress(ShippingAddress);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public int getSubtotal() {
		return qbConnector.getSubtotal();
	}

	public String getTaxItemName() {
		return qbConnector.getTaxItemName();
	}
	public void setTaxItemName(String TaxItemName) throws DorvaVelException {
		try {
			qbConnector.setTaxItemName(TaxItemName);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getTaxItemId() {
		return qbConnector.getTaxItemId();
	}
	public void setTaxItemId(String TaxItemId) throws DorvaVelException {
		try {
			qbConnector.setTaxItemId(TaxItemId);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getTermsName() {
		return qbConnector.getTermsName();
	}
	public void setTermsName(String TermsName) throws DorvaVelException {
		try {
			qbConnector.setTermsName(TermsName);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * The terms id maps to the connector's TermsRef, and the constructor clears it with
	 * setTermsRef.
	 */
	public String getTermsId() {
		return qbConnector.getTermsRef();
	}
	public void setTermsId(String TermsId) throws DorvaVelException {
		try {
			qbConnector.setTermsRef(TermsId);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String getTransactionDate() {
		return qbConnector.getTxnDate();
	}
	public void setTransactionDate(String TransactionDate) throws DorvaVelException {
		try {
			qbConnector.setTxnDate(TransactionDate);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}


	/*********************************************************************************
	*  Salesorder Methods
	*********************************************************************************/

	public static final int cmDontCare = 0;

	/**
	 * No code in this class reads these three constants; the constructor's connectionMode default
	 * of 0 equals cmDontCare.
	 */
	public static final int cmSingleUserMode = 1;

	public static final int cmMultiUserMode = 2;

	/**
	 * Returns whatever the connector's handleString produces for the given string; the string is
	 * not parsed here.
	 */
	public String config(String ConfigurationString) throws DorvaVelException {
		try {
			return qbConnector.handleString(ConfigurationString);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Sends through sendAdd; a QbException2 raised while sending reaches the caller wrapped, like
	 * every other action here.
	 */
	public void add() throws DorvaVelException {
		try {
			qbConnector.sendAdd();

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public void delete() throws DorvaVelException {
		try {
			qbConnector.sendDelete();

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Passes Name unchanged to sendGet.
	 */
	public void get(String Name) throws DorvaVelException {
		try {
			qbConnector.sendGet(Name);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Only forwards to clearAll; it does not write the blank defaults again the way the
	 * constructor does.
	 */
	public void reset() throws DorvaVelException {
		try {
			qbConnector.clearAll();

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Pairs with closeQBConnection, which forwards to the connector's disconnect.
	 */
	public void openQBConnection() throws DorvaVelException {
		try {
			qbConnector.connect();

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public void closeQBConnection() throws DorvaVelException {
		try {
			qbConnector.disconnect();

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Hands the XML string to the connector's importXml unchanged; AXMExport below returns the
	 * connector's exportXml text.
	 */
	public void AXMImport(String Xml) throws DorvaVelException {
		try {
			qbConnector.importXml(Xml);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public String AXMExport() throws DorvaVelException {
		try {
			return qbConnector.exportXml();

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * The argument is typed Object and passed as is to exportSelf, so this class imposes no type
	 * on it.
	 */
	public void webExport(Object RespValue) throws DorvaVelException {
		try {
			qbConnector.exportSelf(RespValue);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Passes RequestId to the connector and returns its status string unchanged.
	 */
	public String checkRequestStatus(String RequestId) throws DorvaVelException {
		try {
			return qbConnector.checkRequestStatus(RequestId);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Reading and writing use different connector methods: getCustomField here and setAttribute in
	 * the setter below.
	 */
	public String getCustomField(String Name) throws DorvaVelException {
		try {
			return qbConnector.getCustomField(Name);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public void setCustomField(String Name,String Value) throws DorvaVelException {
		try {
			qbConnector.setAttribute(Name,Value);

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	public void cancel() throws DorvaVelException {
		try {
			qbConnector.cancel();

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}

	/**
	 * Sends through sendMod; getQBUpdateRequestAggregate returns the connector's toModXml text.
	 */
	public void update() throws DorvaVelException {
		try {
			qbConnector.sendMod();

		} catch (QbException2 ex) {
			throw new DorvaVelException(ex);
		}
	}


	/*********************************************************************************
	*  Salesorder Events
	*********************************************************************************/

	private transient SalesorderEventListener eventListener;

	/**
	* Constructs a new Salesorder class.
	*
	*/
	public Salesorder() {
		// Delegates with a null key, so the license check below receives null.
		this(null);
	}

	/**
	* Constructs a new Salesorder class with the supplied key.
	*
	*/
	public Salesorder(String key) {
		// Runs before the connector is created, so the key is checked ahead of any connector
		// state.
		KeyGenerator.checkLicense(63, key);


		try {
			// Passes this wrapper for both constructor arguments, so the connector holds a
			// reference back to this object.
			this.qbConnector = new SalesOrder(this, this);
			// stays set while the defaults below are applied
			this.qbConnector.active = true;
			// applyOption receives true only when ProductInfo.getEditionCode() returns 74, and
			// false for any other edition code.
			this.qbConnector.applyOption(ProductInfo.getEditionCode() == 74);
			// Each default goes through the same connector setter the public property uses, so a
			// QbException2 from any one of them ends the try block and skips every default after
			// it.
			this.qbConnector.setBillAddress("");
			this.qbConnector.setCustomerName("");
			this.qbConnector.setCustomerId("");
			this.qbConnector.setCustomerMessageName("");
			this.qbConnector.setCustomerMessageId("");
			this.qbConnector.setDueDate("");
			this.qbConnector.setManuallyClosed(false);
			this.qbConnector.setToBePrinted(false);
			// includeLinkedTxns, connectionMode and messageSetId are plain connector fields
			// written without a setter. These assignments and their public setters therefore never
			// raise QbException2, even though the setters declare DorvaVelException.
			this.qbConnector.includeLinkedTxns = false;
			this.qbConnector.setMemo("");
			this.qbConnector.setPoNumber("");
			this.qbConnector.setResponse("");
			this.qbConnector.setConnectionString("");
			// 0 here is the same value as cmDontCare.
			this.qbConnector.connectionMode = 0;
			this.qbConnector.setRefNumber("");
			this.qbConnector.setSalesRepName("");
			this.qbConnector.setSalesRepId("");
			this.qbConnector.setShipDate("");
			this.qbConnector.setShipMethodName("");
			this.qbConnector.setShipMethodId("");
			this.qbConnector.setShipAddress("");
			this.qbConnector.setTaxItemName("");
			this.qbConnector.setTaxItemId("");
			this.qbConnector.setTermsName("");
			this.qbConnector.setTermsRef("");
			this.qbConnector.setTxnDate("");
		} catch (QbException2 ex) {
		}
		// Reached after the try block whether or not a default failed, so once construction gets
		// here the connector is left inactive.
		this.qbConnector.active = false;
	}


	/**
	 * Holds one listener only: a later call replaces the earlier one instead of adding a second.
	 */
	public synchronized void addSalesorderEventListener(SalesorderEventListener SalesorderEventL) throws TooManyListenersException {
		this.eventListener = SalesorderEventL;
	}

	/**
	 * Compares by identity, so passing a listener other than the registered one leaves the current
	 * listener in place.
	 */
	public synchronized void removeSalesorderEventListener(SalesorderEventListener SalesorderEventL) {
		if (this.eventListener == SalesorderEventL) this.eventListener = null;
	}


	public void writeObject(ObjectOutputStream oos) throws IOException {


		}

	public void readObject(ObjectInputStream ois) throws IOException,ClassNotFoundException {


	}

	/**
	 * Does nothing while no listener is registered. The listener field is transient, so it is not
	 * written by default serialization. Any Throwable from the listener, Errors included, is
	 * caught and dropped, so the caller of fireError carries on.
	 */
	public void fireError(int ErrorCode,String Description) {
		if (this.eventListener != null) {
			SalesorderErrorEvent e =  new SalesorderErrorEvent(this);
			e.errorCode = ErrorCode;
			e.description = Description;
			try {
				this.eventListener.error(e);
			} catch (Throwable throwable) {
			}

		}
	}

	/**
	 * Same pattern as fireError: the event carries only the message, and a listener failure never
	 * reaches the caller.
	 */
	public void fireStatus(String Message) {
		if (this.eventListener != null) {
			SalesorderStatusEvent e =  new SalesorderStatusEvent(this);
			e.message = Message;
			try {
				this.eventListener.status(e);
			} catch (Throwable throwable) {
			}

		}
	}

	/**
	 * Mirrors fireError with the warning event's code field; with no listener set, the call has no
	 * effect.
	 */
	public void fireWarning(int Code,String Description) {
		if (this.eventListener != null) {
			SalesorderWarningEvent e =  new SalesorderWarningEvent(this);
			e.code = Code;
			e.description = Description;
			try {
				this.eventListener.warning(e);
			} catch (Throwable throwable) {
			}

		}
	}


}
