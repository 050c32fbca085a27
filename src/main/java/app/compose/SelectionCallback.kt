/*
 * Adapts a two-argument callback so one class can serve several call sites, with index choosing
 * the case. Each case casts its two arguments to the types it expects, builds the values its
 * delegate needs and forwards them. Cases 2 to 4 turn a book id and a chapter id into a route plus
 * its path.
 */
package app.compose

import app.book2.BookReaderRoute
import app.content.BookChapter
import app.content.QuranAudioType
import app.navigation4.ChapterRoute
import f1.Composer
import f1.z_2
import y0.f6_2

/**
 * Any index outside 0 to 4 takes the last branch, which is the branch the secondary constructor
 * selects by passing 5.
 */
class SelectionCallback(val delegate: ((Any?, Any?) -> Unit)?, val index: Int, b: Byte) : (Any?, Any?) -> Unit {
    // The index argument is ignored; this constructor always selects the composable content case.
    constructor(index: Int, delegate: ((Any?, Any?) -> Unit)?) : this(delegate, 5, 0.toByte())

    override fun invoke(p1: Any?, p2: Any?) {
        when (index) {
            0 -> {
                // The cast only checks that p1 is a Boolean; a value of any other type throws
                // ClassCastException.
                p1 as Boolean
                val typeAudio = p2 as QuranAudioType
                // The delegate!! call throws if no delegate was given, while case 1 uses a safe
                // call and does nothing when the delegate is null.
                delegate!!.invoke(2, typeAudio)
            }
            1 -> {
                val itemId = p1 as Int
                val chapterId = (p2 as BookChapter).id
                delegate?.invoke(itemId, chapterId)
            }
            2 -> {
                val bookId = p1 as Int
                val chapterId = p2 as Int?
                val route = BookReaderRoute
                delegate!!.invoke(route, route.buildRoute(bookId, chapterId))
            }
            3 -> {
                val bookId = p1 as Int
                val chapterId = p2 as Int?
                val route = ChapterRoute.SEARCH_CHAPTERS
                // For example, bookId 7 and chapterId 3 give
                // book/chapters/search?bookId=7&chapterId=3, and a null chapterId leaves only
                // bookId in the query.
                var path = "book/chapters/search?bookId=$bookId"
                if (chapterId != null) {
                    path = path + "&chapterId=" + chapterId
                }
                delegate!!.invoke(route, path)
            }
            4 -> {
                val bookId = p1 as Int
                val chapterId = p2 as Int
                val route = ChapterRoute.BOOK_CHAPTERS
                delegate!!.invoke(route, route.chaptersPath(bookId, chapterId))
            }
            else -> {
                val composer = p1 as Composer
                p2 as Int
                f6_2.c(delegate!!, composer, z_2.G(1))
            }
        }
    }
}
