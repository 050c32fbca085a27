package app.analytics

import app.content.Book
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The analytics logger that PlayerState and the library's cards are handed: analytics is not
 * rebuilt, so it sends nothing.
 */
@Singleton
class AnalyticsLogger @Inject constructor() {
    /** A book's card was clicked. */
    fun logBookClick(book: Book) = Unit
}
