/*
 * Builds BookReaderViewModel by hand from the app graph's databases and services, but on its own
 * settings store and download queue, so the test can set translator choices and read the queue
 * directly. Rows in the content database supply a book with two translations and one chapter
 * reciter. The view model's uiState and audio flows are each kept active by a main-dispatcher
 * collector and polled by the two helpers at the end. The test walks from the loaded parts,
 * through favourite on and off, to the audio's download states, and then checks
 * ChapterAvailability's remaining cases directly.
 */
package app.book2

import androidx.lifecycle.SavedStateHandle
import androidx.datastore.core.DataStore
import app.adhan.AudioPlayerRepository
import ir.obronix.android.core.network.ApiService
import app.adhan.BookTranslatorRepository
import app.adhan3.remoteConfigDataStore
import app.core.util.ArabicDateProvider
import app.data.dao.ChapterRepository
import ir.obronix.android.core.database.ObronixUserDatabase
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import playback.Codec
import transforms.TranslatorChoice
import app.settings.text.toTextSettings
import ir.obronix.android.core.datastore.model.DataStoreTextSettings
import playback.DownloadScope
import repository.BookRepository
import repository.PlaybackRepository
import repository.ReciterStore
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.datastore.serializers.DownloadSerializer
import ir.obronix.android.core.datastore.model.DataStoreDownload
import androidx.work.WorkManager
import app.data.DrawerActions
import app.data.DownloadScope as DownloadQueue
import app.adhan.SettingsRepositoryImpl
import app.content.ChapterAudioDownloadItem
import app.content.ContentStates
import app.content.DownloadQueueSection
import app.content.SelectedState
import app.download.status.DownloadStatus
import java.io.File
import kotlinx.coroutines.flow.first
import app.data.DataStoreHolder
import app.data.testSettingsStore
import app.version.AdhanTimeProvider
import ir.obronix.android.GraphApp
import ir.obronix.android.OwnRowsApp
import ir.obronix.android.core.database.ObronixDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The reader's contents carry the chosen translator's text; the favourite mark is stored in the
 * user database and read back; the chapter's audio is queued for download, and a downloaded file
 * is deleted; a failed download job counts only for a queued audio.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OwnRowsApp::class)
