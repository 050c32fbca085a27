package app.settings.translators

import app.adhan.BookTranslatorRepository

/** The translators' screen: the book's name, whether its translators are syncing, the chosen one, the downloads under way and the list. */
data class ChooseTranslatorUiState(
    val bookName: String? = null,
    val isLoading: Boolean = false,
    val currentTranslatorId: Int? = null,
    val downloadingQueue: List<Int> = emptyList(),
    val list: List<ChooseTranslatorUiItem> = emptyList(),
)

/** One translator row. */
data class ChooseTranslatorUiItem(
    val translatorId: Int,
    val languageStringId: String?,
    val persianTranslatorStringId: String,
    val englishTranslatorStringId: String?,
    val versionCode: Long,
    val status: BookTranslatorRepository.Status,
)
