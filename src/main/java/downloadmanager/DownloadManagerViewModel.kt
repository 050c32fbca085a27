/*
 * Drives the Quran audio download manager. The view model combines the selected reciter, the
 * download queue and a local files-changed counter. On every change it rebuilds each surah's row
 * through surahDownloadState and remembers the reciter for later clicks. Clicks enqueue, cancel or
 * delete, and every enqueue also starts the unique download work. The preview player's progress is
 * patched into the same state flow. DownloadManagerContent only renders an ItemModel and forwards
 * events, so every decision stays in the view model.
 */
package downloadmanager

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.adhan.DownloadRepository
import app.adhan.ReciterRepository
import app.adhan.SettingsRepositoryImpl
import app.content.BookReciter
import app.content.QuranSurah
import app.content.Reciter
import app.content.Region
import app.content.SurahDownloadItem
import app.result.AdhanUtils
import data.Codec
import download.downloadWorkRequest
import ir.obronix.android.R
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import ir.obronix.android.core.model.DownloadState
import ir.obronix.android.core.model.DownloadStatus
import ir.obronix.android.core.model.Downloaded
import ir.obronix.android.core.model.Downloading
import ir.obronix.android.core.model.SurahType
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import playback.AudioPlaybackController
import playback.PlayerState
import storage.FileManager
import app.designsystem.component.AppButton as ObronixButton

/** A surah as the download manager lists it: its number, name, where it was revealed and its verses. */
data class Surah(val number: Long, val name: String, val type: SurahType, val verseCount: Int?)

/** A surah with where its audio by the selected reciter stands. */
data class SurahDownloadDetail(val surah: Surah, val state: DownloadState, val chapterId: Int = 0)

/** The download manager's state: the selected reciter, its preview player and the surahs. */
data class ItemModel(
    val reciter: Reciter? = null,
    val playerState: PlayerState = PlayerState(0, false, false, 0L, 0L, 0),
    val items: List<SurahDownloadDetail> = emptyList(),
)

/**
 * The Quran's download manager: each surah's audio by the selected reciter (ReciteSettings'
 * selectedReciterId) as the download queue and the files on disk tell it; a click queues a surah
 * for DownloadWorker, takes it out of the queue, or deletes its files.
 */
/**
 * Where [surah]'s audio by the reciter at [path] stands (null: no reciter chosen): being fetched or
 * waiting in the download [queue], all its verses on disk, some of them (an interrupted download, to
 * fetch again) or none. The download manager's rows and the book content screen's download
 * command read it. The files are named by the surah's number, its chapter id less 540, as AudioService names them.
 */
fun surahDownloadState(surah: QuranSurah, path: String?, queue: app.content.DownloadQueueSection, fileManager: FileManager): DownloadState {
    /**
     * With no reciter path there is no item to compare, so the first branch reports NotDownloaded.
     */
    val item = path?.let { SurahDownloadItem(surah.id, it) }
    /**
     * A null verse count counts as 0. Such a surah can never be Downloaded, and the range 1..0 is
     * empty, so it ends as NotDownloaded.
     */
    val count = surah.verseCount ?: 0
    /**
     * Order matters here. The queue is checked before the disk, so a surah being fetched shows its
     * progress even with some verses already saved. For example, chapter id 541 is file number 1;
     * with 7 verses and only 3 files present, and not queued, it is Failed.
     */
    return when {
        item == null -> DownloadStatus.NotDownloaded
        // Progress shows as 0 while the queue has no figure yet.
        queue.currentDownload == item -> Downloading(queue.currentDownloadProgress ?: 0)
        queue.queue.contains(item) -> DownloadStatus.Pending
        count > 0 && fileManager.hasAllParts(path, surah.id - 540, count) -> Downloaded
        // Some verses on disk and not all: an interrupted download, to fetch again.
        (1..count).any { fileManager.isDownloaded(AdhanUtils.buildReciterFilePath(path, surah.id - 540, it)) } -> DownloadStatus.Failed
        else -> DownloadStatus.NotDownloaded
    }
}

/**
 * Holds one state flow for the screen. Collection starts in init and lasts as long as
 * viewModelScope.
 */
