/*
 * Room migration from 28 to 29. It first deletes the rows tied to the listed reciter ids, then
 * copies a fixed set of tables from the bundled base.db asset into the app database. The asset is
 * copied to a temporary cache file, opened read-only and passed table by table to copyTable.
 * copyTable builds an insert that matches the columns of each source table. The finally block
 * closes the source before deleting its file.
 */
package app.database.migrations

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File

class BaseDbTableCopyMigration(
    private val appContext: Context,
) : Migration(28, 29) {
    private val tableNames = listOf(
        "books",
        "book_chapters",
        "book_contents",
        "book_translations",
        "book_translation_contents",
        "reciters",
        "book_reciter",
        "book_chapter_reciter",
    )

    private val reciterIds: List<Int> = listOf(15)

    companion object {
        // Copies each row of tableName with INSERT OR IGNORE, so a row that conflicts with an
        // existing key or unique constraint in target is kept unchanged and only new rows are
        // added. If the table is absent from source or empty, it returns without writing.
        fun copyTable(
            source: SQLiteDatabase,
            target: SupportSQLiteDatabase,
            tableName: String,
        ) {
            // Skip if source does not have this table
            source.rawQuery(
                "SELECT 1 FROM sqlite_master WHERE type='table' AND name=? LIMIT 1",
                arrayOf(tableName),
            ).use { if (!it.moveToFirst()) return }

            source.rawQuery("SELECT * FROM `$tableName`", null).use { cursor ->
                if (cursor.count == 0) return
                val columnCount = cursor.columnCount
                // Column names come from the source cursor, so target needs every column the asset
                // table has. For columns id and name this yields INSERT OR IGNORE INTO `books`
                // (id,name) VALUES (?,?).
                val insertSql = "INSERT OR IGNORE INTO `$tableName` (" +
                    (0 until columnCount).joinToString(",") { cursor.getColumnName(it) } +
                    ") VALUES (" +
                    (0 until columnCount).joinToString(",") { "?" } +
                    ")"
                while (cursor.moveToNext()) {
                    // Each value is read with the getter for its stored type, so integers, reals,
                    // blobs and nulls keep their type instead of becoming text.
                    val values = Array<Any?>(columnCount) { i ->
                        when (cursor.getType(i)) {
                            android.database.Cursor.FIELD_TYPE_NULL -> null
                            android.database.Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                            android.database.Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                            android.database.Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
                            else -> cursor.getString(i)
                        }
                    }
                    target.execSQL(insertSql, values)
                }
            }
        }
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        // 1. Delete the listed reciters and all associated data
        if (reciterIds.isNotEmpty()) {
            val placeholders = reciterIds.joinToString(",") { "?" }
            val args = reciterIds.toTypedArray()
            // Dependent tables are cleared before reciters itself. With the single id 15,
            // placeholders is "?". For the tables copied below, the deleted rows no longer block
            // INSERT OR IGNORE, so the asset's versions of them are added.
            database.execSQL("DELETE FROM book_chapter_reciter_timing WHERE reciter_id IN ($placeholders)", args)
            database.execSQL("DELETE FROM book_chapter_reciter WHERE reciter_id IN ($placeholders)", args)
            database.execSQL("DELETE FROM book_reciter WHERE reciter_id IN ($placeholders)", args)
            database.execSQL("DELETE FROM reciters WHERE id IN ($placeholders)", args)
        }

        // 2. Copy tables from base.db asset
        val baseAssetFile = File(appContext.cacheDir, "base_asset_${System.currentTimeMillis()}.db")
        var sourceDb: SQLiteDatabase? = null
        try {
            appContext.assets.open("base.db").use { input ->
                baseAssetFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            sourceDb = SQLiteDatabase.openDatabase(baseAssetFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
            tableNames.forEach { tableName ->
                copyTable(sourceDb, database, tableName)
            }
        } finally {
            sourceDb?.close()
            if (baseAssetFile.exists()) baseAssetFile.delete()
        }
    }
}
