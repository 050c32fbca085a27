package app.quran.range

import app.content.IndexedItem
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Loads the surahs into [owner]'s surah tab and chooses the Quran's last-read surah there, or the
 * first surah.
 */
internal fun selectCurrentSurah(owner: SurahViewModel): suspend CoroutineScope.() -> Unit = {
    val surahs = owner.repository.getBookTwoChapters()
    val lastRead = owner.preferences.lastRead.first().first
    val current: IndexedItem? = surahs.firstOrNull { it.id == lastRead } ?: surahs.firstOrNull()
    owner.surahTab = owner.surahTab.copy(surahes = Success(surahs), selectedSurah = current)
    if (owner.surahState.value is SurahRange) owner.surahState.value = owner.surahTab
    if (current != null) owner.surahIdState.value = current.id
}
