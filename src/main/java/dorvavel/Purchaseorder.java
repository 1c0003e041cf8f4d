/*
 * Wraps a purchase order connector behind bean-style properties and actions. Getters read the
 * connector either through its getters or by casting to BaseSession, BaseRequestObject,
 * QBConnection or QbxmlMessage and reading a field directly. Setters and actions pass their
 * arguments through unchanged. The constructor checks a license key, builds the connector with
 * this wrapper as its owner, and loads defaults while the session's active flag is raised. Line
 * item and linked transaction properties take an index into lists held by the connector, and the
 * connector's callbacks arrive through the fire methods.
 */
package dorvavel;

import ZalveVik.BaseRequestObject;
import ZalveVik.BaseSession;
import ZalveVik.KeyGenerator;
import ZalveVik.PurchaseOrder;
import ZalveVik.PurchaseOrderOwner;
import ZalveVik.QBConnection;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Public purchase order component that forwards every property and action to a PurchaseOrder
 * connector. Each checked QbException2 is rethrown as DorvaVelException, so callers see only the
 * wrapper type. Events reach at most one registered listener.
 */
public class Purchaseorder implements PurchaseOrderOwner, Serializable
{
   private transient String about = null;

   /**
    * Builds the text anew on every call from fixed wording plus whatever edition name ProductInfo
    * reports, so the about field plays no part in the result.
    */
   public String getAbout()
   {
      return "IBiz Integrator for QuickBooks - V4 Java "
         + ProductInfo.getEditionName()
         + " Edition - www.component-vendor.example";
   }

   /**
    * The value is dropped, so callers cannot change what getAbout returns.
    */
   public void setAbout(String value) { }

   /**
    * Delegates with a null key, leaving the license check to decide how a missing key is treated.
    */
   public Purchaseorder()
   {
      this(null);
   }

   public Purchaseorder(String key)
   {
      super();
      // Runs before the connector is created, so whatever the check does with a null or unknown
      // key happens before any setup work.
      KeyGenerator.checkLicense(39, key);
      try
      {
         // This wrapper fills both constructor arguments, giving the connector a reference back to
         // it. The active flag raised next stays up for all the default setup. It is lowered after
         // the try block whether setup finished or was cut short.
         connector = new PurchaseOrder(this, this);
         ((BaseSession)connector).active = true;

         // Setup initial options
          connector.applyOption(ProductInfo.getEditionCode() == 74);


         // Each default goes through the connector's own setter, so the empty strings are handled
         // exactly as a caller's value would be. If one setter throws QbException2, the remaining
         // defaults are skipped and construction still succeeds.
         connector.setDueDate("");
         connector.setExpectedDate("");
         // Printing starts on; it is the only boolean property given a true default, since linked
         // transactions start excluded.
         connector.setToBePrinted(true);
         ((BaseRequestObject)connector).includeLinkedTxns = false;
         connector.setMemo("");
         connector.setResponse("");
         // After the empty connection string, the mode is written straight into the QBConnection
         // field as 0, which equals cmDontCare, without going through any setter.
         connector.setConnectionString("");
         ((QBConnection)connector).connectionMode = 0;
         connector.setRefNumber("");
         connector.setShipMethodFullName("");
         connector.setShipMethodListId("");
         connector.setShipAddress("");
         connector.setShipToListId("");
         connector.setShipToFullName("");
         connector.setTermsFullName("");
         connector.setTermsListId("");
         connector.setTransactionDate("");
         connector.setVendorFullName("");
         connector.setVendorListId("");
         connector.setVendorAddress("");
         // Last default; reaching the end of the try block means every default was applied before
         // active is cleared.
         connector.setVendorMessage("");
      }
      catch (QbException2 ignored) { }
      ((BaseSession)connector).active = false;
   }

   public String getDueDate()
   { return connector.getDueDate(); }

