package app.book.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index serves lookups filtering on date, or on date and adhanType together, in that
 * column order.
 */
@Entity(
    tableName = "adhan_log",
    indices = [
        Index(value = ["date", "adhanType"])
    ]
)
data class AdhanLogEntity(
    @PrimaryKey(autoGenerate = true)
    val date: Long,
    val adhanType: String,
    val expectedTime: Long,
    val playedTime: Long?,
    val isSynced: Boolean
)
