/*
 * Runs one of about thirty unrelated deferred jobs, chosen by an integer id, so a single Runnable
 * type can be posted wherever a callback is needed. Each instance pairs the id with an untyped
 * payload, and the matching branch of run() casts that payload to the type it expects, so the id
 * and payload type must agree or the cast throws. Short jobs run inline in the when; longer ones
 * move to private helpers that cast payload themselves. The jobs cover counters and one-shot
 * actions, crash-reporting and session-replay upkeep, push-token registration, emoji font loading,
 * bandwidth-meter resets on a network change, video surface release and soft-keyboard command
 * handling.
 */
package app.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.app.FrameMetricsAggregator
import androidx.lifecycle.ProcessLifecycleOwner

import activity.OneShotAction

import app.adhan2.SortComparatorLibraryParts
import app.book.LambdaDispatcher
import app.book.ParsedLog
import app.book.PlaybackSupport
import app.compat.AudioHolder
import app.dispatch2.PushSubscriptionStore
import app.download.status.FutureUtils
import app.layout.DispatchingLambda
import app.rendering.InputCommand
import app.rendering.MiscUtils
import app.rendering.TextInputHandler
import app.task2.SafeRunner

import bandwidth.BandwidthListener

import com.google.firebase.messaging.FirebaseMessaging

import dates.TimestampUtils

import frames.FrameScheduler

import ime.KeyboardHolder

import io.sentry.ShutdownHookIntegration
import io.sentry.SentryLevel
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.replay.ReplayIntegration
import io.sentry.i6_2
import io.sentry.protocol.SentryId
import io.sentry.s3_2

import ir.obronix.android.feature.book.reader.player.AudioPlaybackService

import keyboard.KeyboardController

import logcat.ViewDrawListener

import network.NetworkTypeCallback

import player.PlaybackReceiver
import player.PlayerSession

import push.PushRequest
import push.PushTokenRegistrar

import recorder.RecorderState
import recorder.ViewRecorder

import settings.PushSettings

import shared.DefaultApp
import shared.StateFactory

import storage.FileUtils

import tasks.CompletionSource

import telemetry.ReplayController

import tracing.TraceLabels

import type.ViewUtils

import typeface.TypefaceFactory

import v4.FontMetadataLoader

import video.SurfaceHolder

import watcher.AppStateWatcher

import work.CountingCompletion
import work.DeferredAction

import java.io.File
import java.io.StringReader
import java.lang.reflect.Field
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.NoWhenBranchMatchedException

/**
 * taskId picks the branch in run() and payload is its only input; every id except 11 casts payload
 * to a non-null type, so a null payload fails in those branches.
 */
