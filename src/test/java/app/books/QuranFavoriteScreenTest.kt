/*
 * Seeds a Quran book with two surahs and two verses in the content database, and marks one surah
 * and one verse as favourites in the user database. The first test opens the favourites screen by
 * deep link on each tab, in two activities, one after the other. The second test drives the
 * graph's favorite view model directly, from the copy and share events to removal. Both call seed
 * first and wait on the UI or the state with await.
 */
package app.books

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.MainActivity
import ir.obronix.android.destroyAndSettle
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ir.obronix.android.await
import ir.obronix.android.texts

/** The Quran's favourites list the user's favourite surahs, and on their tab the favourite verses with their surahs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class QuranFavoriteScreenTest {
    @Test
    fun theFavouriteSurahsAndVersesAreListed() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        // Only chapter 3 and content 11 are favourites, though chapter 1 exists too.
        seed(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The last path segment picks the tab; Surah lists the favourite surahs.
        activity.deepLinkHandler!!.navigate("book/chapters/quran/favorite/Surah")
        await { "Al-Imran" in texts(activity.window.decorView) }
        // Al-Fatiha is a chapter of the book but not a favourite, so it must not be listed.
        assertFalse("Al-Fatiha" in texts(activity.window.decorView))

        // The first activity is destroyed before the second one is built.
        controller.destroyAndSettle()

        // The route's "Content" tab opens on the verses, each named by its surah.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        val verses = second.get()
        verses.deepLinkHandler!!.navigate("book/chapters/quran/favorite/Content")
        await { "In the name of God" in texts(verses.window.decorView) }
        // The verse's label names its surah, Al-Fatiha, even though that surah is not itself a
        // favourite.
        assertTrue("1.Al-Fatiha- آیه 1" in texts(verses.window.decorView))
        second.destroyAndSettle()
    }

    /** A favourite verse is shared with its translation (TranslatorLoader); unmarking (PlaybackSeekJob) takes the surah and the verse off the favourites. */
    @Test
    fun anUnmarkedSurahAndVerseLeaveTheList() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        seed(app)
        // The graph's view model reads the same databases that seed wrote.
        val viewModel = app.graph.favoriteViewModel()
        // A collector keeps uiState subscribed until the test ends.
        val collector = CoroutineScope(Dispatchers.Main).launch { viewModel.uiState.collect {} }
        await { viewModel.uiState.value.favoriteSurahs.isNotEmpty() && viewModel.uiState.value.favoriteAyes.isNotEmpty() }
        assertTrue(viewModel.uiState.value.favoriteSurahs.map { it.name } == listOf("Al-Imran") && viewModel.uiState.value.favoriteAyes.size == 1)
        // A verse is copied with the chosen Quran translation's text; with none chosen, the event is an error.
        val verse = viewModel.uiState.value.favoriteAyes.first()
        // No Quran translation is chosen yet, so copying gives an ErrorState event.
        viewModel.copyAye(verse)
        await { viewModel.uiState.value.event is ErrorState }
        assertTrue(viewModel.uiState.value.event is ErrorState)
        // Chooses translation 5 for book 2; its text for content 11 is 'Praise be to God'.
        runBlocking { app.graph.settingRepository().holder.dataStore.updateData { it.copy(textSettings = it.textSettings.copy(selectedTranslators = listOf(2 to 5))) } }
        // Waits for the new choice to reach the view model's settings; otherwise sharing could
        // still see no translator.
        await { viewModel.uiState.value.settings.selectedTranslatorIds.isNotEmpty() }
        viewModel.shareAye(verse)
        await { viewModel.uiState.value.event is Share }
        assertTrue((viewModel.uiState.value.event as Share).translatedBookContent.translation == "Praise be to God")
        // The ids are chapter 3 and content 11, the two that seed marked.
        viewModel.removeFavoriteSurah(3)
        viewModel.removeFavoriteAye(11)
        await { viewModel.uiState.value.favoriteSurahs.isEmpty() && viewModel.uiState.value.favoriteAyes.isEmpty() }
        assertTrue(viewModel.uiState.value.favoriteSurahs.isEmpty() && viewModel.uiState.value.favoriteAyes.isEmpty())
        collector.cancel()
    }

    /**
     * Writes the content rows and the favourite rows to two different databases, each in its own
     * transaction. The favourite rows refer to ids in the content database.
     */
    private fun seed(app: GraphApp) {
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', '', 1)",
                    "INSERT INTO book_chapters VALUES (1, 2, NULL, 'Al-Fatiha', NULL, 1, NULL)",
                    "INSERT INTO book_chapters VALUES (3, 2, NULL, 'Al-Imran', NULL, 3, NULL)",
                    "INSERT INTO book_contents VALUES (11, 1, 'In the name of God', 1)",
                    "INSERT INTO book_contents VALUES (31, 3, 'Alif Lam Mim', 1)",
                    "INSERT INTO book_translations (id, book_id, translator, `order`) VALUES (5, 2, 'First', 1)",
                    "INSERT INTO book_translation_contents (book_translation_id, book_content_id, text) VALUES (5, 11, 'Praise be to God')").forEach { c.execSQL(it) }
            }
            // favorite_book_chapter marks surah 3 and favorite_book_content marks verse 11, both
            // of book 2.
            performSuspending(app.graph.userDatabase.get() as RoomDatabase, false, true) { c ->
                listOf("INSERT INTO favorite_book_chapter (chapter_id, book_id) VALUES (3, 2)",
                    "INSERT INTO favorite_book_content (book_content_id, book_id) VALUES (11, 2)").forEach { c.execSQL(it) }
            }
        }
    }
}
