/*
 * Runs two of DatabaseMigrations' migrations directly on a blank SQLite database and checks the
 * tables they leave by how their keys behave. open() builds a framework open helper with no name,
 * so each test gets a fresh in-memory database. Its callback creates nothing, so only what the
 * test or the migration creates exists. count() reads the first column of the first row, and is
 * used both for COUNT(*) and for single values.
 */
package app.database.migrations;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.test.core.app.ApplicationProvider;
import org.robolectric.RobolectricTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationsTest {
    private static SupportSQLiteDatabase open() {
        // A null name keeps the database in memory. Version 1 with empty onCreate and onUpgrade
        // adds no schema of its own.
        return new FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
                .name(null)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override public void onCreate(SupportSQLiteDatabase db) {}
                    @Override public void onUpgrade(SupportSQLiteDatabase db, int from, int to) {}
                })
                .build()).getWritableDatabase();
    }

    private static long count(SupportSQLiteDatabase db, String sql) {
        // The cursor starts before the first row, so moveToFirst must come before getLong.
        // Try-with-resources closes the cursor.
        try (Cursor c = db.query(sql)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** 10 to 11 runs body 4: adhan_log is dropped and made again with the (date, adhanType) key. */
    @Test
    public void migration10To11RecreatesAdhanLogKeyedByDateAndType() {
        SupportSQLiteDatabase db = open();
        // An old-shaped table with one row, so the migration's drop shows as a count of 0
        // afterwards.
        db.execSQL("CREATE TABLE adhan_log (old INTEGER)");
        db.execSQL("INSERT INTO adhan_log VALUES (1)");
        DatabaseMigrations.MIGRATION_10_11.migrate(db);
        assertEquals(0, count(db, "SELECT COUNT(*) FROM adhan_log"));
        db.execSQL("INSERT INTO adhan_log (date, adhanType, expectedTime) VALUES (1, 'FAJR', 5)");
        // A second write with the same date and adhanType replaces the first, so the count stays
        // at 1.
        db.execSQL("INSERT OR REPLACE INTO adhan_log (date, adhanType, expectedTime) VALUES (1, 'FAJR', 6)");
        assertEquals(1, count(db, "SELECT COUNT(*) FROM adhan_log"));
        // isSynced was never given, so it reads 0 from the new table's default.
        assertEquals(0, count(db, "SELECT isSynced FROM adhan_log"));
    }

    /** 1 to 2 runs body 5: one count row a day (jdn). */
    @Test
    public void migration1To2KeepsOneMentionCountPerDay() {
        SupportSQLiteDatabase db = open();
        // Runs on an empty database, so the migration itself creates mention_counter.
        DatabaseMigrations.MIGRATION_1_2.migrate(db);
        db.execSQL("INSERT OR REPLACE INTO mention_counter VALUES (2460000, 1)");
        // Same jdn again: the row is replaced rather than added, and the later count of 2 is what
        // remains.
        db.execSQL("INSERT OR REPLACE INTO mention_counter VALUES (2460000, 2)");
        assertEquals(2, count(db, "SELECT count FROM mention_counter WHERE jdn = 2460000"));
    }
}
