/*
 * An immutable value holding an event's count and four flags (reminder enabled, live, registered,
 * show hint), with equality, hashing and text all based on the five fields.
 */
package app.audio;

public final class EventUiState {
    public final int count;
    public final boolean isLive;
    public final boolean isRegistered;
    public final boolean isReminderEnabled;
    public final boolean shouldShowHint;

    public EventUiState(int count, boolean isReminderEnabled, boolean isLive, boolean isRegistered, boolean shouldShowHint) {
        this.count = count;
        this.isReminderEnabled = isReminderEnabled;
        this.isLive = isLive;
        this.isRegistered = isRegistered;
        this.shouldShowHint = shouldShowHint;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventUiState)) {
            return false;
        }
        EventUiState eventUiState = (EventUiState) obj;
        // Two states are equal only when the count and all four flags match; a same-reference
        // check returns first.
        return this.count == eventUiState.count && this.isReminderEnabled == eventUiState.isReminderEnabled && this.isLive == eventUiState.isLive && this.isRegistered == eventUiState.isRegistered && this.shouldShowHint == eventUiState.shouldShowHint;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash uses the 31-multiplier pattern, with 1231 for true and 1237 for false as
        // Boolean.hashCode does, and int overflow wraps silently; count 0 with all flags false
        // gives 1237, 39584, 1228341 and finally 38079808.
        return (((((((this.count * 31) + (this.isReminderEnabled ? 1231 : 1237)) * 31) + (this.isLive ? 1231 : 1237)) * 31) + (this.isRegistered ? 1231 : 1237)) * 31) + (this.shouldShowHint ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Output reads like EventUiState(count=3, isReminderEnabled=true, isLive=false,
        // isRegistered=false, shouldShowHint=true).
        StringBuilder sb = new StringBuilder("EventUiState(count=");
        sb.append(this.count);
        sb.append(", isReminderEnabled=");
        sb.append(this.isReminderEnabled);
        sb.append(", isLive=");
        sb.append(this.isLive);
        sb.append(", isRegistered=");
        sb.append(this.isRegistered);
        sb.append(", shouldShowHint=");
        return sb.append(this.shouldShowHint).append(")").toString();
    }
}
