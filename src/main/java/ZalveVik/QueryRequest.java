package ZalveVik;

import java.util.Vector;

/**
 *
 * Class to search QuickBooks files.
 */
public class QueryRequest extends QBConnection {
    public int queryType;
	/** No query type selected. */
    public static final int noneType = 0;
	/** QueryType value. */
    public static final int vendor = 1;
	/** QueryType value. */
    public static final int employee = 2;
	/** QueryType value. */
    public static final int bill = 3;
	/** QueryType value. */
    public static final int invoice = 4;
	/** QueryType value. */
    public static final int creditMemo = 5;
	/** QueryType value. */
    public static final int vendorCredit = 6;
	/** QueryType value. */
    public static final int salesReceipt = 7;
	/** QueryType value. */
    public static final int purchaseOrder = 8;
	/** QueryType value. */
    public static final int check = 9;
	/** QueryType value. */
    public static final int creditCardCredit = 10;
	/** QueryType value. */
    public static final int creditCardCharge = 11;
	/** QueryType value. */
    public static final int customer = 12;
	/** QueryType value. */
    public static final int estimate = 13;
	/** QueryType value. */
    public static final int salesOrder = 14;
	/** QueryType value. */
    public static final int timeTracking = 15;
	/** QueryType value. */
    public static final int receivePayment = 16;
	/** QueryType value. */
    public static final int journalEntry = 17;
	/** QueryType value. */
    public static final int item = 18;
	/** QueryType value. */
    public static final int account = 19;
	/** QueryType value. */
    public static final int deposit = 20;
	/** QueryType value. */
    public static final int inventoryAdjustment = 21;
	/** QueryType value. */
    public static final int priceLevel = 22;
	/** QueryType value. */
    public static final int classType = 23;
	/** QueryType value. */
    public static final int customerType = 24;
	/** QueryType value. */
    public static final int jobType = 25;
	/** QueryType value. */
    public static final int paymentMethod = 26;
	/** QueryType value. */
    public static final int payrollItemWage = 27;
	/** QueryType value. */
    public static final int salesTaxCode = 28;
	/** QueryType value. */
    public static final int shipMethod = 29;
	/** QueryType value. */
    public static final int salesRep = 30;
	/** QueryType value. */
    public static final int vendorType = 31;
	/** QueryType value. */
    public static final int transactionSearch = 100;
	/** QueryType value. */
    public static final int entitySearch = 101;

    public int itemType = 0;
    public static final int itemTypeItem = 0;
	/** ItemType for item query request. */
    public static final int itemTypeService = 1;
	/** ItemType for item query request. */
    public static final int itemTypeInventory = 2;
	/** ItemType for item query request. */
    public static final int itemTypeNonInventory = 3;
	/** ItemType for item query request. */
    public static final int itemTypePayment = 4;
	/** ItemType for item query request. */
    public static final int itemTypeDiscount = 5;
	/** ItemType for item query request. */
    public static final int itemTypeSalesTax = 6;
	/** ItemType for item query request. */
    public static final int itemTypeSubtotal = 7;
	/** ItemType for item query request. */
    public static final int itemTypeOtherCharge = 8;
	/** ItemType for item query request. */
    public static final int itemTypeInventoryAssembly = 9;
	/** ItemType for item query request. */
    public static final int itemTypeGroup = 10;
	/** ItemType for item query request. */
    public static final int itemTypeSalesTaxGroup = 11;
	/** ItemType for item query request. */
    public static final int itemTypeUnused = 12;
	/** Used when the type is not one of the predefined xml types. */
    public String customTypeName;
	/**
	 * Maximum number of records to return.  If this value is 0, there is no upper limit.
	 */
    public int maxReturned;

	/**
	 * Start of the modified date range (inclusive).
	 */
    public String fromModifiedDate;
	/**
	 * End of the modified date range (inclusive).
	 */
    public String toModifiedDate;
	/**
	 * Filter on whether records are currently active.
	 */
    public int activeStatus;
	/** Active status filter request type. */
    public static final int activeOnly = 1;
	/** Active status filter request type. */
    public static final int inactiveOnly = 2;
	/** Active status filter request type. */
    public static final int activeAll = 3;
	/**
	 * Start of the name range (inclusive).
	 */
    public String fromName;
	/**
	 * End of the name range (inclusive).
	 */
    public String toName;
	/**
	 * Filter based on a part of the name string.
	 */
    public String nameContains;
	/**
	 * Filter based on a part of the name string.
	 */
    public String nameStartsWith;
	/**
	 * Filter based on a part of the name string.
	 */
    public String nameEndsWith;
	/**
	 * Minimum value of record balances.
	 */
    public int minTotalBalance;
	/**
	 * Maximum value of record balances.
	 */
    public int maxTotalBalance;
	/**
	 * String starting date of transactions.
	 */
    public String fromTxnDate;
	/**
	 * String finishing date of transactions.
	 */
    public String toTxnDate;
	/**
	 * Starting reference number to return.
	 */
    public String fromRefNumber;
	/**
	 * Ending reference number to return.
	 */
    public String toRefNumber;
	/**
	 * Filter based on a part of the reference number.
	 */
    public String refNumberContains;
	/**
	 * Filter based on a part of the reference number.
	 */
    public String refNumberStartsWith;
	/**
	 * Filter based on a part of the reference number.
	 */
    public String refNumberEndsWith;
	/**
	 * Filter based on full entity name.
	 */
    public String entityFullName;
	/**
	 * Listid of the entity used with filtering.
	 */
    public String entityListId;
	/**
	 * Filter based on account.
	 */
    public String accountFullName;
	/**
	 * Paid and unpaid record preference.
	 */
    public int paidStatus;
	/** Paid Status preference. */
    public static final int paidStatusAll = 1;
	/** Paid Status preference. */
    public static final int paidStatusPaidOnly = 2;
	/** Paid Status preference. */
    public static final int paidStatusNotPaidOnly = 3;
	/**
	 * Return vector of result IDs returned from query result set.
	 */
    public Vector resultIds;
	/**
	 * Return vector of XML returned from query result set.
	 */
    public Vector resultXmlList;
	/**
	 * Flag to indicate whether the reference number search is case sensitive.
	 */
    private boolean refNumberCaseSensitive = false;
	/**
	 * Reference number to search by.
	 */
    public String refNumber = "";
	/**
	 * Flag to indicate whether linked transactions are included.
	 */
    public boolean includeLinkedTxns = false;
	/**
	 * Flag to indicate whether line items are included.
	 */
    public boolean includeLineItems = true;
	/**
	 * Flag to indicate whether record should be returned with corresponding child records.
	 */
    private boolean findWithChildren = false;
	/**
	 * Flag to control whether an iterator is returned for this request.
	 */
    private boolean iterateResults = true;
	/**
	 * Number of results still left in the iterator.
	 */
    public int remainingCount = 0;
	/**
	 * Iterator id returned within the query request.
	 */
    public String iteratorId = "";

