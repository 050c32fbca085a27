/*
 * Room row pairing a book and item type with a reciter.
 */
package app.content

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows at most one reciter row per book and type.
 */
@Entity(tableName = "book_voice",
    primaryKeys = ["book_id", "type"]
)
data class BookReciter(
    val reciter: Reciter,
    @ColumnInfo(name = "book_id")
    override val id: Int,
    val path: String?,
    val type: ItemType
) : DetailHolder {
    override fun getDetail() = reciter
}
