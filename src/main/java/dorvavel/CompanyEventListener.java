/*
 * Receives error, status and warning notifications, each as its own event object.
 */
package dorvavel;

import java.util.EventListener;

public interface CompanyEventListener extends EventListener {

  public void error(CompanyErrorEvent arg);

  public void status(CompanyStatusEvent arg);

  public void warning(CompanyWarningEvent arg);

}
