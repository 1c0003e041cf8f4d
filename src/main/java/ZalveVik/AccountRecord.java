/*
 * Describes one account entry as twenty typed fields that initFields builds and registers, and the
 * constructor runs it right after the superclass constructor. Each typed field is a named member
 * and also sits in the inherited fields array, so the getters and setters here and the generic
 * superclass code work on the same objects. The account type is an enum field whose option names
 * map to the SLOT constants. After parsing, onXmlParsed turns the catch-all option back into
 * SLOT_0 and raises a warning. Update is rejected through updateUnsupported.
 */
package ZalveVik;

/**
 * Account list record; its fields array has 20 entries, indexes 0 to 19, in the order assigned in
 * initFields.
 */
public class AccountRecord extends ListRecord {
	public static final int SLOT_0 = 0; // No value.
	/**
	 * SLOT_1 to SLOT_17 are the option indexes bound to account type names in initFields.
	 */
	public static final int SLOT_1 = 1;
	public static final int SLOT_2 = 2;
	public static final int SLOT_3 = 3;
	public static final int SLOT_4 = 4;
	public static final int SLOT_5 = 5;
	public static final int SLOT_6 = 6;
	public static final int SLOT_7 = 7;
	public static final int SLOT_8 = 8;
	public static final int SLOT_9 = 9;
	public static final int SLOT_10 = 10;
	public static final int SLOT_11 = 11;
	public static final int SLOT_12 = 12;
	public static final int SLOT_13 = 13;
	public static final int SLOT_14 = 14;
	public static final int SLOT_15 = 15;
	public static final int SLOT_16 = 16;
	public static final int SLOT_17 = 17;
	public static final int SLOT_18 = 18;
	public StringField idField;
	public StringField timeCreated;
	public StringField timeModified;
	public StringField editSequence;
	public StringField accountName;
	public StringField fullName;
	public BooleanField active5;
	public ReferenceField parent;
	public IntField sublevel;
	public EnumField accountType;
	public StringField specialAccountType;
	public StringField accountNumber;
	public StringField bankNumber;
	public StringField description;
	public CurrencyField nonInclusiveBalance;
	public CurrencyField totalBalance;
	public StringField taxLineInfo;
	public StringField cashFlowClassification;
	public CurrencyField openingBalance;
	public DateField openingBalanceDate;

	/**
	 * Element name that ListRecord splices into request tags, e.g. AccountQueryRq or ListDelType
	 * Account.
	 */
	public String buildXmlHeader() {
		return "Account";
	}

	/**
	 * Must run before any accessor is used, because every typed field is null until then. It
	 * creates each field with this record as owner, binds the account type option names, and then
	 * fills the array slot by slot. fieldCount is kept equal to the array length.
	 */
	public void initFields() {
		super.fields = new Field[19 + 1]; // Last index.
		super.fieldCount = 19 + 1;
		idField = new StringField(this, "", "Id", "ListID", 2, 2, 0);
		timeCreated = new StringField(this, "", "TimeCreated", "TimeCreated",
				2, 2, 0);
		timeModified = new StringField(this, "", "TimeModified", "TimeModified",
				2, 2, 0);
		editSequence = new StringField(this, "", "EditSequence",
				"EditSequence", 2, 2, 0, 16);
		accountName = new StringField(this, "", "AccountName", "Name", 0,
				2, 2, 31);
		fullName = new StringField(this, "", "FullName", "FullName",
				2, 2, 0, 159);
		active5 = new BooleanField(this, true, "IsActive", "IsActive", 1,
				2, 2);
		parent = new ReferenceField(this, "", "Parent", "ParentRef", 1,
				2, 2);
		sublevel = new IntField(this, 0, "Sublevel", "Sublevel", 2,
				2, 0);
		// Starts at SLOT_0, the no-value index, until a type is set or parsed.
		accountType = new EnumField(this, SLOT_0, "AccountType", "AccountType",
				0, 2, 2, 17);
		specialAccountType = new StringField(this, "", "SpecialAccountType",
				"SpecialAccountType", 2, 2, 2);
		accountNumber = new StringField(this, "", "AccountNumber",
				"AccountNumber", 1, 2, 2, 7);
		bankNumber = new StringField(this, "", "BankNumber", "BankNumber",
				1, 2, 2, 25);
		description = new StringField(this, "", "Description", "Desc", 1,
				2, 2, 200);
		nonInclusiveBalance = new CurrencyField(this, 0, "NonInclusiveBalance",
				"Balance", 2, 2, 0);
		totalBalance = new CurrencyField(this, 0, "Balance", "TotalBalance",
				2, 2, 0);
		taxLineInfo = new StringField(this, "", "TaxLineInfo",
				"TaxLineInfoRet", 2, 2, 0);
		cashFlowClassification = new StringField(this, "",
				"CashFlowClassification", "CashFlowClassification",
				2, 2, 0);
		openingBalance = new CurrencyField(this, 0, "OpeningBalance",
				"OpenBalance", 1, 2, 2);
		openingBalanceDate = new DateField(this, "", "OpeningBalanceDate",
				"OpenBalanceDate", 1, 2, 2);
		// Option indexes 1 to 17 follow the SLOT constants one to one; no name is bound to SLOT_0.
		accountType.setOption("AccountsPayable", SLOT_1);
		accountType.setOption("AccountsReceivable", SLOT_2);
		accountType.setOption("Bank", SLOT_3);
		accountType.setOption("CostOfGoodsSold", SLOT_4);
		accountType.setOption("CreditCard", SLOT_5);
		accountType.setOption("Equity", SLOT_6);
		accountType.setOption("Expense", SLOT_7);
		accountType.setOption("FixedAsset", SLOT_8);
		accountType.setOption("Income", SLOT_9);
		accountType.setOption("LongTermLiability", SLOT_10);
		accountType.setOption("OtherAsset", SLOT_11);
		accountType.setOption("OtherCurrentAsset", SLOT_12);
		accountType.setOption("OtherCurrentLiability", SLOT_13);
		accountType.setOption("OtherExpense", SLOT_14);
		accountType.setOption("OtherIncome", SLOT_15);
		accountType.setOption("NonPosting", SLOT_16);
		accountType.setOption("???", SLOT_17); // Catch-all for undocumented types.
		// Array positions follow the declaration order of the members above.
		super.fields[0] = idField;
		super.fields[1] = timeCreated;
		super.fields[2] = timeModified;
		super.fields[3] = editSequence;
		super.fields[4] = accountName;
		super.fields[5] = fullName;
		super.fields[6] = active5;
		super.fields[7] = parent;
		super.fields[8] = sublevel;
		super.fields[9] = accountType;
		super.fields[10] = specialAccountType;
		super.fields[11] = accountNumber;
		super.fields[12] = bankNumber;
		super.fields[13] = description;
		super.fields[14] = nonInclusiveBalance;
		super.fields[15] = totalBalance;
		super.fields[16] = taxLineInfo;
		super.fields[17] = cashFlowClassification;
		super.fields[18] = openingBalance;
		super.fields[19] = openingBalanceDate;
	}

