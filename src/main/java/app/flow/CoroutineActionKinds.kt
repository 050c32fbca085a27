/*
 * A single DataStore transform type whose kind picks the update it makes. first and second carry
 * that update's arguments. invoke casts the store's current value to the type that kind expects,
 * so running a kind on the wrong store fails with a ClassCastException. The updateData extension
 * below accepts it in place of the store's own transform type, which leaves the cast unchecked
 * until invoke runs.
 */
package app.flow

import app.content.AdhanType
import ir.obronix.android.core.datastore.model.DataStoreDownload
import ir.obronix.android.core.datastore.model.DataStoreQueueItem
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlin.coroutines.Continuation

/**
 * The part of CoroutineAction.kt that is built: its kind 5, the downloads store's current download
 * and its progress (DownloadScope.publishEvent), and its kind 6, the settings update that toggles one
 * prayer in the enabled adhans (the old adhan settings' import, OldPreferenceMigrations). The
 * enabled prayers are the adhan setting's enabledAdhans. CoroutineAction.kt, out of the build,
 * holds the whole class: its other kinds run other parts' view models that stand nowhere; when it
 * comes in, this file goes.
 */
class CoroutineAction(val first: Any?, val second: Any?, completion: Continuation<*>?, val kind: Int) :
    suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        // Any kind other than 5 or 6 throws IllegalStateException through error().
        when (kind) {
            5 -> {
                // Both arguments are cast as nullable: a null first clears the current download
                // and a null second clears its progress.
                val download = value as DataStoreDownload
                // The returned copy changes only the queue section's current download and its
                // progress, leaving other fields as they were.
                return download.copy(
                    queueSection = download.queueSection.copy(currentDownload = first as DataStoreQueueItem?, currentDownloadProgress = second as Int?),
                )
            }
            6 -> {
                val preferences = value as SettingPreferences
                val adhan = preferences.adhanSetting
                val prayers = adhan.enabledAdhans
                // Example: with A and B enabled, toggling B leaves only A, and toggling C after
                // that gives A and C.
                val prayer = second as AdhanType
                // Toggles the prayer in the adhan setting's set.
                return preferences.copy(
                    adhanSetting = adhan.copy(enabledAdhans = if (prayers.contains(prayer)) prayers - prayer else prayers + prayer),
                )
            }
            else -> error("CoroutineAction kind $kind stands in CoroutineAction.kt, out of the build")
        }
    }
}

/** DataStore's updateData with this action as its transform (kind 6 on the settings store). */
@Suppress("UNCHECKED_CAST")
suspend fun <T> androidx.datastore.core.DataStore<T>.updateData(transform: CoroutineAction): T =
    updateData(transform as suspend (T) -> T)
