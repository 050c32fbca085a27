/*
 * Keeps the favourite chapters screen state. Each favorites emission, grouped by book id, goes
 * through FavoriteChapterSync, which replaces the whole list in favoritesState; the UI reads
 * favoritesStateView.
 */
package app.ui.screen

import android.support.v4.media.session.r_2 as BookRepository
import app.content.BookChapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chapters.ChapterRepository
import data.FavoriteRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import registry.Analytics

class FavoriteChaptersViewModel(
  logger: Analytics,
  internal val bookRepository: BookRepository,
  internal val chapterRepository: ChapterRepository,
  private val favoriteRepository: FavoriteRepository,
  ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
  /**
   * Internal so FavoriteChapterSync can write it; stays empty until the first emission.
   */
  internal val favoritesState = MutableStateFlow(FavoriteListUiState(emptyList()))
  val favoritesStateView: StateFlow<FavoriteListUiState> = favoritesState

  init {
    // flowOn covers the upstream onEach, so the title and chapter lookups run on ioDispatcher;
    // collection stops when viewModelScope is cancelled.
    favoriteRepository.observeFavoritesByBook()
      .onEach(FavoriteChapterSync(this)::collect)
      .flowOn(ioDispatcher)
      .launchIn(viewModelScope)
  }

  /** Unmarks the chosen chapters as favourites; the list follows the table. */
  fun deleteItems(chapters: List<BookChapter>) {
    // Returns at once; the caller gets no result or error from the delete.
    viewModelScope.launch { favoriteRepository.deleteFavorites(chapters) }
  }
}
