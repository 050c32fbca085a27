package app.book.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns the id on insert when it is passed as zero.
 */
@Entity(tableName = "hadiths")
data class HadithEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val text: String,
    val translation: String,
    val reference: String
)
