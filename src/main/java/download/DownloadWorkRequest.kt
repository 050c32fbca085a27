package download

import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.DownloadWorker
import ir.obronix.android.worker.jobs.workers.delegatedData

/**
 * The download queue's request, which its callers enqueue under the unique name "DownloadWorkName":
 * DownloadWorker, run through DelegatingWorker, tagged with that name.
 */
fun downloadWorkRequest(): OneTimeWorkRequest =
    OneTimeWorkRequestBuilder<DelegatingWorker>()
        .addTag("DownloadWorkName")
        .setInputData(DownloadWorker::class.delegatedData())
        .build()
