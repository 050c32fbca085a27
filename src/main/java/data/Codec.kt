package data

import app.content.IndexedItem

/** The chapters the book chapters screen lists: a book's chapters under a parent, or the surahs of the Quran (book 2). */
interface Codec : BookChapterRepository {
    /** The chapters of [bookId] under [parentChapterId] (its root chapters when null), in their order. */
    suspend fun getChapters(bookId: Int, parentChapterId: Int?): List<IndexedItem>

    /** The surahs of book 2, in their order. */
    suspend fun getBookTwoChapters(): List<IndexedItem>

    /** The chapter with this id, as [getChapter] reads it. */
    suspend fun getChapterItem(id: Int): IndexedItem = getChapter(id)

    /** The surah at this place ([IndexedItem.index]) among book 2's chapters; null past the last. */
    suspend fun getChapter(index: Float): IndexedItem? = getBookTwoChapters().firstOrNull { it.index == index }

    /** The chapters with these ids, in the ids' order (each as [getChapter] gives it). */
    suspend fun loadByIds(ids: List<Int>): List<IndexedItem> = ids.map { getChapter(it) }
}
