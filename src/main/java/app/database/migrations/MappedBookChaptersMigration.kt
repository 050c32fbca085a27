/*
 * Room migration from 4 to 5. It creates book_chapter_reciter if needed, then moves favorite
 * chapters using an id mapping read from the mapped_book_chapters.json asset. The decoder ignores
 * unknown JSON keys.
 */
package app.database.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ir.obronix.android.core.database.migration.MapIdModel
import java.io.IOException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class MappedBookChaptersMigration(
    private val appContext: Context,
) : Migration(4, 5) {
    private val json = Json { ignoreUnknownKeys = true }

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `book_chapter_reciter`" +
                " ( `book_chapter_id` INTEGER NOT NULL, `selected_reciter_id` INTEGER" +
                " NOT NULL, PRIMARY KEY(`book_chapter_id`))",
        )

        // A missing asset leaves the text null, which fails the migration below
        val mappingJson: String? = try {
            appContext.assets.open("mapped_book_chapters.json")
                .bufferedReader().readText()
        } catch (e: IOException) {
            null
        }
        val entries: List<MapIdModel> = json.decodeFromString(
            ListSerializer(MapIdModel.serializer()),
            mappingJson!!,
        )
        // Moves each mapped favorite from book 7 to book 8 with its new chapter id. The ids are
        // placed directly into the SQL text.
        entries.forEach { item ->
            database.execSQL(
                "UPDATE favorite_book_chapter" +
                    " SET chapter_id = ${item.newBookChapterId}, book_id = 8" +
                    " WHERE chapter_id = ${item.oldBookChapterId} AND book_id = 7;"
            )
        }
        // Runs after the updates, so it removes only the book 7 favorites that had no mapping
        // entry.
        database.execSQL("DELETE FROM favorite_book_chapter WHERE book_id = 7;")
    }
}
