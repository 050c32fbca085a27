/*
 * Holds two untyped slots, first and second, and gives them a different meaning depending on which
 * constructor built the instance and which methods are later called. Each method casts the slots
 * to the types it expects, so a method only works on an instance whose slots were filled to match
 * it; a mismatch throws ClassCastException. Roles include a growable int mapping with tracked span
 * items, a lock-guarded key-value map, a set of DRM session entries that share one provisioning
 * request, a media session and controller bridge, a codec adapter factory, an extension extractor
 * loader and an MPEG pack timestamp searcher. Several roles expect a fixed call order, such as
 * ensureCapacity growing the mapping before shift or removeItems copy within it.
 */
package app.media

import android.content.Context
import android.database.Cursor
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.media.session.PlaybackState
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.os.SystemClock
import android.os.Trace
import android.support.v4.media.session.j_2
import android.support.v4.media.session.k
import android.support.v4.media.session.r_2
import android.view.MotionEvent
import android.view.Surface
import animation.AnimState
import animation.AnimStates
import animation.AnimVector
import atomics.StateFlag
import book.Finisher
import app.book.Refreshable
import calls.CallCallback
import calls.CallResponse
import calls.CallbackCall
import calls.RemoteCall
import channels.Signal
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecCallbackHandler
import codec.CodecInfo
import codec.ThreadSupplier
import collections.ListOps
import collections.MapOps
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j3_2
import composition.SlotCursor
import composition.StartListener
import config.Builder
import decoder.DecoderStats
import drm.DrmSessionEntry
import drm.RequestTask
import effects.AnimationBlock
import extensions.ExtensionLoader
import extract.InputPeeker
import extract.SearchResult
import extract.StreamExtractor
import extract.TimestampSearcher
import flows.FlowOps
import functions.Action
import grouping.SlotTools
import immutable.FrozenList
import io.sentry.SentryLevel
import io.sentry.android.core.e0_2
import io.sentry.z6_2
import lang.UnitValue
import layout.SpanItem
import listeners.WrapperListener
import lists.ListSource
import messaging.MessengerProxy
import mpeg.PacketReader
import observation.SnapshotScope
import playback.SessionState
import posting.EventRunnable
import prefs.KeyValueStore
import prefs.StoreKeys
import prefstore.PreferencesStore
import program.ScrReader
import reading.InputSource
import reading.ReadCallback
import registry.EventSource
import registry.Subscription
import report.FileList
import report.FilesBundle
import runnables.CallbackRunnable
import sizes.Thresholds
import source.LoadIds
import sync.SyncTask
import sync.SyncWorker
import tasks.PendingTask
import tasks.TaskContinuation
import transport.TransportWrapper
import units.PixelDensity
import util.ByteReader
import util.LogUtil
import util.TimeAdjuster
import util.Utils
import work.ActiveJob
import work.ScopedWork
import work.WorkLauncher
import work.WorkScope
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Constructor
import java.util.Arrays
import java.util.Collections
import java.util.Properties
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min

/**
 * Implements many unrelated interfaces, so which overrides can run depends on what the slots hold;
 * none of them check the slot types first.
 */
