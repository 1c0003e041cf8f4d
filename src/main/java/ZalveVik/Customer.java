/*
 * Models one customer record as a fixed array of 44 typed field objects plus named references to
 * those same objects, so accessors and array-based code share one state. The constructor runs
 * initFields after the superclass constructor, and every accessor relies on that having happened.
 * Most accessors forward to a field's value, setValue or setValueModified. Name parts go through a
 * CompositeName, and card details through a nested CreditCardInfo. setFieldIndex is the one
 * index-based entry point, and it only recognises the contact name.
 */
package ZalveVik;

public class Customer extends ListRecord
{

	/**
	 * These codes must stay equal to the values given to jobStatus.setOption in
	 * initFields, 1 through 6.
	 */
	public static final int JOB_STATUS_NONE = 1;
	public static final int JOB_STATUS_PENDING = 2;
	public static final int JOB_STATUS_AWARDED = 3;
	public static final int JOB_STATUS_IN_PROGRESS = 4;
	public static final int JOB_STATUS_CLOSED = 5;
	public static final int JOB_STATUS_NOT_AWARDED = 6;

	public StringField	listId;
	public StringField	timeCreated;
	public StringField	timeModified;
	public StringField	editSequence;

	public StringField	name;
	public StringField	fullName;
	public StringField	companyName;
	public StringField	salutation;
	public StringField	firstName;
	public StringField	middleName;
	public StringField	lastName;
	public StringField	jobDescription;

    public StringField	notes;

	// Contact info:
	public AddressCore		billingAddress;
	public AddressCore		shippingAddress;
	public StringField	phone;
	public StringField	altPhone;
	public StringField	fax;
	public StringField	email;
	public StringField	separateContact;
	public StringField	altContactName;


	// Financial and terms:
	public ReferenceField		customerType;
	public ReferenceField		terms;
	public ReferenceField		salesRep;
	public ReferenceField		preferredPaymentMethod;

	public ReferenceField		taxCode;
	public ReferenceField		taxItem;
	
	/**
	 * A single slot, 35, in fields, whose six subfields are reached through the card getters and
	 * setters below.
	 */
	public CreditCardInfo creditCardInfo;

	public StringField	resaleNumber;
	public StringField	accountNumber;
	public CurrencyField	nonInclusiveBalance;
	public CurrencyField	openingBalance;
	public CurrencyField	totalBalance;
	public CurrencyField	creditLimit;
	
	public DateField openingBalanceDate;

	public IntField		sublevel;
	public BooleanField	isActive;

	// Job tracking:
	public ReferenceField	parentRef;
	public ReferenceField	priceLevel;

	public EnumField jobStatus;
	public DateField jobStartDate;
	public DateField jobProjectedEndDate;
	public DateField jobEndDate;
	public ReferenceField jobType;

	/**
	 * Set only in initFields; getContactName, setContactName and setFieldIndex all work through
	 * it.
	 */
	public CompositeName			compositeName;

	/**
	 * Returns the bare element name Customer, without angle brackets.
	 */
	public String buildXmlHeader()
	{
	    return "Customer";
	}