	/**
	 * Instantiate an instance of a QueryRequest.
     * @param owner object instance for the QueryRequest owner class.
     * @param connection reference to the communication object handling connection.
	 */
    public QueryRequest(Object owner, Object connection) {
		super(connection);

		// The listener is replaced only when the owner is a JournalLineOwner; otherwise the value
		// left by the superclass stays.
		if (owner instanceof JournalLineOwner) {
			super.listener = (JournalLineOwner)owner;
		}

        // Every field is reset here, so a new instance starts with queryType noneType, and a
        // search fails with 201 until a type is set.
        resetFields();
	}

	//!() Reset the internal state of Query request.
    public void resetFields() {
        // This restores every search setting and the iterator state to their defaults. resultIds
        // and resultXmlList are not touched, so results already read stay available.
        iterateResults = true;
		iteratorId = "";
        remainingCount = 0;
		itemType = itemTypeItem;
		refNumberCaseSensitive = false;
		refNumber = "";
	    includeLinkedTxns = false;
	    includeLineItems = true;

		queryType = noneType;
		maxReturned = 0;
		fromModifiedDate = "";
		toModifiedDate = "";
		activeStatus = 0;
		fromName = "";
		toName = "";
		nameContains = "";
		nameStartsWith = "";
		nameEndsWith = "";
		minTotalBalance = 0;
		maxTotalBalance = 0;
		fromTxnDate = "";
		toTxnDate = "";
		fromRefNumber = "";
		toRefNumber = "";
		refNumberContains = "";
		refNumberStartsWith = "";
		refNumberEndsWith = "";
		entityFullName = "";
		entityListId = "";
		accountFullName = "";
		paidStatus = 0;
		customTypeName = "";

		findWithChildren = false;
	}

	//!() Normalise a date string through a DateField.
    private String normalizeDate(String value) throws QbException2 {
		// Any QbException2 it raises propagates to the setter.
		StringField field = new DateField();
		field.loadValue(value);
		return field.value;
	}

	/**
	 * Only return records modified on or after this time/date.
     * @param value Search modified greater or equal the specified time/date.
	 */
    public void setFromModifiedDate(String value) throws QbException2 {
		// A 19-character value with 'T' at index 10, shaped like yyyy-MM-ddTHH:mm:ss, is kept as
		// given. Any other value goes through DateField, and its exceptions propagate.
		if (value.length() == 19 && value.charAt(10) == 'T')
			fromModifiedDate = value;
		else
			fromModifiedDate = normalizeDate(value);
    }

	/**
	 * Only return records modified on or before this time/date.
     * @param value Search modified less or equal than the specified time/date.
	 */
    public void setToModifiedDate(String value) throws QbException2 {
		if (value.length() == 19 && value.charAt(10) == 'T')
			toModifiedDate = value;
		else
			toModifiedDate = normalizeDate(value);
    }

	/**
	 * End of the transaction date range (<CODE>can only be used with a transaction search</CODE>)
     * @param value Less than or equal end date.
	 */
    public void setToTxnDate(String value) throws QbException2 {
		// Transaction dates always pass through DateField, even when they carry a time part.
		toTxnDate = normalizeDate(value);
    }

	/**
	 * Start of the transaction date range (<CODE>can only be used with a transaction search</CODE>)
     * @param value Greater than or equal start date.
	 */
    public void setFromTxnDate(String value) throws QbException2 {
		fromTxnDate = normalizeDate(value);
    }

	/**
	 * One of ActiveOnly | InactiveOnly | All
     * @param value Defines a filter to be used in the search.
	 */
    public void setActiveStatus(int value) throws QbException2 {
        // Accepts 0 to 3, where 0 means no ActiveStatus element is sent.
        if (value < 0 || value > activeAll)
            throw new QbException(104, "Illegal value for ActiveStatus");
        activeStatus = value;
    }

