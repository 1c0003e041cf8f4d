/*
 * Receives status messages, warnings and errors as three separate event callbacks.
 */
package dorvavel;

import java.util.EventListener;

public interface CccreditEventListener extends EventListener {
public void status(CccreditStatusEvent e);
public void warning(CccreditWarningEvent e);
public void error(CccreditErrorEvent e);
}
