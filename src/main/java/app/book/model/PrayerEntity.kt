/*
 * Room table of named prayers tied to a chapter id, with optional month, day, weekDay and rule
 * fields.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = Table.PRAYER
)
data class PrayerEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val chapterId: Int,
    val name: String,
    val month: Int?,
    val day: Int?,
    val weekDay: Int?,
    val rule: String?
)
