package ZalveVik;

/**
 * Base for the line item aggregates of a transaction.
 *
 */
public abstract class AggregateBase extends LineObject {

    public String elementName;
    public String listElementName;
    /**
     * Raw text supplied by the caller. When it is non-empty, toXml sends it instead of the
     * generated lines, and hasData counts it as data.
     */
    public String value = "";
    /**
     * Raw XML captured from a response by setAllItemRets. setValue clears it, so the two are not
     * kept together.
     */
    public String xmlValue = "";

    public void setValue( String newValue ){
        this.xmlValue = "";
        this.value = newValue.trim();
    }

    /**
     * Returns the XML if it is set, otherwise the value.
     *
     * @Return String qbXML or value
     *
     */
    public String getValueOrXml(){
        return(this.xmlValue.length() > 0 ? this.xmlValue : this.value );
    }

    /**
     * @Return String line-item tag
     *
     */
    public String getLineTag(){
        // The suffix follows isEnabledByContext, so the same aggregate matches "...Add" or "...Ret"
        // elements.
        return( elementName + this.getAddOrRetSuffix() );
    }

    /**
     * @Return String either "Add" or "Ret"
     *
     */
    private String getAddOrRetSuffix(){
        return( isEnabledByContext() ? "Add" : "Ret" );
    }

    /**
     * Gives back opening XML tag for an added line.
     *
     * @Return opening XML tag
     *
     */
    public String getOpenXml(){
        // Unlike getOpenTag, this always uses the Add form, whatever the mode.
        return( "<" + this.elementName + "Add>" );
    }

    /**
     * Gives back closing XML tag for an added line.
     *
     * @Return closing XML tag
     *
     */
    public String getCloseXml(){
        return( "</" + this.elementName + "Add>");
    }

    /**
     * Gives back opening XML tag for a modified line.
     *
     * @Return opening XML tag
     *
     */
    public String getOpenXmlDetail(){
        return( "<" + this.elementName + "Mod>" );
    }

    /**
     * Gives back closing XML tag for a modified line.
     *
     * @Return closing XML tag
     *
     */
    public String getCloseXmlDetail(){
        return( "</" + this.elementName + "Mod>" );
    }

    /**
     * Gives back opening XML tag for Add request.
     *
     * @Return opening XML tag
     *
     */
    public String getListAddOpenTag(){
        return( "<" + this.listElementName + "Add>" );
    }

    /**
     * Gives back closing XML tag for Add request.
     *
     * @Return closing XML tag
     *
     */
    public String getListAddCloseTag(){
        return( "</" + this.listElementName + "Add>" );
    }

    /**
     * Gives back opening XML tag for Mod request.
     *
     * @Return opening XML tag
     *
     */
    public String getListModOpenTag(){
        return( "<" + this.listElementName + "Mod>" );
    }

    /**
     * Gives back closing XML tag for Mod request.
     *
     * @Return closing XML tag
     *
     */
    public String getListModCloseTag(){
        return( "</" + this.listElementName + "Mod>");
    }

    /**
     * Gives back opening XML tag, built from getLineTag().
     *
     * @Return opening XML tag
     *
     */
    public String getOpenTag(){
        return( "<" + this.getLineTag() + ">" );
    }

    /**
     * Gives back closing XML tag, built from getLineTag().
     *
     * @Return closing XML tag
     *
     */
    public String getCloseTag(){
        return( "</" + this.getLineTag() + ">" );
    }

    public String getName(){
        return( this.getLineTag());
    }

    public String getOpenTagWithSuffix(){
        return( "<" + this.listElementName + this.getAddOrRetSuffix() + ">" );
    }

    public String getCloseTagWithSuffix(){
        return( "</" + this.listElementName + this.getAddOrRetSuffix() + ">" );
    }

