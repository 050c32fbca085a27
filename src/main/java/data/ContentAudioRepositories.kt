/*
 * Implements the chapter, content and juz repositories as thin passes to the DAOs. They add only a
 * missing-chapter error, the book 2 shortcut and fixed juz and hizb names built from the id.
 */
package data

import app.content.IndexedItem
import app.content.QuranHizb
import app.content.QuranJuz
import app.data.dao.BookDao
import app.data.dao.RouteDao
import model.AudioPart

/** The chapters of the content database, through its chapter DAO. */
class BookChapterRepositoryImpl(private val bookDao: BookDao) : BookChapterRepository, Codec {
    /**
     * A null from the DAO becomes a NoSuchElementException naming the id, so callers get a chapter
     * or an exception, never null.
     */
    override suspend fun getChapter(id: Int): IndexedItem =
        bookDao.getChapter(id) ?: throw NoSuchElementException("No book chapter $id")

    override suspend fun getChapters(bookId: Int, parentChapterId: Int?): List<IndexedItem> =
        bookDao.getChapters(bookId, parentChapterId)

    /**
     * Book 2's chapters are its root chapters, read with no parent.
     */
    override suspend fun getBookTwoChapters(): List<IndexedItem> = bookDao.getChapters(2, null)
}

/** The contents of the content database, through its chapter DAO. */
class BookContentRepositoryImpl(private val bookDao: BookDao) : BookContentRepository {
    override suspend fun getChapterParts(chapterId: Int): List<AudioPart> = bookDao.getChapterParts(chapterId)
}

/**
 * Juz and hizb, named as the content screen names them, and their parts from the Quran's segments;
 * the juz list is the Quran repository's ([quran], app.data.DownloadScope).
 */
class JuzRepositoryImpl(private val segmentDao: RouteDao, private val quran: app.data.DownloadScope) : JuzRepository {
    /**
     * Built from the id alone, with no database read. For example, juz 3 gets index 3.0 and a name
     * ending in 3.
     */
    override suspend fun getJuz(id: Int): QuranJuz = QuranJuz(id.toFloat(), id, "جزء $id")

    override suspend fun getHizb(id: Int): QuranHizb = QuranHizb(id, name = "حزب $id", index = id.toFloat())

    /**
     * The boolean selects juz segments here and hizb segments below; both pass the id through
     * unchanged.
     */
    override suspend fun getJuzParts(id: Int): List<AudioPart> = segmentDao.getSegmentParts(false, id)

    override suspend fun getHizbParts(id: Int): List<AudioPart> = segmentDao.getSegmentParts(true, id)

    /**
     * The cast is unchecked, so a list of other elements fails only when one of them is used as a
     * QuranJuz.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchAudioItems(): List<QuranJuz> = quran.fetchIntList() as List<QuranJuz>
}
