package app.content

/**
 * A reciter, with the image shown beside the name.
 */
data class Reciter(
    val id: Int,
    val reciterName: String,
    val imageUrl: String
)
