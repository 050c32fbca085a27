package app.content

/**
 * Equality covers all four fields, so the custom hash stays consistent with equals.
 */
data class Hadith(
    val text: String,
    val id: Int,
    val translation: String,
    val reference: String
) {
    // Hashed and printed with id first, unlike the constructor order.
    override fun hashCode(): Int =
        ((id * 31 + text.hashCode()) * 31 + translation.hashCode()) * 31 + reference.hashCode()

    override fun toString(): String =
        "Hadith(id=$id, text=$text, translation=$translation, reference=$reference)"
}
