package ZalveVik;

/**
 * This controller implements common QuickBooks lists:
 * <ul><li>Class</li><li>CustomerType</li><li>JobType</li><li>PaymentMethod</li><li>PayrollItemWage</li>
 * <li>SalesTaxCode</li><li>ShipMethod</li><li>SalesRep</li><li>VendorType</li></ul>
 */
public class ListEntity extends ListRecord
{
	/**
	 * Codes 1..9 match the cases in getListTypeName and the range accepted by setListType.
	 * TypeUnused (10) falls outside that range.
	 */
	public static final int TypeNotSet = 0;
	public static final int TypeClass = 1;
	public static final int TypeCustomerType = 2;
	public static final int TypeJobType = 3;
	public static final int TypePaymentMethod = 4;
	public static final int TypePayrollItemWage = 5;
	public static final int TypeSalesTaxCode = 6;
	public static final int TypeShipMethod = 7;
	public static final int TypeSalesRep = 8;
	public static final int TypeVendorType = 9;
	public static final int TypeUnused = 10;
	public static final int AltTypeNotSet = 0;
	public static final int AltTypeOne = 1;
	public static final int AltTypeTwo = 2;
	public static final int AltTypeThree = 3;
	public static final int AltTypeFour = 4;
	public static final int AltTypeFive = 5;
	public static final int AltTypeSix = 6;
	public static final int AltTypeSeven = 7;
	public static final int AltTypeEight = 8;
	
	/**
	 * Starts at TypeNotSet. buildXmlBody, sendGet and sendGetByName throw 999 until a type is
	 * chosen.
	 */
	public int listType = 0;
	
	// Common List Default fields
	private StringField listId;
	private StringField timeCreated;
	private StringField timeModified;
	private StringField editSequence;
	private StringField name;
	private StringField fullName;
	private BooleanField active;
	
	// Common List Extended fields
	// Parent applies to the Class, CustomerType, JobType and VendorType lists.
	private ReferenceField parent;
	private IntField sublevel;

	// SalesTaxCode field
	private BooleanField taxable;
	private StringField description;
	
	// SalesRep fields
	private ReferenceField salesRepEntity;
	private StringField initial;
	
	// Payroll Item Wage fields
	private StringField wageType;
	private ReferenceField expenseAccount;
	
	// The following methods retrieve the results for ListEntity requests.
	
	/** Gets the list ID. */
	public String getListId() {return listId.value;}
	public boolean isActive() {return active.value;}
	public String getParentListId() {return parent.listId;}
	public String getParentFullName() {return parent.fullName;}
	public String getNameOrInitial() {
		// SalesRep records expose their initial here, and every other type exposes its name.
		if (listType == TypeSalesRep) return initial.value; else return name.value;
	}
	public String getSalesRepFullName() {return salesRepEntity.fullName;}
	public String getSalesRepListId() {return salesRepEntity.listId;}
	public boolean isTaxable() {return taxable.value;}
	public String getDescription() {return description.value;}
	public String getWageType() {return wageType.value;}
	public String getExpenseAccountFullName() {return expenseAccount.fullName;}
	public String getExpenseAccountListId() {return expenseAccount.listId;}
	
	/**
	 * Constructor.
	 * @param evHand The user program that implements the ListOwner interface.
	 * @param conn The connection passed to the base class.
	 */
	public ListEntity(Object evHand, Object conn)
	{
		super(conn);
		if (evHand instanceof ListOwner) listener = (ListOwner)evHand;
		initFields();
	}
	
