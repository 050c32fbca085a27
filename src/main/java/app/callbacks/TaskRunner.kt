/*
 * Packs many deferred callbacks into one Runnable: a constructor stores an integer kind and three
 * untyped arguments, and run() switches on the kind, casts the arguments to the types that branch
 * needs and does the work. The branches cover intent handling, guarded execution with warning
 * logs, Sentry item conversion and replay masking, future completion and chaining, action modes,
 * view-tree listener removal, replay snapshots, dispatcher commands, key-event routing, logcat
 * forwarding into a PostHog replay session, HTTP callback delivery, playback queue updates,
 * surface sync, push subscription storage and error callbacks. Callers must pair each kind with
 * arguments of the matching types and order, because a mismatch only fails when run() casts them.
 */
package app.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.util.Pair
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.Window
import com.posthog.internal.replay.RRPluginEvent
import com.posthog.internal.replay.capture
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.screenshot.PixelCopyStrategy
import app.actionmode.ActionModeCallbackData
import app.actionmode.ActionModeCloser
import app.actionmode.ActionModeHost
import app.actionmode.WrappedActionModeCallback
import app.analytics.CompletionHandler
import app.analytics.Reporter
import app.analytics.StateMachine
import app.collections.ImmutableList
import app.collections.ResultHolder
import app.download.status.FutureUtils
import app.compat.SurfaceSyncFactory
import app.completion.CompletionCallback
import app.dispatch2.CommandSource
import app.dispatch2.Dispatcher
import app.dispatch2.EmptySubscriptions
import app.dispatch2.EventCallbacks
import app.dispatch2.EventListener
import app.dispatch2.Interpolator
import app.dispatch2.KeyEventCallbackRef
import app.dispatch2.KeyEventDispatcher
import app.dispatch2.KeyEventRouter
import app.dispatch2.Outcome
import app.dispatch2.PendingTask
import app.dispatch2.PostAction
import app.dispatch2.Subscription
import app.task2.SafeRunner
import app.futures.CallbackListener
import app.futures.CancelledFuture
import app.futures.DirectExecutor
import app.futures.RunnableFuture
import app.futures.SettableFuture
import app.futures.Transform
import app.graphics.SurfaceControlCompat
import app.http.Callback
import app.http.Request
import app.http.Response
import app.io.FileStreams
import logcat.LogcatParser
import logcat.LogcatState
import logcat.RecordingState
import app.media.Failure
import app.media.Item
import app.player.Period
import app.push.JsonWriter
import app.push.PushSubscription
import app.push.SubscriptionStore
import app.rendering.MiscUtils
import telemetry.ReplayConfig
import app.results.ResultCallback
import app.results.ResultData
import app.session.ConnectionWriter4
import app.session.RecordingSession
import app.support.Wrapper
import app.surface.SurfaceHolder
import app.tracking.Builder
import app.util.Checks
import app.util.TransactionFactory
import app.views.ViewUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one of several deferred callbacks; [kind] selects which one and how the three arguments are read.
 */
