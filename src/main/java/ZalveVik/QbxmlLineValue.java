package ZalveVik;

/**
 * This is a marker type that adds no members to StatusListener.
 */
public interface QbxmlLineValue extends StatusListener {
}
