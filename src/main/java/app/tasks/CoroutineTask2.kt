/*
 * Runs one of about twenty unrelated suspend actions chosen by a private kind code, over up to
 * four untyped slots that each action casts back to the types it needs. A caller uses the
 * constructor that fits its kind, then calls invoke once with a receiver. Depending on the kind,
 * that receiver is a flow collector, a scope, an event, a transactor or nothing. Only the
 * constructors write the slots, so each action works only if its kind and slot contents match. A
 * mismatch shows up as a ClassCastException inside invoke, and any kind outside 0 to 21 refreshes
 * markers.
 */
package app.tasks

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.EventsLoadBlock
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import animation.spring
import back.BackCallbackInfo
import calendar.CalendarPager
import calendar.MonthSelection
import calendaritems.MonthItem
import capture.ScrollCaptureHandler
import classification.ClassificationTask
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.internal.BackEventChannel
import constraints.ConstraintsTracker
import database.TransactionDatabase
import database.TransactionMode
import database.Transactor
import database.launchFuture
import dates.MonthDate
import events.DismissEvent
import events.MessageEvent
import events.UiEvent
import foreground.ForegroundSetter
import foundation.MutatePriority
import futures.await
import geometry.IntRect
import gestures.GestureLambda
import graphics.toAndroidRect
import home.HomeModel
import input.PointerScope
import ir.obronix.android.R
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeAsFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import launcher.ScopedBlock
import location.LocationResult
import location.LocationResults
import markers.DayMarker
import markers.MarkerLoader
import material.DrawerController
import material.ScaffoldHost
import model.EmptyStatus
import model.NavigationItem
import navigation.ScreenModel
import pager.PagerController
import pagingui.PagingItems
import screen.PageTracker
import scroll.ContentInViewNode
import scroll.ScrollAnimation
import scroll.ScrollingState
import scroll.animateScrollBy
import scroll.scrollBy
import selection.DragObserver
import selection.SelectionRegistrar
import session.SessionHolder
import settings.MappedFlow
import settings.SettingsStore
import settingsui.SettingsModel
import shared.ChannelForwarder
import shared.CompletionFlag
import shared.LoadStateError
import shared.LoadStateUpdate
import app.book.LoadType
import shared.PageEventCombiner
import shared.PageFetcherSnapshot
import shared.PageProducerScope
import shared.StepBlock
import textclass.ClassifierHolder
import tracking.awaitConstraintsNotMet
import transactions.TransactionBlock
import workers.awaitWithin
import workutils.ForegroundRunnable
import workutils.ForegroundUpdater

/**
 * Runs one of several suspend blocks, chosen by [kind], over up to four captured values.
 */
class CoroutineTask2 private constructor(private val kind: Int) {

    /**
     * Untyped slots that hold the captured values; which ones an action reads, and as what type,
     * depends on kind, and any slot a constructor skips stays null.
     */
    private var first: Any? = null
    private var second: Any? = null
    private var third: Any? = null
    private var fourth: Any? = null

    /**
     * Fills only the fourth slot, which fits kinds such as 3 and 4 that read nothing else.
     */
    constructor(kind: Int, value: Any?) : this(kind) {
        fourth = value
    }

