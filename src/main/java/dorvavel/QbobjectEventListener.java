/*
 * Callback interface with one method per event kind: error, status and warning.
 */
package dorvavel;

import java.util.EventListener;

public interface QbobjectEventListener extends EventListener {

  void error(QbobjectErrorEvent e);

  void status(QbobjectStatusEvent e);

  void warning(QbobjectWarningEvent e);

}
