/*
 * Adapts one class to many unrelated interfaces: each constructor records a type code and stores
 * an owner object, and the methods cast that owner to the type they need and forward to it. The
 * work covers reading EBML elements through an MkvParser, keeping prepend and append hint flows
 * for paging, reading and writing version rows through DAOs, creating instances and converting
 * trees for Gson, feeding a bitmap cache and running spring or decay scroll animations. The type
 * code picks the branch only in animateSpring and q, and owner is the only state the methods
 * share. An instance must be built with the owner its methods expect, or the casts throw
 * ClassCastException. The two parser methods are called once per element and carry block progress
 * between calls in the parser's blockState.
 */
package app.core.util

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Region
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.util.SparseArray
import androidx.media3.common.ParserException
import app.animation.DecayMotionSpec
import app.animation.MotionSpec
import app.animation.MotionStates
import app.bitmapcache.CacheKey
import app.bitmapcache.CacheValue
import app.bitmapcache.StrongBitmapCache
import app.bitmapcache.WeakBitmapCache
import app.bitmaps.BitmapSizes
import app.book.AbortCollectException
import app.book.AccessJumpEvent
import app.book.CollectBlock
import app.book.HintFlow
import app.book.HintReceiver
import app.book.HintState
import app.book.HintUpdate
import app.book.JumpEvent
import app.book.LoadType
import app.book.PagingState
import app.book.RefreshState
import app.book.ThemeLoader
import app.book.model.DataVersionEntity
import app.book.model.SearchDataVersionEntity
import app.callbacks.EventCallback
import calendar.CalendarDate
import app.collection.CompactMap
import app.color.ColorInfoMapper
import app.common.KeyedHolder
import app.concurrent.MonitorLock
import app.coroutines.SuspendSignal
import app.dao.BookStateDao
import app.dao.ChapterStateDao
import app.dao.DataVersionDao
import app.dao.IntPairUpdate
import app.dao.KeyListQuery
import app.dao.SearchDataVersionDao
import calendarsystem.CalendarType
import app.dates.DateParts
import app.db.DbQueries
import app.download.DownloadStateMapper
import app.extractor.EncryptionInfo
import app.extractor.InputSource
import app.flow.FlowOps
import app.flow.SharedStream
import app.fn.Lambda1
import app.fn.Lambda2
import app.gsonreflect.ReflectionDescriber
import app.gsontypes.TypeHandle
import app.hijri.HijriDate
import app.hijri.HijriDateApi
import app.lambdas.KeyedQuery
import calendarlocale.SupportedLanguage
import calendarlocale.ThirdCalendarMonthNames
import app.matroska.MkvParser
import app.matroska.MkvTrack
import app.model.DataVersion
import app.content.SearchDataVersion
import app.payload.Payload
import app.payload.PayloadDelegate
import app.scope.ScopeRunner
import app.motion.CounterState
import app.search.KeySearchQuery
import app.work.WorkManagerAccess
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.internal.s_2
import ir.obronix.android.feature.book.content.AudioService
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Builds every instance through one of the constructors below, which fix type and owner; only
 * setPayload changes owner afterwards.
 */
