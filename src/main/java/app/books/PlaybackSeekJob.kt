package app.books

import app.data.dao.DataSource
import app.data.dao.UserBookDao
import kotlinx.coroutines.CoroutineScope

/**
 * Type 0 unmarks the favourite chapter with this id, any other type the favourite content, both of
 * book 2 (the Quran).
 */
class PlaybackSeekJob(
    private val viewModel: FavoriteViewModel,
    private val seekTarget: Int,
    private val type: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            0 -> (viewModel.chapterDeps.owner as UserBookDao).deleteFavorite(2, seekTarget)
            else -> (viewModel.contentDeps.owner as DataSource).deleteFavorite(2, seekTarget)
        }
    }
}
