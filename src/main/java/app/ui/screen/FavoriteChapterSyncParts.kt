package app.ui.screen

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.result.Success
import app.quran.range.SurahViewModel
import surah.Tabs

// Loads all surahs into the surah tab and selects the last read one, or the first surah.
internal suspend fun selectCurrentSurah(owner: SurahViewModel) {
  val surahs = owner.chapterRepository.getAll()

  owner.surahState.update {
    // Assumes the surah tab state; any other tab makes this cast throw.
    val tab = it as Tabs.Surah
    // Waits for the first last-read value and matches its first component against surah ids.
    val current = surahs.firstOrNull { surah -> surah.id == owner.readingProgress.lastRead.first().first }
      ?: owner.chapterRepository.getAll().first()
    tab.copy(Success(surahs), current)
  }
}
