/*
 * Runs one of thirteen unrelated jobs, chosen by kind, on four untyped slots that each branch
 * casts to the types it expects, so a caller must fill target, payload, state and extra to match
 * the kind it picks. The jobs are: answering tracing broadcasts, drawing a view for a screenshot,
 * finding Compose nodes to mask, queuing or forwarding session commands, completing session
 * bindings and controller connections, publishing a media queue once bitmaps load, resolving
 * values, scheduling transport events, and releasing an audio track. Results go back to waiting
 * threads through objects passed in the slots, such as latches, atomics, signals, futures and
 * callbacks. Any kind outside 0 to 11 falls through to the audio cleanup branch.
 */
package androidx.tracing.perfetto

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.view.View

import androidx.compose.ui.semantics.SemanticsNode

import audio.AudioSink
import audio.AudioTrackPool

import audioevents.AudioListener

import backendimpl.DecoratingBackend

import callbacks.ResultCallback

import compat.QueueItem
import compat.SessionCompatImpl

import composemask.ComposeMaskScanner
import composemask.MaskTags

import controllers.ConnectedControllers

import futures.SettableResult
import futures.ValueFuture

import futureutil.FutureResults

import io.sentry.ILogger
import io.sentry.SentryLevel

import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

import listutil.ListUtils

import mediacommon.MediaItemInfo

import mediautil.AppLog
import mediautil.ItemConsumer
import mediautil.Preconditions
import mediautil.Signal

import persistence.EventStore

import scheduling.EventScheduler

import semanticsnodes.SemanticsNodeFactory

import semanticstree.SemanticsCollector
import semanticstree.SemanticsKeys

import session.CallbackUtils
import session.ConnectionState
import session.ConnectionStateBinder
import session.ControllerCallback
import session.ControllerFuture
import session.ControllerInfo
import session.LegacySessionStub
import session.ListenerTask
import session.LocalControllerCallback
import session.MediaConversions
import session.PlayerTask
import session.QueueUpdateTask
import session.QueuedCommand
import session.RemoteControllerCallback
import session.ServiceCommandTask
import session.SessionBinding
import session.SessionConnector
import session.SessionHandle
import session.SessionImpl
import session.SessionRequest
import session.SessionResolver
import session.SessionStub

import tasks.IndexedTask

import tracingresponse.TracingResponse

import transportdata.EventData
import transportdata.ScheduledTask

import uiroot.TestableRoot

