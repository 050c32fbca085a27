package app.books

import app.content.BookContentAndBookChapter
import kotlinx.coroutines.CoroutineScope

/**
 * Type 0 produces TranslatedContent; any other value produces AlternateTranslatedContent.
 */
class TranslatorLoader(
    private val viewModel: FavoriteViewModel,
    private val request: BookContentAndBookChapter,
    private val type: Int
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When there is no translator id, the UI gets ErrorState instead of content.
        viewModel.uiState.value = viewModel.translatorIdFor(request.bookContent.id)?.let { translatorId ->
            when (type) {
                0 -> TranslatedContent(request, translatorId)
                else -> AlternateTranslatedContent(request, translatorId)
            }
        } ?: ErrorState(error = Exception("Translator id is null"))
    }
}
