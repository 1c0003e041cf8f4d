/*
 * Carries an error code and description from Adjustinventory.fireError to its listener.
 */
package dorvavel;

import java.util.EventObject;

public class AdjustinventoryErrorEvent extends EventObject {
	
	public int errorCode = 0;
	public String description = null;
	
	public AdjustinventoryErrorEvent(Object source) {
		super(source);		
	}
	
}
