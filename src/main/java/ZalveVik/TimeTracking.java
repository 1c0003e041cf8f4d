/*
 * Models a time-tracking transaction. initFields creates fifteen field objects and places them in
 * slots 0 to 14, and the typed setters and getters go straight to those objects. Duration is
 * written and read in clock form through TimeInterval. getSpecialField ties the usage of customer
 * and service item to the isBillable flag and rejects every other slot. closeGetTag closes a query
 * made by TxnID.
 */
package ZalveVik;

public class TimeTracking extends BaseRequestObject{
	
	public StringField txnId;
	public StringField timeCreated;
	public StringField timeModified;
	public StringField editSequence;
	public DateField transactionDate;
	public ReferenceField employee;
	public ReferenceField customer;
	public ReferenceField serviceItem;
	public TimeInterval duration;
	public ReferenceField classRef;
	public ReferenceField payrollWageItem;
	public StringField notes;
	public BooleanField isBillable;
	public BooleanField isBilled;
	public RateField rate;

	@Override
	public String closeGetTag() {
		// With the header TimeTracking this yields </TxnID></TimeTrackingQueryRq>, which closes
		// the TxnID element and the query request in one string.
		return new StringBuffer().append("</TxnID></")
				.append(buildXmlHeader()).append("QueryRq>")
				.toString();
	}

	@Override
	public String buildXmlHeader() {
		return "TimeTracking";
	}

	@Override
	public int getLineItemCount() {
		return -1;
	}

	@Override
	public int getLineItemIndex() {
		return -1;
	}

	@Override
	public void initFields() {
		// Slots 0..14 are filled in order below; getSpecialField refers to slot 6 (customer) and
		// slot 7 (serviceItem), so reordering must update it.
		fields = new Field[15];
		fieldCount = 15;

		txnId = new StringField(this, "", "Id","TxnID",2,2,0);
		timeCreated = new StringField(this, "", "TimeCreated","TimeCreated",2,2,0);
		timeModified = new StringField(this, "", "TimeModified","TimeModified",2,2,0);
		editSequence = new StringField(this, "", "EditSequence","EditSequence",2,2,0,16);
		
		transactionDate = new DateField(this, "", "TransactionDate","TxnDate",0,2,2);
		employee = new ReferenceField(this, "", "Employee", "EntityRef", 0, 2, 2);
		
		// Customer and service item use set flag 3; their usage is resolved at run time by
		// getSpecialField.
		customer = new ReferenceField(this, "", "Customer", "CustomerRef",3,2,2);
		serviceItem = new ReferenceField(this, "", "ServiceItem", "ItemServiceRef", 3, 2, 2);
		// rate is a RateField, so on top of its inherited checks it is enabled only while
		// context.supportsVersion(filterOne) holds.
		rate = new RateField(this, 0, "Rate", "Rate", 1, 2, 2);
		
		duration = new TimeInterval(this, 0, "Duration",
				"Duration", 0, 2, 2);
		
		classRef = new ReferenceField(this, "","Class", "ClassRef",1, 2, 2);
		payrollWageItem = new ReferenceField(this, "", "PayrollWageItem",
				"PayrollItemWageRef",1, 2, 2);
		notes = new StringField(this, "", "Notes", "Notes", 1, 2, 2,4095);
		// isBillable starts true, so until setIsBillable(false) is called, getSpecialField returns
		// 0 for both slots 6 and 7.
		isBillable = new BooleanField(this, true, "IsBillable", "IsBillable", 1, 2, 2);
		
		// No setter in this class writes isBilled; only isBilled() reads it.
		isBilled = new BooleanField(this, false, "IsBilled", "IsBilled", 2, 2, 0);
		
		fields[0] = txnId;
		fields[1] = timeCreated;
		fields[2] = timeModified;
		fields[3] = editSequence;
		fields[4] = transactionDate;
		fields[5] = employee;
		fields[6] = customer;
		fields[7] = serviceItem;
		fields[8] = rate;
		fields[9] = duration;
		fields[10] = classRef;
		fields[11] = payrollWageItem;
		fields[12] = notes;
		fields[13] = isBillable;
		fields[14] = isBilled;
	}
	
