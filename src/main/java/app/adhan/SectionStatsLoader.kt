/*
 * Runs one of two suspending jobs behind invokeSuspend, chosen by which secondary constructor
 * built the object. Variant 0 turns three numbers into a Persian CalendarDate and converts it
 * through the payload's date provider. It then runs two PayloadTask blocks concurrently and
 * flattens their results. Variant 1 works out where a khatm section currently stands, using the
 * store or Room queries. It passes the result to the callback along with the section's id, type,
 * start page and goal.
 */
package app.adhan

import androidx.room.util.performSuspending
import calendarsystem.CalendarType
import dao.SectionQuery
import calendar.CalendarDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import model.KhatmSection
import queries.IntQuery
import service.DownloadDependencies
import tasks.PayloadTask
import app.content.Telralor

/**
 * variant selects the job. Each secondary constructor sets it and fills only the fields its own
 * path reads, leaving the others null or zero.
 */
class SectionStatsLoader private constructor(
    private val variant: Int,
    private val chapterNumber: Int,
    private val verseStart: Int,
    private val verseEnd: Int,
    private val payload: DownloadDependencies?,
    private val section: KhatmSection?,
    private val context: Telralor?,
    private val callback: ((Int, Boolean, Boolean, Int, Long, String, Int, Int) -> Unit)?
) {
    constructor(
        chapterNumber: Int,
        verseStart: Int,
        verseEnd: Int,
        payload: DownloadDependencies
    ) : this(0, chapterNumber, verseStart, verseEnd, payload, null, null, null)

    constructor(
        section: KhatmSection,
        context: Telralor,
        callback: (Int, Boolean, Boolean, Int, Long, String, Int, Int) -> Unit
    ) : this(1, 0, 0, 0, null, section, context, callback)

    /**
     * Only the constructors set variant, to 0 or 1, so every non-zero value takes the progress
     * path.
     */
    suspend fun invokeSuspend(scope: CoroutineScope): Any = when (variant) {
        0 -> loadDates(scope)
        else -> reportProgress()
    }

    private suspend fun loadDates(scope: CoroutineScope): List<Any?> {
        // This never fails when reached, because variant 0 comes only from the constructor that
        // requires a payload.
        val payload = payload!!
        val calendar = CalendarDate(CalendarType.PERSIAN, chapterNumber, verseStart, verseEnd)
        val date = payload.dateProvider.compute(calendar)
        // Both blocks start before either is awaited, so they run concurrently in scope. The first
        // gets the converted date and the second gets the raw calendar value.
        val first = scope.async(block = PayloadTask(payload, date, 11))
        val second = scope.async(block = PayloadTask(payload, calendar, 12))
        // awaitAll keeps the order first, then second, and rethrows if either task fails. flatten
        // joins the two results in that order.
        return awaitAll(first, second).flatten()
    }

    private suspend fun reportProgress() {
        val section = section!!
        val store = context!!.store
        val callback = callback!!
        val startPage = section.startPage
        val ayahId = section.ayahId
        val progress = section.progress
        // Current page, kept within 1..604.
        val page = (startPage + progress).coerceIn(1, 604)
        when (section.type) {
            "JUZ", "PAGE" -> {
                // A positive ayahId takes precedence over the computed page, so progress is
                // ignored when the section points at an ayah.
                val position = if (ayahId > 0) {
                    store.positionForAyah(ayahId)
                } else {
                    store.positionForPage(page)
                }
                // The two boolean flags are true,false here and false,true in the HIZB branch. The
                // first argument is a part here and a hizb there.
                callback(
                    position.part, true, false, position.offset,
                    section.id, section.type, section.startPage, section.goal
                )
            }
            "HIZB" -> {
                // offset stays 0 only when a stored hizb is used without any query.
                var offset = 0
                val hizb: Int
                if (ayahId > 0) {
                    offset = performSuspending(store.dao.db, true, false, IntQuery(ayahId, 27))
                    hizb = performSuspending(store.dao.db, true, false, SectionQuery(section.ayahId, 0))
                } else if (progress == 0) {
                    hizb = section.hizb
                } else {
                    // With progress under way, both the offset and the hizb come from the clamped
                    // page.
                    offset = performSuspending(store.dao.db, true, false, IntQuery(page, 23))
                    hizb = performSuspending(store.dao.db, true, false, IntQuery(page, 28))
                }
                callback(
                    hizb, false, true, offset,
                    section.id, section.type, section.startPage, section.goal
                )
            }
            else -> return
        }
    }
}
