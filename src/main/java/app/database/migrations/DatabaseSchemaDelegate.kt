package app.database.migrations

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.FtsTableInfo
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import ir.obronix.android.core.database.ObronixDatabase_Impl
import ir.obronix.android.core.database.ObronixUserDatabase_Impl

/**
 * Open delegate shared by the content database and the user database; [variant] selects
 * which schema is created, dropped and validated.
 */
class DatabaseSchemaDelegate private constructor(
    val variant: Int,
    val database: RoomDatabase,
    identityHash: String,
    version: Int,
    legacyHash: String
) : RoomOpenDelegate(version, identityHash, legacyHash) {

    /**
     * The hash string here must match the one written into room_master_table at line 90. The
     * version 33 and both hashes belong only to the content schema. If the schema changes, both
     * places have to change together.
     */
    constructor(impl: ObronixDatabase_Impl) : this(
        VARIANT_DATABASE,
        impl,
        "9ef0e6edb5a4a58c2a0a472d855f43b1",
        33,
        "5e5d9c4d6b98c18e03fdb1e4e7ec8fe5"
    )

    /**
     * Same rule for the user schema: this hash must match the string inserted at line 120, and
     * version 18 belongs to the user schema only. The two constructors are the only way in, so
     * variant is always one of the two constants.
     */
    constructor(impl: ObronixUserDatabase_Impl) : this(
        VARIANT_USER_DATABASE,
        impl,
        "b16871f142bb9aebfad7e95954b57bc4",
        18,
        "a4fba966fe3ec167b191f891bcd8e229"
    )

    /**
     * Creates every table and index for the selected schema. Every statement uses IF NOT EXISTS,
     * so running this on a file that already holds some of the tables skips those tables and does
     * not fail. A skipped table keeps whatever shape it already has, which is why validation runs
     * separately.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        when (variant) {
            VARIANT_DATABASE -> {
                // Parent tables come before the tables that reference them: books, then
                // book_chapters, then book_contents. This keeps the order readable against the
                // foreign keys checked in validateSchema.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `books` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`))")
                // book_chapters references itself through parent_chapter_id. That column is
                // nullable, so a top-level chapter stores null there. ON DELETE CASCADE removes a
                // whole subtree when an ancestor row is deleted.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `book_chapters` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `parent_chapter_id` INTEGER, `name` TEXT NOT NULL, `description` TEXT, `order` REAL NOT NULL, `start_content_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`book_id`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parent_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_chapters_book_id` ON `book_chapters` (`book_id`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_chapters_parent_chapter_id` ON `book_chapters` (`parent_chapter_id`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `book_contents` (`id` INTEGER NOT NULL, `book_chapter_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`book_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_contents_book_chapter_id` ON `book_contents` (`book_chapter_id`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `reciters` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Unlike book_chapters, the reciter link tables cascade on UPDATE as well as
                // DELETE. Changing a books or reciters id rewrites the references here instead of
                // leaving them dangling. validateSchema expects exactly these actions.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `book_reciter` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `reciter_id` INTEGER NOT NULL, `path` TEXT, `type` TEXT NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`book_id`) REFERENCES `books`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`reciter_id`) REFERENCES `reciters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_reciter_book_id` ON `book_reciter` (`book_id`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_reciter_reciter_id` ON `book_reciter` (`reciter_id`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `book_chapter_reciter` (`id` INTEGER NOT NULL, `book_chapter_id` INTEGER NOT NULL, `reciter_id` INTEGER NOT NULL, `audio` TEXT NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`book_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`reciter_id`) REFERENCES `reciters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_book_chapter_id` ON `book_chapter_reciter` (`book_chapter_id`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_reciter_id` ON `book_chapter_reciter` (`reciter_id`)")
                // The primary key is the triple (content_id, book_chapter_id, reciter_id). Each
                // reciter has one start/end pair per content row within a chapter, and inserting
                // the same triple twice violates the key.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `book_chapter_reciter_timing` (`reciter_id` INTEGER NOT NULL, `book_chapter_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `start` REAL NOT NULL, `end` REAL NOT NULL, PRIMARY KEY(`content_id`, `book_chapter_id`, `reciter_id`), FOREIGN KEY(`content_id`) REFERENCES `book_contents`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`book_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`reciter_id`) REFERENCES `reciters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_timing_reciter_id` ON `book_chapter_reciter_timing` (`reciter_id`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_timing_book_chapter_id` ON `book_chapter_reciter_timing` (`book_chapter_id`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_timing_content_id` ON `book_chapter_reciter_timing` (`content_id`)")
                // updated_at and last_update_time default to the quoted text '0'. validateSchema
                // compares against the default exactly as written here, quotes included, at lines
                // 1179 and 1180.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `book_translations` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `translator` TEXT NOT NULL, `order` REAL NOT NULL, `updated_at` INTEGER NOT NULL DEFAULT '0', `last_update_time` INTEGER NOT NULL DEFAULT '0', `reciter_id` INTEGER, `audio_path` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`book_id`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_translations_book_id` ON `book_translations` (`book_id`)")
                // This is the only content table with an AUTOINCREMENT key. Its ids are assigned
                // by SQLite, not supplied with the data.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `book_translation_contents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_translation_id` INTEGER NOT NULL, `book_content_id` INTEGER NOT NULL, `text` TEXT NOT NULL, FOREIGN KEY(`book_translation_id`) REFERENCES `book_translations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`book_content_id`) REFERENCES `book_contents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_translation_contents_book_translation_id` ON `book_translation_contents` (`book_translation_id`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_translation_contents_book_content_id` ON `book_translation_contents` (`book_content_id`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `date_type` TEXT NOT NULL, `is_holiday` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `hadiths` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `translation` TEXT NOT NULL, `reference` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `prayers` (`id` INTEGER NOT NULL, `book_chapter_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `month` INTEGER, `day` INTEGER, `week_day` INTEGER, `rule` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`book_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_prayers_book_chapter_id` ON `prayers` (`book_chapter_id`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `adhan_audios` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `order` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `location_countries` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // The index repeats the primary key column, but it is part of the declared schema.
                // Removing it here without removing it at line 1374 makes validation fail.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_location_countries_id` ON `location_countries` (`id`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `location_states` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `country_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`country_id`) REFERENCES `location_countries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_location_states_country_id` ON `location_states` (`country_id`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `location_cities` (`id` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`state_id`) REFERENCES `location_states`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_location_cities_state_id` ON `location_cities` (`state_id`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `location_districts` (`id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`city_id`) REFERENCES `location_cities`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_location_districts_city_id` ON `location_districts` (`city_id`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `quran_segments` (`book_content_id` INTEGER NOT NULL, `juz` INTEGER NOT NULL, `hizb` INTEGER NOT NULL, `page` INTEGER NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`book_content_id`), FOREIGN KEY(`book_content_id`) REFERENCES `book_contents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // parentId points back into this same table. Deleting a parent item cascades to
                // its children, and deleting the referenced chapter cascades as well. Both columns
                // are nullable, so an item may have neither.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `most_used_list_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `icon` TEXT, `image` TEXT, `uuid` TEXT, `parentId` INTEGER, `chapterId` INTEGER, FOREIGN KEY(`chapterId`) REFERENCES `book_chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parentId`) REFERENCES `most_used_list_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `islamic_date_start_month_jdn` (`jdn` INTEGER NOT NULL, PRIMARY KEY(`jdn`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `data_version` (`data_key` TEXT NOT NULL, `type` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`data_key`, `type`))")
                // Room reads room_master_table to decide whether the file on disk matches this
                // schema. Only the single row with id 42 is used.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE overwrites the row with id 42, so repeated creation leaves
                // exactly one identity row. The quoted hash must equal the first hash passed by
                // the ObronixDatabase_Impl constructor.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ef0e6edb5a4a58c2a0a472d855f43b1')")
            }

            else -> {
                // The user schema declares no foreign keys at all. Rows here are never removed by
                // cascades, even where they hold ids such as chapter_id or book_id that name rows
                // in the content schema.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_book_chapter` (`chapter_id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `chapter_id`))")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_book_chapter_chapter_id` ON `favorite_book_chapter` (`chapter_id`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_book_chapter_book_id` ON `favorite_book_chapter` (`book_id`)")
                // The primary key is (book_content_id, book_id), the reverse of the order used by
                // favorite_book_chapter. Validation at lines 249 to 256 follows this order.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_book_content` (`book_content_id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, PRIMARY KEY(`book_content_id`, `book_id`))")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_book_content_book_content_id` ON `favorite_book_content` (`book_content_id`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_book_content_book_id` ON `favorite_book_content` (`book_id`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `mention_counter` (`jdn` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`jdn`))")
                // adhan_audios is declared identically in both schemas. Each database keeps its
                // own copy, and a change to one definition does not carry over to the other.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `adhan_audios` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `order` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // This user copy of book_translation_contents has the same columns and indexes as
                // the content copy at line 69 but no foreign keys. Its validation at line 359
                // therefore expects an empty foreign-key set.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `book_translation_contents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_translation_id` INTEGER NOT NULL, `book_content_id` INTEGER NOT NULL, `text` TEXT NOT NULL)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_translation_contents_book_translation_id` ON `book_translation_contents` (`book_translation_id`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_translation_contents_book_content_id` ON `book_translation_contents` (`book_content_id`)")
                // This reuses the name book_chapter_reciter with a different shape from line 60.
                // It keys on book_chapter_id alone, so each chapter stores at most one
                // selected_reciter_id.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `book_chapter_reciter` (`book_chapter_id` INTEGER NOT NULL, `selected_reciter_id` INTEGER NOT NULL, PRIMARY KEY(`book_chapter_id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `theme` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `sponsoredPrice` INTEGER NOT NULL, `productId` TEXT NOT NULL, `sponsoredProductId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `screenshots` TEXT NOT NULL, `lightColors` TEXT NOT NULL, `darkColors` TEXT NOT NULL, `label` TEXT, `discount` INTEGER NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `theme_collection` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `sponsoredPrice` INTEGER NOT NULL, `productId` TEXT NOT NULL, `sponsoredProductId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `discount` INTEGER NOT NULL, `order` REAL NOT NULL, `themeIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `purchased_themes` (`themeId` INTEGER NOT NULL, `productId` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`themeId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `purchased_theme_collections` (`collectionId` INTEGER NOT NULL, `productId` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`collectionId`))")
                // adhan_log keys on (date, adhanType), so one row exists per adhan type per date.
                // playedTime is the only nullable column.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `adhan_log` (`date` INTEGER NOT NULL, `adhanType` TEXT NOT NULL, `expectedTime` INTEGER NOT NULL, `playedTime` INTEGER, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`date`, `adhanType`))")
                // The columns with DEFAULT 0 are written unquoted here, unlike the quoted '0' in
                // book_translations. Validation at lines 625 to 676 expects the unquoted "0" to
                // match.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `telralor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `telralor_type` TEXT NOT NULL, `from_value` INTEGER NOT NULL, `to_value` INTEGER NOT NULL, `per_day` INTEGER NOT NULL, `current_progress` INTEGER NOT NULL, `start_date_millis` INTEGER NOT NULL, `is_reminder_enabled` INTEGER NOT NULL, `is_fajr_reminder_enabled` INTEGER NOT NULL, `is_dhuhr_reminder_enabled` INTEGER NOT NULL DEFAULT 0, `is_asr_reminder_enabled` INTEGER NOT NULL, `is_maghrib_reminder_enabled` INTEGER NOT NULL, `is_isha_reminder_enabled` INTEGER NOT NULL, `fajr_reminder_minutes` INTEGER NOT NULL, `dhuhr_reminder_minutes` INTEGER NOT NULL DEFAULT 0, `asr_reminder_minutes` INTEGER NOT NULL, `maghrib_reminder_minutes` INTEGER NOT NULL, `isha_reminder_minutes` INTEGER NOT NULL, `start_page` INTEGER NOT NULL DEFAULT 0, `total_pages` INTEGER NOT NULL DEFAULT 0, `last_read_content_id` INTEGER NOT NULL DEFAULT 0, `end_date_millis` INTEGER NOT NULL DEFAULT 0, `is_active` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)")
                // These three are FTS4 virtual tables. They are validated by comparing against
                // this exact CREATE statement text, at lines 702 to 752, so the string here and
                // the one there must stay character-for-character identical.
                connection.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `search_book_chapters` USING FTS4(`parent_chapter_id` INTEGER, `book_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` REAL NOT NULL)")
                connection.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `searchable_book_contents` USING FTS4(`book_chapter_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `order` REAL NOT NULL)")
                connection.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `searchable_book_translation_contents` USING FTS4(`translation_id` INTEGER NOT NULL, `book_translator_id` INTEGER NOT NULL, `book_content_id` INTEGER NOT NULL, `text` TEXT NOT NULL)")
                // search_data_version has a composite key (data_key, content_type). It carries a
                // normalizationLogicVersion beside the data version.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `search_data_version` (`data_key` TEXT NOT NULL, `content_type` TEXT NOT NULL, `version` INTEGER NOT NULL, `normalizationLogicVersion` INTEGER NOT NULL, PRIMARY KEY(`data_key`, `content_type`))")
                // telralor_id is indexed but has no foreign key to telralor. Deleting a telralor row does
                // not remove its reminders.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `telralor_reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `telralor_id` INTEGER NOT NULL, `time_millis` INTEGER NOT NULL, `title` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_telralor_reminders_telralor_id` ON `telralor_reminders` (`telralor_id`)")
                // recent_searches keys on (book_id, search_query). Repeating the same query for
                // the same book hits the existing key rather than adding a second row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `recent_searches` (`book_id` INTEGER NOT NULL, `search_query` TEXT NOT NULL, `searched_at` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `search_query`))")
                // Same identity row as the content schema, but it holds the user-schema hash. It
                // must equal the first hash passed by the ObronixUserDatabase_Impl constructor.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b16871f142bb9aebfad7e95954b57bc4')")
            }
        }
    }

    /**
     * Drops every table of the selected schema. Indexes are not dropped one by one, because SQLite
     * removes a table's indexes with the table. room_master_table is left in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        when (variant) {
            VARIANT_DATABASE -> {
                // IF EXISTS lets this run on a partly created file. Each table named in a CREATE
                // statement above has a matching drop here, and a new table needs a line in both
                // places.
                connection.execSQL("DROP TABLE IF EXISTS `books`")
                connection.execSQL("DROP TABLE IF EXISTS `book_chapters`")
                connection.execSQL("DROP TABLE IF EXISTS `book_contents`")
                connection.execSQL("DROP TABLE IF EXISTS `reciters`")
                connection.execSQL("DROP TABLE IF EXISTS `book_reciter`")
                // This drops the content copy of book_chapter_reciter. The user copy is dropped
                // only in the user branch at line 157, since each connection belongs to one
                // schema.
                connection.execSQL("DROP TABLE IF EXISTS `book_chapter_reciter`")
                connection.execSQL("DROP TABLE IF EXISTS `book_chapter_reciter_timing`")
                connection.execSQL("DROP TABLE IF EXISTS `book_translations`")
                connection.execSQL("DROP TABLE IF EXISTS `book_translation_contents`")
                connection.execSQL("DROP TABLE IF EXISTS `events`")
                connection.execSQL("DROP TABLE IF EXISTS `hadiths`")
                connection.execSQL("DROP TABLE IF EXISTS `prayers`")
                connection.execSQL("DROP TABLE IF EXISTS `adhan_audios`")
                connection.execSQL("DROP TABLE IF EXISTS `location_countries`")
                connection.execSQL("DROP TABLE IF EXISTS `location_states`")
                connection.execSQL("DROP TABLE IF EXISTS `location_cities`")
                connection.execSQL("DROP TABLE IF EXISTS `location_districts`")
                connection.execSQL("DROP TABLE IF EXISTS `quran_segments`")
                connection.execSQL("DROP TABLE IF EXISTS `most_used_list_items`")
                connection.execSQL("DROP TABLE IF EXISTS `islamic_date_start_month_jdn`")
                connection.execSQL("DROP TABLE IF EXISTS `data_version`")
            }

            else -> {
                // These user tables hold user-owned data such as favorites, purchases, telralor
                // progress and logs. Running this branch deletes all of it.
                connection.execSQL("DROP TABLE IF EXISTS `favorite_book_chapter`")
                connection.execSQL("DROP TABLE IF EXISTS `favorite_book_content`")
                connection.execSQL("DROP TABLE IF EXISTS `mention_counter`")
                connection.execSQL("DROP TABLE IF EXISTS `adhan_audios`")
                connection.execSQL("DROP TABLE IF EXISTS `book_translation_contents`")
                connection.execSQL("DROP TABLE IF EXISTS `book_chapter_reciter`")
                connection.execSQL("DROP TABLE IF EXISTS `theme`")
                connection.execSQL("DROP TABLE IF EXISTS `theme_collection`")
                connection.execSQL("DROP TABLE IF EXISTS `purchased_themes`")
                connection.execSQL("DROP TABLE IF EXISTS `purchased_theme_collections`")
                connection.execSQL("DROP TABLE IF EXISTS `adhan_log`")
                connection.execSQL("DROP TABLE IF EXISTS `telralor`")
                // Dropping an FTS4 virtual table also removes its shadow tables.
                connection.execSQL("DROP TABLE IF EXISTS `search_book_chapters`")
                connection.execSQL("DROP TABLE IF EXISTS `searchable_book_contents`")
                connection.execSQL("DROP TABLE IF EXISTS `searchable_book_translation_contents`")
                connection.execSQL("DROP TABLE IF EXISTS `search_data_version`")
                connection.execSQL("DROP TABLE IF EXISTS `telralor_reminders`")
                connection.execSQL("DROP TABLE IF EXISTS `recent_searches`")
            }
        }
    }

    /**
     * Nothing needs to run at this point for either schema.
     */
    override fun onCreate(connection: SQLiteConnection) {
        // Do Nothing
    }

    override fun onOpen(connection: SQLiteConnection) {
        when (variant) {
            VARIANT_DATABASE -> {
                connection.execSQL("PRAGMA foreign_keys = ON")
                (database as ObronixDatabase_Impl).initInvalidationTracker(connection)
            }

            else -> {
                (database as ObronixUserDatabase_Impl).initInvalidationTracker(connection)
            }
        }
    }

    /**
     * Nothing needs to run at this point for either schema.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
        // Do Nothing
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // The call receives the connection unchanged. No schema-specific work happens here for
        // either variant.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Validates the live schema against the expected one. It returns at the first table that
     * differs, carrying its name, its entity class, and both descriptions. Tables after the first
     * mismatch are not checked in that call.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        return when (variant) {
            VARIANT_DATABASE -> {
                // The content schema's checks are kept in validateSchema. The user checks stay
                // inline below.
                validateSchema(connection)
            }

            else -> {
                // Maps are insertion-ordered, so the Expected text in a failure message lists
                // columns in the order they are put here.
                val _columnsFavoriteBookChapter: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                // chapter_id is given 2 and book_id 1, matching PRIMARY KEY(`book_id`,
                // `chapter_id`) at line 94. Swapping the key order in the CREATE statement
                // requires swapping these numbers too.
                _columnsFavoriteBookChapter.put(
                    "chapter_id",
                    TableInfo.Column("chapter_id", "INTEGER", true, 2, null, 1)
                )
                _columnsFavoriteBookChapter.put(
                    "book_id",
                    TableInfo.Column("book_id", "INTEGER", true, 1, null, 1)
                )
                // Empty because the user table at line 94 declares no foreign keys. Adding one in
                // the CREATE statement without adding it here fails validation.
                val _foreignKeysFavoriteBookChapter: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesFavoriteBookChapter: MutableSet<TableInfo.Index> = LinkedHashSet()
                // Index names, columns and ASC order must match lines 95 and 96 exactly.
                _indicesFavoriteBookChapter.add(
                    TableInfo.Index(
                        "index_favorite_book_chapter_chapter_id",
                        false,
                        listOf("chapter_id"),
                        listOf("ASC")
                    )
                )
                _indicesFavoriteBookChapter.add(
                    TableInfo.Index(
                        "index_favorite_book_chapter_book_id",
                        false,
                        listOf("book_id"),
                        listOf("ASC")
                    )
                )
                val _infoFavoriteBookChapter: TableInfo = TableInfo(
                    "favorite_book_chapter",
                    _columnsFavoriteBookChapter,
                    _foreignKeysFavoriteBookChapter,
                    _indicesFavoriteBookChapter
                )
                val _existingFavoriteBookChapter: TableInfo =
                    TableInfo.read(connection, "favorite_book_chapter")
                // Any difference in columns, types, nullability, defaults, foreign keys or indexes
                // makes this comparison false. That returns a failed result with both
                // descriptions.
                if (!_infoFavoriteBookChapter.equals(_existingFavoriteBookChapter)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "favorite_book_chapter(ir.obronix.android.core.database.model.FavoriteBookChapterEntity).\n" +
                                " Expected:\n" + _infoFavoriteBookChapter + "\n" +
                                " Found:\n" + _existingFavoriteBookChapter
                    )
                }
                val _columnsFavoriteBookContent: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                // book_content_id is 1 and book_id is 2, following PRIMARY KEY(`book_content_id`,
                // `book_id`) at line 97.
                _columnsFavoriteBookContent.put(
                    "book_content_id",
                    TableInfo.Column("book_content_id", "INTEGER", true, 1, null, 1)
                )
                _columnsFavoriteBookContent.put(
                    "book_id",
                    TableInfo.Column("book_id", "INTEGER", true, 2, null, 1)
                )
                val _foreignKeysFavoriteBookContent: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesFavoriteBookContent: MutableSet<TableInfo.Index> = LinkedHashSet()
                _indicesFavoriteBookContent.add(
                    TableInfo.Index(
                        "index_favorite_book_content_book_content_id",
                        false,
                        listOf("book_content_id"),
                        listOf("ASC")
                    )
                )
                _indicesFavoriteBookContent.add(
                    TableInfo.Index(
                        "index_favorite_book_content_book_id",
                        false,
                        listOf("book_id"),
                        listOf("ASC")
                    )
                )
                val _infoFavoriteBookContent: TableInfo = TableInfo(
                    "favorite_book_content",
                    _columnsFavoriteBookContent,
                    _foreignKeysFavoriteBookContent,
                    _indicesFavoriteBookContent
                )
                val _existingFavoriteBookContent: TableInfo =
                    TableInfo.read(connection, "favorite_book_content")
                if (!_infoFavoriteBookContent.equals(_existingFavoriteBookContent)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "favorite_book_content(ir.obronix.android.core.database.model.FavoriteBookContentEntity).\n" +
                                " Expected:\n" + _infoFavoriteBookContent + "\n" +
                                " Found:\n" + _existingFavoriteBookContent
                    )
                }
                // jdn is the sole key column and count is an ordinary column. Both are non-null.
                val _columnsMentionCounter: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsMentionCounter.put("jdn", TableInfo.Column("jdn", "INTEGER", true, 1, null, 1))
                _columnsMentionCounter.put(
                    "count",
                    TableInfo.Column("count", "INTEGER", true, 0, null, 1)
                )
                val _foreignKeysMentionCounter: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesMentionCounter: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoMentionCounter: TableInfo = TableInfo(
                    "mention_counter",
                    _columnsMentionCounter,
                    _foreignKeysMentionCounter,
                    _indicesMentionCounter
                )
                val _existingMentionCounter: TableInfo = TableInfo.read(connection, "mention_counter")
                if (!_infoMentionCounter.equals(_existingMentionCounter)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "mention_counter(ir.obronix.android.core.database.model.MentionCounterEntity).\n" +
                                " Expected:\n" + _infoMentionCounter + "\n" +
                                " Found:\n" + _existingMentionCounter
                    )
                }
                // This must match the content copy of adhan_audios, both in the CREATE at line 101
                // and in its own check at lines 1350 to 1368, while the two tables stay identical.
                val _columnsAdhanAudios: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsAdhanAudios.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsAdhanAudios.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsAdhanAudios.put("path", TableInfo.Column("path", "TEXT", true, 0, null, 1))
                _columnsAdhanAudios.put(
                    "duration",
                    TableInfo.Column("duration", "INTEGER", true, 0, null, 1)
                )
                _columnsAdhanAudios.put("order", TableInfo.Column("order", "REAL", true, 0, null, 1))
                _columnsAdhanAudios.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                val _foreignKeysAdhanAudios: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesAdhanAudios: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoAdhanAudios: TableInfo = TableInfo(
                    "adhan_audios",
                    _columnsAdhanAudios,
                    _foreignKeysAdhanAudios,
                    _indicesAdhanAudios
                )
                val _existingAdhanAudios: TableInfo = TableInfo.read(connection, "adhan_audios")
                if (!_infoAdhanAudios.equals(_existingAdhanAudios)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "adhan_audios(ir.obronix.android.core.database.model.AdhanAudioEntity).\n" +
                                " Expected:\n" + _infoAdhanAudios + "\n" +
                                " Found:\n" + _existingAdhanAudios
                    )
                }
                // The id column is checked as a plain INTEGER with no default. AUTOINCREMENT from
                // line 102 does not appear among the checked attributes.
                val _columnsBookTranslationContents: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsBookTranslationContents.put(
                    "id",
                    TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                )
                _columnsBookTranslationContents.put(
                    "book_translation_id",
                    TableInfo.Column("book_translation_id", "INTEGER", true, 0, null, 1)
                )
                _columnsBookTranslationContents.put(
                    "book_content_id",
                    TableInfo.Column("book_content_id", "INTEGER", true, 0, null, 1)
                )
                _columnsBookTranslationContents.put(
                    "text",
                    TableInfo.Column("text", "TEXT", true, 0, null, 1)
                )
                // This set is empty, unlike the content-schema check at lines 1223 to 1241 for a
                // table of the same name.
                val _foreignKeysBookTranslationContents: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesBookTranslationContents: MutableSet<TableInfo.Index> = LinkedHashSet()
                _indicesBookTranslationContents.add(
                    TableInfo.Index(
                        "index_book_translation_contents_book_translation_id",
                        false,
                        listOf("book_translation_id"),
                        listOf("ASC")
                    )
                )
                _indicesBookTranslationContents.add(
                    TableInfo.Index(
                        "index_book_translation_contents_book_content_id",
                        false,
                        listOf("book_content_id"),
                        listOf("ASC")
                    )
                )
                val _infoBookTranslationContents: TableInfo = TableInfo(
                    "book_translation_contents",
                    _columnsBookTranslationContents,
                    _foreignKeysBookTranslationContents,
                    _indicesBookTranslationContents
                )
                val _existingBookTranslationContents: TableInfo =
                    TableInfo.read(connection, "book_translation_contents")
                if (!_infoBookTranslationContents.equals(_existingBookTranslationContents)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "book_translation_contents(ir.obronix.android.core.database.model.UserBookTranslationContentsEntity).\n" +
                                " Expected:\n" + _infoBookTranslationContents + "\n" +
                                " Found:\n" + _existingBookTranslationContents
                    )
                }
                // Checked under the table name book_chapter_reciter, but with the user shape from
                // line 105: book_chapter_id as key, plus selected_reciter_id.
                val _columnsBookChapterSelectedReciter: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsBookChapterSelectedReciter.put(
                    "book_chapter_id",
                    TableInfo.Column(
                        "book_chapter_id",
                        "INTEGER",
                        true,
                        1,
                        null,
                        1
                    )
                )
                _columnsBookChapterSelectedReciter.put(
                    "selected_reciter_id",
                    TableInfo.Column(
                        "selected_reciter_id",
                        "INTEGER",
                        true,
                        0,
                        null,
                        1
                    )
                )
                val _foreignKeysBookChapterSelectedReciter: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesBookChapterSelectedReciter: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoBookChapterSelectedReciter: TableInfo = TableInfo(
                    "book_chapter_reciter",
                    _columnsBookChapterSelectedReciter,
                    _foreignKeysBookChapterSelectedReciter,
                    _indicesBookChapterSelectedReciter
                )
                val _existingBookChapterSelectedReciter: TableInfo =
                    TableInfo.read(connection, "book_chapter_reciter")
                if (!_infoBookChapterSelectedReciter.equals(_existingBookChapterSelectedReciter)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "book_chapter_reciter(ir.obronix.android.core.database.model.BookChapterSelectedReciterEntity).\n" +
                                " Expected:\n" + _infoBookChapterSelectedReciter + "\n" +
                                " Found:\n" + _existingBookChapterSelectedReciter
                    )
                }
                // label is the only nullable theme column. Every other theme column is checked as
                // non-null.
                val _columnsTheme: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsTheme.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsTheme.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsTheme.put("price", TableInfo.Column("price", "INTEGER", true, 0, null, 1))
                _columnsTheme.put(
                    "sponsoredPrice",
                    TableInfo.Column("sponsoredPrice", "INTEGER", true, 0, null, 1)
                )
                _columnsTheme.put("productId", TableInfo.Column("productId", "TEXT", true, 0, null, 1))
                _columnsTheme.put(
                    "sponsoredProductId",
                    TableInfo.Column("sponsoredProductId", "TEXT", true, 0, null, 1)
                )
                _columnsTheme.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1))
                _columnsTheme.put(
                    "screenshots",
                    TableInfo.Column("screenshots", "TEXT", true, 0, null, 1)
                )
                _columnsTheme.put(
                    "lightColors",
                    TableInfo.Column("lightColors", "TEXT", true, 0, null, 1)
                )
                _columnsTheme.put(
                    "darkColors",
                    TableInfo.Column("darkColors", "TEXT", true, 0, null, 1)
                )
                _columnsTheme.put("label", TableInfo.Column("label", "TEXT", false, 0, null, 1))
                _columnsTheme.put("discount", TableInfo.Column("discount", "INTEGER", true, 0, null, 1))
                _columnsTheme.put("order", TableInfo.Column("order", "REAL", true, 0, null, 1))
                val _foreignKeysTheme: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesTheme: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoTheme: TableInfo =
                    TableInfo("theme", _columnsTheme, _foreignKeysTheme, _indicesTheme)
                val _existingTheme: TableInfo = TableInfo.read(connection, "theme")
                if (!_infoTheme.equals(_existingTheme)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "theme(ir.obronix.android.core.database.model.ThemeEntity).\n" +
                                " Expected:\n" + _infoTheme + "\n" +
                                " Found:\n" + _existingTheme
                    )
                }
                val _columnsThemeCollection: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsThemeCollection.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsThemeCollection.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsThemeCollection.put("price", TableInfo.Column("price", "INTEGER", true, 0, null, 1))
                _columnsThemeCollection.put(
                    "sponsoredPrice",
                    TableInfo.Column("sponsoredPrice", "INTEGER", true, 0, null, 1)
                )
                _columnsThemeCollection.put(
                    "productId",
                    TableInfo.Column("productId", "TEXT", true, 0, null, 1)
                )
                _columnsThemeCollection.put(
                    "sponsoredProductId",
                    TableInfo.Column("sponsoredProductId", "TEXT", true, 0, null, 1)
                )
                _columnsThemeCollection.put(
                    "thumbnail",
                    TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1)
                )
                _columnsThemeCollection.put(
                    "discount",
                    TableInfo.Column("discount", "INTEGER", true, 0, null, 1)
                )
                _columnsThemeCollection.put("order", TableInfo.Column("order", "REAL", true, 0, null, 1))
                // themeIds is stored as a single TEXT value, so the relation to the theme table is
                // not represented in the schema.
                _columnsThemeCollection.put(
                    "themeIds",
                    TableInfo.Column("themeIds", "TEXT", true, 0, null, 1)
                )
                val _foreignKeysThemeCollection: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesThemeCollection: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoThemeCollection: TableInfo = TableInfo(
                    "theme_collection",
                    _columnsThemeCollection,
                    _foreignKeysThemeCollection,
                    _indicesThemeCollection
                )
                val _existingThemeCollection: TableInfo = TableInfo.read(connection, "theme_collection")
                if (!_infoThemeCollection.equals(_existingThemeCollection)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "theme_collection(ir.obronix.android.core.database.model.ThemeCollectionEntity).\n" +
                                " Expected:\n" + _infoThemeCollection + "\n" +
                                " Found:\n" + _existingThemeCollection
                    )
                }
                val _columnsPurchasedThemes: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsPurchasedThemes.put("themeId", TableInfo.Column("themeId", "INTEGER", true, 1, null, 1))
                _columnsPurchasedThemes.put("productId", TableInfo.Column("productId", "TEXT", true, 0, null, 1))
                _columnsPurchasedThemes.put("token", TableInfo.Column("token", "TEXT", true, 0, null, 1))
                val _foreignKeysPurchasedThemes: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesPurchasedThemes: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoPurchasedThemes: TableInfo = TableInfo(
                    "purchased_themes",
                    _columnsPurchasedThemes,
                    _foreignKeysPurchasedThemes,
                    _indicesPurchasedThemes
                )
                val _existingPurchasedThemes: TableInfo = TableInfo.read(connection, "purchased_themes")
                if (!_infoPurchasedThemes.equals(_existingPurchasedThemes)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "purchased_themes(ir.obronix.android.core.database.model.PurchasedThemeEntity).\n" +
                                " Expected:\n" + _infoPurchasedThemes + "\n" +
                                " Found:\n" + _existingPurchasedThemes
                    )
                }
                val _columnsPurchasedThemeCollections: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsPurchasedThemeCollections.put(
                    "collectionId",
                    TableInfo.Column("collectionId", "INTEGER", true, 1, null, 1)
                )
                _columnsPurchasedThemeCollections.put(
                    "productId",
                    TableInfo.Column("productId", "TEXT", true, 0, null, 1)
                )
                _columnsPurchasedThemeCollections.put(
                    "token",
                    TableInfo.Column("token", "TEXT", true, 0, null, 1)
                )
                val _foreignKeysPurchasedThemeCollections: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesPurchasedThemeCollections: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoPurchasedThemeCollections: TableInfo = TableInfo(
                    "purchased_theme_collections",
                    _columnsPurchasedThemeCollections,
                    _foreignKeysPurchasedThemeCollections,
                    _indicesPurchasedThemeCollections
                )
                val _existingPurchasedThemeCollections: TableInfo =
                    TableInfo.read(connection, "purchased_theme_collections")
                if (!_infoPurchasedThemeCollections.equals(_existingPurchasedThemeCollections)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "purchased_theme_collections(ir.obronix.android.core.database.model.PurchasedThemeCollectionEntity).\n" +
                                " Expected:\n" + _infoPurchasedThemeCollections + "\n" +
                                " Found:\n" + _existingPurchasedThemeCollections
                    )
                }
                // The order date 1, adhanType 2 follows PRIMARY KEY(`date`, `adhanType`) at line
                // 110.
                val _columnsAdhanLog: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsAdhanLog.put("date", TableInfo.Column("date", "INTEGER", true, 1, null, 1))
                _columnsAdhanLog.put("adhanType", TableInfo.Column("adhanType", "TEXT", true, 2, null, 1))
                _columnsAdhanLog.put(
                    "expectedTime",
                    TableInfo.Column("expectedTime", "INTEGER", true, 0, null, 1)
                )
                // playedTime is the only column of adhan_log checked as nullable, matching its
                // missing NOT NULL at line 110.
                _columnsAdhanLog.put(
                    "playedTime",
                    TableInfo.Column("playedTime", "INTEGER", false, 0, null, 1)
                )
                _columnsAdhanLog.put(
                    "isSynced",
                    TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1)
                )
                val _foreignKeysAdhanLog: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesAdhanLog: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoAdhanLog: TableInfo =
                    TableInfo("adhan_log", _columnsAdhanLog, _foreignKeysAdhanLog, _indicesAdhanLog)
                val _existingAdhanLog: TableInfo = TableInfo.read(connection, "adhan_log")
                if (!_infoAdhanLog.equals(_existingAdhanLog)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "adhan_log(ir.obronix.android.core.database.model.AdhanLogEntity).\n" +
                                " Expected:\n" + _infoAdhanLog + "\n" +
                                " Found:\n" + _existingAdhanLog
                    )
                }
                val _columnsTelralor: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsTelralor.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsTelralor.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsTelralor.put("telralor_type", TableInfo.Column("telralor_type", "TEXT", true, 0, null, 1))
                _columnsTelralor.put("from_value", TableInfo.Column("from_value", "INTEGER", true, 0, null, 1))
                _columnsTelralor.put("to_value", TableInfo.Column("to_value", "INTEGER", true, 0, null, 1))
                _columnsTelralor.put("per_day", TableInfo.Column("per_day", "INTEGER", true, 0, null, 1))
                _columnsTelralor.put(
                    "current_progress",
                    TableInfo.Column("current_progress", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralor.put(
                    "start_date_millis",
                    TableInfo.Column("start_date_millis", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralor.put(
                    "is_reminder_enabled",
                    TableInfo.Column("is_reminder_enabled", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralor.put(
                    "is_fajr_reminder_enabled",
                    TableInfo.Column("is_fajr_reminder_enabled", "INTEGER", true, 0, null, 1)
                )
                // Only the dhuhr flag and minutes, start_page, total_pages, last_read_content_id
                // and end_date_millis expect the default "0". Every other telralor column expects
                // none, matching line 111.
                _columnsTelralor.put(
                    "is_dhuhr_reminder_enabled",
                    TableInfo.Column("is_dhuhr_reminder_enabled", "INTEGER", true, 0, "0", 1)
                )
                _columnsTelralor.put(
                    "is_asr_reminder_enabled",
                    TableInfo.Column("is_asr_reminder_enabled", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralor.put(
                    "is_maghrib_reminder_enabled",
                    TableInfo.Column("is_maghrib_reminder_enabled", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralor.put(
                    "is_isha_reminder_enabled",
                    TableInfo.Column("is_isha_reminder_enabled", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralor.put(
                    "fajr_reminder_minutes",
                    TableInfo.Column("fajr_reminder_minutes", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralor.put(
                    "dhuhr_reminder_minutes",
                    TableInfo.Column("dhuhr_reminder_minutes", "INTEGER", true, 0, "0", 1)
                )
                _columnsTelralor.put(
                    "asr_reminder_minutes",
                    TableInfo.Column("asr_reminder_minutes", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralor.put(
                    "maghrib_reminder_minutes",
                    TableInfo.Column("maghrib_reminder_minutes", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralor.put(
                    "isha_reminder_minutes",
                    TableInfo.Column("isha_reminder_minutes", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralor.put(
                    "start_page",
                    TableInfo.Column("start_page", "INTEGER", true, 0, "0", 1)
                )
                _columnsTelralor.put(
                    "total_pages",
                    TableInfo.Column("total_pages", "INTEGER", true, 0, "0", 1)
                )
                _columnsTelralor.put(
                    "last_read_content_id",
                    TableInfo.Column("last_read_content_id", "INTEGER", true, 0, "0", 1)
                )
                _columnsTelralor.put(
                    "end_date_millis",
                    TableInfo.Column("end_date_millis", "INTEGER", true, 0, "0", 1)
                )
                _columnsTelralor.put(
                    "is_active",
                    TableInfo.Column("is_active", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralor.put(
                    "is_completed",
                    TableInfo.Column("is_completed", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralor.put(
                    "created_at",
                    TableInfo.Column("created_at", "INTEGER", true, 0, null, 1)
                )
                val _foreignKeysTelralor: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesTelralor: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoTelralor: TableInfo =
                    TableInfo("telralor", _columnsTelralor, _foreignKeysTelralor, _indicesTelralor)
                val _existingTelralor: TableInfo = TableInfo.read(connection, "telralor")
                if (!_infoTelralor.equals(_existingTelralor)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "telralor(ir.obronix.android.core.database.model.TelralorEntity).\n" +
                                " Expected:\n" + _infoTelralor + "\n" +
                                " Found:\n" + _existingTelralor
                    )
                }
                // Virtual tables are compared by name, column set and the full CREATE statement
                // rather than per column. Any edit to the statement at line 112 must be copied
                // here verbatim.
                val _infoSearchBookChapters: FtsTableInfo =
                    FtsTableInfo(
                        "search_book_chapters",
                        setOf("parent_chapter_id", "book_id", "name", "order"),
                        "CREATE VIRTUAL TABLE IF NOT EXISTS `search_book_chapters` USING FTS4(`parent_chapter_id` INTEGER, `book_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` REAL NOT NULL)"
                    )
                // The existing FTS table description is read from the live database before
                // comparison.
                val _existingSearchBookChapters: FtsTableInfo =
                    FtsTableInfo.read(connection, "search_book_chapters")
                if (!_infoSearchBookChapters.equals(_existingSearchBookChapters)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "search_book_chapters(ir.obronix.android.core.database.model.SearchBookChapterEntity).\n" +
                                " Expected:\n" + _infoSearchBookChapters + "\n" +
                                " Found:\n" + _existingSearchBookChapters
                    )
                }
                // The column set and statement must stay in step with line 113.
                val _infoSearchableBookContents: FtsTableInfo =
                    FtsTableInfo(
                        "searchable_book_contents",
                        setOf("book_chapter_id", "text", "order"),
                        "CREATE VIRTUAL TABLE IF NOT EXISTS `searchable_book_contents` USING FTS4(`book_chapter_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `order` REAL NOT NULL)"
                    )
                val _existingSearchableBookContents: FtsTableInfo =
                    FtsTableInfo.read(connection, "searchable_book_contents")
                if (!_infoSearchableBookContents.equals(_existingSearchableBookContents)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "searchable_book_contents(ir.obronix.android.core.database.model.SearchableBookContentEntity).\n" +
                                " Expected:\n" + _infoSearchableBookContents + "\n" +
                                " Found:\n" + _existingSearchableBookContents
                    )
                }
                // The column set and statement must stay in step with line 114. The set is
                // unordered, so only the column names are compared through it.
                val _infoSearchableBookTranslationContents: FtsTableInfo =
                    FtsTableInfo(
                        "searchable_book_translation_contents",
                        setOf("translation_id", "book_translator_id", "book_content_id", "text"),
                        "CREATE VIRTUAL TABLE IF NOT EXISTS `searchable_book_translation_contents` USING FTS4(`translation_id` INTEGER NOT NULL, `book_translator_id` INTEGER NOT NULL, `book_content_id` INTEGER NOT NULL, `text` TEXT NOT NULL)"
                    )
                val _existingSearchableBookTranslationContents: FtsTableInfo =
                    FtsTableInfo.read(connection, "searchable_book_translation_contents")
                if (!_infoSearchableBookTranslationContents.equals(
                        _existingSearchableBookTranslationContents
                    )
                ) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "searchable_book_translation_contents(ir.obronix.android.core.database.model.SearchableTranslationContentsEntity).\n" +
                                " Expected:\n" + _infoSearchableBookTranslationContents + "\n" +
                                " Found:\n" + _existingSearchableBookTranslationContents
                    )
                }
                // data_key is 1 and content_type is 2, following PRIMARY KEY(`data_key`,
                // `content_type`) at line 115.
                val _columnsSearchDataVersion: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsSearchDataVersion.put(
                    "data_key",
                    TableInfo.Column("data_key", "TEXT", true, 1, null, 1)
                )
                _columnsSearchDataVersion.put(
                    "content_type",
                    TableInfo.Column("content_type", "TEXT", true, 2, null, 1)
                )
                _columnsSearchDataVersion.put(
                    "version",
                    TableInfo.Column("version", "INTEGER", true, 0, null, 1)
                )
                _columnsSearchDataVersion.put(
                    "normalizationLogicVersion",
                    TableInfo.Column("normalizationLogicVersion", "INTEGER", true, 0, null, 1)
                )
                val _foreignKeysSearchDataVersion: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesSearchDataVersion: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoSearchDataVersion: TableInfo = TableInfo(
                    "search_data_version",
                    _columnsSearchDataVersion,
                    _foreignKeysSearchDataVersion,
                    _indicesSearchDataVersion
                )
                val _existingSearchDataVersion: TableInfo =
                    TableInfo.read(connection, "search_data_version")
                if (!_infoSearchDataVersion.equals(_existingSearchDataVersion)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "search_data_version(ir.obronix.android.core.database.model.SearchDataVersionEntity).\n" +
                                " Expected:\n" + _infoSearchDataVersion + "\n" +
                                " Found:\n" + _existingSearchDataVersion
                    )
                }
                val _columnsTelralorReminders: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsTelralorReminders.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsTelralorReminders.put(
                    "telralor_id",
                    TableInfo.Column("telralor_id", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralorReminders.put(
                    "time_millis",
                    TableInfo.Column("time_millis", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralorReminders.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsTelralorReminders.put(
                    "enabled",
                    TableInfo.Column("enabled", "INTEGER", true, 0, null, 1)
                )
                _columnsTelralorReminders.put(
                    "created_at",
                    TableInfo.Column("created_at", "INTEGER", true, 0, null, 1)
                )
                val _foreignKeysTelralorReminders: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesTelralorReminders: MutableSet<TableInfo.Index> = LinkedHashSet()
                // The only index on telralor_reminders. It matches line 117, and the foreign-key set
                // stays empty because the table declares none.
                _indicesTelralorReminders.add(
                    TableInfo.Index(
                        "index_telralor_reminders_telralor_id",
                        false,
                        listOf("telralor_id"),
                        listOf("ASC")
                    )
                )
                val _infoTelralorReminders: TableInfo = TableInfo(
                    "telralor_reminders",
                    _columnsTelralorReminders,
                    _foreignKeysTelralorReminders,
                    _indicesTelralorReminders
                )
                val _existingTelralorReminders: TableInfo = TableInfo.read(connection, "telralor_reminders")
                if (!_infoTelralorReminders.equals(_existingTelralorReminders)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "telralor_reminders(ir.obronix.android.core.database.model.TelralorReminderEntity).\n" +
                                " Expected:\n" + _infoTelralorReminders + "\n" +
                                " Found:\n" + _existingTelralorReminders
                    )
                }
                // The order book_id 1, search_query 2 follows PRIMARY KEY(`book_id`,
                // `search_query`) at line 118.
                val _columnsRecentSearches: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsRecentSearches.put("book_id", TableInfo.Column("book_id", "INTEGER", true, 1, null, 1))
                _columnsRecentSearches.put("search_query", TableInfo.Column("search_query", "TEXT", true, 2, null, 1))
                _columnsRecentSearches.put("searched_at", TableInfo.Column("searched_at", "INTEGER", true, 0, null, 1))
                val _foreignKeysRecentSearches: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesRecentSearches: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoRecentSearches: TableInfo = TableInfo(
                    "recent_searches", _columnsRecentSearches, _foreignKeysRecentSearches,
                    _indicesRecentSearches
                )
                val _existingRecentSearches: TableInfo = TableInfo.read(connection, "recent_searches")
                if (!_infoRecentSearches.equals(_existingRecentSearches)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "recent_searches(ir.obronix.android.core.database.model.RecentSearchEntity).\n" +
                                " Expected:\n" + _infoRecentSearches + "\n" +
                                " Found:\n" + _existingRecentSearches
                    )
                }
                // Reached only when every user table matched. This is the sole success path of the
                // user branch.
                RoomOpenDelegate.ValidationResult(true, null)
            }
        }
    }

    /**
     * Checks each content table in creation order and returns at the first mismatch. A table added
     * to the CREATE list at lines 50 to 88 needs a matching block here.
     */
    private fun validateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsBooks: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBooks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsBooks.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsBooks.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsBooks.put("order", TableInfo.Column("order", "REAL", true, 0, null, 1))
        val _foreignKeysBooks: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesBooks: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoBooks: TableInfo = TableInfo("books", _columnsBooks, _foreignKeysBooks, _indicesBooks)
        val _existingBooks: TableInfo = TableInfo.read(connection, "books")
        if (!_infoBooks.equals(_existingBooks)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "books(ir.obronix.android.core.database.model.BookEntity).\n" +
                        " Expected:\n" + _infoBooks + "\n" +
                        " Found:\n" + _existingBooks
            )
        }
        val _columnsBookChapters: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBookChapters.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsBookChapters.put("book_id", TableInfo.Column("book_id", "INTEGER", true, 0, null, 1))
        // parent_chapter_id is nullable (false), which lets top-level chapters store null there.
        // description and start_content_id are nullable for the same reason.
        _columnsBookChapters.put("parent_chapter_id", TableInfo.Column("parent_chapter_id", "INTEGER", false, 0, null, 1))
        _columnsBookChapters.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsBookChapters.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsBookChapters.put("order", TableInfo.Column("order", "REAL", true, 0, null, 1))
        _columnsBookChapters.put("start_content_id", TableInfo.Column("start_content_id", "INTEGER", false, 0, null, 1))
        val _foreignKeysBookChapters: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        // "CASCADE" then "NO ACTION" correspond to ON DELETE CASCADE and ON UPDATE NO ACTION at
        // line 51. Changing either action in the CREATE statement requires changing it here.
        _foreignKeysBookChapters.add(
            TableInfo.ForeignKey(
                "books",
                "CASCADE",
                "NO ACTION",
                listOf("book_id"),
                listOf("id")
            )
        )
        // The self-reference on book_chapters is checked like any other foreign key, pointing at
        // id of the same table.
        _foreignKeysBookChapters.add(
            TableInfo.ForeignKey(
                "book_chapters",
                "CASCADE",
                "NO ACTION",
                listOf("parent_chapter_id"),
                listOf("id")
            )
        )
        val _indicesBookChapters: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesBookChapters.add(
            TableInfo.Index(
                "index_book_chapters_book_id",
                false,
                listOf("book_id"),
                listOf("ASC")
            )
        )
        _indicesBookChapters.add(
            TableInfo.Index(
                "index_book_chapters_parent_chapter_id",
                false,
                listOf("parent_chapter_id"),
                listOf("ASC")
            )
        )
        val _infoBookChapters: TableInfo =
            TableInfo("book_chapters", _columnsBookChapters, _foreignKeysBookChapters, _indicesBookChapters)
        val _existingBookChapters: TableInfo = TableInfo.read(connection, "book_chapters")
        if (!_infoBookChapters.equals(_existingBookChapters)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "book_chapters(ir.obronix.android.core.database.model.BookChapterEntity).\n" +
                        " Expected:\n" + _infoBookChapters + "\n" +
                        " Found:\n" + _existingBookChapters
            )
        }
        val _columnsBookContents: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBookContents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsBookContents.put("book_chapter_id", TableInfo.Column("book_chapter_id", "INTEGER", true, 0, null, 1))
        _columnsBookContents.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        _columnsBookContents.put("order", TableInfo.Column("order", "REAL", true, 0, null, 1))
        val _foreignKeysBookContents: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        _foreignKeysBookContents.add(
            TableInfo.ForeignKey(
                "book_chapters",
                "CASCADE",
                "NO ACTION",
                listOf("book_chapter_id"),
                listOf("id")
            )
        )
        val _indicesBookContents: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesBookContents.add(
            TableInfo.Index(
                "index_book_contents_book_chapter_id",
                false,
                listOf("book_chapter_id"),
                listOf("ASC")
            )
        )
        val _infoBookContents: TableInfo =
            TableInfo("book_contents", _columnsBookContents, _foreignKeysBookContents, _indicesBookContents)
        val _existingBookContents: TableInfo = TableInfo.read(connection, "book_contents")
        if (!_infoBookContents.equals(_existingBookContents)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "book_contents(ir.obronix.android.core.database.model.BookContentEntity).\n" +
                        " Expected:\n" + _infoBookContents + "\n" +
                        " Found:\n" + _existingBookContents
            )
        }
        val _columnsReciters: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsReciters.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsReciters.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsReciters.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
        val _foreignKeysReciters: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesReciters: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoReciters: TableInfo = TableInfo("reciters", _columnsReciters, _foreignKeysReciters, _indicesReciters)
        val _existingReciters: TableInfo = TableInfo.read(connection, "reciters")
        if (!_infoReciters.equals(_existingReciters)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "reciters(ir.obronix.android.core.database.model.ReciterEntity).\n" +
                        " Expected:\n" + _infoReciters + "\n" +
                        " Found:\n" + _existingReciters
            )
        }
        val _columnsBookReciterCrossRef: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBookReciterCrossRef.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsBookReciterCrossRef.put("book_id", TableInfo.Column("book_id", "INTEGER", true, 0, null, 1))
        _columnsBookReciterCrossRef.put("reciter_id", TableInfo.Column("reciter_id", "INTEGER", true, 0, null, 1))
        _columnsBookReciterCrossRef.put("path", TableInfo.Column("path", "TEXT", false, 0, null, 1))
        _columnsBookReciterCrossRef.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsBookReciterCrossRef.put("order", TableInfo.Column("order", "REAL", true, 0, null, 1))
        val _foreignKeysBookReciterCrossRef: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        // Here both actions are "CASCADE", because book_reciter declares ON UPDATE CASCADE ON
        // DELETE CASCADE at line 57.
        _foreignKeysBookReciterCrossRef.add(
            TableInfo.ForeignKey(
                "books",
                "CASCADE",
                "CASCADE",
                listOf("book_id"),
                listOf("id")
            )
        )
        _foreignKeysBookReciterCrossRef.add(
            TableInfo.ForeignKey(
                "reciters",
                "CASCADE",
                "CASCADE",
                listOf("reciter_id"),
                listOf("id")
            )
        )
        val _indicesBookReciterCrossRef: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesBookReciterCrossRef.add(
            TableInfo.Index(
                "index_book_reciter_book_id",
                false,
                listOf("book_id"),
                listOf("ASC")
            )
        )
        _indicesBookReciterCrossRef.add(
            TableInfo.Index(
                "index_book_reciter_reciter_id",
                false,
                listOf("reciter_id"),
                listOf("ASC")
            )
        )
        val _infoBookReciterCrossRef: TableInfo =
            TableInfo(
                "book_reciter",
                _columnsBookReciterCrossRef,
                _foreignKeysBookReciterCrossRef,
                _indicesBookReciterCrossRef
            )
        val _existingBookReciterCrossRef: TableInfo = TableInfo.read(connection, "book_reciter")
        if (!_infoBookReciterCrossRef.equals(_existingBookReciterCrossRef)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "book_reciter(ir.obronix.android.core.database.model.BookReciterCrossRef).\n" +
                        " Expected:\n" + _infoBookReciterCrossRef + "\n" +
                        " Found:\n" + _existingBookReciterCrossRef
            )
        }
        val _columnsBookChapterReciterCrossRef: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBookChapterReciterCrossRef.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsBookChapterReciterCrossRef.put("book_chapter_id", TableInfo.Column("book_chapter_id", "INTEGER", true, 0, null, 1))
        _columnsBookChapterReciterCrossRef.put("reciter_id", TableInfo.Column("reciter_id", "INTEGER", true, 0, null, 1))
        _columnsBookChapterReciterCrossRef.put("audio", TableInfo.Column("audio", "TEXT", true, 0, null, 1))
        _columnsBookChapterReciterCrossRef.put("order", TableInfo.Column("order", "REAL", true, 0, null, 1))
        val _foreignKeysBookChapterReciterCrossRef: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        // book_chapter_reciter also cascades on both update and delete, matching line 60.
        _foreignKeysBookChapterReciterCrossRef.add(
            TableInfo.ForeignKey(
                "book_chapters",
                "CASCADE",
                "CASCADE",
                listOf("book_chapter_id"),
                listOf("id")
            )
        )
        _foreignKeysBookChapterReciterCrossRef.add(
            TableInfo.ForeignKey(
                "reciters",
                "CASCADE",
                "CASCADE",
                listOf("reciter_id"),
                listOf("id")
            )
        )
        val _indicesBookChapterReciterCrossRef: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesBookChapterReciterCrossRef.add(
            TableInfo.Index(
                "index_book_chapter_reciter_book_chapter_id",
                false,
                listOf("book_chapter_id"),
                listOf("ASC")
            )
        )
        _indicesBookChapterReciterCrossRef.add(
            TableInfo.Index(
                "index_book_chapter_reciter_reciter_id",
                false,
                listOf("reciter_id"),
                listOf("ASC")
            )
        )
        val _infoBookChapterReciterCrossRef: TableInfo =
            TableInfo(
                "book_chapter_reciter",
                _columnsBookChapterReciterCrossRef,
                _foreignKeysBookChapterReciterCrossRef,
                _indicesBookChapterReciterCrossRef
            )
        val _existingBookChapterReciterCrossRef: TableInfo =
            TableInfo.read(connection, "book_chapter_reciter")
        if (!_infoBookChapterReciterCrossRef.equals(_existingBookChapterReciterCrossRef)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "book_chapter_reciter(ir.obronix.android.core.database.model.BookChapterReciterCrossRef).\n" +
                        " Expected:\n" + _infoBookChapterReciterCrossRef + "\n" +
                        " Found:\n" + _existingBookChapterReciterCrossRef
            )
        }
        val _columnsBookChapterReciterTimingCrossRef: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The numbers follow PRIMARY KEY(`content_id`, `book_chapter_id`, `reciter_id`) at line
        // 63: content_id 1, book_chapter_id 2, reciter_id 3. They are put in column order, not key
        // order.
        _columnsBookChapterReciterTimingCrossRef.put("reciter_id", TableInfo.Column("reciter_id", "INTEGER", true, 3, null, 1))
        _columnsBookChapterReciterTimingCrossRef.put("book_chapter_id", TableInfo.Column("book_chapter_id", "INTEGER", true, 2, null, 1))
        _columnsBookChapterReciterTimingCrossRef.put("content_id", TableInfo.Column("content_id", "INTEGER", true, 1, null, 1))
        _columnsBookChapterReciterTimingCrossRef.put("start", TableInfo.Column("start", "REAL", true, 0, null, 1))
        _columnsBookChapterReciterTimingCrossRef.put("end", TableInfo.Column("end", "REAL", true, 0, null, 1))
        val _foreignKeysBookChapterReciterTimingCrossRef: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        // The three foreign keys are added in the order they appear in line 63. All three cascade
        // on both update and delete.
        _foreignKeysBookChapterReciterTimingCrossRef.add(
            TableInfo.ForeignKey(
                "book_contents",
                "CASCADE",
                "CASCADE",
                listOf("content_id"),
                listOf("id")
            )
        )
        _foreignKeysBookChapterReciterTimingCrossRef.add(
            TableInfo.ForeignKey(
                "book_chapters",
                "CASCADE",
                "CASCADE",
                listOf("book_chapter_id"),
                listOf("id")
            )
        )
        _foreignKeysBookChapterReciterTimingCrossRef.add(
            TableInfo.ForeignKey(
                "reciters",
                "CASCADE",
                "CASCADE",
                listOf("reciter_id"),
                listOf("id")
            )
        )
        val _indicesBookChapterReciterTimingCrossRef: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesBookChapterReciterTimingCrossRef.add(
            TableInfo.Index(
                "index_book_chapter_reciter_timing_reciter_id",
                false,
                listOf("reciter_id"),
                listOf("ASC")
            )
        )
        _indicesBookChapterReciterTimingCrossRef.add(
            TableInfo.Index(
                "index_book_chapter_reciter_timing_book_chapter_id",
                false,
                listOf("book_chapter_id"),
                listOf("ASC")
            )
        )
        _indicesBookChapterReciterTimingCrossRef.add(
            TableInfo.Index(
                "index_book_chapter_reciter_timing_content_id",
                false,
                listOf("content_id"),
                listOf("ASC")
            )
        )
        val _infoBookChapterReciterTimingCrossRef: TableInfo =
            TableInfo(
                "book_chapter_reciter_timing",
                _columnsBookChapterReciterTimingCrossRef,
                _foreignKeysBookChapterReciterTimingCrossRef,
                _indicesBookChapterReciterTimingCrossRef
            )
        val _existingBookChapterReciterTimingCrossRef: TableInfo =
            TableInfo.read(connection, "book_chapter_reciter_timing")
        if (!_infoBookChapterReciterTimingCrossRef.equals(_existingBookChapterReciterTimingCrossRef)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "book_chapter_reciter_timing(ir.obronix.android.core.database.model.BookChapterReciterTimingEntity).\n" +
                        " Expected:\n" + _infoBookChapterReciterTimingCrossRef + "\n" +
                        " Found:\n" + _existingBookChapterReciterTimingCrossRef
            )
        }
        val _columnsBookTranslations: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBookTranslations.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsBookTranslations.put("book_id", TableInfo.Column("book_id", "INTEGER", true, 0, null, 1))
        _columnsBookTranslations.put("translator", TableInfo.Column("translator", "TEXT", true, 0, null, 1))
        _columnsBookTranslations.put("order", TableInfo.Column("order", "REAL", true, 0, null, 1))
        // The default is the quoted text "'0'", exactly as written in line 67. Writing "0" here
        // would fail validation on a correctly created table.
        _columnsBookTranslations.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, "'0'", 1))
        _columnsBookTranslations.put("last_update_time", TableInfo.Column("last_update_time", "INTEGER", true, 0, "'0'", 1))
        _columnsBookTranslations.put("reciter_id", TableInfo.Column("reciter_id", "INTEGER", false, 0, null, 1))
        _columnsBookTranslations.put("audio_path", TableInfo.Column("audio_path", "TEXT", false, 0, null, 1))
        val _foreignKeysBookTranslations: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        _foreignKeysBookTranslations.add(
            TableInfo.ForeignKey(
                "books",
                "CASCADE",
                "NO ACTION",
                listOf("book_id"),
                listOf("id")
            )
        )
        val _indicesBookTranslations: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesBookTranslations.add(
            TableInfo.Index(
                "index_book_translations_book_id",
                false,
                listOf("book_id"),
                listOf("ASC")
            )
        )
        val _infoBookTranslations: TableInfo =
            TableInfo(
                "book_translations",
                _columnsBookTranslations,
                _foreignKeysBookTranslations,
                _indicesBookTranslations
            )
        val _existingBookTranslations: TableInfo = TableInfo.read(connection, "book_translations")
        if (!_infoBookTranslations.equals(_existingBookTranslations)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "book_translations(ir.obronix.android.core.database.model.BookTranslationsEntity).\n" +
                        " Expected:\n" + _infoBookTranslations + "\n" +
                        " Found:\n" + _existingBookTranslations
            )
        }
        val _columnsBookTranslationContents: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBookTranslationContents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsBookTranslationContents.put("book_translation_id", TableInfo.Column("book_translation_id", "INTEGER", true, 0, null, 1))
        _columnsBookTranslationContents.put("book_content_id", TableInfo.Column("book_content_id", "INTEGER", true, 0, null, 1))
        _columnsBookTranslationContents.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        val _foreignKeysBookTranslationContents: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        // Both references cascade on delete only. Removing a translation or a content row removes
        // its translated text rows.
        _foreignKeysBookTranslationContents.add(
            TableInfo.ForeignKey(
                "book_translations",
                "CASCADE",
                "NO ACTION",
                listOf("book_translation_id"),
                listOf("id")
            )
        )
        _foreignKeysBookTranslationContents.add(
            TableInfo.ForeignKey(
                "book_contents",
                "CASCADE",
                "NO ACTION",
                listOf("book_content_id"),
                listOf("id")
            )
        )
        val _indicesBookTranslationContents: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesBookTranslationContents.add(
            TableInfo.Index(
                "index_book_translation_contents_book_translation_id",
                false,
                listOf("book_translation_id"),
                listOf("ASC")
            )
        )
        _indicesBookTranslationContents.add(
            TableInfo.Index(
                "index_book_translation_contents_book_content_id",
                false,
                listOf("book_content_id"),
                listOf("ASC")
            )
        )
        val _infoBookTranslationContents: TableInfo =
            TableInfo(
                "book_translation_contents",
                _columnsBookTranslationContents,
                _foreignKeysBookTranslationContents,
                _indicesBookTranslationContents
            )
        val _existingBookTranslationContents: TableInfo =
            TableInfo.read(connection, "book_translation_contents")
        if (!_infoBookTranslationContents.equals(_existingBookTranslationContents)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "book_translation_contents(ir.obronix.android.core.database.model.BookTranslationContentsEntity).\n" +
                        " Expected:\n" + _infoBookTranslationContents + "\n" +
                        " Found:\n" + _existingBookTranslationContents
            )
        }
        val _columnsEvents: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsEvents.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsEvents.put("month", TableInfo.Column("month", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("day", TableInfo.Column("day", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("date_type", TableInfo.Column("date_type", "TEXT", true, 0, null, 1))
        _columnsEvents.put("is_holiday", TableInfo.Column("is_holiday", "INTEGER", true, 0, null, 1))
        val _foreignKeysEvents: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesEvents: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoEvents: TableInfo = TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents)
        val _existingEvents: TableInfo = TableInfo.read(connection, "events")
        if (!_infoEvents.equals(_existingEvents)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "events(ir.obronix.android.core.database.model.EventEntity).\n" +
                        " Expected:\n" + _infoEvents + "\n" +
                        " Found:\n" + _existingEvents
            )
        }
        val _columnsHadiths: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsHadiths.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsHadiths.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        _columnsHadiths.put("translation", TableInfo.Column("translation", "TEXT", true, 0, null, 1))
        _columnsHadiths.put("reference", TableInfo.Column("reference", "TEXT", true, 0, null, 1))
        val _foreignKeysHadiths: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesHadiths: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoHadiths: TableInfo = TableInfo("hadiths", _columnsHadiths, _foreignKeysHadiths, _indicesHadiths)
        val _existingHadiths: TableInfo = TableInfo.read(connection, "hadiths")
        if (!_infoHadiths.equals(_existingHadiths)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "hadiths(ir.obronix.android.core.database.model.HadithEntity).\n" +
                        " Expected:\n" + _infoHadiths + "\n" +
                        " Found:\n" + _existingHadiths
            )
        }
        val _columnsPrayers: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPrayers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsPrayers.put("book_chapter_id", TableInfo.Column("book_chapter_id", "INTEGER", true, 0, null, 1))
        _columnsPrayers.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        // month, day, week_day and rule are all nullable, matching line 74. A prayer may carry
        // none of them.
        _columnsPrayers.put("month", TableInfo.Column("month", "INTEGER", false, 0, null, 1))
        _columnsPrayers.put("day", TableInfo.Column("day", "INTEGER", false, 0, null, 1))
        _columnsPrayers.put("week_day", TableInfo.Column("week_day", "INTEGER", false, 0, null, 1))
        _columnsPrayers.put("rule", TableInfo.Column("rule", "TEXT", false, 0, null, 1))
        val _foreignKeysPrayers: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        _foreignKeysPrayers.add(
            TableInfo.ForeignKey(
                "book_chapters",
                "CASCADE",
                "NO ACTION",
                listOf("book_chapter_id"),
                listOf("id")
            )
        )
        val _indicesPrayers: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesPrayers.add(
            TableInfo.Index(
                "index_prayers_book_chapter_id",
                false,
                listOf("book_chapter_id"),
                listOf("ASC")
            )
        )
        val _infoPrayers: TableInfo =
            TableInfo("prayers", _columnsPrayers, _foreignKeysPrayers, _indicesPrayers)
        val _existingPrayers: TableInfo = TableInfo.read(connection, "prayers")
        if (!_infoPrayers.equals(_existingPrayers)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "prayers(ir.obronix.android.core.database.model.PrayerEntity).\n" +
                        " Expected:\n" + _infoPrayers + "\n" +
                        " Found:\n" + _existingPrayers
            )
        }
        // Must match the user copy at lines 315 to 341, since both come from the same definition
        // at lines 76 and 101.
        val _columnsAdhanAudios: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAdhanAudios.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsAdhanAudios.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsAdhanAudios.put("path", TableInfo.Column("path", "TEXT", true, 0, null, 1))
        _columnsAdhanAudios.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        _columnsAdhanAudios.put("order", TableInfo.Column("order", "REAL", true, 0, null, 1))
        _columnsAdhanAudios.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        val _foreignKeysAdhanAudios: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesAdhanAudios: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoAdhanAudios: TableInfo = TableInfo("adhan_audios", _columnsAdhanAudios, _foreignKeysAdhanAudios, _indicesAdhanAudios)
        val _existingAdhanAudios: TableInfo = TableInfo.read(connection, "adhan_audios")
        if (!_infoAdhanAudios.equals(_existingAdhanAudios)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "adhan_audios(ir.obronix.android.core.database.model.AdhanAudioEntity).\n" +
                        " Expected:\n" + _infoAdhanAudios + "\n" +
                        " Found:\n" + _existingAdhanAudios
            )
        }
        val _columnsLocationCountries: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLocationCountries.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsLocationCountries.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        val _foreignKeysLocationCountries: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesLocationCountries: MutableSet<TableInfo.Index> = LinkedHashSet()
        // This index on id is checked because line 78 creates it. The two places must change
        // together.
        _indicesLocationCountries.add(
            TableInfo.Index(
                "index_location_countries_id",
                false,
                listOf("id"),
                listOf("ASC")
            )
        )
        val _infoLocationCountries: TableInfo =
            TableInfo("location_countries", _columnsLocationCountries, _foreignKeysLocationCountries, _indicesLocationCountries)
        val _existingLocationCountries: TableInfo = TableInfo.read(connection, "location_countries")
        if (!_infoLocationCountries.equals(_existingLocationCountries)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "location_countries(ir.obronix.android.core.database.model.LocationCountryEntity).\n" +
                        " Expected:\n" + _infoLocationCountries + "\n" +
                        " Found:\n" + _existingLocationCountries
            )
        }
        val _columnsLocationStates: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLocationStates.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsLocationStates.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsLocationStates.put("country_id", TableInfo.Column("country_id", "INTEGER", true, 0, null, 1))
        val _foreignKeysLocationStates: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        // The location chain cascades on delete at each step: country, then state, then city, then
        // district. Removing a country removes everything beneath it.
        _foreignKeysLocationStates.add(
            TableInfo.ForeignKey(
                "location_countries",
                "CASCADE",
                "NO ACTION",
                listOf("country_id"),
                listOf("id")
            )
        )
        val _indicesLocationStates: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesLocationStates.add(
            TableInfo.Index(
                "index_location_states_country_id",
                false,
                listOf("country_id"),
                listOf("ASC")
            )
        )
        val _infoLocationStates: TableInfo =
            TableInfo("location_states", _columnsLocationStates, _foreignKeysLocationStates, _indicesLocationStates)
        val _existingLocationStates: TableInfo = TableInfo.read(connection, "location_states")
        if (!_infoLocationStates.equals(_existingLocationStates)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "location_states(ir.obronix.android.core.database.model.LocationStateEntity).\n" +
                        " Expected:\n" + _infoLocationStates + "\n" +
                        " Found:\n" + _existingLocationStates
            )
        }
        val _columnsLocationCities: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLocationCities.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsLocationCities.put("state_id", TableInfo.Column("state_id", "INTEGER", true, 0, null, 1))
        _columnsLocationCities.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        val _foreignKeysLocationCities: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        _foreignKeysLocationCities.add(
            TableInfo.ForeignKey(
                "location_states",
                "CASCADE",
                "NO ACTION",
                listOf("state_id"),
                listOf("id")
            )
        )
        val _indicesLocationCities: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesLocationCities.add(
            TableInfo.Index(
                "index_location_cities_state_id",
                false,
                listOf("state_id"),
                listOf("ASC")
            )
        )
        val _infoLocationCities: TableInfo =
            TableInfo("location_cities", _columnsLocationCities, _foreignKeysLocationCities, _indicesLocationCities)
        val _existingLocationCities: TableInfo = TableInfo.read(connection, "location_cities")
        if (!_infoLocationCities.equals(_existingLocationCities)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "location_cities(ir.obronix.android.core.database.model.LocationCityEntity).\n" +
                        " Expected:\n" + _infoLocationCities + "\n" +
                        " Found:\n" + _existingLocationCities
            )
        }
        val _columnsLocationDistricts: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLocationDistricts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsLocationDistricts.put("city_id", TableInfo.Column("city_id", "INTEGER", true, 0, null, 1))
        _columnsLocationDistricts.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsLocationDistricts.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
        _columnsLocationDistricts.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
        val _foreignKeysLocationDistricts: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        _foreignKeysLocationDistricts.add(
            TableInfo.ForeignKey(
                "location_cities",
                "CASCADE",
                "NO ACTION",
                listOf("city_id"),
                listOf("id")
            )
        )
        val _indicesLocationDistricts: MutableSet<TableInfo.Index> = LinkedHashSet()
        _indicesLocationDistricts.add(
            TableInfo.Index(
                "index_location_districts_city_id",
                false,
                listOf("city_id"),
                listOf("ASC")
            )
        )
        val _infoLocationDistricts: TableInfo =
            TableInfo("location_districts", _columnsLocationDistricts, _foreignKeysLocationDistricts, _indicesLocationDistricts)
        val _existingLocationDistricts: TableInfo = TableInfo.read(connection, "location_districts")
        if (!_infoLocationDistricts.equals(_existingLocationDistricts)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "location_districts(ir.obronix.android.core.database.model.LocationDistrictEntity).\n" +
                        " Expected:\n" + _infoLocationDistricts + "\n" +
                        " Found:\n" + _existingLocationDistricts
            )
        }
        // book_content_id is both the key and a foreign key. There is at most one segment row per
        // content row, and it goes away when that content row is deleted.
        val _columnsQuranSegments: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsQuranSegments.put("book_content_id", TableInfo.Column("book_content_id", "INTEGER", true, 1, null, 1))
        _columnsQuranSegments.put("juz", TableInfo.Column("juz", "INTEGER", true, 0, null, 1))
        _columnsQuranSegments.put("hizb", TableInfo.Column("hizb", "INTEGER", true, 0, null, 1))
        _columnsQuranSegments.put("page", TableInfo.Column("page", "INTEGER", true, 0, null, 1))
        _columnsQuranSegments.put("order", TableInfo.Column("order", "REAL", true, 0, null, 1))
        val _foreignKeysQuranSegments: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        _foreignKeysQuranSegments.add(
            TableInfo.ForeignKey(
                "book_contents",
                "CASCADE",
                "NO ACTION",
                listOf("book_content_id"),
                listOf("id")
            )
        )
        val _indicesQuranSegments: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoQuranSegments: TableInfo =
            TableInfo("quran_segments", _columnsQuranSegments, _foreignKeysQuranSegments, _indicesQuranSegments)
        val _existingQuranSegments: TableInfo = TableInfo.read(connection, "quran_segments")
        if (!_infoQuranSegments.equals(_existingQuranSegments)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "quran_segments(ir.obronix.android.core.database.model.QuranSegmentsEntity).\n" +
                        " Expected:\n" + _infoQuranSegments + "\n" +
                        " Found:\n" + _existingQuranSegments
            )
        }
        val _columnsMostUsedListItems: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMostUsedListItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsMostUsedListItems.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsMostUsedListItems.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, 1))
        _columnsMostUsedListItems.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, 1))
        _columnsMostUsedListItems.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsMostUsedListItems.put("uuid", TableInfo.Column("uuid", "TEXT", false, 0, null, 1))
        _columnsMostUsedListItems.put("parentId", TableInfo.Column("parentId", "INTEGER", false, 0, null, 1))
        _columnsMostUsedListItems.put("chapterId", TableInfo.Column("chapterId", "INTEGER", false, 0, null, 1))
        val _foreignKeysMostUsedListItems: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        // Both foreign keys of most_used_list_items are checked: chapterId to book_chapters and
        // parentId back to this table. Each cascades on delete, matching line 86.
        _foreignKeysMostUsedListItems.add(
            TableInfo.ForeignKey(
                "book_chapters",
                "CASCADE",
                "NO ACTION",
                listOf("chapterId"),
                listOf("id")
            )
        )
        _foreignKeysMostUsedListItems.add(
            TableInfo.ForeignKey(
                "most_used_list_items",
                "CASCADE",
                "NO ACTION",
                listOf("parentId"),
                listOf("id")
            )
        )
        val _indicesMostUsedListItems: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoMostUsedListItems: TableInfo =
            TableInfo("most_used_list_items", _columnsMostUsedListItems, _foreignKeysMostUsedListItems, _indicesMostUsedListItems)
        val _existingMostUsedListItems: TableInfo = TableInfo.read(connection, "most_used_list_items")
        if (!_infoMostUsedListItems.equals(_existingMostUsedListItems)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "most_used_list_items(ir.obronix.android.core.database.model.MostUsedListEntity).\n" +
                        " Expected:\n" + _infoMostUsedListItems + "\n" +
                        " Found:\n" + _existingMostUsedListItems
            )
        }
        // The table has a single key column and nothing else. Inserting the same jdn twice
        // violates the key.
        val _columnsIslamicDateStartMonthJdn: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsIslamicDateStartMonthJdn.put("jdn", TableInfo.Column("jdn", "INTEGER", true, 1, null, 1))
        val _foreignKeysIslamicDateStartMonthJdn: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesIslamicDateStartMonthJdn: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoIslamicDateStartMonthJdn: TableInfo =
            TableInfo("islamic_date_start_month_jdn", _columnsIslamicDateStartMonthJdn, _foreignKeysIslamicDateStartMonthJdn, _indicesIslamicDateStartMonthJdn)
        val _existingIslamicDateStartMonthJdn: TableInfo = TableInfo.read(connection, "islamic_date_start_month_jdn")
        if (!_infoIslamicDateStartMonthJdn.equals(_existingIslamicDateStartMonthJdn)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "islamic_date_start_month_jdn(ir.obronix.android.core.database.model.IslamicDateStartMonthJdnEntity).\n" +
                        " Expected:\n" + _infoIslamicDateStartMonthJdn + "\n" +
                        " Found:\n" + _existingIslamicDateStartMonthJdn
            )
        }
        // The order data_key 1, type 2 follows PRIMARY KEY(`data_key`, `type`) at line 88.
        val _columnsDataVersion: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDataVersion.put("data_key", TableInfo.Column("data_key", "TEXT", true, 1, null, 1))
        _columnsDataVersion.put("type", TableInfo.Column("type", "TEXT", true, 2, null, 1))
        _columnsDataVersion.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, 1))
        val _foreignKeysDataVersion: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesDataVersion: MutableSet<TableInfo.Index> = LinkedHashSet()
        val _infoDataVersion: TableInfo =
            TableInfo("data_version", _columnsDataVersion, _foreignKeysDataVersion, _indicesDataVersion)
        val _existingDataVersion: TableInfo = TableInfo.read(connection, "data_version")
        if (!_infoDataVersion.equals(_existingDataVersion)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "data_version(ir.obronix.android.core.database.model.DataVersionEntity).\n" +
                        " Expected:\n" + _infoDataVersion + "\n" +
                        " Found:\n" + _existingDataVersion
            )
        }
        // Reached only when every content table matched.
        return RoomOpenDelegate.ValidationResult(true, null)
    }

    companion object {
        /**
         * Selects the content schema in every when above. Any other value falls to the user
         * branches.
         */
        private const val VARIANT_DATABASE = 0

        /**
         * Only used by the ObronixUserDatabase_Impl constructor. The when branches test against
         * VARIANT_DATABASE and treat everything else as the user schema.
         */
        private const val VARIANT_USER_DATABASE = 1
    }
}
