/*
 * Tells whether a notification would be shown, either app-wide or on one channel. It first asks
 * NotificationManagerCompat about the app as a whole, then on Android 8 and later also looks up
 * the channel. areNotificationsEnabled picks between the two checks by whether a channel id is
 * given.
 */
package util

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

object NotificationUtils {
    /**
     * False while the app's notifications are off, or, from Android 8, while the channel is
     * missing or set to no importance.
     */
    @JvmStatic
    fun isChannelEnabled(context: Context, channelId: String): Boolean {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A missing NotificationManager or an unknown channel id gives null, and null counts
            // as disabled.
            val channel = context.getSystemService(NotificationManager::class.java)?.getNotificationChannel(channelId)
            return channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
        }
        // Before Android 8 there are no channels, so the app-wide switch decides alone.
        return true
    }

    /** Whether the app's notifications are on; with a channel id, that channel must be on too. */
    @JvmStatic
    fun areNotificationsEnabled(context: Context, channelId: String?): Boolean =
        if (channelId == null) NotificationManagerCompat.from(context).areNotificationsEnabled() else isChannelEnabled(context, channelId)
}
