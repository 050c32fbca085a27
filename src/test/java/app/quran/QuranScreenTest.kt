/*
 * Seeds a Quran book with two chapters, two contents and one segment, plus a last-read address in
 * the datastore. It then opens the Quran tab through the bottom bar and checks the surah order and
 * the last-read entry. Finally it delivers a view intent to the running activity and expects a
 * switch to the juz list. The local await polls the main looper until a condition holds and fails
 * after 20 seconds, and texts reads the first text of every semantics node.
 */
package app.quran

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.BookContentAddressDataModel
import ir.obronix.android.destroyAndSettle
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ir.obronix.android.nodes

/** The Quran tab lists the stored surahs in their order under the Quran's last-read verse; its juz link lists the juz of its segments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class QuranScreenTest {
    @Test
    fun listsTheSurahsWithTheLastReadVerseAndTheJuzLinkListsTheJuz() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            // Al-Baqara is inserted before Al-Fatiha but has the higher order (2 against 1), so
            // the expected order below shows that the order column, not insertion, decides.
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', 'the Quran', 1)",
                    "INSERT INTO book_chapters VALUES (202, 2, NULL, 'Al-Baqara', NULL, 2, NULL)",
                    "INSERT INTO book_chapters VALUES (201, 2, NULL, 'Al-Fatiha', NULL, 1, NULL)",
                    "INSERT INTO book_contents VALUES (900, 202, 'Alif Lam Mim', 1)",
                    "INSERT INTO book_contents VALUES (901, 202, 'That is the Book', 2)",
                    "INSERT INTO quran_segments VALUES (900, 1, 1, 2, 1)").forEach { c.execSQL(it) }
            }
            // The last-read map is keyed by book id 2 and points at book 2, chapter 202, content
            // 901, which is the second content of Al-Baqara.
            app.graph.provideDataStoreRepository().dataStore.updateData { it.copy(lastReadBookChapter = mapOf(2 to BookContentAddressDataModel(2, 202, 901))) }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The bottom bar's Quran item opens the surahs.
        await { nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.TestTag) == "nav:QURAN" } }
        // Clicks the first node with the tag by invoking its OnClick action.
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "nav:QURAN" }.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for both the last-read content's text and a surah name before taking one snapshot
        // of the texts.
        await { "That is the Book" in texts(activity.window.decorView) && "Al-Baqara" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        // filter keeps the order in which the texts appear, so Al-Fatiha must be shown before
        // Al-Baqara.
        assertEquals(listOf("Al-Fatiha", "Al-Baqara"), shown.filter { it == "Al-Fatiha" || it == "Al-Baqara" })
        // The last-read verse is the second of its surah.
        assert("\u200cAl-Baqara - \u0622\u06cc\u0647 \u0634\u0645\u0627\u0631\u0647 2" in shown)
        // Its button's label is the first commit's compiled one.
        assert("Continue reading" in shown)

        // The juz link (the activity's deep link, on the host of the home's tiles) opens the juz list.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/v/book/chapters/quran/juz")))
        await { "\u062c\u0632\u0621 1" in texts(activity.window.decorView) }
        // The quranType argument of the current entry carries the link's last path segment.
        assertEquals("juz", activity.deepLinkHandler!!.currentBackStackEntry!!.arguments?.getString("quranType"))
        controller.destroyAndSettle()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            // Once the deadline passes, check throws IllegalStateException with this message. The
            // condition is tested before each idle, so an already true condition returns at once.
            check(System.currentTimeMillis() < end) { "the screen does not show it in time" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun texts(view: View): List<String> = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
}
