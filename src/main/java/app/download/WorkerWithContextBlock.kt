/*
 * Extension helpers that run two worker jobs, start a retry policy or a flow collection in a given
 * scope, and set the theme mode in the settings store. The two worker bodies run on the IO
 * dispatcher and turn any exception into a retry while runAttemptCount is below 5, and into a
 * failure after that.
 */
package app.download

import androidx.datastore.core.DataStore
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import app.retry.RetryPolicy
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.worker.jobs.workers.QuickAccessWorker
import ir.obronix.android.worker.jobs.workers.SyncEventRegistrationWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun QuickAccessWorker.runQuickAccessRefresh(): Result =
    withContext(Dispatchers.IO) {
        try {
            quickAccessRepository.refreshQuickAccess()
            Result.success()
        } catch (exception: Exception) {
            // runAttemptCount starts at 0, so the first five failed runs retry and a failure at
            // count 5 ends the work.
            if (runAttemptCount < 5)
                Result.retry()
            else
                Result.failure()
        }
    }

suspend fun SyncEventRegistrationWorker.runEventRegistrationSync(): Result =
    withContext(Dispatchers.IO) {
        try {

            with(remoteConfigRepository) {
                val config = remoteConfigFlow().first()
                // Only a registered user whose status is not yet synced is sent; if sending
                // throws, updateRegisterStatus is skipped and the sync is retried.
                if (config.isUserRegistered && !config.isRegisterStatusSynced) {
                    settingRepository.getOrCreateUuid().also {
                        sendUserUuid(it)
                    }
                    updateRegisterStatus()
                }
            }
            Result.success()
        } catch (exception: Exception) {
            if (runAttemptCount < 5)
                Result.retry()
            else
                Result.failure()
        }
    }

/**
 * coroutineScope returns only after doWork and any children it launched have finished.
 */
suspend fun CoroutineWorker.runWork() = coroutineScope { doWork() }

fun RetryPolicy.launchExecution(scope: CoroutineScope) =
    scope.launch { execute() }

suspend fun DataStore<SettingPreferences>.updateThemeMode(themeMode: String) {
    updateData { it.copy(themeMode = themeMode) }
}

/**
 * Collects with no action, which only runs the flow's upstream effects; the returned Job can
 * cancel it.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope) =
    scope.launch { collect() }
