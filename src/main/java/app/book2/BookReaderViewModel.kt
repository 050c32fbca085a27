/*
 * Builds the book reader screen's state from one chapter id read from the navigation arguments.
 * The init block opens database query flows for the chapter and its reciters and shares them in
 * viewModelScope. It moves their work onto a background dispatcher and joins them with settings,
 * translation and playback flows into readerState and uiState. The audio flow is derived from
 * uiState for the player bar. Most click handlers launch coroutines in viewModelScope, so their
 * work is cancelled when the ViewModel is cleared.
 */
package app.book2

import android.content.Context
import android.support.v4.media.session.r_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.BookRepository
import combiners.QuadCombineTransform
import app.data.dao.ChapterRepository
import dao.PlaybackStateFlow
import app.data.dao.AppDatabaseHolder as DatabaseHolder
import app.data.dao.DatabaseQueryFunction
import flow.FlowUtils
import flow.SharingPolicies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.content.ChapterAudioDownloadItem
import app.content.ContentStates
import app.content.NoneState
import app.content.SelectedState
import app.audio.ActionSuspendLambda
import mappers.SettingsFlowMapper
import persistence.QueryFlows
import playback.Codec
import playback.DownloadScope
import repository.PlaybackRepository
import query.SnapshotPolicy
import registry.Analytics
import app.adhan.AudioPlayerRepository
import repository.BookReaderTemp
import app.adhan.BookTranslatorRepository
import repository.ChapterFlowMapper
import app.data.lists.ReciterFlow
import repository.ReciterStore
import app.adhan.SettingsRepositoryImpl
import scheduling.BackgroundDispatcher
import shortcut.ShortcutManagerHelper
import transforms.BookReaderCombined
import transforms.BookReaderHandler
import transforms.DefaultContent
import app.core.util.ArabicDateProvider

/**
 * Must be created with a SavedStateHandle that holds BOOK_CHAPTER_ID_ARG, because init reads it
 * with !! before anything else.
 */
