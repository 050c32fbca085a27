/*
 * Builds, tears down and checks the SQLite schema of one of two databases. One is the content
 * schema, with books, chapters, reciters, translations, events and locations. The other is the
 * user schema, with favorites, themes, purchases, logs, telralor rows and full-text search tables.
 * The integer variant is fixed by whichever public constructor is used, together with the matching
 * database object, and every method tests it the same way: VARIANT_DATABASE takes the content path
 * and any other value takes the user path. Creation sends each CREATE statement and the identity
 * row through b0_2.r, and the check in g builds an expected m_2 or h_2 per table and compares it
 * with what i_2.r or c_2.g0 yields for the same connection, stopping at the first difference. The
 * statements, the expected descriptions and the hash given to each constructor have to be edited
 * together, because the check compares the expected descriptions with the tables the statements
 * produce.
 */
package app.database.migrations

import h8.b0_2
import h8.d0_2
import h8.e0_2
import h8.z_2
import ir.obronix.android.core.database.ObronixDatabase_Impl
import ir.obronix.android.core.database.ObronixUserDatabase_Impl
import m2.c_2
import m8.h_2
import m8.i_2
import m8.j_2
import m8.k
import m8.l_2
import m8.m_2
import q8.a_2

/**
 * Open delegate shared by the content database and the user database; [variant] selects
 * which schema is created, dropped and validated.
 */
