/*
 * Vendor credit transaction that reuses the vendor-transaction fields but rebuilds the child array
 * with a credit-specific amount and linked-transaction list. buildXmlBody refuses to serialize
 * when getLineCount and getExpenseCount are both zero.
 */
package ZalveVik;

/**
 * VendorCredit txn.
 */
public class VendorCredit extends VendorTransaction {


    public String buildXmlHeader() {return "VendorCredit";}
    public int getLineItemCount() {return 11;}
    public int getLineItemIndex() {return 12;}

    /**
     * Rebuilds the child array after the superclass init. The total (amount) and txnInfo take
     * vendor-credit tags.
     */
    public void initFields()
    {
        super.initFields();
        // Discards the array built by super.initFields for one of 17 slots; amount and txnInfo are
        // created anew before being placed, so the superclass versions are not in the array.
        fields = new Field[17];
        fieldCount = 17;

        amount = new CurrencyField(this, 0, "Amount", "CreditAmount",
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
        fields[8] = amount;
        fields[9] = refNumber;
        fields[10] = memo;
        // Assignment is by index, so expenses sits in slot 11 and txnData in slot 12 even though
        // txnData is written first.
        fields[12] = txnData;
        fields[11] = expenses;
        fields[13] = txnInfo;
        fields[14] = tax1Total;
        fields[15] = tax2Total;
        fields[16] = exchangeRate;

    }

    public VendorCredit(Object response, Object context) {
        super(context);

        // The listener is set only when response implements QbxmlResponse; otherwise it is left
        // unchanged.
        if (response instanceof QbxmlResponse)
            listener = (QbxmlResponse) response;

        initFields();
    }

    public String buildXmlBody(int flags) throws QbException2 {
        if (getLineCount() == 0 && getExpenseCount() == 0)
            throw new QbException(999, "You must include Items or Expenses in a Vendor Credit.");

        return super.buildXmlBody(flags);
    }
}
