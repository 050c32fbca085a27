package app.book.model

import androidx.room.Embedded

// Reciter row joined with the id and audio of its chapter cross-reference
data class BookChapterReciterWithDetails(
    @Embedded val reciter: ReciterEntity,
    val pivotId: Int,
    val audio: String
)
