/*
 * Runs one of seven suspend tasks chosen by kind, casting the single payload to the type that kind
 * needs. Kinds 0 and 3 write timeMillis to the settings data store via LongSettingUpdate with
 * third argument 1 or 0, kind 1 observes most-used list items, kind 2 fires a pointer timeout,
 * kind 4 times a translation sync, kind 5 sleeps and other kinds animate a size.
 */
package app.adhan2

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import app.adhan.SettingsRepositoryImpl
import app.adhan.TranslationSyncTask
import app.adhan3.LongSettingUpdate
import app.animation.AnimatableValue
import app.book.TransformedFlow
import app.data.dao.TelralorDbOperation
import app.data.dao.RemoteDao
import app.db.CloseUtils
import app.geometry.Size
import app.motion.AnimationSpecs
import app.pointer.TimeoutHolder
import app.reader.ChapterViewModel
import app.search.ui2.BookSearchViewModel
import app.settings.SettingsViewModel
import app.timing.DelayedAction
import io.sentry.android.core.e0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class SyncTaskLambda(
    val kind: Int,
    val timeMillis: Long,
    val payload: Any?,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val vm = payload as HomeViewModel
                val settings: SettingsRepositoryImpl = vm.settingsRepository
                settings.holder.dataStore.updateData(LongSettingUpdate(timeMillis, null, 1))
            }
            1 -> {
                val vm = payload as ChapterViewModel
                val playback = vm.repository
                val flow = CloseUtils.createFlow(
                    (playback.remoteDao as RemoteDao).database,
                    arrayOf("most_used_list_items"),
                    TelralorDbOperation(timeMillis, 5),
                )
                // collect suspends for as long as the query flow keeps emitting, so this branch
                // does not return while observation lasts; each emission reaches
                // onMostUsedChanged.
                TransformedFlow(1, flow, playback).collect { vm.onMostUsedChanged(it) }
            }
            2 -> {
                val timeout = payload as TimeoutHolder
                // The two delays add up to timeMillis, e.g. 100 becomes 92 then 8; with timeMillis
                // below 8 the first delay is non-positive and returns at once.
                delay(timeMillis - 8L)
                delay(8L)
                timeout.awaiter?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeMillis)))
            }
            3 -> {
                val vm = payload as SettingsViewModel
                val settings: SettingsRepositoryImpl = vm.settingsRepository
                settings.holder.dataStore.updateData(LongSettingUpdate(timeMillis, null, 0))
            }
            4 -> {
                val vm = payload as BookSearchViewModel
                try {
                    val start = System.currentTimeMillis()
                    val repo = vm.repository
                    val bookId = vm.uiState.value.bookId
                    // coroutineScope returns only after every child the sync task starts has
                    // finished, so the logged time covers all of them; e.g. start 1000 and end
                    // 1250 log 250.
                    coroutineScope { TranslationSyncTask(repo, bookId).invokeSuspend(this) }
                    e0_2.c("AAAAA", (System.currentTimeMillis() - start).toString())
                } catch (e: Exception) {
                    e0_2.c("AAAAA", e.toString())
                }
            }
            5 -> {
                val executor = payload as DelayedAction
                executor.timer.sleep(timeMillis)
            }
            else -> {
                val animatable = payload as AnimatableValue
                animatable.animateTo(Size(timeMillis), AnimationSpecs.defaultSpring)
            }
        }
    }
}