class DatabaseSchemaDelegate private constructor(
    val variant: Int,
    val database: z_2,
    identityHash: String,
    version: Int,
    legacyHash: String
) : e0_2(identityHash, version, legacyHash) {

    /**
     * Binds VARIANT_DATABASE to an ObronixDatabase_Impl. The primary constructor is private, so
     * this constructor and the next are the only ways to build the delegate, and variant 0 always
     * arrives with this database type; that is what lets the cast in d succeed. The first string
     * is the same hash the content branch of a writes into room_master_table, and 33 is handed to
     * e0_2 as its version argument. None of the three values is computed here; they are literals
     * that change only by editing this call.
     */
    constructor(impl: ObronixDatabase_Impl) : this(
        VARIANT_DATABASE,
        impl,
        "9ef0e6edb5a4a58c2a0a472d855f43b1",
        33,
        "5e5d9c4d6b98c18e03fdb1e4e7ec8fe5"
    )

    /**
     * Same pairing for the user schema: VARIANT_USER_DATABASE always travels with an
     * ObronixUserDatabase_Impl, which is the type the else branch of d casts to. Its first hash
     * equals the string in the user branch's room_master_table insert, and 18 goes to e0_2 as the
     * version. A third constructor passing any other variant value would fall into every else
     * branch and be handled as the user schema.
     */
    constructor(impl: ObronixUserDatabase_Impl) : this(
        VARIANT_USER_DATABASE,
        impl,
        "b16871f142bb9aebfad7e95954b57bc4",
        18,
        "a4fba966fe3ec167b191f891bcd8e229"
    )

    /**
     * Runs the CREATE statements for the selected schema, one b0_2.r call per statement, in the
     * order written. Every table and index uses IF NOT EXISTS, so calling this on a connection
     * that already holds some of these objects skips them rather than failing. An existing table
     * keeps whatever columns it already has, even if they no longer match the statement here; only
     * the comparison in g would reveal that.
     */
    override fun a(connection: a_2) {
        // Example: a delegate built from ObronixUserDatabase_Impl has variant 1, which is not
        // VARIANT_DATABASE, so it goes to the else branch. Any value other than 0 would go there
        // too.
        when (variant) {
            VARIANT_DATABASE -> {
                // Content tables are created so that every referenced table comes before the
                // tables whose FOREIGN KEY clauses name it. books and reciters come ahead of
                // book_chapters and book_reciter, book_contents comes ahead of timings and
                // segments, and the location tables run from countries down to districts.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `books` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`))")
                // Chapters form a tree through the nullable parent_chapter_id, which points back
                // into this same table. With foreign keys enabled in d, deleting a book removes
                // its chapters. Deleting a chapter removes its child chapters and, through their
                // own cascades, the rows in book_contents, prayers, book_chapter_reciter and the
                // other tables that point at them. ON UPDATE NO ACTION means that, while foreign
                // keys are on, changing an id that is still referenced makes the statement fail
                // its foreign-key check.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `book_chapters` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `parent_chapter_id` INTEGER, `name` TEXT NOT NULL, `description` TEXT, `order` REAL NOT NULL, `start_content_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`book_id`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parent_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Each of the two foreign-key columns gets its own non-unique index.
                // validateSchema expects exactly these two index names with ascending order, so
                // renaming either one here without renaming it there makes the check fail.
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_chapters_book_id` ON `book_chapters` (`book_id`)")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_chapters_parent_chapter_id` ON `book_chapters` (`parent_chapter_id`)")
                // Each content row belongs to one chapter and keeps its position in order as a
                // REAL. Books, chapters, reciter links and translations use the same ordering
                // column type.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `book_contents` (`id` INTEGER NOT NULL, `book_chapter_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`book_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_contents_book_chapter_id` ON `book_contents` (`book_chapter_id`)")
                // Three tables reference reciters, and unlike the book links they use ON UPDATE
                // CASCADE. Changing reciters.id therefore rewrites reciter_id in book_reciter,
                // book_chapter_reciter and book_chapter_reciter_timing instead of failing.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `reciters` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // path may be NULL while type may not; the not-null flags false for path and true
                // for type in validateSchema mirror this. Both foreign keys cascade on delete and
                // update, so the link row follows its book and its reciter.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `book_reciter` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `reciter_id` INTEGER NOT NULL, `path` TEXT, `type` TEXT NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`book_id`) REFERENCES `books`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`reciter_id`) REFERENCES `reciters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_reciter_book_id` ON `book_reciter` (`book_id`)")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_reciter_reciter_id` ON `book_reciter` (`reciter_id`)")
                // This content-schema book_chapter_reciter links chapters to reciters and carries
                // an audio column. The user schema creates a table with the same name but entirely
                // different columns. The two live in separate databases, and each branch of g
                // compares against its own definition.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `book_chapter_reciter` (`id` INTEGER NOT NULL, `book_chapter_id` INTEGER NOT NULL, `reciter_id` INTEGER NOT NULL, `audio` TEXT NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`book_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`reciter_id`) REFERENCES `reciters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_book_chapter_id` ON `book_chapter_reciter` (`book_chapter_id`)")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_reciter_id` ON `book_chapter_reciter` (`reciter_id`)")
                // There is no id column. The composite primary key (content_id, book_chapter_id,
                // reciter_id) allows one start/end pair per content row, chapter and reciter, and
                // a second insert with the same three ids conflicts with the key. The columns are
                // declared in the reverse order of the key, which is why validateSchema numbers
                // reciter_id 3, book_chapter_id 2 and content_id 1.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `book_chapter_reciter_timing` (`reciter_id` INTEGER NOT NULL, `book_chapter_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `start` REAL NOT NULL, `end` REAL NOT NULL, PRIMARY KEY(`content_id`, `book_chapter_id`, `reciter_id`), FOREIGN KEY(`content_id`) REFERENCES `book_contents`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`book_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`reciter_id`) REFERENCES `reciters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_timing_reciter_id` ON `book_chapter_reciter_timing` (`reciter_id`)")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_timing_book_chapter_id` ON `book_chapter_reciter_timing` (`book_chapter_id`)")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_timing_content_id` ON `book_chapter_reciter_timing` (`content_id`)")
                // Both DEFAULT clauses give the quoted text '0', not the bare number 0. INTEGER
                // affinity stores that text as integer 0 when a row omits these columns, but
                // validateSchema passes the default to j_2 as "'0'", quotes included, copying the
                // clause text. The telralor defaults in the user schema are unquoted and are
                // checked as "0".
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `book_translations` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `translator` TEXT NOT NULL, `order` REAL NOT NULL, `updated_at` INTEGER NOT NULL DEFAULT '0', `last_update_time` INTEGER NOT NULL DEFAULT '0', `reciter_id` INTEGER, `audio_path` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`book_id`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_translations_book_id` ON `book_translations` (`book_id`)")
                // Here id is AUTOINCREMENT, so SQLite assigns increasing ids. Both parents use ON
                // DELETE CASCADE: removing either a translation or a content row removes the
                // translated texts that point at it.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `book_translation_contents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_translation_id` INTEGER NOT NULL, `book_content_id` INTEGER NOT NULL, `text` TEXT NOT NULL, FOREIGN KEY(`book_translation_id`) REFERENCES `book_translations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`book_content_id`) REFERENCES `book_contents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_translation_contents_book_translation_id` ON `book_translation_contents` (`book_translation_id`)")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_translation_contents_book_content_id` ON `book_translation_contents` (`book_content_id`)")
                // events and hadiths stand alone with no foreign keys and no indexes. Deleting
                // books or chapters never touches them, and their checks expect empty key and
                // index sets.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `date_type` TEXT NOT NULL, `is_holiday` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `hadiths` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `translation` TEXT NOT NULL, `reference` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // A prayer points at a chapter, and its scheduling columns month, day, week_day
                // and rule are all nullable, so any combination of them may be absent for a row.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `prayers` (`id` INTEGER NOT NULL, `book_chapter_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `month` INTEGER, `day` INTEGER, `week_day` INTEGER, `rule` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`book_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_prayers_book_chapter_id` ON `prayers` (`book_chapter_id`)")
                // adhan_audios is created with the identical statement in the user branch as well.
                // Each database keeps its own copy, and each branch of g checks the copy on its
                // own connection.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `adhan_audios` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `order` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `location_countries` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_location_countries_id` ON `location_countries` (`id`)")
                // The location tables form a chain of countries, states, cities and districts.
                // Each child has an index on its parent column and ON DELETE CASCADE, so removing
                // one country removes its states, then their cities, then their districts.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `location_states` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `country_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`country_id`) REFERENCES `location_countries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_location_states_country_id` ON `location_states` (`country_id`)")
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `location_cities` (`id` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`state_id`) REFERENCES `location_states`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_location_cities_state_id` ON `location_cities` (`state_id`)")
                // Only districts carry coordinates. latitude and longitude are NOT NULL REAL, so a
                // district row cannot be stored without both.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `location_districts` (`id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`city_id`) REFERENCES `location_cities`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_location_districts_city_id` ON `location_districts` (`city_id`)")
                // book_content_id is both the primary key and the foreign key, so each content row
                // has at most one segment row, and deleting the content deletes its segment. No
                // separate index is declared for the column, and validateSchema expects an empty
                // index set for this table.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `quran_segments` (`book_content_id` INTEGER NOT NULL, `juz` INTEGER NOT NULL, `hizb` INTEGER NOT NULL, `page` INTEGER NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`book_content_id`), FOREIGN KEY(`book_content_id`) REFERENCES `book_contents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Items form a tree through parentId, which references this same table, and may
                // also point at a chapter through chapterId; both columns are nullable. With
                // foreign keys on, deleting an item deletes every item whose parentId names it,
                // and those in turn. Deleting a chapter deletes the items whose chapterId names
                // it.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `most_used_list_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `icon` TEXT, `image` TEXT, `uuid` TEXT, `parentId` INTEGER, `chapterId` INTEGER, FOREIGN KEY(`chapterId`) REFERENCES `book_chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parentId`) REFERENCES `most_used_list_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The table's only column is also its key, so each jdn value is stored at most
                // once.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `islamic_date_start_month_jdn` (`jdn` INTEGER NOT NULL, PRIMARY KEY(`jdn`))")
                // The key is the pair (data_key, type), so one version row exists per pair.
                // Inserting a pair that already exists fails unless the insert replaces or ignores
                // conflicts.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `data_version` (`data_key` TEXT NOT NULL, `type` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`data_key`, `type`))")
                // room_master_table is created here but is never dropped by b and never checked in
                // g. Its single row therefore outlives a drop of the other tables.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE overwrites the row with id 42, so repeated creation leaves
                // exactly one identity row. The quoted hash must equal the first hash passed by
                // the ObronixDatabase_Impl constructor.
                b0_2.r(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ef0e6edb5a4a58c2a0a472d855f43b1')")
            }

            else -> {
                // The key lists book_id before chapter_id, although the columns are declared the
                // other way round; that is why g numbers chapter_id 2 and book_id 1. A chapter can
                // be stored once per book, and the two separate indexes cover lookups on either
                // column alone.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `favorite_book_chapter` (`chapter_id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `chapter_id`))")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_favorite_book_chapter_chapter_id` ON `favorite_book_chapter` (`chapter_id`)")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_favorite_book_chapter_book_id` ON `favorite_book_chapter` (`book_id`)")
                // Same layout for favorite content rows, except that the key order
                // (book_content_id, book_id) follows the declaration order, so the check numbers
                // them 1 and 2.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `favorite_book_content` (`book_content_id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, PRIMARY KEY(`book_content_id`, `book_id`))")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_favorite_book_content_book_content_id` ON `favorite_book_content` (`book_content_id`)")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_favorite_book_content_book_id` ON `favorite_book_content` (`book_id`)")
                // One count per jdn, which is the whole key. A second insert for the same jdn
                // conflicts with the key instead of adding a row.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `mention_counter` (`jdn` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`jdn`))")
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `adhan_audios` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `order` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // The user copy of book_translation_contents has the same columns as the content
                // copy but no FOREIGN KEY clauses, so nothing in this database ties its rows to
                // translations or content. Its check expects an empty foreign-key set but still
                // expects both indexes.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `book_translation_contents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_translation_id` INTEGER NOT NULL, `book_content_id` INTEGER NOT NULL, `text` TEXT NOT NULL)")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_translation_contents_book_translation_id` ON `book_translation_contents` (`book_translation_id`)")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_book_translation_contents_book_content_id` ON `book_translation_contents` (`book_content_id`)")
                // Despite sharing its name with the content table, this table holds one
                // selected_reciter_id per book_chapter_id. The chapter id is the whole key, so a
                // second row for the same chapter conflicts with the key.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `book_chapter_reciter` (`book_chapter_id` INTEGER NOT NULL, `selected_reciter_id` INTEGER NOT NULL, PRIMARY KEY(`book_chapter_id`))")
                // Theme rows keep screenshots, lightColors and darkColors as single TEXT columns,
                // and nothing here fixes their format. label is the only nullable theme column,
                // which matches the lone false flag among the theme entries in g.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `theme` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `sponsoredPrice` INTEGER NOT NULL, `productId` TEXT NOT NULL, `sponsoredProductId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `screenshots` TEXT NOT NULL, `lightColors` TEXT NOT NULL, `darkColors` TEXT NOT NULL, `label` TEXT, `discount` INTEGER NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`))")
                // A collection lists its themes in the themeIds TEXT column rather than through a
                // link table. No foreign key ties it to theme, so deleting a theme leaves
                // collections unchanged.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `theme_collection` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `sponsoredPrice` INTEGER NOT NULL, `productId` TEXT NOT NULL, `sponsoredProductId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `discount` INTEGER NOT NULL, `order` REAL NOT NULL, `themeIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Keyed by themeId alone, so there is one purchase row per theme. The next table
                // does the same for collections, keyed by collectionId.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `purchased_themes` (`themeId` INTEGER NOT NULL, `productId` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`themeId`))")
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `purchased_theme_collections` (`collectionId` INTEGER NOT NULL, `productId` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`collectionId`))")
                // Keyed by (date, adhanType), so there is one log row per type per date.
                // playedTime is the only nullable column.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `adhan_log` (`date` INTEGER NOT NULL, `adhanType` TEXT NOT NULL, `expectedTime` INTEGER NOT NULL, `playedTime` INTEGER, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`date`, `adhanType`))")
                // Six columns carry DEFAULT 0, so an insert may omit them; every other NOT NULL
                // column has no default and must be supplied. A column added here needs the same
                // type, nullability and default in its j_2 entry in g, or the check reports a
                // mismatch.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `telralor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `telralor_type` TEXT NOT NULL, `from_value` INTEGER NOT NULL, `to_value` INTEGER NOT NULL, `per_day` INTEGER NOT NULL, `current_progress` INTEGER NOT NULL, `start_date_millis` INTEGER NOT NULL, `is_reminder_enabled` INTEGER NOT NULL, `is_fajr_reminder_enabled` INTEGER NOT NULL, `is_dhuhr_reminder_enabled` INTEGER NOT NULL DEFAULT 0, `is_asr_reminder_enabled` INTEGER NOT NULL, `is_maghrib_reminder_enabled` INTEGER NOT NULL, `is_isha_reminder_enabled` INTEGER NOT NULL, `fajr_reminder_minutes` INTEGER NOT NULL, `dhuhr_reminder_minutes` INTEGER NOT NULL DEFAULT 0, `asr_reminder_minutes` INTEGER NOT NULL, `maghrib_reminder_minutes` INTEGER NOT NULL, `isha_reminder_minutes` INTEGER NOT NULL, `start_page` INTEGER NOT NULL DEFAULT 0, `total_pages` INTEGER NOT NULL DEFAULT 0, `last_read_content_id` INTEGER NOT NULL DEFAULT 0, `end_date_millis` INTEGER NOT NULL DEFAULT 0, `is_active` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)")
                // FTS4 treats the declared column types and constraints as plain text, so INTEGER
                // NOT NULL is not enforced here. That is why g checks these virtual tables through
                // h_2 using column names and the full CREATE string. The string given to h_2 there
                // is this same statement, and both have to change together.
                b0_2.r(connection, "CREATE VIRTUAL TABLE IF NOT EXISTS `search_book_chapters` USING FTS4(`parent_chapter_id` INTEGER, `book_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` REAL NOT NULL)")
                // Searchable content keeps book_chapter_id, text and order. No key links it to
                // chapters, and FTS4 supplies its own rowid for each row.
                b0_2.r(connection, "CREATE VIRTUAL TABLE IF NOT EXISTS `searchable_book_contents` USING FTS4(`book_chapter_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `order` REAL NOT NULL)")
                // This table carries both translation_id and book_translator_id alongside
                // book_content_id and text. As with the other two, its check in g repeats this
                // exact CREATE string.
                b0_2.r(connection, "CREATE VIRTUAL TABLE IF NOT EXISTS `searchable_book_translation_contents` USING FTS4(`translation_id` INTEGER NOT NULL, `book_translator_id` INTEGER NOT NULL, `book_content_id` INTEGER NOT NULL, `text` TEXT NOT NULL)")
                // Keyed by (data_key, content_type). normalizationLogicVersion is a second
                // required version number kept next to version, with no default for either.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `search_data_version` (`data_key` TEXT NOT NULL, `content_type` TEXT NOT NULL, `version` INTEGER NOT NULL, `normalizationLogicVersion` INTEGER NOT NULL, PRIMARY KEY(`data_key`, `content_type`))")
                // telralor_id is indexed but has no foreign key to telralor. Deleting a telralor row does
                // not remove its reminders.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `telralor_reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `telralor_id` INTEGER NOT NULL, `time_millis` INTEGER NOT NULL, `title` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)")
                b0_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_telralor_reminders_telralor_id` ON `telralor_reminders` (`telralor_id`)")
                // Keyed by (book_id, search_query), so the same query in the same book is one row.
                // Recording it again conflicts with the key unless the insert replaces the row,
                // which would store the new searched_at.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS `recent_searches` (`book_id` INTEGER NOT NULL, `search_query` TEXT NOT NULL, `searched_at` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `search_query`))")
                // Same identity row as the content schema, but it holds the user-schema hash. It
                // must equal the first hash passed by the ObronixUserDatabase_Impl constructor.
                b0_2.r(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                b0_2.r(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b16871f142bb9aebfad7e95954b57bc4')")
            }
        }
    }

    /**
     * Drops every table that a creates for the same variant, and no others; indexes go with their
     * tables. IF EXISTS lets this run on a database where some or all of these tables are absent.
     * room_master_table is left in place in both branches, so a later run of a overwrites its
     * identity row rather than adding one.
     */
    override fun b(connection: a_2) {
        when (variant) {
            VARIANT_DATABASE -> {
                // Content tables are dropped parents first, books before book_chapters and
                // book_contents. When foreign keys are enabled on the connection, SQLite performs
                // an implicit delete before dropping a table, and that delete is subject to the
                // cascade clauses of the child tables dropped a few lines later.
                b0_2.r(connection, "DROP TABLE IF EXISTS `books`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `book_chapters`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `book_contents`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `reciters`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `book_reciter`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `book_chapter_reciter`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `book_chapter_reciter_timing`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `book_translations`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `book_translation_contents`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `events`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `hadiths`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `prayers`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `adhan_audios`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `location_countries`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `location_states`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `location_cities`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `location_districts`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `quran_segments`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `most_used_list_items`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `islamic_date_start_month_jdn`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `data_version`")
            }

            else -> {
                // These user tables hold user-owned data such as favorites, purchases, telralor
                // progress and logs. Running this branch deletes all of it.
                b0_2.r(connection, "DROP TABLE IF EXISTS `favorite_book_chapter`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `favorite_book_content`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `mention_counter`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `adhan_audios`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `book_translation_contents`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `book_chapter_reciter`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `theme`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `theme_collection`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `purchased_themes`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `purchased_theme_collections`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `adhan_log`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `telralor`")
                // The three FTS4 virtual tables are dropped like ordinary tables. Dropping a
                // virtual table also removes the shadow tables FTS4 keeps for it.
                b0_2.r(connection, "DROP TABLE IF EXISTS `search_book_chapters`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `searchable_book_contents`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `searchable_book_translation_contents`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `search_data_version`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `telralor_reminders`")
                b0_2.r(connection, "DROP TABLE IF EXISTS `recent_searches`")
            }
        }
    }

    /**
     * Left empty, so nothing runs here for either schema.
     */
    override fun c(connection: a_2) {
        // Do Nothing
    }

    /**
     * Prepares an opened connection. The content branch first turns on foreign-key enforcement;
     * then each branch casts database to its concrete class and passes the connection to that
     * class's initInvalidationTracker. The casts rely on the constructors pairing variant with
     * database type, and a delegate whose pairing broke would throw ClassCastException here.
     */
    override fun d(connection: a_2) {
        when (variant) {
            VARIANT_DATABASE -> {
                b0_2.r(connection, "PRAGMA foreign_keys = ON")
                (database as ObronixDatabase_Impl).initInvalidationTracker(connection)
            }

            else -> {
                (database as ObronixUserDatabase_Impl).initInvalidationTracker(connection)
            }
        }
    }

    /**
     * Left empty for both variants.
     */
    override fun e(connection: a_2) {
        // Do Nothing
    }

    /**
     * Does not test variant: both schemas pass the connection to Room's dropFtsSyncTriggers. Only
     * the user schema creates FTS4 tables.
     */
    override fun f(connection: a_2) {
        androidx.room.util.dropFtsSyncTriggers(connection)
    }

    /**
     * Returns a d0_2 whose flag is true only when every table of the chosen schema matches its
     * expected description. Tables are checked one at a time, and the first mismatch returns false
     * with a message naming the table, its entity class, and the expected and found descriptions.
     * Later tables are then not examined. The content schema's checks live in validateSchema; the
     * user schema's follow inline.
     */
    override fun g(connection: a_2): d0_2 {
        return when (variant) {
            VARIANT_DATABASE -> {
                validateSchema(connection)
            }

            else -> {
                // In every j_2 in this method and in validateSchema, the first number equals the
                // column's place in the PRIMARY KEY clause, or 0 when the column is not in the
                // key. The strings give the name and the declared type, the fifth value is the
                // DEFAULT text or null, and the boolean is true exactly for NOT NULL columns.
                // Example: favorite_book_chapter's key is (book_id, chapter_id), so chapter_id
                // gets 2 here and book_id gets 1.
                val _columnsFavoriteBookChapter: MutableMap<String, j_2> = LinkedHashMap()
                _columnsFavoriteBookChapter.put(
                    "chapter_id",
                    j_2(2, 1, "chapter_id", "INTEGER", null, true)
                )
                _columnsFavoriteBookChapter.put(
                    "book_id",
                    j_2(1, 1, "book_id", "INTEGER", null, true)
                )
                // No foreign keys are expected because the CREATE statement declares none. An
                // empty set is still built and passed, so the comparison covers foreign keys as
                // well.
                val _foreignKeysFavoriteBookChapter: MutableSet<k> = LinkedHashSet()
                val _indicesFavoriteBookChapter: MutableSet<l_2> = LinkedHashSet()
                // Each l_2 gives the index name, false, the indexed columns and their sort order.
                // The false matches the fact that none of the CREATE INDEX statements in a is
                // UNIQUE. Index names must equal those in the CREATE INDEX statements exactly.
                _indicesFavoriteBookChapter.add(
                    l_2(
                        "index_favorite_book_chapter_chapter_id",
                        false,
                        listOf("chapter_id"),
                        listOf("ASC")
                    )
                )
                _indicesFavoriteBookChapter.add(
                    l_2(
                        "index_favorite_book_chapter_book_id",
                        false,
                        listOf("book_id"),
                        listOf("ASC")
                    )
                )
                // m_2 bundles the table name, columns, foreign keys and indices into the expected
                // description for the comparison below.
                val _infoFavoriteBookChapter: m_2 = m_2(
                    "favorite_book_chapter",
                    _columnsFavoriteBookChapter,
                    _foreignKeysFavoriteBookChapter,
                    _indicesFavoriteBookChapter
                )
                // The description to compare against comes from i_2.r for the same connection and
                // table name; its text is what the message prints after Found:.
                val _existingFavoriteBookChapter: m_2 =
                    i_2.r(connection, "favorite_book_chapter")
                // A mismatch returns at once. The message starts with the table name and the
                // entity class in parentheses, then prints both descriptions after Expected: and
                // Found:. Those two blocks are the text to compare when the check fails after a
                // schema edit.
                if (!_infoFavoriteBookChapter.equals(_existingFavoriteBookChapter)) {
                    return d0_2(
                        false,
                        "favorite_book_chapter(ir.obronix.android.core.database.model.FavoriteBookChapterEntity).\n" +
                                " Expected:\n" + _infoFavoriteBookChapter + "\n" +
                                " Found:\n" + _existingFavoriteBookChapter
                    )
                }
                // This key is (book_content_id, book_id), in declaration order, so the numbers are
                // 1 then 2, the reverse of the favorite_book_chapter entries above.
                val _columnsFavoriteBookContent: MutableMap<String, j_2> = LinkedHashMap()
                _columnsFavoriteBookContent.put(
                    "book_content_id",
                    j_2(1, 1, "book_content_id", "INTEGER", null, true)
                )
                _columnsFavoriteBookContent.put(
                    "book_id",
                    j_2(2, 1, "book_id", "INTEGER", null, true)
                )
                val _foreignKeysFavoriteBookContent: MutableSet<k> = LinkedHashSet()
                val _indicesFavoriteBookContent: MutableSet<l_2> = LinkedHashSet()
                _indicesFavoriteBookContent.add(
                    l_2(
                        "index_favorite_book_content_book_content_id",
                        false,
                        listOf("book_content_id"),
                        listOf("ASC")
                    )
                )
                _indicesFavoriteBookContent.add(
                    l_2(
                        "index_favorite_book_content_book_id",
                        false,
                        listOf("book_id"),
                        listOf("ASC")
                    )
                )
                val _infoFavoriteBookContent: m_2 = m_2(
                    "favorite_book_content",
                    _columnsFavoriteBookContent,
                    _foreignKeysFavoriteBookContent,
                    _indicesFavoriteBookContent
                )
                val _existingFavoriteBookContent: m_2 =
                    i_2.r(connection, "favorite_book_content")
                if (!_infoFavoriteBookContent.equals(_existingFavoriteBookContent)) {
                    return d0_2(
                        false,
                        "favorite_book_content(ir.obronix.android.core.database.model.FavoriteBookContentEntity).\n" +
                                " Expected:\n" + _infoFavoriteBookContent + "\n" +
                                " Found:\n" + _existingFavoriteBookContent
                    )
                }
                val _columnsMentionCounter: MutableMap<String, j_2> = LinkedHashMap()
                // jdn is the whole primary key, so it gets 1 and count gets 0; neither column has
                // a default.
                _columnsMentionCounter.put("jdn", j_2(1, 1, "jdn", "INTEGER", null, true))
                _columnsMentionCounter.put(
                    "count",
                    j_2(0, 1, "count", "INTEGER", null, true)
                )
                val _foreignKeysMentionCounter: MutableSet<k> = LinkedHashSet()
                val _indicesMentionCounter: MutableSet<l_2> = LinkedHashSet()
                val _infoMentionCounter: m_2 = m_2(
                    "mention_counter",
                    _columnsMentionCounter,
                    _foreignKeysMentionCounter,
                    _indicesMentionCounter
                )
                val _existingMentionCounter: m_2 = i_2.r(connection, "mention_counter")
                if (!_infoMentionCounter.equals(_existingMentionCounter)) {
                    return d0_2(
                        false,
                        "mention_counter(ir.obronix.android.core.database.model.MentionCounterEntity).\n" +
                                " Expected:\n" + _infoMentionCounter + "\n" +
                                " Found:\n" + _existingMentionCounter
                    )
                }
                // These entries are identical to the adhan_audios entries in validateSchema,
                // matching the identical CREATE statement in both branches of a.
                val _columnsAdhanAudios: MutableMap<String, j_2> = LinkedHashMap()
                _columnsAdhanAudios.put("id", j_2(1, 1, "id", "INTEGER", null, true))
                _columnsAdhanAudios.put("name", j_2(0, 1, "name", "TEXT", null, true))
                _columnsAdhanAudios.put("path", j_2(0, 1, "path", "TEXT", null, true))
                _columnsAdhanAudios.put(
                    "duration",
                    j_2(0, 1, "duration", "INTEGER", null, true)
                )
                _columnsAdhanAudios.put("order", j_2(0, 1, "order", "REAL", null, true))
                _columnsAdhanAudios.put("type", j_2(0, 1, "type", "TEXT", null, true))
                val _foreignKeysAdhanAudios: MutableSet<k> = LinkedHashSet()
                val _indicesAdhanAudios: MutableSet<l_2> = LinkedHashSet()
                val _infoAdhanAudios: m_2 = m_2(
                    "adhan_audios",
                    _columnsAdhanAudios,
                    _foreignKeysAdhanAudios,
                    _indicesAdhanAudios
                )
                val _existingAdhanAudios: m_2 = i_2.r(connection, "adhan_audios")
                if (!_infoAdhanAudios.equals(_existingAdhanAudios)) {
                    return d0_2(
                        false,
                        "adhan_audios(ir.obronix.android.core.database.model.AdhanAudioEntity).\n" +
                                " Expected:\n" + _infoAdhanAudios + "\n" +
                                " Found:\n" + _existingAdhanAudios
                    )
                }
                // These columns match the content schema's book_translation_contents, but the
                // foreign-key set below stays empty. The failure message names
                // UserBookTranslationContentsEntity rather than the content entity.
                val _columnsBookTranslationContents: MutableMap<String, j_2> = LinkedHashMap()
                _columnsBookTranslationContents.put(
                    "id",
                    j_2(1, 1, "id", "INTEGER", null, true)
                )
                _columnsBookTranslationContents.put(
                    "book_translation_id",
                    j_2(0, 1, "book_translation_id", "INTEGER", null, true)
                )
                _columnsBookTranslationContents.put(
                    "book_content_id",
                    j_2(0, 1, "book_content_id", "INTEGER", null, true)
                )
                _columnsBookTranslationContents.put(
                    "text",
                    j_2(0, 1, "text", "TEXT", null, true)
                )
                val _foreignKeysBookTranslationContents: MutableSet<k> = LinkedHashSet()
                val _indicesBookTranslationContents: MutableSet<l_2> = LinkedHashSet()
                _indicesBookTranslationContents.add(
                    l_2(
                        "index_book_translation_contents_book_translation_id",
                        false,
                        listOf("book_translation_id"),
                        listOf("ASC")
                    )
                )
                _indicesBookTranslationContents.add(
                    l_2(
                        "index_book_translation_contents_book_content_id",
                        false,
                        listOf("book_content_id"),
                        listOf("ASC")
                    )
                )
                val _infoBookTranslationContents: m_2 = m_2(
                    "book_translation_contents",
                    _columnsBookTranslationContents,
                    _foreignKeysBookTranslationContents,
                    _indicesBookTranslationContents
                )
                val _existingBookTranslationContents: m_2 =
                    i_2.r(connection, "book_translation_contents")
                if (!_infoBookTranslationContents.equals(_existingBookTranslationContents)) {
                    return d0_2(
                        false,
                        "book_translation_contents(ir.obronix.android.core.database.model.UserBookTranslationContentsEntity).\n" +
                                " Expected:\n" + _infoBookTranslationContents + "\n" +
                                " Found:\n" + _existingBookTranslationContents
                    )
                }
                // These variables describe the user table book_chapter_reciter, with
                // book_chapter_id as the sole key and selected_reciter_id. The content table of
                // the same name is checked separately against its own columns in validateSchema.
                val _columnsBookChapterSelectedReciter: MutableMap<String, j_2> = LinkedHashMap()
                _columnsBookChapterSelectedReciter.put(
                    "book_chapter_id",
                    j_2(
                        1,
                        1,
                        "book_chapter_id",
                        "INTEGER",
                        null,
                        true
                    )
                )
                _columnsBookChapterSelectedReciter.put(
                    "selected_reciter_id",
                    j_2(
                        0,
                        1,
                        "selected_reciter_id",
                        "INTEGER",
                        null,
                        true
                    )
                )
                val _foreignKeysBookChapterSelectedReciter: MutableSet<k> = LinkedHashSet()
                val _indicesBookChapterSelectedReciter: MutableSet<l_2> = LinkedHashSet()
                val _infoBookChapterSelectedReciter: m_2 = m_2(
                    "book_chapter_reciter",
                    _columnsBookChapterSelectedReciter,
                    _foreignKeysBookChapterSelectedReciter,
                    _indicesBookChapterSelectedReciter
                )
                val _existingBookChapterSelectedReciter: m_2 =
                    i_2.r(connection, "book_chapter_reciter")
                if (!_infoBookChapterSelectedReciter.equals(_existingBookChapterSelectedReciter)) {
                    return d0_2(
                        false,
                        "book_chapter_reciter(ir.obronix.android.core.database.model.BookChapterSelectedReciterEntity).\n" +
                                " Expected:\n" + _infoBookChapterSelectedReciter + "\n" +
                                " Found:\n" + _existingBookChapterSelectedReciter
                    )
                }
                // Twelve of the thirteen theme columns are NOT NULL with no default, so their
                // flags are true. id alone is numbered 1 as the key, and order is REAL like the
                // other ordering columns.
                val _columnsTheme: MutableMap<String, j_2> = LinkedHashMap()
                _columnsTheme.put("id", j_2(1, 1, "id", "INTEGER", null, true))
                _columnsTheme.put("name", j_2(0, 1, "name", "TEXT", null, true))
                _columnsTheme.put("price", j_2(0, 1, "price", "INTEGER", null, true))
                _columnsTheme.put(
                    "sponsoredPrice",
                    j_2(0, 1, "sponsoredPrice", "INTEGER", null, true)
                )
                _columnsTheme.put("productId", j_2(0, 1, "productId", "TEXT", null, true))
                _columnsTheme.put(
                    "sponsoredProductId",
                    j_2(0, 1, "sponsoredProductId", "TEXT", null, true)
                )
                _columnsTheme.put("thumbnail", j_2(0, 1, "thumbnail", "TEXT", null, true))
                _columnsTheme.put(
                    "screenshots",
                    j_2(0, 1, "screenshots", "TEXT", null, true)
                )
                _columnsTheme.put(
                    "lightColors",
                    j_2(0, 1, "lightColors", "TEXT", null, true)
                )
                _columnsTheme.put(
                    "darkColors",
                    j_2(0, 1, "darkColors", "TEXT", null, true)
                )
                _columnsTheme.put("label", j_2(0, 1, "label", "TEXT", null, false))
                _columnsTheme.put("discount", j_2(0, 1, "discount", "INTEGER", null, true))
                _columnsTheme.put("order", j_2(0, 1, "order", "REAL", null, true))
                val _foreignKeysTheme: MutableSet<k> = LinkedHashSet()
                val _indicesTheme: MutableSet<l_2> = LinkedHashSet()
                val _infoTheme: m_2 =
                    m_2("theme", _columnsTheme, _foreignKeysTheme, _indicesTheme)
                val _existingTheme: m_2 = i_2.r(connection, "theme")
                if (!_infoTheme.equals(_existingTheme)) {
                    return d0_2(
                        false,
                        "theme(ir.obronix.android.core.database.model.ThemeEntity).\n" +
                                " Expected:\n" + _infoTheme + "\n" +
                                " Found:\n" + _existingTheme
                    )
                }
                // Ten columns, all NOT NULL with no default. themeIds is checked only as a TEXT
                // column, so what the string lists is not inspected by this check.
                val _columnsThemeCollection: MutableMap<String, j_2> = LinkedHashMap()
                _columnsThemeCollection.put("id", j_2(1, 1, "id", "INTEGER", null, true))
                _columnsThemeCollection.put("name", j_2(0, 1, "name", "TEXT", null, true))
                _columnsThemeCollection.put("price", j_2(0, 1, "price", "INTEGER", null, true))
                _columnsThemeCollection.put(
                    "sponsoredPrice",
                    j_2(0, 1, "sponsoredPrice", "INTEGER", null, true)
                )
                _columnsThemeCollection.put(
                    "productId",
                    j_2(0, 1, "productId", "TEXT", null, true)
                )
                _columnsThemeCollection.put(
                    "sponsoredProductId",
                    j_2(0, 1, "sponsoredProductId", "TEXT", null, true)
                )
                _columnsThemeCollection.put(
                    "thumbnail",
                    j_2(0, 1, "thumbnail", "TEXT", null, true)
                )
                _columnsThemeCollection.put(
                    "discount",
                    j_2(0, 1, "discount", "INTEGER", null, true)
                )
                _columnsThemeCollection.put("order", j_2(0, 1, "order", "REAL", null, true))
                _columnsThemeCollection.put(
                    "themeIds",
                    j_2(0, 1, "themeIds", "TEXT", null, true)
                )
                val _foreignKeysThemeCollection: MutableSet<k> = LinkedHashSet()
                val _indicesThemeCollection: MutableSet<l_2> = LinkedHashSet()
                val _infoThemeCollection: m_2 = m_2(
                    "theme_collection",
                    _columnsThemeCollection,
                    _foreignKeysThemeCollection,
                    _indicesThemeCollection
                )
                val _existingThemeCollection: m_2 = i_2.r(connection, "theme_collection")
                if (!_infoThemeCollection.equals(_existingThemeCollection)) {
                    return d0_2(
                        false,
                        "theme_collection(ir.obronix.android.core.database.model.ThemeCollectionEntity).\n" +
                                " Expected:\n" + _infoThemeCollection + "\n" +
                                " Found:\n" + _existingThemeCollection
                    )
                }
                // One purchase row per themeId, the single key column, with productId and token
                // both required.
                val _columnsPurchasedThemes: MutableMap<String, j_2> = LinkedHashMap()
                _columnsPurchasedThemes.put("themeId", j_2(1, 1, "themeId", "INTEGER", null, true))
                _columnsPurchasedThemes.put("productId", j_2(0, 1, "productId", "TEXT", null, true))
                _columnsPurchasedThemes.put("token", j_2(0, 1, "token", "TEXT", null, true))
                val _foreignKeysPurchasedThemes: MutableSet<k> = LinkedHashSet()
                val _indicesPurchasedThemes: MutableSet<l_2> = LinkedHashSet()
                val _infoPurchasedThemes: m_2 = m_2(
                    "purchased_themes",
                    _columnsPurchasedThemes,
                    _foreignKeysPurchasedThemes,
                    _indicesPurchasedThemes
                )
                val _existingPurchasedThemes: m_2 = i_2.r(connection, "purchased_themes")
                if (!_infoPurchasedThemes.equals(_existingPurchasedThemes)) {
                    return d0_2(
                        false,
                        "purchased_themes(ir.obronix.android.core.database.model.PurchasedThemeEntity).\n" +
                                " Expected:\n" + _infoPurchasedThemes + "\n" +
                                " Found:\n" + _existingPurchasedThemes
                    )
                }
                // Same shape as purchased_themes, keyed by collectionId instead of themeId.
                val _columnsPurchasedThemeCollections: MutableMap<String, j_2> = LinkedHashMap()
                _columnsPurchasedThemeCollections.put(
                    "collectionId",
                    j_2(1, 1, "collectionId", "INTEGER", null, true)
                )
                _columnsPurchasedThemeCollections.put(
                    "productId",
                    j_2(0, 1, "productId", "TEXT", null, true)
                )
                _columnsPurchasedThemeCollections.put(
                    "token",
                    j_2(0, 1, "token", "TEXT", null, true)
                )
                val _foreignKeysPurchasedThemeCollections: MutableSet<k> = LinkedHashSet()
                val _indicesPurchasedThemeCollections: MutableSet<l_2> = LinkedHashSet()
                val _infoPurchasedThemeCollections: m_2 = m_2(
                    "purchased_theme_collections",
                    _columnsPurchasedThemeCollections,
                    _foreignKeysPurchasedThemeCollections,
                    _indicesPurchasedThemeCollections
                )
                val _existingPurchasedThemeCollections: m_2 =
                    i_2.r(connection, "purchased_theme_collections")
                if (!_infoPurchasedThemeCollections.equals(_existingPurchasedThemeCollections)) {
                    return d0_2(
                        false,
                        "purchased_theme_collections(ir.obronix.android.core.database.model.PurchasedThemeCollectionEntity).\n" +
                                " Expected:\n" + _infoPurchasedThemeCollections + "\n" +
                                " Found:\n" + _existingPurchasedThemeCollections
                    )
                }
                // The key is (date, adhanType), so date gets 1 and adhanType gets 2. date is
                // INTEGER, while adhanType is TEXT.
                val _columnsAdhanLog: MutableMap<String, j_2> = LinkedHashMap()
                _columnsAdhanLog.put("date", j_2(1, 1, "date", "INTEGER", null, true))
                _columnsAdhanLog.put("adhanType", j_2(2, 1, "adhanType", "TEXT", null, true))
                _columnsAdhanLog.put(
                    "expectedTime",
                    j_2(0, 1, "expectedTime", "INTEGER", null, true)
                )
                // playedTime is the one nullable column in adhan_log, so its flag is false.
                _columnsAdhanLog.put(
                    "playedTime",
                    j_2(0, 1, "playedTime", "INTEGER", null, false)
                )
                _columnsAdhanLog.put(
                    "isSynced",
                    j_2(0, 1, "isSynced", "INTEGER", null, true)
                )
                val _foreignKeysAdhanLog: MutableSet<k> = LinkedHashSet()
                val _indicesAdhanLog: MutableSet<l_2> = LinkedHashSet()
                val _infoAdhanLog: m_2 =
                    m_2("adhan_log", _columnsAdhanLog, _foreignKeysAdhanLog, _indicesAdhanLog)
                val _existingAdhanLog: m_2 = i_2.r(connection, "adhan_log")
                if (!_infoAdhanLog.equals(_existingAdhanLog)) {
                    return d0_2(
                        false,
                        "adhan_log(ir.obronix.android.core.database.model.AdhanLogEntity).\n" +
                                " Expected:\n" + _infoAdhanLog + "\n" +
                                " Found:\n" + _existingAdhanLog
                    )
                }
                // Telralor has twenty-six columns, and each entry below must match the CREATE
                // statement in a in type, nullability and default. Only id, the AUTOINCREMENT key,
                // gets 1.
                val _columnsTelralor: MutableMap<String, j_2> = LinkedHashMap()
                _columnsTelralor.put("id", j_2(1, 1, "id", "INTEGER", null, true))
                _columnsTelralor.put("name", j_2(0, 1, "name", "TEXT", null, true))
                _columnsTelralor.put("telralor_type", j_2(0, 1, "telralor_type", "TEXT", null, true))
                _columnsTelralor.put("from_value", j_2(0, 1, "from_value", "INTEGER", null, true))
                _columnsTelralor.put("to_value", j_2(0, 1, "to_value", "INTEGER", null, true))
                _columnsTelralor.put("per_day", j_2(0, 1, "per_day", "INTEGER", null, true))
                _columnsTelralor.put(
                    "current_progress",
                    j_2(0, 1, "current_progress", "INTEGER", null, true)
                )
                _columnsTelralor.put(
                    "start_date_millis",
                    j_2(0, 1, "start_date_millis", "INTEGER", null, true)
                )
                _columnsTelralor.put(
                    "is_reminder_enabled",
                    j_2(0, 1, "is_reminder_enabled", "INTEGER", null, true)
                )
                _columnsTelralor.put(
                    "is_fajr_reminder_enabled",
                    j_2(0, 1, "is_fajr_reminder_enabled", "INTEGER", null, true)
                )
                // Only the dhuhr flag and minutes, start_page, total_pages, last_read_content_id
                // and end_date_millis expect the default "0". Every other telralor column expects
                // none, matching line 111.
                _columnsTelralor.put(
                    "is_dhuhr_reminder_enabled",
                    j_2(0, 1, "is_dhuhr_reminder_enabled", "INTEGER", "0", true)
                )
                _columnsTelralor.put(
                    "is_asr_reminder_enabled",
                    j_2(0, 1, "is_asr_reminder_enabled", "INTEGER", null, true)
                )
                _columnsTelralor.put(
                    "is_maghrib_reminder_enabled",
                    j_2(0, 1, "is_maghrib_reminder_enabled", "INTEGER", null, true)
                )
                _columnsTelralor.put(
                    "is_isha_reminder_enabled",
                    j_2(0, 1, "is_isha_reminder_enabled", "INTEGER", null, true)
                )
                _columnsTelralor.put(
                    "fajr_reminder_minutes",
                    j_2(0, 1, "fajr_reminder_minutes", "INTEGER", null, true)
                )
                // Written as "0" without quotes because the CREATE statement says DEFAULT 0.
                // book_translations in the content schema says DEFAULT '0' and is checked with
                // "'0'".
                _columnsTelralor.put(
                    "dhuhr_reminder_minutes",
                    j_2(0, 1, "dhuhr_reminder_minutes", "INTEGER", "0", true)
                )
                _columnsTelralor.put(
                    "asr_reminder_minutes",
                    j_2(0, 1, "asr_reminder_minutes", "INTEGER", null, true)
                )
                _columnsTelralor.put(
                    "maghrib_reminder_minutes",
                    j_2(0, 1, "maghrib_reminder_minutes", "INTEGER", null, true)
                )
                _columnsTelralor.put(
                    "isha_reminder_minutes",
                    j_2(0, 1, "isha_reminder_minutes", "INTEGER", null, true)
                )
                _columnsTelralor.put(
                    "start_page",
                    j_2(0, 1, "start_page", "INTEGER", "0", true)
                )
                _columnsTelralor.put(
                    "total_pages",
                    j_2(0, 1, "total_pages", "INTEGER", "0", true)
                )
                _columnsTelralor.put(
                    "last_read_content_id",
                    j_2(0, 1, "last_read_content_id", "INTEGER", "0", true)
                )
                _columnsTelralor.put(
                    "end_date_millis",
                    j_2(0, 1, "end_date_millis", "INTEGER", "0", true)
                )
                _columnsTelralor.put(
                    "is_active",
                    j_2(0, 1, "is_active", "INTEGER", null, true)
                )
                _columnsTelralor.put(
                    "is_completed",
                    j_2(0, 1, "is_completed", "INTEGER", null, true)
                )
                _columnsTelralor.put(
                    "created_at",
                    j_2(0, 1, "created_at", "INTEGER", null, true)
                )
                // Both sets are empty: telralor declares no foreign keys and a creates no index on
                // it.
                val _foreignKeysTelralor: MutableSet<k> = LinkedHashSet()
                val _indicesTelralor: MutableSet<l_2> = LinkedHashSet()
                val _infoTelralor: m_2 =
                    m_2("telralor", _columnsTelralor, _foreignKeysTelralor, _indicesTelralor)
                val _existingTelralor: m_2 = i_2.r(connection, "telralor")
                if (!_infoTelralor.equals(_existingTelralor)) {
                    return d0_2(
                        false,
                        "telralor(ir.obronix.android.core.database.model.TelralorEntity).\n" +
                                " Expected:\n" + _infoTelralor + "\n" +
                                " Found:\n" + _existingTelralor
                    )
                }
                // FTS4 tables are checked with h_2 instead of m_2: the expected name, the set of
                // column names and the exact CREATE text. These are compared with what c_2.g0
                // returns for the same name. Column types are not compared separately; they appear
                // only inside the CREATE string.
                val _infoSearchBookChapters: h_2 =
                    h_2(
                        "search_book_chapters",
                        setOf("parent_chapter_id", "book_id", "name", "order"),
                        "CREATE VIRTUAL TABLE IF NOT EXISTS `search_book_chapters` USING FTS4(`parent_chapter_id` INTEGER, `book_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` REAL NOT NULL)"
                    )
                val _existingSearchBookChapters: h_2 =
                    c_2.g0(connection, "search_book_chapters")
                if (!_infoSearchBookChapters.equals(_existingSearchBookChapters)) {
                    return d0_2(
                        false,
                        "search_book_chapters(ir.obronix.android.core.database.model.SearchBookChapterEntity).\n" +
                                " Expected:\n" + _infoSearchBookChapters + "\n" +
                                " Found:\n" + _existingSearchBookChapters
                    )
                }
                // The set has the three names used in the CREATE statement of a. A Kotlin set
                // ignores the listed order, while the CREATE string keeps it.
                val _infoSearchableBookContents: h_2 =
                    h_2(
                        "searchable_book_contents",
                        setOf("book_chapter_id", "text", "order"),
                        "CREATE VIRTUAL TABLE IF NOT EXISTS `searchable_book_contents` USING FTS4(`book_chapter_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `order` REAL NOT NULL)"
                    )
                val _existingSearchableBookContents: h_2 =
                    c_2.g0(connection, "searchable_book_contents")
                if (!_infoSearchableBookContents.equals(_existingSearchableBookContents)) {
                    return d0_2(
                        false,
                        "searchable_book_contents(ir.obronix.android.core.database.model.SearchableBookContentEntity).\n" +
                                " Expected:\n" + _infoSearchableBookContents + "\n" +
                                " Found:\n" + _existingSearchableBookContents
                    )
                }
                // The four names include both translation_id and book_translator_id. Editing
                // either one here needs the same edit in the CREATE string beside it and in the
                // statement in a.
                val _infoSearchableBookTranslationContents: h_2 =
                    h_2(
                        "searchable_book_translation_contents",
                        setOf("translation_id", "book_translator_id", "book_content_id", "text"),
                        "CREATE VIRTUAL TABLE IF NOT EXISTS `searchable_book_translation_contents` USING FTS4(`translation_id` INTEGER NOT NULL, `book_translator_id` INTEGER NOT NULL, `book_content_id` INTEGER NOT NULL, `text` TEXT NOT NULL)"
                    )
                val _existingSearchableBookTranslationContents: h_2 =
                    c_2.g0(connection, "searchable_book_translation_contents")
                if (!_infoSearchableBookTranslationContents.equals(
                        _existingSearchableBookTranslationContents
                    )
                ) {
                    return d0_2(
                        false,
                        "searchable_book_translation_contents(ir.obronix.android.core.database.model.SearchableTranslationContentsEntity).\n" +
                                " Expected:\n" + _infoSearchableBookTranslationContents + "\n" +
                                " Found:\n" + _existingSearchableBookTranslationContents
                    )
                }
                // data_key and content_type form the key, numbered 1 and 2. Both version columns
                // are required integers with no default.
                val _columnsSearchDataVersion: MutableMap<String, j_2> = LinkedHashMap()
                _columnsSearchDataVersion.put(
                    "data_key",
                    j_2(1, 1, "data_key", "TEXT", null, true)
                )
                _columnsSearchDataVersion.put(
                    "content_type",
                    j_2(2, 1, "content_type", "TEXT", null, true)
                )
                _columnsSearchDataVersion.put(
                    "version",
                    j_2(0, 1, "version", "INTEGER", null, true)
                )
                _columnsSearchDataVersion.put(
                    "normalizationLogicVersion",
                    j_2(0, 1, "normalizationLogicVersion", "INTEGER", null, true)
                )
                val _foreignKeysSearchDataVersion: MutableSet<k> = LinkedHashSet()
                val _indicesSearchDataVersion: MutableSet<l_2> = LinkedHashSet()
                val _infoSearchDataVersion: m_2 = m_2(
                    "search_data_version",
                    _columnsSearchDataVersion,
                    _foreignKeysSearchDataVersion,
                    _indicesSearchDataVersion
                )
                val _existingSearchDataVersion: m_2 =
                    i_2.r(connection, "search_data_version")
                if (!_infoSearchDataVersion.equals(_existingSearchDataVersion)) {
                    return d0_2(
                        false,
                        "search_data_version(ir.obronix.android.core.database.model.SearchDataVersionEntity).\n" +
                                " Expected:\n" + _infoSearchDataVersion + "\n" +
                                " Found:\n" + _existingSearchDataVersion
                    )
                }
                // Six required columns, with id as the AUTOINCREMENT key and no defaults.
                // time_millis and created_at are INTEGER, like the other millisecond columns.
                val _columnsTelralorReminders: MutableMap<String, j_2> = LinkedHashMap()
                _columnsTelralorReminders.put("id", j_2(1, 1, "id", "INTEGER", null, true))
                _columnsTelralorReminders.put(
                    "telralor_id",
                    j_2(0, 1, "telralor_id", "INTEGER", null, true)
                )
                _columnsTelralorReminders.put(
                    "time_millis",
                    j_2(0, 1, "time_millis", "INTEGER", null, true)
                )
                _columnsTelralorReminders.put("title", j_2(0, 1, "title", "TEXT", null, true))
                _columnsTelralorReminders.put(
                    "enabled",
                    j_2(0, 1, "enabled", "INTEGER", null, true)
                )
                _columnsTelralorReminders.put(
                    "created_at",
                    j_2(0, 1, "created_at", "INTEGER", null, true)
                )
                val _foreignKeysTelralorReminders: MutableSet<k> = LinkedHashSet()
                val _indicesTelralorReminders: MutableSet<l_2> = LinkedHashSet()
                // The only index on telralor_reminders. It matches line 117, and the foreign-key set
                // stays empty because the table declares none.
                _indicesTelralorReminders.add(
                    l_2(
                        "index_telralor_reminders_telralor_id",
                        false,
                        listOf("telralor_id"),
                        listOf("ASC")
                    )
                )
                val _infoTelralorReminders: m_2 = m_2(
                    "telralor_reminders",
                    _columnsTelralorReminders,
                    _foreignKeysTelralorReminders,
                    _indicesTelralorReminders
                )
                val _existingTelralorReminders: m_2 = i_2.r(connection, "telralor_reminders")
                if (!_infoTelralorReminders.equals(_existingTelralorReminders)) {
                    return d0_2(
                        false,
                        "telralor_reminders(ir.obronix.android.core.database.model.TelralorReminderEntity).\n" +
                                " Expected:\n" + _infoTelralorReminders + "\n" +
                                " Found:\n" + _existingTelralorReminders
                    )
                }
                // book_id and search_query form the key in that order, so they get 1 and 2.
                // searched_at is the only column outside the key.
                val _columnsRecentSearches: MutableMap<String, j_2> = LinkedHashMap()
                _columnsRecentSearches.put("book_id", j_2(1, 1, "book_id", "INTEGER", null, true))
                _columnsRecentSearches.put("search_query", j_2(2, 1, "search_query", "TEXT", null, true))
                _columnsRecentSearches.put("searched_at", j_2(0, 1, "searched_at", "INTEGER", null, true))
                val _foreignKeysRecentSearches: MutableSet<k> = LinkedHashSet()
                val _indicesRecentSearches: MutableSet<l_2> = LinkedHashSet()
                val _infoRecentSearches: m_2 = m_2(
                    "recent_searches", _columnsRecentSearches, _foreignKeysRecentSearches,
                    _indicesRecentSearches
                )
                val _existingRecentSearches: m_2 = i_2.r(connection, "recent_searches")
                if (!_infoRecentSearches.equals(_existingRecentSearches)) {
                    return d0_2(
                        false,
                        "recent_searches(ir.obronix.android.core.database.model.RecentSearchEntity).\n" +
                                " Expected:\n" + _infoRecentSearches + "\n" +
                                " Found:\n" + _existingRecentSearches
                    )
                }
                // Reached only when all eighteen user tables have passed. The second value is null
                // because there is no mismatch to report.
                d0_2(true, null)
            }
        }
    }

    /**
     * Checks the twenty-one content tables in the order a creates them, using the same build,
     * compare and return pattern as the user branch of g. Unlike the user schema, most of these
     * tables carry foreign keys, so most descriptions also list the expected k entries.
     */
    private fun validateSchema(connection: a_2): d0_2 {
        val _columnsBooks: MutableMap<String, j_2> = LinkedHashMap()
        // books has id as its only key column and no foreign keys or indexes, so both of its sets
        // are empty.
        _columnsBooks.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsBooks.put("name", j_2(0, 1, "name", "TEXT", null, true))
        _columnsBooks.put("description", j_2(0, 1, "description", "TEXT", null, true))
        _columnsBooks.put("order", j_2(0, 1, "order", "REAL", null, true))
        val _foreignKeysBooks: MutableSet<k> = LinkedHashSet()
        val _indicesBooks: MutableSet<l_2> = LinkedHashSet()
        val _infoBooks: m_2 = m_2("books", _columnsBooks, _foreignKeysBooks, _indicesBooks)
        val _existingBooks: m_2 = i_2.r(connection, "books")
        if (!_infoBooks.equals(_existingBooks)) {
            return d0_2(
                false,
                "books(ir.obronix.android.core.database.model.BookEntity).\n" +
                        " Expected:\n" + _infoBooks + "\n" +
                        " Found:\n" + _existingBooks
            )
        }
        val _columnsBookChapters: MutableMap<String, j_2> = LinkedHashMap()
        _columnsBookChapters.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsBookChapters.put("book_id", j_2(0, 1, "book_id", "INTEGER", null, true))
        _columnsBookChapters.put("parent_chapter_id", j_2(0, 1, "parent_chapter_id", "INTEGER", null, false))
        _columnsBookChapters.put("name", j_2(0, 1, "name", "TEXT", null, true))
        _columnsBookChapters.put("description", j_2(0, 1, "description", "TEXT", null, false))
        _columnsBookChapters.put("order", j_2(0, 1, "order", "REAL", null, true))
        _columnsBookChapters.put("start_content_id", j_2(0, 1, "start_content_id", "INTEGER", null, false))
        val _foreignKeysBookChapters: MutableSet<k> = LinkedHashSet()
        // Each k lists the referenced table, the ON DELETE action, the ON UPDATE action, the local
        // columns and the referenced columns. Example: book_chapters declares ON UPDATE NO ACTION
        // ON DELETE CASCADE for book_id, so this entry is books, CASCADE, NO ACTION, [book_id],
        // [id]. book_reciter, with CASCADE for both actions, has CASCADE twice.
        _foreignKeysBookChapters.add(
            k(
                "books",
                "CASCADE",
                "NO ACTION",
                listOf("book_id"),
                listOf("id")
            )
        )
        // The self-reference: book_chapters points at book_chapters, matching the
        // parent_chapter_id clause with the same delete and update actions.
        _foreignKeysBookChapters.add(
            k(
                "book_chapters",
                "CASCADE",
                "NO ACTION",
                listOf("parent_chapter_id"),
                listOf("id")
            )
        )
        val _indicesBookChapters: MutableSet<l_2> = LinkedHashSet()
        _indicesBookChapters.add(
            l_2(
                "index_book_chapters_book_id",
                false,
                listOf("book_id"),
                listOf("ASC")
            )
        )
        _indicesBookChapters.add(
            l_2(
                "index_book_chapters_parent_chapter_id",
                false,
                listOf("parent_chapter_id"),
                listOf("ASC")
            )
        )
        val _infoBookChapters: m_2 =
            m_2("book_chapters", _columnsBookChapters, _foreignKeysBookChapters, _indicesBookChapters)
        val _existingBookChapters: m_2 = i_2.r(connection, "book_chapters")
        if (!_infoBookChapters.equals(_existingBookChapters)) {
            return d0_2(
                false,
                "book_chapters(ir.obronix.android.core.database.model.BookChapterEntity).\n" +
                        " Expected:\n" + _infoBookChapters + "\n" +
                        " Found:\n" + _existingBookChapters
            )
        }
        val _columnsBookContents: MutableMap<String, j_2> = LinkedHashMap()
        _columnsBookContents.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsBookContents.put("book_chapter_id", j_2(0, 1, "book_chapter_id", "INTEGER", null, true))
        _columnsBookContents.put("text", j_2(0, 1, "text", "TEXT", null, true))
        _columnsBookContents.put("order", j_2(0, 1, "order", "REAL", null, true))
        val _foreignKeysBookContents: MutableSet<k> = LinkedHashSet()
        _foreignKeysBookContents.add(
            k(
                "book_chapters",
                "CASCADE",
                "NO ACTION",
                listOf("book_chapter_id"),
                listOf("id")
            )
        )
        val _indicesBookContents: MutableSet<l_2> = LinkedHashSet()
        _indicesBookContents.add(
            l_2(
                "index_book_contents_book_chapter_id",
                false,
                listOf("book_chapter_id"),
                listOf("ASC")
            )
        )
        val _infoBookContents: m_2 =
            m_2("book_contents", _columnsBookContents, _foreignKeysBookContents, _indicesBookContents)
        val _existingBookContents: m_2 = i_2.r(connection, "book_contents")
        if (!_infoBookContents.equals(_existingBookContents)) {
            return d0_2(
                false,
                "book_contents(ir.obronix.android.core.database.model.BookContentEntity).\n" +
                        " Expected:\n" + _infoBookContents + "\n" +
                        " Found:\n" + _existingBookContents
            )
        }
        val _columnsReciters: MutableMap<String, j_2> = LinkedHashMap()
        _columnsReciters.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsReciters.put("name", j_2(0, 1, "name", "TEXT", null, true))
        _columnsReciters.put("image", j_2(0, 1, "image", "TEXT", null, true))
        val _foreignKeysReciters: MutableSet<k> = LinkedHashSet()
        val _indicesReciters: MutableSet<l_2> = LinkedHashSet()
        val _infoReciters: m_2 = m_2("reciters", _columnsReciters, _foreignKeysReciters, _indicesReciters)
        val _existingReciters: m_2 = i_2.r(connection, "reciters")
        if (!_infoReciters.equals(_existingReciters)) {
            return d0_2(
                false,
                "reciters(ir.obronix.android.core.database.model.ReciterEntity).\n" +
                        " Expected:\n" + _infoReciters + "\n" +
                        " Found:\n" + _existingReciters
            )
        }
        // The variables say CrossRef, but the table is book_reciter with its own id key. path is
        // the one nullable column.
        val _columnsBookReciterCrossRef: MutableMap<String, j_2> = LinkedHashMap()
        _columnsBookReciterCrossRef.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsBookReciterCrossRef.put("book_id", j_2(0, 1, "book_id", "INTEGER", null, true))
        _columnsBookReciterCrossRef.put("reciter_id", j_2(0, 1, "reciter_id", "INTEGER", null, true))
        _columnsBookReciterCrossRef.put("path", j_2(0, 1, "path", "TEXT", null, false))
        _columnsBookReciterCrossRef.put("type", j_2(0, 1, "type", "TEXT", null, true))
        _columnsBookReciterCrossRef.put("order", j_2(0, 1, "order", "REAL", null, true))
        val _foreignKeysBookReciterCrossRef: MutableSet<k> = LinkedHashSet()
        // Both foreign keys here are CASCADE for delete and for update, matching the CREATE
        // statement, unlike the NO ACTION update of book_chapters.
        _foreignKeysBookReciterCrossRef.add(
            k(
                "books",
                "CASCADE",
                "CASCADE",
                listOf("book_id"),
                listOf("id")
            )
        )
        _foreignKeysBookReciterCrossRef.add(
            k(
                "reciters",
                "CASCADE",
                "CASCADE",
                listOf("reciter_id"),
                listOf("id")
            )
        )
        val _indicesBookReciterCrossRef: MutableSet<l_2> = LinkedHashSet()
        _indicesBookReciterCrossRef.add(
            l_2(
                "index_book_reciter_book_id",
                false,
                listOf("book_id"),
                listOf("ASC")
            )
        )
        _indicesBookReciterCrossRef.add(
            l_2(
                "index_book_reciter_reciter_id",
                false,
                listOf("reciter_id"),
                listOf("ASC")
            )
        )
        val _infoBookReciterCrossRef: m_2 =
            m_2(
                "book_reciter",
                _columnsBookReciterCrossRef,
                _foreignKeysBookReciterCrossRef,
                _indicesBookReciterCrossRef
            )
        val _existingBookReciterCrossRef: m_2 = i_2.r(connection, "book_reciter")
        if (!_infoBookReciterCrossRef.equals(_existingBookReciterCrossRef)) {
            return d0_2(
                false,
                "book_reciter(ir.obronix.android.core.database.model.BookReciterCrossRef).\n" +
                        " Expected:\n" + _infoBookReciterCrossRef + "\n" +
                        " Found:\n" + _existingBookReciterCrossRef
            )
        }
        val _columnsBookChapterReciterCrossRef: MutableMap<String, j_2> = LinkedHashMap()
        _columnsBookChapterReciterCrossRef.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsBookChapterReciterCrossRef.put("book_chapter_id", j_2(0, 1, "book_chapter_id", "INTEGER", null, true))
        _columnsBookChapterReciterCrossRef.put("reciter_id", j_2(0, 1, "reciter_id", "INTEGER", null, true))
        _columnsBookChapterReciterCrossRef.put("audio", j_2(0, 1, "audio", "TEXT", null, true))
        _columnsBookChapterReciterCrossRef.put("order", j_2(0, 1, "order", "REAL", null, true))
        val _foreignKeysBookChapterReciterCrossRef: MutableSet<k> = LinkedHashSet()
        _foreignKeysBookChapterReciterCrossRef.add(
            k(
                "book_chapters",
                "CASCADE",
                "CASCADE",
                listOf("book_chapter_id"),
                listOf("id")
            )
        )
        _foreignKeysBookChapterReciterCrossRef.add(
            k(
                "reciters",
                "CASCADE",
                "CASCADE",
                listOf("reciter_id"),
                listOf("id")
            )
        )
        val _indicesBookChapterReciterCrossRef: MutableSet<l_2> = LinkedHashSet()
        _indicesBookChapterReciterCrossRef.add(
            l_2(
                "index_book_chapter_reciter_book_chapter_id",
                false,
                listOf("book_chapter_id"),
                listOf("ASC")
            )
        )
        _indicesBookChapterReciterCrossRef.add(
            l_2(
                "index_book_chapter_reciter_reciter_id",
                false,
                listOf("reciter_id"),
                listOf("ASC")
            )
        )
        val _infoBookChapterReciterCrossRef: m_2 =
            m_2(
                "book_chapter_reciter",
                _columnsBookChapterReciterCrossRef,
                _foreignKeysBookChapterReciterCrossRef,
                _indicesBookChapterReciterCrossRef
            )
        val _existingBookChapterReciterCrossRef: m_2 =
            i_2.r(connection, "book_chapter_reciter")
        if (!_infoBookChapterReciterCrossRef.equals(_existingBookChapterReciterCrossRef)) {
            return d0_2(
                false,
                "book_chapter_reciter(ir.obronix.android.core.database.model.BookChapterReciterCrossRef).\n" +
                        " Expected:\n" + _infoBookChapterReciterCrossRef + "\n" +
                        " Found:\n" + _existingBookChapterReciterCrossRef
            )
        }
        val _columnsBookChapterReciterTimingCrossRef: MutableMap<String, j_2> = LinkedHashMap()
        // The declared order is reciter_id, book_chapter_id, content_id, but the key is
        // (content_id, book_chapter_id, reciter_id), hence the numbers 3, 2 and 1.
        _columnsBookChapterReciterTimingCrossRef.put("reciter_id", j_2(3, 1, "reciter_id", "INTEGER", null, true))
        _columnsBookChapterReciterTimingCrossRef.put("book_chapter_id", j_2(2, 1, "book_chapter_id", "INTEGER", null, true))
        _columnsBookChapterReciterTimingCrossRef.put("content_id", j_2(1, 1, "content_id", "INTEGER", null, true))
        _columnsBookChapterReciterTimingCrossRef.put("start", j_2(0, 1, "start", "REAL", null, true))
        _columnsBookChapterReciterTimingCrossRef.put("end", j_2(0, 1, "end", "REAL", null, true))
        val _foreignKeysBookChapterReciterTimingCrossRef: MutableSet<k> = LinkedHashSet()
        // Three foreign keys, one per referenced table, each CASCADE for both delete and update.
        _foreignKeysBookChapterReciterTimingCrossRef.add(
            k(
                "book_contents",
                "CASCADE",
                "CASCADE",
                listOf("content_id"),
                listOf("id")
            )
        )
        _foreignKeysBookChapterReciterTimingCrossRef.add(
            k(
                "book_chapters",
                "CASCADE",
                "CASCADE",
                listOf("book_chapter_id"),
                listOf("id")
            )
        )
        _foreignKeysBookChapterReciterTimingCrossRef.add(
            k(
                "reciters",
                "CASCADE",
                "CASCADE",
                listOf("reciter_id"),
                listOf("id")
            )
        )
        val _indicesBookChapterReciterTimingCrossRef: MutableSet<l_2> = LinkedHashSet()
        _indicesBookChapterReciterTimingCrossRef.add(
            l_2(
                "index_book_chapter_reciter_timing_reciter_id",
                false,
                listOf("reciter_id"),
                listOf("ASC")
            )
        )
        _indicesBookChapterReciterTimingCrossRef.add(
            l_2(
                "index_book_chapter_reciter_timing_book_chapter_id",
                false,
                listOf("book_chapter_id"),
                listOf("ASC")
            )
        )
        _indicesBookChapterReciterTimingCrossRef.add(
            l_2(
                "index_book_chapter_reciter_timing_content_id",
                false,
                listOf("content_id"),
                listOf("ASC")
            )
        )
        val _infoBookChapterReciterTimingCrossRef: m_2 =
            m_2(
                "book_chapter_reciter_timing",
                _columnsBookChapterReciterTimingCrossRef,
                _foreignKeysBookChapterReciterTimingCrossRef,
                _indicesBookChapterReciterTimingCrossRef
            )
        val _existingBookChapterReciterTimingCrossRef: m_2 =
            i_2.r(connection, "book_chapter_reciter_timing")
        if (!_infoBookChapterReciterTimingCrossRef.equals(_existingBookChapterReciterTimingCrossRef)) {
            return d0_2(
                false,
                "book_chapter_reciter_timing(ir.obronix.android.core.database.model.BookChapterReciterTimingEntity).\n" +
                        " Expected:\n" + _infoBookChapterReciterTimingCrossRef + "\n" +
                        " Found:\n" + _existingBookChapterReciterTimingCrossRef
            )
        }
        val _columnsBookTranslations: MutableMap<String, j_2> = LinkedHashMap()
        _columnsBookTranslations.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsBookTranslations.put("book_id", j_2(0, 1, "book_id", "INTEGER", null, true))
        _columnsBookTranslations.put("translator", j_2(0, 1, "translator", "TEXT", null, true))
        _columnsBookTranslations.put("order", j_2(0, 1, "order", "REAL", null, true))
        // The default is the string '0' with its quotes, copied from DEFAULT '0' in the CREATE
        // statement. Writing "0" here would describe a different default text from the one the
        // table declares.
        _columnsBookTranslations.put("updated_at", j_2(0, 1, "updated_at", "INTEGER", "'0'", true))
        _columnsBookTranslations.put("last_update_time", j_2(0, 1, "last_update_time", "INTEGER", "'0'", true))
        // reciter_id and audio_path are nullable. The foreign-key set below holds only the link to
        // books, so reciter_id here is not tied to reciters by a constraint.
        _columnsBookTranslations.put("reciter_id", j_2(0, 1, "reciter_id", "INTEGER", null, false))
        _columnsBookTranslations.put("audio_path", j_2(0, 1, "audio_path", "TEXT", null, false))
        val _foreignKeysBookTranslations: MutableSet<k> = LinkedHashSet()
        _foreignKeysBookTranslations.add(
            k(
                "books",
                "CASCADE",
                "NO ACTION",
                listOf("book_id"),
                listOf("id")
            )
        )
        val _indicesBookTranslations: MutableSet<l_2> = LinkedHashSet()
        _indicesBookTranslations.add(
            l_2(
                "index_book_translations_book_id",
                false,
                listOf("book_id"),
                listOf("ASC")
            )
        )
        val _infoBookTranslations: m_2 =
            m_2(
                "book_translations",
                _columnsBookTranslations,
                _foreignKeysBookTranslations,
                _indicesBookTranslations
            )
        val _existingBookTranslations: m_2 = i_2.r(connection, "book_translations")
        if (!_infoBookTranslations.equals(_existingBookTranslations)) {
            return d0_2(
                false,
                "book_translations(ir.obronix.android.core.database.model.BookTranslationsEntity).\n" +
                        " Expected:\n" + _infoBookTranslations + "\n" +
                        " Found:\n" + _existingBookTranslations
            )
        }
        val _columnsBookTranslationContents: MutableMap<String, j_2> = LinkedHashMap()
        _columnsBookTranslationContents.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsBookTranslationContents.put("book_translation_id", j_2(0, 1, "book_translation_id", "INTEGER", null, true))
        _columnsBookTranslationContents.put("book_content_id", j_2(0, 1, "book_content_id", "INTEGER", null, true))
        _columnsBookTranslationContents.put("text", j_2(0, 1, "text", "TEXT", null, true))
        val _foreignKeysBookTranslationContents: MutableSet<k> = LinkedHashSet()
        // Both parents cascade on delete. The user schema's copy of this table has the same
        // columns but is checked with no foreign keys.
        _foreignKeysBookTranslationContents.add(
            k(
                "book_translations",
                "CASCADE",
                "NO ACTION",
                listOf("book_translation_id"),
                listOf("id")
            )
        )
        _foreignKeysBookTranslationContents.add(
            k(
                "book_contents",
                "CASCADE",
                "NO ACTION",
                listOf("book_content_id"),
                listOf("id")
            )
        )
        val _indicesBookTranslationContents: MutableSet<l_2> = LinkedHashSet()
        _indicesBookTranslationContents.add(
            l_2(
                "index_book_translation_contents_book_translation_id",
                false,
                listOf("book_translation_id"),
                listOf("ASC")
            )
        )
        _indicesBookTranslationContents.add(
            l_2(
                "index_book_translation_contents_book_content_id",
                false,
                listOf("book_content_id"),
                listOf("ASC")
            )
        )
        val _infoBookTranslationContents: m_2 =
            m_2(
                "book_translation_contents",
                _columnsBookTranslationContents,
                _foreignKeysBookTranslationContents,
                _indicesBookTranslationContents
            )
        val _existingBookTranslationContents: m_2 =
            i_2.r(connection, "book_translation_contents")
        if (!_infoBookTranslationContents.equals(_existingBookTranslationContents)) {
            return d0_2(
                false,
                "book_translation_contents(ir.obronix.android.core.database.model.BookTranslationContentsEntity).\n" +
                        " Expected:\n" + _infoBookTranslationContents + "\n" +
                        " Found:\n" + _existingBookTranslationContents
            )
        }
        val _columnsEvents: MutableMap<String, j_2> = LinkedHashMap()
        _columnsEvents.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsEvents.put("title", j_2(0, 1, "title", "TEXT", null, true))
        _columnsEvents.put("month", j_2(0, 1, "month", "INTEGER", null, true))
        _columnsEvents.put("day", j_2(0, 1, "day", "INTEGER", null, true))
        _columnsEvents.put("date_type", j_2(0, 1, "date_type", "TEXT", null, true))
        _columnsEvents.put("is_holiday", j_2(0, 1, "is_holiday", "INTEGER", null, true))
        val _foreignKeysEvents: MutableSet<k> = LinkedHashSet()
        val _indicesEvents: MutableSet<l_2> = LinkedHashSet()
        val _infoEvents: m_2 = m_2("events", _columnsEvents, _foreignKeysEvents, _indicesEvents)
        val _existingEvents: m_2 = i_2.r(connection, "events")
        if (!_infoEvents.equals(_existingEvents)) {
            return d0_2(
                false,
                "events(ir.obronix.android.core.database.model.EventEntity).\n" +
                        " Expected:\n" + _infoEvents + "\n" +
                        " Found:\n" + _existingEvents
            )
        }
        val _columnsHadiths: MutableMap<String, j_2> = LinkedHashMap()
        _columnsHadiths.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsHadiths.put("text", j_2(0, 1, "text", "TEXT", null, true))
        _columnsHadiths.put("translation", j_2(0, 1, "translation", "TEXT", null, true))
        _columnsHadiths.put("reference", j_2(0, 1, "reference", "TEXT", null, true))
        val _foreignKeysHadiths: MutableSet<k> = LinkedHashSet()
        val _indicesHadiths: MutableSet<l_2> = LinkedHashSet()
        val _infoHadiths: m_2 = m_2("hadiths", _columnsHadiths, _foreignKeysHadiths, _indicesHadiths)
        val _existingHadiths: m_2 = i_2.r(connection, "hadiths")
        if (!_infoHadiths.equals(_existingHadiths)) {
            return d0_2(
                false,
                "hadiths(ir.obronix.android.core.database.model.HadithEntity).\n" +
                        " Expected:\n" + _infoHadiths + "\n" +
                        " Found:\n" + _existingHadiths
            )
        }
        val _columnsPrayers: MutableMap<String, j_2> = LinkedHashMap()
        _columnsPrayers.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsPrayers.put("book_chapter_id", j_2(0, 1, "book_chapter_id", "INTEGER", null, true))
        _columnsPrayers.put("name", j_2(0, 1, "name", "TEXT", null, true))
        // The four scheduling columns are nullable, so their flags are false; name and
        // book_chapter_id are required.
        _columnsPrayers.put("month", j_2(0, 1, "month", "INTEGER", null, false))
        _columnsPrayers.put("day", j_2(0, 1, "day", "INTEGER", null, false))
        _columnsPrayers.put("week_day", j_2(0, 1, "week_day", "INTEGER", null, false))
        _columnsPrayers.put("rule", j_2(0, 1, "rule", "TEXT", null, false))
        val _foreignKeysPrayers: MutableSet<k> = LinkedHashSet()
        _foreignKeysPrayers.add(
            k(
                "book_chapters",
                "CASCADE",
                "NO ACTION",
                listOf("book_chapter_id"),
                listOf("id")
            )
        )
        val _indicesPrayers: MutableSet<l_2> = LinkedHashSet()
        _indicesPrayers.add(
            l_2(
                "index_prayers_book_chapter_id",
                false,
                listOf("book_chapter_id"),
                listOf("ASC")
            )
        )
        val _infoPrayers: m_2 =
            m_2("prayers", _columnsPrayers, _foreignKeysPrayers, _indicesPrayers)
        val _existingPrayers: m_2 = i_2.r(connection, "prayers")
        if (!_infoPrayers.equals(_existingPrayers)) {
            return d0_2(
                false,
                "prayers(ir.obronix.android.core.database.model.PrayerEntity).\n" +
                        " Expected:\n" + _infoPrayers + "\n" +
                        " Found:\n" + _existingPrayers
            )
        }
        val _columnsAdhanAudios: MutableMap<String, j_2> = LinkedHashMap()
        _columnsAdhanAudios.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsAdhanAudios.put("name", j_2(0, 1, "name", "TEXT", null, true))
        _columnsAdhanAudios.put("path", j_2(0, 1, "path", "TEXT", null, true))
        _columnsAdhanAudios.put("duration", j_2(0, 1, "duration", "INTEGER", null, true))
        _columnsAdhanAudios.put("order", j_2(0, 1, "order", "REAL", null, true))
        _columnsAdhanAudios.put("type", j_2(0, 1, "type", "TEXT", null, true))
        val _foreignKeysAdhanAudios: MutableSet<k> = LinkedHashSet()
        val _indicesAdhanAudios: MutableSet<l_2> = LinkedHashSet()
        // This is the same expected description as the user branch's adhan_audios.
        val _infoAdhanAudios: m_2 = m_2("adhan_audios", _columnsAdhanAudios, _foreignKeysAdhanAudios, _indicesAdhanAudios)
        val _existingAdhanAudios: m_2 = i_2.r(connection, "adhan_audios")
        if (!_infoAdhanAudios.equals(_existingAdhanAudios)) {
            return d0_2(
                false,
                "adhan_audios(ir.obronix.android.core.database.model.AdhanAudioEntity).\n" +
                        " Expected:\n" + _infoAdhanAudios + "\n" +
                        " Found:\n" + _existingAdhanAudios
            )
        }
        val _columnsLocationCountries: MutableMap<String, j_2> = LinkedHashMap()
        _columnsLocationCountries.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsLocationCountries.put("name", j_2(0, 1, "name", "TEXT", null, true))
        val _foreignKeysLocationCountries: MutableSet<k> = LinkedHashSet()
        val _indicesLocationCountries: MutableSet<l_2> = LinkedHashSet()
        // The expected index on id matches the CREATE INDEX for location_countries in a, alongside
        // id being the primary key.
        _indicesLocationCountries.add(
            l_2(
                "index_location_countries_id",
                false,
                listOf("id"),
                listOf("ASC")
            )
        )
        val _infoLocationCountries: m_2 =
            m_2("location_countries", _columnsLocationCountries, _foreignKeysLocationCountries, _indicesLocationCountries)
        val _existingLocationCountries: m_2 = i_2.r(connection, "location_countries")
        if (!_infoLocationCountries.equals(_existingLocationCountries)) {
            return d0_2(
                false,
                "location_countries(ir.obronix.android.core.database.model.LocationCountryEntity).\n" +
                        " Expected:\n" + _infoLocationCountries + "\n" +
                        " Found:\n" + _existingLocationCountries
            )
        }
        val _columnsLocationStates: MutableMap<String, j_2> = LinkedHashMap()
        _columnsLocationStates.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsLocationStates.put("name", j_2(0, 1, "name", "TEXT", null, true))
        _columnsLocationStates.put("country_id", j_2(0, 1, "country_id", "INTEGER", null, true))
        val _foreignKeysLocationStates: MutableSet<k> = LinkedHashSet()
        // Each location level checks one foreign key to its parent, with delete CASCADE and update
        // NO ACTION, plus one index on the parent column. Cities and districts below follow the
        // same shape.
        _foreignKeysLocationStates.add(
            k(
                "location_countries",
                "CASCADE",
                "NO ACTION",
                listOf("country_id"),
                listOf("id")
            )
        )
        val _indicesLocationStates: MutableSet<l_2> = LinkedHashSet()
        _indicesLocationStates.add(
            l_2(
                "index_location_states_country_id",
                false,
                listOf("country_id"),
                listOf("ASC")
            )
        )
        val _infoLocationStates: m_2 =
            m_2("location_states", _columnsLocationStates, _foreignKeysLocationStates, _indicesLocationStates)
        val _existingLocationStates: m_2 = i_2.r(connection, "location_states")
        if (!_infoLocationStates.equals(_existingLocationStates)) {
            return d0_2(
                false,
                "location_states(ir.obronix.android.core.database.model.LocationStateEntity).\n" +
                        " Expected:\n" + _infoLocationStates + "\n" +
                        " Found:\n" + _existingLocationStates
            )
        }
        val _columnsLocationCities: MutableMap<String, j_2> = LinkedHashMap()
        _columnsLocationCities.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsLocationCities.put("state_id", j_2(0, 1, "state_id", "INTEGER", null, true))
        _columnsLocationCities.put("name", j_2(0, 1, "name", "TEXT", null, true))
        val _foreignKeysLocationCities: MutableSet<k> = LinkedHashSet()
        _foreignKeysLocationCities.add(
            k(
                "location_states",
                "CASCADE",
                "NO ACTION",
                listOf("state_id"),
                listOf("id")
            )
        )
        val _indicesLocationCities: MutableSet<l_2> = LinkedHashSet()
        _indicesLocationCities.add(
            l_2(
                "index_location_cities_state_id",
                false,
                listOf("state_id"),
                listOf("ASC")
            )
        )
        val _infoLocationCities: m_2 =
            m_2("location_cities", _columnsLocationCities, _foreignKeysLocationCities, _indicesLocationCities)
        val _existingLocationCities: m_2 = i_2.r(connection, "location_cities")
        if (!_infoLocationCities.equals(_existingLocationCities)) {
            return d0_2(
                false,
                "location_cities(ir.obronix.android.core.database.model.LocationCityEntity).\n" +
                        " Expected:\n" + _infoLocationCities + "\n" +
                        " Found:\n" + _existingLocationCities
            )
        }
        val _columnsLocationDistricts: MutableMap<String, j_2> = LinkedHashMap()
        _columnsLocationDistricts.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsLocationDistricts.put("city_id", j_2(0, 1, "city_id", "INTEGER", null, true))
        _columnsLocationDistricts.put("name", j_2(0, 1, "name", "TEXT", null, true))
        // Coordinates are checked as required REAL columns.
        _columnsLocationDistricts.put("latitude", j_2(0, 1, "latitude", "REAL", null, true))
        _columnsLocationDistricts.put("longitude", j_2(0, 1, "longitude", "REAL", null, true))
        val _foreignKeysLocationDistricts: MutableSet<k> = LinkedHashSet()
        _foreignKeysLocationDistricts.add(
            k(
                "location_cities",
                "CASCADE",
                "NO ACTION",
                listOf("city_id"),
                listOf("id")
            )
        )
        val _indicesLocationDistricts: MutableSet<l_2> = LinkedHashSet()
        _indicesLocationDistricts.add(
            l_2(
                "index_location_districts_city_id",
                false,
                listOf("city_id"),
                listOf("ASC")
            )
        )
        val _infoLocationDistricts: m_2 =
            m_2("location_districts", _columnsLocationDistricts, _foreignKeysLocationDistricts, _indicesLocationDistricts)
        val _existingLocationDistricts: m_2 = i_2.r(connection, "location_districts")
        if (!_infoLocationDistricts.equals(_existingLocationDistricts)) {
            return d0_2(
                false,
                "location_districts(ir.obronix.android.core.database.model.LocationDistrictEntity).\n" +
                        " Expected:\n" + _infoLocationDistricts + "\n" +
                        " Found:\n" + _existingLocationDistricts
            )
        }
        val _columnsQuranSegments: MutableMap<String, j_2> = LinkedHashMap()
        _columnsQuranSegments.put("book_content_id", j_2(1, 1, "book_content_id", "INTEGER", null, true))
        _columnsQuranSegments.put("juz", j_2(0, 1, "juz", "INTEGER", null, true))
        _columnsQuranSegments.put("hizb", j_2(0, 1, "hizb", "INTEGER", null, true))
        _columnsQuranSegments.put("page", j_2(0, 1, "page", "INTEGER", null, true))
        _columnsQuranSegments.put("order", j_2(0, 1, "order", "REAL", null, true))
        val _foreignKeysQuranSegments: MutableSet<k> = LinkedHashSet()
        // This table has a foreign key but no index. The key column is the primary key, and a
        // declares no separate index for it.
        _foreignKeysQuranSegments.add(
            k(
                "book_contents",
                "CASCADE",
                "NO ACTION",
                listOf("book_content_id"),
                listOf("id")
            )
        )
        val _indicesQuranSegments: MutableSet<l_2> = LinkedHashSet()
        val _infoQuranSegments: m_2 =
            m_2("quran_segments", _columnsQuranSegments, _foreignKeysQuranSegments, _indicesQuranSegments)
        val _existingQuranSegments: m_2 = i_2.r(connection, "quran_segments")
        if (!_infoQuranSegments.equals(_existingQuranSegments)) {
            return d0_2(
                false,
                "quran_segments(ir.obronix.android.core.database.model.QuranSegmentsEntity).\n" +
                        " Expected:\n" + _infoQuranSegments + "\n" +
                        " Found:\n" + _existingQuranSegments
            )
        }
        val _columnsMostUsedListItems: MutableMap<String, j_2> = LinkedHashMap()
        _columnsMostUsedListItems.put("id", j_2(1, 1, "id", "INTEGER", null, true))
        _columnsMostUsedListItems.put("title", j_2(0, 1, "title", "TEXT", null, true))
        _columnsMostUsedListItems.put("subtitle", j_2(0, 1, "subtitle", "TEXT", null, false))
        _columnsMostUsedListItems.put("icon", j_2(0, 1, "icon", "TEXT", null, false))
        _columnsMostUsedListItems.put("image", j_2(0, 1, "image", "TEXT", null, false))
        _columnsMostUsedListItems.put("uuid", j_2(0, 1, "uuid", "TEXT", null, false))
        _columnsMostUsedListItems.put("parentId", j_2(0, 1, "parentId", "INTEGER", null, false))
        _columnsMostUsedListItems.put("chapterId", j_2(0, 1, "chapterId", "INTEGER", null, false))
        val _foreignKeysMostUsedListItems: MutableSet<k> = LinkedHashSet()
        // Two foreign keys: one to book_chapters through chapterId, and one back to this table
        // through parentId. No indexes are expected, since a creates none for these columns.
        _foreignKeysMostUsedListItems.add(
            k(
                "book_chapters",
                "CASCADE",
                "NO ACTION",
                listOf("chapterId"),
                listOf("id")
            )
        )
        _foreignKeysMostUsedListItems.add(
            k(
                "most_used_list_items",
                "CASCADE",
                "NO ACTION",
                listOf("parentId"),
                listOf("id")
            )
        )
        val _indicesMostUsedListItems: MutableSet<l_2> = LinkedHashSet()
        val _infoMostUsedListItems: m_2 =
            m_2("most_used_list_items", _columnsMostUsedListItems, _foreignKeysMostUsedListItems, _indicesMostUsedListItems)
        val _existingMostUsedListItems: m_2 = i_2.r(connection, "most_used_list_items")
        if (!_infoMostUsedListItems.equals(_existingMostUsedListItems)) {
            return d0_2(
                false,
                "most_used_list_items(ir.obronix.android.core.database.model.MostUsedListEntity).\n" +
                        " Expected:\n" + _infoMostUsedListItems + "\n" +
                        " Found:\n" + _existingMostUsedListItems
            )
        }
        val _columnsIslamicDateStartMonthJdn: MutableMap<String, j_2> = LinkedHashMap()
        // One key column and no other columns, keys or indexes.
        _columnsIslamicDateStartMonthJdn.put("jdn", j_2(1, 1, "jdn", "INTEGER", null, true))
        val _foreignKeysIslamicDateStartMonthJdn: MutableSet<k> = LinkedHashSet()
        val _indicesIslamicDateStartMonthJdn: MutableSet<l_2> = LinkedHashSet()
        val _infoIslamicDateStartMonthJdn: m_2 =
            m_2("islamic_date_start_month_jdn", _columnsIslamicDateStartMonthJdn, _foreignKeysIslamicDateStartMonthJdn, _indicesIslamicDateStartMonthJdn)
        val _existingIslamicDateStartMonthJdn: m_2 = i_2.r(connection, "islamic_date_start_month_jdn")
        if (!_infoIslamicDateStartMonthJdn.equals(_existingIslamicDateStartMonthJdn)) {
            return d0_2(
                false,
                "islamic_date_start_month_jdn(ir.obronix.android.core.database.model.IslamicDateStartMonthJdnEntity).\n" +
                        " Expected:\n" + _infoIslamicDateStartMonthJdn + "\n" +
                        " Found:\n" + _existingIslamicDateStartMonthJdn
            )
        }
        val _columnsDataVersion: MutableMap<String, j_2> = LinkedHashMap()
        // The pair data_key, type is the key, numbered 1 and 2.
        _columnsDataVersion.put("data_key", j_2(1, 1, "data_key", "TEXT", null, true))
        _columnsDataVersion.put("type", j_2(2, 1, "type", "TEXT", null, true))
        _columnsDataVersion.put("version", j_2(0, 1, "version", "INTEGER", null, true))
        val _foreignKeysDataVersion: MutableSet<k> = LinkedHashSet()
        val _indicesDataVersion: MutableSet<l_2> = LinkedHashSet()
        val _infoDataVersion: m_2 =
            m_2("data_version", _columnsDataVersion, _foreignKeysDataVersion, _indicesDataVersion)
        val _existingDataVersion: m_2 = i_2.r(connection, "data_version")
        if (!_infoDataVersion.equals(_existingDataVersion)) {
            return d0_2(
                false,
                "data_version(ir.obronix.android.core.database.model.DataVersionEntity).\n" +
                        " Expected:\n" + _infoDataVersion + "\n" +
                        " Found:\n" + _existingDataVersion
            )
        }
        // All twenty-one content tables matched, so there is no message to carry and null is
        // passed.
        return d0_2(true, null)
    }

    /**
     * Holds the two variant values that the constructors pass and the when branches test.
     */
    companion object {
        /**
         * Only this value is compared in the when branches. Variant 0 selects the content schema,
         * and the ObronixDatabase_Impl constructor is the one place that passes it.
         */
        private const val VARIANT_DATABASE = 0

        /**
         * Only used by the ObronixUserDatabase_Impl constructor. The when branches test against
         * VARIANT_DATABASE and treat everything else as the user schema.
         */
        private const val VARIANT_USER_DATABASE = 1
    }
}