class TaskRunner : Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 19 falls through to the error-callback
     * branch at the end.
     */
    @JvmField
    val kind: Int

    /**
     * The three argument slots are untyped and public to Java callers, and their meaning depends
     * entirely on kind, as the casts in each branch of run() show.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, kind: Int) {
        // The caller chooses kind and must supply the arguments in the order the matching branch
        // of run() casts them.
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Fixed to kind 9: the dispatcher, command name and extras are shifted into the three argument
     * slots.
     */
    constructor(source: CommandSource?, dispatcher: Dispatcher?, command: String?, args: Bundle?) {
        this.kind = 9
        this.firstArg = dispatcher
        this.secondArg = command
        this.thirdArg = args
    }

    /**
     * Each branch casts its own arguments, so a wrong type surfaces as a ClassCastException only
     * when the task runs, not when it is built.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val handler = this.firstArg as IntentHandler
                val intent = this.secondArg as Intent
                val callback = this.thirdArg as CompletionCallback
                // The finally block completes the callback with null even when handleIntent
                // throws, so a waiter is released; the exception still propagates after
                // completion.
                try {
                    handler.handleIntent(intent)
                } finally {
                    callback.complete(null)
                }
            }

            1 -> {
                val runner = this.firstArg as SafeRunner
                val block = this.secondArg as Runnable
                val label = this.thirdArg as String?
                try {
                    block.run()
                } catch (error: Throwable) {
                    label?.let { actionName ->
                        (runner.options as SentryAndroidOptions).logger.d(SentryLevel.WARNING, "Failed to execute $actionName")
                    }
                }
            }

            2 -> {
                val flusher = this.firstArg as io.sentry.android.core.h_2
                val options = this.secondArg as SentryOptions
                val sink = this.thirdArg as io.sentry.e1_2
                val events = flusher.m
                // Skipped entirely when flusher.p.get() is true.
                if (!flusher.p.get()) {
                    val eventsToSend = ArrayList<io.sentry.k3_2>(events.size)
                    // While the resource returned by w.a() is open, every buffered item is turned
                    // into a new k3_2 built with the given options, and the buffer is then
                    // emptied.
                    flusher.w.a().use {
                        for (item in events as ArrayList<io.sentry.j3_2>) {
                            val event = io.sentry.k3_2(item.a, item.b, item.d, item.c, item.e.toDouble(), item.f, options)
                            eventsToSend.add(event)
                        }
                        // Clearing after the copy keeps the same items from being converted again
                        // on a later run.
                        events.clear()
                    }
                    // The sink is called only after the use block has closed the resource.
                    for (event in eventsToSend) {
                        sink.o(event)
                    }
                }
            }

            3 -> {
                val strategy = this.firstArg as PixelCopyStrategy
                val captor = this.secondArg as io.sentry.android.replay.viewhierarchy.f_2
                val isClosed = strategy.m as AtomicBoolean
                val hub = strategy.b as SentryOptions
                val screenshot = strategy.j as Bitmap
                // Masking is skipped, with a debug log, when the strategy is closed or its bitmap
                // was already recycled.
                if (!isClosed.get() && !screenshot.isRecycled) {
                    val maskingBounds = ArrayList<Any?>()
                    // The canvas draws straight into the screenshot bitmap, with the strategy's
                    // lazily built matrix applied to every drawing call.
                    val canvas = Canvas(screenshot)
                    canvas.setMatrix((strategy.h as Lazy<*>).value as Matrix)
                    captor.a(io.sentry.android.replay.capture.f_2(strategy, maskingBounds, canvas))
                    hub.replayController
                    val integration = strategy.a as ReplayIntegration
                    // The bitmap is handed over only after the masking callback has run, so
                    // anything drawn onto the canvas is already in it.
                    integration.W(screenshot)
                    (strategy.k as AtomicBoolean).set(true)
                    (strategy.l as AtomicBoolean).set(false)
                } else {
                    hub.logger.d(SentryLevel.DEBUG, "PixelCopyStrategy is closed, skipping masking")
                }
            }

            4 -> {
                val f = this.firstArg as SettableFuture
                val task = this.secondArg as PendingTask
                val outcome = this.thirdArg as Outcome
                // The task runs and the future gets the fixed outcome only if it does not already
                // hold a CancelledFuture; a throw from the task or from set becomes the future's
                // exception.
                try {
                    if (f.value !is CancelledFuture) {
                        task.run()
                        f.set(outcome)
                    }
                } catch (error: Throwable) {
                    f.setException(error)
                }
            }

            5 -> {
                // Chains one future into another: the source result is read, passed through
                // transform, and destination then follows the future the transform returns.
                val future = this.firstArg as RunnableFuture
                val destination = this.secondArg as SettableFuture
                val transform = this.thirdArg as Transform
                val value: Any?
                try {
                    value = FutureUtils.awaitDone(future)
                } catch (e: java.util.concurrent.CancellationException) {
                    // Cancellation of the source is passed on as a cancel with false, not as an
                    // exception.
                    destination.cancel(false)
                    return
                } catch (e: java.util.concurrent.ExecutionException) {
                    // The wrapped cause is unwrapped so destination fails with the original
                    // exception; e itself is used only if it has no cause.
                    val cause = e.cause ?: e
                    destination.setException(cause)
                    return
                } catch (e: RuntimeException) {
                    destination.setException(e)
                    return
                } catch (e: Error) {
                    destination.setException(e)
                    return
                }
                // The transform runs in its own try, so its exceptions are never handled as
                // failures of the source future.
                try {
                    destination.setFuture(transform.apply(value))
                } catch (error: Throwable) {
                    destination.setException(error)
                }
            }

            6 -> {
                val host = this.firstArg as ActionModeHost
                val callback = this.secondArg as ActionModeCallbackData
                val closer = this.thirdArg as ActionModeCloser
                // Mode type 1 is ActionMode.TYPE_FLOATING; when the view returns null no mode
                // started, and the closer runs so nothing waits for a mode that never appeared.
                val mode = host.view.startActionMode(WrappedActionModeCallback(callback), 1)
                host.actionMode = mode
                if (mode == null) {
                    closer.close()
                }
            }

            7 -> {
                val view = this.firstArg as View
                val owner = this.secondArg as RecordingState
                val settings = this.thirdArg as ReplayConfig
                // Listener removal is attempted only on a valid view that is still attached; the
                // layout listener is removed only if one was stored, and any failure is logged,
                // not thrown.
                if (ViewUtils.isValidView(view) && view.isAttachedToWindow) {
                    try {
                        view.viewTreeObserver?.removeOnDrawListener(owner.drawListener)
                        owner.layoutListener?.let { listener ->
                            view.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
                        }
                    } catch (error: Throwable) {
                        MiscUtils.logFailure("Removing the viewTreeObserver failed: ", error, '.', settings.config.logger)
                    }
                }
            }

            8 -> {
                val config = this.firstArg as ReplayConfig
                val view = this.secondArg as View
                val window = this.thirdArg as Window
                try {
                    // The view and window reach the snapshot call only as weak references; a
                    // failure is logged with the config's logger.
                    ReplayConfig.generateSnapshot(config, WeakReference(view), WeakReference(window))
                } catch (error: Throwable) {
                    MiscUtils.logFailure("Session Replay generateSnapshot failed: ", error, '.', config.config.logger)
                }
            }

            9 -> {
                val dispatcher = this.firstArg as Dispatcher
                val command = this.secondArg as String
                val args = this.thirdArg as Bundle
                dispatcher.checkThread()
                val subscriptions = dispatcher.commands
                // When the commands source is not connected the lookup uses the empty set, so no
                // match is found and nothing is sent.
                val immutableSubscriptions = if (!subscriptions.isConnected()) EmptySubscriptions.EMPTY else subscriptions.available()

                // The first subscription with code 0 and an action equal to the command name is
                // the match.
                val match = immutableSubscriptions.items.elementIterator().asSequence().map { it as Subscription }
                    .find { it.code == 0 && it.action == command }

                if (match != null) {
                    dispatcher.checkThread()
                    // Availability is checked again just before sending, so a match that has since
                    // dropped out of the list is not sent.
                    val subscriptionList = if (!subscriptions.isConnected()) EmptySubscriptions.EMPTY else subscriptions.available()
                    if (subscriptionList.items.contains(match)) {
                        // The command travels as a new Subscription carrying the extras, with
                        // Bundle.EMPTY as the second argument, and its result is observed through
                        // a listener on the returned future.
                        val future = dispatcher.sendCommand(Subscription(command, args), Bundle.EMPTY)
                        val callback = com.google.gson.internal.e_2(command, 7)
                        future.addListener(CallbackListener(0, future, callback), DirectExecutor.INSTANCE)
                    }
                }
            }

            10 -> {
                val holder = this.firstArg as KeyEventDispatcher
                val ref = this.secondArg as KeyEventCallbackRef
                val event = this.thirdArg as KeyEvent
                val router = holder.router as KeyEventRouter
                // If ref is still the router's current callback the event is dispatched at once;
                // otherwise a message with code 1 carrying ref.info is posted to the router's
                // handler.
                if (router.isCurrent(ref)) {
                    router.dispatchKey(event, false, false)
                } else {
                    val handler = router.handler
                    val msg = PostAction(handler, 1)
                    handler.post(1, msg, ref.info, true)
                }
                // pending is cleared in both cases.
                holder.pending = null
            }

            11 -> {
                val router = this.firstArg as KeyEventRouter
                @Suppress("UNUSED_VARIABLE")
                val interpolator = this.secondArg as Interpolator
                val listener = this.thirdArg as EventListener
                // The listener is delivered to the router's target only while the router is not
                // released.
                if (!router.isReleased()) {
                    EventCallbacks.deliver(router.target, listener)
                }
            }

            12 -> {
                // Runs the command as an external process and forwards each parsed output line to
                // the replay session as a console event, until the stream ends or state.running
                // becomes false.
                val command = this.firstArg as ArrayList<String>
                val state = this.secondArg as LogcatState
                val session = this.thirdArg as RecordingSession
                var process: Process? = null
                try {
                    // If the process cannot be started the exception is dropped and the branch
                    // does nothing.
                    process = Runtime.getRuntime().exec(command.toTypedArray())
                } catch (e: Throwable) {
                    // Ignore
                }

                if (process != null) {
                    try {
                        process.inputStream.bufferedReader().use { reader ->
                            state.running = true
                            var line: String? = null
                            // In a do-while, continue jumps to the loop condition, so a skipped
                            // line still ends the loop once readLine has returned null.
                            do {
                                // a line that cannot be read or forwarded is skipped
                                try {
                                    line = reader.readLine()
                                    val activeSession = state.session
                                    // Lines are dropped while there is no active session, when
                                    // empty, or when they mention PostHog or StrictMode.
                                    if (activeSession == null || !activeSession.isActive() || line == null || line.isEmpty() ||
                                        line.contains("PostHog") || line.contains("StrictMode")
                                    ) {
                                        continue
                                    }
                                    // Lines the parser cannot match are skipped.
                                    val parsed = LogcatParser().parse(line) ?: continue

                                    val payload = mutableMapOf<String, Any>(
                                        "level" to (parsed.level as String).toString()
                                    )

                                    val tag = (parsed.tag as String?)?.trim() ?: ""
                                    val message = (parsed.message as String?)?.trim() ?: ""
                                    // Example: tag " Net " and message "ok " become "Net: ok"; a
                                    // missing tag gives ": ok".
                                    val body = "$tag: $message"
                                    payload["payload"] = listOf(body)

                                    val date = (parsed.timestamp as GregorianCalendar?)?.time
                                    // The parsed timestamp is used when present; otherwise the
                                    // state config's date provider supplies now().
                                    val timestamp = date?.time ?: state.config.dateProvider.now()
                                    listOf(RRPluginEvent("rrweb/console@1", payload, timestamp)).capture(session)
                                } catch (e: Throwable) {
                                }
                            } while (line != null && state.running)
                        }
                    } catch (outerError: Throwable) {
                        // the process is destroyed below in either case
                    }
                    // Destroyed after the reader is closed, whether the loop ended normally or
                    // with an error.
                    process.destroy()
                }
            }

            13 -> {
                val call = this.firstArg as Wrapper
                val uiCallback = this.secondArg as Callback
                val response = this.thirdArg as Response
                val request = call.target as Request
                // A request cancelled in the meantime gets onFailure with an IOException
                // "Canceled" instead of the response.
                if (request.canceller.isCanceled()) {
                    uiCallback.onFailure(request, IOException("Canceled"))
                } else {
                    uiCallback.onResponse(request, response)
                }
            }

            14 -> {
                val call = this.firstArg as Wrapper
                val uiCallback = this.secondArg as Callback
                val error = this.thirdArg as Throwable
                // The error is passed through unchanged with the wrapped request.
                uiCallback.onFailure(call.target as Request, error)
            }

            15 -> {
                val machine = this.firstArg as StateMachine
                val deliveryHolder = this.secondArg as ResultHolder
                val item = this.thirdArg as Item
                val session = machine.session
                // The tracker's queue is replaced by an immutable copy of the delivered items.
                val list = deliveryHolder.items()
                val builder = session.tracker
                val options = session.options
                builder.queue = ImmutableList.copyOf(list)
                // Example: items [A, B] with item C set playing to A and reading to C; an empty
                // list leaves the previous playing and reading values.
                if (list.isNotEmpty()) {
                    builder.playing = list[0] as Item
                    builder.reading = item
                }
                // current is derived from options, queue, playing item and period only when it is
                // still unset.
                if (builder.current == null) {
                    builder.current = Builder.findCurrent(
                        options,
                        builder.queue as ImmutableList,
                        builder.playing as Item?,
                        builder.period as Period?
                    )
                }
                // The tracker is updated with the options' state after every queue change.
                builder.update(options.state())
            }

            16 -> {
                val reporter = this.firstArg as Reporter
                val logged = this.secondArg as Pair<*, *>
                val exception = this.thirdArg as Exception
                // Pair.first is passed as a nullable Int and Pair.second as an Item; other types
                // throw here.
                reporter.owner.listener.onError(logged.first as Int?, logged.second as Item, exception)
            }

            17 -> {
                val reporter = this.firstArg as Reporter
                val logged = this.secondArg as Pair<*, *>
                val failure = this.thirdArg as Failure
                // Same Pair layout as the error branch, reporting a Failure through onResult
                // instead.
                reporter.owner.listener.onResult(logged.first as Int?, logged.second as Item, failure)
            }

            18 -> {
                val surfaceHolder = this.firstArg as SurfaceHolder
                val view = this.secondArg as SurfaceView
                val onFinalize = this.thirdArg as CompletionHandler
                val surfaceControl = view.rootSurfaceControl
                // Nothing happens when the view has no root surface control.
                if (surfaceControl != null) {
                    val group = SurfaceSyncFactory.create()
                    surfaceHolder.syncGroup = group
                    // checkState fails if the sync group rejects the surface control, so
                    // onFinalize and the transaction only run after a successful add.
                    Checks.checkState(group.add(surfaceControl, io.sentry.android.core.internal.util.e_2(3)))
                    onFinalize.run()
                    SurfaceControlCompat.applyOnDraw(surfaceControl, TransactionFactory.create())
                }
            }

            19 -> {
                val store = this.firstArg as SubscriptionStore
                val endpoint = this.secondArg as String
                val p256dh = this.thirdArg as String
                val existing = store.current()
                // Unchanged means same endpoint, key and platform plus a non-null token equal to
                // the token source's current token; any difference leads to a save and a sync.
                val matchesExisting = existing != null &&
                    existing.endpoint() == endpoint &&
                    existing.p256dh() == p256dh &&
                    existing.platform == "android" &&
                    existing.token() != null &&
                    existing.token() == (store.tokenSource.value as ConnectionWriter4).currentToken()

                if (!matchesExisting) {
                    // Verification state is reset only when there was no record or endpoint, key
                    // or platform differs; a token-only change keeps it. Example: same endpoint
                    // and key with a rotated token gives matchesExisting false and
                    // shouldResetVerificationState false.
                    val shouldResetVerificationState = existing == null ||
                        existing.endpoint() != endpoint ||
                        existing.p256dh() != p256dh ||
                        existing.platform != "android"

                    // The new record is written with a null token and marked as pending sync.
                    val snapshot = PushSubscription(endpoint, p256dh, "android", null)
                    store.subscription = snapshot
                    store.pendingSync = true
                    (store.subscriptionFile.value as File?)?.let { file ->
                        try {
                            // Parent directories are created first; a write failure is logged and
                            // does not stop the reset or the sync below.
                            file.parentFile?.mkdirs()
                            FileStreams.wrap(FileOutputStream(file), file).use { output ->
                                val writer = output.bufferedWriter()
                                store.config.serializer().gson.toJson(snapshot, JsonWriter().type, writer)
                                writer.flush()
                            }
                        } catch (error: Throwable) {
                            MiscUtils.logFailure("Failed to persist push subscription: ", error, '.', store.config.logger)
                        }
                    }

                    // Resetting clears the attempt count, the last attempt time and the verified
                    // flag together.
                    if (shouldResetVerificationState) {
                        store.attempts = 0
                        store.lastAttemptAt = 0L
                        store.verified = false
                    }

                    // sync is told whether verification state was just reset.
                    store.sync(shouldResetVerificationState)
                }
            }

            else -> {
                // Fallback for any kind not listed above: the stored id and data are reported with
                // the exception through onError.
                val success = this.firstArg as ResultData
                val callback = this.secondArg as ResultCallback
                val error = this.thirdArg as Exception
                callback.onError(success.id, success.data, error)
            }
        }
    }
}
