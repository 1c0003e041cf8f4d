package ZalveVik;

/**
 * A numeric field that is only enabled when its owner's supportsRate() is true.
 */
public class RateField extends NumericField {
    
    public RateField(Object item, int initValue, String name, String nametag, int    
        setFlags, int getFlags, int defFlags)
    {
        super(item, initValue, name, nametag, setFlags,    
            getFlags, defFlags);
    }

    @Override
    public boolean isEnabled()
    {
        // the rate is only used when the owning record allows it
        return (owner.supportsRate())
            ? super.isEnabled()
            : false;
    }
}
