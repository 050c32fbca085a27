package adhan.alarm.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import audio.CapabilitiesListener
import audio.OutputCapabilities
import handler.EventDispatcher
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import media.SessionHolder
import media.Wrapper
import monitor.NetworkMonitor
import player.ReceiverRunnable
import app.dispatch2.ViewHandler
import task.DispatchRunnable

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
                // Only volume changes matter; other actions routed here are ignored.
                if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {
                    val curVol = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0)
                    val prevVol = intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0)
                    val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 0)
                    val service = (owner as AdhanAlarmService)
                    // Raising volume unmutes; lowering it mutes unless the stream type is 4, so
                    // changes on that stream can only unmute.
                    if (service.muted) {
                        if (prevVol < curVol) {
                            service.setMuted(false)
                        } else if (prevVol > curVol && streamType != 4) {
                            service.setMuted(true)
                        }
                    }
                }
            }

            1 -> {
                (owner as NetworkMonitor).executor.execute(DispatchRunnable(24, this, context))
            }

            2 -> { // MEDIA_BUTTON
                if (intent.action == Intent.ACTION_MEDIA_BUTTON) {
                    // Events without a KeyEvent extra are dropped.
                    intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)?.let { event ->
                        (((owner as ViewHandler).sessionRef.target as Wrapper).delegate as SessionHolder)
                            .controller.dispatchMediaButtonEvent(event)
                    }
                }
            }

            3 -> {
                ((owner as EventDispatcher).parent as EventDispatcher).post(ReceiverRunnable(3, this))
            }

            else -> {
                // Skips the replayed sticky intent on registration so only real changes reach the
                // listener.
                if (!isInitialStickyBroadcast) {
                    val listener = owner as CapabilitiesListener
                    listener.onCapabilitiesChanged(
                        OutputCapabilities.fromIntent(context, intent, listener.audioAttributes, listener.routedDevice)
                    )
                }
            }
        }
    }
}
