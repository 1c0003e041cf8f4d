package ZalveVik;

/**
 * This interface defines the set of events that can be fired while
 * processing XML.
 * 
 */
public interface XmlEventHandler {

	/**
	 * Text as a string
	 */
	public void onText(String s);

	/**
	 * Text as raw bytes
	 */
	public void onText(byte[] data);

	/**
     * Handles the startElement event.
     * 
     * @param name
     *            The name of the element.
     */
	public void onStartElement(String name);

	/**
	 * @param name
	 *            Entity name
	 */
	public void onEntity(String name);

	/**
	 * @param name
	 *            Attribute name
	 */
	public void onAttribute(String name);

	/**
     * Handles the endElement event.
     * 
     * @param name
     *            The name of the element that was ended.
     */
	public void onEndElement(String name);

	/**
	 * @param xmlPath
	 * @param childElements
	 */
	public void onListItems(String xmlPath, String[] childElements);

	/**
	 * Every handler must implement each method here, both onText overloads included. A method
	 * added to this interface must be added to every implementing class unless it is given a
	 * default body.
	 */
	public void onAttributeSet(String name, String idref, String fullname, boolean isReference);

	/**
	 * Name-value pair
	 */
	public void onPair(String name, String value);

	/**
	 * Warnings and errors
	 * 
	 * @param line
	 * @param message
	 */
	public void onError(int line, String message);

	public void onValue(String xmlPath, String value);

	public void onElement(String xmlPath, String name, String value, boolean discoverChildren);
}
