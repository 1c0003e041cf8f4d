/*
 * Builds the framing shared by transaction requests: void, delete and query wrappers whose element
 * names come from buildXmlHeader, plus parameters for transaction-wide settings. After a response
 * is parsed, onXmlParsed passes the XML to up to two fields, chosen by the indexes from
 * getLineItemCount and getLineItemIndex, where -1 skips that step. cancel sends a void only for a
 * fixed list of header names and throws for any other. handleParams renames TransactionId
 * parameters to Id before delegating, and itself handles the linked-transaction flag and three
 * amount fields.
 */
package ZalveVik;

/**
 * Base class for QuickBooks transaction requests.
 *
 */
public abstract class BaseRequestObject extends QbxmlMessage {

    /**
     * Whether linked transactions are requested in queries.
     *
     */
    public boolean includeLinkedTxns = false;
    /**
     * Not created in this class; handleParams calls getValue and loadValue on these three, so a
     * subclass must assign them before Tax1Total, Tax2Total or ExchangeRate is read or written.
     */
    public CurrencyField tax1Total;
    public CurrencyField tax2Total;
    public StringField exchangeRate;

    /**
     * Index into fields of the field whose loadValue receives the extracted transaction XML in
     * onXmlParsed, or -1 to skip that load.
     */
    public abstract int getLineItemCount();

    /**
     * Index into fields of an AggregateBase that onXmlParsed fills from the whole response through
     * setAllItemRets, or -1 to skip; InventoryAdjustment returns its last field here and -1 for
     * getLineItemCount.
     */
    public abstract int getLineItemIndex();

    /**
     * Whether get requests leave out the line items; transactions send them unless they override.
     */
    public boolean skipLineItems(){
        return false;
    }

    public String voidRequestStart(){
        return(( "<TxnVoidRq><TxnVoidType>" + this.buildXmlHeader() + "</TxnVoidType>") );
    }

    public String voidRequestEnd(){
        return "</TxnVoidRq>";
    }

    public String openDelTags(){
        return("<TxnDelRq><TxnDelType>" + this.buildXmlHeader() + "</TxnDelType>" );
    }

    public String closeDelTags(){
        return( "</TxnDelRq>" );
    }

    public String openGetTag(){
        return("<" + this.buildXmlHeader() + "QueryRq><TxnID>" );
    }

