/*
 * Runs one of a set of schema steps as a Room Migration whose version pair is supplied by the
 * caller. The caller must pair each step with the right start and end versions. Steps drop and
 * create tables, add columns, or delete rows, and most statements use IF EXISTS or IF NOT EXISTS
 * so that a table already in place does not raise an error.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class SchemaStepMigration(
    startVersion: Int,
    endVersion: Int,
    private val step: Int,
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Any step outside 0..11 runs the same ALTER as step 3, and adding a column that already
        // exists makes SQLite throw a duplicate-column error.
        when (step) {
            // Steps 0 and 1 run identical SQL. Dropping the two tables discards their rows.
            0, 1 -> {
                database.execSQL("DROP TABLE IF EXISTS `marked_book_chapters`")
                database.execSQL("DROP TABLE IF EXISTS `ramadan_marked_book_chapters`")
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `most_used_list_items` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `title` TEXT NOT NULL,
                        `subtitle` TEXT,
                        `icon` TEXT,
                        `image` TEXT,
                        `uuid` TEXT,
                        `chapterId` INTEGER,
                        `parentId` INTEGER
                    )
                """.trimIndent(),
                )
            }

            2 -> {
                // SQLite adds one column per ALTER statement, so the two columns need two calls.
                // Existing rows get NULL in both.
                database.execSQL("ALTER TABLE 'book_translations' ADD COLUMN 'reciter_id' INTEGER NULL DEFAULT NULL")
                database.execSQL("ALTER TABLE 'book_translations' ADD COLUMN 'audio_path' TEXT NULL DEFAULT NULL")
            }

            // SQLite accepts ADD COLUMN with NOT NULL only when a default is given, and every
            // existing row receives that default.
            3 -> database.execSQL("ALTER TABLE 'adhan_audios' ADD COLUMN 'type' TEXT NOT NULL DEFAULT AdhanAlarm")
            4 -> {
                // Dropping first discards any earlier adhan_log rows. The new key keeps one row
                // per adhanType per date.
                database.execSQL("DROP TABLE IF EXISTS adhan_log")
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS  adhan_log (
                        date INTEGER NOT NULL,
                        adhanType TEXT NOT NULL,
                        expectedTime INTEGER NOT NULL,
                        playedTime INTEGER NULL DEFAULT NULL,
                        isSynced INTEGER NOT NULL DEFAULT 0,
                        PRIMARY KEY(date, adhanType)
                    )
                    """.trimIndent(),
                )
            }

            // jdn is the key, so there is at most one count per jdn.
            5 -> database.execSQL("CREATE TABLE IF NOT EXISTS `mention_counter` (`jdn` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`jdn`))")
            6 -> database.execSQL("CREATE TABLE IF NOT EXISTS `adhan_audios` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`))")
            7 -> {
                // The index names follow Room's index_<table>_<column> pattern, which its schema
                // check compares against the entity.
                database.execSQL("CREATE TABLE IF NOT EXISTS `book_translation_contents` (`id` INTEGER NOT NULL, `book_translation_id` INTEGER NOT NULL, `book_content_id` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_book_translation_contents_book_translation_id` ON `book_translation_contents` (`book_translation_id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_book_translation_contents_book_content_id` ON `book_translation_contents` (`book_content_id`)")
            }

            8 -> {
                // The purchase tables are keyed by theme or collection id, giving one stored token
                // per purchased item.
                database.execSQL("CREATE TABLE IF NOT EXISTS `theme` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `sponsoredPrice` INTEGER NOT NULL, `productId` TEXT NOT NULL, `sponsoredProductId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `screenshots` TEXT NOT NULL, `lightColors` TEXT NOT NULL, `darkColors` TEXT NOT NULL, `label` TEXT, `discount` INTEGER NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `theme_collection` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `sponsoredPrice` INTEGER NOT NULL, `productId` TEXT NOT NULL, `sponsoredProductId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `discount` INTEGER NOT NULL, `order` REAL NOT NULL, `themeIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `purchased_themes` (`themeId` INTEGER NOT NULL, `productId` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`themeId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `purchased_theme_collections` (`collectionId` INTEGER NOT NULL, `productId` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`collectionId`))")
            }

            // If adhan_log already exists in any shape, such as step 4's, IF NOT EXISTS leaves it
            // unchanged.
            9 -> database.execSQL("CREATE TABLE IF NOT EXISTS `adhan_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adhanType` TEXT NOT NULL, `expectedTime` INTEGER NOT NULL, `playedTime` INTEGER NOT NULL, `isLaunched` INTEGER NOT NULL, `cityName` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isSynced` INTEGER NOT NULL)")

            10 -> {
                // The composite key forbids duplicate (content, book) pairs, and each column gets
                // its own index for lookups by one side.
                database.execSQL("CREATE TABLE IF NOT EXISTS `favorite_book_content` (`book_content_id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, PRIMARY KEY(`book_content_id`, `book_id`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_book_content_book_content_id` ON `favorite_book_content` (`book_content_id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_book_content_book_id` ON `favorite_book_content` (`book_id`)")
            }

            // Only deletes rows, so favorite_book_chapter must already exist or the statement
            // throws.
            11 -> database.execSQL("DELETE FROM favorite_book_chapter WHERE book_id = 8")
            else -> database.execSQL("ALTER TABLE 'adhan_audios' ADD COLUMN 'type' TEXT NOT NULL DEFAULT AdhanAlarm")
        }
    }
}
