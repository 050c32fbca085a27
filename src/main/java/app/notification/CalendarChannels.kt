package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.annotation.RequiresApi

/** The date notification's channel. */
object CalendarChannels {
    /** The id that the date notification is posted on. */
    const val CHANNEL_ID = "showCalendarNotification"

    /** The date notification's channel under [name]: low importance, as an ongoing, quiet line. */
    @RequiresApi(26)
    fun create(name: String): NotificationChannel =
        NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)
}
