/*
 * TimeTracking accepts a listener of this type; it adds no members.
 */
package ZalveVik;

public interface TimeTrackingOwner extends StatusListener{
	
}