    /**
     * Fixes kind 9, so invoke runs the database block inside a transaction on the transactor
     * passed as receiver.
     */
    constructor(database: TransactionDatabase, block: Function1<*, *>) : this(9) {
        third = database
        fourth = block
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : this(kind) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Leaves first null, which fits kinds such as 8 that never read it.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, kind: Int) : this(kind) {
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fills the third and fourth slots only, the layout read by kinds 2, 5, 9 and 18.
     */
    constructor(third: Any?, fourth: Any?, kind: Int) : this(kind) {
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes kind 5: the collector receives every item that the block sends into a fresh channel.
     */
    constructor(collector: FlowCollector<*>, block: Function2<*, *, *>) : this(5) {
        third = collector
        fourth = block
    }

    /**
     * Fixes kind 16; the factory builds the session value and the reference holds the session
     * currently running.
     */
    constructor(factory: Function1<*, *>, reference: AtomicReference<*>, block: Function2<*, *, *>) : this(16) {
        second = factory
        third = reference
        fourth = block
    }

    /**
     * Fixes kind 12; the slot order differs from the parameter order, since the drawer goes to
     * first and the destination to second.
     */
    constructor(
        destination: NavigationItem,
        drawer: DrawerController,
        selected: MutableState<*>,
        current: MutableState<*>
    ) : this(12) {
        second = destination
        first = drawer
        third = selected
        fourth = current
    }

    /**
     * Fixes kind 18, which classifies text with a classifier cached in the holder.
     */
    constructor(holder: ClassifierHolder, block: Function2<*, *, *>) : this(18) {
        third = holder
        fourth = block
    }

    /**
     * Fixes kind 20; the context lands in fourth and the flag in third, the order that
     * handleLocationResult reads.
     */
    constructor(scaffold: ScaffoldHost, context: Context, flag: MutableState<*>) : this(20) {
        second = scaffold
        fourth = context
        third = flag
    }

    /**
     * Returns whatever the chosen action yields, which is Unit for most kinds; only kinds 2 to 5,
     * 8, 9, 16, 17, 20 and 21 read receiver.
     */
    suspend operator fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> collectDrawerChanges()
        1 -> captureImage()
        2 -> emitWithSeed(receiver)
        3 -> collectPageEvents(receiver)
        4 -> emitLoadStates(receiver)
        5 -> forwardChannel(receiver)
        6 -> runBackProgress()
        7 -> syncCalendarPage()
        8 -> handleEvent(receiver)
        9 -> runTransaction(receiver)
        10 -> updateForeground()
        11 -> loadDashboard()
        12 -> selectDestination()
        13 -> publishSettings()
        14 -> trackConstraints()
        15 -> runConstrained()
        16 -> runExclusive(receiver)
        17 -> awaitGestures(receiver)
        18 -> classifyText()
        19 -> restorePage()
        20 -> handleLocationResult(receiver)
        21 -> runLocked(receiver)
        else -> refreshMarkers()
    }

    /**
     * Drop(1) skips the value the snapshot flow reports at once, so the collector sees only later
     * distinct changes; this suspends for as long as collection runs.
     */
    private suspend fun collectDrawerChanges(): Any? {
        val drawer = first as DrawerController
        snapshotFlow(ValueLambda(0, drawer)).distinctUntilChanged().drop(1)
            .collect(CollectorLambda(second as ScreenModel, third as MutableState<*>, fourth as MutableState<*>, 0))
        return Unit
    }

    /**
     * Converts the Android rect to an IntRect for the request, then hands the resulting area back
     * to the consumer as an Android Rect.
     */
    private suspend fun captureImage(): Any? {
        val area = third as Rect
        val result = (first as ScrollCaptureHandler).requestImage(
            second as ScrollCaptureSession,
            IntRect(area.left, area.top, area.right, area.bottom)
        )
        (fourth as Consumer<Rect>).accept(result.toAndroidRect())
        return Unit
    }

    /**
     * Emits a null seed before anything else; the previous holder starts at null to match it and
     * is passed along with the combiner and the downstream collector.
     */
    private suspend fun emitWithSeed(receiver: Any?): Any? {
        val collector = receiver as FlowCollector<Any?>
        val previous = Ref.ObjectRef<Any?>()
        previous.element = null
        collector.emit(null)
        (third as Flow<Any?>).collect(CollectorLambda(previous, fourth as PageEventCombiner, collector, 2))
        return Unit
    }

    /**
     * Fails with an IllegalStateException on a second collection, because compareAndSet flips the
     * flag from false to true only once. It starts three coroutines before the initial load, and
     * begins consuming hints only when the refresh did not end in an error.
     */
    private suspend fun collectPageEvents(receiver: Any?): Any? {
        val snapshot = fourth as PageFetcherSnapshot
        val scope = receiver as PageProducerScope
        check(snapshot.pageEventFlowCollected.compareAndSet(false, true)) {
            "Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?"
        }
        scope.launch(block = ScopedBlock(snapshot, scope, null, 6))
        // A rendezvous channel has no buffer, so each send suspends until the matching receive
        // takes the item.
        val hints = Channel<Any?>(Channel.RENDEZVOUS)
        scope.launch(block = ScopedBlock(snapshot, hints, null, 7))
        scope.launch(block = ChannelForwarder(hints, snapshot, null, 3))
        snapshot.doInitialLoad()
        val holder = snapshot.stateHolder
        // Reads the refresh state under the holder lock so it cannot change halfway through the
        // read.
        val refreshState = holder.lock.withLock { holder.state.sourceLoadStates.get(LoadType.REFRESH) }
        if (refreshState !is LoadStateError) {
            snapshot.startConsumingHints(scope)
        }
        return Unit
    }

    /**
     * Emits one LoadStateUpdate whose load states are a snapshot taken under the lock, so later
     * changes do not reach it.
     */
    private suspend fun emitLoadStates(receiver: Any?): Any? {
        val collector = receiver as FlowCollector<Any?>
        val holder = (fourth as PageFetcherSnapshot).stateHolder
        val loadStates = holder.lock.withLock { holder.state.sourceLoadStates.snapshot() }
        collector.emit(LoadStateUpdate(loadStates, null))
        return Unit
    }

    /**
     * The block produces into a rendezvous channel, so each item waits until the collector has
     * emitted the one before it.
     */
    private suspend fun forwardChannel(receiver: Any?): Any? {
        val scope = receiver as CoroutineScope
        val channel = Channel<Any?>(Channel.RENDEZVOUS)
        val job = scope.launch(block = ScopedBlock(channel, fourth as Function2<*, *, *>, null))
        for (item in channel) {
            (third as FlowCollector<Any?>).emit(item)
        }
        // Reached once the channel is closed and drained; the producer job is then cancelled.
        job.cancel(null)
        return Unit
    }

    /**
     * Passes back progress only for predictive back gestures and returns at once otherwise.
     */
    private suspend fun runBackProgress(): Any? {
        if (!(second as BackCallbackInfo).isPredictiveBack) {
            return Unit
        }
        val completed = Ref.BooleanRef()
        val onBack = third as suspend (Flow<Any?>) -> Any?
        val progress = ((fourth as BackEventChannel).channel as Channel<Any?>).consumeAsFlow()
        // The completion hook sets the flag only when the progress flow finishes, and the check
        // then throws IllegalStateException if onBack returned without collecting it.
        onBack(progress.onCompletion(CompletionFlag(1, completed, null)))
        check(completed.element) { "You must collect the progress flow" }
        return Unit
    }

    /**
     * Moves the calendar pager to the selected month by month difference from the current page. An
     * empty list stops after the selection and anchor update, and a target outside the loaded
     * pages triggers a refresh instead of a direct scroll.
     */
    private suspend fun syncCalendarPage(): Any? {
        val selection = second as MonthSelection
        val items = third as PagingItems
        val pager = fourth as PagerController
        val calendar = first as CalendarPager
        val month = selection.month as MonthDate
        calendar.monthSelector.select(month)
        val source = calendar.pagingSource
        if (source != null) {
            source.anchorMonth = month
        }
        if (items.itemCount <= 0) {
            return Unit
        }
        val position = pager.position
        val currentPage = position.currentPage.intValue
        val item = items.snapshot.value.get(currentPage) as MonthItem?
        val offset = if (item != null) {
            val yearDiff = (month.year - item.year) * 12
            // For a selected month 3 of year 5 and a page at month 11 of year 4, offset is 12 + (3
            // - 11) = 4 pages forward.
            month.month - item.month + yearDiff
        } else {
            0
        }
        val target = position.currentPage.intValue + offset
        Log.d("Test2", "Calendar: $offset")
        // An offset of zero means the pager already shows that month, so nothing scrolls.
        if (abs(offset) <= 0) {
            return Unit
        }
        // A target outside 0 until itemCount cannot be reached by paging, so the items are
        // refreshed and a default-priority scroll runs instead.
        if (target < 0 || target >= items.itemCount) {
            items.refresh()
            pager.scroll(MutatePriority.Default, ScrollLambda(pager, 10, null, 6))
            return Unit
        }
        // the upper 32 bits of the packed viewport size hold its width
        val distance = (offset * (pager.layoutInfo().viewportSize shr 32).toInt() - position.pageOffset.intValue).toFloat()
        // Jumps of three or more pages scroll at once, while shorter ones animate with a spring.
        if (abs(offset) >= 3) {
            pager.scrollBy(distance)
        } else {
            pager.animateScrollBy(distance, spring())
        }
        return Unit
    }

    /**
     * A MessageEvent resolves its string resource and shows it in the snackbar, a DismissEvent
     * runs the callback, and any other event throws NoWhenBranchMatchedException.
     */
    private suspend fun handleEvent(receiver: Any?): Any? {
        when (val event = receiver as UiEvent) {
            is MessageEvent -> {
                val string = (second as Context).getString(event.messageRes)
                (third as ScaffoldHost).snackbarHost.showMessage(string)
            }
            DismissEvent -> (fourth as () -> Unit).invoke()
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Runs the block in an IMMEDIATE transaction and returns its result. The invalidation tracker
     * is synced before and refreshed after only when no outer transaction is open, so nested calls
     * leave both steps to the outermost call.
     */
    private suspend fun runTransaction(receiver: Any?): Any? {
        val block = fourth as Function1<*, *>
        val database = third as TransactionDatabase
        val transactor = receiver as Transactor
        val mode = TransactionMode.IMMEDIATE
        if (!transactor.inTransaction()) {
            database.invalidationTracker().sync()
        }
        val result = transactor.withTransaction(mode, TransactionBlock(null, block))
        if (!transactor.inTransaction()) {
            val tracker = database.invalidationTracker()
            tracker.implementation.refreshAsync(tracker.onRefreshScheduled, tracker.onRefreshCompleted)
        }
        return result
    }

    /**
     * Suspends until the worker supplies its ForegroundInfo and throws an IllegalStateException
     * naming the worker class when that is null. Otherwise it sets the foreground on the serial
     * executor and returns the awaited future's result.
     */
    private suspend fun updateForeground(): Any? {
        val className = (second as WorkSpec).workerClassName
        val worker = first as ListenableWorker
        val foregroundInfoAsync = worker.foregroundInfoAsync
        val foregroundInfo = awaitWithin(foregroundInfoAsync, worker) as ForegroundInfo?
        if (foregroundInfo == null) {
            throw IllegalStateException("Worker was marked important ($className) but did not provide ForegroundInfo")
        }
        Logger.get().debug(ForegroundRunnable.TAG, "Updating notification for $className")
        val updater = third as ForegroundUpdater
        val context = fourth as Context
        val id = worker.id
        val future = launchFuture(
            updater.taskExecutor.serialExecutor,
            "setForegroundAsync",
            ForegroundSetter(updater, id, foregroundInfo, context)
        )
        return future.await()
    }

    private suspend fun loadDashboard(): Any? {
        val model = fourth as HomeModel
        // Suspends until the selected date passes the filter, then loads for that first matching
        // date only.
        val date = model.dateSource.selectedDate.filter(StepBlock(8, model, null)).first() as MonthDate
        val dayInfo = model.dayInfoLoader.load(date)
        val repository = model.eventRepository
        // Events and then notes load one after the other, each in its own supervisorScope.
        model.events = supervisorScope(EventsLoadBlock(repository, dayInfo, date, null, 2))
        model.notes = supervisorScope(LoadLambda(model.noteRepository, dayInfo, null, 1))
        val count = model.counter.countFlow().first()
        // A count of zero or less maps to EmptyStatus, and a positive count maps to the provider's
        // status.
        model.status = if (count <= 0) EmptyStatus else model.statusProvider.statusFor(count)
        return Unit
    }

    /**
     * Clears the selected state before setting the current destination, then closes the drawer
     * after both updates.
     */
    private suspend fun selectDestination(): Any? {
        (third as MutableState<Any?>).value = null
        (fourth as MutableState<Any?>).value = second as NavigationItem
        (first as DrawerController).close()
        return Unit
    }

    /**
     * Takes only the first value of each preference flow, so later preference changes are not
     * published by this call.
     */
    private suspend fun publishSettings(): Any? {
        val preferences = (fourth as SettingsStore).preferences
        val state = (third as SettingsModel).state
        val firstValue = MappedFlow(preferences.firstFlow as Flow<*>, 7).first()
        val secondValue = (preferences.secondFlow as Flow<*>).first()
        state.emit(Pair(firstValue, secondValue))
        return Unit
    }

    /**
     * Suspends until the constraints stop being met, stores the reason and cancels the future,
     * allowing an interrupt.
     */
    private suspend fun trackConstraints(): Any? {
        val reason = awaitConstraintsNotMet(first as ConstraintsTracker, second as WorkSpec)
        (third as AtomicInteger).set(reason)
        (fourth as ListenableFuture<*>).cancel(true)
        return Unit
    }

    private suspend fun runConstrained(): Any? =
        (first as ConstraintTrackingWorker).runWorker(
            second as ListenableWorker,
            third as ConstraintsTracker,
            fourth as WorkSpec
        )

    /**
     * Each call puts its own session in the shared reference, then cancels the previous session's
     * job and waits for it to finish before running its block.
     */
    private suspend fun runExclusive(receiver: Any?): Any? {
        val reference = third as AtomicReference<SessionHolder?>
        val scope = receiver as CoroutineScope
        val session = SessionHolder(scope.coroutineContext.job, (second as (CoroutineScope) -> Any?).invoke(scope))
        val previous = reference.getAndSet(session)
        if (previous != null) {
            previous.job.cancelAndJoin()
        }
        try {
            return (fourth as suspend (Any?) -> Any?).invoke(session.value)
        } finally {
            // Clears the reference only while it still holds this session; the loop ends once the
            // swap succeeds or another call has replaced the session, and a newer session is never
            // cleared.
            while (!reference.compareAndSet(session, null) && reference.get() === session) {
            }
        }
    }

    /**
     * The return type Nothing means this only ends by throwing, for example when the surrounding
     * job is cancelled.
     */
    private suspend fun awaitGestures(receiver: Any?): Nothing =
        coroutineScope(
            GestureLambda(
                receiver as PointerScope,
                second as Function1<*, *>,
                third as DragObserver,
                fourth as SelectionRegistrar,
                null,
                6
            )
        )

    /**
     * Under the lock it reuses the cached classifier unless it is missing or destroyed, and
     * otherwise builds one within 300 ms. The classification then has 200 ms, and either timeout
     * throws TimeoutCancellationException.
     */
    private suspend fun classifyText(): Any? {
        val holder = third as ClassifierHolder
        val classifier = holder.lock.withLock {
            val current = holder.classifier
            if (current != null && !current.isDestroyed) {
                current
            } else {
                withTimeout(300L, StepBlock(13, holder, null)) as TextClassifier
            }
        }
        return withTimeout(200L, ClassificationTask(classifier, fourth as Function2<*, *, *>, null))
    }

    private suspend fun restorePage(): Any? {
        val pager = second as PagerController
        val pending = third as MutableState<Boolean>
        val page = fourth as MutableIntState
        // Clearing the pending flag first makes each request restore at most once, even if the
        // page is already shown.
        if ((first as PageTracker).isActive() && pending.value) {
            pending.value = false
            // A negative saved page means none was recorded, and a pager already on that page is
            // not scrolled again.
            if (page.intValue >= 0 && pager.position.currentPage.intValue != page.intValue) {
                pager.scrollToPage(page.intValue)
            }
        }
        return Unit
    }

    /**
     * A requested result only raises the flag, while success and failure each show their own
     * snackbar message; any other value throws NoWhenBranchMatchedException.
     */
    private suspend fun handleLocationResult(receiver: Any?): Any? {
        val context = fourth as Context
        val scaffold = second as ScaffoldHost
        when (receiver as LocationResult) {
            LocationResults.requested -> (third as MutableState<Boolean>).value = true
            LocationResults.succeeded ->
                scaffold.snackbarHost.showMessage(context.getString(R.string.message_success_getting_location))
            LocationResults.failed ->
                scaffold.snackbarHost.showMessage(context.getString(R.string.message_failed_getting_location))
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Marks the node as animating while the scroll runs, and on normal completion resumes the
     * pending requests. A CancellationException is recorded before it is rethrown, so the finally
     * block cancels any leftover requests with that cause, or with null otherwise, and always
     * resets both node flags.
     */
    private suspend fun runLocked(receiver: Any?): Any? {
        val node = second as ContentInViewNode
        val requests = node.requests
        val job = (receiver as CoroutineScope).coroutineContext.job
        var cancellation: CancellationException? = null
        try {
            node.isAnimationRunning = true
            node.scrollingLogic.scroll(
                MutatePriority.Default,
                GestureLambda(third as ScrollingState, node, fourth as ScrollAnimation, job, null, 7)
            )
            requests.resumeAndRemoveAll()
        } catch (e: CancellationException) {
            cancellation = e
            throw e
        } finally {
            node.isAnimationRunning = false
            requests.cancelAndRemoveAll(cancellation)
            node.trackingFocusedChild = false
        }
        return Unit
    }

    private suspend fun refreshMarkers(): Any? {
        val loader = first as MarkerLoader
        val cache = loader.cache
        // The cache is emptied once it holds more than 100 entries, so it does not grow without
        // bound across refreshes.
        if (cache.size > 100) {
            cache.clear()
        }
        // Loads the three months held in the second, third and fourth slots.
        loader.load(second as MonthDate)
        loader.load(third as MonthDate)
        loader.load(fourth as MonthDate)
        // Builds one marker per day from that day's events; a day with two events, one of them
        // highlighted, gives (true, true), and a day with no events gives (false, false).
        loader.state.update { current ->
            current.copy(markers = cache.mapValues { (_, days) ->
                days.map { events -> DayMarker(events.isNotEmpty(), events.any { it.highlighted }) }
            })
        }
        return Unit
    }
}
