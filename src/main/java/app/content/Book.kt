package app.content

/**
 * Data class, so two books with equal id, name and description compare equal.
 */
data class Book(
    val id: Int,
    val name: String,
    val description: String
)
