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

/**
 * The kinds cut out of [AlarmBroadcastReceiver] (which keeps the alarm service's volume control):
 * copies of media3's network-type, media-button, becoming-noisy and audio-capabilities receivers.
 */
@Suppress("DEPRECATION")
internal class AlarmBroadcastReceiverLibraryParts(
    private val caseId: Int,
    private val owner: Any,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        when (caseId) {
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
