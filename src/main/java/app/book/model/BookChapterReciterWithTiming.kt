/*
 * Pairs a chapter-reciter detail row with all timing rows whose bookAudioId equals its audioId.
 */
package app.book.model

import androidx.room.Embedded
import androidx.room.Relation

data class BookChapterReciterWithTiming(
    @Embedded
    val detail: BookChapterReciterWithDetails,
    @Relation(
        parentColumn = "audioId",
        entityColumn = "bookAudioId"
    )
    val timings: List<BookChapterReciterTimingEntity>
)
