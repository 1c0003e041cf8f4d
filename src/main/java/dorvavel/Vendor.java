/*
 * Exposes a vendor record as a JavaBean whose properties and operations delegate to a single
 * ZalveVik.Vendor engine held in one field. The constructor checks the license, creates the engine
 * and writes a default to each engine property before the object is used. Setters and operations
 * catch the engine's QbException2 and rethrow it as DorvaVelException, except the connection mode
 * and request id setters, which write engine fields directly. fireError, fireStatus and
 * fireWarning forward events to at most one registered VendorEventListener.
 */
package dorvavel;

import ZalveVik.BaseSession;
import ZalveVik.KeyGenerator;
import ZalveVik.QBConnection;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;
import ZalveVik.VendorOwner;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

public class Vendor implements VendorOwner, Serializable {
  private transient String cachedText = null;
	
	/**
	 * Returns a fixed product banner with only the edition name filled in from ProductInfo; the
	 * engine is not consulted.
	 */
	public String getAbout() {
		return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.maker.example";
	}
	
	/**
	 * Ignores its argument, so setting About has no effect and getAbout keeps returning the
	 * banner.
	 */
	public void setAbout(String about) {
		return;
	}	
	
	/**
	 * Delegates with a null key, so the license check runs without a key.
	 */
	public Vendor() {
		this(null);
  }
  
  public Vendor(String key) {
    // The license check comes before engine creation, so if it throws, no engine is built.
    KeyGenerator.checkLicense(0x28, key);
    try {
    // This instance is passed for both engine constructor arguments, so the engine holds a
    // reference back to its wrapper. The engine's active flag is raised for the default writes and
    // lowered after the try block, so it ends false even when a default setter throws.
    engine = new ZalveVik.Vendor(this,this);
    ((BaseSession) engine).active = true;
    
    // get property defaults
    engine.applyOption(ProductInfo.getEditionCode() == 74);
// Defaults are empty strings for text fields, a zero credit limit, not 1099-eligible and active.
// If any setter throws, the defaults after it are skipped.
engine.setAccountNumber("");
engine.setAddress("");
engine.setAltContactName("");
engine.setAltPhone("");
engine.setCompanyName("");
engine.setContactName("");
engine.setCreditLimitValue(0);
engine.setEligibleFor1099(false);
engine.setEmail("");
engine.setFax("");
engine.setIsActive(true);
engine.setNameOnCheck("");
engine.setNotes("");
engine.setPhone("");
engine.setResponse("");
engine.setConnectionString("");
((QBConnection) engine).connectionMode = 0;
engine.setTaxIdentity("");
engine.setTermsName("");
engine.setTermsId("");
engine.setVendorName("");
engine.setVendorTypeId("");
engine.setVendorTypeName("");
    } 
    catch (QbException2 ex) {
    }
    
      ((BaseSession) engine).active = false;
    
  }
  
/**
 * Values for QBConnectionMode. VendorQBConnectionModePropertyEditor maps 0, 1 and 2 to these same
 * names.
 */
public static final int
cmDontCare = 0,
cmSingleUserMode = 1,
cmMultiUserMode = 2;

  /**
   * Holds every vendor property. It is assigned only in the constructor, so every getter reads
   * state kept by this one engine.
   */
  private ZalveVik.Vendor engine = null;
  /**
   * Transient, so a deserialized Vendor starts with no listener registered.
   */
  private transient VendorEventListener listener = null;
  
  //Vendor Properties
  
