/*
 * Models a vendor list record. initFields builds 29 field objects and places them in fields; notes
 * is created last but goes into slot 20. The getters and setters read or change those objects
 * directly. The contact name is held by nameBuilder across the contact, salutation, first, middle
 * and last name fields, and setFieldIndex(-1, flags) supplies its flags. The isEligibleFor1099
 * flag drives two checks: onBuildFields demands a changed address, and getSpecialField sets the
 * usage of the address and tax identity slots.
 */
package ZalveVik;

public class Vendor extends ListRecord {

		public CompositeName nameBuilder;
		public StringField vendorListIdRef;
		public StringField timeCreated;
		public StringField timeModified;
		public StringField editSequence;
		public StringField vendorName;
		public BooleanField isActive;
		public StringField companyName;
		public StringField salutation;
		public StringField firstName;
		public StringField middleName;
		public StringField lastName;
		public AddressCore address;
		public StringField phone;
		public StringField altPhone;
		public StringField fax;
		public StringField email;
		public StringField contact;
		public StringField altContact;
		public StringField nameOnCheck;
		public StringField accountNumber;
		public StringField notes;
		public ReferenceField vendorType;
		public ReferenceField terms;
		public CurrencyField creditLimit;
		public DateProperty taxIdentity;
		public BooleanField isEligibleFor1099;
		public CurrencyField balance;
		public CurrencyField openingBalance;
		public DateField openingBalanceDate;
		
				@Override
				public String buildXmlHeader() {
					return "Vendor";
				}

				@Override
				public void initFields() {

					// Each slot from 0 to 28 is filled exactly once. getSpecialField refers to
					// slot 11 (address) and slot 24 (taxIdentity), so any reordering must update
					// it too.
					fields=new Field[29];
					fieldCount=29;
					
					vendorListIdRef = new StringField(this, "", "Id","ListID",2,0,2);
					timeCreated = new StringField(this, "", "TimeCreated","TimeCreated",2,2,0);
					timeModified = new StringField(this, "", "TimeModified","TimeModified",2,2,0);
					editSequence = new StringField(this, "", "EditSequence","EditSequence",2,0,2,16);
					vendorName = new StringField(this, "", "VendorName","Name",0,1,2,41);
					isActive = new BooleanField(this, true, "IsActive","IsActive",1,1,2);
					companyName = new StringField(this, "", "CompanyName","CompanyName",1,1,2,41);
					salutation = new StringField(this, "", "Salutation","Salutation",1,1,2,15);
					firstName = new StringField(this, "", "FirstName","FirstName",1,1,2,25);
					middleName = new StringField(this, "", "MiddleInitial","MiddleName",1,1,2,5);
					lastName = new StringField(this, "", "LastName","LastName",1,1,2,25);
					// address, and taxIdentity below, use set flag 3; like the customer and
					// service item in TimeTracking, their usage is resolved at run time by
					// getSpecialField.
					address = new AddressCore(this, "", "Address","VendorAddress",3,1,2);
					phone = new StringField(this, "", "Phone","Phone",1,1,2,21);
					altPhone = new StringField(this, "", "AltPhone","AltPhone",1,1,2,21);
					fax = new StringField(this, "", "Fax","Fax",1,1,2,21);
					email = new StringField(this, "", "Email","Email",1,1,2,99);
					contact = new StringField(this, "", "SeparateContact","Contact",1,1,2,41);
					altContact = new StringField(this, "", "AltContactName","AltContact",1,1,2,41);
					nameOnCheck = new StringField(this, "", "NameOnCheck","NameOnCheck",1,1,2,41);
					accountNumber = new StringField(this, "", "AccountNumber","AccountNumber",1,1,2,99);
					vendorType = new ReferenceField(this, "","VendorType","VendorTypeRef",1,1,2);
					terms = new ReferenceField(this, "", "Terms","TermsRef",1,1,2);
					creditLimit = new CurrencyField(this, 0, "CreditLimit","CreditLimit",1,1,2);
					taxIdentity = new DateProperty(this, "","TaxIdentity","VendorTaxIdent",3,1,2);
					isEligibleFor1099 = new BooleanField(this, false, "EligibleFor1099","IsVendorEligibleFor1099",1,1,2);
					balance = new CurrencyField(this, 0, "Balance","Balance",2,2,2);
					openingBalance = new CurrencyField(this, 0, "OpeningBalance","OpenBalance",1,2,2);
					openingBalanceDate = new DateField(this, "", "OpeningBalanceDate","OpenBalanceDate",1,2,2);
					// notes is the one StringField here created without a length argument; it is
					// stored in slot 20.
					notes = new StringField(this, "", "Notes","Notes",1,1,2);
					
					// nameBuilder receives the contact, salutation, firstName, middleName and
					// lastName objects, the same ones stored in slots 16 and 7 to 10. It must be
					// built after them because it takes their references.
					nameBuilder = new CompositeName(contact, salutation, firstName, middleName, lastName);

					// these fields are tied to qbXML 3.0
					isActive.filterThree = "3.0";
					vendorType.filterThree = "3.0";
					terms.filterThree = "3.0";
					creditLimit.filterThree = "3.0";
					taxIdentity.filterThree = "3.0";
					isEligibleFor1099.filterThree = "3.0";
					isEligibleFor1099.altTag = "IsVendorEligibleForT4A";

					fields[0] = vendorListIdRef;
					fields[1] = timeCreated; 
					fields[2] = timeModified;
					fields[3] = editSequence;
					fields[4] = vendorName;
					fields[5] = isActive;
					fields[6] = companyName;
					fields[7] = salutation;
					fields[8] = firstName;
					fields[9] = middleName;
					fields[10] = lastName;
					fields[11] = address;
					fields[12] = phone;
					fields[13] = altPhone;
					fields[14] = fax;
					fields[15] = email;
					fields[16] = contact;
					fields[17] = altContact;
					fields[18] = nameOnCheck;
					fields[19] = accountNumber;
					fields[21] = vendorType;
					fields[22] = terms;
					fields[23] = creditLimit;
					fields[24] = taxIdentity;
					fields[25] = isEligibleFor1099;
					fields[26] = balance;
					fields[27] = openingBalance;
					fields[28] = openingBalanceDate;
					// Slot 20 is filled last, but it must still be set, or fields[20] would stay
					// null.
					fields[20] = notes;
				}

