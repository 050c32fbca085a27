/*
 * Watches WorkManager's work tagged with the download worker's class name, keeping only the
 * entries that have not yet succeeded, failed or been cancelled. Each change emits a newly
 * filtered list.
 */
package download

import android.content.Context
import androidx.work.WorkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The download worker's unfinished runs, from WorkManager (each worker is tagged with its class name). */
class WorkDownloadMonitor(private val context: Context) : DownloadWorkerMonitor {
    /**
     * Each read of the property builds a new flow.
     */
    override val downloads: Flow<List<Any>>
        get() = WorkManager.getInstance(context)
            .getWorkInfosByTagFlow("ir.obronix.android.worker.jobs.workers.DownloadWorker")
            .map { infos -> infos.filter { !it.state.isFinished } }
}
