/*
 * Checks the deletion path for an imported muezzin that is also the chosen adhan. The test imports
 * a row, writes its file, stores it as the chosen audio, and waits until the store reflects that.
 * Then it opens the view model and clicks the downloaded row. A collector on the IO dispatcher
 * mirrors the stored audio id into a MutableStateFlow, so waitFor can poll the store while it
 * idles the main looper. The ViewModelStore owns the view model, so clearing it at the end tears
 * it down.
 */
package ui.adhan

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.content.NoneState
import ir.obronix.android.GraphApp
import ir.obronix.android.core.datastore.model.SettingPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Deleting the chosen muezzin, one the user imported: its file and its row go, the adhan falls back to adhan 1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AdhanAlarmResetTest {
    private val app: GraphApp = ApplicationProvider.getApplicationContext()
    private val models = androidx.lifecycle.ViewModelStore()

    @Test
    fun aDeletedImportedMuezzinGoesAndTheAdhanFallsBack() {
        // importAudio returns the new row's id as a Long. The test narrows it to Int because the
        // settings store the id as an Int.
        val id = runBlocking { app.graph.adhanAudioRepository().importAudio("Mine", 30, "file:///mine.mp3") }.toInt()
        // The imported audio's file is expected at user_adhans/001.mp3, and its removal is the
        // first sign that the deletion ran.
        val file = File(app.filesDir, "user_adhans/001.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4)) }
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        runBlocking { store.updateData { it.copy(adhanSetting = it.adhanSetting.copy(adhanAudioId = id)) } }
        val stored = MutableStateFlow<Int?>(null)
        val watch = CoroutineScope(Dispatchers.IO).launch { store.data.collect { stored.value = it.adhanSetting.adhanAudioId } }
        // Waits until the store reflects the chosen id, so the view model starts with the imported
        // audio already selected.
        waitFor { stored.value?.takeIf { it == id } }

        // Putting the view model in the store lets models.clear() clear it at the end.
        val viewModel = app.graph.adhanAlarmViewModel(SavedStateHandle()).also { models.put("muezzins", it) }
        // Waits for the imported row to be listed in the done state, NoneState.
        val mine = waitFor { viewModel.observableUiState.value.muezzins.firstOrNull { it.audio.id == id && it.downloadState == NoneState.instance } }
        // Clicking a row in the done state deletes it, which removes its file and its row and
        // resets the choice.
        viewModel.downloadItemClick(mine)
        waitFor { file.takeIf { !it.exists() } }
        // The fallback is adhan id 1.
        waitFor { stored.value?.takeIf { it == 1 } }
        waitFor { viewModel.observableUiState.value.muezzins.takeIf { m -> m.none { it.audio.id == id } } }
        watch.cancel()
        models.clear()
    }

    /**
     * Up to 2000 rounds of idling the main looper and sleeping 10 ms, about twenty seconds, before
     * the test fails.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }
}
