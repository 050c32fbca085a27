/*
 * Routes the hadith widget's broadcasts. Enable, resize and update events call
 * HadithWidgetUpdater, and only onEnabled passes false. A custom click action opens the app
 * through a view intent. Disabling the last widget cancels the unique WorkManager job named by
 * defaultCode. Before the base class dispatches each broadcast, the Hilt entry point is resolved
 * once per instance with double-checked locking.
 */
package ir.obronix.android.feature.widget.hadith

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.work.WorkManager
import dagger.hilt.EntryPoints
import rj.HadithEntryPoint

class HadithWidgetProvider : AppWidgetProvider() {

    @Volatile
    private var injected = false
    private val lock = Any()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        HadithWidgetUpdater.update(context, false)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        HadithWidgetUpdater.update(context, true)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        HadithWidgetUpdater.update(context, true)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The click case does not return early, so the broadcast still reaches the entry point
        // lookup and super.onReceive.
        if (intent.action == "ir.obronix.android.widgets.hadith.CLICK_HADITH") {
            val uri = Uri.parse("app://app.example/")
            val i = Intent(Intent.ACTION_VIEW, uri)
            // A receiver context has no activity task, so NEW_TASK is needed to start an activity.
            // CLEAR_TASK also clears any existing task for that activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(i)
        }

        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    // The component only has to resolve; this receiver has no injected fields.
                    EntryPoints.get(context.applicationContext, HadithEntryPoint::class.java)
                    injected = true
                }
            }
        }
        super.onReceive(context, intent)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Cancelling by the unique name drops any queued or periodic runs under it.
        WorkManager.getInstance(context)
            .cancelUniqueWork(defaultCode)
    }

    companion object {
        @Suppress("SpellCheckingInspections")
        private const val defaultCode: String = "HadithPrayerWidgetWorker"
    }
}
