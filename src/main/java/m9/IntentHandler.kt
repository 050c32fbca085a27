/*
 * Publishes broadcasts into a state flow: each intent that onReceive gets replaces target's value,
 * so a collector sees only the latest one.
 */
package m9

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A receiver that hands each broadcast it gets on to [target] (kind 1: the intent becomes the
 * flow's value).
 */
class IntentHandler(val kind: Int, val target: MutableStateFlow<Intent>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        target.value = intent
    }
}
