package chaptermapping

import app.book.model.BookChapterEntity
import app.content.BookChapter

/** The stored chapter as the book's chapter (it has children when another chapter names it as parent: not known from its row). */
fun BookChapterEntity.toBookChapter(): BookChapter =
    BookChapter(id, bookId, name, order, false, parentChapterId, startContentId)
