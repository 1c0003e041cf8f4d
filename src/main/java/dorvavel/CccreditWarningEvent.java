package dorvavel;

import java.util.EventObject;

/**
 * code stays 0 and description stays null unless the sender assigns them.
 */
public class CccreditWarningEvent extends EventObject {
    public CccreditWarningEvent(Object source) {
        super(source);
    }

/**
 * An integer value predefined for different warning-code values.
 */
public int code = 0;
/**
 * A description of the warning.
 */
public String description = null;
}
