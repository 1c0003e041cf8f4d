/*
 * Holds a credit card transaction as nineteen string children split at resultStartIndex into an
 * input group and a result group. toXml walks the children in array order, closing
 * CreditCardTxnInputInfo and opening CreditCardTxnResultInfo when it reaches that index, and
 * rejects unchanged required children. loadValue wraps incoming XML in a CreditCardTxnInfo root so
 * parseXml can look up each child by a path under the matching group, loading an empty string for
 * any child it cannot find.
 */
package ZalveVik;

public class CreditCardTxnInfo extends CompoundField {
    /**
     * Index of the first result child; toXml switches groups there and parseXml uses it to pick
     * each child's path prefix, so it must equal the number of input children placed before it.
     */
    private int resultStartIndex = 0;

    private StringField creditCardNumber;
    private StringField expirationMonth;
    private StringField expirationYear;
    private StringField nameOnCard;
    private StringField creditCardAddress;
    private StringField creditCardPostalCode;
    private StringField commercialCardCode;

    private StringField resultCode;
    private StringField resultMessage;
    private StringField creditCardTransId;
    private StringField merchantAccountNumber;
    private StringField authorizationCode;
    private StringField avsStreet;
    private StringField avsZip;
    private StringField reconBatchId;
    private StringField paymentGroupingCode;
    private StringField paymentStatus;
    private StringField txnAuthorizationTime;
    private StringField txnAuthorizationStamp;

    public CreditCardTxnInfo(Object context, String label, String altLabel, int fieldCode, int zeroCode, int defaultCode) {
        super(context, label, altLabel, fieldCode, zeroCode, defaultCode);

        creditCardNumber = new StringField(context, "", "CreditCardNumber",
            "CreditCardNumber", 0, 2,
            2, 0);

        expirationMonth = new StringField(context, "", "ExpirationMonth",
            "ExpirationMonth", 0, 2,
            2, 0);

        expirationYear = new StringField(context, "", "ExpirationYear",
            "ExpirationYear", 0, 2,
            2, 0);

        nameOnCard = new StringField(context, "", "NameOnCard",
            "NameOnCard", 0, 2,
            2, 0);

        creditCardAddress = new StringField(context, "", "CreditCardAddress",
            "CreditCardAddress", 1, 2,
            2, 0);

        creditCardPostalCode = new StringField(context, "", "CreditCardPostalCode",
            "CreditCardPostalCode", 0, 2,
            2, 0);

        commercialCardCode = new StringField(context, "", "CommercialCardCode",
            "CommercialCardCode", 1, 2,
            2, 0);


        resultCode = new StringField(context, "", "ResultCode",
            "ResultCode", 0, 2,
            2, 0);

        resultMessage = new StringField(context, "", "ResultMessage",
            "ResultMessage", 0, 2,
            2, 0);

        creditCardTransId = new StringField(context, "", "CreditCardTransID",
            "CreditCardTransID", 0, 2,
            2, 0);

        merchantAccountNumber = new StringField(context, "", "MerchantAccountNumber",
            "MerchantAccountNumber", 0, 2,
            2, 0);

        authorizationCode = new StringField(context, "", "AuthorizationCode",
            "AuthorizationCode", 0, 2,
            2, 0);

        avsStreet = new StringField(context, "", "AVSStreet",
            "AVSStreet", 0, 2,
            2, 0);

        avsZip = new StringField(context, "", "AVSZip",
            "AVSZip", 0, 2,
            2, 0);

        reconBatchId = new StringField(context, "", "ReconBatchID",
            "ReconBatchID", 0, 2,
            2, 0);

        paymentGroupingCode = new StringField(context, "", "PaymentGroupingCode",
            "PaymentGroupingCode", 0, 2,
            2, 0);

        paymentStatus = new StringField(context, "", "PaymentStatus",
            "PaymentStatus", 0, 2,
            2, 0);

        txnAuthorizationTime = new StringField(context, "", "TxnAuthorizationTime",
            "TxnAuthorizationTime", 0, 2,
            2, 0);

        txnAuthorizationStamp = new StringField(context, "", "TxnAuthorizationStamp",
            "TxnAuthorizationStamp", 0, 2,
            2, 0);


        // Tell the compound field about all of its children for housekeeping purposes.
        fields = new Field[19];
        fields[0] = creditCardNumber;
        fields[1] = expirationMonth;
        fields[2] = expirationYear;
        fields[3] = nameOnCard;
        fields[4] = creditCardAddress;
        fields[5] = creditCardPostalCode;
        fields[6] = commercialCardCode;

        // Set to 7 because indices 0 through 6 hold the input fields and 7 through 18 the result
        // fields.
        resultStartIndex = 7;

        fields[7] = resultCode;
        fields[8] = resultMessage;
        fields[9] = creditCardTransId;
        fields[10] = merchantAccountNumber;
        fields[11] = authorizationCode;
        fields[12] = avsStreet;
        fields[13] = avsZip;
        fields[14] = reconBatchId;
        fields[15] = paymentGroupingCode;
        fields[16] = paymentStatus;
        fields[17] = txnAuthorizationTime;
        fields[18] = txnAuthorizationStamp;

        // Must match the array length; parseXml's empty-input branch loops to a fixed 19 rather
        // than using this count.
        fieldCount = 19;
        filterOne = "4.1";
        propagateVersion();
    }


