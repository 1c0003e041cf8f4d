package dorvavel;

import java.util.EventObject;

/**
 *Creditmemo's Warning Event -
 *raised when Creditmemo wants to discuss the occurrence of non-fatal
 *phenomena
 */
public class CreditmemoWarningEvent extends EventObject {

    /** Warning code */
  public int code = 0;
    /** Warning message */
 public  String description = null;

/** 
 * CreditmemoWarningEvent constructor
 * @param source The source of the event
*/    
  public CreditmemoWarningEvent(Object source) 
  {
    // code starts at 0 and description at null until the sender assigns them. A null source is
    // rejected.
    super(source);
  }
}
