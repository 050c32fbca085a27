/*
 * Handles broadcasts for the daily widget. Three custom actions change the selected time offset or
 * tab, or open a reader chapter. Standard lifecycle events map to DailyWidgetUpdater.update with a
 * WidgetRefreshReason. onReceive handles the custom actions first and then always calls
 * injectAndReceive, which resolves the Hilt entry point once and passes the intent to
 * AppWidgetProvider for lifecycle dispatch. Removing the last widget cancels the unique work
 * "DailyPrayerWidgetWorker".
 */
package ir.obronix.android.feature.widget.daily

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.work.WorkManager
import dagger.hilt.EntryPoints
import pj.DailyWidgetComponent
import rd.DailyWidgetUpdater

class DailyWidgetProvider : AppWidgetProvider() {

    @Volatile
    private var injected = false
    private val lock = Any()

    /**
     * Double-checked locking runs the entry-point lookup once per instance. This is the only path
     * to AppWidgetProvider's dispatch, because onReceive is overridden below.
     */
    fun injectAndReceive(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    // Resolves the widget's injector; it has no members to inject.
                    EntryPoints.get(context.applicationContext, DailyWidgetComponent::class.java)
                    injected = true
                }
            }
        }

        super.onReceive(context, intent)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        // Options change when a widget is resized, and this triggers a full refresh.
        DailyWidgetUpdater.update(context, updateType = WidgetRefreshReason.All)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        WorkManager.getInstance(context).cancelUniqueWork("DailyPrayerWidgetWorker")
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // No reason or selection is passed, so the updater's defaults apply.
        DailyWidgetUpdater.update(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "ir.obronix.android.widgets.daily.UPDATE_OFFSET" -> {
                // A missing extra gives offset 0, and the refresh uses the Time reason.
                val offset = intent.getIntExtra("extraSelectedOffset", 0)
                DailyWidgetUpdater.update(context, selectedOffset = offset, updateType = WidgetRefreshReason.Time)
            }
            "ir.obronix.android.widgets.daily.UPDATE_TAB" -> {
                // A missing extra gives tab 0, the same value as TAB_ALL.
                val tabId = intent.getIntExtra("extraSelectedTab", 0)
                DailyWidgetUpdater.update(context, selectedTab = tabId, updateType = WidgetRefreshReason.Data)
            }
            "ir.obronix.android.widgets.daily.CLICK_PRAYER_ITEM" -> {
                // -1 means no chapter, and then nothing is launched. For example, id 12 opens the
                // reader URI ending in /12.
                val chapterId = intent.getIntExtra("extraContentChapterId", -1)
                if (chapterId != -1) {
                    val destinations = Uri.parse("app://reader.example/book/reader/$chapterId")
                    val openIntent = Intent(Intent.ACTION_VIEW, destinations)
                    // NEW_TASK is required to start an activity from a non-activity context, and
                    // CLEAR_TASK replaces any existing task for the target.
                    openIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(openIntent)
                }
            }
        }
        // Runs for every action. For the custom actions, AppWidgetProvider finds no matching
        // lifecycle action and does nothing more.
        injectAndReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        DailyWidgetUpdater.update(context, updateType = WidgetRefreshReason.All)
    }

    companion object {
        /**
         * Matches the 0 default used when the UPDATE_TAB intent carries no tab.
         */
        const val TAB_ALL = 0
    }
}
