/*
 * Adapts a single object to many callback interfaces, with the constructor's kind selecting what
 * each method does. The interface methods (apply, parse, accept and then) each branch on kind, and
 * any kind without its own branch falls to that method's else case. Some branches build new
 * instances with another kind and pass them on as per-element functions: kind 5 maps tracks
 * through kind 7, and kind 13 parses its frames array through kind 15. Instances hold no state
 * besides kind, so one instance can be reused.
 */
package app.callbacks

import android.os.Bundle
import android.os.SystemClock
import android.util.Base64
import android.util.JsonReader
import app.book.BinaryImageBuilder
import app.task2.ReportRecord
import be.EventRecord
import d6.PlaybackSource
import d6.PlayerEventSource
import d6.TrackSelectionSet
import dd.Encoding
import dd.ReportFile
import e7.Element
import ed.ReportJsonParser
import f1.CancelHandle
import h7.TimedEntry
import ic.TaskContinuation
import ic.TaskResult
import io.sentry.c1_2
import io.sentry.s6_2
import io.sentry.u3_2
import io.sentry.y3_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import jc.JsonValueParser
import k6.SourceHolder
import kc.FrozenList
import kc.ListTransforms
import m5.TrackInfo
import p5.FrameIdFilter
import pa.Mapper
import y6.ItemConsumer
import app.crashlytics.CrashLogger

/**
 * The kind is fixed at construction, so an instance only takes the branch chosen by that value in
 * every method.
 */
class MultiCallback(val kind: Int) :
    TaskContinuation, Mapper, JsonValueParser, FrameIdFilter, ItemConsumer, CancelHandle, u3_2,
    io.sentry.transport.f_2, y3_2 {

    /**
     * The holder argument is not read; this always builds a kind 3 instance.
     */
    constructor(holder: LazyHolder) : this(3)

    override fun a(hint: s6_2?) {
    }

    override fun evaluate(
        majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int
    ): Boolean {
        // Accepts exactly two four-id sequences. When majorVersion is 2, the last id is not
        // checked, so a match on the first three ids is enough.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
                id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
    }

    override fun accept(item: Any?) {
        when (kind) {
            // Kind 6 notifies the source's callback. Every other kind treats the item as an
            // executor and shuts it down.
            6 -> (item as PlayerEventSource).callback.notifyChanged()
            else -> (item as ExecutorService).shutdown()
        }
    }

    override fun apply(item: Any?): Any? {
        when (kind) {
            2 -> {
                val event = item as EventRecord
                val encoder = EncoderHolder.ENCODER
                val stream = ByteArrayOutputStream()
                try {
                    // An IOException from the encoder is swallowed, so the caller gets whatever
                    // bytes were written before the failure, possibly none.
                    encoder.x(event, stream)
                } catch (e: IOException) {
                }
                return stream.toByteArray()
            }
            4 -> return (item as SourceHolder).source().javaClass.simpleName
            // Each group is mapped through a kind 7 instance, which extracts trackGroup, and the
            // result is copied into a FrozenList.
            5 -> return FrozenList.copyOf(
                ListTransforms.transform((item as PlaybackSource).tracks().groups, MultiCallback(7))
            )
            7 -> return (item as TrackInfo).trackGroup
            9 -> return (item as TimedEntry).startTime
            10 -> return (item as TimedEntry).duration
            11 -> return item as Element
            20 -> {
                val selection = item as TrackSelectionSet
                val bundle = Bundle()
                val key = TrackSelectionSet.KEY_ITEMS
                val items = selection.items
                // Capacity is preset to the item count, so the list never grows while it is
                // filled.
                val list = ArrayList<Bundle>(items.count)
                val iterator = items.listIterator(0)
                while (iterator.hasNext()) {
                    list.add((iterator.next() as TrackInfo).toBundle())
                }
                bundle.putParcelableArrayList(key, list)
                return bundle
            }
            else -> {
                val startTime = (item as TimedEntry).startTime
                // Only that exact start-time value is replaced by 0L. Any other value, including
                // other negatives, is returned unchanged.
                return if (startTime == -9223372036854775807L) 0L else startTime
            }
        }
    }

    override fun c(): Long {
        // Uptime excludes deep sleep, so differences between two calls measure elapsed awake time.
        return SystemClock.uptimeMillis()
    }

    override fun cancel() {
    }

    override fun parse(reader: JsonReader): Any? {
        when (kind) {
            12 -> {
                reader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    // Keys other than filename and contents are skipped, so extra properties in
                    // the JSON are tolerated.
                    if (name != "filename") {
                        if (name != "contents") {
                            reader.skipValue()
                            continue
                        }
                        // Flag 2 is Base64.NO_WRAP, which decodes input written without line
                        // breaks.
                        contents = Base64.decode(reader.nextString(), 2)
                        if (contents == null) {
                            throw NullPointerException("Null contents")
                        }
                        continue
                    }
                    filename = reader.nextString()
                    if (filename == null) {
                        throw NullPointerException("Null filename")
                    }
                }
                reader.endObject()
                // Missing names are collected before throwing, so one error reports all of them.
                // For example, an empty object gives "Missing required properties: filename
                // contents".
                var missing = if (filename == null) " filename" else ""
                if (contents == null) {
                    missing = missing + " contents"
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:" + missing)
                }
                return ReportFile(filename, contents)
            }
            13 -> {
                val builder = android.support.v4.media.session.r_2(false)
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "frames" -> builder.d = ReportJsonParser.parseArray(reader, MultiCallback(15))
                        "name" -> builder.t0(reader.nextString())
                        "importance" -> builder.s0(reader.nextInt())
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.u()
            }
            14 -> {
                val builder = BinaryImageBuilder(false)
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "name" -> builder.setName(reader.nextString())
                        "size" -> builder.setSize(reader.nextLong())
                        "uuid" -> {
                            val bytes = Base64.decode(reader.nextString(), 2)
                            // The uuid is stored Base64-encoded, so it is decoded to bytes first
                            // and then turned into text with Encoding.CHARSET.
                            builder.uuid = String(bytes, Encoding.CHARSET)
                        }
                        "baseAddress" -> builder.setBaseAddress(reader.nextLong())
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.build()
            }
            15 -> return ReportJsonParser.parseFrame(reader)
            else -> return ReportJsonParser.parseFrame(reader)
        }
    }

    override fun h(scope: c1_2) {
        scope.l(io.sentry.protocol.v_2.b)
    }

    override fun then(task: TaskResult): Any {
        val code: Int
        when (kind) {
            // Kinds 0 and 1 ignore the task and return a fixed boxed code.
            0 -> code = 403
            1 -> code = -1
            else -> {
                if (task.isSuccessful()) {
                    val report = task.getResult() as ReportRecord
                    val msg = "Crashlytics report successfully enqueued to DataTransport: " + report.sessionId
                    val logger = CrashLogger.INSTANCE
                    logger.debug(msg)
                    val reportFile: File = report.file
                    // A failed delete is only logged as a warning, and the method still returns
                    // true because enqueueing succeeded.
                    val wasDeleted = reportFile.delete()
                    if (wasDeleted) {
                        logger.debug("Deleted report file: " + reportFile.path)
                    } else {
                        logger.warn(
                            "Crashlytics could not delete report file: " + reportFile.path,
                            null
                        )
                    }
                    return true
                } else {
                    io.sentry.android.core.e0_2.q(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.getException()
                    )
                    // On failure the report file is left in place and false is returned.
                    return false
                }
            }
        }
        return code
    }
}
