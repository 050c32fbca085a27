/*
 * Loads and caches images for calendar display, and builds the ongoing calendar notification.
 * showCalendarNotification first stores the theme read from the settings flow on the notifier,
 * because the notification color is later taken from that theme. It then creates the date channel
 * on API 26 and above, builds the custom views and assembles a notification whose small icon is
 * picked by day of month. loadImage stands apart: it skips keys already in imageCache and
 * otherwise fetches the URL at the requested width.
 */
package app.adhan2

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import app.compat.ApiCompat
import app.content.DefaultPrayerSettings
import app.notification.CalendarChannels
import app.notification.CalendarNotifier
import calendar.CalendarDate
import coil.Coil
import coil.request.ImageRequest
import ir.obronix.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

object CalendarNotificationCoroutine {
    /**
     * Returns early for a cached key. A successful load stores the bitmap under the key. A request
     * that yields no drawable sets the passed flag to true and caches nothing, so a later call for
     * the same key tries the load again.
     */
    suspend fun loadImage(context: Context, key: String, url: String, targetWidth: Int, isDark: MutableState<Boolean>) {
        // Already cached
        if (imageCache.get(key) != null) {
            return
        }
        val imageLoader = Coil.imageLoader(context)
        val imageRequest = run {
            val builder = ImageRequest.Builder(context)
            builder.data(url)
            builder.size(targetWidth)
            builder.build()
        }
        val request = withContext(Dispatchers.Main.immediate) {
            imageLoader.execute(imageRequest)
        }
        request.drawable?.toBitmap()?.let { bitmap ->
            val cacheEntry = imageCache
            cacheEntry.put(key, bitmap.asImageBitmap())
        } ?: run {
            isDark.value = true
        }
    }

    suspend fun showCalendarNotification(calendarNotifier: CalendarNotifier, calendarDate: CalendarDate): Notification {
        // A non-positive id selects the built-in theme
        val themeId = calendarNotifier.settings.themeIdFlow().first()
        // This must run before the palette is chosen below, since the color is read from
        // calendarNotifier.theme.
        calendarNotifier.theme = if (themeId <= 0) {
            DefaultPrayerSettings.defaultSettings
        } else {
            calendarNotifier.themeRepository.getTheme(themeId)
        }
        // Notification channels exist only from API 26. The channel is created on every call, and
        // the platform treats creating an existing channel as an update.
        if (Build.VERSION.SDK_INT >= 26) {
            ApiCompat.ensureChannelSupport()
            val channel = CalendarChannels.create(calendarNotifier.context.getString(R.string.date_channel_name))
            channel.description = calendarNotifier.context.getString(R.string.date_channel_description)
            ApiCompat.applyChannelDefaults(channel)
            (calendarNotifier.notificationManager.value as NotificationManager).createNotificationChannel(channel)
        }
        val buildViews = CalendarNotifier.buildViews(calendarNotifier, calendarDate)
        val pendingIntent = PendingIntent.getActivity(
            calendarNotifier.context,
            0,
            Intent("android.intent.action.VIEW", Uri.parse("app://reader.example/calendar")).setFlags(268468224),
            201326592
        )
        val obtainTypedArray = calendarNotifier.context.resources.obtainTypedArray(R.array.ic_days)
        // Days are 1-based while the typed array is 0-based, so day 1 uses the first icon and day
        // 30 the thirtieth. An index with no resource gives id 0.
        val dayIndex = calendarDate.day - 1
        val builder = NotificationCompat.Builder(calendarNotifier.context, "showCalendarNotification").setSmallIcon(obtainTypedArray.getResourceId(dayIndex, 0))
        val palette = if (calendarNotifier.isDark) calendarNotifier.theme.darkColors else calendarNotifier.theme.lightColors
        builder.setColor(palette.textColor.toInt())
        builder.setCustomContentView(buildViews).setOngoing(true).setShowWhen(false).setVisibility(1)
        builder.setContentIntent(pendingIntent)
        // The typed array is released only after the icon id has been read from it.
        obtainTypedArray.recycle()
        // From API 31 the same custom views also serve as the expanded layout; earlier versions
        // get no expanded view.
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setCustomBigContentView(buildViews)
        } else {
            builder.setCustomBigContentView(null)
        }
        return builder.build()
    }
}
