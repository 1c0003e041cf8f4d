package ZalveVik;

/** Listener that can be attached to a transaction object when it is created. */
public interface ObjectSource extends StatusListener {
	
}
