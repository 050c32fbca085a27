/*
 * Declares a public empty interface that extends the package-private Marker.
 */
package viewmodel;

public interface TaggedMarker extends Marker {
}
