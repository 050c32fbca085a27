/*
 * Carries the same fields as BookTranslationsEntity, plus a reciter name and image, both nullable.
 */
package app.book.model

data class BookTranslationsWithReciter(
    val id: Int,
    val bookId: Int,
    val translator: String,
    val order: Float,
    val updatedAt: Long,
    val lastUpdateTime: Long,
    val reciterId: Int?,
    val audioPath: String?,
    val name: String?, // reciter name
    val image: String? // reciter image
)