    /**
     * Create and return the xml representation of this object
     */
     public String toXml() throws QbException2 {
        StringBuffer sb = new StringBuffer();

        sb.append("<" + getTagName() + ">");
        sb.append("<CreditCardTxnInputInfo>");
        for (int i = 0; i < fieldCount; i++) {
            // With resultStartIndex 7, the loop writes children 0 to 6 inside
            // CreditCardTxnInputInfo, then at i equal to 7 closes that group and opens
            // CreditCardTxnResultInfo for children 7 to 18.
            if (i == resultStartIndex) {
                sb.append("</CreditCardTxnInputInfo>");
                sb.append("<CreditCardTxnResultInfo>");
            }
                // Missing required property check.
            if (!fields[i].isChanged() && fields[i].getModeCode(tagMode) == 0)
                throw new QbException(201, "Required property '" + fields[i].fieldLabel + "' missing.");

            // Only changed children are written, so an optional child that was never set leaves no
            // element at all.
            if (fields[i].isChanged())
                sb.append(fields[i].toXml());
        }
        // The result group is closed after the loop whether or not any result child was written.
        sb.append("</CreditCardTxnResultInfo>");

        sb.append("</" + getTagName() + ">");

        return sb.toString();
    }

     /**
      * Accepts the inner XML of the aggregate, wraps it so the paths in parseXml resolve, and
      * clears modified afterwards so freshly loaded data does not count as a change to the
      * compound field.
      */
     public void loadValue(String xml) throws QbException2 {
        // Wrap the XML in the proper outer tag for locating sub-elements.
        xml = "<CreditCardTxnInfo>" + xml + "</CreditCardTxnInfo>";

        parseXml(xml);
        modified = false;
    }

    public void parseXml(String xml) throws QbException2 {

        // When reached through loadValue the string always carries the wrapper tags, so this
        // branch runs only for direct callers passing an empty string.
        if (xml.length() == 0) {     // An empty aggregate should result in all defaults being loaded.
            for (int i = 0; i < 19; i++)
                fields[i].loadValue("");
        }
        else {
            XmlReader r = new XmlSerializer();
            r.reset();

            try {
                // Parsing validates the XML, and any failure, whatever its cause, surfaces as
                // error 901.
                r.setValidate(true);
                r.parse(xml);
            }
            catch (Exception e) {
                throw new QbException(901, "Unable to parse CreditCardTxnInfo. (Invalid XML)");
            }

            // Input children are read from /CreditCardTxnInfo/CreditCardTxnInputInfo/ plus the
            // child's tag name; a QbException2 from locating or reading the element makes that
            // child load an empty string instead of aborting the whole load.
            for (int i = 0; i < resultStartIndex; i++) {

                String fieldTag = "/CreditCardTxnInfo/CreditCardTxnInputInfo/" + fields[i].getTagName();

                try {
                    r.setPath(fieldTag);
                    fields[i].loadValue(r.getElementText());
                }
                catch (QbException2 e) {
                    fields[i].loadValue("");
                }
            }

            // Result children follow the same lookup under CreditCardTxnResultInfo, from
            // resultStartIndex up to fieldCount.
            for (int i = resultStartIndex; i < fieldCount; i++) {
                String fieldTag = "/CreditCardTxnInfo/CreditCardTxnResultInfo/" + fields[i].getTagName();

                try {
                    r.setPath(fieldTag);
                    fields[i].loadValue(r.getElementText());
                }
                catch (QbException2 e) {
                    fields[i].loadValue("");
                }
            }
        }
    }
}
