package dorvavel;

import java.util.EventObject;

/**
 * errorCode stays 0 and description stays null unless the sender assigns them.
 */
public class CccreditErrorEvent extends EventObject {
    public CccreditErrorEvent(Object source) {
        super(source);
    }

/**
 * The type of error that occurred.
 */
public int errorCode = 0;
/**
 * A description of the error.
 */
public String description = null;
}
