/*
 * Resolves the favourite chapter for a verse's content id and stores the outcome in the view
 * model's selectedChapter. The outcome is a copy or share result, or ErrorState when no chapter is
 * found.
 */
package app.books

import app.content.BookContentAndBookChapter
import kotlinx.coroutines.CoroutineScope
import model.PlaybackItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The favourite verse with the chosen Quran translation's text: type 0 to be copied, any other to be
 * shared.
 */
class TranslatorLoader(
    private val viewModel: FavoriteViewModel,
    private val request: BookContentAndBookChapter,
    private val type: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // suspendCoroutineUninterceptedOrReturn hands the continuation to findFavoriteChapter,
        // which can either return its result at once or suspend. A null result falls through to
        // ErrorState, and each type casts a non-null result to PlaybackItem.
        viewModel.selectedChapter.value = suspendCoroutineUninterceptedOrReturn<Any?> { FavoriteViewModel.findFavoriteChapter(viewModel, request.content.id, it) }?.let { translatorId ->
            when (type) {
                0 -> CopyToClipBoard(request, translatorId as PlaybackItem)
                else -> Share(request, translatorId as PlaybackItem)
            }
        } ?: ErrorState(Exception("Translator id is null"))
    }
}
