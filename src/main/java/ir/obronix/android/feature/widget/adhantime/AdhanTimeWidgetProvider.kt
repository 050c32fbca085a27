/*
 * Receives app-widget broadcasts for the adhan-time widget and turns each lifecycle event into a
 * call to AdhanWidgetUpdater.update. onReceive first resolves the Hilt entry point once per
 * provider instance under double-checked locking, then hands the intent to AppWidgetProvider,
 * which dispatches to the callbacks below. Removing the last widget cancels the unique work named
 * "AdhanTimeWidgetWorker".
 */
package ir.obronix.android.feature.widget.adhantime

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.WorkManager
import dagger.hilt.EntryPoints
import h8.AdhanWidgetUpdater
import oj.AdhanWidgetComponent

class AdhanTimeWidgetProvider : AppWidgetProvider() {
    /**
     * Volatile so the unlocked first check sees a true written inside the lock by another thread.
     */
    @Volatile
    private var injected = false
    private val lock = Any()

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // Passes true, like onUpdate, while onEnabled passes false.
        AdhanWidgetUpdater.update(context, true)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Cancellation matches by exact unique name, so only work enqueued under this string
        // stops.
        WorkManager.getInstance(context).cancelUniqueWork("AdhanTimeWidgetWorker")
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        AdhanWidgetUpdater.update(context, false)
    }

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    // Resolves the widget's injector; it has no members to inject.
                    EntryPoints.get(context.applicationContext, AdhanWidgetComponent::class.java)
                    injected = true
                }
            }
        }

        // Must come after the entry-point lookup, because this call is what dispatches to the on*
        // callbacks.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        AdhanWidgetUpdater.update(context, true)
    }

    companion object {
        const val defaultTab = 0
    }
}
