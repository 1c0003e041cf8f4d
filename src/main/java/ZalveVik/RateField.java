package ZalveVik;

/**
 * A numeric field that is only enabled when its owner supports the field's version (filterOne).
 */
public class RateField extends FloatField {
    
    public RateField(Object item, int initValue, String name, String nametag, int    
        setFlags, int getFlags, int defFlags)
    {
        super(item, initValue, name, nametag, setFlags,    
            getFlags, defFlags);
    }

    @Override
    public boolean isEnabledByContext()
    {
        // the rate is only used when the owning record allows it
        return (context.supportsVersion(filterOne))
            ? super.isEnabledByContext()
            : false;
    }
}
