/*
 * Wraps one InventoryAdjustment session as a JavaBean for building, sending and reading inventory
 * adjustment transactions. The constructor runs a key check, creates the session with this bean as
 * both of its arguments, and writes empty defaults into it. After that the bean holds no property
 * state of its own: header fields, indexed adjustment lines, connection settings and actions all
 * read or write the session. fireError, fireStatus and fireWarning wrap their arguments in event
 * objects and pass them to the single registered listener, if there is one.
 */
package dorvavel;

import ZalveVik.BaseSession;
import ZalveVik.KeyGenerator;
import ZalveVik.QBConnection;
import ZalveVik.InventoryAdjustment;
import ZalveVik.InventoryAdjustmentRef;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Bean wrapper for an inventory adjustment. Every property and method delegates to one InventoryAdjustment
 * and rethrows QbException2 as DorvaVelException.
 */
public class Adjustinventory implements InventoryAdjustmentRef, Serializable {

  private transient String pendingValue = null;
    
  /**
   * Connection mode codes kept in the session's connectionMode field; the connection mode property
   * editor shows the same 0, 1 and 2 under these names.
   */
  public static final int cmDontCare = 0;
  public static final int cmSingleUserMode = 1;
  public static final int cmMultiUserMode = 2;
 

  /**
   * Created once in the constructor and never reassigned, so every property and action works on
   * this one session. Unlike the listener, it is not marked transient.
   */
  private InventoryAdjustment qbSession = null;
  /**
   * Holds at most one listener at a time, because adding a listener overwrites this field.
   */
  private transient AdjustinventoryEventListener eventListener = null;

  /**
   * Fixed text built around the edition name. setAbout ignores its argument, so the property reads
   * the same whatever is written to it.
   */
  public String getAbout() { 
    return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example"; 
  }
  
  public void setAbout(String dummy) { }
  

  /**
   * Creates a new Adjustinventory.
   */  
  public Adjustinventory() { this(null); }

  /**
   * Creates a new Adjustinventory with the given key.
   * @param key the key passed to the key check
   */     
  public Adjustinventory(String key) { 
    // Runs before the session exists; the no-argument constructor passes a null key here.
    KeyGenerator.checkLicense(94, key);
    
    // If any default setter below throws QbException2, the exception is swallowed and the defaults
    // after that setter are not written.
    try {
      qbSession = new InventoryAdjustment(this, this);
      ((BaseSession) qbSession).active = true;
      // Passes true only when the edition code equals 74.
      qbSession.applyOption(ProductInfo.getEditionCode() == 74);
      // initialize all properties to their defaults

      qbSession.setAccountListId( "" );
      qbSession.setAccountFullName( "" );
      qbSession.setClassListId( "" );
      qbSession.setClassFullName( "" );
      qbSession.setCustomerFullName( "" );
      qbSession.setCustomerListId( "" );
      qbSession.setMemo( "" );
      qbSession.setResponse( "" );
      qbSession.setConnectionString( "" );
      ((QBConnection) qbSession).connectionMode = cmDontCare;
      qbSession.setRefNumber( "" );
      qbSession.setTransactionDate( "" );

    } catch (QbException2 e) {
    } 

    ((BaseSession) qbSession).active = false;
    
  }
    
 
  // Account the funds are drawn from (by id)
  public String getAccountId() {
    
  // Header getters forward without a try block, while setters and indexed accessors wrap
  // QbException2 in DorvaVelException.
  return qbSession.getAccountListId();
  }

  public void setAccountId(String newValue) throws DorvaVelException {
    
    
    try {
    qbSession.setAccountListId(newValue);


    } catch (QbException2 e) {
        // Wraps the session's exception in DorvaVelException, so callers of any setter only need
        // to catch DorvaVelException.
        throw new DorvaVelException(e);
    }
    
  }

  // Account the funds are drawn from (by name)
  public String getAccountName() {
    
  return qbSession.getAccountFullName();
  }

