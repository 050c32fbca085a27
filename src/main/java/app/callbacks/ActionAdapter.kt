/*
 * Packs many unrelated single-method callbacks into one class that holds an integer type and one
 * wrapped object, and gives each interface method its behavior by casting wrapped to the class
 * that method needs. The methods cover codec scoring, subtitle cue buffering, caption SEI routing,
 * Sentry scope and span callbacks, track candidate building, a gzip JSON upload over
 * HttpURLConnection, sample-time conversion, task completion and media controller state updates.
 * Methods that serve more than one role switch on type, so one instance answers only through the
 * methods that match its type and wrapped object. There is no state besides the two constructor
 * values. Each call reads and changes only its arguments or the wrapped object, and a type paired
 * with the wrong wrapped object fails with a ClassCastException when the method runs.
 */
package app.callbacks

import adapters.InvokeAdapter
import android.content.Intent
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import backend.HttpResponse
import cct.CctBackend
import cctmodel.BatchResponse
import cctmodel.BatchedRequest
import collect.ArraySequence
import collect.ImmutableSequence
import collect.SequenceBuilder
import com.google.android.gms.internal.measurement.j3_2
import com.google.firebase.encoders.EncodingException
import com.google.firebase.messaging.FirebaseMessaging
import common.Payloads
import container.SeiConsumer
import extractor.CaptionData
import extractor.StreamMetadata
import extractor.TimestampConverter
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.i5_2
import io.sentry.n1_2
import io.sentry.q6_2
import io.sentry.t6_2
import io.sentry.v6_2
import io.sentry.y3_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Objects
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import json.JsonEncoderConfig
import json.JsonObjectWriter
import logging.TransportLog
import maps.MapBuilder
import media.PlayerListener
import media.TrackFormat
import media.TrackGroupInfo
import mediacodec.CodecInfo
import mediacodec.CodecLookup
import mediacodec.CodecScorer
import push.PushResult
import reader.SeiReader
import session.ActionButton
import session.ConnectionState
import session.ControllerCore
import session.ControllerHandle
import session.ControllerImpl
import session.ControllerTask
import session.PlayerSnapshot
import session.PositionInfo
import session.PositionInfos
import session.SessionImpl
import session.SessionTask
import session.SessionTokenInfo
import subtitle.EncodedSample
import subtitle.SubtitleReader
import subtitle.TimedCues
import tasks.CompletionListener
import tasks.SuccessListener
import tasks.TaskCompletion
import tasks.TaskContinuation
import tasks.TaskHandle
import text.StringSplits
import tracks.CueEncoding
import tracks.SelectorParameters
import tracks.TrackCandidate
import tracks.TrackInfoFactory
import util.Checks
import util.ListenerEvent
import util.Logs
import util.ParsableBytes
import util.ValueConsumer
import util.Values

/**
 * type selects the branch in accept, consume, h, applyTo, onComplete and run, and wrapped is cast
 * on every call. Create an instance only with a type and wrapped pair that the branch it will
 * reach expects.
 */
