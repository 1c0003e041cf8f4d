package ZalveVik;

/**
 * VendorCredit txn.
 */
public class VendorCredit extends VendorTransaction {


    public String getTxnTypeName() {return "VendorCredit";}
    public int getTxnTypeCode() {return 11;}
    public int getSetTypeCode() {return 12;}

    /**
     * Rebuilds the child array after the superclass init. tax1Total and txnInfo are replaced with
     * vendor-credit tags.
     */
    public void initFields()
    {
        super.initFields();
        fields = new Field[17];
        fieldCount = 17;

        tax1Total = new CurrencyField(this, 0, "Amount", "CreditAmount",
                                      2, 2, 0);

        txnInfo = new TxnInfo(this, "LinkedTxnList", "LinkedTxn", 2, 2, 0);

        // Tell the compound field about all of its children for housekeeping purposes.
        fields[0] = txnId;
        fields[1] = timeCreated;
        fields[2] = timeModified;
        fields[3] = editSequence;
        fields[4] = txnNumber;
        fields[5] = vendorRef;
        fields[6] = apAccountRef;
        fields[7] = transactionDate;
        fields[8] = tax1Total;
        fields[9] = refNumber;
        fields[10] = memo;
        // Only the indexes matter, not the statement order. expenses sits at 11, ahead of txnData
        // at 12.
        fields[12] = txnData;
        fields[11] = expenses;
        fields[13] = txnInfo;
        fields[14] = requestOwner;
        fields[15] = requestTag;
        fields[16] = requestMode;

    }

    public VendorCredit(Object response, Object context) {
        super(context);

        // Only a QbxmlResponse becomes the listener. Any other object is ignored.
        if (response instanceof QbxmlResponse)
            listener = (QbxmlResponse) response;

        initFields();
    }

    public String buildXmlBody(int flags) throws QbException2 {
        // At least one item line or one expense line is required before the body is built.
        if (getLineCount() == 0 && getExpenseCount() == 0)
            throw new QbException(999, "You must include Items or Expenses in a Vendor Credit.");

        return super.buildXmlBody(flags);
    }
}
