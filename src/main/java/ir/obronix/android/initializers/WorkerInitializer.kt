/*
 * Schedules the app's background jobs once WorkManager is ready. Most requests are one-time or
 * periodic DelegatingWorker requests tagged with their own unique name. The download, Telralor
 * reminder and Islamic calendar requests come prebuilt from helpers. The unique-work policy
 * decides what a new app start does: KEEP leaves a job that is still pending or running and only
 * adds a new one after the old one finishes, while REPLACE cancels any existing job of that name
 * and enqueues the new one. The enqueue calls are made in sequence before the result object is
 * returned.
 */
package ir.obronix.android.initializers

import android.content.Context
import androidx.startup.Initializer
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.google.android.gms.internal.measurement.k3_2
import download.downloadWorkRequest
import initialization.WorkerInitializationResult
import ir.obronix.android.common.AdhanAlarmSchedulerWorker
import ir.obronix.android.feature.widget.adhantime.AdhanTimeWidgetWorker
import ir.obronix.android.notification.DateNotificationWorker
import ir.obronix.android.worker.jobs.workers.AdhansLogWorker
import ir.obronix.android.worker.jobs.workers.CheckUpdateWorker
import ir.obronix.android.worker.jobs.workers.DelegatingWorker
import ir.obronix.android.worker.jobs.workers.MigrateOldPreferencesWorker
import ir.obronix.android.worker.jobs.workers.QuickAccessWorker
import ir.obronix.android.worker.jobs.workers.ReceiveLocationWorker
import ir.obronix.android.worker.jobs.workers.SyncContentsWorker
import ir.obronix.android.worker.jobs.workers.SyncDynamicBannerWorker
import ir.obronix.android.worker.jobs.workers.SyncEventRegistrationWorker
import ir.obronix.android.worker.jobs.workers.SyncRemoteConfigWorker
import islamic.IslamicCalendarWork
import java.util.concurrent.TimeUnit
import telralor.TelralorReminderScheduler
import scheduling.enqueuePeriodicWork

class WorkerInitializer : Initializer<WorkerInitializationResult> {
    /**
     * Listing WorkManagerInitializer makes App Startup run it first, so WorkManager.getInstance
     * below finds an initialized instance.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(WorkManagerInitializer::class.java)

    override fun create(context: Context): WorkerInitializationResult {
        val workManager = WorkManager.getInstance(context)

        // Delegated requests carry their target worker class in the input data
        workManager.enqueueUniqueWork(
            "quickAccessWorkName",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<DelegatingWorker>()
                .addTag("quickAccessWorkName")
                .setInputData(k3_2.x(QuickAccessWorker::class))
                .build()
        )

        workManager.enqueueUniqueWork(
            "syncContentsWorker",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<DelegatingWorker>()
                .addTag("syncContentsWorker")
                .setInputData(k3_2.x(SyncContentsWorker::class))
                .build()
        )

        workManager.enqueueUniqueWork(
            "LocationWorkName",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<DelegatingWorker>()
                .addTag("LocationWorkName")
                .setInputData(k3_2.x(ReceiveLocationWorker::class))
                .build()
        )

        // KEEP: if a download job of this name is still pending or running, this request is
        // dropped rather than starting a second download.
        workManager.enqueueUniqueWork(
            "DownloadWorkName",
            ExistingWorkPolicy.KEEP,
            downloadWorkRequest()
        )

        workManager.enqueueUniqueWork(
            "MigrateOldPreferences",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<DelegatingWorker>()
                .addTag("MigrateOldPreferences")
                .setInputData(k3_2.x(MigrateOldPreferencesWorker::class))
                .build()
        )

        workManager.enqueueUniqueWork(
            "AdhanLogs",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<DelegatingWorker>()
                .addTag("AdhanLogs")
                .setInputData(k3_2.x(AdhansLogWorker::class))
                .build()
        )

        // With REPLACE, each start cancels the current 2-hour schedule and enqueues a fresh one.
        // For example, if the app is opened twice one hour apart, the second start drops the first
        // schedule, and the period timing begins again at the second start.
        workManager.enqueueUniquePeriodicWork(
            "AdhanAlarmWorker",
            ExistingPeriodicWorkPolicy.REPLACE,
            PeriodicWorkRequestBuilder<DelegatingWorker>(2, TimeUnit.HOURS)
                .addTag("AdhanAlarmWorker")
                .setInputData(k3_2.x(AdhanAlarmSchedulerWorker::class))
                .build()
        )

        // The Telralor request is built by TelralorReminderScheduler.create(), and REPLACE swaps
        // in that freshly built request on every app start.
        workManager.enqueueUniquePeriodicWork(
            "TelralorReminderSchedulerWorker",
            ExistingPeriodicWorkPolicy.REPLACE,
            TelralorReminderScheduler.create()
        )
        // From here on, REPLACE is used for one-time jobs too: a widget job already pending or
        // running is cancelled and this new request takes its place.
        workManager.enqueueUniqueWork(
            "AdhanTimeWidgetWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<DelegatingWorker>()
                .addTag("AdhanTimeWidgetWorker")
                .setInputData(k3_2.x(AdhanTimeWidgetWorker::class))
                .build()
        )

        workManager.enqueueUniqueWork(
            "dateNotificationWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<DelegatingWorker>()
                .addTag("dateNotificationWorker")
                .setInputData(k3_2.x(DateNotificationWorker::class))
                .build()
        )

        workManager.enqueueUniqueWork(
            "checkUpdateWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<DelegatingWorker>()
                .addTag("checkUpdateWorker")
                .setInputData(k3_2.x(CheckUpdateWorker::class))
                .build()
        )

        // Twelve-hour period; REPLACE restarts its timing on each app start, just as with the
        // adhan alarm schedule above.
        workManager.enqueueUniquePeriodicWork(
            "remoteConfigPeriodicWorker",
            ExistingPeriodicWorkPolicy.REPLACE,
            PeriodicWorkRequestBuilder<DelegatingWorker>(
                12,
                TimeUnit.HOURS
            ).addTag("remoteConfigPeriodicWorker")
                .setInputData(k3_2.x(SyncRemoteConfigWorker::class))
                .build()
        )

        workManager.enqueueUniqueWork(
            "dynamicBannerWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<DelegatingWorker>()
                .addTag("dynamicBannerWorker")
                .setInputData(k3_2.x(SyncDynamicBannerWorker::class))
                .build()
        )

        // KEEP again: an event registration sync that is still pending or running from an earlier
        // start is left alone.
        workManager.enqueueUniqueWork(
            "syncEventRegistrationStatusWorker",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<DelegatingWorker>()
                .addTag("syncEventRegistrationStatusWorker")
                .setInputData(k3_2.x(SyncEventRegistrationWorker::class))
                .build()
        )

        // No policy is passed here, so how an existing calendar job of this name is treated
        // depends on enqueuePeriodicWork.
        workManager.enqueuePeriodicWork(
            "syncIslamicCalendarPeriodicWorker",
            IslamicCalendarWork.create()
        )
        // Returns the WorkerInitializationResult object itself, and only after every enqueue call
        // above has been made.
        return WorkerInitializationResult
    }
}
