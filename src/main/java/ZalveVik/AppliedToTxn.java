/*
 * Describes one applied-to-transaction line of a payment: the constructor registers eight child
 * descriptors, each with a label and an alternate tag name, and the line reports AppliedToTxnRet
 * as its tag. getOpenXml and getCloseXml return null, and getModeCode ignores its flags.
 */
package ZalveVik;

/**
 * ReceivePayment.AppliedToTxn
 */
public class AppliedToTxn extends LineObject {
    public String getOpenXml() {return null;}
    public String getCloseXml() {return null;}

    public AppliedToTxn() {}

    public AppliedToTxn(Object parent, String label, String altLabel, int fieldCode, int zeroCode, int defaultCode) {
        super(parent, label, altLabel, fieldCode, zeroCode, defaultCode);

        addDescriptor(ElementBase.TYPE_STRING, "TransactionId", "TxnID", 2, 2, 0, 0);
        addDescriptor(ElementBase.TYPE_STRING, "TransactionType", "TxnType", 2, 2, 0, 0);
        addDescriptor(ElementBase.TYPE_DATE, "TransactionDate", "TxnDate", 2, 2, 0, 0);
        addDescriptor(ElementBase.TYPE_STRING, "RefNumber", "RefNumber", 2, 2, 0, 0);
        addDescriptor(ElementBase.TYPE_CURRENCY, "BalanceRemaining", "BalanceRemaining", 2, 2, 0, 0);
        addDescriptor(ElementBase.TYPE_CURRENCY, "Amount", "Amount", 2, 2, 0, 0);
        addDescriptor(ElementBase.TYPE_CURRENCY, "DiscountAmount", "DiscountAmount", 2, 2, 0, 0);
        addDescriptor(ElementBase.TYPE_REFERENCE, "DiscountAccount", "DiscountAccountRef", 2, 2, 0, 0);
    }

    public String getLineTag() {return "AppliedToTxnRet";}

    /**
     * Returns 2 for every flags value, so this line's mode code never depends on the request being
     * built.
     */
    public int getModeCode(int flags) {
        return 2;
    }
}
