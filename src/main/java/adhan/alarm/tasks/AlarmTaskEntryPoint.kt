package adhan.alarm.tasks

import app.adhan.alarm.AdhanAlarmReceiver
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService

/**
 * How the application's component fills the alarm receiver and the alarm service, which the
 * system creates without constructor arguments.
 */
interface AlarmTaskEntryPoint {
    fun injectAdhanAlarmReceiver(receiver: AdhanAlarmReceiver)

    fun injectAdhanAlarmService(service: AdhanAlarmService)
}
