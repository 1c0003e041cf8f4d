/*
 * Declares an empty interface with no methods, so implementing it demands nothing.
 */
package ZalveVik;

public interface QBAddressEntity {
}
