/*
 * Reads and writes the adhan_audios table of a Room database through raw statements. The
 * single-row read runs read-only outside a transaction, while writes run inside a write
 * transaction. The list flow queries again whenever the table is invalidated.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.book.model.AdhanAudioEntity
import app.data.dao.DatabaseQueryFunction
import app.data.dao.adhanAudioRows
import app.data.dao.upsertAdhanAudios
import kotlinx.coroutines.flow.Flow

/**
 * The user database's adhan audios: those the user imported (negative ids), in `adhan_audios` as
 * the content database keeps the server's.
 */
class UserContentDao(val database: RoomDatabase) {
    /** The imported audios, offered whatever the type asked for; emitted again when they change. */
    fun getAdhanAudios(filter: String): Flow<List<AdhanAudioEntity>> = getAllAdhanAudios()

    /**
     * createFlow watches only adhan_audios, so any insert, update or delete there reruns the query
     * and emits the full list, newest id first. The false argument means the read runs without a
     * transaction.
     */
    fun getAllAdhanAudios(): Flow<List<AdhanAudioEntity>> =
        createFlow(database, false, arrayOf("adhan_audios")) { adhanAudioRows(it, "ORDER BY id DESC") }

    /**
     * The cast accepts null, and a null result is returned as it is.
     */
    suspend fun findAdhanAudio(id: Int): AdhanAudioEntity? =
        performSuspending(database, true, false) { DatabaseQueryFunction(id, 9).invoke(it) as AdhanAudioEntity? }

    /** Marks the audio [audioId] as the user's own. */
    suspend fun updateAudioType(audioId: Int) = performSuspending(database, false, true) { connection ->
        connection.prepare("UPDATE adhan_audios SET type = 'IMPORTED' WHERE id = ?").use { it.bindLong(1, audioId.toLong()); it.step() }
    }

    /** Removes the imported audio [audioId]; a server audio's id (no row here) removes nothing. */
    suspend fun deleteAdhanAudio(audioId: Int) = performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM adhan_audios WHERE id = ?").use { it.bindLong(1, audioId.toLong()); it.step() }
    }

    /** Stores [audio]; its id. */
    suspend fun upsert(audio: AdhanAudioEntity): Long = performSuspending(database, false, true) {
        // The write and the return share one transaction. The id returned is the one already set
        // on audio, not a value taken back from the database.
        upsertAdhanAudios(it, listOf(audio))
        audio.id.toLong()
    }
}
