/*
 * Pairs a BookContent with its BookChapter so both are passed as one value.
 */
package app.content

data class BookContentAndBookChapter(
    val content: BookContent,
    val chapter: BookChapter
)
