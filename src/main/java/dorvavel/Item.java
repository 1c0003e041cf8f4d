package dorvavel;

import ZalveVik.KeyGenerator;
import ZalveVik.CreditMemoHolder;
import ZalveVik.ItemModel;
import ZalveVik.QbException2;
import ZalveVik.QbxmlMessage;
import ZalveVik.QBConnection;
import ZalveVik.BaseSession;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * This class gives access to all the properties and methods needed to add a new
 * Item, get information about a existing Item, update an existing Item, or
 * delete an existing Item in your QuickBooks.
 */
public class Item implements CreditMemoHolder, Serializable {

	transient private String placeholder = null;

	// Item types, see getItemType/setItemType.
	public static final int itUnknown = 0;
	public static final int itService = 1;
	public static final int itInventory = 2;
	public static final int itNonInventory = 3;
	public static final int itPayment = 4;
	public static final int itDiscount = 5;
	public static final int itSalesTax = 6;
	public static final int itSubtotal = 7;
	public static final int itOtherCharge = 8;
	public static final int itInventoryAssembly = 9;
	public static final int itGroup = 10;
	public static final int itSalesTaxGroup = 11;

	// Connection modes, see getQBConnectionMode/setQBConnectionMode.
	public static final int cmDontCare = 0;
	public static final int cmSingleUserMode = 1;
	public static final int cmMultiUserMode = 2;

	public String getAbout() {
		return ("IBiz Integrator for QuickBooks - V4 Java " + ProductInfo.getEditionName() + " Edition - www.vendor.example");

	}
	/**
	 * Has no effect; the about text is read-only.
	 */
	public void setAbout(String dummy_about) {
	}





	// Constructor
	public Item() {
		// The default constructor passes a null license key, so both constructors run the same
		// validation and defaults.
		this(null);
	}

	public Item(String licenseKey) {
		// This runs before the session exists, so anything it throws stops construction with no
		// session built.
		KeyGenerator.checkLicense(65,licenseKey);
		// The defaults go through the same setters callers use. The first QbException2 is
		// swallowed and skips every later default, but active is still reset to false afterwards.
		try {
			qbSession = new ItemModel(this,this);
			((BaseSession)qbSession).active = true;
			int edition = ProductInfo.getEditionCode();
			// applyOption receives true only when the edition code equals 0x4a.
			qbSession.applyOption(edition == 0x4a);
			qbSession.setAccountFullName("");
			qbSession.setAccountListId("");
			qbSession.setDescription("");
			qbSession.setQuantityOnHand(0);
			qbSession.setReorderPoint(0);
			qbSession.setTotalValue(0);
			qbSession.setName("");
			// 0 is itUnknown.
			qbSession.setItemType(0);
			qbSession.setParentFullName("");
			qbSession.setParentListId("");
			qbSession.setPrice(0);
			qbSession.setPricePercent(0);
			qbSession.setAssetAccountFullName("");
			qbSession.setAssetAccountListId("");
			qbSession.setCogsAccountFullName("");
			qbSession.setCogsAccountListId("");
			qbSession.setPurchaseCost(0);
			qbSession.setPurchaseDescription("");
			qbSession.setExpenseAccountFullName("");
			qbSession.setExpenseAccountListId("");
			qbSession.setPrefVendorFullName("");
			qbSession.setPrefVendorListId("");
			qbSession.setResponse("");
			qbSession.setConnectionString("");
			((QBConnection)qbSession).connectionMode = 0;
			qbSession.setSalesTaxCodeFullName("");
			qbSession.setSalesTaxCodeListId("");
		} catch (QbException2 ex) {
		}
		((BaseSession)qbSession).active = false;
	}

	// Holders for the objects
	private ItemModel qbSession = null;

	// IBiz Proxies

