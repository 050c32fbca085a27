/*
 * Runs one service action picked by caseId. Start (1) makes sure a silent high-importance
 * notification channel exists and goes foreground. It then runs play (0) if the channel is
 * enabled, or stops the service otherwise. Play hooks the stop handler onto the player, launches
 * playback, and starts the progress and volume ramp on the main dispatcher. Ids 2 and 3 switch
 * looping on and off, and any other id tears the service down.
 */
package adhan.alarm.tasks

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.os.Build
import androidx.media3.common.Player
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.NotificationUtils

internal class ServiceActionTask(
    private val service: AdhanAlarmService,
    private val caseId: Int,
) {
    suspend fun run() {
        when (caseId) {
            0 -> { // PLAY
                // Attached before playback is launched, so the handler is in place from the first
                // player event.
                service.audioPlayer.addListener(service.stopAlarmHandler)
                service.defaultScope.launch {
                    service.playAdhan()
                }
                service.defaultScope.launch(Dispatchers.Main) { ServiceStartTask(service, 1).run() }
            }

            1 -> { // START
                // Notification channels only exist from API 26; the channel is created once and
                // reused after that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val nm = service.getSystemService(NotificationManager::class.java)!!
                    if (nm.getNotificationChannel(service.channelId) == null) {
                        nm.createNotificationChannel(
                            NotificationChannel(
                                service.channelId,
                                service.notificationTag,
                                NotificationManager.IMPORTANCE_HIGH
                            ).apply {
                                // Sound, vibration, lights and badge are off, so the notification
                                // adds nothing to the adhan audio.
                                setSound(null, null)
                                enableVibration(false)
                                enableLights(false)
                                setShowBadge(false)
                            }
                        )
                    }
                }
                service.startForeground(
                    11,
                    service.buildNotification()
                )
                // For adhan playback
                if (NotificationUtils.isChannelEnabled(service, service.channelId)) {
                    service.mainScope.launch {
                        ServiceActionTask(service, 0).run()
                    }
                } else service.stopSelf()
            }

            2 -> {
                service.audioPlayer.repeatMode = Player.REPEAT_MODE_ALL
            }

            3 -> {
                service.audioPlayer.repeatMode = Player.REPEAT_MODE_OFF
            }

            else -> { // DESTROY
                service.alarmState?.finish()
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                } else {
                    service.stopForeground(true)
                }
                service.stopSelf()
                service.playbackJob?.cancel()
                service.playbackJob = null
            }
        }
    }
}
