/*
 * Adds the vendor reference, the accounts-payable account reference and the transaction date to
 * the fields that Transaction creates. Each reference can be read or set either by full name or by
 * list Id.
 */
package ZalveVik;

/** Represents a vendor transaction (i.e. Bill) */

public abstract class VendorTransaction extends Transaction {
	
  public ReferenceField vendorRef, apAccountRef;

  public VendorTransaction(Object context) {
    super(context);
  }

  public void initFields() {
    // Transaction.initFields runs first, so a subclass that calls this method gets both sets of
    // fields before it fills its field array.
    super.initFields();
    // Standard fields
    vendorRef = new ReferenceField(this, "", "Vendor", "VendorRef", 0, 1, 2);
    apAccountRef = new ReferenceField(this, "", "APAccount", "APAccountRef", 1, 1, 2);
    transactionDate = new DateField(this, "", "TransactionDate", "TxnDate", 0, 1, 2);
    // Filters
    apAccountRef.filterOne = "2.0";
 }
 
 public String getApAccountFullName() { return apAccountRef.fullName; }
 public String getApAccountRef() { return apAccountRef.listId; }
 public String getVendorFullName() { return vendorRef.fullName; }
 public String getVendorRef() { return vendorRef.listId; }
 
 public void setApAccountFullName(String newValue) throws QbException2 { apAccountRef.setFullName(newValue); }
 public void setApAccountRef(String newValue) throws QbException2 { apAccountRef.setListId(newValue); }
 
 public void setVendorFullName(String newValue) throws QbException2 { vendorRef.setFullName(newValue); }
 public void setVendorRef(String newValue) throws QbException2 { vendorRef.setListId(newValue); }
  
}
