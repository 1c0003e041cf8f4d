/*
 * Adds no members; SalesOrder stores a listener only if it implements this type.
 */
package ZalveVik;

public interface QbxmlListValue extends StatusListener {
}