	// Creates a dummy structure that will have the attributes set at run time.
	public void initFields()
	{
		// Sized for the fifteen fields appended below.
		fields = new Field[15];
		listId = new StringField(this, "", "Id", "ListID", 2, 0, 2);
		timeCreated = new StringField(this, "", "TimeCreated", "TimeCreated", 2, 2, 0);
		timeModified = new StringField(this, "", "TimeModified", "TimeModified", 2, 2, 0);
		editSequence = new StringField(this, "", "EditSequence", "EditSequence", 2, 0, 2);
		name = new StringField(this, "", "Name", "Name", 0, 2, 2);
		fullName = new StringField(this, "", "FullName", "FullName", 2, 2, 0);
		active = new BooleanField(this,true,"IsActive","IsActive",1,1,2);
		parent = new ReferenceField(this,"","Parent","ParentRef",2,2,2);
		sublevel = new IntField(this,0,"Sublevel","Sublevel",2,2,0);
		taxable = new BooleanField(this, false, "IsTaxable", "IsTaxable", 2, 2, 2);
		description = new StringField(this, "", "Description", "Desc", 2, 2, 2);
		salesRepEntity = new ReferenceField(this, "", "SalesRepEntity", "SalesRepEntityRef", 2, 1, 2);
		initial = new StringField(this, "", "Initial", "Initial", 2, 1, 2);
		wageType = new StringField(this, "", "WageType", "WageType", 2, 2, 2);
		expenseAccount = new ReferenceField(this, "", "ExpenseAccount", "ExpenseAccountRef", 2, 2, 2);
		fieldCount = 0;
		fields[fieldCount++] = listId;
		fields[fieldCount++] = timeCreated;
		fields[fieldCount++] = timeModified;
		fields[fieldCount++] = editSequence;
		fields[fieldCount++] = name;
		fields[fieldCount++] = fullName;
		fields[fieldCount++] = initial;
		fields[fieldCount++] = active;
		fields[fieldCount++] = parent;
		fields[fieldCount++] = wageType;
		fields[fieldCount++] = expenseAccount;
		fields[fieldCount++] = taxable;
		fields[fieldCount++] = description;
		fields[fieldCount++] = salesRepEntity;
		fields[fieldCount++] = sublevel;
	}
	
	/**
	 * Sets which fields are required for the current ListType.
	 * Call this method before building the XML request message.
	 */
	public void setFieldRequirements()
	{
		((Field) name).zeroCode = 0;
		((Field) initial).zeroCode = 2;
		((Field) parent).zeroCode = 2;
		((Field) taxable).zeroCode = 2;
		((Field) description).zeroCode = 2;
		((Field) salesRepEntity).zeroCode = 2;
		((Field) wageType).zeroCode = 2;
		((Field) expenseAccount).zeroCode = 2;
		// Every requirement is first reset to its baseline above. Switching listType therefore
		// never carries over requirements from the previous type.
		switch (listType)
		{
			case (TypeClass):
			case (TypeCustomerType):
			case (TypeJobType):
			case (TypeVendorType):
				((Field) parent).zeroCode = 1;
				break;
			case (TypePayrollItemWage):
				((Field) wageType).zeroCode = 0;
				((Field) expenseAccount).zeroCode = 0;
				break;
			case (TypeSalesTaxCode):
				((Field) taxable).zeroCode = 0;
				((Field) description).zeroCode = 1;
				break;
			case (TypeSalesRep):
				((Field) name).zeroCode = 2;
				((Field) initial).zeroCode = 0;
				((Field) salesRepEntity).zeroCode = 0;
				break;
		}
	}
	// REQUEST METHODS
	/** When updating a list, use this method to set the list permanent QuickBooks ID. */
	public void setListId(String val) throws QbException2 {listId.setValue(val);}
	/** Represents the active status of the given object (Boolean). If the attribute not included, the default is true. */
	public void setActive(boolean val) throws QbException2 {active.setValue(val);}
	/** Sets the parent list ID. */
	public void setParentListId(String val) throws QbException2 {parent.setListId(val);}
	/** Sets the parent full name. */
	public void setParentFullName(String val) throws QbException2 {parent.setFullName(val);}
	/** Sets both the name and the SalesRep initial. */
	public void setNameAndInitial(String val) throws QbException2 {initial.setValue(val); name.setValue(val);}
	/** Sets the full name of the sales rep entity. */
	public void setSalesRepFullName(String val) throws QbException2 {salesRepEntity.setFullName(val);}
	/** Sets the list ID of the sales rep entity. */
	public void setSalesRepListId(String val) throws QbException2 {salesRepEntity.setListId(val);}
	/** Taxable attribute for SalesTaxCode types only. */
	public void setTaxable(boolean val) throws QbException2 {taxable.setValue(val);}
	/** Description text. Use this member for SalesTaxCode types only. */
	public void setDescription(String val) throws QbException2 {description.setValue(val);}
	/** Sets the wage type for PayrollItemWage lists. */
	public void setWageType(String val) throws QbException2 {wageType.setValue(val);}
	/** Sets the list ID of the account to be used for payroll wage. */
	public void setExpenseAccountListId(String val) throws QbException2 {expenseAccount.setListId(val);}
	/** Sets the full name of the account to be used for payroll wage. */
	public void setExpenseAccountFullName(String val) throws QbException2 {expenseAccount.setFullName(val);}
	/** Modification to the list type.
	 * @param val Value from 0 to 9. Refer to the Type constants for description.
	 */
	public void setListType(int val) throws QbException2 {
		// Accepts 0..9, so TypeNotSet (0) is allowed but 10 and above throw 104.
		if (val < 0 || val >= 10) throw new QbException(104, "Illegal value for ListType.");
		listType = val;
	}
	