				public Vendor(Object userMsgObj, Object qbXMLMsgsRs) {
					super(qbXMLMsgsRs);
					// Only a VendorOwner becomes the listener, and it is set before initFields
					// runs; any other userMsgObj is ignored.
					if (userMsgObj instanceof VendorOwner) {
						super.listener = (VendorOwner)userMsgObj;
					}
					initFields();
				}

				public String getEditSequence() {
					return editSequence.value;
				}

				public String getListId() {
					return vendorListIdRef.value;
				}

				public String getVendorName() {
					return vendorName.value;
				}

				public boolean isActive() {
					return isActive.value;
				}

				public String getCompanyName() {
					return companyName.value;
				}

				public String getContactName() {
					// The contact name is read through nameBuilder rather than from the contact
					// field alone; setContactName writes through the same builder.
					return nameBuilder.getFullName();
				}

				public String getAltContactName() {
					return altContact.value;
				}

				public String getNameOnCheck() {
					return nameOnCheck.value;
				}
				
				public String getAddress(){
					// Returns the address as one value from AddressCore; setAddress takes its
					// input as XML through setAddressXml.
					return address.getValue();
				}
				
				public  String getPhone(){
					return phone.value;
				}
				
				public  String getAltPhone(){
					return altPhone.value;
				}
				
				public  String getFax(){
					return fax.value;
				}
				
				public  String getEmail(){
					return email.value;
				}
				
				public  int getBalanceValue(){
					// Balance and credit limit are exposed as int through getInt;
					// setCreditLimitValue writes the limit back through setIntValue.
					return balance.getInt();
				}
				
				public  String getTaxIdentity(){
					return taxIdentity.value;
				}
				
				public  boolean isEligibleFor1099(){
					return isEligibleFor1099.value;
				}
				
				public  String getAccountNumber(){
					return accountNumber.value;
				}
				
				public  int getCreditLimitValue() {
					return creditLimit.getInt();
				}
				
				public  String getVendorTypeName(){
					return vendorType.fullName;
				}
				
				public  String getVendorTypeId(){
					return vendorType.listId;
				}
				
				public  String getTermsName() {
					return terms.fullName;
				}
				
				public  String getTermsId() {
					return terms.listId;
				}

				public  String getNotes(){
					return notes.value;
				}
				
				public void setListId(String listId) throws QbException2 {
					// setListId and setEditSequence use setValue, while the other simple setters
					// in this class use setValueModified.
					vendorListIdRef.setValue(listId);
				}
				
