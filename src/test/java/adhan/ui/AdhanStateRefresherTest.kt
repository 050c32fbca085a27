/*
 * Drives AdhanStateRefresher against the muezzin picker's view model and reads each audio's
 * download state from the model's UI state. Five audios with ids 1 to 5 are built, a file is
 * written only for audio 4, and the queue holds 5 waiting and 3 current at 40. Two refreshes with
 * the same inputs, first Running and then Failed, show how the job's status alone changes the
 * states.
 */
package adhan.ui

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.content.AdhanAudio
import app.content.AdhanAudioDownloadItem
import app.content.ContentStates
import app.content.DownloadQueueSection
import app.content.NoneState
import app.content.SelectedState
import app.download.status.DownloadStatus
import ir.obronix.android.GraphApp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The muezzin picker's download states as the first commit's refresh orders them: the bundled
 * adhan 1 has none, a failure marks the queued and current ones, the running current one carries
 * its percent, a file on disk is downloaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class AdhanStateRefresherTest {
    private val app: GraphApp = ApplicationProvider.getApplicationContext()
    /**
     * The ViewModelStore owns the view model, so models.clear() at the end clears it.
     */
    private val models = androidx.lifecycle.ViewModelStore()

    @Test
    fun downloadStatesFollowTheQueueAndTheJobsStatus(): Unit = runBlocking {
        // The model is put under the key "muezzins" and released by models.clear() at the end.
        val viewModel = app.graph.adhanAlarmViewModel(SavedStateHandle()).also { models.put("muezzins", it) }
        File(app.filesDir, "adhans").mkdirs()
        // Only audio 4's path exists under filesDir, and its state is expected to be
        // NoneState.instance, unlike the None of audio 2.
        File(app.filesDir, "adhans/004.mp3").writeBytes(ByteArray(4))
        // Paths follow "adhans/00$it.mp3", so audio 4 resolves to the file written above. Every
        // audio is given 60 and "1:00".
        val audios = (1..5).map { AdhanAudio(it, 60, "m$it", "adhans/00$it.mp3", "1:00") }
        val queue = DownloadQueueSection(arrayListOf(AdhanAudioDownloadItem(5)), AdhanAudioDownloadItem(3), 40)
        val refresh = AdhanStateRefresher(viewModel)
        // The map is keyed by audio id. associate keeps the last entry if an id repeats.
        fun states() = viewModel.observableUiState.value.muezzins.associate { it.audio.id to it.downloadState }

        // The first argument, 2, comes back as selectedAdhanAudio.
        refresh(2, queue, DownloadStatus.Running, audios)
        val running = states()
        assertEquals(2, viewModel.observableUiState.value.selectedAdhanAudio)
        assertEquals(null, running[1])
        assertEquals(ContentStates.None, running[2])
        // The cast throws ClassCastException if audio 3's state is not a SelectedState. Its
        // selectedId carries the queue's 40.
        assertEquals(40, (running[3] as SelectedState).selectedId)
        assertEquals(NoneState.instance, running[4])
        assertEquals(ContentStates.Queued, running[5])

        // Only the status changes, from Running to Failed, and both the queued audio 5 and the
        // current audio 3 turn Failed.
        refresh(2, queue, DownloadStatus.Failed, audios)
        val failed = states()
        assertEquals(ContentStates.Failed, failed[3])
        assertEquals(ContentStates.Failed, failed[5])
        models.clear()
    }
}
