/*
 * Refreshes the adhan-time widget for every broadcast received, whatever its action or extras, via
 * AdhanWidgetUpdater.update(context, true).
 */
package ir.obronix.android.feature.widget.adhantime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import h8.AdhanWidgetUpdater

class AdhanTimeWidgetReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        AdhanWidgetUpdater.update(context, true)
    }
}
