/*
 * One book translation: its book id, translator, sort order, two timestamps, and an optional
 * reciter and audio path.
 */
package app.book.model

data class BookTranslationsEntity(
    val id: Int,
    val bookId: Int,
    val translator: String,
    val order: Float,
    val updatedAt: Long,
    val lastUpdateTime: Long,
    val reciterId: Int?,
    val audioPath: String?
)
