/*
 * Marker interface with no members, so implementing it adds no behaviour.
 */
package app.adhan;

public interface PageMarker {}
