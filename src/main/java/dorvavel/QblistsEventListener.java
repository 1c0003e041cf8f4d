/*
 * Callback contract for Qblists: one method each for error, status and warning events.
 */
package dorvavel;

import java.util.EventListener;

public interface QblistsEventListener extends EventListener {
  public void error(QblistsErrorEvent errorEvent);
  public void status(QblistsStatusEvent statusEvent);
  public void warning(QblistsWarningEvent warningEvent);
}
