package download

import android.content.Context
import androidx.work.WorkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The download worker's unfinished runs, from WorkManager (its request is tagged "DownloadWorkName", the name it is enqueued under). */
class WorkDownloadMonitor(private val context: Context) : DownloadWorkerMonitor {
    override val downloads: Flow<List<Any>>
        get() = WorkManager.getInstance(context)
            .getWorkInfosByTagFlow("DownloadWorkName")
            .map { infos -> infos.filter { !it.state.isFinished } }
}
