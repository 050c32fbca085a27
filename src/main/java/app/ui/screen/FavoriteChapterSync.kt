package app.ui.screen

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.content.FavoriteBookChapter
import app.result.Success
import app.quran.range.SurahViewModel
import app.quran.range.SurahRange

/**
 * Turns each emission of favorites grouped by book id into titled groups of chapters and publishes
 * them as the whole favorites list.
 */
internal class FavoriteChapterSync(private val owner: FavoriteChaptersViewModel) {
  suspend fun collect(
    source: Map<Int, List<FavoriteBookChapter>>,
  ) {
    // Book 2 is left out of the favorites list.
    val titled = source
      .filterKeys { it != 2 }
      .mapKeys { (bookId, _) -> owner.bookRepository.getTitle(bookId) }

    // Chapters are looked up by id, so favorites whose chapter is missing from the repository may
    // drop out of a group.
    val grouped = titled.mapValues { (_, chapters) ->
      owner.chapterRepository.getByIds(chapters.map { it.chapterId })
    }

    // Keys are titles, so two books with the same title collapse into one group.
    val groupedOfPairs = grouped.toList()

    owner.favoritesState.update {
      it.copy(
        favoriteBookItems = groupedOfPairs,
      )
    }
  }
}

// Loads all surahs into the surah tab and selects the last read one, or the first surah.
internal suspend fun selectCurrentSurah(owner: SurahViewModel) {
  val surahs = owner.repository.getBookTwoChapters()

  owner.surahState.update {
    // Assumes the surah tab state; any other tab makes this cast throw.
    val tab = it as SurahRange
    // Waits for the first last-read value and matches its first component against surah ids.
    val current = surahs.firstOrNull { surah -> surah.id == owner.preferences.lastRead.first().first }
      ?: owner.repository.getBookTwoChapters().first()
    tab.copy(Success(surahs), current)
  }
}
