/*
 * Defines the lines of an inventory adjustment and converts between the flat per-line values and
 * the nested QuantityAdjustment or ValueAdjustment form. The constructor registers six line
 * descriptors and then derives elementName from the parent name. parseLines removes the wrapper
 * tags before the base parsing, so nested values land on the line itself. buildXml checks that a
 * line has an item and at least one of NewQuantity, NewValue or QuantityDifference, then writes
 * the line with only the wrapper that matches its values.
 */
package ZalveVik;

/**
 * Adjustment lines of an inventory adjustment.
 */
public class InventoryAdjustmentLines extends AggregateBase  {
    ///////////////////////////////////////////////////////////////////////////
    // Public Constructors
    ///////////////////////////////////////////////////////////////////////////
    public InventoryAdjustmentLines(Object context , String child , String parent , int size , int serialOffset , int syndDelta) {
        super( context, child, parent, size, serialOffset, syndDelta );
        this.elementName = "InventoryAdjustment";
        this.listElementName = "Error: not initialized";

        this.addDescriptor( ElementBase.TYPE_STRING, "LineId", "TxnLineID",
            2, 2, 0, 0 );
        this.addDescriptor( ElementBase.TYPE_REFERENCE, "Item", "ItemRef",
            0, 2, 2, 0 );
        this.addDescriptor( ElementBase.TYPE_FLOAT, "NewQuantity", "NewQuantity",
            1, 2, 1, 0 );
        this.addDescriptor( ElementBase.TYPE_CURRENCY, "NewValue", "NewValue",
            1, 2, 1, 0 );
        this.addDescriptor( ElementBase.TYPE_FLOAT, "QuantityDifference", "QuantityDifference",
            1, 2, 2, 0 );
        this.addDescriptor( ElementBase.TYPE_CURRENCY, "ValueDifference", "ValueDifference",
            2, 2, 0, 0 );
        // This replaces the elementName set above; with parent "InventoryAdjustment", getOpenXml
        // returns "<InventoryAdjustmentLineAdd>".
        this.elementName = parent + "Line";
    }

    /**
     * An exported line nests its values in a QuantityAdjustment or ValueAdjustment; they are read
     * as values of the line itself, where a returned line carries them.
     */
    public void parseLines(String inputText , int lineNumber)
        throws QbException2{
        // The pattern strips opening and closing tags of both wrappers, so
        // "<QuantityAdjustment><NewQuantity>5</NewQuantity></QuantityAdjustment>" is parsed as
        // "<NewQuantity>5</NewQuantity>". A tag with attributes would not match.
        super.parseLines( inputText.replaceAll( "</?(Quantity|Value)Adjustment>", "" ), lineNumber );
    }

    /**
     * Builds the XML of one adjustment line: a ValueAdjustment when NewValue is set,
     * otherwise a QuantityAdjustment.
     *
     * @throws QbException2
     *
     * @param idx
     * @param opMode
     *
     * @return
     */
    public String buildXml(int idx , int opMode)
        throws QbException2{
        // Each index starts at -1 and is filled by matching xmlTag in the descriptor list; the
        // constructor registers all four tags, so each is found.
        int itemRef = -1;
        int newQty = -1;
        int newValue = -1;
        int diffQty = -1;
            for (int i1 = 0; i1 < this.lineDescriptors.size(); i1++)
            {
                if (((FieldDescriptor)this.lineDescriptors.elementAt(i1)).xmlTag.equals("ItemRef")) {
                    itemRef = i1;
                } else if (((FieldDescriptor)this.lineDescriptors.elementAt(i1)).xmlTag.equals("NewQuantity")) {
                    newQty = i1;
                } else if (((FieldDescriptor)this.lineDescriptors.elementAt(i1)).xmlTag.equals("NewValue")) {
                    newValue = i1;
                } else if (((FieldDescriptor)this.lineDescriptors.elementAt(i1)).xmlTag.equals("QuantityDifference")) {
                    diffQty = i1;
                }
            }

        StringBuffer retBuff = new StringBuffer();
        String fullNamePart = getValue(idx,"ItemRef");
        String descriptionPart = getValue(idx,"NewQuantity");
        String descriptionSuppl = getValue(idx,"NewValue");
        String differenceQty = getValue(idx, "QuantityDifference");
        // ItemRef is required; an empty value throws before anything is written.
        if( (fullNamePart.length() == 0 )){
            throw new QbException(201, "Adjustment Item Name or Id is required." );
        }
        // All three values empty throws, since neither wrapper would have content.
        if( (descriptionPart.length() == 0) &&( descriptionSuppl.length() == 0 )&&( differenceQty.length() == 0) ){
            throw new QbException(201, "You must specify an Adjustment NewQuantity, NewValue, or QuantityDifference." );
        }
        retBuff.append(getOpenXml());
        retBuff.append(((FieldDescriptor)lineDescriptors.elementAt(itemRef)).toXmlValue(fullNamePart));
        // A non-empty NewValue selects ValueAdjustment, carrying NewQuantity too if set. Otherwise
        // QuantityAdjustment carries NewQuantity, or QuantityDifference only when NewQuantity is
        // empty. Example: NewQuantity "", NewValue "" and QuantityDifference "3" give a
        // QuantityAdjustment holding QuantityDifference.
        if( descriptionSuppl.length() > 0 ){
            retBuff.append("<ValueAdjustment>");
            if( descriptionPart.length() > 0 ){
                retBuff.append(((FieldDescriptor)lineDescriptors.elementAt(newQty)).toXmlValue(descriptionPart));
            }
            retBuff.append(((FieldDescriptor)lineDescriptors.elementAt(newValue)).toXmlValue(descriptionSuppl));
            retBuff.append("</ValueAdjustment>");
        } else{
            retBuff.append("<QuantityAdjustment>");
            if( descriptionPart.length() > 0 ){
                retBuff.append(((FieldDescriptor)lineDescriptors.elementAt(newQty)).toXmlValue(descriptionPart));
            } else if( differenceQty.length () > 0 ){
                retBuff.append(((FieldDescriptor)lineDescriptors.elementAt(diffQty)).toXmlValue(differenceQty));
            }
            retBuff.append("</QuantityAdjustment>");
        }
        // The Add tags from getOpenXml and getCloseXml are used for every line; opMode is not read
        // here.
        retBuff.append( getCloseXml() );
        return( retBuff.toString() );
    }
}
