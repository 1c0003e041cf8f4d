/*
 * Builds, sends and interprets qbXML requests for one connection whose settings live in a quoted
 * key/value connection string. setConnectionString normalizes the string, parseConnectionString
 * (reached through ensureParsed) copies it into fields, and those fields choose the header
 * version, the sign-on block and the transport. Every send except the final-ticket fetch goes
 * through processRequest. It blocks re-entry with a busy flag, reparses the settings, posts to the
 * gateway when a session ticket is present and to the remote connector otherwise, and turns
 * "Error:" replies into exceptions through mapConnectionError. Status codes read from parsed
 * replies become exceptions or listener warnings through mapWarning and mapStatus. Message set ids
 * come from a static counter and are renewed after each raw request.
 */
package ZalveVik;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QBConnection extends ThreadedSession {
public static final String sdkVersion = "1.0.2";
public static final int MODE_NONE = 0;

public static final int MODE_SINGLE_USER = 1;

public static final int MODE_MULTI_USER = 2;

public static final int ERROR_CODE_801 = 801;

public static final int ERROR_CODE_802 = 802;

public static final int ERROR_CODE_510 = 510;

public static final int WARNING_CODE_520 = 520;

public static final int WARNING_CODE_530 = 530;

/**
 * Receives warning, error and status events; it may stay null, in which case onWarning, onError
 * and onStatus drop the event.
 */
public StatusListener listener;

/**
 * Version written into every header; regional forms such as "CA2.0" carry a two-letter prefix.
 * buildXmlHeader may lower it to "2.0", and connect may raise it to "3.0".
 */
public String qbxmlVersion = "3.0";

public boolean useNewRateUpdatePriority = true;

/**
 * parseConnectionString maps "singleusermode" to MODE_ONE, "multiusermode" to MODE_TWO and
 * "dontcare" to MODE_THREE; MODE_SINGLE_USER and MODE_MULTI_USER hold the same numbers 1 and 2.
 */
public static final int MODE_ONE = 1;

public static final int MODE_TWO = 2;

public static final int MODE_THREE = 3;

/**
 * Falls back to "Unnamed Application" when the key is absent or empty, or when parsing fails.
 */
private String applicationName = "Unnamed Application";

private String applicationId = "";

private String companyFile = "";

/**
 * Sent to the remote connector on each request; handleParams and setSpecialField can also set it
 * to any raw integer.
 */
public int connectionMode = MODE_THREE;

/**
 * Assigned by a field initializer, so it already exists when the constructor body runs. An empty
 * id removes the newMessageSetID attribute and stops renewMessageSetId from replacing it.
 */
public String messageSetId = generateMessageSetId();

public String connectionUrl = "";

private String user = "";

private String password = "";

private String spareText = "";

/**
 * Cleared by setConnectionString and removeAttribute, and set only at the end of a successful
 * parse; hasSessionTicket and buildRequest use it to skip reparsing.
 */
private boolean connStringParsed = false;

/**
 * Set for the whole of processRequest and cleared in its finally block; a call that arrives while
 * it is true fails with 732 instead of sending.
 */
private boolean busy = false;

/**
 * Taken from the "delayafterclose" key and passed to the remote connector; it resets to 0 when the
 * connection string cannot be parsed.
 */
public int delayAfterClose = 0;

/**
 * Static, so it is shared by every instance; generateMessageSetId increments it, so two ids built
 * in the same millisecond still differ.
 */
private static int connectionCounter = 0;

/**
 * Copied onto requestProcessor.authFlags before each remote call, so a change takes effect on the
 * next request.
 */
private int authFlags = 0;

/**
 * Holds the normalized string in which every value is double-quoted; setAttribute appends entries
 * to it and removeAttribute cuts them out.
 */
public String connectionString = "";

public RemoteConnector requestProcessor;

/**
 * Filled from a file by loadCertificateFile or from text by handleParams, then passed with each
 * remote request; a failed file load sets it back to null.
 */
public byte[] certificate = null;

/**
 * Gateway that receives the request whenever hasSessionTicket is true; it can be changed through
 * handleParams or setSpecialField.
 */
public String postUrl = "https://apps.quickbooks.com/j/AppGateway";

/**
 * Base for the final-ticket request: requestFinalSessionTicket appends the service id, application
 * id and both tickets as query parameters.
 */
public String loginUrl = "https://login.quickbooks.com/j/qbn/sdkapp/connauth";

/**
 * When non-empty, it replaces the whole final-ticket URL, including the query string built from
 * loginUrl.
 */
public String absoluteLoginUrl = "";

/**
 * Preliminary ticket; requestFinalSessionTicket exchanges it, together with qboeConnectionTicket,
 * for qboeFinalSessionTicket.
 */
public String qboeSessionTicket = "";

/**
 * When non-empty, buildRequest adds a SignonTicketRq block. Both sign-in paths write it back into
 * connectionString so that a later reparse keeps it.
 */
public String qboeFinalSessionTicket = "";

private String qboeLogin = "";

private String qboeConnectionTicket = "";

/**
 * When true and a session ticket is present, mapStatus turns status 530 into a warning instead of
 * error 211.
 */
private boolean ignoreQboeWarnings = false;

public boolean debugTrace = false;

public boolean enforceMaxLength = true;

/**
 * The firewall and proxy fields are filled from the connection-string keys of the same names; the
 * integer ones become 0 when their key is missing or not numeric.
 */
public String firewallHost = "";

public String firewallPassword = "";

public int firewallPort = 0;

public int firewallType = 0;

public String firewallUser = "";

public String proxyAuthorization = "";

public String proxyPassword = "";

public int proxyPort = 0;

public int proxySsl = 0;

public String proxyServer = "";

public String proxyUser = "";
// buildXmlHeader
private String buildXmlHeader(){
    // A session ticket with a version below 2.0 rewrites the field itself to "2.0", so later
    // headers and version checks also see "2.0"; for example "1.1" becomes "2.0".
    if ((this.hasSessionTicket() && !this.supportsVersion("2.0"))){
        this.qbxmlVersion = "2.0";
    }
    // Versions 1.0 and 1.1 use a DOCTYPE declaration, while 2.0 and later use a qbxml processing
    // instruction. Each header ends with an open QBXML element that buildRequestEnd closes.
    if (this.qbxmlVersion.equals("1.0")){
        return "<?xml version=\"1.0\" ?>\n<!DOCTYPE QBXML PUBLIC \"-//INTUIT//DTD QBXML QBD 1.0//EN\" >\n<QBXML>";
    }
    else {
        if (this.qbxmlVersion.equals("1.1")){
            return "<?xml version=\"1.0\" ?>\n<!DOCTYPE QBXML PUBLIC \"-//INTUIT//DTD QBXML QBD 1.1//EN\" >\n<QBXML>";
        }
        else {
            if (this.qbxmlVersion.equals("2.0")){
                return "<?xml version=\"1.0\" ?>\n<?qbxml version=\"2.0\"?>\n<QBXML>";
            }
            else {
                if (this.qbxmlVersion.equals("CA2.0")){
                    return "<?xml version=\"1.0\" ?>\n<?qbxml version=\"CA2.0\"?>\n<QBXML>";
                }
                else {
                    // Any other string is inserted as it is; for example "5.0" yields
                    // version="5.0" in the processing instruction.
                    return "<?xml version=\"1.0\" ?>\n<?qbxml version=\"" + this.qbxmlVersion + "\"?>\n<QBXML>";
                }
            }
        }
    }
}
// -------------------------------------------------

// -------------------------------------------------
// supportsVersion
public boolean supportsVersion(String version) {
    // Compares the connection's own version with a required one; with qbxmlVersion "3.0",
    // supportsVersion("2.1") is true and supportsVersion("4.0") is false.
    return isVersionSupported(this.qbxmlVersion, version);
}
// -------------------------------------------------

// -------------------------------------------------
// hasSessionTicket
public boolean hasSessionTicket(){
    // Parses lazily, and treats a string that cannot be parsed as having no ticket instead of
    // throwing.
    if (!this.connStringParsed){
        try {
            this.ensureParsed(false);
        }
        catch (Exception ex){
            return false;
        }
    }
    // Any one of the three tickets counts, so the desktop sign-on path (a connection ticket only)
    // also routes requests to the gateway.
    return (!this.qboeSessionTicket.equals("") || !this.qboeConnectionTicket.equals("") || !this.qboeFinalSessionTicket.equals(""));
}

// -------------------------------------------------
// isVersionAtMost
public boolean isVersionAtMost(String version){
    // An empty limit accepts any version.
    if (version.length() == 0){
        return true;
    }
    String current = this.qbxmlVersion;
    // The region prefix is stripped from both sides, so "CA3.0" is compared as "3.0".
    if (( current.startsWith("CA")) || ( current.startsWith("OZ")) || ( current.startsWith("AU")) || ( current.startsWith("UK"))){
        current = current.substring(2);
    }
    if (( version.startsWith("CA")) || ( version.startsWith("OZ")) || ( version.startsWith("AU")) || ( version.startsWith("UK"))){
        version = version.substring(2);
    }
    // Major and minor numbers are compared as integers, so "2.10" counts as above "2.9". A string
    // without a dot makes substring throw, and the catch then answers true. Example: current "3.0"
    // against "2.1" gives 3 > 2, so false; "2.0" against "2.1" gives true.
    try {
        int dot = current.indexOf(".");
        int v1 = Integer.parseInt(current.substring(0, dot));
        int v2 = Integer.parseInt(current.substring(dot + 1));
        dot = version.indexOf(".");
        int v3 = Integer.parseInt(version.substring(0, dot));
        int v4 = Integer.parseInt(version.substring(dot + 1));
        if (v1 > v3){
            return false;
        }
        else {
            if ((v1 == v3) && (v2 > v4)){
                return false;
            }
        }
    }
    catch (Exception ex){
        return true;
    }
    return true;
}
// -------------------------------------------------

// -------------------------------------------------
// isVersionSupported
public static boolean isVersionSupported(String current, String required) {
    // An empty requirement is always met.
    if (required.equals("")){
        return true;
    }
    // A regional requirement needs a regional current version. The prefixes themselves are not
    // compared, so "CA2.0" satisfies "UK2.0".
    if ((( required.startsWith("CA")) || ( required.startsWith("OZ")) || ( required.startsWith("AU")) || ( required.startsWith("UK")))){
        if (!current.startsWith("CA") && !current.startsWith("OZ") && !current.startsWith("AU") && !current.startsWith("UK")){
            return false;
        }
        current = current.substring(2);
        required = required.substring(2);
    }
    // A regional current version checked against a plain requirement is compared on its number
    // alone.
    if (( current.startsWith("CA")) || ( current.startsWith("OZ")) || ( current.startsWith("AU")) || ( current.startsWith("UK"))){
        current = current.substring(2);
    }
    // Each known requirement is checked by excluding the older versions. Example: required "3.0"
    // with current "4.1" passes none of the 1. or 2. prefixes and returns true, while current
    // "2.1" returns false.
    if (required.equals("1.1")){
        return !current.equals("1.0");
    }
    else {
        if (required.equals("2.0")){
            return (!current.equals("1.0") && !current.equals("1.1"));
        }
        else {
            if (required.equals("2.1")){
                return !current.startsWith("1.") && !current.startsWith("2.0");
            }
            else {
                if (required.equals("3.0")){
                    return !current.startsWith("1.") && !current.startsWith("2.");
                }
                else {
                    if (required.equals("4.0")){
                        return !current.startsWith("1.") && !current.startsWith("2.") && !current.startsWith("3.");
                    }
                    else {
                        if (required.equals("4.1")){
                            return !current.startsWith("1.") && !current.startsWith("2.") && !current.startsWith("3.") && !current.startsWith("4.0");
                        }
                        else {
                            if (required.equals("5.0")){
                                return !current.startsWith("1.") && !current.startsWith("2.") && !current.startsWith("3.") && !current.startsWith("4.");
                            }
                            else {
                                if (required.equals("6.0")){
                                    return !current.startsWith("1.") && !current.startsWith("2.") && !current.startsWith("3.") && !current.startsWith("4.") && !current.startsWith("5.");
                                }
                                else {
                                    // A requirement outside this list, such as "3.1" or "7.0", is
                                    // never reported as supported.
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
// -------------------------------------------------

// -------------------------------------------------
// buildRequest
public String buildRequest() throws QbException2 {
    // The header is built first. Its session-ticket check may already parse the string, in which
    // case the next test skips a second parse.
    String header = buildXmlHeader();
    if (!this.connStringParsed){
        this.ensureParsed(false);
    }
    // The final ticket decides the sign-on block. A caller appends its request bodies after the
    // returned text and closes them with buildRequestEnd.
    if (!this.qboeFinalSessionTicket.equals("")){
        header += buildSignonTicket();
    }
    header += buildMessageSetHeader();
    return header;
}
// -------------------------------------------------

// -------------------------------------------------
// buildRequestEnd
public String buildRequestEnd(){
    // Closes the QBXMLMsgsRq and QBXML elements left open by buildRequest.
    return "</QBXMLMsgsRq></QBXML>";
}
// -------------------------------------------------

// -------------------------------------------------
// printMessage
public void printMessage(String message) {
    System.out.println(message);
}
// -------------------------------------------------

// -------------------------------------------------
// loadCertificateFile
public void loadCertificateFile(String fileName) throws QbException2 {
    try {
        // The buffer is sized from available() and filled by one read. Any IOException clears
        // certificate and is reported as error 181.
        FileInputStream in = new FileInputStream(fileName);
        certificate = new byte[in.available()];
        in.read(certificate, 0, certificate.length);
        in.close();
    }
    catch (IOException e){
        certificate = null;
        throw new QbException(181, "Could not open certificate file.");
    }
}
// -------------------------------------------------

// -------------------------------------------------
// parseConnectionString
public void parseConnectionString() throws QbException2 {
    // The two lists run in parallel, so the key at index i pairs with the value at index i.
    StringList keyList = new StringList();
    StringList valueList = new StringList();
    try {
        // The string is turned into bytes in the default encoding and each byte is scanned as a
        // character.
        byte[] inStr = EncodingUtil.encodeDefault(connectionString);
        int start = 0;
        boolean inQuote = false;
        for (int i = 0; i < inStr.length; i++) {
            // An '=' outside quotes ends a key (text since the last boundary, trimmed and
            // lower-cased), an opening '"' marks the start of a value, and the closing '"' ends
            // it. An '=' inside quotes stays part of the value. Example: ` Timeout="30" URL="h"`
            // gives keys [timeout, url] and values [30, h].
            switch ((char) inStr[i]){
            case '"':
                if (inQuote){
                    valueList.addItem(new String(inStr, start, i - start));
                }
                start = i + 1;
                inQuote = ( ! inQuote);
                break;
            case '=':
                if (!( inQuote)){
                    keyList.addItem(new String(inStr, start, i - start).trim().toLowerCase());
                    start = i + 1;
                    inQuote = false;
                }
                break;
            }
        }
        // An unquoted value such as a=1 adds a key without a value, so the counts differ and
        // parsing fails.
        if (keyList.size() != valueList.size()){
            throw new QbException2();
        }
        // A key that is missing yields "" for string fields and 0 for integer fields; timeout is
        // the field inherited from ThreadedSession.
        this.applicationName = getStringParam(keyList, valueList, "applicationname");
        if (this.applicationName.equals("")){
            this.applicationName = "Unnamed Application";
        }
        this.applicationId = getStringParam(keyList, valueList, "applicationid");
        this.companyFile = getStringParam(keyList, valueList, "companyfile");
        this.connectionUrl = getStringParam(keyList, valueList, "url");
        this.user = getStringParam(keyList, valueList, "user");
        this.password = getStringParam(keyList, valueList, "password");
        this.timeout = getIntParam(keyList, valueList, "timeout");
        this.delayAfterClose = getIntParam(keyList, valueList, "delayafterclose");
        this.qboeSessionTicket = getStringParam(keyList, valueList, "qboesessionticket");
        this.qboeFinalSessionTicket = getStringParam(keyList, valueList, "qboefinalsessionticket");
        this.qboeConnectionTicket = getStringParam(keyList, valueList, "qboeconnectionticket");
        this.qboeLogin = getStringParam(keyList, valueList, "qboelogin");
        this.firewallHost = getStringParam(keyList, valueList, "firewallhost");
        this.firewallPassword = getStringParam(keyList, valueList, "firewallpassword");
        this.firewallPort = getIntParam(keyList, valueList, "firewallport");
        this.firewallType = getIntParam(keyList, valueList, "firewalltype");
        this.firewallUser = getStringParam(keyList, valueList, "firewalluser");
        this.proxyAuthorization = getStringParam(keyList, valueList, "proxyauthorization");
        this.proxyPassword = getStringParam(keyList, valueList, "proxypassword");
        this.proxyPort = getIntParam(keyList, valueList, "proxyport");
        this.proxySsl = getIntParam(keyList, valueList, "proxyssl");
        this.proxyServer = getStringParam(keyList, valueList, "proxyserver");
        this.proxyUser = getStringParam(keyList, valueList, "proxyuser");
        String qbxmlVersionStr = getStringParam(keyList, valueList, "qbxmlversion");
        String connectionModeStr = getStringParam(keyList, valueList, "qbconnectionmode").toLowerCase();
        // The version changes only when the key is present; otherwise the earlier value is kept.
        if (!qbxmlVersionStr.equals("")){
            this.setQbxmlVersion(qbxmlVersionStr);
        }
        // Mode names are matched case-insensitively. An absent or unknown name leaves
        // connectionMode as it was.
        if (connectionModeStr.equals("dontcare")){
            this.connectionMode = MODE_THREE;
        }
        else {
            if (connectionModeStr.equals("singleusermode")){
                this.connectionMode = MODE_ONE;
            }
            else {
                if (connectionModeStr.equals("multiusermode")){
                    this.connectionMode = MODE_TWO;
                }
            }
        }
        // Set only after every field has been assigned, so a failure part-way leaves the string
        // marked as unparsed.
        this.connStringParsed = true;
    }
    catch (Exception ex){
        // A QbException2, such as the count mismatch above, is rethrown as it is. Any other
        // failure resets the application and connection fields and is reported as error 110.
        if (ex instanceof QbException2){
            throw (QbException2)ex;
        }
        else {
            applicationName = "Unnamed Application";
            applicationId = "";
            companyFile = "";
            connectionUrl = "";
            this.delayAfterClose = 0;
            throw new QbException(110, "Invalid value for QBConnectionString.");
        }
    }
}
// -------------------------------------------------

// -------------------------------------------------
// getStringParam
private String getStringParam(StringList keys, StringList values, String key){
    // A key that is not in the list yields an empty string.
    int pos = keys.indexOfItem(key);
    if (pos == -1){
        return "";
    }
    return values.getItem(pos);
}
// -------------------------------------------------

// -------------------------------------------------
// getIntParam
private int getIntParam(StringList keys, StringList values, String key){
    // A missing or non-numeric value, such as "30s", becomes 0.
    int result;
    try {
        result = Integer.parseInt(getStringParam(keys, values, key));
    }
    catch (Exception ex){
        result = 0;
    }
    return result;
}
// -------------------------------------------------

// -------------------------------------------------
// ensureParsed
public void ensureParsed(boolean persistQboe) throws QbException2 {
    // Reparses on every call whatever the flag says. Callers that want to skip a parse test
    // connStringParsed before calling, while processRequest calls this every time.
    this.parseConnectionString();
}
// -------------------------------------------------

// -------------------------------------------------
// removeConnectionTicket
private void removeConnectionTicket(){
    // Drops the QBConnectionTicket entry from the stored string; disconnect calls it when no
    // connector URL is set.
    removeAttribute("QBConnectionTicket");
}
// -------------------------------------------------

// -------------------------------------------------
// setAttribute
private void setAttribute(String name, String Value){
    // Replaces an entry by removing it and appending ` name="value"`. The removal also clears the
    // parsed flag, so the next hasSessionTicket call reparses and sees the new value.
    removeAttribute(name);
    connectionString += " " + name + "=\"" + Value + "\"";
}
// -------------------------------------------------

// -------------------------------------------------
// removeAttribute
private void removeAttribute(String name){
    // The flag is cleared even when the name is not found, which forces a reparse either way.
    this.connStringParsed = false;
    // The name is found with a case-sensitive search. The cut runs from the start of the name
    // through the closing quote of whichever quote kind comes first after it. Example: ` A="1"
    // B="2"` with name A keeps " " and ` B="2"`, giving `  B="2"`.
    int pos = this.connectionString.indexOf(name);
    if (pos != -1){
        try {
            // The field is reassigned only after both substrings succeed, so an exception caught
            // below leaves the string unchanged.
            int quote = this.connectionString.indexOf("'", pos);
            int dquote = this.connectionString.indexOf("\"", pos);
            if (quote != -1 && (dquote == -1 || quote < dquote)){
                int endPos = this.connectionString.indexOf("'", quote + 1);
                String newStr = this.connectionString.substring(0, pos);
                if (endPos < this.connectionString.length()){
                    newStr = newStr + this.connectionString.substring(endPos + 1);
                }
                this.connectionString = newStr;
            }
            else {
                if (dquote != -1){
                    int endPos = this.connectionString.indexOf("\"", dquote + 1);
                    String newStr = this.connectionString.substring(0, pos);
                    if (endPos < this.connectionString.length()){
                        newStr = newStr + this.connectionString.substring(endPos + 1);
                    }
                    this.connectionString = newStr;
                }
            }
        }
        catch (Exception ex){
        }
    }
}
// -------------------------------------------------

// -------------------------------------------------
// setConnectionString
public void setConnectionString(String str) throws QbException2 {
    // Cleared first, so the next use reparses even when the same string is set again.
    this.connStringParsed = false;
    // The raw input is compared with the stored, already normalized string. When they differ and
    // the stored string holds a QBConnectionTicket, the call disconnects and returns without
    // storing the new string.
    if (!str.equals(this.connectionString)){
        if (str.indexOf("QBConnectionTicket") != -1){
            throw new QbException(871, "You may not set QBConnectionTicket. This value is readonly.");
        }
        else {
            if (this.connectionString.indexOf("QBConnectionTicket") != -1){
                this.disconnect();
                return;
            }
        }
    }
    // "interrupt" is a command, not a connection string: it cancels the connector's current
    // request, gets a fresh message set id, and stores nothing.
    if (str.equals("interrupt")){
        this.requestProcessor.cancel();
        this.renewMessageSetId();
        return;
    }
    // mode 0 is outside quotes, 1 is inside a single-quoted value and 2 inside a double-quoted
    // one. Both quote kinds are written as '"', so parseConnectionString only ever sees double
    // quotes. Example: `a='1' b="2"` becomes `a="1" b="2"`.
    StringBuffer buf = new StringBuffer();
    int mode = 0;
    for (int i = 0; i < str.length(); i++) {
        switch (str.charAt(i)){
        case '\'':
            switch (mode){
            case 0:
                buf.append('"');
                mode = 1;
                break;
            case 1:
                // A closing quote must be followed by a space or the end of the string. In
                // `a='it's'` the second quote is followed by 's', so the call fails with 110.
                if (i != str.length() - 1 && str.charAt(i + 1) != ' '){
                    throw new QbException(110, "Invalid value for QBConnectionString (single quotes are not allowed inside single-quoted values - use double quotes instead).");
                }
                buf.append('"');
                mode = 0;
                break;
            default:
                buf.append(str.charAt(i));
                break;
            }
            break;
        case '"':
            switch (mode){
            case 0:
                buf.append('"');
                mode = 2;
                break;
            case 2:
                if (i != str.length() - 1 && str.charAt(i + 1) != ' '){
                    throw new QbException(110, "Invalid value for QBConnectionString (double quotes are not allowed inside double-quoted values - use single quotes instead).");
                }
                buf.append('"');
                mode = 0;
                break;
            default:
                buf.append(str.charAt(i));
                break;
            }
            break;
        default:
            buf.append(str.charAt(i));
            break;
        }
    }
    this.connectionString = buf.toString();
}
// -------------------------------------------------

// -------------------------------------------------
// setQbxmlVersion
public void setQbxmlVersion(String qbxmlVersion) throws QbException2 {
    this.qbxmlVersion = qbxmlVersion;
}
// -------------------------------------------------

public QBConnection(Object obj) {
    // The same object passed to the superclass also builds the remote connector, which carries
    // every request made without a session ticket.
    super(obj);
    this.requestProcessor = new RemoteConnector(obj);
}

// -------------------------------------------------
// onWarning
public void onWarning(int code, String desc) {
    // Events are dropped when no listener is attached; the same holds for onError and onStatus.
    if (listener != null){
        this.listener.fireWarning(code, desc);
    }
}
// -------------------------------------------------

// -------------------------------------------------
// onError
public void onError(int code, String desc) {
    if (listener != null){
        this.listener.fireError(code, desc);
    }
}
// -------------------------------------------------

// -------------------------------------------------
// onStatus
public void onStatus(String desc) {
    if (listener != null){
        this.listener.fireStatus(desc);
    }
}
// -------------------------------------------------

// -------------------------------------------------
// getClientDateTime
private String getClientDateTime() throws QbException2 {
    try {
        // Produces a date only, written as four-digit year, month and day joined by hyphens in the
        // default time zone; the sign-on blocks send it as ClientDateTime.
        SimpleDateFormat foo = new SimpleDateFormat("yyyy-MM-dd");
        return "" + foo.format(new Date());
    }
    catch (Exception ex){
        throw new QbException(999, "Unable to create date string.");
    }
}
// -------------------------------------------------

// -------------------------------------------------
// buildSignonTicket
private String buildSignonTicket() throws QbException2 {
    // The final ticket and the application id are both required; a missing value fails with 201
    // before any XML is built.
    if (this.qboeFinalSessionTicket.equals("")){
        throw new QbException(201, "You have not connected to QuickBooks Online.");
    }
    if (this.applicationId.equals("")){
        throw new QbException(201, "Application ID not specified.");
    }
    String xml = "";
    xml += "<SignonMsgsRq>";
    xml += "<SignonTicketRq>";
    xml += "<ClientDateTime>" + getClientDateTime() + "</ClientDateTime>";
    xml += "<SessionTicket>" + this.qboeFinalSessionTicket + "</SessionTicket>";
    xml += "<Language>English</Language>";
    xml += "<AppID>" + this.applicationId + "</AppID>";
    xml += "<AppVer>1.0</AppVer>";
    xml += "</SignonTicketRq>";
    xml += "</SignonMsgsRq>";
    return xml;
}
// -------------------------------------------------

// -------------------------------------------------
// buildDesktopSignon
private String buildDesktopSignon() throws QbException2 {
    // The application id and login are required, while the connection ticket may be empty.
    // requestDesktopSession uses this block when there is no preliminary session ticket.
    if (this.applicationId.equals("")){
        throw new QbException(201, "Application ID not specified.");
    }
    if (this.qboeLogin.equals("")){
        throw new QbException(201, "QBOE login not specified.");
    }
    String xml = "";
    xml += "<SignonMsgsRq>";
    xml += "<SignonDesktopRq>";
    xml += "<ClientDateTime>" + getClientDateTime() + "</ClientDateTime>";
    xml += "<ApplicationLogin>" + this.qboeLogin + "</ApplicationLogin>";
    xml += "<ConnectionTicket>" + this.qboeConnectionTicket + "</ConnectionTicket>";
    xml += "<Language>English</Language>";
    xml += "<AppID>" + this.applicationId + "</AppID>";
    xml += "<AppVer>1.0</AppVer>";
    xml += "</SignonDesktopRq>";
    xml += "</SignonMsgsRq>";
    return xml;
}
// -------------------------------------------------

// -------------------------------------------------
// requestDesktopSession
private void requestDesktopSession() throws QbException2 {
    // Clears the final ticket before signing in, so a failed sign-in does not leave the earlier
    // ticket in the field.
    this.qboeFinalSessionTicket = "";
    // The request is the header, the sign-on block and a closing QBXML element, with no
    // QBXMLMsgsRq block.
    String xmlrequest = this.buildXmlHeader() + this.buildDesktopSignon() + "</QBXML>";
    String xmlrequest_reply = "";
    // Goes through sendRawRequest, so the message set id is renewed after the reply arrives.
    xmlrequest_reply = this.sendRawRequest(xmlrequest);
    QbException qbex = null;
    XmlSerializer serializer = new XmlSerializer();
    try {
        serializer.reset();
        serializer.setValidate(true);
        serializer.parse(xmlrequest_reply);
        // A null result means the reply's status mapped to code 0. In that case the ticket is read
        // and written into the connection string so that later reparses keep it.
        qbex = this.parseLoginError(serializer, 0, "/QBXML/SignonMsgsRs/SignonDesktopRs");
        if (qbex == null){
            serializer.setPath("/QBXML/SignonMsgsRs/SignonDesktopRs/SessionTicket");
            this.qboeFinalSessionTicket = serializer.getElementText();
            this.setAttribute("QBOEFinalSessionTicket", this.qboeFinalSessionTicket);
        }
    }
    catch (Exception ex){
        throw new QbException(901, "Internal error in XML Parser (ParseForReturnedObject)");
    }
    // The login error is thrown after the try block so that the catch above does not turn it into
    // 901.
    if (qbex != null){
        throw qbex;
    }
    return;
}
// -------------------------------------------------

// -------------------------------------------------
// requestFinalSessionTicket
private void requestFinalSessionTicket() throws QbException2 {
    // Both tickets and the application id must be present; each missing one fails with 651.
    if (this.qboeSessionTicket.equals("")){
        throw new QbException(651, "You do not have a preliminary QBOE session ticket.");
    }
    if (this.qboeConnectionTicket.equals("")){
        throw new QbException(651, "You do not have a QBOE connection ticket.");
    }
    if (this.applicationId.equals("")){
        throw new QbException(651, "You have not specified your ApplicationID.");
    }
    HttpRequest req = new SecurityProvider(new NullSslListener(), new Object());
    // absoluteLoginUrl, when set, replaces this whole URL, so it must carry any parameters itself.
    String qurl = this.loginUrl + "?serviceid=2004" + "&appid=" + this.applicationId + "&conntkt=" + this.qboeConnectionTicket + "&sessiontkt=" + this.qboeSessionTicket;
    if (!this.absoluteLoginUrl.equals("")){
        qurl = this.absoluteLoginUrl;
    }
    req.setMethod(0);
    req.setUrl(qurl);
    String responseStr = EncodingUtil.bytesToString(req.getResponseBytes());
    // The reply must have at least four characters and begin with "000"; the rest, trimmed, is the
    // final ticket. Example: "000 XYZ" gives "XYZ", while "000" alone is rejected.
    if (responseStr.length() < 4){
        throw new QbException(651, "Unable to connect to QuickBooks Online. (Could not obtain final session ticket.)");
    }
    if (!responseStr.substring(0, 3).equals("000")){
        throw new QbException(651, "Unable to connect to QuickBooks Online. (Could not obtain final session ticket.)");
    }
    this.qboeFinalSessionTicket = responseStr.substring(3).trim();
    this.setAttribute("QBOEFinalSessionTicket", this.qboeFinalSessionTicket);
    return;
}
// -------------------------------------------------

// -------------------------------------------------
// parseLoginError
public QbException parseLoginError(XmlSerializer parser, int row, String resultPath) throws QbException2 {
    // Reads the status code from attribute 1 and the message from attribute 3 of the element at
    // resultPath, counting attributes from 1. mapWarning reports a non-zero result to the error
    // listener, and code 0 returns null. A missing element or a non-numeric code becomes 901.
    try {
        parser.setPath(resultPath);
        QbException qbex = mapWarning(Integer.parseInt(parser.getAttributeValue(1)), "QuickBooks Online login failed: " + XmlSerializer.unescapeXml(parser.getAttributeValue(3)), row);
        if (qbex.getErrorCode() == 0){
            return null;
        }
        else {
            return qbex;
        }
    }
    catch (Exception ex){
        throw new QbException(901, "Internal error in XML Parser (ParseForReturnedObject)");
    }
}
// -------------------------------------------------

// -------------------------------------------------
// buildMessageSetHeader
private String buildMessageSetHeader() {
    // The newMessageSetID attribute is sent only when an id exists and no session ticket is
    // present; gateway requests always carry the plain stopOnError form.
    if (this.messageSetId.equals("") || this.hasSessionTicket() ){
        return "<QBXMLMsgsRq onError = \"stopOnError\">";
    }
    else {
        return "<QBXMLMsgsRq newMessageSetID = \"" + this.messageSetId + "\" onError=\"stopOnError\">";
    }
}
// -------------------------------------------------

// -------------------------------------------------
// renewMessageSetId
public void renewMessageSetId() {
    // An empty id stays empty, so clearing messageSetId turns message sets off for good.
    if (!this.messageSetId.equals("")){
        messageSetId = generateMessageSetId();
    }
}
// -------------------------------------------------

// -------------------------------------------------
// generateMessageSetId
private String generateMessageSetId() {
    // Joins the instance hash code, the current time in milliseconds modulo 100000000, and the
    // pre-incremented shared counter. Example: hash 123, time ending 12345678 and counter 3 give
    // "123-12345678-4".
    return hashCode() + "-" + new Date().getTime() % 100000000 + "-" + ++connectionCounter;
}
// -------------------------------------------------

// -------------------------------------------------
// mapWarning
// A status the host answered with that maps to an error also reaches the Error event.
public QbException mapWarning(int code, String desc, int row) {
    // The exception is returned even when its code is 0, so callers must test getErrorCode
    // themselves, as parseLoginError does.
    QbException error = mapStatus(code, desc, row);
    if (error.getErrorCode() != 0){
        this.onError(error.getErrorCode(), error.getMessage());
    }
    return error;
}

// mapStatus
private QbException mapStatus(int code, String desc, int row) {
    // Code 2020 gets a fixed message about the missing session ticket in place of the host's text.
    // Every other code of 1000 or more is mapped through QbException.mapErrorCode and keeps the
    // host's description; for example 3100 becomes mapErrorCode(3100) with that description.
    if (code == 2020){
        code = QbException.mapErrorCode(code);
        return new QbException(code, "Session authentication required for this connection: you must specify QBOESessionTicket before connecting.");
    }
    else {
        if (code >= 1000){
            code = QbException.mapErrorCode(code);
            return new QbException(code, desc);
        }
        else {
            // Below 1000, statuses 520 and 530 (when warnings are ignored under a ticket) are only
            // sent as warnings. 510 stays 510, 500 becomes 702 and 530 otherwise becomes 211. Any
            // other code of 500 or more, such as 505, becomes 999 with the code in its text.
            switch (code){
            case 530:
                if (this.hasSessionTicket() && this.ignoreQboeWarnings){
                    this.onWarning(WARNING_CODE_530, desc);
                }
                else {
                    return new QbException(211, desc);
                }
                break;
            case 510:
                return new QbException(ERROR_CODE_510, desc);
            case 520:
                this.onWarning(WARNING_CODE_520, desc);
                break;
            case 500:
                return new QbException(702, desc);
            default:
                if (code >= 500){
                    return new QbException(999, "Unrecognized QuickBooks warning: " + code + ": " + desc);
                }
                break;
            }
            // Code 0 means no error; statuses below 500 and the warning cases all end here.
            return new QbException(0);
        }
    }
}
// -------------------------------------------------

// -------------------------------------------------
// mapConnectionError
private QbException mapConnectionError(int code, String str) {
    // Maps a remote-connector code to a product code and an optional description. A case that sets
    // no description produces an exception carrying the code alone.
    String desc = "";
    int finalCode = 0;
    switch (code){
    case -2147220479:
        finalCode = 601;
        break;
    case -2147220478:
        finalCode = 699;
        desc = "Unexpected error. Check the qbsdklog.txt file for possible, additional information.";
        break;
    case -2147220477:
        finalCode = 602;
        break;
    case -2147220476:
        finalCode = 603;
        break;
    case -2147220475:
        finalCode = 604;
        desc = "The software to support QuickBooks interaction has not been installed on your system.";
        break;
    case -2147220474:
        finalCode = 605;
        desc = "Company file does not exist, or is of an incorrect version.";
        break;
    case -2147220473:
        finalCode = 604;
        desc = "The installation of QuickBooks is incomplete.";
        break;
    case -2147220472:
        finalCode = 606;
        break;
    case -2147220471:
        finalCode = 605;
        desc = "The version of QuickBooks currently running cannot work with the specified file.";
        break;
    case -2147220470:
        finalCode = 602;
        desc = "There is a different file open.";
        break;
    case -2147220469:
        finalCode = 699;
        desc = "Could not get the name of the current QuickBooks company data file. ";
        break;
    case -2147220468:
        finalCode = 821;
        desc = "An attempt was made to use a session that was not properly initiated.";
        break;
    case -2147220467:
        finalCode = 822;
        desc = "An attempt was made to use a connection that is invalid or was previously closed.";
        break;
    case -2147220466:
        finalCode = 823;
        desc = "Not enough memory.";
        break;
    case -2147220465:
        finalCode = 821;
        desc = "An attempt was made to use a connection that was not properly initiated.";
        break;
    case -2147220464:
        finalCode = 607;
        break;
    case -2147220463:
        finalCode = 699;
        desc = "Before calling the BeginSession method, you must call the EndSession method to terminate the current session.";
        break;
    case -2147220462:
        finalCode = 699;
        desc = "You cannot make multiple successive calls to the OpenConnection method. Call CloseConnection before calling OpenConnection again. ";
        break;
    case -2147220461:
        finalCode = 699;
        desc = "QuickBooks does not support the rollbackOnError value of the onError attribute. ";
        break;
    case -2147220460:
        finalCode = 608;
        break;
    case -2147220459:
        finalCode = 609;
        break;
    case -2147220458:
        finalCode = 610;
        desc = "If QuickBooks is not running, a file must be specified.";
        break;
    case -2147220457:
        finalCode = 610;
        desc = "If no file is open in QuickBooks, a file must be specified.";
        break;
    case -2147220456:
        finalCode = 611;
        desc = "This application has not accessed this QuickBooks company data file before. The QuickBooks administrator must grant permission to access this file for the first time.";
        break;
    case -2147220455:
        finalCode = 611;
        desc = "The application's certificate is invalid.";
        break;
    case -2147220454:
        finalCode = 611;
        desc = "Access denied. This application does not have permission to access this QuickBooks company data file. The QuickBooks administrator may grant permission through the Integrated Application preferences.";
        break;
    case -2147220453:
        finalCode = 824;
        desc = "Unable to lock the necessary information to allow this application access to the company file. Try again later.";
        break;
    case -2147220452:
        finalCode = 820;
        desc = "A QuickBooks internal error has occurred. (Suggested workaround: Try setting DelayAfterClose in QBConnectionString.)";
        break;
    case -2147220451:
        finalCode = 611;
        desc = "Automatic login access denied. If automatic login is required, the QuickBooks administrator may grant permission through the Integrated Application preferences.";
        break;
    case -2147220450:
        finalCode = 611;
        desc = "The application's certificate is expired. If you want to allow automatic access, log on to QuickBooks, try again, and click \"Allow Always\" when you are notified that the certificate has expired.";
        break;
    case -2147220449:
        finalCode = 603;
        desc = "QuickBooks Basic does not support integrated applications.";
        break;
    case -2147220448:
        finalCode = 611;
        desc = "Access denied by the user.";
        break;
    case -2147220446:
        finalCode = 612;
        desc = "QuickBooks cannot be accessed at this time. Another application is interacting with QuickBooks and both cannot run simultaneously.";
        break;
    case -2147220445:
        finalCode = 751;
        desc = "This instance of QuickBooks does not support the requested QBXMLVersion. Please ensure that the QBXMLVersion property is set for the correct version of Quickbooks.";
        break;
    case -2147220444:
        finalCode = 699;
        desc = "QuickBooks did not finish its initialization. Please try again later. ";
        break;
    case -2147220443:
        finalCode = 699;
        desc = "Invalid parameter.";
        break;
    case -2147220442:
        finalCode = 699;
        desc = "Scripts are not allowed to call QBXMLRP.";
        break;
    case -2147220441:
        finalCode = 699;
        desc = "Unregistered QuickBooks.";
        break;
    case -2147220440:
        finalCode = 699;
        desc = "The current request processor does not support the request.";
        break;
    case -2147220439:
        finalCode = 699;
        desc = "The current messageset is not supported.";
        break;
    case -2147220438:
        finalCode = 699;
        desc = "Remote access is not allowed.";
        break;
    case -2147220437:
        finalCode = 699;
        desc = "Unsupported interface.";
        break;
    case -2147220436:
        finalCode = 699;
        desc = "Certificate has been revoked.";
        break;
    case -2147220480:
        finalCode = 901;
        desc = "XML Generation Error. The request that was issued could not be understood by the Quickbooks request processor. Please check the QBXML Version to make sure your request is supported.";
        break;
    // 12345 is the one positive code with its own case and maps to 880.
    case 12345:
        finalCode = 880;
        desc = "Communication was manually interrupted.";
        break;
    default:
        if (str.length() > 0 && code == -2147220447){
            // the message built here is not used
            "Error returned from QuickBooks: ".concat(str);
        }
        // A code inside this range without a case of its own, such as -2147220447, falls back to
        // 699 with the code in its text.
        if ((code >= -2147220480 && code <= -2147220443)){
            finalCode = 699;
            desc = "The connection to QuickBooks failed, due to an error of type " + code + ".";
        }
        else {
            if (code == -2){
                finalCode = 850;
                desc = "A required update to QuickBooks must be installed. Please download and run the latest QuickBooks update from Intuit, and try again.";
            }
            else {
                // -2 maps to 850, -1 to 699 and -3 to 851. -4 becomes 881 and uses the connector's
                // lastError as its whole description. Any other code becomes 851.
                if (code == -1){
                    finalCode = 699;
                    desc = "The connection to QuickBooks failed for an unknown reason.";
                }
                else {
                    if (code == -4){
                        finalCode = 881;
                        desc = this.requestProcessor.lastError;
                    }
                    else {
                        if (code == -3){
                            finalCode = 851;
                            desc = "The Remote Connector was unable to communicate with QuickBooks on the remote machine. Please ensure that QuickBooks 2002 Pro or higher is installed on the remote machine, with all available updates.";
                        }
                        else {
                            finalCode = 851;
                            desc = "Unable to find the QuickBooks Request Processor on your system. Please make sure that QuickBooks 2002 Pro or higher is installed on your system.";
                        }
                    }
                }
            }
        }
        // Only codes reaching the default branch get the hex code and the connector's lastError
        // appended. For -1 with an empty lastError the text ends "(Error: " plus the hex form plus
        // ").".
        desc += " (Error: " + EncodingUtil.intToHex(code);
        if (this.requestProcessor.lastError.length() > 0){
            desc += " - " + this.requestProcessor.lastError;
        }
        desc += ").";
        break;
    }
    // An empty description selects the constructor that takes the code alone.
    if (desc.equals("")){
        return new QbException(finalCode);
    }
    else {
        return new QbException(finalCode, desc);
    }
}
// -------------------------------------------------

// -------------------------------------------------
// checkRequestStatus
public String checkRequestStatus(String messageId) throws QbException2 {
    // The request carries messageId as both the old and the new message set id and contains no
    // request bodies.
    String requestHeader = "<QBXMLMsgsRq oldMessageSetID = \"" + messageId + "\" newMessageSetID = \"" + messageId + "\" onError=\"stopOnError\">";
    // Sent with mode 0 straight through processRequest, so unlike sendRawRequest it does not renew
    // the message set id.
    String requestStr = this.processRequest(this.buildXmlHeader() + requestHeader + this.buildRequestEnd(), 0);
    XmlReader reader;
    try {
        reader = new XmlReader(null, null);
        reader.reset();
        reader.setValidate(true);
        reader.parse(requestStr);
        reader.setPath("/QBXML/QBXMLMsgsRs");
        // A reply with no children under QBXMLMsgsRs, or whose first child has no statusCode
        // attribute, is reported as "Request not processed.".
        if (reader.getChildCount() == 0){
            return "Request not processed.";
        }
        else {
            // Only the first child is examined; its attributes are searched by name with indexes
            // starting at 1.
            reader.setPath("/QBXML/QBXMLMsgsRs/[1]");
            String statusCode = "";
            String statusMessage = "";
            for (int i = 0; i < reader.getAttributeCount(); i++) {
                if (reader.getAttributeName(i + 1).equals("statusCode")){
                    statusCode = reader.getAttributeValue(i + 1);
                }
            }
            if (statusCode.equals("")){
                return "Request not processed.";
            }
            int intCode;
            try {
                intCode = Integer.parseInt(statusCode);
                for (int i = 0; i < reader.getAttributeCount(); i++) {
                    if (reader.getAttributeName(i + 1).equals("statusMessage")){
                        statusMessage = reader.getAttributeValue(i + 1);
                    }
                }
            }
            catch (Exception ex){
                throw new QbException(901, "Failed to parse status in CheckRequestStatus.");
            }
            // A status of 1000 or more returns the mapped code and the status message joined by ":
            // ". Lower statuses return an empty string, meaning no error was reported.
            if (intCode >= 1000){
                return QbException.mapErrorCode(intCode) + ": " + statusMessage;
            }
            else {
                return "";
            }
        }
    }
    catch (QbException2 ex){
        throw new QbException(901, "Error in CheckRequestStatus: " + ex.getMessage());
    }
}
// -------------------------------------------------

// -------------------------------------------------
// handleParams
public String handleParams(XmlAttribute att) throws QbException2 {
    // Each setting is read when the attribute has no value, returning the current value as text,
    // and written otherwise, returning "". Names not handled here go to the superclass.
    // IgnoreQBOEWarnings reads back as lower-case "true" or "false", while DebugTrace and the
    // other flags read back as "True" or "False".
    if (att.matchesName("IgnoreQBOEWarnings") || att.matchesName("QBOEIgnoreUnsupportedFields")){
        if (att.valueless){
            return "" + this.ignoreQboeWarnings;
        }
        else {
            this.ignoreQboeWarnings = att.getBoolean();
        }
    }
    else {
        if (att.matchesName("sslacceptservercert")){
            if (att.valueless){
                // Reading this setting turns the stored certificate bytes back into text; writing
                // it stores the text's bytes in the default encoding.
                return EncodingUtil.bytesToString(this.certificate);
            }
            else {
                this.certificate = EncodingUtil.encodeDefault(att.value);
            }
        }
        else {
            if (att.matchesName("sslacceptservercertfile")){
                // The file variant cannot be read back and always returns "".
                if (att.valueless){
                    return "";
                }
                else {
                    this.loadCertificateFile(att.value);
                }
            }
            else {
                if (att.matchesName("DebugTrace")){
                    if (att.valueless){
                        return (this.debugTrace) ? "True" : "False";
                    }
                    else {
                        this.debugTrace = att.getBoolean();
                    }
                }
                else {
                    if (att.matchesName("EnforceMaxLength")){
                        if (att.valueless){
                            return (this.enforceMaxLength) ? "True" : "False";
                        }
                        else {
                            this.enforceMaxLength = att.getBoolean();
                        }
                    }
                    else {
                        if (att.matchesName("qboeposturl")){
                            if (att.valueless){
                                return this.postUrl;
                            }
                            else {
                                this.postUrl = att.value;
                            }
                        }
                        else {
                            if (att.matchesName("qboeloginurl")){
                                if (att.valueless){
                                    return this.loginUrl;
                                }
                                else {
                                    this.loginUrl = att.value;
                                }
                            }
                            else {
                                if (att.matchesName("qboeabsoluteloginurl")){
                                    if (att.valueless){
                                        return this.absoluteLoginUrl;
                                    }
                                    else {
                                        this.absoluteLoginUrl = att.value;
                                    }
                                }
                                else {
                                    // Unlike the connection-string key, this accepts the raw mode
                                    // number instead of a mode name.
                                    if (att.matchesName("qbconnectionmode")){
                                        if (att.valueless){
                                            return "" + this.connectionMode;
                                        }
                                        else {
                                            this.connectionMode = att.getInt();
                                        }
                                    }
                                    else {
                                        if (att.matchesName("UseNewRateUpdatePriority")){
                                            if (att.valueless){
                                                return (this.useNewRateUpdatePriority) ? "True" : "False";
                                            }
                                            else {
                                                this.useNewRateUpdatePriority = att.getBoolean();
                                            }
                                        }
                                        else {
                                            // Queries the host through processRequest with mode
                                            // 103 whether or not a value is given.
                                            if (att.matchesName("GetHighestVersion")){
                                                return this.queryHighestVersion();
                                            }
                                            else {
                                                if (att.matchesName("AuthFlags")){
                                                    if (att.valueless){
                                                        return "" + this.authFlags;
                                                    }
                                                    else {
                                                        this.authFlags = att.getInt();
                                                    }
                                                }
                                                else {
                                                    return super.handleParams(att);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    return "";
}
// -------------------------------------------------

// -------------------------------------------------
// setSpecialField
public void setSpecialField(String field, String Value) throws QbException2 {
    // Field names are matched case-insensitively, and any other name fails with 401.
    // qbconnectionmode can be set here but getSpecialField rejects it.
    if (field.toLowerCase().equals("qboeposturl")){
        this.postUrl = Value;
    }
    else {
        if (field.toLowerCase().equals("qboeloginurl")){
            this.loginUrl = Value;
        }
        else {
            if (field.toLowerCase().equals("qboeabsoluteloginurl")){
                this.absoluteLoginUrl = Value;
            }
            else {
                if (field.toLowerCase().equals("qbconnectionmode")){
                    // A value that is not a number sets the mode to 0.
                    this.connectionMode = EncodingUtil.parseIntOrZero(Value);
                }
                else {
                    throw new QbException(401, field + " may not be accessed by SetSpecialField");
                }
            }
        }
    }
}
// -------------------------------------------------

// -------------------------------------------------
// getSpecialField
public String getSpecialField(String field) throws QbException2 {
    // Only the three URL settings can be read; any other name, qbconnectionmode included, fails
    // with 401.
    if (field.toLowerCase().equals("qboeposturl")){
        return this.postUrl;
    }
    else {
        if (field.toLowerCase().equals("qboeloginurl")){
            return this.loginUrl;
        }
        else {
            if (field.toLowerCase().equals("qboeabsoluteloginurl")){
                return this.absoluteLoginUrl;
            }
            else {
                throw new QbException(401, field + " may not be accessed by GetSpecialField");
            }
        }
    }
}
// -------------------------------------------------

// -------------------------------------------------
// queryVersionInfo
public String queryVersionInfo(){
    // Sends a placeholder body with mode 1. A failure returns "", but processRequest has already
    // reported it to the error listener.
    try {
        return this.processRequest("x", 1);
    }
    catch (QbException2 ex){
        return "";
    }
}
// -------------------------------------------------

// -------------------------------------------------
// queryHighestVersion
public String queryHighestVersion() throws QbException2 {
    // Mode 103 with a placeholder body; unlike queryVersionInfo, failures propagate to the caller.
    return this.processRequest("x", 103);
}
// -------------------------------------------------

// -------------------------------------------------
// sendRawRequest
public String sendRawRequest(String xmlStr) throws QbException2 {
    // The message set id is renewed only after a successful send; an exception skips the renewal.
    String result = this.processRequest(xmlStr, 0);
    this.renewMessageSetId();
    return result;
}
// -------------------------------------------------

// -------------------------------------------------
// checkErrorResponse
private void checkErrorResponse(String str, int mode) throws QbException2 {
    // Replies shorter than six characters are never treated as errors.
    if (str.equals("") || str.length() < 6){
        return;
    }
    // The code is read from index 7 onward, after "Error:" and one separator character. Example:
    // "Error: -1" gives -1, which mapConnectionError turns into 699. A code that is not numeric
    // fails with 777.
    if (str.substring(0, 6).equals("Error:")){
        int code;
        try {
            code = Integer.parseInt(str.substring(7));
        }
        catch (Exception ex){
            throw new QbException(777, "parsing error");
        }
        throw mapConnectionError(code, str);
    }
}
// -------------------------------------------------

// -------------------------------------------------
// connect
public void connect() throws QbException2 {
    // Without a ticket, connecting is a remote-connector call with mode 101 and a placeholder
    // body, and the version is left unchanged.
    if (!this.hasSessionTicket()){
        this.requestProcessor.authFlags = this.authFlags;
        this.processRequest(".", 101);
        return;
    }
    else {
        // With tickets, an empty preliminary ticket means a desktop sign-on through the gateway;
        // otherwise the preliminary ticket is exchanged for the final one.
        if (this.qboeSessionTicket.equals("")){
            this.requestDesktopSession();
        }
        else {
            this.requestFinalSessionTicket();
        }
    }
    // After an online sign-in, a version containing neither CA, UK nor OZ that is below 3.0 is
    // raised to "3.0".
    if (this.qbxmlVersion.indexOf("CA") == -1 && this.qbxmlVersion.indexOf("UK") == -1 && this.qbxmlVersion.indexOf("OZ") == -1 && !this.supportsVersion("3.0")){
        this.setQbxmlVersion("3.0");
    }
    return;
}
// -------------------------------------------------

// -------------------------------------------------
// disconnect
public void disconnect() throws QbException2 {
    // Online sessions have nothing to close. Otherwise mode 102 is sent to the connector, and the
    // connection ticket is removed when no connector URL is set.
    if (this.hasSessionTicket()){
        return;
    }
    this.processRequest(".", 102);
    if (this.connectionUrl.equals("")){
        this.removeConnectionTicket();
    }
}
// -------------------------------------------------

// -------------------------------------------------
// processRequest
public String processRequest(String requestBlock, int mode) throws QbException2 {
    // Checked before the try block, so a rejected call does not clear the flag held by the call
    // already running.
    if (this.busy){
        throw new QbException(732, "Busy interacting with QuickBooks.");
    }
    String response = "";
    try {
        // Set before parsing, so that a parse failure is still released by the finally block.
        this.busy = true;
        // Reparses on every call, so edits made to connectionString through setAttribute or
        // removeAttribute take effect on the next request.
        this.ensureParsed(false);
        // A session ticket sends the block to postUrl. Otherwise a connector URL is required, and
        // without one the call fails with 601.
        if (this.hasSessionTicket()){
            response = this.requestProcessor.sendRequest(requestBlock, this.postUrl, this);
        }
        else {
            if (this.connectionUrl.equals("")){
                this.requestProcessor.authFlags = this.authFlags;
                throw new QbException(601, "The Java Edition of this product requires the Remote Connector. Please make sure the Remote Connector is installed and running and set the QBConnectionString property.");
            }
            this.requestProcessor.authFlags = this.authFlags;
            // Passes every connection setting, plus this object for callbacks. The callers use
            // mode 0 for requests, 1 for version info, 101 to connect, 102 to disconnect and 103
            // for the highest version.
            response = this.requestProcessor.postSyncRequest(requestBlock, mode, this.connectionUrl, this.user, this.password, this.timeout, this.applicationId, this.applicationName, this.companyFile, this.connectionMode, this.delayAfterClose, this.qbxmlVersion, this.certificate, this);
        }
        // A reply beginning "Error:" is turned into an exception here, so callers only ever
        // receive normal replies.
        this.checkErrorResponse(response, mode);
    }
    catch (QbException2 ex){
        // Every failure reaches the error listener before it is rethrown, and the finally block
        // clears busy on both paths.
        this.onError(ex.getErrorCode(), ex.getMessage());
        throw ex;
    }
    finally {
        this.busy = false;
    }
    return response;
}
}
// -------------------------------------------------
