/*
 * Launches MainActivity under Robolectric and drives the Compose UI through semantics. Nodes and
 * texts are read from the window's decor view, and clicks and scrolls call the nodes' semantic
 * actions directly instead of sending touches. Navigation goes through the activity's
 * deepLinkHandler, whose back stack entries also expose the route arguments the assertions read.
 * Each test binds the playback service before building the activity, and at the end destroys the
 * activity before the service. The first test seeds rows with raw SQL; the second runs under
 * GraphApp and gets its chapter from the contents sync worker instead.
 */
package app.book2

import ir.obronix.android.boundPlaybackService
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.navigation4.ChapterRoute
import ir.obronix.android.core.datastore.model.BookContentAddressDataModel
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.runBlocking
import androidx.media3.common.Player
import androidx.work.WorkInfo
import ir.obronix.android.worker.jobs.workers.SyncContentsWorker
import ir.obronix.android.worker.jobs.workers.runDelegated
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ir.obronix.android.await
import ir.obronix.android.text
import ir.obronix.android.texts
import ir.obronix.android.nodes

/**
 * A chapter without sub-chapters opens, from the book's chapters, in the reader, which shows its
 * contents in their order; the book's last-read card opens the reader at its content. On the
 * shipped chapters, the player bar that a scroll up shows plays and pauses the chapter's audio.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class BookReaderScreenTest {
    @Test
    fun aChapterOpensInTheReaderWithItsContents() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        runBlocking {
            // Writes the rows in one transaction on a writable connection. Content 501 (order 2)
            // goes in before content 500 (order 1), so the reader's order can only come from the
            // last column, not from insertion order.
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (5, 'Sahifa', 'supplications', 4)",
                    "INSERT INTO book_chapters VALUES (50, 5, NULL, 'Praise', NULL, 1, NULL)",
                    "INSERT INTO book_contents VALUES (501, 50, 'Second line', 2)",
                    "INSERT INTO book_contents VALUES (500, 50, 'First line', 1)").forEach { c.execSQL(it) }
            }
        }
        // The reader's player connects to its session service.
        val service = boundPlaybackService()
        // setup() takes the activity through create, start and resume, so its content is composed
        // before any navigation.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        // Opens book 5's chapter list, where chapter 50, 'Praise', is listed.
        navController.navigate(ChapterRoute.BOOK_CHAPTERS.chaptersPath(5, null))
        await { "Praise" in texts(activity.window.decorView) }
        // first() throws if no node has the text, so the await above must come first.
        nodes(activity.window.decorView).first { text(it) == "Praise" }.config[SemanticsActions.OnClick].action!!.invoke()

        await { "First line" in texts(activity.window.decorView) }
        // The reader is now the current destination, and chapter 50 reached it as the
        // BOOK_CHAPTER_ID_ARG argument.
        assertEquals(BookReaderRoute.subtitle, navController.currentDestination?.route)
        assertEquals(50, navController.currentBackStackEntry!!.arguments?.getInt("BOOK_CHAPTER_ID_ARG"))
        // The title is the book's name; the contents follow in their order.
        val shown = texts(activity.window.decorView)
        // Filtering to the three expected strings keeps the screen's other texts out of the
        // comparison but keeps the order of these three, which the equality then checks.
        assertEquals(listOf("Sahifa", "First line", "Second line"), shown.filter { it in setOf("Sahifa", "First line", "Second line") })

        // Back on the chapters, the book's last-read card opens the reader at that content.
        runBlocking { app.graph.provideDataStoreRepository().dataStore.updateData { it.copy(lastReadBookChapter = mapOf(5 to BookContentAddressDataModel(5, 50, 501))) } }
        // navigateUp pops the reader back to the chapter list, which now reads the last-read entry
        // written above: book 5, chapter 50, content 501.
        navController.navigateUp()
        // 'Second line' showing beside 'Praise' means the last-read card has picked up content
        // 501's text.
        await { "Praise" in texts(activity.window.decorView) && "Second line" in texts(activity.window.decorView) }
        // The target is a clickable node with a child showing 'Second line', so the click goes to
        // the card rather than to a chapter row.
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "Second line" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // content-index is content 501's position in chapter 50's ordered contents: 500 sits at 0
        // and 501 at 1.
        await { navController.currentBackStackEntry?.arguments?.getInt("content-index") == 1 }
        assertEquals(BookReaderRoute.subtitle, navController.currentDestination?.route)
        assertEquals(1, navController.currentBackStackEntry!!.arguments?.getInt("content-index"))
        controller.destroyAndSettle()
        service.destroy()
    }

    /**
     * The method-level Config replaces the class's OwnRowsApp with GraphApp for this test only.
     */
    @Test
    @Config(application = GraphApp::class)
    fun theReadersPlayerBarPlaysAndPausesTheChaptersAudio() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        // The contents sync stores the chapter's audio (the stand-in's 1121.mp3 by Reciter 1).
        runBlocking { app.graph.provideDataStoreRepository().updateSync(-1) }
        // The worker's state must be SUCCEEDED before the reader can find chapter 1121 and its
        // audio.
        assertEquals(WorkInfo.State.SUCCEEDED, runDelegated(SyncContentsWorker::class).state)
        val service = boundPlaybackService()
        // The assertions read the session's own player, so they see whatever the reader's
        // controller set on it.
        val player = service.get().mediaSession.player
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate(BookReaderRoute.buildRoute(1121, null))
        // The media id is the chapter id as a string. STATE_READY means the audio is loaded before
        // any scroll or tap.
        await { player.currentMediaItem?.mediaId == "1121" && player.playbackState == Player.STATE_READY }

        // A scroll down and back up shows the player bar with the reciter's name.
        fun scroll(by: Float) = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, by)
        // The first node with a ScrollBy action is scrolled 600 pixels down, then 300 back up.
        // This leaves the list away from its top, so the bar appears because of the upward scroll.
        scroll(600f)
        // Runs the main looper's work due in the next half second, so the downward scroll settles
        // before the reverse one.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        scroll(-300f)
        await { "Recited by Reciter 1" in texts(activity.window.decorView) }
        assertTrue("Recited by Reciter 1" in texts(activity.window.decorView))
        // ContentDescription holds a list of strings, so the match is against a one-element list.
        // The clickable node is the button, and the described icon is its child. The result is
        // null while no such button is shown.
        fun button(description: String) = nodes(activity.window.decorView).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }
        }
        // Waits for the button to appear, then looks it up again, because the node found inside
        // await is not kept.
        fun tap(description: String) {
            await { button(description) != null }
            button(description)!!.config[SemanticsActions.OnClick].action!!.invoke()
        }

        // Play plays the chapter's audio through the session player; the same button then pauses it.
        tap("Play")
        // isPlaying is true only while the player is ready and playing, so it confirms the audio
        // actually started.
        await { player.isPlaying }
        assertTrue(player.isPlaying)
        assertNull(player.playerError)
        // While it plays, the bar stays when the text scrolls on down.
        scroll(600f)
        // One second of looper time gives the bar the chance to hide, which it must not do while
        // audio plays.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue("Recited by Reciter 1" in texts(activity.window.decorView))
        // The same button now carries the description 'Pause'; tap waits until it does.
        tap("Pause")
        // Pausing clears playWhenReady whatever the buffering state, so this checks the pause
        // request itself.
        await { !player.playWhenReady }
        assertFalse(player.playWhenReady)
        controller.destroyAndSettle()
        service.destroy()
    }
}
