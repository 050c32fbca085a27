package app.books

import app.content.BookContentAndBookChapter
import app.content.ContentRef

/**
 * Carries a chapter entry together with its translated content for the share action.
 */
data class Share(
    val bookContentAndBookChapter: BookContentAndBookChapter,
    val translatedBookContent: ContentRef
) : ToggleAction()
