/*
 * Checks that a start position given in the route reaches the service's start intent. The test
 * seeds one surah with two verses and a reciter, registers a created but unstarted AudioService's
 * binder with the shadow application, and opens the content screen at content index 1. It then
 * clicks Play and drains the started-service queue until it finds the intent with chapter-id. Both
 * the chapter and player-index must match the route's values.
 */
package app.book.audio

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.feature.book.content.AudioService
import ir.obronix.android.nodes
import ir.obronix.android.texts
import kotlinx.coroutines.runBlocking
import navigation.BookContentRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A chapter opened at a verse parks that verse as its player state before the audio service is
 * bound, and its play button starts the service there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class BookContentStartPlaceTest {
    @Test
    fun aChapterOpenedAtAVerseStartsTheServiceThere() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', 'the Quran', 1)",
                    "INSERT INTO book_chapters VALUES (202, 2, NULL, 'Al-Baqara', NULL, 2, NULL)",
                    "INSERT INTO book_contents VALUES (900, 202, 'Alif Lam Mim', 1)",
                    "INSERT INTO book_contents VALUES (901, 202, 'That is the Book', 2)",
                    "INSERT INTO book_translations (id, book_id, translator, `order`) VALUES (7, 2, 'Translator', 1)",
                    "INSERT INTO reciters VALUES (7, 'Reciter', '')", "INSERT INTO book_reciter VALUES (5, 2, 7, 'r7', 'TARTEEL', 1)").forEach { c.execSQL(it) }
            }
        }
        // Created but not started, so it is reached only through the binder registered next.
        val service = Robolectric.buildService(AudioService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java),
            service.get().onBind(Intent(app, AudioService::class.java)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // contentIndex 1 is the surah's second verse by order, 901, which is why the wait below
        // looks for its text.
        activity.deepLinkHandler!!.navigate(BookContentRoute.buildRoute(chapterId = 202, contentIndex = 1))
        await { texts(activity.window.decorView).any { it.startsWith("That is the Book") } }
        // Play, the service not yet bound, starts it with the parked place.
        await { nodes(activity.window.decorView).any { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "Play" } } }
        nodes(activity.window.decorView).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "Play" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var started: Intent? = null
        // Each call removes one queued intent, and intents without chapter-id are skipped.
        await { started = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.hasExtra("chapter-id") }; started != null }
        // The -1 default tells a missing player-index apart from index 0. Comparing both values in
        // one list makes a failure show both together.
        assertEquals(listOf(202, 1), listOf(started!!.getIntExtra("chapter-id", 0), started!!.getIntExtra("player-index", -1)))
        controller.destroyAndSettle()
        service.destroy()
    }
}