class BookReaderViewModelTest {
    @Test
    fun partsCarryTheChosenTranslationAndTheFavouriteMarkIsStored() {
        val app = ApplicationProvider.getApplicationContext<GraphApp>()
        // A separate settings store, passed into the view model through SettingsRepositoryImpl
        // below.
        val store = testSettingsStore(app, "reader_settings")
        // The download queue is backed by a DataStore in reader_downloads.pb; the test later reads
        // and cancels items on this same queue.
        val downloads = DownloadQueue(4, DrawerActions(DataStoreFactory.create(DownloadSerializer.INSTANCE as Serializer<DataStoreDownload>) { File(app.filesDir, "reader_downloads.pb") }))
        runBlocking {
            // Translation 3 (order 1) and translation 4 (order 2) both translate content 600.
            // Chapter-reciter row 80 gives chapter 60 its audio by reciter 8.
            performSuspending(app.graph.database.get() as ObronixDatabase, false, true) { c ->
                listOf("INSERT INTO books VALUES (6, 'Nahj', 'sermons', 1)", "INSERT INTO book_chapters VALUES (60, 6, NULL, 'Sermon', NULL, 1, NULL)",
                    "INSERT INTO book_contents VALUES (600, 60, 'Text A', 1)",
                    "INSERT INTO book_translations (id, book_id, translator, `order`) VALUES (3, 6, 'First', 1)",
                    "INSERT INTO book_translations (id, book_id, translator, `order`) VALUES (4, 6, 'Second', 2)",
                    "INSERT INTO book_translation_contents (book_translation_id, book_content_id, text) VALUES (3, 600, 'Translation one')",
                    "INSERT INTO book_translation_contents (book_translation_id, book_content_id, text) VALUES (4, 600, 'Translation two')",
                    "INSERT INTO reciters (id, name, image) VALUES (8, 'Reader', 'file:///r8.png')",
                    "INSERT INTO book_chapter_reciter (id, book_chapter_id, reciter_id, audio, `order`) VALUES (80, 60, 8, 'https://media.example/storage/nahj/60.mp3', 1)").forEach { c.execSQL(it) }
            }
            // Chooses translation 4 for book 6, so the reader's parts should carry 'Translation
            // two' and not the first translator's text.
            store.updateData { it.copy(textSettings = it.textSettings.copy(selectedTranslators = listOf(6 to 4))) }
        }
        // The reader as the graph builds it, on this test's settings and download queue.
        val user = app.graph.userDatabase.get() as ObronixUserDatabase
        val content = app.graph.database.get() as ObronixDatabase
        val favorites = ArabicDateProvider(0, user.userBookDao)
        // The saved state carries chapter 60 and a content index of -1. The same favorites object
        // fills two constructor parameters.
        val viewModel = BookReaderViewModel(SavedStateHandle(mapOf("BOOK_CHAPTER_ID_ARG" to 60, "content-index" to -1)), app.graph.bookRepository(),
            Codec(content.bookmarkDao), ReciterStore(user.reciterDao, content.bookmarkDao), PlaybackRepository(content.reminderDao, user),
            BookTranslatorRepository(content, app.graph.apiService.get() as ApiService, app.graph.userDatabase.get() as androidx.room.RoomDatabase), AudioPlayerRepository(app.remoteConfigDataStore as DataStore<DataStoreRemoteConfig>),
            app.graph.analyticsProvider.get() as registry.Analytics, object : BookRepository {}, ChapterRepository(content),
            SettingsRepositoryImpl(DataStoreHolder(store), AdhanTimeProvider(6)), DownloadScope(downloads, app.graph.fileManager(), WorkManager.getInstance(app)),
            favorites, shortcut.ShortcutManagerHelper(), favorites)
        // A collector gives uiState a subscriber for the whole test; it is cancelled at the end.
        val collector = CoroutineScope(Dispatchers.Main).launch { viewModel.uiState.collect {} }
        // A condition of true returns the first ReaderSuccess state.
        val loaded = await(viewModel) { true }
        // One part per content, pairing content 600's text with translation 4's text.
        assertEquals(listOf(BookPart(600, "Text A", "Translation two")), loaded.parts)
        assertEquals("Nahj", loaded.title)
        assertFalse(loaded.isFavorite)
        // With no translator chosen for the book, its first translator's text is shown.
        val translators = BookTranslatorRepository(content, app.graph.apiService.get() as ApiService, app.graph.userDatabase.get() as androidx.room.RoomDatabase)
        // Default text settings choose no translator, so TranslatorChoice falls back to book 6's
        // translation of order 1, which is id 3.
        assertEquals(3, runBlocking { TranslatorChoice(translators).invoke(loaded.book, DataStoreTextSettings().toTextSettings()) })

        // Each favourite change is awaited until the state shows it. The mark goes through the
        // favorites object built on userBookDao.
        viewModel.onFavoriteClick(loaded, true)
        assertTrue(await(viewModel) { it.isFavorite }.isFavorite)
        viewModel.onFavoriteClick(loaded, false)
        assertFalse(await(viewModel) { !it.isFavorite }.isFavorite)

        // The chapter's first reciter's audio: queued first for the download worker on a click.
        val audioCollector = CoroutineScope(Dispatchers.Main).launch { viewModel.audio.collect {} }
        // No file exists yet, so the audio starts as NotDownloaded.
        val audio = awaitAudio(viewModel) { it.downloadState == PlaylistAudioItemDownloadState.NotDownloaded }
        // The item pairs chapter-reciter row 80 with chapter 60 and that row's audio URL.
        assertEquals(PlaylistAudioItem(80, 60, "https://media.example/storage/nahj/60.mp3"), audio.item)
        viewModel.onDownloadClick(audio)
        awaitAudio(viewModel) { it.downloadState == PlaylistAudioItemDownloadState.Queued }
        // The click put exactly one item, keyed by row 80, on the download queue.
        assertEquals(listOf(ChapterAudioDownloadItem(80)), runBlocking { downloads.currentDownloadFlow().first().queue })
        // A file on disk shows as downloaded once the queue moves on; a click deletes it.
        val file = File(app.graph.fileManager().path("/nahj/60.mp3")).apply { parentFile!!.mkdirs(); writeText("mp3") }
        // Cancelling takes row 80 off the queue; with the file now present, the state moves from
        // Queued to Downloaded.
        runBlocking { downloads.cancelDownload(ChapterAudioDownloadItem(80)) }
        // Clicking a downloaded audio deletes its file, which returns the state to NotDownloaded.
        viewModel.onDownloadClick(awaitAudio(viewModel) { it.downloadState == PlaylistAudioItemDownloadState.Downloaded })
        awaitAudio(viewModel) { it.downloadState == PlaylistAudioItemDownloadState.NotDownloaded }
        assertFalse(file.exists())
        // ChapterAvailability's other rules: a failed job counts for a queued audio, the current running download shows its progress.
        val availability = ChapterAvailability((viewModel.uiState.value as ReaderSuccess).chapterReciter!!, viewModel, "/nahj/60.mp3")
        val item = ChapterAudioDownloadItem(80)
        // Failed with row 80 still queued gives ContentStates.first; with an empty queue, the same
        // failure gives ContentStates.third.
        assertEquals(ContentStates.first, availability.check(DownloadQueueSection(arrayListOf(item), null, null), DownloadStatus.Failed))
        assertEquals(ContentStates.third, availability.check(DownloadQueueSection(arrayListOf(), null, null), DownloadStatus.Failed))
        // Running, with row 80 as the current download at progress 40, gives a SelectedState whose
        // selectedId is 40.
        assertEquals(40, (availability.check(DownloadQueueSection(arrayListOf(), item, 40), DownloadStatus.Running) as SelectedState).selectedId)
        audioCollector.cancel()
        collector.cancel()
    }

    /**
     * Polls the audio flow up to 2000 times, running the main looper and sleeping 10 ms between
     * tries, about 20 s in all. On timeout it asserts the condition with the last state in the
     * message, and throws if audio is still null.
     */
    private fun awaitAudio(viewModel: BookReaderViewModel, done: (ReaderAudio) -> Boolean): ReaderAudio {
        repeat(2000) {
            viewModel.audio.value?.takeIf(done)?.let { return it }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return viewModel.audio.value!!.also { assertTrue("audio state: ${it.downloadState}", done(it)) }
    }

    /**
     * Polls uiState the same way for a ReaderSuccess that meets done. On timeout it returns the
     * current state unchecked, so the caller's assertion reports the mismatch and a state that is
     * not a success fails the cast.
     */
    private fun await(viewModel: BookReaderViewModel, done: (ReaderSuccess) -> Boolean): ReaderSuccess {
        repeat(2000) {
            (viewModel.uiState.value as? ReaderSuccess)?.takeIf(done)?.let { return it }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return viewModel.uiState.value as ReaderSuccess
    }
}
