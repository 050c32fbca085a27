package app.content

import androidx.room.Entity

@Entity("QuickAccess")
data class QuickAccess(
    val chapterId : Int,
    val name : String,
    val imageUrl : String,
    val description : String
)
