package app.di

import kotlinx.coroutines.CoroutineScope

/**
 * The part of NotificationSettingsSync.kt that is built: its kind 5, which NotificationStateUpdater
 * launches once the update sheet's later button is pressed: the prompt's time goes into the version
 * store (the edit of LongSettingUpdate's kind 4), so a normal update is offered again only 48 hours
 * later. NotificationSettingsSync.kt, out of the build, holds the whole class: its other kinds read
 * members of an earlier shape of AppViewModel; when it comes in, this file goes.
 */
class NotificationSettingsSync(private val viewModel: AppViewModel, private val case: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            5 -> {
                val now = System.currentTimeMillis()
                viewModel.versionStore.updateData { it.copy(ignoredUpdateTimeInMillis = now) }
            }
            else -> error("NotificationSettingsSync kind $case stands in NotificationSettingsSync.kt, out of the build")
        }
    }
}
