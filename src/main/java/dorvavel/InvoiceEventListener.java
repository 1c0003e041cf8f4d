package dorvavel;

import java.util.EventListener;

/** Connector BeanBox interactionability interface
 */
public interface InvoiceEventListener extends EventListener {
  /** Connector error handler
     */
    public  void error(InvoiceErrorEvent evt);
    /**
     * Status and warning each get their own event type.
     */
    public  void status(InvoiceStatusEvent evt);
    public  void warning(InvoiceWarningEvent evt);
}
