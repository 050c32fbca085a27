package downloadmanager

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.destroyAndSettle
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import androidx.work.WorkInfo
import ir.obronix.android.worker.jobs.workers.SyncContentsWorker
import ir.obronix.android.worker.jobs.workers.awaitUniqueWork
import ir.obronix.android.worker.jobs.workers.runDelegated
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ir.obronix.android.text

/**
 * The Quran download manager (setting/qiraat/download_manager), on the shipped surahs with the
 * default reciter as the contents sync stores it: al-Fatiha's button queues it, the download job
 * fetches its verses from the file server under the names that AudioService plays, and then its
 * button deletes them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class DownloadManagerScreenTest {
    private val app: GraphApp = ApplicationProvider.getApplicationContext()

    @Test
    fun aSurahIsDownloadedAsThePlayerNamesItAndThenDeleted() {
        // The settings store outlives a test's application, so an earlier sync's time is forgotten first.
        runBlocking { app.graph.provideDataStoreRepository().updateSync(-1) }
        assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(SyncContentsWorker::class).state)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("setting/qiraat/download_manager")
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "فاتحه" } && n.any { text(it) == "Reciter 1" } } }
        // Animations off, as a device's developer option sets them: a queued surah's spinner then stands still.
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)

        // Al-Fatiha (the first row) is not on disk: its button queues it and wakes the download job.
        click(activity) { it.children.any { c -> text(c) == "Download" } }
        assertEquals(WorkInfo.State.SUCCEEDED, awaitUniqueWork("DownloadWorkName").state)
        // Its seven verses, as AudioService names them (surah 1: chapter 541 less 540, then verse).
        val verses = (1..7).map { File(app.filesDir, "book-chapter-audios/reciter-1/001%03d.mp3".format(it)) }
        assertTrue(verses.all { it.isFile && it.readBytes().contentEquals(File("stubs/apiserver/data/files/${it.parentFile!!.name}/${it.name}").readBytes()) })
        // AudioService counts it downloaded: all parts of its item's index (1), seven of them.
        assertTrue(app.graph.fileManager().hasAllParts("reciter-1", 1, 7))

        // Now on disk: its button deletes the verses.
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Delete" } } }
        click(activity) { it.children.any { c -> text(c) == "Delete" } }
        waitFor { verses.none { it.exists() }.takeIf { it } }
        assertFalse(verses.any { it.exists() })
        controller.destroyAndSettle()
    }

    /** A download that failed (al-Baqara: the file server has none of its verses) and was taken out of the queue does not stop the next one. */
    @Test
    fun aDownloadAfterAFailedOneStillRuns() {
        runBlocking { app.graph.provideDataStoreRepository().updateSync(-1) }
        assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(SyncContentsWorker::class).state)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("setting/qiraat/download_manager")
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "بقره" } && n.any { text(it) == "Reciter 1" } } }
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)

        // Al-Baqara's (the second row's) download fails and stays current at 0%, whose button takes it out.
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.any { c -> text(c) == "Download" } }[1]
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(WorkInfo.State.FAILED, awaitUniqueWork("DownloadWorkName").state)
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "0%" } } }
        click(activity) { it.children.any { c -> text(c) == "0%" } }
        waitFor { nodes(activity).takeIf { n -> n.none { text(it) == "0%" } } }

        // Al-Fatiha's download then runs, not chained behind the failed work.
        click(activity) { it.children.any { c -> text(c) == "Download" } }
        waitFor { app.graph.fileManager().hasAllParts("reciter-1", 1, 7).takeIf { it } }
        assertTrue(app.graph.fileManager().hasAllParts("reciter-1", 1, 7))
        controller.destroyAndSettle()
    }

    private fun click(activity: MainActivity, which: (SemanticsNode) -> Boolean) =
        nodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null && which(it) }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun nodes(activity: MainActivity) = ir.obronix.android.nodes(activity.window.decorView)

    /** Runs the main looper, a frame at a time, until [value] gives something, for up to ten seconds. */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(1000) { i ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing came")
    }
}
