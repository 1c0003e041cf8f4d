package dorvavel;

import java.util.EventObject;

/** The Creditmemo Error Event. This event notifies objects of the Creditmemo class of error callback from the Creditmemo component */
public class CreditmemoErrorEvent extends EventObject {

    /** An error Code */
    public int errorCode = 0;
    /** A description of the error */
    public String description = null;
    
    /**
     * CreditmemoErrorEvent constructor
     * @param source The source of the event
     */
    public CreditmemoErrorEvent(Object source) {
        // errorCode starts at 0 and description at null until the sender sets them. EventObject
        // rejects a null source.
        super(source);
    }
}