	/**
	 * Builds every field object and puts it in a fixed slot. The slot index, not the order of the
	 * statements, sets each field's place in fields, and slots 0 through 43 are each filled
	 * exactly once. Calling this again replaces every field and compositeName with new objects, so
	 * values held before are dropped.
	 */
	public void initFields()
	{
	    // The array size must be the highest slot used, 43, plus one; adding a field means raising
	    // both numbers.
	    fields = new Field[44];
	    fieldCount = 44;

		listId = new StringField( this, "", "Id", "ListID", 2, 0, 2 );
		fields[0] = listId;

		timeCreated = new StringField( this, "", "TimeCreated", "TimeCreated", 2, 2, 0 );
		fields[1] = timeCreated;
		timeModified = new StringField( this, "", "TimeModified", "TimeModified", 2, 2, 0 );
		fields[2] = timeModified;
		editSequence = new StringField( this, "", "EditSequence", "EditSequence", 2, 0, 2, 16 );
		fields[3] = editSequence;

		name = new StringField( this, "", "CustomerName", "Name", 0, 1, 2, 41 );
		fields[4] = name;

		parentRef =
		    new ReferenceField( this, "", "Parent", "ParentRef", 1, 1, 2 );
		// Parent goes into slot 7 before fullName fills slot 5, so statement order and array order
		// differ from here on.
		fields[7] = parentRef;
		((Field) parentRef).filterThree = "3.0";

		fullName = new StringField( this, "", "FullName", "FullName", 2, 2, 0, 209 );
		fields[5] = fullName;

		isActive =
		    new BooleanField( this, true, "IsActive", "IsActive", 1, 1, 2 );
		fields[6] = isActive;
		((Field) isActive).filterThree = "3.0";

		sublevel = new IntField( this, 0, "Sublevel", "Sublevel", 2, 2, 0 );
		fields[8] = sublevel;

		companyName =
		    new StringField( this, "", "CompanyName", "CompanyName", 1, 1, 2, 41 );
		fields[9] = companyName;

		salutation =
		    new StringField( this, "", "Salutation", "Salutation", 1, 1, 2, 15 );
		fields[10] = salutation;

		firstName =
		    new StringField( this, "", "FirstName", "FirstName", 1, 1, 2, 25 );
		fields[11] = firstName;

		middleName =
		    new StringField( this, "", "MiddleInitial", "MiddleName", 1, 1, 2, 25 );
		fields[12] = middleName;

		lastName =
		    new StringField( this, "", "LastName", "LastName", 1, 1, 2, 25 );
		fields[13] = lastName;

		billingAddress =
		    new AddressCore( this, "", "BillingAddress", "BillAddress", 1, 1, 2 );
		fields[14] = billingAddress;

		shippingAddress =
		    new AddressCore( this, "", "ShippingAddress", "ShipAddress", 1, 1, 2 );
		fields[15] = shippingAddress;

		phone = new StringField( this, "", "Phone", "Phone", 1, 1, 2, 21 );
		fields[16] = phone;
		altPhone =
		    new StringField( this, "", "AltPhone", "AltPhone", 1, 1, 2, 21 );
		fields[17] = altPhone;
		fax = new StringField( this, "", "Fax", "Fax", 1, 1, 2, 21 );
		fields[18] = fax;
		email = new StringField( this, "", "Email", "Email", 1, 1, 2, 99 );
		fields[19] = email;

		separateContact =
		    new StringField( this, "", "SeparateContact", "Contact", 1, 1, 2, 41 );
		fields[20] = separateContact;
		altContactName =
		    new StringField( this, "", "AltContactName", "AltContact", 1, 1, 2, 41 );
		fields[21] = altContactName;

		customerType =
		    new ReferenceField( this, "", "CustomerType", "CustomerTypeRef", 1, 1, 2 );
		fields[22] = customerType;
		((Field) customerType).filterThree = "3.0";

		terms = new ReferenceField( this, "", "Terms", "TermsRef", 1, 1, 2 );
		fields[23] = terms;
		((Field) terms).filterThree = "3.0";

		salesRep =
		    new ReferenceField( this, "", "SalesRep", "SalesRepRef", 1, 1, 2 );
		fields[24] = salesRep;
		((Field) salesRep).filterThree = "3.0";

		nonInclusiveBalance =
		    new CurrencyField( this, 0, "NonInclusiveBalance", "Balance", 2, 2, 2 );
		fields[25] = nonInclusiveBalance;
		openingBalance =
		    new CurrencyField( this, 0, "OpeningBalance", "OpenBalance", 1, 2, 2 );
		fields[26] = openingBalance;
		
		openingBalanceDate = new DateField(this, "", "OpeningBalanceDate", "OpenBalanceDate", 1, 2, 2);
		fields[27] = openingBalanceDate;
				
		totalBalance =
		    new CurrencyField( this, 0, "Balance", "TotalBalance", 2, 2, 2 );
		fields[28] = totalBalance;

		taxCode =
		    new ReferenceField( this, "", "TaxCode", "SalesTaxCodeRef", 1, 1, 2 );
		// taxCode carries a second tag string, TaxCodeRef, besides its xml tag SalesTaxCodeRef.
		taxCode.altTag = "TaxCodeRef";
		fields[29] = taxCode;
		((Field) taxCode).filterThree = "3.0";

		taxItem =
		    new ReferenceField( this, "", "TaxItem", "ItemSalesTaxRef", 1, 1, 2 );
		// taxItem and priceLevel are the two fields given the altTag string EXCLUDE.
		taxItem.altTag = "EXCLUDE";
		fields[30] = taxItem;
		((Field) taxItem).filterThree = "3.0";

		resaleNumber =
		    new StringField( this, "", "ResaleNumber", "ResaleNumber", 1, 1, 2, 15 );
		fields[31] = resaleNumber;
		((Field) resaleNumber).filterThree = "3.0";

		accountNumber =
		    new StringField( this, "", "AccountNumber", "AccountNumber", 1, 1, 2,
		                     99 );
		fields[32] = accountNumber;

		creditLimit =
		    new CurrencyField( this, 0, "CreditLimit", "CreditLimit", 1, 2, 2 );
		fields[33] = creditLimit;

		priceLevel = new ReferenceField( this, "", "PriceLevel", "PriceLevelRef", 1, 1, 2 );
		// priceLevel is the only field here given filterOne 4.0 and the only one suppressed when
		// it is created.
		priceLevel.filterOne = "4.0";
		priceLevel.suppress();
		priceLevel.altTag = "EXCLUDE";
		fields[43] = priceLevel;

		jobStatus =
		    new EnumField( this, 0, "JobStatus", "JobStatus", 1, 1, 2, 6 );
		// Each option code pairs with the JOB_STATUS constant of the same name, e.g. InProgress
		// with JOB_STATUS_IN_PROGRESS, 4.
		jobStatus.setOption( "None", 1 );
		jobStatus.setOption( "Pending", 2 );
		jobStatus.setOption( "Awarded", 3 );
		jobStatus.setOption( "InProgress", 4 );
		jobStatus.setOption( "Closed", 5 );
		jobStatus.setOption( "NotAwarded", 6 );
		fields[36] = jobStatus;
		((Field) jobStatus).filterThree = "3.0";

		jobStartDate =
		    new DateField( this, "", "JobStartDate", "JobStartDate", 1, 1, 2 );
		fields[37] = jobStartDate;
		((Field) jobStartDate).filterThree = "3.0";

		jobProjectedEndDate =
		    new DateField( this, "", "JobProjectedEndDate", "JobProjectedEndDate", 1, 1,
		                   2 );
		fields[38] = jobProjectedEndDate;
		((Field) jobProjectedEndDate).filterThree = "3.0";

		jobEndDate =
		    new DateField( this, "", "JobEndDate", "JobEndDate", 1, 1, 2 );
		fields[39] = jobEndDate;
		((Field) jobEndDate).filterThree = "3.0";

		jobDescription =
		    new StringField( this, "", "JobDescription", "JobDesc", 1, 1, 2, 99 );
		fields[40] = jobDescription;
		((Field) jobDescription).filterThree = "3.0";

		jobType =
		    new ReferenceField( this, "", "JobType", "JobTypeRef", 1, 1, 2 );
		fields[41] = jobType;
		((Field) jobType).filterThree = "3.0";


		// The composite name uses separateContact, not name, as its whole-name field. So
		// getContactName returns the contact text when it is set, and setContactName
		// writes into the contact and its parts. It keeps references, so it is built only after
		// all five fields exist.
		compositeName = new CompositeName( separateContact, salutation, firstName,
		                                   middleName, lastName );
		
		// notes, creditCardInfo and preferredPaymentMethod are built after compositeName and go
		// into slots 42, 35 and 34. The job and reference fields get filterThree, but these three
		// get filterOne set to 3.0.
		notes = new StringField( this, "", "Notes", "Notes", 1, 1, 2 );
		
		// Passes this as owner, and CreditCardInfo hands that same owner on to its six subfields.
		creditCardInfo = new CreditCardInfo(this, "CreditCardInfo", "CreditCardInfo", 1, 1, 2);
		preferredPaymentMethod = new ReferenceField(this, "", "PreferredPaymentMethod", "PreferredPaymentMethodRef", 1, 1, 2);
		
		fields[42] = notes;
		fields[34] = preferredPaymentMethod;
		fields[35] = creditCardInfo;
		
		((Field) notes).filterOne = "3.0";
		((Field) preferredPaymentMethod).filterOne = "3.0";
		((Field) creditCardInfo).filterOne = "3.0";
	}
	
	
	/**
	 * listener is set only when listOwner is a LineItemOwner; any other object, null included,
	 * leaves listener as the superclass left it. initFields has to run last so that every field
	 * exists before an accessor is called.
	 */
	public Customer( Object listOwner, Object parent )
	{
		super( parent );
		if ( listOwner instanceof LineItemOwner )
			listener = (LineItemOwner) listOwner;
		initFields();
	}