  public void setAccountName(String newValue) throws DorvaVelException {
    
    
    try {
    qbSession.setAccountFullName(newValue);


    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }

  
  
  // Number of adjustment lines for this transaction
  public int getAdjustmentCount() {
    
  // Reads the session's line count; the indexed line accessors below take an index into these
  // lines.
  return qbSession.getLineCount();
  }

  public void setAdjustmentCount(int newValue) throws DorvaVelException {
    
    
    try {
    qbSession.setLineCount(newValue);



    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }

  

  
  // Line item property: Reference to the kind of item being adjusted
  public String getAdjustmentItemId(int index) throws DorvaVelException {
    
    try {
      
    // The index is not checked here. It goes to the session unchanged, and any QbException2 comes
    // back as DorvaVelException.
    return qbSession.getItemListId(index);

    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  
  public void setAdjustmentItemId(int index, String adjustmentItemId) throws DorvaVelException {
  
    try {
      
      
    // Sets only the list id. The full name at the same index is read and written separately
    // through the item name accessors.
    qbSession.setItemListId(index, adjustmentItemId);

    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  

  //   Reference to the kind of item being adjusted
  public String getAdjustmentItemName(int index) throws DorvaVelException {
    
    try {
      
    return qbSession.getItemFullName(index);

    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  
  public void setAdjustmentItemName(int index, String adjustmentItemName) throws DorvaVelException {
  
    try {
      
      
    qbSession.setItemFullName(index, adjustmentItemName);

    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  

  //  Line item property: 	The new quantity for this adjustment.
  public int getAdjustmentNewQuantity(int index) throws DorvaVelException {
    
    try {
      
    // Quantities and values are int in both directions, so this bean can only carry whole-number
    // amounts.
    return qbSession.getNewQuantity(index);

    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  
  public void setAdjustmentNewQuantity(int index, int adjustmentNewQuantity) throws DorvaVelException {
  
    try {
      
      
    qbSession.setNewQuantity(index, adjustmentNewQuantity);

    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  

  // LINEITEM NEWVALUE   : Line item property: New value of this adjustment.
  public int getAdjustmentNewValue(int index) throws DorvaVelException {
    
    try {
      
    return qbSession.getNewValue(index);

    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  
  public void setAdjustmentNewValue(int index, int adjustmentNewValue) throws DorvaVelException {
  
    try {
      
      
    qbSession.setNewValue(index, adjustmentNewValue);

    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  
  
  // Line item property: 	The change in quantity for this adjustment.
  public int getAdjustmentQuantityDifference(int index) throws DorvaVelException {
    
    try {
      
    return qbSession.getQuantityDifference(index);

    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  
  public void setAdjustmentQuantityDifference(int index, int value) throws DorvaVelException {
  
    try {
      
      
    qbSession.setQuantityDifference(index, value);

    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  

  // LINEITEM VALUEDIFFERENCE
  // Line item property: The change in total value for this adjustment.
  public int getAdjustmentValueDifference(int index) throws DorvaVelException {
    
    try {
      
      // There is only a getter for the value difference, which matches the read-only indexed
      // descriptor in the bean info.
      return qbSession.getValueDifference(index);

    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  
	
  // CLASS ID:  Reference to the class of the Inventory Adjustment
  public String getClassId() {
    
  return qbSession.getClassListId();
  }

  public void setClassId(String newValue) throws DorvaVelException {
    
    
    try {
    qbSession.setClassListId(newValue);


    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }

  //  CLASS NAME:  Reference to the class of the Inventory Adjustment
  public String getClassName() {
    
  return qbSession.getClassFullName();
  }

  public void setClassName(String newValue) throws DorvaVelException {
    
    
    try {
    qbSession.setClassFullName(newValue);


    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  

  // CUSTOMER NAME:  A reference to the customer or customer job
  public String getCustomerName() {
    
  return qbSession.getCustomerFullName();
  }

  public void setCustomerName(String newValue) throws DorvaVelException {
    
    
    try {
    qbSession.setCustomerFullName(newValue);

    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  

  
  // CUSTOMER ID: A reference to the customer or customer job. 
  public String getCustomerId() {
    
  return qbSession.getCustomerListId();
  }

  public void setCustomerId(String newValue) throws DorvaVelException {
    
    
    try {
    qbSession.setCustomerListId(newValue);


    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  

  // MEMO:  Memo to appear on internal reports only.
  public String getMemo() {
    
  return qbSession.getMemo();
  }

  public void setMemo(String newValue) throws DorvaVelException {
    
    
    try {
    qbSession.setMemo(newValue);


    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }

  // QB ADD REQUEST AGGREGATE, get only: the request aggregate for an add
  public String getQBAddRequestAggregate() {
    
  // Has no setter; each read returns whatever the session's toAddXml produces at that moment.
  return qbSession.toAddXml();
  }

  // QB RESPONSE AGGREGATE
  // The last response received from QuickBooks
  public String getQBResponseAggregate() {
    
  // Reads the session's response field directly, while the setter goes through setResponse.
  return ((QbxmlMessage) qbSession).response;
  }

  public void setQBResponseAggregate(String pStr) throws DorvaVelException {
    
     try {

       qbSession.setResponse(pStr);

     } catch (QbException2 e) {
        throw new DorvaVelException(e);
     }
  }
  

  // CONNECTION STRING: an aggregate of various QuickBooks connection properties
  public String getQBConnectionString() {

  // Reads the connectionString field directly, while setQBConnectionString goes through the
  // session's setConnectionString.
  return qbSession.connectionString;
  }
 
  public void setQBConnectionString(String newValue) throws DorvaVelException {
    
    try  {
      qbSession.setConnectionString(newValue);
    } catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
    
  }
  
  //   QuickBooks Open File Message:  get only; The file currently open in QuickBooks
  public String getQBOpenCompanyFile() {

  // Each read calls queryVersionInfo on the session rather than returning a stored field.
  return qbSession.queryVersionInfo();
  }
 

  // CONNECTION MODE: one of cmDontCare, cmSingleUserMode, cmMultiUserMode
  public int getQBConnectionMode() {
    
    // Works only because the session object is also a QBConnection; the cast would fail at run
    // time otherwise.
    return ((QBConnection) qbSession).connectionMode;
    
  }

  /**
   * Stores any int without checking it, although only 0, 1 and 2 have names among the constants
   * above.
   */
  public void setQBConnectionMode(int newValue) throws DorvaVelException {
    
    try {
      if (false) throw (QbException2) null;
      ((QBConnection) qbSession).connectionMode = newValue;
      
    }
    catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  

  //  QB REQUEST ID: the id of the next message sent to QuickBooks
  public String getQBRequestId() {
    
    // Reads the messageSetId field that setQBRequestId writes, so the getter returns exactly the
    // last value set.
    return ((QBConnection) qbSession).messageSetId;
    
  }

  public void setQBRequestId(String newValue) throws DorvaVelException {
    
    try {
      if (false) throw (QbException2) null;
      ((QBConnection) qbSession).messageSetId = newValue;
      
    }
    catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }

  // QBXMLVERSION: the QBXML version used in outgoing messages
  public String getQBXMLVersion() {
    
  return ((QBConnection) qbSession).qbxmlVersion;
  }

  public void setQBXMLVersion(String newValue) throws DorvaVelException {
    
    try{
      // The getter reads the qbxmlVersion field, but the setter passes the value to checkVersion
      // instead of assigning that field.
      qbSession.checkVersion(newValue);
    } catch(QbException2 e) {
      throw new DorvaVelException(e);
    }
    
  }

  // Identifier generated by the server, get only
   public String getRefId() {
     
  // Read-only: the value comes from the session's transaction id, and the bean has no setter for
  // it.
  return qbSession.getTransactionId();
  }

  //  REFERENCE NUMBER: A reference number to identify the transaction
  public String getRefNumber() {
    
  return qbSession.getRefNumber();
  }

  public void setRefNumber(String newValue) throws DorvaVelException {
    
    
    try {
    qbSession.setRefNumber(newValue);


    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }
  
  

  //  TRANSACTION DATE -- date of transaction.
  //  read/write
  //
  public String getTransactionDate() {
    
  return qbSession.getTransactionDate();
  }

  public void setTransactionDate(String newValue) throws DorvaVelException {
    
    
    try {
    qbSession.setTransactionDate(newValue);


    } catch (QbException2 e) {
        throw new DorvaVelException(e);
    }
    
  }

  
  
	
// methods

  public String config(String pCommand) throws DorvaVelException {
    
    try {
      // Hands the command text to the session's handleString and returns its reply unchanged.
      return qbSession.handleString(pCommand);  
    }
    catch (QbException2 e) {
      throw new DorvaVelException (e);     
    }
  
  }


  /**
   * Each action below makes exactly one session call; the actions differ only in which call they
   * forward.
   */
  public void add() throws DorvaVelException {
    
    try {
    qbSession.sendAdd();     
    }
    catch (QbException2 e) {
        throw new DorvaVelException(e);
    }

  }


  public void get(String filterXml) throws DorvaVelException {
  
  try {
    // The filter text goes to sendGet unchanged.
    qbSession.sendGet(filterXml);
  }
  catch (QbException2 e) {
    throw new DorvaVelException (e); 
  }

  } 
  
  public void delete() throws DorvaVelException {
  
  try {
    qbSession.sendDelete();
  }
  catch (QbException2 e) {
    throw new DorvaVelException (e); 
  }

  }

  public void reset() throws DorvaVelException {
  
  try {
    // Clears the session through clearAll; the bean keeps no state of its own that would need
    // clearing.
    qbSession.clearAll();
  }
  catch (QbException2 e) {
    throw new DorvaVelException (e); 
  }

  }


  public void openQBConnection() throws DorvaVelException {
  
  try {
   
     // openQBConnection and closeQBConnection map directly to the session's connect and
     // disconnect.
     qbSession.connect();
  }
  catch (QbException2 e) {
    throw new DorvaVelException (e); 
  }

  }
  
  

  public void closeQBConnection() throws DorvaVelException {
  
     try { 
        qbSession.disconnect();
    }
    catch (QbException2 e) {
      throw new DorvaVelException (e); 
    }

  }  
  

  public void AXMImport(String value) throws DorvaVelException {
    
    try {
      // AXMImport and AXMExport pass XML text into and out of the session through importXml and
      // exportXml.
      qbSession.importXml(value);
    } catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
    
  }

  public String AXMExport() throws DorvaVelException {
    
    try {
      return qbSession.exportXml();
    } catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
    
  }


  public void webExport(Object pLink) throws DorvaVelException {
  
     try {
       // The link is typed as Object and is passed to exportSelf without any check.
       qbSession.exportSelf(pLink);
    
  } catch (QbException2 e) {
    throw new DorvaVelException(e);
  }
  
}
  
  public String checkRequestStatus(String requestId) throws DorvaVelException {
    
    try {
      // The request id goes to the session unchanged, and its status text is returned.
      return qbSession.checkRequestStatus(requestId);
    }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }
  
  public String getCustomField(String name) throws DorvaVelException {
    
    try {
      return qbSession.getCustomField(name);
    }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public void setCustomField(String name, String value) throws DorvaVelException {
    
    try {
      // The getter reads through getCustomField, but this setter writes through setAttribute, so
      // the two use different session calls.
      qbSession.setAttribute(name, value);
    }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }
  }

  public void cancel() throws DorvaVelException {
  
  try {
    qbSession.cancel();
  }
  catch (QbException2 e) {
    throw new DorvaVelException (e); 
  }
   
  }

  public void writeObject(ObjectOutputStream out) throws IOException {


  }
  
  public void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {



  }


public void fireError(int errorCode, String description) {
	// No event object is created when no listener is registered.
	if (eventListener != null) {
	  
		AdjustinventoryErrorEvent e = new AdjustinventoryErrorEvent(this);
		e.errorCode = errorCode;
		e.description = description;
	  
		try {
		  // Any Throwable from the listener, Errors included, is swallowed, so it never reaches
		  // the caller of fireError. fireStatus and fireWarning do the same.
		  eventListener.error(e);
		} catch (Throwable t) { }
	} 
	
}

public void fireStatus(String statusInfo) {
	if (eventListener != null) {
	  
		AdjustinventoryStatusEvent e = new AdjustinventoryStatusEvent(this);
		e.message = statusInfo;
	  
		try {
		  eventListener.status(e);
		} catch (Throwable t) { }
	} 
	
}

public void fireWarning(int warningCode, String message) {
	if (eventListener != null) {
	  
		AdjustinventoryWarningEvent e = new AdjustinventoryWarningEvent(this);
		e.code = warningCode;
		e.description = message;
	  
		try {
		  eventListener.warning(e);
		} catch (Throwable t) { }
	} 
	
}

  public synchronized void addAdjustinventoryEventListener(AdjustinventoryEventListener l) throws TooManyListenersException {
	 // Overwrites any existing listener instead of throwing TooManyListenersException, so only the
	 // most recently added listener gets events.
	 eventListener = l;
  }
  
  public synchronized void removeAdjustinventoryEventListener(AdjustinventoryEventListener l) {
  	 // Clears the field only when l is the registered instance; removing any other listener does
  	 // nothing.
  	 if (eventListener == l) eventListener = null;
  }

}