	/**
	 * Filter by entity full name; clears the entity ListID.
     * @param fullName Entity full name.
	 */
    public void setEntityFullName(String fullName) {
		entityListId = "";
		entityFullName = fullName;
    }

	/**
	 * Filter by entity ListID; clears the entity full name.
     * @param listId Selected Entity ListId.
	 */
    public void setEntityListId(String listId) {
		entityFullName = "";
		entityListId = listId;
	}

	/**
	 * Set paid record preference.
     * @param value Paid Status preference.
	 */
    public void setPaidStatus(int value) throws QbException2 {
        // Accepts 0 to 3. Both 0 and paidStatusAll send no PaidStatus element.
        if (value < 0 || value > paidStatusNotPaidOnly)
            throw new QbException(104, "Illegal value for PaidStatus");
        paidStatus = value;
    }

	/**
	 * Set Item type.
     * @param value ItemType value.
	 */
    public void setItemType(int value) throws QbException2 {
		// Accepts 0 to 11, so itemTypeUnused (12) itself is rejected. A value set directly on the
		// public field that has no case in typeName uses customTypeName instead.
		if (value < 0 || value >= itemTypeUnused)
			throw new QbException(104, "Illegal value for ItemType.");
		itemType = value;
	}

	/**
	 * Gets the count of the result list.
     * @return Count of the result list.
	 */
    public int getResultCount() {
		// Returns 0 until a search has filled resultXmlList.
		return (resultXmlList == null) ? 0 : resultXmlList.size();
	}

	/**
	 * Gets the result id at a specified index.
     * @param index Array index.
     * @return Result id at the specified index.
	 */
    public String getResultId(int index) throws QbException2 {
		if (resultXmlList == null || index < 0 || index >= resultIds.size())
			throw new QbException(302, "Array index out of bounds.");
        return (String)resultIds.elementAt(index);
	}

	/**
	 * Gets the result xml at a specified index.
     * @param index Array index.
     * @return Result xml at the specified index.
	 */
    public String getResultXml(int index) throws QbException2 {
		if (resultXmlList == null || index < 0 || index >= resultXmlList.size())
			throw new QbException(302, "Array index out of bounds.");
        return (String)resultXmlList.elementAt(index);
    }

	/**
	 * Reset the query settings.
	 */
    public void resetQuery() {
        resetFields();
    }

	/**
	 * Check if the specified request type is supported in the desired QB File version.
	 */
    private void checkVersion() throws QbException2 {
		switch (queryType) {
		case noneType:
			throw new QbException(201, "QueryType must be specified prior to search.");
		case salesOrder:
			if (!supportsVersion("2.1"))
				throw new QbException(752, "QBXMLVersion must be 2.1 or greater for a Sales Order search.");
			break;
		case priceLevel:
			if (!supportsVersion("4.0"))
				throw new QbException(752, "QBXMLVersion must be 4.0 or greater for a Price Level search.");
			break;
		case deposit:
		case inventoryAdjustment:
			if (!supportsVersion("2.0"))
				throw new QbException(752, "QBXMLVersion must be 2.0 or greater for this QueryType.");
			break;
		case receivePayment:
			if (!supportsVersion("1.1"))
				throw new QbException(752, "QBXMLVersion must be 1.1 or greater for this QueryType.");
			break;
		}
	}

	/**
	 * Builds the query request xml.
     * @return query request xml.
	 */
    public String buildSearchXml() throws QbException2 {
		checkVersion();

		// Iterator state is cleared before the request is built, so a send that fails leaves no
		// stale iteratorId to continue from.
		iteratorId = "";
		remainingCount = 0;

		String xml = buildRequest();

		xml += "<" + requestElementName();
		// An iterator is started only with version 5.0 or later, IterateResults on and maxReturned
		// above 0. Without one, remainingCount stays 0 and getNextResults refuses to
		// continue.
		if (supportsVersion("5.0") && iterateResults && maxReturned > 0)
			xml += " iterator=\"Start\"";
		xml += ">";

		// timeTracking is checked first because it has its own filter set; isTransactionQuery
		// also leaves it out.
		if (queryType == timeTracking) {
			xml += timeTrackingFilterXml();
		} else if (isListQuery()) {
			xml += nameFilterXml();
		} else if (isTransactionQuery()) {
			xml += refNumberFilterXml();
		}

		// OwnerID is sent only with version 2.0 or later and no session ticket, and never for the
		// search types or the simple list types listed.
		if (supportsVersion("2.0") && !hasSessionTicket() &&
				queryType != timeTracking && queryType != transactionSearch &&
				queryType != entitySearch && queryType != priceLevel &&
				queryType != classType && queryType != customerType &&
				queryType != jobType && queryType != paymentMethod &&
				queryType != payrollItemWage && queryType != salesTaxCode &&
				queryType != shipMethod && queryType != salesRep &&
				queryType != vendorType) {
			xml += "<OwnerID>0</OwnerID>";
		}

		xml += "</" + requestElementName() + ">";
		xml += buildRequestEnd();
		return xml;
	}

	/**
	 * Execute QB search.
	 */
    public void search() throws QbException2 {
		String response = sendRawRequest(buildSearchXml());
		onStatus("Parsing XML Response.");
		parseResponse(response);
	}

