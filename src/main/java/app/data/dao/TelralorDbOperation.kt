/*
 * Holds several statement bodies behind one Function1, picked by operation, all sharing the single
 * captured Long: a telralor id for operations 0 to 3, a list item id for 4, a parent id for 5, and
 * a packed colour for the rest. Operations 0 to 5 cast their receiver to SQLiteConnection, prepare
 * one statement, bind the Long at position 1, and close the statement in finally whether the body
 * returns or throws. Reads return an entity, a Boolean or a list, and writes return Unit. The last
 * branch needs a DrawScope instead and does no database work.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection
import app.book.model.TelralorEntity
import app.book.model.MostUsedListEntity

// Several single-argument bodies in one class; [operation] picks the body and [telralorId] is its captured value.
internal class TelralorDbOperation(
    private val telralorId: Long,
    private val operation: Int
) : Function1<Any, Any?> {

    /**
     * Read branches return straight out of invoke from inside their try, while write branches end
     * in Unit, which becomes the when's value; in both cases finally runs first.
     */
    override fun invoke(receiver: Any): Any? {
        return when (operation) {
            0 -> {
                // 0 = telralor by id, or null
                val _connection = receiver as SQLiteConnection
                // SELECT * reads every column, and each index below comes from the column's name,
                // so the table's column order does not matter.
                val _stmt = _connection.prepare("SELECT * FROM telralor WHERE id = ?")
                try {
                    _stmt.bindLong(1, telralorId)
                    val _columnIndexOfId = m8.i_2.i(_stmt, "id")
                    val _columnIndexOfName = m8.i_2.i(_stmt, "name")
                    val _columnIndexOfTelralorType = m8.i_2.i(_stmt, "telralor_type")
                    val _columnIndexOfFromValue = m8.i_2.i(_stmt, "from_value")
                    val _columnIndexOfToValue = m8.i_2.i(_stmt, "to_value")
                    val _columnIndexOfPerDay = m8.i_2.i(_stmt, "per_day")
                    val _columnIndexOfCurrentProgress = m8.i_2.i(_stmt, "current_progress")
                    val _columnIndexOfStartDateMillis = m8.i_2.i(_stmt, "start_date_millis")
                    val _columnIndexOfIsReminderEnabled = m8.i_2.i(_stmt, "is_reminder_enabled")
                    val _columnIndexOfIsFajrReminderEnabled =
                        m8.i_2.i(_stmt, "is_fajr_reminder_enabled")
                    val _columnIndexOfIsDhuhrReminderEnabled =
                        m8.i_2.i(_stmt, "is_dhuhr_reminder_enabled")
                    val _columnIndexOfIsAsrReminderEnabled =
                        m8.i_2.i(_stmt, "is_asr_reminder_enabled")
                    val _columnIndexOfIsMaghribReminderEnabled =
                        m8.i_2.i(_stmt, "is_maghrib_reminder_enabled")
                    val _columnIndexOfIsIshaReminderEnabled =
                        m8.i_2.i(_stmt, "is_isha_reminder_enabled")
                    val _columnIndexOfFajrReminderMinutes =
                        m8.i_2.i(_stmt, "fajr_reminder_minutes")
                    val _columnIndexOfDhuhrReminderMinutes =
                        m8.i_2.i(_stmt, "dhuhr_reminder_minutes")
                    val _columnIndexOfAsrReminderMinutes =
                        m8.i_2.i(_stmt, "asr_reminder_minutes")
                    val _columnIndexOfMaghribReminderMinutes =
                        m8.i_2.i(_stmt, "maghrib_reminder_minutes")
                    val _columnIndexOfIshaReminderMinutes =
                        m8.i_2.i(_stmt, "isha_reminder_minutes")
                    // Page fields, the last read content id and the reminder settings all sit in
                    // the one row, so a single query reads the whole telralor.
                    val _columnIndexOfStartPage = m8.i_2.i(_stmt, "start_page")
                    val _columnIndexOfTotalPages = m8.i_2.i(_stmt, "total_pages")
                    val _columnIndexOfLastReadContentId =
                        m8.i_2.i(_stmt, "last_read_content_id")
                    val _columnIndexOfEndDateMillis = m8.i_2.i(_stmt, "end_date_millis")
                    val _columnIndexOfIsActive = m8.i_2.i(_stmt, "is_active")
                    val _columnIndexOfIsCompleted = m8.i_2.i(_stmt, "is_completed")
                    val _columnIndexOfCreatedAt = m8.i_2.i(_stmt, "created_at")
                    // Only the first row is read, with at most one expected for an id; no row
                    // gives null.
                    val _result: TelralorEntity?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpTelralorType: String
                        _tmpTelralorType = _stmt.getText(_columnIndexOfTelralorType)
                        val _tmpFromValue: Int
                        // Integer columns are read as Long and narrowed with toInt, which keeps
                        // only the low 32 bits, so only values within Int's range come back
                        // unchanged.
                        _tmpFromValue = _stmt.getLong(_columnIndexOfFromValue).toInt()
                        val _tmpToValue: Int
                        _tmpToValue = _stmt.getLong(_columnIndexOfToValue).toInt()
                        val _tmpPerDay: Int
                        _tmpPerDay = _stmt.getLong(_columnIndexOfPerDay).toInt()
                        val _tmpCurrentProgress: Int
                        _tmpCurrentProgress = _stmt.getLong(_columnIndexOfCurrentProgress).toInt()
                        val _tmpStartDateMillis: Long
                        // Millisecond times and the id stay Long, unlike the counts and minutes.
                        _tmpStartDateMillis = _stmt.getLong(_columnIndexOfStartDateMillis)
                        val _tmpIsReminderEnabled: Boolean
                        val _tmp: Int
                        // Flags are stored as integers: any non-zero value reads true, so 1 and 2
                        // both give true and only 0 gives false.
                        _tmp = _stmt.getLong(_columnIndexOfIsReminderEnabled).toInt()
                        _tmpIsReminderEnabled = _tmp != 0
                        val _tmpIsFajrReminderEnabled: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsFajrReminderEnabled).toInt()
                        _tmpIsFajrReminderEnabled = _tmp_1 != 0
                        val _tmpIsDhuhrReminderEnabled: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsDhuhrReminderEnabled).toInt()
                        _tmpIsDhuhrReminderEnabled = _tmp_2 != 0
                        val _tmpIsAsrReminderEnabled: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfIsAsrReminderEnabled).toInt()
                        _tmpIsAsrReminderEnabled = _tmp_3 != 0
                        val _tmpIsMaghribReminderEnabled: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfIsMaghribReminderEnabled).toInt()
                        _tmpIsMaghribReminderEnabled = _tmp_4 != 0
                        val _tmpIsIshaReminderEnabled: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfIsIshaReminderEnabled).toInt()
                        _tmpIsIshaReminderEnabled = _tmp_5 != 0
                        val _tmpFajrReminderMinutes: Int
                        // Reminder minutes are plain Ints, one per prayer, read the same way for
                        // all five.
                        _tmpFajrReminderMinutes = _stmt.getLong(_columnIndexOfFajrReminderMinutes).toInt()
                        val _tmpDhuhrReminderMinutes: Int
                        _tmpDhuhrReminderMinutes =
                            _stmt.getLong(_columnIndexOfDhuhrReminderMinutes).toInt()
                        val _tmpAsrReminderMinutes: Int
                        _tmpAsrReminderMinutes = _stmt.getLong(_columnIndexOfAsrReminderMinutes).toInt()
                        val _tmpMaghribReminderMinutes: Int
                        _tmpMaghribReminderMinutes =
                            _stmt.getLong(_columnIndexOfMaghribReminderMinutes).toInt()
                        val _tmpIshaReminderMinutes: Int
                        _tmpIshaReminderMinutes = _stmt.getLong(_columnIndexOfIshaReminderMinutes).toInt()
                        val _tmpStartPage: Int
                        _tmpStartPage = _stmt.getLong(_columnIndexOfStartPage).toInt()
                        val _tmpTotalPages: Int
                        _tmpTotalPages = _stmt.getLong(_columnIndexOfTotalPages).toInt()
                        val _tmpLastReadContentId: Int
                        // There is no isNull check here, so the column is taken as always holding
                        // a value.
                        _tmpLastReadContentId = _stmt.getLong(_columnIndexOfLastReadContentId).toInt()
                        val _tmpEndDateMillis: Long
                        _tmpEndDateMillis = _stmt.getLong(_columnIndexOfEndDateMillis)
                        val _tmpIsActive: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfIsActive).toInt()
                        // is_active and is_completed are separate columns; operation 2 sets both
                        // together.
                        _tmpIsActive = _tmp_6 != 0
                        val _tmpIsCompleted: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
                        _tmpIsCompleted = _tmp_7 != 0
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        // Arguments are positional, so they must follow TelralorEntity's
                        // constructor order exactly; swapping two Int or Boolean fields would
                        // still compile.
                        _result = TelralorEntity(
                            _tmpId, _tmpName, _tmpTelralorType, _tmpFromValue,
                            _tmpToValue, _tmpPerDay, _tmpCurrentProgress, _tmpStartDateMillis,
                            _tmpIsReminderEnabled, _tmpIsFajrReminderEnabled,
                            _tmpIsDhuhrReminderEnabled, _tmpIsAsrReminderEnabled,
                            _tmpIsMaghribReminderEnabled, _tmpIsIshaReminderEnabled,
                            _tmpFajrReminderMinutes, _tmpDhuhrReminderMinutes,
                            _tmpAsrReminderMinutes, _tmpMaghribReminderMinutes,
                            _tmpIshaReminderMinutes, _tmpStartPage, _tmpTotalPages,
                            _tmpLastReadContentId, _tmpEndDateMillis, _tmpIsActive,
                            _tmpIsCompleted, _tmpCreatedAt
                        )
                    } else {
                        // A missing telralor is not an error here, unlike in a query that demands
                        // a row: the result is simply null.
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally frees the statement on the null path, on the normal
                    // return, and when a read throws.
                    _stmt.close()
                }
            }
            1 -> { // 1 = deleteTelralorById
                val _connection = receiver as SQLiteConnection
                // An id with no row deletes nothing and raises no error.
                val _stmt = _connection.prepare("DELETE FROM telralor WHERE id = ?")
                try {
                    _stmt.bindLong(1, telralorId)
                    // A single step runs the statement; a DELETE yields no rows to read.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Unit is the value of this branch and so of invoke; it does not report how many
                // rows were deleted.
                Unit
            }
            2 -> { // 2 = markTelralorCompleted
                val _connection = receiver as SQLiteConnection
                // Both flags change in one statement, so a telralor can never be left completed but
                // still active.
                val _stmt = _connection.prepare("UPDATE telralor SET is_completed = 1, is_active = 0 WHERE id = ?")
                try {
                    // If no telralor has this id, no row changes and the call still ends in Unit.
                    _stmt.bindLong(1, telralorId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            3 -> { // 3 = deleteTelralorReminders
                val _connection = receiver as SQLiteConnection
                // Only the reminder rows are removed here. The telralor row itself is deleted by
                // operation 1, so a caller wanting both must run both.
                val _stmt = _connection.prepare("DELETE FROM telralor_reminders WHERE telralor_id = ?")
                try {
                    _stmt.bindLong(1, telralorId)
                    // This one step removes any number of reminder rows for the id, including
                    // none.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            4 -> { // 4 = whether the list item's chapter belongs to book 2
                val _connection = receiver as SQLiteConnection
                // The inner join drops list items whose chapter row is missing, and the IS NOT
                // NULL test drops items with no chapter; the CASE gives 1 for book 2 and 0 for any
                // other book.
                val _stmt = _connection.prepare(
                    "\n    SELECT CASE \n        WHEN bc.book_id = 2 THEN 1 \n        ELSE 0 \n    END \n    FROM most_used_list_items mul \n    INNER JOIN book_chapters bc \n    ON mul.chapterId = bc.id \n    WHERE mul.id = ? \n    AND mul.chapterId IS NOT NULL"
                )
                try {
                    _stmt.bindLong(1, telralorId)
                    val _result: Boolean
                    // No row means the item does not exist, has no chapter or points at a missing
                    // chapter, and gives false, the same answer as a chapter from another book.
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    // The Boolean leaves invoke as Any?, so whoever runs this body must cast the
                    // result back.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            5 -> { // 5 = list items with the given parentId
                val _connection = receiver as SQLiteConnection
                // parentId = ? never matches NULL, so items with no parent cannot be fetched
                // through this branch; with the captured value 4, only rows whose parentId is 4
                // come back.
                val _sql = "SELECT * FROM most_used_list_items WHERE parentId = ?"
                val _stmt = _connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, telralorId)
                    val _columnIndexOfId = m8.i_2.i(_stmt, "id")
                    val _columnIndexOfTitle = m8.i_2.i(_stmt, "title")
                    val _columnIndexOfSubtitle = m8.i_2.i(_stmt, "subtitle")
                    val _columnIndexOfIcon = m8.i_2.i(_stmt, "icon")
                    val _columnIndexOfImage = m8.i_2.i(_stmt, "image")
                    val _columnIndexOfUuid = m8.i_2.i(_stmt, "uuid")
                    val _columnIndexOfParentId = m8.i_2.i(_stmt, "parentId")
                    val _columnIndexOfChapterId = m8.i_2.i(_stmt, "chapterId")
                    val _result = mutableListOf<MostUsedListEntity>()
                    // Rows come in no set order, since the SQL has no ORDER BY; no matching row
                    // gives an empty list.
                    while (_stmt.step()) {
                        val _item: MostUsedListEntity
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpTitle: String
                        // title is read without a null check, so it is taken as always holding
                        // text; the six columns after it are checked with isNull and may come back
                        // null.
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpSubtitle: String?
                        if (_stmt.isNull(_columnIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        }
                        val _tmpIcon: String?
                        if (_stmt.isNull(_columnIndexOfIcon)) {
                            _tmpIcon = null
                        } else {
                            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
                        }
                        val _tmpImage: String?
                        if (_stmt.isNull(_columnIndexOfImage)) {
                            _tmpImage = null
                        } else {
                            _tmpImage = _stmt.getText(_columnIndexOfImage)
                        }
                        val _tmpUuid: String?
                        if (_stmt.isNull(_columnIndexOfUuid)) {
                            _tmpUuid = null
                        } else {
                            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                        }
                        val _tmpParentId: Int?
                        if (_stmt.isNull(_columnIndexOfParentId)) {
                            _tmpParentId = null
                        } else {
                            _tmpParentId = _stmt.getLong(_columnIndexOfParentId).toInt()
                        }
                        val _tmpChapterId: Int?
                        if (_stmt.isNull(_columnIndexOfChapterId)) {
                            _tmpChapterId = null
                        } else {
                            _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId).toInt()
                        }
                        // This is positional like branch 0: title, subtitle, icon, image and uuid
                        // are adjacent String values, so their order here must match
                        // MostUsedListEntity's constructor.
                        _item = MostUsedListEntity(
                            _tmpId, _tmpTitle, _tmpSubtitle,
                            _tmpIcon, _tmpImage, _tmpUuid,
                            _tmpParentId, _tmpChapterId
                        )
                        // Every row becomes one entity, so duplicate rows give duplicate entries.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // 6 and 7 (the cursor handle's drawing and semantics) were compose-foundation's own
            // lambdas, on its internal createHandleImage and SelectionHandleInfoKey; they stand in
            // TelralorDbOperationLibraryParts, out.

            else -> { // draws a circle in the captured color
                // This branch takes every operation number not handled above, and the cast throws
                // ClassCastException if the receiver is not a DrawScope.
                val drawScope = receiver as androidx.compose.ui.graphics.drawscope.DrawScope
                // The captured value goes straight through as the colour's packed value. No database
                // work happens in this branch.
                drawScope.drawCircle(androidx.compose.ui.graphics.Color(telralorId.toULong()))
                // The circle's radius and centre come from drawCircle's defaults, which follow the
                // DrawScope's size.
                Unit
            }
        }
    }
}