class DownloadManagerViewModel(
    private val settings: SettingsRepositoryImpl,
    private val reciters: ReciterRepository,
    private val chapters: Codec,
    private val downloads: DownloadRepository,
    private val fileManager: FileManager,
    private val workManager: WorkManager,
    private val player: AudioPlaybackController,
) : ViewModel() {
    /**
     * The combine collector replaces this state whole, while updatePlayer changes only its player
     * part.
     */
    private val state = MutableStateFlow(ItemModel())
    val uiState: StateFlow<ItemModel> = state.asStateFlow()

    /**
     * The channel is buffered and written with trySend, so when the buffer is full a message is
     * dropped rather than blocking. Each message reaches one collector.
     */
    private val messageChannel = Channel<Int>(Channel.BUFFERED)

    /** The snackbar's messages, as string resource ids. */
    val messages: Flow<Int> = messageChannel.receiveAsFlow()

    /** Bumped when files are deleted here, so the states are read again. */
    private val filesChanged = MutableStateFlow(0)
    /**
     * Set on every combine round, so clicks act on the reciter of the latest rebuild. It is null
     * before the first round or when no reciter is chosen, and then the actions return early.
     */
    private var bookReciter: BookReciter? = null

    init {
        viewModelScope.launch {
            // The surah list is read once. Only the reciter, the queue and the counter trigger
            // rebuilds.
            val surahs = chapters.getBookTwoChapters().filterIsInstance<QuranSurah>()
            // combine needs a value from each flow before the first rebuild. The counter's value
            // is ignored; it only forces the files to be read again after deletions.
            combine(settings.reciterSetting, downloads.currentDownloadFlow(), filesChanged) { recite, queue, _ ->
                val reciter = recite?.let { reciters.getBookReciter(it.selectedReciterId) }
                bookReciter = reciter
                val path = reciter?.path
                val items = surahs.map { surah ->
                    val downloadState = surahDownloadState(surah, path, queue, fileManager)
                    SurahDownloadDetail(
                        Surah(surah.index.toLong(), surah.name, if (surah.type == Region.Mecca) SurahType.Makki else SurahType.Madani, surah.verseCount),
                        downloadState, surah.id,
                    )
                }
                // The player part is carried over so that a rebuild does not reset the preview's
                // slider.
                ItemModel(reciter?.reciter, state.value.playerState, items)
            }.collect { model -> state.value = model }
        }
    }

    /** A downloaded surah's files are deleted, a queued or downloading one leaves the queue, any other is queued. */
    fun downloadItemClick(detail: SurahDownloadDetail) {
        // Without a reciter, the user is told to choose one and nothing else happens.
        val path = bookReciter?.path ?: return requireReciter()
        viewModelScope.launch {
            val item = SurahDownloadItem(detail.chapterId, path)
            when (detail.state) {
                Downloaded -> deleteFiles(path, detail)
                DownloadStatus.Pending, is Downloading -> downloads.cancelDownload(item)
                DownloadStatus.NotDownloaded, DownloadStatus.Failed -> {
                    downloads.enqueue(item)
                    // Each enqueue also starts or chains the unique download work and shows the
                    // downloading message.
                    wakeDownloadWorker()
                }
            }
        }
    }

    /** Queues every surah not yet downloaded. */
    fun downloadAll() {
        val path = bookReciter?.path ?: return requireReciter()
        viewModelScope.launch {
            // The rows are taken from the last emitted state, so each surah is judged by the state
            // shown. A single wake-up follows all the enqueues, even when no row matched.
            state.value.items.filter { it.state == DownloadStatus.NotDownloaded || it.state == DownloadStatus.Failed }
                .forEach { downloads.enqueue(SurahDownloadItem(it.chapterId, path)) }
            wakeDownloadWorker()
        }
    }

    /** Takes every queued or downloading surah of the reciter out of the queue. */
    fun cancelAll() {
        // Unlike the click handlers, a missing reciter returns here without any message.
        val path = bookReciter?.path ?: return
        viewModelScope.launch { downloads.refreshWorkTag(path) }
    }

    /** Deletes the files of every downloaded surah. */
    fun deleteAll() {
        val path = bookReciter?.path ?: return
        viewModelScope.launch {
            // Every deletion bumps filesChanged, so the rows are rebuilt once per deleted surah.
            state.value.items.filter { it.state == Downloaded }.forEach { deleteFiles(path, it) }
        }
    }

    fun seekToAudioPosition(position: Float) {
        // The slider's float is truncated to a Long; for example, 1234.9 becomes 1234.
        player.seekTo(position.toLong())
        updatePlayer()
    }

    /**
     * Plays or stops the reciter's preview: the first verse of the first surah, from its file when
     * it is downloaded, else from the file server.
     */
    fun toggleAudioPlay() {
        val path = bookReciter?.path ?: return requireReciter()
        if (player.isPlaying) {
            player.stop()
        } else {
            // With no rows the call returns before refreshing the player state.
            val first = state.value.items.firstOrNull() ?: return
            // This is verse 1 of the first row's surah, whose file number is its chapter id less
            // 540.
            val relative = AdhanUtils.buildReciterFilePath(path, first.chapterId - 540, 1)
            // A downloaded verse plays from its file URI. Otherwise the same relative path is
            // turned into a server URL.
            val uri = if (fileManager.isDownloaded(relative)) Uri.fromFile(File(fileManager.path(relative))).toString()
            else AdhanUtils.toAbsoluteUrl(relative)
            player.player.setMediaItem(MediaItem.fromUri(uri))
            player.play()
            // Polls every 500 ms. The loop runs at least once and continues while the player
            // plays, or while playback is wanted and the player is neither ended nor idle, so
            // buffering keeps it going. A last update records the stopped state.
            viewModelScope.launch {
                // The slider follows the player while it plays.
                do {
                    delay(500)
                    updatePlayer()
                } while (player.isPlaying || player.player.playWhenReady && player.player.playbackState != androidx.media3.common.Player.STATE_ENDED && player.player.playbackState != androidx.media3.common.Player.STATE_IDLE)
                updatePlayer()
            }
        }
        updatePlayer()
    }

    private fun updatePlayer() {
        val p = player.player
        state.update {
            // The player counts as playing when playback is wanted and it is not idle. A negative
            // (unknown) duration is shown as 0.
            it.copy(playerState = PlayerState(0, p.playWhenReady && p.playbackState != androidx.media3.common.Player.STATE_IDLE, false,
                p.duration.coerceAtLeast(0L), p.currentPosition, p.mediaItemCount))
        }
    }

    private fun deleteFiles(path: String, detail: SurahDownloadDetail) {
        // There is one file per verse, from 1 to the verse count. A null count deletes nothing but
        // still bumps the counter.
        for (verse in 1..(detail.surah.verseCount ?: 0)) {
            fileManager.delete(fileManager.path(AdhanUtils.buildReciterFilePath(path, detail.chapterId - 540, verse)))
        }
        // This bump makes combine rebuild the rows from what is on disk.
        filesChanged.value++
    }

    private fun wakeDownloadWorker() {
        // APPEND_OR_REPLACE chains the new request after unfinished work of the same name, or
        // replaces the chain when that work failed or was cancelled.
        workManager.enqueueUniqueWork("DownloadWorkName", ExistingWorkPolicy.APPEND_OR_REPLACE, downloadWorkRequest())
        messageChannel.trySend(R.string.label_downloading)
    }

    private fun requireReciter() {
        messageChannel.trySend(R.string.label_select_reciter)
    }

    override fun onCleared() {
        // The preview's player is released when the view model is cleared.
        player.player.release()
    }
}

