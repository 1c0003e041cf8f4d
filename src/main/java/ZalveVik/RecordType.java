/*
 * Marker interface that adds no members to StatusListener.
 */
package ZalveVik;

public interface RecordType extends StatusListener
{
}
