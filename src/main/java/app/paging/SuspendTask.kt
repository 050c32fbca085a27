/*
 * Runs one of many suspending jobs, chosen by an integer kind. The receiver and payload are typed
 * only as Any? and each branch casts them back to its own types. A caller builds a template
 * through a constructor, then calls it with a value. create copies the template, putting that
 * value in as the receiver for the kinds that take one, and the copy runs invokeSuspend. Most
 * branches return Unit; kinds 10, 11, 12 and 27 return what they loaded.
 */
package app.paging

import android.os.Build
import android.os.FileObserver
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.PreferenceUpdateBlock
import app.actions.FlowBlock
import app.actions.ReleaseAction
import app.alarms.AlarmSettingsModel
import app.alarms.SettingsSaved
import app.audio.AudioController
import app.audio.PlaybackState
import app.audio.PositionListener
import app.audio.StateListener
import app.channels.EventProducer
import app.channels.EventProducerImpl
import app.channels.ProducerChannel
import app.closing.ProducerAwait
import app.dates.CalendarEventDao
import app.dates.RecordDao
import app.entities.RecordEntity
import app.flows.FlowOps
import app.flows.OperatorFlow
import androidx.compose.runtime.State
import app.hijri.HijriDate
import app.jalali.JalaliDate
import app.library.LibraryBlock
import app.library.MappedFlow
import app.loaders.ContentLoader
import app.mappers.RecordMapper
import app.model.AlarmPreference
import app.model.CalendarType
import app.model.DisplayMode
import app.model.PlayerPreference
import app.model.Selection
import app.model.Track
import app.pagedlist.LazyItems
import app.pages.ChangeBlock
import app.pages.ChangeCallback
import app.pages.ChannelFlows
import app.pages.CollectBlock
import app.pages.CombineBlock
import app.pages.EventCache
import app.pages.EventSink
import app.pages.ForwardCollector
import app.pages.ForwardingCollector
import app.pages.IndexedCollector
import app.pages.MappingFlow
import app.pages.PageData
import app.pages.PageSource
import app.pages.PresenterHolder
import app.pages.ProducerBlock
import app.pages.RefreshBlock
import app.pages.TransformBlock
import app.pages.ValueBlock
import app.player.PlayerModel
import androidx.compose.material3.TooltipState
import app.prefs.LongBlock
import app.reader.ListenerRelease
import app.reader.ReaderModel
import app.reader.StateReader
import app.recitation.FlowAdapter
import app.recitation.RecitationModel
import app.recitation.TrackSaved
import app.repo.CalendarRepository
import app.repo.RecordRepository
import app.scroll.ScrollTarget
import app.store.PreferenceStore
import app.sync.BlockFlow
import app.sync.DirectoryObserver
import app.sync.DirectoryWatcher
import app.sync.PathObserver
import app.sync.PathWatcher
import app.widgets.SlideHolder
import ir.obronix.android.worker.jobs.workers.DownloadWorker
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * kind selects the branch in invokeSuspend, and any kind not listed there falls to the default
 * branch, which waits and then calls receiver with payload as a String.
 */
