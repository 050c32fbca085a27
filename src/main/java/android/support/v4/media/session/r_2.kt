package android.support.v4.media.session

import app.content.Book
import app.data.DataStoreHolder
import ir.obronix.android.core.datastore.model.BookContentAddressDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import app.data.dao.BookDao
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The book repository (the shrinker's short name r_2, which its callers keep): the books of the
 * content database and their names, read through [BookDao], and the last-read places that the
 * settings keep for each book.
 */
class r_2(val bookDao: BookDao, val settings: DataStoreHolder? = null) {
    /** The last-read place (book, chapter and content) of each book, by book id. */
    val d: Flow<Map<Int, BookContentAddressDataModel>>
        get() = settings?.settings?.map { it.lastReadBookChapter } ?: emptyFlow()

    /** The name of the book with this id. */
    suspend fun A(bookId: Int): String = bookDao.getBookName(bookId)

    /** The book's name under the name that the Kotlin callers give it (FavoriteChapterSync). */
    suspend fun getTitle(bookId: Int): String = A(bookId)

    /**
     * The books, in their order; in the compiled form its callers use, the continuation is handed
     * in and the answer (or COROUTINE_SUSPENDED) comes back.
     */
    fun C(continuation: Continuation<Any?>): Any? =
        suspend { bookDao.getBooks() }.startCoroutineUninterceptedOrReturn(continuation)
}
