/*
 * Plays the audio parts of a book chapter, a juz or a hizb in a foreground service, with a media
 * session and a media-style notification. A start intent carrying chapter-id and optional resume
 * extras goes through onStartCommand to startPlayback. There, five settings, reciter, file and
 * download flows are combined. On every emission the pipeline loads the item, picks a reciter,
 * checks whether all parts are on disk, and queues local or remote URLs in AudioPlayer. Player
 * state changes flow back into the session's playback state and a rebuilt notification. On destroy
 * during playback, a broadcast restarts the service at the saved index and position.
 */
package ir.obronix.android.feature.book.content

import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import audio.AudioServiceBinder
import audio.MediaSessionCallback
import audio.PlaybackSource
import app.book.audio.startAudioService
import app.book.audio.AudioServiceBase
import kotlinx.coroutines.CoroutineScope
import dagger.hilt.android.AndroidEntryPoint
import data.BookChapterRepository
import data.BookContentRepository
import data.JuzRepository
import download.DownloadWorkerMonitor
import ir.obronix.android.R
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import media.PlaybackHelper
import model.AudioPart
import app.content.BookReciter
import app.content.QuranHizb
import app.content.QuranJuz
import app.content.IndexedItem
import app.content.ReciteSettings
import app.content.QuranSurah
import navigation.BookContentRoute
import player.AudioPlayer
import playback.PlayerState
import remote.RemoteDataSource
import app.adhan.BookReciterRepository
import repository.BookRepository
import app.adhan.SettingRepository
import storage.FileManager
import app.result.AdhanUtils

/**
 * Foreground service that plays book chapter, juz and hizb audio, backed by a media session
 * and a media-style notification.
 */
@AndroidEntryPoint
class AudioService : AudioServiceBase() {
    @Inject
    lateinit var bookRepository: BookRepository

    @Inject
    lateinit var audioPlayer: AudioPlayer

    @Inject
    lateinit var bookContentRepository: BookContentRepository

    @Inject
    lateinit var juzRepository: JuzRepository

    @Inject
    lateinit var bookChapterRepository: BookChapterRepository

    @Inject
    lateinit var settingRepository: SettingRepository

    @Inject
    lateinit var bookReciterRepository: BookReciterRepository

    @Inject
    lateinit var partRepository: JuzRepository

    @Inject
    lateinit var downloadWorkerMonitor: DownloadWorkerMonitor

    @Inject
    lateinit var fileManager: FileManager

    /**
     * Dispatcher for the upstream of the playback pipeline, so repository and file checks run on
     * it instead of the lifecycle scope's dispatcher.
     */
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var remoteDataSource: RemoteDataSource

    /** Position to resume from, taken from the start intent. */
    var resumeState: PlayerState? = null

    /** Latest state reported by the player. */
    private var lastPlayerState: PlayerState? = null

    /**
     * Created once in onCreate with the supported actions; updatePlaybackState only changes its
     * state and position, so those actions stay in every built state.
     */
    lateinit var mStateBuilder: PlaybackStateCompat.Builder

    var playbackHelper: PlaybackHelper? = null

    /** Audio parts of the current chapter, juz or hizb. */
    var parts: List<AudioPart> = emptyList()

    /**
     * Set by loadChapter; hasDownloadedParts and fetchReciter dereference it with !!, so they must
     * run after loadChapter has loaded an item.
     */
    var currentItem: IndexedItem? = null

    /**
     * Loaded once in onCreate and reused for every notification rebuild.
     */
    var largeIcon: Bitmap? = null

    /** True when the reciter comes from the settings instead of the chapter. */
    var useSelectedReciter: Boolean? = null

    /**
     * Together with isHizb, records the flags of the loaded item so loadChapter can tell a repeat
     * request from a new one; both are also put into the restart broadcast.
     */
    var isJuz: Boolean? = null

    var isHizb: Boolean? = null

    var playbackSource: PlaybackSource? = null

    var currentChapterId: Int? = null

    lateinit var mNotificationManager: NotificationManager

