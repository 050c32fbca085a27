package app.adhan

import app.data.dao.ContentDao
import app.data.dao.adhanAudioRows
import androidx.room.util.performSuspending
import dao.UserContentDao
import app.data.DataStoreHolder
import app.book.model.AdhanAudioEntity
import ir.obronix.android.core.network.ApiService
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import mapper.asExternalModel
import java.util.concurrent.TimeUnit

class AdhanAudioRepository (
    private val primaryDatabase: ContentDao,
    private val secondaryDatabase: UserContentDao,
    private val networkDataSource: ApiService,
    private val dataStore: DataStoreHolder
) : AdhanAudioDataSource {

    /**
     * Emits again whenever either table changes; imported audios come before server audios in the
     * combined list.
     */
    override fun getAdhanAudios(filter: String) = combine(
        primaryDatabase.getAdhanAudios(filter).map { audios -> audios.map { it.asExternalModel() } },
        secondaryDatabase.getAdhanAudios(filter).map { audios -> audios.map { it.asExternalModel() } }
    ) { server, local ->
        local + server
    }

    override suspend fun getAdhanAudio(id: String) = primaryDatabase.getAdhanAudio(id).asExternalModel()

    /**
     * Only negative ids, the imported range, are accepted; zero or positive ids return false and
     * change nothing.
     */
    override suspend fun scheduleDownload(audioId: Int): Boolean {
        if (audioId >= 0) {
            return false
        }
        secondaryDatabase.updateAudioType(audioId)
        dataStore.updateDownloadingAdhanAudioId(audioId)
        return true
    }

    /**
     * Ids above zero read server audios; zero and negative ids read imported audios first.
     */
    override suspend fun findAudioById(id: Int) = if (id > 0) {
        primaryDatabase.findAdhanAudio(id).asExternalModel()
    } else {
        // Imported audios have non-positive ids; fall back to audio 1 when none is found.
        (secondaryDatabase.findAdhanAudio(id) ?: primaryDatabase.findAdhanAudio(1)).asExternalModel()
    }

    /** The audio [id] when it stands in the server's audios or the user's imports, else null (AdhanReminderViewModel's check of the stored reminder). */
    suspend fun audioById(id: Int) =
        (performSuspending(primaryDatabase.database, true, false) { adhanAudioRows(it, "WHERE id =?", id) }.firstOrNull()
            ?: secondaryDatabase.findAdhanAudio(id))?.asExternalModel()

    override suspend fun refreshAudiosIfStale() {
        val newSyncTime = System.currentTimeMillis()
        val lastSyncTime = dataStore.lastAdhanAudioSyncTime.first()
        // For example, a last sync 50 hours ago gives 50, which is over 48, so a refresh runs.
        val duration = TimeUnit.MILLISECONDS.toHours(newSyncTime - lastSyncTime)
        // Sync at most once every 48 hours.
        if (lastSyncTime != -1L && duration <= 48) {
            // A stored value of -1 means no sync has happened yet, so the refresh always runs
            // then.
            return
        }
        val audios = networkDataSource.fetchUserSettings().map {
            AdhanAudioEntity(it.id, it.title, type = it.type, duration = it.duration, order = it.order, path = it.soundUrl)
        }
        primaryDatabase.insertAdhanAudios(audios)
        // The time is saved only after the insert, so a failed fetch or insert is retried on the
        // next call.
        dataStore.updateLastAdhanAudioSyncTime(newSyncTime)
    }

    /**
     * For example, existing ids -1 and -3 give the new audio id -4.
     */
    override suspend fun importAudio(name: String, duration: Int, fileUri: String): Long {
        val audio = secondaryDatabase.getAllAdhanAudios().first()
        // Imported audios get decreasing negative ids, starting at -1.
        val audioId = if (audio.isEmpty()) -1 else audio.minOf { it.id } - 1
        val newAudio = AdhanAudioEntity(audioId, name, type = "IMPORTED", duration = duration, order = -1f, path = fileUri)
        return secondaryDatabase.upsert(newAudio)
    }

    /** Forgets the audio [id] when the user imported it (the pickers' delete, AdhanReminderReset); a server audio stays listed. */
    suspend fun deleteAdhan(id: Int) {
        secondaryDatabase.deleteAdhanAudio(id)
    }

    companion object
}
