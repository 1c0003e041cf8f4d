/*
 * Serializes the payment's ApplyTo choice as request XML: modes 0 and 1 become an IsAutoApply
 * flag, and mode 2 passes through the caller-built AppliedToTransactionDetails XML. The field
 * always reports itself changed, and shouldSerialize answers true only when flags is 0.
 */
package ZalveVik;

/**
 * ReceivePayment.ApplyToTxn
 */
public class ApplyToTxn extends Field {
    private ReceivePayment account = null;

    public ApplyToTxn(ReceivePayment account) {
        this.account = account;
        modified = true;
        fieldCode = 1;
        zeroCode = 0;
        defaultCode = 2;
        fieldLabel = "bar";
    }

    public int getModeCode(int flags) {
        if (flags == 0)
            return 0;

        return 2;
    }


    public void loadValue(String value) throws QbException2 {}

    public String getValue() {return "";}

    public boolean isChanged() {
        return true;
    }

    public boolean shouldSerialize(int flags) {
        if (flags == 0)
            return true;

        return false;
    }

    /**
     * Reads account.applyTo when serializing; mode 2 with an empty details string raises error
     * 141, and any value other than 0, 1 or 2 raises error 999.
     */
    public String toXml() throws QbException2 {
        switch(account.applyTo) {
            case 0:
                return "<IsAutoApply>1</IsAutoApply>";

            case 1:
                return "<IsAutoApply>0</IsAutoApply>";

            case 2:
                if (account.appliedToTransactionDetailsXml.equals(""))
                    throw new QbException(141, "You must set AppliedToTransactionDetails to do a custom ReceivePayment.");

                return account.appliedToTransactionDetailsXml;

            default:
                throw new QbException(999, "Bad value for ApplyTo.");
        }
    }
}
