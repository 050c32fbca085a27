/*
 * Query result embedding a reciter row with extra pivotId, path and type columns.
 */
package app.book.model

import androidx.room.Embedded
import app.content.ItemType

data class BookReciterWithDetails(
    @Embedded
    val reciter: ReciterEntity,
    val pivotId: Int,
    val path: String,
    val type: ItemType
)
