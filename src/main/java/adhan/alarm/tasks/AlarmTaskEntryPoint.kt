package adhan.alarm.tasks

import app.adhan.alarm.AdhanAlarmReceiver
import app.adhan.alarm2.AdhanAlarmViewModel
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService

/**
 * How the application's component fills the alarm receiver, the alarm service and the alarm
 * screen's view model, which the system creates without constructor arguments.
 */
interface AlarmTaskEntryPoint {
    fun injectAdhanAlarmReceiver(receiver: AdhanAlarmReceiver)

    fun injectAdhanAlarmService(service: AdhanAlarmService)

    fun injectAdhanAlarmViewModel(viewModel: AdhanAlarmViewModel)
}