	/**
	 * Returns separateContact's text when it is non-empty. Otherwise it joins the non-empty
	 * salutation, first and middle parts with single spaces and always appends lastName. E.g. an
	 * empty contact with Dr., Ann, empty and Lee gives Dr. Ann Lee; if all are empty the result is
	 * empty.
	 */
	public String getContactName()
	{
		return compositeName.getFullName();
	}

	public String getListId()
	{
		return listId.value;
	}

	/**
	 * Writes through setValue, as the editSequence, notes and card setters do, while the name,
	 * contact, phone and similar setters use setValueModified.
	 */
	public void setListId( String id ) throws QbException2
	{
		listId.setValue( id );
	}

	public String getAltContactName()
	{
		return altContactName.value;
	}

	public String getCustomerName()
	{
		return name.value;
	}

	public void setCustomerName( String name ) throws QbException2
	{
		// The parameter shadows the field, so this.name is needed to reach the StringField; the
		// phone, fax and email setters follow the same pattern.
		this.name.setValueModified( name );
	}

	public String getCompanyName()
	{
		return companyName.value;
	}

	public void setAltContactName( String contact ) throws QbException2
	{
		altContactName.setValueModified( contact );
	}

	public void setCreditCardNumber(String creditCardNumber) throws QbException2
	{
		// The card setters reach straight into creditCardInfo's subfields, and the string ones
		// call setValue on them.
		creditCardInfo.cardNumber.setValue(creditCardNumber);
	}
	