	/**
	 * Reset the query settings.
	 */
    public void reset() throws QbException2 {
        resetFields();
	}

	/**
	 * Gets the QuickBooks object type name.
     * @return Query object type.
	 */
    private String typeName() throws QbException2 {
		switch (queryType) {
		case vendor:
			return "Vendor";
		case employee:
			return "Employee";
		case bill:
			return "Bill";
		case invoice:
			return "Invoice";
		case creditMemo:
			return "CreditMemo";
		case vendorCredit:
			return "VendorCredit";
		case salesReceipt:
			return "SalesReceipt";
		case purchaseOrder:
			return "PurchaseOrder";
		case check:
			return "Check";
		case creditCardCredit:
			return "CreditCardCredit";
		case creditCardCharge:
			return "CreditCardCharge";
		case customer:
			return "Customer";
		case estimate:
			return "Estimate";
		case salesOrder:
			return "SalesOrder";
		case timeTracking:
			return "TimeTracking";
		case receivePayment:
			return "ReceivePayment";
		case journalEntry:
			return "JournalEntry";
		case account:
			return "Account";
		case deposit:
			return "Deposit";
		case inventoryAdjustment:
			return "InventoryAdjustment";
		case priceLevel:
			return "PriceLevel";
		case classType:
			return "Class";
		case customerType:
			return "CustomerType";
		case jobType:
			return "JobType";
		case paymentMethod:
			return "PaymentMethod";
		case payrollItemWage:
			return "PayrollItemWage";
		case salesTaxCode:
			return "SalesTaxCode";
		case shipMethod:
			return "ShipMethod";
		case salesRep:
			return "SalesRep";
		case vendorType:
			return "VendorType";
		case item:
			switch (itemType) {
			case itemTypeItem:
				return "Item";
			case itemTypeService:
				return "ItemService";
			case itemTypeInventory:
				return "ItemInventory";
			case itemTypeNonInventory:
				return "ItemNonInventory";
			case itemTypePayment:
				return "ItemPayment";
			case itemTypeDiscount:
				return "ItemDiscount";
			case itemTypeSalesTax:
				return "ItemSalesTax";
			case itemTypeSubtotal:
				return "ItemSubtotal";
			case itemTypeOtherCharge:
				return "ItemOtherCharge";
			case itemTypeInventoryAssembly:
				return "ItemInventoryAssembly";
			case itemTypeGroup:
				return "ItemGroup";
			case itemTypeSalesTaxGroup:
				return "ItemSalesTaxGroup";
			// An unmatched type falls back to customTypeName, which is "" after a reset. In that
			// case the request element is just QueryRq.
			default:
				return customTypeName;
			}
		default:
			return customTypeName;
		}
	}

	/**
	 * Gets the response element name.
     * @return Query response element name.
	 */
    private String responseElementName() throws QbException2 {
		// Item queries always use the wildcard, whatever itemType is, so every Item...Ret element
		// in the response is collected.
		if (queryType == item)
            return "Item*Ret";
        return typeName() + "Ret";
	}

	/**
	 * Gets the request element name.
     * @return Query request element name.
	 */
    private String requestElementName() throws QbException2 {
        return typeName() + "QueryRq";
	}

	/**
	 * Check whether the query type is a list query that uses the name filters.
     * @return True for list query types.
	 */
    public boolean isListQuery() {
        // These list types get nameFilterXml. Every defined type other than timeTracking falls
        // either here or in isTransactionQuery. A type in neither set gets an empty filter
        // body.
        return (queryType == customer || queryType == vendor ||
            queryType == employee || queryType == entitySearch ||
            queryType == item || queryType == priceLevel ||
			queryType == item || queryType == priceLevel ||
			queryType == classType || queryType == customerType ||
			queryType == jobType || queryType == paymentMethod ||
			queryType == payrollItemWage || queryType == salesTaxCode ||
			queryType == shipMethod || queryType == salesRep ||
			queryType == vendorType || queryType == account);
	}

	/**
	 * Check whether the query type is a transaction query that uses the reference number filters.
     * @return True for transaction query types.
	 */
    public boolean isTransactionQuery() {
        // This test uses raw numbers, not the constants: 3 to 11 run from bill to
        // creditCardCharge, 13 to 17 from estimate to journalEntry, then 20 deposit, 21
        // inventoryAdjustment and 100 transactionSearch. Renumbering a constant breaks it, and
        // timeTracking (15) is excluded here.
        return (((queryType > 2 && queryType < 12 || queryType == 100) ||
            (queryType == 20 || queryType == 21) ||
            (queryType >= 13 && queryType <= 17)) &&
            queryType != timeTracking);
	}

	/**
	 * Format currency string.
     * @param amount Amount to format.
     * @return Formatted currency string.
	 */
    private String formatAmount(int amount) {
		CurrencyField currencyField = new CurrencyField();
		currencyField.setValue(amount);
		return currencyField.getValue();
	}

	/**
	 * Get the ModifiedDateRangeFilter section of the request.
     * @return ModifiedDateRangeFilter xml.
	 */
    private String modifiedDateFilterXml() {
		String xml = "";
		if (!fromModifiedDate.equals("") || !toModifiedDate.equals("")) {
			xml += "<ModifiedDateRangeFilter>";
    		if (!fromModifiedDate.equals(""))
	    		xml += "<FromModifiedDate>" + fromModifiedDate + "</FromModifiedDate>";
		    if (!toModifiedDate.equals(""))
			    xml += "<ToModifiedDate>" + toModifiedDate + "</ToModifiedDate>";
		    xml += "</ModifiedDateRangeFilter>";
        }
            return xml;
	}

