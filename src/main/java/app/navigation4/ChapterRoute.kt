/*
 * Fixed set of chapter navigation routes chosen by an integer kind. The subtitle gives each
 * route's pattern with placeholders, the title comes from buildShareUrl for every kind, and
 * chaptersPath builds a concrete book chapters path.
 */
package app.navigation4

import app.config.TitledItem
import app.platform.buildShareUrl

class ChapterRoute(val kind: Int) : TitledItem {

    /**
     * Every branch returns the same buildShareUrl() lookup.
     */
    override fun getTitle(): String { when (kind) {
            0 -> return buildShareUrl()
            1 -> return buildShareUrl()
            2 -> return buildShareUrl()
            3 -> return buildShareUrl()
            else -> return buildShareUrl()
        } }

    /**
     * Example: bookId 5 with chapter 12 gives book/chapters?bookId=5&chapterId=12; a null chapter
     * leaves just book/chapters?bookId=5.
     */
    fun chaptersPath(bookId: Int, selectedChapterId: Int?): String {
        val path = "book/chapters?bookId=" + bookId
        return if (selectedChapterId != null) path + "&chapterId=" + selectedChapterId else path
    }

    /**
     * Kinds 0 to 3 have their own patterns; any other kind, including 4 for GOTO_CHAPTER, falls
     * through to the goto route.
     */
    override fun getSubtitle(): String { when (kind) {
        0 -> return "book/chapters?bookId={bookId}&chapterId={chapterId}"
        1 -> return "book/chapters/quran/quranType"
        2 -> return "book/chapters/search?bookId={bookId}&chapterId={chapterId}"
        3 -> return "book/chapters/quran/favorite/{typeTab}"
        else -> return "book/chapters/goto"
    } }

    companion object {
        @JvmField
        val BOOK_CHAPTERS = ChapterRoute(0)

        @JvmField
        val QURAN_TYPES = ChapterRoute(1)

        @JvmField
        val SEARCH_CHAPTERS = ChapterRoute(2)

        @JvmField
        val FAVORITE_CHAPTERS = ChapterRoute(3)

        @JvmField
        val GOTO_CHAPTER = ChapterRoute(4)
    }
}
