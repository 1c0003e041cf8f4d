package ZalveVik;

/**
* Listener interface for line item objects.
*/
public interface LineItemOwner extends StatusListener
{

}
