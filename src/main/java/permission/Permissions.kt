/*
 * Checks, in order, the runtime notification permission, the app-wide notification switch, and
 * optionally one channel's importance. It returns false at the first check that fails and true
 * when all pass.
 */
package permission

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Whether the adhan can notify: the notification permission (from Android 13), notifications on
 * for the app, and, when [channelId] is given, that channel not silenced.
 */
fun hasRequiredPermissions(context: Context, channelId: String?): Boolean {
    // Before Android 13 there is no runtime notification permission, so the check is skipped
    // there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
    ) {
        return false
    }
    if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
        return false
    }
    // Channels exist only from Android 8, so below that, or without a channelId, the app-wide
    // switch decides alone.
    if (channelId != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = context.getSystemService(NotificationManager::class.java)?.getNotificationChannel(channelId)
        // A channel that was never created counts as off, as does one set to IMPORTANCE_NONE.
        return channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
    }
    return true
}
