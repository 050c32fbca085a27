/*
 * Keeps a book's translators in the content database's book_translations table and reads them
 * through SQLite statements prepared on Room connections. syncContentsForBook upserts the API's
 * list for one book. getTranslators and observeBookContents are Room flows that run their queries
 * again when the named tables change. observeBookContents also combines the content rows with the
 * ids that the user database has downloaded, to derive each translator's status.
 * getSelectedTranslators reads only the settings passed in and touches no database.
 */
package app.adhan

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import ir.obronix.android.core.network.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * A book's translators: the content database's `book_translations`, synced per book from the API,
 * each with whether its translation's contents are on the device (the user database's book_translation_contents).
 */
class BookTranslatorRepository(private val database: RoomDatabase, private val api: ApiService, private val userDatabase: RoomDatabase) {

    /** One translator of a book. The content database keeps only a translator's name, so it is the Persian name; version is its update time. */
    data class Translator(
        val id: Int,
        val languageString: String?,
        val persianTranslator: String,
        val englishTranslator: String?,
        val versionCode: Long,
    )

    /**
     * Derived in observeBookContents: an id missing from the downloaded set is NotDownloaded, a
     * last download older than the server's update is UpdateAvailable, and every other case is
     * Downloaded.
     */
    enum class Status { NotDownloaded, Downloaded, UpdateAvailable }

    /** Stores the server's translators of [bookId] (a known one keeps its last download time). */
    suspend fun syncContentsForBook(bookId: Int) {
        // The list is fetched before the transaction opens, so a network failure throws here and
        // leaves the table untouched.
        val translators = api.fetchAdhanByCity(bookId)
        // The flags ask for a writable connection inside a transaction, so all of the book's rows
        // commit together. book_id is not in the update list, so an id that already belongs to
        // another book keeps its first book.
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT INTO book_translations (id, book_id, translator, `order`, updated_at, reciter_id, audio_path) VALUES (?, ?, ?, ?, ?, ?, ?) " +
                    "ON CONFLICT(id) DO UPDATE SET translator = excluded.translator, `order` = excluded.`order`, updated_at = excluded.updated_at, " +
                    "reciter_id = excluded.reciter_id, audio_path = excluded.audio_path"
            ).use { st ->
                for (t in translators) {
                    // The prepared statement is reused for each translator: reset lets it be
                    // stepped again, and all seven parameters are bound again below, so nothing
                    // from the previous row carries over.
                    st.reset()
                    st.bindLong(1, t.id.toLong())
                    st.bindLong(2, bookId.toLong())
                    st.bindText(3, t.translator)
                    st.bindDouble(4, t.order.toDouble())
                    st.bindLong(5, t.updatedAt)
                    // A null reciterId or audioPath is stored as SQL NULL, and getTranslators
                    // later reads a NULL audio_path as a translation with no audio.
                    if (t.reciterId == null) st.bindNull(6) else st.bindLong(6, t.reciterId.toLong())
                    if (t.audioPath == null) st.bindNull(7) else st.bindText(7, t.audioPath)
                    // The insert returns no row, so the result of step is not used.
                    st.step()
                }
            }
        }
    }

    /** The translators that [settings] select for [bookId] (the text settings' chosen translator of each book). */
    fun getSelectedTranslators(bookId: Int, settings: ir.obronix.android.core.datastore.model.SettingPreferences): List<Int> =
        settings.textSettings.selectedTranslators.filter { it.first == bookId }.map { it.second }

    /** The name of the translator [id], or null when it is not stored. */
    suspend fun translatorName(id: Int): String? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT translator FROM book_translations WHERE id = ?").use { st ->
            st.bindLong(1, id.toLong())
            // step is false when no row matches, which gives null; when rows do match, only the
            // first one is read.
            if (st.step()) st.getText(0) else null
        }
    }

    /**
     * The translators of [bookId] in their order as the sound settings show them: each with the
     * name of its audio's reciter (null: the translation has no audio); emitted again when they change.
     */
    fun getTranslators(bookId: Int): Flow<List<app.content.BookTranslator>> =
        createFlow(database, false, arrayOf("book_translations", "reciters")) { connection ->
            connection.prepare("SELECT t.id, t.translator, CASE WHEN t.audio_path IS NULL THEN NULL ELSE COALESCE(r.name, '') END " +
                "FROM book_translations t LEFT JOIN reciters r ON r.id = t.reciter_id WHERE t.book_id = ? ORDER BY t.`order`").use { st ->
                st.bindLong(1, bookId.toLong())
                // The third column is NULL when there is no audio. Otherwise it is the reciter's
                // name, or an empty string when the LEFT JOIN finds no reciter: for example,
                // audio_path set with reciter_id 9 and no reciter 9 gives "". Because reciters is
                // among the watched tables, renaming a reciter emits the list again.
                buildList { while (st.step()) add(app.content.BookTranslator(st.getLong(0).toInt(), st.getText(1), false, true, if (st.isNull(2)) null else st.getText(2))) }
            }
        }

    /** The translators of [bookId] in their order, each with its download status; emitted again when they change. */
    fun observeBookContents(bookId: Int): Flow<List<Pair<Translator, Status>>> =
        // The downloaded texts stand in the user database's book_translation_contents (as BookTranslationRepository stores them).
        combine(createFlow(database, false, arrayOf("book_translations")) { connection ->
            connection.prepare("SELECT t.id, t.translator, t.updated_at, t.last_update_time FROM book_translations t WHERE t.book_id = ? ORDER BY t.`order`").use { st ->
                st.bindLong(1, bookId.toLong())
                // Each row is an untyped four-item list (id, name, updated_at, last_update_time)
                // so the combine can destructure it by position; the casts there must follow this
                // column order.
                buildList { while (st.step()) add(listOf(st.getLong(0), st.getText(1), st.getLong(2), st.getLong(3))) }
            }
        }, createFlow(userDatabase, false, arrayOf("book_translation_contents")) { connection ->
            // QueryRunner's kind 17: the ids of the translations with stored texts.
            @Suppress("UNCHECKED_CAST")
            (app.data.query.QueryRunner(17)(connection) as List<Int>).map { it.toLong() }.toSet()
        }) { rows, downloaded ->
            rows.map { (id, name, updatedAt, lastUpdateTime) ->
                val status = when {
                    // For example, an id in the downloaded set with updated_at 200 and
                    // last_update_time 150 is UpdateAvailable, and with last_update_time 200 or
                    // more it is Downloaded. An id outside the set is NotDownloaded whatever its
                    // times are.
                    id !in downloaded -> Status.NotDownloaded
                    (lastUpdateTime as Long) < (updatedAt as Long) -> Status.UpdateAvailable
                    else -> Status.Downloaded
                }
                // The language and English name are always null, and versionCode is the server's
                // updated_at. combine emits nothing until both flows have emitted once, then maps
                // again whenever either database's table changes.
                Translator((id as Long).toInt(), null, name as String, null, updatedAt as Long) to status
            }
        }
}
