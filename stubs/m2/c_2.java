package m2;

import androidx.room.util.FtsTableInfo;
import androidx.sqlite.SQLiteConnection;

/** Adapter: {@code m2.c_2} is a merged short name; {@code g0} is FtsTableInfo.read(connection, tableName), {@code x} posthog's capture. */
public final class c_2 {
    private c_2() {}

    /**
     * posthog's {@code PostHogInterface.capture} (the compiled capture$default): the arguments whose
     * bits {@code mask} has are left at their defaults, null, as the callers pass them; groups and
     * timestamp are always the defaults.
     */
    @SuppressWarnings("unchecked")
    public static void x(com.posthog.PostHogInterface postHog, String event, String distinctId, java.util.Map properties, java.util.Map userProperties, java.util.Map userPropertiesSetOnce, int mask) {
        // mask is never read: a masked argument keeps its passed value, where Kotlin's
        // capture$default substitutes the default.
        postHog.capture(event, distinctId, properties, userProperties, userPropertiesSetOnce, null, null);
    }

    public static FtsTableInfo g0(SQLiteConnection connection, String tableName) {
        return FtsTableInfo.Companion.read(connection, tableName);
    }
}
