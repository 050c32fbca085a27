package app.book.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One row per telralor plan. Each prayer has its own reminder flag and minutes value, kept beside the
 * general isReminderEnabled flag. Room fills the id on insert when it is given as zero.
 */
@Entity(tableName = "telralor_tracker")
data class TelralorEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val name: String,
    val telralorType: String,
    val fromValue: Int,
    val toValue: Int,
    val perDay: Int,
    val currentProgress: Int,
    val startDateMillis: Long,
    val isReminderEnabled: Boolean,
    val isFajrReminderEnabled: Boolean,
    val isDhuhrReminderEnabled: Boolean,
    val isAsrReminderEnabled: Boolean,
    val isMaghribReminderEnabled: Boolean,
    val isIshaReminderEnabled: Boolean,
    val fajrReminderMinutes: Int,
    val dhuhrReminderMinutes: Int,
    val asrReminderMinutes: Int,
    val maghribReminderMinutes: Int,
    val ishaReminderMinutes: Int,
    val startPage: Int,
    val totalPages: Int,
    val lastReadContentId: Int,
    val endDateMillis: Long,
    val isActive: Boolean,
    val isCompleted: Boolean,
    val createdAt: Long
) {
    /** The row with its values in the order the tracker's create task hands them (its numbers, times, texts, then flags; the id as rowId, so that a call naming its values is the primary one). */
    @Ignore
    constructor(
        fromValue: Int, toValue: Int, perDay: Int, currentProgress: Int, fajrReminderMinutes: Int, dhuhrReminderMinutes: Int,
        asrReminderMinutes: Int, maghribReminderMinutes: Int, ishaReminderMinutes: Int, startPage: Int, totalPages: Int,
        lastReadContentId: Int, rowId: Long, startDateMillis: Long, endDateMillis: Long, createdAt: Long, name: String, telralorType: String,
        isReminderEnabled: Boolean, isFajrReminderEnabled: Boolean, isDhuhrReminderEnabled: Boolean, isAsrReminderEnabled: Boolean,
        isMaghribReminderEnabled: Boolean, isIshaReminderEnabled: Boolean, isActive: Boolean, isCompleted: Boolean,
    ) : this(
        rowId, name, telralorType, fromValue, toValue, perDay, currentProgress, startDateMillis, isReminderEnabled, isFajrReminderEnabled,
        isDhuhrReminderEnabled, isAsrReminderEnabled, isMaghribReminderEnabled, isIshaReminderEnabled, fajrReminderMinutes,
        dhuhrReminderMinutes, asrReminderMinutes, maghribReminderMinutes, ishaReminderMinutes, startPage, totalPages,
        lastReadContentId, endDateMillis, isActive, isCompleted, createdAt,
    )
}
