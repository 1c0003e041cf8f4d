package ZalveVik;

/**
 * QuickBooks inventory adjustment transaction.
 */
public class InventoryAdjustment extends BaseRequestObject {
    private StringField txnId;
    private StringField timeCreated;
    private StringField timeModified;
    private StringField editSequence;
    private IntField transactionNumber;
    private ReferenceField account;
    private DateField transactionDate;
    private StringField refNumber;
    private ReferenceField customer;
    private ReferenceField classRef;
    private StringField memo;
    private InventoryAdjustmentLines lines;
    /**
     * Index of the lines aggregate in fields; getLineItemIndex returns it so that onXmlParsed
     * loads the response lines into that aggregate.
     */
    private int lastIndex;

    /**
     * Returns the QuickBooks entity type used in the request tags.
     *
     * @Return String element type
     *
     */
    public String buildXmlHeader() {
        return "InventoryAdjustment";
    }

    public InventoryAdjustment(Object listener, Object context) {
        super(context);
        // A listener of any other type is ignored, and the listener field is left as the base
        // class set it.
        if (listener instanceof InventoryAdjustmentRef) {
            this.listener = (InventoryAdjustmentRef) listener;
        }
        this.initFields();
    }

    /**
     * Creates the fields of this transaction and registers them in the field table.
     *
     */
    public void initFields() {
        // Sized for exactly the twelve fields registered below. A new field needs a larger array,
        // or the registration overflows it.
        fields = new Field[12];
        txnId = new StringField(this, "", "Id", "TxnID", 2, 2, 0);
        timeCreated = new StringField(this, "", "TimeCreated", "TimeCreated", 2, 2, 0);
        timeModified = new StringField(this, "", "TimeModified", "TimeModified", 2, 2, 0);
        editSequence = new StringField(this, "", "EditSequence", "EditSequence", 2, 2, 2, 16);
        transactionNumber = new IntField(this, 0, "TransactionNumber", "TxnNumber", 2, 2, 0);
        account = new ReferenceField(this, "", "Account", "AccountRef", 0,
            2, 2);

        transactionDate = new DateField(this, "",  "TransactionDate", "TxnDate",
            1, 2, 2);

        refNumber = new StringField(this, "", "RefNumber", "RefNumber", 1,
            2, 2, 20);

        customer = new ReferenceField(this, "", "Customer", "CustomerRef", 1,
            2, 2);

        classRef = new ReferenceField(this, "", "Class", "ClassRef", 1,
            2, 2);

        memo = new StringField(this, "", "Memo", "Memo", 1, 2, 2, 4095);
        lines = new InventoryAdjustmentLines(this, "InventoryAdjustment", "InventoryAdjustment", 0, 2, 2);

        // Fields are registered in this order, and the lines aggregate must stay last, because
        // lastIndex is taken from the final count.
        this.fieldCount = 0;
        this.fields[this.fieldCount++] = txnId;
        this.fields[this.fieldCount++] = timeCreated;
        this.fields[this.fieldCount++] = timeModified;
        this.fields[this.fieldCount++] = editSequence;
        this.fields[this.fieldCount++] = transactionNumber;
        this.fields[this.fieldCount++] = account;
        this.fields[this.fieldCount++] = transactionDate;
        this.fields[this.fieldCount++] = refNumber;
        this.fields[this.fieldCount++] = customer;
        this.fields[this.fieldCount++] = classRef;
        this.fields[this.fieldCount++] = memo;
        this.fields[this.fieldCount++] = lines;

        // With twelve fields this is 11, the slot holding lines.
        this.lastIndex = this.fieldCount - 1;

        try {
            // The default version "3.0" does not contain "1.", so the override below lets it
            // through to the base class.
            this.checkVersion("3.0");
        } catch (QbException2 err) {
        }
    }

