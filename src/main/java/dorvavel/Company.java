package dorvavel;

import ZalveVik.BaseSession;
import ZalveVik.KeyGenerator;
import ZalveVik.QBConnection;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;
import ZalveVik.ReceiptHolder;

import java.io.Serializable;

/**
 * Getters read from the core connection; setters and requests rethrow core QbException2 failures
 * as DorvaVelException.
 */
public class Company
 implements ReceiptHolder, Serializable
{

  private transient String title = null;

  public static final int cmDontCare = 0;

  public static final int cmSingleUserMode = 1;

  public static final int cmMultiUserMode = 2;

  private ZalveVik.Company connection = null;

  /**
   * Transient, so a deserialized copy has no listener until one is added again.
   */
  private transient CompanyEventListener listener = null;

  public Company()
  {
    // Goes through the validating constructor with a null runtime license.
    this(null);
  }

  public Company(String runtimeLicense)
  {
    KeyGenerator.checkLicense(91, runtimeLicense);
    // The session is marked active only while defaults are applied and always ends inactive. A
    // QbException2 from any default skips the remaining defaults, but construction still
    // completes.
    try
    {
      connection = new ZalveVik.Company(this, this);

      // inherited defaults
      ((BaseSession)connection).active = true;
      connection.applyOption(ProductInfo.getEditionCode() == 74);
      connection.setResponse("");
      connection.setConnectionString("");
      ((QBConnection)connection).connectionMode = 0;
    }
    catch (QbException2 e) {}
    ((BaseSession)connection).active = false;
  }

  public String getAbout()
  {
    return String.valueOf(String.valueOf(new StringBuffer("IBiz Integrator for QuickBooks - V4 Java ")
        .append(ProductInfo.getEditionName()).append(" Edition - www.componentvendor.example")));
  }

  /**
   * Discards the value; About always reads the fixed text built above.
   */
  public void setAbout(String value)
  {
  }

  /**
   * The mailing address of the company.
   */
  public String getAddress()
  {
    return connection.getAddress();
  }

  /**
   * The name of the company.
   */
  public String getCompanyName()
  {
    return connection.getCompanyName();
  }

  /**
   * An identifier of the company's type.
   */
  public String getCompanyType()
  {
    return connection.getCompanyType();
  }

  /**
   * The employers identification number.
   */
  public String getEIN()
  {
    return connection.getEin();
  }

  /**
   * The email address of the company.
   */
  public String getEmail()
  {
    return connection.getEmail();
  }

  /**
   * The FAX number of the company.
   */
  public String getFax()
  {
    return connection.getFax();
  }

  public String getFirstMonthFiscal()
  {
    return connection.getFirstMonthFiscal();
  }

  public String getFirstMonthTax()
  {
    return connection.getFirstMonthTax();
  }

  public String getLegalAddress()
  {
    return connection.getLegalAddress();
  }

  public String getLegalName()
  {
    return connection.getLegalName();
  }

  /**
   * The phone number of the company.
   */
  public String getPhone()
  {
    return connection.getPhone();
  }

  public String getQBResponseAggregate()
  {
    // Reads the stored response field directly. The setter replaces it through setResponse, which
    // can throw.
    return ((QbxmlMessage)connection).response;
  }

  public void setQBResponseAggregate(String value)
    throws DorvaVelException
  {
    try
    {
      connection.setResponse(value);
    }
    catch (QbException2 e)
    { throw new DorvaVelException(e); }
  }

  /**
    * The QuickBooks connection string.
    *
    */
  public String getQBConnectionString()
  {
    return connection.connectionString;
  }

  /**
    * Sets the QuickBooks connection string.
    *
    */
  public void setQBConnectionString(String value)
    throws DorvaVelException
  {
    try
    {
      connection.setConnectionString(value);
    }
    catch (QbException2 e)
    { throw new DorvaVelException(e); }
  }

  public String getQBOpenCompanyFile()
  {
    return connection.queryVersionInfo();
  }

  /**
   * QBConnectionMode value.
   */
  public int getQBConnectionMode()
  {
    // The cm constants above define 0, 1 and 2, but the setter stores any int it is given without
    // a check.
    return ((QBConnection)connection).connectionMode;
  }

  /**
   * QBConnectionMode value.
   */
  public void setQBConnectionMode(int value)
    throws DorvaVelException
  {
    ((QBConnection)connection).connectionMode = value;
  }

  /**
   * The Id of the next message to be sent to QuickBooks.
   */
  public String getQBRequestId()
  {
    return ((QBConnection)connection).messageSetId;
  }

  /**
   * The Id of the next message to be sent to QuickBooks.
   */
  public void setQBRequestId(String value)
    throws DorvaVelException
  {
    ((QBConnection)connection).messageSetId = value;
  }

  /**
   * The version of QBXML used in the outgoing message.
   */
  public String getQBXMLVersion()
  {
    return ((QBConnection)connection).qbxmlVersion;
  }

  /**
   * The version of QBXML used in the outgoing message.
   */
  public void setQBXMLVersion(String value)
    throws DorvaVelException
  {
    try
    {
      connection.setQbxmlVersion(value);
    }
    catch (QbException2 e)
    { throw new DorvaVelException(e); }
  }

  public String getShipToAddress()
  {
    return connection.getShipToAddress();
  }

  /**
   * The social security number of the company.
   */
  public String getSSN()
  {
    return connection.getSsn();
  }

  public String getTaxForm()
  {
    return connection.getTaxForm();
  }

  /**
   * The URL of the website.
   */
  public String getWebsite()
  {
    return connection.getWebsite();
  }

  /**
   * Submits Config message to QuickBooks.
   */
  public String config(String QBXMLMsgsIn)
    throws DorvaVelException
  {
    try
    {
      return connection.handleString(QBXMLMsgsIn);
    }
    catch (QbException2 e)
    { throw new DorvaVelException(e); }
  }

  /**
   * Submits Get message to QuickBooks.
   */
  public void get()
    throws DorvaVelException
  {
    try
    {
      connection.sendCompanyQuery();
    }
    catch (QbException2 e)
    { throw new DorvaVelException(e); }
  }

  // helper methods for Serializable

  public void writeObject(java.io.ObjectOutputStream oos)
    throws java.io.IOException {}
  public void readObject(java.io.ObjectInputStream ois)
    throws java.io.IOException, ClassNotFoundException {}

  // methods that fire events

  public void fireError(int errorCode, String description)
  {
    if (listener != null)
    {
      CompanyErrorEvent e = new CompanyErrorEvent(this);
      e.errorCode = errorCode;
      e.description = description;
      // Any Throwable from the listener is dropped, so a handler cannot abort the work that fired
      // the event.
      try { listener.error(e); } catch (Throwable t) {}
    }
  }

  public void fireStatus(String message)
  {
    if (listener != null)
    {
      CompanyStatusEvent e = new CompanyStatusEvent(this);
      e.message = message;
      try { listener.status(e); } catch (Throwable t) {}
    }
  }

  public void fireWarning(int code, String description)
  {
    if (listener != null)
    {
      CompanyWarningEvent e = new CompanyWarningEvent(this);
      e.code = code;
      e.description = description;
      try { listener.warning(e); } catch (Throwable t) {}
    }
  }

  /**
   * Only one listener is held; adding a second replaces the first.
   */
  public synchronized void addCompanyEventListener(CompanyEventListener value)
    throws java.util.TooManyListenersException
  {
    listener = value;
  }

  public synchronized void removeCompanyEventListener(CompanyEventListener value)
  {
    if (listener == value) listener = null;
  }

} //Company
