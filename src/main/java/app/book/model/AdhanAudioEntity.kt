/*
 * Room entity for the adhan_audio table; each row's id is given by the caller, not generated.
 */
package app.book.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "adhan_audio")
data class AdhanAudioEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    val path: String,
    val duration: Int,
    @ColumnInfo(name = "sort_order")
    val order: Float,
    val type: String
)
