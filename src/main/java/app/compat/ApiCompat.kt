/*
 * Guards and settings for notification channels, which the platform offers only from API 26.
 */
package app.compat

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/** Calls on platform classes that exist only from some API level. */
object ApiCompat {
    /** Notification channels exist from API 26: calling for them below that is a fault. */
    fun ensureChannelSupport() {
        // check throws IllegalStateException below API 26, so callers never reach channel code
        // there.
        check(Build.VERSION.SDK_INT >= 26) { "notification channels need API 26" }
    }

    /** A quiet channel: no sound, no vibration and no badge on the launcher icon. */
    @RequiresApi(26)
    fun applyChannelDefaults(channel: NotificationChannel) {
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.setShowBadge(false)
    }
}
