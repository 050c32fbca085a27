package app.books

import kotlinx.coroutines.CoroutineScope

/**
 * Type 0 delays for the seek target; any other type removes it from the store, both under key 2.
 */
class PlaybackSeekJob(
    private val viewModel: FavoriteViewModel,
    private val seekTarget: Int,
    private val type: Int
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            0 -> viewModel.delayer.delayFor(2, seekTarget)
            else -> viewModel.store.removeFor(2, seekTarget)
        }
    }
}
