/*
 * For kind 0, takes the view model from the payload and stores timeMillis through the settings
 * DataStore, whose updateData applies the update object as one atomic read-modify-write. The
 * helper at the bottom casts that update object to the suspend transform type updateData expects.
 */
package app.adhan2

import app.adhan.SettingsRepositoryImpl
import app.adhan3.LongSettingUpdate
import kotlinx.coroutines.CoroutineScope

/**
 * The part of SyncTaskLambda.kt that is built: its kind 0, HomeViewModel's store of the seen
 * message's time (HomeBackgroundTask's kind 13 hands on to it). SyncTaskLambda.kt, out of the
 * build, holds the whole class: its other kinds wait on classes that stand nowhere; when it comes
 * in, this file goes.
 */
class SyncTaskLambda(
    val kind: Int,
    val timeMillis: Long,
    val payload: Any?,
) {
    /**
     * Any kind other than 0 throws IllegalStateException before the store is touched.
     */
    suspend fun invokeSuspend(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val vm = payload as HomeViewModel
                val settings: SettingsRepositoryImpl = vm.settingsRepository
                // Same update as kind 3 but with a final argument of 1 instead of 0.
                settings.holder.dataStore.updateData(LongSettingUpdate(timeMillis, null, 1))
            }
            else -> throw IllegalStateException("SyncTaskLambda kind $kind is not built")
        }
    }
}

/** DataStore's updateData with a compiled settings update (LongSettingUpdate) as its transform. */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> androidx.datastore.core.DataStore<T>.updateData(transform: LongSettingUpdate): T =
    updateData(transform as suspend (T) -> T)
