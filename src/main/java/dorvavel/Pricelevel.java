/*
 * Presents one price level record as a JavaBean whose record and connection state lives in a
 * PriceLevel engine built by the constructor. Record fields, per-item fields addressed by
 * pricelevelItemIndex, connection settings and request text are all read and written on that
 * engine. The actions add, update, get, getByName and delete, plus openQBConnection and
 * closeQBConnection, drive the engine, and later property reads return whatever the engine then
 * holds. The int constants supply the values that the matching property editors show by name. The
 * fire methods wrap codes and messages in event objects for the one registered listener.
 */
package dorvavel;

import ZalveVik.BaseSession;
import ZalveVik.KeyGenerator;
import ZalveVik.QBConnection;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;
import ZalveVik.PriceLevel;
import ZalveVik.TxnOwner2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Bean wrapper around a PriceLevel engine that passes itself as both engine arguments. Each
 * accessor makes one engine call and rethrows any QbException2 as DorvaVelException; the fire
 * methods forward to at most one registered listener.
 */
public class Pricelevel implements TxnOwner2, Serializable {
    private transient String ls = null;

    /**
     * The text is built on every call from the edition name that ProductInfo reports, so it is
     * never cached.
     */
    public String getAbout() {
        return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example";
    }

    /**
     * Discards its argument. It has to exist because PricelevelBeanInfo registers About as a
     * read-write property by naming setAbout, and PropertyDescriptor throws IntrospectionException
     * when a named method cannot be found.
     */
    public void setAbout(String s) {
    }

    /**
     * Values for the per-item itemAdjustRelativeTo property;
     * PricelevelItemAdjustRelativeToPropertyEditor shows each value under its own name.
     */
    public static final int aNotSet = 0;
    public static final int aStandardPrice = 1;
    public static final int aCost = 2;
    public static final int aCurrentCustomPrice = 3;
    /**
     * Values for priceLevelType; the constructor starts with 0, which is tUnspecified.
     */
    public static final int tUnspecified = 0;
    public static final int tFixedPercentage = 1;
    public static final int tPerItem = 2;
    /**
     * Values for QBConnectionMode; the constructor stores 0, which is cmDontCare.
     */
    public static final int cmDontCare = 0;
    public static final int cmSingleUserMode = 1;
    public static final int cmMultiUserMode = 2;
    /**
     * Created once in the constructor; every property and action below reads or writes this
     * engine, so nothing else in this class holds record data.
     */
    private PriceLevel engine = null;
    /**
     * Transient, so a deserialized bean comes back with a null listener, and events fired
     * afterwards reach no one until a listener is added again.
     */
    private transient PricelevelEventListener eventListener = null;

    // Here is the initialization code for the bean
    public Pricelevel() {
        // A null license string goes to KeyGenerator.checkLicense unchanged.
        this(null);
    }

    /**
     * Checks the license first, then creates the engine with this bean in both owner roles and
     * loads defaults: empty fixed percentage, name, response and connection string, active true,
     * type tUnspecified and connection mode cmDontCare.
     */
    public Pricelevel(String licstr) {
        KeyGenerator.checkLicense(92, licstr);

        // A QbException2 from any step is swallowed, so every default after the failing step is
        // left unset.
        try {
            engine = new PriceLevel(this, this);

            ((BaseSession) engine).active = true;
            engine.applyOption(ProductInfo.getEditionCode() == 74);
            engine.setFixedPercentage("");
            engine.setActive(true);
            engine.setName("");
            engine.setPriceLevelType(0);
            engine.setResponse("");
            engine.setConnectionString("");
            ((QBConnection) engine).connectionMode = 0;

        } catch (QbException2 ex) {
        }
        ((BaseSession) engine).active = false;
    }

    public String getFixedPercentage() {
        return engine.getFixedPercentage();
    }

