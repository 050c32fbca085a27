/*
 * Immutable value holding a book's name, numeric id and description.
 */
package app.content

data class Book(
    val name: String,
    val id: Int,
    val description: String
)
