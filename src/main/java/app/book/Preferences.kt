package app.book

import app.data.DataStoreHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The reading preferences kept in the settings: the Quran's (book 2) last-read place. */
class Preferences(private val settings: DataStoreHolder) {
    /** The Quran's last-read surah (chapter) id and content id; (1, 0) before any reading. */
    val lastRead: Flow<Pair<Int, Int>>
        get() = settings.settings.map { stored -> stored.lastReadBookChapter[2]?.let { it.chapterId to it.contentId } ?: (1 to 0) }
}
