/*
 * Applies a boolean to one of several receivers, chosen by kind, as a suspending callback. Kinds 2
 * and 3 ignore the incoming value and use the flag fixed at construction; every other kind casts
 * the value to Boolean, so a non-Boolean value throws. The flag then sets a UI state field,
 * dismisses, mutes the alarm service or triggers a callback.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.adhan2

import android.app.NotificationManager
import androidx.media3.exoplayer.ExoPlayer
import app.di.AppUiState
import app.di.AppViewModel
import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

public class AlarmStateCoroutine(
    private val kind: Int,
    private val receiver: Any?,
    var flag: Boolean = false
) : suspend (Any?) -> Unit {
  public override suspend fun invoke(value: Any?) {
    // Kinds 2 and 3 use the flag given at construction, the others the collected value.
    val flag = if (kind == 2 || kind == 3) this.flag else value as Boolean
    when (kind) {
      0 -> {
        val r = receiver as HomeViewModel
        r.uiState.update { it.copy(locationPermissionRequested = flag) }
      }
      1 -> {
        val r = receiver as c1.s2_2
        // Dismisses only on false; true does nothing.
        if (!flag) r.dismiss()
      }
      2 -> {
        val r = receiver as AdhanAlarmService
        if (flag) {
          (r.audioPlayer as ExoPlayer).setVolume(0f)
        } else {
          (r.audioPlayer as ExoPlayer).setVolume(1f)
        }
        // Volume is set first, then muted, the activity's isMuted state and the notification, so
        // the notification is rebuilt after muted holds the new value.
        r.muted = flag
        val listener = r.alarmState
        // When alarmState is null, only the service's own state and notification change.
        if (listener != null) (listener as AdhanAlarmActivity).isMuted.value = flag
        r.getSystemService(NotificationManager::class.java)!!
            .notify(11, r.buildNotification())
      }
      3 -> {
        val r = receiver as (Any?) -> Any?
        if (flag) r(null)
      }
      else -> {
        val r = receiver as AppViewModel
        (r.uiState as MutableStateFlow<AppUiState>).update {
          it.copy(notificationsEnabled = flag)
        }
      }
    }
  }
}
