package app.book.audio

import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adhan.AuthInterceptor
import app.adhan.BookTranslatorRepository
import app.adhan.ReciterRepositoryImpl
import app.adhan.SettingsRepositoryImpl
import app.content.BookChapter
import app.content.ContentRef as ContentItem
import app.content.IndexedItem
import app.content.QuranAudioType
import app.content.QuranHizb
import app.content.QuranJuz
import app.content.QuranSurah
import app.content.SoundSetting
import data.Codec
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import app.data.DownloadScope
import repository.PlaybackRepository
import app.book.BookRepository
import app.result.Success
import shortcut.ShortcutManagerHelper
import app.sync.ChapterRepository
import app.util.ArabicDateProvider
import app.util.Stopwatch
import ir.obronix.android.R
import ir.obronix.android.feature.book.content.AudioService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.combine
import androidx.work.ExistingWorkPolicy
import app.content.PrayerOffsetSource
import app.content.SurahDownloadItem
import app.result.AdhanUtils
import download.downloadWorkRequest
import downloadmanager.surahDownloadState
import playback.PlayerState
import registry.Analytics

@OptIn(ExperimentalCoroutinesApi::class)
internal class QuranChapterViewModel(
    savedStateHandle: SavedStateHandle,
    private val quranRepository: AuthInterceptor,
    logger: Analytics,
    private val mediaController: android.support.v4.media.session.r_2,
    private val playerState: SettingsRepositoryImpl,
    internal val chapterRepository: ReciterRepositoryImpl,
    private val chapterDataSource: Codec,
    private val chapterDao: PlaybackRepository,
    private val bookTranslatorRepository: BookTranslatorRepository,
    private val audioSource: DownloadScope,
    private val databaseHolder: ArabicDateProvider,
    private val settingsDao: DownloadScope,
    private val bookDbProvider: ArabicDateProvider,
    private val navigator: ChapterRepository,
    private val preferences: BookRepository,
    private val shortcutManagerHelper: ShortcutManagerHelper,
    internal val telralorDbProvider: ArabicDateProvider,
    private val dbHolder: telralor.TelralorRepository,
    internal val ioDispatcher: Dispatcher,
    // The chapter audio's downloads, as the download manager keeps them (the action handler's
    // Download command): the queue, the files and the download work.
    private val downloads: app.adhan.DownloadRepository,
    private val fileManager: storage.FileManager,
    internal val workManager: androidx.work.WorkManager,
) : ViewModel() {

    /**
     * chapterId and start-playing are required arguments; a missing key throws here when the
     * ViewModel is built, and is-juz does the same.
     */
    private val chapterId = savedStateHandle.get<Int>("chapterId")!!
    private val telralorId = savedStateHandle.get<Long>("telralor-id") ?: -1L
    private val telralorType = savedStateHandle.get<String>("telralor-type") ?: ""
    private val telralorFromValue = savedStateHandle.get<Int>("telralor-from-value") ?: 0
    private val telralorToValue = savedStateHandle.get<Int>("telralor-to-value") ?: 0
    private val isHizb = savedStateHandle.get<Boolean>("is-hizb") ?: false
    private val startPlaying = savedStateHandle.get<Boolean>("start-playing")!!
    private val isJuz = savedStateHandle.get<Boolean>("is-juz")!!
    /**
     * Negative indices are treated as absent, so a caller can pass -1 to mean no start position; a
     * later resume index then only applies while this stays null.
     */
    private val contentIndex = savedStateHandle.get<Int>("content-index")
        ?.takeIf { it >= 0 }

    private var chapterTitle: String? = null
    private var selectedIndex: Int? = null

    private val invitationTitles = listOf(
        R.string.label_invitation_quran_model1_title,
        R.string.label_invitation_quran_model2_title
    )

    private val invitation = invitationTitles.first() to
            R.string.label_invitation_quran_description

    internal val requestFlow = MutableSharedFlow<BookContentEvent>()
    val requests: SharedFlow<BookContentEvent> = requestFlow

    internal val uiState = MutableStateFlow(
        BookContentUiState(
            chapterId = chapterId,
            startPlaying = startPlaying,
            isJuz = isJuz,
            isHizb = isHizb,
            initialFirstVisibleItemIndex = contentIndex,
            messageTypeSoundSetting = SoundSetting.MessageOldUser,
            invitationText = invitation,
            telralorId = telralorId,
            telralorType = telralorType,
            telralorFromValue = telralorFromValue,
            telralorToValue = telralorToValue
        )
    )
    val state: StateFlow<BookContentUiState> = uiState

    private val stopwatch = Stopwatch().also { SystemClock.elapsedRealtime() }

    /** The reading timer under the name the screen's lifecycle observer reads (ScreenContentLambda2's kind 5). */
    internal val playbackTimer: Stopwatch get() = stopwatch

    private val playingState = MutableStateFlow<PlayerState?>(null)

    var playbackConnection: PlaybackConnection? = null
        set(value) {
            field = value
            // While the service is bound its player's state reaches the screen (playingState, and
            // the state's playerState when the service plays this screen's chapter, as the first
            // commit's PlayerStateObserver writes it).
            playbackJob?.cancel()
            playbackJob = value?.service?.audioPlayer?.playerState?.onEach { player ->
                playingState.value = player
                val service = value.service
                if ((service.currentItem?.id ?: service.currentChapterId) == uiState.value.chapterId) {
                    uiState.update { it.copy(playerState = player) }
                }
            }?.launchIn(viewModelScope)
            // A play asked for before the service was bound (BindAudioServiceAndPlay) runs now.
            if (value != null && playWhenBound) {
                playWhenBound = false
                togglePlayback()
            }
        }
    private var playWhenBound = false
    var isCleared = false
    private var playbackJob: Job? = null

    init {
        playerState.textSettingsFlow
            .onEach { settings ->
                updateTextSettings(settings)
            }
            .launchIn(viewModelScope)
        playerState.translationSettings
            .onEach { settings ->
                uiState.update { it.copy(translationSettings = settings) }
            }
            .launchIn(viewModelScope)
        playerState.reciterSetting
            .onEach { settings ->
                // The settings' mapper always emits a value (the store's recite settings).
                updateReciteSettings(settings!!)
            }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            shortcutManagerHelper.reportChapterOpened(chapterId)
        }
        viewModelScope.launch {
            advanceToUnit(preferences.getSelectedTranslators())
        }
        dbHolder.observeKhatms()
            .onEach { khatms ->
                uiState.update { it.copy(khatms = khatms) }
            }
            .launchIn(viewModelScope)
        // flatMapLatest restarts the page observer on every state emission, including the ones it
        // produces itself, and drops the previous observer each time.
        uiState.flatMapLatest { state -> navigator.observeReadingPage(state.chapterId) }
            .onEach { page ->
                uiState.update { it.copy(currentReadingPage = page) }
            }
            .launchIn(viewModelScope)
        // Runs during init, when playbackConnection is always null, so this only records the start
        // position and asks for the service to be bound.
        seekToPosition(contentIndex ?: 0)
    }

    override fun onCleared() {
        // Double-checked under the instance lock so the flag flips once even if onCleared races
        // with another caller.
        if (!isCleared) {
            synchronized(this) {
                if (!isCleared) {
                    isCleared = true
                }
            }
        }
    }

    private suspend fun refreshChapterState(item: IndexedItem, translatorId: Int) {
        // Kind 2 marks Quran content, which is loaded by item instead of by id
        val isQuran = item.kind == 2
        val chapterName = mediaController.A(item.kind)
        val contents: List<ContentItem> = if (!isQuran) {
            chapterDao.getContents(item.id, translatorId)
        } else {
            chapterDao.getQuranContents(item, translatorId)
        }
        // Resume at the last read content unless a start index was already requested
        val resumeIndex = (item as? BookChapter)?.lastReadContentId?.let { lastReadId ->
            contents.indexOfFirst { it.id == lastReadId }
                .takeIf { it >= 0 && uiState.value.initialFirstVisibleItemIndex == null }
        }
        uiState.update {
            it.copy(
                isQuran = isQuran,
                bookId = item.kind,
                initialFirstVisibleItemIndex = resumeIndex ?: it.initialFirstVisibleItemIndex,
                bookName = chapterName,
                topBarChapterName = item.name,
                chapter = Success(item),
                contents = Success(contents)
            )
        }
        databaseHolder.dao.observeHasChapterBookmark(item.kind, chapterId)
            .onEach {
                uiState.update { state ->
                    state.copy(isFavorite = it)
                }
            }
            .launchIn(viewModelScope)
        if (item is QuranSurah) updateReadingProgress(item.index)
        if (item is QuranSurah) observeDownload(item)
        // Juz ids stop at 30, so the next part is offered only below 30 and only inside a telralor;
        // for chapterId 12 the next part is 13.
        if (item is QuranJuz && telralorId > 0 && chapterId < 30) {
            uiState.update {
                it.copy(
                    nextSegmentId = chapterId.plus(1),
                    nextSegmentName = "جزء ${chapterId.plus(1)}"
                )
            }
        }
        // Hizb ids stop at 120; the same rule as for juz, with a limit of 120.
        if (item is QuranHizb && telralorId > 0 && chapterId < 120) {
            uiState.update {
                it.copy(
                    nextSegmentId = chapterId.plus(1),
                    nextSegmentName = "حزب ${chapterId.plus(1)}"
                )
            }
        }
        playerState.calcMethodFlow
            .onEach {
                uiState.update { state ->
                    state.copy(messageTypeSoundSetting = it)
                }
            }
            .launchIn(viewModelScope)
        if (!uiState.value.isQuran) {
            chapterRepository.observeBookChapterReciters(chapterId)
                .onEach {
                    uiState.update { state ->
                        state.copy(chapterReciterId = (it))
                    }
                }
                .launchIn(viewModelScope)
        }
        // Recite settings that came before the chapter's kind was known look the Quran's reciter up now,
        // unless newer settings came (and looked their reciter up) meanwhile.
        if (isQuran) uiState.value.reciteSettings?.let { settings ->
            val reciter = chapterRepository.getBookReciter(settings.selectedReciterId)?.reciter
            uiState.update { if (it.reciteSettings == settings) it.copy(reciter = reciter) else it }
        }
    }

    internal suspend fun advanceToUnit(savedTranslatorIds: List<Pair<Int, Int>>) {
        val item = when {
            uiState.value.isHizb -> {
                QuranHizb(chapterId, 2, "حزب $chapterId", chapterId.toFloat())
            }
            uiState.value.isJuz -> {
                QuranJuz(chapterId.toFloat(), chapterId, "جزء $chapterId")
            }
            else -> {
                chapterDataSource.getChapterItem(chapterId)
            }
        }
        // A saved translator for this kind wins; otherwise the first translator of the first
        // emission is used, and first() throws if that list is empty.
        val translatorId = savedTranslatorIds
            .find { it.first == item.kind }?.second
            ?: bookTranslatorRepository.observeBookContents(item.kind).first().first().first.id
        refreshChapterState(item, translatorId)
    }

    fun seekToPosition(index: Int) {
        val connection = playbackConnection
        // With no connection the seek is parked in uiState as the player state that the screen
        // starts the service with (BookmarkEffect), and the service is asked to bind; this path
        // returns before touching any player.
        if (connection == null) {
            uiState.update {
                it.copy(playerState = PlayerState(index, 46, index.toLong()))
            }
            viewModelScope.launch {
                requestFlow.emit(ChapterUpdateEvent.BindAudioService)
            }
            return
        }
        val controller = connection.service.audioPlayer
        val player = controller.player
        // Translated Quran audio interleaves two tracks per content item
        val position = if (controller.audioType == QuranAudioType.TEXT_TRANSLATE_QURAN_AUDIO) index * 2 else index
        // The repeat counter is reset so that repeats run from the new position.
        controller.repeatCount = 0
        player.seekTo(position, -9223372036854775807L)
        player.prepare()
        player.play()
    }

    private suspend fun updateReadingProgress(index: Float) {
        // The chapter after a surah is the next surah; the last surah has none.
        val nextSurah = chapterDataSource.getChapter(index + 1) as QuranSurah?
        uiState.update {
            it.copy(
                nextSurah = nextSurah
            )
        }
    }

    fun togglePlayback() {
        val connection = playbackConnection
        if (connection == null) {
            playWhenBound = true
            viewModelScope.launch {
                requestFlow.emit(ChapterUpdateEvent.BindAudioServiceAndPlay)
            }
            return
        }
        val service: AudioService = connection.service
        // A chapter still being prepared counts through pendingChapterId, so a second tap does not
        // restart it.
        val currentChapterId = service.currentItem?.id ?: service.currentChapterId
        // Starts fresh playback when the service holds nothing or holds a different chapter; only
        // the chapter already loaded is toggled.
        if (currentChapterId == null || currentChapterId != uiState.value.chapterId) {
            playbackConnection?.startPlayback(
                uiState.value.chapterId,
                uiState.value.isJuz, uiState.value.isHizb)
            return
        }
        playbackConnection?.service?.audioPlayer?.togglePlayback()
    }


    /** The share sheet's favourite mark (its FavoriteContent and RemoveFavoriteContent): stores it and shows it on the selection. */
    fun setFavoriteContent(contentId: Int, favorite: Boolean) {
        viewModelScope.launch {
            databaseHolder.dao.setFavoriteContent(uiState.value.bookId ?: return@launch, contentId, favorite)
            uiState.update { state ->
                val selected = state.selectedContent
                if (selected != null && (selected.first as ContentItem).id == contentId) state.copy(selectedContent = selected.first to favorite) else state
            }
        }
    }

    /**
     * Content [contentId] of the chapter kept as its book's last-read place (the settings' writer,
     * AppActionCoroutine's kind 11); juz and hizb reading never overwrite it (as BookAddressLoader).
     */
    suspend fun saveLastRead(contentId: Int) {
        val state = uiState.value
        if (state.isJuz || state.isHizb) return
        val address = ir.obronix.android.core.datastore.model.BookContentAddressDataModel(state.bookId ?: return, state.chapterId, contentId)
        playerState.dataStore.updateData { androidx.lifecycle.AppActionCoroutine(null, address, null, 11).update(it) }
    }

    fun saveTelralorProgress() {
        val depth: BookContentUiState = uiState.value
        // Only positive telralor ids are saved; the default of -1 means the screen was opened outside
        // a telralor.
        if (depth.telralorId <= 0) return
        // Pages read count from the telralor's start value and never go below zero, e.g. page 25 with
        // a start of 20 gives 5, and page 15 gives 0.
        val pagesRead = (depth.currentReadingPage - depth.telralorFromValue).coerceAtLeast(0)
        viewModelScope.launch {
            telralorDbProvider.dao.updatePagesRead(depth.telralorId, pagesRead)
        }
    }

    /** The bound audio service (null while unbound), whose player the action handler drives. */
    internal val audioService: AudioService? get() = playbackConnection?.service

    /** The launcher's shortcuts, through which the action handler pins this chapter's. */
    internal val linkSharer: ShortcutManagerHelper get() = shortcutManagerHelper

    /** Stops the bound service's audio (pauses its player), as the action handler asks. */
    fun stopPlayback() {
        playbackConnection?.service?.audioPlayer?.player?.pause()
    }

    /** The share sheet closed: no content is selected any more. */
    fun clearSelectedContent() {
        uiState.update { it.copy(selectedContent = null) }
    }

    /** The sound-setting popup dismissed (the screen's onDismissRequestPopUp). */
    fun dismissSoundSettingPopup() {
        uiState.update { it.copy(shouldShowSoundSettingPopup = false) }
    }

    /** The invitation banner dismissed (its snackbar says where the invitation stays). */
    fun dismissInvitationBanner() {
        uiState.update { it.copy(showInvitationBanner = false) }
    }

    /** Stores the auto scroll's speed with the text settings (its ordinal + 1, as the reader does). */
    suspend fun setAutoScrollSpeed(speed: PrayerOffsetSource) {
        @Suppress("UNCHECKED_CAST")
        playerState.dataStore.updateData(app.adhan3.FloatSettingUpdate(speed.ordinal + 1f, null, 2) as suspend (ir.obronix.android.core.datastore.model.SettingPreferences) -> ir.obronix.android.core.datastore.model.SettingPreferences)
    }

    /** The telralor finished: its progress set to its whole span (the store caps it at its pages). */
    suspend fun finishTelralor() {
        val state = uiState.value
        if (state.telralorId <= 0) return
        dbHolder.updateTelralorProgress(state.telralorId, Int.MAX_VALUE)
    }

    private val filesChanged = MutableStateFlow(0)

    /** The surah's audio download state, read as the download manager reads it, kept in the state. */
    private fun observeDownload(surah: QuranSurah) {
        combine(playerState.reciterSetting, downloads.currentDownloadFlow(), filesChanged) { recite, queue, _ ->
            val path = recite?.let { chapterRepository.getBookReciter(it.selectedReciterId) }?.path
            surahDownloadState(surah, path, queue, fileManager)
        }.onEach { status -> uiState.update { it.copy(downloadStatus = status) } }.launchIn(viewModelScope)
    }

    /** The selected reciter's path, under which the surah's verses download. */
    private suspend fun reciterPath(): String? =
        playerState.reciterSetting.first()?.let { chapterRepository.getBookReciter(it.selectedReciterId) }?.path

    private suspend fun downloadItem(): SurahDownloadItem? {
        val surah = (uiState.value.chapter as? Success)?.value as? QuranSurah ?: return null
        return reciterPath()?.let { SurahDownloadItem(surah.id, it) }
    }

    /** Queues the surah's audio download and wakes the download work. */
    suspend fun startDownload() {
        downloads.enqueue(downloadItem() ?: return)
        workManager.enqueueUniqueWork("DownloadWorkName", ExistingWorkPolicy.APPEND_OR_REPLACE, downloadWorkRequest())
    }

    /** Takes the surah's audio out of the download queue. */
    suspend fun cancelDownload() {
        downloads.cancelDownload(downloadItem() ?: return)
    }

    /** Deletes the surah's downloaded verses. */
    suspend fun deleteDownload() {
        val surah = (uiState.value.chapter as? Success)?.value as? QuranSurah ?: return
        val path = reciterPath() ?: return
        for (verse in 1..(surah.verseCount ?: 0)) {
            fileManager.delete(fileManager.path(AdhanUtils.buildReciterFilePath(path, surah.id - 540, verse)))
        }
        filesChanged.value++
    }
}
