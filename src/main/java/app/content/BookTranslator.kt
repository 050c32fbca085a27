/*
 * Describes a translator with availability, update flag and optional reciter name.
 */
package app.content

data class BookTranslator(
    val id: Int,
    val name: String,
    val hasUpdate: Boolean,
    val isAvailable: Boolean,
    val nameReciter: String?
)
