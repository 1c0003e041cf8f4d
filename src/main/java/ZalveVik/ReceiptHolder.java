/*
 * Adds no members to StatusListener; it only names a separate listener type.
 */
package ZalveVik;

public interface ReceiptHolder extends StatusListener {
}