  public String getAccountNumber() {
        // Getters pass straight through to the engine without catching anything, unlike the
        // setters.
        return engine.getAccountNumber();
  }
/**
 * Each setter wraps the engine's QbException2 in DorvaVelException, so callers only see the public
 * exception type.
 */
public void setAccountNumber (String accountnumber) throws DorvaVelException {
    try {
    engine.setAccountNumber(accountnumber);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getAddress() {
        return engine.getAddress();
  }
public void setAddress (String address) throws DorvaVelException {
    try {
    engine.setAddress(address);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getAltContactName() {
        return engine.getAltContactName();
  }
public void setAltContactName (String altcontactname) throws DorvaVelException {
    try {
    engine.setAltContactName(altcontactname);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getAltPhone() {
        return engine.getAltPhone();
  }
public void setAltPhone (String altphone) throws DorvaVelException {
    try {
    engine.setAltPhone(altphone);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    /**
     * Read-only: there is no setter, and the bean descriptor gives this property no write method.
     */
    public int getBalance() {
        return engine.getBalanceValue();
  }

    public String getCompanyName() {
        return engine.getCompanyName();
  }
public void setCompanyName (String companyname) throws DorvaVelException {
    try {
    engine.setCompanyName(companyname);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getContactName() {
        return engine.getContactName();
  }
public void setContactName (String fullname) throws DorvaVelException {
    try {
    engine.setContactName(fullname);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    /**
     * Credit limit is an int in both directions, using the engine's Value variants.
     */
    public int getCreditLimit() {
        return engine.getCreditLimitValue();
  }
public void setCreditLimit (int limit) throws DorvaVelException {
    try {
    engine.setCreditLimitValue (limit);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public boolean isEligibleFor1099() {
        return engine.isEligibleFor1099();
  }
public void setEligibleFor1099 (boolean eligable) throws DorvaVelException {
    try {
    engine.setEligibleFor1099(eligable);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getEmail() {
        return engine.getEmail();
  }
public void setEmail (String email) throws DorvaVelException {
    try {
    engine.setEmail(email);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getFax() {
        return engine.getFax();
  }
public void setFax (String fax) throws DorvaVelException {
    try {
    engine.setFax(fax);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    /**
     * Named isIsActive because the bean property is isActive; VendorBeanInfo refers to it by this
     * exact name.
     */
    public boolean isIsActive() {
        return engine.isActive();
  }
public void setIsActive (boolean is_active) throws DorvaVelException {
    try {
    engine.setIsActive(is_active);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getNameOnCheck() {
        return engine.getNameOnCheck();
  }
public void setNameOnCheck (String name_on_check) throws DorvaVelException {
    try {
    engine.setNameOnCheck(name_on_check);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getNotes() {
        return engine.getNotes();
  }
public void setNotes (String note) throws DorvaVelException {
    try {
    engine.setNotes(note);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getPhone() {
        return engine.getPhone();
  }
public void setPhone (String phone) throws DorvaVelException {
    try {
    engine.setPhone(phone);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    /**
     * Generated by the engine's toAddXml on each call; the descriptor marks it read-only.
     */
    public String getQBAddRequestAggregate() {
        return engine.toAddXml();
  }

    public String getQBResponseAggregate() {
        // Reads the engine's response field directly, while the setter goes through setResponse.
        return ((QbxmlMessage) engine).response;
  }
public void setQBResponseAggregate (String qb_response_aggregate) throws DorvaVelException {
    try {
    engine.setResponse(qb_response_aggregate);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getQBConnectionString() {
        // Reads the connectionString field directly; setting it goes through setConnectionString.
        return engine.connectionString;
  }
public void setQBConnectionString (String qb_connection_string) throws DorvaVelException {
    try {
    engine.setConnectionString(qb_connection_string);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getQBOpenCompanyFile() {
        // Comes from queryVersionInfo on each call; the descriptor hides it and gives it no
        // setter.
        return engine.queryVersionInfo();
  }

    public int getQBConnectionMode() {
        return ((QBConnection) engine).connectionMode;
  }
/**
 * The value is written straight to the field with no range check, so values outside 0..2 are
 * accepted. This setter never actually throws DorvaVelException.
 */
public void setQBConnectionMode (int qb_connection_mode) throws DorvaVelException {
    ((QBConnection) engine).connectionMode = qb_connection_mode;
  }

    public String getQBRequestId() {
        // Read and written as the engine's messageSetId field. The setter has no try block, so its
        // declared DorvaVelException is never raised.
        return ((QBConnection) engine).messageSetId;
  }
public void setQBRequestId (String qb_request_id) throws DorvaVelException {
    ((QBConnection) engine).messageSetId = qb_request_id;
  }

    public String getQBXMLVersion() {
        // Reads the qbxmlVersion field, while the setter calls setQbxmlVersion.
        return ((QBConnection) engine).qbxmlVersion;
  }
public void setQBXMLVersion (String qbxml_version) throws DorvaVelException {
    try {
    engine.setQbxmlVersion(qbxml_version);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getQBUpdateRequestAggregate() {
        // Built by toModXml on each call, the update counterpart of the add aggregate.
        return engine.toModXml();
  }

    public String getRefId() {
        // The ref id is the engine's list id; it has no setter.
        return engine.getListId();
  }

    public String getTaxIdentity() {
        return engine.getTaxIdentity();
  }
public void setTaxIdentity (String tax_identity) throws DorvaVelException {
    try {
    engine.setTaxIdentity(tax_identity);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getTermsName() {
        return engine.getTermsName();
  }
public void setTermsName (String terms_name) throws DorvaVelException {
    try {
    engine.setTermsName(terms_name);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getTermsId() {
        return engine.getTermsId();
  }
public void setTermsId (String terms_id) throws DorvaVelException {
    try {
    engine.setTermsId(terms_id);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getVendorName() {
        return engine.getVendorName();
  }
public void setVendorName (String vendor_name) throws DorvaVelException {
    try {
    engine.setVendorName(vendor_name);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getVendorTypeId() {
        return engine.getVendorTypeId();
  }
public void setVendorTypeId (String vendortypeid) throws DorvaVelException {
    try {
    engine.setVendorTypeId(vendortypeid);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }

    public String getVendorTypeName() {
        return engine.getVendorTypeName();
  }
public void setVendorTypeName (String vendor_type_name) throws DorvaVelException {
    try {
    engine.setVendorTypeName(vendor_type_name);
  } 
  catch (QbException2 ex) {
    throw new DorvaVelException(ex);
  }
  }



  
  //Java Specific
  public String config(String configurationString) throws DorvaVelException {
    try {
      // Hands the configuration string to the engine and returns the engine's text reply.
      return engine.handleString(configurationString);
    }
    catch(QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  public void add() throws DorvaVelException {
    try {
      // Each operation below makes one engine call and converts a QbException2 into
      // DorvaVelException.
      engine.sendAdd();
    }
    catch(QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  public void delete() throws DorvaVelException {
    try {
      engine.sendDelete();
    }
    catch(QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  public void get(String entityId) throws DorvaVelException {
    try {
      engine.sendGet(entityId);
    }
    catch(QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  public void reset() throws DorvaVelException {
    try {
      // clearAll acts on the engine only; the registered listener stays in place.
      engine.clearAll();
    }
    catch(QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  public void openQBConnection() throws DorvaVelException {
    try {
      engine.connect();
    }
    catch(QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  public void closeQBConnection() throws DorvaVelException {
    try {
      engine.disconnect();
    }
    catch(QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  public void AXMImport(String axmString) throws DorvaVelException {
    try {
      // The import string is handed to importXml, and AXMExport returns exportXml's result.
      engine.importXml(axmString);
    }
    catch(QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  public String AXMExport() throws DorvaVelException {
    try {
      return engine.exportXml();
    }
    catch(QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  public void webExport(Object asppage) throws DorvaVelException {
    try {
      // The page object is passed untyped to exportSelf.
      engine.exportSelf(asppage);
    }
    catch(QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  public String checkRequestStatus(String requestId) throws DorvaVelException {
    try {
      return engine.checkRequestStatus(requestId);
    }
    catch(QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
   
  public String getCustomField (String label) throws DorvaVelException {
      try {
          return engine.getCustomField(label);
      }
      catch(QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  
  public void setCustomField(String label, String value) throws DorvaVelException {
      try {
          // Custom field writes go through setAttribute, while reads use getCustomField.
          engine.setAttribute(label, value);
      }
      catch(QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  
    public void getByName(String value) throws DorvaVelException {
    try {
      engine.sendGetByName(value);
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  
    public void update() throws DorvaVelException {
    try {
      // update maps to the engine's sendMod.
      engine.sendMod();
    }
    catch (QbException2 ex) {
      throw new DorvaVelException(ex);
    }
  }
  

  
  //Java Serialization Methods
  public void writeObject(ObjectOutputStream stream) throws IOException {
  }
  
  public void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
  }
  
  //JavaBean Eventing Methods
  public void fireError(int errorCode, String description) {
    // An event is built only when a listener is registered, so firing with none does nothing.
    if (listener != null) {
      VendorErrorEvent e = new VendorErrorEvent(this);
        e.errorCode = errorCode;
        e.description = description;
      try {
        // Throwables from the listener are caught and dropped, so a failing listener never
        // propagates into the code that fired the event.
        listener.error(e);
      } 
      catch (Throwable t) {
      }
    }
  }
  
  public void fireStatus(String message) {
    // Same single-listener check and swallowing as fireError.
    if (listener != null) {
      VendorStatusEvent e = new VendorStatusEvent(this);
        e.message = message;
      try {
        listener.status(e);
      } 
      catch (Throwable t) {
      }
    }
  }
  
  public void fireWarning(int code, String description) {
    // Same single-listener check and swallowing as fireError.
    if (listener != null) {
      VendorWarningEvent e = new VendorWarningEvent(this);
        e.code = code;
        e.description = description;
      try {
        listener.warning(e);
      } 
      catch (Throwable t) {
      }
    }
  }
  
  public synchronized void addVendorEventListener(VendorEventListener l) throws TooManyListenersException {
    // One listener slot: a second registration replaces the first instead of raising
    // TooManyListenersException. Synchronized with removal so the two do not interleave.
    listener = l;
  }
  
  public synchronized void removeVendorEventListener(VendorEventListener l) {
    // Compares by reference, so removing a listener other than the current one leaves the slot
    // unchanged.
    if (listener == l) listener = null;
  }

}
