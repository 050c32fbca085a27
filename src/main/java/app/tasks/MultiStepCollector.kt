/*
 * Routes each value collected from a flow to one of many unrelated handlers, chosen by the integer
 * index. Each handler casts the untyped slots sink, state and args to the types it expects. The
 * secondary constructors fix the slot layout and the index for three of the handlers (11, 1 and
 * 6); the other indices use the primary constructor directly. Several handlers keep state across
 * emissions in the slots themselves, such as a Ref accumulator, a counting map or the last
 * launched Job, so the result for each value depends on earlier ones. When the slots do not match
 * the index, a cast throws ClassCastException.
 */
package app.tasks

import androidx.compose.material3.internal.AnchoredDragFinishedSignal
import androidx.compose.runtime.MutableState
import app.adhan.BookTranslationRepository
import app.book.PlaybackRepository
import app.book2.BookReaderViewModel
import app.content.BookTranslator
import app.content.TextSettings
import app.data.QueryBlock
import app.search.ui2.BookSearchViewModel2
import app.search.ui2.LaunchedBlock
import app.sync.SyncEvent
import app.sync.Type
import app.toggle.ToggleItem
import app.ui.ClickEvent
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * index is read on every emit; any value that branches 0 through 10 do not match, including 11,
 * reaches the click-event handler in the else branch.
 */