    /**
     * Subscription of the current playback pipeline; startPlayback cancels it before starting a
     * new one, so only one pipeline feeds the player.
     */
    var playbackJob: Job? = null

    var progressJob: Job? = null

    var reciterPath: String? = null

    var reciterName: String? = null

    /**
     * Replaces parts as a side effect, so later URL building and notification text use the list
     * loaded here. Hizb is tested before juz, so a request with both flags set loads hizb parts.
     */
    private suspend fun hasDownloadedParts(
        isJuz: Boolean,
        isHizb: Boolean,
        id: Int,
        reciterPath: String,
    ): Boolean {
        if (isHizb) {
            parts = juzRepository.getHizbParts(id)
            return allPartsDownloaded(reciterPath)
        }
        // A juz or hizb can span several chapters, so the check is done per chapter in
        // allPartsDownloaded.
        if (isJuz) {
            parts = juzRepository.getJuzParts(id)
            return allPartsDownloaded(reciterPath)
        }
        // A plain chapter has one chapter number, taken from the loaded item's index, and the
        // expected file count is the number of parts.
        parts = bookContentRepository.getChapterParts(id)
        return fileManager.hasAllParts(reciterPath, currentItem!!.index.toInt(), parts.size)
    }

    /**
     * Takes the reciter id from the settings when useSelectedReciter is true; otherwise it takes
     * the first value the chapter's reciter flow emits. A null reciter from either source throws
     * at the !!.
     */
    private suspend fun fetchReciter(setting: ReciteSettings): BookReciter =
        if (useSelectedReciter == true) {
            bookReciterRepository.getReciter(setting.selectedReciterId)!!
        } else {
            bookReciterRepository.observeChapterReciter(currentItem!!.id).first()!!
        }

    // Chapter numbers of the parts are stored with an offset of 540.
    private fun buildUrls(
        reciterPath: String,
        downloaded: Boolean,
    ): List<String> =
        parts.map { part ->
            val path = AdhanUtils.buildReciterFilePath(reciterPath, part.chapterNumber - 540, part.partNumber)
            // The downloaded flag applies to the whole list, so the queue is either all local
            // files or all remote URLs. For example, a part with chapterNumber 541 and partNumber
            // 3 becomes buildReciterFilePath(reciterPath, 1, 3).
            if (downloaded) fileManager.localUri(path) else AdhanUtils.toAbsoluteUrl(path)
        }

    /**
     * Same paths as buildUrls but always remote, whatever is on disk.
     */
    private fun buildStreamUrls(reciterPath: String): List<String> =
        parts.map { part ->
            AdhanUtils.toAbsoluteUrl(AdhanUtils.buildReciterFilePath(reciterPath, part.chapterNumber - 540, part.partNumber))
        }

