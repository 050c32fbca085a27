/*
 * Runs SettingsRepositoryImpl on a test settings DataStore and checks the stored fields and the
 * flows that read them. The first test writes through one instance and reads through a second
 * built on the same store, so what it sees came from the store rather than from the first
 * instance's memory. The second test seeds the store directly and reads it back through
 * reciterSetting.
 */
package app.adhan

import app.content.BookType
import app.content.PlayerDisplayMode
import app.content.QuranAudioType
import app.content.ReciteSettings
import app.content.RepetitionMode
import app.data.DataStoreHolder
import app.data.testSettingsStore
import app.version.AdhanTimeProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings that SettingsRepositoryImpl writes are stored, and read back under the names that its flows give. */
@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryImplTest {

    @Test
    fun aDayChangeClearsTheSelectedDayAndTheExpiryCountsAWeekFromItsTime() = runBlocking {
        val store = testSettingsStore(RuntimeEnvironment.getApplication(), "repository_preferences")
        val repository = SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6))
        store.updateData { it.copy(lastSelectedDay = 5) }
        // Changing the day to 3 resets lastSelectedDay from 5 to -1.
        repository.updateDay(3)
        repository.extendExpiry(1000L)

        // A day change clears the selected day; the expiry is kept by the store, not the instance.
        val again = SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6))
        assertEquals(3 to -1, store.data.first().let { it.lastDayNumber to it.lastSelectedDay })
        // A week is 7 × 24 × 3,600,000 = 604,800,000 ms, so extending from 1000 gives 604,801,000.
        assertEquals(1000L + 7 * 24 * 3_600_000L, again.monthExpireTimeStamp.first())
    }

    /** The stored recitation settings reach reciterSetting through SettingsFlowMapper's mapping 3, each field in its own slot. */
    @Test
    fun storedRecitationSettingsKeepEachField() = runBlocking {
        val store = testSettingsStore(RuntimeEnvironment.getApplication(), "recite_preferences")
        // The copy is positional, so every slot gets a distinct value, including Once and Always
        // for the two RepetitionMode slots; any fields swapped by the mapping would fail the
        // equality below.
        store.updateData { it.copy(reciteSettings = it.reciteSettings.copy(BookType.Slow, RepetitionMode.Once, RepetitionMode.Always, 9, PlayerDisplayMode.Floating, QuranAudioType.TEXT_TRANSLATE_AUDIO, 2)) }
        val read = SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6)).reciterSetting.first()
        assertEquals(ReciteSettings(BookType.Slow, RepetitionMode.Once, RepetitionMode.Always, 9, PlayerDisplayMode.Floating, QuranAudioType.TEXT_TRANSLATE_AUDIO, 2), read)
    }
}
