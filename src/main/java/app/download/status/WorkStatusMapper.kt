/*
 * Maps a list of WorkManager WorkInfo entries to a DownloadStatus. An empty list counts as
 * Success; otherwise the first entry's state decides, and only SUCCEEDED returns the worker's
 * stored output.
 */
package app.download.status

import androidx.work.WorkInfo

fun getStatus(downloadWorkerInfo: List<WorkInfo>): DownloadStatus {
    return when {
      downloadWorkerInfo.isEmpty() -> DownloadStatus.Success
      else -> {
        val workInfo = downloadWorkerInfo.first()
        val output = workInfo.outputData
        val key = "download_worker_output"
        // When the key is absent, the value 1 is used and then matched against the DownloadStatus
        // values.
        val workerOutput = output.getInt(key, 1)
        val downloadWorkerOutput = DownloadStatus.values().first { it.value == workerOutput }
        when (workInfo.state) {
          WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING ->  DownloadStatus.Running
          WorkInfo.State.SUCCEEDED -> downloadWorkerOutput
          WorkInfo.State.FAILED, WorkInfo.State.CANCELLED, WorkInfo.State.BLOCKED -> DownloadStatus.Failed
        }
      }
    }
}