	/**
	 * Get the TxnDateRangeFilter section of the request (for transactions only).
     * @return TxnDateRangeFilter xml.
	 */
    private String txnDateFilterXml() {
		String xml = "";
		if (!fromTxnDate.equals("") || !toTxnDate.equals("")) {
			xml += "<TxnDateRangeFilter>";
    		if (!fromTxnDate.equals(""))
	    		xml += "<FromTxnDate>" + fromTxnDate + "</FromTxnDate>";
		    if (!toTxnDate.equals(""))
			    xml += "<ToTxnDate>" + toTxnDate + "</ToTxnDate>";
		    xml += "</TxnDateRangeFilter>";
        }
            return xml;
    }

	/**
	 * Gets the custom Time TrackingFilter structure for the specified request.
     * @return Time Tracking Filter xml request.
	 */
    private String timeTrackingFilterXml() throws QbException2 {
		String xml = "";
		if (maxReturned != 0)
    		xml += "<MaxReturned>" + maxReturned + "</MaxReturned>";
		xml += modifiedDateFilterXml();
		xml += txnDateFilterXml();
		// Time tracking filters entities through TimeTrackingEntityFilter and has no name or
		// reference-number filters.
		if (!entityFullName.equals(""))
			xml += "<TimeTrackingEntityFilter><FullName>" + XmlSerializer.escapeXml(entityFullName) +
				"</FullName></TimeTrackingEntityFilter>";
		if (!entityListId.equals(""))
			xml += "<TimeTrackingEntityFilter><ListID>" + XmlSerializer.escapeXml(entityListId) +
				"</ListID></TimeTrackingEntityFilter>";
		return xml;
	}

	/**
	 * Gets the NameFilter structure.
     * @return NameFilter xml request.
	 */
    private String nameFilterXml() throws QbException2 {
		String xml = "";
		if (maxReturned != 0)
			xml += "<MaxReturned>" + maxReturned + "</MaxReturned>";
		// An activeStatus of 0 writes no ActiveStatus element.
		if (activeStatus == activeOnly)
			xml += "<ActiveStatus>ActiveOnly</ActiveStatus>";
		if (activeStatus == inactiveOnly)
			xml += "<ActiveStatus>InactiveOnly</ActiveStatus>";
		if (activeStatus == activeAll)
			xml += "<ActiveStatus>All</ActiveStatus>";
		// For list queries the modified dates are written as separate elements, not wrapped in
		// ModifiedDateRangeFilter as transaction queries do.
		if (!fromModifiedDate.equals(""))
			xml += "<FromModifiedDate>" + fromModifiedDate + "</FromModifiedDate>";
		if (!toModifiedDate.equals(""))
			xml += "<ToModifiedDate>" + toModifiedDate + "</ToModifiedDate>";

		// Only one name filter is sent. Precedence is Contains, then StartsWith, then EndsWith,
		// then the from/to range.
		if (!nameContains.equals(""))
			xml += "<NameFilter><MatchCriterion>Contains</MatchCriterion><Name>" +
				XmlSerializer.escapeXml(nameContains) + "</Name></NameFilter>";
		else if (!nameStartsWith.equals(""))
			xml += "<NameFilter><MatchCriterion>StartsWith</MatchCriterion><Name>" +
				XmlSerializer.escapeXml(nameStartsWith) + "</Name></NameFilter>";
		else if (!nameEndsWith.equals(""))
			xml += "<NameFilter><MatchCriterion>EndsWith</MatchCriterion><Name>" +
				XmlSerializer.escapeXml(nameEndsWith) + "</Name></NameFilter>";
		else if (!fromName.equals("") || !toName.equals("")) {
			xml += "<NameRangeFilter>";
			if (!fromName.equals(""))
				xml += "<FromName>" + XmlSerializer.escapeXml(fromName) + "</FromName>";
			if (!toName.equals(""))
				xml += "<ToName>" + XmlSerializer.escapeXml(toName) + "</ToName>";
			xml += "</NameRangeFilter>";
		}

		// Balance filters apply only to customer and vendor queries. Because 0 means unset, a
		// bound of exactly 0 can't be requested, and setting both bounds throws 501.
		if (queryType == customer || queryType == vendor) {
			if (minTotalBalance != 0 && maxTotalBalance != 0)
				throw new QbException(501, "Only one of TotalBalanceMinimum and " +
					"TotalBalanceMaximum may be specified");
			if (minTotalBalance != 0)
				xml += "<TotalBalanceFilter><Operator>GreaterThanEqual</Operator>" +
					"<Amount>" + formatAmount(minTotalBalance) + "</Amount></TotalBalanceFilter>";
			if (maxTotalBalance != 0)
				xml += "<TotalBalanceFilter><Operator>LessThanEqual</Operator><Amount>" +
					formatAmount(maxTotalBalance) + "</Amount></TotalBalanceFilter>";
		}
		return xml;
	}