    /**
     * Pushes a playing or paused state at normal speed to the media session and returns it, so the
     * caller can hand the same state to showNotification.
     */
    private fun updatePlaybackState(
        position: Long,
        playing: Boolean,
    ): PlaybackStateCompat {
        if (playing) {
            mStateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, position, 1.0f)
        } else {
            mStateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, position, 1.0f)
        }
        val state = mStateBuilder.build()
        mMediaSession!!.setPlaybackState(state)
        return state
    }

    /**
     * Rebuilds the whole notification on every call and puts the service in the foreground with
     * it. The play/pause button follows the state passed in. The content text names the part
     * number when a part is given.
     */
    private fun showNotification(
        state: PlaybackStateCompat,
        part: AudioPart?,
    ) {
        val builder = NotificationCompat.Builder(this, "chapter-id")
        val playPauseTitle: String
        val playPauseIcon: Int
        if (state.state == PlaybackStateCompat.STATE_PLAYING) {
            playPauseTitle = getString(R.string.pause)
            playPauseIcon = R.drawable.ic_pause
        } else {
            playPauseTitle = getString(R.string.play)
            playPauseIcon = R.drawable.ic_play
        }
        val playPauseAction =
            NotificationCompat.Action(
                playPauseIcon,
                playPauseTitle,
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE),
            )
        val previousAction =
            NotificationCompat.Action(
                R.drawable.ic_skip_previous,
                getString(R.string.label_skip_to_next),
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS),
            )
        val nextAction =
            NotificationCompat.Action(
                R.drawable.ic_skip_next,
                getString(R.string.label_skip_to_next),
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT),
            )
        // Dismissing the notification fires this broadcast, and StopServiceBroadcastReceiver stops
        // the service.
        val stopIntent = Intent(this, StopServiceBroadcastReceiver::class.java)
        val deleteIntent =
            PendingIntent.getBroadcast(applicationContext, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE)
        // The three actions are added in the order previous, play/pause, next, so
        // setShowActionsInCompactView(0, 1, 2) keeps all three in the compact view.
        builder
            .setContentTitle(currentItem?.name ?: "")
            .setDeleteIntent(deleteIntent)
            .setSmallIcon(R.drawable.ic_music_note)
            .setLargeIcon(largeIcon)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .addAction(previousAction)
            .addAction(playPauseAction)
            .addAction(nextAction)
            .setStyle(
                MediaStyle()
                    .setMediaSession(mMediaSession!!.sessionToken)
                    .setShowActionsInCompactView(0, 1, 2),
            )
        if (part != null) {
            builder.setContentText(getString(R.string.book_content_notification_format, part.partNumber))
        }
        val item = currentItem
        // A tap opens the book content screen for the current item only when a resume state was
        // set, which onStartCommand does whenever the start intent has extras.
        if (item != null && resumeState != null) {
            val route =
                BookContentRoute.buildRoute(
                    chapterId = item.id,
                    isJuz = currentItem is QuranJuz,
                    isHizb = currentItem is QuranHizb,
                )
            val uri = Uri.parse("app://sample.example/$route")
            val viewIntent = Intent("android.intent.action.VIEW", uri)
            viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            builder.setContentIntent(
                PendingIntent.getActivity(
                    this,
                    0,
                    viewIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                ),
            )
        }
        // Creating a channel that already exists does not add a second one, so repeating this on
        // every rebuild is harmless. The channel id set here replaces the one given to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("player-channel-id", "Audio player", NotificationManager.IMPORTANCE_LOW)
            channel.setShowBadge(false)
            mNotificationManager.createNotificationChannel(channel)
            builder.setChannelId("player-channel-id")
        }
        val notification = builder.build()
        // On Android 12 and later, a background app may not be allowed to start a foreground
        // service. In that case the exception is swallowed and the method returns without posting
        // this notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                startForeground(7799, notification)
            } catch (e: ForegroundServiceStartNotAllowedException) {
                // Starting in the foreground is not allowed while the app is in the background.
            }
            return
        }
        // Both branches use the same notification id, 7799, which onDestroy cancels.
        startForeground(7799, notification)
    }

    /** Loads the requested item; returns false when it is already the current one. */
    private suspend fun loadChapter(
        id: Int,
        isJuz: Boolean,
        isHizb: Boolean,
    ): Boolean {
        val current = currentItem
        // The pipeline calls this on every combined emission, so this guard keeps the same item
        // from being fetched again when only settings, files or downloads changed.
        if (current != null && id == current.id && isJuz == this.isJuz && isHizb == this.isHizb) {
            return false
        }
        currentItem =
            if (isHizb) {
                juzRepository.getHizb(id)
            } else if (isJuz) {
                juzRepository.getJuz(id)
            } else {
                bookChapterRepository.getChapter(id)
            }
        this.isJuz = isJuz
        this.isHizb = isHizb
        // Surahs, juz and hizb use the reciter chosen in the settings; any other chapter uses its
        // own reciter.
        useSelectedReciter = currentItem is QuranSurah || isJuz || isHizb
        return true
    }

    /**
     * From Android 8 on, the splash drawable is converted to a bitmap; older versions decode the
     * launcher mipmap.
     */
    private fun loadLargeIcon(): Bitmap? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val drawable = getDrawable(R.drawable.ic_splash)
            if (drawable != null) {
                return drawable.toBitmap()
            }
            return null
        }
        return BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
    }

    /**
     * Groups parts by chapter number and asks the file manager, for each distinct chapter, whether
     * as many files as that chapter has parts exist. For example, chapter numbers 542, 542 and 543
     * check (path, 2, 2) and (path, 3, 1). An empty parts list counts as fully downloaded.
     */
    private fun allPartsDownloaded(reciterPath: String): Boolean =
        parts
            .map { it.chapterNumber }
            .toSet()
            .all { chapterNumber ->
                fileManager.hasAllParts(
                    reciterPath,
                    chapterNumber - 540,
                    parts.filter { it.chapterNumber == chapterNumber }.size,
                )
            }

    /** The binder the service hands its bound clients (the book content screen reaches its player through it). */
    val binder = AudioServiceBinder(this)

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        largeIcon = loadLargeIcon()
        val session = MediaSessionCompat(this, TAG)
        mMediaSession = session
        session.setMediaButtonReceiver(null)
        val stateBuilder =
            PlaybackStateCompat
                .Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SEEK_TO,
                )
        mStateBuilder = stateBuilder
        session.setPlaybackState(stateBuilder.build())
        playbackHelper = PlaybackHelper(1)
        // The no-argument Handler uses the looper of the calling thread, which is the main thread
        // in onCreate, so session callbacks arrive there.
        session.setCallback(MediaSessionCallback(this), Handler())
        session.isActive = true
        // Posts a paused notification with no part at once, so the service is in the foreground
        // before any audio is queued.
        if (resumeState == null) {
            lifecycleScope.launch {
                showNotification(updatePlaybackState(0L, false), null)
            }
        }
        // Repeated equal states are dropped. Each new state updates the session and the
        // notification, and getOrNull gives no part text when the playing index is outside parts.
        audioPlayer.playerState
            .distinctUntilChanged()
            .onEach { state ->
                lastPlayerState = state
                val playbackState = updatePlaybackState(state.currentPosition, state.isPlaying)
                showNotification(playbackState, parts.getOrNull(state.playingIndex))
            }.launchIn(lifecycleScope)
        // The service stops itself when the queue finishes.
        audioPlayer.onPlaybackEnded = { stopSelf() }
    }

    /**
     * If audio was playing, the item id, index, position and flags are broadcast so
     * RestartServiceBroadcastReceiver can start a new service at the same spot. Otherwise the
     * notification is cancelled. The player is released in both cases.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMediaSession!!.isActive = false
        val state = lastPlayerState
        if (state != null && state.isPlaying) {
            val intent = Intent(this, RestartServiceBroadcastReceiver::class.java)
            intent.putExtra("chapter-id", currentItem?.id)
            intent.putExtra("player-index", state.playingIndex)
            intent.putExtra("player-position", state.currentPosition)
            intent.putExtra("juz-flag", isJuz)
            intent.putExtra("hizb-flag", isHizb)
            sendBroadcast(intent)
        } else {
            mNotificationManager.cancel(7799)
        }
        audioPlayer.player.release()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        var state: PlayerState? = null
        // Bundle getters return 0 or false for missing keys, so once the intent has extras,
        // chapterId, index and position are all non-null. A start with only chapter-id therefore
        // resumes at index 0, position 0.
        val chapterId = intent?.extras?.getInt("chapter-id")
        if (intent != null && chapterId != null) {
            val position = intent.extras?.getLong("player-position")
            val index = intent.extras?.getInt("player-index")
            val juz = intent.extras?.getBoolean("juz-flag")
            val hizb = intent.extras?.getBoolean("hizb-flag")
            if (index != null && position != null) {
                state = PlayerState(index, 2, position)
            }
            resumeState = state
            startPlayback(chapterId, state, juz ?: false, hizb ?: false)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Sets up the pipeline that turns settings, reciter, on-disk files and download progress into
     * a PlaybackSource and queues it in the player.
     */
    private fun startPlayback(
        chapterId: Int,
        state: PlayerState?,
        isJuz: Boolean,
        isHizb: Boolean,
    ) {
        playbackJob?.cancel()
        currentChapterId = chapterId
        val reciterSettingFlow = settingRepository.reciterSetting.filterNotNull()
        val audioSettingFlow = settingRepository.audioSetting.filterNotNull()
        val reciterFlow = bookReciterRepository.observeChapterReciter(chapterId)
        // Watching the audio directory and the download monitor makes the pipeline emit again when
        // files appear, so a finished download switches the queue to local URLs.
        val filesFlow = fileManager.observeDirectory(File(fileManager.rootDir, "book-chapter-audios"))
        val downloadsFlow = downloadWorkerMonitor.downloads
        // Local to this pipeline, so every startPlayback call uses its own start request for the
        // first queue.
        var queued = false
        playbackJob =
            combine(
                reciterSettingFlow,
                audioSettingFlow,
                reciterFlow,
                filesFlow,
                downloadsFlow,
            ) { reciterSetting, audioSetting, _, _, _ ->
                audioPlayer.audioType = audioSetting
                audioPlayer.lineRepetition = reciterSetting.lineRepetition
                loadChapter(chapterId, isJuz, isHizb)
                val reciter = fetchReciter(reciterSetting)
                val downloaded = hasDownloadedParts(isJuz, isHizb, chapterId, reciter.path.orEmpty())
                reciterPath = reciter.path
                PlaybackSource(
                    urls = buildUrls(reciter.path.orEmpty(), downloaded),
                    streamUrls = buildStreamUrls(reciter.path.orEmpty()),
                )
            }.flowOn(ioDispatcher)
                .distinctUntilChanged()
                .onEach { source ->
                    playbackSource = source
                    // The resume index and position come from the start request for the first
                    // queue only; later rebuilds keep where playback currently is.
                    val target = if (queued) lastPlayerState else state
                    queued = true
                    // For example, a start with index 2 and position 5000 queues from part 2 at
                    // 5000. A later rebuild after a download starts from lastPlayerState instead.
                    // With no state, playback starts at index 0, position 0.
                    audioPlayer.setQueue(source.urls, target?.playingIndex ?: 0, target?.currentPosition ?: 0L)
                }.launchIn(lifecycleScope)
    }

    /**
     * Forwards a media button key event to the session's controller. The event is ignored when no
     * session exists or the intent lacks the expected action or key extra.
     */
    class MediaReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            val session = mMediaSession
            if (session != null &&
                "android.intent.action.MEDIA_BUTTON" == intent.action &&
                intent.hasExtra("android.intent.extra.KEY_EVENT")
            ) {
                val keyEvent = intent.getParcelableExtra<KeyEvent>("android.intent.extra.KEY_EVENT")
                session.controller.dispatchMediaButtonEvent(keyEvent)
            }
        }
    }

    /**
     * Rebuilds the start request from the extras put by onDestroy. Missing keys read as 0, so the
     * request is non-null whenever extras exist, and the juz and hizb flags are passed on as they
     * stand.
     */
    class RestartServiceBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            val serviceIntent = Intent(context, AudioService::class.java)
            val chapterId = intent.extras?.getInt("chapter-id")
            val index = intent.extras?.getInt("player-index")
            val position = intent.extras?.getLong("player-position")
            val juz = intent.extras?.getBoolean("juz-flag")
            val hizb = intent.extras?.getBoolean("hizb-flag")
            var request: Pair<Int, PlayerState>? = null
            if (chapterId != null && index != null && position != null) {
                request = Pair(chapterId, PlayerState(index, 2, position))
            }
            startAudioService(context, serviceIntent, request, juz, hizb)
        }
    }

    /**
     * Stopping the service runs onDestroy, which cancels the notification unless audio was still
     * playing.
     */
    class StopServiceBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            context.stopService(Intent(context, AudioService::class.java))
        }
    }

    /**
     * The session is kept here so MediaReceiver, which has no service instance, can reach it.
     * onCreate sets it, and onDestroy deactivates it.
     */
    companion object {
        var mMediaSession: MediaSessionCompat? = null

        val TAG = AudioService::class.simpleName.toString()
    }
}
