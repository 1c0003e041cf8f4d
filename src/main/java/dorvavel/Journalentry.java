/*
 * Presents a journal entry as a bean-style component. Each property and action forwards to a
 * single JournalEntry connector that is built once in the constructor and never replaced. Credit
 * and debit lines are read and written by index, alongside header fields, connection settings, XML
 * import and export, and request actions such as add, delete and get. The fire methods turn error,
 * status and warning reports into event objects for the one registered listener, and any exception
 * the listener throws is swallowed.
 */
package dorvavel;

import ZalveVik.JournalEntry;
import ZalveVik.JournalEntryHolder;
import ZalveVik.KeyGenerator;
import ZalveVik.QbException2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * This wraps a JournalEntry connector and passes itself as both constructor arguments. Every
 * checked QbException2 from the connector is rethrown as an DorvaVelException that wraps the
 * original. Accessors for connector members that raise no QbException2 skip the translation and
 * return directly.
 */
public class Journalentry implements JournalEntryHolder, Serializable {
	private transient String text = null;
	/**
	 * Values for the connection mode; the constructor starts the connector at 0, the same value as
	 * cmDontCare.
	 */
	public final static int cmDontCare = 0;
	public final static int cmSingleUserMode = 1;
	public final static int cmMultiUserMode = 2;
	/**
	 * Not transient, so default serialization includes the connector together with this object.
	 * Every accessor below dereferences it without a null check.
	 */
	private JournalEntry connector = null;

	/**
	 * Holds at most one listener at a time and is transient, so a deserialized copy has no
	 * listener until one is added again.
	 */
	private transient JournalentryEventListener eventListener = null;

	/**
	 * Concatenates a fixed prefix, the current edition name and a fixed suffix in a StringBuffer.
	 * The outer String.valueOf calls only convert the buffer to a String.
	 */
	public String getAbout() {
		return String.valueOf(String.valueOf(new StringBuffer("IBiz Integrator for QuickBooks - V4 Java ").append((ProductInfo.getEditionName())).append((" Edition - www.vendor.example"))));
	}

	/**
	 * The argument is ignored, so the about text stays whatever getAbout builds.
	 */
	public void setAbout(String aboutStr) {
	}

	/**
	 * Delegates with a null key, so the license check receives null.
	 */
	public Journalentry() {
		this(null);
	}

	public Journalentry(String key) {
		// The license check runs before the connector is created, so nothing is built if it fails.
		KeyGenerator.checkLicense(73, key);
		try {
			connector = new JournalEntry(this, this);
			// The connector is marked active only while the defaults below are applied.
			connector.active = (true);
			// Passes true only when the edition code matches a fixed constant, and false for every
			// other edition.
			connector.applyOption(ProductInfo.getEditionCode() == (241734 - 241660));
			// Header fields, response and connection string start as empty strings through the
			// regular setters rather than as nulls.
			connector.setTransactionDate("");
			connector.setRefNumber("");
			connector.setResponse("");
			connector.setConnectionString("");
			// The connection mode starts at 0, the cmDontCare value.
			connector.connectionMode = 0;
		} catch (QbException2 e) {
		}
		// Sits outside the try, so active is reset to false even when one of the setters above
		// threw a QbException2 that was swallowed.
		connector.active = (false);
	}

