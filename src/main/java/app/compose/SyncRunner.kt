package app.compose

import app.adhan3.ReciteSettingsUpdate
import app.content.RepetitionMode
import ir.obronix.android.core.datastore.model.SettingPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a line (kind 0) or surah (kind 1) repetition in the recitation settings, through
 * ReciteSettingsUpdate's slot of that kind.
 */
class SyncRunner(
    private val owner: ChapterViewModel,
    private val mode: RepetitionMode,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val b = owner.settingsRepository
        // Applying inside updateData makes the read-modify-write atomic against the current stored
        // value.
        b.holder.dataStore.updateData(ReciteSettingsUpdate(mode, null, kind) as suspend (SettingPreferences) -> SettingPreferences)
    }
}