	/**
	 * Gets the RefNumberFilter structure.
     * @return RefNumberFilter xml request.
	 */
    private String refNumberFilterXml() throws QbException2 {
	    String xml = "";
		// A non-empty refNumber returns early, so MaxReturned, the date, entity, account, range
		// and paid filters are all left out.
		if (!refNumber.equals("")) {
			// A case-sensitive reference number needs version 4.0 or later. With a lower version
			// this throws 752 before any XML is returned.
			if (refNumberCaseSensitive && !supportsVersion("4.0"))
				throw new QbException(752, "QBXMLVersion must be 4.0 or greater to use case-sensitive reference numbers.");
			xml += refNumberCaseSensitive ? "<RefNumberCaseSensitive>" : "<RefNumber>";
			xml += XmlSerializer.escapeXml(refNumber);
			xml += refNumberCaseSensitive ? "</RefNumberCaseSensitive>" : "</RefNumber>";
			if (!hasSessionTicket())
				xml += "<IncludeLineItems>" + (includeLineItems ? "true" : "false") + "</IncludeLineItems>";
			if (includeLinkedTxns)
				xml += "<IncludeLinkedTxns>true</IncludeLinkedTxns>";
			return xml;
		}

		if (maxReturned != 0)
			xml += "<MaxReturned>" + maxReturned + "</MaxReturned>";
		xml += modifiedDateFilterXml();
		xml += txnDateFilterXml();

		// setEntityFullName and setEntityListId clear each other, so normally only one of the two
		// filters below is written.
		if (!entityFullName.equals("")) {
			if (findWithChildren)
				xml += "<EntityFilter><FullNameWithChildren>" + XmlSerializer.escapeXml(entityFullName) +
					"</FullNameWithChildren></EntityFilter>";
			else
				xml += "<EntityFilter><FullName>" + XmlSerializer.escapeXml(entityFullName) + "</FullName></EntityFilter>";
		}
		if (!entityListId.equals("")) {
			// Filtering by ListID needs version 2.0 or later. The check runs only when a ListID is
			// set.
			if (!supportsVersion("2.0"))
				throw new QbException(752, "QBXMLVersion must be 2.0 or greater to search by EntityId.");
			if (findWithChildren)
				xml += "<EntityFilter><ListIDWithChildren>" + XmlSerializer.escapeXml(entityListId) +
					"</ListIDWithChildren></EntityFilter>";
			else
				xml += "<EntityFilter><ListID>" + XmlSerializer.escapeXml(entityListId) + "</ListID></EntityFilter>";
		}
		if (!accountFullName.equals(""))
			xml += "<AccountFilter><FullName>" + XmlSerializer.escapeXml(accountFullName) + "</FullName></AccountFilter>";
		// Reference filters follow the same precedence as names: Contains, StartsWith, EndsWith,
		// then the range.
		if (!refNumberContains.equals(""))
			xml += "<RefNumberFilter><MatchCriterion>Contains</MatchCriterion><RefNumber>" + XmlSerializer.escapeXml(refNumberContains) + "</RefNumber></RefNumberFilter>";
		else if (!refNumberStartsWith.equals(""))
			xml += "<RefNumberFilter><MatchCriterion>StartsWith</MatchCriterion><RefNumber>" + XmlSerializer.escapeXml(refNumberStartsWith) + "</RefNumber></RefNumberFilter>";
		else if (!refNumberEndsWith.equals(""))
			xml += "<RefNumberFilter><MatchCriterion>EndsWith</MatchCriterion><RefNumber>" + XmlSerializer.escapeXml(refNumberEndsWith) + "</RefNumber></RefNumberFilter>";
		else if (!fromRefNumber.equals("") || !toRefNumber.equals("")) {
			xml += "<RefNumberRangeFilter>";
			if (!fromRefNumber.equals(""))
				xml += "<FromRefNumber>" + XmlSerializer.escapeXml(fromRefNumber) + "</FromRefNumber>";
			if (!toRefNumber.equals(""))
				xml += "<ToRefNumber>" + XmlSerializer.escapeXml(toRefNumber) + "</ToRefNumber>";
			xml += "</RefNumberRangeFilter>";
		}

		// PaidStatus is written only for invoice and bill. Both 0 and paidStatusAll write nothing.
		if (queryType == invoice || queryType == bill) {
			if (paidStatus == paidStatusPaidOnly)
				xml += "<PaidStatus>PaidOnly</PaidStatus>";
			if (paidStatus == paidStatusNotPaidOnly)
				xml += "<PaidStatus>NotPaidOnly</PaidStatus>";
		}

		// IncludeLineItems is left out when a session ticket is present.
		if (!hasSessionTicket())
			xml += "<IncludeLineItems>" + (includeLineItems ? "true" : "false") + "</IncludeLineItems>";
		if (includeLinkedTxns)
			xml += "<IncludeLinkedTxns>true</IncludeLinkedTxns>";
		return xml;
	}

