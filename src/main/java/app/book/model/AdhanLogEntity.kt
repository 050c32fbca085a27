package app.book.model

import androidx.room.Entity

/**
 * Keyed on date and adhanType together, so one row exists per adhan type per date.
 */
@Entity(
    tableName = "adhan_log",
    primaryKeys = ["date", "adhanType"]
)
data class AdhanLogEntity(
    val date: Long,
    val adhanType: String,
    val expectedTime: Long,
    val playedTime: Long?,
    val isSynced: Boolean
)
