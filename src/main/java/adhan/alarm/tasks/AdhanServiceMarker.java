/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package adhan.alarm.tasks;

public interface AdhanServiceMarker {
}