class BookReaderViewModel(
    savedStateHandle: SavedStateHandle,
    mediaSession: r_2,
    codec: Codec,
    reciterStore: ReciterStore,
    playbackRepository: PlaybackRepository,
    bookTranslatorRepository: BookTranslatorRepository,
    audioPlayerRepository: AudioPlayerRepository,
    logger: Analytics,
    val bookRepository: BookRepository,
    val chapterRepository: ChapterRepository,
    val settingsRepository: SettingsRepositoryImpl,
    val downloadScope: DownloadScope,
    val dateProvider: ArabicDateProvider,
    val shortcutManagerHelper: ShortcutManagerHelper,
    val arabicDateProvider: ArabicDateProvider,
) : ViewModel() {
    /**
     * The chapter id from the navigation argument; it keys both database queries and the audio
     * item built in audio.
     */
    val chapterId: Int
    /**
     * Null when the route carried no index or a negative one.
     */
    val contentIndex: Int?
    val reciters: SharedFlow<*>
    /**
     * Stays null until flowOn, the reciter setting, reciters and translationFlow have each emitted
     * at least once.
     */
    val readerState: StateFlow<*>
    val uiState: StateFlow<ReaderUiState>
    /**
     * toggle refers to this same MutableStateFlow, so a write through either one is seen by
     * showShareSheet.
     */
    val toggleState: MutableStateFlow<Boolean>
    val toggle: MutableStateFlow<Boolean>

    init {
        // Read as a Number and then converted, so an Int or a Long stored under the key both work;
        // a missing key throws NullPointerException.
        val navArgument = savedStateHandle.get<Number>("BOOK_CHAPTER_ID_ARG")!!.toInt()
        this.chapterId = navArgument
        val optionalParam = savedStateHandle.get<Int>("content-index")
        // BookReaderRoute writes -1 when there is no index, so 3 stays 3, 0 stays 0 and -1 becomes
        // null.
        this.contentIndex = if (optionalParam != null && optionalParam > -1) optionalParam else null
        // codec.provider is cast to DatabaseHolder, so a provider of another type throws
        // ClassCastException while the ViewModel is being built.
        val chapterQueryFlow = QueryFlows.create(
            (codec.provider as DatabaseHolder).database,
            arrayOf("book_chapters"),
            SnapshotPolicy(navArgument, 6)
        )
        // This shared flow feeds chapterContent, flowOn2 and the flows array below.
        val sharedFlowOn = FlowUtils.share(ChapterFlowMapper(chapterQueryFlow, 2), viewModelScope)
        // flatMapLatest cancels the inner flow for the previous emission as soon as a new chapter
        // value arrives, so only the newest chapter's content flows on.
        val chapterContent = sharedFlowOn.flatMapLatest(DefaultContent(7, mediaSession, null))
        val dispatcher = BackgroundDispatcher.instance
        // flowOn moves only the upstream work onto the background dispatcher; collectors keep
        // their own context.
        val flowOn = chapterContent.flowOn(dispatcher)
        // IndexedFlowCollector receives this ViewModel and an index: 0 here and 1 for flowOn3
        // below.
        val flowOn2 = sharedFlowOn.flatMapLatest(IndexedFlowCollector(null, this, 0)).flowOn(dispatcher)
        val reciterQueryFlow = QueryFlows.create(
            reciterStore.dao.database,
            arrayOf("book_chapter_reciter"),
            DatabaseQueryFunction(navArgument, 10)
        )
        // reciters is read by flowOn3, reciterCombined, readerState and the flows array.
        this.reciters = FlowUtils.share(ReciterFlow(reciterQueryFlow, reciterStore, navArgument, 1), viewModelScope)
        val flowOn3 = reciters.flatMapLatest(IndexedFlowCollector(null, this, 1)).flowOn(dispatcher)
        val handler = BookReaderHandler(1, this, null)
        // combine waits until both reciters and flowOn3 have emitted, then emits again on every
        // later change of either.
        val reciterCombined = combine(reciters, flowOn3, handler)
        val sharedSettingsFlow = FlowUtils.share(settingsRepository.holder.settings, viewModelScope)
        val settingsMapper = SettingsFlowMapper(10, sharedSettingsFlow)
        val translationTransform = DefaultContent(bookTranslatorRepository, null)
        // Joins chapter content, the mapped settings and translationTransform; both playbackFlow
        // and translationFlow read the shared result.
        val transitionsSettingsFlow = FlowUtils.share(
            combine(flowOn, settingsMapper, translationTransform).flowOn(dispatcher),
            viewModelScope
        )
        val playbackFlow = PlaybackStateFlow(transitionsSettingsFlow, playbackRepository, this, 2).flowOn(dispatcher)
        val combineTransform = CombineTransform(3, null)
        // Each combined value of chapter content and transitionsSettingsFlow starts a new inner
        // flow, and flatMapLatest drops the one started for the previous value.
        val translationFlow = combine(flowOn, transitionsSettingsFlow, combineTransform)
            .flatMapLatest(DefaultContent(8, bookTranslatorRepository, null))
            .flowOn(dispatcher)
        // readerState and uiState are both shared with SharingPolicies.of(2), so they start and
        // stop under the same policy.
        this.readerState = combine(
            flowOn,
            settingsRepository.reciterSetting,
            reciters,
            translationFlow,
            QuadCombineTransform(5, 1, null)
        ).stateIn(viewModelScope, SharingPolicies.of(2), null)
        val preferences = settingsRepository.reciterSetting
        val storeFlow = settingsRepository.holder.settings as Flow<*>
        // BookReaderCombined receives these eleven flows as one array, so reordering, adding or
        // removing entries changes which flow sits at each index it gets.
        val flows = arrayOf(
            flowOn,
            flowOn2,
            sharedFlowOn,
            sharedSettingsFlow,
            preferences,
            reciters,
            flowOn3,
            playbackFlow,
            reciterCombined,
            BookReaderTemp(storeFlow, 15),
            audioPlayerRepository.invitationFlow as Flow<*>
        )
        val bookReaderState = BookReaderCombined(10, flows, this)
        val scope = viewModelScope
        val initialState = DefaultReaderSource.INSTANCE
        // Starts from DefaultReaderSource, so collectors get a non-null value before the first
        // combine emission.
        this.uiState = bookReaderState.stateIn(scope, SharingPolicies.of(2), initialState)
        // Starts as false, so the share sheet is closed when the screen opens.
        this.toggleState = MutableStateFlow(false)
        this.toggle = toggleState
    }

    /** The chapter's audio for the player bar: its reciter's file with where its download stands; null when the chapter has no reciter. */
    val audio: StateFlow<ReaderAudio?> = uiState.map { state ->
        val success = state as? ReaderSuccess
        // Any state other than ReaderSuccess, or a success that has no chapterReciter, maps to
        // null.
        success?.chapterReciter?.let { reciter ->
            val downloadState = when (val viewState = success.downloadState) {
                // NoneState counts as downloaded, a SelectedState carries the id being downloaded,
                // ContentStates.second means queued, and any other state means not downloaded.
                NoneState.instance -> PlaylistAudioItemDownloadState.Downloaded
                is SelectedState -> PlaylistAudioItemDownloadState.Downloading(viewState.selectedId)
                ContentStates.second -> PlaylistAudioItemDownloadState.Queued
                else -> PlaylistAudioItemDownloadState.NotDownloaded
            }
            // The item pairs the reciter detail's id and audio with this chapterId, while the
            // reciter's name and image go to PlaybackInfo.
            ReaderAudio(PlaylistAudioItem(reciter.detail.id, chapterId, reciter.detail.getAudio()),
                PlaybackInfo(reciter.detail.reciter.reciterName, reciter.detail.reciter.imageUrl), downloadState)
        }
    }.stateIn(viewModelScope, SharingPolicies.of(2), null)

    /** Whether the share sheet is open: set when a content is chosen, cleared when the sheet hides. */
    val showShareSheet: StateFlow<Boolean> get() = toggle

    /**
     * Only resets the flag; the sheet itself follows it through showShareSheet.
     */
    fun onShareSheetHidden() {
        toggle.value = false
    }

    /** Marks the chapter a favourite of the user's (favorite_book_chapter of the user database), or unmarks it: ActionSuspendLambda's kind 3. */
    fun onFavoriteClick(state: ReaderSuccess, isFavorite: Boolean) {
        // Launched in viewModelScope, so the action is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch(block = ActionSuspendLambda(3, state.chapter, this, isFavorite))
    }

    /**
     * The player bar's download button: a downloaded file is deleted (after the screen's
     * confirmation); any other is put first in the download queue and the download job woken.
     */
    fun onDownloadClick(audio: ReaderAudio) {
        viewModelScope.launch {
            // Only the Downloaded state deletes; NotDownloaded, Queued and Downloading all go to
            // enqueue.
            if (audio.downloadState == PlaylistAudioItemDownloadState.Downloaded) {
                // The file is located by the relative path that DownloadScope.relativePath derives
                // from the item's url.
                downloadScope.delete(DownloadScope.relativePath(audio.item.url))
            } else {
                // The queued item carries only the audio item's pivotId.
                downloadScope.enqueue(ChapterAudioDownloadItem(audio.item.pivotId))
            }
        }
    }

    /** Stores the auto scroll's speed with the text settings (its ordinal + 1). */
    fun onSelectAutoScrollSpeed(speed: AutoScrollSpeed) {
        viewModelScope.launch {
            // The first AutoScrollSpeed constant is saved as 1.0 and the third as 3.0;
            // FloatSettingUpdate is cast unchecked to the DataStore update function, so a
            // mismatched shape would fail only at run time.
            @Suppress("UNCHECKED_CAST")
            settingsRepository.holder.dataStore.updateData(app.adhan3.FloatSettingUpdate(speed.ordinal + 1f, null, 2) as suspend (ir.obronix.android.core.datastore.model.SettingPreferences) -> ir.obronix.android.core.datastore.model.SettingPreferences)
        }
    }

    /** Asks the launcher to pin a shortcut that opens this chapter in the reader. */
    fun createShortcut(context: Context, state: ReaderSuccess) {
        // For chapter 12 the shortcut id is book-chapter-12, and the null content index makes the
        // route end in -1, which init turns back into a null contentIndex when the shortcut opens
        // the reader.
        shortcutManagerHelper.pin(context, "book-chapter-${state.chapter.id}", state.chapterName,
            "app://sample.example/" + BookReaderRoute.buildRoute(state.chapter.id, null))
    }

    /** The reader draws no invitation (its list takes the click but shows none), so there is none to dismiss or open. */
    fun onDismissInvitation(id: Int) {}

    /**
     * Does nothing, like onDismissInvitation.
     */
    fun onInvitationClick(id: Int) {}
}
