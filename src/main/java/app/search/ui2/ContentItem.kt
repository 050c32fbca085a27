/*
 * Lists the three targets that a book search can look in.
 */
package app.search.ui2

/**
 * What a book search looks in: chapter titles, the content text or its translations.
 */
enum class ContentItem {
    Chapter,
    Content,
    Translation
}