    /**
     * Sets the QBXML version; versions 1.x are rejected.
     *
     */
    public void checkVersion(String version)
        throws QbException2{
        // This is a prefix test for "1.", done before the base records the version, so a
        // rejected value such as "1.1" is never stored.
        if( version.startsWith( "1." ) ){
            throw new QbException(999, "The AdjustInventory component requires that QBXMLVersion be 2.0 or higher." );
        }
        super.setQbxmlVersion(version);
    }

    /**
     * Returns the transaction id.
     *
     */
    public String getTransactionId(){
        return(this.txnId.value);
    }

    public String getAccountFullName(){
        return(this.account.fullName );
    }

    public String getAccountListId(){
        return(this.account.listId );
    }

    public String getClassListId(){
        return(this.classRef.listId );
    }

    public String getClassFullName(){
        return(this.classRef.fullName );
    }

    public String getCustomerFullName(){
        return(this.customer.fullName );
    }

    public String getCustomerListId(){
        return(this.customer.listId );
    }

    public String getMemo(){
        return(this.memo.value);
    }

    public String getRefNumber(){
        return(this.refNumber.value);
    }

    public String getTransactionDate(){
        return(this.transactionDate.value);
    }

    public void setAccountFullName( String newfullName )
        throws QbException2{
        this.account.setFullName( newfullName );
    }

    public void setAccountListId( String newListId )
        throws QbException2{
        this.account.setListId( newListId );
    }

    public void setClassListId( String newListId )
        throws QbException2{
        this.classRef.setListId( newListId );
    }

    public void setClassFullName( String newfullName )
        throws QbException2{
        this.classRef.setFullName( newfullName );
    }

    public void setCustomerFullName( String newfullName )
        throws QbException2{
        this.customer.setFullName( newfullName );
    }

    public void setCustomerListId( String newListId )
        throws QbException2{
        this.customer.setListId( newListId );
    }

    public void setRefNumber( String newFigure )
        throws QbException2{
        this.refNumber.setValueModified( newFigure );
    }

    public void setTransactionDate( String newFigure )
        throws QbException2{
        this.transactionDate.setValueModified( newFigure );
    }

    public void setMemo( String newFigure )
        throws QbException2{
        this.memo.setValueModified( newFigure );
    }

    /**
     * Sets the number of adjustment lines.
     *
     */
    public void setLineCount(int newFigure)
        throws QbException2{
        this.lines.setLineCount(newFigure );
    }

    /**
     * Specifies the ListId of the Item.
     *
     */
    public void setItemListId(int index , String newListId)
        throws QbException2{
        this.lines.setRefListId(index,"ItemRef", newListId );
    }

    /**
     * Specifies the FullName of the Item.
     *
     */
    public void setItemFullName(int index , String newFullName)
        throws QbException2{
        this.lines.setRefFullName(index,"ItemRef", newFullName);
    }

    /**
     * Returns the number of elements in the array.
     *
     */
    public int getLineCount(){
        return(this.lines.getLineCount() );
    }

    /**
     * Returns the ListId of the Item.
     *
     */
    public String getItemListId(int index)
        throws QbException2{
        return(this.lines.getRefListId(index,"ItemRef") );
    }

    /**
     * Returns the FullName of the Item.
     *
     */
    public String getItemFullName(int index)
        throws QbException2{
        return(this.lines.getRefFullName(index,"ItemRef") );
    }

    /**
     * Returns the QuantityDifference value.
     *
     */
    public int getQuantityDifference(int index)
        throws QbException2{
        // Read as a quantity, while ValueDifference below is read through getIntValue.
        return(this.lines.getQuantityValue(index,"QuantityDifference") );
    }

    /**
     * Returns the ValueDifference value.
     *
     */
    public int getValueDifference(int index)
        throws QbException2{
        return(this.lines.getIntValue(index,"ValueDifference") );
    }

    /**
     * Returns the NewQuantity value or -1 if it's not set.
     *
     */
    public int getNewQuantity(int index)
        throws QbException2{
        // An empty string marks the value as unset and is reported as -1, so a stored quantity of
        // -1 cannot be told apart from an unset one.
        if( this.lines.getStringValue(index,"NewQuantity").length() == 0 ){
            return(-1);
        }else{
            return(this.lines.getQuantityValue(index,"NewQuantity") );
        }
    }

