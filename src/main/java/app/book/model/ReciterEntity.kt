/*
 * Room table of reciters with generated ids, a name and an image string, indexed by name.
 */
package app.book.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = Table.RECITER,
    indices = [
        Index("name")
    ]
)
data class ReciterEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val name: String,
    val image: String
)
