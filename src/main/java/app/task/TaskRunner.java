/*
 * Packs many unrelated small jobs into one Runnable: the constructor captures an integer selector
 * and two untyped objects, and run() switches on the selector, casts the objects to the types that
 * branch expects, and performs one job. The jobs include buffering replay events to files,
 * registering media-controller callbacks, persisting scope values, uploading envelopes to
 * spotlight, measuring device storage, detecting the network type and swapping render surfaces.
 * Instances share no state. Each branch touches only its target, its argument and whatever objects
 * or statics it reaches through them. Callers must pair the selector with objects of the matching
 * types, or the casts throw ClassCastException.
 */
package app.task;

import app.callbacks.TaskCallback;
import app.callbacks.LazyHolder;
import app.callbacks.TaskQueue;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.Window;
import android.webkit.WebView;

import androidx.tracing.perfetto.PerfettoTask;

import audio.AudioHolder;

import buffers.ReplayBuffer;

import chunks.ReplayChunk;

import closeables.CloseUtils;

import com.google.android.gms.internal.measurement.Envelope;
import com.microsoft.clarity.internal.ClarityTask;
import com.microsoft.clarity.web.WebViewBridge;
import com.posthog.PostHogEvent;

import common.AudioSetup;
import common.CacheKeys;
import common.EventConsumer;
import common.NetworkTypeMonitor;
import common.TelephonyListener;
import common.UpdateTask;
import common.WorkerHandler;

import telemetry.ReplayConfig;

import datastore.SyncJob;

import files.FileUtils;

import fonts.FontHolder;

import kotlin.Function;

import futures.AbstractFuture;
import futures.CancelledFuture;
import futures.RunnableFuture;
import futures.SettableFuture;

import ids.IdGenerator;

import io.sentry.ISentryExecutorService;
import io.sentry.ISentryLifecycleToken;
import io.sentry.Scopes;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.DeviceInfoUtil;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.android.core.internal.util.FrameMetricsListener;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.core.internal.util.WindowFrameMetricsManager;
import io.sentry.android.replay.capture.BaseCaptureStrategy;
import io.sentry.android.replay.capture.CaptureStrategy;
import io.sentry.android.replay.util.NamedRunnable;
import io.sentry.android.replay.util.ReplayExecutor;
import io.sentry.cache.CacheUtils;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.protocol.Device;
import io.sentry.protocol.SentryId;
import io.sentry.util.Platform;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.zip.GZIPOutputStream;

import mediacompat.CallbackAdapter;
import app.dispatch2.CallbackRegistry;
import mediacompat.ControllerConnector;

import mediasession.CallbackEntry;
import mediasession.ControllerCallback;
import mediasession.MediaControllerStub;
import mediasession.MediaSession2;
import mediasession.SessionHolder;
import mediasession.Wrapper;

import analytics.ClientRequest;
import analytics.ClientSession;

import logging.LogHelper;

import playback.EventSink;
import playback.Item;

import player.PlayerLock;
import player.PlayerSession;
import player.PlayerState;
import player.StateChangeEvent;

import priority.TaskPriority;

import receivers.ConnectivityReceiver;

import recorder.StateRecorder;

import recording.RecorderBinding;

import replay.EventTypeToken;
import replay.ReplayEventQueue;
import replay.ReplayRecorder;

import replaygate.ReplayDispatcher;

import scheduling.ScheduledTask;
import scheduling.Scheduler;

import serialization.EventWriter;

import session.SessionState;

import signals.CompletionSignal;

import state.ObservableValue;

import streams.StreamFactory;

import surfaces.SurfaceHolder;

import text.TextCharsets;

/**
 * All three fields are final, so an instance always runs the same job with the same pair of
 * objects, and running one instance twice repeats that job's side effects.
 */
public final class TaskRunner implements Runnable {

    /** Selects which task {@link #run()} performs. */
    public final int taskType;

    /**
     * The receiver of the job, cast by each branch to a different type; for example, FontHolder
     * under selector 0 and ReplayEventQueue under 26 and 28.
     */
    public final Object target;

    /**
     * The job's input, cast per branch; it may be a value (Typeface, SessionState, SentryId), a
     * collaborator (ReplayExecutor, SentryOptions) or a synchronisation aid (CountDownLatch).
     */
    public final Object argument;