	/**
	 * The int is written straight into the IntField's value with no setter call and no range
	 * check, so e.g. 13 is stored as given; setExpirationYear works the same way.
	 */
	public void setExpirationMonth(int expMonth) throws QbException2
	{
		((IntField)creditCardInfo.expirationMonth).value = expMonth;
	}
	
	public void setExpirationYear( int expYear ) throws QbException2
	{
		((IntField)creditCardInfo.expirationYear).value = expYear;
	}
	
	public void setCreditCardAddress(String address) throws QbException2
	{
		creditCardInfo.creditCardAddress.setValue(address);
	}
	
	public void setCreditCardPostalCode(String postalCode) throws QbException2 {
		creditCardInfo.creditCardPostalCode.setValue(postalCode);
	}
	
	public void setNameOnCard(String nameOnCard) throws QbException2
	{
		creditCardInfo.nameOnCard.setValue(nameOnCard);
	}
	
	public void setNotes(String notes) throws QbException2
	{
		this.notes.setValue(notes);
	}
	
	public boolean isActive()
	{
		// Reads the BooleanField's value; isActive was constructed with true as its second
		// argument.
		return isActive.value;
	}

	public void setActive( boolean active ) throws QbException2
	{
		isActive.setValueModified( active );
	}
	
	/**
	 * Reference getters read the ReferenceField's fullName or listId directly, while the matching
	 * setters go through setFullName and setListId. The tax code, tax item, customer type, terms
	 * and sales rep accessors below follow the same pattern.
	 */
	public String getParentFullName()
	{
		return parentRef.fullName;
	}

	public void setParentFullName( String parentFullName )
	    throws QbException2
	{
		parentRef.setFullName( parentFullName );
	}

	public String getParentListId()
	{
		return parentRef.listId;
	}

	public void setParentListId( String parentId )
	    throws QbException2
	{
		parentRef.setListId( parentId );
	}

	public void setCompanyName( String name ) throws QbException2
	{
		companyName.setValueModified( name );
	}

	/**
	 * The getter reads through getAddressText, but setBillingAddress hands its string to
	 * setAddressXml, a different AddressCore method; the shipping address pair does the same.
	 */
	public String getBillingAddress()
	{
		return billingAddress.getAddressText();
	}

	public String getShippingAddress()
	{
		return shippingAddress.getAddressText();
	}

	public String getPhone()
	{
		return phone.value;
	}

	public String getAltPhone()
	{
		return altPhone.value;
	}

	public String getFax()
	{
		return fax.value;
	}

	public String getEmail()
	{
		return email.value;
	}
	
	public String getNotes()
	{
		return notes.value;
	}
	
	public String getCreditCardNumber()
	{
		return creditCardInfo.cardNumber.value;
	}
	
	public int getExpirationYear()
	{
		return ((IntField)creditCardInfo.expirationYear).value;
	}
	
	public int getExpirationMonth()
	{
		return ((IntField)creditCardInfo.expirationMonth).value;
	}
	
	public String getCreditCardAddress()
	{
		return creditCardInfo.creditCardAddress.value;
	}
	
	public String getCreditCardPostalCode()
	{
		return creditCardInfo.creditCardPostalCode.value;
	}
	
	public String getNameOnCard()
	{
		return creditCardInfo.nameOnCard.value;
	}
	
	public void setPhone( String phone ) throws QbException2
	{
		this.phone.setValueModified( phone );
	}

	public void setAltPhone( String altPhone ) throws QbException2
	{
		this.altPhone.setValueModified( altPhone );
	}

	public void setFax( String fax ) throws QbException2
	{
		this.fax.setValueModified( fax );
	}