class ActionAdapter(
    val type: Int,
    val wrapped: Any,
) : SuccessListener,
    CompletionListener,
    CodecScorer,
    TaskContinuation,
    TrackInfoFactory,
    ValueConsumer,
    v6_2,
    y3_2,
    io.sentry.util.runtime.a_2,
    TimestampConverter,
    SeiConsumer,
    ListenerEvent,
    SessionTask,
    ControllerTask {
    /**
     * Builds a type 12 adapter that wraps the hub, which is the case h handles first. The
     * integration argument is not stored.
     */
    constructor(integration: ActivityLifecycleIntegration, hub: n1_2) : this(12, hub)

    /**
     * Scores a codec against the wrapped format as 1 or 0. The codec's MIME type must equal the
     * format's sample MIME type or the alternative that CodecLookup gives, and the codec must also
     * be supported and compatible. For example, a codec with the right MIME type that fails
     * isCompatible scores 0.
     */
    override fun score(obj: Any): Int {
        val format = wrapped as TrackFormat
        val codecInfo = obj as CodecInfo
        val mimeType = codecInfo.mimeType
        if (mimeType != format.sampleMimeType && mimeType != CodecLookup.alternativeMimeType(format)) {
            return 0
        }
        if (codecInfo.isSupported(format, false) && codecInfo.isCompatible(format)) {
            return 1
        }
        return 0
    }

    /**
     * Type 8 encodes each cue group into a sample for the wrapped SubtitleReader. Any other type
     * only appends the raw TimedCues to a SequenceBuilder.
     */
    override fun accept(t: Any) {
        when (type) {
            8 -> {
                val renderer = wrapped as SubtitleReader
                val info = t as TimedCues
                val cue =
                    EncodedSample(
                        info.startTimeUs,
                        CueEncoding.encode(info.cues, info.durationUs),
                    )
                // Every sample is kept in the list whether or not it is written now, so it stays
                // available later.
                renderer.samples.add(cue)
                val seekTimeUs = renderer.seekTimeUs
                // When seekTimeUs holds the sentinel compared here, every sample is written.
                // Otherwise only cues ending at or after the seek time are written. For example,
                // with seekTimeUs 2000000 a cue ending at 1500000 is stored but not written.
                if (seekTimeUs == -9223372036854775807L || info.endTimeUs >= seekTimeUs) {
                    renderer.writeSample(cue)
                }
            }

            else -> {
                (wrapped as SequenceBuilder).add(t as TimedCues)
            }
        }
    }

    /**
     * A null result is ignored. Otherwise the payload is handled first, and then f is called on
     * the wrapped messaging instance.
     */
    override fun onSuccess(obj: Any?) {
        val messaging = wrapped as FirebaseMessaging
        val result = obj as PushResult?
        if (result != null) {
            Payloads.handle(result.payload)
            messaging.f()
        }
    }

    /**
     * Forwards straight to the session. wrapped must be the ImmutableSequence of items to add, and
     * sequence is not used.
     */
    override fun execute(
        session: SessionImpl,
        controller: ControllerHandle,
        sequence: Int,
    ): Any? = session.addMediaItems(controller, wrapped as ImmutableSequence)

    /**
     * Type 23 passes the bytes to consumeSei and every other type passes them to consumeCaptions.
     * Both write to the outputs of the wrapped SeiReader.
     */
    override fun consume(
        presentationTimeUs: Long,
        data: ParsableBytes,
    ) {
        when (type) {
            23 -> CaptionData.consumeSei(presentationTimeUs, data, (wrapped as SeiReader).outputs)
            else -> CaptionData.consumeCaptions(presentationTimeUs, data, (wrapped as SeiReader).outputs)
        }
    }

    override fun e(span: t6_2) {
        val tracer = wrapped as q6_2
        // b is called on the tracer's q field only when it is not null, and before any of the
        // checks below.
        val finishedCallback = tracer.q
        finishedCallback?.b(span)

        val onFlushListener = tracer.f
        val options = tracer.r
        // When options.g is set, this branch always ends the method. If options.f is also true,
        // the loop below can return before u is called. If options.g is null, z runs only when the
        // flag a on the tracer's f field is true.
        if (options.g != null) {
            if (options.f) {
                // wait until every child span has finished
                val iterator = tracer.c.listIterator()
                while (iterator.hasNext()) {
                    val child = iterator.next() as t6_2
                    // The first child whose g is false and whose b is null stops the method, so u
                    // is not reached on this call.
                    if (!child.g && child.b == null) {
                        return
                    }
                }
            }

            tracer.u()
            return
        }

        if (onFlushListener.a) {
            tracer.z(onFlushListener.b, null)
        }
    }

    /**
     * Records a NETWORK_ERROR client report for the envelope held in the wrapped PendingEnvelope,
     * through the recorder reached from its transport.
     */
    fun recordNetworkError() {
        val settings = wrapped as PendingEnvelope
        val client = settings.transport as io.sentry.transport.b_2
        val envelope = settings.envelope as j3_2
        client.e.c.getClientReportRecorder().h(io.sentry.clientreport.d_2.NETWORK_ERROR, envelope)
    }

    /**
     * Builds one TrackCandidate for each track in the group, passing that track's index and
     * support value along with the wrapped selector parameters. support must have at least
     * group.length entries, or the loop goes out of bounds.
     */
    override fun create(
        rendererIndex: Int,
        group: TrackGroupInfo,
        support: IntArray,
    ): ArraySequence {
        val parameters = wrapped as SelectorParameters
        val builder = ImmutableSequence.builder()
        for (i in 0 until group.length) {
            builder.add(TrackCandidate(rendererIndex, group, i, parameters, support[i]))
        }
        return builder.build()
    }

    /**
     * Each case registers work on the scope. Types 12, 16 and 17 pass it an action bound to the
     * wrapped object and the scope, type 18 calls l with the strategy's h(), and the remaining
     * type also tracks the current screen.
     */
    override fun h(scope: io.sentry.c1_2) {
        when (type) {
            12 -> {
                val hub = wrapped as n1_2
                scope.K(io.sentry.android.core.e_2(hub, scope))
            }

            16 -> {
                val gestures = wrapped as io.sentry.android.core.internal.gestures.f_2
                scope.K(BoundAction(6, gestures, scope))
            }

            17 -> {
                val listener = wrapped as SentryNavigationListener
                scope.K(BoundAction(7, listener, scope))
            }

            18 -> {
                val strategy: io.sentry.android.replay.capture.d_2 =
                    wrapped as io.sentry.android.replay.capture.h_2
                scope.l(strategy.h())
            }

            else -> {
                val strategy: io.sentry.android.replay.capture.d_2 =
                    wrapped as io.sentry.android.replay.capture.q_2
                scope.l(strategy.h())
                val screenName = scope.J()
                val screen =
                    if (screenName != null) {
                        // Keeps the part after the last '.', with the full name passed as the
                        // fallback. For example, "app.ui.MainScreen" becomes "MainScreen".
                        StringSplits.afterLast('.', screenName, screenName)
                    } else {
                        null
                    }
                // store the new screen and report the change, off the main thread when needed
                val screenDelegate = strategy.l
                // getAndSet swaps the value atomically, so a screen is reported only when it
                // differs from the one stored before. Setting the same name twice produces no
                // report. The != check compares by equals, so null to null counts as no change.
                val previous = screenDelegate.a.getAndSet(screen)
                if (previous != screen) {
                    val change = io.sentry.android.replay.capture.a_2(previous, screen, screenDelegate.c, 3)
                    val owner = screenDelegate.b
                    val options = owner.a
                    // When c() returns true, the change is submitted to the executor in owner.e.
                    // Otherwise it runs on the calling thread.
                    if (options.threadChecker.c()) {
                        (owner.e.value as ScheduledExecutorService)
                            .submit(
                                io.sentry.android.replay.util.c_2(
                                    InvokeAdapter(14, change),
                                    "CaptureStrategy.runInBackground",
                                ),
                            )
                    } else {
                        // A failure in the inline run is logged at ERROR and not rethrown, so the
                        // scope callback still returns normally.
                        try {
                            change.invoke()
                        } catch (e: Throwable) {
                            options.logger.c(i5_2.ERROR, "Failed to execute task CaptureStrategy.runInBackground", e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the task's outcome into the wrapped TaskCompletion and always returns null.
     */
    override fun then(task: TaskHandle): Any? {
        val completion = wrapped as TaskCompletion
        if (task.isSuccessful()) {
            completion.setResult(task.getResult())
        } else {
            val e = task.getException()
            // A failed task must carry an exception. If it has none, this throws a
            // NullPointerException before setException is called.
            Objects.requireNonNull(e)
            completion.setException(e)
        }
        return null
    }

    /**
     * Reads the controller's current PlayerSnapshot at call time and hands its metadata to the
     * listener.
     */
    override fun invoke(listener: Any) {
        val controller = wrapped as ControllerImpl
        (listener as PlayerListener).onMetadataChanged((controller.state.value as PlayerSnapshot).metadata)
    }

    /**
     * POSTs the batched request to request.b as gzip-compressed JSON and turns the outcome into an
     * HttpResponse. Failures while writing become 500 or 400 responses, and errors thrown after
     * the body is sent propagate as IOException.
     */
    @Throws(IOException::class)
    fun send(request: android.support.v4.media.session.r_2): HttpResponse {
        val endpoint = wrapped as CctBackend
        val url = request.b as URL
        val tag = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(
                tag,
                String.format("Making request to: %s", url),
            )
        }

        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = endpoint.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically. A 301, 302 or 307 is returned below with its
        // Location, so the caller can decide what to do.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty(
            "User-Agent",
            String.format(
                "datatransport/%s %s/%s",
                "3.1.9",
                "android",
                "",
            ),
        )
        connection.setRequestProperty(
            "Content-Encoding",
            "gzip",
        )
        connection.setRequestProperty(
            "Content-Type",
            "application/json",
        )
        connection.setRequestProperty(
            "Accept-Encoding",
            "gzip",
        )
        // The API key header is added only when request.d is not null.
        val apiKey = request.d as String?
        if (apiKey != null) {
            connection.setRequestProperty(
                "X-Goog-Api-Key",
                apiKey,
            )
        }

        // The streams are nested so that closing them flushes and finishes the gzip trailer before
        // the response code is read. The body must be fully written before responseCode is read.
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val encoder = endpoint.dataEncoder
                    val batch = request.c as BatchedRequest
                    val writer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    val config = encoder.config as JsonEncoderConfig
                    val jsonWriter =
                        JsonObjectWriter(
                            writer,
                            config.objectEncoders,
                            config.valueEncoders,
                            config.fallbackEncoder,
                            config.ignoreNulls,
                        )
                    jsonWriter.encode(batch)
                    jsonWriter.finish()
                    jsonWriter.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        }

        // Reading responseCode sends the request if needed and blocks until the status line
        // arrives. Any IOException it throws is not caught here.
        val status = connection.responseCode
        val statusTag = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(
                statusTag,
                String.format("Status Code: %d", status),
            )
        }
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type"),
        )
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding"),
        )
        if (status == 302 || status == 301 || status == 307) {
            val locationUrl = connection.getHeaderField("Location")
            // URL(locationUrl) throws if the Location header is missing or malformed, so a
            // redirect without a valid location does not return normally.
            return HttpResponse(
                status,
                URL(locationUrl),
                0L,
            )
        }

        // Any status other than 200 and the three redirects above returns with no body parsed and
        // a wait time of 0.
        if (status != 200) {
            return HttpResponse(
                status,
                null,
                0L,
            )
        }

        connection.inputStream.use { inputStream ->
            val textInputStream =
                if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
            textInputStream.use { stream ->
                val next =
                    BatchResponse
                        .parse(
                            BufferedReader(InputStreamReader(stream)),
                        ).nextRequestWaitMillis

                // Only nextRequestWaitMillis is taken from the parsed batch response, and the rest
                // is dropped.
                return HttpResponse(
                    status,
                    null,
                    next,
                )
            }
        }
    }

    /**
     * Converts microseconds to a sample index as timeUs * sampleRate / 1000000, clamped to 0
     * through totalSamples - 1. For example, 500000 us at 44100 Hz gives 22050, and with 10000
     * total samples the result is 9999.
     */
    override fun toTargetTime(timeUs: Long): Long {
        val timeline = wrapped as StreamMetadata

        return Values.constrain(
            timeUs * timeline.sampleRate / 1000000L,
            0L,
            timeline.totalSamples - 1L,
        )
    }

    /**
     * Type 26 applies a newer position, type 27 applies new session extras, and any other type
     * applies the first connection result.
     */
    override fun applyTo(t: ControllerCore) {
        when (type) {
            26 -> {
                val controls = wrapped as PositionInfo

                // A position update is applied only while connected and with no pending sequences.
                if (t.isConnected() && t.pendingSequences.isEmpty()) {
                    val window = t.playerSnapshot.positionInfo
                    // The update must be strictly newer and allowed by canReplace. For example,
                    // with the current event at 1000 ms, an update stamped 1200 replaces it and
                    // one stamped 900 is dropped.
                    if (window.eventTimeMs < controls.eventTimeMs && PositionInfos.canReplace(controls, window)) {
                        t.playerSnapshot = t.playerSnapshot.withPositionInfo(controls)
                    }
                }
            }

            27 -> {
                val owner = t.owner
                val extras = wrapped as Bundle

                if (t.isConnected()) {
                    val oldLayout = t.customLayout
                    val oldResolvedLayout = t.resolvedLayout
                    // Extras are stored first, because both layout builders below read them.
                    t.sessionExtras = extras
                    t.customLayout =
                        ControllerCore.buildLayout(
                            t.sessionButtons,
                            t.sessionLayout,
                            t.sessionCommands,
                            t.availableCommands,
                            extras,
                        )
                    t.resolvedLayout =
                        ControllerCore.filterLayout(
                            t.customLayout,
                            t.sessionLayout,
                            t.sessionExtras,
                            t.sessionCommands,
                            t.availableCommands,
                        )
                    val layoutUnchanged = t.customLayout == oldLayout
                    t.resolvedLayout.equals(oldResolvedLayout)
                    // The listener calls below must run on the owner handler's looper, and
                    // checkState throws if they would not.
                    Checks.checkState(Looper.myLooper() == owner.handler.looper)
                    val listener = owner.listener
                    listener.onExtrasChanged()
                    // onExtrasChanged fires on every call while connected. onLayoutChanged fires
                    // only when the rebuilt custom layout differs from the previous one.
                    if (!layoutUnchanged) {
                        listener.onLayoutChanged()
                    }
                }
            }

            else -> {
                val connection = wrapped as ConnectionState
                val token = t.token
                val owner = t.owner

                // A non-null binder means a result was already applied. A second result releases
                // the owner instead of overwriting state.
                if (t.sessionBinder != null) {
                    Logs.warn(
                        "MCImplBase",
                        "Cannot be notified about the connection result many times. Probably a bug or malicious app.",
                    )
                    owner.release()
                    return
                }

                val binder = connection.sessionBinder
                val itemButtons = connection.itemButtons
                val extras = connection.sessionExtras
                t.sessionBinder = binder
                t.sessionActivity = connection.sessionActivity
                t.sessionCommands = connection.sessionCommands
                t.sessionPlayerCommands = connection.sessionPlayerCommands
                t.playerCommands = connection.playerCommands
                // The available commands are the intersection of the session's and the player's
                // commands. They must be set before the layouts are built, because both builders
                // use them.
                val availableCommands = ControllerCore.intersect(t.sessionPlayerCommands, t.playerCommands)
                t.availableCommands = availableCommands
                val sessionLayout = connection.sessionLayout
                t.sessionLayout = sessionLayout
                t.sessionButtons = connection.sessionButtons
                t.customLayout =
                    ControllerCore.buildLayout(
                        t.sessionButtons,
                        sessionLayout,
                        t.sessionCommands,
                        availableCommands,
                        extras,
                    )
                t.resolvedLayout =
                    ControllerCore.filterLayout(
                        t.customLayout,
                        t.sessionLayout,
                        extras,
                        t.sessionCommands,
                        t.availableCommands,
                    )

                // Only item buttons whose command has code 0 are indexed, keyed by their custom
                // action. Buttons with no command are skipped.
                val buttonsByAction = MapBuilder(4)
                for (i in 0 until itemButtons.size) {
                    val button = itemButtons.get(i) as ActionButton
                    val command = button.command
                    if (command != null && command.code == 0) {
                        buttonsByAction.put(command.customAction, button)
                    }
                }
                t.itemButtonsByAction = buttonsByAction.build()

                t.playerSnapshot = connection.playerSnapshot

                // The token from the connection result is preferred, and the original token's
                // platform token is the fallback. A platform MediaController is created only when
                // one of them exists.
                var platformToken: MediaSession.Token? = connection.platformToken
                if (platformToken == null) {
                    platformToken = token.impl.platformToken()
                }
                if (platformToken != null) {
                    t.platformController = MediaController(t.context, platformToken)
                }

                // If linking to binder death fails, the owner is released and connectedToken and
                // onConnected are skipped. The fields set above stay assigned.
                try {
                    connection.sessionBinder.asBinder().linkToDeath(t.deathRecipient, 0)
                } catch (e: RemoteException) {
                    owner.release()
                    return
                }

                t.connectedToken =
                    SessionTokenInfo(
                        token.impl.uid(),
                        connection.libraryVersion,
                        connection.interfaceVersion,
                        token.impl.packageName(),
                        connection.sessionBinder,
                        connection.tokenExtras,
                        platformToken,
                    )
                t.sessionExtras = extras
                // onConnected runs last, after every field and the connected token have been set,
                // so listeners see complete state.
                owner.onConnected()
            }
        }
    }

    /**
     * Type 1 releases the wake lock tied to the wrapped Intent, and type 2 completes the wrapped
     * call's completion with a null result. Every other type cancels the wrapped ScheduledFuture
     * without interrupting it if it is already running.
     */
    override fun onComplete(task: TaskHandle) {
        when (type) {
            1 -> {
                WakeLocks.release(wrapped as Intent)
            }

            2 -> {
                (wrapped as PendingCall).completion.setResult(null)
            }

            else -> {
                (wrapped as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    /**
     * Each type casts wrapped to a different class and passes that object's a field to the same
     * n0_2.a call, returning its result.
     */
    override fun run(): Any? =
        when (type) {
            13 -> {
                io.sentry.android.core.n0_2.a((wrapped as io.sentry.android.core.w_2).a)
            }

            14 -> {
                io.sentry.android.core.n0_2.a((wrapped as io.sentry.android.core.g0_2).a)
            }

            else -> {
                io.sentry.android.core.n0_2.a((wrapped as io.sentry.android.core.i0_2).a)
            }
        }
}