	/**
	 * Parses the query response.
     * @param response xml response of the query request.
	 */
    private void parseResponse(String response) throws QbException2 {
		var handler = new XmlEventHandler() {
			public boolean signonMode = false;
			public String responseElementName;
			public XmlReader reader;
			public String requestXml;
			private int depth = 0;
			public String errorMessage;
			public Vector results = new Vector();
			public Vector ids = new Vector();
			public String iteratorId = "";
			public int remainingCount = 0;

			public boolean awaitingRecord;
			public boolean recording;
			public boolean expectingId;
			public boolean readingId;
			public ByteArrayBuilder buffer;

			private QbException2 pendingError;

			public byte openBracket = '<';
			public byte closeBracket = '>';
			public byte slash = '/';

			//!() Check to see if name matches the expected response element.
			public boolean matchesElement(String name) {
                if (responseElementName.equals(name))
					return true;
                // For item queries any element named Item...Ret counts as a record, for example
                // ItemServiceRet or ItemGroupRet.
                if (responseElementName.equals("Item*Ret"))
                    return name.startsWith("Item") && name.endsWith("Ret");
                return false;
			}

			public void onAttributeSet(String uri, String localName, String qName, boolean bool) {
				depth++;

				// The iterator attributes are read from the XxxQueryRs element, which follows the
				// sign-on response when a session ticket is used. A missing or unparsable attribute
				// falls back to "" or 0.
				if (localName.endsWith("QueryRs")) {
					try {
						iteratorId = reader.getAttribute("iteratorID");
					} catch (Exception ignored) {
						iteratorId = "";
					}
					try {
						remainingCount = Integer.parseInt(reader.getAttribute("iteratorRemainingCount"));
					} catch (Exception ignored) {
						remainingCount = 0;
					}
                }

				// A record starts at the first element whose name matches the response element.
				// The buffer rebuilds tags from names alone, so attributes are dropped and the
				// stored XML holds only element names and text.
				if (awaitingRecord) {
					if (matchesElement(localName)) {
						buffer = new ByteArrayBuilder();
						awaitingRecord = false;
						recording = true;
						expectingId = true;
						readingId = false;
						buffer.write(new byte[] {openBracket});
						buffer.append(localName.getBytes());
						buffer.writeByte(closeBracket);
                    }
				} else if (recording) {
					// Only the first TxnID or ListID opened inside a record is taken as its id.
					// Clearing expectingId stops later, nested ListIDs from replacing it.
					if (expectingId && localName != null &&
							(localName.equals("TxnID") || localName.equals("ListID"))) {
						expectingId = false;
						readingId = true;
                    }
					buffer.writeByte(openBracket);
					buffer.append(localName.getBytes());
					buffer.writeByte(closeBracket);
                }
            }

			public void onAttribute(String value) {
			}

			public void onText(byte[] data) {
				if (recording)
					buffer.append(data);
				// The id comes from the first text chunk after the ID element opens. readingId is
				// cleared at once, so later text is kept in the buffer but not added to ids.
				if (readingId) {
					ids.add(EncodingUtil.bytesToString(data));
					readingId = false;
                }
            }

			public void onEntity(String value) {
			}

			public void onValue(String name, String value) {
			}

			public void onPair(String name, String value) {
			}

			public void onText(String value) {
			}

			public void onElement(String uri, String localName, String qName, boolean bool) {
				if (recording) {
					buffer.writeByte(openBracket);
					buffer.writeByte(slash);
					buffer.append(localName.getBytes());
					buffer.writeByte(closeBracket);

					if (matchesElement(localName)) {
						// If the record closes while still waiting for ID text, the record is
						// still added to results but not to ids. The error is held and thrown only
						// after the whole document has been parsed.
						if (readingId)
							pendingError = new QbException(901, "Internal Error: Failed to find ID." + "");
						results.add(buffer.toString());
						awaitingRecord = true;
						recording = false;
                    }
                }
            }

			public void onStartElement(String localName) {
			}

			public void onError(int localValue, String errorMessage) {
			}

			public void onListItems(String str, String[] arrStr) {
			}

			public void onEndElement(String value) {
            }

			public int checkPosition(int value) throws Exception {
				if (value == -1)
					throw new Exception("Failure to parse string.");
                return value;
            }

			//!() parse the received result xml string response for errors.
			private int parseStatus(String response, String messageSet) throws Exception {
				int status = 0;

                // The search is chained: find the message set, then (outside the sign-on set) the
                // first QueryRs after it, then the first statusCode after that, so a statusCode on
                // an earlier element is never read.
                int pos = checkPosition(response.indexOf(messageSet));
                if (!messageSet.equals("SignonMsgsRs"))
                    pos = checkPosition(response.indexOf("QueryRs", pos));
                // The offset 12 is the length of the text statusCode=" so pos lands on the first
                // digit of the code; the same holds for 15 and statusMessage=" below.
                pos = checkPosition(response.indexOf("statusCode=\"", pos)) + 12;

				String statusCode = response.substring(pos, checkPosition(response.indexOf("\"", pos)));
				if (!statusCode.equals("0")) {
					status = Integer.parseInt(statusCode);

					pos = checkPosition(response.indexOf("statusMessage=\"", pos)) + 15;
					errorMessage = response.substring(pos, checkPosition(response.indexOf("\"", pos)));
					errorMessage = XmlSerializer.unescapeXml(errorMessage);
				}
				return status;
			}

			//!() parse the received result xml string response.
            public int parseDocument(String inputXml, String fieldName) throws QbException2 {
				int status = 0;

				try {
					requestXml = inputXml;
					// The record name is fixed per parse, so the same handler could not collect
					// two record types in one document.
					responseElementName = fieldName;

					// Record state is reset before each parse, so the handler starts out waiting
					// for the first record.
					awaitingRecord = true;
					recording = false;
					depth = 0;
					iteratorId = "";
					remainingCount = 0;

					// Only the first 1000 characters are scanned for status, so a statusCode
					// placed further in makes checkPosition throw, which surfaces as error 901.
					String checkStr = (inputXml.length() > 1000) ? inputXml.substring(0, 1000) : inputXml;

					// In signon mode the signon status is checked first, and the query status is
					// read only when the signon status is 0.
					if (signonMode)
						status = parseStatus(checkStr, "SignonMsgsRs");
					if (status == 0)
						status = parseStatus(checkStr, "QBXMLMsgsRs");
				} catch (Exception e) {
				    // Any failure while scanning the status, including an unparsable code, is
				    // reported as 901.
				    throw new QbException(901, "XML Parser Error in Search.","");
				}
				if (status != 0)
					return status;

				pendingError = null;

				reader = new XmlReader(this, this);
				reader.setValidate(false);
				reader.rawBytes = true;
				reader.parse(inputXml);

				// The pending error is thrown before parseResponse copies the results into the
				// fields, so a failed parse leaves the earlier results in place.
				if (pendingError != null)
					throw pendingError;
				return 0;
			}
		};

		// The parser checks the signon status only when a session ticket is in use.
		handler.signonMode = hasSessionTicket();

		int status = handler.parseDocument(response, responseElementName());
		// Codes 0 and 1 both fall through and replace the result lists. With code 1 the document
		// is never walked, so the lists come back empty. Codes above 1 are thrown through
		// mapWarning and leave the previous results in place.
		if (status > 1)
			throw mapWarning(status, handler.errorMessage, 4);

		resultIds = handler.ids;
		resultXmlList = handler.results;
		iteratorId = handler.iteratorId;
		remainingCount = handler.remainingCount;
	}

