/*
 * Marker subtype of StatusListener that adds no members of its own.
 */
package ZalveVik;

public interface QbxmlRequest extends StatusListener {}
