/*
 * Provides one Room Migration class whose version pair and SQL are both chosen by a single step
 * number. The constructor maps the step to a start and end version, and migrate switches on the
 * same step to run matching statements. Steps 0 to 2 rewrite rows in existing content tables, step
 * 3 creates two tables and an index, and every other step creates search tables. Room selects
 * migrations by their version pair, so each instance registered for one database needs a distinct
 * pair.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * For example, step 2 gives 31 to 32 and step 3 gives 11 to 17. Any step outside 0..4 gets 26 to
 * 27, the same pair as step 0, but in migrate it runs the else branch. Step 4 (17 to 18) also runs
 * that else branch.
 */
class ContentSchemaMigration(
    private val step: Int,
) : Migration(
    startVersion = when (step) {
        0 -> 26
        1 -> 27
        2 -> 31
        3 -> 11
        4 -> 17
        else -> 26
    },
    endVersion = when (step) {
        0 -> 27
        1 -> 28
        2 -> 32
        3 -> 17
        4 -> 18
        else -> 27
    },
) {
    override fun migrate(database: SupportSQLiteDatabase) {
        when (step) {
            // Sets hizb to 24 on every quran_segments row whose content belongs to book 2's
            // chapter with order 5 and has content order 51 through 66 inclusive. order is
            // backquoted because it is an SQL keyword.
            0 -> database.execSQL(
                """
                UPDATE quran_segments SET hizb = 24
                WHERE book_content_id IN (
                    SELECT bc.id FROM book_contents bc
                    INNER JOIN book_chapters bch ON bc.book_chapter_id = bch.id
                    WHERE bch.book_id = 2 AND bch.`order` = 5
                    AND bc.`order` >= 51 AND bc.`order` <= 66
                )
                """.trimIndent(),
            )

            // Replaces the text of two book_contents rows by id. The Arabic is written as Unicode
            // escapes, and the embedded newline before WHERE is ordinary SQL whitespace. If an id
            // is missing, the UPDATE changes zero rows and raises no error.
            1 -> {
                database.execSQL("UPDATE book_contents SET text = '\u0627\u0644\u064e\u0651\u0630\u0650\u0649 \u0643\u0627\u0646\u064e \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0635\u064e\u0644\u064e\u0651\u0649 \u0627\u0644\u0644\u0651\u0670\u0647\u064f \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650 \u0648\u064e\u0622\u0644\u0650\u0647\u0650 \u0648\u064e\u0633\u064e\u0644\u064e\u0651\u0645\u064e \u064a\u064e\u062f\u0652\u0623\u064e\u0628\u064f \u0641\u0650\u0649 \u0635\u0650\u064a\u0627\u0645\u0650\u0647\u0650 \u0648\u064e\u0642\u0650\u064a\u0627\u0645\u0650\u0647\u0650'\nWHERE id = 366873")
                database.execSQL("UPDATE book_contents SET text = '\u0645\u064e\u0648\u0652\u0644\u0627\u064a\u064e \u064a\u064e\u0627 \u0645\u064e\u0648\u0652\u0644\u0627\u064a\u064e\u060c \u0623\u064e\u0646\u0652\u062a\u064e \u0627\u0644\u062f\u064e\u0651\u0644\u0650\u064a\u0644\u064f \u0648\u064e \u0623\u064e\u0646\u064e\u0627 \u0627\u0644\u0652\u0645\u064f\u062a\u064e\u062d\u064e\u064a\u0650\u0651\u0631\u064f\u060c \u0648\u064e \u0647\u064e\u0644\u0652 \u064a\u064e\u0631\u0652\u062d\u064e\u0645\u064f \u0627\u0644\u0652\u0645\u064f\u062a\u064e\u062d\u064e\u064a\u0650\u0651\u0631\u064e \u0625\u0650\u0644\u0627 \u0627\u0644\u062f\u064e\u0651\u0644\u0650\u064a\u0644\u064f\u061f'\nWHERE id = 369266")
            }

            // Only rows with an odd hizb are touched, and each moves to the next even value once
            // its order passes the threshold listed for that hizb. For example, hizb 3 with order
            // 150 passes 112 and becomes 4, while order 100 stays 3. An odd hizb not listed makes
            // the CASE yield NULL, so the comparison fails and the row stays. This is one UPDATE,
            // so each row is checked against its old hizb and is raised at most once.
            2 -> database.execSQL(
                """
                UPDATE quran_segments
                SET hizb = hizb + 1
                WHERE hizb % 2 = 1
                    AND `order` > CASE hizb
                        WHEN 1 THEN 50
                        WHEN 3 THEN 112
                        WHEN 5 THEN 183
                        WHEN 7 THEN 239
                        WHEN 9 THEN 278
                        WHEN 11 THEN 344
                        WHEN 13 THEN 425
                        WHEN 15 THEN 493
                        WHEN 17 THEN 550
                        WHEN 19 THEN 606
                        WHEN 21 THEN 669
                        WHEN 23 THEN 719
                        WHEN 25 THEN 777
                        WHEN 27 THEN 862
                        WHEN 29 THEN 929
                        WHEN 31 THEN 1000
                        WHEN 33 THEN 1095
                        WHEN 35 THEN 1160
                        WHEN 37 THEN 1235
                        WHEN 39 THEN 1294
                        WHEN 41 THEN 1356
                        WHEN 43 THEN 1434
                        WHEN 45 THEN 1513
                        WHEN 47 THEN 1602
                        WHEN 49 THEN 1696
                        WHEN 51 THEN 1759
                        WHEN 53 THEN 1901
                        WHEN 55 THEN 1990
                        WHEN 57 THEN 2078
                        WHEN 59 THEN 2171
                        WHEN 61 THEN 2271
                        WHEN 63 THEN 2430
                        WHEN 65 THEN 2533
                        WHEN 67 THEN 2632
                        WHEN 69 THEN 2747
                        WHEN 71 THEN 2843
                        WHEN 73 THEN 2932
                        WHEN 75 THEN 3159
                        WHEN 77 THEN 3263
                        WHEN 79 THEN 3340
                        WHEN 81 THEN 3439
                        WHEN 83 THEN 3533
                        WHEN 85 THEN 3592
                        WHEN 87 THEN 3674
                        WHEN 89 THEN 3809
                        WHEN 91 THEN 4021
                        WHEN 93 THEN 4133
                        WHEN 95 THEN 4226
                        WHEN 97 THEN 4298
                        WHEN 99 THEN 4430
                        WHEN 101 THEN 4554
                        WHEN 103 THEN 4625
                        WHEN 105 THEN 4809
                        WHEN 107 THEN 5053
                        WHEN 109 THEN 5136
                        WHEN 111 THEN 5217
                        WHEN 113 THEN 5323
                        WHEN 115 THEN 5551
                        WHEN 117 THEN 5829
                        WHEN 119 THEN 6090
                    END
                """.trimIndent(),
            )

            // IF NOT EXISTS lets a rerun pass without error. Room checks created tables against
            // its entities after migrating, so these columns, types, nullability and defaults must
            // match them exactly. telralor_reminders declares no FOREIGN KEY, so the database does
            // not remove reminders when a telralor row is deleted.
            3 -> {
                // Create telralor table
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS telralor (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        name TEXT NOT NULL,
                        telralor_type TEXT NOT NULL,
                        from_value INTEGER NOT NULL,
                        to_value INTEGER NOT NULL,
                        per_day INTEGER NOT NULL,
                        current_progress INTEGER NOT NULL DEFAULT 0,
                        start_date_millis INTEGER NOT NULL,
                        is_reminder_enabled INTEGER NOT NULL DEFAULT 1,
                        is_fajr_reminder_enabled INTEGER NOT NULL DEFAULT 0,
                        is_dhuhr_reminder_enabled INTEGER NOT NULL DEFAULT 0,
                        is_asr_reminder_enabled INTEGER NOT NULL DEFAULT 0,
                        is_maghrib_reminder_enabled INTEGER NOT NULL DEFAULT 0,
                        is_isha_reminder_enabled INTEGER NOT NULL DEFAULT 0,
                        fajr_reminder_minutes INTEGER NOT NULL DEFAULT 0,
                        dhuhr_reminder_minutes INTEGER NOT NULL DEFAULT 0,
                        asr_reminder_minutes INTEGER NOT NULL DEFAULT 0,
                        maghrib_reminder_minutes INTEGER NOT NULL DEFAULT 0,
                        isha_reminder_minutes INTEGER NOT NULL DEFAULT 0,
                        start_page INTEGER NOT NULL DEFAULT 0,
                        total_pages INTEGER NOT NULL DEFAULT 0,
                        last_read_content_id INTEGER NOT NULL DEFAULT 0,
                        end_date_millis INTEGER NOT NULL DEFAULT 0,
                        is_active INTEGER NOT NULL DEFAULT 1,
                        is_completed INTEGER NOT NULL DEFAULT 0,
                        created_at INTEGER NOT NULL
                    )
                """.trimIndent(),
                )

                // Create telralor_reminders table
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS telralor_reminders (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        telralor_id INTEGER NOT NULL,
                        time_millis INTEGER NOT NULL,
                        title TEXT NOT NULL,
                        enabled INTEGER NOT NULL,
                        created_at INTEGER NOT NULL
                    )
                """.trimIndent(),
                )

                // Create index for telralor_reminders
                database.execSQL("CREATE INDEX IF NOT EXISTS index_telralor_reminders_telralor_id ON telralor_reminders (telralor_id)")
            }

            else -> {
                // The composite key allows one version row per (data_key, content_type) pair. A
                // plain insert of an existing pair fails on the key.
                database.execSQL(
                    """
                            CREATE TABLE IF NOT EXISTS search_data_version (
                                data_key TEXT NOT NULL,
                                content_type TEXT NOT NULL,
                                version INTEGER NOT NULL,
                                normalizationLogicVersion INTEGER NOT NULL,
                                PRIMARY KEY (
                                    data_key,
                                    content_type
                                )
                            )
                            """.trimIndent(),
                )
                // FTS4 virtual tables take untyped columns, full-text index every column, and
                // supply their own rowid/docid. order is backquoted here too.
                database.execSQL(
                    """
                            CREATE VIRTUAL TABLE IF NOT EXISTS search_book_chapters
                            USING FTS4 (
                                parent_chapter_id,
                                book_id,
                                name,
                                `order`
                            )
                            """.trimIndent(),
                )
                // Holds a searchable copy of content text with its chapter and order, in the same
                // FTS4 form.
                database.execSQL(
                    """
                            CREATE VIRTUAL TABLE IF NOT EXISTS searchable_book_contents
                            USING FTS4 (
                                book_chapter_id,
                                text,
                                `order`
                            )
                            """.trimIndent(),
                )
                // Holds a searchable copy of translation text, keyed back to translation,
                // translator and content ids.
                database.execSQL(
                    """
                            CREATE VIRTUAL TABLE IF NOT EXISTS searchable_book_translation_contents
                            USING FTS4 (
                                translation_id,
                                book_translator_id,
                                book_content_id,
                                text
                            )
                            """.trimIndent(),
                )
                // Keyed by book and query, so repeating the same query in the same book meets the
                // existing key rather than adding a second row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `recent_searches` (`book_id` INTEGER NOT NULL, `search_query` TEXT NOT NULL, `searched_at` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `search_query`))")
            }
        }
    }
}
