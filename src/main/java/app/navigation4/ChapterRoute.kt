package app.navigation4

import app.config.TitledItem
import navigation.RouteNames

/**
 * kind chooses a route pattern below, and any value outside 0..3 falls through to the goto route.
 */
class ChapterRoute(val kind: Int) : TitledItem {

    /**
     * Every branch returns the same RouteNames.nameOf(this) lookup.
     */
    override val title: String
        get() { when (kind) {
            0 -> return RouteNames.nameOf(this)
            1 -> return RouteNames.nameOf(this)
            2 -> return RouteNames.nameOf(this)
            3 -> return RouteNames.nameOf(this)
            else -> return RouteNames.nameOf(this)
        } }

    /**
     * For example, (12, 5) gives book/chapters?bookId=12&chapterId=5; a null chapter leaves off
     * the chapterId parameter.
     */
    fun chaptersPath(bookId: Int, selectedChapterId: Int?): String {
        val path = "book/chapters?bookId=" + bookId
        return if (selectedChapterId != null) path + "&chapterId=" + selectedChapterId else path
    }

    override val route: String get()         { when (kind) {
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