class MultiStepCollector(
    @JvmField val sink: Any?,
    @JvmField val state: Any?,
    @JvmField val args: Any?,
    @JvmField val index: Int,
) : FlowCollector<Any?> {

    constructor(
        state: MutableState<List<Any?>>,
        args: MutableState<Boolean>,
        sink: f1.f1_2,
    ) : this(sink, state, args, 11)

    /**
     * sink holds the running accumulator, operation combines it with each new value, and args
     * receives every intermediate result.
     */
    constructor(
        sink: Ref.ObjectRef<Any?>,
        operation: suspend (Any?, Any?) -> Any?,
        args: FlowCollector<Any?>,
    ) : this(sink, operation, args, 1)

    /**
     * sink stores the context, state stores the value ol.b_2.l derives from it, and args stores a
     * lambda that forwards to downstream, all for branch 6.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        context: CoroutineContext,
    ) : this(context, ol.b_2.l(context), emitTo(downstream), 6)

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val toggle = value as Boolean
                val item = sink as ToggleItem
                // Both functions are read from their MutableState at emit time, so a function
                // assigned later is used for the next value.
                if (toggle) {
                    val menu = (state as MutableState<*>).value as (Any?) -> Unit
                    menu(item)
                }
                else {
                    val navController = (args as MutableState<*>).value as (Any?) -> Unit
                    navController(item)
                }
            }
            1 -> {
                // For example, with an adding operation, the inputs 1, 2, 3 emit 1, 3, 6.
                val source = sink as Ref.ObjectRef<Any?>
                // the first value seeds the accumulator, later ones are folded into it
                source.element = if (source.element !== b8.y_2.a) {
                    (state as suspend (Any?, Any?) -> Any?).invoke(source.element, value)
                } else {
                    value
                }
                val downstream = args as FlowCollector<Any?>
                downstream.emit(source.element)
            }
            2 -> {
                val source = sink as Ref.ObjectRef<Any?>
                // There is no seed check here: every value, including the first, goes through
                // state's c together with the current element before the result is emitted.
                source.element = (state as b8.b1_2).c(source.element, value)
                val downstream = args as FlowCollector<Any?>
                downstream.emit(source.element)
            }
            3 -> {
                // For example, CREATED events for 001a and 001b give {1=2}; a later non-CREATED
                // event for 001a lowers it to {1=1}, and another one removes key 1.
                val currentDownloads = state as LinkedHashMap<Int, Int>
                val outputFlow = sink as FlowCollector<Any?>
                val syncEvent = value as SyncEvent?
                if (syncEvent != null) {
                    // the first three characters of the path are a numeric prefix
                    val prefix = syncEvent.trackPath.substring(0, 3).toInt()
                    if (syncEvent.type == Type.CREATED) {
                        currentDownloads[prefix] = (currentDownloads[prefix] ?: 0) + 1
                    } else {
                        if (currentDownloads[prefix]!! > 1) {
                            currentDownloads[prefix] = currentDownloads[prefix]!! - 1
                        } else {
                            currentDownloads.remove(prefix)
                        }
                    }
                }
                // A null event leaves the map untouched but still re-emits it, and the same map
                // instance is emitted every time.
                outputFlow.emit(currentDownloads)
            }
            4 -> {
                // The previous job is cancelled and joined before the next launch, so work for an
                // older value never overlaps a newer one.
                val processor = sink as Ref.ObjectRef<Job?>
                val oldJob = processor.element
                if (oldJob != null) {
                    oldJob.cancel(AnchoredDragFinishedSignal())
                    oldJob.join()
                }
                val scope = state as CoroutineScope
                val pushValue = args as suspend (Any?) -> Unit
                // UNDISPATCHED runs pushValue on the current thread up to its first suspension
                // before launch returns.
                processor.element = scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                ) {
                    pushValue(value)
                }
            }
            5 -> {
                val outputFlow = state as FlowCollector<Any?>
                // The counter lives in sink, so it persists across emissions.
                val consumed = sink as Ref.IntRef
                // only the first value is passed on, then the flow is aborted
                if (++consumed.element >= 1) {
                    ll.n_2.d(outputFlow, value, args)
                    return
                }
                outputFlow.emit(value)
            }
            6 -> {
                val context = sink as CoroutineContext
                val emitRef = args as suspend (Any?) -> Unit
                b9.a_2.v0(context, value, state, emitRef)
            }
            7 -> {
                val trnRepo = state as BookTranslationRepository
                val bookId = (args as BookSearchViewModel2).bookId
                val downstream = sink as FlowCollector<Any?>
                val settings = value as TextSettings
                // selectedTranslatorIds holds (bookId, translatorId) pairs, and the first pair
                // that matches this book is used; if the fallback list is empty, first() throws
                // NoSuchElementException.
                val selected = settings.selectedTranslatorIds.firstOrNull { it.first == bookId }
                // without a selection the first translator of the book is used
                val translatorId = if (selected != null) {
                    selected.second
                } else {
                    ((ll.n_2.t(trnRepo.observeTranslators(bookId)) as List<*>).first() as BookTranslator).id
                }
                val result = m8.i_2.p(trnRepo.dao.database, true, false, QueryBlock(translatorId, 17))
                // Pairing keeps the chosen id next to the query result, whether the id came from
                // the settings or from the fallback.
                downstream.emit(Pair(translatorId, result))
            }
            8 -> {
                val downstream = sink as FlowCollector<Any?>
                // Any Number is accepted and truncated to an Int.
                val total = (value as Number).toInt()
                val repo = state as PlaybackRepository
                val vm = args as BookReaderViewModel
                // The chapter is read from the view model at emit time, not when the collector was
                // built.
                val chapter = vm.contentIndex
                val result = repo.syncBookTranslations(chapter, total)
                downstream.emit(result)
            }
            9 -> {
                val snapshot = sink as ArrayList<b0.j_2>
                // The list replays add and remove events, so its last element is the latest add
                // not yet removed; for example, adding A, adding B, then removing B leaves A.
                // Types not listed leave the list unchanged.
                when (val pe = value as b0.j_2) {
                    is b0.h_2 -> snapshot.add(pe)
                    is b0.i_2 -> snapshot.remove(pe.a)
                    is b0.d_2 -> snapshot.add(pe)
                    is b0.e_2 -> snapshot.remove(pe.a)
                    is b0.m_2 -> snapshot.add(pe)
                    is b0.n_2 -> snapshot.remove(pe.a)
                    is b0.l_2 -> snapshot.remove(pe.a)
                }
                // An empty list gives null, which is still passed to the launched block.
                val capturedEvent = snapshot.lastOrNull()
                val scope = state as CoroutineScope
                // Each value launches a new coroutine, and earlier ones are not cancelled.
                scope.launch(block = LaunchedBlock(args as y0.w1_2, capturedEvent, null, 26))
            }
            10 -> settleToNearestAnchor(value as Map<Any?, Any?>)
            else -> {
                // Deletion is offered only while more than one connection exists; the dialog flag
                // is set before the id is passed to target.
                val clicked = value as ClickEvent
                val connections = state as MutableState<List<Any?>>
                if (connections.value.size > 1) {
                    val deleteDialog = args as MutableState<Boolean>
                    deleteDialog.value = true
                    val target = sink as f1.f1_2
                    target.k(clicked.id)
                }
            }
        }
    }

    /**
     * Keys of anchors are offsets. The finally block settles the state even when the animation is
     * cancelled or throws.
     */
    suspend fun settleToNearestAnchor(anchors: Map<Any?, Any?>) {
        val draggableState = state as y0.a6_2
        try {
            // look up the offset that belongs to the target value
            val targetOffset = w1.c_2.d(sink, anchors)
                ?: throw IllegalArgumentException("The target value must have an associated anchor.")

            // animate to the target offset
            draggableState.a(targetOffset, args as v.j_2)
        } finally {
            // settle on the value whose anchor lies at the current offset, if any
            val offset = draggableState.g.j()
            val closest = LinkedHashMap<Any?, Any?>()
            for (entry in anchors.entries) {
                // A key counts as a match within 0.5: offset 99.7 matches key 100 but not key 101.
                if (abs((entry.key as Number).toFloat() - offset) < 0.5f) {
                    closest[entry.key] = entry.value
                }
            }
            val latestTarget = closest.values.firstOrNull()
            // When no anchor matches, draggableState.c.value is passed back instead.
            draggableState.c(latestTarget ?: draggableState.c.value)
        }
    }

    private companion object {
        /**
         * The lambda lets the third constructor store downstream in args as suspend (Any?) ->
         * Unit, the type branch 6 casts it to.
         */
        fun emitTo(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
    }
}
