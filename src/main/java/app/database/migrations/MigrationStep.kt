package app.database.migrations

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.Clock
import androidx.work.impl.PRUNE_THRESHOLD_MILLIS

/**
 * A database action chosen by [type]: 0 attaches the user database ([argument] is a [Context]),
 * 1 prunes finished work specs ([argument] is a [Clock]), any other value invokes [argument]
 * as a `(SupportSQLiteDatabase) -> Unit`.
 */
class MigrationStep(
    val type: Int,
    val argument: Any,
) : RoomDatabase.Callback() {
    /**
     * Secondary constructor for the prune step, so a Clock alone yields type 1; the clock is held
     * but the cutoff below reads System.currentTimeMillis().
     */
    constructor(clock: Clock) : this(1, clock)

    @Suppress("UNCHECKED_CAST")
    override fun onOpen(db: SupportSQLiteDatabase) {
        when (type) {
            0 -> {
                // The path is spliced into the SQL unescaped, so a single quote in it would break
                // the statement.
                db.execSQL("ATTACH DATABASE '" + (argument as Context).getDatabasePath("user.db") + "' AS user_schema")
            }
            1 -> {
                // The delete runs in its own transaction; endTransaction in finally rolls it back
                // unless setTransactionSuccessful was reached.
                db.beginTransaction()
                try {
                    // Removes specs in states 2, 3 or 5 whose retention ended before now minus the
                    // threshold, and only when no dependent spec outside those states still lists
                    // them as prerequisite.
                    db.execSQL(
                        "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < " +
                            (System.currentTimeMillis() - PRUNE_THRESHOLD_MILLIS) +
                            " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))",
                    )
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                (argument as (SupportSQLiteDatabase) -> Unit).invoke(db)
            }
        }
    }
}
