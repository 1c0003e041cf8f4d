package ZalveVik;

/**
* Listener interface for transaction objects such as credit memos.
*/
public interface TxnOwner extends StatusListener
{

}
