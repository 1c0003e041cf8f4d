/*
 * Builds QBMSXML credit-card requests, posts them to a payment gateway through the inherited HTTP
 * component, and copies the parsed reply into public result fields. Callers set the public card,
 * amount and credential fields, then call a send method. Each send method clears old results and
 * adds a sign-on block, which may first make its own round trip for a session ticket. It then
 * appends its message and hands the text to transmit, which posts it, parses the reply with the
 * shared XmlReader, throws on statuses marked ERROR and fills the result fields. getProperty reads
 * or changes settings by name, and reset restores the defaults.
 */
package ZalveVik;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QbmsClient extends HttpComponent {
    /**
     * Set only when the owner implements ListTypeOwner; when it is null, status, warning and error
     * notices are dropped and only thrown exceptions report failures.
     */
    private ListTypeOwner listener = null;
    /**
     * The methods below throw these codes as literal numbers, so changing a constant here does not
     * change what they throw.
     */
    public static final int ERROR_OUT_OF_RANGE = 501;
    public static final int ERROR_NOT_CONNECTED = 201;
    public static final int ERROR_TICKET_UPDATE = 651;
    public static final int ERROR_SESSION_REQUIRED = 653;
    public static final int ERROR_REQUEST_FAILED = 699;
    public static final int ERROR_PARSE = 901;
    public String appId;
    public String applicationLogin;
    public String appVersion;
    /**
     * The setters normalise and check these two fields; assigning them directly skips those
     * checks.
     */
    public String expMonth;
    public String expYear;
    public String cardNumber;

    public String securityCode;
    public String commercialCardCode;
    public String nameOnCard;
    public String postalCode;
    public String salesTaxAmount;
    /**
     * Decides how appendSignon gets a session ticket. When it is empty, a desktop sign-on round
     * trip runs; otherwise updateSessionTicket performs a one-time exchange.
     */
    public String preliminaryTicket;
    public String sessionTicket;
    public String connectionTicket;
    public String address;
    public String amount;
    public String invoiceNumber;
    public String memo;
    public String gatewayUrl;
    /**
     * reset, which the constructor calls, replaces this initial value before any request is built.
     */
    private String dtdUrl = "http://merchantaccount.ptc.quickbooks.com/dtds/qbmsxml10.dtd";
    private String sessionTicketUrl;

    /**
     * When true, transmit also reports the full request and response text as status messages, card
     * fields included.
     */
    private boolean debugTrace = false;
    public boolean eCommerce = true;
    public boolean recurring = false;
    private XmlReader parser;
    /**
     * Raw text of the latest reply. While appendSignon fetches a ticket, it briefly holds the
     * ticket reply, which the main reply then replaces.
     */
    public String responseXml;
    /**
     * Filled by parseTransactionResponse; each result field is "" when its element is absent.
     */
    public String authorizationCode;
    public String authorizationStamp;
    public String authorizationTime;
    public String avsStreet;
    public String avsZip;
    public String reconBatchId;
    public String securityCodeMatch;
    public String paymentGroupingCode;
    public String merchantAccountNumber;
    public String paymentStatus;
    public String creditCardTransId;
    public String statusMessage;
    public String statusCode;

    /**
     * A QbException2 from creating the parser or from reset is swallowed, so construction never
     * reports one.
     */
    public QbmsClient(Object owner, Object context) {
        super(owner, context);
        if (owner instanceof ListTypeOwner) {
            this.listener = (ListTypeOwner) owner;
        }

        try {
            this.parser = new XmlReader(null, this);
            this.reset();
        } catch (QbException2 ignored) {
            ;
        }

    }

    /**
     * Restores endpoints, credentials, card input and results to their defaults, overwriting debug
     * tracing and any URLs set earlier through getProperty. The empty expiry strings take the
     * non-throwing branches of their setters.
     */
    public void reset() throws QbException2 {
        this.debugTrace = false;
        this.setAction(4);
        this.gatewayUrl = "https://merchantaccount.quickbooks.com/j/AppGateway";
        this.dtdUrl = "http://merchantaccount.quickbooks.com/dtds/qbmsxml10.dtd";
        this.sessionTicketUrl = "https://login.quickbooks.com/j/qbn/sdkapp/connauth";
        this.appId = "";
        this.applicationLogin = "";
        this.appVersion = "1.0";
        this.setExpirationMonth("");
        this.setExpirationYear("");
        this.cardNumber = "";
        this.securityCode = "";
        this.commercialCardCode = "";
        this.nameOnCard = "";
        this.postalCode = "";
        this.address = "";
        this.salesTaxAmount = "";
        this.preliminaryTicket = "";
        this.sessionTicket = "";
        this.connectionTicket = "";
        this.amount = "";
        this.resetResponse();
        this.eCommerce = true;
        this.recurring = false;
        this.invoiceNumber = "";
        this.memo = "";
    }

    public void setExpirationMonth(String month) throws QbException2 {
        if (month.length() == 0) {
            this.expMonth = "";
        } else {
            // The text is parsed, so "7" and "007" both store "07", "12" stores "12" and "13"
            // throws 501. Non-numeric text throws NumberFormatException from parseInt rather than
            // QbException2.
            int monthValue = Integer.parseInt(month);
            if (monthValue >= 1 && monthValue <= 12) {
                if (monthValue < 10) {
                    this.expMonth = "0".concat(String.valueOf(String.valueOf(monthValue)));
                } else {
                    this.expMonth = "".concat(String.valueOf(String.valueOf(monthValue)));
                }

            } else {
                throw new QbException2(501, "Out of range (CardExpMonth must be between 01 and 12).");
            }
        }
    }

    public void setExpirationYear(String year) throws QbException2 {
        if (year.length() == 0) {
            this.expYear = "";
        } else if (year.length() != 4) {
            throw new QbException2(501, "Must enter a 4-digit expiration year.");
        } else {
            this.expYear = "".concat(String.valueOf(String.valueOf(year)));
        }
    }

    /**
     * Each send method follows the same sequence: clear results, add sign-on, open QBMSXMLMsgsRq
     * and the message element, add fields, close the message, and let buildXmlFooter close the
     * wrapper and root. Results are cleared first, so a failed sign-on leaves none from the
     * previous transaction.
     */
    public void sendAuthorization() throws QbException2 {
        StringBuffer request = new StringBuffer();
        this.resetResponse();
        this.appendSignon(request);
        request.append("<QBMSXMLMsgsRq><CustomerCreditCardAuthRq>");
        this.appendCardFields(request);
        request.append("</CustomerCreditCardAuthRq>");
        request.append(this.buildXmlFooter());
        this.sendRequest(request);
    }

    /**
     * Sends the same fields as sendAuthorization; only the message element differs.
     */
    public void sendCharge() throws QbException2 {
        StringBuffer request = new StringBuffer();
        this.resetResponse();
        this.appendSignon(request);
        request.append("<QBMSXMLMsgsRq><CustomerCreditCardChargeRq>");
        this.appendCardFields(request);
        request.append("</CustomerCreditCardChargeRq>");
        request.append(this.buildXmlFooter());
        this.sendRequest(request);
    }

    public void sendCapture(String transId, String captureAmount) throws QbException2 {
        StringBuffer request = new StringBuffer();
        this.resetResponse();
        // The capture amount is stored in the public amount field and stays there for later
        // requests that read it.
        this.amount = captureAmount;
        this.appendSignon(request);
        request.append("<QBMSXMLMsgsRq><CustomerCreditCardCaptureRq>");
        this.appendElement(request, "CreditCardTransID", transId);
        this.appendElement(request, "Amount", this.amount);
        request.append("</CustomerCreditCardCaptureRq>");
        request.append(this.buildXmlFooter());
        this.sendRequest(request);
    }

    public void sendVoid(String transId) throws QbException2 {
        StringBuffer request = new StringBuffer();
        this.resetResponse();
        this.appendSignon(request);
        request.append("<QBMSXMLMsgsRq><CustomerCreditCardTxnVoidRq>");
        // An empty id is left out of the XML entirely by appendElement.
        this.appendElement(request, "CreditCardTransID", transId);
        request.append("</CustomerCreditCardTxnVoidRq>");
        request.append(this.buildXmlFooter());
        this.sendRequest(request);
    }

    public void sendRefund() throws QbException2 {
        StringBuffer request = new StringBuffer();
        this.resetResponse();
        // These fields are cleared on the object itself, not only in this request.
        // appendCardFields therefore omits them, and they stay empty for later sends until set
        // again.
        this.securityCode = "";
        this.address = "";
        this.postalCode = "";
        this.recurring = false;
        this.appendSignon(request);
        request.append("<QBMSXMLMsgsRq><CustomerCreditCardRefundRq>");
        this.appendCardFields(request);
        request.append("</CustomerCreditCardRefundRq>");
        request.append(this.buildXmlFooter());
        this.sendRequest(request);
    }

    /**
     * Builds its own field list instead of calling appendCardFields, leaving out name, address,
     * postal code, security code and IsRecurring.
     */
    public void sendVoiceAuth(String authCode) throws QbException2 {
        StringBuffer request = new StringBuffer();
        this.resetResponse();
        this.appendSignon(request);
        request.append("<QBMSXMLMsgsRq><CustomerCreditCardVoiceAuthRq>");
        this.appendElement(request, "CreditCardNumber", this.cardNumber);
        this.appendElement(request, "ExpirationMonth", this.expMonth);
        this.appendElement(request, "ExpirationYear", this.expYear);
        this.appendElement(request, "Amount", this.amount);
        this.appendElement(request, "AuthorizationCode", authCode);
        this.appendElement(request, "CommercialCardCode", this.commercialCardCode);
        this.appendElement(request, "SalesTaxAmount", this.salesTaxAmount);
        String eCommerceFlag = this.eCommerce ? "true" : "false";
        this.appendElement(request, "IsECommerce", eCommerceFlag);
        request.append("</CustomerCreditCardVoiceAuthRq>");
        request.append(this.buildXmlFooter());
        this.sendRequest(request);
    }

    /**
     * Uses includeEmpty true, so every element appears even when blank and the layout stays fixed.
     * The XML is returned, not sent.
     */
    public String buildTransactionInfo() throws QbException2 {
        StringBuffer info = new StringBuffer();
        info.append("<CreditCardTxnInfo><CreditCardTxnInputInfo>");
        this.appendElement(info, "CreditCardNumber", this.cardNumber, true);
        this.appendElement(info, "ExpirationMonth", this.expMonth, true);
        this.appendElement(info, "ExpirationYear", this.expYear, true);
        this.appendElement(info, "NameOnCard", this.nameOnCard, true);
        this.appendElement(info, "CreditCardAddress", this.address, true);
        this.appendElement(info, "CreditCardPostalCode", this.postalCode, true);
        this.appendElement(info, "CommercialCardCode", this.commercialCardCode, true);
        info.append("</CreditCardTxnInputInfo><CreditCardTxnResultInfo>");
        this.appendElement(info, "ResultCode", this.statusCode, true);
        this.appendElement(info, "ResultMessage", this.statusMessage, true);
        this.appendElement(info, "CreditCardTransID", this.creditCardTransId, true);
        this.appendElement(info, "MerchantAccountNumber", this.merchantAccountNumber, true);
        this.appendElement(info, "AuthorizationCode", this.authorizationCode, true);
        this.appendElement(info, "AVSStreet", this.avsStreet, true);
        this.appendElement(info, "AVSZip", this.avsZip, true);
        this.appendElement(info, "ReconBatchID", this.reconBatchId, true);
        this.appendElement(info, "PaymentGroupingCode", this.paymentGroupingCode, true);
        this.appendElement(info, "PaymentStatus", this.paymentStatus, true);
        this.appendElement(info, "TxnAuthorizationTime", this.authorizationTime, true);
        this.appendElement(info, "TxnAuthorizationStamp", this.authorizationStamp, true);
        info.append("</CreditCardTxnResultInfo></CreditCardTxnInfo>");

        return info.toString();
    }

    /**
     * Empty values are omitted by appendElement. IsECommerce is always written, and IsRecurring
     * only when recurring is true.
     */
    private void appendCardFields(StringBuffer request) throws QbException2 {
        this.appendElement(request, "CreditCardNumber", this.cardNumber);
        this.appendElement(request, "ExpirationMonth", this.expMonth);
        this.appendElement(request, "ExpirationYear", this.expYear);
        this.appendElement(request, "Amount", this.amount);
        this.appendElement(request, "NameOnCard", this.nameOnCard);
        this.appendElement(request, "CreditCardAddress", this.address);
        this.appendElement(request, "CreditCardPostalCode", this.postalCode);
        this.appendElement(request, "CommercialCardCode", this.commercialCardCode);
        this.appendElement(request, "SalesTaxAmount", this.salesTaxAmount);
        this.appendElement(request, "CardSecurityCode", this.securityCode);
        String eCommerceFlag = this.eCommerce ? "true" : "false";
        this.appendElement(request, "IsECommerce", eCommerceFlag);
        if (this.recurring) {
            this.appendElement(request, "IsRecurring", "true");
        }

    }

    /**
     * Called first by every send method, so results from two replies are never mixed.
     */
    private void resetResponse() throws QbException2 {
        this.parser.reset();
        this.parser.setBuildDom(true);
        this.responseXml = "";
        this.responseXml = "";
        this.authorizationCode = "";
        this.authorizationStamp = "";
        this.authorizationTime = "";
        this.avsStreet = "";
        this.avsZip = "";
        this.reconBatchId = "";
        this.securityCodeMatch = "";
        this.paymentGroupingCode = "";
        this.merchantAccountNumber = "";
        this.paymentStatus = "";
        this.creditCardTransId = "";
        this.statusMessage = "";
        this.statusCode = "";
    }

    private void sendRequest(StringBuffer request) throws QbException2 {
        this.transmit(request, true);
    }

    /**
     * parseMessages is false only for the session-ticket request, whose reply carries a sign-on
     * section but no QBMSXMLMsgsRs.
     */
    private void transmit(StringBuffer request, boolean parseMessages) throws QbException2 {
        this.responseXml = "";
        this.notifyStatus("Sending data.");
        if (this.debugTrace) {
            this.notifyStatus(request.toString());
        }

        super.setUrl(this.gatewayUrl);
        super.setContentType("application/x-qbmsxml");
        // getBytes() here and new String(...) below use the JVM's default charset, so non-ASCII
        // text is encoded and decoded with it.
        super.setPostData(request.toString().getBytes());
        super.setFollowRedirects(false);
        // Two transmit calls on objects that share this owner run their setAction and execute one
        // at a time.
        synchronized (((BaseSession) this).owner) {
            super.setAction(2);
            this.execute(false, false);
        }

        this.responseXml = new String(this.getResponseBody());
        this.notifyStatus("Received response.");
        if (this.debugTrace) {
            this.notifyStatus(this.responseXml);
        }

        this.notifyStatus("Parsing XML.");
        this.parser.reset();

        try {
            this.parser.parse(this.responseXml);
        } catch (QbException2 parseError) {
            // Parse failures are rethrown as 901 with the parser's message appended.
            throw new QbException2(901, "Error parsing response XML: ".concat(String.valueOf(String.valueOf(parseError.message))));
        }

        // A sign-on error is thrown before the message section is examined. A missing path
        // surfaces as 901 from checkStatus.
        this.checkStatus("/QBMSXML/SignonMsgsRs/[1]");
        if (parseMessages) {
            this.checkStatus("/QBMSXML/QBMSXMLMsgsRs/[1]");
            this.parseTransactionResponse();
        }

    }

    /**
     * Each value comes from selectValue, which gives "" for a missing element, so an absent field
     * never throws. statusMessage and statusCode are attributes of the message element and also
     * fall back to "" when getAttribute throws.
     */
    private void parseTransactionResponse() throws QbException2 {
        this.authorizationCode = this.selectValue("/QBMSXML/QBMSXMLMsgsRs/[1]/AuthorizationCode");
        this.authorizationStamp = this.selectValue("/QBMSXML/QBMSXMLMsgsRs/[1]/TxnAuthorizationStamp");
        this.authorizationTime = this.selectValue("/QBMSXML/QBMSXMLMsgsRs/[1]/TxnAuthorizationTime");
        this.avsStreet = this.selectValue("/QBMSXML/QBMSXMLMsgsRs/[1]/AVSStreet");
        this.avsZip = this.selectValue("/QBMSXML/QBMSXMLMsgsRs/[1]/AVSZip");
        this.reconBatchId = this.selectValue("/QBMSXML/QBMSXMLMsgsRs/[1]/ReconBatchID");
        this.securityCodeMatch = this.selectValue("/QBMSXML/QBMSXMLMsgsRs/[1]/CardSecurityCodeMatch");
        this.paymentGroupingCode = this.selectValue("/QBMSXML/QBMSXMLMsgsRs/[1]/PaymentGroupingCode");
        this.merchantAccountNumber = this.selectValue("/QBMSXML/QBMSXMLMsgsRs/[1]/MerchantAccountNumber");
        this.paymentStatus = this.selectValue("/QBMSXML/QBMSXMLMsgsRs/[1]/PaymentStatus");
        this.creditCardTransId = this.selectValue("/QBMSXML/QBMSXMLMsgsRs/[1]/CreditCardTransID");
        this.parser.setPath("/QBMSXML/QBMSXMLMsgsRs/[1]");

        try {
            this.statusMessage = this.parser.getAttribute("statusMessage");
        } catch (QbException2 missingMessage) {
            this.statusMessage = "";
        }

        try {
            this.statusCode = this.parser.getAttribute("statusCode");
        } catch (QbException2 missingCode) {
            this.statusCode = "";
        }

    }

    /**
     * Attribute positions are 1-based and run up to and including getAttributeCount(). Names are
     * compared without regard to case.
     */
    private void checkStatus(String path) throws QbException2 {
        String code = "";
        String severity = "";
        String message = "";

        try {
            this.parser.setPath(path);
        } catch (Exception e) {
            throw new QbException2(901, "Internal error in XML Parser (ParseErrors)");
        }

        for (int index = 1; index <= this.parser.getAttributeCount(); ++index) {
            if (this.parser.getAttributeName(index).equalsIgnoreCase("statusCode")) {
                code = this.parser.getAttributeValue(index);
            } else if (this.parser.getAttributeName(index).equalsIgnoreCase("statusMessage")) {
                message = this.parser.getAttributeValue(index);
            } else if (this.parser.getAttributeName(index).equalsIgnoreCase("statusSeverity")) {
                severity = this.parser.getAttributeValue(index);
            }
        }

        // Only WARNING and ERROR act; any other or missing severity returns silently. A WARNING
        // only notifies the listener, and processing continues.
        if (severity.equalsIgnoreCase("WARNING")) {
            this.notifyWarning(Integer.parseInt(code), message);
        } else if (severity.equalsIgnoreCase("ERROR")) {
            if (this.listener != null) {
                this.listener.fireError(Integer.parseInt(code), message);
            }
            // The listener hears the original code before the throw. Example: code 2020 throws
            // 653, while code 1234 with message "x" throws 699 with "1234: x".
            switch (Integer.parseInt(code)) {
                case 2020:
                    throw new QbException2(653, "Session authentication required for this connection: you must specify SessionTicket before connecting.");
                default:
                    throw new QbException2(699, String.valueOf(String.valueOf((new StringBuffer("")).append(code).append(": ").append(message))));
            }
        }

    }

    /**
     * Date and time come from one Date instance, joined with T into yyyy-MM-ddTHH:mm:ss in the
     * JVM's default time zone.
     */
    private String buildClientDateTime() throws QbException2 {
        try {
            Date now = new Date();
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            return String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(dateFormat.format(now))))).append("T").append(timeFormat.format(now))));
        } catch (Exception e) {
            throw new QbException(999, "Unable to create date string.");
        }
    }

    private String buildXmlHeader() {
        StringBuffer header = new StringBuffer();
        header.append("<?xml version=\"1.0\"?>");
        header.append("<!DOCTYPE QBMSXML PUBLIC '-//INTUIT//DTD QBMSXML QBMS 1.0//EN' '");
        header.append(this.dtdUrl);
        header.append("'>");
        header.append("<QBMSXML>");
        return header.toString();
    }

    /**
     * Closes both the message wrapper and the root, so it pairs only with buildXmlHeader followed
     * by an opened QBMSXMLMsgsRq. requestSessionTicket has no wrapper and closes the root itself.
     */
    private String buildXmlFooter() {
        return "</QBMSXMLMsgsRq></QBMSXML>";
    }

    /**
     * With preliminaryTicket empty, a desktop sign-on round trip runs on every call and replaces
     * sessionTicket. With it set, updateSessionTicket runs only while sessionTicket is still
     * empty, and later calls reuse the ticket.
     */
    private void appendSignon(StringBuffer request) throws QbException2 {
        this.notifyStatus("Generating Signon.");
        if (this.preliminaryTicket.length() == 0) {
            this.requestSessionTicket();
        } else if (this.sessionTicket.length() == 0) {
            this.updateSessionTicket();
        }

        // These checks run after the ticket step, so an empty ticket reply surfaces here as 201.
        if (this.sessionTicket.length() == 0) {
            throw new QbException2(201, "You have not connected to QuickBooks Merchant Services.");
        } else if (this.appId.length() == 0) {
            throw new QbException2(201, "Application Id not specified.");
        } else {
            request.append(this.buildXmlHeader());
            request.append("<SignonMsgsRq><SignonTicketRq>");
            this.appendElement(request, "ClientDateTime", this.buildClientDateTime());
            this.appendElement(request, "SessionTicket", this.sessionTicket);
            this.appendElement(request, "Language", "English");
            this.appendElement(request, "AppID", this.appId);
            this.appendElement(request, "AppVer", this.appVersion);
            request.append("</SignonTicketRq></SignonMsgsRq>");
        }
    }

    private String buildDesktopSignonRequest() throws QbException2 {
        StringBuffer request = new StringBuffer();
        this.notifyStatus("Generating Session Ticket Request.");
        if (this.appId.equals("")) {
            throw new QbException2(201, "Application Id not specified.");
        } else if (this.applicationLogin.equals("")) {
            throw new QbException2(201, "QBMS Application Login not specified.");
        } else {
            request.append("<SignonMsgsRq><SignonDesktopRq>");
            this.appendElement(request, "ClientDateTime", this.buildClientDateTime());
            this.appendElement(request, "ApplicationLogin", this.applicationLogin);
            // An empty connectionTicket is left out by appendElement.
            this.appendElement(request, "ConnectionTicket", this.connectionTicket);
            this.appendElement(request, "Language", "English");
            this.appendElement(request, "AppID", this.appId);
            this.appendElement(request, "AppVer", this.appVersion);
            request.append("</SignonDesktopRq></SignonMsgsRq>");
            return request.toString();
        }
    }

    /**
     * sessionTicket is cleared first, so a failed round trip leaves no stale ticket. The ticket is
     * read from SignonDesktopRs, and a missing path becomes 901.
     */
    private void requestSessionTicket() throws QbException2 {
        StringBuffer request = new StringBuffer();
        this.sessionTicket = "";
        this.notifyStatus("Requesting Final Session Ticket.");
        request.append(this.buildXmlHeader());
        request.append(this.buildDesktopSignonRequest());
        request.append("</QBMSXML>");
        this.transmit(request, false);

        try {
            this.parser.setPath("/QBMSXML/SignonMsgsRs/SignonDesktopRs/SessionTicket");
        } catch (Exception e) {
            throw new QbException2(901, "Internal error in XML Parser (RequestSessionTicket)");
        }

        this.sessionTicket = this.parser.getElementText();
    }

    private void updateSessionTicket() throws QbException2 {
        this.notifyStatus("Updating Session Ticket.");
        if (this.preliminaryTicket.length() == 0) {
            throw new QbException2(651, "You do not have a preliminary QBOE session ticket.");
        } else if (this.connectionTicket.length() == 0) {
            throw new QbException2(651, "You do not have a QBOE connection ticket.");
        } else if (this.appId.length() == 0) {
            throw new QbException2(651, "You have not specified your ApplicationID.");
        } else {
            StringBuffer url = new StringBuffer();
            url.append(this.sessionTicketUrl);
            url.append("?serviceid=1002&appid=");
            url.append(this.appId);
            url.append("&conntkt=");
            url.append(this.connectionTicket);
            url.append("&sessiontkt=");
            url.append(this.preliminaryTicket);
            super.setContentLength(0);
            super.get(url.toString());
            String response = new String(super.getResponseBody());
            // The reply must be longer than three characters and start with 000. Everything after
            // those three characters, trimmed, becomes the ticket: "000 abc\n" gives "abc", while
            // a bare "000" fails the length test.
            if (response.length() < 4) {
                throw new QbException2(651, "Unable to connect to QuickBooks Merchant Services. (Could not obtain final session ticket.)");
            } else if (!response.substring(0, 3).equals("000")) {
                throw new QbException2(651, "Unable to connect to QuickBooks Merchant Services. (Could not obtain final session ticket.)");
            } else {
                this.sessionTicket = response.substring(3).trim();
            }
        }
    }

    /**
     * Only a QbException2 from setPath is turned into ""; otherwise the text of the element just
     * selected is returned.
     */
    private String selectValue(String path) {
        try {
            this.parser.setPath(path);
        } catch (QbException2 notFound) {
            return "";
        }

        return this.parser.getElementText();
    }

    private static void appendElement(StringBuffer buffer, String name, String value) throws QbException2 {
        appendElement(buffer, name, value, false);
    }

    /**
     * name is written as given, and only value goes through escapeXml. With includeEmpty false, an
     * empty value writes nothing at all.
     */
    private static void appendElement(StringBuffer buffer, String name, String value, boolean includeEmpty) throws QbException2 {
        if (includeEmpty || value.length() != 0) {
            buffer.append('<');
            buffer.append(name);
            buffer.append('>');
            buffer.append(escapeXml(value));
            buffer.append("</");
            buffer.append(name);
            buffer.append(">");
        }
    }

    // Escapes XML markup characters in element text.
    private static String escapeXml(String text) {
        // The ampersand is replaced first, so the entities added after it are not escaped again:
        // "a<b&c" gives "a&lt;b&amp;c". Quotes are left unchanged.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Without a listener these notices are discarded.
     */
    private void notifyStatus(String message) {
        if (this.listener != null) {
            this.listener.fireStatus(message);
        }

    }

    private void notifyWarning(int code, String message) {
        if (this.listener != null) {
            this.listener.fireWarning(code, message);
        }

    }

    /**
     * Acts as both getter and setter. A valueless attribute returns the current setting, for
     * example "True" or "False" for DebugTrace; an attribute with a value stores it and returns
     * "". Other names go to the superclass, and Timeout uses the inherited getTimeout and
     * setTimeout.
     */
    public String getProperty(XmlAttribute attribute) throws QbException2 {
        if (attribute.matchesName("DebugTrace")) {
            if (attribute.valueless) {
                return this.debugTrace ? "True" : "False";
            }

            this.debugTrace = attribute.getBoolean();
        } else if (attribute.matchesName("DTD")) {
            if (attribute.valueless) {
                return this.dtdUrl;
            }

            this.dtdUrl = attribute.value;
        } else if (attribute.matchesName("SessionTicketUpdateURL")) {
            if (attribute.valueless) {
                return this.sessionTicketUrl;
            }

            this.sessionTicketUrl = attribute.value;
        } else if (attribute.matchesName("QBMSServer")) {
            if (attribute.valueless) {
                return this.gatewayUrl;
            }

            this.gatewayUrl = attribute.value;
        } else {
            if (!attribute.matchesName("Timeout")) {
                return super.getProperty(attribute);
            }

            if (attribute.valueless) {
                return "".concat(String.valueOf(String.valueOf(this.getTimeout())));
            }

            this.setTimeout(attribute.getInt());
        }

        return "";
    }
}
