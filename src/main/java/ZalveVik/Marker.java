/*
 * Empty class that declares no fields or methods.
 */
package ZalveVik;

public class Marker {
}
