/*
 * Reads and writes the adhan_audios table. The flow and the default lookup both go through
 * adhanAudioRows, which prepares a SELECT with the caller's WHERE clause, binds the arguments and
 * maps each row to an AdhanAudioEntity. The id lookup and the batch insert pass their work to
 * QuranQueries and MultiEntityInsertAdapter. Reads run read-only outside a transaction, and the
 * insert runs as a write inside one.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.book.model.AdhanAudioEntity
import app.quran.queries.QuranQueries
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * A DAO of the content database (see ObronixDatabase_Impl), built with that database; only the
 * members its callers use.
 */
class ContentDao(val database: RoomDatabase) {
    /** The server's audios of type [filter] (QueryFunction kind 6's query); emitted again when the table changes. */
    fun getAdhanAudios(filter: String): Flow<List<AdhanAudioEntity>> =
        createFlow(database, false, arrayOf("adhan_audios")) { adhanAudioRows(it, "WHERE type =?", filter) }

    /** The audio of type [type] that the app ships in its assets, its default (QueryFunction kind 5's query); none throws. */
    suspend fun getAdhanAudio(type: String): AdhanAudioEntity =
        performSuspending(database, true, false) { adhanAudioRows(it, "WHERE path LIKE 'asset%' and type=?", type).first() }

    /** The audio [id] (QuranQueries' kind 3); none throws. */
    suspend fun findAdhanAudio(id: Int): AdhanAudioEntity =
        performSuspending(database, true, false, QuranQueries(id, 3)) as AdhanAudioEntity

    /**
     * All audios go in one transaction, so a failure partway stores none of the batch.
     */
    suspend fun insertAdhanAudios(audios: List<AdhanAudioEntity>) =
        performSuspending(database, false, true) { upsertAdhanAudios(it, audios) }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}

/** The rows of `adhan_audios` that [where] selects, with [args] bound in order. */
internal fun adhanAudioRows(connection: SQLiteConnection, where: String, vararg args: Any): List<AdhanAudioEntity> =
    connection.prepare("SELECT * FROM adhan_audios $where").use { st ->
        args.forEachIndexed { i, a -> if (a is String) st.bindText(i + 1, a) else st.bindLong(i + 1, (a as Number).toLong()) }
        // Column indexes are looked up once, before the loop; a column missing from the SELECT *
        // result throws here instead of on each row.
        val id = getColumnIndexOrThrow(st, "id")
        val name = getColumnIndexOrThrow(st, "name")
        val path = getColumnIndexOrThrow(st, "path")
        val duration = getColumnIndexOrThrow(st, "duration")
        val order = getColumnIndexOrThrow(st, "order")
        val type = getColumnIndexOrThrow(st, "type")
        val list = ArrayList<AdhanAudioEntity>()
        while (st.step()) {
            // The id and the duration are narrowed from Long to Int, and the order is read as a
            // double and narrowed to Float.
            list.add(AdhanAudioEntity(st.getLong(id).toInt(), st.getText(name), st.getText(path), st.getLong(duration).toInt(), st.getDouble(order).toFloat(), st.getText(type)))
        }
        // No matching rows give an empty list, and getAdhanAudio's first() then throws
        // NoSuchElementException.
        list
    }

/** Inserts or replaces [audios] in `adhan_audios` (MultiEntityInsertAdapter's kind 0). */
internal fun upsertAdhanAudios(connection: SQLiteConnection, audios: List<AdhanAudioEntity>) =
    MultiEntityInsertAdapter(0).insert(connection, audios)
