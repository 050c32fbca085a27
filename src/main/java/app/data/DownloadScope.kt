package app.data

import android.os.Bundle
import app.book.model.QuranContentDetailEntity
import app.data.dao.DatabaseQueryFunction
import app.data.dao.ContentDao
import app.data.query.QueryRunner
import androidx.room.util.performSuspending
import app.accessibility.toJuzPair
import java.io.Serializable
import app.quran.queries.QuranQueries
import app.selection.SelectionHandles

/**
 * Each instance serves only one role, chosen by kind or by the constructor used. Every method
 * casts delegate to the type that role needs, so calling a method meant for another kind throws
 * ClassCastException.
 */
class DownloadScope {

    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    suspend fun saveSuccessInner(mangaId: Int): Any? {
        val bridge = delegate as ContentDao
        val r = performSuspending(
            bridge.database, true, false,
            DatabaseQueryFunction(
                mangaId,
                3
            )
        )
        return SelectionHandles.toTranslationValue(r as QuranContentDetailEntity)
    }

    // The chapter id of the given surah: the surah's zero-based place among book 2's chapters.
    suspend fun getSurahChapterId(surah: Int): Int {
        val bridge = delegate as ContentDao
        return performSuspending(bridge.database, true, false, DatabaseQueryFunction(surah - 1, 4)) as Int
    }

    // The Quran's juz, one for each juz number that its segments hold (the Quran tab's juz list).
    suspend fun fetchIntList(): Serializable {
        val bridge = delegate as ContentDao
        val raw = performSuspending(
            bridge.database, true, false,
            QueryRunner(26)
        )
        val iterable = raw as Iterable<Number>
        val list = ArrayList<Any?>(if (iterable is Collection<*>) iterable.size else 10)
        for (number in iterable) {
            list.add(toJuzPair(number.toInt()))
        }
        return list
    }

    fun handleCommand(code: Int, a: Int, b: Bundle?): Boolean {
        // Always returns false, whatever the command.
        return false
    }

    suspend fun awaitDependencies(mangaId: Int): Any? {
        val bridge = delegate as ContentDao
        val r = performSuspending(
            bridge.database, true, false,
            QuranQueries(mangaId, 29)
        )
        return SelectionHandles.toTranslationValue(r as QuranContentDetailEntity)
    }

    suspend fun awaitUnreadState(mangaId: Int): Any? {
        val bridge = delegate as ContentDao
        val r = performSuspending(
            bridge.database, true, false,
            QuranQueries(mangaId, 26)
        )
        return SelectionHandles.toTranslationValue(r as QuranContentDetailEntity)
    }
}
