package ZalveVik;

/**
 * Owner interface that combines SSLEventListener and StatusListener.
 */
public interface ListTypeOwner extends SSLEventListener, StatusListener
{
}