	/**
	 * An unset or unknown type produces "ERROR: Not Set" as the request element name.
	 */
	public String buildXmlHeader() {return getListTypeName(this.listType);}
	public String getListTypeName(int typ)
	{
		switch (typ)
		{
			case TypeClass: return "Class";
			case TypeCustomerType: return "CustomerType";
			case TypeJobType: return "JobType";
			case TypePaymentMethod: return "PaymentMethod";
			case TypePayrollItemWage: return "PayrollItemWage";
			case TypeSalesTaxCode: return "SalesTaxCode";
			case TypeShipMethod: return "ShipMethod";
			case TypeSalesRep: return "SalesRep";
			case TypeVendorType: return "VendorType";
			case TypeNotSet:
			default:
				return "ERROR: Not Set";
		}
	}
	
	public String buildXmlBody(int code) throws QbException2 {
		// Requirements are refreshed for the current listType before the type and version checks
		// and before the base class builds the body.
		setFieldRequirements();
		if (listType == TypeNotSet) throw new QbException(999, "You must set the ListType before attempting this transaction.");
		if (listType == TypePayrollItemWage && !supportsVersion("2.0"))
			throw new QbException(752, "QBXMLVersion must be 2.0 or greater to add a PayrollItemWage.");
		return super.buildXmlBody(code);
	}
	public void sendGet(String code) throws QbException2 {
		if (listType == TypeNotSet) throw new QbException(999, "You must set the ListType before attempting this transaction.");
		if (listType == TypePayrollItemWage && !supportsVersion("2.0"))
			throw new QbException(752, "QBXMLVersion must be 2.0 or greater for PayrollItemWage.");
		super.sendGet(code);
	}
	public void sendGetByName(String val) throws QbException2 {
		if (listType == TypeNotSet) throw new QbException(999, "You must set the ListType before attempting this transaction.");
		if (listType == TypePayrollItemWage && !supportsVersion("2.0"))
			throw new QbException(752, "QBXMLVersion must be 2.0 or greater for PayrollItemWage.");
		super.sendGetByName(val);
	}
	/**
	 * Returns normally only for SalesRep with version 3.0 or later. Otherwise it throws 999 for
	 * other types or 752 for older versions.
	 */
	public void updateUnsupported() throws QbException2 {
		setFieldRequirements();
		// Only SalesRep lists can be updated.
		if (listType != TypeSalesRep) throw new QbException(999, "Updates only supported for the SalesRep ListType.");
		if (supportsVersion("3.0")) return;
		throw new QbException(752, "QBXMLVersion must be 3.0 or higher to modify SalesReps.");
	}
	
	public void setResponse(String val) throws QbException2 {
		// Check the response for an error before parsing the XML.
		if (val.indexOf("<QBXML>") != -1) val = checkErrorResponse(val, 0);
		// Next, we need to set the ListType from the XML return node.
		XmlReader xmlPtr = new XmlReader(null, this);
		// If reading the root node throws, the response is passed to the base class unchanged and
		// listType keeps its previous value.
		String retNode = "", nodeName;
		try {xmlPtr.setValidate(false); xmlPtr.parse(val); xmlPtr.setPath("/"); retNode = xmlPtr.getElementName();}
		catch (QbException2 ex) {super.setResponse(val); return;} // There's no response to set the ListType.	
		// The response node name will come to us as the root node in the form <listType>Ret.
		int i = retNode.lastIndexOf("Ret");
		// For example, "SalesRepRet" gives "SalesRep". A root name without "Ret" is compared
		// whole.
		if (i != -1) nodeName = retNode.substring(0, i); else nodeName = retNode;
		// Now, loop through the list and set the class level ListType.
		setListType(TypeNotSet);
		// Index 0 maps to "ERROR: Not Set", so only codes 1..9 can match a real root name.
		for (i = 0; i < 10; i++) if (nodeName.equals(getListTypeName(i))) setListType(i);
		super.setResponse(val);
	}
	
	/**
	 * With listType SalesRep this gives "</ListID></SalesRepQueryRq>".
	 */
	public String closeGetTag() {return "</ListID></" + buildXmlHeader() + "QueryRq>";}
	public String closeFullNameQuery() {return "</FullName></" + buildXmlHeader() + "QueryRq>";}
}