/**
 * The download manager's body: the selected reciter (a click opens the reciter picker), its
 * preview player, the download-all (cancel-all while any surah is queued) and delete-all actions,
 * and the surahs with their download buttons.
 */
@Composable
fun DownloadManagerContent(
    uiState: ItemModel,
    onSelectedReciterClick: () -> Unit,
    onDownloadItemClick: (SurahDownloadDetail) -> Unit,
    onSeekAudio: (Float) -> Unit,
    toggleAudioPlay: () -> Unit,
    onDeleteAllRequest: () -> Unit,
    onDownloadAllRequest: () -> Unit,
    onCancelAllRequest: () -> Unit,
) {
    // Any queued or downloading row turns download-all into cancel-all.
    val downloading = uiState.items.any { it.state == DownloadStatus.Pending || it.state is Downloading }
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onSelectedReciterClick).padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.label_reciter), color = ObronixTheme.colors.textSecondary, style = ObronixTheme.typography.body1)
            Text(
                uiState.reciter?.reciterName ?: stringResource(R.string.label_choose_reciter),
                color = ObronixTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = ObronixTheme.typography.body1,
            )
        }
        AudioPlayer(uiState.reciter?.imageUrl, uiState.playerState, onSeekAudio, toggleAudioPlay, uiState.reciter?.reciterName)
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            ObronixButton(
                onClick = if (downloading) onCancelAllRequest else onDownloadAllRequest,
                modifier = Modifier.weight(1f),
                containerColor = ObronixTheme.colors.primary,
            ) {
                Text(stringResource(if (downloading) R.string.label_cancel_all else R.string.label_download_all))
            }
            ObronixButton(onClick = onDeleteAllRequest, modifier = Modifier.weight(1f), containerColor = ObronixTheme.colors.surface) {
                Text(stringResource(R.string.label_delete_all))
            }
        }
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
            // Rows are keyed by chapter id, so a row keeps its identity while its state changes.
            items(uiState.items, key = { it.chapterId }) { detail ->
                DownloadItem(detail) { onDownloadItemClick(detail) }
            }
        }
    }
}