	/**
	 * Gets or sets a configuration setting.
     * @param attr Configuration setting.
     * @return Setting value, or the search request xml for SearchAggregate.
	 */
    public String handleParams(XmlAttribute attr) throws QbException2 {
		if (attr.matchesName("SearchAggregate")) {
			if (attr.valueless) {
				// Reading SearchAggregate builds the request without sending it. It also clears
				// iteratorId and remainingCount, since buildSearchXml resets both.
				return buildSearchXml();
			}
		} else if (attr.matchesName("RefNumberCaseSensitive")) {
			if (attr.valueless) {
				return refNumberCaseSensitive ? "True" : "False";
			} else {
                refNumberCaseSensitive = attr.getBoolean();
			}
		} else if (attr.matchesName("EntityID")) {
			if (attr.valueless) {
				return entityListId;
			} else {
                // Setting EntityID goes through setEntityListId, which clears entityFullName.
                setEntityListId(attr.value);
			}
		} else if (attr.matchesName("IterateResults")) {
			if (attr.valueless) {
				return iterateResults ? "True" : "False";
			} else {
				iterateResults = attr.getBoolean();
			}
		} else if (attr.matchesName("IteratorId")) {
			if (attr.valueless) {
				return iteratorId;
			} else {
				// A stored iteratorId can be put back here to continue an earlier iterator, but
				// remainingCount must also be above 0.
				iteratorId = attr.value;
			}
		} else if (attr.matchesName("FindWithChildren")) {
			if (attr.valueless) {
				return findWithChildren ? "True" : "False";
			} else {
				findWithChildren = attr.getBoolean();
			}
		} else {
			// Any setting not named above is handled by QBConnection.
			return super.handleParams(attr);
		}
		return "";
	}

	/**
	 * Send an iterator continuation request to download following result set.
	 */
	public void getNextResults() throws QbException2 {
		// A continuation needs an earlier search that reported results still remaining.
		if (remainingCount <= 0)
			throw new QbException(201, "No results left to retrieve.");

		if (!supportsVersion("5.0"))
			throw new QbException(752, "QBXMLVersion must be at least 5.0 to use this feature.");

		if (!iterateResults)
			throw new QbException(201, "You must set the IterateResults configuration setting to True to use this feature.");

		if (queryType == noneType)
			throw new QbException(201, "QueryType must be specified prior to search.");

        // The range priceLevel to vendorType covers values 22 to 31, from priceLevel through
        // vendorType.
        if (queryType == employee || queryType == creditCardCredit || queryType == account
				|| (queryType >= priceLevel && queryType <= vendorType))
			throw new QbException(201, "This QueryType does not support Iterator Queries.");

		String xml = buildRequest();

		xml += "<" + requestElementName();
		xml += " iterator=\"Continue\" iteratorID=\"";
		xml += iteratorId + "\">";
		// MaxReturned is always written here. An iterator was started only if maxReturned was
		// above 0 at that time.
		xml += "<MaxReturned>" + maxReturned + "</MaxReturned>";

		if (isTransactionQuery()) {
			// Unlike the first request, IncludeLineItems is written only when it is true.
			if (!hasSessionTicket() && includeLineItems)
				xml += "<IncludeLineItems>true</IncludeLineItems>";
			if (includeLinkedTxns)
				xml += "<IncludeLinkedTxns>true</IncludeLinkedTxns>";
		}

		// On a continuation OwnerID is always sent, without the version, session-ticket and type
		// conditions used by the first request.
		xml += "<OwnerID>0</OwnerID></" + requestElementName() + ">";
		xml += buildRequestEnd();

        String response = sendRawRequest(xml);
		onStatus("Parsing XML Response.");
		parseResponse(response);
	}
}