class ArabicDateProviderParts : HintReceiver, StrongBitmapCache, i3_2, com.google.gson.internal.n_2<Any?>,
    com.google.gson.r_2, com.google.gson.l_2, EventCallback {

    /**
     * Code chosen by the constructor; animateSpring treats 0 as spring and anything else as decay,
     * and q treats 21 as class-based creation and anything else as constructor-based.
     */
    @JvmField
    val type: Int

    /**
     * Object most methods cast to their needed type; a method called on an instance built for
     * another purpose fails at that cast.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Stores the caller's code and owner unchanged, with no check that they fit the methods that
     * will use them.
     */
    constructor(type: Int, owner: Any?) {
        this.type = type
        this.owner = owner
    }

    /**
     * Fixes code 11 with the DAO as owner, which is the setup loadBookItems expects.
     */
    constructor(dataVersionDao: DataVersionDao) {
        type = 11
        owner = dataVersionDao
    }

    /**
     * Owner becomes the buffered flow of work infos for the unique work "DownloadWorkName", mapped
     * through DownloadStateMapper.
     */
    constructor(context: Context) {
        type = 19
        owner = FlowOps.buffer(
            androidx.lifecycle.z0_2.a(
                androidx.lifecycle.z0_2.i(
                    WorkManagerAccess.getInstance(context).workInfosForUniqueWork("DownloadWorkName"),
                    DownloadStateMapper.INSTANCE
                )
            ),
            -1
        )
    }

    /**
     * Code 10 leaves owner null, 17 creates a Region, 25 a KeyedHolder(7); any other code gets a
     * HintState bound to this instance, which is what resetHints and getHintFlow cast to.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            10 -> {}
            17 -> owner = Region()
            25 -> owner = KeyedHolder(7)
            else -> owner = HintState(this)
        }
    }

    /**
     * Code 8 with a RefreshState that receives this instance and the flag.
     */
    constructor(flag: Boolean) {
        type = 8
        owner = RefreshState(this, flag)
    }

    /**
     * Takes the session token from the connection before choosing the owner, so a missing token
     * fails here and no owner is stored.
     */
    constructor(service: AudioService, connection: android.support.v4.media.session.r_2) {
        type = 3
        val token: MediaSessionCompat.Token? = (connection.b as android.support.v4.media.session.m_2).b
        if (token == null) {
            throw IllegalArgumentException("sessionToken must not be null")
        }
        Collections.synchronizedSet(HashSet<Any>())
        // On API level 29 and up one session class wraps the service and token, below it the
        // other.
        owner = if (Build.VERSION.SDK_INT >= 29) {
            android.support.v4.media.session.g_2(service, token)
        } else {
            android.support.v4.media.session.f_2(service, token)
        }
    }

    /**
     * Reads a two-column query into a key-to-value map; column 0 is the key and column 1 the
     * value, so a repeated key keeps its last row.
     */
    override fun a(): Any? {
        val loader = owner as g3_2
        // A null cursor gives the same immutable empty map as a query with no rows.
        val cursor: Cursor = loader.a.query(loader.b, g3_2.i, null, null, null)
            ?: return Collections.EMPTY_MAP
        try {
            val count: Int = cursor.count
            // Returning inside the try still runs the finally block, so the cursor is closed on
            // every path.
            if (count == 0) {
                return Collections.EMPTY_MAP
            }
            // small result sets use the compact map, larger ones a plain hash map
            val map: MutableMap<String?, String?> = if (count <= 256) {
                CompactMap(count)
            } else {
                HashMap(count, 1.0f)
            }
            // For 300 rows the HashMap is built with capacity 300 and load factor 1.0, so it holds
            // them all without resizing.
            while (cursor.moveToNext()) {
                map[cursor.getString(0)] = cursor.getString(1)
            }
            return map
        } finally {
            cursor.close()
        }
    }

    /**
     * Runs a scroll animation on the given scope: code 0 animates to a target with the owner's
     * MotionSpec, any other code runs a decay with the owner's DecayMotionSpec; both start from a
     * state at 0 with the given velocity.
     */
    fun animateSpring(
        scope: CounterState,
        target: Float?,
        velocity: Float?,
        block: Lambda1,
        continuation: DrawerAction
    ): Any? {
        when (type) {
            0 -> {
                val result = ScrollMotion.animateTo(
                    scope,
                    target!!,
                    MotionStates.create(0.0f, velocity!!, 28),
                    owner as MotionSpec,
                    block,
                    continuation
                )
                // A finished call is cast to ScrollResult; the suspend marker is passed through
                // unchanged so the caller suspends.
                return if (result !== SuspendSignal.COROUTINE_SUSPENDED) result as ScrollResult else result
            }

            else -> {
                // Both arguments are force-unwrapped, so a null target or velocity throws before
                // any animation starts.
                val distance = target!!
                val initialVelocity = velocity!!
                val state = MotionStates.create(0.0f, initialVelocity, 28)
                val abs = Math.abs(distance)
                // Gives the distance the velocity's direction: target -50 with velocity 300 yields
                // 50, and the same target with velocity -300 yields -50.
                val result = ScrollMotion.animateDecay(
                    scope,
                    Math.signum(initialVelocity) * abs,
                    distance,
                    state,
                    owner as DecayMotionSpec,
                    block,
                    continuation
                )
                return if (result !== SuspendSignal.COROUTINE_SUSPENDED) result as ScrollResult else result
            }
        }
    }

    /**
     * Creates no request for any key.
     */
    override fun createRequest(key: CacheKey): CacheValue? {
        return null
    }

    /**
     * Ignores every status level.
     */
    override fun onStatusChanged(level: Int) {}

    /**
     * Reaches the HintState held by the paging state's hint handler and updates both hint flows in
     * one locked step.
     */
    override fun updateViewportHint(hint: JumpEvent) {
        val handler = (owner as PagingState).hintHandler
        val state = handler.owner as HintState
        val accessHint: AccessJumpEvent? = if (hint is AccessJumpEvent) hint else null
        val update: Lambda2 = HintUpdate(0, hint)
        // Holding the lock keeps lastAccessHint and the two flow updates consistent against
        // resetHints, which takes the same lock.
        synchronized(state.lock as MonitorLock) {
            if (accessHint != null) {
                state.lastAccessHint = accessHint
            }
            update.invoke(state.prependHint as HintFlow, state.appendHint as HintFlow)
        }
    }

    /**
     * Handles one binary element of the given id and size; ids 161 and 163 carry block data, and
     * the others fill fields of the current track, the seek entry or block additions.
     */
    fun parseElement(id: Int, contentSize: Int, input: InputSource) {
        val parser = owner as MkvParser
        val varintReader = parser.varintReader
        val tracks: SparseArray<*> = parser.tracks
        val seekEntryIdBytes = parser.seekEntryIdBytes
        val scratch = parser.scratch
        if (id == 161 || id == 163) {
            // State 0 means a new block: its track-number varint is read, with its byte length
            // kept so later size sums can remove it.
            if (parser.blockState == 0) {
                parser.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                parser.blockTrackNumberLength = varintReader.lastLength
                parser.blockDurationUs = -9223372036854775807L
                parser.blockState = 1
                scratch.reset(0)
            }
            // A track number with no known track skips the rest of the element, the content size
            // minus the varint already read, and resets the state.
            val track = tracks.get(parser.blockTrackNumber) as MkvTrack?
            if (track == null) {
                input.skipFully(contentSize - parser.blockTrackNumberLength)
                parser.blockState = 0
                return
            }
            track.output!!
            // State 1 reads the three-byte header: a two-byte relative timecode, then a flags byte
            // whose bits 1 and 2 hold the lacing mode.
            if (parser.blockState == 1) {
                parser.readScratch(input, 3)
                // Flags byte 0x06 gives (6 and 6) shr 1 = 3; 0x02 gives 1; 0x04 gives 2; 0x00
                // gives 0.
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    parser.blockSampleCount = 1
                    val current = parser.blockSampleSizes
                    // The size array is reused when it holds enough entries and otherwise
                    // replaced; with 2 entries and 5 needed the new array has max(4, 5) = 5.
                    val sizes = if (current == null) {
                        IntArray(1)
                    } else if (current.size < 1) {
                        IntArray(Math.max(current.size * 2, 1))
                    } else {
                        current
                    }
                    parser.blockSampleSizes = sizes
                    // Without lacing the single sample is everything after the track-number varint
                    // and the three header bytes.
                    sizes[0] = contentSize - parser.blockTrackNumberLength - 3
                } else {
                    parser.readScratch(input, 4)
                    // The fourth header byte holds the sample count minus one, so 0x02 means three
                    // samples.
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    parser.blockSampleCount = sampleCount
                    val current = parser.blockSampleSizes
                    val sizes = if (current == null) {
                        IntArray(sampleCount)
                    } else if (current.size < sampleCount) {
                        IntArray(Math.max(current.size * 2, sampleCount))
                    } else {
                        current
                    }
                    parser.blockSampleSizes = sizes
                    // Mode 2 splits the payload evenly, mode 1 and mode 3 read explicit sizes, and
                    // any other value throws.
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // each size is a run of bytes that continues while a byte is 255
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex = 0
                            // With content 1000, a one-byte track number, three samples and lace
                            // bytes 255, 45, 100, sizes become 300 and 100 and the header ends at
                            // 7; the last size is 1000 - 1 - 7 - 400 = 592.
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                sizes[sampleIndex] = 0
                                while (true) {
                                    val readEnd = headerSize + 1
                                    parser.readScratch(input, readEnd)
                                    val laceByte = scratch.data[headerSize].toInt() and 0xff
                                    sizes[sampleIndex] += laceByte
                                    val sampleSize = sizes[sampleIndex]
                                    headerSize = readEnd
                                    if (laceByte != 255) {
                                        totalSize += sampleSize
                                        sampleIndex++
                                        break
                                    }
                                }
                            }
                            // The last sample has no stored size and takes whatever the header and
                            // earlier samples leave.
                            sizes[lastIndex] = contentSize - parser.blockTrackNumberLength - headerSize - totalSize
                        } else {
                            if (lacing != 3) {
                                throw ParserException.a(null, "Unexpected lacing value: $lacing")
                            }
                            // sizes are varints, all but the first stored as signed differences
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex = 0
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                sizes[sampleIndex] = 0
                                var readEnd = headerSize + 1
                                parser.readScratch(input, readEnd)
                                // A zero first byte has no length marker bit, so the varint length
                                // is undefined and parsing stops.
                                if (scratch.data[headerSize].toInt() == 0) {
                                    throw ParserException.a(null, "No valid varint length mask found")
                                }
                                var value = 0L
                                var nextHeaderSize = readEnd
                                // The first set bit from the top gives the length: at bit index b
                                // the varint is b + 1 bytes, and the marker bit is cleared from
                                // the value.
                                for (bit in 0 until 8) {
                                    val mask = 1 shl (7 - bit)
                                    if ((scratch.data[headerSize].toInt() and mask) == 0) {
                                        continue
                                    }
                                    nextHeaderSize = readEnd + bit
                                    parser.readScratch(input, nextHeaderSize)
                                    value = (scratch.data[headerSize].toInt() and 0xff and mask.inv()).toLong()
                                    while (readEnd < nextHeaderSize) {
                                        value = (value shl 8) or (scratch.data[readEnd].toInt() and 0xff).toLong()
                                        readEnd++
                                    }
                                    if (sampleIndex > 0) {
                                        // Later sizes are signed differences biased by 2^(7 *
                                        // length - 1) - 1: one byte 0x85 gives 5 - 63 = -58, so a
                                        // previous size of 100 becomes 42.
                                        value -= (1L shl (bit * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // A value outside Int range is rejected before the narrowing
                                // conversion.
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw ParserException.a(null, "EBML lacing sample size out of range.")
                                }
                                var sampleSize = value.toInt()
                                // The first size stands as read: bytes 0x40 0x64 have marker bit
                                // 1, leaving 0 shifted with 0x64, which gives 100.
                                if (sampleIndex != 0) {
                                    sampleSize += sizes[sampleIndex - 1]
                                }
                                sizes[sampleIndex] = sampleSize
                                totalSize += sampleSize
                                sampleIndex++
                                headerSize = nextHeaderSize
                            }
                            // As with mode 1, the last sample receives the remainder after the
                            // header and the listed sizes.
                            sizes[lastIndex] = contentSize - parser.blockTrackNumberLength - headerSize - totalSize
                        }
                    } else {
                        // Content 100 with a one-byte track number and three samples gives 95 / 3
                        // = 31 each; integer division drops the remainder.
                        val laceSize = contentSize - parser.blockTrackNumberLength - 4
                        val count = parser.blockSampleCount
                        Arrays.fill(sizes, 0, count, laceSize / count)
                    }
                }
                val data = scratch.data
                val high = data[0].toInt() shl 8
                // The high byte keeps its sign through the shift, so bytes 0xFF 0xFE give -2, a
                // timecode before the cluster start.
                val relativeTimecode = (data[1].toInt() and 0xff) or high
                val clusterTimecodeUs = parser.clusterTimecodeUs
                parser.blockTimeUs = parser.scaleTimecodeToUs(relativeTimecode.toLong()) + clusterTimecodeUs
                // The flag is 1 when the track type is 2, or when the element is 163 with the top
                // bit of the flags byte set; otherwise it is 0.
                parser.blockFlags =
                    if (track.type != 2 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                parser.blockState = 2
                parser.blockSampleIndex = 0
            }
            // For id 163 every sample is written and committed at once, and the state returns to 0
            // for the next block.
            if (id == 163) {
                while (true) {
                    val index = parser.blockSampleIndex
                    if (index >= parser.blockSampleCount) {
                        break
                    }
                    // Each sample time adds index times the default duration in nanoseconds,
                    // divided by 1000: index 2 at 20,000,000 ns adds 40,000 µs.
                    val written = parser.writeSampleData(input, track, parser.blockSampleSizes!![index], false)
                    val blockTimeUs = parser.blockTimeUs
                    parser.commitSampleMetadata(
                        track,
                        parser.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                        parser.blockFlags,
                        written,
                        0
                    )
                    parser.blockSampleIndex++
                }
                parser.blockState = 0
                return
            }
            // For id 161 each sample is written, its size is replaced by the value writeSampleData
            // returns, and blockState stays at 2 with no metadata committed.
            while (true) {
                val index = parser.blockSampleIndex
                if (index >= parser.blockSampleCount) {
                    return
                }
                val sizes = parser.blockSampleSizes!!
                sizes[index] = parser.writeSampleData(input, track, sizes[index], true)
                parser.blockSampleIndex++
            }
        } else if (id != 165) {
            // Each branch below checks it is inside a track entry, except the seek id; for 18402
            // the bytes are read before that check.
            if (id != 16877) {
                if (id != 16981) {
                    if (id != 18402) {
                        if (id != 21419) {
                            if (id != 25506) {
                                // Stores the element's bytes as the current track's projection
                                // data; an id matching no branch throws.
                                if (id == 30322) {
                                    parser.assertInTrackEntry(id)
                                    val bytes = ByteArray(contentSize)
                                    parser.currentTrack.projectionData = bytes
                                    input.readFully(bytes, 0, contentSize)
                                    return
                                }
                                throw ParserException.a(null, "Unexpected id: $id")
                            }
                            // Stores the element's raw bytes as the current track's codec private
                            // data.
                            parser.assertInTrackEntry(id)
                            val bytes = ByteArray(contentSize)
                            parser.currentTrack.codecPrivate = bytes
                            input.readFully(bytes, 0, contentSize)
                            return
                        }
                        // The seek id is right-aligned in four zeroed bytes: size 2 with bytes
                        // 0x12 0x34 reads as 0x00001234, which is 4660.
                        Arrays.fill(seekEntryIdBytes.data, 0.toByte())
                        input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize)
                        seekEntryIdBytes.setPosition(0)
                        parser.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
                        return
                    }
                    // Wraps the element's bytes in an EncryptionInfo with fixed values 1, 0 and 0
                    // for the current track.
                    val bytes = ByteArray(contentSize)
                    input.readFully(bytes, 0, contentSize)
                    parser.assertInTrackEntry(id)
                    parser.currentTrack.encryptionInfo = EncryptionInfo(1, 0, 0, bytes)
                    return
                }
                // Stores the element's bytes as the current track's stripped sample bytes.
                parser.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                parser.currentTrack.sampleStrippedBytes = bytes
                input.readFully(bytes, 0, contentSize)
                return
            }
            parser.assertInTrackEntry(id)
            val track = parser.currentTrack
            val blockAddIdType = track.blockAddIdType
            // Only the two listed blockAddIdType values keep the bytes; any other value skips the
            // element's content.
            if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                input.skipFully(contentSize)
                return
            }
            val bytes = ByteArray(contentSize)
            track.dolbyVisionConfigBytes = bytes
            input.readFully(bytes, 0, contentSize)
            return
        }
        // Block additions are read only while a block is in progress at state 2; id 4 on a V_VP9
        // track is kept and any other id is skipped.
        if (parser.blockState == 2) {
            val track = tracks.get(parser.blockTrackNumber) as MkvTrack?
            val additionalId = parser.blockAdditionalId
            val additionalData = parser.blockAdditionalData
            if (additionalId == 4 && "V_VP9" == track!!.codecId) {
                additionalData.reset(contentSize)
                input.readFully(additionalData.data, 0, contentSize)
                return
            }
            input.skipFully(contentSize)
            return
        }
    }

    /**
     * Wraps the owner, which must be a Payload, in a new delegate on every call.
     */
    fun createDelegate(): PayloadDelegate {
        return PayloadDelegate(owner as Payload)
    }

    /**
     * Converts a tree element to the given class with the owning adapter's Gson; a null element
     * returns null without calling Gson.
     */
    fun fromJsonElement(json: com.google.gson.n_2?, clazz: Class<*>): Any? {
        val gson = (owner as TreeTypeAdapter<*>).c
        val typeHandle = TypeHandle<Any?>(clazz)
        val result: Any?
        if (json == null) {
            result = null
        } else {
            // The reader starts with depth 0 and three 32-entry stacks before it receives the
            // element.
            val reader = com.google.gson.internal.bind.d_2(com.google.gson.internal.bind.d_2.t)
            reader.p = arrayOfNulls<Any>(32)
            reader.q = 0
            reader.r = arrayOfNulls<String>(32)
            reader.s = IntArray(32)
            reader.d1(json)
            result = gson.b(reader, typeHandle)
        }
        return result
    }

    /**
     * Passes the bitmap's allocation size so the weak cache can account for the memory each entry
     * uses.
     */
    override fun putBitmap(key: CacheKey, bitmap: Bitmap, map: Map<*, *>) {
        (owner as WeakBitmapCache).put(key, bitmap, map, BitmapSizes.allocationSize(bitmap))
    }

    /**
     * Replaces the hint on the flow for one direction; REFRESH or any other type fails the require
     * with IllegalArgumentException.
     */
    fun resetHints(loadType: LoadType, viewportHint: JumpEvent) {
        require(loadType == LoadType.PREPEND || loadType == LoadType.APPEND) {
            "invalid load type for reset: $loadType"
        }
        // Uses the same lock as updateViewportHint, so a reset cannot interleave with an update.
        val state = owner as HintState
        synchronized(state.lock as MonitorLock) {
            val prependHint = state.prependHint as HintFlow
            val appendHint = state.appendHint as HintFlow
            if (loadType == LoadType.PREPEND) {
                prependHint.update(viewportHint)
            } else {
                appendHint.update(viewportHint)
            }
        }
    }

    /**
     * Reads the version rows stored under one book's key and copies each into a DataVersion,
     * keeping the row order.
     */
    suspend fun loadBookItems(bookId: Int): List<DataVersion> {
        val dao = owner as DataVersionDao
        // Book 42 is looked up as "book_42".
        val key = "book_$bookId"
        val rows = DbQueries.perform(dao.db, true, false, KeyedQuery(28, key, dao)) as Iterable<DataVersionEntity>
        return rows.map { DataVersion(it.dataKey, it.localVersion, it.remoteVersion) }
    }

    /**
     * Reads search version rows for one key; the result also keeps the indexed version, which
     * DataVersion does not have.
     */
    suspend fun loadByKey(key: String): List<SearchDataVersion> {
        val dao = owner as SearchDataVersionDao
        val rows = DbQueries.perform(dao.db, true, false, KeySearchQuery(key, dao)) as Iterable<SearchDataVersionEntity>
        return rows.map { SearchDataVersion(it.dataKey, it.localVersion, it.remoteVersion, it.indexedVersion) }
    }

    /**
     * Builds an IN query sized to the key list and maps each matching row to a SearchDataVersion.
     */
    suspend fun loadDataVersions(keys: ArrayList<*>): List<SearchDataVersion> {
        val dao = owner as SearchDataVersionDao
        val builder = StringBuilder("SELECT * FROM search_data_version WHERE data_key in (")
        // The placeholder count follows keys.size, and the keys are passed as query arguments
        // rather than joined into the SQL text.
        DbQueries.appendPlaceholders(keys.size, builder)
        val sql = builder.append(")").toString()
        val rows = DbQueries.perform(dao.db, true, false, KeyListQuery(sql, keys, dao)) as Iterable<SearchDataVersionEntity>
        return rows.map { SearchDataVersion(it.dataKey, it.localVersion, it.remoteVersion, it.indexedVersion) }
    }

    /**
     * Returns the shared flow of the hint holder for prepend or append.
     */
    fun getHintFlow(loadType: LoadType): SharedStream {
        val state = owner as HintState
        val ordinal = loadType.ordinal
        // Selects by ordinal: 1 returns the prepend flow, 2 the append flow, and any other ordinal
        // throws, so it depends on the declaration order of LoadType.
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw IllegalArgumentException("invalid load type for hints")
            }
            return (state.appendHint as HintFlow).flow
        }
        return (state.prependHint as HintFlow).flow
    }

    /**
     * Applies one unsigned-integer element to the parser or the current track; ids with no case
     * here are ignored without error.
     */
    fun parseIntegerElement(id: Int, value: Long) {
        val parser = owner as MkvParser
        when (id) {
            // Version and encoding elements accept only the listed values and throw
            // ParserException for any other.
            20529 -> if (value != 0L) {
                throw ParserException.a(null, "ContentEncodingOrder $value not supported")
            }

            20530 -> if (value != 1L) {
                throw ParserException.a(null, "ContentEncodingScope $value not supported")
            }

            131 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.type = value.toInt()
            }

            136 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.flagDefault = value == 1L
            }

            // Block durations, cue times and cluster timecodes are converted to microseconds
            // through scaleTimecodeToUs before being stored.
            155 -> parser.blockDurationUs = parser.scaleTimecodeToUs(value)
            159 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.width = value.toInt()
            }

            179 -> {
                parser.assertInCues(id)
                parser.cueTimesUs.add(parser.scaleTimecodeToUs(value))
            }

            186 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.height = value.toInt()
            }

            215 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.number = value.toInt()
            }

            231 -> parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value)
            238 -> parser.blockAdditionalId = value.toInt()
            // Keeps only the first cluster position of a cue point; later values are ignored while
            // the flag stays set.
            241 -> if (!parser.seenClusterPositionForCuePoint) {
                parser.assertInCues(id)
                parser.cueClusterPositions.add(value)
                parser.seenClusterPositionForCuePoint = true
            }

            251 -> parser.blockHasReferenceBlock = true
            16871 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> if (value != 3L) {
                throw ParserException.a(null, "ContentCompAlgo $value not supported")
            }

            17029 -> if (value < 1L || value > 2L) {
                throw ParserException.a(null, "DocTypeReadVersion $value not supported")
            }

            17143 -> if (value != 1L) {
                throw ParserException.a(null, "EBMLReadVersion $value not supported")
            }

            18401 -> if (value != 5L) {
                throw ParserException.a(null, "ContentEncAlgo $value not supported")
            }

            18408 -> if (value != 1L) {
                throw ParserException.a(null, "AESSettingsCipherMode $value not supported")
            }

            // Positions are stored relative to the segment content: value 4000 with content
            // starting at 59 gives 4059.
            21420 -> parser.seekEntryPosition = value + parser.segmentContentPosition
            21432 -> {
                val mode = value.toInt()
                parser.assertInTrackEntry(id)
                // Maps stored modes 0, 1, 3 and 15 to 0, 2, 1 and 3; other modes leave the track's
                // stereo mode unchanged.
                when (mode) {
                    0 -> parser.currentTrack.stereoMode = 0
                    1 -> parser.currentTrack.stereoMode = 2
                    3 -> parser.currentTrack.stereoMode = 1
                    15 -> parser.currentTrack.stereoMode = 3
                }
            }

            21680 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.flagForced = value == 1L
            }

            21938 -> {
                parser.assertInTrackEntry(id)
                val track = parser.currentTrack
                track.hasColorInfo = true
                track.bitsPerChannel = value.toInt()
            }

            // Swaps the codes: 1 becomes 2 and 2 becomes 1, and any other value is ignored.
            21945 -> {
                parser.assertInTrackEntry(id)
                when (value.toInt()) {
                    1 -> parser.currentTrack.colorRange = 2
                    2 -> parser.currentTrack.colorRange = 1
                }
            }

            21946 -> {
                parser.assertInTrackEntry(id)
                // The transfer is stored only when the mapper returns something other than -1, and
                // this case does not set hasColorInfo.
                val colorTransfer = ColorInfoMapper.colorTransferFromIso(value.toInt())
                if (colorTransfer != -1) {
                    parser.currentTrack.colorTransfer = colorTransfer
                }
            }

            21947 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.hasColorInfo = true
                // hasColorInfo is set even when the mapper returns -1 and no color space is
                // stored.
                val colorSpace = ColorInfoMapper.colorSpaceFromIso(value.toInt())
                if (colorSpace != -1) {
                    parser.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxFrameAverageLuminance = value.toInt()
            }

            21998 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.codecDelayNs = value
            }

            22203 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.audioBitDepth = value.toInt()
            }

            30114 -> parser.discardPaddingNs = value
            30321 -> {
                parser.assertInTrackEntry(id)
                // Projection types 0 to 3 are stored as read; other values leave the field
                // unchanged.
                when (value.toInt()) {
                    0 -> parser.currentTrack.projectionType = 0
                    1 -> parser.currentTrack.projectionType = 1
                    2 -> parser.currentTrack.projectionType = 2
                    3 -> parser.currentTrack.projectionType = 3
                }
            }

            2352003 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            2807729 -> parser.timecodeScale = value
        }
    }

    /**
     * Creates an instance for Gson: code 21 delegates creation for the owner's Class, any other
     * code calls the owner's no-argument Constructor.
     */
    override fun q(): Any? {
        when (type) {
            // Every exception from the class-based path is wrapped in a RuntimeException that
            // names the class and suggests how to register a creator.
            21 -> {
                val clazz = owner as Class<*>
                try {
                    return s_2.a.a(clazz)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }

            else -> {
                // Each reflection failure becomes a RuntimeException that names the constructor.
                val constructor = owner as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionDescriber.describe(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The target exception is unwrapped so the cause is the constructor's own
                    // error.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionDescriber.describe(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    val recordHelper = ReflectionDescriber.recordHelper
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Writes an integer pair to the book-state database through IntPairUpdate with tag 8; the
     * flags false, true differ from the reads above, which pass true, false.
     */
    suspend fun dispatchPairA(firstValue: Int, secondValue: Int) {
        DbQueries.perform((owner as BookStateDao).db, false, true, IntPairUpdate(firstValue, secondValue, 8))
    }

    /**
     * The same write as dispatchPairA against the chapter-state database, with tag 10.
     */
    suspend fun dispatchPairB(firstValue: Int, secondValue: Int) {
        DbQueries.perform((owner as ChapterStateDao).db, false, true, IntPairUpdate(firstValue, secondValue, 10))
    }

    /**
     * Runs a scoped collection for the loader and ends normally when the collection aborts.
     */
    suspend fun runWithFallback(loader: ThemeLoader) {
        try {
            // The block receives this instance, so an abort it raises can be matched to this
            // caller below.
            ScopeRunner.runScoped(CollectBlock(this, loader, null, 6))
        } catch (e: AbortCollectException) {
            // only an abort raised for this instance ends the collection quietly
            if (e.owner !== this) {
                throw e
            }
        }
    }

    /**
     * Converts any object to a tree element with the Gson held by the owning adapter.
     */
    fun toJsonElement(src: Any?): com.google.gson.n_2? {
        return (owner as TreeTypeAdapter<*>).c.i(src)
    }

    /**
     * Replaces the owner outright; a null payload makes a later createDelegate fail at its cast.
     */
    fun setPayload(payload: Payload?) {
        owner = payload
    }
}
