/*
 * Picks a daily hadith from a Room database with two suspending reads, a row count and then a
 * lookup by id. It returns FeaturedQuote.quote when the table is empty or the id has no row.
 */
package o9

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.content.FeaturedQuote
import app.content.Hadith
import app.data.dao.RecordQuery

/**
 * The hadiths of the content database, as the hadith widget shows them: one a day, in turn by
 * their ids (1 to the count), the app's featured one while none is stored.
 */
class DataStoreHolder(private val database: RoomDatabase) {
    suspend fun getHadith(epochDay: Long): Hadith {
        val count = performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT COUNT(*) FROM hadiths").use { if (it.step()) it.getLong(0) else 0L }
        }
        if (count == 0L) return FeaturedQuote.quote
        // floorMod keeps the result in 0 to count-1 even for a negative day. Example: epochDay 10
        // with count 4 gives 2, so id 3.
        val id = (Math.floorMod(epochDay, count) + 1).toInt()
        // If no row has this id, the featured quote is returned instead.
        val entity = performSuspending(database, true, false) { RecordQuery(id, 0).invoke(it) as app.book.model.HadithEntity? }
            ?: return FeaturedQuote.quote
        return Hadith(entity.text, entity.id, entity.translation, entity.reference)
    }
}