	/**
	 * Fields exist once construction returns, since initFields runs after super. The listener is
	 * replaced only when reference is a QbxmlRequest; any other object, including null, leaves it
	 * unchanged.
	 */
	public AccountRecord(Object reference, Object connection) {
		super(connection);

		if (reference instanceof QbxmlRequest) {
			listener = (QbxmlRequest) reference;
		}

		initFields();
	}

	public String getEditSequence() {
		return editSequence.value;
	}

	/**
	 * Calls setValue, unlike the string setters below, which call setValueModified.
	 */
	public void setEditSequence(String edit_) throws QbException2 {
		editSequence.setValue(edit_);
	}

	public String getListId() {
		return idField.value;
	}

	public boolean isActive() {
		return active5.value;
	}

	public void setActive(boolean active) throws QbException2 {
		active5.setValueModified(active);
	}

	/**
	 * The parent's full name; getParentListId gives the parent's list id.
	 */
	public String getParentFullName() {
		return parent.fullName;
	}

	/**
	 * Full name and list id are two ways to name the same parent, and both are stored in one
	 * ReferenceField.
	 */
	public void setParentFullName(String fullName_) throws QbException2 {
		parent.setFullName(fullName_);
	}

	public String getParentListId() {
		return parent.listId;
	}

	public void setParentListId(String listId_) throws QbException2 {
		parent.setListId(listId_);
	}

	public String getAccountName() {
		return accountName.value;
	}

	public void setAccountName(String name_) throws QbException2 {
		accountName.setValueModified(name_);
	}

	public String getAccountNumber() {
		return accountNumber.value;
	}

	public void setAccountNumber(String number) throws QbException2 {
		accountNumber.setValueModified(number);
	}

	public String getBankNumber() {
		return bankNumber.value;
	}

	public void setBankNumber(String number) throws QbException2 {
		bankNumber.setValueModified(number);
	}

	/**
	 * Converted through getInt, so the caller gets an int rather than the field's text.
	 */
	public int getTotalBalance() {
		return totalBalance.getInt();
	}

	public int getOpeningBalance() {
		return openingBalance.getInt();
	}

	public void setOpeningBalance(int balance) throws QbException2 {
		openingBalance.setIntValue(balance);
	}

	public String getOpeningBalanceDate() {
		return openingBalanceDate.value;
	}

	public void setOpeningBalanceDate(String date) throws QbException2 {
		openingBalanceDate.setValueModified(date);
	}

	public String getDescription() {
		return description.value;
	}

	public void setDescription(String desc) throws QbException2 {
		description.setValueModified(desc);
	}

	public int getAccountType() {
		// Reads the option index through the IntField view of the enum field; SLOT_0 means no type
		// is set.
		return ((IntField) accountType).value;
	}

	/**
	 * Takes an option index, e.g. SLOT_3 for Bank, not an option name.
	 */
	public void setAccountType(int type) throws QbException2 {
		accountType.setIndex(type);
	}

	public void updateUnsupported() throws QbException2 {
		// Always throws code 421, so accounts cannot be updated through this record; the
		// ListRecord version does nothing.
		throw new QbException(421, "Update is not supported for this component.");
	}

	/**
	 * Runs after a response is parsed. Example: if the parsed type landed on SLOT_17, the '???'
	 * option, a warning with code 104 is raised and the type becomes SLOT_0, so getAccountType
	 * returns 0 instead of 17.
	 */
	public void onXmlParsed(String errorResponse) throws QbException2 {
		if (getAccountType() == SLOT_17) {
			onWarning(104, "QuickBooks has returned an undocumented Account Type.");
			setAccountType(SLOT_0);
		}
	}
}
