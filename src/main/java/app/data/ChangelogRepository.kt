package app.data

import app.content.BookChapter
import chapters.ChapterRepository
import data.FavoriteRepository
import kotlinx.coroutines.flow.first

/**
 * The favourites' search source: the user's favourite chapters ([favorites], as the favourites list
 * reads them, the Quran's book aside) with their names ([chapters]), kept where a name holds the query.
 */
class ChangelogRepository(
    private val favorites: FavoriteRepository,
    private val chapters: ChapterRepository,
) {
    /** The favourite chapters whose name contains [query], in their books' order. */
    suspend fun searchFavorites(query: String): List<BookChapter> =
        favorites.observeFavoritesByBook().first()
            .filterKeys { it != 2 }
            .values.flatMap { chapters.getByIds(it.map { favorite -> favorite.chapterId }) }
            .filter { query in it.name }
}
