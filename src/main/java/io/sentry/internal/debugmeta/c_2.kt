/*
 * Adapts one two-slot object to many unrelated roles: a MediaCodec wrapper, a text edit applier, a
 * fixed-size protobuf writer, a child-view bounds search, a single-entry bitmap cache, a file lock
 * and atomic file, a transport stream table reader, task continuations, a word segment finder and
 * a debug-meta loader. Each constructor fills the untyped primary and secondary slots, and each
 * method casts them to the types it expects. A method therefore only works on an instance built by
 * the matching constructor, and a wrong pairing fails with a ClassCastException. Some methods also
 * replace a slot as they run, such as the bitmap cache entry, the lock channel, the mode string or
 * the latest TextFieldValue, so later calls see that updated state.
 */
package io.sentry.internal.debugmeta

import a0.Callback
import app.callbacks.LoadTask
import app.callbacks.VariableScope
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.r_2
import android.view.Surface
import android.view.View
import b6.CodecAdapter
import b6.FrameRenderedAdapter
import app.task2.CrashController
import app.task2.CrashTask
import app.adhan.IndexedFlowCollector
import com.google.android.gms.internal.measurement.u_2
import com.google.protobuf.w_2
import e7.BoundFlags
import e7.EditingBuffer
import e7.TextBuffer
import app.measurement.Owner
import app.delegate.Source
import app.data.query.ClipboardData
import app.data.query.TextRange
import f7.PmtReader
import f9.CloseUtils
import g4.CallbackExecutor
import g4.FailureNotifier
import g4.FontResult
import g8.ViewBoundsCallback
import g9.FileStreams
import gk.ListUtils
import h3.SegmentFinder
import hb.DirectExecutor
import hb.MessengerRpc
import hb.ResponseContinuation
import i6.FrameRenderedListener
import i7.ParsableBitArray
import ic.Continuation
import ic.SuccessContinuation
import ic.Task
import id.AppSettings
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.e0_2
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Properties
import java.util.concurrent.Executor
import app.rendering.EditCommand
import app.rendering.TextFieldValue
import k6.ExtractorOutput
import ll.FlowUtils
import m5.MediaMetadata
import n5.ClassLoaders
import oc.DelegatingExecutorService
import oc.ExecutorListener
import oc.RunnableFuture
import p5.AtomicFileOutputStream
import p5.BitmapDecoder
import p5.Checks
import p5.Logs
import p5.ParsableByteArray
import p5.TimestampAdjuster
import r7.SectionPayloadReader
import r7.SectionReader
import r7.TrackIdGenerator
import r7.TsExtractor
import rb.TextRanges
import s4.PreferencesStore
import s5.DefaultBitmapLoader
import app.dispatch2.RunnableDispatcher
import v5.CryptoInfo
import w5.DecoderCounters
import z.CommandFormatter
import f1.*

class c_2 : IDebugMetaLoader, CodecAdapter, Continuation, u_2, SegmentFinder, SuccessContinuation, SectionPayloadReader, BitmapDecoder {
    // Second slot. Its type depends on the constructor, for example Handler, DataOutputStream, a
    // flow, a ClassLoader, a cache entry, BoundFlags, a byte array or a mode string. Several
    // methods replace it at run time.
    @JvmField
    var secondary: Any? = null

    // First slot. It usually holds the main collaborator that methods delegate to, such as the
    // MediaCodec, DefaultBitmapLoader, ILogger or ViewBoundsCallback.
    @JvmField
    var primary: Any? = null

    // Unlike the (first, second) constructor, this one puts its first argument in secondary and
    // the string in primary.
    constructor(owner: Owner, value: String) {
        secondary = owner
        primary = value
    }

    // Plain pair: first goes to primary and second to secondary. Methods such as lock, openRead,
    // startWrite, deliverResult, then and nextStart rely on the caller passing the two values in
    // the order those methods cast them.
    constructor(first: Any?, second: Any?) {
        primary = first
        secondary = second
    }

