package downloadmanager

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.content.DownloadQueueSection
import app.content.SurahDownloadItem
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.destroyAndSettle
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
 * The Quran download manager (setting/qiraat/download_manager): the selected reciter's surahs, one
 * on disk (its button deletes its verses' files) and one not (its button queues it for the
 * download worker).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class DownloadManagerScreenTest {
    private val app: GraphApp = ApplicationProvider.getApplicationContext()

    @Test
    fun aSurahIsQueuedAndADownloadedOneDeleted() {
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT OR IGNORE INTO books VALUES (2, 'Quran', '', 2)",
                    "INSERT INTO book_chapters VALUES (901, 2, NULL, 'Al-Fatiha', NULL, 1, NULL)",
                    "INSERT INTO book_chapters VALUES (902, 2, NULL, 'Al-Baqara', NULL, 2, NULL)",
                    "INSERT INTO book_contents VALUES (9011, 901, 'a', 1)", "INSERT INTO book_contents VALUES (9012, 901, 'b', 2)",
                    "INSERT INTO book_contents VALUES (9021, 902, 'c', 1)",
                    "INSERT INTO reciters (id, name, image) VALUES (7, 'Qari A', '')",
                    // The settings' default reciter is book_reciter 5.
                    "INSERT INTO book_reciter (id, book_id, reciter_id, path, type, `order`) VALUES (5, 2, 7, 'qari', 'TARTEEL', 1)").forEach { c.execSQL(it) }
            }
        }
        val verses = listOf("001901.mp3", "002901.mp3").map { File(app.filesDir, "book-chapter-audios/qari/$it") }
        verses.forEach { it.parentFile!!.mkdirs(); it.writeBytes(ByteArray(8)) }

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("setting/qiraat/download_manager")
        waitFor { nodes(activity).takeIf { n -> n.any { text(it) == "Al-Baqara" } && n.any { text(it) == "Qari A" } } }
        // Animations off, as a device's developer option sets them: a queued surah's spinner then stands still.
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)

        // Al-Baqara is not on disk: its button queues it.
        val downloads = MutableStateFlow<DownloadQueueSection?>(null)
        val read = MutableStateFlow(false)
        val watch = CoroutineScope(Dispatchers.IO).launch { app.graph.downloadRepository().currentDownloadFlow().collect { downloads.value = it; read.value = true } }
        // The store's reader gives its first value before the program writes (a reader started during a write keeps the old value).
        waitFor { read.value.takeIf { it } }
        click(activity) { it.children.any { c -> text(c) == "Download" } }
        waitFor { downloads.value?.takeIf { SurahDownloadItem(902, "qari") in it.queue } }
        watch.cancel()

        // Al-Fatiha's verses are all on disk: its button deletes them.
        click(activity) { it.children.any { c -> text(c) == "Delete" } }
        waitFor { verses.none { it.exists() }.takeIf { it } }
        assertFalse(verses.any { it.exists() })
        assertTrue(waitFor { nodes(activity).takeIf { n -> n.count { text(it) == "Download" } == 1 } }.isNotEmpty())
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
