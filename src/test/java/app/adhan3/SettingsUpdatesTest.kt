/*
 * Checks that each settings update object, used as a DataStore transform, writes only its own
 * field and that the result is on disk. withStore opens a fresh store on a file, runs one block
 * against it, then ends the store's scope. A second withStore on the same file therefore reads the
 * serialized file rather than an in-memory copy. update turns each update object into the suspend
 * (T) -> T that updateData takes. The assertions check both the written fields and neighbouring
 * fields that must keep their values.
 */
package app.adhan3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import org.robolectric.RuntimeEnvironment
import app.content.AdhanType
import app.datastore.serializers.DownloadSerializer
import app.datastore.serializers.SettingPreferencesSerializer
import app.content.RepetitionMode
import ir.obronix.android.core.datastore.model.DataStoreDownload
import ir.obronix.android.core.datastore.model.DataStorePerAdhanConfig
import ir.obronix.android.core.datastore.model.DataStoreQueueItem
import ir.obronix.android.core.datastore.model.SettingPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings updates of app/adhan3 write one field each into a DataStore file; a new DataStore on the file reads them back. */
@RunWith(RobolectricTestRunner::class)
class SettingsUpdatesTest {

    /**
     * Returns whatever block returns. runBlocking holds the test thread until every updateData in
     * the block has completed its write, so the file is finished before the scope is cancelled.
     */
    private fun <S, T> withStore(file: File, serializer: Serializer<S>, block: suspend (DataStore<S>) -> T): T {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        try {
            return runBlocking { block(DataStoreFactory.create(serializer, scope = scope) { file }) }
        } finally {
            // The file is free for the next store only once the scope has ended.
            runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        }
    }

    // The program's serializers (app.datastore.serializers), as the stores of DataStoreKt use them.
    @Suppress("UNCHECKED_CAST")
    private val settings = SettingPreferencesSerializer.INSTANCE as Serializer<SettingPreferences>
    @Suppress("UNCHECKED_CAST")
    private val downloads = DownloadSerializer.INSTANCE as Serializer<DataStoreDownload>
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The type argument T is not checked at runtime. A mismatch between an update object and the
     * store type shows up only when DataStore invokes the object.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> update(f: Any) = f as suspend (T) -> T

    @Test
    fun eachUpdatePersistsItsOwnField() {
        val file = File(context.filesDir, "settings_preferences.json")
        // One per-adhan entry, keyed by the first AdhanType constant. The read-back map must equal
        // it, so both config values have to survive serialization.
        val perAdhan = linkedMapOf(AdhanType.values()[0] to DataStorePerAdhanConfig(7, 0.5f))
        withStore(file, settings) { store ->
            store.updateData(update<SettingPreferences>(SettingsFlagUpdate(true, null, 2)))
            store.updateData(update<SettingPreferences>(SettingsFlagUpdate(false, null, 9)))
            store.updateData(update<SettingPreferences>(StringSettingUpdate("user-1", null, 0)))
            store.updateData(update<SettingPreferences>(SyncedDataUpdate(1234L, null, 0)))
            store.updateData(update<SettingPreferences>(LocationSettingUpdate(29.6, 52.5, 12, null)))
            store.updateData(update<SettingPreferences>(AdhanMapSettingUpdate(perAdhan, null, 0)))
            store.updateData(update<SettingPreferences>(FloatSettingUpdate(31f, null, 0)))
            store.updateData(update<SettingPreferences>(ReciteSettingsUpdate(RepetitionMode.Always, null, 1)))
            // The message box's times: a message read joins the read set, the last seen one replaces its time.
            store.updateData(update<SettingPreferences>(LongSettingUpdate(5L, null, 0)))
            store.updateData(update<SettingPreferences>(LongSettingUpdate(9L, null, 0)))
            store.updateData(update<SettingPreferences>(LongSettingUpdate(9L, null, 1)))
        }
        // A new store on the same file, opened after the first scope ended, so these values come
        // from the file.
        val read = withStore(file, settings) { it.data.first() }
        assertEquals(true, read.locationSetting.autoFindLocation)
        assertEquals(29.6, read.locationSetting.latitude, 0.0)
        assertEquals(12, read.locationSetting.districtId)
        assertEquals(false, read.textSettings.showTranslation)
        assertEquals("user-1", read.uuid)
        assertEquals(1234L, read.syncedData.adhanAudiosLastUpdateInMillis)
        // Expected to stay at -1, because the synced-data update wrote only the adhan-audio time,
        // not this sibling field.
        assertEquals(-1L, read.syncedData.bookRecitersLastUpdateInMillis)
        assertEquals(perAdhan, read.adhanSetting.perAdhanConfigs)
        assertEquals(31f, read.textSettings.textSize, 0f)
        assertEquals(RepetitionMode.Always, read.reciteSettings.surahRepetition)
        // lineRepetition keeps None, so the recite update changed only the surah repetition.
        assertEquals(RepetitionMode.None, read.reciteSettings.lineRepetition)
        // The adhan map update must leave the audio id at the value a fresh SettingPreferences
        // holds.
        assertEquals(SettingPreferences().adhanSetting.adhanAudioId, read.adhanSetting.adhanAudioId)
        // The read set holds 5 and 9. The call with last argument 1 went to
        // lastSeenMessageTimeMillis instead of adding 9 again.
        assertEquals(setOf(5L, 9L), read.readMessageTimeMillis)
        assertEquals(9L, read.lastSeenMessageTimeMillis)
    }

    @Test
    fun downloadQueueAddsAndRemovesItems() {
        val file = File(context.filesDir, "download_preferences.json")
        val first = DataStoreQueueItem.DataStoreSurahDownload(1, "reciter/a")
        val second = DataStoreQueueItem.DataStoreSurahDownload(2, "reciter/a")
        // Worked order: the list update stores [first, second], and after the two single-item
        // calls on first the expected queue is [second, first]. First ends up behind second
        // instead of at its old place.
        withStore(file, downloads) { store ->
            store.updateData(update(DownloadSurahListUpdate(arrayListOf(first, second), null, 0)))
            store.updateData(update(DownloadSurahUpdate(first, null, 1)))
            store.updateData(update(DownloadSurahUpdate(first, null, 0)))
        }
        val read = withStore(file, downloads) { it.data.first() }
        assertEquals(listOf(second, first), read.queueSection.queue)
    }
}
