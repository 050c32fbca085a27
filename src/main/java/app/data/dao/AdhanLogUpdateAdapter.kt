/*
 * Binds an AdhanLogEntity to a Room update statement that rewrites all five adhan_log columns of
 * the row found by its date and adhanType. Room calls createQuery to get the SQL and then bind
 * once per entity. The seven placeholders are filled in order: five SET values, then the two WHERE
 * keys. The kind field changes only the conflict clause of the SQL, because both bind branches are
 * identical.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.book.model.AdhanLogEntity

internal class AdhanLogUpdateAdapter(
    val kind: Int,
) : EntityDeleteOrUpdateAdapter<AdhanLogEntity>() {
    override fun bind(
        statement: SQLiteStatement,
        entity: AdhanLogEntity,
    ) {
        when (kind) {
            0 ->
                {
                    val itemVal: AdhanLogEntity = entity
                    // Indexes 1 to 5 follow the SET column order in createQuery, so reordering
                    // either side breaks the mapping.
                    statement.bindLong(index = 1, value = itemVal.date)
                    statement.bindText(index = 2, value = itemVal.adhanType)
                    statement.bindLong(index = 3, value = itemVal.expectedTime)
                    val playedTime: Long? = itemVal.playedTime
                    // A null playedTime is written as SQL NULL rather than a number.
                    if (playedTime == null) {
                        statement.bindNull(index = 4)
                    } else {
                        statement.bindLong(index = 4, value = playedTime)
                    }
                    // The boolean is stored as 1 for true and 0 for false.
                    statement.bindLong(index = 5, value = if (itemVal.isSynced) 1L else 0L)
                    // The WHERE keys reuse the entity's own date and adhanType, so those two
                    // columns are rewritten with the values they already hold. Only a row with
                    // that same pair is touched.
                    statement.bindLong(index = 6, value = itemVal.date)
                    statement.bindText(index = 7, value = itemVal.adhanType)
                }

            else ->
                {
                    // Same binding as kind 0; only the SQL text from createQuery differs.
                    val itemVal: AdhanLogEntity = entity
                    statement.bindLong(index = 1, value = itemVal.date)
                    statement.bindText(index = 2, value = itemVal.adhanType)
                    statement.bindLong(index = 3, value = itemVal.expectedTime)
                    val playedTime: Long? = itemVal.playedTime
                    if (playedTime == null) {
                        statement.bindNull(index = 4)
                    } else {
                        statement.bindLong(index = 4, value = playedTime)
                    }
                    statement.bindLong(index = 5, value = if (itemVal.isSynced) 1L else 0L)
                    statement.bindLong(index = 6, value = itemVal.date)
                    statement.bindText(index = 7, value = itemVal.adhanType)
                }
        }
    }

    override fun createQuery(): String {
        val query: String =
            if (kind != 0) {
                "UPDATE `adhan_log` SET `date` = ?,`adhanType` = ?,`expectedTime` = ?,`playedTime` = ?,`isSynced` = ? WHERE `date` = ? AND `adhanType` = ?"
            } else {
                "UPDATE OR ABORT `adhan_log` SET `date` = ?,`adhanType` = ?,`expectedTime` = ?,`playedTime` = ?,`isSynced` = ? WHERE `date` = ? AND `adhanType` = ?"
            }
        return query
    }
}
