package data

import app.content.IndexedItem

/** Chapters of the content database, for the audio service. */
interface BookChapterRepository {
    /** The chapter with this id: a QuranSurah for a surah, a BookChapter otherwise. */
    suspend fun getChapter(id: Int): IndexedItem
}
