package entity

/** A row of a book_translation_contents table (the content database's, or the user database's). */
data class BookTranslationContentEntity(
    val id: Int,
    val bookTranslationId: Int,
    val bookContentId: Int,
    val text: String,
)
