/*
 * Exposes a ListQuery session as a serializable bean. Every property and operation delegates to
 * the one session created in the constructor, either reading and writing its fields directly or
 * calling its methods, and QbException2 failures are rethrown as DorvaVelException. Some members
 * reach the same object through casts to QbxmlMessage, QBConnection or BaseSession. The
 * constructor checks the license, applies defaults while the session's active flag is raised, then
 * lowers the flag. Error, status and warning notifications go to at most one registered listener,
 * and anything that listener throws is discarded.
 */
package dorvavel;

import ZalveVik.BaseSession;
import ZalveVik.KeyGenerator;
import ZalveVik.ListQuery;
import ZalveVik.QBConnection;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;
import ZalveVik.SessionListener;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * <p>Serializable bean wrapper around a ListQuery session.</p>
 */
public class Qbobject implements SessionListener, Serializable {
			

  private transient String config_ = null;
  /**
   * Values for setQBConnectionMode; the constructor starts the session at 0, which is cmDontCare.
   */
  public static final int cmDontCare = 0;
  public static final int cmSingleUserMode = 1;
  public static final int cmMultiUserMode = 2;
  /**
   * The text is built on each call from the edition name, not from a stored field.
   */
  public String getAbout() {
    return "IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example";
  }
  /**
   * Accepts and discards the value, so About looks writable to bean tools but setting it has no
   * effect.
   */
  public void setAbout(String target) {
  }
  
  
  /**
   * These accessors read and write session fields directly with no checks. The setters declare
   * DorvaVelException but contain no code that throws it.
   */
  public String getObjectName() {
    return session.objectName; 
  }

  public void setObjectName(String target) 
      throws DorvaVelException {
	session.objectName = target; 
  }
	
  public String getObjectType() {
    return session.objectType; 
  }

  public void setObjectType(String target) 
      throws DorvaVelException {
	session.objectType = target; 
  }
	
  /**
   * The request text comes from the session on each read and is not cached here;
   * getQBUpdateRequestAggregate does the same through toModXml.
   */
  public String getQBAddRequestAggregate() 
   {
		  return session.toAddXml();
  }

  public String getQBResponseAggregate() 
   {
		  return ((QbxmlMessage) session).response;
  }