    // flag is ignored. Only kinds 21 and 23 allocate anything. Every other kind leaves primary
    // null and sets the mode to "manual", which getMode then returns.
    constructor(kind: Int, flag: Boolean) {
        when (kind) {
            21 -> {
                val mainLooper = Looper.getMainLooper()
                primary = mainLooper
                secondary = Handler(mainLooper)
            }
            23 -> {
                // The DataOutputStream writes into this 512-byte-initial buffer, which grows as
                // needed, so primary exposes what secondary has written.
                val stream = ByteArrayOutputStream(512)
                primary = stream
                secondary = DataOutputStream(stream)
            }
            else -> secondary = "manual"
        }
    }

    // secondary becomes a flow derived from the store's data flow; the store itself stays in
    // primary.
    constructor(preferencesDataStore: PreferencesStore) {
        primary = preferencesDataStore
        val data = preferencesDataStore.data
        secondary = FlowUtils.from(IndexedFlowCollector(data, 17))
    }

    // loadDebugMeta searches the loader chosen here, which is this class's own loader or
    // ClassLoaders' default when that is null.
    constructor(logger: ILogger) {
        val classLoader = c_2::class.java.classLoader
        primary = logger
        secondary = ClassLoaders.orDefault(classLoader)
    }

    // secondary starts null, which decodeBitmap and loadBitmapFromMetadata treat as an empty
    // cache.
    constructor(loader: DefaultBitmapLoader) {
        primary = loader
    }