	public void setEmail( String email ) throws QbException2
	{
		this.email.setValueModified( email );
	}

	public void setContactName( String fullName )
	    throws QbException2
	{
		// Marks the contact and the four part fields modified, then parses fullName into them
		// through NameParser, and the contact field keeps the whole input text. E.g. Smith, John
		// Q. gives last Smith, first John, middle Q. and no salutation. Input holding any
		// character other than letters, hyphen, period, comma or space, such as Room 12, fails to
		// parse, so firstName takes the whole string and the other parts become empty.
		compositeName.setNameWithFlags( fullName );
	}

	public void setBillingAddress( String address )
	    throws QbException2
	{
		billingAddress.setAddressXml( address );
	}

	public void setShippingAddress( String address )
	    throws QbException2
	{
		shippingAddress.setAddressXml( address );
	}

	public String getTaxCodeName()
	{
		return taxCode.fullName;
	}

	public String getTaxCodeId()
	{
		return taxCode.listId;
	}
	
	public String getEditSequence()
	{
		return editSequence.value;
	}

	public void setTaxCodeName( String taxCodeName ) throws QbException2
	{
		this.taxCode.setFullName( taxCodeName );
	}

	public void setTaxCodeId( String taxCodeId ) throws QbException2
	{
		this.taxCode.setListId( taxCodeId );
	}
	
	public void setEditSequence( String editSequence ) throws QbException2
	{
		this.editSequence.setValue( editSequence );
	}

	public String getTaxItemName()
	{
		return taxItem.fullName;
	}

	public String getTaxItemId()
	{
		return taxItem.listId;
	}

	public void setTaxItemName( String taxItemName ) throws QbException2
	{
		this.taxItem.setFullName( taxItemName );
	}

	public void setTaxItemId( String taxItemId ) throws QbException2
	{
		this.taxItem.setListId( taxItemId );
	}

	public String getResaleNumber()
	{
		return resaleNumber.value;
	}

	public void setResaleNumber( String resaleNumber ) throws QbException2
	{
		this.resaleNumber.setValueModified( resaleNumber );
	}

	public int getTotalBalance()
	{
		// Reads totalBalance, whose label is Balance but whose xml tag is TotalBalance.
		// nonInclusiveBalance, with xml tag Balance, and openingBalance have no accessor here.
		return totalBalance.getInt();
	}

	public int getCreditLimit()
	{
		return creditLimit.getInt();
	}

	public void setCreditLimit( int creditLimit ) throws QbException2
	{
		// Goes through the CurrencyField's setIntValue rather than writing a value field, unlike
		// the expiration setters.
		this.creditLimit.setIntValue( creditLimit );
	}

	public String getAccountNumber()
	{
		return accountNumber.value;
	}

	public void setAccountNumber( String accountNumber ) throws QbException2
	{
		this.accountNumber.setValueModified( accountNumber );
	}

	public String getCustomerTypeName()
	{
		return customerType.fullName;
	}

	public String getCustomerTypeId()
	{
		return customerType.listId;
	}

	public void setCustomerTypeName( String customerTypeName ) throws QbException2
	{
		this.customerType.setFullName( customerTypeName );
	}

	public void setCustomerTypeId( String customerTypeId ) throws QbException2
	{
		this.customerType.setListId( customerTypeId );
	}

	public String getTermsName()
	{
		return terms.fullName;
	}

	public String getTermsId()
	{
		return terms.listId;
	}

	public void setTermsName( String termsName ) throws QbException2
	{
		this.terms.setFullName( termsName );
	}

	public void setTermsId( String termsId ) throws QbException2
	{
		this.terms.setListId( termsId );
	}

	public String getSalesRepName()
	{
		return salesRep.fullName;
	}

	public String getSalesRepId()
	{
		return salesRep.listId;
	}

	public void setSalesRepName( String salesRepName ) throws QbException2
	{
		this.salesRep.setFullName( salesRepName );
	}

	public void setSalesRepId( String salesRepId ) throws QbException2
	{
		this.salesRep.setListId( salesRepId );
	}

	public void setFieldIndex( int index, int flags ) throws QbException2
	{
		// Only index -1 is recognised, and it applies flags to the contact field and all four name
		// parts through setNameFlags. Any other index, 0 included, throws QbException with code
		// 902 and the index in the message, e.g. Invalid field index 5.
		switch (index)
		{
			// -1 selects the composite contact name rather than a slot in fields.
			case -1:
				compositeName.setNameFlags( flags );
				break;
			default:
				throw new QbException( 902, "Invalid field index " + String.valueOf(index));
		}
	}

}
