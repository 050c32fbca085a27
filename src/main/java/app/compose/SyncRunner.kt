package app.compose

import app.adhan3.ReciteSettingsUpdate

class SyncRunner(
    private val owner: ChapterViewModel,
    private val request: ReciteSettingsUpdate,
) {

    suspend fun sync() {
        val b = owner.settings
        // Applying inside updateData makes the read-modify-write atomic against the current stored
        // value.
        b.storage.dataStore.updateData { request.applyTo(it) }
    }

    suspend fun revert() {
        val b = owner.settings
        // Reverses the same request against the current data, not against a saved copy.
        b.storage.dataStore.updateData { request.removeFrom(it) }
    }
}