    /**
     * Nothing is validated here; a type mismatch between taskType and the two objects only shows
     * up as a ClassCastException when run() executes.
     */
    public TaskRunner(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs for selector 28. When the queue's delegate is missing or inactive, the event is either
     * parked in queue.pending or dropped. Otherwise it is serialised to its own file in the buffer
     * directory, and the delegate is asked to dispatch.
     */
    private final void bufferReplayEvent() {
        ReplayEventQueue queue = (ReplayEventQueue) this.target;
        PostHogEvent event = (PostHogEvent) this.argument;
        ReplayDispatcher delegate = queue.delegate;
        // The write path is taken only when a delegate exists and reports itself active; every
        // other case is settled inside this block without touching disk.
        if (delegate == null || !delegate.isActive()) {
            boolean running = false;
            ReplayDispatcher current = queue.delegate;
            // running becomes true only for an existing but inactive delegate whose recorder is
            // not paused. A null delegate or a paused recorder leaves it false.
            if (current != null && !((ReplayRecorder) current.target).paused) {
                running = true;
            }
            // In the running case the event is neither queued nor written; the method simply
            // returns.
            if (running) {
                return;
            }
            // Reached with a null delegate or a paused recorder; the event waits in pending
            // instead of being written.
            queue.pending.add(event);
            return;
        }
        ReplayBuffer buffer = queue.buffer;
        // getClass() here only forces a NullPointerException if the buffer is null, before any
        // file is created.
        buffer.getClass();
        try {
            // Each event gets a fresh file named by a generated id plus ".event", so events never
            // overwrite one another as long as the ids differ.
            String fileName = IdGenerator.generate() + ".event";
            File file = new File((File) buffer.dir, fileName);
            ((ReplayConfig) buffer.config).getClass();
            // The stream is obtained through StreamFactory.openSafely rather than used raw; every
            // later write goes through the returned stream.
            FileOutputStream stream = StreamFactory.openSafely(new FileOutputStream(file), file);
            try {
                EventWriter eventWriter = ((ReplayConfig) buffer.config).newWriter();
                Charset charset = TextCharsets.DEFAULT;
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(stream, charset);
                // An 8192-character buffer sits over the charset writer, so the explicit flush
                // below is what pushes the serialised text into the file stream before it is
                // closed.
                Writer bufferedWriter = new BufferedWriter(outputStreamWriter, 8192);
                eventWriter.serializer.write(event, new EventTypeToken().type, bufferedWriter);
                bufferedWriter.flush();
            } catch (Throwable e) {
                // On a serialisation failure the stream is closed with the original error
                // attached, and the error is rethrown to the outer catch so the file name is never
                // recorded.
                CloseUtils.closeFinally(stream, e);
                throw e;
            }
            // The file name is appended to buffer.files only after close succeeds, and under
            // buffer.lock, so readers of that list see only completed files.
            stream.close();
            synchronized (buffer.lock) {
                ((ArrayList) buffer.files).add(fileName);
            }
        } catch (Throwable e) {
            ((ReplayConfig) buffer.config).logger.log("Could not write replay buffer file: " + e);
        }
        // This log line and the dispatch below run even if the write failed and was logged, so the
        // reported depth reflects whatever the buffer actually holds.
        queue.config.logger.log("Buffered replay event '" + event.getEvent() + "'. Buffer depth: " + queue.buffer.depth());
        ReplayDispatcher current = queue.delegate;
        if (current != null) {
            // The delegate is read again instead of reusing the earlier local, and the dispatch is
            // skipped if it has become null.
            current.dispatchIfReady(queue);
        }
    }

    /**
     * Runs for selector 7. It asks the current client session for a request about the item now
     * playing and sends it with code 1020, routing the outcome to a CallbackAdapter built from the
     * request and the lock.
     */
    private final void sendRequest() {
        Wrapper wrapper = (Wrapper) this.target;
        PlayerLock playerLock = (PlayerLock) this.argument;
        // The empty synchronized block acquires and at once releases playerLock's monitor, so this
        // thread waits until any other holder of that monitor has left it before the request is
        // built.
        synchronized (playerLock) {
        }
        PlayerSession playerSession = (PlayerSession) wrapper.second;
        String cacheKey = CacheKeys.KEY;
        ClientSession session = playerSession.state.session;
        // session.queue.playing is cast to Item with no null check; whatever it holds at this
        // moment is what the request is built for.
        ClientRequest request = session.createRequest((Item) session.queue.playing);
        session.send(request, 1020, new CallbackAdapter(request, playerLock));
    }

    @Override
    public final void run() {
        // Selectors 0 to 28 are handled explicitly, and every other value, negative ones included,
        // falls to the default branch that registers a media-controller callback.
        switch (this.taskType) {
            case 0:
                ((FontHolder) this.target).applyTypeface((Typeface) this.argument);
                return;
            case 1: {
                TaskCallback taskCallback = (TaskCallback) this.target;
                CompletionCallback completionCallback = (CompletionCallback) this.argument;
                try {
                    // Any Exception thrown by produce() goes to onFailure. If onSuccess itself
                    // throws an Exception, onFailure is called as well, because both calls sit in
                    // the same try.
                    completionCallback.onSuccess(taskCallback.produce());
                } catch (Exception e) {
                    completionCallback.onFailure(e);
                }
                return;
            }
            case 2:
                ((EventConsumer) this.target).accept(this.argument);
                return;
            case 3:
                ((EventSink) this.target).consume((ReplayChunk) this.argument);
                return;
            case 4: {
                SyncJob job = (SyncJob) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                LazyHolder holder = job.holder;
                TaskPriority priority = TaskPriority.HIGHEST;
                ScheduledTask task = ((ScheduledTask) holder.task).withPriority(priority);
                // The task is re-prioritised to HIGHEST before it is enqueued with argument 1. The
                // latch is counted down right after enqueueing, so a waiting thread resumes once
                // the task is queued, not once it has run.
                Scheduler.instance().dispatcher.enqueue(task, 1);
                latch.countDown();
                return;
            }
            case 5: {
                RecorderBinding binding = (RecorderBinding) this.target;
                SessionState sessionState = (SessionState) this.argument;
                ((StateRecorder) binding.recorder).stateTracker.onStateChanged(sessionState);
                return;
            }
            case 6: {
                Wrapper wrapper = (Wrapper) this.target;
                SessionState sessionState = (SessionState) this.argument;
                PlayerSession playerSession = (PlayerSession) wrapper.second;
                String cacheKey = CacheKeys.KEY;
                PlayerState playerState = playerSession.state;
                // pendingState is stored before the event is sent, so a handler that processes
                // event 25 can already read the new state from playerState.
                playerState.pendingState = sessionState;
                playerState.handler.sendEvent(25, new StateChangeEvent(sessionState));
                return;
            }
            case 7:
                sendRequest();
                return;
            case 8: {
                Scopes scopes = (Scopes) this.target;
                ((ISentryExecutorService) this.argument).close(scopes.getOptions().getShutdownTimeoutMillis());
                return;
            }
            case 9: {
                SpotlightIntegration integration = (SpotlightIntegration) this.target;
                Envelope envelope = (Envelope) this.argument;
                HttpURLConnection connection;
                try {
                    SentryOptions options = integration.options;
                    // A missing options object is turned into an IllegalArgumentException, which
                    // the catch below logs and treats like any other connection failure by ending
                    // the task.
                    if (options == null) {
                        throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                    }
                    // A configured spotlight URL is used when present; otherwise a fixed default
                    // stream address is chosen according to Platform.isAndroid.
                    connection = SpotlightIntegration.createConnection(options.getSpotlightConnectionUrl() != null
                            ? integration.options.getSpotlightConnectionUrl()
                            : Platform.isAndroid ? "http://10.0.2.2:8969/stream"
                            : "http://localhost:8969/stream");
                } catch (Exception e) {
                    integration.logger.log(SentryLevel.ERROR,
                            "An exception occurred while creating the connection to spotlight.", e);
                    return;
                }
                Throwable sendFailure = null;
                try {
                    OutputStream outputStream = connection.getOutputStream();
                    // The envelope is gzip-compressed as it is serialised. Closing the
                    // GZIPOutputStream writes the compressed trailer and also closes the wrapped
                    // stream, which is closed again below.
                    try (OutputStream stream = new GZIPOutputStream(outputStream)) {
                        integration.options.getSerializer().serialize(envelope, stream);
                    } catch (Throwable e) {
                        // If serialisation fails, the raw output stream is closed too. Any failure
                        // from that close is attached as suppressed to the original error, which
                        // is then rethrown.
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable suppressed) {
                                e.addSuppressed(suppressed);
                            }
                        }
                        throw e;
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Throwable e) {
                    // A send failure is remembered rather than thrown, so the response code is
                    // still read and logged afterwards.
                    sendFailure = e;
                }
                try {
                    if (sendFailure != null) {
                        try {
                            integration.logger.log(SentryLevel.ERROR,
                                    "An exception occurred while submitting the envelope to the Sentry server.",
                                    sendFailure);
                        } catch (Throwable e) {
                            int responseCode = connection.getResponseCode();
                            integration.logger.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
                            SpotlightIntegration.closeAndDisconnect(connection);
                            throw e;
                        }
                    }
                    // The response code is read whether or not the send failed. An exception while
                    // reading it is logged by the catch below and ends the task at that point.
                    int responseCode = connection.getResponseCode();
                    integration.logger.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
                } catch (Exception e) {
                    integration.logger.log(SentryLevel.ERROR,
                            "An exception occurred while creating the connection to spotlight.", e);
                    return;
                }
                try {
                    // The connection is closed and disconnected only on the path where the
                    // response code was read successfully; a failure here is logged and not
                    // rethrown.
                    SpotlightIntegration.closeAndDisconnect(connection);
                } catch (Exception e) {
                    integration.logger.log(SentryLevel.ERROR,
                            "An exception occurred while creating the connection to spotlight.", e);
                }
                return;
            }
            case 10: {
                AnrIntegration anrIntegration = (AnrIntegration) this.target;
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) this.argument;
                // startLock is held for the whole start-up, so the isClosed check and
                // startAnrWatchdog cannot interleave with another holder of that lock.
                ISentryLifecycleToken token = anrIntegration.startLock.acquire();
                try {
                    // A closed integration never starts the watchdog, even if this task was queued
                    // before the close.
                    if (!anrIntegration.isClosed) {
                        anrIntegration.startAnrWatchdog(sentryAndroidOptions);
                    }
                } catch (Throwable e) {
                    try {
                        // The token is released on both the failure path and the normal path
                        // below; a failure while releasing it on the failure path is added as
                        // suppressed to the original error.
                        token.close();
                    } catch (Throwable closeFailure) {
                        e.addSuppressed(closeFailure);
                    }
                    throw e;
                }
                token.close();
                return;
            }
            case 11: {
                DeviceInfoUtil deviceInfo = (DeviceInfoUtil) this.target;
                Device device = (Device) this.argument;
                SentryOptions options = deviceInfo.options;
                Context context = deviceInfo.context;
                // The first measurements use the primary external files directory; when
                // getExternalFilesDir returns null, storageSize and freeStorage are left as they
                // were.
                File externalFilesDir = context.getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    StatFs internalStat = new StatFs(externalFilesDir.getPath());
                    Long totalInternal;
                    try {
                        long blockSizeLong = internalStat.getBlockSizeLong();
                        // Bytes are blocks times block size; for example, 1,000,000 blocks of 4096
                        // bytes give 4,096,000,000. Each figure has its own try, so one failing
                        // only nulls that field.
                        totalInternal = internalStat.getBlockCountLong() * blockSizeLong;
                    } catch (Throwable e) {
                        options.getLogger().log(SentryLevel.ERROR, "Error getting total internal storage amount.", e);
                        totalInternal = null;
                    }
                    device.storageSize = totalInternal;
                    Long freeInternal;
                    try {
                        long blockSizeLong = internalStat.getBlockSizeLong();
                        freeInternal = internalStat.getAvailableBlocksLong() * blockSizeLong;
                    } catch (Throwable e) {
                        options.getLogger().log(SentryLevel.ERROR, "Error getting unused internal storage amount.", e);
                        freeInternal = null;
                    }
                    device.freeStorage = freeInternal;
                }
                StatFs externalStat;
                try {
                    File[] externalFilesDirs = context.getExternalFilesDirs(null);
                    File externalStorage = null;
                    if (externalFilesDirs != null) {
                        String absolutePath = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
                        // the first directory outside the primary external files directory
                        for (File file : externalFilesDirs) {
                            // A null, empty or unknown primary path makes the first non-null entry
                            // qualify. For entries [primary, card], the primary contains its own
                            // path and is skipped, so card is chosen.
                            if (file != null && (absolutePath == null || absolutePath.isEmpty()
                                    || !file.getAbsolutePath().contains(absolutePath))) {
                                externalStorage = file;
                                break;
                            }
                        }
                    } else {
                        options.getLogger().log(SentryLevel.INFO, "Not possible to read getExternalFilesDirs");
                    }
                    if (externalStorage != null) {
                        externalStat = new StatFs(externalStorage.getPath());
                    } else {
                        // No qualifying directory means externalStat stays null, and
                        // externalStorageSize and externalFreeStorage are not written at all.
                        externalStat = null;
                    }
                } catch (Throwable e) {
                    // Any failure while listing or opening the external directories is logged at
                    // INFO only, and the external fields are left untouched.
                    options.getLogger().log(SentryLevel.INFO, "Not possible to read external files directory");
                    externalStat = null;
                }
                if (externalStat != null) {
                    Long totalExternal;
                    try {
                        long blockSizeLong = externalStat.getBlockSizeLong();
                        totalExternal = externalStat.getBlockCountLong() * blockSizeLong;
                    } catch (Throwable e) {
                        options.getLogger().log(SentryLevel.ERROR, "Error getting total external storage amount.", e);
                        totalExternal = null;
                    }
                    device.externalStorageSize = totalExternal;
                    Long freeExternal = null;
                    try {
                        long blockSizeLong = externalStat.getBlockSizeLong();
                        // The free figure uses available blocks, not free blocks, times block
                        // size; if the computation fails, the field is set to null.
                        freeExternal = externalStat.getAvailableBlocksLong() * blockSizeLong;
                    } catch (Throwable e) {
                        options.getLogger().log(SentryLevel.ERROR, "Error getting unused external storage amount.", e);
                    }
                    device.externalFreeStorage = freeExternal;
                }
                return;
            }
            case 12: {
                SentryFrameMetricsCollector collector = (SentryFrameMetricsCollector) this.target;
                Window window = (Window) this.argument;
                try {
                    // The listener is detached only when the window was actually tracked; remove()
                    // returning false makes the call a no-op for windows never added.
                    if (collector.trackedWindows.remove(window)) {
                        WindowFrameMetricsManager manager = collector.windowFrameMetricsManager;
                        FrameMetricsListener listener = collector.frameMetricsAvailableListener;
                        // getClass() forces a NullPointerException if the manager is missing,
                        // which the catch below logs like any other removal failure.
                        manager.getClass();
                        if (listener != null) {
                            window.removeOnFrameMetricsAvailableListener(listener);
                        }
                    }
                } catch (Throwable e) {
                    collector.logger.log(SentryLevel.ERROR, "Failed to remove frameMetricsAvailableListener", e);
                }
                return;
            }
            case 13: {
                File directory = (File) this.target;
                CaptureStrategy strategy = (BaseCaptureStrategy) this.argument;
                // The segment counter is reset to -1 only after the directory deletion call
                // returns, so a throwing deletion leaves the current segment unchanged.
                FileUtils.deleteRecursively(directory);
                strategy.setCurrentSegment(-1);
                return;
            }
            case 14: {
                TaskQueue taskQueue = (TaskQueue) this.target;
                SentryOptions options = (SentryOptions) this.argument;
                try {
                    // Any failure is logged and swallowed, so the thread running this task
                    // continues after a failed finalisation.
                    taskQueue.run();
                } catch (Throwable e) {
                    options.getLogger().log(SentryLevel.ERROR,
                            "Failed to execute task ReplayIntegration.finalize_previous_replay", e);
                }
                return;
            }
            case 15: {
                Runnable runnable = (Runnable) this.target;
                ReplayExecutor replayExecutor = (ReplayExecutor) this.argument;
                try {
                    runnable.run();
                } catch (Throwable e) {
                    StringBuilder message = new StringBuilder("Failed to execute task ");
                    // Only NamedRunnable instances contribute a name; for any other runnable the
                    // message ends right after "Failed to execute task ".
                    message.append(runnable instanceof NamedRunnable ? ((NamedRunnable) runnable).taskName : "");
                    replayExecutor.options.getLogger().log(SentryLevel.ERROR, message.toString(), e);
                }
                return;
            }
            case 16: {
                PersistingScopeObserver observer = (PersistingScopeObserver) this.target;
                String transaction = (String) this.argument;
                // A null transaction deletes the cached transaction.json instead of storing a null
                // value.
                if (transaction == null) {
                    observer.delete("transaction.json");
                } else {
                    CacheUtils.store(observer.options, transaction, ".scope-cache", "transaction.json");
                }
                return;
            }
            case 17: {
                PersistingScopeObserver observer = (PersistingScopeObserver) this.target;
                SentryId replayId = (SentryId) this.argument;
                // The replay id is stored under the same ".scope-cache" directory as the
                // transaction, in replay.json.
                CacheUtils.store(observer.options, replayId, ".scope-cache", "replay.json");
                return;
            }
            case 18: {
                SurfaceHolder surfaceHolder = (SurfaceHolder) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                SurfaceTexture previousTexture = surfaceHolder.texture;
                Surface previousSurface = surfaceHolder.surface;
                Surface surface = new Surface(surfaceTexture);
                // The new texture and surface are installed before any listener is told, so
                // listeners that read the holder during setSurface see the new pair.
                surfaceHolder.texture = surfaceTexture;
                surfaceHolder.surface = surface;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during this loop do not disturb it.
                for (PlayerSession playerSession : (CopyOnWriteArrayList<PlayerSession>) surfaceHolder.listeners) {
                    playerSession.state.setSurface(surface);
                }
                // The previous texture and surface are released only after every listener has
                // switched to the new surface.
                if (previousTexture != null) {
                    previousTexture.release();
                }
                if (previousSurface != null) {
                    previousSurface.release();
                }
                return;
            }
            case 19: {
                Context context = (Context) this.target;
                AudioSetup audioSetup = (AudioSetup) this.argument;
                // The AudioManager is stored in the static holder before notifyReady, so code
                // woken by that notification finds it already set.
                AudioHolder.manager = (AudioManager) context.getSystemService("audio");
                audioSetup.notifyReady();
                return;
            }
            case 20:
                ClarityTask.execute((ClarityTask) this.target, (CompletionSignal) this.argument);
                return;
            case 21:
                WebViewBridge.attach((WebView) this.target, (WebViewBridge) this.argument);
                return;
            case 22: {
                ObservableValue observable = (ObservableValue) this.target;
                // The function receives the current value, and its result is written back before
                // anything is posted; the field changes even if no update is delivered.
                Object updated = observable.value = ((Function) this.argument).apply(observable.value);
                UpdateTask update = new UpdateTask(observable, updated, 1);
                WorkerHandler workerHandler = (WorkerHandler) observable.worker;
                // The update is posted only while the worker's looper thread is alive; after that
                // thread ends, the new value is stored but no UpdateTask is sent.
                if (workerHandler.handler.getLooper().getThread().isAlive()) {
                    workerHandler.post(update);
                }
                return;
            }
            case 23: {
                NetworkTypeMonitor monitor = (NetworkTypeMonitor) this.target;
                Context context = (Context) this.argument;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Each run registers a new receiver for connectivity changes, with selector 1 and
                // the monitor as its owner, on the given context.
                context.registerReceiver(new ConnectivityReceiver(1, monitor), filter);
                return;
            }
            case 24: {
                ConnectivityReceiver receiver = (ConnectivityReceiver) this.target;
                Context context = (Context) this.argument;
                NetworkTypeMonitor monitor = (NetworkTypeMonitor) receiver.owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // maps the active network to a network type code; 0 when it cannot be read
                int networkType = 0;
                detect: {
                    if (connectivityManager != null) {
                        NetworkInfo networkInfo;
                        try {
                            networkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            // A SecurityException while reading the active network leaves
                            // networkType at 0 and skips straight to storing it.
                            break detect;
                        }
                        if (networkInfo != null && networkInfo.isConnected()) {
                            int type = networkInfo.getType();
                            if (type == 0 || type == 4 || type == 5) {
                                switch (networkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        // Subtype 20 sets 9 only on API 29 and above; on older
                                        // versions networkType keeps its starting value of 0.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            networkType = 9;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            } else if (type == 1) {
                                networkType = 2;
                            } else if (type != 6) {
                                // Types other than 0, 1, 4, 5 and 6 end here, with 9 mapping to 7
                                // and all remaining types to 8.
                                networkType = type != 9 ? 8 : 7;
                            } else {
                                networkType = 5;
                            }
                        } else {
                            networkType = 1;
                        }
                    }
                }
                // On API 31 and above, the value 5 is not stored directly. A TelephonyListener for
                // the monitor is registered on the monitor's executor and then unregistered, and
                // setNetworkType is called here only if that registration throws.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        telephonyManager.getClass();
                        TelephonyListener telephonyListener = new TelephonyListener(monitor);
                        telephonyManager.registerTelephonyCallback(monitor.executor, telephonyListener);
                        telephonyManager.unregisterTelephonyCallback(telephonyListener);
                    } catch (RuntimeException e) {
                        monitor.setNetworkType(5);
                    }
                } else {
                    monitor.setNetworkType(networkType);
                }
                return;
            }
            case 25: {
                AbstractFuture abstractFuture = (SettableFuture) this.target;
                Future future = (RunnableFuture) this.argument;
                // The running future is cancelled without interruption, and only when the settable
                // future's state is a CancelledFuture; otherwise nothing happens.
                if (abstractFuture.state instanceof CancelledFuture) {
                    future.cancel(false);
                }
                return;
            }
            case 26: {
                ReplayEventQueue queue = (ReplayEventQueue) this.target;
                ReplayRecorder recorder = (ReplayRecorder) this.argument;
                try {
                    queue.migrateBufferToQueue();
                } catch (Throwable e) {
                    // A migration failure is logged through the recorder's logger and not
                    // rethrown.
                    LogHelper.logFailure("Session Replay migrateBufferToQueue failed: ", e, '.', recorder.config.logger);
                }
                return;
            }
            case 27: {
                PerfettoTask perfettoTask = (PerfettoTask) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                try {
                    perfettoTask.run();
                } finally {
                    // The countDown sits in finally, so a waiting thread is released even when the
                    // task throws; the exception still propagates from run().
                    latch.countDown();
                }
                return;
            }
            case 28:
                bufferReplayEvent();
                return;
            default: {
                ControllerConnector connector = (ControllerConnector) this.target;
                CallbackEntry callbackEntry = (CallbackEntry) this.argument;
                // A new Wrapper is stored on the connector before the duplicate check, so it is
                // replaced even when registration is refused.
                Wrapper wrapper = new Wrapper(connector.holder, callbackEntry);
                connector.wrapper = wrapper;
                CallbackRegistry callbackRegistry = connector.callbackRegistry;
                Handler handler = connector.handlerHolder.handler;
                // The second element is treated as a Set of registries; add returning false means
                // this registry is already present, so nothing further is registered.
                if (!((Set) wrapper.second).add(callbackRegistry)) {
                    SentryLogcatAdapter.w("MediaControllerCompat", "the callback has already been registered");
                    return;
                }
                if (handler == null) {
                    // The no-argument Handler binds to the calling thread's Looper, so this
                    // fallback relies on run() executing on a thread that has one.
                    handler = new Handler();
                }
                callbackRegistry.setHandler(handler);
                SessionHolder sessionHolder = (SessionHolder) wrapper.first;
                MediaController controller = sessionHolder.controller;
                ControllerCallback adapter = callbackRegistry.adapter;
                adapter.getClass();
                // The platform controller callback is registered before the session lock is taken,
                // so it is in place whether or not a session is available yet.
                controller.registerCallback(adapter, handler);
                synchronized (sessionHolder.lock) {
                    MediaSession2 mediaSession2 = sessionHolder.sessionSupplier.get();
                    // With a session present, a stub is created, mapped to the registry,
                    // registered, and followed by event 13. RemoteException or SecurityException
                    // is only logged, leaving the stub in the map.
                    if (mediaSession2 != null) {
                        MediaControllerStub mediaControllerStub = new MediaControllerStub(callbackRegistry);
                        sessionHolder.callbackMap.put(callbackRegistry, mediaControllerStub);
                        callbackRegistry.controllerStub = mediaControllerStub;
                        try {
                            mediaSession2.registerStub(mediaControllerStub);
                            callbackRegistry.dispatchEvent(13, null, null);
                        } catch (RemoteException | SecurityException e) {
                            SentryLogcatAdapter.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                        }
                    } else {
                        callbackRegistry.controllerStub = null;
                        // Without a session, the registry's stub is cleared and the registry waits
                        // in pendingCallbacks until something outside this method handles it.
                        sessionHolder.pendingCallbacks.add(callbackRegistry);
                    }
                }
                return;
            }
        }
    }
}
