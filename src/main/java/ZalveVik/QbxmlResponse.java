/*
 * Marker subtype of StatusListener; VendorCredit adopts a response as listener only through it.
 */
package ZalveVik;

public interface QbxmlResponse extends StatusListener {}
