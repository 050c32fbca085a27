package app.book.audio

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.await
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.BookContentAddressDataModel
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.feature.book.content.AudioService
import ir.obronix.android.nodes
import ir.obronix.android.text
import ir.obronix.android.texts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.actions.NavRoute
import navigation.BookContentRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * A surah of the Quran tab opens in the book content screen, which shows its verses in their order
 * under its number and name and ends with the next surah's button, which opens it; the play button
 * of its control panel (shown with the recite settings' reciter) binds the audio service and starts
 * it on the surah. A favourite verse opens there at its place. A long
 * press on a verse opens its share sheet, whose copy puts the verse's share text on the clipboard
 * and whose bookmark row takes a bookmarked verse's mark off.
 * While the service plays the surah, its timeline shows, and a drag along it seeks the player; a
 * verse's share sheet plays the surah from that verse, and so does a verse's double tap.
 * The verse the list is scrolled to is kept as the Quran's last-read place.
 * Inside a telralor, its progress bar shows the last-read verse's page within the telralor's pages.
 * The control panel's speed button opens the speed sheet at the recite settings' speed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class BookContentScreenTest {
    private val app get() = ApplicationProvider.getApplicationContext<GraphApp>()

    private fun seed() {
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', 'the Quran', 1)",
                    "INSERT INTO book_chapters VALUES (201, 2, NULL, 'Al-Fatiha', NULL, 1, NULL)",
                    "INSERT INTO book_chapters VALUES (202, 2, NULL, 'Al-Baqara', NULL, 2, NULL)",
                    // A surah's stored name begins with the word surah, which the next-surah button drops after its own.
                    "INSERT INTO book_chapters VALUES (203, 2, NULL, '\u0633\u0648\u0631\u0647 Al-Imran', NULL, 3, NULL)",
                    "INSERT INTO book_contents VALUES (901, 202, 'That is the Book', 2)",
                    "INSERT INTO book_contents VALUES (900, 202, 'Alif Lam Mim', 1)",
                    // The Quran's first translator (no translator is chosen in the settings) gives the verses their translation.
                    "INSERT INTO book_translations (id, book_id, translator, `order`) VALUES (7, 2, 'Translator', 1)",
                    "INSERT INTO book_translation_contents (book_translation_id, book_content_id, text) VALUES (7, 900, 'Translated first')",
                    // The recite settings' reciter (book_reciter 5), whose control panel holds the play button.
                    "INSERT INTO reciters VALUES (7, 'Reciter', '')", "INSERT INTO book_reciter VALUES (5, 2, 7, 'r7', 'TARTEEL', 1)").forEach { c.execSQL(it) }
            }
        }
    }

    @Test
    fun aSurahOpensWithItsVerses() {
        seed()
        // The screen's player binds the audio service.
        val service = Robolectric.buildService(AudioService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java),
            service.get().onBind(Intent(app, AudioService::class.java)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        await { nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.TestTag) == "nav:QURAN" } }
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "nav:QURAN" }.config[SemanticsActions.OnClick].action!!.invoke()
        await { "Al-Baqara" in texts(activity.window.decorView) }
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (text(node) == "Al-Baqara" || node.children.any { text(it) == "Al-Baqara" })
        }.config[SemanticsActions.OnClick].action!!.invoke()

        await { texts(activity.window.decorView).any { it.startsWith("That is the Book") } }
        val navController = activity.deepLinkHandler!!
        assertEquals(BookContentRoute.subtitle, navController.currentDestination?.route)
        assertEquals(202, navController.currentBackStackEntry!!.arguments?.getInt("chapterId"))
        // The surah's number and name head its verses, which follow in their order, each with its number.
        val shown = texts(activity.window.decorView).filter { "Al-Baqara" in it || it.startsWith("Alif") || it.startsWith("That") || it.startsWith("Translated") }
        assertEquals(listOf("2. Al-Baqara - 2 \u0622\u06cc\u0647 ", "Alif Lam Mim Part 1", "Translated first", "That is the Book Part 2"), shown)

        // Play binds the service, then starts it on the surah.
        nodes(activity.window.decorView).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "Play" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var started: Intent? = null
        // The other intents (Firebase's, the binding's) are passed over.
        await { started = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.hasExtra("chapter-id") }; started != null }
        assertEquals(AudioService::class.java.name, started!!.component!!.className)
        assertEquals(202, started!!.getIntExtra("chapter-id", 0))

        // The list ends with the next surah's button, which opens it.
        val banner = "Go to surah Al-Imran"
        await { banner in texts(activity.window.decorView) }
        nodes(activity.window.decorView).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == banner } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await { navController.currentBackStackEntry?.arguments?.getInt("chapterId") == 203 }
        assertEquals(BookContentRoute.subtitle, navController.currentDestination?.route)
        assertEquals(203, navController.currentBackStackEntry!!.arguments?.getInt("chapterId"))
        controller.destroyAndSettle()
        service.destroy()
    }

    @Test
    fun aFavouriteVerseOpensAtItsPlaceInItsSurah() {
        seed()
        runBlocking {
            performSuspending(app.graph.userDatabase.get() as RoomDatabase, false, true) { c ->
                c.execSQL("INSERT INTO favorite_book_content (book_content_id, book_id) VALUES (901, 2)")
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        navController.navigate("book/chapters/quran/favorite/Content")
        await { "That is the Book" in texts(activity.window.decorView) }
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "That is the Book" }
        }.config[SemanticsActions.OnClick].action!!.invoke()

        await { texts(activity.window.decorView).any { it.startsWith("That is the Book Part") } }
        assertEquals(BookContentRoute.subtitle, navController.currentDestination?.route)
        assertEquals(202, navController.currentBackStackEntry!!.arguments?.getInt("chapterId"))
        // The verse is the second of its surah.
        assertEquals(1, navController.currentBackStackEntry!!.arguments?.getInt("content-index"))
        controller.destroyAndSettle()
    }

    @Test
    fun aVerseCopiesItsShareText() {
        seed()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate(BookContentRoute.buildRoute(chapterId = 202))
        await { texts(activity.window.decorView).any { it.startsWith("Alif Lam Mim") } }
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnLongClick) != null && node.children.any { text(it)?.startsWith("Alif Lam Mim") == true }
        }.config[SemanticsActions.OnLongClick].action!!.invoke()
        await { nodes(activity.window.decorView).any { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { text(it) == "Copy" } } }
        nodes(activity.window.decorView).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "Copy" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        await { clipboard.primaryClip != null }
        // The content, its translation, then the book's and the surah's names, the footer and the chapter's link to the content
        // with the chosen reciter (the first commit's CopyTextAction reads it from the recite settings).
        val copied = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertEquals(true, copied.startsWith("Alif Lam Mim\nTranslated first\n\nQuran\u060c Al-Baqara\n\n"))
        assertEquals(true, copied.endsWith("https://app.example/app/books/-/chapters/202?content_id=900&&reciter=5"))
        controller.destroyAndSettle()
    }

    @Test
    fun aBookmarkedVerseIsUnmarkedFromItsShareSheet() {
        seed()
        val userDatabase = app.graph.userDatabase.get() as RoomDatabase
        runBlocking { performSuspending(userDatabase, false, true) { c -> c.execSQL("INSERT INTO favorite_book_content (book_content_id, book_id) VALUES (900, 2)") } }
        fun marked() = runBlocking { performSuspending(userDatabase, true, false) { c ->
            c.prepare("SELECT COUNT(*) FROM favorite_book_content WHERE book_content_id = 900").use { it.step(); it.getLong(0) } } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate(BookContentRoute.buildRoute(chapterId = 202))
        await { texts(activity.window.decorView).any { it.startsWith("Alif Lam Mim") } }
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnLongClick) != null && node.children.any { text(it)?.startsWith("Alif Lam Mim") == true }
        }.config[SemanticsActions.OnLongClick].action!!.invoke()
        // The sheet offers to take the verse's bookmark off, which the screen's actioner stores.
        val remove = "\u062d\u0630\u0641 \u0646\u0634\u0627\u0646\u0647\u200c\u06af\u0630\u0627\u0631\u06cc"
        await { nodes(activity.window.decorView).any { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { text(it) == remove } } }
        nodes(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { text(it) == remove } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await { marked() == 0L }
        assertEquals(0L, marked())
        controller.destroyAndSettle()
    }

    @Test
    fun theTimelineOfThePlayingSurahSeeksThePlayer() {
        seed()
        // The surah's two verses are on disk, so the service queues them at once.
        for (name in listOf("002001", "002002")) File(app.filesDir, "book-chapter-audios/r7/$name.mp3").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(0))
        val service = Robolectric.buildService(AudioService::class.java, Intent(app, AudioService::class.java).putExtra("chapter-id", 202)).create().startCommand(0, 1)
        val player = service.get().audioPlayer.player
        await { player.mediaItemCount > 0 }
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioService::class.java),
            service.get().onBind(Intent(app, AudioService::class.java)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate(BookContentRoute.buildRoute(chapterId = 202))
        await { texts(activity.window.decorView).any { it.startsWith("Alif Lam Mim") } }
        // Play binds the service; its player's state then reaches the screen.
        nodes(activity.window.decorView).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "Play" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        fun timeline(): SemanticsNode? = nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        // The control panel's timeline takes the player's length once the player's state reaches the screen.
        await { (timeline()?.config?.get(SemanticsProperties.ProgressBarRangeInfo)?.range?.endInclusive ?: 0f) > 1f }
        // The player (which learns no length from the test's empty files) is at its start.
        assertEquals(0f, timeline()!!.config[SemanticsProperties.ProgressBarRangeInfo].current)
        val bounds = timeline()!!.boundsInRoot
        val view = activity.window.decorView
        fun touch(down: Long, action: Int, x: Float, y: Float = bounds.center.y) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        val down = SystemClock.uptimeMillis()
        touch(down, MotionEvent.ACTION_DOWN, bounds.left + bounds.width / 4)
        (1..10).forEach { touch(down, MotionEvent.ACTION_MOVE, bounds.left + bounds.width / 4 + it * bounds.width / 40) }
        touch(down, MotionEvent.ACTION_UP, bounds.left + bounds.width / 2)
        // The drag's end seeks the player, and the timeline stays at the dragged place.
        await { player.currentPosition > 0 }
        assertTrue(player.currentPosition > 0)
        assertTrue(timeline()!!.config[SemanticsProperties.ProgressBarRangeInfo].current > 0f)
        // While it plays, a verse's share sheet plays the surah from that verse.
        nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsActions.OnLongClick) != null && node.children.any { text(it)?.startsWith("That is the Book") == true }
        }.config[SemanticsActions.OnLongClick].action!!.invoke()
        val playHere = "\u067e\u062e\u0634 \u0627\u0632 \u0627\u06cc\u0646\u062c\u0627"
        await { ir.obronix.android.shownNodes(activity).any { text(it) == playHere } }
        ir.obronix.android.shownNodes(activity).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            (text(node) == playHere || node.children.any { text(it) == playHere }) }.config[SemanticsActions.OnClick].action!!.invoke()
        await { player.currentMediaItemIndex == 1 }
        assertEquals(1, player.currentMediaItemIndex)
        // Once the share sheet has gone, a verse's double tap takes the player to that verse.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val verse = nodes(activity.window.decorView).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.children.any { text(it)?.startsWith("Alif Lam Mim") == true } }.boundsInRoot
        repeat(2) {
            val tap = SystemClock.uptimeMillis()
            touch(tap, MotionEvent.ACTION_DOWN, verse.center.x, verse.center.y)
            touch(tap, MotionEvent.ACTION_UP, verse.center.x, verse.center.y)
            ShadowLooper.idleMainLooper(40, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        await { player.currentMediaItemIndex == 0 }
        assertEquals(0, player.currentMediaItemIndex)
        controller.destroyAndSettle()
        service.destroy()
    }

    @Test
    fun scrollingKeepsTheLastReadVerse() {
        seed()
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                (1..30).forEach { c.execSQL("INSERT INTO book_contents VALUES (${1000 + it}, 202, 'Verse $it', ${2 + it})") }
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate(BookContentRoute.buildRoute(chapterId = 202))
        fun lastRead() = runBlocking { app.graph.provideDataStoreRepository().dataStore.data.first().lastReadBookChapter[2] }
        // The verse the list opens on is the surah's last-read place, then the one it is scrolled to (the 13th: 900, 901, 1001, ...).
        await { lastRead() == BookContentAddressDataModel(2, 202, 900) }
        nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(12)
        await { lastRead() != BookContentAddressDataModel(2, 202, 900) }
        assertEquals(BookContentAddressDataModel(2, 202, 1011), lastRead())
        controller.destroyAndSettle()
    }

    @Test
    fun theSpeedButtonOpensTheSpeedSheet() {
        seed()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.deepLinkHandler!!
        navController.navigate(BookContentRoute.buildRoute(chapterId = 202))
        await { "1.0x" in texts(activity.window.decorView) }
        nodes(activity.window.decorView).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { text(it) == "1.0x" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await { navController.currentDestination?.route == NavRoute.CONTENT_SPEED.subtitle }
        assertEquals(NavRoute.CONTENT_SPEED.subtitle, navController.currentDestination?.route)
        assertEquals("Normal", navController.currentBackStackEntry!!.arguments?.getString("current-speed"))
        controller.destroyAndSettle()
    }

    @Test
    fun aTelralorShowsItsProgressToTheLastReadPage() {
        seed()
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c -> c.execSQL("INSERT INTO quran_segments VALUES (900, 1, 1, 3, 1)") }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkHandler!!.navigate(BookContentRoute.buildRoute(chapterId = 202, telralorId = 5L, telralorType = "PAGE", telralorFromValue = 2, telralorToValue = 5))
        // The verse the list rests on (the first, on page 3) is the last read. Pages 2 to 5, read to page 3: two of four pages, half.
        await { "Page 3 of 5" in texts(activity.window.decorView) }
        assertEquals(true, "Page 3 of 5" in texts(activity.window.decorView))
        assertEquals(true, "Progress" in texts(activity.window.decorView))
        assertEquals(true, "50%" in texts(activity.window.decorView))
        controller.destroyAndSettle()
    }
}
