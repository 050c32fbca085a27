package app.book.model

data class UserBookTranslationContentsEntity(
    val text: String,
    val id: Int,
    val translatorId: Int,
    val contentId: Int
) {
    // Hashing and printing use id, translatorId, contentId, then text.
    override fun hashCode(): Int = ((id * 31 + translatorId) * 31 + contentId) * 31 + text.hashCode()

    /**
     * Same field order and 31-multiplier hash as BookTranslationContentsEntity, so equal field
     * values hash identically.
     */
    override fun toString(): String =
        "UserBookTranslationContentsEntity(id=$id, translatorId=$translatorId, contentId=$contentId, text=$text)"
}
