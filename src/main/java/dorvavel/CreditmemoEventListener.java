package dorvavel;

import java.util.EventListener;

/** The Creditmemo event listener interface */
public interface CreditmemoEventListener extends EventListener {

    /**
     * The error method is called when an error occurs
     * @param e The invoking event
     */
    void error(CreditmemoErrorEvent e);

    /**
     * The status method is called when the Creditmemo sends a status message
     * @param e The invoking event
     */
    void status(CreditmemoStatusEvent e);

    /**
     * The warning method is called when the Creditmemo sends a warning
     * @param e The invoking event
     */
    void warning(CreditmemoWarningEvent e);

}
