/*
 * For caseId 0, turns system volume-change broadcasts into mute state on the owning
 * AdhanAlarmService: a rise in volume unmutes a muted service, and a drop mutes it unless the
 * stream type is 4. Any other caseId ignores the broadcast.
 */
package adhan.alarm.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService

@Suppress("DEPRECATION")
internal class AlarmBroadcastReceiver(
    private val caseId: Int,
    private val owner: Any,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        when (caseId) {
            0 -> { // VOLUME_CONTROL
                if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {
                    val curVol = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0)
                    val prevVol = intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0)
                    val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 0)
                    // Throws ClassCastException if owner is not an AdhanAlarmService.
                    val service = (owner as AdhanAlarmService)
                    // A rise while unmuted skips both branches. For example, prev 5, cur 3 on
                    // stream 3 mutes, while prev 3, cur 5 only acts when already muted.
                    if (service.muted || prevVol > curVol) {
                        if (prevVol < curVol) {
                            service.setMuted(false)
                        } else if (prevVol > curVol && streamType != 4) {
                            service.setMuted(true)
                        }
                    }
                }
            }

            else -> {
                // The other kinds copy media3's receivers: AlarmBroadcastReceiverLibraryParts.
            }
        }
    }
}
