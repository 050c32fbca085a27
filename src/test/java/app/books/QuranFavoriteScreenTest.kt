package app.books

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.GraphApp
import ir.obronix.android.MainActivity
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.core.database.ObronixDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The Quran's favourites list the user's favourite surahs, and on their tab the favourite verses with their surahs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApp::class)
class QuranFavoriteScreenTest {
    @Test
    fun theFavouriteSurahsAndVersesAreListed() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', '', 1)",
                    "INSERT INTO book_chapters VALUES (1, 2, NULL, 'Al-Fatiha', NULL, 1, NULL)",
                    "INSERT INTO book_chapters VALUES (3, 2, NULL, 'Al-Imran', NULL, 3, NULL)",
                    "INSERT INTO book_contents VALUES (11, 1, 'In the name of God', 1)",
                    "INSERT INTO book_contents VALUES (31, 3, 'Alif Lam Mim', 1)").forEach { c.execSQL(it) }
            }
            performSuspending(app.graph.userDatabase.get() as RoomDatabase, false, true) { c ->
                listOf("INSERT INTO favorite_book_chapter (chapter_id, book_id) VALUES (3, 2)",
                    "INSERT INTO favorite_book_content (book_content_id, book_id) VALUES (11, 2)").forEach { c.execSQL(it) }
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate("book/chapters/quran/favorite/Surah")
        await { "Al-Imran" in texts(activity.window.decorView) }
        assertFalse("Al-Fatiha" in texts(activity.window.decorView))

        // The route's "Content" tab opens on the verses, each named by its surah.
        activity.deepLinkHandler!!.navigate("book/chapters/quran/favorite/Content")
        await { "In the name of God" in texts(activity.window.decorView) }
        assertTrue("1.Al-Fatiha- آیه 1" in texts(activity.window.decorView))
        controller.destroyAndSettle()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    private fun texts(view: View): List<String> = nodes(view).mapNotNull { text(it) }

    private fun nodes(view: View): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val top = root(view)!!.semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(top)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }
}
