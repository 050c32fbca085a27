/*
 * Starts a one-off redraw of the daily widgets. The request goes to DelegatingWorker, with input
 * data that names DailyWidgetWorker as the worker it routes to, plus the refresh reason and any
 * optional extras.
 */
package rd

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ir.obronix.android.feature.widget.daily.DailyWidgetWorker
import ir.obronix.android.feature.widget.daily.WidgetRefreshReason
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.delegatedData

/**
 * Redraws the daily widgets through their worker (routed by DelegatingWorker), as the unique work
 * "DailyPrayerWidgetWorker" (the name the provider cancels when the last widget goes). A day step
 * ([selectedOffset]) or a tab ([selectedTab]) goes to the worker as its extras; a newer redraw
 * replaces a pending one.
 */
object DailyWidgetUpdater {
    fun update(context: Context, selectedOffset: Int? = null, selectedTab: Int? = null, updateType: WidgetRefreshReason = WidgetRefreshReason.All) {
        // The reason travels as the enum's name, so the worker must read it back by that name.
        val data = Data.Builder().putAll(DailyWidgetWorker::class.delegatedData()).putString("extraRefreshReason", updateType.name)
        // The offset and tab keys are written only when they are given, so the worker sees them as
        // absent rather than as zero.
        selectedOffset?.let { data.putInt("extraDateOffset", it) }
        selectedTab?.let { data.putInt("extraSelectedTab", it) }
        // REPLACE cancels an earlier request under this name, whether pending or running, before
        // this one is enqueued.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "DailyPrayerWidgetWorker", ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(DelegatingWorker::class.java).setInputData(data.build()).build()
        )
    }
}
