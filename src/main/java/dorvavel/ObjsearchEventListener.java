package dorvavel;

import java.util.EventListener;

/**
 * Receives status, warning and error events from Objsearch.
 */
public interface ObjsearchEventListener extends EventListener
{
    /**
     * Called with a status message
     * @param statusEvent Message from Objsearch
     */
    public void status(ObjsearchStatusEvent statusEvent);

    /**
     * Called with an error
     * @param errorEvent Message from Objsearch
     */
    public void error(ObjsearchErrorEvent errorEvent);

    /**
     * Called with a warning
     * @param warningEvent Message from Objsearch
     */
    public void warning(ObjsearchWarningEvent warningEvent);
}
