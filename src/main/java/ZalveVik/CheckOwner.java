/*
 * Marker extending StatusListener that Check tests an owner against before adopting it as
 * listener.
 */
package ZalveVik;

public interface CheckOwner extends StatusListener
{
}
