/*
 * A ToggleAction that carries a chapter's book content and its translated ContentRef.
 */
package app.books

import app.content.BookContentAndBookChapter
import app.content.ContentRef

data class CopyToClipBoard(
    val bookContentAndBookChapter: BookContentAndBookChapter,
    val translatedBookContent: ContentRef
) : ToggleAction()
