package app.book2

import android.content.Context
import android.support.v4.media.session.r_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import app.adhan.SettingsRepositoryImpl
import app.book.model.BookContentWithTranslation
import app.content.Book
import app.content.BookChapter
import app.content.NoneState
import app.content.ReciteSettings
import app.adhan.DownloadRepository
import app.content.ChapterAudioDownloadItem
import app.data.dao.AppDatabaseHolder
import app.data.dao.BookQuery
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import download.downloadWorkRequest
import storage.FileManager
import app.settings.text.toTextSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import registry.Analytics
import shortcut.ShortcutManagerHelper

/**
 * The book reader's view model: the route's chapter (BOOK_CHAPTER_ID_ARG) with its book and its
 * contents from the content database (each with the chosen translator's text), the text and
 * recitation settings, and whether the user marked the chapter a favourite (the user database).
 */
class BookReaderViewModel(
    savedStateHandle: SavedStateHandle,
    mediaSession: r_2,
    logger: Analytics,
    val settingsRepository: SettingsRepositoryImpl,
    val userDatabase: RoomDatabase,
    val shortcutManagerHelper: ShortcutManagerHelper,
    val reciterStore: AppDatabaseHolder,
    val downloadRepository: DownloadRepository,
    val fileManager: FileManager,
    val workManager: WorkManager,
) : ViewModel() {
    val chapterId: Int
    val contentIndex: Int?
    val uiState: StateFlow<ReaderUiState>
    val toggleState: MutableStateFlow<Boolean>
    val toggle: MutableStateFlow<Boolean>

    /** Bumped when an audio file is deleted, so that its download state is read again. */
    private val filesChanged = MutableStateFlow(0)

    /**
     * The chapter's audio for the player bar: its first reciter's file, with where its download
     * stands (the download queue's current item and queue, else the file on disk); null when the
     * chapter has no reciter.
     */
    val audio: StateFlow<ReaderAudio?>

    /** Whether the chapter is one of the user's favourites (null until read). */
    private val favorite = MutableStateFlow<Boolean?>(null)

    init {
        // The chapter id is required. The !! throws if the route did not supply it.
        val navArgument = savedStateHandle.get<Any>("BOOK_CHAPTER_ID_ARG")!!.toString().toInt()
        this.chapterId = navArgument
        val optionalParam = savedStateHandle.get<Any>("content-index")?.toString()?.toIntOrNull()
        // Maps the -1 sentinel from BookReaderRoute, or any negative value, to null. Only 0 and
        // above count as a real index.
        this.contentIndex = if (optionalParam != null && optionalParam > -1) optionalParam else null
        val bookDao = mediaSession.bookDao
        val settings = settingsRepository.holder.settings
        // The chapter, its book and its contents are read once; the settings and the favourite
        // mark follow their stores.
        val chapterFlow = flow {
            val chapter = bookDao.getChapter(navArgument) as BookChapter
            // The user database is opened first: the contents' query reads its translations
            // through the content database's ATTACH of it, which finds no tables in a file that
            // Room has not created yet.
            favorite.value = isFavorite(chapter)
            val book = bookDao.getBooks().firstOrNull { it.id == chapter.bookId } ?: Book(bookDao.getBookName(chapter.bookId), chapter.bookId, "")
            val selected = settings.first().textSettings.selectedTranslators.filter { it.first == book.id }.map { it.second }
            val translator = translatorOf(bookDao.database, book.id, selected)
            @Suppress("UNCHECKED_CAST")
            val contents = performSuspending(bookDao.database, true, false) { BookQuery(navArgument, translator, 2)(it) } as List<BookContentWithTranslation>
            emit(Triple(book, chapter, contents.map { BookPart(it.id, it.text, it.translatedText) }))
        }
        this.uiState = combine(chapterFlow, settings, settingsRepository.reciterSetting.filterNotNull(), favorite.filterNotNull()) { (book, chapter, parts), stored, recite, isFavorite ->
            ReaderSuccess(
                book, chapter, parts, isFavorite, null, stored.textSettings.toTextSettings(), NoneState.instance, recite, null,
                contentIndex ?: 0, Pair(book.name, chapter.name), false, "", autoScrollSpeedOf(stored.textSettings.scrollSpeed),
            ) as ReaderUiState
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DefaultReaderSource.INSTANCE)
        val reciterFlow = flow { emit(reciterStore.getBookChapterReciters(navArgument).firstOrNull()) }
        this.audio = combine(reciterFlow, downloadRepository.currentDownloadFlow(), filesChanged) { reciter, queue, _ ->
            reciter?.let {
                val item = ChapterAudioDownloadItem(it.id)
                val state = when {
                    queue.currentDownload == item -> PlaylistAudioItemDownloadState.Downloading(queue.currentDownloadProgress ?: 0)
                    queue.queue.contains(item) -> PlaylistAudioItemDownloadState.Queued
                    fileManager.isDownloaded(relativePath(it.getAudio())) -> PlaylistAudioItemDownloadState.Downloaded
                    else -> PlaylistAudioItemDownloadState.NotDownloaded
                }
                ReaderAudio(PlaylistAudioItem(it.id, navArgument, it.getAudio()), PlaybackInfo(it.reciter.reciterName, it.reciter.imageUrl), state)
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
        this.toggleState = MutableStateFlow(false)
        // The same instance is exposed under a second name. Writes through either one are seen by
        // both.
        this.toggle = toggleState
    }

    /** Whether the share sheet is open: set when a content is chosen, cleared when the sheet hides. */
    val showShareSheet: StateFlow<Boolean> get() = toggle

    fun onShareSheetHidden() {
        toggle.value = false
    }

    /** Marks the chapter a favourite of the user's, or unmarks it. */
    fun onFavoriteClick(state: ReaderSuccess, isFavorite: Boolean) {
        viewModelScope.launch {
            performSuspending(userDatabase, false, true) { connection ->
                if (isFavorite) {
                    connection.prepare("INSERT OR REPLACE INTO favorite_book_chapter (chapter_id, book_id) VALUES (?, ?)").use { st ->
                        st.bindLong(1, state.chapter.id.toLong())
                        st.bindLong(2, state.chapter.bookId.toLong())
                        st.step()
                    }
                } else {
                    BookQuery(state.chapter.bookId, state.chapter.id, 8)(connection)
                }
            }
            favorite.value = isFavorite(state.chapter)
        }
    }

    /**
     * The player bar's download button: a downloaded file is deleted (after the screen's
     * confirmation); any other is put first in the download queue and the download worker woken.
     */
    fun onDownloadClick(audio: ReaderAudio) {
        viewModelScope.launch {
            if (audio.downloadState == PlaylistAudioItemDownloadState.Downloaded) {
                fileManager.delete(fileManager.path(relativePath(audio.item.url)))
                filesChanged.value++
            } else {
                downloadRepository.enqueueFirst(ChapterAudioDownloadItem(audio.item.pivotId))
                workManager.enqueueUniqueWork("DownloadWorkName", ExistingWorkPolicy.APPEND, downloadWorkRequest())
            }
        }
    }

    /** The file's place under the audios' folder: its address less the storage host, as the download worker stores it. */
    private fun relativePath(url: String): String = url.substringAfter("https://media.example/storage", url)

    /** Stores the auto scroll's speed with the text settings (its ordinal + 1). */
    fun onSelectAutoScrollSpeed(speed: AutoScrollSpeed) {
        viewModelScope.launch {
            settingsRepository.holder.dataStore.updateData { it.copy(textSettings = it.textSettings.copy(scrollSpeed = speed.ordinal + 1f)) }
        }
    }

    /** Asks the launcher to pin a shortcut that opens this chapter in the reader. */
    fun createShortcut(context: Context, state: ReaderSuccess) {
        shortcutManagerHelper.pin(context, "book-chapter-${state.chapter.id}", state.chapterName,
            "app://sample.example/" + BookReaderRoute.buildRoute(state.chapter.id, null))
    }

    /** The reader shows no invitation (showInvitation stays false), so there is none to dismiss or open. */
    fun onDismissInvitation(id: Int) {}

    fun onInvitationClick(id: Int) {}

    private suspend fun isFavorite(chapter: BookChapter): Boolean =
        performSuspending(userDatabase, true, false) { BookQuery(chapter.bookId, chapter.id, 9)(it) } != null

    /** The book's translation to show: the first of the book's translations that the settings chose, else -1 (none). */
    private suspend fun translatorOf(contentDatabase: RoomDatabase, bookId: Int, selected: List<Int>): Int =
        performSuspending(contentDatabase, true, false) { connection ->
            connection.prepare("SELECT id FROM book_translations WHERE book_id = ? ORDER BY `order`").use { st ->
                st.bindLong(1, bookId.toLong())
                buildList { while (st.step()) add(st.getLong(0).toInt()) }
            }
        }.firstOrNull { it in selected } ?: -1
}