    /**
     * Returns the NewValue value or -1 if it's not set.
     *
     */
    public int getNewValue(int index)
        throws QbException2{
        if( this.lines.getStringValue(index,"NewValue").length() == 0 ){
            return(-1);
        }else{
            return(this.lines.getIntValue(index,"NewValue") );
        }
    }

    /**
     * Sets the NewQuantity of the inventory adjustment and clears QuantityDifference. Use -1 to clear.
     *
     */
    public void setNewQuantity(int index , int newFigure)
        throws QbException2{
        // QuantityDifference is cleared first because buildXml sends NewQuantity in
        // preference to it. Leaving it set would keep a value that is never sent.
        this.lines.setStringValue(index,"QuantityDifference","");
        if( newFigure == -1 ){
            this.lines.setStringValue(index,"NewQuantity","");
        }else{
            this.lines.setFloatValue(index,"NewQuantity", newFigure );
        }
    }

    /**
     * Sets the NewValue of the inventory adjustment and clears QuantityDifference. Use -1 to clear.
     *
     */
    public void setNewValue(int index , int newFigure)
        throws QbException2{
        // Only QuantityDifference is cleared. NewQuantity may go with NewValue inside a
        // ValueAdjustment, so it is kept.
        this.lines.setStringValue(index,"QuantityDifference","");
        if( newFigure == -1 ){
            this.lines.setStringValue(index,"NewValue","");
        }else{
            this.lines.setIntValue(index,"NewValue", newFigure );
        }
    }

    /**
     * Sets the QuantityDifference and clears NewQuantity and NewValue. Use 0 to clear.
     *
     */
    public void setQuantityDifference(int index , int newFigure)
        throws QbException2{
        // Both New fields are cleared so the line is built as a QuantityAdjustment carrying the
        // difference. A set NewValue would otherwise switch the line to a ValueAdjustment and drop
        // the difference.
        this.lines.setStringValue(index,"NewQuantity","" );
        this.lines.setStringValue(index,"NewValue","" );
        // Zero is stored as empty, which means unset, rather than as a zero difference.
        if( newFigure == 0 ){
            this.lines.setStringValue(index,"QuantityDifference","" );
        }else{
            this.lines.setFloatValue(index,"QuantityDifference", newFigure );
        }
    }

    /**
     * -1 makes onXmlParsed skip the loadValue path. The lines are filled only through
     * getLineItemIndex and setAllItemRets.
     */
    public int getLineItemCount(){
        return( -1 );
    }

    public int getLineItemIndex(){
        return( this.lastIndex );
    }

    public String handleParams( XmlAttribute newParams )
        throws QbException2{
        // Reading returns the captured response XML, or else the raw value. Writing stores a raw
        // value, which AggregateBase.toXml sends in place of the generated lines.
        if( newParams.matchesName( "ItemsAggregate" )){
            if( newParams.valueless ){
                return(this.lines.getValueOrXml() );
            }else{
                this.lines.setValue( newParams.value );
            }
        }
        else if( newParams.matchesName( "Adjustments.QuantityDifference" )){
            if( newParams.valueless ){
                return(this.lines.getValue(newParams.index, "QuantityDifference" ));
            }else{
                // The text is stored as given, with no quantity formatting. The setters that take
                // an int apply it.
                this.lines.setValue(newParams.index, "QuantityDifference", newParams.value );
            }
        }
        else if( newParams.matchesName( "Adjustments.NewQuantity" )){
            if( newParams.valueless ){
                return(this.lines.getValue(newParams.index, "NewQuantity" ));
            }else{
                this.lines.setValue(newParams.index, "NewQuantity", newParams.value );
            }
        } else{
            return(super.handleParams(newParams) );
        }
        // Setters report "" back to the caller.
        return("" );
    }
}
