/*
 * Keeps the date widget refreshed. Enabling the first instance, resizing and each update broadcast
 * all call DateWidgetUpdater, and only onEnabled passes false. Every broadcast first resolves the
 * Hilt entry point once per receiver instance. Removing the last widget cancels the unique
 * WorkManager job named by defaultCode.
 */
package ir.obronix.android.feature.widget.date

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.WorkManager
import dagger.hilt.EntryPoints
import qj.DateEntryPoint

class DateWidgetProvider : AppWidgetProvider() {

    @Volatile
    private var injected = false
    private val lock = Any()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        DateWidgetUpdater.update(context, false)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        DateWidgetUpdater.update(context, true)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        DateWidgetUpdater.update(context, true)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Double-checked locking: once the flag is set, the volatile read skips the lock. The
        // second check inside the lock stops two threads from both resolving the entry point.
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    // The component only has to resolve; this receiver has no injected fields.
                    EntryPoints.get(context.applicationContext, DateEntryPoint::class.java)
                    injected = true
                }
            }
        }
        super.onReceive(context, intent)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Cancelling by unique name drops queued and periodic runs under that name.
        WorkManager.getInstance(context)
            .cancelUniqueWork(defaultCode)
    }

    companion object {
        @Suppress("SpellCheckingInspections")
        private const val defaultCode: String = "DatePrayerWidgetWorker"
    }
}