    /**
     * Example: with line items included, includeLinkedTxns false, version 2.0 supported and header
     * "Invoice", this returns
     * "</TxnID><IncludeLineItems>true</IncludeLineItems><OwnerID>0</OwnerID></InvoiceQueryRq>".
     */
    public String closeGetTag(){
        String closeTag = "</TxnID>";
        if( !skipLineItems() ){
            closeTag += "<IncludeLineItems>true</IncludeLineItems>";
        }
        if( this.includeLinkedTxns ){
            closeTag += "<IncludeLinkedTxns>true</IncludeLinkedTxns>";
        }
        // OwnerID is added only when line items are requested and the version check passes.
        if( this.supportsVersion( "2.0" ) && !this.skipLineItems() ){
            closeTag += "<OwnerID>0</OwnerID>";
        }
        return(closeTag + "</" + this.buildXmlHeader() + "QueryRq>");
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Public Constructors
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public BaseRequestObject( Object context ){
        super(context);
    }

    /**
     * Sends a void request for the transaction types that support it.
     *
     */
    public void cancel()
        throws QbException2{
        // Exact, case-sensitive comparison of the header name; each accepted type goes through the
        // same void request.
        if( this.buildXmlHeader().equals( "Invoice" ) ||
            this.buildXmlHeader().equals( "SalesReceipt" ) ||
            this.buildXmlHeader().equals( "CreditMemo" ) ||
            this.buildXmlHeader().equals( "Bill" ) ||
            this.buildXmlHeader().equals( "VendorCredit" ) ||
            this.buildXmlHeader().equals( "Check" ) ||
            this.buildXmlHeader().equals( "CreditCardCharge" ) ||
            this.buildXmlHeader().equals( "CreditCardCredit" ) ||
            this.buildXmlHeader().equals( "JournalEntry" ) ||
            this.buildXmlHeader().equals( "Deposit" ) ||
            this.buildXmlHeader().equals( "InventoryAdjustment" )
        ){
            sendRequest(buildRequest( 6 , voidRequestStart() , voidRequestEnd() ) , 6 );
        } else{
            throw new QbException(999, ("Internal error: Cancel not supported for " + this.buildXmlHeader() ) );
        }
    }

    /**
     * Returns the text from the first opening tag to the last closing tag of the given name,
     * or "" when the opening tag is absent.
     *
     */
    public String extractElement(String m_MessageThread , String tokenName)
        throws QbException2{
        String typeName = "<" + tokenName + ">";
        int startIndex = m_MessageThread.indexOf( typeName );
        String endType;
        int endTerminate;
        if( startIndex == -1 ){
            return( "" );
        }
        endType = "</" + tokenName + ">";
        // lastIndexOf gives -1 when the closing tag is absent, so endTerminate becomes
        // endType.length() - 1. For tokenName "Bill", endType "</Bill>" has length 7 and a missing
        // tag yields 6, which the next test catches.
        endTerminate = m_MessageThread.lastIndexOf( endType ) + endType.length();
        // closing tag not found
        if( endTerminate == endType.length() - 1){
            throw new QbException(901,"Malformed XML : " + tokenName, m_MessageThread );
        }
        // Spans from the first opening tag to the last closing tag, so several same-named elements
        // come back as one string with everything between them.
        return(m_MessageThread.substring(startIndex, endTerminate) );
    }

    public String extractTxnXml(String messageThread)
        throws QbException2{
        return(extractElement(messageThread,  ExpenseLine.getTagName2( this.importing ) ) );
    }

    public void onXmlParsed(String messageThread)
        throws QbException2{
        // The whole-transaction field is loaded before the line aggregate, which scans the full
        // message rather than the extracted part.
        if( this.getLineItemCount() != -1 ){
            String transactionObject = extractTxnXml(messageThread);
            this.fields[ this.getLineItemCount() ].loadValue( transactionObject );
        }
        // The field at this index is cast to AggregateBase, so it must be one.
        if( this.getLineItemIndex() != -1 ){
            ((AggregateBase)this.fields[ this.getLineItemIndex() ] ).setAllItemRets(messageThread );
        }
    }

    public String handleParams( XmlAttribute newParams )
        throws QbException2 {
        // The rename keeps the value: "TransactionId=X" becomes "Id=X", a bare name becomes "Id",
        // and the ro- form maps the same way.
        if( newParams.matchesName("TransactionId" )){
            if( newParams.valueless ){
                return super.handleParams( new XmlAttribute( "Id" ) );
            }else{
                return super.handleParams( new XmlAttribute( "Id=" + newParams.value ) );
            }
        }else if( newParams.matchesName("ro-TransactionId" )){
            if( newParams.valueless ){
                return super.handleParams( new XmlAttribute( "ro-Id" ) );
            }else{
                return super.handleParams( new XmlAttribute( "ro-Id=" + newParams.value ) );
            }
        }
        else if( newParams.matchesName("IncludeLinkedTxns" ) ){
            if( newParams.valueless ){
                return(this.includeLinkedTxns ?  "True" : "False" );
            }else{
                this.includeLinkedTxns = newParams.getBoolean();
            }
        }else if( newParams.matchesName("Tax1Total" )){
            if( newParams.valueless ){
                return( tax1Total.getValue() );
            }else{
                this.tax1Total.loadValue( newParams.value );
            }
        }else if( newParams.matchesName("Tax2Total" ) ){
            if( newParams.valueless ){
                return( tax2Total.getValue() );
            }else{
                this.tax2Total.loadValue( newParams.value );
            }
        }else if( newParams.matchesName("ExchangeRate" ) ){
            if( newParams.valueless ){
                return( exchangeRate.getValue() );
            }else{
                this.exchangeRate.loadValue( newParams.value );
            }
        }else{
            return(super.handleParams(newParams) );
        }
        // Each handled write falls through to this empty result; reads return earlier.
        return("" );
    }

}
