package app.book.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The user database's book_chapter_reciter row: the reciter chosen for a chapter, at most one per
 * chapter (MultiEntityInsertAdapter's last kind writes it).
 */
@Entity(tableName = "book_chapter_reciter")
data class SelectedChapterReciter(
    @PrimaryKey
    @ColumnInfo(name = "book_chapter_id")
    val bookChapterId: Int,
    @ColumnInfo(name = "selected_reciter_id")
    val selectedReciterId: Int
)
