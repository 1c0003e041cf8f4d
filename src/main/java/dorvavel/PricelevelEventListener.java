/*
 * Receives error, status and warning events from a Pricelevel bean, with one method for each kind.
 */
package dorvavel;

import java.util.EventListener;

public interface PricelevelEventListener extends EventListener {

    void error(PricelevelErrorEvent e);

    void status(PricelevelStatusEvent e);

    void warning(PricelevelWarningEvent e);
}
