package ZalveVik;

/**
 * Implemented by controllers that create a ListEntity object and monitor its status.
 */
public interface ListOwner extends StatusListener
{
}
