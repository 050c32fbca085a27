package app.book.model

data class BookTranslationContentsEntity(
    val text: String,
    val id: Int,
    val translatorId: Int,
    val contentId: Int
) {
    // Hashing and printing use id, translatorId, contentId, then text.
    override fun hashCode(): Int = ((id * 31 + translatorId) * 31 + contentId) * 31 + text.hashCode()

    /**
     * toString lists text last; hashCode folds fields by 31, equality still compares all four
     * fields.
     */
    override fun toString(): String =
        "BookTranslationContentsEntity(id=$id, translatorId=$translatorId, contentId=$contentId, text=$text)"
}
