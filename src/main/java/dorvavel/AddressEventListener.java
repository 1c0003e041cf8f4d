package dorvavel;

import java.util.EventListener;

/**
 * Listener interface for address events; it declares no methods.
 */
public interface AddressEventListener extends EventListener {
	
}
