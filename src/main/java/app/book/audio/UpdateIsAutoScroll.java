/*
 * Immutable event carrying one Boolean. Two events are equal when they carry the same flag.
 */
package app.book.audio;

/**
 * Event that turns auto-scroll on or off.
 */
public final class UpdateIsAutoScroll extends BookContentEvent {
    public final boolean enabled;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateIsAutoScroll)) {
            return false;
        }
        return this.enabled == ((UpdateIsAutoScroll) obj).enabled;
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so hashing
        // matches a boxed Boolean.
        return this.enabled ? 1231 : 1237;
    }

    public String toString() {
        return "UpdateIsAutoScroll(enabled=" + this.enabled + ")";
    }

    public UpdateIsAutoScroll(boolean enabled) {
        this.enabled = enabled;
    }
}
