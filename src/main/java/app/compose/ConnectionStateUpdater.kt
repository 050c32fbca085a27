/*
 * Reads the recitation settings to decide whether the new audio feature label shows, and bumps the
 * stored counter that decision reads.
 */
package app.compose

import kotlinx.coroutines.flow.first

class ConnectionStateUpdater(private val owner: ChapterViewModel) {

    suspend fun updatePosition() {
        val b = owner.settingsRepository
        val prefs = b.holder.settings.first().reciteSettings
        // The label shows while the count is below 3: a count of 2 shows it and 3 hides it.
        owner.validateState.value.isShowLabelNewFeatureTypeAudioQuran = prefs.countLabelNewFeatureTypeQuranAudio < 3
    }

    suspend fun incrementCount() {
        val b = owner.settingsRepository
        val prefs = b.holder.settings.first().reciteSettings
        val next = prefs.countLabelNewFeatureTypeQuranAudio + 1
        b.holder.dataStore.updateData { it.copy(reciteSettings = it.reciteSettings.copy(countLabelNewFeatureTypeQuranAudio = next)) }
    }
}
