package app.book.model

import androidx.room.Entity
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
)
