package ZalveVik;

/**
 * Every controller that creates a PurchaseOrder object and monitors its status implements this interface.
 */
public interface PurchaseOrderOwner extends StatusListener
{
}