	/**
	 * Full name of the account associated with the item.
	 */
		public String getAccountName() {
		return (qbSession.getAccountFullName());
	}
		public void setAccountName(String accountName) throws DorvaVelException {
			try {    qbSession.setAccountFullName(accountName);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * List ID of the account associated with the item.
	 */
		public String getAccountId() {
		return (qbSession.getAccountListId());
	}
		public void setAccountId(String accountId) throws DorvaVelException {
			try {    qbSession.setAccountListId(accountId);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Description of the Item.
	 */
		public String getDescription() {
		return (qbSession.getDescription());
	}
		public void setDescription(String description) throws DorvaVelException {
			try {    qbSession.setDescription(description);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Quantity of the item in stock.
	 */
		public int getInventoryQuantityOnHand() {
		return (qbSession.getQuantityOnHand());
	}
		public void setInventoryQuantityOnHand(int inventoryQuantityOnHand) throws DorvaVelException {
			try {    qbSession.setQuantityOnHand(inventoryQuantityOnHand);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * The users' desired minimum number of this Item.
	 */
		public int getInventoryReorderPoint() {
		return (qbSession.getReorderPoint());
	}
		public void setInventoryReorderPoint(int inventoryReorderPoint) throws DorvaVelException {
			try {    qbSession.setReorderPoint(inventoryReorderPoint);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Total value of the Items in stock.
	 */
		public int getInventoryTotalValue() {
		return (qbSession.getTotalValue());
	}
		public void setInventoryTotalValue(int inventoryTotalValue) throws DorvaVelException {
			try {    qbSession.setTotalValue(inventoryTotalValue);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Name of the Item.
	 */
		public String getItemName() {
		return (qbSession.getName());
	}
		public void setItemName(String itemName) throws DorvaVelException {
			try {    qbSession.setName(itemName);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Item Type (service, Inventory, non-inventory, payment, discount, sales tax,
	 * subtotal, other charge inventory assembly, group and sales
	 * tax group).
	 * <p>
	 * Refer to the it* constants of this class.
	 */
		public int getItemType() {
		// The type is read straight from the field and written through setItemType. Expected
		// values are the it* constants 0 to 11.
		return (qbSession.itemType);
	}
		public void setItemType(int itemType) throws DorvaVelException {
			try {    qbSession.setItemType(itemType);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Number of line items in the Item.
	 */
		public int getLineItemCount() {
		return (qbSession.getLineItemCount());
	}
		public void setLineItemCount(int lineItemCount) throws DorvaVelException {
			try {    qbSession.setLineItemCount(lineItemCount);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}

	/**
	 * List ID of one of the line items.
	 */
	public String getLineItemId(int idx) throws DorvaVelException {
		// The unreachable throw never runs; it gives the try body a QbException2 source, so this
		// accessor keeps the same catch-and-wrap shape as the setters.
		try {if (false) throw (QbException2) null;
		return (qbSession.getLineItemListId(idx));
	} catch (QbException2 ibizobj) {
		throw new DorvaVelException(ibizobj);
	}
	}
	public void setLineItemId(int idx, String lineItemId) throws DorvaVelException {
				try {    qbSession.setLineItemListId(idx, lineItemId);
			} catch (QbException2 ibizobj) {
				throw new DorvaVelException(ibizobj);
			}
		}

	/**
	 * Name of one of the line items.
	 */
	public String getLineItemName(int idx) throws DorvaVelException {
		// The unreachable throw never runs; it only keeps the catch-and-wrap shape.
		try {if (false) throw (QbException2) null;
		return (qbSession.getLineItemFullName(idx));
	} catch (QbException2 ibizobj) {
		throw new DorvaVelException(ibizobj);
	}
	}
	public void setLineItemName(int idx, String lineItemName) throws DorvaVelException {
				try {    qbSession.setLineItemFullName(idx, lineItemName);
			} catch (QbException2 ibizobj) {
				throw new DorvaVelException(ibizobj);
			}
		}

	/**
	 * Quantity for one of the line items.
	 */
	public int getLineItemQuantity(int idx) throws DorvaVelException {
		// The unreachable throw never runs; it only keeps the catch-and-wrap shape.
		try {if (false) throw (QbException2) null;
		return (qbSession.getLineItemQuantity(idx));
	} catch (QbException2 ibizobj) {
		throw new DorvaVelException(ibizobj);
	}
	}
	public void setLineItemQuantity(int idx, int lineItemQuantity) throws DorvaVelException {
				try {    qbSession.setLineItemQuantity(idx, lineItemQuantity);
			} catch (QbException2 ibizobj) {
				throw new DorvaVelException(ibizobj);
			}
		}


	/**
	 * Full name of the parent item.
	 */
		public String getParentName() {
		return (qbSession.getParentFullName());
	}
		public void setParentName(String parentName) throws DorvaVelException {
			try {    qbSession.setParentFullName(parentName);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * List ID of the parent item.
	 */
		public String getParentId() {
		return (qbSession.getParentListId());
	}
		public void setParentId(String parentId) throws DorvaVelException {
			try {    qbSession.setParentListId(parentId);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Sales price of the item.
	 */
		public int getPrice() {
		return (qbSession.getPrice());
	}
		public void setPrice(int price) throws DorvaVelException {
			try {    qbSession.setPrice(price);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * If the item is a discount item, the percentage to discount the item by.
	 */
		public int getPricePercent() {
		return (qbSession.getPricePercent());
	}
		public void setPricePercent(int pricePercent) throws DorvaVelException {
			try {    qbSession.setPricePercent(pricePercent);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Full name of the purchase asset account associated with the item.
	 */
		public String getPurchaseAssetAccountName() {
		return (qbSession.getAssetAccountFullName());
	}
		public void setPurchaseAssetAccountName(String purchaseAssetAccountName) throws DorvaVelException {
			try {    qbSession.setAssetAccountFullName(purchaseAssetAccountName);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * List ID of the purchase asset account associated with the item.
	 */
		public String getPurchaseAssetAccountId() {
		return (qbSession.getAssetAccountListId());
	}
		public void setPurchaseAssetAccountId(String purchaseAssetAccountId) throws DorvaVelException {
			try {    qbSession.setAssetAccountListId(purchaseAssetAccountId);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Full name of the purchase cost of goods sold account associated with the
	 * item.
	 */
		public String getPurchaseCOGSAccountName() {
		return (qbSession.getCogsAccountFullName());
	}
		public void setPurchaseCOGSAccountName(String purchaseCOGSAccountName) throws DorvaVelException {
			try {    qbSession.setCogsAccountFullName(purchaseCOGSAccountName);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * List ID of the purchase cost of goods sold account associated with the
	 * item.
	 */
		public String getPurchaseCOGSAccountId() {
		return (qbSession.getCogsAccountListId());
	}
		public void setPurchaseCOGSAccountId(String purchaseCOGSAccountId) throws DorvaVelException {
			try {    qbSession.setCogsAccountListId(purchaseCOGSAccountId);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Cost for the Item.
	 */
		public int getPurchaseCost() {
		return (qbSession.getPurchaseCost());
	}
		public void setPurchaseCost(int purchaseCost) throws DorvaVelException {
			try {    qbSession.setPurchaseCost(purchaseCost);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Description of the item that appears on purchase orders.
	 */
		public String getPurchaseDescription() {
		return (qbSession.getPurchaseDescription());
	}
		public void setPurchaseDescription(String purchaseDescription) throws DorvaVelException {
			try {    qbSession.setPurchaseDescription(purchaseDescription);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Full name of the expense account associated with the
	 * item.
	 */
		public String getPurchaseExpenseAccountName() {
		return (qbSession.getExpenseAccountFullName());
	}
		public void setPurchaseExpenseAccountName(String purchaseExpenseAccountName) throws DorvaVelException {
			try {    qbSession.setExpenseAccountFullName(purchaseExpenseAccountName);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * List ID of the expense account associated with the
	 * item.
	 */
		public String getPurchaseExpenseAccountId() {
		return (qbSession.getExpenseAccountListId());
	}
		public void setPurchaseExpenseAccountId(String purchaseExpenseAccountId) throws DorvaVelException {
			try {    qbSession.setExpenseAccountListId(purchaseExpenseAccountId);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Full name of the default vendor for the item.
	 */
		public String getPurchasePreferredVendorName() {
		return (qbSession.getPrefVendorFullName());
	}
		public void setPurchasePreferredVendorName(String purchasePreferredVendorName) throws DorvaVelException {
			try {    qbSession.setPrefVendorFullName(purchasePreferredVendorName);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * List ID of the default vendor for the item.
	 */
		public String getPurchasePreferredVendorId() {
		return (qbSession.getPrefVendorListId());
	}
		public void setPurchasePreferredVendorId(String purchasePreferredVendorId) throws DorvaVelException {
			try {    qbSession.setPrefVendorListId(purchasePreferredVendorId);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * A QBXML add request aggregate for the item.
	 */
		public String getQBAddRequestAggregate() {
		return (qbSession.toAddXml());
	}
	/**
	 * The full qbXML response aggregate string Returned as a response to a
	 * qbXML request.
	 */
		public String getQBResponseAggregate() {
		// The response is read from the field directly, but written through setResponse.
		return (((QbxmlMessage)qbSession).response);
	}
		public void setQBResponseAggregate(String qbResponseAggregate) throws DorvaVelException {
			try {    qbSession.setResponse(qbResponseAggregate);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * The connection string to QuickBooks.
	 * <p>
	 * This property is read/write,
	 * meaning it can be both retrieved and modified.
	 */
		public String getQBConnectionString() {
		// The connection string is read from the field directly, but written through
		// setConnectionString.
		return (qbSession.connectionString);
	}
		public void setQBConnectionString(String qbConnectionString) throws DorvaVelException {
			try {    qbSession.setConnectionString(qbConnectionString);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * The company file that is open in QuickBooks.
	 */
		public String getQBOpenCompanyFile() {
		// The open company file is read through queryVersionInfo.
		return (qbSession.queryVersionInfo());
	}

	/**
	 * The connection mode with QuickBooks.
	 * <p>
	 * Refer to the cm* constants of this class.
	 * <p>
	 * This property is
	 * read/write, meaning it can be both retrieved and modified.
	 */
		public int getQBConnectionMode() {
		return (((QBConnection)qbSession).connectionMode);
	}
	public void setQBConnectionMode(int qbConnectionMode) throws DorvaVelException {
				// The unreachable throw never runs. The mode is stored as given; this class does
				// not limit it to the cm* values 0 to 2.
				try {    if (false) throw (QbException2) null;
			    ((QBConnection)qbSession).connectionMode = qbConnectionMode;
			} catch (QbException2 ibizobj) {
				throw new DorvaVelException(ibizobj);
			}
		}

	/**
	 * Identifier of the request.
	 */
	public String getQBRequestId() {
		return (((QBConnection)qbSession).messageSetId);
	}
	public void setQBRequestId(String qbRequestId) throws DorvaVelException {
				// The unreachable throw never runs. The id is stored straight on the messageSetId
				// field with no check.
				try {    if (false) throw (QbException2) null;
			    ((QBConnection)qbSession).messageSetId = qbRequestId;
			} catch (QbException2 ibizobj) {
				throw new DorvaVelException(ibizobj);
			}
		}

	/**
	 * The version of qbXML used for generating the request aggregate.
	 */
		public String getQBXMLVersion() {
		// The version is read from the field but written through setQbxmlVersion.
		return (((QBConnection)qbSession).qbxmlVersion);
	}
		public void setQBXMLVersion(String qbxmlVersion) throws DorvaVelException {
			try {    qbSession.setQbxmlVersion(qbxmlVersion);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * A QBXML update request aggregate for the item.
	 */
		public String getQBUpdateRequestAggregate() {
		return (qbSession.toModXml());
	}
	/**
	 * Reference id of the item.
	 */
		public String getRefId() {
		// The reference id is read through getListId and has no setter here.
		return (qbSession.getListId());
	}
	/**
	 * Name of the salestaxcode.
	 */
		public String getSalesTaxCodeName() {
		return (qbSession.getSalesTaxCodeFullName());
	}
		public void setSalesTaxCodeName(String salesTaxCodeName) throws DorvaVelException {
			try {    qbSession.setSalesTaxCodeFullName(salesTaxCodeName);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Id of the sales tax code.
	 */
		public String getSalesTaxCodeId() {
		return (qbSession.getSalesTaxCodeListId());
	}
		public void setSalesTaxCodeId(String salesTaxCodeId) throws DorvaVelException {
			try {    qbSession.setSalesTaxCodeListId(salesTaxCodeId);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}


	/**
	 * Number of  sales tax line items.
	 */
		public int getSalesTaxItemCount() {
		return (qbSession.getSalesTaxRefCount());
	}
		public void setSalesTaxItemCount(int salesTaxItemCount) throws DorvaVelException {
			try {    qbSession.setSalesTaxRefCount(salesTaxItemCount);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
		}

	/**
	 * ListId of the sales tax line item.
	 */
	public String getSalesTaxItemId(int idx) throws DorvaVelException {
		// The unreachable throw never runs; it only keeps the catch-and-wrap shape.
		try {if (false) throw (QbException2) null;
		return (qbSession.getSalesTaxListIdAt(idx));
	} catch (QbException2 ibizobj) {
		throw new DorvaVelException(ibizobj);
	}
	}
	public void setSalesTaxItemId(int idx, String salesTaxItemId) throws DorvaVelException {
				try {    qbSession.setSalesTaxListId(idx, salesTaxItemId);
			} catch (QbException2 ibizobj) {
				throw new DorvaVelException(ibizobj);
			}
		}

	/**
	 * Full name of the sales tax line item.
	 */
	public String getSalesTaxItemName(int idx) throws DorvaVelException {
		// The unreachable throw never runs; it only keeps the catch-and-wrap shape.
		try {if (false) throw (QbException2) null;
		return (qbSession.getSalesTaxFullNameAt(idx));
	} catch (QbException2 ibizobj) {
		throw new DorvaVelException(ibizobj);
	}
	}
	public void setSalesTaxItemName(int idx, String salesTaxItemName) throws DorvaVelException {
				try {    qbSession.setSalesTaxFullName(idx, salesTaxItemName);
			} catch (QbException2 ibizobj) {
				throw new DorvaVelException(ibizobj);
			}
		}

	/**
	 * This returns whatever handleString yields for the configuration string.
	 */
	public String config(String configurationString) throws DorvaVelException {
		try {
		    return qbSession.handleString(configurationString);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	/**
	 * Every operation below wraps a QbException2 in DorvaVelException, so callers see only
	 * DorvaVelException.
	 */
	public void add() throws DorvaVelException {
		try {
		    qbSession.sendAdd();
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	public void delete() throws DorvaVelException {
		try {
		    qbSession.sendDelete();
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	/**
	 * Retrieves through sendGet; getByName uses sendGetByName instead.
	 */
	public void get(String retrieveBy) throws DorvaVelException {
		try {
		    qbSession.sendGet(retrieveBy);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	/**
	 * Every property is cleared through clearAll, not by rerunning the constructor defaults.
	 */
	public void reset() throws DorvaVelException {
		try {
		    qbSession.clearAll();
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	public void openQBConnection() throws DorvaVelException {
		try {
		    qbSession.connect();
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	public void closeQBConnection() throws DorvaVelException {
		try {
		    qbSession.disconnect();
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	public void AXMImport(String file) throws DorvaVelException {
		try {
		    qbSession.importXml(file);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	public String AXMExport() throws DorvaVelException {
		try {
		    return qbSession.exportXml();
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	public void webExport(Object servletResponse) throws DorvaVelException {
		try {
		    qbSession.exportSelf(servletResponse);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	public String checkRequestStatus(String requestId) throws DorvaVelException {
		try {
		    return qbSession.checkRequestStatus(requestId);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	public String getCustomField(String customFieldName) throws DorvaVelException {
		try {
		    return qbSession.getCustomField(customFieldName);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	public void setCustomField(String customFieldName, String customFieldValue) throws DorvaVelException {
		try {
		    // Custom fields are written through setAttribute and read through getCustomField.
		    qbSession.setAttribute(customFieldName,customFieldValue);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	public void getByName(String retrieveBy) throws DorvaVelException {
		try {
		    qbSession.sendGetByName(retrieveBy);
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}
	public void update() throws DorvaVelException {
		try {
		    qbSession.sendMod();
		} catch (QbException2 ibizobj) {
			throw new DorvaVelException(ibizobj);
		}
	}

		// Serialization
		public void writeObject(ObjectOutputStream out) throws IOException
		{
				return;
		}

		public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
		{
				return;
		}
		// internal events
		public void fireError(int errorCode, java.lang.String description) {
			// A new event is built for each call. Any Throwable from the handler is dropped, so a
			// failing listener never reaches the code that raised the event. With no listener,
			// nothing is built.
			if (this.eventListener != null) {
				ItemErrorEvent e = new ItemErrorEvent(this);
				e.errorCode = errorCode;
				e.description = description;
				try { this.eventListener.error(e); } catch (Throwable t) {};
			}
		}
		/**
		 * Same pattern as fireError: a null listener means no event, and handler failures are
		 * dropped.
		 */
		public void fireStatus(java.lang.String message) {
			if (this.eventListener != null) {
				ItemStatusEvent e = new ItemStatusEvent(this);
				e.message = message;
				try { this.eventListener.status(e); } catch (Throwable t) {};
			}
		}
		/**
		 * Same pattern as fireError: a null listener means no event, and handler failures are
		 * dropped.
		 */
		public void fireWarning(int code, java.lang.String description) {
			if (this.eventListener != null) {
				ItemWarningEvent e = new ItemWarningEvent(this);
				e.code = code;
				e.description = description;
				try { this.eventListener.warning(e); } catch (Throwable t) {};
			}
		}

		/**
		 * Transient, so the listener is not part of the serialized state and has to be added again
		 * after deserialization.
		 */
		private transient ItemEventListener eventListener = null;

		/**
		 * Only one listener is held, and a second call replaces the first. The body only assigns,
		 * so TooManyListenersException is never thrown here.
		 */
		public synchronized void addItemEventListener(ItemEventListener listener) throws TooManyListenersException {
			this.eventListener = listener;
		}

		/**
		 * The argument is not compared; any call clears the current listener.
		 */
		public synchronized void removeItemEventListener(ItemEventListener listener) {
			if (this.eventListener == listener) this.eventListener = null;
		}
	
}