class TaskQueue(
    @JvmField val taskId: Int,
    @JvmField val payload: Any?,
) : Runnable {

    /**
     * Any id outside 0..28 falls to the else branch, which treats payload as a PlaybackSupport and
     * unregisters its receiver, so an unknown id is never a no-op.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val task = payload as IntentTask
                io.sentry.android.core.e0_2.p(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + task.intent.action + " finishing.",
                )
                // Resolving the completion with null after logging releases whatever waits on this
                // intent even though its processing overran.
                task.completionSource.trySetResult(null)
            }

            1 -> {
                FrameScheduler.dispatch(payload as FrameScheduler)
            }

            2 -> {
                val task = payload as CountingCompletion
                // The decrement and the check happen under the task's lock, and a cancelled task
                // is left untouched.
                synchronized(task.lock) {
                    if (!task.isCancelled) {
                        val l = task.pendingCount - 1
                        task.pendingCount = l
                        // Exactly zero completes and below zero fails. Example: pendingCount 1
                        // becomes 0 and completes; one more run makes it -1 and fails with
                        // IllegalStateException.
                        if (l <= 0L) {
                            if (l < 0L) {
                                task.fail(IllegalStateException())
                            } else {
                                task.complete()
                            }
                        }
                    }
                }
            }

            3 -> {
                val task = payload as OneShotAction
                // The action runs at most once, because it is cleared after running; if run()
                // throws, the field stays set and a later run retries it.
                val r = task.action
                if (r != null) {
                    r.run()
                    task.action = null
                }
            }

            4 -> {
                (payload as ViewRecorder).controller.invalidate()
            }

            5 -> {
                (payload as RecorderState).pendingCount--
            }

            6 -> {
                val task = payload as ShutdownHookIntegration
                task.a.removeShutdownHook(task.b)
            }

            7 -> {
                updateStartTime()
            }

            8 -> {
                val task = payload as SafeRunner
                ((task.aggregatorSupplier as io.sentry.util.f_2<*>).a() as FrameMetricsAggregator).a.K()
            }

            9 -> {
                (payload as io.sentry.android.core.h_2).h(true)
            }

            10 -> {
                (payload as io.sentry.android.core.r_2).a(null, true)
            }

            11 -> {
                // The only branch that accepts a null payload; with null, nothing is registered.
                val task = payload as AppStateWatcher?
                if (task != null) {
                    ProcessLifecycleOwner.i.f.k(task)
                }
            }

            12 -> {
                (payload as SystemEventsBreadcrumbsIntegration).k()
            }

            13 -> {
                replayPreviousSessionIfExists()
            }

            14 -> {
                showDelayedKeyboard()
            }

            15 -> {
                recycleBitmaps()
            }

            16 -> {
                val task = payload as io.sentry.logger.c_2
                task.d.a(task.a.shutdownTimeoutMillis)
            }

            17 -> {
                releasePlayerResources()
            }

            18 -> {
                updateImeHandlers()
            }

            19 -> {
                // The view's own context supplies the input method service, and flags 0 requests a
                // plain show for this view.
                val view = payload as View
                (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0)
            }

            20 -> {
                updateNetworkState()
            }

            21 -> {
                val task = payload as PushRequest
                task.dispatcher.complete(task)
            }

            22 -> {
                registerForPush()
            }

            23 -> {
                val task = payload as ReplayController
                task.buffer.clear()
                task.config.logger.log("Replay buffer cleared")
            }

            24 -> {
                (payload as PushSubscriptionStore).refresh()
            }

            25 -> {
                syncAudioService()
            }

            26 -> {
                (payload as DeferredAction).execute()
            }

            27 -> {
                (payload as ViewDrawListener).afterDraw.invoke()
            }

            28 -> {
                loadEmojiTypeface()
            }

            else -> {
                val task = payload as PlaybackSupport
                (task.target as Context).unregisterReceiver(task.settings as PlaybackReceiver)
            }
        }
    }

    /**
     * Fixes taskId at 7, so run() routes to updateStartTime with the tracker as payload.
     */
    constructor(tracker: io.sentry.android.core.a_2, callback: MultiCallback) : this(7, tracker)

    /**
     * Fixes taskId at 11 with the possibly null watcher as payload.
     */
    constructor(integration: io.sentry.android.core.d0_2, watcher: AppStateWatcher?) : this(11, watcher)

    private fun updateStartTime() {
        val task = payload as io.sentry.android.core.a_2
        task.h = SystemClock.uptimeMillis()
        task.i.set(false)
    }

    /**
     * Returns at once when no callback is registered. Otherwise it builds the typeface; on success
     * buildEmojiTypeface has already reported and cleaned up, so only a thrown failure reaches the
     * code below, which reports it under the lock and then runs cleanUp.
     */
    private fun loadEmojiTypeface() {
        val loader = payload as FontMetadataLoader
        synchronized(loader.lock) {
            if (loader.callback == null) return
        }
        // The try returns on success, so this expression only yields a value when the build threw,
        // and that Throwable becomes failure.
        val failure: Throwable = try {
            buildEmojiTypeface(loader)
            return
        } catch (e1: Throwable) {
            e1
        }
        synchronized(loader.lock) {
            loader.callback?.onFailed(failure)
        }
        loader.cleanUp()
    }

    /**
     * Fetches the font, rejects any nonzero result code, then creates the Typeface and memory-maps
     * the font file to read its metadata. Each trace section ends in a finally, so a throw never
     * leaves a section open. The result is passed to the callback under the lock, then cleanUp
     * runs.
     */
    private fun buildEmojiTypeface(loader: FontMetadataLoader) {
        val fontInfo = loader.fetchFont()
        val resultCode = fontInfo.resultCode
        // result code 2 only takes the lock once before failing below
        if (resultCode == 2) synchronized(loader.lock) {}
        // Example: resultCode 1 throws with the message "fetchFonts result is not OK. (1)", which
        // loadEmojiTypeface then reports through onFailed.
        if (resultCode != 0) throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
        val metadataRepo = try {
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            val context = loader.context
            Trace.beginSection(TraceLabels.truncate("TypefaceCompat.createFromFontInfo"))
            val typeface: Typeface? = try {
                TypefaceFactory.impl.createFromFontInfo(context, arrayOf(fontInfo), 0)
            } finally {
                Trace.endSection()
            }
            val buffer = FutureUtils.mmap(fontInfo.uri, loader.context)
            // Either a failed mapping or a failed typeface creation ends here with the same
            // message; the outer finally still closes the build section.
            if (buffer == null || typeface == null) throw RuntimeException("Unable to open file.")
            try {
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                ParsedLog(typeface, AudioHolder.readFontMetadata(buffer))
            } finally {
                Trace.endSection()
            }
        } finally {
            Trace.endSection()
        }
        // The callback may be cleared while the font is built; the safe call then drops the
        // result.
        synchronized(loader.lock) { loader.callback?.onLoaded(metadataRepo) }
        loader.cleanUp()
    }

    /**
     * Registers for a push token only after three checks pass, each logging its reason and
     * returning: the class named by setup.className must load, the app from
     * DefaultApp.getInstance() must exist and not be deleted, and its project id must be
     * non-blank. The token request then runs on the messaging instance's executor, and a
     * TokenListener holding onToken, the project id and setup is attached to the completion's
     * task.
     */
    private fun registerForPush() {
        val registrar = payload as PushTokenRegistrar
        val setup = registrar.setup
        val onToken = LambdaDispatcher(14, registrar)
        val settings = setup.config as PushSettings
        try {
            // Only loading the class is tested; any Throwable, including a linkage error, skips
            // registration.
            Class.forName(setup.className as String)
        } catch (e1: Throwable) {
            settings.logger.log("Firebase Messaging not found on the classpath, skipping push token registration.")
            return
        }
        val projectId = try {
            val firebaseApp = DefaultApp.getInstance()
            firebaseApp.checkNotDeleted()
            firebaseApp.options.projectId
        } catch (e2: IllegalStateException) {
            settings.logger.log("Firebase is not initialized, skipping push token registration: " + e2 + ".")
            return
        } catch (failure: Throwable) {
            MiscUtils.logFailure(
                "Failed to read Firebase project id, skipping push token registration: ",
                failure,
                '.',
                settings.logger,
            )
            return
        }
        // A blank id such as "   " is treated the same as a missing one.
        if (projectId == null || projectId.isBlank()) {
            settings.logger.log("Firebase project id is missing, skipping push token registration.")
            return
        }
        try {
            val messaging = FirebaseMessaging.getInstance()
            val completion = CompletionSource()
            // MessagingTask id 1 receives the completion to resolve; a throw here or in
            // addListener is logged, not rethrown.
            messaging.f.execute(MessagingTask(1, messaging, completion))
            completion.task.addListener(TokenListener(onToken, projectId, setup, 7))
        } catch (failure: Throwable) {
            MiscUtils.logFailure(
                "Failed to request Firebase push token: ",
                failure,
                '.',
                settings.logger,
            )
        }
    }

    private fun syncAudioService() {
        val mediaSession = payload as AudioPlaybackService
        // waits until the service's session lock is free
        synchronized(mediaSession.sessionLock) {}
    }

    /**
     * Applies a network-type change to the bandwidth meter of a listener that is still reachable;
     * when listenerRef.get() returns null the job ends. All meter reads and writes happen under
     * the meter's monitor.
     */
    private fun updateNetworkState() {
        val callback = payload as NetworkTypeCallback
        val listener = callback.listenerRef.get() as BandwidthListener? ?: return
        val networkType = callback.observer.getNetworkType()
        val meter = listener.meter
        synchronized(meter) {
            // Example: a stored networkType of 3 with resetOnNetworkTypeChange false returns here
            // whatever the new type is; a stored type of 0 always passes this check.
            if (meter.networkType != 0 && !meter.resetOnNetworkTypeChange) return
            if (meter.networkType == networkType && meter.countryCode != null) return
            meter.networkType = networkType
            // Types 1, 0 and 8 are recorded but leave the estimate, counters and percentile
            // untouched.
            if (networkType == 1) return
            if (networkType == 0) return
            if (networkType == 8) return
            if (meter.countryCode == null) {
                val context = meter.context
                // A null context or a missing phone service gives null, which falls back to the
                // default locale's country; both sources are upper-cased, and the code is filled
                // only once.
                val networkCountryIso = (context?.getSystemService("phone") as TelephonyManager?)
                    ?.networkCountryIso
                meter.countryCode = if (networkCountryIso.isNullOrEmpty()) {
                    ViewUtils.toUpperInvariant(Locale.getDefault().country)
                } else {
                    ViewUtils.toUpperInvariant(networkCountryIso)
                }
            }
            meter.bitrateEstimate = meter.initialBitrateEstimate(networkType)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Elapsed time is reported only while streamCount > 0, otherwise 0. Example: a sample
            // started at 10_000 ms, now 10_250 with one stream, reports 250 ms along with the
            // bytes counted so far.
            meter.notifyBandwidthSample(
                if (meter.streamCount > 0) (elapsedRealtime - meter.sampleStartTimeMs).toInt() else 0,
                meter.sampleBytesTransferred,
                meter.bitrateEstimate,
            )
            // Starts a new sample window now and zeroes the totals, so later estimates come only
            // from traffic on the new network type.
            meter.sampleStartTimeMs = elapsedRealtime
            meter.sampleBytesTransferred = 0L
            meter.totalBytesTransferred = 0L
            meter.totalElapsedTimeMs = 0L
            // Empties the sliding percentile: no samples, zero weight, and the next sample goes to
            // index 0.
            val percentile = meter.slidingPercentile
            percentile.samples.clear()
            percentile.currentSortOrder = -1
            percentile.nextSampleIndex = 0
            percentile.totalWeight = 0
        }
    }

    /**
     * Detaches the surface from each listening session's player before releasing it, then releases
     * texture and surface and nulls both fields, so a second run finds nothing to do. Sessions are
     * detached only when a surface exists.
     */
    private fun releasePlayerResources() {
        val holder = payload as SurfaceHolder
        val surface = holder.surface
        if (surface != null) {
            val listeners = holder.listeners as CopyOnWriteArrayList<PlayerSession>
            for (session in listeners) session.player.setVideoSurface(null)
        }
        val surfaceTexture = holder.surfaceTexture
        surfaceTexture?.release()
        surface?.release()
        holder.surfaceTexture = null
        holder.surface = null
    }

    /**
     * Recovers a replay left by an earlier process: it reads the replay id through the persisting
     * scope observer, rebuilds the ongoing segment from files under the cache dir, and sends it
     * with the stored breadcrumbs. Each exit calls R, with "" when nothing was recovered and with
     * replayId after a recovery.
     */
    private fun replayPreviousSessionIfExists() {
        val replayIntegration = payload as ReplayIntegration
        val lastSession = replayIntegration.d.findPersistingScopeObserver()
        if (lastSession == null) {
            replayIntegration.R("")
            return
        }
        val replayId = lastSession.read(replayIntegration.d, "replay.json", String::class.java) as String?
        if (replayId == null) {
            replayIntegration.R("")
            return
        }
        val uuid = SentryId(replayId)
        // An id equal to SentryId.EMPTY_ID counts as no replay.
        if (uuid == SentryId.EMPTY_ID) {
            replayIntegration.R("")
            return
        }
        // A missing or empty cacheDirPath logs a warning and leaves cacheDir null; File(null,
        // name) then resolves the marker file relative to the working directory.
        val cacheDir = replayIntegration.d.getCacheDirPath()?.takeIf { it.isNotEmpty() }?.let { path ->
            File(path, "replay_$uuid").apply { mkdirs() }
        } ?: run {
            replayIntegration.d.getLogger().log(
                SentryLevel.WARNING,
                "SentryOptions.cacheDirPath is not set, session replay is no-op",
            )
            null
        }
        val ongoingSegment = File(cacheDir, ".ongoing_segment")
        // Without the marker file there is no segment to rebuild, so the replay folder is deleted.
        val segment = if (!ongoingSegment.exists()) {
            replayIntegration.d.getLogger().log(
                SentryLevel.DEBUG,
                "No ongoing segment found for replay: %s",
                uuid,
            )
            FileUtils.deleteRecursively(cacheDir)
            null
        } else {
            val segmentMetadata = mutableMapOf<String, String>()
            // Each line is key=value, and limit 2 keeps any later '=' in the value;
            // "config.width=720" maps "config.width" to "720". A line without '=' has no parts[1]
            // and throws out of this method.
            ongoingSegment.forEachLine(Charsets.UTF_8) {
                val parts = it.split("=", limit = 2)
                segmentMetadata[parts[0]] = parts[1]
            }
            val height = segmentMetadata["config.height"]?.toIntOrNull()
            val width = segmentMetadata["config.width"]?.toIntOrNull()
            val frameRate = segmentMetadata["config.frame-rate"]?.toIntOrNull()
            val bitRate = segmentMetadata["config.bit-rate"]?.toIntOrNull()
            val id = segmentMetadata["segment.id"]?.toIntOrNull()
            val timestamp = runCatching {
                TimestampUtils.parseTimestamp(segmentMetadata["segment.timestamp"] ?: "")
            }.getOrNull()
            val replayType = runCatching { i6_2.valueOf(segmentMetadata["replay.type"] ?: "") }.getOrNull()
            // Any missing or unparsable value, or a segment.id of -1, deletes the replay folder;
            // "abc" for config.height, for example, gives null here.
            if (
                height == null ||
                width == null ||
                frameRate == null ||
                bitRate == null ||
                id == null ||
                id == -1 ||
                timestamp == null ||
                replayType == null
            ) {
                replayIntegration.d.getLogger().log(
                    SentryLevel.DEBUG,
                    "Incorrect segment values found for replay: %s, deleting the replay",
                    uuid,
                )
                FileUtils.deleteRecursively(cacheDir)
                null
            } else {
                val recorderConfig = io.sentry.android.replay.x_2(width, height, 1.0f, 1.0f, frameRate, bitRate)
                val cache = io.sentry.android.replay.k(replayIntegration.d, uuid)
                val cachedFrames = cache.i
                cache.h()?.listFiles(io.sentry.android.replay.h_2(cache))
                // No cached frames means nothing to send, so the folder is removed.
                if (cachedFrames.isEmpty()) {
                    replayIntegration.d.getLogger().log(
                        SentryLevel.DEBUG,
                        "No frames found for replay: %s, deleting the replay",
                        uuid,
                    )
                    FileUtils.deleteRecursively(cacheDir)
                    null
                } else {
                    cachedFrames.sortWith(SortComparatorLibraryParts(4))
                    // Only SESSION replays keep the stored segment id and timestamp; other types
                    // restart at segment 0 and take the start time, in millis, from the first
                    // frame after sorting.
                    val segmentId = if (replayType == i6_2.SESSION) id else 0
                    val segmentTimestamp = if (replayType == i6_2.SESSION) {
                        timestamp
                    } else {
                        TimestampUtils.fromMillis(cachedFrames.first().b)
                    }
                    // Spans segment start to last frame plus one frame interval, using integer
                    // division. Example: start 10_000, last frame 14_000, frameRate 4 gives 4_000
                    // + 250 = 4_250 ms; frameRate 3 adds 333.
                    val duration = cachedFrames.last().b - segmentTimestamp.time + 1000 / frameRate
                    // A missing recording, or one that deserializes to null, yields an empty event
                    // list.
                    val recordedEvents = segmentMetadata["replay.recording"]?.let {
                        val recording = replayIntegration.d.getSerializer()
                            .deserialize(StringReader(it), s3_2::class.java)
                        recording?.b?.let { events -> LinkedList(events) }
                    } ?: emptyList()
                    val screenAtStart = segmentMetadata["replay.screen-at-start"]
                    val sortedEvents = recordedEvents.sortedWith(SortComparatorLibraryParts(5))
                    io.sentry.android.replay.f_2(
                        recorderConfig,
                        cache,
                        segmentTimestamp,
                        segmentId,
                        duration,
                        replayType,
                        screenAtStart,
                        sortedEvents,
                    )
                }
            }
        }
        if (segment == null) {
            replayIntegration.R("")
            return
        }
        // The as? cast yields null when the stored value is absent or not a List, and that null is
        // passed on.
        val breadcrumbs = lastSession.read(
            replayIntegration.d,
            "breadcrumbs.json",
            List::class.java,
        ) as? List<Nothing>
        val replay = io.sentry.android.replay.capture.j_2.a(
            replayIntegration.e,
            replayIntegration.d,
            segment.e,
            segment.c,
            uuid,
            segment.d,
            segment.a.b,
            segment.a.a,
            segment.f,
            segment.b,
            segment.a.e,
            segment.a.f,
            segment.g,
            breadcrumbs,
            LinkedList(segment.h),
        )
        // Only a result that is a capture.k is captured with a hint; either way R then receives
        // the recovered id.
        if (replay is io.sentry.android.replay.capture.k) {
            val hint = StateFactory.createHint(io.sentry.android.replay.n_2())
            replay.a(replayIntegration.e, hint)
        }
        replayIntegration.R(replayId)
    }

    /**
     * Returns at once when tracker.a reads true. Otherwise it reads the window manager and its
     * views Field from two lazy values and, through reflection, replaces that list with the
     * transform's result.
     */
    private fun showDelayedKeyboard() {
        val tracker = payload as io.sentry.android.replay.u_2
        if (tracker.a.get()) return
        val transform = DispatchingLambda(5, tracker)
        try {
            // A null from either lazy value ends the job without logging; any reflection failure
            // is logged as a warning under the WindowManagerSpy tag.
            val windowManager = (io.sentry.android.replay.b0_2.b as Lazy<*>).value ?: return
            val viewsField = (io.sentry.android.replay.b0_2.c as Lazy<*>).value as Field? ?: return
            // swaps the window manager's view list for the one returned by the transform
            val views = viewsField.get(windowManager) as ArrayList<View>
            viewsField.set(windowManager, transform.invoke(views))
        } catch (e1: Throwable) {
            Log.w("WindowManagerSpy", e1)
        }
    }

    private fun recycleBitmaps() {
        val strategy = payload as io.sentry.android.replay.screenshot.g_2
        val bitmap = strategy.j as Bitmap
        // The first bitmap is checked again inside its own monitor, so a recycle racing with
        // another block locked on it happens at most once.
        if (!bitmap.isRecycled) synchronized(bitmap) { if (!bitmap.isRecycled) bitmap.recycle() }
        // Reading the lazy value creates the second bitmap if it did not exist yet; it is recycled
        // without a lock.
        val bitmap2 = (strategy.f as Lazy<*>).value as Bitmap
        if (!bitmap2.isRecycled) bitmap2.recycle()
    }

    /**
     * Folds queued input commands into at most one input restart and one show or hide. Example:
     * [ordinal 1, ShowKeyboard] sets startInput false and showKeyboard false, the ShowKeyboard is
     * ignored while startInput is false, so the keyboard hides and input restarts after.
     */
    private fun updateImeHandlers() {
        val handler = payload as TextInputHandler
        val manager = handler.inputMethodManager
        handler.pendingCommandRunnable = null
        val commands = handler.pendingCommands
        val view = handler.view
        // When another text editor in this window holds focus, the queue is dropped, so this view
        // does not take input back from it.
        if (!view.isFocused) {
            val focus = view.rootView.findFocus()
            if (focus != null && focus.onCheckIsTextEditor()) {
                commands.clear()
                return
            }
        }
        val content = commands.content
        val size = commands.size
        var startInput: Boolean? = null
        var showKeyboard: Boolean? = null
        for (i in 0 until size) {
            val command = content[i] as InputCommand
            // Ordinals 0 and 1 set startInput and make showKeyboard follow it; any ordinal above 3
            // throws NoWhenBranchMatchedException.
            startInput = when (command.ordinal) {
                0 -> true
                1 -> false
                2, 3 -> {
                    // Ordinals 2 and 3 change showKeyboard only while startInput is not false, to
                    // true only for ShowKeyboard; continue skips the line that copies startInput.
                    if (startInput != false) showKeyboard = command == InputCommand.ShowKeyboard
                    continue
                }

                else -> throw NoWhenBranchMatchedException()
            }
            showKeyboard = startInput
        }
        // The queue is cleared before acting, so a command queued during the calls below waits for
        // the next pass.
        commands.clear()
        // When starting input, the restart comes before the show, so the keyboard attaches to
        // fresh input.
        if (startInput == true) {
            ((manager.lazyManager as Lazy<*>).value as InputMethodManager).restartInput(manager.view as View)
        }
        if (showKeyboard != null) {
            if (showKeyboard) {
                ((manager.keyboardHolder as KeyboardHolder).controller as KeyboardController).show()
            } else {
                ((manager.keyboardHolder as KeyboardHolder).controller as KeyboardController).hide()
            }
        }
        // When stopping input, the restart comes after the hide.
        if (startInput == false) {
            ((manager.lazyManager as Lazy<*>).value as InputMethodManager).restartInput(manager.view as View)
        }
    }
}