   public void setDueDate(java.lang.String dueDate)
      throws DorvaVelException
   {
      try
      {
         connector.setDueDate(dueDate);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getExpectedDate()
   { return connector.getExpectedDate(); }

   public void setExpectedDate(java.lang.String expectedDate)
      throws DorvaVelException
   {
      try
      {
         connector.setExpectedDate(expectedDate);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public boolean isIsToBePrinted()
   { return connector.isToBePrinted(); }

   public void setIsToBePrinted(boolean isToBePrinted)
      throws DorvaVelException
   {
      try
      {
         connector.setToBePrinted(isToBePrinted);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * The index-based linked transaction getters below take values relative to this count. An index
    * that the connector rejects surfaces as DorvaVelException.
    */
   public int getLinkedTxnCount()
   { return connector.getTxnCount(); }

   /**
    * Linked transaction amounts come back as String, while line item amounts below are int.
    */
   public String getLinkedTxnAmount(int linkedTxnIndex)
      throws DorvaVelException
   {
      try
      { return connector.getTxnAmount(linkedTxnIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getLinkedTxnDate(int linkedTxnIndex)
      throws DorvaVelException
   {
      try
      { return connector.getTxnDate(linkedTxnIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getLinkedTxnId(int linkedTxnIndex)
      throws DorvaVelException
   {
      // Uses the connector's indexed getTxnID, a different method from the no-argument getTxnId
      // that getRefId calls for this order's own ID.
      try
      { return connector.getTxnID(linkedTxnIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getLinkedTxnLinkType(int linkedTxnIndex)
      throws DorvaVelException
   {
      try
      { return connector.getLinkType(linkedTxnIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getLinkedTxnRefNumber(int linkedTxnIndex)
      throws DorvaVelException
   {
      // Calls the indexed overload of getRefNumber, so it returns a linked transaction's number,
      // not this order's number from getRefNumber().
      try
      { return connector.getRefNumber(linkedTxnIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getLinkedTxnType(int linkedTxnIndex)
      throws DorvaVelException
   {
      try
      { return connector.getTxnType(linkedTxnIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Reads the flag directly from the BaseRequestObject field rather than through a connector
    * getter.
    */
   public boolean isIncludeLinkedTxns()
   { return ((BaseRequestObject)connector).includeLinkedTxns; }

   public void setIncludeLinkedTxns(boolean includeLinkedTxns)
      throws DorvaVelException
   {
      try
      {
         // This branch never runs. The throw only makes QbException2 possible inside the try
         // block, which Java requires before the checked catch clause can compile. The assignment
         // itself bypasses any connector setter.
         if (false)
            throw (QbException2) null;
         ((BaseRequestObject)connector).includeLinkedTxns = includeLinkedTxns;
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getMemo()
   { return connector.getMemo(); }

   public void setMemo(java.lang.String memo)
      throws DorvaVelException
   {
      try
      {
         connector.setMemo(memo);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Line item accessors pass the index to the connector unchanged. Name variants use the FullName
    * methods and ID variants use the plain Ref methods.
    */
   public String getItemName(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getItemRefFullName(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemName(int purchaseItemIndex, java.lang.String itemName)
      throws DorvaVelException
   {
      try
      {
         connector.setItemRefFullName(purchaseItemIndex, itemName);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getItemId(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getItemRef(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemId(int purchaseItemIndex, java.lang.String itemId)
      throws DorvaVelException
   {
      try
      {
         connector.setItemRef(purchaseItemIndex, itemId);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Line amounts, quantities, rates and rate percents are all int here and are passed through
    * without conversion or range checks in this class.
    */
   public int getItemAmount(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getAmount(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemAmount(int purchaseItemIndex, int amount)
      throws DorvaVelException
   {
      try
      {
         connector.setAmount(purchaseItemIndex, amount);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getItemClassName(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getClassRefFullName(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemClassName(int purchaseItemIndex, java.lang.String className)
      throws DorvaVelException
   {
      try
      {
         connector.setClassRefFullName(purchaseItemIndex, className);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getItemClassId(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getClassRef(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemClassId(int purchaseItemIndex, java.lang.String classId)
      throws DorvaVelException
   {
      try
      {
         connector.setClassRef(purchaseItemIndex, classId);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getItemCustomerName(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getCustomerRefFullName(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemCustomerName(int purchaseItemIndex, java.lang.String customerName)
      throws DorvaVelException
   {
      try
      {
         connector.setCustomerRefFullName(purchaseItemIndex, customerName);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getItemCustomerId(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getCustomerRef(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemCustomerId(int purchaseItemIndex, java.lang.String customerId)
      throws DorvaVelException
   {
      try
      {
         connector.setCustomerRef(purchaseItemIndex, customerId);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Reports the connector's line count, which setItemCount changes through deleteLine.
    */
   public int getItemCount()
   { return connector.getLineCount(); }

   /**
    * Sets the number of lines through deleteLine: lines from this index on are dropped, new lines
    * are added empty.
    */
   public void setItemCount(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { connector.deleteLine(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getItemDescription(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getDesc(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemDescription(int purchaseItemIndex, java.lang.String description)
      throws DorvaVelException
   {
      try
      {
         connector.setDesc(purchaseItemIndex, description);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getItemGroupName(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getItemGroupRefFullName(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemGroupName(int purchaseItemIndex, java.lang.String groupName)
      throws DorvaVelException
   {
      try
      {
         connector.setItemGroupRefFullName(purchaseItemIndex, groupName);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getItemGroupId(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getItemGroupRef(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemGroupId(int purchaseItemIndex, java.lang.String groupId)
      throws DorvaVelException
   {
      try
      {
         connector.setItemGroupRef(purchaseItemIndex, groupId);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public int getItemQuantity(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getQuantity(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemQuantity(int purchaseItemIndex, int quantity)
      throws DorvaVelException
   {
      try
      {
         connector.setQuantity(purchaseItemIndex, quantity);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public int getItemRate(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getRate(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemRate(int purchaseItemIndex, int rate)
      throws DorvaVelException
   {
      try
      {
         connector.setRate(purchaseItemIndex, rate);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public int getItemRatePercent(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getRatePercent(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemRatePercent(int purchaseItemIndex, int ratePercent)
      throws DorvaVelException
   {
      try
      {
         connector.setRatePercent(purchaseItemIndex, ratePercent);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getItemServiceDate(int purchaseItemIndex)
      throws DorvaVelException
   {
      try
      { return connector.getServiceDate(purchaseItemIndex); }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setItemServiceDate(int purchaseItemIndex, java.lang.String serviceDate)
      throws DorvaVelException
   {
      try
      {
         connector.setServiceDate(purchaseItemIndex, serviceDate);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Declares no checked exception, so nothing is wrapped. The text comes from toAddXml using the
    * connector's current values.
    */
   public String getQBAddRequestAggregate()
   { return connector.toAddXml(); }

   /**
    * Reads the QbxmlMessage response field directly, while the setter goes through setResponse, so
    * the value returned is whatever that setter left in the field.
    */
   public String getQBResponseAggregate()
   { return ((QbxmlMessage)connector).response; }

   public void setQBResponseAggregate(java.lang.String response)
      throws DorvaVelException
   {
      try
      {
         connector.setResponse(response);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Reads the connectionString field directly; writing goes through setConnectionString instead.
    */
   public String getQBConnectionString()
   { return connector.connectionString; }

   public void setQBConnectionString(java.lang.String connectionString)
      throws DorvaVelException
   {
      try
      {
         connector.setConnectionString(connectionString);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Unlike the other getters, this one calls queryVersionInfo on every read instead of returning
    * a stored field.
    */
   public String getQBOpenCompanyFile()
   { return connector.queryVersionInfo(); }

   /**
    * Values correspond to the cm constants at the end of the class. The setter stores any int,
    * with no range check in this class.
    */
   public int getQBConnectionMode()
   { return ((QBConnection)connector).connectionMode; }

   public void setQBConnectionMode(int connectionMode)
      throws DorvaVelException
   {
      try
      {
         // Same never-taken throw as in setIncludeLinkedTxns, keeping the catch clause legal while
         // the mode is assigned straight to the field.
         if (false)
            throw (QbException2) null;
         ((QBConnection)connector).connectionMode = connectionMode;
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * The request ID is the QBConnection messageSetId field, and both directions access it
    * directly.
    */
   public String getQBRequestId()
   { return ((QBConnection)connector).messageSetId; }

   public void setQBRequestId(java.lang.String requestId)
      throws DorvaVelException
   {
      try
      {
         // Same never-taken throw pattern; the ID is stored in messageSetId with no validation
         // here.
         if (false)
            throw (QbException2) null;
         ((QBConnection)connector).messageSetId = requestId;
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Reads the qbxmlVersion field, while setQBXMLVersion routes through the connector's
    * setQbxmlVersion.
    */
   public String getQBXMLVersion()
   { return ((QBConnection)connector).qbxmlVersion; }

   public void setQBXMLVersion(java.lang.String qbxmlVer)
      throws DorvaVelException
   {
      try
      {
         connector.setQbxmlVersion(qbxmlVer);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Same pattern as the add aggregate, but the text is built by toModXml for a modify request.
    */
   public String getQBUpdateRequestAggregate()
   { return connector.toModXml(); }

   /**
    * There is no setter, so this ID comes only from the connector's state through getTxnId.
    */
   public String getRefId()
   { return connector.getTxnId(); }

   public String getRefNumber()
   { return connector.getRefNumber(); }

   public void setRefNumber(java.lang.String refNumber)
      throws DorvaVelException
   {
      try
      {
         connector.setRefNumber(refNumber);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getShipMethodName()
   { return connector.getShipMethodFullName(); }

   public void setShipMethodName(java.lang.String shipMethodName)
      throws DorvaVelException
   {
      try
      {
         connector.setShipMethodFullName(shipMethodName);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getShipMethodId()
   { return connector.getShipMethodListId(); }

   public void setShipMethodId(java.lang.String shipMethodId)
      throws DorvaVelException
   {
      try
      {
         connector.setShipMethodListId(shipMethodId);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getShippingAddress()
   { return connector.getShipAddress(); }

   public void setShippingAddress(java.lang.String shipAddress)
      throws DorvaVelException
   {
      try
      {
         connector.setShipAddress(shipAddress);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getShipToId()
   { return connector.getShipToListId(); }

   public void setShipToId(java.lang.String shipToId)
      throws DorvaVelException
   {
      try
      {
         connector.setShipToListId(shipToId);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getShipToName()
   { return connector.getShipToFullName(); }

   public void setShipToName(java.lang.String shipToName)
      throws DorvaVelException
   {
      try
      {
         connector.setShipToFullName(shipToName);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getTermsName()
   { return connector.getTermsFullName(); }

   public void setTermsName(java.lang.String termsName)
      throws DorvaVelException
   {
      try
      {
         connector.setTermsFullName(termsName);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getTermsId()
   { return connector.getTermsListId(); }

   public void setTermsId(java.lang.String termsId)
      throws DorvaVelException
   {
      try
      {
         connector.setTermsListId(termsId);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * There is no setter; only the connector's state determines this total.
    */
   public int getTotalAmount()
   { return connector.getTotalAmount(); }

   public String getTransactionDate()
   { return connector.getTransactionDate(); }

   public void setTransactionDate(java.lang.String transactionDate)
      throws DorvaVelException
   {
      try
      {
         connector.setTransactionDate(transactionDate);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getVendorName()
   { return connector.getVendorFullName(); }

   public void setVendorName(java.lang.String vendorName)
      throws DorvaVelException
   {
      try
      {
         connector.setVendorFullName(vendorName);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getVendorId()
   { return connector.getVendorListId(); }

   public void setVendorId(java.lang.String vendorId)
      throws DorvaVelException
   {
      try
      {
         connector.setVendorListId(vendorId);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getVendorAddress()
   { return connector.getVendorAddress(); }

   public void setVendorAddress(java.lang.String vendorAddress)
      throws DorvaVelException
   {
      try
      {
         connector.setVendorAddress(vendorAddress);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String getVendorMessage()
   { return connector.getVendorMessage(); }

   public void setVendorMessage(java.lang.String vendorMessage)
      throws DorvaVelException
   {
      try
      {
         connector.setVendorMessage(vendorMessage);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Hands the text to handleString and returns its reply unchanged. A QbException2 from parsing
    * or applying the text is wrapped like any other failure.
    */
   public java.lang.String config(java.lang.String configurationString)
      throws DorvaVelException
   {
      try
      {
         return connector.handleString(configurationString);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * add, update, delete and get map to sendAdd, sendMod, sendDelete and sendGet respectively.
    */
   public void add()
      throws DorvaVelException
   {
      try
      {
         connector.sendAdd();
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void delete()
      throws DorvaVelException
   {
      try
      {
         connector.sendDelete();
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * refId reaches sendGet exactly as given; any null or empty handling is the connector's.
    */
   public void get(java.lang.String refId)
      throws DorvaVelException
   {
      try
      {
         connector.sendGet(refId);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Delegates to clearAll only. The defaults written in the constructor are applied nowhere else
    * in this class.
    */
   public void reset()
      throws DorvaVelException
   {
      try
      {
         connector.clearAll();
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Maps to connect; closeQBConnection maps to disconnect.
    */
   public void openQBConnection()
      throws DorvaVelException
   {
      try
      {
         connector.connect();
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void closeQBConnection()
      throws DorvaVelException
   {
      try
      {
         connector.disconnect();
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Import goes through importXml and export through exportXml, and the export text is returned
    * as produced.
    */
   public void AXMImport(java.lang.String xml)
      throws DorvaVelException
   {
      try
      {
         connector.importXml(xml);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public String AXMExport()
      throws DorvaVelException
   {
      try
      {
         return connector.exportXml();
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * conn is typed Object and passed on untouched, so the accepted connection types are decided by
    * exportSelf.
    */
   public void webExport(Object conn)
      throws DorvaVelException
   {
      try
      {
         connector.exportSelf(conn);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public java.lang.String checkRequestStatus(java.lang.String requestId)
      throws DorvaVelException
   {
      try
      {
         return connector.checkRequestStatus(requestId);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * Reading uses getCustomField, while setCustomField writes through setAttribute, a differently
    * named connector method.
    */
   public String getCustomField(java.lang.String fieldName)
      throws DorvaVelException
   {
      try
      {
         return connector.getCustomField(fieldName);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void setCustomField(java.lang.String fieldName, java.lang.String value)
      throws DorvaVelException
   {
      try
      {
         connector.setAttribute(fieldName, value);
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   public void update()
      throws DorvaVelException
   {
      try
      {
         connector.sendMod();
      }
      catch (QbException2 e)
      { throw new DorvaVelException(e); }
   }

   /**
    * The body is empty, so this method writes nothing to the stream.
    */
   public void writeObject(ObjectOutputStream stream)
      throws IOException
   {

   }

   /**
    * The body is empty, so this method reads nothing from the stream.
    */
   public void readObject(ObjectInputStream stream)
      throws IOException,
             ClassNotFoundException
   {

   }

   /**
    * Builds a fresh event on each call and does nothing when no listener is stored. Catching
    * Throwable means an exception or error from the handler never propagates back to the code that
    * fired the event.
    */
   public void fireError(int errorCode, String description)
   {
      if (listener != null)
      {
         PurchaseorderErrorEvent e = new PurchaseorderErrorEvent(this);
         e.errorCode = errorCode;
         e.description = description;
         try
         {
            listener.error(e);
         }
         catch (Throwable t) { }
      }
   }

   /**
    * Same delivery as fireError; the event carries only the message.
    */
   public void fireStatus(String message)
   {
      if (listener != null)
      {
         PurchaseorderStatusEvent e = new PurchaseorderStatusEvent(this);
         e.message = message;
         try
         {
            listener.status(e);
         }
         catch (Throwable t) { }
      }
   }

   /**
    * Same delivery as fireError, except the code goes into the event's code field rather than
    * errorCode.
    */
   public void fireWarning(int code, String description)
   {
      if (listener != null)
      {
         PurchaseorderWarningEvent e = new PurchaseorderWarningEvent(this);
         e.code = code;
         e.description = description;
         try
         {
            listener.warning(e);
         }
         catch (Throwable t) { }
      }
   }

   /**
    * Stores the listener and replaces any earlier one; no path in this body throws
    * TooManyListenersException.
    */
   public synchronized void addPurchaseorderEventListener(PurchaseorderEventListener listener)
      throws TooManyListenersException
   {
      this.listener = listener;
      
   }

   /**
    * Clears only when the same instance is passed, compared by reference. Passing another listener
    * leaves the current one in place.
    */
   public synchronized void removePurchaseorderEventListener(PurchaseorderEventListener listener)
   {
      if (this.listener == listener) this.listener = null;
      
   }

   /**
    * Values for setQBConnectionMode; the constructor starts the mode at cmDontCare.
    */
   public static final int cmDontCare = 0;
   public static final int cmSingleUserMode = 1;
   public static final int cmMultiUserMode = 2; 

   /**
    * Every property and action goes through this one connector. It is assigned only in the
    * constructor and, unlike listener, is not transient.
    */
   private PurchaseOrder connector = null;
   /**
    * Transient, so it is excluded from serialized state. Only one listener is held at a time.
    */
   private transient PurchaseorderEventListener listener = null;
}