    public String getListTagName(){
        return( this.listElementName + this.getAddOrRetSuffix() );
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public AggregateBase(){
    }

    public AggregateBase(Object context , String elementName , String listElementName , int size , int serialOffset , int synd ){
        super( context, elementName,  listElementName , size , serialOffset, synd );
        this.value = "";
        this.xmlValue = "";
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    /////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Returns an item group line formatted as add (opMode 0) or mod (opMode 1).
     *
     * @throws QbException2
     *
     * @param idx
     * @param opMode
     *
     */
    public String buildItemXml(int idx , int opMode )
        throws QbException2 {
        // opMode 1 selects Mod tags, and any other value selects Add tags.
        String retStr = (opMode == 1) ? getListModOpenTag() : getListAddOpenTag();
        // TxnLineID is sent only in Mod form, since a new group line has no line id yet.
        if( isFieldTrue( idx, "TxnLineID" ) && (opMode == 1)){
            retStr += this.findDescriptor("TxnLineID").toXmlValue( 	getValue(idx,"TxnLineID"),this.context);
        }
        if ( isFieldTrue( idx, "ItemGroupRef" )) {
            retStr += this.findDescriptor("ItemGroupRef").toXmlValue( getValue(idx,"ItemGroupRef"),this.context);
        }
        if ( isFieldTrue( idx, "Quantity" )) {
            retStr += this.findDescriptor("Quantity").toXmlValue( 	getValue(idx,"Quantity" ),this.context);
        }
        retStr += (opMode == 1) ? getListModCloseTag() : getListAddCloseTag();
        return( retStr );
    }

    /**
     * Returns a line formatted as add or mod; lines with an ItemGroupRef are written as item groups.
     *
     * @throws QbException2
     *
     * @param idx line index
     * @param opMode 1 for mod, otherwise add
     *
     * @Return String xml string representation
     *
     */
    public String buildXml(int idx , int opMode)
        throws QbException2 {
        // A Mod of a line with both an item and an item group fails with 421 before any XML is
        // built.
        if( isFieldTrue( idx, "ItemRef" ) && isFieldTrue( idx, "ItemGroupRef" ) && 	( opMode == 1)){
            throw new QbException(421, "Update is not supported for transactions with line item groups.");
        }
        // A group line is written through buildItemXml, and any other line through the LineObject
        // builder.
        if( isFieldTrue( idx, "ItemGroupRef" ) ){
            return( buildItemXml( idx, opMode ) );
        } else {
            return( super.buildXml( idx, opMode ) );
        }
    }

    public boolean isGroupTag( String tag ){
        return( tag.equals( "ItemGroupRef" ) );
    }

    /**
     * @Return boolean whether a value or any line with an item or item group is present
     *
     */
    public boolean hasData(){
        if( this.value.length() > 0 ){
            return( true );
        }
        for( int i1 = 0; i1 < getLineCount(); i1++ ){
            if( isFieldTrue( i1, "ItemRef" ) ){
                return( true );
            }
            if( isFieldTrue( i1, "ItemGroupRef" ) ){
                return( true );
            }
        }
        return( false );
    }

    /**
     * Loads the lines from XML. Lines nested in an item group remember the group's ItemGroupRef.
     *
     */
    public void loadValue( String xml )
        throws QbException2 {
        XmlSerializer parser = new XmlSerializer();
        // Room for 1000 lines. A 1001st matching element throws ArrayIndexOutOfBoundsException.
        String[] lineXml = new String[1000];
        String[] groupRefs = new String[1000];
        int count;
        try {
            parser.reset();
            parser.setBuildDom( true );
            // The wrapper gives the fragment a single root, so several sibling line elements can
            // be parsed together.
            parser.parse( "<DummyTag>" + xml + "</DummyTag>" );
            parser.setPath( "/DummyTag" );
            count = 0;
            int children = parser.getChildCount();
            for( int i3 = 0; i3 < children; i3++ ){
                // The child positions in the XPath start at 1, hence i3 + 1.
                parser.setPath( "/DummyTag/[" + (i3 + 1) + "]" );
                if( parser.getElementName().equals( getName() ) ){
                    lineXml[count] = getOpenTag()
                        + parser.xmlAt( "/DummyTag/[" + (i3 + 1) + "]" ) + getCloseTag();
                    groupRefs[count] = "";
                    count++;
                } else if( parser.getElementName().equals( getListTagName() ) && !isEnabledByContext() ){
                    int groupChildren = parser.getChildCount();
                    parser.setPath( "/DummyTag/[" + (i3 + 1) + "]/ItemGroupRef" );
                    String groupRef = parser.xmlAt( "/DummyTag/[" + (i3 + 1) + "]/ItemGroupRef" );
                    for( int i4 = 0; i4 < groupChildren; i4++ ){
                        parser.setPath( "/DummyTag/[" + (i3 + 1) + "]/[" + (i4 + 1) + "]" );
                        if( parser.getElementName().equals( getName() ) ){
                            lineXml[count] = getOpenTag()
                                + parser.xmlAt( "/DummyTag/[" + (i3 + 1) + "]/[" + (i4 + 1) + "]" )
                                + getCloseTag();
                            groupRefs[count] = groupRef;
                            count++;
                        }
                    }
                } else if( parser.getElementName().equals( getListTagName() ) && isEnabledByContext() ){
                    lineXml[count] = getOpenTagWithSuffix()
                        + parser.xmlAt( "/DummyTag/[" + (i3 + 1) + "]" ) + getCloseTagWithSuffix();
                    groupRefs[count] = "";
                    count++;
                }
            }
        } catch( QbException2 err ){
            // Parser errors are reported as 901, together with the input XML.
            throw new QbException( 901,
                "Error: Malformed XML in Item.setValueFromString: " + err.getMessage(), xml );
        }
        // This is reached only after parsing succeeds. A malformed input leaves the existing lines
        // unchanged.
        setLineCount( count );
        for( int i3 = 0; i3 < count; i3++ ){
            parseLines( lineXml[i3], i3 );
            // The group reference is set only on lines that loaded an ItemRef.
            if( isFieldTrue( i3, "ItemRef" ) && !groupRefs[i3].equals( "" ) ){
                setValue( i3, "ItemGroupRef", groupRefs[i3] );
            }
        }
    }

    /**
     * Loads all line and item group Ret elements found in a response.
     *
     */
    public void setAllItemRets( String xml )
        throws QbException2 {
        // Loading starts at whichever comes first, a line Ret or a group Ret.
        int lineStart = xml.indexOf( getOpenTag() );
        int groupStart = xml.indexOf( getOpenTagWithSuffix() );
        if( lineStart == -1 && groupStart == -1 ){
            setLineCount( 0 );
        } else {
            int start;
            if( lineStart == -1 ){
                start = groupStart;
            } else if( groupStart == -1 ){
                start = lineStart;
            } else if( lineStart < groupStart ){
                start = lineStart;
            } else {
                start = groupStart;
            }
            int lineEnd = xml.lastIndexOf( getCloseTag() ) + getCloseTag().length();
            int groupEnd = xml.lastIndexOf( getCloseTagWithSuffix() ) + getCloseTagWithSuffix().length();
            // neither closing tag found
            if( lineEnd == getCloseTag().length() - 1 && groupEnd == getCloseTagWithSuffix().length() - 1 ){
                throw new QbException( 901, "Malformed XML in GetAllItemRets!", xml );
            }
            int end;
            // Loading ends after whichever closing tag comes later.
            if( lineEnd < groupEnd ){
                end = groupEnd;
            } else {
                end = lineEnd;
            }
            loadValue( xml.substring( start, end ) );
            // The raw response XML is kept for getValueOrXml, and value is cleared so that toXml
            // builds from the loaded lines.
            this.xmlValue = xml.substring( start, end ).trim();
            this.value = "";
        }
    }

    /**
     * Returns the value if it is set, otherwise the generated XML; validation errors yield ""
     * unless the context is in strict mode.
     *
     */
    public String toXml()
        throws QbException2 {
        try {
            if( this.value.length() > 0 ){
                return( this.value );
            }
            return( super.toXml() );
        } catch( QbException err ){
            // Outside strict mode, a validation error drops the lines from the request instead of
            // failing it.
            if( !this.context.enforceMaxLength ){
                return( "" );
            }
            throw err;
        }
    }
}
