/*
 * Turns a juz or hizb number into the audio parts of its contents, in segment order.
 * quran_segments selects the contents, and a correlated count numbers each content within its
 * chapter. Only the literal column name "hizb" or "juz" is put into the SQL; the number is bound.
 */
package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import model.AudioPart
import kotlin.reflect.KClass

/**
 * A DAO of the content database (see ObronixDatabase_Impl), built with that database; only the
 * members its callers use.
 */
class RouteDao(val database: RoomDatabase) {
    /**
     * The audio parts of the contents in one juz or hizb ([hizb] tells which), in the Quran's
     * order: each content's chapter and its place (from 1) among that chapter's contents.
     */
    suspend fun getSegmentParts(hizb: Boolean, number: Int): List<AudioPart> =
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT content.book_chapter_id, (SELECT count(*) FROM book_contents AS before " +
                    "WHERE before.book_chapter_id = content.book_chapter_id AND before.`order` <= content.`order`) " +
                    "FROM quran_segments INNER JOIN book_contents AS content ON content.id = quran_segments.book_content_id " +
                    "WHERE quran_segments.${if (hizb) "hizb" else "juz"} = ? ORDER BY quran_segments.`order`"
            ).use { st ->
                st.bindLong(1, number.toLong())
                val parts = ArrayList<AudioPart>()
                // The count (column 1) is passed first and the chapter id (column 0) second. For
                // example, a content of order 3 in a chapter whose contents have orders 1, 2 and 3
                // gets 3. Contents with equal order share a count.
                while (st.step()) parts.add(AudioPart(st.getLong(1).toInt(), st.getLong(0).toInt()))
                parts
            }
        }

    companion object {
        /** The type converters this DAO needs: none. */
        fun getInstance(): List<KClass<*>> = emptyList()
    }
}
