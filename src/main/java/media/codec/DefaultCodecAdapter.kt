/*
 * Implements many unrelated interfaces in one class, and the integer variant selects behaviour
 * where methods differ. variant decides which empty collection construct returns, whether arrange
 * places children from the start or the end, and the toString label. The main path is MediaCodec
 * setup: configureAndStart gets a codec by name through createCodec, configures it with the
 * format, surface, crypto and flags from the Config, starts it and wraps it, releasing the codec
 * if a step throws. Codec list queries go straight to MediaCodecList, and the companion builds
 * RequestBody instances after a bounds check. Most other overrides give fixed answers such as
 * true, false, zero or null, or do nothing.
 */
package media.codec

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Trace
import android.support.v4.media.session.r_2
import android.view.Surface
import async.AsyncTransform
import async.FutureResult
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.google.protobuf.m_2
import config.Config
import decoder.InputBuffer
import http.MediaType
import http.RequestBody
import httputil.Bounds
import image.ImageEntry
import image.ImageKey
import image.ImageStore
import io.sentry.internal.debugmeta.c_2
import layout.ArrangementPlacement
import layout.HorizontalArrangement
import mediacodec.CodecAdapter
import mediacodec.CodecAdapterFactory
import mediacodec.CodecInfo
import mediacodec.CodecList
import service.ServiceState
import source.SampleStream
import support.ImmediateFutures
import unit.Density
import unit.LayoutDirection
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.CopyOnWriteArrayList

class DefaultCodecAdapter(@JvmField val variant: Int) :
    CodecList,
    CodecAdapterFactory,
    ImageStore,
    AsyncTransform,
    ServiceState,
    ObjectConstructor<Any>,
    m_2,
    HorizontalArrangement,
    SampleStream {

    /**
     * The no-argument form fixes variant 10, which matches no explicit case, so construct returns
     * a LinkedTreeMap, arrange places from the end and toString falls back to the default.
     */
    constructor() : this(10) {
        CopyOnWriteArrayList<Any>()
    }

    companion object {
        @JvmStatic
        fun createRequestBody(byteCount: Int, mediaType: MediaType?, bytes: ByteArray): RequestBody {
            // The range 0..byteCount is checked against bytes.size before the body is built, so
            // byteCount should not exceed the array length.
            Bounds.checkOffsetAndCount(bytes.size, 0, byteCount)
            return RequestBody(byteCount, mediaType, bytes)
        }

        @JvmStatic
        fun createFullRequestBody(bytes: ByteArray): RequestBody {
            // Covers the whole array and sets no media type.
            return createRequestBody(bytes.size, null, bytes)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: Config): MediaCodec {
            val name = (configuration.codecInfo as CodecInfo).name
            // The trace section carries the codec name, so creation time for each codec shows
            // separately in a trace.
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun getSpacing(): Float {
        return 0f
    }

    override fun createBuffer(key: ImageKey): ImageEntry? {
        return null
    }

    override fun setTrackIndex(index: Int) {
    }

    @Throws(IOException::class)
    override fun configureAndStart(configuration: Config): CodecAdapter {
        // codec is declared outside the try so the finally block can reach it; error is set only
        // in the catch blocks, so a successful start leaves the codec running for the returned
        // wrapper.
        var codec: MediaCodec? = null
        var error = false
        try {
            codec = createCodec(configuration)

            Trace.beginSection("configureCodec")
            val adaptiveMediaCodecConfiguration = configuration.codecInfo as CodecInfo
            val oldVideoSurface = configuration.surface as Surface?
            var flags = 0
            // The flag is added only when no output surface is given, the codec info supports
            // detached surfaces and the device runs API 35 (VANILLA_ICE_CREAM) or later; otherwise
            // flags stays 0.
            if (oldVideoSurface == null && adaptiveMediaCodecConfiguration.supportsDetachedSurface && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Detached-surface configure flag
                flags = flags or 8
            }
            codec.configure(
                configuration.mediaFormat as MediaFormat?, oldVideoSurface, configuration.crypto as MediaCrypto?, flags
            )
            Trace.endSection()

            Trace.beginSection("startCodec")
            // MediaCodec requires configure before start, so these two steps cannot be swapped.
            codec.start()
            Trace.endSection()

            // The started codec is handed over together with the controller from the Config; after
            // this point the finally block leaves it alone.
            return c_2(
                codec,
                configuration.controller as r_2?
            )
        } catch (e: IOException) {
            error = true
            throw e
        } catch (e: RuntimeException) {
            error = true
            throw e
        } finally {
            // On both exception paths, a codec that was created but failed to configure or start
            // is released before the exception propagates; if createCodec itself threw, codec is
            // still null and nothing is released.
            if (error && codec != null) {
                codec.release()
            }
        }
    }

    override fun f(bytes: ByteArray, offset: Int, size: Int): ByteArray {
        // The end index is offset + size, so offset 2 and size 3 copy indices 2, 3 and 4;
        // copyOfRange pads with zeros if the end passes the array length.
        return Arrays.copyOfRange(bytes, offset, size + offset)
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun readBuffer(
        holder: c_2,
        buf: InputBuffer,
        readFlags: Int,
    ): Int {
        // Every call sets buf.flags to 4 and returns -4, whatever holder and readFlags are.
        buf.flags = 4
        return -4
    }

    override fun isSecurePlaybackSupported(
        name: String,
        mime: String,
        capabilities: MediaCodecInfo.CodecCapabilities,
    ): Boolean {
        // True only for the exact pair of name "secure-playback" and mime "video/avc";
        // capabilities are not consulted.
        return "secure-playback" == name && "video/avc" == mime
    }

    override fun flush() {
    }

    override fun skipTo(position: Long): Int {
        return 0
    }

    override fun arrange(
        density: Density,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray,
    ) {
        // layoutDirection is ignored, so placement is absolute: variant 24 packs children from the
        // start, and any other variant packs them against the end of totalSize.
        when (variant) {
            24 -> ArrangementPlacement.placeLeftOrTop(sizes, outPositions, false)
            else -> ArrangementPlacement.placeRightOrBottom(totalSize, sizes, outPositions, false)
        }
    }

    override fun isSupportedFormat(name: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun apply(input: Any?): FutureResult {
        // Always completes at once with true and ignores input.
        return ImmediateFutures.of(true)
    }

    override fun putBitmap(key: ImageKey, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
    }

    override fun construct(): Any {
        // Variants 14 to 21 each give a specific new empty collection; any other value, including
        // the default 10, gives a LinkedTreeMap.
        return when (variant) {
            14 -> TreeSet<Any>()
            15 -> LinkedHashSet<Any>()
            16 -> ArrayDeque<Any>()
            17 -> ArrayList<Any>()
            18 -> ConcurrentSkipListMap<Any, Any>()
            19 -> ConcurrentHashMap<Any, Any>()
            20 -> TreeMap<Any, Any>()
            21 -> LinkedHashMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>(true)
        }
    }

    override fun isReleased(): Boolean {
        return false
    }

    override fun shutdown() {
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun toString(): String {
        // These labels match arrange: variant 24 places from the start (left), and variant 25 from
        // the end (right).
        return when (variant) {
            24 -> "AbsoluteArrangement#Left"
            25 -> "AbsoluteArrangement#Right"
            else -> super.toString()
        }
    }
}
