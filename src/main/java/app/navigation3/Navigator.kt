package app.navigation3

import app.book2.BookReaderRoute
import app.content.Book
import app.content.BookChapter
import app.navigation4.ChapterRoute
import app.navigation2.ListRoute

/**
 * The graph's chapter openers on the app's navigate callback ([onNavigate]: the route object and
 * the path), by [kind]: 0 a chapter (its id, or a list's row) opens in the reader; 1 the favourites
 * list's search icon (the navigator the graph hands the list, which its compiled bar gives only
 * its search action) opens the favourites' search; 2 the home's chapter (a quick-access item's,
 * through ChapterPrayerCallback) opens in the reader; 3 a library book opens at its chapters' list,
 * its root chapters first.
 */
class Navigator(private val kind: Int, private val onNavigate: Any?) : app.navigation.Navigator, (Any?) -> Unit {
    fun openBook(book: Book) = invoke(book)

    override fun navigate(chapter: BookChapter) = invoke(chapter)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val navigate = onNavigate as (Any?, Any?) -> Unit
        when (kind) {
            0 -> navigate(BookReaderRoute, BookReaderRoute.buildRoute(if (value is BookChapter) value.id else value as Int, null))
            1 -> navigate(ListRoute.favoriteSearch, "list/favorite/search")
            2 -> navigate(BookReaderRoute, BookReaderRoute.buildRoute(value as Int, null))
            3 -> navigate(ChapterRoute.BOOK_CHAPTERS, ChapterRoute.BOOK_CHAPTERS.chaptersPath((value as Book).id, null))
            else -> error("Navigator kind $kind")
        }
    }
}
