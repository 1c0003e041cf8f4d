/*
 * Vendor accepts a listener of this type; it adds no members.
 */
package ZalveVik;

public interface VendorOwner  extends StatusListener{
}
