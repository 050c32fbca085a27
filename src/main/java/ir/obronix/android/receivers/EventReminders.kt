/*
 * Two daily reminder receivers share remind. Each reads its own event config from a DataStore,
 * posts a notification when that config allows it, and then schedules the next day's reminder.
 * remind runs on the IO dispatcher under goAsync, so the suspending DataStore read can finish
 * after onReceive returns. The pending broadcast is finished in every case.
 */
package ir.obronix.android.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.adhan3.remoteConfigDataStore
import app.content.Reminder
import app.navigation.ScopedContext
import ir.obronix.android.R
import app.adhan3.imamHosseinEventConfigDataStore
import ir.obronix.android.core.datastore.model.DataStoreImamHosseinEvent
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The event's daily reminder (8 o'clock): shown while the event is on and its reminder is set. */
class EventReminderBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) =
        remind(this, context, 888, R.string.events, null, 8) { (it.remoteConfigDataStore.data.first() as DataStoreRemoteConfig).event.let { e -> e.isActive && e.isReminderEnabled } }
}

/** The Imam Hussein event's daily reminder (20 o'clock): shown while that event's own store has its reminder set (the web view's switch, SettingsFlagUpdate kind 0). */
class HosseinReminderBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) =
        remind(this, context, 889, R.string.label_emam_hoseyn_event, "2", 20) { (it.imamHosseinEventConfigDataStore.data.first() as DataStoreImamHosseinEvent).event.isReminderEnabled }
}

/**
 * Posts the reminder [id] when the stored event config allows it, then sets the next day's
 * reminder at [hour] through the scheduler the alarms initializer uses.
 */
private fun remind(
    receiver: BroadcastReceiver, context: Context, id: Int, title: Int, isFape: String?, hour: Int,
    enabled: suspend (Context) -> Boolean,
) {
    // goAsync keeps the broadcast alive past onReceive. finish in the finally block releases it
    // even when the config read or notify throws.
    val pending = receiver.goAsync()
    CoroutineScope(Dispatchers.IO).launch {
        try {
            if (enabled(context)) {
                val manager = context.getSystemService(NotificationManager::class.java)!!
                val channel = "event_reminder_channel"
                // Notification channels exist only from Android O on. Creating one again with an
                // existing id does not duplicate it, so every reminder can make this call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(
                        NotificationChannel(channel, context.getString(R.string.events), NotificationManager.IMPORTANCE_DEFAULT)
                    )
                }
                // With no launch intent, open is null and the notification has no tap action.
                val open = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                    // The id doubles as the request code, so the two reminders, 888 and 889, get
                    // distinct PendingIntents and distinct notifications.
                    PendingIntent.getActivity(context, id, it, PendingIntent.FLAG_IMMUTABLE)
                }
                manager.notify(
                    id,
                    NotificationCompat.Builder(context, channel)
                        .setSmallIcon(R.drawable.ic_alarm)
                        .setContentTitle(context.getString(title))
                        .setContentText(context.getString(R.string.label_join_event))
                        .setContentIntent(open)
                        .setAutoCancel(true)
                        .build()
                )
            }
            // Scheduling sits outside the check, so the next day's reminder is set even when this
            // one is turned off. It is skipped only if something above throws.
            ScopedContext(context, 7).scheduleReminder(Reminder(hour), isFape)
        } finally {
            pending.finish()
        }
    }
}