    public void setFixedPercentage(String value) throws DorvaVelException {
        try {
            engine.setFixedPercentage(value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    /**
     * Named isIsActive so that bean introspection pairs it with setIsActive as the boolean
     * property isActive, which PricelevelBeanInfo declares with exactly these method names.
     */
    public boolean isIsActive() {
        return engine.isActive();
    }

    public void setIsActive(boolean value) throws DorvaVelException {
        try {
            engine.setActive(value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    /**
     * The index is passed on unchanged and no bounds check is done here, so an index that the
     * engine refuses reaches the caller as DorvaVelException.
     */
    public String getItemAdjustPercentage(int pricelevelItemIndex) throws DorvaVelException {
        try {
            if (false) {
                throw (QbException2) null;
            }
            return engine.getAdjustPercentage(pricelevelItemIndex);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void setItemAdjustPercentage(int pricelevelItemIndex, String value) throws DorvaVelException {
        try {
            engine.setAdjustPercentage(pricelevelItemIndex, value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    /**
     * Returns the raw int. PricelevelItemAdjustRelativeToPropertyEditor shows 2 as aCost, and it
     * shows any value outside 0 to 3 as empty text.
     */
    public int getItemAdjustRelativeTo(int pricelevelItemIndex) throws DorvaVelException {
        try {
            if (false) {
                throw (QbException2) null;
            }
            return engine.getAdjustRelativeTo(pricelevelItemIndex);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    /**
     * Stores the int as given; this method does not limit it to the a* constants.
     */
    public void setItemAdjustRelativeTo(int pricelevelItemIndex, int value) throws DorvaVelException {
        try {
            engine.setAdjustRelativeTo(pricelevelItemIndex, value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public int getItemCount() {
        return engine.getItemCount();
    }

    /**
     * Any resizing of the item list is left to the engine; this wrapper keeps no copy of the
     * count.
     */
    public void setItemCount(int value) throws DorvaVelException {
        try {
            engine.setItemCount(value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public int getItemCustomPrice(int pricelevelItemIndex) throws DorvaVelException {
        try {
            if (false) {
                throw (QbException2) null;
            }
            return engine.getCustomPrice(pricelevelItemIndex);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void setItemCustomPrice(int pricelevelItemIndex, int value) throws DorvaVelException {
        try {
            engine.setCustomPrice(pricelevelItemIndex, value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public String getItemCustomPricePercent(int pricelevelItemIndex) throws DorvaVelException {
        try {
            if (false) {
                throw (QbException2) null;
            }
            return engine.getCustomPricePercent(pricelevelItemIndex);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void setItemCustomPricePercent(int pricelevelItemIndex, String value) throws DorvaVelException {
        try {
            engine.setCustomPricePercent(pricelevelItemIndex, value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    /**
     * Reads the list id of the item reference, while getItemName reads the full name of the same
     * reference; the two give the same item in different forms.
     */
    public String getItemId(int pricelevelItemIndex) throws DorvaVelException {
        try {
            if (false) {
                throw (QbException2) null;
            }
            return engine.getItemRefListId(pricelevelItemIndex);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void setItemId(int pricelevelItemIndex, String value) throws DorvaVelException {
        try {
            engine.setItemRefListId(pricelevelItemIndex, value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public String getItemName(int pricelevelItemIndex) throws DorvaVelException {
        try {
            if (false) {
                throw (QbException2) null;
            }
            return engine.getItemRefFullName(pricelevelItemIndex);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void setItemName(int pricelevelItemIndex, String value) throws DorvaVelException {
        try {
            engine.setItemRefFullName(pricelevelItemIndex, value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public String getPriceLevelName() {
        return engine.getName();
    }

    public void setPriceLevelName(String value) throws DorvaVelException {
        try {
            engine.setName(value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    /**
     * Returns the raw int; PricelevelPriceLevelTypePropertyEditor shows 1 as tFixedPercentage and
     * 2 as tPerItem.
     */
    public int getPriceLevelType() {
        return engine.getPriceLevelType();
    }

    public void setPriceLevelType(int value) throws DorvaVelException {
        try {
            engine.setPriceLevelType(value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    /**
     * Built by the engine on each read rather than stored here. There is no setter, which matches
     * the read-only descriptor in PricelevelBeanInfo.
     */
    public String getQBAddRequestAggregate() {
        return engine.toAddXml();
    }

    /**
     * Reads the engine's response field directly, whereas writes go through setResponse and can be
     * rejected there.
     */
    public String getQBResponseAggregate() {
        return ((QbxmlMessage) engine).response;
    }

    public void setQBResponseAggregate(String value) throws DorvaVelException {
        try {
            engine.setResponse(value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    /**
     * The read is a direct field access, while the setter goes through setConnectionString.
     */
    public String getQBConnectionString() {
        return engine.connectionString;
    }

    public void setQBConnectionString(String value) throws DorvaVelException {
        try {
            engine.setConnectionString(value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    /**
     * The value comes from queryVersionInfo on every read; there is no stored copy and no setter.
     */
    public String getQBOpenCompanyFile() {
        return engine.queryVersionInfo();
    }

    public int getQBConnectionMode() {
        return ((QBConnection) engine).connectionMode;
    }

    /**
     * The engine field is assigned directly with no validation, so any int is kept, including
     * values other than cmDontCare, cmSingleUserMode and cmMultiUserMode.
     */
    public void setQBConnectionMode(int value) throws DorvaVelException {
        try {
            if (false) {
                throw (QbException2) null;
            }
            ((QBConnection) engine).connectionMode = value;
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public String getQBRequestId() {
        return ((QBConnection) engine).messageSetId;
    }

    /**
     * Stored on the engine's messageSetId field as given, with no check.
     */
    public void setQBRequestId(String value) throws DorvaVelException {
        try {
            if (false) {
                throw (QbException2) null;
            }
            ((QBConnection) engine).messageSetId = value;
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public String getQBXMLVersion() {
        return ((QBConnection) engine).qbxmlVersion;
    }

    /**
     * The getter reads the qbxmlVersion field, but this setter goes through setQbxmlVersion, so
     * only this path can reject a value.
     */
    public void setQBXMLVersion(String value) throws DorvaVelException {
        try {
            engine.setQbxmlVersion(value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public String getQBUpdateRequestAggregate() {
        return engine.toModXml();
    }

    /**
     * Backed by the engine's list id; there is no setter, which matches the read-only refId
     * descriptor.
     */
    public String getRefId() {
        return engine.getListId();
    }

    /**
     * Passes the command text to the engine's handleString and returns its reply unchanged; the
     * command format is defined there.
     */
    public String config(String command) throws DorvaVelException {
        try {
            return engine.handleString(command);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    /**
     * The action methods below each make a single engine call, so a failure surfaces to the caller
     * at once as DorvaVelException.
     */
    public void add() throws DorvaVelException {
        try {
            engine.sendAdd();
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void delete() throws DorvaVelException {
        try {
            engine.sendDelete();
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void get(String id) throws DorvaVelException {
        try {
            engine.sendGet(id);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void reset() throws DorvaVelException {
        try {
            engine.clearAll();
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    /**
     * These two methods are the only calls in this class that connect or disconnect the engine, so
     * the caller is in charge of how long the connection lasts.
     */
    public void openQBConnection() throws DorvaVelException {
        try {
            engine.connect();
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void closeQBConnection() throws DorvaVelException {
        try {
            engine.disconnect();
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void AXMImport(String filename) throws DorvaVelException {
        try {
            engine.importXml(filename);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public String AXMExport() throws DorvaVelException {
        try {
            return engine.exportXml();
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    /**
     * The target is typed as Object, so any component can be passed here; exportSelf decides what
     * to do with it.
     */
    public void webExport(Object textArea) throws DorvaVelException {
        try {
            engine.exportSelf(textArea);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public String checkRequestStatus(String id) throws DorvaVelException {
        try {
            return engine.checkRequestStatus(id);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    /**
     * Reads go through getCustomField, but writes in setCustomField go through the engine's
     * setAttribute.
     */
    public String getCustomField(String name) throws DorvaVelException {
        try {
            return engine.getCustomField(name);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void setCustomField(String name, String value) throws DorvaVelException {
        try {
            engine.setAttribute(name, value);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void getByName(String name) throws DorvaVelException {
        try {
            engine.sendGetByName(name);
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void update() throws DorvaVelException {
        try {
            engine.sendMod();
        } catch (QbException2 ex) {
            throw new DorvaVelException(ex);
        }
    }

    public void writeObject(ObjectOutputStream o) throws IOException {
    }

    public void readObject(ObjectInputStream i) throws IOException, ClassNotFoundException {
    }

    /**
     * Builds a new event for each call, with this bean as its source. Any Throwable the listener
     * throws is dropped, so the caller of fireError never sees it.
     */
    public void fireError(int errorCode, String description) {
        if (eventListener != null) {
            PricelevelErrorEvent e = new PricelevelErrorEvent(this);
            e.errorCode = errorCode;
            e.description = description;
            try {
                eventListener.error(e);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Does nothing when no listener is registered; listener failures are swallowed here as well.
     */
    public void fireStatus(String message) {
        if (eventListener != null) {
            PricelevelStatusEvent e = new PricelevelStatusEvent(this);
            e.message = message;
            try {
                eventListener.status(e);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Follows the same pattern as fireError, with the warning code and description copied into the
     * event.
     */
    public void fireWarning(int code, String description) {
        if (eventListener != null) {
            PricelevelWarningEvent e = new PricelevelWarningEvent(this);
            e.code = code;
            e.description = description;
            try {
                eventListener.warning(e);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Stores the argument as the only listener and replaces any earlier one; it is synchronized
     * with removal so the two cannot interleave.
     */
    public synchronized void addPricelevelEventListener(PricelevelEventListener context) throws TooManyListenersException {
        eventListener = (PricelevelEventListener) context;
    }

    /**
     * Clears the listener only when the very same instance is passed, compared by reference; any
     * other argument leaves the current listener in place.
     */
    public synchronized void removePricelevelEventListener(PricelevelEventListener context) {
        if (eventListener == context) eventListener = null;
    }
}