class SuspendTask(
    private val receiver: Any?,
    private val payload: Any?,
    private val kind: Int
) {

    /**
     * Builds a template with a null receiver; the kinds that take a receiver from the caller get
     * it later through create or invoke.
     */
    constructor(kind: Int, payload: Any?) : this(null, payload, kind)

    /**
     * Kind 28 swaps the order of its arguments: target becomes the receiver and state becomes the
     * payload.
     */
    constructor(state: MutableState<*>, target: ScrollTarget) : this(target, state, 28)

    /**
     * Kind 8 keeps the channel as receiver so its branch can complete or fail that same channel.
     */
    constructor(channel: ProducerChannel, block: Function2<Any?, Any?, Any?>) : this(channel, block, 8)

    /**
     * Kind 9 starts with a null receiver; the FlowCollector arrives as the value passed to invoke.
     */
    constructor(block: Function2<Any?, Any?, Any?>) : this(null, block, 9)

    /** Kinds 3, 5, 9, 10, 19, 20, 24 and 26 take their receiver from the caller. */
    fun create(value: Any?): SuspendTask = when (kind) {
        // For example, a kind-9 template called with collector c yields SuspendTask(c, block, 9);
        // the template's own fields are vals and stay as they were, so it can be invoked again.
        3, 5, 9, 10, 19, 20, 24, 26 -> SuspendTask(value, payload, kind)
        // Kind 15 drops both the stored receiver and the value, since its branch reads only
        // payload.
        15 -> SuspendTask(kind, payload)
        else -> SuspendTask(receiver, payload, kind)
    }

    /**
     * Each call runs on its own copy, so two calls on one template don't share a receiver.
     */
    suspend operator fun invoke(value: Any?): Any? = create(value).invokeSuspend()

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeSuspend(): Any? {
        when (kind) {
            0 -> {
                // The list starts empty for every run, and the collector fills it while the
                // interaction flow runs.
                val interactions = ArrayList<Any?>()
                (receiver as InteractionHub).interactions.collect(
                    InteractionCollector(0, interactions, payload as MutableState<*>)
                )
            }
            1 -> {
                val animatable = (receiver as SlideHolder).animatable as Animatable<Float, *>
                // Animates the holder's value back to 0f using the spec carried as payload.
                animatable.animateTo(0f, payload as AnimationSpec<Float>)
            }
            2 -> {
                val swipe = receiver as SwipeController
                val dragState = swipe.dragState
                // Snapping by the negative offset brings the drag back to zero; an offset of 42
                // snaps by -42. The reset comes first, then the hide, then the callback.
                dragState.snapBy(0f - dragState.offset)
                (swipe.visibility.state as MutableState<Boolean>).value = false
                (payload as Runnable).run()
            }
            3 -> {
                val collector = receiver as FlowCollector<Any?>
                val lastIndex = Ref.IntRef()
                // Starts below any real Int value and is shared with IndexedCollector for the
                // whole collection.
                lastIndex.element = Int.MIN_VALUE
                val events = OperatorFlow((payload as EventCache).events, TransformBlock(2, 0, null), 2)
                events.collect(IndexedCollector(lastIndex, collector))
            }
            4 -> {
                val source = receiver as Flow<Any?>
                val target = ForwardingCollector(0, payload as EventCache)
                // This IntRef starts at 0 and lives only for this one collection.
                source.collect(IndexedCollector(target, Ref.IntRef()))
            }
            5 -> {
                val presenter = payload as PresenterHolder
                val sink = receiver as EventSink
                val filtered = OperatorFlow(presenter.state.updates, ValueBlock(2, 0, null))
                // Updates pass through ValueBlock, then RefreshBlock, then get deduplicated, then
                // combined with ChangeBlock; only what comes out of that chain reaches the sink.
                val transformed = FlowBlock(filtered, RefreshBlock(presenter, null), null, 2)
                val distinct = FlowOps.deduplicate(MappedFlow(BlockFlow(transformed), 18))
                val combined = ChannelFlows.from(CombineBlock(distinct, ChangeBlock(1, presenter, null), null, 1))
                combined.collect(ForwardCollector(sink))
            }
            6 -> FlowOps.fromSource((receiver as PageSource).updates)
                .collect(ForwardingCollector(2, payload as EventSink))
            7 -> (receiver as PageSource).events.collect(ForwardingCollector(3, payload as ProducerChannel))
            8 -> {
                val channel = receiver as ProducerChannel
                try {
                    // coroutineScope returns only after every child of ProducerBlock finishes, so
                    // complete runs after all production is done.
                    coroutineScope(ProducerBlock(channel, payload as Function2<Any?, Any?, Any?>, null))
                    channel.complete(null)
                } catch (e: Throwable) {
                    // Any Throwable, cancellation included, closes the channel through fail rather
                    // than complete.
                    channel.fail(e, false)
                }
            }
            // Suspends until FlowBlock and its children finish; its result is discarded and Unit
            // is returned.
            9 -> coroutineScope(
                FlowBlock(receiver as FlowCollector<Any?>, payload as Function2<Any?, Any?, Any?>, null)
            )
            10 -> {
                val ids = receiver as List<*>
                val records = ((payload as RecordRepository).dao as RecordDao).getAll(ids)
                // Each entity is mapped one by one, keeping the order the dao returned.
                return records.map { RecordMapper.toRecord(it as RecordEntity) }
            }
            11 -> {
                val dao = (receiver as CalendarRepository).dao as CalendarEventDao
                val date = payload as HijriDate
                // The lookup uses only month and day, so the same events come back for that date
                // in every year.
                return dao.getEvents(date.month, date.day, CalendarType.Islamic)
            }
            12 -> {
                val dao = (receiver as CalendarRepository).dao as CalendarEventDao
                val date = payload as JalaliDate
                // Same lookup as kind 11, but with the Persian calendar type.
                return dao.getEvents(date.month, date.day, CalendarType.Persian)
            }
            13 -> {
                val settings = (receiver as ReaderModel).settings
                (settings.local.store as PreferenceStore).edit(TransformBlock(2, 8, null))
                // The first edit always runs; a null payload returns right after it, without
                // writing an id.
                val id = payload as Long? ?: return Unit
                (settings.local.store as PreferenceStore).edit(LongBlock(id, null, 1))
            }
            14 -> {
                // A cancellation during this 10-second wait means the items are never applied.
                delay(10000L)
                (receiver as ReaderModel).applyItems(payload as ArrayList<*>)
            }
            15 -> {
                val model = payload as PlayerModel
                val displayMode = model.displayMode
                // Suspends until the settings flow emits once, then copies that emission's display
                // mode into the model.
                displayMode.value = FlowOps.awaitFirst(model.settingsRepository.settings).displayMode
            }
            16 -> {
                val repository = (receiver as PlayerModel).settingsRepository
                (repository.local.store as PreferenceStore)
                    .edit(PreferenceUpdateBlock(14, payload as PlayerPreference, null))
            }
            17 -> {
                val track = payload as Track
                val model = receiver as PlayerModel
                val selectedId = model.selectedId
                // With no selection, the track id goes to the settings store; otherwise
                // LibraryBlock runs on the content repository's dispatcher with both ids.
                if (selectedId == null) {
                    (model.settingsRepository.local.store as PreferenceStore)
                        .edit(ValueBlock(track.id, null, 11, false))
                } else {
                    val content = model.contentRepository
                    withContext(content.dispatcher, LibraryBlock(content, selectedId, track.id, null))
                }
            }
            18 -> {
                val mode = payload as DisplayMode
                val model = receiver as PlayerModel
                val repository = model.settingsRepository
                val uiState = model.uiState
                // The model's mode is set before any check, so the screen updates even when the
                // mode is not saved.
                model.displayMode.value = mode
                val screen = model.screenState.value
                val url = screen?.audio?.url
                // Traced cases: audio url present, mode saved, pending false; no url and mode
                // other than TEXT_QURAN_AUDIO, nothing saved, pending true; no url and
                // TEXT_QURAN_AUDIO, saved, pending false.
                if (url != null) {
                    repository.setDisplayMode(mode)
                    uiState.value.pending = false
                } else if (mode != DisplayMode.TEXT_QURAN_AUDIO) {
                    uiState.value.pending = true
                } else {
                    repository.setDisplayMode(mode)
                    uiState.value.pending = false
                }
            }
            19 -> {
                val data = receiver as PageData
                val presenter = (payload as LazyItems).presenter
                // The presenter's runner runs the collection of this page data through
                // runInIsolation.
                presenter.runner.runInIsolation(CollectBlock(presenter, data, null, 0))
            }
            20 -> {
                val producer = receiver as EventProducer
                val directory = payload as File
                if (!directory.exists()) {
                    // Creates the directory before watching; the result of mkdirs is ignored.
                    directory.mkdirs()
                }
                val callback = ChangeCallback(3, producer)
                val path = directory.path
                val watcher: DirectoryWatcher = PathWatcher(callback, path)
                val registry = DirectoryWatcher.registry
                // Holding the registry lock makes the check, the create, the observer choice and
                // the add one step for any thread that registers here.
                synchronized(registry) {
                    if (!registry.containsKey(watcher.directory)) {
                        registry[watcher.directory] = LinkedHashSet()
                    }
                    val watchers = registry[watcher.directory]!!
                    // Watchers of the same directory share one observer.
                    val observer: FileObserver? = if (watchers.isNotEmpty()) {
                        // Joins the observer already used by the first watcher of this directory.
                        watchers.iterator().next().observer
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        DirectoryObserver(watchers, watcher.directory)
                    } else {
                        PathObserver(watcher.directory.path, watchers)
                    }
                    watcher.observer = observer
                    watchers.add(watcher)
                    // startWatching is called even when the observer is shared and was started
                    // before.
                    watcher.observer!!.startWatching()
                }
                (producer as EventProducerImpl).offer(null)
                // Suspends until the producer closes, then ReleaseAction runs with this watcher.
                ProducerAwait.untilClosed(producer, ReleaseAction(11, watcher))
            }
            21 -> {
                val model = receiver as AlarmSettingsModel
                (model.settingsRepository.local.store as PreferenceStore)
                    .edit(PreferenceUpdateBlock(13, payload as AlarmPreference, null))
                // SettingsSaved is emitted only after the edit has returned.
                model.events.emit(SettingsSaved)
            }
            22 -> {
                val flag = receiver as State<Boolean>
                val tooltip = payload as TooltipState
                // Flag true shows the tooltip; flag false while it is visible dismisses it; flag
                // false while hidden does nothing.
                if (flag.value) {
                    tooltip.show(MutatePriority.PreventUserInput)
                }
                if (tooltip.isVisible && !flag.value) {
                    tooltip.dismiss()
                }
            }
            23 -> {
                val track = payload as Track
                val model = receiver as RecitationModel
                val selectedId = model.selectedId
                if (selectedId == null) {
                    (model.settingsRepository.local.store as PreferenceStore)
                        .edit(ValueBlock(track.id, null, 11, false))
                } else {
                    val content = model.contentRepository
                    withContext(content.dispatcher, LibraryBlock(content, selectedId, track.id, null))
                }
                // TrackSaved is emitted after either save path finishes.
                model.events.emit(TrackSaved)
            }
            24 -> {
                val collector = receiver as FlowCollector<Any?>
                val model = payload as RecitationModel
                val content = model.contentRepository
                val selectedId = model.selectedId
                val list = if (selectedId != null) {
                    content.loadFor(selectedId)
                } else {
                    // With no selection, the list comes from loadRecent with 2 as its argument.
                    content.loadRecent(2)
                }
                collector.emit(list)
            }
            25 -> {
                val worker = receiver as DownloadWorker
                // The worker's queue processes the payload list with a LibraryBlock that holds the
                // worker.
                worker.queue.process(payload as List<*>, LibraryBlock(3, worker, null))
            }
            26 -> {
                val player = payload as AudioController
                val producer = receiver as EventProducer
                val state = Ref.ObjectRef<PlaybackState>()
                // Both listeners share this one state reference, so an update from either one is
                // seen by the other.
                state.element = PlaybackState()
                val pending = Ref.ObjectRef<Any?>()
                player.positionListener = PositionListener(player, state, producer)
                val listener = StateListener(player, state, producer, pending)
                player.engine.listeners.add(listener)
                // Suspends until the producer closes; ListenerRelease then gets the player and
                // this listener.
                ProducerAwait.untilClosed(producer, ListenerRelease(11, player, listener))
            }
            // Returns whatever the loader yields for the selection's id.
            27 -> return ContentLoader.load(receiver as ContentLoader, (payload as Selection).id)
            28 -> {
                val state = payload as MutableState<*>
                // snapshotFlow emits again whenever a state read inside StateReader changes.
                val values = snapshotFlow(StateReader(state, 8))
                val mapped = MappingFlow(values, 1)
                val flow = FlowOps.withBuffer(FlowAdapter(1, mapped), 0)
                // Each mapped, buffered value is forwarded to the scroll target.
                flow.collect(ForwardingCollector(5, receiver as ScrollTarget))
            }
            else -> {
                // Waits 250 ms, then calls the receiver with the payload string.
                delay(250L)
                (receiver as Function1<String, Unit>).invoke(payload as String)
            }
        }
        return Unit
    }

    companion object {
        /** Sends the engine's current position as an updated playback state. */
        @JvmStatic
        fun publishPosition(player: AudioController, state: Ref.ObjectRef<PlaybackState>, producer: EventProducer) {
            val currentPosition = player.engine.currentPosition
            // Only the position changes; the ref's element is replaced, so later reads of the
            // shared state see the new position before the offer.
            val updated = state.element.copy(position = currentPosition)
            state.element = updated
            (producer as EventProducerImpl).offer(updated)
        }
    }
}
