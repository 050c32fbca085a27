package app.search.results

import androidx.paging.compose.LazyPagingItems
import app.search.ui2.ChapterUiModel

/** The book search's results as the screen reads them: the paged rows, loaded as they show. */
typealias SearchResultItems = LazyPagingItems<ChapterUiModel>
