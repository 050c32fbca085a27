package app.analytics

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.content.Book
import registry.Analytics
import registry.NoOpAnalyticsTracker

/**
 * The analytics that screens log their clicks through: MainActivity's content provides the
 * activity's (the first commit's LocalAnalyticsLogger, handed activity.analyticsLogger); outside
 * it, the program's no-op tracker.
 */
val LocalAnalytics: ProvidableCompositionLocal<Analytics> = staticCompositionLocalOf { NoOpAnalyticsTracker() }

/** A book's card was clicked: the event names the book. */
fun Analytics.logBookClick(book: Book) = track("book_click", mapOf("book_id" to book.id, "book_name" to book.name))