	/**
	 * The index is passed through unchanged. Any rejection of an out-of-range index comes back as
	 * an DorvaVelException.
	 */
	public String getCreditLineAccountId(int creditLineIndex) throws DorvaVelException {
		try {
			return (connector.getCreditAccountId(creditLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * The line index and the value pass to the connector as they are. A QbException2, such as one
	 * raised for a bad index or value, surfaces as DorvaVelException.
	 */
	public void setCreditLineAccountId(int creditLineIndex, String creditLineAccountId) throws DorvaVelException {
		try {
			connector.setCreditAccountId(creditLineIndex, creditLineAccountId);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getCreditLineAccountName(int creditLineIndex) throws DorvaVelException {
		try {
			return (connector.getCreditAccountRef(creditLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setCreditLineAccountName(int creditLineIndex, String creditLineAccountName) throws DorvaVelException {
		try {
			connector.setCreditAccountRef(creditLineIndex, creditLineAccountName);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Amounts are whole ints, so the caller must pick the unit; this layer does no scaling or
	 * rounding.
	 */
	public int getCreditLineAmount(int creditLineIndex) throws DorvaVelException {
		try {
			return (connector.getCreditAmount(creditLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Writes the amount for one credit line. A rejection by the connector comes back as
	 * DorvaVelException.
	 */
	public void setCreditLineAmount(int creditLineIndex, int creditLineAmount) throws DorvaVelException {
		try {
			connector.setCreditAmount(creditLineIndex, creditLineAmount);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getCreditLineBillableStatus(int creditLineIndex) throws DorvaVelException {
		try {
			return (connector.getCreditBillableStatus(creditLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setCreditLineBillableStatus(int creditLineIndex, String creditLineBillableStatus) throws DorvaVelException {
		try {
			connector.setCreditBillableStatus(creditLineIndex, creditLineBillableStatus);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getCreditLineClassName(int creditLineIndex) throws DorvaVelException {
		try {
			return (connector.getCreditClassRef(creditLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setCreditLineClassName(int creditLineIndex, String creditLineClassName) throws DorvaVelException {
		try {
			connector.setCreditClassRef(creditLineIndex, creditLineClassName);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getCreditLineClassId(int creditLineIndex) throws DorvaVelException {
		try {
			return (connector.getCreditClassId(creditLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setCreditLineClassId(int creditLineIndex, String creditLineClassId) throws DorvaVelException {
		try {
			connector.setCreditClassId(creditLineIndex, creditLineClassId);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Returns the count directly because this connector call declares no QbException2.
	 */
	public int getCreditLineCount() {
		return (connector.getCreditLineCount());
	}

	public void setCreditLineCount(int creditLineCount) throws DorvaVelException {
		try {
			connector.removeCreditLine(creditLineCount);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getCreditLineEntityName(int creditLineIndex) throws DorvaVelException {
		try {
			return (connector.getCreditEntityRef(creditLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Sets the entity reference by name. setCreditLineEntityId writes the id form of the same line
	 * through a separate connector call.
	 */
	public void setCreditLineEntityName(int creditLineIndex, String creditLineEntityName) throws DorvaVelException {
		try {
			connector.setCreditEntityRef(creditLineIndex, creditLineEntityName);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getCreditLineEntityId(int creditLineIndex) throws DorvaVelException {
		try {
			return (connector.getCreditEntityId(creditLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setCreditLineEntityId(int creditLineIndex, String creditLineEntityId) throws DorvaVelException {
		try {
			connector.setCreditEntityId(creditLineIndex, creditLineEntityId);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getCreditLineMemo(int creditLineIndex) throws DorvaVelException {
		try {
			return (connector.getCreditMemo(creditLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setCreditLineMemo(int creditLineIndex, String creditLineMemo) throws DorvaVelException {
		try {
			connector.setCreditMemo(creditLineIndex, creditLineMemo);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getDebitLineAccountId(int debitLineIndex) throws DorvaVelException {
		try {
			return (connector.getDebitAccountRef(debitLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setDebitLineAccountId(int debitLineIndex, String debitLineAccountId) throws DorvaVelException {
		try {
			connector.setDebitAccountId(debitLineIndex, debitLineAccountId);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getDebitLineAccountName(int debitLineIndex) throws DorvaVelException {
		try {
			return (connector.getDebitLineRef(debitLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setDebitLineAccountName(int debitLineIndex, String debitLineAccountName) throws DorvaVelException {
		try {
			connector.setDebitAccountRef(debitLineIndex, debitLineAccountName);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public int getDebitLineAmount(int debitLineIndex) throws DorvaVelException {
		try {
			return (connector.getDebitAmount(debitLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Mirrors setCreditLineAmount for debit lines and takes the same int amount.
	 */
	public void setDebitLineAmount(int debitLineIndex, int debitLineAmount) throws DorvaVelException {
		try {
			connector.setDebitAmount(debitLineIndex, debitLineAmount);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getDebitLineBillableStatus(int debitLineIndex) throws DorvaVelException {
		try {
			return (connector.getDebitBillableStatus(debitLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setDebitLineBillableStatus(int debitLineIndex, String debitLineBillableStatus) throws DorvaVelException {
		try {
			connector.setDebitBillableStatus(debitLineIndex, debitLineBillableStatus);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getDebitLineClassName(int debitLineIndex) throws DorvaVelException {
		try {
			return (connector.getDebitClassRef(debitLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setDebitLineClassName(int debitLineIndex, String debitLineClassName) throws DorvaVelException {
		try {
			connector.setDebitClassRef(debitLineIndex, debitLineClassName);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getDebitLineClassId(int debitLineIndex) throws DorvaVelException {
		try {
			return (connector.getDebitClassId(debitLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setDebitLineClassId(int debitLineIndex, String debitLineClassId) throws DorvaVelException {
		try {
			connector.setDebitClassId(debitLineIndex, debitLineClassId);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Like getCreditLineCount, this skips exception translation because the connector call
	 * declares none.
	 */
	public int getDebitLineCount() {
		return (connector.getDebitLineCount());
	}

	public void setDebitLineCount(int debitLineCount) throws DorvaVelException {
		try {
			connector.removeDebitLine(debitLineCount);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getDebitLineEntityName(int debitLineIndex) throws DorvaVelException {
		try {
			return (connector.getDebitEntityRef(debitLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setDebitLineEntityName(int debitLineIndex, String debitLineEntityName) throws DorvaVelException {
		try {
			connector.setDebitEntityRef(debitLineIndex, debitLineEntityName);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getDebitLineEntityId(int debitLineIndex) throws DorvaVelException {
		try {
			return (connector.getDebitEntityId(debitLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setDebitLineEntityId(int debitLineIndex, String debitLineEntityId) throws DorvaVelException {
		try {
			connector.setDebitEntityId(debitLineIndex, debitLineEntityId);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getDebitLineMemo(int debitLineIndex) throws DorvaVelException {
		try {
			return (connector.getDebitMemo(debitLineIndex));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void setDebitLineMemo(int debitLineIndex, String debitLineMemo) throws DorvaVelException {
		try {
			connector.setDebitMemo(debitLineIndex, debitLineMemo);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Returns the connector's transaction id. There is no setter, so the value can only come from
	 * the connector.
	 */
	public String getRefId() {
		return (connector.getTxnId());
	}

	public String getTransactionDate() {
		return (connector.getTransactionDate());
	}

	/**
	 * The date is passed on as a string without any parsing here; the constructor starts it as "".
	 */
	public void setTransactionDate(String transactionDate) throws DorvaVelException {
		try {
			connector.setTransactionDate(transactionDate);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getRefNumber() {
		return (connector.getRefNumber());
	}

	public void setRefNumber(String refNumber) throws DorvaVelException {
		try {
			connector.setRefNumber(refNumber);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Builds the add-request XML from the connector's current field values on each call, so the
	 * result reflects setters called earlier.
	 */
	public String getQBAddRequestAggregate() {
		return (connector.toAddXml());
	}

	/**
	 * Reads the response field directly, while the setter goes through setResponse, which may
	 * throw.
	 */
	public String getQBResponseAggregate() {
		return (connector.response);
	}

	public void setQBResponseAggregate(String QBResponseAggregate) throws DorvaVelException {
		try {
			connector.setResponse(QBResponseAggregate);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Reads the field directly; writes go through setConnectionString, which can raise
	 * DorvaVelException.
	 */
	public String getQBConnectionString() {
		return (connector.connectionString);
	}

	public void setQBConnectionString(String QBConnectionString) throws DorvaVelException {
		try {
			connector.setConnectionString(QBConnectionString);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getQBOpenCompanyFile() {
		return (connector.queryVersionInfo());
	}

	/**
	 * Returns the raw int field; no range check exists on either the read or the write side.
	 */
	public int getQBConnectionMode() {
		return (connector.connectionMode);
	}

	/**
	 * The value is written straight to the connector field. Although DorvaVelException is declared,
	 * this assignment never raises it.
	 */
	public void setQBConnectionMode(int QBConnectionMode) throws DorvaVelException {
		connector.connectionMode = QBConnectionMode;
	}

	public String getQBRequestId() {
		return (connector.messageSetId);
	}

	/**
	 * The value is written straight to messageSetId. Although DorvaVelException is declared, this
	 * assignment never raises it.
	 */
	public void setQBRequestId(String requestId) throws DorvaVelException {
		connector.messageSetId = requestId;
	}

	public String getQBXMLVersion() {
		return (connector.qbxmlVersion);
	}

	/**
	 * Unlike setQBRequestId, this goes through a connector setter that can reject the value.
	 */
	public void setQBXMLVersion(String QBXMLVersion) throws DorvaVelException {
		try {
			connector.setQbxmlVersion(QBXMLVersion);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Forwards a free-form command string and returns whatever text the connector's handleString
	 * produces.
	 */
	public String config(String command) throws DorvaVelException {
		try {
			return (connector.handleString(command));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Sends the add request for the current field values; failures arrive as DorvaVelException
	 * that wraps the QbException2.
	 */
	public void add() throws DorvaVelException {
		try {
			connector.sendAdd();
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Sends a delete through the connector and translates any QbException2 into DorvaVelException.
	 */
	public void delete() throws DorvaVelException {
		try {
			connector.sendDelete();
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * The filter string is passed through unchanged to sendGet.
	 */
	public void get(String filter) throws DorvaVelException {
		try {
			connector.sendGet(filter);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Delegates to clearAll on the connector; the license check and the constructor defaults are
	 * not run again.
	 */
	public void reset() throws DorvaVelException {
		try {
			connector.clearAll();
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Opens the connection through connect(); closeQBConnection calls disconnect() on the same
	 * connector.
	 */
	public void openQBConnection() throws DorvaVelException {
		try {
			connector.connect();
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void closeQBConnection() throws DorvaVelException {
		try {
			connector.disconnect();
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Loads the connector's fields from the given XML string; export produces a string in the
	 * reverse direction.
	 */
	public void AXMImport(String journalEntryXml) throws DorvaVelException {
		try {
			connector.importXml(journalEntryXml);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String AXMExport() throws DorvaVelException {
		try {
			return (connector.exportXml());
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * The target is typed as Object and handed to exportSelf without any checks here.
	 */
	public void webExport(Object file) throws DorvaVelException {
		try {
			connector.exportSelf(file);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * The item type string goes to the connector unchanged, and its status text is returned.
	 */
	public String checkRequestStatus(String itemType) throws DorvaVelException {
		try {
			return (connector.checkRequestStatus(itemType));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public String getCustomField(String fieldName) throws DorvaVelException {
		try {
			return (connector.getCustomField(fieldName));
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Writes through setAttribute, while getCustomField reads through getCustomField, so both
	 * names refer to the same field only as far as the connector maps them.
	 */
	public void setCustomField(String fieldName, String fieldValue) throws DorvaVelException {
		try {
			connector.setAttribute(fieldName, fieldValue);
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	/**
	 * Forwards the cancel request to the connector and wraps any QbException2 it raises.
	 */
	public void cancel() throws DorvaVelException {
		try {
			connector.cancel();
		} catch (QbException2 e) {
			throw new DorvaVelException(e);
		}
	}

	public void writeObject(ObjectOutputStream stream) throws IOException {
	}

	public void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
	}

	/**
	 * Does nothing when no listener is registered. Otherwise it builds a new event with this
	 * object as source and copies in the code and description.
	 */
	public void fireError(int ErrorCode, String Description) {
		if (eventListener != null) {
			JournalentryErrorEvent e = new JournalentryErrorEvent(this);
			e.errorCode = ErrorCode;
			e.description = Description;
			try {
				// Catching Throwable means nothing the listener throws, not even an Error, reaches
				// the code that reported the error.
				eventListener.error(e);
			} catch (Throwable t) {
			}
		}
	}

	/**
	 * Status messages follow the same pattern: a fresh event for each call, delivered only if a
	 * listener is present.
	 */
	public void fireStatus(String message) {
		if (eventListener != null) {
			JournalentryStatusEvent e = new JournalentryStatusEvent(this);
			e.message = message;
			try {
				eventListener.status(e);
			} catch (Throwable t) {
			}
		}
	}

	/**
	 * Copies the warning code and description into a new event; listener failures are swallowed as
	 * in fireError.
	 */
	public void fireWarning(int Code, String Description) {
		if (eventListener != null) {
			JournalentryWarningEvent e = new JournalentryWarningEvent(this);
			e.code = Code;
			e.description = Description;
			try {
				eventListener.warning(e);
			} catch (Throwable t) {
			}
		}
	}

	/**
	 * Replaces any earlier listener instead of adding another. TooManyListenersException is
	 * declared, but this assignment never throws it.
	 */
	public synchronized void addJournalentryEventListener(JournalentryEventListener e) throws TooManyListenersException {
		eventListener = e;
	}

	/**
	 * Clears the listener only when the argument is the same instance as the registered one; any
	 * other argument leaves it in place.
	 */
	public synchronized void removeJournalentryEventListener(JournalentryEventListener e) {
		if (eventListener == e) eventListener = null;
	}

}