    // On API 35 and later, a non-null holder registers the codec. Registration happens when there
    // is no controller or when the controller accepts the codec. checkState fails if the codec is
    // already in the holder's set, so one codec cannot be registered twice. release() undoes this
    // on the same API levels.
    constructor(codec: MediaCodec, loudnessHolder: r_2?) {
        primary = codec
        secondary = loudnessHolder
        if (Build.VERSION.SDK_INT >= 35 && loudnessHolder != null) {
            val controller = loudnessHolder.d as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                Checks.checkState((loudnessHolder.b as HashSet<MediaCodec>).add(codec))
            }
        }
    }

    // One BoundFlags instance is rewritten by both bounds methods on every call. Calls on the same
    // instance must not overlap across threads.
    constructor(callback: ViewBoundsCallback) {
        primary = callback
        val flags = BoundFlags()
        flags.flags = 0
        secondary = flags
    }

    // The writer fills exactly this array, and build() only succeeds once the writer reports zero
    // via v0(). In practice, callers must write exactly size bytes.
    constructor(size: Int) {
        val buffer = ByteArray(size)
        secondary = buffer
        primary = w_2(size, buffer)
    }

    constructor() {
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getOutputBuffer(index)
    }

    // Applies the commands in list order to the EditingBuffer, then snapshots the buffer's text,
    // selection and composition into a new TextFieldValue. That value also becomes primary, so the
    // next call compares against it.
    fun applyCommands(commands: List<*>): TextFieldValue {
        var selectionOverride: TextRange? = null
        var command: EditCommand? = null
        try {
            val size = commands.size
            for (i in 0 until size) {
                // command lives outside the loop so the catch block can pass the failing command
                // to CommandFormatter.
                command = commands[i] as EditCommand
                command.applyTo(secondary as EditingBuffer)
            }
        } catch (e: Exception) {
            // The rethrown message records the buffer's length, composition and selection plus the
            // joined command list, with 60 passed to joinTo. The original exception is kept as the
            // cause.
            val builder = StringBuilder()
            val length = ((secondary as EditingBuffer).gapBuffer as TextBuffer).length()
            val composition = (secondary as EditingBuffer).composition().toString()
            val failedBuffer = secondary as EditingBuffer
            builder.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + TextRange.format(TextRanges.pack(failedBuffer.selectionStart, failedBuffer.selectionEnd)) + "):")
            builder.append('\n')
            ListUtils.joinTo(commands, builder, CommandFormatter(command, this), 60)
            throw RuntimeException(builder.toString(), e)
        }
        val buffer = secondary as EditingBuffer
        val text = (buffer.gapBuffer as TextBuffer).toString()
        val annotated = ClipboardData(text)
        val current = secondary as EditingBuffer
        val newSelection = TextRanges.pack(current.selectionStart, current.selectionEnd)
        val newRange = TextRange(newSelection)
        // Example: if the buffer now selects 2..5, a non-reversed previous selection yields 2..5,
        // while a reversed previous selection yields the packed pair (5, 2).
        if (!TextRange.isReversed((primary as TextFieldValue).selection)) {
            selectionOverride = newRange
        }
        // A reversed selection stays reversed after the edit.
        val selection = if (selectionOverride != null) selectionOverride.packedValue else TextRanges.pack(TextRange.getMax(newSelection), TextRange.getMin(newSelection))
        val composition = (secondary as EditingBuffer).composition()
        val value = TextFieldValue(annotated, selection, composition)
        primary = value
        return value
    }

    // Throws unless the writer has consumed the whole array reserved by the size constructor.
    // Otherwise it wraps that same array without copying it here.
    fun build(): com.google.protobuf.n_2 {
        if ((primary as w_2).v0() != 0) {
            throw IllegalStateException("Did not write as much data as expected.")
        }
        return com.google.protobuf.n_2(secondary as ByteArray)
    }

    // Drops both references. Any role-specific method called afterwards will fail on its cast or
    // null check.
    fun clear() {
        primary = null
        secondary = null
    }

    // Posts a RunnableDispatcher carrying this object and the counters to the handler. If primary
    // is null, nothing is posted.
    fun reportCounters(counters: DecoderCounters) {
        synchronized(counters) {}
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(RunnableDispatcher(19, this, counters))
        }
    }

    // Walks indices from fromIndex toward toIndex, excluding toIndex, stepping up or down. A
    // preferred match returns at once, while an acceptable match is overwritten each time.
    // Example: from 0 to 3 with children 0 and 2 acceptable and none preferred returns child 2. A
    // zero flag set skips that test, and equal indices return null.
    fun findOneViewWithinBoundFlags(fromIndex: Int, toIndex: Int, preferredBoundFlags: Int, acceptableBoundFlags: Int): View? {
        val flags = secondary as BoundFlags
        val callback = primary as ViewBoundsCallback
        val parentStart = callback.getParentStart()
        val parentEnd = callback.getParentEnd()
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptableMatch: View? = null
        var index = fromIndex
        while (index != toIndex) {
            // Both branches fetch the child the same way, regardless of callback.kind.
            val child = when (callback.kind) {
                0 -> callback.layoutManager.getChildAt(index)
                else -> callback.layoutManager.getChildAt(index)
            }
            val childStart = callback.getChildStart(child)
            val childEnd = callback.getChildEnd(child)
            flags.rvMin = parentStart
            flags.rvMax = parentEnd
            flags.childMin = childStart
            flags.childMax = childEnd
            if (preferredBoundFlags != 0) {
                flags.flags = preferredBoundFlags
                if (flags.boundsMatch()) {
                    return child
                }
            }
            if (acceptableBoundFlags != 0) {
                flags.flags = acceptableBoundFlags
                if (flags.boundsMatch()) {
                    acceptableMatch = child
                }
            }
            index += step
        }
        return acceptableMatch
    }

    // Meaningful on instances built by withSource, which stores the Source in primary.
    fun getSource(): Source {
        return primary as Source
    }

    fun getOutput(): w_2 {
        return primary as w_2
    }

    // Returns "manual" for kind-constructed instances until setMode replaces it. It fails the cast
    // if secondary holds anything but a String.
    fun getMode(): String {
        return secondary as String
    }

    // Fills the shared BoundFlags with the same parent and child edges as the scan, but tests
    // against the fixed flag set given here.
    fun isViewWithinBoundFlags(view: View): Boolean {
        val flags = secondary as BoundFlags
        val callback = primary as ViewBoundsCallback
        val parentStart = callback.getParentStart()
        val parentEnd = callback.getParentEnd()
        val childStart = callback.getChildStart(view)
        val childEnd = callback.getChildEnd(view)
        flags.rvMin = parentStart
        flags.rvMax = parentEnd
        flags.childMin = childStart
        flags.childMax = childEnd
        flags.flags = 24579
        return flags.boundsMatch()
    }

    // Byte artwork takes priority over a URI, and null is returned when neither is set. The URI
    // path shares the single cache entry with decodeBitmap: the same URI as the last request
    // returns the same future, while any other URI submits a new load and replaces the entry.
    fun loadBitmapFromMetadata(metadata: MediaMetadata): RunnableFuture? {
        val artworkData = metadata.artworkData
        if (artworkData != null) {
            return decodeBitmap(artworkData)
        }
        val artworkUri = metadata.artworkUri
        if (artworkUri != null) {
            val entry = secondary as r_2?
            if (entry != null) {
                val cachedUri = entry.c as Uri?
                if (cachedUri != null && cachedUri == artworkUri) {
                    // checkNotNull guards the invariant that every stored cache entry carries its
                    // future.
                    val cached = (secondary as r_2).d as RunnableFuture?
                    Checks.checkNotNull(cached)
                    return cached
                }
            }
            val loader = primary as DefaultBitmapLoader
            val executor = loader.executorService
            val task = LoadTask(6, loader, artworkUri)
            val future = (executor as DelegatingExecutorService).submit(task)
            secondary = r_2(artworkUri, future)
            return future
        }
        return null
    }

    // Does nothing if a channel is already held, so repeated calls are harmless. Otherwise it
    // creates parent directories and opens the file for writing, which truncates it. It then
    // blocks until it gets an exclusive lock.
    @Throws(IOException::class)
    fun lock() {
        val path = primary as String
        if (secondary as FileChannel? == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                if (parentFile != null) {
                    parentFile.mkdirs()
                }
                val channel = FileStreams.wrap(FileOutputStream(file), file).channel
                secondary = channel
                // The lock is held until the channel is closed.
                if (channel != null) {
                    channel.lock()
                }
            } catch (e: Throwable) {
                // Closing and clearing the channel on failure lets a later lock() call retry from
                // scratch. The error is rethrown wrapped with the path.
                val channel = secondary as FileChannel?
                if (channel != null) {
                    channel.close()
                }
                secondary = null
                throw IllegalStateException("Unable to lock file: '" + path + "'.", e)
            }
        }
    }

    // Status 0 hands the typeface to the callback. Any other status is forwarded as a failure.
    // Both paths run on the stored executor, never on the caller's thread.
    fun deliverResult(result: FontResult) {
        val executor = secondary as CallbackExecutor
        val callback = primary as Callback
        val status = result.status
        if (status == 0) {
            val typeface = result.typeface
            executor.execute(ExecutorListener(9, callback, typeface))
            return
        }
        executor.execute(FailureNotifier(callback, status, 0))
    }

    @Throws(FileNotFoundException::class)
    fun openRead(): FileInputStream {
        // If a backup file exists, it replaces the base file before reading, so the read sees the
        // backup's content rather than the possibly partial base.
        val baseFile = primary as File
        val backupFile = secondary as File
        if (backupFile.exists()) {
            baseFile.delete()
            backupFile.renameTo(baseFile)
        }
        return CloseUtils.wrapFileInput(FileInputStream(baseFile), baseFile)
    }

    fun setMode(mode: String) {
        secondary = mode
    }

    // Preserves the current content as a backup before truncating: an existing base is renamed to
    // the backup, and a failed rename is only logged. When a backup already exists, the base is
    // deleted instead, so that older backup is kept.
    @Throws(IOException::class)
    fun startWrite(): AtomicFileOutputStream {
        val backupFile = secondary as File
        val baseFile = primary as File
        if (baseFile.exists()) {
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    Logs.warn("AtomicFile", "Couldn't rename file " + baseFile + " to backup file " + backupFile)
                }
            } else {
                baseFile.delete()
            }
        }
        try {
            return AtomicFileOutputStream(baseFile)
        } catch (e: FileNotFoundException) {
            val parentFile = baseFile.parentFile
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException("Couldn't create " + baseFile, e)
            }
            try {
                return AtomicFileOutputStream(baseFile)
            } catch (e2: FileNotFoundException) {
                throw IOException("Couldn't create " + baseFile, e2)
            }
        }
    }

    // Stops the codec first only on API 30 to 32. If stop throws, the codec is still unregistered
    // and released before the error propagates, so it is released on either path.
    override fun release() {
        val loudnessHolder = secondary as r_2?
        val codec = primary as MediaCodec
        val sdk: Int
        try {
            sdk = Build.VERSION.SDK_INT
            if (sdk >= 30 && sdk < 33) {
                codec.stop()
            }
        } catch (e: Throwable) {
            if (Build.VERSION.SDK_INT >= 35 && loudnessHolder != null) {
                loudnessHolder.i0(codec)
            }
            codec.release()
            throw e
        }
        if (sdk >= 35 && loudnessHolder != null) {
            loudnessHolder.i0(codec)
        }
        codec.release()
    }

    // The offset is always 0, so data must start at the buffer's beginning.
    override fun queueSecureInputBuffer(index: Int, cryptoInfo: CryptoInfo, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkCryptoInfo, presentationTimeUs, flags)
    }

    // Reads a program association table and registers a reader for each program map table.
    override fun consume(data: ParsableByteArray) {
        // Returns without changes unless the first byte is 0 and the top bit of the second byte is
        // set. Otherwise it skips 6 bytes and treats the rest as 4-byte entries.
        val extractor = secondary as TsExtractor
        val readers = extractor.payloadReaders
        val bits = primary as ParsableBitArray
        if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        data.skipBytes(6)
        // Example: 10 bytes left gives 2 entries, and the 2 trailing bytes are never read.
        val programCount = data.bytesLeft() / 4
        for (i in 0 until programCount) {
            data.readBytes(bits.data, 0, 4)
            bits.setPosition(0)
            // Each entry is a 16-bit number, 3 skipped bits and a 13-bit PID. For number 0 the PID
            // is skipped. A PID that already has a reader is ignored, so duplicates do not raise
            // remainingPmts.
            val programNumber = bits.readBits(16)
            bits.skipBits(3)
            if (programNumber == 0) {
                bits.skipBits(13)
            } else {
                val pid = bits.readBits(13)
                if (readers.get(pid) == null) {
                    readers.put(pid, SectionReader(PmtReader(extractor, pid)))
                    extractor.remainingPmts++
                }
            }
        }
        // Removing the reader at PID 0 means this table is consumed only once.
        readers.remove(0)
    }

    override fun setParameters(bundle: Bundle) {
        (primary as MediaCodec).setParameters(bundle)
    }

    // The offset is always 0, and size counts bytes from the buffer start.
    override fun queueInputBuffer(index: Int, presentationTimeUs: Long, size: Int, flags: Int) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    // Intentionally accepts and ignores the tracks setup for this reader.
    override fun init(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {
    }

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    override fun releaseOutputBuffer(index: Int) {
        (primary as MediaCodec).releaseOutputBuffer(index, false)
    }

    // Reports the listener as unsupported; the listener is not stored.
    override fun registerOnBufferAvailableListener(listener: Callback): Boolean {
        return false
    }

    // Failed tasks pass through unchanged. If a successful result bundle contains the
    // "google.messenger" key, the stored request bundle is sent again and ResponseContinuation is
    // chained on the direct executor. Any other result returns the original task.
    override fun then(task: Task): Any? {
        val rpc = primary as MessengerRpc
        val data = secondary as Bundle
        if (!task.isSuccessful()) {
            return task
        }
        val bundle: BaseBundle? = task.getResult() as Bundle?
        return if (bundle != null && bundle.containsKey("google.messenger")) rpc.sendRequest(data).onSuccessTask(DirectExecutor.instance, ResponseContinuation.instance) else task
    }

    override fun getOutputFormat(): MediaFormat {
        return (primary as MediaCodec).outputFormat
    }

    override fun detachOutputSurface() {
        (primary as MediaCodec).detachOutputSurface()
    }

    override fun releaseOutputBuffer(index: Int, renderTimeNs: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    // A zero timeout makes this non-blocking, so callers must handle the negative result returned
    // when no buffer is free.
    override fun dequeueInputBufferIndex(): Int {
        return (primary as MediaCodec).dequeueInputBuffer(0L)
    }

    // The value is bound in a fresh child of primary's scope, leaving the parent untouched, and
    // the key is marked declared only in that child.
    override fun n(value: com.google.android.gms.internal.measurement.n_2): VariableScope {
        val scope = (primary as VariableScope).createChild()
        val key = secondary as String
        scope.assign(key, value)
        (scope.declared as HashMap<String, Boolean>).put(key, true)
        return scope
    }

    // Null settings are logged and resolve to a completed task with a null result. Otherwise the
    // returned task completes when both report preparation and sending, on primary's executor,
    // finish.
    override fun onSuccess(result: Any?): Task {
        val settings = result as AppSettings?
        val controller = (secondary as CrashTask).controller
        if (settings == null) {
            e0_2.q("FirebaseCrashlytics",
                    "Received null app settings, cannot send reports at crash time.", null)
            return CloseUtils.forResult(null)
        }
        return CloseUtils.whenAll(Arrays.asList(CrashController.prepareReports(controller), controller.reportingCoordinator.sendReports(null, primary as Executor)))
    }

    // Skips boundaries whose following character is whitespace. Example: if the boundaries in "ab
    // cd" after 0 are 2 and then 4, index 2 is a space, so 4 is returned. Reaching the end of the
    // text or getting -1 returns -1.
    override fun nextStart(offset: Int): Int {
        var index = offset
        val text = primary as CharSequence
        do {
            index = (secondary as TextBuffer).following(index)
            if (index == -1 || index == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[index]))
        return index
    }

    override fun setOnFrameRenderedListener(listener: FrameRenderedListener, handler: Handler) {
        (primary as MediaCodec).setOnFrameRenderedListener(FrameRenderedAdapter(this, listener, 1), handler)
    }

    // Checks the character before each boundary. A boundary at 0 or -1 returns -1, so no word end
    // is reported at the text start.
    override fun previousEnd(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as TextBuffer).preceding(index)
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    // Retries immediately while the codec returns -3. Every other value, including other negative
    // codes, goes to the caller.
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var index: Int
        do {
            index = (primary as MediaCodec).dequeueOutputBuffer(info, 0L)
        } while (index == -3)
        return index
    }

    override fun setVideoScalingMode(mode: Int) {
        (primary as MediaCodec).setVideoScalingMode(mode)
    }

    // Loads every resource with this name visible to the class loader. A RuntimeException in one
    // file is logged and the loop continues. An IOException, including one from opening a stream,
    // ends the whole search. An empty result returns null rather than an empty list.
    override fun loadDebugMeta(): List<Properties>? {
        val logger = primary as ILogger
        val list = ArrayList<Properties>()
        try {
            val resources = (secondary as ClassLoader).getResources("sentry-debug-meta.properties")
            while (resources.hasMoreElements()) {
                val url = resources.nextElement()
                try {
                    url.openStream().use { stream ->
                        val properties = Properties()
                        properties.load(stream)
                        list.add(properties)
                        logger.log(SentryLevel.INFO, "Debug Meta Data Properties loaded from %s", url)
                    }
                } catch (e: RuntimeException) {
                    logger.log(SentryLevel.ERROR, e, "%s file is malformed.", url)
                }
            }
        } catch (e: IOException) {
            logger.log(SentryLevel.ERROR, e, "Failed to load %s", "sentry-debug-meta.properties")
        }
        if (list.isEmpty()) {
            logger.log(SentryLevel.INFO, "No %s file was found.", "sentry-debug-meta.properties")
            return null
        }
        return list
    }

    // Unlike previousEnd, this tests the character at the boundary itself, and index 0 can be
    // returned.
    override fun previousStart(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as TextBuffer).preceding(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index]))
        return index
    }

    // Tests the character before the boundary. Unlike nextStart, the text length itself is a valid
    // result.
    override fun nextEnd(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as TextBuffer).following(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    override fun getInputBuffer(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getInputBuffer(index)
    }

    override fun setOutputSurface(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    // The cache key is the array's content via Arrays.equals, not its identity. Any different data
    // replaces the single entry, evicting a cached URI load too.
    override fun decodeBitmap(data: ByteArray): RunnableFuture? {
        val entry = secondary as r_2?
        if (entry != null) {
            val cachedData = entry.b as ByteArray?
            if (cachedData != null && Arrays.equals(cachedData, data)) {
                val cached = (secondary as r_2).d as RunnableFuture?
                Checks.checkNotNull(cached)
                return cached
            }
        }
        val future = (primary as DefaultBitmapLoader).decodeBitmap(data)
        secondary = r_2(data, future)
        return future
    }

    companion object {
        @JvmStatic
        fun withSource(source: Source): c_2 {
            // Kind 13 takes the default branch, so the new instance starts in mode "manual" with
            // the Source then placed in primary.
            val result = c_2(13, false)
            result.primary = source
            return result
        }
    }
}