				public void setEditSequence(String editSequence) throws QbException2 {
					this.editSequence.setValue(editSequence);
				}
				
				public void setVendorName(String name) throws QbException2 {
					this.vendorName.setValueModified(name);
				}
				
				public void setIsActive(boolean isActive) throws QbException2 {
					this.isActive.setValueModified(isActive);
				}
				public void setCompanyName(String name) throws QbException2 {
					this.companyName.setValueModified(name);
				}
				public void setContactName(String contactName) throws QbException2 {
					// Goes through nameBuilder, not a single field, so what getContactName returns
					// also comes from the builder.
					nameBuilder.setNameWithFlags(contactName);
				}
				public void setAltContactName(String altContactName) throws QbException2 {
					altContact.setValueModified(altContactName);
				}
				public void setNameOnCheck(String name) throws QbException2 {
					this.nameOnCheck.setValueModified(name);
				}
				public void setAddress(String address)throws QbException2{
					this.address.setAddressXml(address);
				}
				
				public void setPhone(String phone) throws QbException2{
					this.phone.setValueModified(phone);
				}

				public void setAltPhone(String altPhone) throws QbException2{
					this.altPhone.setValueModified(altPhone);
				}
				
				public void setFax(String fax) throws QbException2{
					this.fax.setValueModified(fax);
				}
				
				public void setEmail(String email) throws QbException2{
					this.email.setValueModified(email);
				}
				
				public void setTaxIdentity(String taxIdentity) throws QbException2{
					this.taxIdentity.setValueModified(taxIdentity);
				}

				public void setEligibleFor1099(boolean eligibleFor1099) throws QbException2{
					// Turning eligibility on makes onBuildFields require a changed address, and
					// makes getSpecialField return 0 for the address slot.
					this.isEligibleFor1099.setValueModified(eligibleFor1099);
				}

				public void setAccountNumber(String accountNumber) throws QbException2{
					this.accountNumber.setValueModified(accountNumber);
				}

				public void setCreditLimitValue(int creditLimit) throws QbException2{
					this.creditLimit.setIntValue(creditLimit);
				}

				public void setVendorTypeName(String vendorType) throws QbException2{
					this.vendorType.setFullName(vendorType);
				}

				public void setVendorTypeId(String vendorType) throws QbException2{
					this.vendorType.setListId(vendorType);
				}

				public void setTermsName(String terms) throws QbException2{
					this.terms.setFullName(terms);
				}

				public void setTermsId(String terms) throws QbException2{
					this.terms.setListId(terms);
				}

				public void setNotes(String notes) throws QbException2{
					this.notes.setValueModified(notes);
				}
				
				/**
				 * fieldTest is not consulted; the check reads isEligibleFor1099 and
				 * address.isChanged() as they stand when it runs. For example, an eligible vendor
				 * with an unchanged address throws 109, while a vendor that is not eligible never
				 * throws here.
				 */
				public void onBuildFields(int fieldTest) throws QbException2 {
            		// a vendor marked for 1099 reporting needs an address
            		if (isEligibleFor1099.value && !address.isChanged()) {
            			throw new QbException(109);
            		}
				}
				
			    public int getSpecialField(int fieldIndex, int mode)
			            throws QbException2{
			        // mode is not consulted. An eligible vendor in a country that is not
			        // international gets 0 for both slot 11 and slot 24. An eligible international
			        // vendor gets 0 for slot 11 and 1 for slot 24. A vendor that is not eligible
			        // gets 1 for both. Any other index throws 904.
			        switch (fieldIndex) {
			            // address and tax identity depend on 1099 eligibility
			            case 11:    
			            	return (isEligibleFor1099.value) ? 0
			                            : 1;
			            case 24:    
			            	// Tax identity is required only for US (IRS) versions; eligible but
			            	// international gives 1.
			            	return (isEligibleFor1099.value && 
			                            !isIntlCountry()) ? 0
			                            	: 1;
			        }
			        throw new QbException(904,
			                "Internal error: Unknown usage for field "+fieldIndex);
			    }
				
			    public void setFieldIndex(int fieldIndex, int nameFlags)
			    throws QbException2 {
		        // Only index -1 is accepted, and it passes nameFlags on as nameBuilder's flags;
		        // anything else throws 902.
		        if (fieldIndex == -1) {
		                nameBuilder.setNameFlags(nameFlags);
		            }
			        else
			            throw new QbException(902,
			                    "Invalid field index " + fieldIndex);
			    }
}