  public void setQBResponseAggregate(String target) 
      throws DorvaVelException {
    // Each wrapper like this one turns the session's QbException2 into DorvaVelException, so callers
    // handle a single exception type.
    try {
	session.setResponse(target); 
    }
     catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  public String getQBConnectionString() 
   {
		 return session.connectionString;
	}

  public void setQBConnectionString(String target) 
      throws DorvaVelException {
    try {
	session.setConnectionString(target); 
    }
     catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  /**
   * The value is whatever session.queryVersionInfo() returns, obtained fresh on each read.
   */
  public String getQBOpenCompanyFile() 
   {
		  return session.queryVersionInfo();
  }

  public int getQBConnectionMode() 
   {
		  return ((QBConnection) session).connectionMode;
  }

  /**
   * Stores the int as given; nothing checks it against the cm constants above.
   */
  public void setQBConnectionMode(int target) 
      throws DorvaVelException {
	((QBConnection) session).connectionMode = target;
  }

  public String getQBRequestId() 
   {
		 return ((QBConnection) session).messageSetId;
	}

  public void setQBRequestId(String target) 
      throws DorvaVelException {
	((QBConnection) session).messageSetId = target;
  }

  public String getQBXMLVersion() 
   {
		  return ((QBConnection) session).qbxmlVersion;
  }

  public void setQBXMLVersion(String target) 
      throws DorvaVelException {
    try {
	session.setQbxmlVersion(target); 
    }
     catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  public String getQBUpdateRequestAggregate() 
   {
		  return session.toModXml();
  }

  /**
   * The index is passed through without a check, so bounds handling is left to the session and its
   * failure arrives as DorvaVelException. getResultCount gives the number of results.
   */
  public String getResultAggregate(int index) 
      throws DorvaVelException {
    try {
      return session.getResultAggregate(index);

	     
    }
    catch (QbException2 e) {
     throw new DorvaVelException(e);
    }  
      
    
  }

  public int getResultCount() 
   {
		  return session.getResultCount();
  }

  /**
   * Unlike the methods around it, this call has no try/catch, so this method itself does not raise
   * the declared DorvaVelException.
   */
  public String getResultObjName(int index) 
      throws DorvaVelException {
	return session.getResultObjName(index);
  }
	/**
	 * Assigned only in the constructor; every property and operation of this class dereferences
	 * it.
	 */
	private ListQuery session = null;

	public  Qbobject() {
		// Delegates with a null connection string, which is what checkLicense then receives.
		this(null);
		
	}

	public  Qbobject(String connString) {
		super();
	// Runs before the session exists, so if it throws, no session is built and construction fails.
	KeyGenerator.checkLicense(88, connString);
		try {
			this.session = new ListQuery(this, this);
			((BaseSession) this.session).active = true;
			
			// set defaults here
			this.session.applyOption(ProductInfo.getEditionCode()==74);
			this.session.objectName="";
			this.session.objectType="";
			this.session.setResponse("");
			this.session.setConnectionString("");
			
			
			this.session.connectionMode=0;
			this.session.setXpath("");
		} catch (QbException2 e) {
			}
		((BaseSession) this.session).active = false;
		}

/**
 * 
 *  XML Browser
 * 
 */
  public int getXChildren() 
   {
		  return this.session.getXpathCount();
  }
/**
 * 
 *  XML Browser
 * 
 */
  public String getXElement() 
   {
		  return this.session.getXpathName();
  }
/**
 * 
 *  XML Browser
 * 
 */
  public String getXPath() 
   {
		  return this.session.getXpathRaw();
  }
  public void setXPath(String target) 
      throws DorvaVelException {
    try {
	this.session.setXpath(target); 
    }
     catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }
/**
 * 
 *  XML Browser
 * 
 */
  public String getXText() 
   {
		  return this.session.getXpathValue();
  }

  /**
   * Hands the whole string to handleString and returns its answer unchanged.
   */
  public String config(String configurationString) 
      throws DorvaVelException {
    try {
	return this.session.handleString(configurationString);
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  /**
   * add, update and delete map to sendAdd, sendMod and sendDelete. They return nothing and report
   * failure only through DorvaVelException.
   */
  public void add() 
      throws DorvaVelException {
    try {
	this.session.sendAdd();
    }
     catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  /**
   * This method is used to add a property and the corresponding property value 
   * to the request.
   */
  public void addProperty(String name,String value) 
      throws DorvaVelException {
    try {
	this.session.addPair(name,value);
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  
  public String checkRequestStatus(String msgId) 
      throws DorvaVelException {
    try {
	return this.session.checkRequestStatus(msgId);
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  public void delete() 
      throws DorvaVelException {
    try {
	this.session.sendDelete(); 
    }
     catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  /**
   * The id is passed unchanged; getByName uses sendGetByName with a name instead.
   */
  public void get(String ListIDOrTxnID) 
      throws DorvaVelException {
    try {
	this.session.sendGet(ListIDOrTxnID);
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  
  public void getByName(String name) 
      throws DorvaVelException {
    try {
	this.session.sendGetByName(name);
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  public String getProperty(String name) 
      throws DorvaVelException {
    try {
	return this.session.getPairValue(name);
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  /**
   * Sends the body assembled by queue. resetQueue clears only that body, while reset calls
   * clearAll.
   */
  public void processQueue() 
      throws DorvaVelException {
    try {
	this.session.sendBody();
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  public void openQBConnection() 
      throws DorvaVelException {
    try {
	this.session.connect();
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  public void closeQBConnection() 
      throws DorvaVelException {
    try {
	this.session.disconnect();
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  
  /**
   * Appends the text to the session's body; processQueue is the call that sends what has been
   * queued.
   */
  public void queue(String RawOrValueXML) 
      throws DorvaVelException {
    try {
	this.session.appendBody(RawOrValueXML);
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  public void reset() 
      throws DorvaVelException {
    try {
	this.session.clearAll();
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  public void resetQueue() 
      throws DorvaVelException {
    try {
	this.session.clearBody();
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  /**
   * Passes the XML through as is and returns the session's reply text.
   */
  public String sendRawXML(String XMLRequest) 
      throws DorvaVelException {
    try {
	return this.session.sendRawXml(XMLRequest);
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }

  public void update() 
      throws DorvaVelException {
    try {
	this.session.sendMod();
     }
    catch (QbException2 e) {
      throw new DorvaVelException(e);
    }  
      
    
  }
	
  public void writeObject(ObjectOutputStream out) 
    throws IOException {
  }
  
  public void readObject(ObjectInputStream in) 
    throws IOException, ClassNotFoundException 	{
  }

	/**
	 * Only one listener is held, and because the field is transient it is null again after
	 * deserialization.
	 */
	private transient QbobjectEventListener eventListener = null;

	/**
	 * Each fire method builds a new event with this wrapper as its source, copies its arguments
	 * into the event's public fields and calls the listener. Any Throwable from the listener is
	 * caught and dropped, so it never reaches the caller; with no listener the call does nothing.
	 */
	public void fireError(int errorCode,String description) {
		if (eventListener != null) {
			QbobjectErrorEvent e = new QbobjectErrorEvent(this);
			e.errorCode = errorCode;
			e.description = description;
			try {
				eventListener.error(e);
			}
			catch (Throwable fe) {}
		}
	}
	public void fireStatus(String message) {
		if (eventListener != null) {
			QbobjectStatusEvent e = new QbobjectStatusEvent(this);
			e.message = message;
			try {
				eventListener.status(e);
			}
			catch (Throwable fe) {}
		}
	}
	public void fireWarning(int code,String description) {
		if (eventListener != null) {
			QbobjectWarningEvent e = new QbobjectWarningEvent(this);
			e.code = code;
			e.description = description;
			try {
				eventListener.warning(e);
			}
			catch (Throwable fe) {}
		}
	}

	
	/**
	 * Replaces any listener already registered instead of keeping both; the declared
	 * TooManyListenersException is not thrown here.
	 */
	public synchronized void addQbobjectEventListener(QbobjectEventListener c) 
	    throws TooManyListenersException {
		this.eventListener = c;
	}

	/**
	 * Clears the listener only when c is the same instance (==) as the registered one; any other
	 * argument leaves it in place.
	 */
	public synchronized void removeQbobjectEventListener(QbobjectEventListener c) {
		if (eventListener == c) eventListener = null;
	} 
}
