package app.compose

import kotlinx.coroutines.flow.first

class ConnectionStateUpdater(private val owner: ChapterViewModel) {

    /**
     * Reads one snapshot of the preferences; the mode stays enabled only while the stored count is
     * below 3, so it turns off once the count reaches 3.
     */
    suspend fun updatePosition() {
        val b = owner.settings
        val prefs = b.dispatcher.first()
        owner.modeFlow.value.enabled = prefs.count < 3
    }

    suspend fun incrementCount() {
        val b = owner.settings
        val prefs = b.dispatcher.first()
        // Computed from a snapshot read before the update, so two concurrent calls can both write
        // the same next value.
        val next = prefs.count + 1
        b.storage.dataStore.updateData { it.copy(count = next) }
    }
}
