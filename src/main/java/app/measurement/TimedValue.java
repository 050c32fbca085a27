/*
 * Immutable record that pairs a name and an enabled flag with a timestamp.
 */
package app.measurement;

public final class TimedValue {
	public final String name;
	public final boolean enabled;
	public final long timestamp;

	public TimedValue(long timestamp, boolean enabled, String name) {
		this.name = name;
		this.enabled = enabled;
		this.timestamp = timestamp;
	}
}