	public TimeTracking(Object userMsgObj, Object qbXMLMsgsRs) {
		super(qbXMLMsgsRs);
		// Fields are built before the listener is chosen. Only a TimeTrackingOwner becomes the
		// listener; any other userMsgObj is ignored.
		initFields();
		if (userMsgObj instanceof TimeTrackingOwner) {
			super.listener = (TimeTrackingOwner)userMsgObj;
		}
	}
	
	//set the fields values
	public void setTransactionDate(String date) throws QbException2 {
		transactionDate.setValue(date);
	}
	
	public void setEmployeeName(String name) throws QbException2 {
		employee.setFullName(name);
	}
	
	/**
	 * The name and id setters write separate parts of the same ReferenceField, which the matching
	 * name and id getters read back; the same pattern holds for customer, service item and payroll
	 * wage item.
	 */
	public void setEmployeeId(String id) throws QbException2 {
		employee.setListId(id);
	}
	
	public void setCustomerName(String name) throws QbException2 {
		customer.setFullName(name);
	}
	
	public void setCustomerId(String id) throws QbException2 {
		customer.setListId(id);
	}

	public void setServiceItemName(String name) throws QbException2 {
		serviceItem.setFullName(name);
	}
	
	public void setServiceItemId(String id) throws QbException2 {
		serviceItem.setListId(id);
	}	

	public void setPayrollWageItemName(String name) throws QbException2 {
		payrollWageItem.setFullName(name);
	}
	
	public void setPayrollWageItemId(String id) throws QbException2 {
		payrollWageItem.setListId(id);
	}
	
	public void setDuration(String timeString) throws QbException2 {
		// Set in the hours:minutes form that getDuration gives back.
		this.duration.setClockValue(timeString);
	}
	
	public void setNotes(String note) throws QbException2 {
		this.notes.setValue(note);
	}
	
	public void setIsBillable(boolean isBillable) throws QbException2 {
		// Changing this flips what getSpecialField returns for customer and service item.
		this.isBillable.setValue(isBillable);
	}
	
	public String getTxnId(){
		return txnId.value;
	}
	
	public String getTransactionDate(){
		return transactionDate.value;
	}

	public String getEmployeeName(){
		return employee.fullName;
	}
	
	public String getEmployeeId(){
		return employee.listId;
	}

	public String getCustomerName(){
		return customer.fullName;
	}

	public String getServiceItemName(){
		return serviceItem.fullName;
	}

	public String getServiceItemId() {
		return serviceItem.listId;
	}
	
	public String getPayrollWageItemName(){
		return payrollWageItem.fullName;
	}
	
	public String getPayrollWageItemId(){
		return payrollWageItem.listId;
	}
	
	public String getCustomerId(){
		return customer.listId;
	}
	
	public String getDuration(){
		return this.duration.formatAsClock();
	}
	
	public String getNotes(){
		return this.notes.value;
	}
	
	public boolean isBillable(){
		return this.isBillable.value;
	}
	
	public boolean isBilled(){
		return this.isBilled.value;
	}

	// customer and service item usage depends on whether the time is billable
	public int getSpecialField(int fieldIndex, int mode) throws QbException2
    {
        // mode is not consulted. For a new record (isBillable true), getSpecialField(6, m) and
        // getSpecialField(7, m) both return 0. After setIsBillable(false), both return 1.
        // getSpecialField(5, m), or any index other than 6 or 7, throws 904.
        switch (fieldIndex) {

        case 6: return (this.isBillable.value) ? 	0
											: 	1;
        case 7: return (this.isBillable.value) ? 	0
											: 	1;
        }

        throw new QbException(904,
				"Internal error: Unknown usage for field "+fieldIndex);
    }
}