/** Runnable that performs one of several tasks, selected by [kind], on the given arguments. */
class PerfettoTask(
    val target: Any?,
    val payload: Any?,
    val state: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Drops its second argument and forwards the rest, so payload can only be a String here.
     */
    constructor(target: Any?, unused: Any?, payload: String?, state: Any?, extra: Any?, kind: Int) :
        this(
            target = target,
            payload = payload,
            state = state,
            extra = extra,
            kind = kind,
        )

    /**
     * Backs kind 3. Holding controllers.lock ties the check of the cancelled flag to the enqueue,
     * so code that sets the flag under the same lock finds either the command queued or the
     * skipped flag set, never neither.
     */
    private fun dispatchIfActive() {
        val controllers = target as ConnectedControllers
        val cancelled = payload as AtomicBoolean
        val command = state as QueuedCommand?
        val skipped = extra as AtomicBoolean
        synchronized(controllers.lock) {
            if (!cancelled.get()) {
                controllers.enqueue(command)
            } else {
                skipped.set(true)
            }
        }
    }

    /**
     * Each branch casts its slots without checking them first, so a slot of the wrong type throws
     * ClassCastException before any work is done.
     */
    override fun run() {
        when (kind) {
            0 -> { // Tracing broadcast
                val intent = target as Intent
                val path = payload as String?
                val context = state as Context
                // The pending result is finished in the finally block, so the broadcast completes
                // even when the action is unknown and the branch throws IllegalStateException.
                val pendingResult = extra as BroadcastReceiver.PendingResult
                TracingReceiver.b
                try {
                    val response: TracingResponse
                    when (intent.action) {
                        "androidx.tracing.perfetto.action.ENABLE_TRACING_COLD_START" -> {
                            val extras = intent.extras
                            // When the intent has no extras or no "persistent" key, parseBoolean
                            // receives null and returns false.
                            response = TracingReceiver.b(
                                context,
                                path,
                                java.lang.Boolean.parseBoolean(extras?.getString("persistent")),
                            )
                        }
                        "androidx.tracing.perfetto.action.ENABLE_TRACING" -> {
                            response = TracingReceiver.c(context, path)
                        }
                        "androidx.tracing.perfetto.action.DISABLE_TRACING_COLD_START" -> {
                            response = TracingReceiver.a(context)
                        }
                        else -> throw IllegalStateException()
                    }
                    // The exit code from the response becomes the broadcast result code, and no
                    // extras bundle is returned.
                    pendingResult.setResult(response.exitCode, TracingReceiver.d(response), null)
                } finally {
                    pendingResult.finish()
                }
            }
            1 -> { // Screenshot capture
                val view = target as View
                val canvas = payload as Canvas
                val logger = state as ILogger
                val latch = extra as CountDownLatch
                try {
                    // A failed draw is only logged, so the canvas may hold a partial image when
                    // the latch opens.
                    view.draw(canvas)
                } catch (e: Throwable) {
                    logger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", e)
                } finally {
                    // Counting down in finally releases the thread waiting on the latch whether
                    // the draw succeeded or threw.
                    latch.countDown()
                }
            }
            2 -> { // Compose mask widget scan
                val view = target as View
                val context = (payload as ComposeMaskScanner).context
                val found = state as Ref.BooleanRef
                val maskedBounds = extra as ArrayList<Any?>
                try {
                    // Only a TestableRoot with a non-null semantics owner is scanned; any other
                    // view is logged and found stays false.
                    val root = view as? TestableRoot
                    if (root != null) {
                        val semanticsOwner = root.semanticsOwner
                        if (semanticsOwner != null) {
                            // LinkedHashMap keeps the nodes in insertion order, so bounds are
                            // added in that order.
                            val nodesById = LinkedHashMap<Int, SemanticsNode>()
                            val rootNode = SemanticsNodeFactory.create(semanticsOwner.root, true)
                            if (!rootNode.c.i0) {
                                SemanticsCollector.collect(nodesById, rootNode)
                            }
                            for (node in ListUtils.toList(nodesById.values) as List<SemanticsNode>) {
                                val hasText = node.k().a.c(SemanticsKeys.TEXT)
                                val hasEditableText = node.k().a.c(SemanticsKeys.EDITABLE_TEXT)
                                val isPassword = node.k().a.c(SemanticsKeys.PASSWORD)
                                val isImage = node.k().a.c(SemanticsKeys.IMAGE)
                                val masked = ComposeMaskScanner.hasTag(node, MaskTags.MASK)
                                val maskConfig = context.maskConfig
                                // A node tagged UNMASK adds nothing, even when it is also tagged
                                // MASK or holds text or a password.
                                if (!ComposeMaskScanner.hasTag(node, MaskTags.UNMASK)) {
                                    // An explicit MASK tag masks the node whatever the mask
                                    // settings say.
                                    if (masked) {
                                        maskedBounds.add(ComposeMaskScanner.toRect(node.h()))
                                        continue
                                    }
                                    // Because && binds tighter than ||, a node is skipped as text
                                    // when it has no text at all, or when maskAllText is off and
                                    // it is not a password. For example, a password field with
                                    // editable text is masked even with maskAllText off, while
                                    // plain text with maskAllText off is not.
                                    if (!hasText && !hasEditableText || !maskConfig.maskAllText && !isPassword) {
                                        // A node that is not masked as text is still masked when
                                        // it is an image and maskAllImages is on.
                                        if (isImage && maskConfig.maskAllImages) {
                                            maskedBounds.add(ComposeMaskScanner.toRect(node.h()))
                                        }
                                        continue
                                    }
                                    maskedBounds.add(ComposeMaskScanner.toRect(node.h()))
                                }
                            }
                            // found is set only after the whole scan. If a node throws partway,
                            // found stays false while maskedBounds may already hold some bounds.
                            found.element = true
                            return
                        }
                    }
                    context.logger.log("View is not a RootForTest: " + view)
                } catch (e: Throwable) {
                    // Any failure during the scan is logged and never rethrown.
                    context.logger.log("Session Replay findMaskableComposeWidgets (main thread) failed: " + e)
                }
            }
            3 -> dispatchIfActive() // Queue command unless cancelled
            // Only hands a ServiceCommandTask to the connector's executor; the command runs later
            // on that executor.
            4 -> { // Run session command on the connector's executor
                val connector = target as SessionConnector
                val command = payload as String?
                val args = state as Bundle?
                val binding = extra as SessionBinding?
                connector.executor.execute(ServiceCommandTask(connector, binding, command, args))
            }
            5 -> { // Complete session binding
                val connector = target as SessionConnector
                val future = payload as ControllerFuture
                val request = state as SessionRequest
                val handle = extra as SessionHandle?
                try {
                    // With a zero timeout the future must already be done. An unfinished future
                    // throws TimeoutException, which is reported as a failed connection in the
                    // same way as cancellation, execution failure or interruption.
                    val binding = future.get(0L, TimeUnit.MILLISECONDS) as SessionBinding
                    // The service is told of the update before connect is called on the binding,
                    // and only when the connector says this handle needs it.
                    if (connector.shouldUpdate(handle)) {
                        request.service.onUpdate(request.session, false)
                    }
                    binding.connect(request)
                } catch (e: CancellationException) {
                    connector.listener.onConnectionFailed(handle)
                } catch (e: ExecutionException) {
                    connector.listener.onConnectionFailed(handle)
                } catch (e: InterruptedException) {
                    connector.listener.onConnectionFailed(handle)
                } catch (e: TimeoutException) {
                    connector.listener.onConnectionFailed(handle)
                }
            }
            6 -> { // Publish queue once all bitmaps are loaded
                val task = target as QueueUpdateTask
                val completedCount = payload as AtomicInteger
                val mediaItems = state as ArrayList<*>
                val bitmapFutures = extra as ArrayList<*>
                // Each finished bitmap load runs this branch once, and only the load that brings
                // the count to the number of items builds the queue. With three items, the third
                // call raises the count to 3 and publishes; the first two calls do nothing.
                if (completedCount.incrementAndGet() == mediaItems.size) {
                    val queueItems = ArrayList<QueueItem>()
                    for (i in 0 until bitmapFutures.size) {
                        // A null future, or one that was cancelled or failed, yields a null
                        // bitmap, so the item is still added without artwork.
                        val bitmapFuture = bitmapFutures[i] as ValueFuture<*>?
                        val bitmap: Bitmap? = if (bitmapFuture != null) {
                            try {
                                FutureResults.getDone(bitmapFuture) as Bitmap?
                            } catch (e: CancellationException) {
                                AppLog.error("MediaSessionLegacyStub", "Failed to get bitmap", e)
                                null
                            } catch (e: ExecutionException) {
                                AppLog.error("MediaSessionLegacyStub", "Failed to get bitmap", e)
                                null
                            }
                        } else {
                            null
                        }
                        val metadata = MediaConversions.toItemMetadata(mediaItems[i] as MediaItemInfo?, bitmap)
                        // The queue id is the item's position in the list, so the third item gets
                        // id 2.
                        val queueId = if (i == -1) -1L else i.toLong()
                        queueItems.add(QueueItem(null, metadata, queueId))
                    }
                    // Replaces the legacy session's whole queue with the rebuilt list in one call.
                    LegacySessionStub.setQueue((task.stub as LegacySessionStub).sessionCompat, queueItems)
                }
            }
            7 -> { // Resolve a value for a controller and signal
                val resolver = target as SessionResolver
                val result = payload as AtomicReference<Any?>
                val controller = state as ControllerInfo?
                val signal = extra as Signal
                // The value is stored before the signal opens, so a thread that wakes on the
                // signal reads the resolved value.
                result.set(resolver.impl.resolve(controller))
                signal.open()
            }
            8 -> { // Controller connection
                val stub = target as SessionStub
                val controller = payload as ControllerInfo
                val session = state as SessionImpl
                val callback = extra as ControllerCallback
                val connectedControllers = stub.connectedControllers
                // Stays false on every early return and when onConnected fails, which makes the
                // finally block notify the controller that it is disconnected.
                var connected = false
                try {
                    // Removing the controller from the pending set comes first, so it is removed
                    // even when the session is already released.
                    stub.pendingControllers.remove(controller)
                    if (session.isReleased()) {
                        return
                    }
                    val remoteCallback = controller.callback as RemoteControllerCallback
                    Preconditions.checkNotNull(remoteCallback)
                    val binder = remoteCallback.binderInterface.asBinder()
                    val result = session.onConnect(controller)
                    // A repeated connection request is only warned about; the controller is still
                    // added again with the new commands.
                    if (connectedControllers.isConnected(controller)) {
                        AppLog.warn(
                            "MediaSessionStub",
                            "Controller " + controller + " has sent connection request multiple times",
                        )
                    }
                    connectedControllers.add(binder, controller, result.sessionCommands, result.playerCommands)
                    val sequenceCounter = connectedControllers.getSequenceCounter(controller)
                    // A controller with no sequence counter after add is rejected, and the finally
                    // block reports it disconnected.
                    if (sequenceCounter == null) {
                        AppLog.warn("MediaSessionStub", "Ignoring connection request from unknown controller info")
                        return
                    }
                    val player = session.player
                    val playerSnapshot = session.playerSnapshot
                    val playerCommands = result.playerCommands
                    val preparedSnapshot = stub.preparePlayerSnapshot(playerSnapshot)
                    val platformToken =
                        (session.legacyStub.sessionCompat.impl as SessionCompatImpl).token.platformToken
                    // Layout and button preferences from the connect result win, and the session
                    // defaults are used only when the result gives null.
                    val connectionState = ConnectionState(
                        1008000300,
                        5,
                        stub,
                        session.sessionActivity,
                        result.customLayout ?: session.defaultCustomLayout,
                        result.buttonPreferences ?: session.defaultButtonPreferences,
                        session.commandButtons,
                        result.sessionCommands,
                        playerCommands,
                        player.getAvailableCommands(),
                        session.sessionToken.tokenImpl.extras,
                        session.sessionExtras,
                        preparedSnapshot,
                        platformToken,
                    )
                    // The session is checked again after the state is built, so a release that
                    // happens meanwhile still ends in the disconnect path rather than a connect.
                    if (session.isReleased()) {
                        return
                    }
                    try {
                        val sequence = sequenceCounter.next()
                        val bundle: Bundle
                        // A local callback gets the state object itself wrapped in a binder, while
                        // a remote one gets a bundle serialized for the controller's interface
                        // version.
                        if (callback is LocalControllerCallback) {
                            bundle = Bundle()
                            bundle.putBinder(ConnectionState.BINDER_KEY, ConnectionStateBinder(connectionState))
                        } else {
                            bundle = connectionState.toBundle(controller.interfaceVersion)
                        }
                        // A RemoteException from the callback is swallowed and leaves connected
                        // false, so the finally block sends a disconnect.
                        callback.onConnected(sequence, bundle)
                        connected = true
                    } catch (ignored: RemoteException) {
                    }
                    if (connected) {
                        if (!session.notificationControllerEnabled || !SessionImpl.isNotificationController(controller)) {
                            checkNotNull(session.callback)
                        }
                    }
                } finally {
                    if (!connected) {
                        CallbackUtils.notifyDisconnected(callback)
                    }
                }
            }
            9 -> { // Hand a value to a consumer unless the session is released
                val session = target as SessionImpl
                val future = payload as SettableResult<Any?>
                val consumer = state as ItemConsumer<Any?>
                val value = extra as ValueFuture<*>?
                if (session.isReleased()) {
                    // A released session completes the future with null without calling the
                    // consumer.
                    future.set(null)
                } else {
                    try {
                        consumer.accept(value)
                        future.set(null)
                    } catch (e: Throwable) {
                        // Anything the consumer throws fails the future instead of escaping the
                        // runnable.
                        future.setException(e)
                    }
                }
            }
            10 -> { // Run player task unless the session is released
                val session = target as SessionImpl
                val task = payload as PlayerTask
                val controller = state as ControllerInfo?
                val args = extra as List<*>?
                if (!session.isReleased()) {
                    // The task runs on the session's player only while the session is unreleased;
                    // otherwise it is dropped and nothing is reported.
                    task.run(session.player, controller, args)
                }
            }
            11 -> { // Schedule event
                val scheduler = target as EventScheduler
                val task = payload as ScheduledTask
                val backendName = task.backendName
                val callback = state as ResultCallback
                val event = extra as EventData?
                val logger = EventScheduler.LOGGER
                try {
                    val backend = scheduler.backends.get(backendName)
                    // An unregistered backend name is reported to the callback as an
                    // IllegalArgumentException, and nothing is persisted.
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback.onComplete(IllegalArgumentException(message))
                    } else {
                        // The event is decorated by its backend before being stored, and storing
                        // runs inside the store's critical section.
                        val decoratedEvent = (backend as DecoratingBackend).decorate(event)
                        val guard = scheduler.guard
                        val persistTask = IndexedTask(scheduler, task, decoratedEvent, 13)
                        (guard as EventStore).runCriticalSection(persistTask)
                        callback.onComplete(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    // Any exception from lookup, decoration or storing is logged and passed to the
                    // callback rather than rethrown.
                    callback.onComplete(e)
                }
            }
            else -> { // Audio track cleanup
                val audioTrack = target as AudioTrack
                val listener = payload as AudioListener?
                val handler = state as Handler
                val audioSink = extra as AudioSink?
                try {
                    // Flush runs before release so that pending data is dropped before the track's
                    // resources are freed.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The listener is notified only through a handler whose looper thread is still
                    // alive, so no work is posted to a thread that has ended.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(ListenerTask(20, listener, audioSink))
                    }
                    synchronized(AudioTrackPool.releaseLock) {
                        // The shared count of pending releases is decremented under the pool's
                        // lock, and the release that brings it to zero shuts down the shared
                        // executor and clears the field.
                        if (--AudioTrackPool.pendingReleaseCount == 0) {
                            AudioTrackPool.releaseExecutor.shutdown()
                            AudioTrackPool.releaseExecutor = null
                        }
                    }
                }
            }
        }
    }
}
