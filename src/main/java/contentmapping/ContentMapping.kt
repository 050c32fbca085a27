package contentmapping

import app.book.model.BookContentEntity
import app.content.BookContent

/** The stored content as the book's content, its index its order. */
fun BookContentEntity.toContentItem(): BookContent = BookContent(id, chapterId, order.toInt(), text)
