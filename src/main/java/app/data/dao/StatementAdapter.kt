/*
 * Supplies Room's delete/update adapter with a SQL statement and a matching binder for one of five
 * entity types, picked by the kind fixed at construction. Room prepares the string from
 * createQuery and then calls bind for each entity. For every kind, the placeholder numbers used in
 * bind must match the order of the question marks in that kind's SQL. The update statements bind
 * key values twice: once in SET and again in WHERE, so the row is matched on the entity's own key.
 * Entities arrive as Any and are cast inside bind, so passing an entity of the wrong class for the
 * kind throws ClassCastException.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.book.model.BookTranslationsEntity
import app.book.model.DataVersionEntity
import app.book.model.IslamicDateStartMonthEntity
import app.book.model.TelralorEntity
import app.book.model.SearchDataVersionEntity

// Int columns are bound as SQLite integers.
private fun SQLiteStatement.bindLong(index: Int, value: Int) = bindLong(index, value.toLong())

/**
 * Delete/update adapter shared by several tables; [kind] selects the statement and how the entity is bound.
 */
class StatementAdapter(@JvmField val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    // The second argument is not used.
    constructor(kind: Int, owner: Any?) : this(kind)

    // Kind 0 is a delete keyed on jdn. Kinds 1 to 3 and the else branch are full-row updates, and
    // the else branch covers every kind other than 0 to 3.
    public override fun createQuery(): String =
        when (kind) {
            0 -> "DELETE FROM `islamic_date_start_month_jdn` WHERE `jdn` = ?"
            1 ->
                "UPDATE `book_translations` SET `id` = ?,`book_id` = ?,`translator` = ?,`order` = ?,`updated_at` = ?," +
                    "`last_update_time` = ?,`reciter_id` = ?,`audio_path` = ? WHERE `id` = ?"
            // The key is the pair of data_key and type, so both appear in the WHERE clause.
            2 -> "UPDATE `data_version` SET `data_key` = ?,`type` = ?,`version` = ? WHERE `data_key` = ? AND `type` = ?"
            // OR REPLACE tells SQLite to delete any other row that the new values would collide
            // with on a unique constraint, instead of aborting. Only this kind's update does that.
            3 ->
                "UPDATE OR REPLACE `telralor` SET `id` = ?,`name` = ?,`telralor_type` = ?,`from_value` = ?,`to_value` = ?," +
                    "`per_day` = ?,`current_progress` = ?,`start_date_millis` = ?,`is_reminder_enabled` = ?," +
                    "`is_fajr_reminder_enabled` = ?,`is_dhuhr_reminder_enabled` = ?,`is_asr_reminder_enabled` = ?," +
                    "`is_maghrib_reminder_enabled` = ?,`is_isha_reminder_enabled` = ?,`fajr_reminder_minutes` = ?," +
                    "`dhuhr_reminder_minutes` = ?,`asr_reminder_minutes` = ?,`maghrib_reminder_minutes` = ?," +
                    "`isha_reminder_minutes` = ?,`start_page` = ?,`total_pages` = ?,`last_read_content_id` = ?," +
                    "`end_date_millis` = ?,`is_active` = ?,`is_completed` = ?,`created_at` = ? WHERE `id` = ?"
            else ->
                "UPDATE `search_data_version` SET `data_key` = ?,`content_type` = ?,`version` = ?," +
                    "`normalizationLogicVersion` = ? WHERE `data_key` = ? AND `content_type` = ?"
        }

    // The cast in each branch ties kind to an entity class: kind 0 takes
    // IslamicDateStartMonthEntity, 1 takes BookTranslationsEntity, 2 takes DataVersionEntity, 3
    // takes TelralorEntity, and any other kind takes SearchDataVersionEntity.
    public override fun bind(
        statement: SQLiteStatement,
        entity: Any,
    ) {
        when (kind) {
            0 -> {
                val entity = entity as IslamicDateStartMonthEntity
                // Int arguments resolve to the private bindLong(Int, Int) extension above, while
                // Long arguments use the statement's own member.
                statement.bindLong(1, entity.jdn)
            }
            1 -> {
                val entity = entity as BookTranslationsEntity
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.bookId)
                statement.bindText(3, entity.translator)
                statement.bindDouble(4, entity.order.toDouble())
                statement.bindLong(5, entity.updatedAt)
                statement.bindLong(6, entity.lastUpdateTime)
                // reciterId and audioPath are nullable, so NULL is bound explicitly for them
                // instead of a value.
                val _tmpReciterId = entity.reciterId
                if (_tmpReciterId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpReciterId.toLong())
                }
                val _tmpAudioPath = entity.audioPath
                if (_tmpAudioPath == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpAudioPath)
                }
                // Placeholder 9 is the WHERE id. Binding the same id as placeholder 1 keeps the
                // primary key unchanged while matching the row.
                statement.bindLong(9, entity.id)
            }
            2 -> {
                val entity = entity as DataVersionEntity
                statement.bindText(1, entity.key)
                // type is stored as its name text, and the same key pair is bound again at 4 and 5
                // for the WHERE clause. Renaming a type therefore changes which stored rows match.
                statement.bindText(2, entity.type.name)
                statement.bindLong(3, entity.version)
                statement.bindText(4, entity.key)
                statement.bindText(5, entity.type.name)
            }
            3 -> {
                val entity = entity as TelralorEntity
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.telralorType)
                statement.bindLong(4, entity.fromValue)
                statement.bindLong(5, entity.toValue)
                statement.bindLong(6, entity.perDay)
                statement.bindLong(7, entity.currentProgress)
                statement.bindLong(8, entity.startDateMillis)
                // Booleans are stored as 1 or 0 in integer columns.
                val _tmp = if (entity.isReminderEnabled) 1L else 0L
                statement.bindLong(9, _tmp)
                val _tmp_1 = if (entity.isFajrReminderEnabled) 1L else 0L
                statement.bindLong(10, _tmp_1)
                val _tmp_2 = if (entity.isDhuhrReminderEnabled) 1L else 0L
                statement.bindLong(11, _tmp_2)
                val _tmp_3 = if (entity.isAsrReminderEnabled) 1L else 0L
                statement.bindLong(12, _tmp_3)
                val _tmp_4 = if (entity.isMaghribReminderEnabled) 1L else 0L
                statement.bindLong(13, _tmp_4)
                val _tmp_5 = if (entity.isIshaReminderEnabled) 1L else 0L
                statement.bindLong(14, _tmp_5)
                statement.bindLong(15, entity.fajrReminderMinutes)
                statement.bindLong(16, entity.dhuhrReminderMinutes)
                statement.bindLong(17, entity.asrReminderMinutes)
                statement.bindLong(18, entity.maghribReminderMinutes)
                statement.bindLong(19, entity.ishaReminderMinutes)
                statement.bindLong(20, entity.startPage)
                statement.bindLong(21, entity.totalPages)
                statement.bindLong(22, entity.lastReadContentId)
                statement.bindLong(23, entity.endDateMillis)
                val _tmp_6 = if (entity.isActive) 1L else 0L
                statement.bindLong(24, _tmp_6)
                val _tmp_7 = if (entity.isCompleted) 1L else 0L
                statement.bindLong(25, _tmp_7)
                statement.bindLong(26, entity.createdAt)
                // Placeholder 27 is the WHERE id; the SQL has 27 question marks. Adding a column
                // means renumbering every placeholder after the point of insertion.
                statement.bindLong(27, entity.id)
            }
            else -> {
                val entity = entity as SearchDataVersionEntity
                statement.bindText(1, entity.key)
                // contentType is stored by its name. Placeholders 5 and 6 repeat key and
                // contentType to match the WHERE clause.
                statement.bindText(2, entity.contentType.name)
                statement.bindLong(3, entity.version)
                statement.bindLong(4, entity.normalizationLogicVersion)
                statement.bindText(5, entity.key)
                statement.bindText(6, entity.contentType.name)
            }
        }
    }
}
