/*
 * An event that carries the requested visibility of the notification date, with value equality on
 * its one flag.
 */
package settings;

public final class ToggleDateNotificationVisibility extends SettingsEvent {
    public final boolean enabled;

    public ToggleDateNotificationVisibility(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise the other object must be the same type
        // with the same enabled value.
        if (this != obj) {
            if (!(obj instanceof ToggleDateNotificationVisibility)) {
                return false;
            }
            ToggleDateNotificationVisibility toggleDateNotificationVisibility = (ToggleDateNotificationVisibility) obj;
            if (this.enabled != toggleDateNotificationVisibility.enabled) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal events
        // hash alike.
        return this.enabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ToggleDateNotificationVisiblity(enabled=" + this.enabled + ")";
    }
}
