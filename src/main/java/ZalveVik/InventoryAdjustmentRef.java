package ZalveVik;

/**
 * Listener type accepted by the InventoryAdjustment component.
 */
public interface  InventoryAdjustmentRef extends StatusListener
{
}
