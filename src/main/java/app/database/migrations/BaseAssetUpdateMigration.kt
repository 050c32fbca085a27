/*
 * Room migration that refreshes rows in the app database from the bundled base.db asset. The asset
 * is copied to a cache file, opened read-only and read through a cursor, and each row is written
 * into the database being migrated. The action type picks both the version step and the work. The
 * temporary database is closed and its file deleted whether or not the copy succeeds.
 */
package app.database.migrations

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File

/**
 * actionType 1 makes this the 30 to 31 step, and any other value makes it 29 to 30. Only 0 runs
 * the chapter-name update, so every other value, 1 included, runs the events upsert.
 */
class BaseAssetUpdateMigration(
    private val appContext: Context,
    private val actionType: Int,
) : Migration(if (actionType == 1) 30 else 29, if (actionType == 1) 31 else 30) {
    override fun migrate(database: SupportSQLiteDatabase) {
        when (actionType) {
            0 -> {
                // The asset is copied to a file because openDatabase needs a filesystem path, and
                // the millisecond timestamp keeps each copy's name distinct.
                val baseAssetFile = File(appContext.cacheDir, "base_asset_${System.currentTimeMillis()}.db")
                var baseDb: SQLiteDatabase? = null
                try {
                    appContext.assets.open("base.db").use { input ->
                        baseAssetFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                    baseDb = SQLiteDatabase.openDatabase(baseAssetFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
                    baseDb.rawQuery("SELECT id, name FROM book_chapters WHERE book_id = 5 AND id BETWEEN 733 AND 786", null).use { cursor ->
                        while (cursor.moveToNext()) {
                            // Only renames chapters that already exist in the target, so a source
                            // id with no matching row changes nothing.
                            database.execSQL("UPDATE book_chapters SET name = ? WHERE id = ?", arrayOf(cursor.getString(1), cursor.getLong(0)))
                        }
                    }
                } finally {
                    baseDb?.close()
                    if (baseAssetFile.exists()) baseAssetFile.delete()
                }
            }
            else -> {
                val baseAssetFile = File(appContext.cacheDir, "base_asset_${System.currentTimeMillis()}.db")
                var baseDb: SQLiteDatabase? = null
                try {
                    appContext.assets.open("base.db").use { input ->
                        baseAssetFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                    baseDb = SQLiteDatabase.openDatabase(baseAssetFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
                    baseDb.rawQuery("SELECT id, title, month, day, date_type, is_holiday FROM events", null).use { cursor ->
                        while (cursor.moveToNext()) {
                            // INSERT OR REPLACE overwrites a local event with the same id, so
                            // asset id 10 replaces local id 10, while local events missing from
                            // the asset stay.
                            database.execSQL(
                                "INSERT OR REPLACE INTO events (id, title, month, day, date_type, is_holiday) VALUES (?, ?, ?, ?, ?, ?)",
                                arrayOf(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getString(4), cursor.getLong(5)),
                            )
                        }
                    }
                } finally {
                    baseDb?.close()
                    if (baseAssetFile.exists()) baseAssetFile.delete()
                }
            }
        }
    }
}
