/*
 * Room row for a quick-access entry, keyed by chapterId, so there is one per chapter.
 */
package app.content

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("QuickAccess")
data class QuickAccess(
    @PrimaryKey val chapterId : Int,
    val name : String,
    val imageUrl : String,
    val description : String
)
