/*
 * Adds no members to StatusListener; JournalEntry keeps a listener only of this type.
 */
package ZalveVik;

public interface JournalEntryHolder extends StatusListener {
}
