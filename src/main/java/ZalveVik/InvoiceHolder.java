/*
 * Adds no members to StatusListener; Invoice keeps a listener only of this type.
 */
package ZalveVik;

public interface InvoiceHolder extends StatusListener {
}
