/*
 * Runs one of many deferred actions when posted to a thread or executor, with type choosing the
 * branch and target and argument holding that branch's two objects. The branches cover session
 * controller updates and key-event routing for a media session, custom-command results, controller
 * disconnects, and folding queued playback-info updates into player state. Other branches complete
 * futures from callables, forward media metrics events, finish a background job and preacquire DRM
 * sessions. Each branch casts target and argument to the types it expects. This means the creator
 * must pair the right objects with each type, or run fails with ClassCastException.
 */
package app.dispatch2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.LongSparseArray;

import androidx.media3.common.PlaybackException;
import androidx.media3.ui.PlayerView;

import app.analytics.EventAction;
import app.analytics.EventCollector;
import app.analytics.MetricsCollector;
import app.audio.AudioRenderer;
import app.audio.AudioTrackConfig;
import app.audio.DispatchRunnable;
import app.book.ParsedLog;
import app.collect.ItemList;
import app.common.AudioAttributes;
import app.common.Metadata;
import app.common.OutputDevice;
import app.common.Period;
import app.common.PlaybackParams;
import app.common.PositionInfo;
import app.common.SelectionParameters;
import app.common.Timeline;
import app.common.TrackFormat;
import app.common.Tracks;
import app.common.VideoSize;
import app.compat.ActionTarget;
import app.compat.SessionImpl;
import app.concurrent.PendingResult;
import app.concurrent.RunnableFuture;
import app.drm.SessionManager;
import app.drm.SessionReference;
import app.events.Dispatcher;
import app.holder.Holder;
import app.layout.SavedState;
import app.layout.StateRestorer;
import app.player.BookPlayerState;
import app.player.ComponentListener;
import app.player.PlaybackSnapshot;
import app.player.PlayerLock;
import app.player.PlaylistTimeline;
import app.player.SourceHolder;
import app.source.PeriodId;
import app.task.Completer;
import app.tasks.Operations;
import app.text.CueGroup;
import app.update.PlaybackInfoUpdate;
import app.util.Checks;
import app.util.DeviceInfo;
import app.util.Logs;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class RunnableDispatcher implements Runnable {
    /**
     * Selects a case from 0 to 21. Any other value runs the default branch, which treats target as
     * a SessionReference.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Fixes type 2, so run only executes the action. The callback reference is not stored.
     */
    public RunnableDispatcher(KeyEventRouter router, KeyEventCallbackRef ref, Runnable action) {
        this.type = 2;
        this.target = router;
        this.argument = action;
    }

    public RunnableDispatcher(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only case 0 uses this flag.
        boolean offThread = false;
        switch (this.type) {
            case 0:
                TaskQueue queue = (TaskQueue) this.target;
                ItemList items = (ItemList) ((Holder) this.argument).value;
                SessionController controller = queue.controller;
                controller.getClass();
                // Case 0 must run on the controller's application looper, because checkState
                // throws when it runs anywhere else.
                if (Looper.myLooper() != controller.applicationHandler.getLooper()) {
                    offThread = true;
                }
                Checks.checkState(!offThread);
                ControllerListener controllerListener = controller.listener;
                controllerListener.onUpdate(controller, items);
                // Events queued during onUpdate are flushed right after it, so listeners see them
                // in the same turn.
                controllerListener.flushEvents();
                break;
            case 1:
                ReciterRepository repo = (ReciterRepository) this.target;
                RepositoryListener callback = (RepositoryListener) this.argument;
                // A released repository does not notify its callback.
                if (!repo.released) {
                    callback.onLoaded(repo);
                }
                break;
            case 2:
                KeyEventRouter router = (KeyEventRouter) this.target;
                Runnable action = (Runnable) this.argument;
                router.getClass();
                action.run();
                break;
            case 3:
                KeyEventRouter router2 = (KeyEventRouter) this.target;
                PendingResult future = (PendingResult) this.argument;
                // The future receives a snapshot taken when this runs, not when it was posted.
                future.complete(router2.snapshot());
                break;
            case 4:
                KeyEventRouter router3 = (KeyEventRouter) this.target;
                Token token = (Token) this.argument;
                LegacyStub handler = router3.legacyStub;
                // The token and the new listener are installed before legacy connections are told
                // of the player change, so they observe the new player.
                router3.token = token;
                PlayerListenerImpl listener = new PlayerListenerImpl(router3, token);
                token.addListener(listener);
                router3.playerListener = listener;
                try {
                    handler.connections.notifyPlayerChanged(0, token);
                } catch (RemoteException e) {
                    // A failed notification is logged and setup continues, so the session is still
                    // activated and playerInfo rebuilt.
                    Logs.logError("MediaSessionImpl", "Exception in using media1 API", e);
                }
                ((SessionImpl) handler.sessionCompat.impl).session.setActive(true);
                Object defaultInfo = PlayerInfo.DEFAULT;
                PlaybackException playerError = token.getPlayerError();
                SessionError sessionError = token.getSessionError();
                PositionInfo oldPosition = token.getPositionInfo();
                PositionInfo newPosition = token.getPositionInfo();
                PlaybackParams parameters = token.getPlaybackParams();
                int repeatMode = token.getRepeatMode();
                boolean shuffleEnabled = token.getShuffleModeEnabled();
                VideoSize videoSize = token.getVideoSize();
                Timeline timeline = token.getTimeline();
                // Every field that needs an available command falls back to a neutral default when
                // the command is missing. For example, volume becomes 1.0 and device volume
                // becomes 0.
                Metadata playlistMetadata = token.isCommandAvailable(18) ? token.getPlaylistMetadata() : Metadata.EMPTY;
                float volume;
                if (token.isCommandAvailable(22)) {
                    token.checkThread();
                    BookPlayerState player = (BookPlayerState) token.player;
                    player.verifyApplicationThread();
                    volume = player.volume;
                } else {
                    volume = 1.0f;
                }
                AudioAttributes audioAttributes = token.isCommandAvailable(21) ? token.getAudioAttributes() : AudioAttributes.DEFAULT;
                CueGroup cues = token.isCommandAvailable(28) ? token.getCues() : CueGroup.EMPTY;
                OutputDevice outputDevice = token.getOutputDevice();
                int deviceVolume = token.isCommandAvailable(23) ? token.getDeviceVolume() : 0;
                boolean deviceMuted = token.isDeviceMuted();
                boolean playWhenReady = token.getPlayWhenReady();
                int suppressionReason = token.getPlaybackSuppressionReason();
                int playbackState = token.getPlaybackState();
                boolean playing = token.isPlaying();
                boolean loading = token.isLoading();
                Metadata mediaMetadata = token.getMediaMetadata();
                long seekBackMs = token.getSeekBackIncrement();
                long seekForwardMs = token.getSeekForwardIncrement();
                token.checkThread();
                BookPlayerState player2 = (BookPlayerState) token.player;
                player2.verifyApplicationThread();
                // The seek threshold is read straight from the player after the same thread checks
                // used for volume.
                long thresholdMs = player2.seekThresholdMs;
                Tracks tracks = token.isCommandAvailable(30) ? token.getCurrentTracks() : Tracks.EMPTY;
                SelectionParameters selectionParameters = token.getSelectionParameters();
                // The fresh PlayerInfo replaces the router's state, and the available commands are
                // copied afterwards.
                router3.playerInfo = new PlayerInfo(playerError, 0, sessionError, oldPosition, newPosition, 0, parameters,
                        repeatMode, shuffleEnabled, videoSize, timeline, 0, playlistMetadata, volume, audioAttributes, cues,
                        outputDevice, deviceVolume, deviceMuted, playWhenReady, 1, suppressionReason, playbackState, playing,
                        loading, mediaMetadata, seekBackMs, seekForwardMs, thresholdMs, tracks, selectionParameters);
                router3.setAvailableCommands(token.getAvailableCommands());
                break;
            case 5:
                Future runnableFuture = (RunnableFuture) this.target;
                ResultReceiver receiver = (ResultReceiver) this.argument;
                Outcome outcome;
                try {
                    // Blocks until the custom command finishes. A null outcome fails checkState's
                    // sibling check and is not caught here.
                    outcome = (Outcome) runnableFuture.get();
                    Checks.checkNotNull("SessionResult must not be null", outcome);
                } catch (CancellationException e5) {
                    Logs.logWarning("MediaSessionLegacyStub", "Custom command cancelled", e5);
                    // Cancellation is reported as result code 1 and any other failure as -1, so
                    // the receiver gets exactly one send on every caught path.
                    outcome = new Outcome(1);
                } catch (ExecutionException | InterruptedException e6) {
                    Logs.logWarning("MediaSessionLegacyStub", "Custom command failed", e6);
                    outcome = new Outcome(-1);
                }
                receiver.send(outcome.resultCode, outcome.extras);
                break;
            case 6:
                KeyEventRouter router4 = (KeyEventRouter) this.target;
                Intent intent = (Intent) this.argument;
                // When there is no default controller, a controller reference is built from the
                // intent's component package, or from the fixed service name when the intent has
                // no component.
                KeyEventCallbackRef routing = router4.getDefaultController();
                if (routing == null) {
                    ComponentName component = intent.getComponent();
                    String packageName = component != null ? component.getPackageName()
                            : "androidx.media3.session.MediaSessionService";
                    ActionTarget actionTarget = new ActionTarget(packageName, -1, -1);
                    Bundle bundle = Bundle.EMPTY;
                    routing = new KeyEventCallbackRef(actionTarget, 1008000300, 7, false, null, bundle);
                }
                if (!router4.handleMediaButtonIntent(routing, intent)) {
                    // An intent the router does not handle is only logged.
                    Logs.logNotice("MSessionService", "Ignored unrecognized media button intent.");
                }
                break;
            case 7:
                SessionStub owner = (SessionStub) this.target;
                IInterface callback2 = (ControllerCallback) this.argument;
                ParsedLog registry = owner.connectedControllers;
                IBinder binder = callback2.asBinder();
                // The controller is found by its binder. A binder with no match is ignored, so
                // repeated disconnects are harmless.
                KeyEventCallbackRef ref = registry.findByBinder(binder);
                if (ref != null) {
                    registry.disconnect(ref);
                }
                break;
            case 8:
                SessionStub owner2 = (SessionStub) this.target;
                KeyEventCallbackRef ref2 = (KeyEventCallbackRef) this.argument;
                ParsedLog registry2 = owner2.connectedControllers;
                registry2.release(ref2);
                break;
            case 9:
                Dispatcher dispatcher = (Dispatcher) this.target;
                Operations operations = (Operations) this.argument;
                // Reads and clears the dirty flag in one atomic step. The operations are always
                // applied, but listeners are notified only if the flag was set.
                boolean notify = dispatcher.dirty.getAndSet(false);
                dispatcher.apply(operations);
                if (notify) {
                    dispatcher.notifyChanged(operations);
                }
                break;
            case 10:
                StateRestorer.restore((SavedState) this.target, (LongSparseArray) this.argument);
                break;
            case 11:
                BookPlayerState state2 = (BookPlayerState) this.target;
                PlaybackInfoUpdate result = (PlaybackInfoUpdate) this.argument;
                // Acks are counted down across updates. With 2 pending, an update carrying 1 ack
                // leaves 1 and applies nothing, and the next update with 1 reaches 0 and is
                // applied.
                state2.pendingOperationAcks -= result.operationAcks;
                if (result.hasDiscontinuity) {
                    state2.pendingDiscontinuityReason = result.discontinuityReason;
                    // A discontinuity is kept across updates that do not yet bring the count to
                    // zero.
                    state2.pendingDiscontinuity = true;
                }
                if (state2.pendingOperationAcks == 0) {
                    Timeline newTimeline = ((PlaybackSnapshot) result.playbackInfo).timeline;
                    // When the timeline goes from non-empty to empty, the masking window resets to
                    // index -1 at position 0.
                    if (!state2.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        state2.maskingWindowIndex = -1;
                        state2.maskingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                        // Each child timeline is handed to the source holder at the same index, so
                        // the two counts must match.
                        Checks.checkState(timelines.size() == state2.sourceHolders.size());
                        for (int i5 = 0; i5 < timelines.size(); i5++) {
                            ((SourceHolder) state2.sourceHolders.get(i5)).timeline = (Timeline) timelines.get(i5);
                        }
                    }
                    // a pending discontinuity is only reported when the period or position actually changed
                    boolean changed = true;
                    // Stays at Long.MIN_VALUE + 1 unless a discontinuity that really changed
                    // something computes a position.
                    long contentPositionMs = -9223372036854775807L;
                    if (state2.pendingDiscontinuity) {
                        // Same period and a requested position equal to the current one means
                        // nothing moved.
                        if (((PlaybackSnapshot) result.playbackInfo).periodId.equals(state2.playbackInfo.periodId)
                                && ((PlaybackSnapshot) result.playbackInfo).requestedPositionUs == state2.playbackInfo.positionUs) {
                            changed = false;
                        }
                        if (changed) {
                            if (!newTimeline.isEmpty() && !((PlaybackSnapshot) result.playbackInfo).periodId.isAd()) {
                                PlaybackSnapshot current2 = (PlaybackSnapshot) result.playbackInfo;
                                PeriodId periodId = current2.periodId;
                                long currentContPositionMs = current2.requestedPositionUs;
                                Object wrapped = periodId.periodUid;
                                Period period = state2.period;
                                newTimeline.getPeriodByUid(wrapped, period);
                                // Adds the period's offset in its window. A requested 5,000,000
                                // with positionInWindowUs 2,000,000 gives 7,000,000.
                                contentPositionMs = currentContPositionMs + period.positionInWindowUs;
                            } else {
                                // An empty timeline or an ad period uses the requested position
                                // unchanged.
                                contentPositionMs = ((PlaybackSnapshot) result.playbackInfo).requestedPositionUs;
                            }
                        }
                    } else {
                        contentPositionMs = -9223372036854775807L;
                        changed = false;
                    }
                    // Cleared before the update, so a later update cannot report the same
                    // discontinuity again.
                    state2.pendingDiscontinuity = false;
                    state2.updatePlaybackInfo((PlaybackSnapshot) result.playbackInfo, 1, changed,
                            state2.pendingDiscontinuityReason, contentPositionMs, -1, false);
                }
                break;
            case 12:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.argument);
                break;
            case 13:
                Callable task = (Callable) this.target;
                Completer completer = (Completer) this.argument;
                try {
                    // A value or any Exception from the callable goes to the completer. Errors are
                    // not caught and propagate from run.
                    completer.set(task.call());
                } catch (Exception e7) {
                    completer.setException(e7);
                }
                break;
            case 14:
                MetricsCollector analytics = (MetricsCollector) this.target;
                TrackChangeEvent event = (TrackChangeEvent) this.argument;
                // Cases 14 to 18 pass the prepared event straight to the analytics session
                // unchanged.
                analytics.session.reportTrackChangeEvent(event);
                break;
            case 15:
                MetricsCollector analytics2 = (MetricsCollector) this.target;
                NetworkEvent event2 = (NetworkEvent) this.argument;
                analytics2.session.reportNetworkEvent(event2);
                break;
            case 16:
                MetricsCollector analytics3 = (MetricsCollector) this.target;
                PlaybackErrorEvent event3 = (PlaybackErrorEvent) this.argument;
                analytics3.session.reportPlaybackErrorEvent(event3);
                break;
            case 17:
                MetricsCollector analytics4 = (MetricsCollector) this.target;
                PlaybackMetrics metrics = (PlaybackMetrics) this.argument;
                analytics4.session.reportPlaybackMetrics(metrics);
                break;
            case 18:
                MetricsCollector analytics5 = (MetricsCollector) this.target;
                PlaybackStateEvent event4 = (PlaybackStateEvent) this.argument;
                analytics5.session.reportPlaybackStateEvent(event4);
                break;
            case 19:
                io.sentry.internal.debugmeta.c_2 wrapper = (io.sentry.internal.debugmeta.c_2) this.target;
                // takes and releases the lock once before reporting
                synchronized ((PlayerLock) this.argument) {
                }
                ComponentListener componentListener = (ComponentListener) wrapper.b;
                String deviceInfo = DeviceInfo.summary;
                EventCollector collector = componentListener.player.analyticsCollector;
                // The event time is built from the period currently being read.
                collector.sendEvent(collector.createEventTime((PeriodId) collector.periodTracker.readingPeriodId), 1013,
                        new EventAction(13));
                break;
            case 20:
                Completer completer2 = (Completer) this.target;
                AudioTrackConfig config = (AudioTrackConfig) this.argument;
                io.sentry.internal.debugmeta.c_2 wrapper2 = ((AudioRenderer) completer2.owner).eventDispatcher;
                Handler handler2 = (Handler) wrapper2.a;
                // With no handler the event is dropped. Otherwise it is posted so it runs on that
                // handler's thread.
                if (handler2 != null) {
                    handler2.post(new DispatchRunnable(wrapper2, config, 9));
                }
                break;
            case 21:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.argument;
                int schedulerValue = JobInfoSchedulerService.a;
                // Passing false to jobFinished marks the job done without asking for a reschedule.
                jobService.jobFinished(params, false);
                break;
            default:
                SessionReference selection = (SessionReference) this.target;
                TrackFormat format = (TrackFormat) this.argument;
                SessionManager manager = selection.manager;
                // Sessions are preacquired only while the manager is prepared and the selection is
                // not released. Otherwise the format is ignored.
                if (manager.prepareCount != 0 && !selection.released) {
                    Looper looper = manager.playbackLooper;
                    // getClass throws NullPointerException if the playback looper is null, before
                    // a session is acquired.
                    looper.getClass();
                    selection.session = manager.acquireSession(looper, selection.eventDispatcher, format, false);
                    // The selection is recorded so the manager can track each preacquired session.
                    manager.preacquiredSessions.add(selection);
                }
                break;
        }
    }
}
