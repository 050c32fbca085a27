/*
 * Runs one fixed job against AppViewModel's version store when invoked as a suspend function of a
 * CoroutineScope. The case number chosen at construction decides which job runs.
 */
package app.di

import app.adhan3.LongSettingUpdate
import ir.obronix.android.core.datastore.model.VersionPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * The part of NotificationSettingsSync.kt that is built: its kind 5, which NotificationStateUpdater
 * launches once the update sheet's later button is pressed: the prompt's time goes into the version
 * store (LongSettingUpdate's kind 4, as the whole class has it), so a normal update is offered again only 48 hours
 * later. NotificationSettingsSync.kt, out of the build, holds the whole class: its other kinds read
 * members of an earlier shape of AppViewModel; when it comes in, this file goes.
 */
class NotificationSettingsSync(private val viewModel: AppViewModel, private val case: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only case 5 is handled. Any other case throws IllegalStateException from error() at the
        // first invoke, not at construction.
        when (case) {
            5 -> {
                // DataStore's updateData suspends until the transform has been applied to the
                // current VersionPreferences and the result written. The time is read when the
                // coroutine runs, not when this object is built.
                @Suppress("UNCHECKED_CAST")
                viewModel.versionStore.updateData(LongSettingUpdate(System.currentTimeMillis(), null, 4) as suspend (VersionPreferences) -> VersionPreferences)
            }
            else -> error("NotificationSettingsSync kind $case stands in NotificationSettingsSync.kt, out of the build")
        }
    }
}
