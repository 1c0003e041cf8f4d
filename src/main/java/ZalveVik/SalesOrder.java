/*
 * Defines a sales order transaction on top of Transaction2. initFields lays out a 35-slot field
 * array that mixes inherited fields with order-specific ones and puts the line items at slot 30.
 * The constructor stores a QbxmlListValue listener, builds the fields and selects version 3.0.
 * Versions starting with 1. or 2.0 are refused for this object, and modifying an order
 * additionally needs 3.0.
 */
package ZalveVik;

public class SalesOrder extends Transaction2 {

    public BooleanField isManuallyClosed;
    public BooleanField isFullyInvoiced;
    public CurrencyField totalAmount;
    public StringField poNumber;
    public ReferenceField terms;

    public String buildXmlHeader() {
        return "SalesOrder";
    }

    public int getLineItemCount() {
        return -1;
    }

    /**
     * Must match the slot txnData occupies in initFields; moving the line items means changing
     * both.
     */
    public int getLineItemIndex() {
        return 30;
    }

    public void initFields() {
        super.initFields();

        // Replaces whatever array the superclass set up. Every slot from 0 to 34 is assigned
        // below, so changing the size means re-checking every index.
        fields = new Field[35];
        fieldCount = 35;

        customer = new ReferenceField(this, "", "Customer", "CustomerRef", 0, 1, 2);
        isManuallyClosed = new BooleanField(this, false, "IsManuallyClosed", "IsManuallyClosed", 1, 1, 2);
        isFullyInvoiced = new BooleanField(this, false, "IsFullyInvoiced", "IsFullyInvoiced", 2, 2, 0);
        poNumber = new StringField(this, "", "PONumber", "PONumber", 1, 1, 2);
        terms = new ReferenceField(this, "", "Terms", "TermsRef", 1, 1, 2);
        totalAmount = new CurrencyField(this, 0, "Amount", "TotalAmount", 2, 2, 0);

        txnInfo = new TxnInfo(this, "LinkedTxnList", "LinkedTxn", 2, 2, 0);
        // SalesOrderLine starts with placeholder element names, which the next two assignments
        // replace.
        txnData = new SalesOrderLine(this, "Items", "Items Tag Undefined", 0, 0, 2);
        // lineGroup here carries the template reference and is filtered to 3.0 below.
        lineGroup = new ReferenceField(this, "", "Template", "TemplateRef", 1, 1, 2);

        ((AggregateBase) txnData).elementName = "SalesOrderLine";
        txnData.listElementName = "SalesOrderLineGroup";
        ((Field) lineGroup).filterOne = "3.0";

        // Slots 23 to 25 hold the total and the two status flags read by getTotalAmount,
        // isFullyInvoiced and isManuallyClosed.
        fields[24] = isManuallyClosed;
        fields[25] = isFullyInvoiced;
        fields[23] = totalAmount;

        fields[0] = txnId;
        fields[1] = timeCreated;
        fields[2] = timeModified;
        fields[3] = editSequence;
        fields[4] = txnNumber;
        fields[5] = customer;
        fields[9] = classRef;
        fields[8] = shipAddress;
        fields[17] = txnDate;
        fields[14] = refNumber;
        fields[30] = txnData;
        fields[11] = shipMethod;
        fields[10] = salesRep;
        fields[18] = taxItem;
        fields[19] = memo;
        fields[20] = customerMessage;
        fields[22] = toBePrinted;
        fields[26] = salesTaxPercentage;
        fields[27] = salesTaxTotal;
        fields[28] = customerSalesTax;
        fields[15] = subtotal;
        fields[12] = poNumber;
        fields[13] = terms;
        fields[29] = dueDate;
        fields[21] = shipDate;
        fields[16] = fob;

        fields[6] = billAddress;
        fields[31] = txnInfo;

        fields[32] = tax1Total;
        fields[33] = tax2Total;
        fields[34] = exchangeRate;
        fields[7] = lineGroup;
    }

    public SalesOrder(Object listener, Object child) {
        super(child);
        // Any other listener type is ignored, leaving the inherited listener field untouched.
        if (listener instanceof QbxmlListValue) {
            this.listener = (QbxmlListValue) listener;
        }

        initFields();
        // 3.0 passes the check in setQbxmlVersion, so a failure could only come from the
        // superclass, and it is discarded.
        try {
            setQbxmlVersion("3.0");
        } catch (QbException2 e) {
            // ignored
        }
    }

    public void updateUnsupported() throws QbException2 {
        // Editing needs 3.0 even though setQbxmlVersion accepts 2.1 for building the object.
        if (!supportsVersion("3.0")) {
            throw new QbException(752, "QBXMLVersion must be 3.0 or higher to modify Sales Orders.");
        }
    }

    public void setQbxmlVersion(String value) throws QbException2 {
        // The test works on the version after any region prefix. "2.1" passes, "1.1", "2.0" and
        // "CA2.0" fail, while higher versions such as "11.0" pass.
        if (value.matches("([A-Z]{2})?(1\\.|2\\.0).*")) {
            throw new QbException(999,
                    "The SalesOrder component requires that QBXMLVersion be 2.1 or higher.");
        }
        super.setQbxmlVersion(value);
    }

    public void setPoNumber(String value) throws QbException2 {
        poNumber.setValueModified(value);
    }

    public void setTermsRef(String value) throws QbException2 {
        terms.setListId(value);
    }

    public void setTermsName(String value) throws QbException2 {
        terms.setFullName(value);
    }

    public void setManuallyClosed(boolean value) throws QbException2 {
        isManuallyClosed.setValue(value);
    }

    public String getPoNumber() {
        return poNumber.value;
    }

    public String getTermsRef() {
        return terms.listId;
    }

    public String getTermsName() {
        return terms.fullName;
    }

    public int getTotalAmount() {
        return totalAmount.getInt();
    }

    public boolean isFullyInvoiced() {
        return isFullyInvoiced.value;
    }

    public boolean isManuallyClosed() {
        return isManuallyClosed.value;
    }
}
