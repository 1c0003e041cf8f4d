package ZalveVik;

/**
 * This is a marker type that adds no members to QbxmlEventListener.
 */
public interface QbxmlLineValue extends QbxmlEventListener {
}
