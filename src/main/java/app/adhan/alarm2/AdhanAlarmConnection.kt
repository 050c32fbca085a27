/*
 * Links the alarm activity and the ringing service to each other when the binding comes up, and
 * removes those links when it drops.
 */
package app.adhan.alarm2

import adhan.alarm.tasks.AdhanAlarmBinder
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity

/**
 * Joins the alarm screen to the ringing service: the service finishes the screen when the alarm
 * stops, and the screen's mute follows the service's.
 */
class AdhanAlarmConnection(private val activity: AdhanAlarmActivity) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The binder must be an AdhanAlarmBinder; any other binder makes this throw
        // ClassCastException.
        val service = (binder as AdhanAlarmBinder).service
        activity.service = service
        activity.bound = true
        service.alarmState = activity
        activity.isMuted.value = service.muted
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // The service's back-reference is cleared first because it is reached through
        // activity.service, which the next line sets to null.
        activity.service?.alarmState = null
        activity.service = null
        activity.bound = false
    }
}