open class Wrapper(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
) : CodecAdapterFactory, Finisher, TaskContinuation, ReadCallback, i3_2, StartListener, ListSource,
    TimestampSearcher, CallCallback, KeyValueStore {

    /**
     * Takes the two values in reverse order; the flag only tells this constructor apart.
     */
    constructor(second: Any?, first: Any?, swapped: Boolean) : this(first, second)

    /**
     * Accepts a binder only if its interface descriptor is one of the two messenger descriptors;
     * exactly one slot ends up non-null, first for a plain Messenger and second for a
     * MessengerProxy.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) : this(null, null) {
        val interfaceDescriptor = binder.interfaceDescriptor
        if (interfaceDescriptor == "android.os.IMessenger") {
            first = Messenger(binder)
            second = null
        } else if (interfaceDescriptor != "com.google.android.gms.iid.IMessengerCompat") {
            e0_2.p("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
            throw RemoteException()
        } else {
            second = MessengerProxy(binder)
            first = null
        }
    }

    /**
     * The listener is registered with this instance before first is set to the empty set, and
     * second keeps the subscription passed in.
     */
    constructor(source: EventSource, subscription: Subscription) : this(null, subscription) {
        source.addListener(WrapperListener(this))
        first = HashSet<Any?>()
    }

    /**
     * second holds a snapshot of the store's data flow taken at construction, while first keeps
     * the store itself.
     */
    constructor(preferencesDataStore: PreferencesStore) : this(
        preferencesDataStore,
        FlowOps.snapshotOf(preferencesDataStore.data)
    )

    /**
     * second is a synchronized set, so it can be added to from several threads without an outside
     * lock.
     */
    constructor(context: Context, token: SessionToken) : this(
        null,
        Collections.synchronizedSet(HashSet<Any?>())
    ) {
        // The controller implementation is chosen once by SDK level, and later calls such as
        // getTransportControls and fetchPlaybackState cast first to ControllerImpl.
        if (Build.VERSION.SDK_INT >= 29) {
            first = ControllerImplApi29(context, token)
        } else {
            first = ControllerImpl(context, token)
        }
    }

    /**
     * Only kinds 10, 27 and 29 fill any slot; every other value leaves both slots null.
     */
    constructor(kind: Int) : this(null, null) {
        when (kind) {
            10 -> {
                val converter = AnimStates.floatConverter
                val initial = 0.0f
                // Starts a float animation state at 0 with both timestamps at Long.MIN_VALUE and
                // not running, which adjustVolume later reads and replaces.
                second = AnimState(
                    converter,
                    initial,
                    converter.toVector.invoke(initial) as AnimVector?,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
            // first is a plain lock object and second the map it guards; getAll, putValue,
            // getValueOr and remove all synchronize on first before touching second.
            27 -> {
                first = Any()
                second = LinkedHashMap<Any?, Any?>()
            }
            // This empty set is where addCallback collects DRM session entries and from which
            // notifyError drains them.
            29 -> first = HashSet<Any?>()
        }
    }

    /**
     * The AtomicBoolean starts false and is set only when loading the extension class fails with
     * ClassNotFoundException; createExtractor reads it.
     */
    constructor(loader: ExtensionLoader) : this(loader, AtomicBoolean(false))

    constructor() : this(null, null)

    /**
     * Try to load the Properties from a file
     *
     * @return the Properties or null if loading failed
     */
    fun loadProperties(): Properties? {
        val properties: Properties?
        val logger = second as z6_2
        val location = first as String

        try {
            // Leading and trailing characters up to the space character are trimmed before the
            // path is resolved, so a path padded with spaces or newlines still finds the file.
            val file = File(location.trim { it <= ' ' })
            if (file.isFile && file.canRead()) {
                // The use block closes the buffered stream whether or not load throws; any throw
                // is caught below and turns into a null result.
                properties = file.inputStream().buffered().use {
                    val loaded = Properties()
                    loaded.load(it)
                    loaded
                }
            } else {
                // In this branch isFile or canRead is false, so exactly one of the two messages is
                // logged before null is returned.
                if (!file.isFile) {
                    logger.d(
                        SentryLevel.ERROR,
                        "Failed to load Sentry configuration since it is not a file or does not exist: %s",
                        location)
                } else if (!file.canRead()) {
                    logger.d(SentryLevel.ERROR,
                        "Failed to load Sentry configuration since it is not readable: %s",
                        location)
                }
                return null
            }
        } catch (e: Throwable) {
            // Any Throwable, including a malformed properties file or a permission error, is
            // logged with its cause and gives null rather than escaping.
            logger.b(SentryLevel.ERROR,
                e,
                "Failed to load Sentry configuration from file: %s",
                location)
            return null
        }
        return properties
    }

    /**
     * Reset this object to default state.
     */
    fun reset() {
        val array = (first as IntArray?)
        if (array != null) {
            // Entries are set to -1, the same unmapped marker ensureCapacity, shift and
            // removeItems use, while the array keeps its size.
            Arrays.fill(array, -1)
        }
        second = null
    }

    /**
     * Shift the mapping at and after the given order by the given number of items.
     */
    fun shift(order: Int, shiftItems: Int) {
        // A null mapping or an order past its end means nothing is mapped there, so there is
        // nothing to move.
        if ((first as IntArray?) == null || order >= (first as IntArray).size) {
            return
        }
        // Example: with a mapping of size 16, order 3 and shiftItems 2, values at 3..13 move to
        // 5..15, the two values at 14 and 15 drop off the end, and 3..4 become -1.
        val insertPoint = order + shiftItems
        // Grows the array first so insertPoint is a valid index; the copy length is then computed
        // from the grown size.
        ensureCapacity(insertPoint)

        // Shift the mapped values
        System.arraycopy(
            first as IntArray,  // source
            order,  // source position
            first as IntArray,  // destination
            insertPoint,  // destination position
            (first as IntArray).size - order - shiftItems // length (rest of array)
        )

        // Mark the old positions as -1 (unmapped)
        Arrays.fill((first as IntArray), order, insertPoint, -1)

        // Shift the tracked items
        val seekMaps = second as ArrayList<SpanItem?>?
        if (seekMaps != null) {
            // Walks the tracked items backwards; every item at or after order moves forward by
            // shiftItems, and items before order keep their position.
            var i = seekMaps.size - 1
            while (i >= 0) {
                val entry = seekMaps.get(i)
                val startIndex = entry!!.position
                if (startIndex >= order) {
                    entry.position = startIndex + shiftItems
                }
                i--
            }
        }
    }

    /**
     * Remove the mapping for the given range and move what follows it back.
     */
    fun removeItems(order: Int, removeItems: Int) {
        // Returns early for a null mapping or an order past the end, leaving tracked items
        // untouched.
        if ((first as IntArray?) == null || order >= (first as IntArray).size) {
            return
        }

        // Example: with size 16, order 3 and removeItems 2, endItemIndex is 5, values at 5..15
        // move to 3..13 and slots 14..15 are filled with -1.
        val endItemIndex = order + removeItems
        ensureCapacity(endItemIndex)

        // Shift the mapped values
        System.arraycopy(
            first as IntArray, endItemIndex,
            first as IntArray, order,
            (first as IntArray).size - order - removeItems
        )

        // Mark the freed positions at the end as -1 (unmapped)
        Arrays.fill(
            (first as IntArray), (first as IntArray).size - removeItems,
            (first as IntArray).size, -1
        )

        // Drop or shift the tracked items
        val seekMaps = second as ArrayList<SpanItem?>?
        if (seekMaps != null) {
            // Walking backwards keeps removeAt from skipping the item that would slide into the
            // removed index.
            var i = seekMaps.size - 1
            while (i >= 0) {
                val entry = seekMaps.get(i)
                val startIndex = entry!!.position
                // Items at order up to endItemIndex minus 1 sat in the removed range and are
                // dropped; with the example above, positions 3 and 4 go and position 7 becomes 5.
                if (startIndex >= order) {
                    if (startIndex < endItemIndex) {
                        // This item lies within the removed range - delete it
                        seekMaps.removeAt(i)
                    } else {
                        // This item lies after the removed range - shift it
                        entry.position = startIndex - removeItems
                    }
                }
                i--
            }
        }
    }

    /**
     * Grow the mapping so that the given index fits.
     */
    fun ensureCapacity(order: Int) {
        val array = (first as IntArray?)
        if (array == null) {
            // Initialize array if needed
            first = IntArray(max(order, 10) + 1)
            Arrays.fill((first as IntArray), -1)
        } else if (order >= array.size) {
            // Double the size until the index fits
            var newSize = array.size
            // Doubling from the current size: a size of 11 and an order of 30 grows to 22 and then
            // 44, the first size greater than the order.
            while (newSize <= order) {
                newSize *= 2
            }

            // Existing values are copied into the new array and the added tail is set to -1, so
            // grown slots read as unmapped.
            first = IntArray(newSize)

            // Copy the existing items to the new array.
            System.arraycopy(
                array,  // source
                0,  // source position
                (first as IntArray),  // destination
                0,  // destination position
                array.size // length to copy
            )

            // Fill the remaining slots of the new array with -1 (unmapped).
            Arrays.fill((first as IntArray), array.size, newSize, -1)
        }
    }

    @Throws(IOException::class)
    override fun readFully(source: InputSource, length: Int) {
        // second is a one-element array used as the write offset into the byte array in first,
        // shared across successive reads.
        val readPosition = (second as IntArray)
        try {
            source.read(first as ByteArray?, readPosition[0], length)
            // The offset moves only when read returns normally, so a failed read leaves it where
            // it was.
            readPosition[0] += length
        } finally {
            // The source is closed even when read throws, so each call consumes its source.
            source.close()
        }
    }

    /**
     * Always reports enabled; no state is consulted.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Completes the Refreshable held in second each time a transaction ends.
     */
    override fun endTransaction() {
        Refreshable.complete(second as Refreshable)
    }

    override fun getMergedList(integer: Int?): List<*> {
        // The list from the wrapped source, fetched with a null argument, is the fallback and also
        // the tail of the merged result.
        val defaultList = (first as ListSource).getMergedList(null)
        val bitmapHeader = (second as SlotCursor)
        val current = bitmapHeader.current

        // A negative current slot means the cursor is not positioned, so only the wrapped list is
        // returned.
        if (current < 0) return defaultList

        val row = bitmapHeader.table

        // Slots gathered from the cursor's table at the current position are placed in front of
        // the wrapped list in the result.
        val dibData = SlotTools.collectSlots(bitmapHeader, integer, current, bitmapHeader.indexOf(row, current))

        return ListOps.concat(dibData, defaultList)
    }

    fun adjustVolume(delta: Float, density: PixelDensity, scope: WorkScope) {
        // Deltas at or below the minimum threshold, converted to pixels for this density, are
        // ignored so small movements start no animation.
        if (delta <= density.toPixels(Thresholds.minimum)) return

        val snapshot = SnapshotScope.current()
        val observer = snapshot?.readObserver()
        // Reading the current value inside a non-observable scope keeps this read from being
        // recorded; the finally block restores the previous scope and observer.
        val previous = SnapshotScope.enterNonObservable(snapshot)

        try {
            val currentValue = ((second as AnimState).valueState.value as Number).toFloat()
            // first holds the job of the previous animation, which is cancelled before a new state
            // replaces second.
            val job: ActiveJob? = first as ScopedWork?
            job?.cancel(null)

            val state = (second as AnimState)

            // A running animation continues from its current value minus the delta; an idle one
            // starts a new state at minus the delta.
            if (state.running) {
                second = AnimStates.copy(state, currentValue - delta, 0.0f, 30)
            } else {
                second = AnimState(AnimStates.floatConverter, -delta, null, 60)
            }

            // The launched job is stored in first so the next call can cancel it.
            first = WorkLauncher.launch(scope, null, null, AnimationBlock(11, this, null), 3)
        } finally {
            SnapshotScope.exit(snapshot, previous, observer)
        }
    }

    fun dispatchEvent(state: SessionState) {
        // Without a handler in first the event is dropped without error.
        val handler = first as Handler? ?: return
        handler.post(EventRunnable(6, this, state))
    }

    fun setWifiLockHeld(enabled: Boolean, stayAwake: Boolean) {

        // The lock is created lazily on the first enabling call and then reused; later calls skip
        // creation while second is non-null.
        if (enabled && (second as WifiManager.WifiLock?) == null) {
            val wifi = (first as Context)
                .applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager?

            if (wifi == null) {
                // No lock is stored, so a later enabling call tries to create it again.
                LogUtil.warn("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.")
                return
            }

            // Setting the lock as not reference counted means one release undoes any number of
            // earlier acquires.
            second = wifi.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ExoPlayer:WifiLockManager")
            (second as WifiManager.WifiLock).setReferenceCounted(false)
        }

        // When the lock was never created, for example when every call so far disabled it, there
        // is nothing to release.
        val wifiLock = second as WifiManager.WifiLock? ?: return

        // The lock is held only when both flags are true; any other combination releases it.
        if (enabled && stayAwake) {
            wifiLock.acquire()
        } else {
            wifiLock.release()
        }
    }

    override fun start() {
        // Offers Unit to the signal in first, waking whatever waits on it.
        val signal = first as Signal
        signal.offer(UnitValue.INSTANCE)
    }

    override fun onFailure(call: RemoteCall, error: Throwable) {
        // Failures are not reported on the calling thread; they are handed to the executor of the
        // call held in second, wrapping the callback in first.
        val executor = (second as CallbackCall).executor
        val callback = first as CallCallback
        executor.execute(CallbackRunnable(this, callback, error, 14))
    }

    /**
     * Success follows the same path as onFailure, with the response instead of the error.
     */
    override fun onSuccess(call: RemoteCall, response: CallResponse) {
        val executor = (second as CallbackCall).executor
        val callback = first as CallCallback
        executor.execute(CallbackRunnable(this, callback, response, 13))
    }

    fun notifyError(error: Exception, fromDrm: Boolean) {
        // Clearing second lets the next addCallback start a fresh provisioning request.
        second = null
        val hashSet = (first as HashSet<DrmSessionEntry>)
        // Iterating a frozen copy and clearing the set first lets onError handlers add entries to
        // the set without disturbing this loop.
        val listIterator = FrozenList.copyOf(hashSet).listIterator(0)
        hashSet.clear()
        while (listIterator.hasNext()) {
            val next = listIterator.next() as DrmSessionEntry
            // Each entry receives 1 when the error came from DRM and 3 otherwise.
            next.onError(if (fromDrm) 1 else 3, error)
        }
    }

    override fun a(): Any? {
        // first supplies the context whose content resolver is used, and second is the key looked
        // up.
        val flags = first as j3_2
        val key = second as String
        val contentResolver = (flags.b as Context).contentResolver
        // All reads and resets of the c3_2 statics happen under a lock on its class; the resolver
        // query below runs outside the lock.
        val version: Any? = synchronized(c3_2::class.java) {
            // On the first call the statics are created and a content observer is registered on
            // c3_2.a including descendants; later calls skip this.
            if (c3_2.e == null) {
                c3_2.d.set(false)
                c3_2.e = HashMap<Any?, Any?>()
                c3_2.j = Any()
                contentResolver.registerContentObserver(
                    c3_2.a, true,
                    b3_2(null)
                )
            } else if (c3_2.d.getAndSet(false)) {
                // When c3_2.d was set to true, it is reset to false, all five collections are
                // emptied and j is replaced with a new object.
                c3_2.e.clear()
                c3_2.f.clear()
                c3_2.g.clear()
                c3_2.h.clear()
                c3_2.i.clear()
                c3_2.j = Any()
            }
            val current = c3_2.j
            // A key already present in c3_2.e returns its stored value without a query, even when
            // that value is null.
            if (c3_2.e.containsKey(key)) {
                val cached = c3_2.e.get(key) as String?
                return if (cached != null) cached else null
            }
            val length = c3_2.k.size
            current
        }
        // The query passes the key as its only selection argument; a null cursor gives null
        // without calling c3_2.a.
        val cursor: Cursor = contentResolver.query(
            c3_2.a, null, null, arrayOf(key),
            null
        ) ?: return null
        try {
            if (cursor.moveToFirst()) {
                // The value is read from column 1 of the first row.
                var string: String? = cursor.getString(1)
                if (string != null && string.equals(null)) {
                    string = null
                }
                // The object taken from c3_2.j under the lock is passed to c3_2.a along with the
                // key and the value read.
                c3_2.a(key, string, version)
                return if (string != null) string else null
            }
            // An empty cursor still calls c3_2.a, passing null as the value.
            c3_2.a(key, null, version)
        } finally {
            cursor.close()
        }
        return null
    }

    /**
     * Every entry joins the set, but only the first one added while no request is pending starts
     * provisioning; later entries wait for notifyError to report.
     */
    fun addCallback(b: DrmSessionEntry) {

        (first as HashSet<DrmSessionEntry>).add(b)

        if ((second as DrmSessionEntry?) != null) {
            return
        }

        second = b
        // The provisioning request is stored on the entry before the message is sent, so the
        // handler can read it when the task runs.
        b.currentRequest = b.drm.getProvisionRequest()

        // Message 1 carries a RequestTask with a fresh id from the shared counter, the flag true,
        // the current elapsed realtime and the request.
        b.handler.obtainMessage(
            1,
            RequestTask(
                LoadIds.counter.getAndIncrement(),
                true,
                SystemClock.elapsedRealtime(),
                b.currentRequest
            )
        ).sendToTarget()
    }

    /**
     * Set the callback to receive media session events.
     *
     * @param callback The callback to register.
     * @param handler The handler to call the callback on.
     */
    fun setSessionCallback(callback: k, handler: Handler?) {
        val impl = first as SessionImpl
        // All three steps run under the session lock, so no other locked operation on the session
        // sees the callback only half set.
        synchronized(impl.lock) {
            impl.callback = callback
            impl.session.setCallback(callback.e as j_2?, handler)
            callback.P(impl, handler)
        }
    }

    /**
     * Sets the internal playback state.
     *
     * @param state The state to set.
     */
    fun setPlaybackState(state: PlaybackStateInfo) {
        val impl = first as SessionImpl
        impl.playbackState = state
        synchronized(impl.lock) {
            // Indices run from count minus 1 down to 0, and finishBroadcast below closes the
            // broadcast opened here.
            var i: Int = impl.callbacks.beginBroadcast() - 1
            while (i >= 0) {
                // A callback that throws RemoteException or SecurityException is logged and
                // skipped, so one dead controller does not stop the rest.
                val broadcastItem = impl.callbacks.getBroadcastItem(i) as ControllerCallback?
                try {
                    broadcastItem!!.onPlaybackStateChanged(state)
                } catch (e: RemoteException) {
                    e0_2.d("MediaSessionCompat", "Dead object in setPlaybackState.", e)
                } catch (e: SecurityException) {
                    e0_2.d("MediaSessionCompat", "Dead object in setPlaybackState.", e)
                }
                --i
            }
            impl.callbacks.finishBroadcast()
        }


        val session = impl.session
        // The framework state is built once per PlaybackStateInfo and cached in frameworkState, so
        // later calls with the same object reuse it.
        if (state.frameworkState == null) {
            val builder = PlaybackState.Builder()
            builder.setState(state.stateCode, state.position, state.speed, state.updateTime)
            builder.setBufferedPosition(state.bufferedPosition)
            builder.setActions(state.actions)
            builder.setErrorMessage(state.errorMessage)
            val iterator3: Iterator<*> = (state.customActions as List<*>).iterator()
            while (iterator3.hasNext()) {
                // A custom action reuses its cached framework action and is otherwise built from
                // its action, name, icon and extras.
                val actionInfo = iterator3.next() as CustomActionInfo?
                var customAction = actionInfo!!.frameworkAction as PlaybackState.CustomAction?
                if (customAction == null) {
                    val builder5 = PlaybackState.CustomAction.Builder(actionInfo.action, actionInfo.name, actionInfo.icon)
                    builder5.setExtras(actionInfo.extras)
                    customAction = builder5.build()
                }

                if (customAction != null) {
                    builder.addCustomAction(customAction)
                }
            }
            builder.setActiveQueueItemId(state.activeItemId)
            builder.setExtras(state.extras)
            state.frameworkState = builder.build()
        }
        // The platform session is updated after the controller callbacks have been notified.
        session.setPlaybackState(state.frameworkState)
    }

    override fun getAll(): LinkedHashMap<Any?, Any?> {
        // The map is copied under the lock, and filtering then runs on the copy without holding
        // it.
        val map = synchronized(first!!) {
            MapOps.copyOf(second as LinkedHashMap<*, *>) as Map<*, *>
        }
        // A new map is returned, so changes by the caller do not reach the store; insertion order
        // is kept.
        val visible = LinkedHashMap<Any?, Any?>()
        for (entry in map.entries) {
            val key = entry.key as String
            // Keys listed in hiddenKeys are left out, and every key must be a String or the cast
            // above throws.
            if (!StoreKeys.hiddenKeys.contains(key)) {
                visible.put(entry.key, entry.value)
            }
        }
        return visible
    }

    /**
     * The same lock guards each access, so putValue, getValueOr, remove and getAll see one
     * consistent map.
     */
    override fun putValue(s: String?, value: Any) {
        synchronized(first!!) {
            (second as LinkedHashMap<String?, Any?>).put(s, value)
        }
    }

    override fun getValueOr(key: String, serializable: Serializable?): Any? {
        synchronized(first!!) {
            // A missing key and a key mapped to null both give the default passed in.
            val value: Any? = ((second as LinkedHashMap<Any?, Any?>))[key] ?: serializable

            return value
        }
    }

    /**
     * Removing a key that is absent leaves the map unchanged.
     */
    override fun remove(key: String) {
        synchronized(first!!) {
            (second as LinkedHashMap<Any?, Any?>).remove(key)
        }
    }

    /**
     * Clear the object value.
     */
    fun clearSecond() {
        second = null
    }

    /**
     * Set the object value.
     */
    fun setSecond(b: String?) {
        second = b
    }

    fun setFirst(a: FileList?) {
        first = a
    }

    /**
     * Resets the reader in second to Utils.EMPTY_BYTES, with a limit equal to that array's size.
     */
    override fun writePadding() {
        (second as ByteReader).resetData(
            Utils.EMPTY_BYTES.size,
            Utils.EMPTY_BYTES
        )
    }

    fun build(): FilesBundle {
        // The message lists the missing property names; a null FileList gives "Missing required
        // properties: files".
        val str: String =
            if ((first as FileList?) == null) (" files") else ("")
        if (!str.isEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        // second may be null; only the FileList is required.
        return FilesBundle((first as FileList), (second as String?))
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: Builder): CodecAdapter {
        // The codec is created by the name in the configuration's codec info, so an unknown name
        // makes createByCodecName throw.
        val codecName = (configuration.codecInfo as CodecInfo).name
        var adapter: CodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:" + codecName)
            codec = MediaCodec.createByCodecName(codecName)
            // Callbacks run on the thread from the supplier in second, while the adapter gets its
            // own thread from the supplier in first.
            val callbackHandler = CodecCallbackHandler(codec, (second as ThreadSupplier).get() as HandlerThread)
            adapter = CodecAdapter(
                codec,
                (first as ThreadSupplier).get() as HandlerThread,
                callbackHandler,
                configuration.extras as r_2?
            )
            Trace.endSection()
            val surface = configuration.surface as Surface?
            // Flag 8 asks for a detached surface when none is given.
            val flags = if (surface == null && (configuration.codecInfo as CodecInfo).detachedSurface &&
                Build.VERSION.SDK_INT >= 35) 8 else 0
            CodecAdapter.configure(
                adapter,
                configuration.format as MediaFormat?,
                surface,
                configuration.crypto as MediaCrypto?,
                flags
            )
            return adapter
        } catch (e: Exception) {
            // If the adapter was never built only the raw codec is released, otherwise the adapter
            // is released; the exception is then rethrown.
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    fun createExtractor(vararg args: Any?): StreamExtractor? {
        // Locking on the AtomicBoolean in second keeps two callers from loading the constructor at
        // the same time.
        val b = (second as AtomicBoolean)
        val extractorConstructor: Constructor<*>? = synchronized(b) {
            // Once loading failed with ClassNotFoundException the flag stays true and later calls
            // return null without trying again.
            if (!(second as AtomicBoolean).get()) {
                try {
                    (first as ExtensionLoader).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    // A missing class is recorded in the flag and turns into a null constructor,
                    // which gives a null extractor below.
                    null
                } catch (e: Exception) {
                    // Other load failures are wrapped in a RuntimeException and do not set the
                    // flag, so the next call tries again.
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (extractorConstructor == null) {
            return null
        }
        try {
            // The arguments are passed to the constructor as given; any failure, including a
            // mismatch in count or type, becomes an IllegalStateException.
            return extractorConstructor.newInstance(*args) as StreamExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    fun getValid(): List<*>? {
        // Returns first as a list without copying it.
        return first as List<*>?
    }

    fun getMotionEvent(): MotionEvent? {
        // Returns second as a motion event, which may be null.
        return second as MotionEvent?
    }

    override fun cancel() {
        if (!(second as StateFlag).compareAndSet(1, 1)) {
            (first as Action).invoke()
        }
    }

    fun getTransportControls(): TransportWrapper {
        val transportControls =
            (first as ControllerImpl).controller.transportControls
        val sdk = Build.VERSION.SDK_INT
        // The wrapper is chosen by SDK level: 29 and up, 24 to 28, and a plain wrapper below 24,
        // each given 9 and the same controls.
        return if (sdk >= 29
        ) {
            Api29Controls(9, transportControls)
        } else if (sdk >= 24
        ) {
            Api24Controls(9, transportControls)
        } else {
            TransportWrapper(
                9,
                transportControls
            )
        }
    }

    /**
     * Fetches the playback state from this object.
     *
     * @return the playback state, or null if none is available.
     */
    fun fetchPlaybackState(): PlaybackStateInfo? {
        val controllerImpl = first as ControllerImpl
        val binder = controllerImpl.token.extraBinder()
        // The session's extra binder is asked first; when it is absent or throws, the platform
        // controller's state is used.
        if (binder != null) {
            try {
                return binder.getPlaybackState()
            } catch (e: RemoteException) {
                // Remote and security failures are only logged, then control falls through to the
                // platform controller.
                e0_2.d("MediaControllerCompat", "Dead object in getPlaybackState.", e)
            } catch (e: SecurityException) {
                e0_2.d("MediaControllerCompat", "Dead object in getPlaybackState.", e)
            }
        }
        val playbackState = controllerImpl.controller.playbackState
        // A null platform state gives null; otherwise it is converted into a PlaybackStateInfo.
        return if (playbackState != null) PlaybackStateInfo.fromPlaybackState(playbackState) else null
    }


    fun getPlaybackInfo(): PlaybackInfoData? {
        val playbackInfo =
            (first as ControllerImpl).controller.playbackInfo
        // The platform info's values are copied into a PlaybackInfoData with its audio attributes
        // wrapped; with no info the result is null.
        if (playbackInfo != null) {
            return PlaybackInfoData(
                playbackInfo.playbackType, AudioAttributesUtil.wrap(
                    playbackInfo.audioAttributes
                ), playbackInfo.volumeControl, playbackInfo.maxVolume,
                playbackInfo.currentVolume
            )
        }
        return null
    }

    /**
     * The input is cast to a nullable Boolean and submitted as a SyncTask on the worker's
     * executor; the returned task completes when that work runs.
     */
    override fun onSubscribe(input: Any?): PendingTask<*> {
        val b = input as Boolean?
        return (second as SyncWorker).executor
            .submit(SyncTask(0, this, b))
    }

    override fun seekPosition(input: InputPeeker, targetTimestamp: Long): SearchResult {
        val position = input.getPosition()
        // At most 20000 bytes are sampled from the current position: at position 1,000,000 in a
        // stream of 1,010,000 bytes, 10,000 bytes are read.
        val length: Int = min(20000L, input.getLength() - position).toInt()
        val parsableByteArray = second as ByteReader
        // The reader's limit is set to the sampled length and the bytes are peeked, so the input's
        // read position does not move.
        parsableByteArray.resetLimit(length)
        input.peekFully(parsableByteArray.data, 0, length)
        // position just after the last packet that was processed
        var endOfLastPacketPosition = -1
        // position just after the last scr value found
        var lastScrPosition = -1
        // the last scr value found, as a timestamp
        var lastScrComputedValue = -9223372036854775807L
        // At least 4 bytes are needed to peek a start code; fewer end the scan.
        while (parsableByteArray.bytesLeft() >= 4) {
            if (PacketReader.peekInt(parsableByteArray.position, parsableByteArray.data) != 442) {
                // Not a pack start code (0x000001BA), so advance by a single byte and look again.
                parsableByteArray.skip(1)
            } else {
                // We've found the start of a pack. Parse the scr value from it.
                parsableByteArray.skip(4)
                val scr = ScrReader.readScrValue(parsableByteArray)
                // A value of -9223372036854775807 marks a pack with no usable scr, and such packs
                // do not update the last scr seen.
                if (scr != -9223372036854775807L) {
                    // The raw scr goes through the TimeAdjuster in first before it is compared
                    // with the target.
                    val scrTimeUs = (first as TimeAdjuster).adjust(scr)
                    // Example: with a target of 5,000,000, an scr of 4,800,000 is recorded,
                    // 4,950,000 returns the current position because 4,950,000 + 100,000 passes
                    // the target, and 5,200,000 after an earlier scr returns that earlier
                    // position.
                    if (scrTimeUs > targetTimestamp) {
                        return if (lastScrComputedValue == -9223372036854775807L) {
                            // The first sampled scr value is higher than the requested seek position.
                            SearchResult(
                                -1,
                                scrTimeUs,
                                position
                            )
                        } else {
                            // The returned offset points just after the previous scr, the closest
                            // point found before the target.
                            SearchResult(
                                0,
                                -9223372036854775807L,
                                position + lastScrPosition
                            )
                        }
                    } else if (scrTimeUs + 100000L > targetTimestamp) {
                        // The seek position is at most 100ms into this stream.
                        return SearchResult(
                            0,
                            -9223372036854775807L,
                            position + parsableByteArray.position
                        )
                    }
                    // Position and time are recorded only for an scr more than 100000 below the
                    // target, since closer ones return above.
                    lastScrPosition = parsableByteArray.position
                    lastScrComputedValue = scrTimeUs
                }
                // Skip to the end of the current pack header and any system header or packets after it.
                val limit = parsableByteArray.limit
                // The reader's current limit is passed so skipHeader can jump there when a header
                // or packet runs past the sampled data.
                skipHeader(parsableByteArray, limit)
                endOfLastPacketPosition = parsableByteArray.position
            }
        }
        // When the target lies beyond every scr found, the result points just after the last
        // processed pack, with that scr time.
        return if (lastScrComputedValue != -9223372036854775807L) {
            // The seek position was higher than the last scr value found.
            SearchResult(
                -2,
                lastScrComputedValue,
                position + endOfLastPacketPosition
            )
        } else {
            // No scr values were found in the sampled data or the data were empty.
            SearchResult.NO_RESULT
        }
    }


    fun postResult(stats: DecoderStats) {
        synchronized(stats) {}
        // The stats are posted only when a handler is held in first; otherwise nothing is posted.
        val handler = first as Handler?
        if (handler != null) {
            handler.post(EventRunnable(7, this, stats))
        }
    }

    /**
     * Skips the rest of the pack header, a following system header (0x1BB) and any packets after it
     * that are not a pack (0x1BA) or end code (0x1B9). Moves to the limit when the data run out.
     *
     * @param data The buffer to skip the packets in.
     * @param limit The position to move to when not enough data is left.
     */
    private fun skipHeader(data: ByteReader, limit: Int) {
        // 10 bytes are needed: 9 are skipped, then one byte holds the stuffing length.
        if (data.bytesLeft() < 10) {
            data.setPosition(limit)
            return
        }
        data.skip(9)
        // Only the low 3 bits are the stuffing length: a byte of 0xFA gives 2 stuffing bytes.
        val stuffingLength = data.readUnsignedByte() and 7
        // Each shortage moves the position to the limit, so the caller's scan loop ends instead of
        // reading past the sampled data.
        if (data.bytesLeft() < stuffingLength) {
            data.setPosition(limit)
            return
        }
        data.skip(stuffingLength)
        if (data.bytesLeft() < 4) {
            data.setPosition(limit)
            return
        }
        // A system header is skipped using its 2-byte length, read after its 4-byte code.
        if (PacketReader.peekInt(data.position, data.data) == 443) {
            data.skip(4)
            val headerLength = data.readUnsignedShort()
            if (data.bytesLeft() < headerLength) {
                data.setPosition(limit)
                return
            }
            data.skip(headerLength)
        }
        while (data.bytesLeft() >= 4) {
            val startCode = PacketReader.peekInt(data.position, data.data)
            // Stops at a pack or end code, or at any word whose top three bytes are not 0x000001,
            // leaving the position on that word for the caller.
            if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                break
            }
            data.skip(4)
            if (data.bytesLeft() < 2) {
                // Not enough data for the packet length; move to the limit.
                data.setPosition(limit)
                break
            }
            val pesPacketLength = data.readUnsignedShort()
            // Each packet is skipped by its 2-byte length, clamped to the limit: a length of 2048
            // moves 2048 bytes past the length field unless the limit comes first.
            data.setPosition(min(data.limit, data.position + pesPacketLength))
        }
    }

    companion object {
        @JvmStatic
        fun applyClassLoader(bundle: Bundle?) {
            // Setting this class's loader on the bundle lets it unmarshal parcelable values of app
            // classes; a null bundle is ignored.
            if (bundle != null) {
                val loader = Wrapper::class.java.classLoader
                bundle.setClassLoader(loader)
            }
        }
    }
}
