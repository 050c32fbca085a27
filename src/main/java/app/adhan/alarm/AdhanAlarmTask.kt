/*
 * Decides, when an alarm broadcast arrives, whether to start the adhan playback service for the
 * prayer named in the intent. It first injects its fields through a Hilt entry point, then runs
 * its checks in a coroutine. The prayer type must be enabled in the stored settings. Then either
 * the broadcast is within 15 minutes of its recorded schedule time, or the freshly computed prayer
 * time for the stored coordinate is within 15 minutes of now. Both paths build the same service
 * intent and start the service in the foreground on API 26 and above.
 */
package app.adhan.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.content.AdhanTime
import app.content.AdhanType
import app.sync.AdhanTimeProvider
import app.adhan.SettingRepository
import adhan.alarm.tasks.AlarmTaskEntryPoint
import dagger.hilt.EntryPoints
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AdhanAlarmReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Inclusive window around SCHEDULED_AT_MS; for example, scheduled at 12:00:00 and received
         * at 12:10:00 gives a drift of 600000 ms, within 900000, so playback starts without
         * recalculating.
         */
        private const val MAX_SCHEDULER_DRIFT_MS = 15 * 60 * 1000L // 15 min
        /**
         * Strict bound for the fallback check, counted from the hour and minute fields only.
         */
        private const val LAG_THRESHOLD_MINUTES = 15L
    }

    @Inject
    lateinit var settingsRepository: SettingRepository

    @Inject
    lateinit var adhanTimeProvider: AdhanTimeProvider

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        // Fills the lateinit fields, so it must run before the coroutine reads them.
        EntryPoints.get(context.applicationContext, AlarmTaskEntryPoint::class.java).injectAdhanAlarmReceiver(this)

        CoroutineScope(Job()).launch {

            val adhanType = intent.getStringExtra("adhanType") ?: return@launch

            // valueOf throws IllegalArgumentException if the extra is not the name of an AdhanType
            // constant.
            val type = AdhanType.valueOf(adhanType)

            var runNow = true
            // first() suspends until the settings flow emits once, and that snapshot also supplies
            // the calculation method below.
            val adhanSetting = settingsRepository.flag.first()
            val isValid =  adhanSetting.enabledAdhans.contains(type)

            runNow = runNow && isValid

            runNow.let { status ->
                if (status) {
                    // A missing extra yields -1, which fails the positive check and sends control
                    // to the fallback path.
                    val scheduledAt = intent.getLongExtra("SCHEDULED_AT_MS", -1L)
                    val now = System.currentTimeMillis()
                    val scheduledTimeReached =
                        scheduledAt > 0 && abs(now - scheduledAt) <= MAX_SCHEDULER_DRIFT_MS

                    if (!scheduledTimeReached) {
                        // Fall back to comparing the current time with the computed adhan time
                        val location_ = settingsRepository.coordinate.first()

                        // One Calendar snapshot serves as both the calculation date and the clock
                        // being compared against.
                        val coordinates = Calendar.getInstance()
                        val times: List<AdhanTime> = adhanTimeProvider.calculateTimes(
                            location_.coordinate,
                            coordinates,
                            adhanSetting.method
                        )
                        // Relies on the calculated list being ordered like the AdhanType
                        // constants. Example: a computed 12:05 checked at 12:15 gives
                        // (5-15)+(12-12)*60 = -10, abs 10 < 15, so the service starts; at 12:20
                        // the difference is 15 and the coroutine returns.
                        if (
                            abs(
                                (times[type.ordinal]
                                        .minute
                                        - coordinates[Calendar.MINUTE].toInt()) +
                                        (times[type.ordinal]
                                            .hour.toInt()
                                            - coordinates[Calendar.HOUR_OF_DAY].toInt()) * 60
                            ) < LAG_THRESHOLD_MINUTES
                        ) {
                            val serviceIntent = Intent(context, AdhanAlarmService::class.java)
                            serviceIntent.putExtra("adhanType", adhanType)
                            serviceIntent.putExtra("adhanAlarmType", "AdhanAlarm")

                            // From API 26 a background start needs startForegroundService; here
                            // that call is used from O upward.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(serviceIntent)
                            } else {
                                context.startService(serviceIntent)
                            }
                        } else {
                            return@launch
                        }
                    } else {
                        val serviceIntent = Intent(context, AdhanAlarmService::class.java)
                        serviceIntent.putExtra("adhanType", adhanType)
                        serviceIntent.putExtra("adhanAlarmType", "AdhanAlarm")

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(serviceIntent)
                        } else {
                            context.startService(serviceIntent)
                        }
                    }
                }
            }
        }

    }
}
