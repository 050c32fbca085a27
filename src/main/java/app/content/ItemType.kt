/*
 * Two recitation kinds, plus an empty companion object.
 */
package app.content

/**
 * The kind of a book's recitation: stored by name in the book_voice rows.
 */
enum class ItemType {
    TARTEEL,
    TAJWID;

    companion object
}
