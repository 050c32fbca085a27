/*
 * Tests QuranChapterViewModel without any UI. open builds it from the app graph with a
 * SavedStateHandle that holds the navigation arguments, and loaded polls its state until the
 * contents are a Success, idling the main looper between polls. Each test seeds the content
 * database first. The favourite test then reads the user database, and the reciter and download
 * tests change the recite settings in the DataStore and wait for the state to follow.
 */
package app.book.audio

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import app.content.ContentRef
import app.content.QuranVerse
import app.result.Success
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.core.database.ObronixDatabase
import ir.obronix.android.core.datastore.model.SettingPreferences
import ir.obronix.android.core.model.DownloadStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A juz opens with its verses in their segments' order, across its surahs, each with its page; inside
 * a telralor the next juz is offered, up to the thirtieth. A verse picked for the share sheet carries
 * its favourite mark, which the sheet stores and clears.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class QuranChapterViewModelTest {
    private val app get() = ApplicationProvider.getApplicationContext<GraphApp>()

    /**
     * Opens chapterId as a juz number (is-juz true), without playback and with content-index -1.
     * The tests pass -1 as telralorId to open the juz outside a telralor.
     */
    private fun open(juz: Int, telralorId: Long): QuranChapterViewModel = app.graph.quranChapterViewModel(SavedStateHandle(mapOf(
        "chapterId" to juz, "start-playing" to false, "is-juz" to true, "content-index" to -1, "telralor-id" to telralorId)))

    /**
     * Polls at most 300 rounds of 10 ms plus a looper idle and returns the first state whose
     * contents are a Success. Otherwise it fails the test.
     */
    private fun loaded(viewModel: QuranChapterViewModel): BookContentUiState {
        repeat(300) {
            val state = viewModel.state.value
            if (state.contents is Success) return state
            Thread.sleep(10)
            // Runs the work posted to the main looper, which Robolectric otherwise leaves queued,
            // so state updates delivered there reach state.value.
            shadowOf(Looper.getMainLooper()).idle()
        }
        error("the contents do not load")
    }

    @Test
    fun aJuzLoadsItsVersesInOrderAndOffersTheNextJuzInATelralor() {
        seedJuz()
        val state = loaded(open(2, 4L))
        @Suppress("UNCHECKED_CAST")
        val verses = (state.contents as Success).value as List<ContentRef>
        // Only rows whose second quran_segments column is 2 belong to this juz, so 999 (juz 3) is
        // left out. Their last column, 1 for 901 and 2 for 930, orders 901 before 930 even though
        // they come from different surahs.
        assertEquals(listOf("That is the Book", "Alif Lam Mim again"), verses.map { it.text })
        // Pages come from the fourth column: 2 for 901 and 50 for 930.
        assertEquals(listOf(2, 50), verses.map { (it as QuranVerse).page })
        assertEquals(2, state.bookId)
        // The next juz is 2 + 1 = 3, offered because a telralor id was given.
        assertEquals(3, state.nextSegmentId)
        assertEquals("\u062c\u0632\u0621 3", state.nextSegmentName)

        // The last juz, or a juz outside a telralor, offers none.
        assertNull(loaded(open(30, 4L)).nextSegmentId)
        assertNull(loaded(open(2, -1L)).nextSegmentId)
    }

    /** A verse picked for the share sheet carries its favourite mark, which the sheet's bookmark entry stores and clears. */
    @Test
    fun aPickedVerseIsMarkedAndUnmarkedAsAFavourite() {
        seedJuz()
        val viewModel = open(2, -1L)
        @Suppress("UNCHECKED_CAST")
        val verse = ((loaded(viewModel).contents as Success).value as List<ContentRef>).first()
        // Picking the verse pairs it with its favourite flag, false here because verse 901 has no
        // favourite row yet.
        runBlocking { viewModel.loadContent(2, verse) }
        assertEquals(verse to false, viewModel.state.value.selectedContent)
        // Counts verse 901's favourite rows for book 2 on a read-only connection to the user
        // database.
        fun stored() = runBlocking {
            performSuspending(app.graph.userDatabase.get() as androidx.room.RoomDatabase, true, false) { c ->
                c.prepare("SELECT COUNT(*) FROM favorite_book_content WHERE book_id = 2 AND book_content_id = 901").use { it.step(); it.getLong(0) }
            }
        }
        // Marks and then unmarks, so the second round shows that the row stored by the first is
        // removed.
        for (favorite in listOf(true, false)) {
            viewModel.setFavoriteContent(verse.id, favorite)
            // Up to 300 rounds. Once the flag matches, the remaining rounds do nothing.
            repeat(300) { if (viewModel.state.value.selectedContent?.second != favorite) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
            assertEquals(verse to favorite, viewModel.state.value.selectedContent)
            assertEquals(if (favorite) 1L else 0L, stored())
        }
    }

    /**
     * Surahs 202 and 203 share juz 2 through verses 901 and 930, while 999 sits in juz 3.
     */
    private fun seedJuz() {
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', '', 1)",
                    "INSERT INTO book_chapters VALUES (202, 2, NULL, 'Al-Baqara', NULL, 2, NULL)",
                    "INSERT INTO book_chapters VALUES (203, 2, NULL, 'Al-Imran', NULL, 3, NULL)",
                    "INSERT INTO book_contents VALUES (930, 203, 'Alif Lam Mim again', 1)",
                    "INSERT INTO book_contents VALUES (901, 202, 'That is the Book', 2)",
                    "INSERT INTO book_contents VALUES (999, 203, 'In juz 3', 2)",
                    "INSERT INTO quran_segments VALUES (930, 2, 3, 50, 2)", "INSERT INTO quran_segments VALUES (901, 2, 3, 2, 1)",
                    "INSERT INTO quran_segments VALUES (999, 3, 5, 51, 3)",
                    "INSERT INTO book_translations (id, book_id, translator, `order`) VALUES (7, 2, 'Translator', 1)").forEach { c.execSQL(it) }
            }
        }
    }

    @Test
    fun theReciterChosenInTheSettingsReachesTheQuranState() {
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', '', 1)",
                    "INSERT INTO book_chapters VALUES (202, 2, NULL, 'Al-Baqara', NULL, 2, NULL)",
                    "INSERT INTO book_contents VALUES (901, 202, 'That is the Book', 2)",
                    "INSERT INTO quran_segments VALUES (901, 2, 3, 2, 1)",
                    "INSERT INTO book_translations (id, book_id, translator, `order`) VALUES (7, 2, 'Translator', 1)",
                    "INSERT INTO reciters (id, name, image) VALUES (7, 'Qari A', ''), (8, 'Qari B', '')",
                    "INSERT INTO book_reciter (id, book_id, reciter_id, path, type, `order`) VALUES (5, 2, 7, 'qa', 'TARTEEL', 1), (6, 2, 8, 'qb', 'TARTEEL', 2)").forEach { c.execSQL(it) }
            }
        }
        val viewModel = open(2, -1L)
        loaded(viewModel)
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        // selectedReciterId 6 is the book_reciter row id, whose reciter 8 is named "Qari B".
        runBlocking { store.updateData { it.copy(reciteSettings = it.reciteSettings.copy(selectedReciterId = 6)) } }
        var turns = 0
        // Waits up to 300 rounds for the settings change to reach the view model's state.
        while (viewModel.state.value.reciter?.reciterName != "Qari B" && turns++ < 300) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Qari B", viewModel.state.value.reciter?.reciterName)
        assertEquals(6, viewModel.state.value.reciteSettings?.selectedReciterId)
    }

    /** The content screen's download command on a surah: queued with the selected reciter's path, then taken out of the queue. */
    @Test
    fun aSurahsAudioIsQueuedForDownloadAndCancelled() {
        runBlocking {
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (2, 'Quran', '', 1)",
                    "INSERT INTO book_chapters VALUES (202, 2, NULL, 'Al-Baqara', NULL, 2, NULL)",
                    "INSERT INTO book_contents VALUES (901, 202, 'That is the Book', 2)",
                    "INSERT INTO quran_segments VALUES (901, 2, 3, 2, 1)",
                    "INSERT INTO book_translations (id, book_id, translator, `order`) VALUES (7, 2, 'Translator', 1)",
                    "INSERT INTO reciters (id, name, image) VALUES (7, 'Qari A', '')",
                    "INSERT INTO book_reciter (id, book_id, reciter_id, path, type, `order`) VALUES (5, 2, 7, 'qa', 'TARTEEL', 1)").forEach { c.execSQL(it) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        val store = app.graph.preferencesStoreProvider.get() as DataStore<SettingPreferences>
        // Selects book_reciter 5 (path qa) before the view model is built, so it starts with that
        // reciter.
        runBlocking { store.updateData { it.copy(reciteSettings = it.reciteSettings.copy(selectedReciterId = 5)) } }
        // is-juz false makes 202 a surah id, which the download command acts on.
        val viewModel = app.graph.quranChapterViewModel(SavedStateHandle(mapOf("chapterId" to 202, "start-playing" to false, "is-juz" to false)))
        loaded(viewModel)
        // Polls and then asserts, so a timeout fails with the last status it saw.
        fun awaitStatus(status: Any) {
            var turns = 0
            while (viewModel.state.value.downloadStatus != status && turns++ < 300) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(status, viewModel.state.value.downloadStatus)
        }
        // With no audio file on disk, the surah starts as NotDownloaded.
        awaitStatus(DownloadStatus.NotDownloaded)
        runBlocking { viewModel.startDownload() }
        // Pending means the surah is queued for download but not yet downloaded.
        awaitStatus(DownloadStatus.Pending)
        runBlocking { viewModel.cancelDownload() }
        // Cancelling takes the surah out of the queue, so it returns to NotDownloaded.
        awaitStatus(DownloadStatus.NotDownloaded)
    }
}
