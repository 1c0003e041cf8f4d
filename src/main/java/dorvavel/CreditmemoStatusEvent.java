package dorvavel;

import java.util.EventObject;

/** Creditmemo's Status Event - raised when Creditmemo wants to show status messages to the user */
public class CreditmemoStatusEvent extends EventObject {

    /** Status message */
  public String message = null;

    /** 
     * CreditmemoStatusEvent constructor
     * @param source The source of the event
     */
  public CreditmemoStatusEvent(Object source) {
    // message stays null until assigned. EventObject rejects a null source.
    super(source);
  }

}
